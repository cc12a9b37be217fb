package correl;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

public class writeFile {

	private String path;
	/**
	 * When false, each call truncates the target file instead of appending to it.
	 */
	private boolean append_to_file = false;

	public writeFile(String file_path) {
		// Constructor accepting path information.
		path = file_path;
	}

	public writeFile(String file_path, boolean append_value) {
		// Constructor accepting path information and the append flag.
		path = file_path;
		append_to_file = append_value;
	}

	/**
	 * path stays null, so only the methods taking a file argument apply.
	 */
	public writeFile() {

	}

	// Methods for writing to a file.
	// Method for writing a single line of text.
	public void writeToFile(String textLine) throws IOException {
		FileWriter write = new FileWriter(path, append_to_file);
		PrintWriter print_line = new PrintWriter(write);

		// %n writes the platform line separator.
		print_line.printf("%s%n", textLine);

		// Closing the PrintWriter flushes and closes the FileWriter under it. PrintWriter reports
		// write errors through checkError, not by throwing.
		print_line.close();
	}

	// Method for writing a line to a specified File
	public void writeToFile(String textLine, String file_path)
			throws IOException {
		FileWriter write = new FileWriter(file_path, append_to_file);
		PrintWriter print_line = new PrintWriter(write);

		print_line.printf("%s%n", textLine);

		print_line.close();
	}

	// Method for writing array data.
	public void writeToFile(String[] textLine) throws IOException {
		FileWriter write = new FileWriter(path, append_to_file);
		PrintWriter print_line = new PrintWriter(write);

		for (int i = 0; i < textLine.length; i++) {
			print_line.printf("%s%n", textLine[i]);
		}

		print_line.close();
	}

	// Method for writing List data.
	public void writeToFile(ArrayList<String> textLine) throws IOException {
		FileWriter write = new FileWriter(path, append_to_file);
		PrintWriter print_line = new PrintWriter(write);

		Iterator<String> itr = textLine.iterator();
		while (itr.hasNext()) {

			print_line.printf("%s%n", itr.next());
		}

		print_line.close();
	}

	// Method for writing List data to a specified file
	public void writeToFile(ArrayList<String> textLine, String file)
			throws IOException {
		FileWriter write = new FileWriter(file, append_to_file);
		PrintWriter print_line = new PrintWriter(write);

		Iterator<String> itr = textLine.iterator();
		while (itr.hasNext()) {

			print_line.printf("%s%n", itr.next());
		}

		print_line.close();
	}

	// Method for writing a list to a specified file
	public void writetoFile(ArrayList<String> textLine, String file)
			throws IOException {
		FileWriter write = new FileWriter(file, append_to_file);
		PrintWriter print_line = new PrintWriter(write);

		Iterator<String> itr = textLine.iterator();
		while (itr.hasNext()) {

			print_line.printf("%s%n", itr.next());
		}

		print_line.close();
	}

	// Method for writing a hashmap to a specified file.
	/**
	 * @param contig_GO
	 *            : A HashMap<String_contig, HashSet<Strings_GOids>
	 * @param file_path
	 * @throws IOException
	 */
	public void writeToFile(HashMap<String, HashSet<String>> contig_GO,
			String file_path) throws IOException {
		ArrayList<String> text = new ArrayList<String>();
		String line;
		// HashMap order is unspecified, so line order can change between runs.
		for (String con : contig_GO.keySet()) {

			line = con.concat("\t");

			HashSet<String> terms = contig_GO.get(con);

			if (terms.size() > 0) {

				for (String t : terms) {

					line = line.concat(t.concat(","));
				}

				// Strips the trailing comma from the last term. An empty set leaves the line as
				// the key plus a tab.
				line = line.substring(0, line.length() - 1);
			}

			text.add(line);

		}

		writetoFile(text, file_path);
	}

	public void writetoFile(HashMap<String, String> contig_Names,
			String file_path) throws IOException {
		ArrayList<String> text = new ArrayList<String>();

		for (String con : contig_Names.keySet()) {
			String line = con + "\t" + contig_Names.get(con);
			text.add(line);
		}

		writetoFile(text, file_path);
	}

	// Method for writing a LinkedList to a specified file
	public void writetoFile(LinkedList<String> rows, String file)
			throws IOException {
		FileWriter write = new FileWriter(file, append_to_file);
		PrintWriter print_line = new PrintWriter(write);

		Iterator<String> itr = rows.iterator();
		while (itr.hasNext()) {

			print_line.printf("%s%n", itr.next());
		}

		print_line.close();
	}

}

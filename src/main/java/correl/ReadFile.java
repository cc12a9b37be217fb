package correl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class ReadFile {

	private String path;

	public ReadFile(String file_path) {
		// Constructor accepting path information.
		path = file_path;
	}

	// Method for reading every line of the file, in order, the header first.
	public ArrayList<String> OpenFile() throws IOException {
		FileReader fr = new FileReader(path);
		BufferedReader textReader = new BufferedReader(fr);

		ArrayList<String> textData = new ArrayList<String>();
		String line;
		while ((line = textReader.readLine()) != null) {
			textData.add(line);
		}

		// Closing the BufferedReader closes the FileReader under it.
		textReader.close();
		return textData;
	}

}

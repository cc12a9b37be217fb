/*
 * Runs MainClass on a three-gene, four-sample table and checks its standard output: a first line
 * "4\t5", which matches the input's line and header-field counts, then one line per gene, with row
 * C holding its correlations to A, B and itself.
 */
package correl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MainClassTest {

	@Test
	void printsDimensionsAndCorrelationMatrix(@TempDir Path dir) throws Exception {
		Path table = dir.resolve("expr.tsv");
		Files.write(table, List.of("Gene\ts1\ts2\ts3\ts4", "A\t1\t2\t3\t4", "B\t2\t4\t6\t9", "C\t4\t3\t2\t1"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(bytes, true));
		try {
			MainClass.main(new String[] {table.toString()});
		} finally {
			System.setOut(stdout);
		}

		// \\R+ splits on any line-break style and merges blank lines, so only non-empty lines are
		// counted.
		String[] lines = bytes.toString().split("\\R+");
		assertEquals("4\t5", lines[0]);
		assertEquals(4, lines.length);
		assertArrayEquals(new String[] {"-1.0", "-0.9943767126843689", "1.0"}, lines[3].split("\t"));
	}

}

/*
 * Runs MainCorrelation with an input name, a cutoff and an output name, resolved in a temporary
 * directory that user.dir points to for each test. One case checks the pair table written for the
 * genes passing the cutoff; the other expects a non-numeric cell to end the run with
 * NumberFormatException.
 */
package correl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.commons.math3.distribution.TDistribution;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MainCorrelationTest {

	@TempDir
	Path dir;
	/**
	 * Original user.dir, restored after each test.
	 */
	String userDir;

	@BeforeEach
	void pointUserDir() {
		userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", dir.toString());
	}

	@AfterEach
	void restoreUserDir() {
		System.setProperty("user.dir", userDir);
	}

	@Test
	void writesCorrelationTableOfGenesPassingCutoff() throws Exception {
		// 4 samples and 5 kept genes; Z's largest value 0 meets cutoff 0, N's are all below it.
		Files.write(dir.resolve("expr.tsv"), List.of("Gene\ts1\ts2\ts3\ts4", "A\t1\t2\t3\t4",
				"B\t2\t4\t6\t9", "N\t-1\t-2\t-3\t-4", "C\t4\t3\t2\t1", "D\t1\t3\t2\t5", "Z\t0\t-1\t-2\t-4"));
		MainCorrelation.main(new String[] {"expr.tsv", "0", "out.tsv"});

		List<String> out = Files.readAllLines(dir.resolve("out.tsv"));
		// Five kept genes give 25 rows, self pairs included, with A first and Z last.
		assertEquals(25, out.size());
		assertEquals("A\tA\t1.0\t0.0", out.get(0));
		assertEquals("A\tC\t-1.0\t1.0", out.get(2));
		assertEquals("Z\tZ\t1.0\t0.0", out.get(24));
		String[] ab = out.get(1).split("\t");
		assertEquals("A B 0.9944", ab[0] + " " + ab[1] + " " + ab[2]);
		// With 4 samples df is 2; r = 0.9944 gives t ≈ 13.3, and the expected p is its upper tail
		// rounded to four places.
		double t = 0.9944 / Math.sqrt((1 - 0.9944 * 0.9944) / 2);
		assertEquals(Math.round(10000.0 * (1 - new TDistribution(2).cumulativeProbability(t))) / 10000.0,
				Double.parseDouble(ab[3]));
	}

	@Test
	void nonNumericValueEndsRun() throws Exception {
		Files.write(dir.resolve("expr.tsv"), List.of("Gene\ts1\ts2\ts3", "A\t1\tx\t3"));
		assertThrows(NumberFormatException.class,
				() -> MainCorrelation.main(new String[] {"expr.tsv", "0", "out.tsv"}));
	}

}

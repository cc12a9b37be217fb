/*
 * Checks each writeFile write method by reading the files back. A writer built without the append
 * flag replaces the file's contents, and one built with true adds to them; lines appear in list or
 * array order. Map writers emit one tab-separated line per key, compared as sets because HashMap
 * order is not fixed.
 */
package correl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class writeFileTest {

	@TempDir
	Path dir;

	@Test
	void writesLinesTruncatingOrAppending() throws Exception {
		String file = dir.resolve("lines.txt").toString();
		new writeFile(file).writeToFile(new String[] {"a", "b"});
		assertEquals(List.of("a", "b"), Files.readAllLines(Path.of(file)));
		new writeFile(file).writeToFile("c");
		assertEquals(List.of("c"), Files.readAllLines(Path.of(file)));

		writeFile appender = new writeFile(file, true);
		appender.writeToFile(new ArrayList<>(List.of("d")));
		// The overload that also takes a path appends here too, giving c, d, e, f.
		appender.writetoFile(new LinkedList<>(List.of("e", "f")), file);
		assertEquals(List.of("c", "d", "e", "f"), Files.readAllLines(Path.of(file)));
	}

	@Test
	void writesNameToTermsMap() throws Exception {
		HashMap<String, HashSet<String>> map = new HashMap<>();
		map.put("g1", new HashSet<>(List.of("GO:1", "GO:2")));
		map.put("g2", new HashSet<>());
		Path file = dir.resolve("terms.txt");
		new writeFile().writeToFile(map, file.toString());
		// Values are comma-joined in the set's own iteration order, and an empty set leaves a bare
		// trailing tab.
		assertEquals(Set.of("g1\t" + String.join(",", map.get("g1")), "g2\t"),
				Set.copyOf(Files.readAllLines(file)));
	}

	@Test
	void writesNameToValueMap() throws Exception {
		HashMap<String, String> map = new HashMap<>(Map.of("g1", "x", "g2", "y"));
		Path file = dir.resolve("names.txt");
		new writeFile().writetoFile(map, file.toString());
		assertEquals(Set.of("g1\tx", "g2\ty"), Set.copyOf(Files.readAllLines(file)));
	}

}

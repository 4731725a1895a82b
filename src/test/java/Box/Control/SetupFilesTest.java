/*
 * Robolectric tests of the settings and file helpers. They check that s1 loads its JSON settings
 * when the service is created and saves them back as indented JSON, that a host file is written
 * for each rental id, and how param's line-file reader and writer behave, failures included. Each
 * test starts from a fresh PhoneSim with the shipped Setup.json and a created service. Results are
 * read back from the app's default external folder.
 */
package Box.Control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetupFilesTest {
	private File dir;

	@Before
	public void setUp() throws Exception {
		new PhoneSim().createService();
		// The stub File resolves this through the static BA.applicationContext, which is set only
		// by a BA constructor; it names the same folder PhoneSim copies Setup.json into.
		dir = new File(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal());
	}

	private String read(String name) throws Exception {
		// Read as UTF-8, the charset the stub File and text writer use.
		return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
	}

	private static List list(Object... items) {
		// Initialize must come before getObject, which is null until then; java.util.List.of
		// rejects null items.
		List list = new List();
		list.Initialize();
		list.getObject().addAll(java.util.List.of(items));
		return list;
	}

	@Test
	public void setupLoadsOnCreateAndSavesAsPrettyJsonThatLoadsAgain() throws Exception {
		// These values come from the shipped Setup.json, which was loaded when the service was
		// created in setUp.
		assertEquals("0600000001", s1._phone1);
		assertEquals("0000", s1._admin_code);
		assertEquals("100", s1._battery_level);
		s1._generaladmin_data.Put("Phone1", "0612345678");
		// true saves: the edited map is written back to Setup.json.
		s1._json_setup(true);
		// The prefix checks four-space indentation at each level and that the edited Phone1 is
		// what was written.
		assertTrue(read("Setup.json").startsWith("{\n    \"GeneralAdmin\": {\n        \"Phone1\": \"0612345678\""));
		// false loads: the file is read back into the fields, so Phone1 shows the saved edit while
		// Phone2 keeps its shipped value.
		s1._json_setup(false);
		assertEquals("0612345678", s1._phone1);
		assertEquals("0600000002", s1._phone2);
	}

	@Test
	public void hostFileHoldsTheHostUnderASixDigitId() throws Exception {
		s1._first_name = "Ana";
		s1._door_code = "4321";
		s1._start_date = 20270101L;
		s1._create_host_jsonfile();
		String id = s1._rentalid;
		// Six digits with no leading zero, from 100000 to 999999.
		assertTrue(id.matches("[1-9][0-9]{5}"));
		// The file is named after the id, and the id is also its only top-level key: 123456.json
		// holds {"123456": {...}}.
		JSONObject host = new JSONObject(read(id + ".json")).getJSONObject(id);
		assertEquals("Ana", host.getString("FirstName"));
		assertEquals("4321", host.getString("DoorCode"));
		// StartDate is stored under Reserved as a JSON number.
		assertEquals(20270101L, host.getJSONObject("Reserved").getLong("StartDate"));
	}

	@Test
	public void readSetupFillsTheListAndIsTrueOnlyForAFileWithLines() throws Exception {
		// A final newline does not make an empty third line, because readLine returns null at end
		// of file.
		Files.write(new File(dir, "lines.txt").toPath(), "a\nb\n".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(dir, "empty.txt").toPath(), new byte[0]);
		List lines = list();
		// getReturnValue is read right after the call, so these checks rely on the sub completing
		// without waiting.
		assertEquals(true, param._read_file_setup(s1.processBA, "lines.txt", lines).getReturnValue());
		assertEquals(java.util.List.of("a", "b"), lines.getObject());
		assertEquals(false, param._read_file_setup(s1.processBA, "empty.txt", list()).getReturnValue());
		// A missing file gives false rather than throwing, and its FileNotFoundException is kept
		// as processBA's last exception.
		assertEquals(false, param._read_file_setup(s1.processBA, "missing.txt", list()).getReturnValue());
		assertTrue(s1.processBA.getLastException() instanceof FileNotFoundException);
	}

	@Test
	public void writeSetupTruncatesOrAppendsAndToastsAFailedWrite() throws Exception {
		// The first flag selects append: true adds c after a and b, and false in the later call
		// replaces the content.
		assertEquals(true, param._write_file_setup(s1.processBA, list("a", "b"), "conf.txt", false, false).getReturnValue());
		assertEquals(true, param._write_file_setup(s1.processBA, list("c"), "conf.txt", true, true).getReturnValue());
		// Each item is written as its own line ending in \n.
		assertEquals("a\nb\nc\n", read("conf.txt"));
		assertEquals(true, param._write_file_setup(s1.processBA, list("d"), "conf.txt", false, true).getReturnValue());
		assertEquals("d\n", read("conf.txt"));
		// An item whose toString throws makes the write fail, without needing a file that cannot
		// be written.
		Object unwritable = new Object() {
			@Override
			public String toString() {
				throw new IllegalStateException("unwritable");
			}
		};
		assertEquals(false, param._write_file_setup(s1.processBA, list(unwritable), "conf.txt", true, false).getReturnValue());
		// A failed write is reported by a toast with this French text, and the sub returns false.
		assertEquals("Sauvegarde impossible", ShadowToast.getTextOfLatestToast());
	}
}

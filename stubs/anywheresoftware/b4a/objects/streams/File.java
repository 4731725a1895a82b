// Stand-in for the B4A runtime library, which no registry serves: only the members that Box.Control calls.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Files in folders, text in UTF-8. */
public class File {
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
	}

	/** The app's own folder on the external storage. */
	public String getDirDefaultExternal() {
		return BA.applicationContext.getExternalFilesDir(null).toString();
	}

	public boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public String ReadString(String dir, String fileName) throws IOException {
		return new String(Files.readAllBytes(Paths.get(dir, fileName)), StandardCharsets.UTF_8);
	}

	public void WriteString(String dir, String fileName, String text) throws IOException {
		Files.write(Paths.get(dir, fileName), text.getBytes(StandardCharsets.UTF_8));
	}

	public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		// dir is always taken as a plain folder here, while B4A's File also opens File.DirAssets
		// from the APK's assets.
		AbsObjectWrapper.ConvertToWrapper(in, new FileInputStream(new java.io.File(dir, fileName)));
		return in;
	}

	public OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		AbsObjectWrapper.ConvertToWrapper(out, new FileOutputStream(new java.io.File(dir, fileName), append));
		return out;
	}

	public static class TextReaderWrapper {
		private BufferedReader reader;

		public void Initialize(InputStream in) {
			reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		}

		/** The remaining lines. */
		public anywheresoftware.b4a.objects.collections.List ReadList() throws IOException {
			anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
			list.Initialize();
			// The reader stays open after the last line here, while B4A's ReadList closes the
			// stream when done.
			for (String line = reader.readLine(); line != null; line = reader.readLine())
				list.getObject().add(line);
			return list;
		}

		public void Close() throws IOException {
			reader.close();
		}
	}

	public static class TextWriterWrapper {
		private BufferedWriter writer;

		public void Initialize(OutputStream out) {
			writer = new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
		}

		public void WriteLine(String text) throws IOException {
			writer.write(text + "\n");
		}

		public void Close() throws IOException {
			writer.close();
		}
	}
}

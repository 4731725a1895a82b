// Stand-in for the B4A runtime library, which no registry serves: only the members that Box.Control calls.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads a JSON object into a Map, nested objects as MyMap. */
public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		Map map = new Map();
		map.Initialize();
		read(new JSONObject(text), map.getObject());
		return map;
	}

	private static void read(JSONObject json, Map.MyMap into) throws JSONException {
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			Object value = json.get(key);
			// JSON arrays stay as org.json JSONArray values here, while B4A's parser turns them
			// into Lists.
			if (value instanceof JSONObject) {
				Map.MyMap nested = new Map.MyMap();
				read((JSONObject) value, nested);
				value = nested;
			}
			into.put(key, value);
		}
	}

	/** Writes a Map as JSON, nested MyMap values as objects. */
	public static class JSONGenerator {
		private Map map;

		public void Initialize(Map map) {
			this.map = map;
		}

		public String ToPrettyString(int indent) throws JSONException {
			return new JSONObject(map.getObject()).toString(indent);
		}
	}
}

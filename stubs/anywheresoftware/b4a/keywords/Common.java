// Stand-in for the B4A runtime library, which no registry serves: only the members that Box.Control calls.
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.util.Random;

/** The keywords that every module reaches through Common. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static final Regex Regex = new Regex();
	private static final Random random = new Random();

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A random integer from min, inclusive, to max, exclusive. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}

	/** A Map of the given keys and values: key, value, key, value... */
	public static Map createMap(Object[] data) {
		Map map = new Map();
		map.Initialize();
		for (int i = 0; i < data.length; i += 2)
			map.Put(data[i], data[i + 1]);
		return map;
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/** Calls the sub of that name of the component (its class) with the two arguments, and returns its result. */
	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) throws Exception {
		BA target = new BA(BA.applicationContext, null, ba, null, null);
		target.loadHtSubs((Class<?>) component);
		return target.raiseEvent(component, sub, argument1, argument2);
	}

	/** Resumes the sub on the main looper after the given milliseconds. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		rs.completed = true;
		rs.returnValue = value;
	}

	/** What a resumable sub gives its caller: the value that it returned once it has completed. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
		public Object getReturnValue() {
			return getObject().returnValue;
		}
	}
}

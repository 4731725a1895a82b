// Stand-in for the B4A runtime library, which no registry serves: only the members that Box.Control calls.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.Log;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/** A module's runtime: its subs by name, raised as events unless it is paused, its service and its last exception. */
public class BA {
	public static Context applicationContext;
	public BA processBA;
	public Object service;
	public final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private boolean activityPaused;
	private Exception lastException;

	public BA(Context context, Object activity, BA processBA, String packageName, String className) {
		applicationContext = context.getApplicationContext();
		this.processBA = processBA;
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods())
			if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1), m);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		if (activityPaused && !allowDuringPause)
			return null;
		Method sub = htSubs.get(event.toLowerCase());
		if (sub == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return sub.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public void setActivityPaused(boolean paused) {
		activityPaused = paused;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	/** No hooks are installed here. */
	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	/** No debugger shell runs here. */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		if ("true".equals(o))
			return true;
		if ("false".equals(o))
			return false;
		throw new RuntimeException("Cannot parse: " + o + " as boolean");
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(test))
				return i;
		return -1;
	}

	public static String TypeToString(Object type, boolean clsType) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : type.getClass().getFields()) {
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(type));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	/** A sub that can wait: resume runs its states from state until it waits or returns. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;
		public Object returnValue;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}

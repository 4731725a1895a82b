/*
 * Exposes the module's class, a globals setup that does nothing, and _beep, which builds a Beeper
 * for the given milliseconds and hertz, plays it once and returns an empty string.
 */
package Box.Control;

public class starter {
public static Class<?> getObject() {
return starter.class;
}
public static String  _process_globals() throws Exception{
return "";
}
// plays a tone of _duration ms at _frequency Hz
public static String  _beep(int _duration,int _frequency) throws Exception{
anywheresoftware.b4a.audio.Beeper _b = null;
_b = new anywheresoftware.b4a.audio.Beeper();
_b.Initialize(_duration,_frequency);
_b.Beep();
return "";
}
}

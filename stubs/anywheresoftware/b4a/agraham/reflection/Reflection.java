// Stand-in for the B4A runtime library, which no registry serves: only the members that Box.Control calls.
package anywheresoftware.b4a.agraham.reflection;

/** Calls methods by name: static ones of a class, or those of Target. */
public class Reflection {
	public Object Target;

	/** types are JVM class names, such as "[B" for byte[]. */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = Class.forName(types[i]);
		return Class.forName(className).getMethod(method, classes).invoke(null, args);
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}
}

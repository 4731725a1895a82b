// Stand-in for the B4A runtime library, which no registry serves: only the members that Box.Control calls.
package anywheresoftware.b4a.agraham.byteconverter;

/** Only constructed by Box.Control. */
public class ByteConverter {
}

/*
 * Declares the agent class of the Box.Control package, which has no fields or methods.
 */
package Box.Control;

public class agent {
}

// Replacement of the HTTP helper's service that the code was written against; the classes only
// declare a field of this type.
package anywheresoftware.b4a.samples.httputils2;

/**
 * An empty class with no members.
 */
public class httputils2service {
}

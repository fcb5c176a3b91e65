// Replacement of the wrapper runtime's DateTime keyword that the code was written against.
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }
}

// Replacement of the wrapper runtime's typeface wrapper that the code was written against.
package anywheresoftware.b4a.keywords.constants;

import anywheresoftware.b4a.AbsObjectWrapper;

public class TypefaceWrapper extends AbsObjectWrapper {
}

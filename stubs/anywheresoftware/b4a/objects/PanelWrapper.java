// Replacement of the wrapper runtime's panel that the code was written against: an absolute layout.
package anywheresoftware.b4a.objects;

import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

public class PanelWrapper extends ConcreteViewWrapper {
    public void Initialize(BA ba, String event) {
        innerInitialize(ba, event, new AbsoluteLayout(ba.context));
    }
}

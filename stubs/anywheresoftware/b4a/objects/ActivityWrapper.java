// Replacement of the wrapper runtime's activity wrapper that the code was written against: the
// activity's root panel.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;

public class ActivityWrapper extends PanelWrapper {
    public void Finish() {
        ((Activity) ((View) getObject()).getContext()).finish();
    }
}

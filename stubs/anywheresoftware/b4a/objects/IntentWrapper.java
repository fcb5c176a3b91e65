// Replacement of the wrapper runtime's intent wrapper that the code was written against.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper {
    private Intent intent() {
        return (Intent) getObject();
    }

    public void Initialize(String action, String uri) {
        setObject(new Intent(action, uri.isEmpty() ? null : Uri.parse(uri)));
    }

    public void SetType(String type) {
        intent().setType(type);
    }

    public void PutExtra(String name, Object value) {
        // Every value is stored as text here, whereas the runtime's PutExtra stores the value
        // itself with its own type.
        intent().putExtra(name, String.valueOf(value));
    }

    public void WrapAsIntentChooser(String title) {
        setObject(Intent.createChooser(intent(), title));
    }
}

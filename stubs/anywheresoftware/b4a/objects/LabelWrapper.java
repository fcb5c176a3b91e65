// Replacement of the wrapper runtime's label that the code was written against.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends ConcreteViewWrapper {
    public void Initialize(BA ba, String event) {
        innerInitialize(ba, event, new TextView(ba.context));
    }

    private TextView label() {
        return (TextView) getObject();
    }

    public void setText(CharSequence text) {
        label().setText(text);
    }

    public String getText() {
        return label().getText().toString();
    }

    public void setTextColor(int color) {
        label().setTextColor(color);
    }

    public void setTypeface(Typeface typeface) {
        label().setTypeface(typeface);
    }

    public void setTextSize(float size) {
        label().setTextSize(size);
    }

    public void setGravity(int gravity) {
        label().setGravity(gravity);
    }
}

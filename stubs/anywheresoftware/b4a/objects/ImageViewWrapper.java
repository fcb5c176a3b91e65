// Replacement of the wrapper runtime's image view that the code was written against.
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ConcreteViewWrapper {
    public void Initialize(BA ba, String event) {
        ImageView v = new ImageView(ba.context);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        innerInitialize(ba, event, v);
    }
}

// Replacement of the wrapper runtime's cross-platform view wrapper and XUI that the code was
// written against.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.IOException;
import java.io.InputStream;

public class B4XViewWrapper extends ConcreteViewWrapper {
    public static class XUI {
        public B4XViewWrapper CreatePanel(BA ba, String event) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, event);
            return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
        }

        public int Color_ARGB(int alpha, int red, int green, int blue) {
            return Color.argb(alpha, red, green, blue);
        }

        /** Loads the image and scales it to the size, within it when the ratio is kept. */
        public AbsObjectWrapper LoadBitmapResize(String dir, String file, int width, int height, boolean keepRatio) throws IOException {
            Bitmap b;
            try (InputStream in = (InputStream) Common.File.OpenInput(dir, file).getObject()) {
                b = BitmapFactory.decodeStream(in);
            }
            if (keepRatio) {
                float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
                width = Math.max(1, Math.round(b.getWidth() * scale));
                height = Math.max(1, Math.round(b.getHeight() * scale));
            }
            return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper(), Bitmap.createScaledBitmap(b, width, height, true));
        }
    }
}

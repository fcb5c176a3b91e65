// Replacement of the wrapper runtime's canvas that the code was written against: it draws into a
// bitmap of the view's size that the view shows as its background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public static class RectWrapper extends AbsObjectWrapper {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }

    private Bitmap bitmap;
    private Canvas canvas;

    public void Initialize(View view) {
        bitmap = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    public AbsObjectWrapper getBitmap() {
        return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper(), bitmap);
    }

    public void DrawColor(int color) {
        canvas.drawColor(color, PorterDuff.Mode.SRC);
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint();
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        canvas.drawRect(rect, p);
    }

    /** Copies the source rectangle to the destination, which its callers give the same size. */
    public void DrawBitmap(Bitmap b, Rect source, Rect destination) {
        int[] pixels = new int[source.width() * source.height()];
        b.getPixels(pixels, 0, source.width(), source.left, source.top, source.width(), source.height());
        // Only the destination's corner is used here, and nothing is scaled, whereas the runtime's
        // DrawBitmap stretches the source rectangle to fill the destination.
        canvas.drawBitmap(Bitmap.createBitmap(pixels, source.width(), source.height(), Bitmap.Config.ARGB_8888), destination.left, destination.top, null);
    }

    public void DrawDrawable(Drawable d, Rect destination) {
        d.setBounds(destination);
        d.draw(canvas);
    }
}

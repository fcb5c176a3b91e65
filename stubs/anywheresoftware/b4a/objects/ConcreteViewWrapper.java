// Replacement of the wrapper runtime's view wrapper that the code was written against. Views are
// placed by left, top, width and height, and each reads back what was set, before any layout pass.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ConcreteViewWrapper extends AbsObjectWrapper {
    /** Wraps the view and gives it a listener for each of the event's subs that exists. */
    protected void innerInitialize(BA ba, String event, View view) {
        setObject(view);
        // The event name is used in its given case here, while the real runtime lowercases it on
        // initialize before it looks for the subs.
        if (ba.subExists(event + "_click")) view.setOnClickListener(v -> ba.raiseEvent(v, event + "_click"));
        if (ba.subExists(event + "_longclick")) {
            view.setOnLongClickListener(v -> {
                ba.raiseEvent(v, event + "_longclick");
                return true;
            });
        }
        if (ba.subExists(event + "_touch")) {
            view.setOnTouchListener((v, e) -> {
                ba.raiseEvent(v, event + "_touch", e.getAction(), e.getX(), e.getY());
                return true;
            });
        }
    }

    private View view() {
        return (View) getObject();
    }

    private AbsoluteLayout.LayoutParams layout() {
        return (AbsoluteLayout.LayoutParams) view().getLayoutParams();
    }

    private void relayout() {
        view().setLayoutParams(layout());
    }

    public void AddView(View child, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(child, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void SetBitmap(Bitmap bitmap) {
        ((ImageView) getObject()).setImageBitmap(bitmap);
    }

    public void setTag(Object tag) {
        view().setTag(tag);
    }

    public Object getTag() {
        return view().getTag();
    }

    public int getLeft() {
        return layout().x;
    }

    public void setLeft(int left) {
        layout().x = left;
        relayout();
    }

    public int getTop() {
        return layout().y;
    }

    public void setTop(int top) {
        layout().y = top;
        relayout();
    }

    public int getWidth() {
        return layout().width;
    }

    public void setWidth(int width) {
        layout().width = width;
        relayout();
    }

    public int getHeight() {
        return layout().height;
    }

    public void setHeight(int height) {
        layout().height = height;
        relayout();
    }

    public void setVisible(boolean visible) {
        view().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        view().setBackgroundColor(color);
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(cornerRadius);
        view().setBackground(d);
    }

    public void Invalidate() {
        view().invalidate();
    }
}

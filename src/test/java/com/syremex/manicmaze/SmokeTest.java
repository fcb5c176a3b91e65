package com.syremex.manicmaze;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    main m;
    void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
    void tap(View v) {
        idle(50);
        int[] xy = new int[2]; v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = m.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, 0, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, 1, x, y, 0));
        idle(50);
    }
    @Test
    public void starts() throws Exception {
        leaderboard.LeaderboardServer s = new leaderboard.LeaderboardServer();
        s.useAsProxy();
        m = Robolectric.buildActivity(main.class).setup().get();
        idle(200);
        manicmaze_game g = m._game;
        System.out.println("sounds " + g._soundpool._sounds.getObject());
        tap((View) g._menubuttons[0].getObject());
        System.out.println("privacy left " + g._privacypanel.getLeft());
        idle(1000);
        System.out.println("privacy left " + g._privacypanel.getLeft() + " " + ((View) g._privacypanel.getObject()).getLeft());
        tap((View) g._privacypanel.getObject());
        idle(1000);
        System.out.println("privacy left " + g._privacypanel.getLeft());
        tap((View) g._menubuttons[0].getObject());
        System.out.println("game visible " + ((View) g._gamepanel.getObject()).isShown() + " cols " + g._mazecolumns + " loading " + g._isloading);
        android.graphics.Bitmap b = (android.graphics.Bitmap) g._wallcanvas.getBitmap().getObject();
        System.out.println("pixel " + Integer.toHexString(b.getPixel(1, 1)) + " " + Integer.toHexString(b.getPixel(g._passagesize + 3, g._passagesize + 3)));
        dump((View) g._activity.getObject(), "");
    }
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        System.out.println(ind + v.getClass().getSimpleName() + " tag=" + v.getTag() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
}

/*
 * Drives main the way a player would under Robolectric, on a main looper that advances only when a
 * test idles it. launch simulates a new process by clearing main's statics before open creates the
 * activity, while open alone is a later start. The touch helpers dispatch events at the centre of
 * a view. The state helpers read visibility, position, played sounds and settings.ini. play and
 * reachGoal force game fields to skip ahead to a state.
 */
package com.syremex.manicmaze;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import leaderboard.LeaderboardServer;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Plays as a player would: starts main, taps and swipes its views, and reads what they show. */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerTest {
    /**
     * Created once and kept for every test in the run. launch points the proxy at it again each
     * time, because a test may redirect the proxy.
     */
    static LeaderboardServer server;
    main activity;
    manicmaze_game game;

    /** A start in a new process, with the leaderboard stand-in reachable, until the panels are built. */
    void start() throws Exception {
        launch();
        idle(150);
    }

    void launch() throws Exception {
        if (server == null) server = new LeaderboardServer();
        server.useAsProxy();
        // A null mostCurrent makes the next onCreate count as a first run.
        main.mostCurrent = null;
        main._interstitialshown = 0;
        main._ineeaorunknown = false;
        open();
    }

    /** Creates the activity again; its panels are built 100 ms later. */
    void open() {
        activity = Robolectric.buildActivity(main.class).setup().get();
        game = activity._game;
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles until the condition holds, as the leaderboard answers from another thread. */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms real sleep and 10 ms of looper time, about 5 s, before the
        // assertion fails.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A finger put down on the view, held, moved by (dx, dy) and lifted, in window coordinates. */
    private void touch(View v, float dx, float dy, long holdMs) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        View root = activity.getWindow().getDecorView();
        // Aims at the centre of the part inside the window. For example, a 100-wide view at x 300
        // in a 320-wide window gives min(100, 20) / 2 = 10, so x 310.
        float x = xy[0] + Math.min(v.getWidth(), root.getWidth() - xy[0]) / 2f, y = xy[1] + Math.min(v.getHeight(), root.getHeight() - xy[1]) / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling while the finger is held lets a long-press timer fire before the finger lifts.
        if (holdMs > 0) idle(holdMs);
        // The lift is moved by (dx, dy), which the maze reads as the swipe.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + holdMs, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    void tap(Object view) {
        // Idling before and after lets pending work and then the tap's result run.
        idle(50);
        touch(view instanceof ConcreteViewWrapper ? (View) ((ConcreteViewWrapper) view).getObject() : (View) view, 0, 0, 0);
        idle(50);
    }

    void longPress(ConcreteViewWrapper view) {
        idle(50);
        touch((View) view.getObject(), 0, 0, 1000);
    }

    /** A swipe on the maze; the move it starts runs on as the looper idles. */
    void swipe(float dx, float dy) {
        touch((View) game._mazepanel.getObject(), dx, dy, 0);
    }

    /** The menu icon in the game's header. */
    View menuIcon() {
        return ((android.view.ViewGroup) game._headerpanel.getObject()).getChildAt(1);
    }

    boolean visible(ConcreteViewWrapper view) {
        return ((View) view.getObject()).isShown();
    }

    /** Visible and in place at the left edge, as a panel that slid in or was shown. */
    boolean shown(ConcreteViewWrapper view) {
        // A panel slid out rests elsewhere, such as x 320, so left 0 tells a panel that is in.
        return visible(view) && view.getLeft() == 0;
    }

    int soundsPlayed() {
        // Counts the sounds that Robolectric's SoundPool shadow recorded in its private
        // playedSounds list.
        return ((List<?>) ReflectionHelpers.getField(shadowOf(game._soundpool._pool), "playedSounds")).size();
    }

    Object stored(String key) throws Exception {
        RandomAccessFile file = new RandomAccessFile();
        file.Initialize(game._dirinternal, "settings.ini", true);
        // settings.ini holds one B4X-serialized map at position 0.
        Object value = ((java.util.Map<?, ?>) file.ReadB4XObject(0)).get(key);
        file.Close();
        return value;
    }

    /** Starts a game past the first-run privacy page. */
    void play() {
        // Cleared so that the tap starts a game, not the privacy page.
        main._firstrun = false;
        tap(game._menubuttons[0]);
    }

    /** Puts the player one swipe from the goal and swipes there, then lets the move end. */
    void reachGoal() {
        // The grid index of the goal cell; for example, 14 columns give 27.
        int last = game._mazecolumns * 2 - 1;
        // If the slot above the goal is open, the player is put two above it and swipes down.
        // Otherwise the player is put two to the left and swipes right.
        boolean fromAbove = game._mazegrid[last][last - 1] == ' ';
        game._playerx = fromAbove ? last : last - 2;
        game._playery = fromAbove ? last - 2 : last;
        idle(50);
        swipe(fromAbove ? 0 : 60, fromAbove ? 60 : 0);
        // 600 ms lets the slide finish and the goal be scored.
        idle(600);
    }
}

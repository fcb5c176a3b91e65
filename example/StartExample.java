// The start: does the host's part. It starts the leaderboard stand-in, builds the activity main
// under Robolectric with the JVM's proxy pointing at the stand-in, lets the start finish and prints
// what is on the screen.
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syremex.manicmaze.main;

import java.time.Duration;

import leaderboard.LeaderboardServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartExample {
    /**
     * Holds the logo's view once the start has settled, so print labels that view "logo" instead
     * of by its text or tag.
     */
    private static Object logo;

    @Test
    public void start() throws Exception {
        LeaderboardServer server = new LeaderboardServer();
        server.useAsProxy();
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // The player code stays "0" until the leaderboard answers from another thread. Each round
        // advances the main looper 100 ms and sleeps 20 ms of real time. After 100 rounds the loop
        // gives up and prints whatever is shown.
        for (int i = 0; i < 100 && activity._game._accesscode.equals("0"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // One more 100 ms lets the work posted by that answer run before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("On the screen:");
        logo = activity._game._menulogoview.getObject();
        print(activity.getWindow().getDecorView(), 0, 0, "");
        System.out.println("Player code stored: " + activity._game._accesscode);
        server.stop();
    }

    /**
     * Walks the view tree depth first, adding each parent's offset so that left and top are window
     * coordinates. For example, a child at 10,20 inside a panel at 0,50 prints at 10,70.
     */
    private static void print(View v, int left, int top, String indent) {
        left += v.getLeft();
        top += v.getTop();
        View screen = v.getRootView();
        // Hidden views are skipped together with all their children. So are views parked right of
        // or below the screen, such as a panel slid out to the right.
        if (v.getVisibility() != View.VISIBLE || left >= screen.getWidth() || top >= screen.getHeight()) return;
        // The label is "logo" for the logo, the quoted text for a TextView and the tag for any
        // other view, with no label when the tag is null.
        Object label = v == logo ? "logo" : v instanceof TextView ? "\"" + ((TextView) v).getText() + "\"" : v.getTag();
        System.out.println(indent + v.getClass().getSimpleName() + (label == null ? "" : " " + label)
                + " at " + left + "," + top + " size " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), left, top, indent + "  ");
        }
    }
}

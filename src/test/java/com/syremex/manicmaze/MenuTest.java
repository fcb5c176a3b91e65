/*
 * Checks the menu through the player helpers. It covers what a first start shows and builds, and
 * how the difficulty, mode, sound and privacy choices are stored in settings.ini and restored. It
 * also covers the move from the old settings file, the info, privacy and code panels, and the
 * intents that the icons start. Stored values are read back from the file rather than from fields,
 * so each test shows what a later start would see.
 */
package com.syremex.manicmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MenuTest extends PlayerTest {
    @Test
    public void firstStartShowsMenuThenBuildsPanelsAndStoresANewCode() throws Exception {
        // launch does no idling, so the panels are not built yet.
        launch();
        assertTrue(shown(game._menupanel) && visible(game._menulogoview));
        for (int i = 0; i < 4; i++) assertTrue(visible(game._menubuttons[i]));
        for (int i = 0; i < 6; i++) assertTrue(visible(game._iconviews[i]));
        assertFalse(game._gamepanel.IsInitialized());
        // The panels appear at 100 ms, and the game panel must not exist before then.
        idle(100);
        assertTrue(game._gamepanel.IsInitialized() && game._codepanel.IsInitialized() && game._privacypanel.IsInitialized());
        // Set during the start; the test expects it to be true under Robolectric.
        assertTrue(main._ineeaorunknown);
        waitFor(() -> !game._accesscode.equals("0"));
        assertEquals(game._accesscode, stored("code"));
        // A new code is registered on the server as well as stored.
        assertTrue(server.scores.containsKey(game._accesscode));
    }

    @Test
    public void choicesAreStoredAndANewStartRestoresThem() throws Exception {
        start();
        // Button 1 steps the difficulty and button 2 the mode. One tap each from a new start gives
        // 3 and 1.
        tap(game._menubuttons[1]);
        tap(game._menubuttons[2]);
        assertEquals(3, stored("difficulty"));
        assertEquals(1, stored("timedmode"));
        // Recreates the activity without a new-process reset; the stored values come back within
        // the 150 ms idle.
        open();
        idle(150);
        assertEquals(3, game._difficulty);
        assertEquals(1, game._timedmode);
        // Exercise mode: no time limit, and the points are not doubled.
        play();
        // Well past the roughly 98 s limit seen in timed play.
        idle(200_000);
        assertTrue(game._isplaying);
        int before = game._score;
        reachGoal();
        assertEquals(before + 8, game._score);
    }

    @Test
    public void oldSettingsFileIsMigratedToSettingsIni() throws Exception {
        File old = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "settings");
        // The old format is plain key=value lines.
        Files.writeString(old.toPath(), "difficulty=5\ntimedmode=1\nsound=1\nshowpersonalads=false\n");
        start();
        assertFalse(old.exists());
        assertEquals(5, game._difficulty);
        assertEquals(1, game._timedmode);
        // sound=1 in the old file becomes a soundoff of 1.
        assertEquals(1, game._soundoff);
        assertFalse(main._personalizedads);
        // The migrated value keeps the text "5", while a tapped difficulty is stored as the number
        // 3.
        assertEquals("5", stored("difficulty"));
    }

    @Test
    public void soundIconSwitchesTheTickOff() throws Exception {
        start();
        int played = soundsPlayed();
        // Difficulty taps play a tick, which serves here as the sound probe.
        tap(game._menubuttons[1]);
        assertTrue(soundsPlayed() > played);
        tap(game._iconviews[0]);
        assertEquals(1, stored("sound"));
        played = soundsPlayed();
        tap(game._menubuttons[1]);
        assertEquals(played, soundsPlayed());
    }

    @Test
    public void infoSlidesInAndATapSlidesItOut() throws Exception {
        start();
        tap(game._menubuttons[3]);
        idle(600);
        assertEquals(0, game._infopanel.getLeft());
        tap(game._infopanel);
        idle(600);
        // Slid back out to x 320.
        assertEquals(320, game._infopanel.getLeft());
    }

    @Test
    public void privacyCheckboxIsStoredAndMakesTheNextAdRequestNonPersonalized() throws Exception {
        start();
        tap(game._iconviews[3]);
        idle(600);
        assertEquals(0, game._privacypanel.getLeft());
        WebView page = (WebView) game._policywebview.getObject();
        // The policy is loaded as HTML data, not from a URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Privacy policy"));
        tap(game._privacycheckbox);
        assertFalse(main._personalizedads);
        assertEquals(false, stored("showpersonalads"));
        tap(game._privacypanel);
        idle(600);
        assertEquals(320, game._privacypanel.getLeft());
        ShadowLog.clear();
        play();
        // The next ad request logs a non-personalized load, and the other interstitial wrapper
        // loses its EU consent flag.
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("AdMob stand-in: load, non-personalized")));
        assertFalse(activity._ads._tappxinterstitial_wrapper._alloweuconsent);
    }

    @Test
    public void codePanelAcceptsOnlyAValidCodeAndFetchesItsScore() throws Exception {
        start();
        waitFor(() -> !game._accesscode.equals("0"));
        // A one-second press on the logo opens the code panel.
        longPress(game._menulogoview);
        assertTrue(shown(game._codepanel));
        assertEquals(game._accesscode.toUpperCase(), game._codedisplaylabel.getText());
        tap(game._codecancellabel);
        assertTrue(shown(game._menupanel));
        longPress(game._menulogoview);
        // Fifteen taps clear a 15-character code.
        for (int i = 0; i < 15; i++) tap(game._codedellabel);
        android.view.ViewGroup panel = (android.view.ViewGroup) game._codepanel.getObject();
        // The key for digit d is child 2 + d, so '7' is child 9 and '3' is child 5.
        for (char c : "000000000000073".toCharArray()) tap(panel.getChildAt(2 + Character.digit(c, 16)));
        // This code is rejected, so OK stays hidden.
        assertFalse(visible(game._codeoklabel));
        tap(game._codedellabel);
        // Child 4 is digit 2, which makes the code end in 72, and that code is accepted.
        tap(panel.getChildAt(4));
        assertTrue(visible(game._codeoklabel));
        server.scores.put("000000000000072", 64);
        // Not a first run, so OK goes to the game rather than the privacy page.
        main._firstrun = false;
        tap(game._codeoklabel);
        assertEquals("000000000000072", stored("code"));
        assertTrue(shown(game._gamepanel));
        waitFor(() -> game._score == 64);
    }

    @Test
    public void iconsShareOpenMoreGamesWithItsFallbackOpenHelpAndClose() throws Exception {
        start();
        tap(game._iconviews[2]);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("ManicMaze"));
        // No store app: the web page opens instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        ComponentName browser = new ComponentName("browser", "browser.Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With no store app, the more-games icon falls back to the web page.
        tap(game._iconviews[1]);
        assertEquals("https", shadowOf(activity).getNextStartedActivity().getData().getScheme());
        tap(game._iconviews[4]);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals("https://social.example/game-page/", help.getDataString());
        tap(game._iconviews[5]);
        // The close icon finishes the activity.
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks score fetch and score submission against the local leaderboard server. It also checks
 * when interstitials are requested and shown, by reading the ad log lines under the "B4A" tag and
 * the ready flags of the ad wrappers.
 */
package com.syremex.manicmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class LeaderboardAndAdsTest extends PlayerTest {
    @Test
    public void laterStartFetchesTheStoredCodesScore() throws Exception {
        start();
        waitFor(() -> !game._accesscode.equals("0"));
        String code = game._accesscode;
        server.scores.put(code, 40);
        // Recreating the activity without resetting mostCurrent is a later start, which fetches
        // the score of the stored code.
        open();
        waitFor(() -> game._score == 40);
        assertEquals(code, game._accesscode);
        assertEquals(40, stored("score"));
        assertEquals(game._ranking, stored("ranking"));
    }

    @Test
    public void pointsStayUnsentWhileTheServerIsUnreachable() throws Exception {
        start();
        waitFor(() -> !game._accesscode.equals("0"));
        int closed;
        // Binding port 0 and then closing the socket gives a port with nothing listening, so
        // requests through that proxy fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closed));
        play();
        reachGoal();
        waitFor(() -> main._interstitialshown == 1);
        // The unsent 8 points wait in the settings under submitscore.
        assertEquals(8, stored("submitscore"));
        server.useAsProxy();
        tap(game._levelcompletedview);
        reachGoal();
        waitFor(() -> game._pendingscore == 0);
        // The held 8 points and the new 8 arrive together as 16.
        assertEquals(Integer.valueOf(16), server.scores.get(game._accesscode));
    }

    @Test
    public void aGameAsksForAdsAtOnceAndEvery15Seconds() throws Exception {
        start();
        ShadowLog.clear();
        play();
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("AdMob stand-in: load")));
        assertTrue(activity._ads._tappxinterstitial_wrapper._getready());
        // Cleared by hand; the test expects a new request to set it again between 14 and 15.5
        // seconds later.
        activity._ads._tappxinterstitial_wrapper._ready = false;
        idle(14_000);
        assertFalse(activity._ads._tappxinterstitial_wrapper._getready());
        idle(1_500);
        assertTrue(activity._ads._tappxinterstitial_wrapper._getready());
    }

    @Test
    public void anAdShowsAfterARoundAtMostEveryFiveMinutesAndClosingLoadsTheNext() throws Exception {
        start();
        play();
        // Moving the start back 100 s makes the next tick end the round by time-out.
        game._starttime -= 100_000;
        idle(20);
        assertEquals(1, main._interstitialshown);
        assertTrue(activity._ads._interstitialad.getReady());
        ShadowLog.clear();
        tap(game._levelfailedview);
        game._starttime -= 100_000;
        idle(20);
        // Right after the first ad, a second time-out shows none.
        assertFalse(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("AdMob stand-in: show")));
        // After five more minutes, the next time-out shows an ad again.
        idle(300_000);
        tap(game._levelfailedview);
        game._starttime -= 100_000;
        idle(20);
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("AdMob stand-in: show")));
    }
}

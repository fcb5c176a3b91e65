/*
 * Checks the game screen through the player helpers. A first-run game opens the privacy page, and
 * each difficulty builds its own maze. Swipes slide the player on until a wall or a junction, and
 * crossings are highlighted. The goal, the rating notice, the time limit and the ads-blocked
 * notice are checked as a player sees them. Most tests force a state through the game's public
 * fields, such as the player's cell or the start time, then act and read the views.
 */
package com.syremex.manicmaze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class GameTest extends PlayerTest {
    @Test
    public void playShowsPrivacyFirstThenAMazeOfEachDifficultyFromItsFile() throws Exception {
        start();
        // Forced after start, so the first play tap opens the privacy page instead of a game.
        main._firstrun = true;
        tap(game._menubuttons[0]);
        idle(600);
        assertEquals(0, game._privacypanel.getLeft());
        assertFalse(game._isplaying);
        tap(game._privacypanel);
        idle(600);
        HashSet<String> mazes = new HashSet<>();
        // Each round plays one game, returns to the menu and taps the difficulty button, so six
        // rounds cover six difficulties.
        for (int d = 0; d < 6; d++) {
            tap(game._menubuttons[0]);
            assertTrue(shown(game._gamepanel) && game._isplaying);
            // For example, difficulty 2 gives 14 columns.
            assertEquals(10 + 2 * game._difficulty, game._mazecolumns);
            assertEquals(game._passagesize, game._playerimage.getLeft());
            // The cursor image sits one passage width into the last column, just as the player
            // sits in the first.
            assertEquals(game._cellwidth * (game._mazecolumns - 1) + game._passagesize, game._cursorimage.getLeft());
            mazes.add(Arrays.deepToString(game._mazecells));
            tap(menuIcon());
            assertTrue(shown(game._menupanel) && !game._isplaying);
            tap(game._menubuttons[1]);
        }
        assertEquals(6, mazes.size());
        // Two more games at the same difficulty must add a maze not seen before.
        for (int games = 0; games < 2; games++) {
            tap(game._menubuttons[0]);
            mazes.add(Arrays.deepToString(game._mazecells));
            tap(menuIcon());
        }
        assertTrue(mazes.size() > 6);
    }

    @Test
    public void swipeSlidesToTheNextWallOrJunctionAndWaitsForTheMoveToEnd() throws Exception {
        start();
        play();
        char[][] grid = game._mazegrid;
        // Grid indices are [x][y], with cells at odd indices. The slot right of the start cell
        // decides which direction is open.
        boolean right = grid[2][1] != 'w';
        idle(50);
        // A short stroke at right angles to the open direction.
        swipe(right ? 0 : 10, right ? 10 : 0);
        swipe(right ? 60 : 0, right ? 0 : 60);
        int x = game._playerx, y = game._playery;
        assertTrue(right ? x > 1 : y > 1);
        // A swipe while the move is still running must be ignored.
        swipe(right ? 0 : 60, right ? 60 : 0);
        assertEquals(x, game._playerx);
        assertEquals(y, game._playery);
        idle(600);
        assertEquals("", game._moveaxis);
        // Odd grid index x is cell (x - 1) / 2, so x = 5 lands at two cell widths plus the passage
        // size.
        assertEquals((x - 1) / 2 * game._cellwidth + game._passagesize, game._playerimage.getLeft());
        assertEquals((y - 1) / 2 * game._cellheight + game._passagesize, game._playerimage.getTop());
        boolean junction = right ? grid[x][y - 1] == ' ' || grid[x][y + 1] == ' ' : grid[x - 1][y] == ' ' || grid[x + 1][y] == ' ';
        assertTrue(junction || grid[right ? x + 1 : x][right ? y : y + 1] == 'w');
    }

    @Test
    public void passingUnderACrossingHighlightsIt() throws Exception {
        start();
        play();
        int cx = 0, cy = 0;
        // Up to 20 mazes are tried until one holds a crossing within the first 40 rows and
        // columns.
        for (int games = 0; games < 20 && cx == 0; games++) {
            for (int i = 1; i < 40 && cx == 0; i += 2) {
                for (int j = 1; j < 40; j += 2) {
                    if (game._mazegrid[i][j] == '|') {
                        cx = i;
                        cy = j;
                        break;
                    }
                }
            }
            if (cx == 0) game._startgame();
        }
        // Placed two cells left of the crossing, so that one right swipe passes under it.
        game._playerx = cx - 2;
        game._playery = cy;
        Bitmap top = (Bitmap) game._topcanvas.getBitmap().getObject();
        // A pixel inside the crossing's cell on its last row. For example, cy = 5 gives row 3 ×
        // cellwidth − 1.
        int px = (cx - 1) / 2 * game._cellwidth + game._passagesize + 1, py = (cy + 1) / 2 * game._cellwidth - 1;
        assertEquals(0, top.getPixel(px, py));
        idle(50);
        swipe(60, 0);
        assertTrue(game._playerx > cx);
        // The highlight colour the test expects after the pass.
        assertEquals(-270930, top.getPixel(px, py));
        // Only the band of the player's row is highlighted.
        int[] pixels = new int[top.getWidth() * top.getHeight()];
        top.getPixels(pixels, 0, top.getWidth(), 0, 0, top.getWidth(), top.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int row = i / top.getWidth();
            // For example, cy = 3 with 20-pixel cells keeps rows 24 to 45, and every pixel outside
            // them must stay 0.
            if (row < (cy - 0.5) / 2 * game._cellwidth - 1 || row > (cy + 1.5) / 2 * game._cellwidth) assertEquals(0, pixels[i]);
        }
    }

    @Test
    public void reachingTheGoalScoresStoresSubmitsAndATapStartsTheNextMaze() throws Exception {
        start();
        // The access code must exist before play so that the score can be sent.
        waitFor(() -> !game._accesscode.equals("0"));
        play();
        int sounds = soundsPlayed();
        reachGoal();
        assertEquals(8, game._score);
        assertEquals(8, stored("score"));
        assertTrue(shown(game._resultpanel) && visible(game._levelcompletedview));
        assertTrue(soundsPlayed() > sounds);
        // The server answers on another thread. A pendingscore of 0 shows that nothing is left to
        // send.
        waitFor(() -> Integer.valueOf(8).equals(server.scores.get(game._accesscode)) && game._pendingscore == 0);
        assertEquals(0, stored("submitscore"));
        assertEquals("8", game._labelsmain[0].getText());
        tap(game._levelcompletedview);
        // The ranking and beat labels are read only after the result is tapped away.
        assertEquals(String.valueOf(game._ranking), game._labelsmain[1].getText());
        assertEquals(game._beat, game._labelsmain[2].getText());
        assertTrue(game._isplaying);
        assertFalse(visible(game._resultpanel));
        assertEquals(1, game._playerx);
    }

    @Test
    public void ratingNoticeShowsOnceWhenTheScoreReaches200() throws Exception {
        start();
        play();
        // 196 plus the 8 points of one goal makes 204, past 200. The next goal, at 212, must not
        // show the notice again.
        game._score = 196;
        reachGoal();
        assertTrue(visible(game._reviewpanel));
        tap(game._reviewpanel);
        assertFalse(visible(game._reviewpanel));
        tap(game._levelcompletedview);
        reachGoal();
        assertFalse(visible(game._reviewpanel));
    }

    @Test
    public void timeChallengeFailsAfterColumnsSquaredHalfSeconds() throws Exception {
        start();
        play();
        int sounds = soundsPlayed();
        // The limit must fall between 97 and 98.5 seconds. For example, 14 columns squared,
        // counted in half seconds, is 98 s.
        idle(97_000);
        assertTrue(game._isplaying);
        idle(1_500);
        assertFalse(game._isplaying);
        assertTrue(visible(game._levelfailedview));
        assertEquals(sounds + 1, soundsPlayed());
        // The time-out also shows an interstitial.
        assertEquals(1, main._interstitialshown);
        tap(game._levelfailedview);
        assertTrue(game._isplaying);
    }

    @Test
    public void adsBlockedNoticeShowsOnTheTenthTimeOutOnlyWhileNoAdWasShown() throws Exception {
        start();
        play();
        // One below ten, so the forced time-out is the tenth. Moving the start time back 100 s
        // makes the next tick end the round.
        game._adsblockedcounter = 9;
        game._starttime -= 100_000;
        idle(20);
        assertTrue(visible(game._adsblockedpanel));
        tap(game._adsblockedpanel);
        assertFalse(visible(game._adsblockedpanel));
        // The first time-out showed an ad, so a second tenth time-out must not show the notice.
        assertEquals(1, main._interstitialshown);
        tap(game._levelfailedview);
        game._adsblockedcounter = 9;
        game._starttime -= 100_000;
        idle(20);
        assertFalse(visible(game._adsblockedpanel));
    }
}

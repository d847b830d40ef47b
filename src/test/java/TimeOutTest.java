/*
 * Checks that running out of time plays the lose music and not the win music. Left soft on the
 * lose page replays level 1 of the same medium game with four pandas, and right soft goes to the
 * main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class TimeOutTest extends GameHarness {

	@Test
	public void clockOutShowsTheLosePageWhereLeftSoftReplaysAndRightSoftGoesOn() {
		toMainMenu();
		GamePlay game = startGame(1);
		// The recorder is put in after the game starts, so only sounds played from this point on
		// are noted.
		List<String> music = recordMusic();
		runOutOfTime(game, 0);
		waitFor("the lose music", () -> music.contains("/gameover.mid"));
		assertFalse(music.contains("/gamewin.mid"));
		press(LEFT_SOFT);
		assertEquals(game.INGAME, game.bPage);
		assertTrue(game.Levelover);
		assertEquals(1, GamePlay.level);
		waitFor("play", () -> !game.Levelover && game.masterCounter > 0);
		assertEquals(GameCanvas.MEDIUM, GameCanvas.mode_Of_Playing);
		assertEquals(4, game.UserCatVect.size());

		runOutOfTime(game, 0);
		press(RIGHT_SOFT);
		assertEquals(GameCanvas.MAIN_MENU, GameCanvas.bPage);
	}
}

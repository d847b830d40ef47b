/*
 * Checks that 1000 points on level 4 win the game with the win music and not the lose music. Right
 * soft then moves the game's own page on to the high-score check.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class WinTest extends GameHarness {

	@Test
	public void thousandPointsOnLevelFourWinAndRightSoftGoesOnToTheHighScoreCheck() {
		toMainMenu();
		GamePlay game = startGame(0);
		List<String> music = recordMusic();
		// All changes go in as one event-thread task, so the game sees level 4, matched pandas and
		// 999 points together; one more point makes 1000.
		onEventThread(() -> {
			freeze(game);
			GamePlay.level = 4;
			setStates(game, UserCat.SEAT, UserCat.SEAT, UserCat.SEAT);
			game.score = 999;
		});
		waitFor("the win page", () -> game.bPage == game.GAMEWIN);
		assertTrue(GamePlay.GameWin);
		waitFor("the win music", () -> music.contains("/gamewin.mid"));
		assertFalse(music.contains("/gameover.mid"));
		paintOnce();
		press(RIGHT_SOFT);
		assertEquals(game.HISCORE, game.bPage);
		// Only the game's inner page changes, and the canvas stays on the game page.
		assertEquals(canvas.GAME, GameCanvas.bPage);
	}
}

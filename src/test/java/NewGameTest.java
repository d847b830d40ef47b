/*
 * Checks that right soft leaves the mode page. Each of the three modes then opens on the level
 * banner and starts play at level 1 with a score of 0. Mode index m gets 3 + m pandas and floors,
 * so hard has 5.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NewGameTest extends GameHarness {

	@Test
	public void eachModeStartsPlayWithItsPandasAfterTheLevelBanner() {
		toMainMenu();
		openMenuEntry(0);
		assertEquals(canvas.MODE_SELECTION, GameCanvas.bPage);
		press(RIGHT_SOFT);
		assertEquals(GameCanvas.MAIN_MENU, GameCanvas.bPage);

		int[] modes = {GameCanvas.EASY, GameCanvas.MEDIUM, GameCanvas.HARD};
		for (int mode = 0; mode < 3; mode++) {
			GamePlay game = chooseMode(mode);
			assertTrue("level banner first", game.Levelover);
			waitFor("play", () -> game.levelAnimComplete && !game.Levelover && game.masterCounter > 0);
			assertEquals(modes[mode], GameCanvas.mode_Of_Playing);
			assertEquals(3 + mode, game.UserCatVect.size());
			assertEquals(3 + mode, GamePlay.NO_OF_FLOOR);
			assertEquals(1, GamePlay.level);
			assertEquals(0, game.score);
			paintOnce();
			// Right soft opens the pause menu, whose third entry leaves to the main menu, ready
			// for the next mode.
			press(RIGHT_SOFT, DOWN, DOWN, FIRE);
			assertEquals(GameCanvas.MAIN_MENU, GameCanvas.bPage);
		}
	}
}

/*
 * Checks which ended games are offered a place in a full table. A declined offer leaves the table
 * as it was, and an accepted one stores the typed name at its rank.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SaveScoreTest extends GameHarness {

	@Test
	public void aScoreInTheTableIsOfferedAndSavedUnderTheTypedName() throws Exception {
		String[] table = {"ANN  ;0;500", "BOB  ;0;400", "CAT  ;0;300", "DAN  ;0;200", "EVE  ;0;100"};
		storeScores(table);
		toMainMenu();

		// 50 is below the lowest stored 100, so no offer is made and the main menu follows.
		endGameWith(50);
		assertEquals(GameCanvas.MAIN_MENU, GameCanvas.bPage);

		GamePlay game = endGameWith(250);
		assertEquals(game.HISCORE, game.bPage);
		paintOnce();
		// Down and then fire declines the offer.
		press(DOWN, FIRE);
		assertEquals(GameCanvas.MAIN_MENU, GameCanvas.bPage);
		assertArrayEquals(table, storedScores());

		endGameWith(250);
		press(FIRE);
		assertEquals(GameCanvas.HISCORE_ENTRY, GameCanvas.bPage);
		// Key 4's first letter is G, and left soft deletes it.
		press(KEY4);
		assertEquals("G", canvas.userId);
		press(LEFT_SOFT);
		assertEquals("", canvas.userId);
		press(KEY4);
		assertEquals("G", canvas.userId);
		// With G showing, another 4 turns it into H, and 3 tapped twice gives D and then E, so the
		// name is HE.
		press(KEY4, KEY3, KEY3);
		assertEquals("HE", canvas.userId);
		press(RIGHT_SOFT);
		assertEquals(canvas.HISCORES, GameCanvas.bPage);
		// 250 ranks between 300 and 200, so DAN moves to fifth and EVE falls off.
		String[] saved = {"ANN  ;0;500", "BOB  ;0;400", "CAT  ;0;300", "HE   ;0;250", "DAN  ;0;200"};
		assertArrayEquals(saved, storedScores());
		assertEquals("HE   ", canvas.sNames[3]);
	}

	/**
	 * Starts an easy game, ends it on the clock with the given score, then presses right soft to
	 * go on from the lose page.
	 */
	static GamePlay endGameWith(int score) {
		GamePlay game = startGame(0);
		runOutOfTime(game, score);
		press(RIGHT_SOFT);
		return game;
	}
}

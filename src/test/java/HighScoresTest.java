/*
 * Checks that the high-score page shows the table stored before the menu opened, split into names
 * and scores, and that left soft returns to the menu.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HighScoresTest extends GameHarness {

	@Test
	public void showsTheStoredTableThenLeftSoftReturns() throws Exception {
		// Rows are name;0;score, with each name padded to five characters.
		storeScores("ANN  ;0;90", "BOB  ;0;40", DEFAULT_ROW, DEFAULT_ROW, DEFAULT_ROW);
		toMainMenu();
		openMenuEntry(3);
		assertEquals(canvas.HISCORES, GameCanvas.bPage);
		assertArrayEquals(new String[] {"ANN  ", "BOB  ", "-----", "-----", "-----"}, canvas.sNames);
		assertArrayEquals(new String[] {"90", "40", "0", "0", "0"}, GameCanvas.sScores);
		// Painting once fails the test if drawing this page throws.
		paintOnce();
		press(LEFT_SOFT);
		assertEquals(GameCanvas.MAIN_MENU, GameCanvas.bPage);
	}
}

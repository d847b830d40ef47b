/*
 * Checks that right soft on the high-score page asks before resetting the table. The answer at
 * cursor 1 keeps the stored rows, while the answer at cursor 0 writes five default rows and
 * reloads them into the page.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResetScoresTest extends GameHarness {

	@Test
	public void rightSoftAsksAndYesRestoresTheDefaultRowsWhileNoKeepsThem() throws Exception {
		String[] table = {"ANN  ;0;90", "BOB  ;0;40", DEFAULT_ROW, DEFAULT_ROW, DEFAULT_ROW};
		storeScores(table);
		toMainMenu();
		openMenuEntry(3);
		press(RIGHT_SOFT);
		assertEquals(canvas.ASKRESET, GameCanvas.bPage);
		// The prompt opens with the cursor on 0, and 8 moves it to 1.
		assertEquals(0, canvas.bCursorPos);
		press(KEY8);
		assertEquals(1, canvas.bCursorPos);
		press(KEY5);
		assertEquals(canvas.HISCORES, GameCanvas.bPage);
		assertArrayEquals(table, storedScores());

		// Down and then up brings the cursor back to 0, so 5 now resets the table.
		press(RIGHT_SOFT, KEY8, KEY2);
		assertEquals(0, canvas.bCursorPos);
		press(KEY5);
		assertEquals(canvas.HISCORES, GameCanvas.bPage);
		String[] defaults = {DEFAULT_ROW, DEFAULT_ROW, DEFAULT_ROW, DEFAULT_ROW, DEFAULT_ROW};
		assertArrayEquals(defaults, storedScores());
		assertEquals("-----", canvas.sNames[0]);
		assertEquals("0", GameCanvas.sScores[0]);
	}
}

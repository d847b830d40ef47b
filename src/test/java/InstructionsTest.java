/*
 * Checks that the help pages step forward and back with keys 8 and 2, and that left soft returns
 * to the menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InstructionsTest extends GameHarness {

	@Test
	public void pagesForwardToTheLastAndBackThenLeftSoftReturns() {
		toMainMenu();
		openMenuEntry(2);
		assertEquals(canvas.HELP, GameCanvas.bPage);
		assertEquals(0, canvas.helpPage);
		// Four presses from page 0 end on page 3, so the last press shows paging stops at the
		// final page.
		press(KEY8, KEY8, KEY8, KEY8);
		assertEquals(3, canvas.helpPage);
		paintOnce();
		press(KEY2);
		assertEquals(2, canvas.helpPage);
		press(LEFT_SOFT);
		assertEquals(GameCanvas.MAIN_MENU, GameCanvas.bPage);
	}
}

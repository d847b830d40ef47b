/*
 * Checks that the main-menu cursor moves over entries 0 to 5 with the arrow keys or with keys 8
 * and 2, wrapping at both ends.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainMenuTest extends GameHarness {

	@Test
	public void cursorMovesOverTheSixEntriesAndWrapsAtBothEnds() {
		toMainMenu();
		assertEquals(0, canvas.bCursorPos);
		press(UP);
		assertEquals(5, canvas.bCursorPos);
		press(DOWN);
		assertEquals(0, canvas.bCursorPos);
		press(KEY8, KEY8, KEY8, KEY8, KEY8);
		assertEquals(5, canvas.bCursorPos);
		press(KEY8);
		assertEquals(0, canvas.bCursorPos);
		press(KEY2);
		assertEquals(5, canvas.bCursorPos);
	}
}

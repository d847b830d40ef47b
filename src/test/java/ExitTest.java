/*
 * Checks that main-menu entry 5 opens the exit prompt, where right soft returns to the menu and
 * left soft ends the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends GameHarness {

	@Test
	public void rightSoftReturnsToTheMenuAndLeftSoftEndsTheMidlet() {
		toMainMenu();
		openMenuEntry(5);
		assertEquals(canvas.EXIT_P, GameCanvas.bPage);
		press(RIGHT_SOFT);
		assertEquals(GameCanvas.MAIN_MENU, GameCanvas.bPage);
		openMenuEntry(5);
		assertSame(midlet, MIDletBridge.getCurrentMIDlet());
		// Uses send, not press, because press waits for frames and an ended MIDlet draws none.
		send(LEFT_SOFT);
		waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}

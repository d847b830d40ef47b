/*
 * Checks that main-menu entry 1 turns sound on and stores it, that the stored value is read back,
 * and that pressing fire turns it off and returns to the menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SoundTest extends GameHarness {

	@Test
	public void soundEntryTogglesAndStoresTheSetting() throws Exception {
		toMainMenu();
		openMenuEntry(1);
		assertEquals(1, GameCanvas.SOUND);
		assertEquals("1:0:2", storedSettings());
		// SOUND is cleared before reloading so the 1 can only come from the stored record.
		GameCanvas.SOUND = 0;
		canvas.getSettings();
		assertEquals(1, GameCanvas.SOUND);
		press(FIRE);
		assertEquals(0, GameCanvas.SOUND);
		assertEquals("0:0:2", storedSettings());
		assertEquals(GameCanvas.MAIN_MENU, GameCanvas.bPage);
	}
}

/*
 * Checks that on a first start the synopsis shows after the title, and that leaving it lowers the
 * stored synopsis count from 3 to 2 before the main menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TitleTest extends GameHarness {

	@Test
	public void firstStartShowsTheSynopsisOnceThenTheMainMenu() throws Exception {
		press(FIRE);
		waitFor("the synopsis", () -> GameCanvas.bPage == canvas.SYNOPSIS);
		assertEquals("0:0:3", storedSettings());
		paintOnce();
		press(FIRE);
		waitFor("the main menu", () -> GameCanvas.bPage == GameCanvas.MAIN_MENU);
		assertEquals("0:0:2", storedSettings());
		assertEquals(2, GameCanvas.SYNOPCNT);
	}
}

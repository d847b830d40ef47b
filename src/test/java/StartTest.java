/*
 * Checks that loading finishes every resource and that a first run creates the settings record
 * 0:0:3 and five default score rows. It also checks that the title page paints.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends GameHarness {

	@Test
	public void loaderReachesTitleAndCreatesTheFirstRunStores() throws Exception {
		assertEquals(canvas.TOTALRES, canvas.bResourceLoaded);
		assertEquals("0:0:3", storedSettings());
		assertEquals(3, GameCanvas.SYNOPCNT);
		String[] defaults = {DEFAULT_ROW, DEFAULT_ROW, DEFAULT_ROW, DEFAULT_ROW, DEFAULT_ROW};
		assertArrayEquals(defaults, storedScores());
		paintOnce();
	}
}

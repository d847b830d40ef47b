/*
 * Checks that main-menu entry 4 opens the About page, whose first credits line is the suite name
 * and version from the JAD, and that left soft returns to the main menu.
 */
import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;

public class AboutTest extends GameHarness {

	@Test
	public void firstCreditsLineIsTheSuiteNameAndVersion() throws Exception {
		// The JAD is read as a properties file, the same descriptor the emulator was started with.
		Properties jad = new Properties();
		try (FileInputStream in = new FileInputStream(JAD)) {
			jad.load(in);
		}
		toMainMenu();
		openMenuEntry(4);
		assertEquals(canvas.ABOUT, GameCanvas.bPage);
		assertEquals(jad.getProperty("MIDlet-Name") + " v" + jad.getProperty("MIDlet-Version"), canvas.sCredits[0]);
		press(LEFT_SOFT);
		assertEquals(GameCanvas.MAIN_MENU, GameCanvas.bPage);
	}
}

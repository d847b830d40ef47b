/*
 * Checks that the pause menu stops the game clock and resumes it, turns the sound on and stores
 * that, and leaves to the main menu. Also checks that the host hiding the canvas pauses play but
 * leaves the lose page alone.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PauseTest extends GameHarness {

	@Test
	public void continueMenuPausesResumesTogglesSoundAndLeaves() throws Exception {
		toMainMenu();
		GamePlay game = startGame(0);
		press(RIGHT_SOFT);
		assertEquals(canvas.CONT_MENU, GameCanvas.bPage);
		int ticks = game.timerCounter1;
		// Three frames with no tick show the clock is halted while paused.
		frames(3);
		assertEquals(ticks, game.timerCounter1);
		press(FIRE);
		assertEquals(canvas.GAME, GameCanvas.bPage);
		waitFor("play to go on", () -> game.timerCounter1 > ticks);

		press(RIGHT_SOFT, DOWN, FIRE);
		assertEquals(1, GameCanvas.SOUND);
		assertEquals(canvas.CONT_MENU, GameCanvas.bPage);
		press(DOWN, FIRE);
		assertEquals(GameCanvas.MAIN_MENU, GameCanvas.bPage);
		// The settings record reads sound:vibration:synopsis count, so sound is now on.
		assertEquals("1:0:2", storedSettings());

		// the host hiding the canvas pauses play, but not an end page
		startGame(0);
		onEventThread(canvas::hideNotify);
		assertEquals(canvas.CONT_MENU, GameCanvas.bPage);
		press(FIRE);
		// Running out of time reaches the lose page, where hiding must not switch to the pause
		// menu.
		runOutOfTime(game, 0);
		onEventThread(canvas::hideNotify);
		assertEquals(canvas.GAME, GameCanvas.bPage);
	}
}

/*
 * Checks game rules without going through the menus: leader choice per mode, parsing of the
 * settings record, ranking of a new score, hit-box overlap and multi-tap name entry. The first
 * three call game and canvas methods directly on the test thread.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class RulesTest extends GameHarness {

	@Test
	public void newLeaderNeverStartsSelectedAndExactlyOnePandaIs() {
		int[] modes = {GameCanvas.EASY, GameCanvas.MEDIUM, GameCanvas.HARD};
		for (int mode : modes) {
			GameCanvas.mode_Of_Playing = mode;
			// A fresh GamePlay is built for each mode so that setNewGame lays out that mode's
			// pandas.
			GamePlay game = new GamePlay();
			game.setNewGame();
			for (int round = 0; round < 100; round++) {
				// The leader pick is repeated 100 times per mode, each time with flag_select
				// cleared first. Every round must leave one leader and one selected panda, and
				// they must differ.
				game.flag_select = false;
				game.setMasterCat();
				int leaders = 0, selected = 0;
				for (int i = 0; i < game.UserCatVect.size(); i++) {
					leaders += cat(game, i).type == UserCat.MASTER ? 1 : 0;
					selected += cat(game, i).SELECTED ? 1 : 0;
				}
				assertEquals(1, leaders);
				assertEquals(1, selected);
				assertTrue(cat(game, game.currentSelectedCat).SELECTED);
				assertNotEquals(game.masterCat, game.currentSelectedCat);
			}
		}
	}

	@Test
	public void settingsRecordIsParsedIntoSoundVibrationAndSynopsisCount() throws Exception {
		RecordStore rs = RecordStore.openRecordStore(canvas.sSettingstorename, false);
		// The record 1:1:12 turns sound and vibration on and sets the synopsis count to 12; the 6
		// is the string's byte count.
		rs.setRecord(1, "1:1:12".getBytes(), 0, 6);
		rs.closeRecordStore();
		canvas.getSettings();
		assertEquals(1, GameCanvas.SOUND);
		assertEquals(1, GameCanvas.VIBRA);
		assertEquals(12, GameCanvas.SYNOPCNT);
	}

	@Test
	public void newScoreRanksAboveAnEqualOne() throws Exception {
		storeScores("ANN  ;0;500", "BOB  ;0;300", "CAT  ;0;200", DEFAULT_ROW, DEFAULT_ROW);
		// The gameplay's score is set to match the score passed to saveRecords.
		canvas.gameplay = new GamePlay();
		canvas.gameplay.score = 300;
		canvas.saveRecords("NEW", 0, 300);
		// NEW, equal to BOB's 300, goes in ahead of it and is padded to five characters, and the
		// last default row drops out.
		String[] saved = {"ANN  ;0;500", "NEW  ;0;300", "BOB  ;0;300", "CAT  ;0;200", DEFAULT_ROW};
		assertArrayEquals(saved, storedScores());
	}

	@Test
	public void rectsCollideOnlyWhenTheyOverlap() {
		// The box spans 10 to 20 on each axis; a box starting at 20 or ending at 10 only touches
		// an edge, which does not count as a hit.
		Rect box = new Rect(10, 10, 10, 10);
		assertTrue(box.checkCollide(new Rect(15, 15, 10, 10)));
		assertTrue(box.checkCollide(new Rect(12, 12, 2, 2)));
		assertFalse(box.checkCollide(new Rect(20, 10, 10, 10)));
		assertFalse(box.checkCollide(new Rect(0, 10, 10, 10)));
		assertFalse(box.checkCollide(new Rect(10, 20, 10, 10)));
		assertFalse(box.checkCollide(new Rect(10, 0, 10, 10)));
		assertFalse(box.checkCollide(new Rect(40, 40, 5, 5)));
	}

	@Test
	public void multiTapCyclesThroughAllOfTheKeysLetters() {
		// Setting the page on the event thread sends the next keys to name entry without playing a
		// game.
		onEventThread(() -> GameCanvas.bPage = GameCanvas.HISCORE_ENTRY);
		// Three taps of 2 give C and a fourth wraps back to A. Four taps of 7 then reach S, which
		// is added after the A.
		press(KEY2, KEY2, KEY2);
		assertEquals("C", canvas.userId);
		press(KEY2);
		assertEquals("A", canvas.userId);
		press(KEY7, KEY7, KEY7, KEY7);
		assertEquals("AS", canvas.userId);
	}
}

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game once per test class (each class runs in its own JVM) in MicroEmulator, headless
 * and with in-memory record stores, and drives it with device key codes as a player would.
 */
public abstract class GameHarness {

	static final String JAD = "target/panda-row.jad";
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, FIRE = -5, UP = -1, DOWN = -2;
	static final int KEY2 = '2', KEY3 = '3', KEY4 = '4', KEY5 = '5', KEY6 = '6', KEY7 = '7', KEY8 = '8';
	static final String DEFAULT_ROW = "-----;0;0";

	static GameMidlet midlet;
	static GameCanvas canvas;
	static Thread eventThread;

	@BeforeClass
	public static void startMidlet() {
		Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", JAD, "GameMidlet"});
		midlet = (GameMidlet) MIDletBridge.getCurrentMIDlet();
		canvas = midlet.canvas;
		waitFor("the title page", () -> GameCanvas.bPage == canvas.TITLE);
	}

	/** Sends one key the way the emulator does, without waiting for the game to take it. */
	static void send(int key) {
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		display.keyPressed(key);
		display.keyReleased(key);
	}

	/** Presses keys at a player's pace: each is handled and a frame is drawn before the next. */
	static void press(int... keys) {
		for (int key : keys) {
			send(key);
			onEventThread(() -> { });
			frames(1);
		}
	}

	/** Runs the task on the host's event thread, after the keys and paints queued before it. */
	static void onEventThread(Runnable task) {
		if (Thread.currentThread() == eventThread) {
			task.run();
			return;
		}
		CountDownLatch done = new CountDownLatch(1);
		Throwable[] thrown = new Throwable[1];
		Display.getDisplay(midlet).callSerially(() -> {
			eventThread = Thread.currentThread();
			try {
				task.run();
			} catch (Throwable t) {
				thrown[0] = t;
			} finally {
				done.countDown();
			}
		});
		try {
			assertTrue("event thread stalled", done.await(60, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		if (thrown[0] instanceof Error) {
			throw (Error) thrown[0];
		}
		if (thrown[0] != null) {
			throw (RuntimeException) thrown[0];
		}
	}

	/** Waits until the canvas thread has drawn n more frames. */
	static void frames(int n) {
		for (int i = 0; i <= n; i++) {
			long last = canvas.lastCycleTime;
			waitFor("a frame", () -> canvas.lastCycleTime != last);
		}
	}

	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			sleep(20);
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Paints the current page once into an offscreen image; throws where the page would. */
	static void paintOnce() {
		onEventThread(() -> canvas.paint(Image.createImage(GameCanvas.iWidth, GameCanvas.iHeight).getGraphics()));
	}

	/** From the title page, through the synopsis of a first start, to the main menu. */
	static void toMainMenu() {
		press(FIRE);
		waitFor("the synopsis", () -> GameCanvas.bPage == canvas.SYNOPSIS);
		press(FIRE);
		waitFor("the main menu", () -> GameCanvas.bPage == GameCanvas.MAIN_MENU);
	}

	/** Moves the main menu's cursor down from the top to entry and fires it. */
	static void openMenuEntry(int entry) {
		waitFor("the main menu", () -> GameCanvas.bPage == GameCanvas.MAIN_MENU);
		for (int i = 0; i < entry; i++) {
			press(DOWN);
		}
		press(FIRE);
	}

	/** New Game, then mode 0 (easy), 1 (medium) or 2 (hard); returns on the game's first page. */
	static GamePlay chooseMode(int mode) {
		openMenuEntry(0);
		waitFor("the mode page", () -> GameCanvas.bPage == canvas.MODE_SELECTION);
		for (int i = 0; i < mode; i++) {
			press(DOWN);
		}
		press(FIRE);
		waitFor("the game", () -> GameCanvas.bPage == canvas.GAME);
		return canvas.gameplay;
	}

	/** As chooseMode, but returns once play has begun after the level banner. */
	static GamePlay startGame(int mode) {
		GamePlay game = chooseMode(mode);
		waitFor("play after the level banner", () -> !game.Levelover && game.masterCounter > 0);
		return game;
	}

	/** Stops the pandas' own sit and stand timers and the change of leader. */
	static void freeze(GamePlay game) {
		game.masterCounter = 1000000;
		for (int i = 0; i < game.UserCatVect.size(); i++) {
			cat(game, i).stateCounter = 1000000;
		}
	}

	static void setStates(GamePlay game, int... states) {
		onEventThread(() -> {
			for (int i = 0; i < states.length; i++) {
				cat(game, i).state = states[i];
			}
		});
	}

	/** Leaves the pandas out of step with each other, so the score stays, and empties the clock. */
	static void runOutOfTime(GamePlay game, int score) {
		onEventThread(() -> {
			freeze(game);
			cat(game, 0).state = UserCat.SEAT;
			cat(game, 1).state = UserCat.WALK;
			game.score = score;
			game.timerCounter2 = 0;
		});
		waitFor("the lose page", () -> game.bPage == game.GAMELOSE);
		assertEquals(score, game.score);
	}

	/** Puts in a GameEffects that notes which sound each call of the game would play. */
	static List<String> recordMusic() {
		List<String> played = new Vector<String>();
		GameCanvas.gameEfx = new GameEffects() {
			void play_music(int index) {
				played.add(sounds[index]);
			}
		};
		return played;
	}

	static UserCat cat(GamePlay game, int i) {
		return (UserCat) game.UserCatVect.elementAt(i);
	}

	static int leader(GamePlay game) {
		for (int i = 0; i < game.UserCatVect.size(); i++) {
			if (cat(game, i).type == UserCat.MASTER) {
				return i;
			}
		}
		throw new AssertionError("no leader");
	}

	static void select(GamePlay game, int i) {
		while (game.currentSelectedCat > i) {
			press(KEY2);
		}
		while (game.currentSelectedCat < i) {
			press(KEY8);
		}
	}

	static String storedSettings() throws Exception {
		return rows(canvas.sSettingstorename)[0];
	}

	static String[] storedScores() throws Exception {
		return rows(canvas.sRecordstorename);
	}

	static String[] rows(String store) throws Exception {
		RecordStore rs = RecordStore.openRecordStore(store, false);
		String[] rows = new String[rs.getNumRecords()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new String(rs.getRecord(i + 1));
		}
		rs.closeRecordStore();
		return rows;
	}

	/** Writes the high-score table and has the game read it in, as its loader does. */
	static void storeScores(String... rows) throws Exception {
		RecordStore rs = RecordStore.openRecordStore(canvas.sRecordstorename, false);
		for (int i = 0; i < rows.length; i++) {
			rs.setRecord(i + 1, rows[i].getBytes(), 0, rows[i].length());
		}
		rs.closeRecordStore();
		canvas.getRecords();
	}
}

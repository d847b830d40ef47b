import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest extends GameHarness {

	@Test
	public void keysSteerThePandasAndMatchingMovesScoreUpToLevelTwo() {
		toMainMenu();
		GamePlay game = startGame(0);
		freeze(game);
		int leader = leader(game);
		int follower = (leader + 1) % 3;

		// 2 and 8 move the selection and stop at the first and last floor
		select(game, 0);
		press(KEY2);
		assertEquals(0, game.currentSelectedCat);
		press(KEY8, KEY8, KEY8);
		assertEquals(2, game.currentSelectedCat);
		for (int i = 0; i < 3; i++) {
			assertEquals(i == 2, cat(game, i).SELECTED);
		}

		// 5 makes a follower sit, get up and walk; the leader ignores it
		select(game, follower);
		UserCat panda = cat(game, follower);
		panda.state = UserCat.WALK;
		press(KEY5);
		assertEquals(UserCat.SEAT, panda.state);
		send(KEY5);
		onEventThread(() -> assertEquals(UserCat.SEAT2WALK, panda.state));
		waitFor("the panda to walk", () -> panda.state == UserCat.WALK);
		select(game, leader);
		cat(game, leader).state = UserCat.SEAT;
		press(KEY5);
		assertEquals(UserCat.SEAT, cat(game, leader).state);

		// the score rises only while all sit or all walk
		setStates(game, UserCat.SEAT, UserCat.SEAT, UserCat.WALK);
		int score = game.score;
		frames(5);
		assertEquals(score, game.score);
		setStates(game, UserCat.SEAT, UserCat.SEAT, UserCat.SEAT);
		waitFor("the score to rise", () -> game.score > score + 3);

		// 4 and 6 turn a walking panda on levels 2 and 4 only
		select(game, follower);
		setStates(game, UserCat.SEAT, UserCat.SEAT, UserCat.SEAT);
		panda.state = UserCat.WALK;
		panda.X = GameCanvas.iWidth / 2;
		panda.dir = UserCat.RIGHT;
		int[] levels = {1, 2, 3, 4};
		for (int level : levels) {
			GamePlay.level = level;
			boolean turns = level == 2 || level == 4;
			press(KEY4);
			assertEquals(turns ? UserCat.LEFT : UserCat.RIGHT, panda.dir);
			press(KEY6);
			assertEquals(UserCat.RIGHT, panda.dir);
		}

		// 300 points go on to level 2 with a fresh clock
		GamePlay.level = 1;
		game.timerCounter2 = 40;
		setStates(game, UserCat.SEAT, UserCat.SEAT, UserCat.SEAT);
		game.score = 299;
		waitFor("level 2", () -> GamePlay.level == 2);
		assertTrue(game.Levelover);
		waitFor("play on level 2", () -> !game.Levelover && game.masterCounter > 0);
		assertTrue(game.timerCounter2 >= 86);
		assertEquals(3, game.UserCatVect.size());
	}
}

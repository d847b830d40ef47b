/*
 * Checks that the falling obstacle passes a follower on level 3 when every panda sits, but is
 * removed when the leader walks. In that case the clock loses as much as the score. Freezing the
 * timers stops the game from changing the states the test sets.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppleTest extends GameHarness {

	@Test
	public void appleHittingAPandaOutOfStepWithTheLeaderCostsScoreAndClock() {
		toMainMenu();
		GamePlay game = startGame(0);
		freeze(game);
		int leader = leader(game);
		int follower = (leader + 1) % 3;
		GamePlay.level = 3;

		// in step with the leader the apple falls through
		setStates(game, UserCat.SEAT, UserCat.SEAT, UserCat.SEAT);
		int applesX = dropAppleOn(game, follower);
		waitFor("the apple to pass", () -> game.obstacle.Y > cat(game, follower).Y);
		assertEquals(applesX, game.obstacle.X);

		// out of step it costs 2 points and 2 of the clock for each frame it touches
		setStates(game, UserCat.SEAT, UserCat.SEAT, UserCat.SEAT);
		cat(game, leader).state = UserCat.WALK;
		int[] before = new int[2];
		onEventThread(() -> {
			game.timerCounter1 = 1;
			before[0] = game.score;
			before[1] = game.timerCounter2;
		});
		dropAppleOn(game, follower);
		// The game moves the obstacle to X of -100 when it removes it, so the test waits for that
		// instead of counting frames.
		waitFor("the apple to vanish", () -> game.obstacle.X == -100);
		int lost = before[0] - game.score;
		assertTrue(lost > 0);
		// Each touching frame takes the same amount from score and clock, so the two drops must
		// match: for example, 3 frames cost 6 points and 6 of the clock.
		assertEquals(before[1] - lost, game.timerCounter2);
	}

	/**
	 * The obstacle is moved on the event thread so the game never reads a half-set position; the X
	 * returned is the panda's hit-box X.
	 */
	static int dropAppleOn(GamePlay game, int i) {
		onEventThread(() -> {
			game.obstacle.X = cat(game, i).rect.x;
			game.obstacle.Y = cat(game, i).rect.y;
		});
		return game.obstacle.X;
	}
}

/*
 * Models a falling apple obstacle. The APPLE constructor places it at a random point just above
 * the screen. Each draw on levels 3 and 4 paints its sprite frame, then moves it down and updates
 * its collision rect.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

class Obstacle {

	Rect rect;
	Random random;
	int X, Y, x1, y1, w, h, dir, TYPE;
	static byte LEFT = 0, RIGHT = 1, APPLE = 2;
	boolean vanishApple;

	public Obstacle(int type) {
		TYPE = type;
		rect = new Rect();
		random = new Random();
		vanishApple = false;

		// Only the APPLE type gets a position; other types keep the Rect from the no-argument
		// constructor.
		if (TYPE == APPLE) {
			Y = -(getInt(0, 10));
			X = getInt(22, (GameCanvas.iWidth - 20));
			rect = new Rect(X, Y, 14, 18);
		}
	}

	void draw(Graphics g) {
		if (GamePlay.level == 3 || GamePlay.level == 4) {
			g.setClip(X, Y, 13, 18);
			// The clip shows one 13x18 frame of the apple_arrows image.
			g.drawImage(GameCanvas.apple_arrows, X - x1, Y - 1, Graphics.TOP|Graphics.LEFT);
			g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
			if (GamePlay.collideApple) {
				if (!vanishApple) {
					g.setClip(X, Y, 18, 20);
					g.drawImage(GameCanvas.apple_arrows, X - 14, Y - y1, Graphics.TOP|Graphics.LEFT);
					g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight
							+ 32);
					// After a collision the second frame is drawn once, and the next draw moves
					// the apple off screen.
					vanishApple = true;
				} else if (vanishApple) {
					Y = -100;
					X = -100;
					vanishApple = false;
				}
			}
			moveApple();
			rect.draw(g);
		}
	}

	void moveApple() {
		if (X < (GameCanvas.iWidth / 2))
			dir = LEFT;
		else
			dir = RIGHT;

		if (dir == LEFT) {
			// An apple past the bottom edge respawns 0 to 10 pixels above the top, at an X from 22
			// to iWidth-25.
			if (Y > GameCanvas.iHeight) {
				Y = -(getInt(0, 10));
				X = getInt(22, (GameCanvas.iWidth - 25));
			}
		} else if (dir == RIGHT) {
			if (Y > GameCanvas.iHeight) {
				Y = -(getInt(0, 10));
				X = getInt(22, (GameCanvas.iWidth - 25));
			}

		}
		// At 2 pixels per call, an apple crosses a 160-pixel-high screen in 80 draws.
		if (GamePlay.level < 5)
			Y += 2;

		rect.x = X;
		rect.y = Y;
	}

	/**
	 * Shifting right by one clears the sign bit, so the result runs from startint to maxint
	 * inclusive; getInt(0, 10) gives 0 to 10.
	 */
	int getInt(int startint, int maxint) {
		return startint + (random.nextInt() >>> 1) % (maxint - startint + 1);
	}
}

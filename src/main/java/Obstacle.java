import java.util.Random;

import javax.microedition.lcdui.Graphics;

class Obstacle {

	Rect rect;
	Random random;
	int X, Y, x1, y1, w, h, dir, TYPE;
	static byte LEFT = 0, RIGHT = 1, ROSE = 2;
	boolean vanishRose;

	public Obstacle(int type) {
		TYPE = type;
		rect = new Rect();
		random = new Random();
		vanishRose = false;

		if (TYPE == ROSE) {
			Y = -(getInt(0, 10));
			X = getInt(22, (GameCanvas.iWidth - 20));
			rect = new Rect(X, Y, 14, 18);
		}
	}

	void draw(Graphics g) {
		if (GamePlay.level == 3 || GamePlay.level == 4) {
			g.setClip(X, Y, 13, 18);
			// The clip shows one 13x18 frame of the rose image.
			g.drawImage(GameCanvas.rose, X - x1, Y - 1, Graphics.TOP|Graphics.LEFT);
			g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
			if (GamePlay.collideRose) {
				if (!vanishRose) {
					g.setClip(X, Y, 18, 20);
					g.drawImage(GameCanvas.rose, X - 14, Y - y1, Graphics.TOP|Graphics.LEFT);
					g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight
							+ 32);
					// After a collision the second frame is drawn once, and the next draw moves
					// the rose off screen.
					vanishRose = true;
				} else if (vanishRose) {
					Y = -100;
					X = -100;
					vanishRose = false;
				}
			}
			moveRose();
			rect.draw(g);
		}
	}

	void moveRose() {
		if (X < (GameCanvas.iWidth / 2))
			dir = LEFT;
		else
			dir = RIGHT;

		if (dir == LEFT) {
			// Once below the bottom edge it respawns above the top.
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
		if (GamePlay.level < 5)
			Y += 2;

		rect.x = X;
		rect.y = Y;
	}

	int getInt(int startint, int maxint) {
		// Inclusive range; >>> 1 clears the sign bit, so getInt(0, 10) gives 0 to 10.
		return startint + (random.nextInt() >>> 1) % (maxint - startint + 1);
	}
}

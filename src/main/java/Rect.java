import javax.microedition.lcdui.Graphics;

/**
 * Hit box at x, y with width w and height h. The owner moves it to match what it last drew.
 */
class Rect {

	int x, y, w, h;

	public Rect() {
	}

	public Rect(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	// Outlines the box in the current colour.
	void draw(Graphics g) {
		g.drawRect(x, y, w, h);
	}

	// True when the two boxes overlap; boxes that only touch at an edge do not.
	boolean checkCollide(Rect r) {
		return x < r.x + r.w && r.x < x + w && y < r.y + r.h && r.y < y + h;
	}
}

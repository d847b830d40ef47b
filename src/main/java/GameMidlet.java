/*
 * Creates one GameCanvas and shows it when the application starts; exitMIDlet clears the display
 * and then tells the platform the MIDlet has finished.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {
	public Display display;
	public GameCanvas canvas;
	public static  String phoneType;
	
	public GameMidlet() {
		display = Display.getDisplay(this);
		canvas = new GameCanvas(this);
	}

	protected void startApp() {
		display.setCurrent(canvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		display.setCurrent(null);
	}

	public void exitMIDlet() {
		destroyApp(true);
		notifyDestroyed();
	}
}

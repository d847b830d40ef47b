/*
 * Loads and plays the game's MIDI music through the Mobile Media API, and supplies random-number
 * and image-loading helpers. The constructor prefetches the title player once, while each event
 * tune gets a new player built from the sounds table by index. All playback is gated on
 * GameCanvas.SOUND being 0. Sounds and sndType are parallel arrays, so one index picks both a
 * resource path and its content type.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

class GameEffects {

	/* Gameeffects variable values */

	String sounds[] = {"/bg.mid", "/levelover.mid", "/gameover.mid", "/hiscore.mid", "/gamewin.mid"};
	String sndType[] = {"audio/midi", "audio/midi", "audio/midi", "audio/midi", "audio/midi"};

	public InputStream inputstream;

	private Player title_plyr;
	private Player media_Plyr;

	VolumeControl vc;

	private static Random rnd = new Random();

	/**
	 * Realizing and prefetching here lets playTitle start without a load delay; any failure is
	 * only printed.
	 */
	public void InitialiseSounds() {
		try {

			InputStream is = getClass().getResourceAsStream("/sounds" + sounds[0]);
			title_plyr = Manager.createPlayer(is, sndType[0]);
			title_plyr.realize();
			title_plyr.prefetch();
		} catch (Exception exception) {
			System.out.println("error is here");
			exception.printStackTrace();
		}
	}

	public GameEffects() {
		InitialiseSounds();
	} /* GAMEEFFECTS CONSTRUCTOR */

	/* Gameeffects methods */

	void playTitle() {
		try {
			if (GameCanvas.SOUND == 0) {
				// A loop count of -1 repeats the title tune until stopSounds stops it.
				title_plyr.setLoopCount(-1);
				title_plyr.start();
			}
		} catch (Exception e) {
		}
	}

	void playGameLose() {
		try {
			play_music(2);
		} catch (Exception e) {
		}
	}

	void playGameWin() {
		try {
			play_music(4);
		} catch (Exception e) {
		}
	}

	void playLevelOver() {
		try {
			play_music(1);
		} catch (Exception e) {
		}
	}

	void playHighScore() {
		play_music(3);
	}

	void play_music(int index) {
		try {
			if (GameCanvas.SOUND == 0) {
				InputStream is = getClass().getResourceAsStream("/sounds" + sounds[index]);
				media_Plyr = Manager.createPlayer(is, sndType[index]);
				media_Plyr.realize();
				media_Plyr.prefetch();
				media_Plyr.start();
			}
		} catch (Exception e) {
		}
	}

	void playSound(int index) {
		try {
			if (GameCanvas.SOUND == 0) {
			}
		} catch (Exception e) {
		}
	}

	void playSound(int index, int loop) {
		try {
			if (GameCanvas.SOUND == 0) {
			}
		} catch (Exception e) {
		}
	}

	void stopSounds() {
		try {
			for (int l = 0; l < sounds.length; l++) {
				if (media_Plyr != null) {
					media_Plyr.stop();
					media_Plyr.deallocate();
					media_Plyr = null;
				}
				// The title player is only stopped, not deallocated, so playTitle can start it
				// again.
				if (title_plyr != null) {
					title_plyr.stop();
				}
			}
		} catch (Exception e) {
		}
	}

	void exit() {
		try {
			for (int l = 0; l < sounds.length; l++) {
			}
		} catch (Exception e) {
		}
	}

	/**
	 * A max at or below 0 gives 0; otherwise the two-argument form raises the lower bound to 1.
	 */
	public static int getRandomInt(int max) {
		if (max > 0) {
			return getRandomInt(0, max);
		}
		return 0;
	}

	public static int getRandomInt(int min, int max) {

		if (min < 1) {
			min = 1;
		}

		try {
			if (min == max) {
				return min;
			}

			// With min 1 and max 5 the result is 1 plus a value from 0 to 3, so max itself is
			// never returned.
			return min + Math.abs(rnd.nextInt()) % (max - min);

		} catch (Exception e) {
			return min + Math.abs(max - min) / 2;
		}
	}

	Image getImage(String name) {
		Image image;
		try {
			image = Image.createImage("/" + name);
		} catch (IOException ioe) {
			System.out.println("error loading Image " + name);
			System.out.println(ioe);
			image = null;
		}
		return image;
	}

	/**
	 * The resource holds image data without its first 16 bytes; the method counts the stream
	 * length, then reads the stream again into a buffer placed after the header.
	 */
	Image getImagefromDat(String name) {
		// PNG signature and start of the IHDR chunk, prepended to the stored data
		byte[] header = { (byte) 0x89, (byte) 0x50, (byte) 0x4E, (byte) 0x47,
				(byte) 0x0D, (byte) 0x0A, (byte) 0x1A, (byte) 0x0A, (byte) 0,
				(byte) 0, (byte) 0, (byte) 0x0D, (byte) 'I', (byte) 'H',
				(byte) 'D', (byte) 'R' };
		int i, size;
		int count;
		byte[] data;
		byte[] imageData;
		InputStream inputstream;

		Image image = null;
		i = 0;
		size = 0;
		inputstream = this.getClass().getResourceAsStream("/" + name);
		while (i != -1) {
			try {
				i = inputstream.read();
				// The final -1 read is counted too, so size ends one above the byte count.
				size++;
			} catch (Exception exce) {
				System.out.println("exce1 " + exce);
			}
		}
		try {
			inputstream.close();
		} catch (Exception exce) {
			System.out.println("exce2 " + exce);
		}
		data = new byte[size];
		imageData = new byte[size + 16];
		for (i = 0; i < 16; i++) {
			imageData[i] = header[i];
		}
		try {
			inputstream = this.getClass().getResourceAsStream("/" + name);
			count = inputstream.read(data);
			inputstream.close();
			for (i = 16; i < imageData.length; i++) {
				imageData[i] = data[i - 16];
			}
			// Only the bytes actually read plus the 16-byte header are decoded.
			image = Image.createImage(imageData, 0, count + 16);
		} catch (Exception exce) {
			System.out.println("exce3 " + exce);
		}
		data = null;
		System.gc();
		return image;
	}

} /* GAMEEFFECTS CLASS */

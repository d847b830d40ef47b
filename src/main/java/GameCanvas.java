/*
 * Runs the whole application on one Canvas as a page state machine keyed by the static bPage. A
 * thread started in the constructor loops: while the loader page is shown it advances
 * loadResources one step per cycle, then it repaints and waits so a frame comes about every 75 ms.
 * paint dispatches on bPage to a draw method, and keyPressed dispatches on bPage to move the menu
 * cursor, toggle sound, switch pages or hand keys to GamePlay during play. Images live in static
 * fields that are loaded lazily or by loader steps and set to null around page changes, with
 * garbage collection requested to free memory. High scores and settings persist in two record
 * stores as ';'- and ':'-separated text records, opened by the first loader step through
 * setDatabase, and each write is followed by a re-read into the arrays and statics the screens
 * draw from.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

/**
 * Extends Canvas for painting and key events, and implements Runnable so run() serves as the frame
 * loop on the thread the constructor starts; the static page, position and image fields are shared
 * with the static drawing helpers.
 */
public class GameCanvas extends Canvas implements Runnable 
{            
    // Key codes
    int NUM_KEY0 = '0';
    int NUM_KEY1 = '1';
    int NUM_KEY2 = '2';
    int NUM_KEY3 = '3';
    int NUM_KEY4 = '4';
    int NUM_KEY5 = '5';
    int NUM_KEY6 = '6';
    int NUM_KEY7 = '7';
    int NUM_KEY8 = '8';
    int NUM_KEY9 = '9';
    int NUM_KEY_STAR = '#';
    int NUM_KEY_POUND = '/';
    /**
     * Negative codes are device-specific keys; keyPressed compares against leftSoftKey,
     * rightSoftKey and joyStick, which hold the same -6, -7 and -5 as the soft and fire constants
     * here.
     */
    static int KEY_LEFT = -3;
    static int KEY_RIGHT = -4;
    static int KEY_FIRE = -5;
    static int KEY_LEFTSOFT = -6;
    static int KEY_RIGHTSOFT = -7;

    // Pages
    final int SAVESCORE_CONFIRMATION = 13;
    static int number;
    /**
     * Each page constant is a value of bPage and a case label in both paint and keyPressed, so
     * every value must stay distinct and remain a compile-time constant; HISCORE_ENTRY and
     * MAIN_MENU are static so they can be used without an instance.
     */
    final static byte HISCORE_ENTRY = 10;
    final byte LOADER = 0;
    final byte TITLE = 1;
    final byte SYNOPSIS = 11;
    final static byte MAIN_MENU = 2;
    final byte CONT_MENU = 3;
    final byte SETTINGS = 4;
    final byte HISCORES = 5;
    final byte HELP = 6;
    final byte ABOUT = 7;
    final byte GAME = 8;
    final byte EXIT_P =9;
    final byte MODE_SELECTION = 20;
    final byte ASKRESET = 12;

    // Difficulty modes
	final static byte EASY = 25;
	final static byte MEDIUM = 26;
	final static byte HARD = 27;

    /**
     * Number of loader steps: loadResources counts bResourceLoaded up from 0 and switches to the
     * title page once it equals this value, and draw_Loader sizes its progress bar from the same
     * counter.
     */
    byte TOTALRES = 10;
	
    // Settings variables
    static byte SOUND = 0;
    static byte VIBRA = 0;
    static byte SYNOPCNT = 0;

    /**
     * Index of the next loader step, from 0 up to TOTALRES; it only grows, and draw_Loader fills
     * its bar boxes from it.
     */
    byte bResourceLoaded;
    boolean gameExited;

    /**
     * Current page, one of the page constants. It is written by the constructor, keyPressed,
     * hideNotify, loadResources and submitScore, and read by paint and by run, which calls
     * loadResources only while it equals LOADER.
     */
    static byte bPage;
    byte bCursorAnimCtr;
    /**
     * Its range depends on the page: 0 to 5 in the main menu, 0 to 2 in the continue menu and mode
     * selection, 0 to 1 in settings and the reset prompt; most page changes set it back to 0 so
     * the new page starts on its first row.
     */
    byte bCursorPos; //selected menu index
    
    /**
     * Static copies of WIDTH and HEIGHT set by the constructor, so the static drawing helpers can
     * lay out text and reset clips; layout uses this fixed 240 by 320 size rather than the size
     * the canvas reports.
     */
    static int iWidth;
    static int iHeight;
    Thread canvasThread;
    Font fNormal = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font fBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

    GameMidlet midlet;
    /**
     * Frame counter for the blinking press-key image on the title page, cycled by draw_Title.
     */
    byte tempCtr;
	
/**
 * Holds EASY, MEDIUM or HARD after a difficulty is chosen; static so it can be read through the
 * class.
 */
public static int mode_Of_Playing;
    // Images
    static Image	ITitle;
    static Image	ILogo;
   public int modeSelection;
    static Image front_bamboo;
    static Image transparent_ground;
    static Image front_grass_stone;
    static Image panda_walk_title;
    static Image pandabearmaujlogo;
    static Image bg;
    static Image pandaFrames;
    static Image pandaSittingFrames;
    static Image apple_arrows;
    static Image score;
    static Image  menuBg;
    static Image menu_bear_blink;
    static Image menutext;
    static Image menu_cursor;

    public int WIDTH = 240;
	public int HEIGHT = 320;

    //Database Variables
    final static byte MAX_GAME_RECORDS = 5;
    static  String []rmsNames = new String[MAX_GAME_RECORDS];
    static int []rmsScores = new int[MAX_GAME_RECORDS];
    static int []rmsLevels = new int[MAX_GAME_RECORDS];
    static Image pressanykey;
    
    // Misc Objects
    GamePlay gameplay;
    /**
     * Sound player created in the constructor before the frame thread starts, so the last loader
     * step can already call playTitle; static so static code can reach it.
     */
    static GameEffects gameEfx;

    // Main menu fields..
    byte RESUME = 0;
    byte NEWGAME = 1;
    byte SETTING = 2;
    byte INSTRUCTIONS = 3;
    byte HIGHSCORES = 4;
    byte CREDITS = 5;
    byte EXIT = 6;

    // Generic text fields..
    byte PRESSFIRE = 0;
    byte PRESSANYKEY = 1;
    byte SELECT = 2;
    byte BACK = 3;
    // Text Arrays
    String cMenu[] = {"Resume" ,"  Sound  ", "Main menu"};
    String sMenu[] = {"Resume", "New Game","Settings" , "Instructions", "High scores","About", "Exit","Synopsis"};
    String sSelectText[] = {"Press Key 5", "Press Any Key", "Select", "Back", "Back","Reset"};
    /**
     * The first credit line is replaced in the constructor by the application's name and version,
     * and the constructor runs before any paint, so this literal is not drawn.
     */
    String sCredits[] = {"Panda Bear","For more info. and","feedback, email at","support@acme.example","© Acme 2005.", "All Rights","Reserved."};

    String sHelp[]     = {
                            "In this game", "you need to make","the Pandas,","follows the actions",
                            "of the leader.","The leader is ","marked in red","border",
                            "The leader  ","changes after ","regular intervals ","Select",
                            "the Panda using 2",  "and 8 i.e to move up", "and down resp and 5","to make the panda sit",
                            "or walk.","In all there are ", "4 levels. In level", "2 and 4 watch out",
                            "for the leaders", "directions and", "use keys 4 and 6 ", "to change direction",
                            "while walking.","Avoid the falling",  "apples, if they", "hit any Panda the",
                            "time and score", "will be deducted", "The time bar on", "the left corner shows",
                            "you how much time", "is remaining. Every", "200 points will gain", "you a bit more",
                            "of time."
                            };        

    String sSettings[] = {"Music is ", "Vibration is", "Menu"};
    /**
     * Synopsis lines; with 7 lines, fewer than 10, draw_Synopsis shows them on one page with no
     * scroll arrow. The array is set to null when the page is left.
     */
    String sSynopsis[] = {"Its time for the", "Pandas to learn ", "some discipline and", "obey their master.",
                          "Make the spoil", "brat follow the", "master."
                         };
    /**
     * Prompt and the two choices of the reset page; drawAskReset highlights choice i when i - 1
     * equals bCursorPos, so cursor 0 is yes and 1 is no.
     */
    String sResetscore[] = {"Reset scores?", "yes", "no"};

    // Menu Colors Scheme
    int menuBgColor = 0x00000000;
    int menuTextColor = 0x00FFFFFF;
    int menuHltColor = 0x00FFFF00;
 
    /**
     * Key codes actually compared in keyPressed: -6 and -7 for the left and right soft keys, -5
     * for the joystick press, -1 and -2 for up and down.
     */
    static byte leftSoftKey = -6, rightSoftKey = -7, joyStick = -5;
    static int KEY_UP = -1, KEY_DOWN = -2;
	
    public static Image yes,no,Exit,Easy,Hard,Medium;
	public static Image clear, submit,font2,tran_Bg,presskey,mauj_band;
	static Image font_new;
	static Image font;
	static Image fontImg6;
	
    /**
     * Sets up shared state before the frame thread needs it. bPage is a static byte whose default
     * 0 already equals LOADER, so the thread sees the loader page even if its first cycle runs
     * before the assignment below.
     */
    public GameCanvas(GameMidlet midlet)
    {
        this.midlet = midlet;

        try {
            // The logo is loaded here because draw_Loader draws it from the very first frame,
            // before any loader step has run; a failed load is only logged.
            if(ILogo==null) ILogo=Image.createImage("/logo.png");
        } catch(Exception e) { sop("Exception in loading ILOGO image...."); }
        // getAppProperty reads the MIDlet-Name and MIDlet-Version attributes from the application
        // descriptor or manifest.
        sCredits[0] = midlet.getAppProperty("MIDlet-Name") + " v" +midlet.getAppProperty("MIDlet-Version");
        
        // These statics are set before the thread starts, since the loader layout and every clip
        // reset are computed from them.
        iWidth = WIDTH;
		iHeight = HEIGHT;

        //Initialize Static Objects
        gameEfx = new GameEffects();

        canvasThread    = new Thread(this);
        canvasThread.start();
        
        // Start onto Loader page
        bPage = LOADER;

		// Full-screen mode removes the title and ticker areas so drawing can use the whole
		// display.
		this.setFullScreenMode(true);
		
    }

    int CNT;
    public void unLoadTextImages() {
    

    }

    /**
     * Drops the references to the title logo and the panda walk strip so the garbage collector can
     * reclaim them.
     */
    public void unLoadTitle() {
          pandabearmaujlogo =null;
          panda_walk_title = null;
          

      }
    
    // Loads the resources one step per call while the loader page is shown
    void loadResources() {
        // Each call performs the one step picked by bResourceLoaded and then increments it, so the
        // progress bar gains a box per frame; images already loaded are skipped. If a step throws,
        // the counter is not incremented and the same step runs again on the next call from run.
        // Step 7 loads nothing, and the final step switches to the title page without
        // incrementing, which ends the calls because run loads only on the loader page.
        try {
            // The short sleep adds 20 ms to each loader frame on top of the wait in run.
            Thread.sleep(20);
           if (bResourceLoaded == 0) {
                // Step 0 opens both record stores, filling them with defaults when new, and reads
                // the high scores and settings into memory before any page needs them.
                setDatabase(sRecordstorename,sSettingstorename);
                ++bResourceLoaded;
            }
            else
                if (bResourceLoaded == 1) {
                    if (ITitle==null) ITitle=Image.createImage("/titlebg.png");
                    if (front_bamboo==null) front_bamboo=Image.createImage("/front_bamboo.png");   
                    ++bResourceLoaded;
                }
                else
                   if (bResourceLoaded == 2)
                   {
                        if(font2==null)
						{
							font2=Image.createImage("/font2_.png");
						}
						 if(tran_Bg==null)
						{
							tran_Bg=Image.createImage("/Trans_bg.png");
						}
						++bResourceLoaded;
                    }
                    else
                        if (bResourceLoaded == 3)
                           {
                                if(Easy==null)
								{
									Easy=Image.createImage("/easy.png");
							
								}
								if(Medium==null)
								{
									Medium=Image.createImage("/medium.png");
							
								}
								if(Hard==null)
								{
									Hard=Image.createImage("/hard.png");
							
								}
								
                                ++bResourceLoaded;
                            }
                
                else
                    if (bResourceLoaded == 4)
                       {
                            if (transparent_ground==null) transparent_ground=Image.createImage("/transparent_ground.png");
                            if (front_grass_stone==null) front_grass_stone=Image.createImage("/front_grass_stone.png");
                            if (panda_walk_title==null) panda_walk_title=Image.createImage("/panda_walk_title.png");
                            ++bResourceLoaded;
                        }
                    else
                        if(bResourceLoaded ==5)
						{
							if(fontImg6==null)
							fontImg6=Image.createImage("/font6.png");
							if(mauj_band ==null)
							mauj_band =Image.createImage("/mauj_band.png");
							 ++ bResourceLoaded;
						}
                        else if (bResourceLoaded == 6) 
                        { 
                            if(pressanykey==null) pressanykey=Image.createImage("/joystick.png");
                            if(pandabearmaujlogo==null) pandabearmaujlogo=Image.createImage("/panda-bear.png");
                            if (menu_cursor ==null) menu_cursor=Image.createImage("/menu_cursor.png");
                            ++bResourceLoaded;    
                        } else if (bResourceLoaded == 7) 
                         { 
                             ++bResourceLoaded;
                        }   
                       else if (bResourceLoaded == 8) 
                        { 
                            if (menutext==null) menutext=Image.createImage("/menutxt.png"); 
                            if (menuBg==null) menuBg=Image.createImage("/menubg_40.png");
                            if (menu_bear_blink==null) menu_bear_blink=Image.createImage("/menu_bear_blink.png");
                            ++bResourceLoaded;
                                
                        }
                        else if (bResourceLoaded == 9) 
                        { 
                            if(presskey==null) presskey=Image.createImage("/joystick.png");
                           
                            ++bResourceLoaded;
                        }
                        else
                            if (bResourceLoaded == TOTALRES)
                            {
                                // Leaving the loader page stops further calls, since run calls
                                // this method only while bPage is LOADER.
                                bPage=TITLE;
								
                                gameEfx.playTitle();
                                
                            }
         }
         catch ( Exception e) {
             // On failure only the step number is logged and the page stays on the loader, so the
             // step is retried.
             sop("error loading resource at " + bResourceLoaded+"\n"+bResourceLoaded);
         }
	}
	/**
	 * Draws text from the 8 by 8 bitmap strip in /font_menu.png. For each character it clips to an
	 * 8 by 8 cell at the pen position and draws the whole strip shifted left by the glyph's
	 * column, so only that glyph shows: 'C' has column 2 * 8 = 16, so the strip is drawn 16 pixels
	 * left of the pen. Lowercase is drawn as uppercase, and a character with no branch is skipped
	 * without moving the pen.
	 */
	static void drawString_new(String sString, int iPosX, int iPosY,
			Graphics g, int iStyle, int state) {
		
		try {
			
			// The strip is loaded on the first call and kept in a static field for later calls; a
			// failed load is only printed.
			if (font_new == null) {
				font_new = Image.createImage("/font_menu.png");
			}
		} catch (Exception e) {
			System.out.println("Exception in font loading::::");

		}

		int x = 0;
		int iStrLen = sString.length();
		int startPt = 0;
		
		// state 1 reads glyphs from the strip's top row; any other value shifts the strip up 8
		// pixels to read the second row.
		startPt = (state == 1) ? 0 : 8;

		switch (iStyle) {
		case Graphics.HCENTER:
			// The text is moved left by half of 8 pixels per character plus 10, e.g. 6 characters
			// move it 34 to the left.
			iPosX = iPosX - (((iStrLen * 8) >> 1) + 10);
			// Centring vertically moves the text up by half the 8-pixel glyph height, that is 4
			// pixels.
			iPosY = iPosY - (8 >> 1);
			break;
		default:
			break;
		}

		for (int index = 0; index < iStrLen; index++) {
			char ch = sString.charAt(index);
			char c = Character.toUpperCase(ch);

			if (c >= '0' && c <= '9') {
				// Digits sit after the 26 letters, starting at column 208 = 26 * 8, so '3' is read
				// at column 232.
				x = (208) + ((c - '0') * 8);
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				// Letters and digits advance 9 pixels, one more than the cell, leaving a 1-pixel
				// gap; most punctuation advances only 8.
				iPosX += 9;

			} else if (c >= 'A' && c <= 'Z') {
				x = (c - 'A') * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 9;
			} else if (c == ' ') {
				iPosX += 9;
			} else if (c == ',') {
				x = 38 * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			} else if (c == ':') {
				x = 37 * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			} else if (c == '?') {
				x = 46 * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			} else if (c == '/') {
				x = 45 * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 9;
			} else if (c == '.') {
				x = 39 * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			} else if (c == '&') {
				x = 43 * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			} else if (c == '!') {
				x = 44*8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			} else if (c == '-') {   // "-"
				x = 50*8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			}else if (c == '@') {
				x = 40*8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 9;
			}else if (c == '©') {
				x = 36*8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			}else if (c == '\'') {
				// The apostrophe uses a 6-pixel-wide clip raised 5 pixels, so it is drawn above
				// the line the other glyphs sit on.
				x = 303;
				g.setClip(iPosX, iPosY-5, 6, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - 5-startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			}else if (c == '"') {
				x = 391;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			}else if (c == '*') {
				x = 41 * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			}else if (c == '#') {
				x = 42 * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			}else if (c == '|') {
				x = 103;
				// The bar uses a 2-pixel clip and ignores state, so it always comes from the top
				// row.
				g.setClip(iPosX, iPosY, 2, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			}else if (c == '(') {
				x = 47 * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			}else if (c == ')') {
				x = 48 * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			}else if (c == '+') {
				x = 49 * 8;
				g.setClip(iPosX, iPosY, 8, 8);
				g.drawImage(font_new, (iPosX - x), (iPosY - startPt),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			}else if (c == '^') {
				x = 306;
				// The caret uses a small 2 by 3 clip, 2 pixels right of the pen and 5 pixels above
				// the line.
				g.setClip(iPosX+2, iPosY, 2, 3);
				g.drawImage(font_new, (iPosX - x+2), (iPosY-5),
						Graphics.LEFT | Graphics.TOP);
				iPosX += 8;
			}			
		}

		// The clip is reset to the full screen so drawing after this call is not confined to the
		// last glyph cell.
		g.setClip(0, 0, iWidth, iHeight);

	}
	
	 /**
	  * Same clip-and-shift scheme as drawString_new, using the 7 by 7 strip in /font1.png, with
	  * state 1 reading the top row and other values the row 7 pixels lower. Letters advance 6
	  * pixels, so neighbouring 7-pixel cells overlap by one column, while digits advance 7; ':',
	  * '.' and the apostrophe use 4-pixel clips and advances. Nothing is drawn if the strip cannot
	  * be loaded.
	  */
	 static void drawString1(String sString, int iPosX, int iPosY, Graphics g, int iStyle, int state)
    {
		try {
		   if (font == null) {
				font = Image.createImage("/font1.png");
			}
		} catch (Exception e) {
			 System.out.println("error in loading font Strip"+e);
		}
        if ( font != null) {
            int x = 0;
            int iStrLen = sString.length();
            int startPt = 0;
            startPt = (state == 1)?0:7;

            switch (iStyle) {
            case Graphics.HCENTER:
                // Centring uses 6 pixels per character: 'Select' has 6 characters, so it starts 18
                // pixels left of iPosX.
                iPosX = iPosX - ((iStrLen * 6) >> 1);
                iPosY = iPosY - (7 >> 1);
                break;
            default:
                break;
            }
           
            for (int index = 0; index < iStrLen; index++) {
                char ch = sString.charAt(index);
                char c = Character.toUpperCase(ch);
                if (c >= '0' && c <= '9') {
                    // Digits start at column 182 = 26 * 7, right after the letters.
                    x = (182) + ((c - '0') * 7);
					 g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX-x), (iPosY-startPt), Graphics.LEFT|Graphics.TOP);
					iPosX += 7;
                } else if (c >= 'A' && c <= 'Z') {
                    x = (c - 'A') * 7;
					g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 6;
                } else if (c == ' ') {
                    iPosX += 6;
                } else if (c == ',') {
                    x = 356;
					 g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 6;
                } else if (c == ':') {
                    x = 330;
					 g.setClip(iPosX, iPosY, 4, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 4;
                } else if (c == 'X') {
					x = 314;
					g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 7;
                } else if (c == '?') {
                    x = 252;
					 g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 7;
                } else if (c == '/') {
                    x = 272;
					 g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 7;
                } else if (c == '.') {
                     x = 366;
                    g.setClip(iPosX, iPosY, 4, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 4;
                } else if (c == '&') {
                    x = 258 ;
					g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 7;
                } else if (c == '!') {
                    x = 256+10+1;
					g.setClip(iPosX, iPosY, 5, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 5;
                } else if (c == '-') {   // "-"
                    x = 300;
					g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX +=7;
                }else if (c == '@') {
                    x = 377;
					g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 8;
                }else if (c == '©') {
                    x = 370;
					g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 7;
                }else if (c == '\'') {
                    x = 358;
					g.setClip(iPosX, iPosY, 4, 4);
                    g.drawImage(font, (iPosX - x), (iPosY-3- startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 4;
                }else if (c == '"') {
                    x = 294;
					g.setClip(iPosX, iPosY,7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY- startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 7;
                }else if (c == '*') {
                    x = 315;
					g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 7;
                }else if (c == '#') {
                    x = 322;
					g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 7;
                }else if (c == '(') {
                    x = 279;
					g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 6;
                }else if (c == ')') {
                    x = 286;
					g.setClip(iPosX, iPosY, 7, 7);
                    g.drawImage(font, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
                    iPosX += 6;
                }


            }
            g.setClip(0, 0, iWidth, iHeight);
        }
    }
	/**
	 * Cell width and height of the glyph strip used by drawString3.
	 */
	static int fontWidth3=7;
    static int fontHeight3=7;
    int kkkk;
    /**
     * Horizontal scroll offset of the title background, advanced by the title animation and reused
     * unchanged by the menu backdrop.
     */
    static int titleX;
    static int titleY;
	  /**
	   * Draws uppercase text from the fontImg6 strip in 7 by 7 cells, which loader step 5 loads.
	   * Unlike the other helpers every character, including a space, advances exactly 7 pixels,
	   * because the pen position is computed as index * 7 rather than accumulated. Nothing is
	   * drawn unless k is 1.
	   */
	  static void drawString3(String sString, int iPosX, int iPosY, Graphics g,int k) {
        sString = sString.toUpperCase();
        
        int xc;
        int yc;
        
        xc = 0;
        yc = 0;

        int ypos = 0;
        for (int index = 0; index < sString.length(); index++) {
            char c = sString.charAt(index);
            if ( c == ' ') {
                // A space maps to column 52 * 7 = 364 and is drawn like any other glyph.
                xc = (52 * fontWidth3);
                yc = 0 * fontHeight3;
            } else if (c >= 'A' && c <= 'Z') {
                xc = (c - 'A') * fontWidth3;
                yc = 0 ;
            } else if (c >= '0' && c <= '9') {
                xc = 182 + (c - '0') * fontWidth3;
            } else if (c == '[') {
                xc = 265;
            } else if (c == ']') {
                xc = 280;
            } else if (c == '.') {
                xc = 260;
            } else if (c == '©') {
                xc = 350;
            } else if (c == '@') {
                xc = 342;
            } else if (c == '*') {
                xc = 2 * fontWidth3;
            } else if (c == ',') {
                xc = 294;
            } else if (c == '!') {
                xc = 307;
            } else if (c == '/') {
                xc = 271;
            } else if (c == ':') {
                xc = 252;
            } else if (c == '-') {
                xc = 259;
            }

            if (c == '^') {
				
                xc = 302;
            }
              
			if ( k == 1) {
				g.setClip(iPosX + index * fontWidth3, iPosY + ypos, fontWidth3, fontHeight3);
				g.drawImage(fontImg6, iPosX +index*fontWidth3 - xc, iPosY - yc+ypos,Graphics.TOP | Graphics.LEFT);
			}
			
			ypos = 0;
        }
        g.setClip(0, 0, iWidth, iHeight);
	  }
		
    /**
     * Same glyph layout and spacing as drawString1, drawn from the font2 strip that loader step 2
     * loads; nothing is drawn while font2 is null. The clip reset at the end extends 32 pixels
     * past the right and bottom edges, as paint does.
     */
    static void drawString(String sString, int iPosX, int iPosY, Graphics g,
		  int iStyle, int state) {
		  try {
			  if (font2 == null) {
				  font = Image.createImage("/font1.png");
			  }
		  } catch (Exception e) {
			  System.out.println("error in loading font Strip"+e);
		  }
		  if ( font2 != null) {
			  int x = 0;
			  int iStrLen = sString.length();
			  int startPt = 0;
			   startPt = (state == 1)?0:7;
			  switch (iStyle) {
			  case Graphics.HCENTER:
				   iPosX = iPosX - ((iStrLen * 6) >> 1);
				  iPosY = iPosY - (7 >> 1);
				  break;
			  default:
				  break;
			  }
		
			  for (int index = 0; index < iStrLen; index++) {
				  char ch = sString.charAt(index);
				  char c = Character.toUpperCase(ch);
				  if (c >= '0' && c <= '9') {
					  x = 182 + ((c - '0') * 7);
					  g.setClip(iPosX, iPosY, 7, 7);
					  g.drawImage(font2, (iPosX-x), (iPosY-startPt), Graphics.LEFT|Graphics.TOP);
					  iPosX += 7;
				   } else if (c >= 'A' && c <= 'Z') {
					  x = (c - 'A') * 7;
					  g.setClip(iPosX, iPosY, 7, 7);
					  g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					 iPosX += 6;
				} else if (c == ' ') {
				  iPosX += 6;
				 } else if (c == ',') {
					x = 356;
					  g.setClip(iPosX, iPosY, 7, 7);
					 g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					 iPosX += 6;
					 } else if (c == ':') {
					 x = 330;
					   g.setClip(iPosX, iPosY, 4, 7);
					  g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					   iPosX += 4;
				   }
				   else if (c == 'X') {
					   x = 314;
					  g.setClip(iPosX, iPosY, 7, 7);
					  g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					  iPosX += 7;
				   } else if (c == '?') {
					  x = 252;
					   g.setClip(iPosX, iPosY, 7, 7);
					  g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					  iPosX += 7;
			} else if (c == '/') {
					   x = 272;
					   g.setClip(iPosX, iPosY, 7, 7);
					   g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					   iPosX += 7;
					 } else if (c == '.') {
						  x = 366;
						  g.setClip(iPosX, iPosY, 4, 7);
						   g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
						  iPosX += 4;
						} else if (c == '&') {
						   x = 258 ;
						   g.setClip(iPosX, iPosY, 7, 7);
						   g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
						   iPosX += 7;
						} else if (c == '!') {
						   x = 256+10+1;
						   g.setClip(iPosX, iPosY, 5, 7);
						   g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
						   iPosX += 5;
				} else if (c == '-') {   // "-"
					   x = 300;
					  g.setClip(iPosX, iPosY, 7, 7);
					   g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					   iPosX +=7;
				   }else if (c == '@') {
					   x = 377;
					   g.setClip(iPosX, iPosY, 7, 7);
					   g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					   iPosX += 8;
				   }else if (c == '©') {
					   x = 370;
					   g.setClip(iPosX, iPosY, 7, 7);
					   g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					   iPosX += 7;
				   }else if (c == '\'') {
					   x = 358;
					   g.setClip(iPosX, iPosY, 4, 4);
					   g.drawImage(font2, (iPosX - x), (iPosY-3- startPt), Graphics.LEFT | Graphics.TOP);
					   iPosX += 4;
				   }else if (c == '"') {
					   x = 294;
					   g.setClip(iPosX, iPosY,7, 7);
					   g.drawImage(font2, (iPosX - x), (iPosY- startPt), Graphics.LEFT | Graphics.TOP);
					   iPosX += 7;
				   }else if (c == '*') {
					   x = 315;
					   g.setClip(iPosX, iPosY, 7, 7);
					   g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					   iPosX += 7;
				   }else if (c == '#') {
					   x = 322;
					   g.setClip(iPosX, iPosY, 7, 7);
					   g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					   iPosX += 7;
				   }else if (c == '(') {
					   x = 279;
					   g.setClip(iPosX, iPosY, 7, 7);
					   g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					   iPosX += 6;
				   }else if (c == ')') {
					   x = 286;
					   g.setClip(iPosX, iPosY, 7, 7);
					   g.drawImage(font2, (iPosX - x), (iPosY - startPt), Graphics.LEFT | Graphics.TOP);
					   iPosX += 6;
				   }

	   }
			  g.setClip(0, 0, iWidth + 32, iHeight + 32);
		  }
	  }	static void sop(String s) { System.out.println(s); }
                 
    /**
     * Draws the exit prompt: a white fill, the title background, the question image at x 42 and
     * half the screen height, 'yes' at the bottom left and 'no' at the bottom right, matching
     * keyPressed on EXIT_P where the left soft key exits and the right one returns to the main
     * menu. The three prompt images are loaded on first use.
     */
    public void drawExit(Graphics g)
{
		 try
						{
							if(yes==null)
								{
									yes=Image.createImage("/yes.png");
								}
								if(no==null)
								{
									no=Image.createImage("/no.png");
								}
							if(Exit==null)
								{
									Exit=Image.createImage("/do-u-want-to-exit.png");
								}
            }
                     catch(Exception e){System.out.println("Exception in yes and ni images....");}
           // The title background may have been dropped by unloadIngameImage, so it is reloaded
           // here when missing.
           try
						{
							if(ITitle==null)
								{
									ITitle=Image.createImage("/titlebg.png");
								}
						}
                     catch(Exception e){}
	

	 g.setColor(255,255,255);
	 g.fillRect(0,0,iWidth,iHeight);
	 g.drawImage(ITitle,0,0,Graphics.TOP|Graphics.LEFT);
	g.drawImage(Exit,42,iHeight/2,Graphics.TOP|Graphics.LEFT);
	g.drawImage(yes,5,iHeight-yes.getHeight()-2,Graphics.TOP|Graphics.LEFT);
	g.drawImage(no,iWidth-(no.getWidth())-2,iHeight-no.getHeight()-2,Graphics.TOP|Graphics.LEFT);
                 
}
		/**
		 * Draws the Easy, Medium or Hard label image for item 0, 1 or 2, reloading any that were
		 * released when a mode was last chosen. Only menuType 1 draws anything; Medium is placed
		 * 12 pixels further left and Hard 2 pixels higher than the given point.
		 */
		public void drawTextModeSelection(Graphics g,int item,int x,int y,int menuType)
    {
        try
						{
							if(Easy==null)
								{
									Easy=Image.createImage("/easy.png");
							
								}
								if(Medium==null)
								{
									Medium=Image.createImage("/medium.png");
							
								}
								if(Hard==null)
								{
									Hard=Image.createImage("/hard.png");
							
								}

                    }
                        
                    catch(Exception e)
                    {
                    }
                    if(menuType==1)
                    {
						
                            switch (item)
                            {
                            case 0: g.drawImage(Easy,x-(0),y-(0),Graphics.TOP|Graphics.LEFT);
                                g.setClip(0,0,iWidth+32,iHeight+32);
                               
                                break;
                            case 1: g.drawImage(Medium,x-(10+2),y-(0),Graphics.TOP|Graphics.LEFT);
                                g.setClip(0,0,iWidth+32,iHeight+32);
                               
                                break;

                            case 2: g.drawImage(Hard,x-(0),y-(2),Graphics.TOP|Graphics.LEFT);
                                g.setClip(0,0,iWidth+32,iHeight+32);
                               
                                break;
			
                            }
                    }
    }
	
    /**
     * Mode selection page: the menu backdrop, the up and down arrows, the label for the current
     * cursor row at (110, 229) and the Select and Back labels at the bottom corners.
     */
    public void drawModeSelection(Graphics g)
    {
            draw_menuBg(g);
           
            drawArrow(g);
            drawTextModeSelection(g,bCursorPos,110,229,1);
          
            drawString_new(sSelectText[SELECT],40,iHeight-12,g,Graphics.HCENTER,0); 
            drawString_new(sSelectText[BACK],iWidth-20,-0+iHeight-12,g,Graphics.HCENTER,0); 
    }
    

    /**
     * Dispatches on bPage to the page's draw method. The clip is first reset to extend 32 pixels
     * past the right and bottom edges, because the draw helpers can leave narrower clips behind;
     * the main menu reloads its text strip here if it was released. The GAME page is drawn
     * entirely by gameplay.
     */
    public void paint(Graphics g)
    {       
    	 		g.setClip(0,0,iWidth+32,iHeight+32);
                switch (bPage)
                {
                    case LOADER: draw_Loader(g); break;
                    case TITLE: draw_Title(g); break;
                    case MAIN_MENU:  try
						{
							if(menutext==null) menutext=Image.createImage("/menutxt.png");
                     }
                     catch(Exception e){}
						
						draw_MainMenu(g); break;
                    case CONT_MENU: draw_ContinueMenu(g); break;
                    case SETTINGS: draw_Settings(g); break;
                    case HISCORES: draw_Hiscores(g); break;
                    case HELP: draw_Help(g); break;
                    case ABOUT: draw_About(g); break;
                    case GAME: gameplay.draw(g); break;
                    case EXIT_P:drawExit(g);break;
                    case HISCORE_ENTRY : drawHiscoreEntry(g); break;
                    case SYNOPSIS : draw_Synopsis(g); break;
                    case ASKRESET : drawAskReset(g);break;
                    case MODE_SELECTION : drawModeSelection(g);break;
                   
                }
    }


    //AskReset confirmation to reset highscores
    void drawAskReset(Graphics g)
    {
        // Draws the reset prompt in a black box with the question centred at the top; anchor 17 is
        // HCENTER | TOP (1 + 16). The choices follow 12 pixels apart, the one under the cursor in
        // yellow and the other in white.
        g.setColor(0x00);
        g.fillRect(30, 70,116,60);
        g.drawRect(30, 70, 116, 60);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(255, 255, 255);
        g.drawString(sResetscore[0], (iWidth - 0)/2, 75, 17);
        for (int i = 1; i < sResetscore.length; i++)
        {
            g.setColor(0x00ffffff);
            if (i-1 == bCursorPos) g.setColor(0x00ffff00);

            g.drawString(sResetscore[i], (iWidth - 0)/2, 75 + i*12, Graphics.HCENTER | Graphics.TOP);
        }
    }

    // Leaving the game for the background opens the continue menu,
    // unless the game is paused or between rounds
    protected void hideNotify()
    {
         if(gameEfx != null)   gameEfx.stopSounds();
         // The page switches only when bPage is GAME and the gameplay page is not GAMEWIN,
         // GAMELOSE or HISCORE. gameplay is never null here, because it is created before the
         // first GAME page. Sounds are stopped on every page.
         if (bPage == GAME && bPage != MAIN_MENU  && bPage != HELP && bPage != MODE_SELECTION && bPage != SETTINGS && bPage != HELP && bPage != ABOUT && gameplay.bPage != gameplay.GAMEWIN && gameplay.bPage != gameplay.GAMELOSE && gameplay.bPage != gameplay.HISCORE) 
         {
              // The cursor is reset so the continue menu opens on its first row, Resume.
              bCursorPos = 0;  
              bPage = CONT_MENU;
         }
         repaint();
    }

    void draw_Loader(Graphics g) {
        g.setColor(0x00ffffff); g.fillRect(0, 0, iWidth, iHeight);
        g.drawImage(ILogo, iWidth/2, iHeight/2-18, Graphics.HCENTER| Graphics.VCENTER);        
        g.setColor(0x003C84BE);
        // The outline loop draws 12 boxes, i = 0 to 132 in steps of 12. Boxes are filled while i <
        // bResourceLoaded * 11 + 18, so at step 0 two boxes are filled (i = 0 and 12) and at the
        // final step 10 the limit is 128 and eleven are filled.
        for (int i = 0; i < 136; i += 12) g.drawRect(46 + i, iHeight - 40, 10, 8);
        for (int i = 0; i < bResourceLoaded*11+18; i += 12) g.fillRect(46 + i, iHeight - 40, 10, 8);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(0);
        g.drawString(" www.acme.example", iWidth/2, (HEIGHT-24), Graphics.HCENTER | Graphics.TOP);
        g.setColor(0xff9900);
        g.drawRect(42, iHeight-42, 148, 12);
    }
    /**
     * Draws a number string from the score image in 7-pixel cells, digit d read at column 39 + d *
     * 7; every character moves the pen 7 pixels. The clip is left on the last cell, and the score
     * image is present only after loadIngameImage and until unloadIngameImage.
     */
    public static void drawInteger(String sString, int iPosX, int iPosY,
			Graphics g) {
		sString = sString.toLowerCase();
		int c = 0;
       	for (int index = 0; index < sString.length(); index++) {
			c = sString.charAt(index);
			if (c < '9'+1) {
				g.setClip(iPosX, iPosY, 7, 7);
				g.drawImage(score, (iPosX - ((c - '0') * 7)-39), iPosY,
				Graphics.LEFT | Graphics.TOP);
			}
			iPosX += 7;

		}
	}
    void draw_Title(Graphics g)
    {
		
		drawtitleAnimation(g);//animate in title screen..
		g.drawImage(mauj_band, 0, 0,Graphics.LEFT|Graphics.TOP);
		g.drawImage(pandabearmaujlogo, 0, 20, Graphics.TOP|Graphics.LEFT);
		g.setClip(0, 0,iWidth+32,iHeight+32);
        g.setFont(fBold);
		// tempCtr runs 1 to 16 after the increment and is reset once it passes 15, so the
		// press-key image is drawn on 9 of every 16 frames, which makes it blink.
		tempCtr++;
		if (tempCtr<10)
		{
            g.drawImage(presskey, (iWidth)/2-30-7,iHeight -25 ,Graphics.LEFT|Graphics.TOP);
            g.setClip(0, 0,iWidth+32,iHeight+32);
		}
		if (tempCtr > 15)tempCtr = 0;
    }


	// Title and menu animation positions
static int front_bambooX1=0;
/**
 * The two bamboo copies start 323 pixels apart, the width the drawing code assumes;
 * drawtitleAnimation moves both right and puts whichever passes the right edge behind the other.
 */
static int front_bambooX2=-323;

static int transparent_groundX;
static int transparent_groundY=119;
static int front_grass_stoneX1=110;
static int front_grass_stoneY1=119;
static int front_grass_stoneX2=-110;
static int front_grass_stoneY2=119;
static int stoneX=0;
static int stoneY=312;

/**
 * Index 0 to 5 of the current frame of the title panda walk strip; x1, y1, w and h hold that
 * frame's source rectangle.
 */
static int pandatitleWalkCycle=0;
static int x1,y1,w,h;

/**
 * Static initialisers run when the class is first used, before the constructor sets iWidth, so
 * iWidth is still 0 here and X starts at 70.
 */
static int X=GameCanvas.iWidth/2+40+30;
static int Y=234;
static int ctr=0;
static int ctr1=0;

/**
 * Frame counter for the menu bear blink, cycled up to 40 by draw_menuBg.
 */
int ctrBlink;
byte arrowFrame;
byte animArr;
static final int UPKEY=1;
static final int DOWNKEY=2;
/**
 * Last up or down key on an arrow menu, UPKEY or DOWNKEY, or -1 once its highlight has run; ctr3
 * counts frames since that key and is zeroed by keyPressed.
 */
int direction;
int ctr3;

int clipCtr;
int x_ContMenu;
int y_ContMenu;

/**
 * Page index shared by the help and synopsis pages.
 */
int helpPage;
/**
 * Frame counter for the name entry cursor, cycled 0 to 30 by drawHiscoreEntry.
 */
byte blinkCntr;
static int marker;
int blinkX;
int strX;


/**
 * Name typed on the high score entry page, at most 5 characters, built by updateKeyPressed, sent
 * by submitScore and cleared each time the high score list is drawn.
 */
String userId = "";   

    // Scrolling background layers with the walking panda on the title screen
    public static void drawtitleAnimation(Graphics g)
    {
        // Draws one frame of the title scene and moves each layer, so the scroll speed follows the
        // frame rate. The background moves 1 pixel per frame and the ground 4; each is drawn twice
        // with a 1-pixel overlap and wrapped back to 0 at iWidth, so the two copies always cover
        // the screen. Missing images come from loader steps 1 and 4 or are reloaded here.
        try
        {
            if (ITitle==null)
            {
                ITitle=Image.createImage("/titlebg.png");
                if (panda_walk_title==null) panda_walk_title=Image.createImage("/panda_walk_title.png");
            }
        }
        catch(Exception e){}
        ctr++;
        g.drawImage(ITitle,titleX,0,Graphics.TOP|Graphics.LEFT);
        g.drawImage(ITitle,titleX-iWidth+1,0,Graphics.TOP|Graphics.LEFT);
        titleX++;
        if (titleX>=iWidth) titleX=0;

        // Each bamboo copy, treated as 323 pixels wide, is drawn only while some part of it is on
        // screen.
        if (front_bambooX1+323>0 && front_bambooX1<iWidth) g.drawImage(front_bamboo,front_bambooX1,0,Graphics.TOP|Graphics.LEFT);
        if (front_bambooX2+323>0 && front_bambooX2<iWidth) g.drawImage(front_bamboo,front_bambooX2,0,Graphics.TOP|Graphics.LEFT);
        front_bambooX1+=2;
        front_bambooX2+=2;
        // A copy that moves past the right edge is placed 231 pixels left of the other copy, so
        // the two overlap by 92 pixels and the layer has no gap.
        if (front_bambooX1>iWidth) front_bambooX1=front_bambooX2-231;
        if (front_bambooX2>iWidth) front_bambooX2=front_bambooX1-231;

        g.drawImage(transparent_ground,transparent_groundX,iHeight-transparent_groundY,Graphics.TOP|Graphics.LEFT);
        g.drawImage(transparent_ground,transparent_groundX-iWidth+1,iHeight-transparent_groundY,Graphics.TOP|Graphics.LEFT);
        transparent_groundX+=4;
        if (transparent_groundX>=iWidth) transparent_groundX=0;

        // frame of the panda walk strip
        switch (pandatitleWalkCycle)
        {
            // Each case sets the source rectangle of one frame, about 116 by 60 pixels, in the
            // walk strip.
            case 0: x1=0;y1=0;w=116;h=60;
                // Any int modulo 1 is 0, so the walk advances one frame on every call and wraps
                // after frame 5.
                if (ctr%1==0) pandatitleWalkCycle=1;
                break;
            case 1: x1=116;y1=0;w=116;h=60;
                if (ctr%1==0) pandatitleWalkCycle=2;
                break;
            case 2: x1=232;y1=0;w=115;h=60;
                if (ctr%1==0) pandatitleWalkCycle=3;
                break;
            case 3: x1=349;y1=0;w=116;h=60;
                if (ctr%1==0) pandatitleWalkCycle=4;
                break;
            case 4: x1=466;y1=0;w=114;h=60;
                if (ctr%1==0) pandatitleWalkCycle=5;
                break;
            case 5: x1=580;y1=0;w=114;h=60;
                if (ctr%1==0)
                {
                    pandatitleWalkCycle=0;
                    ctr=0;
                }
                break;
        }
        // When GamePlay.GameWin is true, two pandas are drawn, one left of centre and one further
        // right and lower; otherwise one panda is drawn at (X, Y).
        if (GamePlay.GameWin)
        {
            g.setClip(iWidth/2-60,Y,w,h);g.drawImage(panda_walk_title,iWidth/2-x1-60,Y-y1,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
            g.setClip(X+60,Y+10,w,h);g.drawImage(panda_walk_title,X-x1+60,Y-y1+10,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
        }
        else
        {
            g.setClip(X,Y,w,h);g.drawImage(panda_walk_title,X-x1,Y-y1,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
        }
        // The grass stones are drawn through an 88 by 119 clip only while near the screen; they
        // move 7 pixels per frame, and a copy passing the right edge is put 175 pixels behind the
        // other.
        if (front_grass_stoneX1+100>0 && front_grass_stoneX1<iWidth)
        {
            g.setClip(front_grass_stoneX1,iHeight-front_grass_stoneY1,88,119);
            g.drawImage(front_grass_stone,front_grass_stoneX1,iHeight-front_grass_stoneY1,Graphics.TOP|Graphics.LEFT);
            g.setClip(0,0,iWidth+32,iHeight+32);
        }
        if (front_grass_stoneX2+100>0 && front_grass_stoneX2<iWidth)
        {
            g.setClip(front_grass_stoneX2,iHeight-front_grass_stoneY2,88,119);
            g.drawImage(front_grass_stone,front_grass_stoneX2-iWidth,iHeight-front_grass_stoneY2,Graphics.TOP|Graphics.LEFT);
            g.setClip(0,0,iWidth+32,iHeight+32);
        }
        front_grass_stoneX1+=7;
        front_grass_stoneX2+=7;
        if (front_grass_stoneX1>iWidth) front_grass_stoneX1=front_grass_stoneX2-175;
        if (front_grass_stoneX2>iWidth) front_grass_stoneX2=front_grass_stoneX1-175;

        if (stoneX>=0 && stoneX<iWidth)
        {
            // The bottom stone strip shows the 84 by 14 region that lies 119 pixels down in the
            // grass stone image, moving 7 pixels per frame and wrapping at iWidth.
            g.setClip(stoneX,stoneY,84,14);
            g.drawImage(front_grass_stone,stoneX,stoneY-119,Graphics.TOP|Graphics.LEFT);
            g.setClip(0,0,iWidth,iHeight);
        }
        if (stoneX>0 && stoneX<iWidth)
        {
            g.setClip(stoneX-iWidth,stoneY,84,14);
            g.drawImage(front_grass_stone,stoneX-iWidth+1,stoneY-119,Graphics.TOP|Graphics.LEFT);
            g.setClip(0,0,iWidth,iHeight);
        }
        stoneX+=7;
        if (stoneX>=iWidth) stoneX=0;
    }

    // Static background behind the menu pages
    public void drawmenuAnimation(Graphics g)
    {
        // Draws the background and ground at their current offsets without advancing them, so the
        // menus show the title layers frozen where the title animation left them, with one bamboo
        // copy fixed at the left.
        try
        {
            if (ITitle==null) ITitle=Image.createImage("/titlebg.png");
        }
        catch(Exception e){}
        g.drawImage(ITitle,titleX,0,Graphics.TOP|Graphics.LEFT);
        g.drawImage(ITitle,titleX-iWidth+1,0,Graphics.TOP|Graphics.LEFT);
        g.drawImage(front_bamboo,0,0,Graphics.TOP|Graphics.LEFT);
        g.drawImage(transparent_ground,transparent_groundX,iHeight-transparent_groundY,Graphics.TOP|Graphics.LEFT);
        g.drawImage(transparent_ground,transparent_groundX-iWidth+1,iHeight-transparent_groundY,Graphics.TOP|Graphics.LEFT);
    }

    public static void loadIngameImage()
    {
        // Collection is requested before loading so the in-game images can use memory freed by the
        // menus; images already present are kept.
        System.gc(); Runtime.getRuntime().gc();
        try
        {
            if (score==null) score=Image.createImage("/score.png");
            if (pandaFrames==null) pandaFrames=Image.createImage("/pandaframes.png");
            if (pandaSittingFrames==null) pandaSittingFrames=Image.createImage("/pandasittingframes.png");
            if (bg==null) bg=Image.createImage("/bg.png");
            if (apple_arrows==null) apple_arrows=Image.createImage("/apple_arrows.png");
        }
        catch(Exception e){System.out.println("..err in in gmae images load");}
    }

    public static void unloadIngameImage()
    {
        // Clears the in-game images together with the title background and the translucent
        // backdrop, so code returning to a menu page needs to reload ITitle, as the continue
        // menu's Main menu row and the lazy loads in several draw methods do.
        pressanykey=null;
        score=null;
        pandaFrames=null;
        pandaSittingFrames=null;
        bg=null;
        apple_arrows=null;
        ITitle=null;
        tran_Bg=null;
        System.gc(); Runtime.getRuntime().gc();
    }

// Controllers
    public void updateKeyPressed(int key)
    {
        // Multi-tap entry: pressing '2' appends 'a'; pressing '2' again within one second replaces
        // it with 'b', then 'c', then wraps back to 'a'. A different key, or the same key after
        // more than a second, appends that key's first letter. Letters are appended only while the
        // name is shorter than 5, but the last one can still be cycled at length 5. keyChars must
        // be set by getPossibleChar before the call.
        if (userId.length() > 5) return;
		
		// The gap since the previous press decides between cycling the last letter and starting a
		// new one.
		long timeDiff = System.currentTimeMillis() - timeLastInput;
		timeLastInput = System.currentTimeMillis();
		
		try {
				if (lastKeyPressed == key) {
					if (timeDiff <= 1000) // one second
					{
						if (keyCntr < keyChars.length() - 1)
							keyCntr++;
						else
							keyCntr = 0;
						if (userId.length()>5)return;
							// Replaces the last character with the next letter of the same key.
							userId = userId.substring(0, userId.length() - 1) + keyChars.charAt(keyCntr); // swap
						//Selected Char
						System.out.println("111");
					} else {
						if (userId.length()<5)
						{
							keyCntr = 0;
							System.out.println("222");
							userId += keyChars.charAt(keyCntr);
						}
					}
					
				} else {
					if (userId.length()<5)
					{
						System.out.println("3333");
						keyCntr = 0;
						userId += keyChars.charAt(keyCntr);
					}
				}
			
		} catch (Exception e) {
			keyCntr = 0;
		}
		// The key is remembered after every call so the next press can be compared with it, and
		// the name is uppercased so all stored letters match.
		lastKeyPressed = key;
		userId = userId.toUpperCase();
		
    }
	

   /**
    * Multi-tap state kept between presses: time and key of the last press, index of the current
    * letter within keyChars, and the letters of the current key.
    */
   static long timeLastInput=0;
   static int lastKeyPressed=0;
   static int keyCntr;
   static String keyChars="";
    /**
     * Maps a key on the name entry page to its letters, as on a phone keypad, and passes the press
     * on to updateKeyPressed. The right soft key (-7) submits and the left soft key (-6) clears
     * the name and forgets the last key, so the next tap appends; '0', '1' and all other keys are
     * ignored.
     */
    public  void getPossibleChar(int keyPressed)
    {
        keyChars = null;
        switch ( keyPressed)
        {
             case '2':
                keyChars = "abc";
                updateKeyPressed(keyPressed);
				break;
				
			case '3':
               keyChars = "def";
                updateKeyPressed(keyPressed);
                break;
				
			case '4':
                keyChars = "ghi";
                updateKeyPressed(keyPressed);
                break;
				
			case '5':
                keyChars = "jkl";
                updateKeyPressed(keyPressed);
                break;
                
            case '6':
            keyChars = "mno";
                updateKeyPressed(keyPressed);
                break;
                
            case '7':
                keyChars = "pqrs";
                updateKeyPressed(keyPressed);
                break;
                
            case '8':
                keyChars = "tuv";
                updateKeyPressed(keyPressed);
                break;

            case '9':
                keyChars = "wxyz";
                updateKeyPressed(keyPressed);
                break;
                
            case -7: //submit
                submitScore();
                break;
                
            case -6: //clear
               userId="";
               lastKeyPressed=0;
                break;
        }    
    }
    
    /**
     * Saves the typed name with level 0 and the current gameplay score, then shows the high score
     * list; with an empty name nothing is saved and the page stays on name entry.
     */
    void submitScore()
    {
        // add to database
        if (userId.length() >= 1)
        {
            int newlevel = 0;
            saveRecords(userId, newlevel, gameplay.score);
            bPage = HISCORES;
            gameEfx.playHighScore();        
        }
    }    

    static int RIGHT = 0, LEFT = 2;
  	int keycodetype;

  	long cycleStartTime, msSinceLastCycle, lastCycleTime, timeSinceStart;
    /**
     * Target length of one frame of the loop in run, in milliseconds.
     */
    int THREAD_SLEEP = 75;
    /**
     * Handles a key according to the current page; each event goes only to the branch for bPage,
     * and keys a page does not use are ignored. keycodetype keeps the last raw code.
     */
    protected void keyPressed(int keyCode)
    {
		keycodetype=keyCode;
         switch (bPage)
         {
            // On the title page the joystick or left soft key drops title images and goes to the
            // synopsis while SYNOPCNT is above 0, otherwise straight to the main menu.
            case TITLE:	if(keyCode==joyStick || keyCode ==	leftSoftKey || keyCode == leftSoftKey)
						{
                            ILogo =       null;
                            menutext = null;
                            panda_walk_title = null;
							
                            freeMemory();
							if(SYNOPCNT>0)
							bPage = SYNOPSIS;
							else
                            bPage= MAIN_MENU;
                            gameEfx.stopSounds();
							bCursorPos = 0;
						}
						break;
            // Up and down wrap the cursor over six rows, 0 to 5; fire or the left soft key acts on
            // the row: 0 new game, 1 sound toggle, 2 help, 3 high scores, 4 about, 5 exit prompt.
            case MAIN_MENU: if(keyCode == NUM_KEY2 || keyCode == KEY_UP)
                            {
								direction = UPKEY;
								ctr3=0;
                                if (bCursorPos > 0) bCursorPos--;
                                else bCursorPos = 5;
                            }
                            else if(keyCode == NUM_KEY8 || keyCode == KEY_DOWN)
                            {
								direction = DOWNKEY;
								ctr3=0;
                                if (bCursorPos < 5) bCursorPos++;
                                else bCursorPos = 0;
                            }
                            else if(keyCode == leftSoftKey || keyCode == joyStick || keyCode == leftSoftKey)
                            {
                                switch (bCursorPos)
                                {
                                case 0: // new game: choose the difficulty first
												pandabearmaujlogo =null;
												menutext = null;
												unLoadTextImages();
												freeMemory();
												// GamePlay is created once and reused for every
												// later game; setNewGame is called on it when a
												// difficulty is chosen.
												if(gameplay== null){gameplay = new GamePlay();}
												bPage = MODE_SELECTION;
												break;
                            
                                case 1: // sound on/off
										if(SOUND==0)
										SOUND = 1;
										else
										SOUND = 0;
										// Sound changes from the main menu are written to the
										// settings store at once.
										storeSettings(SOUND,VIBRA,SYNOPCNT);
											break;
												
                                case 3: bPage = HISCORES; gameEfx.playHighScore(); break;
                                case 2: 	helpPage=0;bPage = HELP; break;
                                case 4:  bPage = ABOUT; break;
                                case 5: bPage = EXIT_P; break;
                                }
                                
                            }
                break;
                
            // Continue menu with three wrapping rows. Resume saves settings, loads the in-game
            // images and returns to GAME; Sound only flips SOUND in memory, saved later by Resume
            // or Main menu; Main menu drops the in-game images, reloads the title background and
            // menu strip, stops sounds and returns to the main menu.
            case CONT_MENU: 
                            if(keyCode == NUM_KEY2 || keyCode == KEY_UP)
                            {
                                if (bCursorPos > 0) bCursorPos--;
                                else bCursorPos = 2;                            
                            }
                            else if(keyCode == NUM_KEY8 || keyCode == KEY_DOWN)
                            {
                                if (bCursorPos < 2) bCursorPos++;
                                else bCursorPos = 0;
                            }
                            else if(keyCode == leftSoftKey || keyCode == joyStick)
                            {
                                switch(bCursorPos)
                                {
                                    case 0:
									storeSettings(SOUND,VIBRA,SYNOPCNT);
									loadIngameImage();
											bPage = GAME;
                                            break;
                                    case 1://Sound
                                            if (SOUND == 0) SOUND = 1;
                                            else 
											SOUND = 0;
                                            break;                                      		
                                 
									case 2:
											bCursorPos = 0;
											unloadIngameImage();
											try
											{
											if(ITitle==null)
											ITitle=Image.createImage("/titlebg.png");
											if(menutext==null)
											menutext = Image.createImage("menutxt.png");
                                            }
                                            catch(Exception e){}
											
                                            storeSettings(SOUND,VIBRA,SYNOPCNT);
											gameEfx.stopSounds();
                                            bPage = MAIN_MENU;
										break;                                
                                }
                            }
                
                            break;
                            
            // Settings page with two wrapping rows: row 0 toggles SOUND in memory, row 1 stores
            // the settings and returns to the main menu.
            case SETTINGS:
							if(keyCode == NUM_KEY2 || keyCode == KEY_UP)
                            {
								direction = UPKEY;
								ctr3=0;
                                if (bCursorPos > 0) bCursorPos--;
                                else bCursorPos = 1;                            
                            }
                            else if(keyCode == NUM_KEY8 || keyCode == KEY_DOWN)
                            {
								direction = DOWNKEY;
								ctr3=0;
                                if (bCursorPos < 1) bCursorPos++;
                                else bCursorPos =0;
                            }
                            else if(keyCode == leftSoftKey || keyCode == joyStick)
                            {
                                switch(bCursorPos)
                                {
                                    case 0://Sound
                                            if (SOUND == 0) 
											SOUND = 1;
                                            else 
											SOUND = 0;
                                            break;
                                        
                                    case 1:
					                        storeSettings(SOUND,VIBRA,SYNOPCNT);
											bCursorPos = 0;
											
                                            bPage = MAIN_MENU;
                                        break;                                
                                }
                            }
                
                break;
				
                // High score list: the left soft key returns to the main menu; the right soft key
                // opens the reset prompt with the cursor on yes.
                case HISCORES:	
											if(keyCode == leftSoftKey )
											{
												
												bCursorPos = 0;
												gameEfx.stopSounds();
												bPage = MAIN_MENU;
												
											}
											else if(keyCode == rightSoftKey )
											{
												bCursorPos = 0;
												bPage = ASKRESET;
											}
                                    break;
									
                // Help pages: up and down move between pages 0 and sHelp.length / 11, and the left
                // soft key goes back to the main menu.
                case HELP:	if(keyCode == NUM_KEY2 || keyCode == KEY_UP)
														{
															if (helpPage > 0) helpPage --;
                                
														}
														else if(keyCode == NUM_KEY8 || keyCode == KEY_DOWN)
														{

															if (helpPage < sHelp.length / 11) helpPage ++;
                                
														}
														else
															if(keyCode == leftSoftKey )
															{
																	System.out.println("i m in help.......");
																bCursorPos = 0;
																 bPage = MAIN_MENU;
                                
															}
         
									break;
									
                                case ABOUT:	
											if(keyCode == leftSoftKey )
											{
												bCursorPos = 0;
												bPage = MAIN_MENU;
											}
									break;
                                    
            case GAME:      				
								  	// Keys go to gameplay first. The right soft key opens the
								  	// continue menu only while the gameplay page is INGAME.
								  	gameplay.handleKeyPressed(keyCode);
									if(gameplay.bPage == gameplay.INGAME && keyCode ==rightSoftKey )
									{
									gameEfx.stopSounds();
										bPage=CONT_MENU;
									}
									
						break;
                            
            // Exit prompt: the left soft key ends the MIDlet through exit, the right one returns
            // to the main menu.
            case EXIT_P:
                                if(keyCode == leftSoftKey )
                                {
                                    exit();
                                }
								else if(keyCode == rightSoftKey)
								{
									bPage=MAIN_MENU;
									bCursorPos = 0;
								}
                            
                            break;
                            
            // Name entry passes every key to the multi-tap handler.
            case HISCORE_ENTRY : getPossibleChar(keyCode); break;

            // Synopsis: scrolling happens only with more than 10 lines. Leaving stores SYNOPCNT
            // minus one, and storeSettings re-reads the record, so after three visits from a new
            // store the count reaches 0 and the title goes straight to the main menu.
            case SYNOPSIS : 
                            if(keyCode == NUM_KEY2 || keyCode == KEY_UP)
                            {
                                if (helpPage > 0 && sSynopsis.length > 10) helpPage --;
                            }
                            else if(keyCode == NUM_KEY8 || keyCode == KEY_DOWN)
                            {

                                if (helpPage < sSynopsis.length / 10 && sSynopsis.length > 10) helpPage ++;
                            }
                            else if(keyCode == leftSoftKey || keyCode == joyStick)
                            {
                                   storeSettings(SOUND,VIBRA,(byte)(SYNOPCNT- 1));
                                   bPage=MAIN_MENU;
                                   sSynopsis = null;
                                   freeMemory();
                            }
                	        break;	
            // Reset prompt: only keys 2, 5 and 8 are handled. Key 5 on row 0 deletes and recreates
            // the high score store; either choice returns to the high score list.
            case ASKRESET:
                if (keyCode == NUM_KEY5)
                {
                    switch (bCursorPos)
                    {
                    case 0: // Yes is selected, reset hiscore records
                        reset();
                        bPage = HISCORES;
                        break;
                    case 1: // No is selected, return to highscore menu
                        bPage = HISCORES;
                        break;
                    }
                }
                // Handle normal keys
                else if (keyCode == NUM_KEY2)
                {
                    if (bCursorPos > 0) bCursorPos --; else bCursorPos = 1;
                }
                else if (keyCode == NUM_KEY8)
                {
                    if (bCursorPos < 1) bCursorPos ++; else bCursorPos = 0;
                }
				
				break;
			// Mode selection with three wrapping rows for Easy, Medium and Hard. Choosing one
			// releases the label images, stores the difficulty in mode_Of_Playing, loads the
			// in-game images, starts a new game and switches to GAME; the right soft key returns
			// to the main menu.
			case MODE_SELECTION:
							
							if(keyCode == NUM_KEY2 || keyCode == KEY_UP)
                            {
								direction = UPKEY;
								ctr3=0;
                                if (bCursorPos > 0) bCursorPos--;
                                else bCursorPos = 2;                            
                            }
                            else if(keyCode == NUM_KEY8 || keyCode == KEY_DOWN)
                            {
								direction = DOWNKEY;
								ctr3=0;
                                if (bCursorPos < 2) bCursorPos++;
                                else bCursorPos =0;
                            }
							else if(keyCode == leftSoftKey || keyCode == joyStick)
							{
								Easy = null;
								Hard = null;
								Medium = null;
								freeMemory();
								if(bCursorPos==0)
								{
										bCursorPos = 0;
										mode_Of_Playing = EASY;
										// In-game images are loaded before bPage becomes GAME, the
										// value that makes paint call gameplay.draw.
										loadIngameImage();
										gameplay.setNewGame();
										
										bPage = GAME;
								}
								else if(bCursorPos==1)
								{
										bCursorPos = 0;
										mode_Of_Playing = MEDIUM;
										loadIngameImage();
										gameplay.setNewGame();
										
										bPage = GAME;
								}
								else if(bCursorPos==2)
								{
										bCursorPos = 0;
										mode_Of_Playing = HARD;
										loadIngameImage();
										gameplay.setNewGame();
										
										bPage = GAME;
								}
								
								
							}
							else if(keyCode == rightSoftKey )
							{
								bPage = MAIN_MENU;
								bCursorPos = 0;
							}
							break;
        }
    }

    /**
     * Releases matter only during play, where they go to gameplay.
     */
    protected void keyReleased(int keyCode)
    {
        if (bPage == GAME) gameplay.handleKeyReleased(keyCode);
    }

    //Code to operate the canvas painting..
    public void run()
    {
        // Frame loop: on the loader page it first runs one loader step, then asks for a repaint
        // and waits for paint to finish with serviceRepaints, so frames never queue up. It then
        // waits on this object for THREAD_SLEEP minus the measured time, or just yields when that
        // time has run out. The loop never returns; an exception ends the thread after printing
        // it.
        try
        {
            while (true)
            {
                if (bPage == LOADER) loadResources();
                
                cycleStartTime = System.currentTimeMillis();
               
                msSinceLastCycle = System.currentTimeMillis() - lastCycleTime;
                lastCycleTime = System.currentTimeMillis();
           		repaint();
                serviceRepaints();
                timeSinceStart = lastCycleTime - cycleStartTime;
				
                if(timeSinceStart < THREAD_SLEEP)
                {
                    // wait needs the monitor of this, hence the synchronized block; the argument
                    // is at least 1 because timeSinceStart is below THREAD_SLEEP here, which
                    // matters since wait(0) would block until notified.
                    synchronized (this) { wait(THREAD_SLEEP - timeSinceStart); }
                } else Thread.yield();
            }
        }
        catch (Exception e) { sop("App exception: " + e); e.printStackTrace(); }
    }

    public void draw_menuBg(Graphics g)
    {
        // Draws the frozen title backdrop and the menu background, then the bear's blink for
        // counts 6 to 14 of every 40-frame cycle of ctrBlink, so the bear blinks for 9 frames.
        drawmenuAnimation(g);
        g.drawImage(menuBg,0,0,Graphics.TOP|Graphics.LEFT);
        g.setClip(0,0,iWidth+32,iHeight+32);
        // bear blinks for a few frames in every cycle of 40
        ctrBlink++;
        if (ctrBlink>5 && ctrBlink<15)
        {
            g.setClip(94,166,43,18);g.drawImage(menu_bear_blink,94,166,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth,iHeight);
        }
        else if (ctrBlink>=40)
        {
            ctrBlink=0;
        }
    }

    // Up/down arrows around the menu item; the pressed one is highlighted briefly
    private void drawArrow(Graphics g)
    {
        // For 14 frames after an up or down key, the arrow on the pressed side shows the other row
        // of menu_cursor. Sprite.TRANS_ROT180 turns the image into the upper arrow.
        animArr++;
        if (animArr%5==0) arrowFrame = (arrowFrame==1)?(byte)0:(byte)1;
        int x=119;
        int y=215;
        int adjY=34;
        ctr3++;
        if (direction==DOWNKEY)
        {
            if (ctr3<15)
            {
                g.setClip(x,y-4,18,11);g.drawRegion(menu_cursor,0,11,18,11,Sprite.TRANS_ROT180,x,y-4,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth,iHeight);
                g.setClip(x,y+adjY+4,18,11);g.drawImage(menu_cursor,x,y+adjY+4,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth,iHeight);
            }
            else direction=-1;
        }
        else if (direction==UPKEY)
        {
            if (ctr3<15)
            {
                g.setClip(x,y-4,18,11);g.drawRegion(menu_cursor,0,0,18,11,Sprite.TRANS_ROT180,x,y-4,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth,iHeight);
                g.setClip(x,y+adjY+4,18,11);g.drawImage(menu_cursor,x,y-11+adjY+4,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth,iHeight);
            }
            else direction=-1;
        }
        else
        {
            // At rest both arrows show the lower row of menu_cursor.
            g.setClip(x,y-4,18,11);g.drawRegion(menu_cursor,0,11,18,11,Sprite.TRANS_ROT180,x,y-4,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth,iHeight);
            g.setClip(x,y+adjY+4,18,11);g.drawImage(menu_cursor,x,y-11+adjY+4,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth,iHeight);
        }
    }
    
    // Main Menu methods
    void draw_MainMenu(Graphics g)
    {
        // drawTextMenu numbers main menu items from 1, so the cursor is passed plus one: cursor 0
        // shows item 1, and cursor 1 shows the sound row, whose image depends on SOUND.
        draw_menuBg(g);
                    drawArrow(g);
					
							drawTextMenu(g,bCursorPos+1,80,226,1);
			g.setFont(fBold);g.setColor(0);
			drawString_new(sSelectText[SELECT],40,iHeight-12,g,Graphics.HCENTER,0); 
    }


	/**
	 * Draws one 94 by 23 label from the menutext strip by clipping to the label's box at (x, y)
	 * and drawing the strip shifted up by the label's offset, a multiple of 23: 46 is row 2, 69
	 * row 3, 92 row 4, 115 row 5, 161 and 184 rows 7 and 8 chosen by SOUND, and 253 row 11.
	 * menuType 1 serves the main menu, where items 0 and 1 both show row 0, and menuType 2 the
	 * settings page.
	 */
	private void drawTextMenu(Graphics g,int item,int x,int y,int menuType)
    {
        try
						{
							if(menutext==null)
									{
										menutext=Image.createImage("/menutxt.png");
									}
                    }
                        
                    catch(Exception e)
                    {
                      System.out.println("Exception in menuText::::"+e);
                    }
                    if(menuType==1)
                    {
						
                            switch (item)
                            {
                            case 1: g.setClip(x,y,94,23);g.drawImage(menutext,x-(0),y-(0),Graphics.TOP|Graphics.LEFT);
                                g.setClip(0,0,iWidth+32,iHeight+32);
                               
                                break;
                            case 0: g.setClip(x,y,94,23);g.drawImage(menutext,x-(0),y-(0),Graphics.TOP|Graphics.LEFT);
                                g.setClip(0,0,iWidth+32,iHeight+32);
                               
                                break;

                            case 2: if(SOUND==0){ g.setClip(x,y,94,23);g.drawImage(menutext,x,y-(161),Graphics.TOP|Graphics.LEFT);
                                g.setClip(0,0,iWidth+32,iHeight+32);
								}
								else
								{
								g.setClip(x,y,94,23);g.drawImage(menutext,x,y-(184),Graphics.TOP|Graphics.LEFT);
                                g.setClip(0,0,iWidth+32,iHeight+32);
								}
								                                
                                break;
				
			case 3:g.setClip(x,y,94,23);g.drawImage(menutext,x,y-(46),Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
                                break;

			case 4:g.setClip(x,y,94,23);g.drawImage(menutext,x-(0),y-(69),Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
                                break;

			case 5:g.setClip(x,y,94,23);g.drawImage(menutext,x,y-(92),Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
                                break;

			case 6:g.setClip(x,y,94,23);g.drawImage(menutext,x,y-(115),Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
                                break;
			
                            }
                    }
					
					else
                    if(menuType==2)
                    {
						
                            switch (item)
                            {
                            case 0: if(SOUND==0){ g.setClip(x,y,94,23);g.drawImage(menutext,x,y-(161),Graphics.TOP|Graphics.LEFT);
                                g.setClip(0,0,iWidth+32,iHeight+32);
								}
								else
								{
								g.setClip(x,y,94,23);g.drawImage(menutext,x,y-(184),Graphics.TOP|Graphics.LEFT);
                                g.setClip(0,0,iWidth+32,iHeight+32);
								}
                                break;
                            case 1: 
								g.setClip(x,y,94,23);g.drawImage(menutext,x,y-(253),Graphics.TOP|Graphics.LEFT);
                                g.setClip(0,0,iWidth+32,iHeight+32);
                                break;
		           	
                            }
                    }
    }


    /**
     * Draws the pause box and its three rows 30 pixels apart, starting at iHeight - 195 = 125;
     * each row is drawn from the second font row, and the row under the cursor is drawn again from
     * the top row over it. The Sound row gets 'on' when SOUND is 0 and 'off' otherwise.
     */
    void draw_ContinueMenu(Graphics g)
    {
        String tmp = "";
        g.setColor(255,130,130);
        g.fillRect(55 ,93,131, 130);
        g.setColor(menuTextColor);
        g.drawRect(55,93,131, 130);
        g.setFont(fNormal);
        for (int i = 0; i < cMenu.length; i++)
        {
            tmp = cMenu[i];
            x_ContMenu = iWidth - 140;
            y_ContMenu = iHeight - 170 - 25;
            if (i == 1){
                x_ContMenu = iWidth - 140+2;
                if(SOUND == 0){tmp += "on ";}
                else  {tmp += "off";}
            }
            if (i ==2){
                x_ContMenu = iWidth - 140+9;
            }
            g.setColor(menuTextColor);
            drawString_new(tmp,x_ContMenu+25,y_ContMenu + i*30,g,Graphics.HCENTER,0); 
            
            
            if (i == bCursorPos){
               drawString_new(tmp,x_ContMenu+25,y_ContMenu + i*30,g,Graphics.HCENTER,1);  
            } 
		drawString_new(sSelectText[SELECT],93,iHeight-110,g,Graphics.HCENTER,0); 
        }
    }
    
    /**
     * Settings page: the frozen backdrop, the arrows, the heading cut from the menutext strip 23
     * pixels down (5 + 18), the current row's label, and the Select label in the small font.
     */
    void draw_Settings(Graphics g)
    {
	    draw_menuBg(g);
	    g.setColor(0);
        drawArrow(g);
		g.setClip(41,5,94,23);g.drawImage(menutext,41,-18,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
		drawTextMenu(g,bCursorPos,39,151,2);
	    g.setColor(0);
	    drawString1(sSelectText[SELECT],20,iHeight - 12,g,Graphics.HCENTER,1); 
    }
   
    /**
     * Help page: the heading is cut from the menutext strip 46 pixels down (15 + 31), then up to
     * 10 lines of page helpPage, 18 pixels apart from y 70. Page 0 shows only the down arrow,
     * pages 1 and 2 both arrows, page 3 only the up arrow; the counter reads helpPage + 1 over
     * sHelp.length / 11 + 1, so '1/4' to '4/4'.
     */
    void draw_Help(Graphics g)
    {
		g.drawImage(ITitle,titleX,0,Graphics.TOP|Graphics.LEFT);
	        g.drawImage(ITitle,titleX-iWidth+1,0,Graphics.TOP|Graphics.LEFT);
		g.setColor(0);
		g.setClip(70,15,94,23);g.drawImage(menutext,70,-31,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
        g.setColor(100, 50, 50);int k = 0;                    
        g.setFont(fBold);int temp = 0;
		
		if (helpPage * 10 + 10 < sHelp.length ) temp = helpPage * 10 + 10; else temp = sHelp.length;
		for (int i = helpPage * 10; i < temp; i++)
                    {
                        		drawString_new(sHelp[i], iWidth/2, 70 + k * 18, g, Graphics.HCENTER, 0);
                        k++;
                    }
					// page arrows
					if(helpPage==0)
					{
						g.setClip(iWidth/2,iHeight-10-10,18,11);g.drawImage(menu_cursor,iWidth/2,iHeight-10-10,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
					}else
					if(helpPage==1)
					{
					g.setClip(iWidth/2-8-3,iHeight-10-10,18,11);g.drawRegion(menu_cursor,0,0,18,11,Sprite.TRANS_ROT180,(iWidth/2-8-3),iHeight-10-10,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
					g.setClip(iWidth/2,iHeight-10-10,18,11);g.drawImage(menu_cursor,iWidth/2,iHeight-10-10,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
					}
					else
					if(helpPage==2)
					{
					g.setClip(iWidth/2-8-3,iHeight-10-10,18,11);g.drawRegion(menu_cursor,0,0,18,11,Sprite.TRANS_ROT180,(iWidth/2-8-3),iHeight-10-10,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
					g.setClip(iWidth/2,iHeight-10-10,18,11);g.drawImage(menu_cursor,iWidth/2,iHeight-10-10,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
					}
					if(helpPage==3)
					{
					g.setClip(iWidth/2-8,iHeight-10-10,18,11);g.drawRegion(menu_cursor,0,0,18,11,Sprite.TRANS_ROT180,(iWidth/2-8),iHeight-10-10,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
					}
					g.setColor(0);
					drawString_new(sSelectText[BACK],40,iHeight-12,g,Graphics.HCENTER,0);	
					drawString_new((helpPage+1)+"/"+((sHelp.length/11)+1),220,iHeight-13,g,Graphics.HCENTER,0);
    }
    
    void draw_Synopsis(Graphics g)
    {
    
	    try{ if (menutext==null) menutext=Image.createImage("/menutxt.png"); } catch(Exception e){}
	    drawmenuAnimation(g);
     g.setClip(41,5,94,23);g.drawImage(menutext,41,-270,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
        
    int temp=0;                    
    
	if (helpPage * 10 + 10 < sSynopsis.length ) 
	{
		temp = helpPage + 10;
	} 
	else {
		temp = sSynopsis.length;
	}
                    int k = 0;
                    for (int i = helpPage * 10; i < temp; i++)
                    {
                    
                        g.setColor(100, 50, 50);
                        g.drawString(sSynopsis[i], iWidth/2, 40 + k * 13,Graphics.HCENTER|Graphics.TOP);
                        k++;
                    }
                    if (sSynopsis.length > 10 && temp == sSynopsis.length)
                    {
                        g.drawString("^", iWidth/2, iHeight-13,Graphics.HCENTER|Graphics.TOP);

                    }
                    else if (sSynopsis.length > 10)
                    {
                        g.drawString("v", iWidth/2, iHeight-13,Graphics.HCENTER|Graphics.TOP);                  
                    }
                    g.setClip(48,iHeight-20,80,17);g.drawImage(pressanykey,48,iHeight-61-20,Graphics.TOP|Graphics.LEFT);
    }
	
    void draw_About(Graphics g)
    {
        drawmenuAnimation(g);
	g.setColor(0);
	g.setClip(70,15,94,23);g.drawImage(menutext,70,-77,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
	g.setFont(fBold);
        for (int i = 0; i < sCredits.length; i++)
        {
            drawString_new(sCredits[i], iWidth/2, 80+i*15, g, Graphics.HCENTER,0);
         }
	   g.setColor(0);
	   drawString_new(sSelectText[4],40,iHeight-12,g,Graphics.HCENTER,0);   
    }
	   /**
	    * High score page: column headings, then the five names and scores read from the record
	    * store, 25 pixels apart, with Back and Reset labels. userId is cleared on every frame so
	    * the next name entry starts empty; any exception is printed on screen in red instead of
	    * leaving paint.
	    */
	   void draw_Hiscores(Graphics g)
     {
    	try{	
                       	if (menutext==null) menutext=Image.createImage("/menutxt.png");
                    	drawmenuAnimation(g);
    						g.setClip(73,15,94,23);g.drawImage(menutext,73,-54,Graphics.TOP|Graphics.LEFT);g.setClip(0,0,iWidth+32,iHeight+32);
                        g.setColor(100, 50, 50);
                         g.setFont(fBold);
                               
                        drawString_new("NAME", iWidth-110-46, 70,g,Graphics.HCENTER,0);
                        drawString_new("SCORE", iWidth-60-15, 70,g,Graphics.HCENTER,0);
                        g.setFont(fNormal);
                               
                        for (int i = 0; i < sNames.length; i++)
                        {
                                  drawString_new(sNames[i],iWidth-110-46, 76+(i+1)*25,g, Graphics.HCENTER,0);
                                  drawString_new(sScores[i],iWidth-60-15, 76+(i+1)*25,g, Graphics.HCENTER,0);
                        }
                        g.setFont(fBold);
                        g.setColor(0);
		    drawString_new(sSelectText[4],40,iHeight-12,g,Graphics.HCENTER,0);   
		    drawString_new(sSelectText[5],iWidth-20,iHeight-12,g,Graphics.HCENTER,0);
        	g.setColor(0);
            userId="";
		 }
	 	catch(Exception e)
						{
							e.printStackTrace();
							g.setColor(0xff0000);
							g.drawString("exce"+e, 20, 20, Graphics.TOP|Graphics.LEFT);
							
						}
    }
    /**
     * Name entry page: the backdrop, a white box with the typed name at (100, 146), a blinking
     * cursor, and the clear and submit images at the bottom left and right, matching the left soft
     * key that clears and the right one that submits. The cursor shows for blinkCntr 0 to 14 of
     * every 30 frames, only while fewer than 5 letters are typed, at x = 45 - 1 + 18 + 35 = 97
     * plus the name's width.
     */
    public void drawHiscoreEntry(Graphics g)
    {
		try{if (ITitle==null) ITitle=Image.createImage("/titlebg.png");
					}catch(Exception ex){}
		g.drawImage(ITitle,0,0,Graphics.TOP|Graphics.LEFT);
		g.drawImage(front_bamboo,0,0,Graphics.TOP|Graphics.LEFT);
		g.drawImage(transparent_ground,0,iHeight-120,Graphics.TOP|Graphics.LEFT);
		g.setClip(0,0,iWidth+32,iHeight+32);
       	
      	g.setColor(0);	
        drawString_new("Enter your name", iWidth/2+10,110,g,Graphics.HCENTER,0);
     
        g.setColor(255,255,255);
        g.fillRect( 65, 146, 120, 20);
		g.setColor(0);
		g.drawRect( 65, 146, 120, 20);
        g.setColor(100,100,100);
        g.setFont(fBold);
        
        g.drawString(userId, 100, 146,Graphics.TOP|Graphics.LEFT);
        // blinking cursor after the entered name
        if (blinkCntr < 15 && userId.length()<5) 
		{ 
            g.drawString(" |", 45 + fBold.stringWidth(userId)  - 1 + 18 + 35, 146, Graphics.TOP|Graphics.LEFT); 
        } else if (blinkCntr >= 30)
        {
            blinkCntr = 0;
        }
		blinkCntr++;
		g.setColor(0);
		g.setFont(fBold);
        
		try
            {
            	if(clear==null)
					{
				clear=Image.createImage("/clear.png");
			}
            if(submit==null)
					{
				submit=Image.createImage("/submit.png");
			}
            }
		catch(Exception e){System.out.println("Exception in loading clear and submit png::");}
        g.drawImage(clear,2,iHeight-submit.getHeight()-2,Graphics.TOP|Graphics.LEFT);
      
		g.drawImage(submit,iWidth-submit.getWidth(),iHeight-submit.getHeight()-2,Graphics.TOP|Graphics.LEFT);

    }
      
    /**
     * Only requests collection; whether memory is reclaimed is up to the virtual machine.
     */
    static void freeMemory() {
		Runtime.getRuntime().gc();
		System.gc();
	}
    
    // Extra functions  
    void exit()
    {
		// Ends the application through the MIDlet that was passed to the constructor.
		midlet.exitMIDlet();
    }
    
//Database Functions                                 
    static byte MAX_RECORDS = 5;
    /**
     * In-memory copy of the five high score rows as strings in rank order, filled by getRecords;
     * scores are parsed back into integers when a new score is ranked.
     */
    String []sNames          = new String[MAX_RECORDS];
    String [] sLevels         = new String[MAX_RECORDS];
    static String [] sScores         = new String[MAX_RECORDS];

	//Default values for an empty store
    String []sNames1          = {"-----", "-----", "-----", "-----", "-----"};
       /**
        * Default rows written into a new high score store: five dashed names with level and score
        * 0, so any score of 0 or more ranks.
        */
       String []sLevels1         = {"0", "0", "0", "0", "0"};
    String []sScores1         = {"0", "0", "0", "0", "0"};

    /**
     * Record store names; setDatabase is called with these same values, so they stay as declared.
     */
    String sRecordstorename = "rRecords1110";
    private RecordStore rRecords;
    
	String sSettingstorename = "rSetng12148";
    private RecordStore rSettings;

    void setDatabase(String sRecName,String sSetname)
    {
        // Stores the names, then creates or reads the high score store and the settings store;
        // getSettings runs after loadSettings so the record it parses exists.
        sRecordstorename = sRecName;
		sSettingstorename = sSetname;
		
		loadRecords();
		loadSettings();
		getSettings();
    }
    
    /**
	 * Deletes the highscore store and recreates it with the default records.
	 */
	public void reset()
	{
		// The store must be closed for deleteRecordStore to succeed. loadRecords then recreates it
		// with the default rows.
		try {
			RecordStore.deleteRecordStore(sRecordstorename);
			loadRecords();
		}

		catch(Exception e) {
			sop("error in reset"+e);
		}
	}
	
    //Loads highscore database.
    public void loadRecords()
    {
        // Opens the store, creating it if needed, and adds the five default rows when it holds
        // fewer than five records; in a new store these get record ids 1 to 5, the ids getRecords
        // reads. getRecords runs in finally, so it is attempted even if opening fails.
        try {
		    rRecords = RecordStore.openRecordStore(sRecordstorename, true) ;
               // fill a new store with the default records
               if(rRecords.getNumRecords() < MAX_RECORDS)
               {
                  for (int i = 0; i < MAX_RECORDS; i++)
                  {
                  	// Each row is stored as the bytes of 'name;level;score', for example
                  	// '-----;0;0'.
                  	rRecords.addRecord((sNames1[i] +";"+sLevels1[i]+";"+ sScores1[i]).getBytes(),0,(sNames1[i] +";"+sLevels1[i]+";"+ sScores1[i]).getBytes().length);
                  }
               }
               rRecords.closeRecordStore();
        }
        catch(Exception e){sop("error in load records"+e);}
        finally {
            getRecords();
        }
    }
    
	/**
	 * Function to retrieve values from database.
	 * MEMORY NOT OPTIMIZED, separater used is ';'
	 */
    public void getRecords()
    {
        // Reads records 1 to 5 and splits each at its first two ';': '-----;0;0' gives name
        // '-----', level '0' and score '0'. A record without two separators makes substring throw,
        // which is logged and leaves the remaining rows as they were.
        String []temp = new String[MAX_RECORDS];

        try
        {
            rRecords = RecordStore.openRecordStore(sRecordstorename, true) ;
            for (int i = 0; i < MAX_RECORDS; i++)
            {
	            int j;
            	temp[i] = new String(rRecords.getRecord(i+1));

	            j = temp[i].indexOf(";");
	            sNames[i] = temp[i].substring(0, j);
	            temp[i] = temp[i].substring(j+1, temp[i].length());

	            j = temp[i].indexOf(";");
	            sLevels[i] = temp[i].substring(0, j);
	            temp[i] = temp[i].substring(j+1,temp[i].length());
	
	            sScores[i] = temp[i];
            }
            rRecords.closeRecordStore();
            
        }
        catch (Exception e) { sop("error in database opening");
       
        }
    }
	/**
	 * Function to load options settings from database
	 */
    public void loadSettings() {
     // Creates the settings store on first use with the single record '0:0:3', giving sound 0,
     // vibration 0 and a synopsis count of 3, and prints the stored record.
     try
        {
            rSettings = RecordStore.openRecordStore(sSettingstorename, true) ;
               // create the settings record with defaults
               if (rSettings.getNumRecords() < 1)
               {
                  rSettings.addRecord("0:0:3".getBytes(),0,"0:0:3".getBytes().length);
               }
              sop(new String(rSettings.getRecord(1)));
              rSettings.closeRecordStore();
        }
        catch(Exception e){sop("error in load settings");}
    }

    /**
     * Function to retrieve values from Settings databse
     * MEMORY NOT OPTIMIZED, seperator used is ':'
     */
     public void getSettings()
     {
            // Parses record 1 for single-digit first fields. With '0:0:3', the first loop sets
            // SOUND from '0' and cuts the string to '0:3'; the second sets VIBRA from '0' and
            // SYNOPCNT from the text after the next colon, '3'. A negative count such as '0:0:-1'
            // still parses, since only the last field may span several characters.
            try
            {
                    rSettings = RecordStore.openRecordStore(sSettingstorename, true);
                    String temp=new String(rSettings.getRecord(1));
                    for (int i=0;i <temp.indexOf(":");temp=temp.substring(i+2,temp.length()),i++)
                    {
                        SOUND=(byte)Integer.parseInt(temp.substring(0,1));
                    }
                    for (int i=0;i <temp.indexOf(":");i++)
                    {
                        VIBRA=(byte)Integer.parseInt(temp.substring(0,1));
                        SYNOPCNT=(byte)Integer.parseInt(temp.substring(i+2,temp.length()));
                    }

                    rSettings.closeRecordStore();
            }
            catch (Exception e)
            {
            sop("error in load settings");
            }
     }


	/**
	 * Function to clear and save settings into database, 
	 * makes a fresh call to re-load database.
	 * MEMORY NOT OPTIMIZED
	 * @param int iSoundon
	 * @param int iVibrationon
     * @param int iSynopsiscount
	 */
    public void storeSettings(byte iSoundon, byte iVibrationon,byte iSynopsiscount) {
            // Overwrites record 1 with 'sound:vibration:count', for example (0, 0, 2) gives
            // '0:0:2', then calls getSettings so the statics are re-read from the store; the
            // record must already exist, which loadSettings ensures.
            try {
                rSettings = RecordStore.openRecordStore(sSettingstorename, true) ;
				rSettings.setRecord(1, (Integer.toString(iSoundon) + ":" + Integer.toString(iVibrationon) + ":" + Integer.toString(iSynopsiscount)).getBytes(), 0, (Integer.toString(iSoundon) + ":" + Integer.toString(iVibrationon) + ":" + Integer.toString(iSynopsiscount)).getBytes().length);
                rSettings.closeRecordStore();
            }
            catch(Exception e) {
                System.out.println("error in load settings");
            }
        getSettings();
    }
    
	/**
	 * Function to clear and save Records into database, 
	 * makes a fresh call to re-load database.
	 * MEMORY NOT OPTIMIZED
	 * @param String name
	 * @param int Level
	 * @param int Score
	 */
    public void saveRecords(String name, int level, int score) {
		// Pads the name to 5 characters with spaces, refreshes the arrays, then finds the first
		// row whose score is at or below the game's score. Rows below it move down one and the new
		// row takes its place, so the old fifth row is lost, and a tie puts the new score above
		// the old one. Example: scores 500, 300, 100, 0, 0 and a new 200 give i = 2, records 4 and
		// 5 get the old rows 3 and 4, record 3 gets the new row. With no such row nothing is
		// written.
		int i, j;
		for (i = name.length(); i < 5; i++)
			name+= " ";

        getRecords();
        try {
		    rRecords = RecordStore.openRecordStore(sRecordstorename, true) ;
            for (i = 0; i < MAX_RECORDS; i++) {
                if (gameplay.score >= Integer.valueOf(sScores[i]).intValue())
                {
                    // shift the lower records down by one
                    for (j = i + 1; j < MAX_RECORDS; j++) {
                        // The shift reads the in-memory arrays, which do not change during the
                        // loop, so copying upward from i + 1 never overwrites a row before it is
                        // copied.
                        rRecords.setRecord(j+1, (sNames[j-1] + ";" + sLevels[j-1] + ";" + sScores[j-1]).getBytes(), 0, (sNames[j-1] + ";" + sLevels[j-1] + ";" + sScores[j-1]).getBytes().length);
                    }

                    rRecords.setRecord(i + 1, (name + ";" + new Integer(level).toString() + ";" + new Integer(score).toString()).getBytes(), 0, (name + ";" + new Integer(level).toString() + ";" + new Integer(score).toString()).getBytes().length);
                    break;
                }
            }

            rRecords.closeRecordStore();
            // getRecords runs here and again in finally, so the arrays are re-read from the store
            // whether or not the writes succeeded.
            getRecords();
        }
        catch (Exception e) {
            sop("Errror in save records" + e);
        } finally {
            getRecords();
        }
    }
}

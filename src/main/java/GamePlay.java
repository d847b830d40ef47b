/*
 * Runs the play screens of a game in which the player keeps cats on stacked floors doing the same
 * thing. setNewGame resets state and calls setLevels, which fills UserCatVect with three, four or
 * five cats depending on GameCanvas.mode_Of_Playing. After that, draw is called once per frame and
 * dispatches on bPage, and handleKeyPressed changes cats and screens. Each play frame picks a new
 * master cat when its countdown ends, adds a point while all cats share a state, and shrinks the
 * timer bar. The game moves through four levels by score, then switches to the win or lose screen.
 * setNewGame must run before draw or handleKeyPressed, because it creates UserCatVect and
 * obstacle.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GamePlay {
	/**
	 * Values of this class's bPage, which draw dispatches on. GameCanvas keeps its own bPage for
	 * the top-level screen, and enterScore, checkForHiscores and the key handler set that one.
	 */
	final byte
	INGAME = 1,
	GAMEWIN = 2,
	GAMELOSE = 3,
	HISCORE = 4;

	byte bPage;

	//High Score variables
	String[] sHiscore = {"save highscore?","yes","no"};
	/**
	 * Which high-score choice is highlighted: 0 for sHiscore[1] ("yes") and 1 for sHiscore[2]
	 * ("no"). The up and down keys wrap it between these two values.
	 */
	byte bCursorPos;
	/**
	 * setNewGame sets score to 0, so this starting value is replaced before play. Score carries
	 * over between levels, so the level thresholds in drawIngame are running totals.
	 */
	int score = 100;

	//Gameplay variables
	static boolean collideApple = false;
	/**
	 * Current level, 1 to 4. setNewGame sets it to 1, and drawIngame raises it as score thresholds
	 * are passed.
	 */
	static int level;
	/**
	 * The level's cats, one per floor, with y growing with the index. The index into this vector
	 * is the floor index used by currentSelectedCat, masterCat and masterPos.
	 */
	Vector UserCatVect;
	/**
	 * Created in setNewGame. It is drawn and tested for collisions only on levels 3 and 4.
	 */
	Obstacle obstacle;

	/**
	 * masterCounter counts frames until the next master change. timerCounter2 is the time left,
	 * drawn as the width in pixels of the status-bar fill. timerCounter1 counts play frames so
	 * calculateTime can take time off on every 20th.
	 */
	int masterCounter,currentSelectedCat,timerCounter2,timerCounter1;
	//number of floor
	static int NO_OF_FLOOR;
	/**
	 * drawBg and drawFloorFrames recompute startY and startX each frame, and makeGrayScale reads
	 * them. ctr counts frames of the level animation. sit, walk, directionLeft and directionRight
	 * are per-frame tallies in scoreIncrement.
	 */
	int startY,startX,w1,x1,ctr,state,sit,walk,directionLeft,directionRight;
	/**
	 * Index in UserCatVect of the cat whose type is MASTER, as chosen by setMasterCat.
	 */
	int masterCat;
	/**
	 * Levelover shows the level animation instead of play. drawLevelAnimation clears it and sets
	 * levelAnimComplete in the same frame, and setLevels sets both back.
	 */
	boolean scoreCtr,levelAnimComplete, GameOver, Levelover,playlevelover;
	/**
	 * Set when score reaches 1000 on level 4. Together with GameOver, it moves drawIngame to an
	 * end screen on the following frame.
	 */
	static boolean GameWin;
	/**
	 * masterPos is the floor that gets the red frame and the overlay. ctr2 counts frames since the
	 * last master change, and the overlay is drawn only while ctr2 is below 20.
	 */
	int masterPos,ctr2;
	static short[] pixelArray=new short[GameCanvas.iWidth*56];
	static int temp1=0;
	boolean booll = true;
	int CNT_VALUE_TIME;
	int masterSelect;
	int setMasterVar;

	/**
	 * generateMaster clears this just before calling setMasterCat, which moves the selection
	 * highlight and then sets it again.
	 */
	boolean flag_select;
	UserCat uv;
	//constructor
	public GamePlay()
	{
	}
	
	//This will set the game play variables for a new game.
	void setNewGame(){
		// Drops the references to the end-screen images and asks for garbage collection, so
		// drawGameOver and drawGameWin reload those images on first use.
		CNT_VALUE_TIME = 0;
		GameWin=GameOver=false;
		gameWin=null;
		YouWin=null;
		gameLose=null;
		gameLose1=null;
		gameLose2=null;
		gameLose3=null;
		System.gc();
		Runtime.getRuntime().gc();

		score=0;
		level = 1;
		masterCounter = 0;
		// A fresh vector and obstacle must exist before setLevels, which adds cats to the vector
		// and sets obstacle.TYPE.
		UserCatVect =new  Vector();
		obstacle=new Obstacle(Obstacle.APPLE);
		currentSelectedCat = 0;
		// Starts above the 88-pixel cap, so calculateTime clamps it to 88 on the first play frame.
		timerCounter2 = 90;
		timerCounter1=0;
		x1 = 0; w1 = 0; 
		sit=0;
		walk=0;
		// masterCat is overwritten by setMasterCat on the first play frame, before drawFloorFrames
		// reads it.
		masterCat=2;
		masterPos=2;
		// Restarts the lose animation at its first step.
		gameLoseCycle=0;
		gameLoseCounter=0;
		setLevels();
		bPage = INGAME;
		ctr2=0;
		// playgameover lets the win or lose sound play once. Levelover opens the game on the level
		// animation, and playlevelover lets that animation's sound play.
		playgameover = true;
		Levelover=true;
		playlevelover=true;
	}

	//This is the main draw method, dispatching on "bPage".
	void draw(Graphics g) {
		// A bPage value outside the four cases draws nothing.
		switch(bPage)
		{
		case INGAME:
			drawIngame(g);
			break;
		case GAMEWIN:
			drawGameWin(g);
			break;
		case GAMELOSE:
			drawGameOver(g);
			break;
		case HISCORE:
			drawIsHiscore(g);
			break;
		}
	}
	//This draw method will be called when "bPage" is INGAME.
	 void drawIngame(Graphics g)
	{
	    // The branches are tested in this order: level animation, play, then the win or lose
	    // screen. A play frame that sets GameWin or GameOver finishes drawing normally. The next
	    // frame takes the end branch, which also sets bPage, so later frames reach the end screen
	    // straight from draw.
	    if(Levelover)
		{ 
			// a dummy screen for the next level.
			drawLevelAnimation(g);
		}
		else if(!GameOver && !GameWin && !Levelover )
		{//here we draw the gameplay components.

			if(levelAnimComplete)
			{
				
			// The drawing order sets the layering: background, then floor frames and overlay, then
			// cats, then obstacle and status bar on top.
			drawBg(g);
			//monitoring and generating the master cat at specific intervals of time.
			generateMaster();
			//draw the rectangle per floor for basic visual.
			drawFloorFrames(g);
			//draw the pandas, and other objects.. sitting and walking. 
			for(int i=0;i<UserCatVect.size();i++)
			{
				UserCat c=(UserCat)UserCatVect.elementAt(i);
				c.draw(g);
			}
			//code for timer and the status bar...
			calculateTime();
			//drawing the obstacle in level 3 and level 4.
			if(level == 3 || level==4)
			{
				obstacle.draw(g);
				checkCollide();
			}
			drawStatusBar(g);
			//code for score increment...
			scoreIncrement(g);
			//game over, next level and win check.
			if(timerCounter2<=0)
			{
				GameOver=true;
			}
			else if(score >= 300 && level==1)
			{
				// A new level refills the timer and empties the vector before setLevels appends
				// the next level's cats. It also shows the level animation again.
				Levelover=true;
				timerCounter2 = 90;
				UserCatVect.removeAllElements();
				level = 2;
				setLevels();
			}
			else if(score >= 500 && level==2)
			{
				Levelover=true;
				timerCounter2 = 90;
				UserCatVect.removeAllElements();
				level = 3;
				setLevels();
			}
			else if(score >= 700 && level==3)
			{
				Levelover=true;
				timerCounter2 = 90;
				UserCatVect.removeAllElements();
				level = 4;
				setLevels();
			}
			else if(score >= 1000 && level==4)
			{
				// Levelover stays false, so the next frame takes the GameWin branch.
				timerCounter2 = 90;
				UserCatVect.removeAllElements();
				GameWin=true;
			}
			}
		}
	    else if(GameWin)
		{
	    	// In-game images are released before the end screen is drawn.
	    	GameCanvas.unloadIngameImage();
			drawGameWin(g);
			bPage = GAMEWIN;
		}
	    else if(GameOver)
		{
	    	GameCanvas.unloadIngameImage();	
	    	drawGameOver(g);
			bPage = GAMELOSE;
		} 
	}

	 int x_IsHiscore, y_IsHiscore;

	 Image gameWin,YouWin,gameLose,gameLose1,gameLose2,gameLose3;
	/**
	 * gameLoseCycle is the current step, 0 to 5, of the lose animation, and gameLoseCounter counts
	 * its frames.
	 */
	int gameLoseCycle,gameLoseCounter;
	 /**
	  * Shared by the win and lose screens so the end sound starts only once. setNewGame sets it
	  * back to true.
	  */
	 boolean playgameover;
	
	
	 /**
	  * The title background is loaded only if it is absent, and a load failure is ignored.
	  */
	 void drawLevelAnimation(Graphics g) {
		  try {
		    		if(GameCanvas.ITitle==null)
		    			GameCanvas.ITitle=Image.createImage("/titlebg.png");
					} 
					catch (Exception e) 
					{
					}
		 
		  // setLevels sets playlevelover, so the level sound starts once per level.
		  if(playlevelover)
		  {
			  GameCanvas.gameEfx.playLevelOver();
			  playlevelover=false;
		  }
		// ctr starts at 0 from setLevels and is raised before the test. Frames with ctr 1 to 19
		// and 20 to 39 both draw the level and score panel, 39 frames in all. The frame where ctr
		// reaches 40 draws nothing and starts play.
		ctr++;
		if(ctr < 20)
		{
		 x1 = 40;
		 w1 += 8;
		 g.drawImage(GameCanvas.ITitle, 0, 0,Graphics.TOP|Graphics.LEFT);
		 g.drawImage(GameCanvas.front_bamboo, 0, 0,Graphics.TOP|Graphics.LEFT);
		 g.drawImage(GameCanvas.transparent_ground, 0, GameCanvas.iHeight-120,Graphics.TOP|Graphics.LEFT);
		 g.setColor(0x000000);
		 g.setColor(255,130,130);
	     g.fillRect(75, 130, 85, 55);
		 GameCanvas.drawString3("Level : "+level,80,145,g,1);
		 GameCanvas.drawString3("Score : "+score,80,165,g,1);
		g.setClip(0,0,GameCanvas.iWidth + 32,GameCanvas.iHeight + 32);
		}
	    else if(ctr >= 20 && ctr < 40)
		{
		 g.drawImage(GameCanvas.ITitle, 0, 0,Graphics.TOP|Graphics.LEFT);
		 g.drawImage(GameCanvas.front_bamboo, 0, 0,Graphics.TOP|Graphics.LEFT);
		 g.drawImage(GameCanvas.transparent_ground, 0, GameCanvas.iHeight-120,Graphics.TOP|Graphics.LEFT);
		 x1 += 8;
		 g.setColor(0x000000);
		 g.setColor(255,130,130);
	     g.fillRect(75, 130, 85, 55);
		 GameCanvas.drawString3("Level : "+level,80,145,g,1);
		 GameCanvas.drawString3("Score : "+score,80,165,g,1);
		 g.setClip(0,0,GameCanvas.iWidth + 32,GameCanvas.iHeight + 32);
		}
		else if(ctr >= 40)
		{
			// Ending the animation stops its sound and lets the next frame draw play.
			GameCanvas.gameEfx.stopSounds();
			levelAnimComplete = true;
			Levelover=false;
	    }
	 }
	 //when the master time has run out a new master is required... generate new index..
	void generateMaster()
	{
		 // setLevels leaves masterCounter at 0, so the first play frame of each level picks a
		 // master at once. That choice replaces the types given to the cats in setLevels.
		 masterCounter--;
		timerCounter1++;
		if(masterCounter <=0)
		{
			flag_select = false;
			setMasterCat();
		}
	}

	void calculateTime()
	 {
		// Every 20th frame the timer loses 2 pixels. From the 88 cap, that is 44 steps of 20
		// frames, or 880 frames with no bonus or penalty. The clamp also zeroes timerCounter1, so
		// after a +15 bonus the bar returns to 88 and the 20-frame count restarts.
		if(timerCounter1 % 20== 0)
		 {
			timerCounter2-=2;
		 }
		 if(timerCounter2 > 88)
		{
			timerCounter2 = 88;
			timerCounter1 = 0;
		 }
	 }

	void drawBg(Graphics g)
	 {
		// Floors are 55 pixels tall. startY centres the stack of NO_OF_FLOOR floors in the screen
		// height less 20 pixels, then moves it 16 pixels down. drawFloorFrames and makeGrayScale
		// use the same formula, so a change here must be made in all three.
		int  changeY=55;
	    g.setColor(0,0,0);
	    g.fillRect(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);      
	    startY=16+(GameCanvas.iHeight-NO_OF_FLOOR*changeY-20)/2;
		startX=0;
		 // Every floor shows the same bg image through a 301 by 55 clip, shifted left by 30, 5,
		 // 10, 15 or 20 pixels for floors 0 to 4. makeGrayScale repeats these offsets. Floors past
		 // index 4 get no background.
		 for(int i=0;i<NO_OF_FLOOR;i++)
		 {
		    	  if( i==0)
				 {
					g.setClip(startX, startY+i*changeY, 301,changeY);
					g.drawImage(GameCanvas.bg,startX-30, startY+i*changeY, Graphics.TOP|Graphics.LEFT);
					g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
				 } 
		    	  if( i==1)
					 {
						g.setClip(startX, startY+i*changeY, 301,changeY);
						g.drawImage(GameCanvas.bg,startX-5, startY+i*changeY, Graphics.TOP|Graphics.LEFT);
						g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
					 }
		    	  if( i==2)
					 {
						g.setClip(startX, startY+i*changeY, 301,changeY);
						g.drawImage(GameCanvas.bg,startX-10, startY+i*changeY, Graphics.TOP|Graphics.LEFT);
						g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
					 }
		    	  if( i==3)
					 {
						g.setClip(startX, startY+i*changeY, 301,changeY);
						g.drawImage(GameCanvas.bg,startX-15, startY+i*changeY, Graphics.TOP|Graphics.LEFT);
						g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
					 }
		    	  if( i==4)
					 {
						g.setClip(startX, startY+i*changeY, 301,changeY);
						g.drawImage(GameCanvas.bg,startX-20, startY+i*changeY, Graphics.TOP|Graphics.LEFT);
						g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
					 }
	      }
	 }

	void drawFloorFrames(Graphics g)
	 {
		 int changeY=55;
		 startY=16+(GameCanvas.iHeight-NO_OF_FLOOR*changeY-20)/2;
		 startX=0;
		 // masterPos is reset and found again every frame from the cat types.
		 masterPos=0;
			 for(int i=0;i<UserCatVect.size();i++)
			 {
				g.setColor(0);
			  // masterCat is the master index set by setMasterCat, which made every cat SLAVE
			  // and the master MASTER. So this test leaves masterPos equal to masterCat. Each
			  // cat has its own floor, so the loop draws one black frame per cat.
			  if(((UserCat)UserCatVect.elementAt(masterCat)).type==UserCat.MASTER&&((UserCat)UserCatVect.elementAt(i)).type!=UserCat.SLAVE)
			  {
				  masterPos=i;
			  }
			 // Three nested rectangles one pixel apart draw a frame three pixels thick around each
			 // floor.
			 g.drawRect(0, startY+i*changeY, GameCanvas.iWidth-1, changeY);
			 g.drawRect(1, startY+i*changeY+1, GameCanvas.iWidth-2, changeY-2);
			 g.drawRect(2,startY+i*changeY+2 , GameCanvas.iWidth-4, changeY-4);
			 }
			 // The master's floor gets the same three rectangles in red, drawn over its black
			 // frame and one pixel shorter.
			 g.setColor(255,0,0);
			 g.drawRect(0,startY+masterPos*changeY , GameCanvas.iWidth-1, changeY-1);
			 g.drawRect(1,startY+masterPos*changeY+1 , GameCanvas.iWidth-2, changeY-3);
			 g.drawRect(2,startY+masterPos*changeY+2 , GameCanvas.iWidth-4, changeY-5);
		    try{
			  	// setMasterCat resets ctr2 to 0, so the overlay shows for the first 19 frames
			  	// after each master change.
			  	ctr2++;
			  	if(ctr2<20)
				  makeGrayScale(g);
		   }
		   catch(Exception e)
		   {
			   // Any exception from the overlay is printed on screen at 20,20 instead of ending
			   // the frame.
			   g.setColor(255,0,0);
			   g.drawString("e::"+e,20,20,Graphics.TOP|Graphics.LEFT);
		   }
	}

	 void setLevels()
	 {
		 // Resetting ctr, levelAnimComplete and playlevelover makes the next frames replay the
		 // level animation and its sound.
		 masterCounter = 0;
		ctr=0; w1 = 0;
		levelAnimComplete = false;
		playlevelover=true;
		
		// The mode sets 3, 4 or 5 cats, one per floor, 55 pixels apart. NO_OF_FLOOR must equal the
		// number of cats, because drawBg loops over floors while drawFloorFrames and setMasterCat
		// loop over cats.
		if(GameCanvas.mode_Of_Playing==GameCanvas.EASY)
		{
		// Cat y positions step by 55, the floor height, so each cat stands on its own floor. Their
		// starting types are replaced by setMasterCat on the first play frame. If the mode matches
		// none of the three, no cats are added and NO_OF_FLOOR keeps its old value.
		UserCatVect.addElement(new UserCat(30, 130+2, UserCat.SLAVE,0,UserCat.WALK));
		UserCatVect.addElement(new UserCat(40, 185+2, UserCat.SLAVE,1,UserCat.SEAT));
		UserCatVect.addElement(new UserCat(60, 240+2, UserCat.MASTER,2,UserCat.SEAT));
		NO_OF_FLOOR=3;
		}
		else if(GameCanvas.mode_Of_Playing==GameCanvas.MEDIUM)
		{
			UserCatVect.addElement(new UserCat(20, 101+2, UserCat.SLAVE,0,UserCat.WALK));
			UserCatVect.addElement(new UserCat(40, 156+2, UserCat.SLAVE,1,UserCat.WALK));
			UserCatVect.addElement(new UserCat(60, 211+2, UserCat.SLAVE,2,UserCat.SEAT));
			UserCatVect.addElement(new UserCat(80, 266+2, UserCat.MASTER,3,UserCat.SEAT));
			obstacle.TYPE=Obstacle.APPLE;
			NO_OF_FLOOR=4;
		}
		else if(GameCanvas.mode_Of_Playing==GameCanvas.HARD)
		{UserCatVect.addElement(new UserCat(20, 75, UserCat.SLAVE,0,UserCat.WALK));
		UserCatVect.addElement(new UserCat(60, 130, UserCat.SLAVE,1,UserCat.WALK));
		UserCatVect.addElement(new UserCat(90, 185, UserCat.SLAVE,2,UserCat.SEAT));
		UserCatVect.addElement(new UserCat(120, 240, UserCat.MASTER,3,UserCat.SEAT));
		UserCatVect.addElement(new UserCat(150, 295, UserCat.MASTER,3,UserCat.SEAT));
		obstacle.TYPE=Obstacle.APPLE;
		NO_OF_FLOOR=5;
		}
	 }

	void checkCollide()
	 {
		// collideApple is recomputed on each call and is true if any cat was hit this frame.
		collideApple = false;
		for(int i =0;i < UserCatVect.size();i++)
		{
			 UserCat c = (UserCat)UserCatVect.elementAt(i);
			 // Only SLAVE cats are hit, and only when their state differs from the master's. Each
			 // hit costs 2 points and 2 timer pixels for every frame it lasts. For example, two
			 // such cats on the obstacle for 10 frames cost 40 points and 40 pixels. Score has no
			 // lower bound here.
			 if((c.type == UserCat.SLAVE) && (c.rect.checkCollide(obstacle.rect)==true))
			 {
			if(((UserCat)UserCatVect.elementAt(masterCat)).state !=((UserCat)UserCatVect.elementAt(i)).state)
				 {
					 collideApple = true;
					 score-=2;
					 timerCounter2 -=2;
				 }
			 }
		 }
	 }

	 void drawStatusBar(Graphics g)
	 {
	   // The timer fill is timerCounter2 pixels wide inside a 90-pixel frame, and the 88 cap in
	   // calculateTime keeps it inside that frame.
	   g.setColor(255,246,0);
	   g.drawRect(0, 0, GameCanvas.iWidth, 12);
	   g.setColor(255,180,0);
	   g.fillRect(0+1, 0+1, GameCanvas.iWidth, 12-1);
	   g.setColor(203,0,24);
	   g.drawRect(0+1, 2, 90, 9);
	   g.setColor(255,255,255);
	   g.fillRect(0+2, 5, timerCounter2, 4);
	   // The score label is clipped to 36 by 7 pixels at x 100, and the digits follow at x 140.
	   g.setClip(100, 4, 36, 7);
	   g.drawImage(GameCanvas.score, 100, 4, Graphics.TOP|Graphics.LEFT);
	   g.setClip(0,0,GameCanvas.iWidth+32,GameCanvas.iHeight+32);
	   GameCanvas.drawInteger(""+score, 140, 4, g);
	 }

	 void setMasterCat()
	 {
		// UserCat.getInt is given the range 0 to size-1, so masterCat indexes one of the level's
		// cats. The vector must already hold them when this runs.
		masterCat=UserCat.getInt(0,UserCatVect.size()-1);
		
		// The selected cat starts as the one after the master, wrapping from the last floor to 0,
		// so play never begins on the master. With 4 cats and masterCat 3, the selection goes to
		// cat 0.
		if(GameCanvas.mode_Of_Playing==GameCanvas.EASY)
		{ 
			if(masterCat==0){ 
				masterSelect=1;
				currentSelectedCat = 1;
			}
			else if(masterCat==1){ 
				masterSelect=2;
				currentSelectedCat = 2;
			}
			else if(masterCat==2){
				masterSelect=0;
				currentSelectedCat = 0;
			}
			// generateMaster clears flag_select just before calling here, so on that path this
			// block runs on each master change. The cat after the master is highlighted and every
			// other cat is unhighlighted.
			if(!flag_select)
			{
				((UserCat)UserCatVect.elementAt(currentSelectedCat)).SELECTED = true;
				if(currentSelectedCat  ==0){
						((UserCat)UserCatVect.elementAt(1)).SELECTED = false;
						((UserCat)UserCatVect.elementAt(2)).SELECTED = false;
				}
				else if(currentSelectedCat  ==1){
					((UserCat)UserCatVect.elementAt(0)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(2)).SELECTED = false;
				}
				else if(currentSelectedCat  ==2){
					((UserCat)UserCatVect.elementAt(0)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(1)).SELECTED = false;
				}
				flag_select = true;
			}
		}
		
		else if(GameCanvas.mode_Of_Playing==GameCanvas.MEDIUM)
		{
			if(masterCat==0){ 
				masterSelect=1;
				currentSelectedCat = 1;
			}
			else if(masterCat==1){ 
				masterSelect=2;
				currentSelectedCat = 2;
			}
			else if(masterCat==2){
				masterSelect=3;
				currentSelectedCat = 3;
			}
			else if(masterCat==3){
				masterSelect=0;
				currentSelectedCat = 0;
			}
			if(!flag_select)
			{
				((UserCat)UserCatVect.elementAt(currentSelectedCat)).SELECTED = true;
				if(currentSelectedCat  ==0){
						((UserCat)UserCatVect.elementAt(1)).SELECTED = false;
						((UserCat)UserCatVect.elementAt(2)).SELECTED = false;
						((UserCat)UserCatVect.elementAt(3)).SELECTED = false;
				}
				else if(currentSelectedCat  ==1){
					((UserCat)UserCatVect.elementAt(0)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(2)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(3)).SELECTED = false;
				}
				else if(currentSelectedCat  ==2){
					((UserCat)UserCatVect.elementAt(0)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(1)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(3)).SELECTED = false;
				}
				else if(currentSelectedCat  ==3){
					((UserCat)UserCatVect.elementAt(0)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(1)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(2)).SELECTED = false;
				}
				flag_select = true;
			}		
		}
		else if(GameCanvas.mode_Of_Playing==GameCanvas.HARD)
		{
			if(masterCat==0){ 
				masterSelect=1;
				currentSelectedCat = 1;
			}
			else if(masterCat==1){ 
				masterSelect=2;
				currentSelectedCat = 2;
			}
			else if(masterCat==2){
				masterSelect=3;
				currentSelectedCat = 3;
			}
			else if(masterCat==3){
				masterSelect=4;
				currentSelectedCat = 4;
			}
			else if(masterCat==4){
				masterSelect=0;
				currentSelectedCat = 0;
			}
			if(!flag_select)
			{
				((UserCat)UserCatVect.elementAt(currentSelectedCat)).SELECTED = true;
				if(currentSelectedCat  ==0){
						((UserCat)UserCatVect.elementAt(1)).SELECTED = false;
						((UserCat)UserCatVect.elementAt(2)).SELECTED = false;
						((UserCat)UserCatVect.elementAt(3)).SELECTED = false;
						((UserCat)UserCatVect.elementAt(4)).SELECTED = false;
				}
				else if(currentSelectedCat  ==1){
					((UserCat)UserCatVect.elementAt(0)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(2)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(3)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(4)).SELECTED = false;
				}
				else if(currentSelectedCat  ==2){
					((UserCat)UserCatVect.elementAt(0)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(1)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(3)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(4)).SELECTED = false;
				}
				else if(currentSelectedCat  ==3){
					((UserCat)UserCatVect.elementAt(0)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(1)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(2)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(4)).SELECTED = false;
				}
				else if(currentSelectedCat  ==4){
					((UserCat)UserCatVect.elementAt(0)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(1)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(2)).SELECTED = false;
					((UserCat)UserCatVect.elementAt(3)).SELECTED = false;
				}
				flag_select = true;
			}
		}

		 // Exactly one cat is MASTER after this. drawFloorFrames, checkCollide and the key 5
		 // handler all tell the master apart by type.
		 for(int i=0;i<UserCatVect.size();i++)
		 {
			 ((UserCat)UserCatVect.elementAt(i)).type=UserCat.SLAVE;
		 }

		((UserCat)UserCatVect.elementAt(masterCat)).type=UserCat.MASTER;
		// generateMaster counts masterCounter down once per frame. The master changes every 150
		// frames on level 1 and every 200 from level 2 on. Resetting ctr2 restarts the floor
		// highlight in drawFloorFrames.
		if(level>=2) 
		{
			masterCounter = 200 ;
			ctr2=0;
		}
		else if(level<2) 
		{
			masterCounter = 150;
			ctr2=0;
		}
	 }

	 //redraws the master's floor and lays the transparent image over it.
	 public void makeGrayScale(Graphics g)
	 {
		 // The overlay image is loaded on first use, and a failure is ignored.
		 try {
		    		if(GameCanvas.tran_Bg==null)
		    			GameCanvas.tran_Bg=Image.createImage("/Trans_bg.png");
					} 
					catch (Exception e) 
					{
					}
		 // The 301 by 55 clip and the per-floor offsets match drawBg, so the master floor's
		 // background is redrawn the same way before the overlay goes on top.
		 int ClipW=301;
		 int ClipH=55;
		 g.setClip(startX, startY+masterPos*55, GameCanvas.iWidth, 56);
		 if(masterPos==0)
		 {
			 g.setClip(startX, startY+masterPos*55, ClipW, ClipH);
			 g.drawImage(GameCanvas.bg, startX-30, startY+masterPos*55, Graphics.TOP|Graphics.LEFT);
			 g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
		 }
		 else if(masterPos==1)
		 {
			 g.setClip(startX, startY+masterPos*55, ClipW, ClipH);
			 g.drawImage(GameCanvas.bg, startX-5, startY+masterPos*55, Graphics.TOP|Graphics.LEFT);
			 g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
		 }
		 else if(masterPos==2)
		 {
			 g.setClip(startX, startY+masterPos*55, ClipW, ClipH);
			 g.drawImage(GameCanvas.bg, startX-10, startY+masterPos*55, Graphics.TOP|Graphics.LEFT);
			 g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
		 }
		 else if(masterPos==3)
		 {
			 g.setClip(startX, startY+masterPos*55, ClipW, ClipH);
			 g.drawImage(GameCanvas.bg, startX-15, startY+masterPos*55, Graphics.TOP|Graphics.LEFT);
			 g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
		 }
		 else if(masterPos==4)
		 {
			 g.setClip(startX, startY+masterPos*55, ClipW, ClipH);
			 g.drawImage(GameCanvas.bg, startX-20, startY+masterPos*55, Graphics.TOP|Graphics.LEFT);
			 g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
		 }
		 // The overlay is drawn one pixel below the floor top. At this point the clip is the whole
		 // screen, not just the floor.
		 g.drawImage(GameCanvas.tran_Bg, startX, startY+masterPos*55+1, Graphics.TOP|Graphics.LEFT);
		 g.setClip(0, 0, GameCanvas.iWidth+32, GameCanvas.iHeight+32);
	 }

	 //score goes up while all pandas make the same move required by the level.
	 void scoreIncrement(Graphics g)
	 {
		 // The tallies are fields reset on each call, then counted over all cats, master included.
		 // A point therefore needs the player's cats to match whatever the master is doing.
		 sit=0;
		 walk=0;
		 directionLeft=0;
		 directionRight=0;
		 if(GameCanvas.mode_Of_Playing==GameCanvas.EASY || GameCanvas.mode_Of_Playing==GameCanvas.MEDIUM || GameCanvas.mode_Of_Playing==GameCanvas.HARD)
		 {
			 switch(level)
			 {
			 case 1:
				 for(int i=0;i<UserCatVect.size();i++)
				 {
					 // A cat in SEAT2WALK counts as neither sitting nor walking, so it blocks
					 // scoring until it leaves that state.
					 if(((UserCat)UserCatVect.elementAt(i)).state==UserCat.SEAT)
						 sit++;
					 if(((UserCat)UserCatVect.elementAt(i)).state==UserCat.WALK)
						 walk++;
				 }
				 // One point is added per frame while all cats agree. Each time score lands on a
				 // multiple of 200, the timer gains 15 pixels, which calculateTime caps at 88. For
				 // example, 60 becomes 75, but 80 becomes 95 and is cut to 88 the next frame.
				 if(sit==UserCatVect.size() || walk==UserCatVect.size())
				 {
					 score++;
					 if(score%200==0)
						 timerCounter2+=15;
				 }
				 break;
			 case 2:
				 for(int i=0;i<UserCatVect.size();i++)
				 {
					 if(((UserCat)UserCatVect.elementAt(i)).state==UserCat.SEAT)
						 sit++;
				 }
				 for(int i=0;i<UserCatVect.size();i++)
				 {
					 if(((UserCat)UserCatVect.elementAt(i)).dir==UserCat.LEFT && ((UserCat)UserCatVect.elementAt(i)).state==UserCat.WALK)
						 directionLeft++;
					 if(((UserCat)UserCatVect.elementAt(i)).dir==UserCat.RIGHT && ((UserCat)UserCatVect.elementAt(i)).state==UserCat.WALK)
						 directionRight++;
				 }
				 // On this level the walking case is decided by direction: all cats walking with
				 // dir LEFT, or all with dir RIGHT.
				 if(sit==UserCatVect.size() || walk==UserCatVect.size() || directionLeft==UserCatVect.size() || directionRight==UserCatVect.size())
				 {
					 score++;
					 if(score%200==0)
						 timerCounter2+=15;
				 }
				 break;
			 case 3:
				 for(int i=0;i<UserCatVect.size();i++)
				 {
					 if(((UserCat)UserCatVect.elementAt(i)).state==UserCat.SEAT)
						 sit++;
					 if(((UserCat)UserCatVect.elementAt(i)).state==UserCat.WALK)
						 walk++;
				 }
				 if(sit==UserCatVect.size() || walk==UserCatVect.size())
				 {
					 score++;
					 if(score%200==0)
						 timerCounter2+=15;
				 }
				 break;
			 case 4:
				 // Same rule as level 2, with walking cats counted by direction.
				 for(int i=0;i<UserCatVect.size();i++)
				 {
					 if(((UserCat)UserCatVect.elementAt(i)).state==UserCat.SEAT)
						 sit++;
				 }
				 for(int i=0;i<UserCatVect.size();i++)
				 {
					 if(((UserCat)UserCatVect.elementAt(i)).dir==UserCat.LEFT && ((UserCat)UserCatVect.elementAt(i)).state==UserCat.WALK)
						 directionLeft++;
					 if(((UserCat)UserCatVect.elementAt(i)).dir==UserCat.RIGHT && ((UserCat)UserCatVect.elementAt(i)).state==UserCat.WALK)
						 directionRight++;
				 }
				 if(sit==UserCatVect.size() || walk==UserCatVect.size() || directionLeft==UserCatVect.size() || directionRight==UserCatVect.size())
				 {
					 score++;
					 if(score%200==0)
						 timerCounter2+=15;
				 }
				 break;
			 }
		 }
	 }

	 void drawGameOver(Graphics g) 
	 {
		 
		 			// The four lose images load on first use. Loading the first one also releases
		 			// the in-game images, and a failure is only logged.
		 			try {
		 
		 			if(gameLose==null)
		 			{
		 				GameCanvas.unloadIngameImage();	
		 				gameLose=Image.createImage("/gamelose.png");
		 			}
			 		if(gameLose1==null)
			 			gameLose1=Image.createImage("/gamelose1.png");
			 		if(gameLose2==null)
			 			gameLose2=Image.createImage("/gamelose2.png");
			 		if(gameLose3==null)
			 			gameLose3=Image.createImage("/gamelose3.png");
		 			}
						catch (Exception e) 
						{
			 				System.out.println("..err in in gmae lose images load");
		 				}
		 			// gameLoseCounter keeps rising across steps, so each step waits for the next
		 			// multiple of 12 or 7 rather than a fixed gap. Step 0 lasts until 12. Steps 1
		 			// to 5 then change at 14, 21, 28, 35 and 42, showing overlays 1, 2, 3, 2, 3.
		 			// At 42 both values reset and step 0 shows again.
		 			gameLoseCounter++;
		 			
		 		 switch(gameLoseCycle)
		  		 {
			 		case 0: g.drawImage(gameLose, 0, 0,Graphics.LEFT|Graphics.TOP);
							g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
							if(gameLoseCounter%12==0)
								gameLoseCycle = 1;
							break;
			 		case 1: g.drawImage(gameLose, 0, 0,Graphics.LEFT|Graphics.TOP);
							// Each overlay is clipped to a 164 by 150 box at 36,155 over the base
							// image.
							g.setClip(36, 155, 165-1, 149+1);
			 				g.drawImage(gameLose1, 36, 155,Graphics.LEFT|Graphics.TOP);
							g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
							if(gameLoseCounter%7==0)
								gameLoseCycle = 2;
			 				break;
			 		case 2: g.drawImage(gameLose, 0, 0,Graphics.LEFT|Graphics.TOP);
							g.setClip(36, 155, 165-1, 149+1);
			 				g.drawImage(gameLose2, 36, 155,Graphics.LEFT|Graphics.TOP);
							g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
							if(gameLoseCounter%7==0)
								gameLoseCycle = 3;
			 				break;
			 		case 3: g.drawImage(gameLose, 0, 0,Graphics.LEFT|Graphics.TOP);
							g.setClip(36, 155, 165-1, 149+1);
			 				g.drawImage(gameLose3, 36, 155,Graphics.LEFT|Graphics.TOP);
							g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
							if(gameLoseCounter%7==0)
								gameLoseCycle = 4;
			 				break;
			 		case 4: g.drawImage(gameLose, 0, 0,Graphics.LEFT|Graphics.TOP);
							g.setClip(36, 155, 165-1, 149+1);
							g.drawImage(gameLose2, 36, 155,Graphics.LEFT|Graphics.TOP);
							g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
							if(gameLoseCounter%7==0)
								gameLoseCycle = 5;
			 				break;
			 		case 5: g.drawImage(gameLose, 0, 0,Graphics.LEFT|Graphics.TOP);
							g.setClip(36, 155, 165-1, 149+1);
			 				g.drawImage(gameLose3, 36, 155,Graphics.LEFT|Graphics.TOP);
							g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
							if(gameLoseCounter%7==0)
							{
								gameLoseCycle = 0;
								gameLoseCounter = 0;
							}
			 				break;
		  		 }
		     // handleKeyPressed acts on these choices: the left soft key restarts and the right
		     // soft key leaves.
		     GameCanvas.drawString_new("Try Again ?",(GameCanvas.iWidth/2)+10,GameCanvas.iHeight-200, g,Graphics.HCENTER,0);
	    	GameCanvas.drawString_new("Yes ", 40, GameCanvas.iHeight-10, g,Graphics.HCENTER,0);
	    	GameCanvas.drawString_new("No ", GameCanvas.iWidth-20, GameCanvas.iHeight-10, g,Graphics.HCENTER,0);
	
	if(playgameover==true)
	{
	 GameCanvas.gameEfx.playGameLose();
	 	playgameover=false;
	}
	}
	
	  void drawGameWin(Graphics g) 
	 {
		
		 // Images load on first use, and a failure is only logged. The title animation drawn by
		 // GameCanvas forms the background.
		 try {
		 if(gameWin==null)
			  gameWin=Image.createImage("/titlebg.png");
		 if(YouWin==null)
			 YouWin=Image.createImage("/you-win.png");
					}
			 			catch (Exception e) 
			 			{
							System.out.println("..err in gmae images load");
						}
		 			
		   GameCanvas.drawtitleAnimation(g);
		   g.setClip(16,20, 202, 70);
		   g.drawImage(YouWin, 16, 20, Graphics.LEFT|Graphics.TOP);
		   g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
		   g.setColor(255,255,255); //for clearing soft key areas
		   g.fillRect(189, 304, 32, 15);//right soft key area
		   g.fillRect(12, 304, 32, 15);//left soft key area
	       GameCanvas.drawString_new("Play Again ?", (GameCanvas.iWidth/2)+10, GameCanvas.iHeight-180, g,Graphics.HCENTER,0);
	       GameCanvas.drawString_new("Yes ", 40, GameCanvas.iHeight-10, g,Graphics.HCENTER,0);
	       GameCanvas. drawString_new("No ", GameCanvas.iWidth-20, GameCanvas.iHeight-10, g,Graphics.HCENTER,0);
	       
	       	// playgameover is shared with drawGameOver, so only one end sound plays per game.
	       	if(playgameover==true)
			{
			 GameCanvas.gameEfx.playGameWin();
			 	playgameover=false;
			}
	 }
	
	 void drawIsHiscore(Graphics g) 
	 {
		
		
		 try {
		      		if(GameCanvas.ITitle==null)
		       			GameCanvas.ITitle=Image.createImage("/titlebg.png");
					} 
					catch (Exception e) 
					{
					}
			  	
			  	    	 // The prompt sits on a light red panel over the title background. Option
			  	    	 // i is drawn at y 110+15*i+15, so "yes" is at 140 and "no" at 155.
			  	    	 g.drawImage(GameCanvas.ITitle, 0, 0, Graphics.LEFT | Graphics.TOP);
			  	    	 g.setColor(255,130,130);
			  	    	 g.fillRect(30, 98, 176, 90);

		g.drawRect(30, 98, 176, 90);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));

			g.setColor(0xffffff);
		GameCanvas.drawString_new("Press Joystick", (GameCanvas.iWidth/2)-35+40,GameCanvas.iHeight-9, g, Graphics.HCENTER,0);
		GameCanvas.drawString_new(sHiscore[0], GameCanvas.iWidth/2,110, g, Graphics.HCENTER, 0);
	
	
		
		for(int i =1; i < sHiscore.length; i ++)
		{
		// The highlighted option gets a white bar 41 by 10 pixels that starts 5 pixels above its
		// text.
		if(i -1 == bCursorPos)
		{
		g.setColor(0xffffff);
		
		g.fillRect(GameCanvas.iWidth/2-30, 110+i*15-5+15, 41, 10);
		GameCanvas.drawString_new(sHiscore[i], GameCanvas.iWidth/2, 110+i*15+15, g, Graphics.HCENTER, 0);
		}
		else
		{
		GameCanvas.drawString_new(sHiscore[i], GameCanvas.iWidth/2, 110+i*15+15, g, Graphics.HCENTER, 0);
		}
		}
}
	public int checkforinsert()
    {
    	return 0;
    }
    public void enterScore()
    {
    	// checkforinsert returns 0, so enterScore sets GameCanvas.bPage to MAIN_MENU.
    	if(checkforinsert()==0)
    	{
    		GameCanvas.bPage = GameCanvas.MAIN_MENU;
    	}
    	else
    		bPage = HISCORE;
    }
	 void checkForHiscores(){
		try{
			// A score qualifies if it ties or beats the last stored record, at index
			// MAX_RECORDS-1; a score of zero never does. A missing or unparsable record falls back
			// to the main menu.
			if(score>= Integer.parseInt(GameCanvas.sScores[GameCanvas.MAX_RECORDS-1])&&(score!=0))
			bPage = HISCORE;	
			else
			GameCanvas.bPage = GameCanvas.MAIN_MENU;
		} catch(Exception e)
		{
			GameCanvas.bPage = GameCanvas.MAIN_MENU;
		}
	}

	 void handleKeyPressed(int keyCode) {
		// One key can run several blocks below. The joystick is tested here and again with key 5,
		// and the left soft key here and again in the end-screen block.
		if(keyCode == GameCanvas.joyStick || keyCode==GameCanvas.leftSoftKey)
		{
			switch(bPage)
			{
				case HISCORE:
					if(keyCode == GameCanvas.joyStick ||keyCode==GameCanvas.leftSoftKey)
					switch(bCursorPos)
					{
						// Cursor 0, "yes", opens name entry; cursor 1, "no", resets the
						// cursor and goes to the main menu.
						case 0:
							// This switches the top-level screen through GameCanvas.bPage, while
							// this class's bPage stays HISCORE.
							GameCanvas.bPage = GameCanvas.HISCORE_ENTRY;
						break;
						case 1:
							bCursorPos = 0;
							GameCanvas.bPage = GameCanvas.MAIN_MENU;
						break;
					}
				break;
			}		
		}
		// On an end screen the right soft key drops images and sounds, then either opens the
		// high-score prompt or goes to the main menu.
		if(keyCode==GameCanvas.rightSoftKey)
    	{
    		switch(bPage)
    		{
	    		case GAMEWIN:
	    			YouWin=null;
	    			gameWin=null;
	    			
	    			GameCanvas.panda_walk_title=null;
	    			GameCanvas.Easy = null;
	    			GameCanvas.Hard = null;
	    			GameCanvas.Medium = null;
	    			GameCanvas.menutext = null;
	    			GameCanvas.pressanykey=null;
	    			GameCanvas.score=null;
	    			GameCanvas.pandaFrames=null;
	    			GameCanvas.pandaSittingFrames =null;
	    			GameCanvas.bg=null;
	    			GameCanvas.apple_arrows=null;
	    			GameCanvas.ITitle=null;
	    			GameCanvas.tran_Bg=null;
	    			
	            	System.gc();
	            	Runtime.getRuntime().gc();

	    			GameCanvas.gameEfx.stopSounds();
	    			// checkForHiscores chooses between this class's high-score prompt and the main
	    			// menu.
	    			checkForHiscores();
					break;
					case GAMELOSE:
	    			gameLose=null;
					gameLose1=null;
					gameLose2=null;
					gameLose3=null;
	    			GameCanvas.panda_walk_title=null;
	    			GameCanvas.Easy = null;
	    			GameCanvas.Hard = null;
	    			GameCanvas.Medium = null;
	    			GameCanvas.menutext = null;
	    			GameCanvas.pressanykey=null;
	    			GameCanvas.score=null;
	    			GameCanvas.pandaFrames=null;
	    			GameCanvas.pandaSittingFrames =null;
	    			GameCanvas.bg=null;
	    			GameCanvas.apple_arrows=null;
	    			GameCanvas.ITitle=null;
	    			GameCanvas.tran_Bg=null;
	    			
		            System.gc();
	            	Runtime.getRuntime().gc();
	            	GameCanvas.gameEfx.stopSounds();
					checkForHiscores();
					break;
    		}
    	}
		else if(keyCode==GameCanvas.leftSoftKey)
    	{
			// The left soft key on an end screen restarts the game. The title background is
			// reloaded if needed, memory is freed, setNewGame resets state, and in-game images are
			// loaded before play resumes on the level animation.
			try{
		    		if(GameCanvas.ITitle==null)
		    			GameCanvas.ITitle=Image.createImage("/titlebg.png");
					} 
					catch (Exception e) 
					{
					}
			
    		switch(bPage)
    		{
    			case GAMEWIN:
    				CNT_VALUE_TIME = 0;
    				System.out.println("i m in gamewin::::");
    				
    				YouWin=null;
	    			gameWin=null;
	    			
	    			GameCanvas.panda_walk_title=null;
	    			GameCanvas.Easy = null;
	    			GameCanvas.Hard = null;
	    			GameCanvas.Medium = null;
	    			GameCanvas.menutext = null;
	    			
	    			GameCanvas.freeMemory();
	    			// setNewGame runs after the images are dropped and before loadIngameImage, so
	    			// its collection requests come between the two.
	    			setNewGame();
	    			GameCanvas.loadIngameImage();
    				bPage = INGAME;
				break;

				case GAMELOSE:
					gameLose=null;
					gameLose1=null;
					gameLose2=null;
					gameLose3=null;
					GameCanvas.freeMemory();
    				setNewGame();
    				GameCanvas.loadIngameImage();
    				bPage = INGAME;
    				
					break;
			}
    	} 
		if(keyCode == Canvas.KEY_NUM5 || keyCode == GameCanvas.joyStick)
		{
				if(bPage == INGAME)
				{
					// Only a SLAVE cat reacts; the master ignores key 5. The state cycle is SEAT,
					// then SEAT2WALK getting up, then WALK, then back to SEAT.
					switch(((UserCat)UserCatVect.elementAt(currentSelectedCat)).type)
					{
						case UserCat.SLAVE:
						// Each change also resets the matching cycle counter to 0.
						if(((UserCat)UserCatVect.elementAt(currentSelectedCat)).state == UserCat.SEAT)//meaning if panda is sitting then it should get up.
						{
							((UserCat)UserCatVect.elementAt(currentSelectedCat)).state = UserCat.SEAT2WALK;
							((UserCat)UserCatVect.elementAt(currentSelectedCat)).seat2walkCycle = 0;
						}
						else if(((UserCat)UserCatVect.elementAt(currentSelectedCat)).state == UserCat.WALK)// here it will sit down...
						{
							((UserCat)UserCatVect.elementAt(currentSelectedCat)).state = UserCat.SEAT;
							((UserCat)UserCatVect.elementAt(currentSelectedCat)).seatCycle = 0;
						}
						else if(((UserCat)UserCatVect.elementAt(currentSelectedCat)).state == UserCat.SEAT2WALK)// getting up, start walking...
						{
							((UserCat)UserCatVect.elementAt(currentSelectedCat)).state = UserCat.WALK;
							((UserCat)UserCatVect.elementAt(currentSelectedCat)).seatCycle = 0;
						}
						break;
					}
				}
		}
		if(keyCode==Canvas.KEY_NUM6) {
			if(bPage == INGAME)
			{
				// Direction can change only on levels 2 and 4, and only while the selected cat
				// walks (WALK).
				switch(level)
				{
				case 1:
					break;
				case 2:
					if(((UserCat)UserCatVect.elementAt(currentSelectedCat)).state==UserCat.WALK && ((UserCat)UserCatVect.elementAt(currentSelectedCat)).dir==UserCat.LEFT)
					{ 
						((UserCat)UserCatVect.elementAt(currentSelectedCat)).dir = UserCat.RIGHT;    
						((UserCat)UserCatVect.elementAt(currentSelectedCat)).seatCycle = 0;
					}
					break;
				case 3:
					break;
				case 4:
					if(((UserCat)UserCatVect.elementAt(currentSelectedCat)).state==UserCat.WALK && ((UserCat)UserCatVect.elementAt(currentSelectedCat)).dir==UserCat.LEFT)
					{
						((UserCat)UserCatVect.elementAt(currentSelectedCat)).dir = UserCat.RIGHT;    
						((UserCat)UserCatVect.elementAt(currentSelectedCat)).seatCycle = 0;
					}
					break;
				}
			 }
		  }
			else if(keyCode== Canvas.KEY_NUM4)
			{
				 if(bPage == INGAME)
				 {
					 // Key 4 mirrors key 6: a walking cat facing RIGHT turns LEFT, on levels 2 and
					 // 4 only.
					 switch(level)
					 {
					 	case 1:
					 		break;
					 	case 2:
					 		if(((UserCat)UserCatVect.elementAt(currentSelectedCat)).state==UserCat.WALK&& ((UserCat)UserCatVect.elementAt(currentSelectedCat)).dir == UserCat.RIGHT)
					 		{
					 			((UserCat)UserCatVect.elementAt(currentSelectedCat)).dir = UserCat.LEFT;
					 			((UserCat)UserCatVect.elementAt(currentSelectedCat)).seatCycle = 0;
					 		}
					 		break;
					 	case 3:
							break;
						case 4:
							if(((UserCat)UserCatVect.elementAt(currentSelectedCat)).state==UserCat.WALK && ((UserCat)UserCatVect.elementAt(currentSelectedCat)).dir == UserCat.RIGHT)
							{
							 ((UserCat)UserCatVect.elementAt(currentSelectedCat)).dir = UserCat.LEFT;
					 		 ((UserCat)UserCatVect.elementAt(currentSelectedCat)).seatCycle = 0;
							}
							break;
					 }
				}
			}
			if(keyCode == Canvas.KEY_NUM2 || keyCode == GameCanvas.KEY_UP)
		      { 
		    	switch(bPage)
		    	{
		    		case INGAME:
		    	   		// Selection moves to the floor above, the lower index, and stops at 0. It
		    	   		// can land on the master, where key 5 has no effect. On the high-score
		    	   		// prompt the cursor wraps instead.
		    	   		if( currentSelectedCat > 0) 
		    	       	{
		    	       ((UserCat)UserCatVect.elementAt(currentSelectedCat)).SELECTED = false;
		    	       currentSelectedCat--;
		    	       ((UserCat)UserCatVect.elementAt(currentSelectedCat)).SELECTED = true;
		    	       }
		    	       break;
		    		case HISCORE:
		    			if(bCursorPos > 0)
		    				bCursorPos--;
		    			else
		    				bCursorPos = 1;
		    		break;
		    	}
		   }
			 if(keyCode == Canvas.KEY_NUM8 || keyCode == GameCanvas.KEY_DOWN )
		     { 
				  switch(bPage)
				  {
					  case INGAME:
						 // Selection moves to the floor below and stops at the last cat. On the
						 // high-score prompt the cursor wraps from 1 to 0.
						 if(currentSelectedCat < UserCatVect.size()-1) 
						 {
							 ((UserCat)UserCatVect.elementAt(currentSelectedCat)).SELECTED = false;
							 currentSelectedCat++;
							 ((UserCat)UserCatVect.elementAt(currentSelectedCat)).SELECTED = true;
						 }
						 break;
				  	case HISCORE:
				  		if(bCursorPos < 1)
				  			bCursorPos++;
				  		else
				  			bCursorPos = 0;
				  		break;
				  }
	    	}
	}
 	 void handleKeyReleased(int keyCode){}
}

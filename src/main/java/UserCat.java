/*
 * Drives one animated on-screen character that walks back and forth along a fixed row, turns at
 * the screen edges and, on a random timer, sits down and then stands back up. Each call to draw is
 * one tick. It counts down the timer and lets getSetState pick the next state, then move advances
 * the frame index and position, then getFrames loads that index's sprite-sheet rectangle into
 * shared fields. Finally draw paints that frame and refits the hitbox rect to it. The state, cycle
 * and frame fields are shared by these methods, so they only agree with each other when called in
 * this order. getInt supplies every random timer length and seated frame choice from one static
 * Random.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class UserCat {

    /**
     * Hitbox that draw resizes each tick to the drawn frame's bounds, narrowed with width for
     * seated frames; it is outlined in black before the sprite is drawn.
     */
    Rect rect;
    /**
     * Static, so every instance draws its timers and seated frames from the same random sequence
     * through getInt.
     */
    static Random random = new Random();
    /**
     * State values only need to differ from each other, since move, getFrames and draw switch on
     * them.
     */
    static final byte SEAT = 0;
    static final byte WALK = 1;
    static final byte TURN = 8;
    static final byte SEAT2WALK = 10;
    /**
     * LEFT and RIGHT are the values of dir, and SLAVE and MASTER the values of type, kept distinct
     * from the state numbers.
     */
    static final byte LEFT = 2;
    static final byte RIGHT = 3;
    static final byte SLAVE = 4;
    static final byte MASTER = 5;
    static final byte UP = 6;
    static final byte DOWN = 7;
    /**
     * Anchor point: walk and turn frames are centred on X, while seated frames end at X+14 when
     * facing left or start at X-14 when facing right.
     */
    int X;
    /**
     * Baseline: every frame is drawn with its bottom edge on Y, and the selection arrows sit about
     * 30 pixels above it.
     */
    int Y;
    /**
     * Selects the SLAVE or MASTER branch of draw; any other value still runs the timer and
     * movement but draws only the rect outline.
     */
    int type;
    int id;
    /**
     * Walk frame index, kept in 0..5 by move.
     */
    int walkCycles;
    /**
     * Turn frame index; getFrames only sees 0..2 because move leaves TURN on the tick it reaches
     * 3.
     */
    int turnCycle;
    /**
     * Seated frame index; 0..9 on the first pass, then held within 6..9 by move.
     */
    int seatCycle;
    /**
     * Stand-up frame index; getFrames only sees 0..2 because move switches to WALK when it reaches
     * 3.
     */
    int seat2walkCycle;
    int x;
    int y;
    /**
     * w and h are the current frame's size in its sheet, set by getFrames and used by draw for the
     * clip, the placement and the hitbox.
     */
    int w;
    int h;
    /**
     * Source offset of the current frame in its sheet, set by getFrames; y1 is 0 in every case
     * there.
     */
    int x1;
    int y1;
    /**
     * Narrower hitbox width for seated and stand-up frames, for example 32 for a 39-wide frame;
     * walk and turn frames leave the previous value in place.
     */
    int width;
    /**
     * One of SEAT, WALK, TURN or SEAT2WALK; move and getSetState change it, getFrames and draw
     * read it.
     */
    int state;
    /**
     * Draw calls left until getSetState runs; the constructor's 10..100 makes the first change
     * come sooner than the 130..240 used afterwards.
     */
    int stateCounter;
    /**
     * Counts every draw call; move uses its parity so that walk, turn and stand-up frames advance
     * every second tick, for example six walk frames last 12 ticks.
     */
    int counter;
    /**
     * Facing right draws the sheet mirrored with TRANS_MIRROR, facing left draws it as stored.
     */
    byte dir;
    /**
     * When true, a SLAVE draws arrow markers at both screen edges on its row.
     */
    boolean SELECTED;
    /**
     * Top-left corner where the current frame was drawn; draw derives rect from it.
     */
    int xpos;
    int ypos;
    boolean decideState = true;

    public UserCat(int x, int y, int type, int id, int state) {
        this.Y = y;
        this.X = x;
        this.state = state;
        this.type = type;
        this.id = id;
        dir = RIGHT;
        // The first state change comes after 10..100 ticks.
        stateCounter = getInt(10, 100);
        // A SLAVE or MASTER overwrites all four fields on its first draw; other types keep this
        // 20x10 box at the spawn point.
        rect = new Rect(X, Y, 20, 10);
    }

    /**
     * Per-frame copies of the sheet rectangles, indexed by the matching cycle field and written by
     * getFrames whenever that index is current; the facing-right branches of draw read from them.
     * The sizes cover the index ranges: six walk indices, ten seat indices, and three each for
     * turn and stand-up.
     */
    int pandaX_Walk[] = new int[6];
    int pandaY_Walk[] = new int[6];
    int pandaW_Walk[] = new int[6];
    int pandaH_Walk[] = new int[6];
    int pandaX_Seat[] = new int[10];
    int pandaY_Seat[] = new int[10];
    int pandaW_Seat[] = new int[10];
    int pandaH_Seat[] = new int[10];
    int pandaX_Turn[] = new int[3];
    int pandaY_Turn[] = new int[3];
    int pandaW_Turn[] = new int[3];
    int pandaH_Turn[] = new int[3];
    int pandaX_SeattoWalk[] = new int[3];
    int pandaY_SeattoWalk[] = new int[3];
    int pandaW_SeattoWalk[] = new int[3];
    int pandaH_SeattoWalk[] = new int[3];

    /**
     * One tick: update the timer and animation, then draw the frame chosen by type, state and dir,
     * and refit rect to it.
     */
    void draw(Graphics g) {
        // The colour is for the rect outline drawn next, under the sprite.
        g.setColor(0x0);
        rect.draw(g);
        // Order matters here. The timer may switch state first, then move advances the frame
        // index. getFrames must run after both, so that w, h, x1, y1 and the array slot match the
        // index being drawn.
        stateCounter--;
        counter++;
        int fixX;
        int fixY;
        if (stateCounter <= 0) {
            getSetState();
        }
        move();
        getFrames(g);
        // The SLAVE and MASTER branches place frames the same way; they differ in some hitbox
        // offsets and in the selection arrows.
        switch (type) {
            case SLAVE:
                switch (state) {
                    case SEAT:

                        // Facing left, the frame's right edge sits at X+14 and its bottom on Y.
                        // drawImage places the whole sheet so that the clip shows only columns
                        // x1..x1+w. Example: frame 6 has x1=111, w=27, h=38, so with X=100 and
                        // Y=200 the clip is 87,162 at 27x38 and the sheet is drawn at -24,162.
                        if (dir == LEFT) {
                            fixX = X + 14;
                            fixY = Y;
                            xpos = fixX - w;
                            ypos = fixY - h;
                            g.setClip(xpos, ypos, w, h);
                            g.drawImage(GameCanvas.pandaSittingFrames, xpos - x1, ypos - y1, Graphics.TOP | Graphics.LEFT);
                            // Reopen the clip to the screen plus a 32-pixel margin, so later
                            // drawing is not cut to this frame.
                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
                            // This hitbox skips 15 pixels on the left and is width-9 wide, so for
                            // frame 6 in the example it spans x 102..116.
                            rect.x = xpos + 15;
                            rect.y = ypos;
                            rect.w = width - 9;
                            rect.h = h;

                        } else if (dir == RIGHT) {
                            // Facing right, the frame starts at X-14. drawRegion copies just the
                            // source rectangle mirrored, so no sheet offset is needed.
                            fixX = X - 14;
                            fixY = Y;
                            xpos = fixX;
                            ypos = fixY - h;
                            g.setClip(xpos, ypos, pandaW_Seat[seatCycle], pandaH_Seat[seatCycle]);
                            g.drawRegion(GameCanvas.pandaSittingFrames, pandaX_Seat[seatCycle], pandaY_Seat[seatCycle], pandaW_Seat[seatCycle], pandaH_Seat[seatCycle], Sprite.TRANS_MIRROR, xpos, ypos, Graphics.TOP | Graphics.LEFT);
                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
                            rect.x = xpos;
                            rect.y = ypos;
                            rect.w = width - 5;
                            rect.h = h;

                        }
                        break;
                    case WALK:
                    case TURN: {
                        if (dir == RIGHT) {
                            // Walk frames are centred on X: with w=40 and X=100 the frame spans
                            // 80..120, and its top is at Y-21.
                            xpos = X - pandaW_Walk[walkCycles] / 2;
                            ypos = Y - pandaH_Walk[walkCycles];
                            g.setClip(xpos, ypos, pandaW_Walk[walkCycles], pandaH_Walk[walkCycles]);
                            g.drawRegion(GameCanvas.pandaFrames, pandaX_Walk[walkCycles], pandaY_Walk[walkCycles], pandaW_Walk[walkCycles], pandaH_Walk[walkCycles], Sprite.TRANS_MIRROR, xpos, ypos, Graphics.TOP | Graphics.LEFT);

                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
                            rect.x = xpos;
                            rect.y = ypos;
                            rect.w = w;
                            rect.h = h;
                        } else if (dir == LEFT) {
                            // Same centring, unmirrored, using the clip-and-offset method. In TURN
                            // these fields hold the turn frame from getFrames, at x1 243, 289 or
                            // 342.
                            xpos = X - w / 2;
                            ypos = Y - h;
                            g.setClip(xpos, ypos, w, h);
                            g.drawImage(GameCanvas.pandaFrames, xpos - x1, ypos - y1, Graphics.TOP | Graphics.LEFT);

                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);

                            rect.x = xpos;
                            rect.y = ypos;
                            rect.w = w;
                            rect.h = h;
                        }
                    }
                    break;
                    case SEAT2WALK:
                        // Stand-up frames are anchored the same way as seated ones, so the
                        // character stays in place while it rises.
                        if (dir == LEFT) {

                            fixX = X + 14;
                            fixY = Y;
                            xpos = fixX - w;
                            ypos = fixY - h;
                            g.setClip(xpos, ypos, w, h);
                            g.drawImage(GameCanvas.pandaSittingFrames, xpos - x1, ypos - y1, Graphics.TOP | Graphics.LEFT);
                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
                            rect.x = xpos;
                            rect.y = ypos;
                            rect.w = width - 5;
                            rect.h = h;

                        } else if (dir == RIGHT) {
                            fixX = X - 14;
                            fixY = Y;
                            xpos = fixX;
                            ypos = fixY - h;
                            g.setClip(xpos, ypos, pandaW_SeattoWalk[seat2walkCycle], pandaH_SeattoWalk[seat2walkCycle]);
                            g.drawRegion(GameCanvas.pandaSittingFrames, pandaX_SeattoWalk[seat2walkCycle], pandaY_SeattoWalk[seat2walkCycle], pandaW_SeattoWalk[seat2walkCycle], pandaH_SeattoWalk[seat2walkCycle], Sprite.TRANS_MIRROR, xpos, ypos, Graphics.TOP | Graphics.LEFT);
                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
                            // Facing right, the stand-up hitbox starts 5 pixels in and uses the
                            // full width.
                            rect.x = xpos + 5;
                            rect.y = ypos;
                            rect.w = width;
                            rect.h = h;
                        }
                        break;

                }
                if (SELECTED == true) {
                    // Selection marker: two 11x20 slices of the apple_arrows image at both screen
                    // edges, level with this row. The right clip shows image columns 31-41 and the
                    // left clip shows columns 41-51.
                    g.setClip(GameCanvas.iWidth - 15, Y + 3 - 30 - 2, 11, 20);
                    g.drawImage(GameCanvas.apple_arrows, GameCanvas.iWidth - 15 - 31, Y - 1 + 3 - 30 - 2, Graphics.TOP | Graphics.LEFT);
                    // Here the clip is reset to exactly the screen, not to the 32-pixel margin
                    // used after the sprite frames.
                    g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
                    g.setClip(5, Y + 3 - 30 - 2, 11, 20);
                    g.drawImage(GameCanvas.apple_arrows, -36, Y - 1 + 3 - 30 - 2, Graphics.TOP | Graphics.LEFT);
                    g.setClip(0, 0, GameCanvas.iWidth, GameCanvas.iHeight);
                }
                break;
            // Same placement as SLAVE. Only the hitboxes of the facing-left seated and stand-up
            // frames differ, and no selection arrows are drawn.
            case MASTER:
                switch (state) {
                    case SEAT:


                        if (dir == LEFT) {
                            fixX = X + 14;
                            fixY = Y;
                            xpos = fixX - w;
                            ypos = fixY - h;

                            g.setClip(xpos, ypos, w, h);
                            g.drawImage(GameCanvas.pandaSittingFrames, xpos - x1, ypos - y1, Graphics.TOP | Graphics.LEFT);
                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);

                            rect.x = xpos + 5;
                            rect.y = ypos;
                            rect.w = width - 5;
                            rect.h = h;

                        } else if (dir == RIGHT) {
                            fixX = X - 14;
                            fixY = Y;
                            xpos = fixX;
                            ypos = fixY - h;
                            g.setClip(xpos, ypos, pandaW_Seat[seatCycle], pandaH_Seat[seatCycle]);
                            g.drawRegion(GameCanvas.pandaSittingFrames, pandaX_Seat[seatCycle], pandaY_Seat[seatCycle], pandaW_Seat[seatCycle], pandaH_Seat[seatCycle], Sprite.TRANS_MIRROR, xpos, ypos, Graphics.TOP | Graphics.LEFT);
                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);

                            rect.x = xpos;
                            rect.y = ypos;
                            rect.w = width - 5;
                            rect.h = h;

                        }
                        break;
                    case WALK:
                    case TURN: {
                        if (dir == RIGHT) {
                            xpos = X - pandaW_Walk[walkCycles] / 2;
                            ypos = Y - pandaH_Walk[walkCycles];
                            g.setClip(xpos, ypos, pandaW_Walk[walkCycles], pandaH_Walk[walkCycles]);
                            g.drawRegion(GameCanvas.pandaFrames, pandaX_Walk[walkCycles], pandaY_Walk[walkCycles], pandaW_Walk[walkCycles], pandaH_Walk[walkCycles], Sprite.TRANS_MIRROR, xpos, ypos, Graphics.TOP | Graphics.LEFT);

                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
                            rect.x = xpos;
                            rect.y = ypos;
                            rect.w = w;
                            rect.h = h;
                        } else if (dir == LEFT) {
                            xpos = X - w / 2;
                            ypos = Y - h;
                            g.setClip(xpos, ypos, w, h);
                            g.drawImage(GameCanvas.pandaFrames, xpos - x1, ypos - y1, Graphics.TOP | Graphics.LEFT);

                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);

                            rect.x = xpos;
                            rect.y = ypos;
                            rect.w = w;
                            rect.h = h;
                        }
                    }
                    break;
                    case SEAT2WALK:
                        if (dir == LEFT) {

                            fixX = X + 14;
                            fixY = Y;
                            xpos = fixX - w;
                            ypos = fixY - h;
                            g.setClip(xpos, ypos, w, h);
                            g.drawImage(GameCanvas.pandaSittingFrames, xpos - x1, ypos - y1, Graphics.TOP | Graphics.LEFT);
                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
                            rect.x = xpos + 5;
                            rect.y = ypos;
                            rect.w = width;
                            rect.h = h;

                        } else if (dir == RIGHT) {
                            fixX = X - 14;
                            fixY = Y;
                            xpos = fixX;
                            ypos = fixY - h;
                            g.setClip(xpos, ypos, pandaW_SeattoWalk[seat2walkCycle], pandaH_SeattoWalk[seat2walkCycle]);
                            g.drawRegion(GameCanvas.pandaSittingFrames, pandaX_SeattoWalk[seat2walkCycle], pandaY_SeattoWalk[seat2walkCycle], pandaW_SeattoWalk[seat2walkCycle], pandaH_SeattoWalk[seat2walkCycle], Sprite.TRANS_MIRROR, xpos, ypos, Graphics.TOP | Graphics.LEFT);
                            g.setClip(0, 0, GameCanvas.iWidth + 32, GameCanvas.iHeight + 32);
                            rect.x = xpos + 5;
                            rect.y = ypos;
                            rect.w = width;
                            rect.h = h;
                        }
                        break;

                }
                break;
        }
    }

    /**
     * Advances the current state's frame index, moves X while walking, and ends a turn or a
     * stand-up; the counter it tests has already been incremented by draw.
     */
    void move() {
        switch (state) {
            case SEAT:
                // counter % 1 is always 0, so the seated index advances every tick, twice the pace
                // of the other animations.
                if (counter % 1 == 0) {
                    seatCycle++;
                }
                // Once the index passes 8 it is re-rolled to 6..9, so a seated character keeps
                // cycling over the last two sheet rectangles and stays inside the ten-slot arrays.
                if (seatCycle >= 9) {
                    seatCycle = getInt(6, 9);
                }
                break;
            case WALK:
                if (counter % 2 == 0) {
                    walkCycles++;
                }
                if (walkCycles >= 6) {
                    walkCycles = 0;
                }

                // One pixel per tick. The turn starts once X passes iWidth-20 going right or
                // reaches 20 going left; on a 176-pixel-wide screen that is X=157 or X=20.
                if (dir == RIGHT) {
                    X++;
                    if (X > (GameCanvas.iWidth - 20)) {
                        this.state = TURN;
                        // The turn animation restarts from frame 0; walkCycles keeps its value.
                        turnCycle = 0;
                    }

                } else if (dir == LEFT) {
                    X--;
                    if (X <= 20) {
                        this.state = TURN;
                        turnCycle = 0;
                    }

                }
                break;
            case TURN:
                // Three turn frames at two ticks each. On the tick turnCycle reaches 3 the state
                // is already WALK before getFrames runs, so index 3 is never looked up.
                if (counter % 2 == 0) {
                    turnCycle++;
                }
                if (turnCycle >= 3) {
                    // Walking stops at X = iWidth-19 or X = 20, which is inside both limits. These
                    // nudges therefore only act when X got past a border another way, such as a
                    // starting position beyond it.
                    if (X > (GameCanvas.iWidth - 10)) {
                        X -= 10;
                    }
                    if (X <= 10) {
                        X += 10;
                    }
                    this.state = WALK;
                    // The walk restarts from its first frame in the new direction.
                    walkCycles = 0;
                    // Only LEFT and RIGHT are flipped; any other dir value is left as it is.
                    if (dir == LEFT) {
                        dir = RIGHT;
                    } else if (dir == RIGHT) {
                        dir = LEFT;
                    }

                }
                break;
            case SEAT2WALK:
                if (counter % 2 == 0) {
                    seat2walkCycle++;
                }
                // After three stand-up frames the character steps 4 pixels the way it faces and
                // walks on. walkCycles resumes from the value the last walk left, which move kept
                // within 0..5.
                if (seat2walkCycle >= 3) {
                    this.state = WALK;
                    if (dir == LEFT) {
                        X -= 4;
                    } else if (dir == RIGHT) {
                        X += 4;
                    }
                }
                break;

        }
    }

    // Picks the source rectangle in the sprite sheet for the current animation frame.
    void getFrames(Graphics g) {
        // Besides the shared x1, y1, w and h, each case stores the rectangle in that state's array
        // at the current index.
        switch (state) {
            case SEAT:
                // Indices 0-2, 3-5, 6-7 and 8-9 share four sheet rectangles, so each seated pose
                // is held for several ticks; width is the hitbox width draw uses with them.
                switch (seatCycle) {
                    case 0:
                    case 1:
                    case 2:
                        x1 = 0;
                        pandaX_Seat[seatCycle] = x1;
                        y1 = 0;
                        w = 39;
                        pandaW_Seat[seatCycle] = w;
                        h = 38;
                        pandaH_Seat[seatCycle] = h;
                        width = 32;
                        break;
                    case 3:
                    case 4:
                    case 5:
                        x1 = 53;
                        pandaX_Seat[seatCycle] = x1;
                        y1 = 0;
                        w = 33;
                        pandaW_Seat[seatCycle] = w;
                        h = 38;
                        pandaH_Seat[seatCycle] = h;
                        width = 28;
                        break;
                    case 6:
                    case 7:
                        x1 = 111;
                        pandaX_Seat[seatCycle] = x1;
                        y1 = 0;
                        w = 27;
                        pandaW_Seat[seatCycle] = w;
                        h = 38;
                        pandaH_Seat[seatCycle] = h;
                        width = 23;
                        break;
                    case 8:
                    case 9:
                        x1 = 160;
                        pandaX_Seat[seatCycle] = x1;
                        y1 = 0;
                        w = 25;
                        pandaW_Seat[seatCycle] = w;
                        h = 38;
                        pandaH_Seat[seatCycle] = h;
                        width = 20;
                        break;
                }
                break;
            case WALK:
                // Six walk frames of height 21 laid out from x1=0 in one row; frame 4 is one pixel
                // wider than the others.
                switch (walkCycles) {
                    case 0: {
                        x1 = 0;
                        pandaX_Walk[walkCycles] = x1;
                        y1 = 0;
                        w = 40;
                        pandaW_Walk[walkCycles] = w;
                        h = 21;
                        pandaH_Walk[walkCycles] = h;
                    }
                    break;
                    case 1:
                        x1 = 41;
                        pandaX_Walk[walkCycles] = x1;
                        y1 = 0;
                        w = 40;
                        pandaW_Walk[walkCycles] = w;
                        h = 21;
                        pandaH_Walk[walkCycles] = h;
                        break;
                    case 2:
                        x1 = 81;
                        pandaX_Walk[walkCycles] = x1;
                        y1 = 0;
                        w = 40;
                        pandaW_Walk[walkCycles] = w;
                        h = 21;
                        pandaH_Walk[walkCycles] = h;
                        break;
                    case 3:
                        x1 = 121;
                        pandaX_Walk[walkCycles] = x1;
                        y1 = 0;
                        w = 40;
                        pandaW_Walk[walkCycles] = w;
                        h = 21;
                        pandaH_Walk[walkCycles] = h;
                        break;
                    case 4:
                        x1 = 161;
                        pandaX_Walk[walkCycles] = x1;
                        y1 = 0;
                        w = 41;
                        pandaW_Walk[walkCycles] = w;
                        h = 21;
                        pandaH_Walk[walkCycles] = h;
                        break;
                    case 5:
                        x1 = 202;
                        pandaX_Walk[walkCycles] = x1;
                        y1 = 0;
                        w = 40;
                        pandaW_Walk[walkCycles] = w;
                        h = 21;
                        pandaH_Walk[walkCycles] = h;
                        break;
                }
                break;
            case TURN:
                // The turn frames come after the walk frames in the same sheet, each 42 wide, and
                // pandaFrames is drawn for them too.
                switch (turnCycle) {
                    case 0:
                        x1 = 243;
                        pandaX_Turn[turnCycle] = x1;
                        y1 = 0;
                        w = 42;
                        pandaW_Turn[turnCycle] = w;
                        h = 21;
                        pandaH_Turn[turnCycle] = h;
                        break;
                    case 1:
                        x1 = 289;
                        pandaX_Turn[turnCycle] = x1;
                        y1 = 0;
                        w = 42;
                        pandaW_Turn[turnCycle] = w;
                        h = 21;
                        pandaH_Turn[turnCycle] = h;
                        break;
                    case 2:
                        x1 = 342;
                        pandaX_Turn[turnCycle] = x1;
                        y1 = 0;
                        w = 42;
                        pandaW_Turn[turnCycle] = w;
                        h = 21;
                        pandaH_Turn[turnCycle] = h;
                        break;
                }
                break;
            case SEAT2WALK:
                // The stand-up plays the seated rectangles in reverse, x1 111 then 53 then 0, with
                // their widths, and ends on the first seated pose.
                switch (seat2walkCycle) {

                    case 0:
                        x1 = 111;
                        pandaX_SeattoWalk[seat2walkCycle] = x1;
                        y1 = 0;
                        w = 27;
                        pandaW_SeattoWalk[seat2walkCycle] = w;
                        h = 38;
                        pandaH_SeattoWalk[seat2walkCycle] = h;
                        width = 23;
                        break;
                    case 1:
                        x1 = 53;
                        pandaX_SeattoWalk[seat2walkCycle] = x1;
                        y1 = 0;
                        w = 33;
                        pandaW_SeattoWalk[seat2walkCycle] = w;
                        h = 38;
                        pandaH_SeattoWalk[seat2walkCycle] = h;
                        width = 28;
                        break;
                    case 2:
                        x1 = 0;
                        pandaX_SeattoWalk[seat2walkCycle] = x1;
                        y1 = 0;
                        w = 39;
                        pandaW_SeattoWalk[seat2walkCycle] = w;
                        h = 38;
                        pandaH_SeattoWalk[seat2walkCycle] = h;
                        width = 32;
                        break;
                }
                break;
        }
    }

    // Random value in [startint, maxint], both inclusive.
    static int getInt(int startint, int maxint) {
        // >>> 1 clears the sign bit, so the value is in 0..2^31-1 before the modulo. maxint must
        // be at least startint, because maxint = startint-1 makes the divisor zero. Example:
        // getInt(130, 200) has 71 outcomes, 130 + n % 71.
        return startint + Math.abs(random.nextInt() >>> 1) % ((maxint - startint) + 1);
    }

    /**
     * When the timer expires, WALK goes to SEAT and SEAT goes to SEAT2WALK. TURN and SEAT2WALK are
     * left unchanged, though the timer is still reset. SEAT2WALK reaches WALK on its own in move.
     */
    void getSetState() {
        // Each switch resets the new state's index to 0, and move increments it in the same tick,
        // so SEAT is first drawn at index 1, which shares its rectangle with 0.
        if (state == WALK) {
            state = SEAT;
            seatCycle = 0;
        } else if (state == SEAT) {
            state = SEAT2WALK;
            seat2walkCycle = 0;
        }
        // Higher levels wait longer in each state: level 2 or lower gives 130..200 ticks, above 2
        // gives 170..240.
        if (GamePlay.level <= 2) {
            stateCounter = getInt(130, 200);
        } else if (GamePlay.level > 2) {
            stateCounter = getInt(170, 240);
        }
    }
}

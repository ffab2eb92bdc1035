/*
 * Runs a bubble shooter on a fixed 1000 by 1500 unit field, scaled to pixels only when drawing. A
 * board arrives through requestNewBoard, and doNewBoard derives the bubble size, the row layout
 * and the first shooting and next colours from it. Touches aim and launch the shot. Each
 * performGameStep advances the shot in substeps, bounces it off the 20-unit side borders and snaps
 * it into the hex grid on contact. Matching groups then pop, every seventh shot pushes the board
 * down, and game over is checked. Blink, crack and particle effects run on timers in the same step
 * and are drawn by doDraw.
 */
package com.garvorix.shooter.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.game.AcceleratedParticle;
import app.game.BitmapHolder;
import app.game.Cell;
import app.game.ExpandingRing;
import app.game.GameLoop;
import app.game.HexBoard;
import app.game.IntListCodec;
import app.game.Particle;

/**
 * Game loop of the bubble shooter: keeps the board, moves the shot bubble,
 * resolves collisions and draws the scene.
 */
public class GameViewThread extends GameLoop {
	private static final String IMAGE_ASSET_BORDER_LEFT = "gfx/border_left.png";
	private static final String IMAGE_ASSET_BORDER_RIGHT = "gfx/border_right.png";
	/**
	 * Indexed by cell value minus one, so values 1 to 8 pick a coloured bubble and value 9 picks
	 * the tile image at index 8.
	 */
	private static final String[] IMAGE_ASSET_BUBBLES = new String[] {
			"gfx/bubble_1.png", "gfx/bubble_2.png", "gfx/bubble_3.png",
			"gfx/bubble_4.png", "gfx/bubble_5.png", "gfx/bubble_6.png",
			"gfx/bubble_7.png", "gfx/bubble_8.png", "gfx/bubble_tile.png", };

	private static final String IMAGE_ASSET_BUBBLE_JOKER = "gfx/bubble_joker.png";
	private static final String IMAGE_ASSET_BUBBLE_CRACK = "gfx/bubble_crack.png";
	private static final String IMAGE_ASSET_BUBBLE_WHITE = "gfx/bubble_white.png";
	private static final String IMAGE_ASSET_SHOOT_ARROW = "gfx/shoot_arrow.png";
	private static final String IMAGE_ASSET_SHOVEL = "gfx/shovel.png";

	// unscaled = fixed game logic size, needs to be translated to pixels
	// when drawing.
	private float mUnscaledBubbleSize = 0f;
	/**
	 * Vertical distance between hex rows: half a bubble times sqrt(3). For a 120-unit bubble that
	 * is about 103.92.
	 */
	private float mUnscaledRowHeight;

	// Initialized in loadBitmaps
	private BitmapHolder[] mBitmapBubbles;
	private BitmapHolder mBitmapBubbleJoker;
	private BitmapHolder mBitmapBubbleCrack;
	private BitmapHolder mBitmapBubbleWhite;
	private BitmapHolder mBitmapShootArrow;
	private BitmapHolder mBitmapBorderLeft;
	private BitmapHolder mBitmapBorderRight;
	private BitmapHolder mBitmapShovel;

	// colors and direction in which we are about to shoot next
	private int mShootingBubbleColor;
	/**
	 * While true, touch input is ignored and performGameStep moves the bubble each frame.
	 */
	private boolean mShootingBubbleMoving;
	private float mShootingBubbleVelocityX;
	private float mShootingBubbleVelocityY;
	/**
	 * Top-left corner of the shot bubble in unscaled units, not its centre.
	 */
	private float mShootingBubbleUnscaledX;
	private float mShootingBubbleUnscaledY;

	private int mNextBubbleColor;

	/**
	 * Set while a finger is down above the game-over line, so doDraw shows the rotated arrow at
	 * mShootingAimDegrees.
	 */
	private boolean mShootingAimDisplay;
	private float mShootingAimDegrees;

	private HexBoard mBoard;
	/**
	 * One Cell per column of row 0. A copy is handed to placeCollidingBubble when the shot passes
	 * above the first row.
	 */
	private Cell[] mBoardFirstRowLocations;
	/**
	 * Counts launched shots. Every seventh placement pushes the board down by 100 units.
	 */
	private int mBubblesShootCount;
	/**
	 * Unscaled y of the shovel's top edge. Row 0 is drawn 50 units below it, so every row position
	 * moves with it.
	 */
	private float mUnscaledShovelLocation;

	private GameEventListener mOnGameViewThreadEventListener;

	/**
	 * Orders candidate cells by the squared distance stored in their score field, nearest first.
	 */
	private CellDistanceComparator mCellDistanceFromShootingComparator = new CellDistanceComparator();

	private Random mRandom = new Random(System.currentTimeMillis());

	/**
	 * Message code used to hand a new board to the loop through handleMessage.
	 */
	private static final int MSG_NEW_BOARD = 1;

	private Paint mPaintWhite = new Paint();
	private Paint mPaintGameOverLine;

	/**
	 * Diagonal white sweep that starts every 10 seconds and advances one diagonal every 30 ms.
	 */
	private boolean mBlinkInProgress;
	private long mBlinkNextTime;
	private int mBlinkPosition;
	private long mBlinkPositionTime;

	/**
	 * Crack overlay that starts at usedRows after game over and moves up one row every 30 ms.
	 */
	private boolean mCrackInProgress;
	private int mCrackPosition;
	private long mCrackPositionTime;

	/**
	 * Live particles and rings. Each step updates them and drops the expired ones, and doDraw
	 * paints them.
	 */
	private ArrayList<Particle> mAnimatedObjects;

	/**
	 * Two-way caches between the integers 0 to 99 and their US-format strings without grouping
	 * separators.
	 */
	private static HashMap<String, Integer> gStringToIntCache;
	private static String[] gIntToStringCache;
	static {
		NumberFormat nf = NumberFormat.getIntegerInstance(Locale.US);
		nf.setGroupingUsed(false);
		gIntToStringCache = new String[100];
		gStringToIntCache = new HashMap<String, Integer>();
		for (int i = 0; i < gIntToStringCache.length; i++) {
			gIntToStringCache[i] = nf.format(i);
			gStringToIntCache.put(gIntToStringCache[i], i);
		}
	}

	/**
	 * Sets up white paint for bitmaps and a dashed white stroke (10 on, 20 off) for the game-over
	 * line.
	 */
	public GameViewThread(Context context, SurfaceHolder holder) {
		super(context, holder);

		mPaintWhite.setColor(Color.WHITE);
		mPaintGameOverLine = new Paint();
		mPaintGameOverLine.setColor(Color.WHITE);
		mPaintGameOverLine.setStyle(Paint.Style.STROKE);
		mPaintGameOverLine.setPathEffect(new DashPathEffect(
				new float[] { 10, 20 }, 0));

		mAnimatedObjects = new ArrayList<Particle>();
	}

	/**
	 * Null cells sort before non-null ones; non-null cells compare by score, so Arrays.sort puts
	 * the nearest candidate first.
	 */
	final class CellDistanceComparator implements Comparator {
		public final int compare(Object o1, Object o2) {
			Cell c1 = (Cell) o1;
			Cell c2 = (Cell) o2;
			if (c2 == null) {
				if (c1 == null) {
					return 0;
				} else {
					// non-null is always greater than null.
					return 1;
				}
			} else if (c1 == null) {
				// null is always less than non-null
				return -1;
			} else {
				// Both are non-null here.
				return Float.compare(c1.score, c2.score);
			}
		}
	}

	/**
	 * A board sent as MSG_NEW_BOARD is applied here. Other codes go to the base class.
	 */
	@Override
	protected boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_NEW_BOARD:
			List<Integer> board = (List<Integer>) msg.obj;
			doNewBoard(board);
			return true;
		}

		return super.handleMessage(msg);
	}

	/**
	 * If the loop is not running, the board is applied at once. Otherwise it is posted as
	 * MSG_NEW_BOARD and applied later in handleMessage.
	 */
	public void requestNewBoard(List<Integer> board) {
		if (!getRunning()) {
			doNewBoard(board);
		} else {
			super.sendMessage(MSG_NEW_BOARD, 0, 0, board);
		}
	}

	/**
	 * Resets the shot count, rebuilds the layout, picks colours and tells the listener the count
	 * is zero. buildBoardDependantStructures must run first, because the shovel position and the
	 * shot start depend on mUnscaledBubbleSize.
	 */
	private void doNewBoard(List<Integer> board) {
		mBoard = new HexBoard(board, 1);
		mBubblesShootCount = 0;
		buildBoardDependantStructures();
		// Places the shovel at the list's first value times the bubble size.
		mUnscaledShovelLocation = 0
				+ mUnscaledBubbleSize * board.get(0).intValue();
		// Fills mNextBubbleColor first, because moveNextBubbleToShoot promotes it to the shooting
		// colour and then draws a fresh next colour.
		mNextBubbleColor = selectRandomBubble(true);
		moveNextBubbleToShoot();
		if (mOnGameViewThreadEventListener != null) {
			mOnGameViewThreadEventListener.onShotCount(mBubblesShootCount);
		}
		moveShovelIntoScreen();
	}

	/**
	 * Derives the bubble size from the column count, rebuilds the first-row cells, and resets the
	 * animations and blink and crack timers.
	 */
	private void buildBoardDependantStructures() {
		float oldBubbleSize = mUnscaledBubbleSize;
		if (mBoard == null) {
			mUnscaledBubbleSize = 120;
		} else {
			// The 960 units between the two 20-unit borders are split across the columns. For
			// example, 8 columns give 960 / 8 = 120 units per bubble.
			mUnscaledBubbleSize = (float) (1000 - 20 * 2)
					/ (mBoard.rows <= 0 ? 0 : 0 + mBoard.cols);
		}
		// Bitmaps are rescaled only when the bubble size actually changes.
		if (mUnscaledBubbleSize != oldBubbleSize) {
			buildScaledBitmaps();
		}

		mUnscaledRowHeight = mUnscaledBubbleSize / 2 * FloatMath.sqrt(3);

		mBoardFirstRowLocations = new Cell[(mBoard.rows <= 0 ? 0 : 0
				+ mBoard.cols)];
		for (int i = 0; i < mBoardFirstRowLocations.length; i++) {
			mBoardFirstRowLocations[i] = new Cell(0, i);
		}

		// Replaces the list, so particles from an earlier board are dropped.
		mAnimatedObjects = new ArrayList<Particle>();

		mBlinkNextTime = System.currentTimeMillis() + 10000;
		mBlinkInProgress = false;

		mCrackInProgress = false;
		mCrackPosition = 0;
	}

	private void moveNextBubbleToShoot() {
		mShootingBubbleMoving = false;
		mShootingBubbleColor = mNextBubbleColor;
		// Centres the bubble on the launch point (500, 1200). With a 120-unit bubble the corner is
		// at (440, 1140).
		mShootingBubbleUnscaledX = 500f - mUnscaledBubbleSize / 2;
		mShootingBubbleUnscaledY = 1200f - mUnscaledBubbleSize / 2;

		mNextBubbleColor = selectRandomBubble(true);
	}

	/**
	 * Returns 1001 for a joker, or a colour value that still has a positive count on the board.
	 * Value 9 is never chosen.
	 */
	private int selectRandomBubble(boolean allowJoker) {
		// Throws on a cleared board. A colour must exist on the board, or the loop below would
		// never end.
		if (isBoardCleared()) {
			throw new RuntimeException("No bubbles in the board");
		}

		// About 3% of calls return the joker when allowJoker is set.
		if (allowJoker && mRandom.nextFloat() <= 0.03f) {
			// joker bubble
			return 1001;
		} else {
			int c;
			// Retries random indices until one is not 9 and still appears on the board.
			int cCount = mBoard.valueCounts.length;
			// value 9 is never handed out as a shooting color
			while ((c = mRandom.nextInt(cCount)) == 9
					|| mBoard.valueCounts[c] <= 0)
				;
			return c;
		}
	}

	/**
	 * The logical field is 1000 units wide and 1500 tall. Touches and drawing divide or multiply
	 * by getDisplayScale to convert.
	 */
	@Override
	protected float getUnscaledWidth() {
		return 1000;
	}

	@Override
	protected float getUnscaledHeight() {
		return 1500;
	}

	/**
	 * Always consumes the event. Input is ignored with no board, after game over, while a shot is
	 * flying, or before a scale is known.
	 */
	@Override
	protected boolean handleTouchEvent(MotionEvent event) {
		if (mBoard == null)
			return true;
		if (isGameOver()) {
			return true;
		}

		if (mShootingBubbleMoving) {
			return true;
		}

		float scale = getDisplayScale();
		if (scale == 0)
			return true;

		if (event.getActionMasked() == MotionEvent.ACTION_DOWN
				|| event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float x = event.getX() / scale;
			float y = event.getY() / scale;
			// Touches below y = 1100, the game-over line, hide the arrow and cannot aim.
			float gameOverLineY = 1100f;
			if (y > gameOverLineY) {
				mShootingAimDisplay = false;
				return true;
			}

			// Aim vector from the launch point (500, 1200) to the finger. q is the sideways offset
			// and r the height above.
			float q = x - 500f;
			float r = 1200f - y;

			mShootingAimDisplay = true;
			if (r == 0) {
				mShootingAimDegrees = 0;
			} else {
				// Arrow rotation in degrees. A finger at (700, 800) gives q = 200, r = 400, and
				// atan(0.5) of about 26.57 degrees clockwise.
				mShootingAimDegrees = (float) (Math.atan(q / r) * 180 / Math.PI);
			}
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			float x = event.getX() / scale;
			float y = event.getY() / scale;
			mShootingAimDisplay = false;
			float gameOverLineY = 1100f;
			// Lifting the finger below the line cancels the shot without counting it.
			if (y > gameOverLineY)
				return true;

			float q = x - 500f;
			float r = 1200f - y;
			double angle;
			if (r == 0)
				angle = 0;
			else
				angle = Math.atan(q / r);

			// The shot is counted and reported before it moves, so the % 7 check in
			// processNewBubble sees the count including this shot.
			mBubblesShootCount++;
			if (mOnGameViewThreadEventListener != null) {
				mOnGameViewThreadEventListener.onShotCount(mBubblesShootCount);
			}

			mShootingBubbleMoving = true;
			// Speed is fixed at 40 units per time unit. For angle 26.57 degrees this gives vx of
			// about 17.9 and vy of about -35.8, where negative means upward.
			final double power = 40;
			mShootingBubbleVelocityX = (float) (Math.sin(angle) * power);
			mShootingBubbleVelocityY = -(float) (Math.cos(angle) * power);

			if (mOnGameViewThreadEventListener != null) {
				mOnGameViewThreadEventListener.onSound(1);
			}
		}

		return true;
	}

	/**
	 * Clears to opaque black before anything is drawn.
	 */
	protected void drawBackground(Canvas c) {
		c.drawARGB(255, 0, 0, 0);
	}

	@Override
	public void doDraw(Canvas c) {
		float scale = getDisplayScale();

		if (scale == 0) {
			return;
		}

		HexBoard b = mBoard;
		if (b == null) {
			return;
		}

		drawBackground(c);

		// Left border at x = 0 and right border at 980. Both are 20 units wide, which bounds the
		// play area from 20 to 980.
		drawBitmapScaled(scale, c, mBitmapBorderLeft.getBitmap(), 0, 0,
				mPaintWhite);
		drawBitmapScaled(scale, c, mBitmapBorderRight.getBitmap(), 1000 - 20,
				0, mPaintWhite);

		drawLineScaled(scale, c, 0, 1100, 1000, 1100, mPaintGameOverLine);

		// Shovel is 960 units wide, starts just inside the left border and sits 50 units above row
		// 0.
		drawBitmapScaled(scale, c, mBitmapShovel.getBitmap(), 20,
				mUnscaledShovelLocation, mPaintWhite);

		// draw board bubbles
		float row_y;
		int row_values;
		float row_x;
		boolean gameOver = isGameOver();
		for (int r = 0; r < b.usedRows; r++) {
			// Even rows hold cols cells and odd rows hold cols - 1, because odd rows are shifted
			// half a bubble right. Rows at or beyond b.rows draw nothing.
			row_values = r >= b.rows ? 0 : b.cols - r % 2;
			row_y = getUnscaledYByRow(r) * scale;
			row_x = getUnscaledXOffsetByRow(r);
			for (int i = 0; i < row_values; i++) {
				int v;
				int cv = b.cells[r * b.cols + i];
				if ((v = cv) != HexBoard.EMPTY) {
					float x = getUnscaleXByColumn(i, row_x) * scale;
					c.drawBitmap(mBitmapBubbles[v - 1].getBitmap(), x, row_y,
							mPaintWhite);

					// After game over, rows at or below mCrackPosition get the crack overlay. As
					// that value counts down, the cracks spread upward.
					if (gameOver && r >= mCrackPosition) {
						c.drawBitmap(mBitmapBubbleCrack.getBitmap(), x, row_y,
								mPaintWhite);
					}
				}
			}
		}

		// draw arrow
		if (mShootingAimDisplay) {
			c.save();
			// Rotates about the launch point. The 83 by 200 arrow placed at x = 458.5, y = 1000 is
			// centred on x = 500 with its bottom edge at y = 1200.
			c.rotate(mShootingAimDegrees, 500 * scale, 1200 * scale);
			drawBitmapScaled(scale, c, mBitmapShootArrow.getBitmap(), 458.5f,
					1000, mPaintWhite);
			c.restore();
		}

		if (mShootingBubbleColor != HexBoard.EMPTY) {
			drawBitmapBubbleScaled(scale, c, mShootingBubbleColor,
					mShootingBubbleUnscaledX, mShootingBubbleUnscaledY,
					mPaintWhite);
		}

		if (mNextBubbleColor != HexBoard.EMPTY) {
			// Preview of the next colour, centred 166.67 units left of the launch point and 200
			// units below it.
			drawBitmapBubbleScaled(scale, c, mNextBubbleColor,
					(500f - 166.66666f) - mUnscaledBubbleSize / 2f,
					1200f + 200f - mUnscaledBubbleSize / 2f, mPaintWhite);
		}

		if (mBlinkInProgress) {
			// Highlights the anti-diagonal whose row plus column equals mBlinkPosition. Position 3
			// lights (0,3), (1,2), (2,1) and (3,0) where they hold a bubble.
			for (int r = 0; r <= mBlinkPosition; r++) {
				int column = mBlinkPosition - r;
				if (b.isInBounds(r, column, false)) {
					int value = b.cells[r * b.cols + column];
					if (b.isInBounds(r, column, true)
							&& value != HexBoard.EMPTY) {
						float blinkX = getUnscaleXByColumn(column,
								getUnscaledXOffsetByRow(r))
								* scale;
						float blinkY = getUnscaledYByRow(r) * scale;
						c.drawBitmap(mBitmapBubbleWhite.getBitmap(), blinkX,
								blinkY, mPaintWhite);
					}
				}
			}
		}

		// draw animations
		int objectCount = mAnimatedObjects.size();
		// Iterates by index with a fixed count, because performGameStep_Animation removes items
		// from the list.
		for (int i = 0; i < objectCount; i++) {
			mAnimatedObjects.get(i).draw(c, mPaintWhite);
		}

	}

	// unscaled coordinations (same scale as the gfx/assets)
	private float getUnscaledYByRow(int r) {
		// Top edge of row r: shovel position plus 50 plus r row heights.
		return mUnscaledShovelLocation + 50 + r * mUnscaledRowHeight;
	}

	private float getUnscaledXOffsetByRow(int r) {
		// Left edge of row r. Odd rows start half a bubble further right, for example 20 + 60 = 80
		// for a 120-unit bubble.
		return 20f + (mUnscaledBubbleSize / 2) * (r % 2);
	}

	private float getUnscaleXByColumn(int c, float x) {
		return x + c * mUnscaledBubbleSize;
	}

	private void drawBitmapBubbleScaled(float scale, Canvas c, int color,
			float x, float y, Paint paint) {
		// Value 1001 draws the joker. Any other value v uses mBitmapBubbles[v - 1].
		drawBitmapScaled(scale, c,
				color == 1001 ? mBitmapBubbleJoker.getBitmap()
						: mBitmapBubbles[color - 1].getBitmap(), x, y, paint);
	}

	private static void drawBitmapScaled(float scale, Canvas c, Bitmap bitmap,
			float x, float y, Paint paint) {
		c.drawBitmap(bitmap, x * scale, y * scale, paint);
	}

	private static void drawLineScaled(float scale, Canvas c, float x1,
			float y1, float x2, float y2, Paint paint) {
		c.drawLine(x1 * scale, y1 * scale, x2 * scale, y2 * scale, paint);
	}

	/**
	 * Creates one holder per asset, keeps typed references in the fields and returns them all as a
	 * list. Sizes are applied later in buildScaledBitmaps.
	 */
	@Override
	public ArrayList<BitmapHolder> loadBitmaps() {
		ArrayList<BitmapHolder> holders = new ArrayList<BitmapHolder>();

		mBitmapBubbles = new BitmapHolder[IMAGE_ASSET_BUBBLES.length];
		for (int i = 0; i < IMAGE_ASSET_BUBBLES.length; i++) {
			mBitmapBubbles[i] = loadBitmaps_loadBitmap(holders,
					IMAGE_ASSET_BUBBLES[i]);
		}
		mBitmapBubbleJoker = loadBitmaps_loadBitmap(holders,
				IMAGE_ASSET_BUBBLE_JOKER);
		mBitmapBubbleCrack = loadBitmaps_loadBitmap(holders,
				IMAGE_ASSET_BUBBLE_CRACK);
		mBitmapBubbleWhite = loadBitmaps_loadBitmap(holders,
				IMAGE_ASSET_BUBBLE_WHITE);
		mBitmapShootArrow = loadBitmaps_loadBitmap(holders,
				IMAGE_ASSET_SHOOT_ARROW);
		mBitmapBorderLeft = loadBitmaps_loadBitmap(holders,
				IMAGE_ASSET_BORDER_LEFT);
		mBitmapBorderRight = loadBitmaps_loadBitmap(holders,
				IMAGE_ASSET_BORDER_RIGHT);
		mBitmapShovel = loadBitmaps_loadBitmap(holders, IMAGE_ASSET_SHOVEL);
		return holders;
	}

	/**
	 * Registers the new holder in the shared list so the caller can process every asset together.
	 */
	public static BitmapHolder loadBitmaps_loadBitmap(
			ArrayList<BitmapHolder> holders, String asset) {
		BitmapHolder holder = new BitmapHolder(asset);
		holders.add(holder);
		return holder;
	}

	/**
	 * Bubble-sized images are squares of mUnscaledBubbleSize times scale pixels, so they must be
	 * rebuilt whenever the bubble size or the display scale changes.
	 */
	@Override
	public void buildScaledBitmaps() {
		Context c = getContext();
		float scale = getDisplayScale();
		for (int i = 0; i < mBitmapBubbles.length; i++) {
			mBitmapBubbles[i].load(c, (int) (mUnscaledBubbleSize * scale),
					(int) (mUnscaledBubbleSize * scale));
		}
		mBitmapBubbleJoker.load(c, (int) (mUnscaledBubbleSize * scale),
				(int) (mUnscaledBubbleSize * scale));
		mBitmapBubbleCrack.load(c, (int) (mUnscaledBubbleSize * scale),
				(int) (mUnscaledBubbleSize * scale));
		mBitmapBubbleWhite.load(c, (int) (mUnscaledBubbleSize * scale),
				(int) (mUnscaledBubbleSize * scale));
		mBitmapShootArrow.load(c, (int) (83f * scale), (int) (200f * scale));
		// Borders take the full pixel height from getHeight directly, since that value is already
		// in pixels.
		mBitmapBorderLeft.load(c, (int) (20f * scale), (int) getHeight());
		mBitmapBorderRight.load(c, (int) (20f * scale), (int) getHeight());
		mBitmapShovel.load(c, (int) (960f * scale),
				(int) (50f * scale));
	}

	/**
	 * Shot movement runs first, so pops and rings it creates are updated in the same frame, before
	 * the blink and crack timers advance.
	 */
	@Override
	public void performGameStep(float timeSinceLastFrame) {
		performGameStep_ShootingBubble(timeSinceLastFrame);
		performGameStep_Animation(timeSinceLastFrame);
		performGameStep_blinkingBubblesAnimation();
		performGameStep_crackingBubblesAnimation();
	}

	private void performGameStep_crackingBubblesAnimation() {
		if (!mCrackInProgress)
			return;
		// Moves the crack front up one row every 30 ms and plays sound 6 each time, until it
		// reaches row 0.
		if (mCrackPositionTime <= System.currentTimeMillis()) {
			mCrackPosition--;
			mCrackPositionTime = System.currentTimeMillis() + 30;
			if (mOnGameViewThreadEventListener != null) {
				mOnGameViewThreadEventListener.onSound(6);
			}
		}
		if (mCrackPosition <= 0) {
			mCrackInProgress = false;
		}
	}

	/**
	 * Stops the blink on a missing board or after game over. Otherwise it alternates between
	 * waiting 10 seconds and sweeping.
	 */
	private void performGameStep_blinkingBubblesAnimation() {
		if (mBoard == null || isGameOver()) {
			mBlinkInProgress = false;
			return;
		}
		if (mBlinkInProgress) {
			if (mBlinkPositionTime <= System.currentTimeMillis()) {
				mBlinkPosition++;
				mBlinkPositionTime = System.currentTimeMillis() + 30;
			}
			// The sweep ends after rows + cols diagonals, which is enough to pass the last row and
			// column.
			if (mBlinkPosition >= mBoard.rows
					+ (mBoard.rows <= 0 ? 0 : 0 + mBoard.cols)) {
				mBlinkInProgress = false;
			}
		} else {
			if (mBlinkNextTime <= System.currentTimeMillis()) {
				mBlinkInProgress = true;
				mBlinkPosition = 0;
				mBlinkPositionTime = System.currentTimeMillis() + 30;
				mBlinkNextTime = System.currentTimeMillis() + 10000;
			}
		}
	}

	private void performGameStep_Animation(float timeSinceLastFrame) {
		int objectCount = mAnimatedObjects.size();
		for (int i = 0; i < objectCount; i++) {
			Particle obj = mAnimatedObjects.get(i);
			obj.update();
			getWidth();
			if (obj.isExpired(getHeight())) {
				// Steps i and the count back after removal so the element that moved into slot i
				// is not skipped.
				mAnimatedObjects.remove(i);
				objectCount--;
				i--;
			}
		}
	}

	/**
	 * Splits the frame's motion into substeps so a fast shot cannot jump over a bubble. The loop
	 * stops as soon as a placement clears mShootingBubbleMoving.
	 */
	private void performGameStep_ShootingBubble(float timeSinceLastFrame) {
		if (mBoard == null)
			return;
		if (!mShootingBubbleMoving)
			return;

		float velocity = Math.max(Math.abs(mShootingBubbleVelocityX),
				Math.abs(mShootingBubbleVelocityY));
		// Substeps scale with the larger velocity component, with a minimum of 5. For example,
		// speed 40 and time 2 give (int)(80 / 8) = 10 steps.
		int iterations = (int) (velocity * timeSinceLastFrame / 8f);
		iterations = Math.max(iterations, 5);

		for (int i = 0; i < iterations && mShootingBubbleMoving; i++) {
			mShootingBubbleUnscaledX += mShootingBubbleVelocityX
					* timeSinceLastFrame / iterations;
			mShootingBubbleUnscaledY += mShootingBubbleVelocityY
					* timeSinceLastFrame / iterations;
			// Mirrors the position about the left wall at x = 20. A bubble at x = 15 is moved to
			// -15 + 40 = 25.
			if (mShootingBubbleUnscaledX <= 20) {
				mShootingBubbleVelocityX = -mShootingBubbleVelocityX;
				mShootingBubbleUnscaledX = -mShootingBubbleUnscaledX + 20
						+ 20;
				if (mOnGameViewThreadEventListener != null) {
					mOnGameViewThreadEventListener.onSound(4);
				}
			} else if (mShootingBubbleUnscaledX + mUnscaledBubbleSize >= 1000 - 20) {
				// Mirrors about the right wall at 980 by the overshoot. A 120-unit bubble at x =
				// 870 overshoots by 10 and is moved to 850.
				float outBy = mShootingBubbleUnscaledX + mUnscaledBubbleSize
						- (1000 - 20);
				mShootingBubbleVelocityX = -mShootingBubbleVelocityX;
				mShootingBubbleUnscaledX = (1000 - 20)
						- mUnscaledBubbleSize - outBy;
				if (mOnGameViewThreadEventListener != null) {
					mOnGameViewThreadEventListener.onSound(4);
				}
			}
			// Fractional row index of the bubble's top edge. A negative value means the bubble has
			// passed above row 0.
			float q = (mShootingBubbleUnscaledY - mUnscaledShovelLocation - 50)
					/ mUnscaledRowHeight;
			int row = (int) q;
			if (q < 0) {
				// Above the board, the bubble snaps into the nearest free cell of row 0. Column
				// -99 only labels the error message.
				placeCollidingBubble(
						Arrays.copyOf(mBoardFirstRowLocations,
								mBoardFirstRowLocations.length), 0, -99);
			} else {
				checkCollisions(row);
			}
		}
	}

	/**
	 * Returns false when no contact is found.
	 */
	private boolean checkCollisions(int shootingRow) {
		if (shootingRow >= mBoard.usedRows)
			return false;
		// Checks the row the bubble's top edge lies in and the row below it, since the bubble's
		// body spans both.
		for (int r = 0; r <= 1; r++) {
			int row = shootingRow + r;

			int columnCount = row >= mBoard.rows ? 0 : 0 + mBoard.cols - row
					% 2;

			int column = getColumnByLocation(row, mShootingBubbleUnscaledX);
			// Clamps the estimated column into the row's valid range: 0 to cols - 1 on even rows
			// and 0 to cols - 2 on odd rows.
			column = column < 0 ? 0
					: column >= columnCount ? (row >= mBoard.rows ? 0
							: 0 + mBoard.cols - row % 2) - 1 : column;

			HexBoard board = mBoard;
			board.getNeighbors();
			board.isInBounds(row, column, true);
			Cell cc[];
			cc = board.neighborTable[row * board.cols + column];

			for (int i = 0; i < cc.length; i++) {
				Cell c = cc[i];
				HexBoard b = mBoard;
				b.isInBounds(c.getX(), c.getY(), true);
				int cv = b.cells[c.getX() * b.cols + c.getY()];
				// A neighbour counts as hit when it is occupied and its top-left corner lies
				// within one bubble size of the shot's corner. Comparing squared values avoids a
				// square root.
				if (cv != HexBoard.EMPTY
						&& !(calcSquareDistanceFromShootingBubble(c.getX(),
								c.getY()) > mUnscaledBubbleSize
								* mUnscaledBubbleSize)) {

					int rr = c.getX();
					int cc2 = c.getY();
					HexBoard hitBoard = mBoard;
					hitBoard.getNeighbors();
					hitBoard.isInBounds(rr, cc2, true);
					Cell[] hitNeighbors = hitBoard.neighborTable[rr * hitBoard.cols + cc2];
					// Snaps into the free neighbour of the hit cell that lies closest to the shot.
					return placeCollidingBubble(Arrays.copyOf(hitNeighbors,
							hitNeighbors.length), rr, cc2);
				}
			}
		}
		return false;
	}

	/**
	 * Parameters passed here are only used for error reporting
	 */
	private boolean placeCollidingBubble(Cell[] candidates2, int row, int column) {
		// Scores each candidate by squared distance to the shot, then tries them nearest first.
		// The first empty in-range cell wins.
		for (int i = 0; i < candidates2.length; i++) {
			candidates2[i].score = calcSquareDistanceFromShootingBubble(
					candidates2[i].getX(), candidates2[i].getY());
		}
		Arrays.sort(candidates2, mCellDistanceFromShootingComparator);
		for (int i = 0; i < candidates2.length; i++) {
			Cell c = candidates2[i];
			int r = c.getX();
			int col = c.getY();
			if (tryPlacingShootingBubble(r, col)) {
				processNewBubble(r, col);
				return true;
			}
		}
		// Reached only when every candidate is taken or out of range.
		throw new RuntimeException(
				"Couldn't find empty space near the bubble we hit, hitRow: "
						+ row + " hitColumn: " + column + " Board: \n"
						+ mBoard.toString());
	}

	/**
	 * Runs after a placement. It pops a same-colour group of three or more together with whatever
	 * getUnconnectedCells returns, then checks game over, applies the every-seventh-shot push and
	 * keeps the board on screen.
	 */
	private void processNewBubble(int row, int column) {
		final HexBoard b = mBoard;
		b.getNeighbors();

		boolean animateRings = false;
		b.isInBounds(row, column, true);
		int value = b.cells[row * b.cols + column];
		if (value == HexBoard.EMPTY)
			throw new RuntimeException(
					"Can not perform search for empty cells colors");

		ArrayList<Cell> l = new ArrayList<Cell>();
		// Seeds b.reached with a copy of the current cells before the flood search collects
		// matching cells into l.
		System.arraycopy(b.cells, 0, b.reached, 0, b.cells.length);
		b.collectConnected(row, column, value, l);
		// Fewer than three of the same colour pop nothing and only show a ring. Otherwise the
		// group blows up, and then whatever getUnconnectedCells returns is cleared as well.
		if (l.size() < 3) {
			// A group of one or two plays sound 3 and later gets an expanding ring instead of
			// popping.
			animateRings = true;
			if (mOnGameViewThreadEventListener != null) {
				mOnGameViewThreadEventListener.onSound(3);
			}
		} else {
			// Pops the matched group first, so the connectivity check that follows sees them
			// already emptied.
			blowupBubbles(l);
			blowupBubbles(mBoard.getUnconnectedCells());
			if (mOnGameViewThreadEventListener != null) {
				mOnGameViewThreadEventListener.onSound(2);
			}
		}

		// callback - check gameover
		if (checkGameOverAndCallback(true))
			return;

		// after a while - move bubbles forward!!
		if (mBubblesShootCount % 7 == 0) {
			// Every seventh shot moves the board down 100 units and rechecks game over, since this
			// can push the last row past the line.
			mUnscaledShovelLocation += 100;
			if (mOnGameViewThreadEventListener != null) {
				mOnGameViewThreadEventListener.onSound(5);
			}

			// callback - check gameover - we pressure forward
			if (checkGameOverAndCallback(true))
				return;
		}

		// Runs only when the game continues.
		moveShovelIntoScreen();

		if (animateRings) {
			float scale = getDisplayScale();
			float x, y;
			// The ring is centred on the placed cell by adding the pixel radius to its top-left
			// corner.
			y = getUnscaledYByRow(row) * scale;
			x = getUnscaleXByColumn(column, getUnscaledXOffsetByRow(row))
					* scale;
			float r = mUnscaledBubbleSize / 2 * scale;
			mAnimatedObjects.add(new ExpandingRing(x + r, y + r, r));
		}
	}

	private void moveShovelIntoScreen() {
		// When even the last used row is above the top, the shovel steps down 100 units at a time
		// until the second-last used row is visible or the shovel reaches 0.
		if (getUnscaledYByRow(mBoard.usedRows - 1) < 0) {
			while (true) {
				if (getUnscaledYByRow(mBoard.usedRows - 2) >= 0)
					break;
				if (mUnscaledShovelLocation >= 0)
					break;

				mUnscaledShovelLocation += 100f;
			}
			if (mOnGameViewThreadEventListener != null)
				mOnGameViewThreadEventListener.onSound(5);
		}
	}

	/**
	 * Reports game over with the cleared flag and the shot count. When asked, it also starts the
	 * crack sweep from the bottom used row.
	 */
	private boolean checkGameOverAndCallback(boolean startCrackingAnimation) {
		if (isGameOver()) {
			if (mOnGameViewThreadEventListener != null) {
				mOnGameViewThreadEventListener.onGameOver(
						isBoardCleared(), mBubblesShootCount,
						startCrackingAnimation);
			}
			if (startCrackingAnimation) {
				mCrackInProgress = true;
				mCrackPosition = mBoard.usedRows;
				mCrackPositionTime = System.currentTimeMillis();
			}
			return true;
		}
		return false;
	}

	/** Tiles (value 9) are never shot and can't pop, so a board holding only tiles is cleared. */
	private boolean isBoardCleared() {
		// filledCount is compared with the count of value 9, or with 0 when the counts array has
		// no index 9.
		return mBoard.filledCount == (mBoard.valueCounts.length > 9 ? mBoard.valueCounts[9] : 0);
	}

	/**
	 * Game over means either a cleared board or the last used row's top edge at or below the 1100
	 * line.
	 */
	private boolean isGameOver() {
		if (isBoardCleared()) {
			// board cleared
			return true;
		} else {

			// draw line on board y == 1100
			// when bubbles touch it - GAME OVER
			float maxY = getUnscaledYByRow(mBoard.usedRows - 1);
			if (maxY >= 1100f) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Adds a falling particle for each cell and then empties it. The value is read first because
	 * the particle needs its bitmap.
	 */
	private void blowupBubbles(List<Cell> l) {
		for (int i = 0; i < l.size(); i++) {
			Cell c = l.get(i);
			int r = c.getX();
			int col = c.getY();
			mBoard.isInBounds(r, col, true);
			int v = mBoard.cells[r * mBoard.cols + col];
			addBubbleBlowupAnimation(r, col, v);
			mBoard.setValue(r, col, HexBoard.EMPTY);
		}
	}

	private void addBubbleBlowupAnimation(int r, int col, int value) {
		float y = getUnscaledYByRow(r);
		float x = getUnscaleXByColumn(col, getUnscaledXOffsetByRow(r));
		float scale = getDisplayScale();

		// Particle starts at the bubble's pixel corner, drifting 5 scaled units left or right at
		// random and -20 upward, with 2 scaled units as the last argument.
		mAnimatedObjects.add(new AcceleratedParticle(mBitmapBubbles[value - 1],
				x * scale, y * scale, (5 * scale)
						* (mRandom.nextBoolean() ? 1 : -1), -20 * scale,
				2 * scale));
	}

	/**
	 * Squared distance between the cell's top-left corner and the shot's top-left corner. Both use
	 * the same corner, so it equals the distance between centres.
	 */
	private float calcSquareDistanceFromShootingBubble(
			int possibleHitBubbleRow, int possibleHitBubbleRowColumn) {
		float by = getUnscaledYByRow(possibleHitBubbleRow);
		float bx = getUnscaleXByColumn(possibleHitBubbleRowColumn,
				getUnscaledXOffsetByRow(possibleHitBubbleRow))
				- mShootingBubbleUnscaledX;
		by = by - mShootingBubbleUnscaledY;
		return bx * bx + by * by;
	}

	/**
	 * Nearest column for x on the given row. With 120-unit bubbles, x = 500 on row 0 gives
	 * round(480 / 120) = 4.
	 */
	private int getColumnByLocation(int row, float x) {
		return Math.round((x - getUnscaledXOffsetByRow(row))
				/ mUnscaledBubbleSize);
	}

	// automatically moves to the next bubble if returns true
	private boolean tryPlacingShootingBubble(int row, int column) {
		// Rows above the board fail quietly. Rows past b.rows throw, since the board cannot grow
		// there.
		if (row < 0)
			return false;
		if (row >= mBoard.rows) {
			throw new RuntimeException("Placing row out of range: " + row);
		}

		// Odd rows have one fewer column.
		int columns = row >= mBoard.rows ? 0 : 0 + mBoard.cols - row % 2;
		if (column < 0 || column >= columns)
			return false;

		HexBoard b = mBoard;
		b.isInBounds(row, column, true);
		int cv = b.cells[row * b.cols + column];
		if (cv != HexBoard.EMPTY) {
			return false;
		} else {

			// A joker takes a colour from its neighbours instead of keeping the value 1001.
			if (mShootingBubbleColor == 1001) {
				tryPlacingShootingBubble_HandleJoker(row, column);
			} else {
				mBoard.setValue(row, column, mShootingBubbleColor);
			}
			// After a successful placement the next colour becomes the shot and the shot stops
			// moving.
			moveNextBubbleToShoot();
			return true;
		}

	}

	private void tryPlacingShootingBubble_HandleJoker(int row, int column) {
		HexBoard b = mBoard;
		b.getNeighbors();
		b.isInBounds(row, column, true);
		Cell[] aa = b.neighborTable[row * b.cols
				+ column];
		// Copies the colour of the first occupied neighbour in neighbour-table order.
		for (int i = 0; i < aa.length; i++) {
			HexBoard board = mBoard;
			board.isInBounds(aa[i].getX(), aa[i].getY(), true);
			int jColor = board.cells[aa[i].getX() * board.cols
					+ aa[i].getY()];
			if (jColor != HexBoard.EMPTY) {
				mBoard.setValue(row, column, jColor);
				return;
			}
		}
		// With no occupied neighbour, a random colour is drawn, and a joker is not allowed.
		mBoard.setValue(row, column, selectRandomBubble(false));
	}

	@Override
	public View.BaseSavedState onSaveInstanceState(Parcelable parcelState) {
		return new SavedState(parcelState, mBoard, mBubblesShootCount,
				mUnscaledShovelLocation, mShootingBubbleColor,
				mShootingBubbleMoving, mShootingBubbleVelocityX,
				mShootingBubbleVelocityY, mShootingBubbleUnscaledX,
				mShootingBubbleUnscaledY, mNextBubbleColor);
	}

	@Override
	public void onRestoreInstanceState(View.BaseSavedState parcelState) {
		// Restores the fields, then rebuilds layout and bitmaps and resets the animations. It
		// reports the shot count and reports game over without starting the crack sweep.
		SavedState ss = (SavedState) parcelState;
		mBoard = ss.board;
		mBubblesShootCount = ss.bubblesShootCount;
		mUnscaledShovelLocation = ss.shovelLocation;
		mShootingBubbleColor = ss.shootingBubbleColor;
		mShootingBubbleMoving = ss.shootingBubbleMoving;
		mShootingBubbleVelocityX = ss.shootingBubbleVelocityX;
		mShootingBubbleVelocityY = ss.shootingBubbleVelocityY;
		mShootingBubbleUnscaledX = ss.shootingBubbleUnscaledX;
		mShootingBubbleUnscaledY = ss.shootingBubbleUnscaledY;
		mNextBubbleColor = ss.nextBubbleColor;

		buildBoardDependantStructures();
		if (mOnGameViewThreadEventListener != null) {
			mOnGameViewThreadEventListener.onShotCount(mBubblesShootCount);
		}
		checkGameOverAndCallback(false);
	}

	/**
	 * Carries the game state across parcelling. The board travels as an integer list encoded to a
	 * single string.
	 */
	public static class SavedState extends View.BaseSavedState {
		public HexBoard board;
		public int bubblesShootCount;
		public float shovelLocation;
		public int shootingBubbleColor;
		public boolean shootingBubbleMoving;
		public float shootingBubbleVelocityX;
		public float shootingBubbleVelocityY;
		public float shootingBubbleUnscaledX;
		public float shootingBubbleUnscaledY;
		public int nextBubbleColor;

		public SavedState(Parcelable superState, HexBoard board2,
				int bubblesShootCount2, float shovelLocation2,
				int shootingBubbleColor2, boolean shootingBubbleMoving2,
				float shootingBubbleVelocityX2, float shootingBubbleVelocityY2,
				float shootingBubbleUnscaledX2, float shootingBubbleUnscaledY2,
				int nextBubbleColor2) {
			super(superState);
			board = board2;
			bubblesShootCount = bubblesShootCount2;
			shovelLocation = shovelLocation2;
			shootingBubbleColor = shootingBubbleColor2;
			shootingBubbleMoving = shootingBubbleMoving2;
			shootingBubbleVelocityX = shootingBubbleVelocityX2;
			shootingBubbleVelocityY = shootingBubbleVelocityY2;
			shootingBubbleUnscaledX = shootingBubbleUnscaledX2;
			shootingBubbleUnscaledY = shootingBubbleUnscaledY2;
			nextBubbleColor = nextBubbleColor2;
		}

		private SavedState(Parcel in) {
			super(in);
			// Fields are read in exactly the order writeToParcel writes them. Changing one order
			// without the other corrupts every later field.
			String intlist = in.readString();
			ArrayList<Integer> bl = IntListCodec.parseIntList(intlist);
			board = new HexBoard(bl, 0);
			bubblesShootCount = in.readInt();
			shovelLocation = in.readFloat();
			shootingBubbleColor = in.readInt();
			// The boolean is stored as an int, 1 for true and 0 for false.
			shootingBubbleMoving = in.readInt() == 1 ? true : false;
			shootingBubbleVelocityX = in.readFloat();
			shootingBubbleVelocityY = in.readFloat();
			shootingBubbleUnscaledX = in.readFloat();
			shootingBubbleUnscaledY = in.readFloat();
			nextBubbleColor = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);

			// Serialises the board into an integer list and encodes that list as one string before
			// the scalar fields.
			ArrayList<Integer> bl = new ArrayList<Integer>();
			board.serialize(bl);
			String intlist = IntListCodec.formatIntList(bl);

			out.writeString(intlist);
			out.writeInt(bubblesShootCount);
			out.writeFloat(shovelLocation);
			out.writeInt(shootingBubbleColor);
			out.writeInt(shootingBubbleMoving ? 1 : 0);
			out.writeFloat(shootingBubbleVelocityX);
			out.writeFloat(shootingBubbleVelocityY);
			out.writeFloat(shootingBubbleUnscaledX);
			out.writeFloat(shootingBubbleUnscaledY);
			out.writeInt(nextBubbleColor);
		}

		/**
		 * Lets the platform rebuild SavedState from a parcel through the private Parcel
		 * constructor.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<GameViewThread.SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel source) {
				return new SavedState(source);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

	/**
	 * Only one listener is kept. A later call replaces the earlier one, and null silences all
	 * callbacks.
	 */
	public void setOnGameViewThreadEventListener(GameEventListener l) {
		mOnGameViewThreadEventListener = l;
	}

	/**
	 * Callbacks use sound codes 1 to 6: shot, pop, no-match, wall bounce, board push and crack
	 * step.
	 */
	public static interface GameEventListener {
		public void onSound(int sound);

		public void onGameOver(boolean allCleared, int bubblesUsed,
				boolean startCrackingAnimation);

		public void onShotCount(int count);
	}

}

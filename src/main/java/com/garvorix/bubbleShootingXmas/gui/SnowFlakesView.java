/*
 * Background view that draws falling snowflakes over a white-to-blue vertical gradient. The view
 * only supplies its own game loop. The inner renderer loads one flake bitmap scaled to a twentieth
 * of the view width and rebuilds the gradient for the current height. On each step it updates the
 * flakes and drops those that report expiry at the view height. When none are left it fills the
 * screen with 20 flakes; otherwise it adds one with a 2% chance per step while fewer than 20
 * exist.
 */
package com.garvorix.bubbleShootingXmas.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.garvorix.games.gui.BaseGameView;

import java.util.ArrayList;
import java.util.Random;

import app.game.Snowflake;
import app.game.GameLoop;
import app.game.Particle;
import app.game.BitmapHolder;

public class SnowFlakesView extends BaseGameView
{

	public SnowFlakesView(
			Context context)
	{
		super(context);
	}

	public SnowFlakesView(
			Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public SnowFlakesView(
			Context context, AttributeSet attributeSet, int defStyle)
	{
		super(context, attributeSet, defStyle);
	}

	@Override
	protected final GameLoop createGameThread(
			Context context,
			SurfaceHolder surfaceHolder)
	{
		return new SnowFlakesRenderer(context, surfaceHolder);
	}

	final class SnowFlakesRenderer extends GameLoop
	{

		private BitmapHolder snowFlakeBitmap;
		private Paint backgroundPaint;
		private Paint flakePaint;
		private Random random;
		private ArrayList<Snowflake> flakes;

		public SnowFlakesRenderer(
				Context context,
				SurfaceHolder surfaceHolder)
		{
			super(context, surfaceHolder);

			this.flakePaint = new Paint();
			this.flakePaint.setColor(Color.WHITE);

			this.createBackgroundShader();

			// Seeded from the clock, so spawn timing differs between runs.
			this.random = new Random(System.currentTimeMillis());
			this.flakes = new ArrayList<>();
		}

		private void createBackgroundShader()
		{
			this.backgroundPaint = new Paint();

			// The gradient runs top to bottom over the height known at this moment, so it is
			// rebuilt after scaling. REPEAT tiles it beyond that height.
			Shader shader = new LinearGradient(0, 0, 0, this.getHeight(), Color.WHITE, Color.argb(255, 23, 138, 255), Shader.TileMode.REPEAT);

			this.backgroundPaint.setShader(shader);
		}

		@Override
		protected final void doDraw(
				Canvas canvas)
		{
			canvas.drawPaint(this.backgroundPaint);

			for (int i = 0; i < this.flakes.size(); i++)
			{
				Snowflake flake = this.flakes.get(i);
				flake.draw(canvas, this.flakePaint);
			}
		}

		@Override
		protected final void performGameStep(
				float gameSpeedModifier)
		{
			for (int i = 0; i < this.flakes.size(); i++)
			{
				Particle flake = this.flakes.get(i);

				flake.update();

				this.getWidth();
				if (flake.isExpired(this.getHeight()))
				{
					// Decrementing the index after removal makes the loop revisit the same slot,
					// which now holds the next flake.
					this.flakes.remove(i--);
				}
			}

			// Skips spawning until the surface has a real size, since flake placement and radius
			// derive from width and height.
			if (this.getWidth() > 0 && this.getHeight() > 0)
			{
				int maxFlakesCount = 20;

				// An empty list, at start or after all flakes expire, is refilled with a full
				// batch of 20 at once.
				if (this.flakes.size() == 0)
				{
					for (int i = 0; i < maxFlakesCount; i++)
					{
						// For a width of 720 the radius is 36.
						final float radius = this.getWidth() / maxFlakesCount;

						Snowflake flake = Snowflake.create(this.getWidth(), this.getHeight(), radius, this.snowFlakeBitmap, true);
						this.flakes.add(flake);
					}
				}

				if (this.flakes.size() < maxFlakesCount)
				{
					// The threshold is 0.02, so roughly one new flake appears every 50 steps while
					// fewer than 20 exist.
					if (this.random.nextFloat() <= (0.01f * 2f) * 1f)
					{
						final float radius = this.getWidth() / maxFlakesCount;

						Snowflake flake = Snowflake.create(this.getWidth(), this.getHeight(), radius, this.snowFlakeBitmap, false);
						this.flakes.add(flake);
					}
				}
			}
		}

		@Override
		protected final float getUnscaledWidth()
		{
			return this.getWidth();
		}

		@Override
		protected final float getUnscaledHeight()
		{
			return this.getHeight();
		}

		@Override
		protected final ArrayList<BitmapHolder> loadBitmaps()
		{
			ArrayList<BitmapHolder> bitmapCache = new ArrayList<>();

			this.snowFlakeBitmap = new BitmapHolder("gfx/snow_flake.png");
			bitmapCache.add(this.snowFlakeBitmap);

			return bitmapCache;
		}

		@Override
		protected final void buildScaledBitmaps()
		{
			Context context = this.getContext();

			// Square bitmap side of width/20, truncated to int: a width of 720 gives 36 px,
			// matching the flake radius.
			this.snowFlakeBitmap.load(context, (int) (this.getWidth()/20f), (int) (this.getWidth()/20f));

			// Rebuilt here so the gradient spans the height available when bitmaps are scaled.
			this.createBackgroundShader();
		}

		@Override
		public final BaseSavedState onSaveInstanceState(
				Parcelable superState)
		{
			// Saves no state of its own, and the restore below is likewise empty.
			return new BaseSavedState(superState);
		}

		@Override
		public final void onRestoreInstanceState(BaseSavedState state)
		{
		}

	}

}

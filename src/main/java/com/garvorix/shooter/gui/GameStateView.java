/*
 * Game status panel that inflates its own layout and shows the episode, level, move count and best
 * record with up to three star images. The constructors inflate the layout and cache its child
 * views once. The setters then only change text or visibility. Numbers use the default locale's
 * integer format, so 1234 shows as "1,234" in English locales.
 */
package com.garvorix.shooter.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

import app.game.ResourceIds2;

public class GameStateView extends LinearLayout {
	private static final int[] starIds = {
			ResourceIds2.ViewIds.imageViewRecordStar1,
			ResourceIds2.ViewIds.imageViewRecordStar2,
			ResourceIds2.ViewIds.imageViewRecordStar3 };
	
	private ImageView[] stars;
	private TextView scoreText, recordText, levelText, episodeText;
	private NumberFormat numberFormat = NumberFormat.getIntegerInstance();
	public GameStateView(Context context) {
		super(context);
		initViews(context);
	}
	
	public GameStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	
	private void initViews(Context context) {
		View.inflate(context, ResourceIds2.LayoutIds.game_state_view_layout, this);
		episodeText = (TextView)findViewById(ResourceIds2.ViewIds.textViewEpisode);
		levelText = (TextView)findViewById(ResourceIds2.ViewIds.textViewLevel);
		scoreText = (TextView)findViewById(ResourceIds2.ViewIds.textViewScore);
		recordText = (TextView)findViewById(ResourceIds2.ViewIds.textViewRecord);
		// One image slot per entry in starIds, so adding an id there adds a star.
		stars = new ImageView[starIds.length];
		for(int i=0; i< starIds.length; i++) {
			stars[i] = (ImageView)findViewById(starIds[i]);
		}
	}
	
	public void setLevel(int level) {
		levelText.setText(numberFormat.format(level));
	}
	
	public void setEpisode(String episode) {
		episodeText.setText(episode);
	}
	
	/**
	 * The first `stars` images are shown and the rest are removed from the layout: 2 shows two
	 * stars, 0 or less hides all of them, and 3 or more shows all three.
	 */
	public void setRecord(int stars, int record) {
		for(int i=0; i<this.stars.length; i++) {
			if (i < stars) {
				this.stars[i].setVisibility(VISIBLE);
			}
			else {
				this.stars[i].setVisibility(GONE);
			}
		}
		
		// out-of-range records are shown as a dash
		if (record < -(Integer.MAX_VALUE/2)
				|| record >= Integer.MAX_VALUE / 2) {
			recordText.setText("-");
		}
		else {
			recordText.setText(numberFormat.format(record));
		}
	}
	
	public void setMoves(int score) {
		scoreText.setText(numberFormat.format(score));
	}
	
	/**
	 * The record title, the star row and the record value are hidden or shown together; GONE also
	 * frees their layout space.
	 */
	public void setDisplayRecord(boolean display) {
		int value = display ? VISIBLE : GONE;
		findViewById(ResourceIds2.ViewIds.textViewRecordTitle).setVisibility(value);
		findViewById(ResourceIds2.ViewIds.starsView).setVisibility(value);
		recordText.setVisibility(value);
	}
}

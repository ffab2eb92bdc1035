package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import app.game.AdMobRequest;
import app.game.BannerSizes;

// Stand-in for the AdMob SDK's banner view: a banner loads at once without network and is drawn
// as a plain box of its size.
public class AdView extends View {
	private String adUnitId;
	private BannerSizes adSize;
	private boolean loaded;
	private boolean paused;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(BannerSizes adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdMobRequest request) {
		loaded = true;
		Log.d("AdView", "Banner loaded " + adUnitId + ", keywords " + request.keywords
				+ ", test devices " + request.testDevices);
		requestLayout();
	}

	public void resume() {
		paused = false;
	}

	public void pause() {
		// Pausing only greys the box here; the SDK's pause halts the banner's extra processing.
		paused = true;
	}

	public void destroy() {
		loaded = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!loaded || adSize == null) {
			setMeasuredDimension(0, 0);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(paused ? Color.GRAY : Color.LTGRAY);
	}
}

package com.garvorix.utils.mediation.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.game.ResourceIds;

/**
 * Shows the house ad page of the URL in EXTRA_URL; the cancel button closes it.
 */
public class HouseAdWebActivity extends Activity {
	public static final String EXTRA_URL = "url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layouts.house_ad_web_layout);
		WebView webView = (WebView) findViewById(ResourceIds.Ids.webview);
		// Loads the URL the starting intent carries under EXTRA_URL, so the caller must set it.
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
		findViewById(ResourceIds.Ids.button_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}

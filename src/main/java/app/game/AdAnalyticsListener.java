package app.game;

public final class AdAnalyticsListener implements AdTrackingListener {
	private AnalyticsTracker tracker;
	
	public AdAnalyticsListener(AnalyticsTracker tracker) {
		this.tracker = tracker;
	}
    
    @Override
    public final void onAdDisplayed(AdProvider provider) {
		// Each display is sent as one event labeled with the provider name.
		tracker.send(new AnalyticsHits.EventBuilder().setCategory("Interstial Ads").setAction("Display").setLabel(provider.getName()).setValue(1L).build());        
    }

    /** Called so that the app can track ad clicks. */
    @Override
    public final void onAdClicked(AdProvider provider) {
		tracker.send(new AnalyticsHits.EventBuilder().setCategory("Interstial Ads").setAction("Click").setLabel(provider.getName()).setValue(1L).build());        
    }    
    
}

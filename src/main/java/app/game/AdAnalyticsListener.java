/*
 * Turns ad display and click callbacks into tracking events and hands them to the EventTracker
 * given at construction. Each event carries the provider's name as its label and a value of 1.
 */
package app.game;

public final class AdAnalyticsListener implements AdTrackingListener {
	private EventTracker tracker;
	
	public AdAnalyticsListener(EventTracker tracker) {
		this.tracker = tracker;
	}
    
    @Override
    public final void onAdDisplayed(AdProvider provider) {
		tracker.send(new TrackingEvents.EventBuilder().category("Interstial Ads").action("Display").label(provider.getName()).value(1L).build());        
    }

    /** Called so that the app can track ad clicks. */
    @Override
    public final void onAdClicked(AdProvider provider) {
		tracker.send(new TrackingEvents.EventBuilder().category("Interstial Ads").action("Click").label(provider.getName()).value(1L).build());        
    }    
    
}

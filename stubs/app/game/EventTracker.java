package app.game;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Stand-in for the analytics SDK's tracker: keeps every event sent in a list and logs it.
public final class EventTracker {
	public final List<Map<String, String>> events = new ArrayList<Map<String, String>>();

	public void send(Map<String, String> event) {
		events.add(event);
		Log.d("EventTracker", event.toString());
	}
}

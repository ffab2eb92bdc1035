package app.game;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the analytics SDK's hit builders: an event's fields put into a map.
public final class TrackingEvents {
	public static final class EventBuilder {
		private final Map<String, String> fields = new LinkedHashMap<String, String>();

		public EventBuilder category(String category) {
			fields.put("category", category);
			return this;
		}

		public EventBuilder action(String action) {
			fields.put("action", action);
			return this;
		}

		public EventBuilder label(String label) {
			fields.put("label", label);
			return this;
		}

		public EventBuilder value(long value) {
			fields.put("value", Long.toString(value));
			return this;
		}

		public Map<String, String> build() {
			return new LinkedHashMap<String, String>(fields);
		}
	}
}

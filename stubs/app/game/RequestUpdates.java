// Stand-in for Play Games' Requests.UpdateRequestsResult: the outcome for each request id.
package app.game;

import java.util.HashMap;
import java.util.Set;

public final class RequestUpdates {
	// the id is not (or no longer) in the player's inbox
	public static final int STATUS_REQUEST_NOT_FOUND = 1;

	public static final class UpdateResult extends Result {
		private final HashMap<String, Integer> statuses;

		UpdateResult(HashMap<String, Integer> statuses) {
			super(0);
			this.statuses = statuses;
		}

		public Set<String> getRequestIds() {
			return statuses.keySet();
		}

		public int getStatus(String requestId) {
			return statuses.get(requestId);
		}
	}
}

// Stand-in for Play services' Result and Status: what a game-service call answers, with its
// status code (0 is success).
package app.game;

public class Result {
	private final Status status;

	public Result(int statusCode) {
		status = new Status(statusCode);
	}

	public Status getStatus() {
		return status;
	}

	public static final class Status {
		private final int statusCode;

		Status(int statusCode) {
			this.statusCode = statusCode;
		}

		public int getStatusCode() {
			return statusCode;
		}

		/**
		 * Only 0 succeeds here; Play services counts any code at or below 0 as success.
		 */
		public boolean isSuccess() {
			return statusCode == 0;
		}
	}
}

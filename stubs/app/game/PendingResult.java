// Stand-in for Play services' PendingResult: the in-memory calls finish at once, so the result is
// already there for await() and is handed straight to a callback.
package app.game;

public final class PendingResult<R extends Result> {
	private final R result;

	PendingResult(R result) {
		this.result = result;
	}

	/**
	 * Any thread may wait here; Play services throws when await is called on the main thread.
	 */
	public R await() {
		return result;
	}

	public void setResultCallback(ResultCallback<R> callback) {
		callback.onResult(result);
	}
}

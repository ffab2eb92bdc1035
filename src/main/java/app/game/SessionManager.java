package app.game;

public final class SessionManager {

	/**
	 * Subclasses must implement onSessionStart, which receives the started session.
	 */
	public abstract static class Listener {
		public abstract void onSessionStart(Session session);
	}
}

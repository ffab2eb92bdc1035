package app.game;

/**
 * This is the session callback handler.
 */
@RetainOnClass
public final class SessionCallback extends SessionManager.Listener {

	/**
	 * Keeps the bridge for the lifetime of the callback. This class never reads it itself.
	 */
	public SessionCallback(AppBridge appBridge) {
		this.appBridge = appBridge;
	}

	/**
	 * Each started session gets a new handler. The local is never read, so the constructor itself
	 * must do any registration with the session.
	 */
	@Override
	public final void onSessionStart(Session session) {
		// creating handler for new session
		@SuppressWarnings("unused")
		SessionHandler sessionHandler = new SessionHandler(session);
	}

	private final AppBridge appBridge;
}

package app.game;

/**
 * Handles one started session.
 */
public final class SessionHandler {

	public SessionHandler(Session session) {
		this.session = session;
	}

	/**
	 * Holds the session it was built with. The field is final and never reassigned.
	 */
	private final Session session;
}

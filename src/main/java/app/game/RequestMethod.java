package app.game;

/**
 * POST is the only value, so every request is sent with POST.
 */
public enum RequestMethod {
    POST,
}

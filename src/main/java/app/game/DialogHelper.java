package app.game;

/**
 * Empty holder for the dialog listener classes below.
 */
public final class DialogHelper {
}

package app.game;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface RequestOptions {
}

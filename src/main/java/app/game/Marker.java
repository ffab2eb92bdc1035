package app.game;

/**
 * Declares no members; an implementing type gains only this type.
 */
public interface Marker {
}

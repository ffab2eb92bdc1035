/*
 * Declares an empty final type; AdMediator holds one instance of it in a private field.
 */
package app.game;

public final class AdSession {
}

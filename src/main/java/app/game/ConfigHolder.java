package app.game;

/**
 * Holder of a constant default that is always null.
 */
public final class ConfigHolder {
    public static final String defaultValue = null;
}

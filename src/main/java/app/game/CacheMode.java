package app.game;

/**
 * Modes a DataSource load may be asked to use for its cache.
 */
public enum CacheMode {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION,
}

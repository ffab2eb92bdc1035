package app.game;

/**
 * Source of FetchResult objects, with or without a cache mode.
 */
public interface DataSource {
    public FetchResult load();
    
    public FetchResult load(CacheMode cacheMode);
}

package app.game;

/**
 * Immutable result of a fetch; every field is set once in the constructor.
 */
public final class FetchResult {
    public final long timestampMillis;
    public final RequestContext request;
    public final ResponseBody response;
    public final ErrorInfo error;
    public final CacheEntry cacheEntry;
    public final RequestOptions options;
    public final ResultMeta meta;
    public final int statusCode;
    public final int flags;

    /**
     * The parameter order is not the field order: cacheEntry comes before options and error, so
     * take care when adding arguments.
     */
    public FetchResult(long timestamp, RequestContext request,
            ResponseBody response, CacheEntry cacheEntry,
            RequestOptions options, ErrorInfo error, ResultMeta meta,
            int statusCode, int flags) {
        this.timestampMillis = timestamp;
        this.request = request;
        this.response = response;
        this.cacheEntry = cacheEntry;
        this.options = options;
        this.statusCode = statusCode;
        this.flags = flags;
        this.error = error;
        this.meta = meta;
    }
}

package app.game;

/**
 * A request to a url, with the method it is sent with.
 */
public abstract class BaseRequest {
    /**
     * All fields are final and set once in the constructor. Subclasses can read them but never
     * replace them.
     */
    protected final AppContext context;
    protected final String dataLabel;
    protected final String url;
    protected final RequestListener listener;
    protected final RequestMethod method;

    protected BaseRequest(AppContext context, String dataLabel, String url,
            RequestListener listener, RequestMethod method) {
        this.context = context;
        this.dataLabel = dataLabel;
        this.url = url;
        this.listener = listener;
        this.method = method;
    }
}

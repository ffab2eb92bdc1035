package app.game;

/**
 * Request sent with the POST method.
 */
public final class DefaultRequest extends BaseRequest {
    /**
     * Always passes POST as the method to the base request.
     */
    public DefaultRequest(AppContext context, String dataLabel, String url,
            RequestListener listener) {
        super(context, dataLabel, url, listener, RequestMethod.POST);
    }
}

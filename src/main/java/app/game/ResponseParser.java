package app.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a JSON reply into a FetchResult; both methods may throw JSONException.
 */
public interface ResponseParser {
    public FetchResult parse(final ParseContext request, final JSONObject json)
            throws JSONException;

    public JSONObject convert(final JSONObject json) throws JSONException;
}

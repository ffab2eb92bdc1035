package app.game;

import org.json.JSONObject;

/**
 * Builds the JSON request body from the app info.
 */
public interface RequestBuilder {
    public JSONObject build(final AppInfo info);
}

package app.game;

public final class AppInfo {
    public final String userName;
    public final String url;
    public final String appKey;
    public final String token;
    public final String language;
    public final String market;
    public final int version;

    /**
     * Note that version comes after language and before market in the parameter list.
     */
    public AppInfo(final String userName, final String url,
            final String appKey, final String token, String language,
            int version, String market) {
        this.userName = userName;
        this.url = url;
        this.appKey = appKey;
        this.token = token;
        this.language = language;
        this.version = version;
        this.market = market;
    }
}

// Stand-in for Google Play services' Drive OnDownloadProgressResponse: the fields
// app.game.OnDownloadProgressResponseCreator reads and writes.
package com.google.android.gms.drive.internal;

public final class OnDownloadProgressResponse {
    public final int versionCode;
    public final long downloaded;
    public final long total;

    public OnDownloadProgressResponse(int versionCode, long downloaded, long total) {
        this.versionCode = versionCode;
        this.downloaded = downloaded;
        this.total = total;
    }
}

// Stand-in for Google Play services' Drive OnDownloadProgressResponse: the fields
// app.game.OnDownloadProgressResponseCreator reads and writes.
package com.google.android.gms.drive.internal;

public final class OnDownloadProgressResponse {
    public final int ˊ;
    public final long ˋ;
    public final long ˎ;

    public OnDownloadProgressResponse(int version, long downloaded, long total) {
        ˊ = version;
        ˋ = downloaded;
        ˎ = total;
    }
}

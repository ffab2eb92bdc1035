// Stand-in for Google Play services' Drive realtime BeginCompoundOperationRequest: the four fields
// app.game.BeginCompoundOperationRequestCreator reads and writes.
package com.google.android.gms.drive.realtime.internal;

public final class BeginCompoundOperationRequest {
    public final int versionCode;
    public final boolean firstFlag;
    public final String name;
    public final boolean lastFlag;

    public BeginCompoundOperationRequest(int versionCode, boolean firstFlag, String name, boolean lastFlag) {
        this.versionCode = versionCode;
        this.firstFlag = firstFlag;
        this.name = name;
        this.lastFlag = lastFlag;
    }
}

// Stand-in for Google Play services' Drive realtime BeginCompoundOperationRequest: the four fields
// app.game.BeginCompoundOperationRequestCreator reads and writes.
package com.google.android.gms.drive.realtime.internal;

public final class BeginCompoundOperationRequest {
    public final int ˊ;
    public final boolean ˋ;
    public final String ˎ;
    public final boolean ˏ;

    public BeginCompoundOperationRequest(int version, boolean first, String name, boolean last) {
        ˊ = version;
        ˋ = first;
        ˎ = name;
        ˏ = last;
    }
}

// Stand-in for Google Play services' Drive OnDeviceUsagePreferenceResponse: the fields
// app.game.OnDeviceUsagePreferenceResponseCreator reads and writes.
package com.google.android.gms.drive.internal;

public final class OnDeviceUsagePreferenceResponse {
    public final int ˊ;
    public final FileUploadPreferencesImpl ˋ;

    public OnDeviceUsagePreferenceResponse(int version, FileUploadPreferencesImpl preferences) {
        ˊ = version;
        ˋ = preferences;
    }
}

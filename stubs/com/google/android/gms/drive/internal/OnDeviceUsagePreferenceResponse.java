// Stand-in for Google Play services' Drive OnDeviceUsagePreferenceResponse: the fields
// app.game.OnDeviceUsagePreferenceResponseCreator reads and writes.
package com.google.android.gms.drive.internal;

public final class OnDeviceUsagePreferenceResponse {
    public final int versionCode;
    public final FileUploadPreferencesImpl preferences;

    public OnDeviceUsagePreferenceResponse(int versionCode, FileUploadPreferencesImpl preferences) {
        this.versionCode = versionCode;
        this.preferences = preferences;
    }
}

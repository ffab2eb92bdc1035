// Stand-in for Google Play services' Drive FileUploadPreferencesImpl: a parcelable whose fields
// nothing here reads, written as an empty size-prefixed object.
package com.google.android.gms.drive.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.game.ParcelReader;

public final class FileUploadPreferencesImpl implements Parcelable {

    public static final Parcelable.Creator<FileUploadPreferencesImpl> CREATOR =
            new Parcelable.Creator<FileUploadPreferencesImpl>() {
                @Override
                public FileUploadPreferencesImpl createFromParcel(Parcel source) {
                    source.setDataPosition(ParcelReader.readHeader(source));
                    return new FileUploadPreferencesImpl();
                }

                @Override
                public FileUploadPreferencesImpl[] newArray(int size) {
                    return new FileUploadPreferencesImpl[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(-45243);
        dest.writeInt(0);
    }
}

/*
 * Writes an OnDeviceUsagePreferenceResponse into a Parcel as a sized object holding a version int
 * and a nested preferences parcelable, and rebuilds it by reading fields back until the header's
 * end position. The size int is written as 0 first and patched once the body length is known. The
 * reader skips unrecognised field ids and throws if it reads past the end.
 */
package app.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.FileUploadPreferencesImpl;
import com.google.android.gms.drive.internal.OnDeviceUsagePreferenceResponse;

public final class OnDeviceUsagePreferenceResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(OnDeviceUsagePreferenceResponse target, Parcel dest, int flags) {
        // object header; the size placeholder is filled in at the end
        dest.writeInt(-45243);
        dest.writeInt(0);
        int start = dest.dataPosition();
        int versionCode = target.versionCode;
        // field header: (size << 16) | field id
        dest.writeInt(262145);
        dest.writeInt(versionCode);
        // The flags argument from the caller is passed on to the nested parcelable's write.
        ParcelWriter.writeParcelable(dest, 2, target.preferences, flags, false);
        int end;
        int size = (end = dest.dataPosition()) - start;
        // Seeks back over the 4-byte placeholder, writes the body length there, then restores the
        // cursor to the end so later data follows this object.
        dest.setDataPosition(start - 4);
        dest.writeInt(size);
        dest.setDataPosition(end);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int length = ParcelReader.readHeader(source);
        int versionCode = 0;
        // Stays null when the parcel has no field 2.
        FileUploadPreferencesImpl preferences = null;
        while (source.dataPosition() < length) {
            int field = source.readInt();
            switch (65535 & field) {
                case 1:
                    ParcelReader.expectSize(source, field, 4);
                    versionCode = source.readInt();
                    break;
                case 2:
                    // Field 2 is rebuilt through FileUploadPreferencesImpl.CREATOR, which reads
                    // the nested object's own bytes.
                    preferences = ParcelReader.readParcelable(source, field, FileUploadPreferencesImpl.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(source, field);
                    break;
            }
        }
        if (source.dataPosition() == length) {
            return new OnDeviceUsagePreferenceResponse(versionCode, preferences);
        }
        throw new ParcelReader.ParcelException("Overread allowed size end=" + length, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OnDeviceUsagePreferenceResponse[size];
    }
}

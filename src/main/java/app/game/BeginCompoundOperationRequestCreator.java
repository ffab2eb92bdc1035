/*
 * Writes a BeginCompoundOperationRequest into a Parcel as a sized object with four numbered
 * fields, and rebuilds one by reading those fields back in any order. writeToParcel reserves an
 * int for the object size, writes the fields, then seeks back to fill in the byte count.
 * createFromParcel reads fields until the end position taken from the header, skips unknown ids
 * and rejects input that runs past that end.
 */
package app.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.realtime.internal.BeginCompoundOperationRequest;

public final class BeginCompoundOperationRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(BeginCompoundOperationRequest target, Parcel dest) {
        // object header; the size placeholder is filled in at the end
        dest.writeInt(-45243);
        // This int sits 4 bytes before start, which is exactly where the body size is patched in
        // after the fields are written.
        dest.writeInt(0);
        int start = dest.dataPosition();
        int versionCode = target.versionCode;
        // field header: (size << 16) | field id
        dest.writeInt(262145);
        dest.writeInt(versionCode);
        boolean firstFlag = target.firstFlag;
        // 262146 is (4 << 16) | 2, a 4-byte body for field 2; the boolean is stored as int 1 or 0.
        dest.writeInt(262146);
        dest.writeInt(firstFlag ? 1 : 0);
        ParcelWriter.writeString(dest, 3, target.name, false);
        boolean lastFlag = target.lastFlag;
        dest.writeInt(262148);
        dest.writeInt(lastFlag ? 1 : 0);
        int end;
        // The size counts only bytes after the placeholder. The cursor jumps back 4 bytes to
        // overwrite the placeholder, then returns to end so later writes append after this object.
        int size = (end = dest.dataPosition()) - start;
        dest.setDataPosition(start - 4);
        dest.writeInt(size);
        dest.setDataPosition(end);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // The returned value acts as an end position: fields are read while dataPosition stays
        // below it.
        int length = ParcelReader.readHeader(source);
        String name = null;
        int versionCode = 0;
        // Fields absent from the parcel keep these defaults, so a parcel without field 4 yields
        // lastFlag true.
        boolean lastFlag = true;
        boolean firstFlag = false;
        while (source.dataPosition() < length) {
            int field = source.readInt();
            // The low 16 bits carry the field id. For int and boolean fields, expectSize is passed
            // 4, the byte count that writeToParcel puts in the header.
            switch (65535 & field) {
                case 1:
                    ParcelReader.expectSize(source, field, 4);
                    versionCode = source.readInt();
                    break;
                case 2:
                    ParcelReader.expectSize(source, field, 4);
                    firstFlag = source.readInt() != 0;
                    break;
                case 3:
                    name = ParcelReader.readString(source, field);
                    break;
                case 4:
                    ParcelReader.expectSize(source, field, 4);
                    lastFlag = source.readInt() != 0;
                    break;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                    ParcelReader.skipField(source, field);
                    break;
            }
        }
        // The loop stops at or past the end, so landing beyond it means a field overran the
        // declared size, and ParcelException is thrown.
        if (source.dataPosition() == length) {
            return new BeginCompoundOperationRequest(versionCode, firstFlag, name, lastFlag);
        }
        throw new ParcelReader.ParcelException("Overread allowed size end=" + length, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginCompoundOperationRequest[size];
    }
}

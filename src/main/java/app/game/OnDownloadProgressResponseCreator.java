/*
 * Writes an OnDownloadProgressResponse into a Parcel as a sized object holding a version int and
 * two longs, downloaded and total. It rebuilds the object by reading numbered fields until the
 * header's end position. The body size is written as a 0 placeholder and patched after the fields.
 * The reader ignores field order, skips unknown ids and throws on overrun.
 */
package app.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.internal.OnDownloadProgressResponse;

public final class OnDownloadProgressResponseCreator implements Parcelable.Creator {
    public static void writeToParcel(OnDownloadProgressResponse target, Parcel dest) {
        // object header; the size placeholder is filled in at the end
        dest.writeInt(-45243);
        dest.writeInt(0);
        int start = dest.dataPosition();
        int versionCode = target.versionCode;
        // field header: (size << 16) | field id
        dest.writeInt(262145);
        dest.writeInt(versionCode);
        long downloaded = target.downloaded;
        // 524290 is (8 << 16) | 2, which announces an 8-byte long for field 2; field 3 uses 524291
        // in the same way.
        dest.writeInt(524290);
        dest.writeLong(downloaded);
        long total = target.total;
        dest.writeInt(524291);
        dest.writeLong(total);
        int end;
        int size = (end = dest.dataPosition()) - start;
        // Steps back over the 4-byte placeholder written before start, stores the body length,
        // then returns to end.
        dest.setDataPosition(start - 4);
        dest.writeInt(size);
        dest.setDataPosition(end);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int length = ParcelReader.readHeader(source);
        int versionCode = 0;
        // Missing fields leave downloaded and total at 0.
        long downloaded = 0;
        long total = 0;
        while (source.dataPosition() < length) {
            int field = source.readInt();
            switch (65535 & field) {
                case 1:
                    ParcelReader.expectSize(source, field, 4);
                    versionCode = source.readInt();
                    break;
                case 2:
                    // Long fields must declare 8 bytes, matching the header that writeToParcel
                    // writes.
                    ParcelReader.expectSize(source, field, 8);
                    downloaded = source.readLong();
                    break;
                case 3:
                    ParcelReader.expectSize(source, field, 8);
                    total = source.readLong();
                    break;
                default:
                    ParcelReader.skipField(source, field);
                    break;
            }
        }
        // Landing exactly on the end position is the only success. The loop exits at or past it,
        // so any other position means a field overran.
        if (source.dataPosition() == length) {
            return new OnDownloadProgressResponse(versionCode, downloaded, total);
        }
        throw new ParcelReader.ParcelException("Overread allowed size end=" + length, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OnDownloadProgressResponse[size];
    }
}

/*
 * Reads and writes a string-to-int Entry as a parcel record: a header, then tagged fields, with a
 * total size so a reader can stop at the record's end. createFromParcel loops over tags up to the
 * end that readHeader returns, keeping ids 1 to 3 and skipping the rest. writeEntry emits those
 * same three fields.
 */
package app.game;

import static app.game.ParcelReader.expectSize;
import static app.game.ParcelReader.readHeader;
import static app.game.ParcelReader.readString;
import static app.game.ParcelReader.skipField;

import android.os.Parcel;
import android.os.Parcelable;

import app.game.ParcelReader.ParcelException;
import com.google.android.gms.common.server.converter.StringToIntConverter.Entry;

public final class EntryCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        final int finish = readHeader(parcel);
        int version = 0;
        String name = null;
        int value = 0;
        // Fields may arrive in any order, and unknown ids are skipped; a field absent from the
        // parcel keeps 0 or null.
        while (parcel.dataPosition() < finish) {
            final int field = parcel.readInt();
            // low 16 bits hold the field id
            switch (field & 0xffff) {
                case 1:
                    expectSize(parcel, field, 4);
                    version = parcel.readInt();
                    break;
                case 2:
                    name = readString(parcel, field);
                    break;
                case 3:
                    expectSize(parcel, field, 4);
                    value = parcel.readInt();
                    break;
                default:
                    skipField(parcel, field);
            }
        }
        // A field whose size ran past the recorded end leaves the position beyond finish, and that
        // is rejected rather than returning a partial Entry.
        if (parcel.dataPosition() != finish) {
            throw new ParcelException(
                    "Overread allowed size end=" + finish, parcel);
        }
        return new Entry(version, name, value);
    }

    @Override
    public Object[] newArray(int i) {
        return new Entry[i];
    }

    public static void writeEntry(Entry entry, Parcel parcel) {
        // object header followed by a size placeholder that is patched at the end
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        final int start = parcel.dataPosition();

        int version = entry.versionCode;
        // 262145 & 0xffff is 1, the id handled by case 1; likewise 262147 gives id 3.
        parcel.writeInt(262145);
        parcel.writeInt(version);
        ParcelWriter.writeString(parcel, 2, entry.name, false);
        int value = entry.value;
        parcel.writeInt(262147);
        parcel.writeInt(value);

        int end = parcel.dataPosition();
        // Steps back to the placeholder four bytes before start, stores the byte count of all
        // fields, then returns to the end so later writes follow the record.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}

package app.game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes fields that ParcelReader reads: a header of (size << 16) | field id, then the value. A
 * null is written as a field of size 0 when writeNull is set, else left out.
 */
public final class ParcelWriter {

    private ParcelWriter() {
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        // Remembers where the header goes, so the size can be written there once the value is
        // known.
        int header = parcel.dataPosition();
        parcel.writeInt(id);
        parcel.writeString(value);
        finishField(parcel, header, id);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNullField(parcel, id, writeNull);
            return;
        }
        int header = parcel.dataPosition();
        parcel.writeInt(id);
        value.writeToParcel(parcel, flags);
        finishField(parcel, header, id);
    }

    // A null is a field of size 0, or left out.
    private static void writeNullField(Parcel parcel, int id, boolean writeNull) {
        if (writeNull) {
            // The header alone has size 0 in its high bits, which ParcelReader reads as null.
            parcel.writeInt(id);
        }
    }

    // Goes back to the field header to put in the size of what follows it.
    private static void finishField(Parcel parcel, int header, int id) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(header);
        // The size leaves out the 4-byte header. For example, a header at 100 and an end at 112
        // give size 8. The id must fit in 16 bits, or it mixes with the size.
        parcel.writeInt(id | (end - header - 4) << 16);
        parcel.setDataPosition(end);
    }
}

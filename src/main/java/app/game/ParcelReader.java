package app.game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the size-prefixed parcel objects the creators write: the header -45243, the body size,
 * then fields headed by (size << 16) | field id.
 */
public final class ParcelReader {

    public static class ParcelException extends RuntimeException {
        public ParcelException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    private ParcelReader() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        // -45243 is the object header. Any other value means the data is not one of these objects.
        if (header != -45243) {
            throw new ParcelException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        }
        int size = parcel.readInt();
        int start = parcel.dataPosition();
        int end = start + size;
        // The check end < start catches a negative size or an int overflow. For example, start 8
        // with size 100 fails when dataSize is 50.
        if (end < start || end > parcel.dataSize()) {
            throw new ParcelException("Size read is invalid start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    public static void expectSize(Parcel parcel, int field, int size) {
        // The high 16 bits hold the size and the low 16 the field id. For example, 0x00040003 is
        // field 3 with 4 bytes.
        if (field >>> 16 != size) {
            throw new ParcelException("Expected size " + size + " got " + (field >>> 16), parcel);
        }
    }

    public static void skipField(Parcel parcel, int field) {
        // Skips by the recorded size, so an unread field can be stepped over.
        parcel.setDataPosition(parcel.dataPosition() + (field >>> 16));
    }

    /** A field of size 0 stands for null. */
    public static String readString(Parcel parcel, int field) {
        int start = parcel.dataPosition();
        if (field >>> 16 == 0) {
            return null;
        }
        String value = parcel.readString();
        // Moves to the recorded end whatever the read consumed, so the parcel always stops at the
        // next header.
        parcel.setDataPosition(start + (field >>> 16));
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int field, Parcelable.Creator<T> creator) {
        int start = parcel.dataPosition();
        if (field >>> 16 == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + (field >>> 16));
        return value;
    }
}

package app.game;

/**
 * ProtoOutput under the names MessageTypes calls.
 */
public class fs extends ProtoOutput {

    public fs(byte[] buffer) {
        super(buffer);
    }

    public void ˊ(int value) {
        writeVarint32(value);
    }

    public void ˊ(long value) {
        writeVarint64(value);
    }

    public void ˊ(String value) {
        writeString(value);
    }

    public void ˊ(byte value) {
        writeRawByte(value);
    }

    public static int ˋ(int value) {
        return varint32Size(value);
    }

    public static int ˋ(long value) {
        return varint64Size(value);
    }

    public static int ˋ(String value) {
        return utf8Length(value);
    }
}

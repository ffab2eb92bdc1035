package app.game;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Tags and shared empty arrays of the wire format.
 */
public class ProtoWire {
    public static final int[] EMPTY_INTS = WireFormatNano.EMPTY_INT_ARRAY;

    /** (field number << 3) | wire type */
    public static int makeTag(int fieldNumber, int wireType) {
        return fieldNumber << 3 | wireType;
    }

    /**
     * Counts the run of fields with this tag that starts at the one just read, then goes back to
     * it.
     */
    public static int repeatedFieldLength(ProtoInput input, int tag) {
        return input.read(in -> WireFormatNano.getRepeatedFieldArrayLength(in, tag));
    }
}

package app.game;

import com.google.protobuf.nano.WireFormatNano;

/**
 * ProtoWire under the names MessageTypes calls.
 */
public class gc extends ProtoWire {
    public static final int[] ˊ = EMPTY_INTS;
    public static final String[] ʻ = WireFormatNano.EMPTY_STRING_ARRAY;

    public static int ˊ(int fieldNumber, int wireType) {
        return makeTag(fieldNumber, wireType);
    }

    public static int ˊ(fr input, int tag) {
        return repeatedFieldLength(input, tag);
    }
}

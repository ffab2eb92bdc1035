package app.game;

import java.util.Arrays;

/**
 * A message that keeps the fields it does not know: each one's tag and bytes, as read, in
 * unknownFields (null while none came), written back after the known fields.
 */
public abstract class ExtendableProto<M extends ExtendableProto<M>> extends ProtoMessageBase {
    public byte[] unknownFields;

    // where the kept fields live; ft keeps them under its own name
    byte[] kept() {
        return unknownFields;
    }

    void keep(byte[] fields) {
        unknownFields = fields;
    }

    @Override
    protected int computeSerializedSize() {
        return kept() == null ? 0 : kept().length;
    }

    @Override
    public void writeTo(ProtoOutput output) {
        if (kept() != null) {
            output.writeRawBytes(kept());
        }
    }

    /**
     * Skips the field that tag starts and keeps it. Returns false for an end-group tag, which ends
     * the message.
     */
    protected final boolean storeUnknownField(ProtoInput input, int tag) {
        int start = input.position - input.bufferStart;
        if (!input.skipField(tag)) {
            return false;
        }
        byte[] data = input.getData(start, input.position - input.bufferStart - start);
        byte[] kept = kept() == null ? new byte[0] : kept();
        byte[] fields = new byte[kept.length + ProtoOutput.varint32Size(tag) + data.length];
        ProtoOutput output = new ProtoOutput(fields);
        output.writeRawBytes(kept);
        output.writeVarint32(tag);
        output.writeRawBytes(data);
        keep(fields);
        return true;
    }

    protected final boolean unknownFieldsEqual(ExtendableProto<?> other) {
        return Arrays.equals(kept(), other.kept());
    }

    protected final int unknownFieldsHash() {
        return Arrays.hashCode(kept());
    }
}

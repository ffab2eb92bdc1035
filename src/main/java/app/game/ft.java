package app.game;

/**
 * ExtendableProto under the names MessageTypes calls: ـ holds the kept unknown fields and ᐧ the
 * cached size. A message read through ProtoInput must be read from an fr.
 */
public abstract class ft<M extends ft<M>> extends ExtendableProto<M> {
    public byte[] ـ;
    public int ᐧ;

    @Override
    byte[] kept() {
        return ـ;
    }

    @Override
    void keep(byte[] fields) {
        ـ = fields;
    }

    public void ˊ(fs output) {
        super.writeTo(output);
    }

    protected int ˊ() {
        return super.computeSerializedSize();
    }

    public abstract ft ˊ(fr input);

    @Override
    public ExtendableProto mergeFrom(ProtoInput input) {
        return ˊ((fr) input);
    }

    protected boolean ˊ(fr input, int tag) {
        return storeUnknownField(input, tag);
    }

    protected boolean ˊ(ft<?> other) {
        return unknownFieldsEqual(other);
    }

    protected int ˎ() {
        return unknownFieldsHash();
    }
}

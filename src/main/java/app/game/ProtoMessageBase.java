package app.game;

/**
 * A message in protobuf wire format. cachedSize is the size its writers cached for it, -1 while
 * none is.
 */
public abstract class ProtoMessageBase {
    public int cachedSize;

    protected abstract int computeSerializedSize();

    public abstract void writeTo(ProtoOutput output);

    public abstract ProtoMessageBase mergeFrom(ProtoInput input);
}

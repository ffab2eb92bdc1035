package app.game;

/**
 * ProtoInput under the names MessageTypes calls. ᐝ, ˎ and ˋ are currentLimit, position and
 * bufferStart; they follow the reader like those, and ʻ() applies a ᐝ set from outside.
 */
public class fr extends ProtoInput {
    public int ᐝ;
    public int ˎ;
    public int ˋ;

    public fr(byte[] data) {
        super(data);
        ˋ = bufferStart;
    }

    @Override
    void moved() {
        super.moved();
        ᐝ = currentLimit;
        ˎ = position;
    }

    public int ˊ() {
        return readTag();
    }

    public String ˋ() {
        return readString();
    }

    public int ˎ() {
        return readVarint32();
    }

    public long ˏ() {
        return readVarint64();
    }

    public int ᐝ() {
        return readFixed32();
    }

    public void ˊ(ft<?> message) {
        readMessage(message);
    }

    public int ˋ(int length) {
        return pushLimit(length);
    }

    public void ˎ(int offset) {
        rewindTo(offset);
    }

    public void ʻ() {
        currentLimit = ᐝ;
        refreshLimit();
    }
}

package app.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads protobuf wire format from a byte array through javanano's reader. position and
 * currentLimit (Integer.MAX_VALUE while no limit is pushed) are indexes in the array, like
 * bufferStart, and follow the reader after every call; refreshLimit applies a currentLimit set
 * from outside. Malformed input throws UncheckedIOException.
 */
public class ProtoInput {
    private final CodedInputByteBufferNano input;
    public int bufferStart;
    public int position;
    public int currentLimit;

    public ProtoInput(byte[] data) {
        input = CodedInputByteBufferNano.newInstance(data);
        moved();
    }

    interface Step<T> {
        T on(CodedInputByteBufferNano input) throws IOException;
    }

    <T> T read(Step<T> step) {
        try {
            return step.on(input);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            moved();
        }
    }

    void moved() {
        int left = input.getBytesUntilLimit();
        position = bufferStart + input.getPosition();
        currentLimit = left < 0 ? Integer.MAX_VALUE : position + left;
    }

    public int readTag() {
        return read(CodedInputByteBufferNano::readTag);
    }

    public int readVarint32() {
        return read(CodedInputByteBufferNano::readRawVarint32);
    }

    public long readVarint64() {
        return read(CodedInputByteBufferNano::readRawVarint64);
    }

    public String readString() {
        return read(CodedInputByteBufferNano::readString);
    }

    int readFixed32() {
        return read(CodedInputByteBufferNano::readRawLittleEndian32);
    }

    boolean skipField(int tag) {
        return read(in -> in.skipField(tag));
    }

    byte[] getData(int offset, int length) {
        return input.getData(offset, length);
    }

    public void readMessage(ProtoMessageBase message) {
        int oldLimit = pushLimit(readVarint32());
        message.mergeFrom(this);
        read(in -> {
            in.checkLastTagWas(0);
            return null;
        });
        currentLimit = oldLimit;
        refreshLimit();
    }

    /** Limits reading to the next length bytes; returns the limit before, for refreshLimit. */
    public int pushLimit(int length) {
        return read(in -> in.pushLimit(length));
    }

    public void refreshLimit() {
        int limit = currentLimit;
        read(in -> {
            in.popLimit(limit);
            return null;
        });
    }

    /** Goes back to offset, counted from bufferStart. */
    public void rewindTo(int offset) {
        read(in -> {
            in.rewindToPosition(offset);
            return null;
        });
    }
}

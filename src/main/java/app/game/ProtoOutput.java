package app.game;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes protobuf wire format into a byte array through javanano's writer. Running out of room
 * throws UncheckedIOException.
 */
public class ProtoOutput {
    private final CodedOutputByteBufferNano output;

    public ProtoOutput(byte[] buffer) {
        output = CodedOutputByteBufferNano.newInstance(buffer);
    }

    private interface Step {
        void on(CodedOutputByteBufferNano output) throws IOException;
    }

    private void write(Step step) {
        try {
            step.on(output);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeVarint32(int value) {
        write(out -> out.writeRawVarint32(value));
    }

    public void writeVarint64(long value) {
        write(out -> out.writeRawVarint64(value));
    }

    public void writeString(String value) {
        write(out -> out.writeStringNoTag(value));
    }

    public void writeRawByte(byte value) {
        write(out -> out.writeRawByte(value));
    }

    void writeRawBytes(byte[] value) {
        write(out -> out.writeRawBytes(value));
    }

    public static int varint32Size(int value) {
        return CodedOutputByteBufferNano.computeRawVarint32Size(value);
    }

    public static int varint64Size(long value) {
        return CodedOutputByteBufferNano.computeRawVarint64Size(value);
    }

    public static int utf8Length(String value) {
        return InternalNano.copyFromUtf8(value).length;
    }
}

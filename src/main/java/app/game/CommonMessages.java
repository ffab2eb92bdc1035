package app.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

/**
 * Messages that other message types nest.
 */
public interface CommonMessages {

    /**
     * A nested message whose fields its holders do not read: every field it is given is kept as
     * it came and written back.
     */
    final class Entry extends ExtendableMessageNano<Entry> {
        /**
         * A shared zero-length array, built on first use by emptyArray.
         */
        private static volatile Entry[] empty;

        public Entry() {
            unknownFieldData = null;
            // A cachedSize of -1 means the serialized size is not yet computed.
            cachedSize = -1;
        }

        @Override
        public Entry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 marks the end of input. A false from storeUnknownField also ends this
                // message.
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        public static Entry[] emptyArray() {
            // Double-checked locking: because the field is volatile, a thread that sees it
            // non-null also sees the built array.
            if (empty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (empty == null) {
                        empty = new Entry[0];
                    }
                }
            }
            return empty;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Entry)) {
                return false;
            }
            Entry other = (Entry) o;
            // A null field set and an empty one count as equal, so a message read from empty input
            // equals a new one.
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
            else {
                return unknownFieldData.equals(other.unknownFieldData);
            }
        }

        @Override
        public int hashCode() {
            // 527 is 17 * 31, the value when there are no fields. Null and empty hash alike,
            // matching equals.
            return 527 + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
        }
    }
}

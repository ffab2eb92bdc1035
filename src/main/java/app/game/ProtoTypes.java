/*
 * Defines one recursive protobuf-nano message whose fields can hold lists of further messages of
 * the same type. writeTo emits set fields in tag order 1 through 12 and leaves out empty strings,
 * zero numbers, false flags and empty arrays; field 1 is the exception and is always written.
 * computeSerializedSize mirrors that layout and stores each child's size in cachedSize, which
 * writeTo then reuses as the length prefix. mergeFrom reads the wire form back, appends to
 * repeated fields rather than replacing them, keeps only listed enum values and hands unrecognised
 * tags to the base class. equals and hashCode cover the same fields plus unknown field data.
 */
package app.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Serves only as a namespace for ProtoMessage; it declares no methods of its own.
 */
public interface ProtoTypes {

    /**
     * A self-nesting message: items, keys, values and parts each hold further ProtoMessage
     * instances, so writing, sizing and equality all recurse through the tree.
     */
    final class ProtoMessage extends ExtendableMessageNano<ProtoMessage> {
        /**
         * Shared zero-length array handed out by emptyArray. It is volatile so the double-checked
         * lazy init publishes it safely to other threads.
         */
        private static volatile ProtoMessage[] empty;
        /**
         * Field 1 starts at 1. mergeFrom only replaces it with values 1 to 8, and writeTo writes
         * it even when unchanged.
         */
        public int type = 1;
        public String text = "";
        /**
         * items, keys, values and parts start as the shared empty array, so a fresh message writes
         * none of them and can loop over them without null checks failing.
         */
        public ProtoMessage[] items = emptyArray();
        public ProtoMessage[] keys = emptyArray();
        public ProtoMessage[] values = emptyArray();
        public String name = "";
        public String label = "";
        public long number = 0L;
        public boolean enabled = false;
        public ProtoMessage[] parts = emptyArray();
        /**
         * Field 10, repeated. mergeFrom keeps only values 1 to 17 and appends them after any modes
         * already present.
         */
        public int[] modes = WireFormatNano.EMPTY_INT_ARRAY;
        public boolean flagged = false;

        /**
         * unknownFieldData starts as null and cachedSize as -1. writeTo treats -1 as "size not
         * computed yet".
         */
        public ProtoMessage() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Field 1 is written unconditionally, unlike the rest, so a default message still
            // serializes to 2 bytes (tag plus value 1) plus any unknown fields.
            int typeValue = this.type;
            output.writeTag(1, 0);
            if (typeValue >= 0) {
                output.writeRawVarint32(typeValue);
            } else {
                // A negative int is sign-extended to 64 bits, giving a 10-byte varint;
                // computeSerializedSize counts it as 10 to match.
                output.writeRawVarint64(typeValue);
            }
            // Empty strings are treated as absent. text, name and label are dereferenced here, so
            // they must be non-null when writing.
            if (!this.text.equals("")) {
                String value = this.text;
                output.writeTag(2, 2);
                output.writeStringNoTag(value);
            }
            // Each non-null child is written as tag 3, a varint byte length, then its own fields.
            // Null entries are skipped and leave no trace in the output.
            if (this.items != null && this.items.length > 0) {
                for (ProtoMessage child : this.items) {
                    if (child != null) {
                        output.writeTag(3, 2);
                        // The length prefix reuses cachedSize when it is already set; only a child
                        // still at -1 is sized here. After changing a child, call this message's
                        // computeSerializedSize, which refreshes every child's size so the prefix
                        // matches what child.writeTo emits.
                        if (child.cachedSize < 0) {
                            child.cachedSize = child.computeSerializedSize();
                        }
                        output.writeRawVarint32(child.cachedSize);
                        child.writeTo(output);
                    }
                }
            }
            // keys uses the same length-delimited layout as items, under tag 4.
            if (this.keys != null && this.keys.length > 0) {
                for (ProtoMessage child : this.keys) {
                    if (child != null) {
                        output.writeTag(4, 2);
                        if (child.cachedSize < 0) {
                            child.cachedSize = child.computeSerializedSize();
                        }
                        output.writeRawVarint32(child.cachedSize);
                        child.writeTo(output);
                    }
                }
            }
            // values follows the same layout, under tag 5.
            if (this.values != null && this.values.length > 0) {
                for (ProtoMessage child : this.values) {
                    if (child != null) {
                        output.writeTag(5, 2);
                        if (child.cachedSize < 0) {
                            child.cachedSize = child.computeSerializedSize();
                        }
                        output.writeRawVarint32(child.cachedSize);
                        child.writeTo(output);
                    }
                }
            }
            // name (tag 6) and label (tag 7) follow the same empty-means-absent rule as text.
            if (!this.name.equals("")) {
                String value = this.name;
                output.writeTag(6, 2);
                output.writeStringNoTag(value);
            }
            if (!this.label.equals("")) {
                String value = this.label;
                output.writeTag(7, 2);
                output.writeStringNoTag(value);
            }
            // number is written as a plain 64-bit varint, so a negative value takes 10 bytes.
            if (this.number != 0) {
                long value = this.number;
                output.writeTag(8, 0);
                output.writeRawVarint64(value);
            }
            // Booleans are written only when true, as one byte of value 1 after the tag.
            if (this.flagged) {
                boolean value = this.flagged;
                output.writeTag(9, 0);
                output.writeRawByte((byte) (value ? 1 : 0));
            }
            // Modes use the unpacked form: each element gets its own tag 10 and varint, and a
            // negative value again takes 10 bytes.
            if (this.modes != null && this.modes.length > 0) {
                for (int mode : this.modes) {
                    output.writeTag(10, 0);
                    if (mode >= 0) {
                        output.writeRawVarint32(mode);
                    } else {
                        output.writeRawVarint64(mode);
                    }
                }
            }
            // parts uses tag 11 and is written after modes, keeping the tag order ascending.
            if (this.parts != null && this.parts.length > 0) {
                for (ProtoMessage child : this.parts) {
                    if (child != null) {
                        output.writeTag(11, 2);
                        if (child.cachedSize < 0) {
                            child.cachedSize = child.computeSerializedSize();
                        }
                        output.writeRawVarint32(child.cachedSize);
                        child.writeTo(output);
                    }
                }
            }
            if (this.enabled) {
                boolean value = this.enabled;
                output.writeTag(12, 0);
                output.writeRawByte((byte) (value ? 1 : 0));
            }
            // Unknown fields kept by mergeFrom are written last, through the base class.
            super.writeTo(output);
        }

        @Override
        protected final int computeSerializedSize() {
            // result takes over the running total once the modes step is reached; parts and
            // enabled add to it from there.
            int result;
            // a negative int is written as a 10-byte varint
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeTagSize(1) + (this.type >= 0 ? CodedOutputByteBufferNano.computeRawVarint32Size(this.type) : 10);
            if (!this.text.equals("")) {
                // Strings count their UTF-8 byte length, not their char count: "ab" adds 1 tag
                // byte, 1 length byte and 2 data bytes, for 4.
                size += CodedOutputByteBufferNano.computeTagSize(2) + CodedOutputByteBufferNano.computeRawVarint32Size(InternalNano.copyFromUtf8(this.text).length) + InternalNano.copyFromUtf8(this.text).length;
            }
            // Sizing each child recursively also stores its cachedSize, which writeTo later uses
            // as that child's length prefix. Null children add nothing.
            if (this.items != null && this.items.length > 0) {
                int sum = size;
                for (ProtoMessage child : this.items) {
                    if (child != null) {
                        int tagSize = CodedOutputByteBufferNano.computeTagSize(3);
                        int childSize = child.computeSerializedSize();
                        child.cachedSize = childSize;
                        // A child of 200 bytes adds 1 tag byte, 2 length-prefix bytes and 200 body
                        // bytes, for 203.
                        sum += tagSize + CodedOutputByteBufferNano.computeRawVarint32Size(childSize) + childSize;
                    }
                }
                size = sum;
            }
            if (this.keys != null && this.keys.length > 0) {
                int sum = size;
                for (ProtoMessage child : this.keys) {
                    if (child != null) {
                        int tagSize = CodedOutputByteBufferNano.computeTagSize(4);
                        int childSize = child.computeSerializedSize();
                        child.cachedSize = childSize;
                        sum += tagSize + CodedOutputByteBufferNano.computeRawVarint32Size(childSize) + childSize;
                    }
                }
                size = sum;
            }
            if (this.values != null && this.values.length > 0) {
                int sum = size;
                for (ProtoMessage child : this.values) {
                    if (child != null) {
                        int tagSize = CodedOutputByteBufferNano.computeTagSize(5);
                        int childSize = child.computeSerializedSize();
                        child.cachedSize = childSize;
                        sum += tagSize + CodedOutputByteBufferNano.computeRawVarint32Size(childSize) + childSize;
                    }
                }
                size = sum;
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeTagSize(6) + CodedOutputByteBufferNano.computeRawVarint32Size(InternalNano.copyFromUtf8(this.name).length) + InternalNano.copyFromUtf8(this.name).length;
            }
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeTagSize(7) + CodedOutputByteBufferNano.computeRawVarint32Size(InternalNano.copyFromUtf8(this.label).length) + InternalNano.copyFromUtf8(this.label).length;
            }
            if (this.number != 0) {
                // A negative number counts as 10 bytes through the 64-bit varint size.
                size += CodedOutputByteBufferNano.computeTagSize(8) + CodedOutputByteBufferNano.computeRawVarint64Size(this.number);
            }
            if (this.flagged) {
                // Adds the tag size plus one value byte when true, matching writeRawByte in
                // writeTo.
                size += CodedOutputByteBufferNano.computeTagSize(9) + 1;
            }
            // An empty or null modes array adds nothing, and the total simply moves to result.
            if (this.modes == null || this.modes.length <= 0) {
                result = size;
            } else {
                int modesSize = 0;
                for (int mode : this.modes) {
                    modesSize += mode >= 0 ? CodedOutputByteBufferNano.computeRawVarint32Size(mode) : 10;
                }
                // Every mode tag (field 10, varint) fits in one byte, hence length * 1. For
                // example, modes {3, -1} add 1 + 10 value bytes plus 2 tag bytes, for 13.
                result = size + modesSize + (this.modes.length * 1);
            }
            if (this.parts != null && this.parts.length > 0) {
                for (ProtoMessage child : this.parts) {
                    if (child != null) {
                        int tagSize = CodedOutputByteBufferNano.computeTagSize(11);
                        int childSize = child.computeSerializedSize();
                        child.cachedSize = childSize;
                        // parts children are sized and cached the same way as items, then added to
                        // result.
                        result = tagSize + CodedOutputByteBufferNano.computeRawVarint32Size(childSize) + childSize + result;
                    }
                }
            }
            // enabled, which writeTo writes last, adds its tag and one byte only when true.
            return this.enabled ? result + CodedOutputByteBufferNano.computeTagSize(12) + 1 : result;
        }

        /**
         * Reads fields until the input ends or a tag is refused. Scalar fields are overwritten and
         * repeated ones appended to, so merging twice into one message accumulates list entries.
         */
        @Override
        public final ProtoMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tags combine field number and wire type as (field << 3) | type: 8 is field 1 as
                // a varint, 18 is field 2 length-delimited, and 82 is field 10 packed.
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 at the end of input, which ends the merge.
                    case 0:
                        return this;
                    case 8: {
                        int value = input.readRawVarint32();
                        // Only type values 1 to 8 are accepted. Any other value is consumed and
                        // dropped; type stays unchanged and the value is not kept as an unknown
                        // field.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                this.type = value;
                                continue;
                            default:
                                continue;
                        }
                    }
                    case 18:
                        this.text = input.readString();
                        continue;
                    // getRepeatedFieldArrayLength counts the run of consecutive tag-26 entries, so
                    // the array is grown once for the whole run.
                    case 26: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int length = this.items == null ? 0 : this.items.length;
                        // New entries go after existing ones. With 2 items already present and a
                        // run of 3, the array has 5 slots and slots 2 to 4 are filled.
                        ProtoMessage[] array = new ProtoMessage[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.items, 0, array, 0, length);
                        }
                        // Each entry but the last is followed by a readTag that consumes the next
                        // tag in the run. The tag after the last entry is left for the outer loop
                        // to read.
                        while (length < array.length - 1) {
                            array[length] = new ProtoMessage();
                            input.readMessage(array[length]);
                            input.readTag();
                            length++;
                        }
                        array[length] = new ProtoMessage();
                        input.readMessage(array[length]);
                        this.items = array;
                        continue;
                    }
                    // keys, values and parts (tags 34, 42 and 90) use the same run-based appending
                    // as items.
                    case 34: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int length = this.keys == null ? 0 : this.keys.length;
                        ProtoMessage[] array = new ProtoMessage[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.keys, 0, array, 0, length);
                        }
                        while (length < array.length - 1) {
                            array[length] = new ProtoMessage();
                            input.readMessage(array[length]);
                            input.readTag();
                            length++;
                        }
                        array[length] = new ProtoMessage();
                        input.readMessage(array[length]);
                        this.keys = array;
                        continue;
                    }
                    case 42: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int length = this.values == null ? 0 : this.values.length;
                        ProtoMessage[] array = new ProtoMessage[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.values, 0, array, 0, length);
                        }
                        while (length < array.length - 1) {
                            array[length] = new ProtoMessage();
                            input.readMessage(array[length]);
                            input.readTag();
                            length++;
                        }
                        array[length] = new ProtoMessage();
                        input.readMessage(array[length]);
                        this.values = array;
                        continue;
                    }
                    case 50:
                        this.name = input.readString();
                        continue;
                    case 58:
                        this.label = input.readString();
                        continue;
                    // number is read as a full 64-bit varint, so negative values arrive as 10-byte
                    // varints.
                    case 64:
                        this.number = input.readRawVarint64();
                        continue;
                    // Any nonzero varint counts as true.
                    case 72:
                        this.flagged = input.readRawVarint32() != 0;
                        continue;
                    // Unpacked modes: count the run of tag-80 entries, then read each one, keeping
                    // only values 1 to 17.
                    case 80: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                        int[] parsed = new int[count];
                        int found = 0;
                        for (int index = 0; index < count; index++) {
                            // The outer loop has already read the first entry's tag; each later
                            // entry's tag is consumed here.
                            if (index != 0) {
                                input.readTag();
                            }
                            int mode = input.readRawVarint32();
                            switch (mode) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                    parsed[found] = mode;
                                    found++;
                                    break;
                            }
                        }
                        // If no valid value was found, modes stays unchanged.
                        if (found != 0) {
                            int length = this.modes == null ? 0 : this.modes.length;
                            // parsed is used directly only when modes was empty and no value was
                            // dropped; otherwise a right-sized merged array is built. For example,
                            // existing {4} plus a run {2, 99, 5} gives found 2 and modes {4, 2,
                            // 5}.
                            if (length != 0 || found != parsed.length) {
                                int[] merged = new int[(length + found)];
                                if (length != 0) {
                                    System.arraycopy(this.modes, 0, merged, 0, length);
                                }
                                System.arraycopy(parsed, 0, merged, length, found);
                                this.modes = merged;
                                // This break leaves only the switch on tag, so the while loop
                                // moves on to the next tag exactly as continue would.
                                break;
                            } else {
                                this.modes = parsed;
                                break;
                            }
                        } else {
                            continue;
                        }
                    }
                    case 82: {
                        // packed form: count the known values first, then rewind and read them
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        // The buffer offset of the first packed byte. rewindToPosition uses it for the
                        // second pass.
                        int start = input.getPosition();
                        int found = 0;
                        // The first pass only counts valid values, so the merged array can be
                        // sized exactly; values outside 1 to 17 are dropped.
                        while (input.getBytesUntilLimit() > 0) {
                            switch (input.readRawVarint32()) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                    found++;
                                    break;
                            }
                        }
                        // With no valid values, the position already sits at the limit, so no
                        // rewind or copy is needed and modes is left alone.
                        if (found != 0) {
                            input.rewindToPosition(start);
                            int length = this.modes == null ? 0 : this.modes.length;
                            int[] merged = new int[(found + length)];
                            if (length != 0) {
                                System.arraycopy(this.modes, 0, merged, 0, length);
                            }
                            // The second pass reads the same bytes and fills the slots after the
                            // existing modes. The same 1 to 17 filter keeps the number filled
                            // equal to found.
                            while (input.getBytesUntilLimit() > 0) {
                                int mode = input.readRawVarint32();
                                switch (mode) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 13:
                                    case 14:
                                    case 15:
                                    case 16:
                                    case 17:
                                        merged[length] = mode;
                                        length++;
                                        break;
                                }
                            }
                            this.modes = merged;
                        }
                        // Restores the outer limit so reading resumes just after the packed bytes.
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 90: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int length = this.parts == null ? 0 : this.parts.length;
                        ProtoMessage[] array = new ProtoMessage[(count + length)];
                        if (length != 0) {
                            System.arraycopy(this.parts, 0, array, 0, length);
                        }
                        while (length < array.length - 1) {
                            array[length] = new ProtoMessage();
                            input.readMessage(array[length]);
                            input.readTag();
                            length++;
                        }
                        array[length] = new ProtoMessage();
                        input.readMessage(array[length]);
                        this.parts = array;
                        continue;
                    }
                    // enabled, field 12, also treats any nonzero varint as true.
                    case 96:
                        this.enabled = input.readRawVarint32() != 0;
                        continue;
                    default:
                        // Unrecognised tags go to the base class to keep as unknown field data.
                        // When it returns false, merging stops and the partly merged message is
                        // returned.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        } else {
                            continue;
                        }
                }
            }
        }

        /**
         * Returns the same zero-length instance on every call, created once under
         * InternalNano.LAZY_INIT_LOCK.
         */
        public static ProtoMessage[] emptyArray() {
            // Double-checked locking: the unsynchronized read skips the lock once the volatile
            // field is set, and the second check inside the lock stops two threads from each
            // creating an array.
            if (empty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (empty == null) {
                        empty = new ProtoMessage[0];
                    }
                }
            }
            return empty;
        }

        /**
         * Strings are compared null-safely and repeated fields through InternalNano.equals. Null
         * or empty unknown field data on both sides counts as equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProtoMessage)) {
                return false;
            }
            ProtoMessage protoMessage = (ProtoMessage) obj;
            if (this.type != protoMessage.type) {
                return false;
            }
            if (this.text == null) {
                if (protoMessage.text != null) {
                    return false;
                }
            } else if (!this.text.equals(protoMessage.text)) {
                return false;
            }
            if (!InternalNano.equals(this.items, protoMessage.items)) {
                return false;
            }
            if (!InternalNano.equals(this.keys, protoMessage.keys)) {
                return false;
            }
            if (!InternalNano.equals(this.values, protoMessage.values)) {
                return false;
            }
            if (this.name == null) {
                if (protoMessage.name != null) {
                    return false;
                }
            } else if (!this.name.equals(protoMessage.name)) {
                return false;
            }
            if (this.label == null) {
                if (protoMessage.label != null) {
                    return false;
                }
            } else if (!this.label.equals(protoMessage.label)) {
                return false;
            }
            if (this.number != protoMessage.number) {
                return false;
            }
            if (this.enabled != protoMessage.enabled) {
                return false;
            }
            if (!InternalNano.equals(this.parts, protoMessage.parts)) {
                return false;
            }
            if (!InternalNano.equals(this.modes, protoMessage.modes)) {
                return false;
            }
            if (this.flagged != protoMessage.flagged) {
                return false;
            }
            // A null and an empty unknown-field store are treated the same, matching hashCode,
            // which adds 0 for both.
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return protoMessage.unknownFieldData == null || protoMessage.unknownFieldData.isEmpty();
            } else {
                return unknownFieldData.equals(protoMessage.unknownFieldData);
            }
        }

        @Override
        public final int hashCode() {
            // Folds each field in with multiply-by-31, in the same order equals checks them. 527
            // is 17 * 31 as the starting term, booleans contribute 1231 or 1237 as
            // Boolean.hashCode does, and the long is folded by xoring its high and low halves.
            return ((((((((((((this.type + 527) * 31 + (this.text == null ? 0 : this.text.hashCode())) * 31 + InternalNano.hashCode(this.items)) * 31 + InternalNano.hashCode(this.keys))
                    * 31 + InternalNano.hashCode(this.values)) * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31 + (this.label == null ? 0 : this.label.hashCode()))
                    * 31 + (int) (this.number ^ this.number >>> 32)) * 31 + (this.enabled ? 1231 : 1237)) * 31 + InternalNano.hashCode(this.parts)) * 31 + InternalNano.hashCode(this.modes)) * 31
                    + (this.flagged ? 1231 : 1237)) * 31 + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
        }
    }
}

/*
 * Defines a set of protocol-buffer messages that are read and written with the nano runtime. Their
 * fields are public arrays, strings and scalars. A ResourceSet holds Resource entries and one
 * Descriptor, and each Resource holds an Entry and a ResourceTable of ResourceValue rows. A
 * Descriptor nests Pair, Option, IntList, Version and CommonMessages.Entry values. Each type
 * follows the same cycle: getSerializedSize() sums every field's bytes and caches each child's
 * size, then writeTo() emits the same fields and uses those cached sizes as length prefixes.
 * mergeFrom() reads tags until the input ends, appends to repeated fields and keeps unrecognized
 * fields in unknownFieldData, while equals() and hashCode() cover the same fields plus that
 * unknown data.
 */
package app.game;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Groups the message classes as nested types. Classes declared inside an interface are implicitly
 * public and static, so each one can be created directly, for example with new
 * MessageTypes.Descriptor(), without an enclosing instance.
 */
public interface MessageTypes {

    /**
     * The largest message here has seventeen fields numbered 1 to 19, with 8 and 11 unused. They
     * mix repeated strings, repeated child messages, optional strings, a nested Version, a float,
     * an int and a boolean. Field numbers, not declaration order, set the write order, so keys
     * (field 19) is declared first but comes last on the wire.
     */
    final class Descriptor extends ExtendableMessageNano<Descriptor> {
        // Protobuf fields property declaration.
        public String[] keys = WireFormatNano.EMPTY_STRING_ARRAY;
        /**
         * Field 1. Each non-null element becomes its own record with tag 10. A null element is
         * skipped by both writeTo and computeSerializedSize, so it does not survive a write and
         * read back.
         */
        public String[] names = WireFormatNano.EMPTY_STRING_ARRAY;
        /**
         * Field 2. Each non-null Entry is written as tag 18, a varint length, then the Entry's own
         * bytes, and mergeFrom builds a fresh Entry for every record it finds.
         */
        public CommonMessages.Entry[] entries = CommonMessages.Entry.emptyArray();
        /**
         * Field 3, tag 26. Pairs are framed like any other child message, so even a Pair of zeros
         * costs a tag byte, a length byte and its 4 body bytes.
         */
        public Pair[] pairs = Pair.emptyArray();
        /**
         * firstOptions, secondOptions and thirdOptions hold the same Option type under field
         * numbers 4, 5 and 6. Only the tag (34, 42 or 50) tells a reader which array a record
         * belongs to.
         */
        public Option[] firstOptions = Option.emptyArray();
        public Option[] secondOptions = Option.emptyArray();
        public Option[] thirdOptions = Option.emptyArray();
        /**
         * Field 7, tag 58. Each element is a whole IntList message, and its ten int arrays travel
         * inside that element's length-prefixed body.
         */
        public IntList[] intLists = IntList.emptyArray();
        /**
         * Field 9, tag 74. The empty string is the default and means absent: writeTo omits it, and
         * a reader that sees no field 9 keeps "".
         */
        public String label = "";
        /**
         * Field 10, tag 82. It is omitted when equal to "", and when the field repeats on the wire
         * the last occurrence wins.
         */
        public String description = "";
        /**
         * Field 12, tag 98. Unlike the other strings, the default here is "0". Setting it to "0"
         * drops it from the output, and any other value, including "", is written.
         */
        public String numericValue = "0";
        /**
         * Field 13, tag 106. It follows the same rule as label: omitted when "", overwritten by
         * each occurrence on read.
         */
        public String note = "";
        /**
         * Field 14, tag 114. Null means absent, and writeTo and computeSerializedSize both skip
         * it. mergeFrom creates the Version on first sight and merges any later occurrence into
         * that same instance.
         */
        public Version version = null;
        /**
         * Field 15, stored on the wire as four fixed little-endian bytes with tag 125 rather than
         * as a varint. A non-zero weight therefore always costs exactly 5 bytes.
         */
        public float weight = 0.0F;
        /**
         * Field 18, tag 144. It is written only when true, so false and absent read back the same.
         */
        public boolean enabled = false;
        /**
         * Field 16. Its tag, 130, is above 127, so every element pays two tag bytes instead of
         * one.
         */
        public String[] tags = WireFormatNano.EMPTY_STRING_ARRAY;
        /**
         * Field 17, tag 136, a varint int. Zero is omitted. A negative level takes the 10-byte
         * sign-extended form, so level = -1 costs 2 + 10 = 12 bytes.
         */
        public int level = 0;

        /**
         * unknownFieldData starts null, and cachedSize at -1 means the size is not yet cached.
         */
        public Descriptor() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Each block checks its field for null, emptiness or its default value, and then writes it
         * exactly as computeSerializedSize counted it. Child messages go out as a tag, a varint
         * length taken from getCachedSize(), and then the body. The sizes must therefore have been
         * computed after the last change to any child, or the prefix will not match the bytes that
         * follow.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            {
                String[] value;
                value = this.names;
                // A null or zero-length array writes nothing at all. Null elements inside the
                // array are skipped one by one, so {"a", null} produces a single record.
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        String element = value[i];
                        if (element != null) {
                            // writeTag(1, 2) emits the single byte 10 (1 << 3 | 2).
                            // writeStringNoTag then writes the UTF-8 byte length and the bytes, so
                            // "ab" becomes 10, 2, 'a', 'b'.
                            output.writeTag(1, 2);
                            output.writeStringNoTag(element);
                        }
                    }
                }
            }
            {
                CommonMessages.Entry[] value;
                value = this.entries;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        CommonMessages.Entry element = value[i];
                        if (element != null) {
                            output.writeTag(2, 2);
                            // A negative cachedSize means the size has not been computed yet (the
                            // constructor sets -1), so getCachedSize() computes and caches it before
                            // the length prefix is written.
                            output.writeRawVarint32(element.getCachedSize());
                            // The body must follow its length varint immediately and match
                            // getCachedSize() byte for byte. A reader pushes a limit of exactly
                            // that many bytes around the child, so any mismatch shifts every later
                            // field.
                            element.writeTo(output);
                        }
                    }
                }
            }
            {
                Pair[] value;
                value = this.pairs;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        Pair element = value[i];
                        if (element != null) {
                            output.writeTag(3, 2);
                            output.writeRawVarint32(element.getCachedSize());
                            element.writeTo(output);
                        }
                    }
                }
            }
            {
                Option[] value;
                value = this.firstOptions;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        Option element = value[i];
                        if (element != null) {
                            // This block and the two after it differ only in field number (4, 5,
                            // 6). Each must stay aligned with its twin block in
                            // computeSerializedSize.
                            output.writeTag(4, 2);
                            output.writeRawVarint32(element.getCachedSize());
                            element.writeTo(output);
                        }
                    }
                }
            }
            {
                Option[] value;
                value = this.secondOptions;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        Option element = value[i];
                        if (element != null) {
                            output.writeTag(5, 2);
                            output.writeRawVarint32(element.getCachedSize());
                            element.writeTo(output);
                        }
                    }
                }
            }
            {
                Option[] value;
                value = this.thirdOptions;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        Option element = value[i];
                        if (element != null) {
                            output.writeTag(6, 2);
                            output.writeRawVarint32(element.getCachedSize());
                            element.writeTo(output);
                        }
                    }
                }
            }
            {
                IntList[] value;
                value = this.intLists;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        IntList element = value[i];
                        if (element != null) {
                            // An IntList with every array empty is still framed. It writes tag 58
                            // and a length of 0, two bytes in total, and the reader still creates
                            // an empty IntList for it.
                            output.writeTag(7, 2);
                            output.writeRawVarint32(element.getCachedSize());
                            element.writeTo(output);
                        }
                    }
                }
            }
            {
                final String value = this.label;
                // label must be non-null here, because value.equals would throw
                // NullPointerException on null. The field starts as "" and mergeFrom only assigns
                // readString() results.
                if (!value.equals("")) {
                    output.writeTag(9, 2);
                    output.writeStringNoTag(value);
                }
            }
            {
                final String value = this.description;
                if (!value.equals("")) {
                    output.writeTag(10, 2);
                    output.writeStringNoTag(value);
                }
            }
            {
                final String value = this.numericValue;
                // The test is against "0", the declared default, not "". A reader that finds no
                // field 12 restores "0", while a value of "" is written as tag 98 followed by
                // length 0.
                if (!value.equals("0")) {
                    output.writeTag(12, 2);
                    output.writeStringNoTag(value);
                }
            }
            {
                final String value = this.note;
                if (!value.equals("")) {
                    output.writeTag(13, 2);
                    output.writeStringNoTag(value);
                }
            }
            {
                final Version value = this.version;
                // version is written only when non-null, with tag 114, its cached length, then its
                // own fields. A Version whose fields all hold defaults therefore costs just 2
                // bytes.
                if (value != null) {
                    output.writeTag(14, 2);
                    output.writeRawVarint32(value.getCachedSize());
                    value.writeTo(output);
                }
            }
            {
                final float value = this.weight;
                // Bit patterns are compared, not float values. -0.0F (bits 0x80000000) differs
                // from 0.0F and is written, and a NaN weight is written too, because its bits are
                // never zero.
                if (Float.floatToIntBits(value) != Float.floatToIntBits(0.0F)) {
                    output.writeTag(15, 5);
                    // fixed32, written little-endian
                    int bits = Float.floatToIntBits(value);
                    // For weight 1.0F the bits are 0x3F800000, so the bytes go out as 0x00, 0x00,
                    // 0x80, 0x3F. Each mask keeps one byte, including the sign bits that >>
                    // carries in on negative patterns.
                    output.writeRawByte((byte) (bits & 0xff));
                    output.writeRawByte((byte) (bits >> 8 & 0xff));
                    output.writeRawByte((byte) (bits >> 16 & 0xff));
                    output.writeRawByte((byte) (bits >> 24 & 0xff));
                }
            }
            {
                String[] value;
                value = this.tags;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        String element = value[i];
                        if (element != null) {
                            // writeTag(16, 2) yields 130, which is written as the two varint bytes
                            // 0x82, 0x01. This is why computeSerializedSize charges 2 tag bytes
                            // per tags element.
                            output.writeTag(16, 2);
                            output.writeStringNoTag(element);
                        }
                    }
                }
            }
            {
                final int value = this.level;
                if (value != 0) {
                    output.writeTag(17, 0);
                    // Non-negative values take the short 32-bit varint form, for example 300 takes
                    // 2 bytes. A negative int is sign-extended to 64 bits, and those varints
                    // always take 10 bytes, which is the figure computeSerializedSize adds for
                    // value < 0.
                    if (value >= 0) {
                        output.writeRawVarint32(value);
                    }
                    else {
                        output.writeRawVarint64(value);
                    }
                }
            }
            {
                final boolean value = this.enabled;
                if (value) {
                    output.writeTag(18, 0);
                    // This branch runs only when enabled is true, so the payload is always the
                    // byte 1. A false value is conveyed by the field's absence.
                    output.writeRawByte((byte) (value ? 1 : 0));
                }
            }
            {
                String[] value;
                value = this.keys;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        String element = value[i];
                        if (element != null) {
                            // keys is field 19, so writeTag yields 154 (19 << 3 | 2). That takes
                            // two varint bytes, as counted by the 2 * dataCount in
                            // computeSerializedSize.
                            output.writeTag(19, 2);
                            output.writeStringNoTag(element);
                        }
                    }
                }
            }
            // The base class writes last, after all known fields, and computeSerializedSize() starts
            // from super.computeSerializedSize() so that the two stay equal.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The size must count exactly the bytes that writeTo writes, field by field, with the
            // same default and null checks. Otherwise the length prefixes written by a parent
            // would be wrong.
            int size = super.computeSerializedSize();
            {
                String[] value;
                value = this.names;
                if ((value != null) && (value.length > 0)) {
                    // dataCount counts only non-null elements, so tag bytes are charged once for
                    // each record that writeTo actually emits.
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        String element = value[i];
                        if (element != null) {
                            dataCount++;
                            // copyFromUtf8 encodes the string to find its UTF-8 byte length, which
                            // can exceed its char count. "é" is one char but 2 bytes, so it costs
                            // 1 length byte plus 2 data bytes.
                            int elementSize = InternalNano.copyFromUtf8(element).length;
                            dataSize += CodedOutputByteBufferNano.computeRawVarint32Size(elementSize) + elementSize;
                        }
                    }
                    size += dataSize;
                    // Field 1's tag fits in one byte, so each written element adds exactly 1. For
                    // names {"ab", null, "c"}, dataSize is (1+2)+(1+1) = 5, dataCount is 2, and
                    // the block adds 7.
                    size += 1 * dataCount;
                }
            }
            {
                CommonMessages.Entry[] value;
                value = this.entries;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        CommonMessages.Entry element = value[i];
                        if (element != null) {
                            // computeTagSize(2) is 1, because any field number up to 15 fits
                            // together with its wire type into one varint byte.
                            size += CodedOutputByteBufferNano.computeTagSize(2);
                            int valueSize = 0;
                            valueSize = element.getSerializedSize();
                            // getSerializedSize() caches each child's size so that the writer emits
                            // the same length prefix without recomputing it. computeSerializedSize()
                            // must run before writeTo for the lengths to be current.
                            size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                            // Each child costs tag + varint(length) + length. An Entry of 200
                            // bytes adds 1 + 2 + 200 = 203, because 200 needs two 7-bit varint
                            // groups.
                            size += valueSize;
                        }
                    }
                }
            }
            {
                Pair[] value;
                value = this.pairs;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        Pair element = value[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeTagSize(3);
                            int valueSize = 0;
                            valueSize = element.getSerializedSize();
                            size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                            size += valueSize;
                        }
                    }
                }
            }
            {
                Option[] value;
                value = this.firstOptions;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        Option element = value[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeTagSize(4);
                            int valueSize = 0;
                            valueSize = element.getSerializedSize();
                            size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                            size += valueSize;
                        }
                    }
                }
            }
            {
                Option[] value;
                value = this.secondOptions;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        Option element = value[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeTagSize(5);
                            int valueSize = 0;
                            valueSize = element.getSerializedSize();
                            size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                            size += valueSize;
                        }
                    }
                }
            }
            {
                Option[] value;
                value = this.thirdOptions;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        Option element = value[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeTagSize(6);
                            int valueSize = 0;
                            valueSize = element.getSerializedSize();
                            size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                            size += valueSize;
                        }
                    }
                }
            }
            {
                IntList[] value;
                value = this.intLists;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        IntList element = value[i];
                        if (element != null) {
                            // IntList children are sized like the other nested messages. An
                            // IntList with all arrays empty has a body of 0 bytes, so it adds 1
                            // tag byte plus 1 length byte.
                            size += CodedOutputByteBufferNano.computeTagSize(7);
                            int valueSize = 0;
                            valueSize = element.getSerializedSize();
                            size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                            size += valueSize;
                        }
                    }
                }
            }
            {
                final String value = this.label;
                if (!value.equals("")) {
                    // Strings cost tag + varint(UTF-8 length) + the bytes, so label "abc" adds 1 +
                    // 1 + 3 = 5.
                    size += CodedOutputByteBufferNano.computeTagSize(9);
                    int valueSize = 0;
                    valueSize = InternalNano.copyFromUtf8(value).length;
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                    size += valueSize;
                }
            }
            {
                final String value = this.description;
                if (!value.equals("")) {
                    size += CodedOutputByteBufferNano.computeTagSize(10);
                    int valueSize = 0;
                    valueSize = InternalNano.copyFromUtf8(value).length;
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                    size += valueSize;
                }
            }
            {
                final String value = this.numericValue;
                // This must test against "0", exactly as writeTo does. If the two checks differed,
                // a parent would frame this message with a length that disagrees with the written
                // bytes.
                if (!value.equals("0")) {
                    size += CodedOutputByteBufferNano.computeTagSize(12);
                    int valueSize = 0;
                    valueSize = InternalNano.copyFromUtf8(value).length;
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                    size += valueSize;
                }
            }
            {
                final String value = this.note;
                if (!value.equals("")) {
                    size += CodedOutputByteBufferNano.computeTagSize(13);
                    int valueSize = 0;
                    valueSize = InternalNano.copyFromUtf8(value).length;
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                    size += valueSize;
                }
            }
            {
                final Version value = this.version;
                if (value != null) {
                    size += CodedOutputByteBufferNano.computeTagSize(14);
                    int valueSize = 0;
                    // This call computes and caches the Version's size. writeTo later reads that
                    // cached value through getCachedSize() for the length prefix.
                    valueSize = value.getSerializedSize();
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                    size += valueSize;
                }
            }
            {
                final float value = this.weight;
                if (Float.floatToIntBits(value) != Float.floatToIntBits(0.0F)) {
                    // Tag 125 takes 1 byte and the fixed32 payload is always 4, so any weight
                    // whose bits are non-zero adds 5, whatever its magnitude.
                    size += CodedOutputByteBufferNano.computeTagSize(15) + 4;
                }
            }
            {
                String[] value;
                value = this.tags;
                if ((value != null) && (value.length > 0)) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        String element = value[i];
                        if (element != null) {
                            dataCount++;
                            int elementSize = InternalNano.copyFromUtf8(element).length;
                            dataSize += CodedOutputByteBufferNano.computeRawVarint32Size(elementSize) + elementSize;
                        }
                    }
                    size += dataSize;
                    // Field 16's tag is 130, which takes two varint bytes, hence 2 per non-null
                    // element rather than the 1 used for names.
                    size += 2 * dataCount;
                }
            }
            {
                final int value = this.level;
                if (value != 0) {
                    size += CodedOutputByteBufferNano.computeTagSize(17);
                    // Tag 136 takes 2 bytes. level 300 needs two 7-bit groups and adds 2 + 2 = 4,
                    // while any negative level adds 2 + 10 = 12.
                    size += (value >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(value) : 10;
                }
            }
            {
                final boolean value = this.enabled;
                if (value) {
                    size += CodedOutputByteBufferNano.computeTagSize(18);
                    // One tag byte plus one payload byte (144 itself takes 2 tag bytes), counted
                    // only when enabled is true.
                    size += 1;
                }
            }
            {
                String[] value;
                value = this.keys;
                if ((value != null) && (value.length > 0)) {
                    int dataCount = 0;
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        String element = value[i];
                        if (element != null) {
                            dataCount++;
                            int elementSize = InternalNano.copyFromUtf8(element).length;
                            dataSize += CodedOutputByteBufferNano.computeRawVarint32Size(elementSize) + elementSize;
                        }
                    }
                    size += dataSize;
                    // keys costs 2 tag bytes per element for the same reason as tags: its tag,
                    // 154, is above 127.
                    size += 2 * dataCount;
                }
            }
            // The total includes any unknown fields through super.computeSerializedSize(), so a
            // Descriptor that carries them is still framed correctly when nested in a ResourceSet.
            return size;
        }

        /**
         * Each case value is a whole tag, field << 3 | wire type. A known field number arriving
         * with another wire type therefore falls to default and is kept as unknown data instead of
         * being parsed. Repeated fields append to the existing array, singular strings and scalars
         * overwrite, and the nested Version is merged in place.
         */
        @Override
        public Descriptor mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        // readTag() returns 0 at the end of the input or at the limit that an
                        // enclosing readMessage pushed, and parsing stops with whatever fields
                        // were read so far.
                        return this;
                    default: {
                        // storeUnknownField records the field's raw bytes in unknownFieldData, and
                        // super.writeTo emits them again after the known fields. It returns false
                        // on an end-group tag, which ends this message's parse.
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // getRepeatedFieldArrayLength counts how many consecutive records with tag
                        // 10 start here, including the one whose tag was just read, and then
                        // rewinds. arrayLength is therefore at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.names == null ? 0 : this.names.length;
                        // The existing array is copied to the front, so a second run of field 1
                        // separated from the first by other fields appends rather than replaces.
                        // names {"a"} followed by a run of 2 becomes a length-3 array.
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.names, 0, newArray, 0, i);
                        }
                        // With no earlier names and a run of 3, the loop fills indices 0 and 1 and
                        // consumes the repeat tag after each, and index 2 is read after the loop
                        // without touching the next tag.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.names = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.entries == null ? 0 : this.entries.length;
                        CommonMessages.Entry[] newArray = new CommonMessages.Entry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.entries, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            // Every element is a new Entry. readMessage reads the length, pushes
                            // it as a limit and calls the Entry's mergeFrom, which stops at that
                            // limit, so each Entry sees only its own bytes.
                            newArray[i] = new CommonMessages.Entry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CommonMessages.Entry();
                        input.readMessage(newArray[i]);
                        this.entries = newArray;
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.pairs == null ? 0 : this.pairs.length;
                        Pair[] newArray = new Pair[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.pairs, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Pair();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Pair();
                        input.readMessage(newArray[i]);
                        this.pairs = newArray;
                        break;
                    }
                    case 34: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.firstOptions == null ? 0 : this.firstOptions.length;
                        Option[] newArray = new Option[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.firstOptions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Option();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Option();
                        input.readMessage(newArray[i]);
                        this.firstOptions = newArray;
                        break;
                    }
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.secondOptions == null ? 0 : this.secondOptions.length;
                        Option[] newArray = new Option[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.secondOptions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Option();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Option();
                        input.readMessage(newArray[i]);
                        this.secondOptions = newArray;
                        break;
                    }
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = this.thirdOptions == null ? 0 : this.thirdOptions.length;
                        Option[] newArray = new Option[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.thirdOptions, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Option();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Option();
                        input.readMessage(newArray[i]);
                        this.thirdOptions = newArray;
                        break;
                    }
                    case 58: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = this.intLists == null ? 0 : this.intLists.length;
                        IntList[] newArray = new IntList[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.intLists, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new IntList();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new IntList();
                        input.readMessage(newArray[i]);
                        this.intLists = newArray;
                        break;
                    }
                    case 74: {
                        // A later field 9 replaces an earlier one, so the last label on the wire
                        // wins.
                        this.label = input.readString();
                        break;
                    }
                    case 82: {
                        this.description = input.readString();
                        break;
                    }
                    case 98: {
                        // Only reached when field 12 is present. When it is absent, numericValue
                        // keeps its default "0", which matches what writeTo omits.
                        this.numericValue = input.readString();
                        break;
                    }
                    case 106: {
                        this.note = input.readString();
                        break;
                    }
                    case 114: {
                        // The Version is created only once. A second field 14 is merged into the
                        // existing instance, so fields it lacks keep their earlier values instead
                        // of resetting.
                        if (this.version == null) {
                            this.version = new Version();
                        }
                        input.readMessage(this.version);
                        break;
                    }
                    case 125: {
                        // Tag 125 = field 15, wire type 5. readRawLittleEndian32() reads the 4 raw
                        // little-endian bytes
                        // that the writer emits.
                        this.weight = Float.intBitsToFloat(input.readRawLittleEndian32());
                        break;
                    }
                    case 130: {
                        // Tag 130 is the two-byte tag for field 16. getRepeatedFieldArrayLength
                        // compares each following tag with it to count the run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                        int i = this.tags == null ? 0 : this.tags.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.tags = newArray;
                        break;
                    }
                    case 136: {
                        // A negative level arrives as a 10-byte varint. readRawVarint32 keeps the
                        // low 32 bits, so -1 written by writeTo reads back as -1.
                        this.level = input.readRawVarint32();
                        break;
                    }
                    case 144: {
                        // Any non-zero varint counts as true, not just the byte 1 that writeTo
                        // emits.
                        this.enabled = (input.readRawVarint32() != 0);
                        break;
                    }
                    case 154: {
                        // Tag 154 is field 19 with wire type 2. Runs of keys are counted, appended
                        // and read exactly like names and tags.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
                        int i = this.keys == null ? 0 : this.keys.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.keys, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        newArray[i] = input.readString();
                        this.keys = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Compares every field that writeTo covers: arrays by content through InternalNano.equals,
         * strings and version with null-aware equals, and weight by bit pattern. Under that bit
         * comparison -0.0F and 0.0F differ, while any two NaNs match because floatToIntBits folds
         * every NaN to one pattern.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Descriptor)) {
                return false;
            }
            Descriptor other = (Descriptor) o;
            // InternalNano.equals compares the two arrays element by element, not by reference, so
            // separately parsed messages with the same keys compare equal.
            if (!InternalNano.equals(this.keys, other.keys)) {
                return false;
            }
            if (!InternalNano.equals(this.names, other.names)) {
                return false;
            }
            if (!InternalNano.equals(this.entries, other.entries)) {
                return false;
            }
            if (!InternalNano.equals(this.pairs, other.pairs)) {
                return false;
            }
            if (!InternalNano.equals(this.firstOptions, other.firstOptions)) {
                return false;
            }
            if (!InternalNano.equals(this.secondOptions, other.secondOptions)) {
                return false;
            }
            if (!InternalNano.equals(this.thirdOptions, other.thirdOptions)) {
                return false;
            }
            if (!InternalNano.equals(this.intLists, other.intLists)) {
                return false;
            }
            // label can only be null if a caller assigned null. The branch keeps equals from
            // throwing in that case and treats two null labels as equal.
            if (this.label == null) {
                if (other.label != null) {
                    return false;
                }
            }
            else {
                if (!this.label.equals(other.label)) {
                    return false;
                }
            }
            if (this.description == null) {
                if (other.description != null) {
                    return false;
                }
            }
            else {
                if (!this.description.equals(other.description)) {
                    return false;
                }
            }
            if (this.numericValue == null) {
                if (other.numericValue != null) {
                    return false;
                }
            }
            else {
                if (!this.numericValue.equals(other.numericValue)) {
                    return false;
                }
            }
            if (this.note == null) {
                if (other.note != null) {
                    return false;
                }
            }
            else {
                if (!this.note.equals(other.note)) {
                    return false;
                }
            }
            if (this.version == null) {
                if (other.version != null) {
                    return false;
                }
            }
            else {
                if (!this.version.equals(other.version)) {
                    return false;
                }
            }
            // Comparing bits rather than using == keeps equals consistent with hashCode, which
            // also hashes floatToIntBits(weight).
            if (Float.floatToIntBits(this.weight) != Float.floatToIntBits(other.weight)) {
                return false;
            }
            if (this.enabled != other.enabled) {
                return false;
            }
            if (!InternalNano.equals(this.tags, other.tags)) {
                return false;
            }
            if (this.level != other.level) {
                return false;
            }
            // A null and an empty unknownFieldData count as the same. A message that parsed no
            // unknown fields therefore equals a freshly built one.
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
            else {
                return unknownFieldData.equals(other.unknownFieldData);
            }
        }

        /**
         * Folds the same fields as equals, each step multiplying by 31 starting from 17. Messages
         * that are equal under equals therefore produce the same hash.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = result * 31 + InternalNano.hashCode(this.keys);
            result = result * 31 + InternalNano.hashCode(this.names);
            result = result * 31 + InternalNano.hashCode(this.entries);
            result = result * 31 + InternalNano.hashCode(this.pairs);
            result = result * 31 + InternalNano.hashCode(this.firstOptions);
            result = result * 31 + InternalNano.hashCode(this.secondOptions);
            result = result * 31 + InternalNano.hashCode(this.thirdOptions);
            result = result * 31 + InternalNano.hashCode(this.intLists);
            result = result * 31 + ((this.label == null) ? 0 : this.label.hashCode());
            result = result * 31 + ((this.description == null) ? 0 : this.description.hashCode());
            result = result * 31 + ((this.numericValue == null) ? 0 : this.numericValue.hashCode());
            result = result * 31 + ((this.note == null) ? 0 : this.note.hashCode());
            result = result * 31 + ((this.version == null) ? 0 : this.version.hashCode());
            result = result * 31 + Float.floatToIntBits(this.weight);
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            result = result * 31 + (this.enabled ? 1231 : 1237);
            result = result * 31 + InternalNano.hashCode(this.tags);
            result = result * 31 + this.level;
            // Null and empty unknown data both contribute 0, matching the way equals treats them
            // as equal.
            result = result * 31 + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
            return result;
        }

    }


    /**
     * Three int fields numbered 1 to 3. major defaults to 1 and mergeFrom accepts only 1, 2 or 3
     * for it, while minor and patch take any value.
     */
    public static final class Version extends ExtendableMessageNano<Version> {
        /**
         * Default 1, not 0. major = 1 is never written, and a Version read with no field 1 comes
         * back with major 1.
         */
        public int major = 1;
        public int minor = 0;
        public int patch = 0;

        public Version() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            {
                final int value = this.major;
                // The test is against 1, the default. A Version of 1.0.0 therefore writes no
                // bytes, and its body length in a parent is 0.
                if (value != 1) {
                    output.writeTag(1, 0);
                    if (value >= 0) {
                        output.writeRawVarint32(value);
                    }
                    else {
                        output.writeRawVarint64(value);
                    }
                }
            }
            {
                final int value = this.minor;
                if (value != 0) {
                    output.writeTag(2, 0);
                    if (value >= 0) {
                        output.writeRawVarint32(value);
                    }
                    else {
                        output.writeRawVarint64(value);
                    }
                }
            }
            {
                final int value = this.patch;
                if (value != 0) {
                    output.writeTag(3, 0);
                    if (value >= 0) {
                        output.writeRawVarint32(value);
                    }
                    else {
                        output.writeRawVarint64(value);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Counts the same fields writeTo emits. Version 2.0.7 writes major and patch only, giving
         * (1+1) + (1+1) = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            {
                final int value = this.major;
                if (value != 1) {
                    size += CodedOutputByteBufferNano.computeTagSize(1);
                    size += (value >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(value) : 10;
                }
            }
            {
                final int value = this.minor;
                if (value != 0) {
                    size += CodedOutputByteBufferNano.computeTagSize(2);
                    size += (value >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(value) : 10;
                }
            }
            {
                final int value = this.patch;
                if (value != 0) {
                    size += CodedOutputByteBufferNano.computeTagSize(3);
                    size += (value >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(value) : 10;
                }
            }
            return size;
        }

        @Override
        public Version mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int value = input.readRawVarint32();
                        // Values outside 1 to 3 are read and dropped, and major keeps whatever it
                        // held before. major 5 on the wire leaves a new Version at 1, while 2 is
                        // stored.
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                                this.major = value;
                                break;
                        }
                        break;
                    }
                    case 16: {
                        // minor and patch are stored as read with no range check. A negative value
                        // comes from its 10-byte form and keeps its low 32 bits.
                        this.minor = input.readRawVarint32();
                        break;
                    }
                    case 24: {
                        this.patch = input.readRawVarint32();
                        break;
                    }
                }
            }
        }

        /**
         * Two Versions are equal when major, minor and patch match and both have no unknown data
         * or equal unknown data.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Version)) {
                return false;
            }
            Version other = (Version) o;
            if (this.major != other.major) {
                return false;
            }
            if (this.minor != other.minor) {
                return false;
            }
            if (this.patch != other.patch) {
                return false;
            }
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
            else {
                return unknownFieldData.equals(other.unknownFieldData);
            }
        }

        /**
         * Combines major, minor, patch and unknown data with the 17/31 scheme used by every
         * message here.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = result * 31 + this.major;
            result = result * 31 + this.minor;
            result = result * 31 + this.patch;
            result = result * 31 + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
            return result;
        }

    }

    /**
     * Three optional fields: name (field 1, tag 10), range as an Entry (field 2, tag 18) and table
     * as a ResourceTable (field 3, tag 26). Each is omitted when "" or null.
     */
    public static final class Resource extends ExtendableMessageNano<Resource> {
        // Protobuf fields property declaration.
        public String name = "";
        /**
         * Null means absent. mergeFrom creates the Entry on first sight and merges later
         * occurrences into it.
         */
        public CommonMessages.Entry range = null;
        /**
         * Null means absent. When present, its three repeated arrays are written as one
         * length-prefixed body under tag 26.
         */
        public ResourceTable table = null;

        public Resource() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            {
                final String value = this.name;
                // name must not be null here, because equals("") would throw. It starts as "" and
                // is only replaced by readString() results.
                if (!value.equals("")) {
                    output.writeTag(1, 2);
                    output.writeStringNoTag(value);
                }
            }
            {
                final CommonMessages.Entry value = this.range;
                // The length prefix comes from getCachedSize(), so computeSerializedSize must
                // already have sized this Entry in the same pass.
                if (value != null) {
                    output.writeTag(2, 2);
                    output.writeRawVarint32(value.getCachedSize());
                    value.writeTo(output);
                }
            }
            {
                final ResourceTable value = this.table;
                if (value != null) {
                    output.writeTag(3, 2);
                    output.writeRawVarint32(value.getCachedSize());
                    value.writeTo(output);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            {
                final String value = this.name;
                if (!value.equals("")) {
                    size += CodedOutputByteBufferNano.computeTagSize(1);
                    int valueSize = 0;
                    // name "res" adds 1 tag byte + 1 length byte + 3 UTF-8 bytes = 5.
                    valueSize = InternalNano.copyFromUtf8(value).length;

                    size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                    size += valueSize;
                }
            }
            {
                final CommonMessages.Entry value = this.range;
                if (value != null) {
                    size += CodedOutputByteBufferNano.computeTagSize(2);
                    int valueSize = 0;
                    valueSize = value.getSerializedSize();

                    size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                    size += valueSize;
                }
            }
            {
                final ResourceTable value = this.table;
                if (value != null) {
                    size += CodedOutputByteBufferNano.computeTagSize(3);
                    int valueSize = 0;
                    valueSize = value.getSerializedSize();

                    size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                    size += valueSize;
                }
            }
            return size;
        }

        @Override
        public Resource mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        // range is created lazily, so a Resource read without field 2 keeps range
                        // null and equals a Resource built with no range.
                        if (this.range == null) {
                            this.range = new CommonMessages.Entry();
                        }
                        input.readMessage(this.range);
                        break;
                    }
                    case 26: {
                        if (this.table == null) {
                            // As with range, a repeated field 3 merges into the existing
                            // ResourceTable, which appends to its arrays instead of replacing
                            // them.
                            this.table = new ResourceTable();
                        }
                        input.readMessage(this.table);
                        break;
                    }
                }
            }
        }

        /**
         * Shared zero-length array, built on first use. volatile makes the reference, once set,
         * visible to every thread.
         */
        private static volatile Resource[] emptyCache;

        /**
         * The first null check skips locking once the cache is set. The second, inside the lock,
         * keeps two threads from each creating an array. A zero-length array has no elements to
         * change, so one instance can serve as every default.
         */
        public static Resource[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Resource[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Nested messages are compared with their own equals, so two Resources match only when
         * range and table also match field by field.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Resource)) {
                return false;
            }
            Resource other = (Resource) o;
            if (this.name == null) {
                if (other.name != null) {
                    return false;
                }
            }
            else {
                if (!this.name.equals(other.name)) {
                    return false;
                }
            }
            if (this.range == null) {
                if (other.range != null) {
                    return false;
                }
            }
            else {
                if (!this.range.equals(other.range)) {
                    return false;
                }
            }
            if (this.table == null) {
                if (other.table != null) {
                    return false;
                }
            }
            else {
                if (!this.table.equals(other.table)) {
                    return false;
                }
            }
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
            else {
                return unknownFieldData.equals(other.unknownFieldData);
            }
        }

        /**
         * Each nested message contributes its own hashCode, and null contributes 0.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = result * 31 + ((this.name == null) ? 0 : this.name.hashCode());
            result = result * 31 + ((this.range == null) ? 0 : this.range.hashCode());
            result = result * 31 + ((this.table == null) ? 0 : this.table.hashCode());
            result = result * 31 + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
            return result;
        }

    }

    /**
     * Three repeated message fields: ranges and aliases hold Entry values (fields 1 and 2), and
     * values holds ResourceValue rows (field 3). Each is written element by element with its own
     * tag and length.
     */
    public static final class ResourceTable extends ExtendableMessageNano<ResourceTable> {
        // Protobuf fields property declaration.
        public CommonMessages.Entry[] ranges = CommonMessages.Entry.emptyArray();
        public CommonMessages.Entry[] aliases = CommonMessages.Entry.emptyArray();
        /**
         * Defaults to the shared empty array from ResourceValue.emptyArray(). mergeFrom replaces
         * the reference with a new array rather than writing into the shared one.
         */
        public ResourceValue[] values = ResourceValue.emptyArray();

        public ResourceTable() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            {
                CommonMessages.Entry[] value;
                value = this.ranges;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        CommonMessages.Entry element = value[i];
                        if (element != null) {
                            // Tag 10, then the Entry's cached length and its body. Null elements
                            // are skipped in writeTo and computeSerializedSize alike.
                            output.writeTag(1, 2);
                            output.writeRawVarint32(element.getCachedSize());
                            element.writeTo(output);
                        }
                    }
                }
            }
            {
                CommonMessages.Entry[] value;
                value = this.aliases;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        CommonMessages.Entry element = value[i];
                        if (element != null) {
                            output.writeTag(2, 2);
                            output.writeRawVarint32(element.getCachedSize());
                            element.writeTo(output);
                        }
                    }
                }
            }
            {
                ResourceValue[] value;
                value = this.values;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        ResourceValue element = value[i];
                        if (element != null) {
                            output.writeTag(3, 2);
                            output.writeRawVarint32(element.getCachedSize());
                            element.writeTo(output);
                        }
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Every non-null element adds tag + varint(length) + length. Three ResourceValue rows of 4
         * bytes each add 3 × (1 + 1 + 4) = 18.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            {
                CommonMessages.Entry[] value;
                value = this.ranges;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        CommonMessages.Entry element = value[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeTagSize(1);
                            int valueSize = 0;
                            valueSize = element.getSerializedSize();

                            size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                            size += valueSize;
                        }
                    }
                }
            }
            {
                CommonMessages.Entry[] value;
                value = this.aliases;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        CommonMessages.Entry element = value[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeTagSize(2);
                            int valueSize = 0;
                            valueSize = element.getSerializedSize();

                            size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                            size += valueSize;
                        }
                    }
                }
            }
            {
                ResourceValue[] value;
                value = this.values;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        ResourceValue element = value[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeTagSize(3);
                            int valueSize = 0;
                            valueSize = element.getSerializedSize();
                            size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                            size += valueSize;
                        }
                    }
                }
            }
            return size;
        }

        @Override
        public ResourceTable mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // ranges and aliases hold the same Entry type and are told apart only by
                        // tags 10 and 18. Each run appends to its own array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.ranges == null ? 0 : this.ranges.length;
                        CommonMessages.Entry[] newArray = new CommonMessages.Entry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ranges, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new CommonMessages.Entry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CommonMessages.Entry();
                        input.readMessage(newArray[i]);
                        this.ranges = newArray;
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.aliases == null ? 0 : this.aliases.length;
                        CommonMessages.Entry[] newArray = new CommonMessages.Entry[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.aliases, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new CommonMessages.Entry();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new CommonMessages.Entry();
                        input.readMessage(newArray[i]);
                        this.aliases = newArray;
                        break;
                    }
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Each row is a fresh ResourceValue, parsed inside the limit readMessage
                        // pushes, so its mergeFrom ends at the row's end rather than at the
                        // table's.
                        int i = this.values == null ? 0 : this.values.length;
                        ResourceValue[] newArray = new ResourceValue[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.values, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new ResourceValue();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ResourceValue();
                        input.readMessage(newArray[i]);
                        this.values = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Arrays are compared by content in the order ranges, aliases, values, then unknown data,
         * and the first difference returns false.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ResourceTable)) {
                return false;
            }
            ResourceTable other = (ResourceTable) o;
            if (!InternalNano.equals(this.ranges, other.ranges)) {
                return false;
            }
            if (!InternalNano.equals(this.aliases, other.aliases)) {
                return false;
            }
            if (!InternalNano.equals(this.values, other.values)) {
                return false;
            }
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
            else {
                return unknownFieldData.equals(other.unknownFieldData);
            }
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = result * 31 + InternalNano.hashCode(this.ranges);
            result = result * 31 + InternalNano.hashCode(this.aliases);
            result = result * 31 + InternalNano.hashCode(this.values);
            result = result * 31 + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
            return result;
        }

    }

    /**
     * One row with a string name and three long fields plus a boolean, numbered 1 to 5. limit's
     * default is 2147483647 rather than 0, which changes when it is written.
     */
    public static final class ResourceValue extends ExtendableMessageNano<ResourceValue> {
        // Protobuf fields property declaration.
        public String name = "";
        /**
         * Field 2, tag 16, a varint long. It is omitted at 0, and a negative offset costs 10
         * bytes.
         */
        public long offset = 0L;
        /**
         * Field 3, tag 24. It is omitted only when it equals 2147483647L, so limit 0 is written
         * and costs 2 bytes.
         */
        public long limit = 2147483647L;
        public boolean enabled = false;
        /**
         * Field 5, tag 40. Inside computeSerializedSize a local variable is also named size, so
         * that code refers to this field as this.size.
         */
        public long size = 0L;

        public ResourceValue() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            {
                final String value = this.name;
                if (!value.equals("")) {
                    output.writeTag(1, 2);
                    output.writeStringNoTag(value);
                }
            }
            {
                final long value = this.offset;
                if (value != 0L) {
                    output.writeTag(2, 0);
                    // Longs use writeRawVarint64 directly with no sign split, and the matching
                    // size comes from computeRawVarint64Size. offset 1000 costs 1 + 2 = 3 bytes,
                    // and offset -1 costs 1 + 10 = 11.
                    output.writeRawVarint64(value);
                }
            }
            {
                final long value = this.limit;
                // Omitted only at the default 2147483647. A reader that finds no field 3 keeps
                // that default, so it round-trips without being written.
                if (value != 2147483647L) {
                    output.writeTag(3, 0);
                    output.writeRawVarint64(value);
                }
            }
            {
                final boolean value = this.enabled;
                if (value) {
                    output.writeTag(4, 0);
                    // Written only when true, as tag 32 followed by the byte 1.
                    output.writeRawByte((byte) (value ? 1 : 0));
                }
            }
            {
                final long value = this.size;
                if (value != 0L) {
                    output.writeTag(5, 0);
                    output.writeRawVarint64(value);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            {
                final String value = this.name;
                if (!value.equals("")) {
                    size += CodedOutputByteBufferNano.computeTagSize(1);
                    int valueSize = 0;
                    valueSize = InternalNano.copyFromUtf8(value).length;
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                    size += valueSize;
                }
            }
            {
                final long value = this.offset;
                if (value != 0L) {
                    size += CodedOutputByteBufferNano.computeTagSize(2);
                    // computeRawVarint64Size returns the exact encoded length: 1 byte for 0 to
                    // 127, 2 for up to 16383, and 10 for any negative long.
                    size += CodedOutputByteBufferNano.computeRawVarint64Size(value);
                }
            }
            {
                final long value = this.limit;
                if (value != 2147483647L) {
                    size += CodedOutputByteBufferNano.computeTagSize(3);
                    // limit 0 adds 1 tag byte + 1 varint byte = 2. The default adds nothing.
                    size += CodedOutputByteBufferNano.computeRawVarint64Size(value);
                }
            }
            {
                final boolean value = this.enabled;
                if (value) {
                    size += CodedOutputByteBufferNano.computeTagSize(4);
                    size += 1;
                }
            }
            {
                // this.size reads the field. The bare name size on the neighbouring lines is the
                // running byte total declared at the top of this method.
                final long value = this.size;
                if (value != 0L) {
                    size += CodedOutputByteBufferNano.computeTagSize(5);
                    size += CodedOutputByteBufferNano.computeRawVarint64Size(value);
                }
            }
            return size;
        }

        @Override
        public ResourceValue mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 16: {
                        // Longs are read with readRawVarint64, so all 64 bits written by
                        // writeRawVarint64 come back, including negative values.
                        this.offset = input.readRawVarint64();
                        break;
                    }
                    case 24: {
                        this.limit = input.readRawVarint64();
                        break;
                    }
                    case 32: {
                        // Any non-zero varint reads as true.
                        this.enabled = (input.readRawVarint32() != 0);
                        break;
                    }
                    case 40: {
                        this.size = input.readRawVarint64();
                        break;
                    }
                }
            }
        }

        private static volatile ResourceValue[] emptyCache;

        /**
         * The same lazy, lock-guarded empty array as in Resource. ResourceTable.values starts out
         * pointing at it.
         */
        public static ResourceValue[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new ResourceValue[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Long fields are compared with !=, and name null-aware, before the unknown-data check.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ResourceValue)) {
                return false;
            }
            ResourceValue other = (ResourceValue) o;
            if (this.name == null) {
                if (other.name != null) {
                    return false;
                }
            }
            else {
                if (!this.name.equals(other.name)) {
                    return false;
                }
            }
            if (this.offset != other.offset) {
                return false;
            }
            if (this.limit != other.limit) {
                return false;
            }
            if (this.enabled != other.enabled) {
                return false;
            }
            if (this.size != other.size) {
                return false;
            }
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
            else {
                return unknownFieldData.equals(other.unknownFieldData);
            }
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = result * 31 + ((this.name == null) ? 0 : this.name.hashCode());
            // Folds each 64-bit long into 32 bits by XOR-ing its high and low halves, the same
            // value Long.hashCode returns.
            result = result * 31 + (int) (this.offset ^ (this.offset >>> 32));
            result = result * 31 + (int) (this.limit ^ (this.limit >>> 32));
            result = result * 31 + (this.enabled ? 1231 : 1237);
            result = result * 31 + (int) (this.size ^ (this.size >>> 32));
            result = result * 31 + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
            return result;
        }

    }

    /**
     * Top-level container: a repeated list of Resource (field 1), one Descriptor as metadata
     * (field 2) and a label string (field 3).
     */
    public static final class ResourceSet extends ExtendableMessageNano<ResourceSet> {
        // Protobuf fields property declaration.
        public Resource[] resources = Resource.emptyArray();
        /**
         * Null means absent. When present it is written as one length-prefixed Descriptor body
         * under tag 18.
         */
        public Descriptor metadata = null;
        public String label = "";

        public ResourceSet() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            {
                Resource[] value;
                value = this.resources;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        Resource element = value[i];
                        if (element != null) {
                            output.writeTag(1, 2);
                            // Each Resource's length prefix is the size cached while sizing this
                            // ResourceSet. Children must not change between sizing and writing.
                            output.writeRawVarint32(element.getCachedSize());
                            element.writeTo(output);
                        }
                    }
                }
            }
            {
                final Descriptor value = this.metadata;
                if (value != null) {
                    output.writeTag(2, 2);
                    // The Descriptor's cached size covers all its nested Pair, Option, IntList,
                    // Version and Entry children, because sizing it recursed into each of them.
                    output.writeRawVarint32(value.getCachedSize());
                    value.writeTo(output);
                }
            }
            {
                final String value = this.label;
                if (!value.equals("")) {
                    output.writeTag(3, 2);
                    output.writeStringNoTag(value);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            {
                Resource[] value;
                value = this.resources;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        Resource element = value[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.computeTagSize(1);
                            int valueSize = 0;
                            // getSerializedSize on a Resource recurses into its range and table,
                            // so one sizing pass at this level caches sizes at every depth below.
                            valueSize = element.getSerializedSize();
                            size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                            size += valueSize;
                        }
                    }
                }
            }
            {
                final Descriptor value = this.metadata;
                if (value != null) {
                    size += CodedOutputByteBufferNano.computeTagSize(2);
                    int valueSize = 0;
                    valueSize = value.getSerializedSize();

                    size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                    size += valueSize;
                }
            }
            {
                final String value = this.label;
                if (!value.equals("")) {
                    size += CodedOutputByteBufferNano.computeTagSize(3);
                    int valueSize = 0;
                    valueSize = InternalNano.copyFromUtf8(value).length;
                    size += CodedOutputByteBufferNano.computeRawVarint32Size(valueSize);
                    size += valueSize;
                }
            }
            return size;
        }

        @Override
        public ResourceSet mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Runs of consecutive field-1 records are counted, and the array grows by
                        // that count. Resources from earlier runs stay in front.
                        int i = this.resources == null ? 0 : this.resources.length;
                        Resource[] newArray = new Resource[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.resources, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Resource();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Resource();
                        input.readMessage(newArray[i]);
                        this.resources = newArray;
                        break;
                    }
                    case 18: {
                        if (this.metadata == null) {
                            // metadata is created once. A later field 2 merges into the same
                            // Descriptor, appending to its arrays and overwriting its scalars.
                            this.metadata = new Descriptor();
                        }
                        input.readMessage(this.metadata);
                        break;
                    }
                    case 26: {
                        this.label = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Resources are compared element by element, then metadata and label null-aware, then
         * unknown data.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ResourceSet)) {
                return false;
            }
            ResourceSet other = (ResourceSet) o;
            if (!InternalNano.equals(this.resources, other.resources)) {
                return false;
            }
            if (this.metadata == null) {
                if (other.metadata != null) {
                    return false;
                }
            }
            else {
                if (!this.metadata.equals(other.metadata)) {
                    return false;
                }
            }
            if (this.label == null) {
                if (other.label != null) {
                    return false;
                }
            }
            else {
                if (!this.label.equals(other.label)) {
                    return false;
                }
            }
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
            else {
                return unknownFieldData.equals(other.unknownFieldData);
            }
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = result * 31 + InternalNano.hashCode(this.resources);
            result = result * 31 + ((this.metadata == null) ? 0 : this.metadata.hashCode());
            result = result * 31 + ((this.label == null) ? 0 : this.label.hashCode());
            result = result * 31 + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
            return result;
        }

    }

    /**
     * Two int fields, start (tag 8) and end (tag 16). Pair(3, 200) costs (1+1) + (1+2) = 5 bytes,
     * and Pair(0, -1) costs 2 + 11 = 13.
     */
    public static final class Pair extends ExtendableMessageNano<Pair> {
        // Protobuf fields property declaration.
        public int start = 0;
        public int end = 0;

        public Pair() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            {
                final int value = this.start;
                // start and end are always written, even when 0, unlike the optional scalars
                // elsewhere. computeSerializedSize() counts them unconditionally to match.
                output.writeTag(1, 0);
                if (value >= 0) {
                    output.writeRawVarint32(value);
                }
                else {
                    output.writeRawVarint64(value);
                }
            }
            {
                final int value = this.end;
                output.writeTag(2, 0);
                if (value >= 0) {
                    output.writeRawVarint32(value);
                }
                else {
                    output.writeRawVarint64(value);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            {
                final int value = this.start;
                size += CodedOutputByteBufferNano.computeTagSize(1);
                // A negative start adds 10 bytes for its sign-extended varint. A Pair with both
                // values non-negative and under 128 is always 4 bytes.
                size += (value >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(value) : 10;
            }
            {
                final int value = this.end;
                size += CodedOutputByteBufferNano.computeTagSize(2);
                size += (value >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(value) : 10;
            }
            return size;
        }

        @Override
        public Pair mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // A negative value arrives in its 10-byte form, and readRawVarint32 keeps
                        // the low 32 bits, restoring the original int.
                        this.start = input.readRawVarint32();
                        break;
                    }
                    case 16: {
                        this.end = input.readRawVarint32();
                        break;
                    }
                }
            }
        }

        private static volatile Pair[] emptyCache;

        /**
         * Lazily created shared empty array. Descriptor.pairs starts out pointing at it.
         */
        public static Pair[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Pair[0];
                    }
                }
            }
            return emptyCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Pair)) {
                return false;
            }
            // Pairs are equal when start, end and unknown data all match.
            Pair other = (Pair) o;
            if (this.start != other.start) {
                return false;
            }
            if (this.end != other.end) {
                return false;
            }
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
            else {
                return unknownFieldData.equals(other.unknownFieldData);
            }
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = result * 31 + this.start;
            result = result * 31 + this.end;
            result = result * 31 + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
            return result;
        }

    }

    /**
     * Fields written in the order sorted (1), base (2), indexes (3), count (4), reversed (6);
     * field 5 is unused. base is always written, so even an all-default Option has a 2-byte body.
     */
    public static final class Option extends ExtendableMessageNano<Option> {
        // Protobuf fields property declaration.
        public int[] indexes = WireFormatNano.EMPTY_INT_ARRAY;
        /**
         * Field 2, always written, including 0, so its tag 16 appears in every encoded Option.
         */
        public int base = 0;
        public int count = 0;
        public boolean reversed = false;
        public boolean sorted = false;

        public Option() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            {
                // sorted comes first on the wire because it is field 1. Only true is written, as
                // tag 8 followed by the byte 1.
                final boolean value = this.sorted;
                if (value) {
                    output.writeTag(1, 0);
                    output.writeRawByte((byte) (value ? 1 : 0));
                }
            }
            {
                final int value = this.base;
                // Unlike count and the booleans, base has no default check. computeSerializedSize
                // likewise always adds its tag and varint.
                output.writeTag(2, 0);
                if (value >= 0) {
                    output.writeRawVarint32(value);
                }
                else {
                    output.writeRawVarint64(value);
                }
            }
            {
                int[] value;
                value = this.indexes;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        // Each index gets its own tag 24 and varint. Negative indexes take 10
                        // bytes each, so {1, 300} costs 2 + 3 = 5 bytes.
                        output.writeTag(3, 0);
                        if (element >= 0) {
                            output.writeRawVarint32(element);
                        }
                        else {
                            output.writeRawVarint64(element);
                        }
                    }
                }
            }
            {
                final int value = this.count;
                if (value != 0) {
                    // count is omitted at 0. A reader that finds no field 4 keeps count at 0.
                    output.writeTag(4, 0);
                    if (value >= 0) {
                        output.writeRawVarint32(value);
                    }
                    else {
                        output.writeRawVarint64(value);
                    }
                }
            }
            {
                final boolean value = this.reversed;
                if (value) {
                    // Field 6 gives tag 48, written only when reversed is true.
                    output.writeTag(6, 0);
                    output.writeRawByte((byte) (value ? 1 : 0));
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            {
                final boolean value = this.sorted;
                if (value) {
                    size += CodedOutputByteBufferNano.computeTagSize(1);
                    size += 1;
                }
            }
            {
                final int value = this.base;
                // Always counted, to match the unconditional write, so base 0 adds 2 and base 200
                // adds 3.
                size += CodedOutputByteBufferNano.computeTagSize(2);
                size += (value >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(value) : 10;
            }
            {
                int[] value;
                value = this.indexes;
                if ((value != null) && (value.length > 0)) {
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        dataSize += (element >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(element) : 10;
                    }
                    size += dataSize;
                    // Field 3's tag fits in one byte, so every element adds exactly 1 on top of
                    // its varint. Null elements cannot occur in an int array.
                    size += 1 * value.length;
                }
            }
            {
                final int value = this.count;
                if (value != 0) {
                    size += CodedOutputByteBufferNano.computeTagSize(4);
                    size += (value >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(value) : 10;
                }
            }
            {
                final boolean value = this.reversed;
                if (value) {
                    size += CodedOutputByteBufferNano.computeTagSize(6);
                    size += 1;
                }
            }
            return size;
        }

        /**
         * Handles indexes in both encodings: tag 24 is one varint per record, and tag 26 is a
         * length-prefixed block of varints. Either one appends to the existing array.
         */
        @Override
        public Option mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.sorted = (input.readRawVarint32() != 0);
                        break;
                    }
                    case 16: {
                        this.base = input.readRawVarint32();
                        break;
                    }
                    case 24: {
                        // Counts the run of consecutive tag-24 records starting with the one just
                        // read, so arrayLength is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = this.indexes == null ? 0 : this.indexes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.indexes, 0, newArray, 0, i);
                        }
                        // Every element except the last is followed by a repeat tag, which
                        // input.readTag() consumes. The last is read after the loop so the tag after the
                        // run stays for the outer switch.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readRawVarint32();
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        this.indexes = newArray;
                        break;
                    }
                    case 26: {
                        // The varint after tag 26 is the block's byte length. pushLimit makes
                        // getBytesUntilLimit and the reads below stop at the block's end, and it
                        // returns the outer limit for restoring later.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // Packed values: count them up to the limit, rewind, then read them.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint32();
                            ++arrayLength;
                        }
                        // Rewinding to the start of the block lets the values be read a second
                        // time into an array sized exactly by the first count. For a block holding
                        // 1 and 300 (3 bytes), arrayLength is 2.
                        input.rewindToPosition(startPos);
                        int i = this.indexes == null ? 0 : this.indexes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.indexes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readRawVarint32();
                        }
                        this.indexes = newArray;
                        // Restores the enclosing message's limit. Without this, reading would stop
                        // at the end of the packed block instead of the end of the Option.
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 32: {
                        this.count = input.readRawVarint32();
                        break;
                    }
                    case 48: {
                        this.reversed = (input.readRawVarint32() != 0);
                        break;
                    }
                }
            }
        }

        private static volatile Option[] emptyCache;

        /**
         * Lazily created shared empty array. The three Option arrays in Descriptor all start out
         * pointing at it.
         */
        public static Option[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Option[0];
                    }
                }
            }
            return emptyCache;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Option)) {
                return false;
            }
            // Fields are compared in the order indexes, base, count, reversed, sorted, then
            // unknown data.
            Option other = (Option) o;
            if (!InternalNano.equals(this.indexes, other.indexes)) {
                return false;
            }
            if (this.base != other.base) {
                return false;
            }
            if (this.count != other.count) {
                return false;
            }
            if (this.reversed != other.reversed) {
                return false;
            }
            if (this.sorted != other.sorted) {
                return false;
            }
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
            else {
                return unknownFieldData.equals(other.unknownFieldData);
            }
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = result * 31 + InternalNano.hashCode(this.indexes);
            result = result * 31 + this.base;
            result = result * 31 + this.count;
            // reversed and sorted each contribute 1231 or 1237, as Boolean.hashCode would.
            result = result * 31 + (this.reversed ? 1231 : 1237);
            result = result * 31 + (this.sorted ? 1231 : 1237);
            result = result * 31 + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
            return result;
        }

    }

    /**
     * Ten repeated int arrays on fields 1 to 10. writeTo emits one tag per element, while
     * mergeFrom also accepts each field as a packed block.
     */
    public static final class IntList extends ExtendableMessageNano<IntList> {
        // Protobuf fields property declaration.
        public int[] ids = WireFormatNano.EMPTY_INT_ARRAY;
        public int[] counts = WireFormatNano.EMPTY_INT_ARRAY;
        public int[] offsets = WireFormatNano.EMPTY_INT_ARRAY;
        public int[] sizes = WireFormatNano.EMPTY_INT_ARRAY;
        public int[] flags = WireFormatNano.EMPTY_INT_ARRAY;
        public int[] indexes = WireFormatNano.EMPTY_INT_ARRAY;
        public int[] steps = WireFormatNano.EMPTY_INT_ARRAY;
        public int[] levels = WireFormatNano.EMPTY_INT_ARRAY;
        public int[] codes = WireFormatNano.EMPTY_INT_ARRAY;
        /**
         * Field 10. It is written as tag 80 records and read from tag 80 or from a packed tag-82
         * block.
         */
        public int[] marks = WireFormatNano.EMPTY_INT_ARRAY;

        public IntList() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Each array is written only when non-empty, one tag plus varint per element. Every field
         * number is at most 10, so each tag takes a single byte.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            {
                int[] value;
                value = this.ids;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        // Negative elements take the 10-byte sign-extended form, the same split
                        // used for every int field in these messages.
                        output.writeTag(1, 0);
                        if (element >= 0) {
                            output.writeRawVarint32(element);
                        }
                        else {
                            output.writeRawVarint64(element);
                        }
                    }
                }
            }
            {
                int[] value;
                value = this.counts;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        output.writeTag(2, 0);
                        if (element >= 0) {
                            output.writeRawVarint32(element);
                        }
                        else {
                            output.writeRawVarint64(element);
                        }
                    }
                }
            }
            {
                int[] value;
                value = this.offsets;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        output.writeTag(3, 0);
                        if (element >= 0) {
                            output.writeRawVarint32(element);
                        }
                        else {
                            output.writeRawVarint64(element);
                        }
                    }
                }
            }
            {
                int[] value;
                value = this.sizes;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        output.writeTag(4, 0);
                        if (element >= 0) {
                            output.writeRawVarint32(element);
                        }
                        else {
                            output.writeRawVarint64(element);
                        }
                    }
                }
            }
            {
                int[] value;
                value = this.flags;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        output.writeTag(5, 0);
                        if (element >= 0) {
                            output.writeRawVarint32(element);
                        }
                        else {
                            output.writeRawVarint64(element);
                        }
                    }
                }
            }
            {
                int[] value;
                value = this.indexes;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        output.writeTag(6, 0);
                        if (element >= 0) {
                            output.writeRawVarint32(element);
                        }
                        else {
                            output.writeRawVarint64(element);
                        }
                    }
                }
            }
            {
                int[] value;
                value = this.steps;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        output.writeTag(7, 0);
                        if (element >= 0) {
                            output.writeRawVarint32(element);
                        }
                        else {
                            output.writeRawVarint64(element);
                        }
                    }
                }
            }
            {
                int[] value;
                value = this.levels;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        output.writeTag(8, 0);
                        if (element >= 0) {
                            output.writeRawVarint32(element);
                        }
                        else {
                            output.writeRawVarint64(element);
                        }
                    }
                }
            }
            {
                int[] value;
                value = this.codes;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        output.writeTag(9, 0);
                        if (element >= 0) {
                            output.writeRawVarint32(element);
                        }
                        else {
                            output.writeRawVarint64(element);
                        }
                    }
                }
            }
            {
                int[] value;
                value = this.marks;
                if ((value != null) && (value.length > 0)) {
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        // marks, field 10, is the last block. Its tag 80 (10 << 3) still fits in
                        // one byte.
                        output.writeTag(10, 0);
                        if (element >= 0) {
                            output.writeRawVarint32(element);
                        }
                        else {
                            output.writeRawVarint64(element);
                        }
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Every array contributes the sum of its varint sizes plus one tag byte per element. ids
         * {5, -1} adds (1 + 10) + 2 = 13.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            {
                int[] value;
                value = this.ids;
                if ((value != null) && (value.length > 0)) {
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        dataSize += (element >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(element) : 10;
                    }
                    size += dataSize;
                    // The 1 * value.length term is the one-byte tag written before each element.
                    // It holds because all ten field numbers are below 16.
                    size += 1 * value.length;
                }
            }
            {
                int[] value;
                value = this.counts;
                if ((value != null) && (value.length > 0)) {
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        dataSize += (element >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(element) : 10;
                    }
                    size += dataSize;
                    size += 1 * value.length;
                }
            }
            {
                int[] value;
                value = this.offsets;
                if ((value != null) && (value.length > 0)) {
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        dataSize += (element >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(element) : 10;
                    }
                    size += dataSize;
                    size += 1 * value.length;
                }
            }
            {
                int[] value;
                value = this.sizes;
                if ((value != null) && (value.length > 0)) {
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        dataSize += (element >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(element) : 10;
                    }
                    size += dataSize;
                    size += 1 * value.length;
                }
            }
            {
                int[] value;
                value = this.flags;
                if ((value != null) && (value.length > 0)) {
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        dataSize += (element >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(element) : 10;
                    }
                    size += dataSize;
                    size += 1 * value.length;
                }
            }
            {
                int[] value;
                value = this.indexes;
                if ((value != null) && (value.length > 0)) {
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        dataSize += (element >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(element) : 10;
                    }
                    size += dataSize;
                    size += 1 * value.length;
                }
            }
            {
                int[] value;
                value = this.steps;
                if ((value != null) && (value.length > 0)) {
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        dataSize += (element >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(element) : 10;
                    }
                    size += dataSize;
                    size += 1 * value.length;
                }
            }
            {
                int[] value;
                value = this.levels;
                if ((value != null) && (value.length > 0)) {
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        dataSize += (element >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(element) : 10;
                    }
                    size += dataSize;
                    size += 1 * value.length;
                }
            }
            {
                int[] value;
                value = this.codes;
                if ((value != null) && (value.length > 0)) {
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        dataSize += (element >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(element) : 10;
                    }
                    size += dataSize;
                    size += 1 * value.length;
                }
            }
            {
                int[] value;
                value = this.marks;
                if ((value != null) && (value.length > 0)) {
                    int dataSize = 0;
                    for (int i = 0; i < value.length; i++) {
                        int element = value[i];
                        dataSize += (element >= 0) ? CodedOutputByteBufferNano.computeRawVarint32Size(element) : 10;
                    }
                    size += dataSize;
                    // If a field number above 15 were ever used, its tags would take 2 bytes and
                    // this factor would have to change with writeTo.
                    size += 1 * value.length;
                }
            }
            return size;
        }

        /**
         * Each array has two cases: the even tag (field << 3) reads single varint records, and the
         * tag 2 higher reads a packed block. Both append to whatever the array already holds.
         */
        @Override
        public IntList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        // The run counting and the loop that follows read all but the last element
                        // and consume the repeat tag after each one, as in every unpacked case in
                        // this file.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                        int i = this.ids == null ? 0 : this.ids.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readRawVarint32();
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        this.ids = newArray;
                        break;
                    }
                    case 10: {
                        // Tag 10 is field 1 with wire type 2. The varint after it is the packed
                        // block's byte length, and that length becomes the temporary read limit.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        // Packed values: count them up to the limit, rewind, then read them.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint32();
                            ++arrayLength;
                        }
                        // After counting, the position returns to the block's first byte so the
                        // values can be stored into an array of exactly the counted size.
                        input.rewindToPosition(startPos);

                        int i = this.ids == null ? 0 : this.ids.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readRawVarint32();
                        }
                        this.ids = newArray;
                        // popLimit restores the IntList's own limit. Parsing then continues with
                        // whatever tag follows the packed block.
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 16: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        int i = this.counts == null ? 0 : this.counts.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.counts, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readRawVarint32();
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        this.counts = newArray;
                        break;
                    }
                    case 18: {
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.counts == null ? 0 : this.counts.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.counts, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readRawVarint32();
                        }
                        this.counts = newArray;
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 24: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        int i = this.offsets == null ? 0 : this.offsets.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.offsets, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readRawVarint32();
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        this.offsets = newArray;
                        break;
                    }
                    case 26: {
                        // offsets in packed form: a block of length 0 counts no values, so the
                        // array is copied at its old size and nothing is added.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.offsets == null ? 0 : this.offsets.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.offsets, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readRawVarint32();
                        }
                        this.offsets = newArray;
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 32: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
                        int i = this.sizes == null ? 0 : this.sizes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.sizes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readRawVarint32();
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        this.sizes = newArray;
                        break;
                    }
                    case 34: {
                        // sizes packed: the counting loop and the storing loop call
                        // readRawVarint32 the same number of times, so both stop exactly at the
                        // block's limit.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.sizes == null ? 0 : this.sizes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.sizes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readRawVarint32();
                        }
                        this.sizes = newArray;
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 40: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                        int i = this.flags == null ? 0 : this.flags.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.flags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readRawVarint32();
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        this.flags = newArray;
                        break;
                    }
                    case 42: {
                        // flags packed: new elements land after the existing ones, so flags {1}
                        // followed by a packed block of {2, 3} becomes {1, 2, 3}.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.flags == null ? 0 : this.flags.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.flags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readRawVarint32();
                        }
                        this.flags = newArray;
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 48: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
                        int i = this.indexes == null ? 0 : this.indexes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.indexes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readRawVarint32();
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        this.indexes = newArray;
                        break;
                    }
                    case 50: {
                        // indexes packed: tag 50 is field 6 with wire type 2, the partner of the
                        // unpacked tag 48 above.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.indexes == null ? 0 : this.indexes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.indexes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readRawVarint32();
                        }
                        this.indexes = newArray;
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 56: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
                        int i = this.steps == null ? 0 : this.steps.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.steps, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readRawVarint32();
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        this.steps = newArray;
                        break;
                    }
                    case 58: {
                        // steps packed, tag 58. The same count, rewind, allocate and read sequence
                        // as the other packed cases.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.steps == null ? 0 : this.steps.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.steps, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readRawVarint32();
                        }
                        this.steps = newArray;
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 64: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                        int i = this.levels == null ? 0 : this.levels.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.levels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readRawVarint32();
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        this.levels = newArray;
                        break;
                    }
                    case 66: {
                        // levels packed, tag 66. Negative values are counted and read as single
                        // varints, each 10 bytes long.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.levels == null ? 0 : this.levels.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.levels, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readRawVarint32();
                        }
                        this.levels = newArray;
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 72: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 72);
                        int i = this.codes == null ? 0 : this.codes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.codes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readRawVarint32();
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        this.codes = newArray;
                        break;
                    }
                    case 74: {
                        // codes packed, tag 74, partner of the unpacked tag 72.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.codes == null ? 0 : this.codes.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.codes, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readRawVarint32();
                        }
                        this.codes = newArray;
                        input.popLimit(oldLimit);
                        break;
                    }
                    case 80: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 80);
                        int i = this.marks == null ? 0 : this.marks.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.marks, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readRawVarint32();
                            input.readTag();
                        }
                        newArray[i] = input.readRawVarint32();
                        this.marks = newArray;
                        break;
                    }
                    case 82: {
                        // marks packed, tag 82, the last field. After popLimit the loop reads the
                        // next tag of the enclosing IntList.
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readRawVarint32();
                            ++arrayLength;
                        }
                        input.rewindToPosition(startPos);

                        int i = this.marks == null ? 0 : this.marks.length;
                        int[] newArray = new int[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.marks, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; ++i) {
                            newArray[i] = input.readRawVarint32();
                        }
                        this.marks = newArray;
                        input.popLimit(oldLimit);
                        break;
                    }
                }
            }
        }

        private static volatile IntList[] emptyCache;

        /**
         * Lazily created shared empty array. Descriptor.intLists starts out pointing at it.
         */
        public static IntList[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new IntList[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * All ten arrays are compared by content in declaration order, and the first mismatch
         * returns false before unknown data is checked.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof IntList)) {
                return false;
            }
            IntList other = (IntList) o;
            if (!InternalNano.equals(this.ids, other.ids)) {
                return false;
            }
            if (!InternalNano.equals(this.counts, other.counts)) {
                return false;
            }
            if (!InternalNano.equals(this.offsets, other.offsets)) {
                return false;
            }
            if (!InternalNano.equals(this.sizes, other.sizes)) {
                return false;
            }
            if (!InternalNano.equals(this.flags, other.flags)) {
                return false;
            }
            if (!InternalNano.equals(this.indexes, other.indexes)) {
                return false;
            }
            if (!InternalNano.equals(this.steps, other.steps)) {
                return false;
            }
            if (!InternalNano.equals(this.levels, other.levels)) {
                return false;
            }
            if (!InternalNano.equals(this.codes, other.codes)) {
                return false;
            }
            if (!InternalNano.equals(this.marks, other.marks)) {
                return false;
            }
            if (unknownFieldData == null || unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
            else {
                return unknownFieldData.equals(other.unknownFieldData);
            }
        }

        /**
         * Hashes the ten arrays by content in the same order equals compares them, then the
         * unknown data, so equal IntLists hash alike.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = result * 31 + InternalNano.hashCode(this.ids);
            result = result * 31 + InternalNano.hashCode(this.counts);
            result = result * 31 + InternalNano.hashCode(this.offsets);
            result = result * 31 + InternalNano.hashCode(this.sizes);
            result = result * 31 + InternalNano.hashCode(this.flags);
            result = result * 31 + InternalNano.hashCode(this.indexes);
            result = result * 31 + InternalNano.hashCode(this.steps);
            result = result * 31 + InternalNano.hashCode(this.levels);
            result = result * 31 + InternalNano.hashCode(this.codes);
            result = result * 31 + InternalNano.hashCode(this.marks);
            result = result * 31 + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
            return result;
        }

    }
}

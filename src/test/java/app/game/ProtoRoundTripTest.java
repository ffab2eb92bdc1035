package app.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class ProtoRoundTripTest {
    // field 30 as the varint 5 and field 31 as the string "hi": no message here knows them
    private static final byte[] UNKNOWN = {(byte) 0xf0, 0x01, 0x05, (byte) 0xfa, 0x01, 0x02, 'h', 'i'};

    private static byte[] written(MessageNano message) {
        return MessageNano.toByteArray(message);
    }

    /**
     * mergeFrom fills the given message and returns it, so each read starts from a fresh instance.
     */
    private static <T extends MessageNano> T read(T message, byte[] data) throws IOException {
        return MessageNano.mergeFrom(message, data);
    }

    private static ProtoTypes.ProtoMessage read(byte[] data) throws IOException {
        return read(new ProtoTypes.ProtoMessage(), data);
    }

    /**
     * The unknown fields are appended after all known ones, at the top level of the message.
     */
    private static byte[] withUnknown(byte[] data) {
        byte[] all = Arrays.copyOf(data, data.length + UNKNOWN.length);
        System.arraycopy(UNKNOWN, 0, all, data.length, UNKNOWN.length);
        return all;
    }

    @Test
    public void protoMessageComesBackWithUnknownFieldsKept() throws IOException {
        ProtoTypes.ProtoMessage child = new ProtoTypes.ProtoMessage();
        child.name = "child";
        ProtoTypes.ProtoMessage message = new ProtoTypes.ProtoMessage();
        message.type = 8;
        message.text = "snow \u00fc";
        // The same child twice checks that repeated fields keep duplicates in order.
        message.items = new ProtoTypes.ProtoMessage[] {child, child};
        message.keys = new ProtoTypes.ProtoMessage[] {child};
        message.values = new ProtoTypes.ProtoMessage[] {child};
        message.parts = new ProtoTypes.ProtoMessage[] {child};
        message.name = "name";
        message.label = "label";
        message.number = -5L;
        message.enabled = true;
        message.flagged = true;
        message.modes = new int[] {1, 17};
        byte[] data = written(message);
        assertEquals(message, read(data));

        ProtoTypes.ProtoMessage kept = read(withUnknown(data));
        // The written bytes match the input, unknown tail included, so unknown fields are kept and
        // written back unchanged after the known ones.
        assertArrayEquals(withUnknown(data), written(kept));
        assertEquals(kept, read(written(kept)));
        // kept differs from message only by its unknown fields, so equals takes them into account.
        assertNotEquals(message, kept);

        // packed modes: 99 is dropped, and field 6 after them is read against the outer limit
        ProtoTypes.ProtoMessage packed = read(new byte[] {82, 3, 1, 99, 17, 50, 1, 'n'});
        assertArrayEquals(new int[] {1, 17}, packed.modes);
        assertEquals("n", packed.name);
    }

    @Test
    public void messageTypesComeBackWithUnknownFieldsKept() throws IOException {
        // entry has no known fields, only unknown ones, so each nested use of it checks that
        // unknown fields survive below the top level too.
        CommonMessages.Entry entry = read(new CommonMessages.Entry(), UNKNOWN);
        MessageTypes.ResourceValue value = new MessageTypes.ResourceValue();
        value.name = "value";
        value.offset = -3L;
        value.limit = 5L;
        value.enabled = true;
        // 1L << 40 needs more than 32 bits.
        value.size = 1L << 40;
        MessageTypes.ResourceTable table = new MessageTypes.ResourceTable();
        table.ranges = new CommonMessages.Entry[] {entry};
        table.aliases = new CommonMessages.Entry[] {entry, entry};
        table.values = new MessageTypes.ResourceValue[] {value};
        MessageTypes.Resource resource = new MessageTypes.Resource();
        resource.name = "resource";
        resource.range = entry;
        resource.table = table;

        MessageTypes.Version version = new MessageTypes.Version();
        version.major = 3;
        version.minor = 4;
        version.patch = -1;
        MessageTypes.Pair pair = new MessageTypes.Pair();
        pair.start = 2;
        pair.end = 9;
        MessageTypes.Option option = new MessageTypes.Option();
        option.indexes = new int[] {4, -2};
        option.base = 1;
        option.count = 2;
        option.reversed = true;
        option.sorted = true;
        MessageTypes.IntList list = new MessageTypes.IntList();
        // The chained assignment makes the five fields share one array. 300 is over 127, so it
        // takes two varint bytes.
        list.ids = list.counts = list.offsets = list.sizes = list.flags = new int[] {1, 300};
        list.indexes = list.steps = list.levels = list.codes = list.marks = new int[] {-1};
        MessageTypes.Descriptor descriptor = new MessageTypes.Descriptor();
        descriptor.keys = new String[] {"k"};
        descriptor.names = new String[] {"a", "b"};
        descriptor.tags = new String[] {"t"};
        descriptor.entries = new CommonMessages.Entry[] {entry};
        descriptor.pairs = new MessageTypes.Pair[] {pair};
        descriptor.firstOptions = new MessageTypes.Option[] {option};
        descriptor.secondOptions = new MessageTypes.Option[] {option};
        descriptor.thirdOptions = new MessageTypes.Option[] {option};
        descriptor.intLists = new MessageTypes.IntList[] {list};
        descriptor.label = "label";
        descriptor.description = "description";
        descriptor.numericValue = "";
        descriptor.note = "note";
        descriptor.version = version;
        descriptor.weight = -0.0F;
        descriptor.enabled = true;
        descriptor.level = -7;

        MessageTypes.ResourceSet set = new MessageTypes.ResourceSet();
        set.resources = new MessageTypes.Resource[] {resource};
        set.metadata = descriptor;
        set.label = "set";
        byte[] data = written(set);
        // A full write and read gives an equal set across every nested type.
        assertEquals(set, read(new MessageTypes.ResourceSet(), data));

        MessageTypes.ResourceSet kept = read(new MessageTypes.ResourceSet(), withUnknown(data));
        assertArrayEquals(withUnknown(data), written(kept));
        assertEquals(kept, read(new MessageTypes.ResourceSet(), written(kept)));
        assertNotEquals(set, kept);

        // packed indexes, then count read against the outer limit
        MessageTypes.Option packed = read(new MessageTypes.Option(), new byte[] {26, 2, 3, 4, 32, 7});
        assertArrayEquals(new int[] {3, 4}, packed.indexes);
        assertEquals(7, packed.count);
    }
}

package app.game;

import com.google.protobuf.nano.InternalNano;

/**
 * Array equality and hashes for messages (null and empty arrays are alike, null elements are
 * skipped), and the lock their emptyArray() takes.
 */
public class ProtoInternal {
    public static final Object LOCK = InternalNano.LAZY_INIT_LOCK;

    public static boolean arrayEquals(Object[] first, Object[] second) {
        return InternalNano.equals(first, second);
    }

    public static boolean intArrayEquals(int[] first, int[] second) {
        return InternalNano.equals(first, second);
    }

    public static int arrayHash(Object[] array) {
        return InternalNano.hashCode(array);
    }

    public static int intArrayHash(int[] array) {
        return InternalNano.hashCode(array);
    }
}

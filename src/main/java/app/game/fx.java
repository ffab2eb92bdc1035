package app.game;

/**
 * ProtoInternal under the names MessageTypes calls.
 */
public class fx extends ProtoInternal {
    public static final Object ˊ = LOCK;

    public static boolean ˊ(Object[] first, Object[] second) {
        return arrayEquals(first, second);
    }

    public static boolean ˊ(int[] first, int[] second) {
        return intArrayEquals(first, second);
    }

    public static int ˊ(Object[] array) {
        return arrayHash(array);
    }

    public static int ˊ(int[] array) {
        return intArrayHash(array);
    }
}

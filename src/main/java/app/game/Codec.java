package app.game;

/**
 * Turns bytes into text and back.
 */
interface Codec {
    /**
     * The interface is package-private, so only classes in app.game can see it.
     */
    String encode(byte[] data);

    byte[] decode(String encoded);
}

/*
 * Turns byte arrays into Base64 text and back through android.util.Base64, using the same flag
 * value 11 in both directions.
 */
package app.game;

import android.util.Base64;

final class Base64Codec implements Codec {
    Base64Codec() {
    }

    @Override
    public final String encode(byte[] data) {
        return Base64.encodeToString(data, 11);
    }

    @Override
    public final byte[] decode(String encoded) {
        return Base64.decode(encoded, 11);
    }
}

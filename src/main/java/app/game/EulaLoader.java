package app.game;

import com.garvorix.shooterBase.gui.BaseMenuActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class EulaLoader {
    /**
     * Load the EULA text from the assets.
     * 
     * @param host
     *            whose assets are read
     * @return (possibly empty) EULA text
     */
    public static CharSequence loadEula(final BaseMenuActivity host) {
        BufferedReader in = null;
        String line;
        StringBuilder buffer = new StringBuilder();
        try {
            in = new BufferedReader(new InputStreamReader(host.getAssets().open("EULA")));
            // The text is decoded with the platform default charset, and every line, including the
            // last, ends with a newline.
            while ((line = in.readLine()) != null)
                buffer.append(line).append('\n');
        } catch (IOException ignore) {
            // We couldn't load the eula text :-(
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
        // Returns the builder itself, not a String copy.
        return buffer;
    }
}

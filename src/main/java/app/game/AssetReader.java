package app.game;

import android.content.res.AssetManager;

import com.garvorix.shooterBase.gui.BaseGameBoardActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

/**
 * Helper class that reads single lines from gzip-compressed assets.
 *
 */
public final class AssetReader {

    /**
     * Returns the zero-based line lineNum, or null when the file is shorter; IO errors become
     * RuntimeException.
     */
    public static String readGzipLine(BaseGameBoardActivity host, String assetName, int lineNum) {
        InputStream is = null;
        try {
            AssetManager am = host.getAssets();
            is = am.open(assetName);
            // Closing the underlying stream in finally is enough; the wrappers hold no other
            // resources.
            GZIPInputStream gzin = new GZIPInputStream(is);
            InputStreamReader isr = new InputStreamReader(gzin);
            BufferedReader br = new BufferedReader(isr);
            String content = null;
            // Lines are read in order, so the cost grows with lineNum.
            for (int nr = 0; (content = br.readLine()) != null; nr++) {
                if (nr == lineNum)
                    return content;
            }
            return null;
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignore) {
                    // ignore
                }
            }
        }
    }
}

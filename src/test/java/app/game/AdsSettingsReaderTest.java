package app.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdsSettingsReaderTest {

	@Test
	public void readIntReturnsPutValueElseDefault() {
		// "1,500" reads as 1500, so a grouping comma is accepted. A missing key or a non-number
		// gives the default.
		RemoteConfig.getInstance().settings.put("reader_put", "1,500");
		RemoteConfig.getInstance().settings.put("reader_bad", "many");
		assertEquals(1500, SettingsReader.readInt("reader_put", 7));
		assertEquals(7, SettingsReader.readInt("reader_missing", 7));
		assertEquals(7, SettingsReader.readInt("reader_bad", 7));
	}
}

package app.game;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the AdMob SDK's ad request and its builder: holds the keywords and the test device
// ids given, each in its own list.
public final class AdMobRequest {
	public final List<String> keywords;
	public final List<String> testDevices;

	AdMobRequest(List<String> keywords, List<String> testDevices) {
		this.keywords = keywords;
		this.testDevices = testDevices;
	}

	public static final class Builder {
		private final ArrayList<String> keywords = new ArrayList<String>();
		private final ArrayList<String> testDevices = new ArrayList<String>();

		public Builder addKeyword(String keyword) {
			keywords.add(keyword);
			return this;
		}

		public Builder addTestDevice(String deviceId) {
			testDevices.add(deviceId);
			return this;
		}

		public AdMobRequest build() {
			return new AdMobRequest(new ArrayList<String>(keywords), new ArrayList<String>(testDevices));
		}
	}
}

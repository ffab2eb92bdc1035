package app.game;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the AdMob SDK's ad request and its builder: holds the keywords (test device ids) given.
public final class AdMobRequest {
	public final List<String> keywords;

	AdMobRequest(List<String> keywords) {
		this.keywords = keywords;
	}

	public static final class Builder {
		private final ArrayList<String> keywords = new ArrayList<String>();

		public Builder addKeyword(String keyword) {
			keywords.add(keyword);
			return this;
		}

		public AdMobRequest build() {
			return new AdMobRequest(new ArrayList<String>(keywords));
		}
	}
}

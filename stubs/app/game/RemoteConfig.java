package app.game;

import java.util.HashMap;

// Stand-in for the AppBrain SDK's remote settings: a value put in for a key, else the caller's default.
public final class RemoteConfig {
	private static final RemoteConfig instance = new RemoteConfig();
	public final Settings settings = new Settings();

	public static RemoteConfig getInstance() {
		return instance;
	}

	public static final class Settings {
		private final HashMap<String, String> values = new HashMap<String, String>();

		public String get(String key, String defaultValue) {
			String value = values.get(key);
			return value != null ? value : defaultValue;
		}

		public void put(String key, String value) {
			values.put(key, value);
		}
	}
}

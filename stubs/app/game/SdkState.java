package app.game;

// Stand-in for the AppBrain SDK's initialised state, set when the app starts the SDK.
public final class SdkState {
	private static final SdkState instance = new SdkState();
	private boolean initialized;

	public static SdkState getInstance() {
		return instance;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void initialize() {
		initialized = true;
	}
}

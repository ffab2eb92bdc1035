package com.facebook.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Stand-in for Facebook Audience Network's settings: the list of test devices.
public final class AdSettings {
	public static final List<String> testDevices = new ArrayList<String>();

	public static void clearTestDevices() {
		testDevices.clear();
	}

	public static void addTestDevices(Collection<String> devices) {
		testDevices.addAll(devices);
	}
}

package app.game;

import java.util.ArrayList;
import java.util.Random;

public abstract class AdProvider implements java.lang.Comparable {
	public AdEventListener listener;
	public ArrayList<String> keywords = new ArrayList<String>();
	/**
	 * Rank plus a random fraction, so providers of equal rank are ordered at random while lower
	 * ranks still come first.
	 */
	float priority;
	int rank = 0;
	static final Random RANDOM = new Random(System.currentTimeMillis());

	public abstract boolean show();
	
	/** True if the ad is loaded and ready to be displayed. */
	public abstract boolean isLoaded();
	
	/** Starts loading an ad. */
	public abstract void load();
	
	public abstract String getName();
	
	
	/** Compares priority of this object with another. Used to sort ad providers by priority. */
	@Override
	public int compareTo(Object another) {
		AdProvider other = (AdProvider)another;
		// A null other sorts before this provider.
		if(other == null) return 1;
		if(priority == other.priority) return 0;
		return priority < other.priority ? -1 : 1;
	}
	
	/** Removes all external references from the object. Used to prevent memory leaks. */
	public void clearListener() {
		listener = null;
	}
}

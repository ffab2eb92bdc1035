// Stand-in for Play Games' GameRequest: a gift or wish in the player's inbox, with its sender.
// Serializable so the inbox screen's intent can carry it.
package com.google.android.gms.games.request;

import java.io.Serializable;

public final class GameRequest implements Serializable {
	public static final int TYPE_GIFT = 1;
	public static final int TYPE_WISH = 2;

	private final String requestId;
	private final int type;
	private final Player sender;

	public GameRequest(String requestId, int type, String senderName) {
		this.requestId = requestId;
		this.type = type;
		this.sender = new Player(senderName);
	}

	public String getRequestId() {
		return requestId;
	}

	public int getType() {
		return type;
	}

	public Player getSender() {
		return sender;
	}

	public static final class Player implements Serializable {
		private final String displayName;

		Player(String displayName) {
			this.displayName = displayName;
		}

		public String getDisplayName() {
			return displayName;
		}
	}
}

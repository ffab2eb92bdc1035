/*
 * Handles gifts and wish requests for a game activity and records analytics events for them.
 * onActivityResult reacts to three request codes. The two send flows show a toast on failure and
 * record a "Sent" event on success. The inbox flow reads the chosen requests, asks Yes or No with
 * text from buildAcceptMessage, and on Yes accepts them all in one call whose callback records
 * "Accepted" per request type. Subclasses supply the tracker and the player name used in the
 * dialog text.
 */
package com.garvorix.games.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.games.request.GameRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.game.AppResources;
import app.game.GameClient;
import app.game.GamesApis;
import app.game.EventTracker;
import app.game.TrackingEvents;
import app.game.RequestUpdates;
import app.game.Result;
import app.game.ResultCallback;

public abstract class BaseGiftActivity extends BaseGameActivityEx {
	static String TAG = "BaseGiftActivity";
	
	protected abstract EventTracker getTracker();
	protected abstract String getPlayerName();

	/**
	 * Builds an event map from the given category, action and label with a fixed value of 0, then
	 * passes it to the subclass's tracker.
	 */
	final void trackEvent(String category, String action, String label) {
		EventTracker tracker = getTracker();
		// Tracking is optional; without a tracker events are dropped silently.
		if (tracker == null) return;
		
		Map<String, String> message = new TrackingEvents.EventBuilder()
			.category(category)
			.action(action)
			.label(label)
			.value(0L)
			.build();
		
		tracker.send(message);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch(requestCode) {
		case 91: // send gift
			// 10007 is a failure; only RESULT_OK is tracked as sent, so a cancel tracks nothing.
			if (resultCode == 10007) {
				// sending the request failed
				Toast.makeText(this, getString(AppResources.StringIds.failed_to_send_gift), Toast.LENGTH_LONG).show();
			}
			else if (resultCode == Activity.RESULT_OK) {
				trackEvent("Gifts", "Gift", "Sent");
			}
			break;
		case 92: // send wish request
			if (resultCode == 10007) {
				Toast.makeText(this, getString(AppResources.StringIds.failed_to_send_request), Toast.LENGTH_LONG).show();
			}
			else if (resultCode == Activity.RESULT_OK) {
				trackEvent("Gifts", "Wish", "Sent");
			}
			break;
		case 93: // check incoming gift requests
			// A cancelled inbox or a missing intent is only logged, and no dialog is shown.
			if (resultCode != Activity.RESULT_OK || intent == null) {
				Log.e(TAG, "Failed to process inbox result: "
						+ "resultCode = " + resultCode+ ", data = " + (intent==null?"null":"valid"));
				break;
			}
			
			//handle the result
			final ArrayList<GameRequest> requests = GamesApis.requests.getRequestsFromInbox(intent);
			// A null or empty list also stops here, so buildAcceptMessage never gets an empty list
			// from this path.
			if (requests == null || requests.size() == 0) break;
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(buildAcceptMessage(requests))
				.setPositiveButton(AppResources.StringIds.yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//accept the gift
						ArrayList<String> ids = new ArrayList<String>();
						GameClient client = getApiClient();
						// Maps each id back to its request so the callback can read its type;
						// returned ids missing from this map are ignored.
						final HashMap<String, GameRequest> giftMap = new HashMap<String, GameRequest>();
						for(GameRequest gift: requests){
							String giftId = gift.getRequestId();
							ids.add(giftId);
							giftMap.put(giftId, gift);
							Log.d(TAG, "Processing request " + giftId);
						}
						
						GamesApis.requests.acceptRequests(client, ids).setResultCallback(new ResultCallback() {
							@Override
							public void onResult(Result result) {
								RequestUpdates.UpdateResult updateResult = (RequestUpdates.UpdateResult) result;
								for(String id : updateResult.getRequestIds()){
									// Only ids whose own status equals 0 are counted, so a partly
									// failed batch tracks just those ids; types other than gift
									// and wish track nothing.
									if(giftMap.containsKey(id) && updateResult.getStatus(id) == 0) {
										switch (giftMap.get(id).getType()) {
										case GameRequest.TYPE_GIFT:
											trackEvent("Gifts", "Gift", "Accepted");
											break;
										case GameRequest.TYPE_WISH:
											trackEvent("Gifts", "Wish", "Accepted");
											break;

										default:
											break;
										}
									}
								}
							}
						});
					}
				})
				.setNegativeButton(AppResources.StringIds.no, new DialogInterface.OnClickListener() {
							// Choosing No accepts nothing and tracks nothing.
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}
				);
			AlertDialog dialog = builder.create();
			dialog.show();
			
			break;
		}
		
		// break only leaves the switch, so the parent's onActivityResult runs for every request
		// code, including the three handled here.
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	/**
	 * One request gets a single question, formatted with the player name first and the sender's
	 * display name second. Two or more get a header, a blank line, then one " - " line per request
	 * in list order, each ending in a newline.
	 */
	private String buildAcceptMessage(ArrayList<GameRequest> requests) {
		if (requests.size() == 0) {
			return getString(AppResources.StringIds.no_requets_to_accept);
		}
		else if (requests.size() == 1) {
			GameRequest request = requests.get(0);
			if (request.getType() == GameRequest.TYPE_GIFT) {
				return String.format(getString(AppResources.StringIds.do_you_accept_gift), 
						getPlayerName(), 
						request.getSender().getDisplayName());
			}
			else {
				return String.format(getString(AppResources.StringIds.do_you_accept_game_request),
						getPlayerName(), 
						request.getSender().getDisplayName());
			}
		}
		
		StringBuffer buffer = new StringBuffer(
				getString(AppResources.StringIds.do_you_accept_the_following));
		buffer.append("\n\n");
		for (GameRequest request : requests) {
			buffer.append(" - ");
			if (request.getType() == GameRequest.TYPE_GIFT) {
				buffer.append(String.format(
						getString(AppResources.StringIds.a_gift_from), 
						getPlayerName(), 
						request.getSender().getDisplayName()));
			}
			else {
				buffer.append(String.format(
						getString(AppResources.StringIds.a_request_from), 
						getPlayerName(), 
						request.getSender().getDisplayName()));
			}
			buffer.append('\n');
		}
		
		return buffer.toString();
	}
}

package app.game;

/**
 * String resource identifiers of the app rater dialog, the same values as in AppResources.
 */
public final class RaterResources {
	/**
	 * A new rater string must first be added to AppResources, since these only mirror its ids.
	 */
	public static final class StringIds {
		public static final int rater2_later = AppResources.StringIds.rater2_later;
		public static final int rater2_rate = AppResources.StringIds.rater2_rate;
		public static final int rater_no_thanks = AppResources.StringIds.rater_no_thanks;
		public static final int rater_rate_app = AppResources.StringIds.rater_rate_app;
		public static final int rater_main_message = AppResources.StringIds.rater_main_message;
	}
}

/*
 * Holds int ids grouped by kind into nested classes for views, strings, layouts, raw files and
 * animations, so callers write names such as ResourceIds2.StringIds.ok. No code runs here: every
 * field is a public static final int set from a literal, which makes each one a compile-time
 * constant that javac copies into every class reading it. Changing a value here therefore does not
 * reach callers that are already compiled until they are compiled again. The same property lets
 * these fields serve as case labels in a switch.
 */
package app.game;

/**
 * Has only static nested classes and no fields of its own, so nothing needs constructing; the
 * implicit public constructor yields an object with no state.
 */
public final class ResourceIds2 {
	/**
	 * Ids of views. Each numbered family, such as imageViewStar1 to imageViewStar5, is a set of
	 * separate fields rather than an array, so code that picks one by a number needs its own
	 * mapping from that number to a field.
	 */
	public static final class ViewIds {
		public static final int adjust_height = 2131492864;
		public static final int adjust_width = 2131492865;
		public static final int button_cancel = 2131492906;
		public static final int button_game_controller = 2131492888;
		public static final int button_menu = 2131492885;
		public static final int button_next = 2131492887;
		public static final int button_retry = 2131492886;
		public static final int button_sign_in = 2131492901;
		public static final int buttonRate = 2131492937;
		public static final int editTextFeedback = 2131492873;
		public static final int episodeSelectorList = 2131492868;
		public static final int gameStateView = 2131492875;
		public static final int gameView = 2131492874;
		public static final int game_over_layout = 2131492876;
		public static final int game_over_title = 2131492879;
		public static final int game_over_view = 2131492877;
		public static final int highscoreDate = 2131492904;
		public static final int highscorePosition = 2131492902;
		public static final int highscoreScore = 2131492903;
		public static final int imageViewRecordStar1 = 2131492897;
		public static final int imageViewRecordStar2 = 2131492898;
		public static final int imageViewRecordStar3 = 2131492899;
		public static final int imageViewStar1 = 2131492932;
		public static final int imageViewStar2 = 2131492933;
		public static final int imageViewStar3 = 2131492934;
		public static final int imageViewStar4 = 2131492935;
		public static final int imageViewStar5 = 2131492936;
		public static final int layoutMain = 2131492867;
		/**
		 * Indexes 0 to 7 give eight image ids and eight text ids, one pair per index; no constant
		 * exists for a ninth index.
		 */
		public static final int levelSelectorItemImage0 = 2131492909;
		public static final int levelSelectorItemImage1 = 2131492911;
		public static final int levelSelectorItemImage2 = 2131492913;
		public static final int levelSelectorItemImage3 = 2131492915;
		public static final int levelSelectorItemImage4 = 2131492917;
		public static final int levelSelectorItemImage5 = 2131492919;
		public static final int levelSelectorItemImage6 = 2131492921;
		public static final int levelSelectorItemImage7 = 2131492923;
		public static final int levelSelectorItemText0 = 2131492910;
		public static final int levelSelectorItemText1 = 2131492912;
		public static final int levelSelectorItemText2 = 2131492914;
		public static final int levelSelectorItemText3 = 2131492916;
		public static final int levelSelectorItemText4 = 2131492918;
		public static final int levelSelectorItemText5 = 2131492920;
		public static final int levelSelectorItemText6 = 2131492922;
		public static final int levelSelectorItemText7 = 2131492924;
		public static final int linearLayoutButtons = 2131492884;
		public static final int linearLayoutStars = 2131492872;
		public static final int linear_layout_game_over = 2131492878;
		public static final int listViewHighscores = 2131492905;
		public static final int list_complex_caption = 2131492870;
		public static final int list_complex_caption_stars = 2131492871;
		public static final int list_complex_title = 2131492869;
		/**
		 * The field named none holds a nonzero id like its neighbours, not 0 or -1, so it cannot
		 * double as an empty marker.
		 */
		public static final int none = 2131492866;
		public static final int sign_in_bar = 2131492900;
		public static final int starsView = 2131492896;
		public static final int stars_view_win = 2131492882;
		public static final int textViewEpisode = 2131492891;
		public static final int textViewLevel = 2131492890;
		public static final int textViewLevelHeader = 2131492889;
		public static final int textViewRecord = 2131492895;
		public static final int textViewRecordTitle = 2131492894;
		public static final int textViewScore = 2131492893;
		public static final int textViewScoreLabel = 2131492892;
		public static final int text_view_bottom = 2131492883;
		/**
		 * text_view_score and textViewScore are distinct constants with different values, so
		 * choosing a name by its style selects a different view.
		 */
		public static final int text_view_score = 2131492880;
		public static final int text_view_score_line_2 = 2131492881;
		public static final int webview = 2131492907;
	}

	/**
	 * Ids of string entries. Each field holds a number, not the text, so the text has to be
	 * obtained by resolving the id.
	 */
	public static final class StringIds {
		public static final int a_gift_from = 2131230906;
		public static final int a_request_from = 2131230907;
		public static final int about = 2131230831;
		public static final int accept = 2131230722;
		public static final int accept_popup_invite = 2131230802;
		public static final int achievement_100_levels = 2131230916;
		public static final int achievement_10_levels = 2131230913;
		/**
		 * The XXXXX in these two names is part of the identifier as written; renaming the field
		 * changes only the Java name, since the value is all that links it to a string.
		 */
		public static final int achievement_10_levels_in_XXXXX_episode_description = 2131230883;
		public static final int achievement_10_levels_in_XXXXX_episode_title = 2131230882;
		public static final int achievement_150_levels = 2131230917;
		public static final int achievement_25_levels = 2131230914;
		public static final int achievement_3_stars_description = 2131230885;
		public static final int achievement_3_stars_title = 2131230884;
		public static final int achievement_50_levels = 2131230915;
		public static final int achievements = 2131230864;
		public static final int auth_google_play_services_client_facebook_display_name = 2131230727;
		public static final int auth_google_play_services_client_google_display_name = 2131230726;
		public static final int background_music = 2131230815;
		public static final int blank = 2131230790;
		public static final int buy = 2131230881;
		public static final int cancel = 2131230809;
		public static final int classic = 2131230844;
		public static final int common_android_wear_notification_needs_update_text = 2131230730;
		public static final int common_android_wear_update_text = 2131230743;
		public static final int common_android_wear_update_title = 2131230741;
		public static final int common_google_play_services_api_unavailable_text = 2131230757;
		public static final int common_google_play_services_enable_button = 2131230739;
		public static final int common_google_play_services_enable_text = 2131230738;
		public static final int common_google_play_services_enable_title = 2131230737;
		public static final int common_google_play_services_error_notification_requested_by_msg = 2131230732;
		public static final int common_google_play_services_install_button = 2131230736;
		public static final int common_google_play_services_install_text_phone = 2131230734;
		public static final int common_google_play_services_install_text_tablet = 2131230735;
		public static final int common_google_play_services_install_title = 2131230733;
		public static final int common_google_play_services_invalid_account_text = 2131230749;
		public static final int common_google_play_services_invalid_account_title = 2131230748;
		public static final int common_google_play_services_needs_enabling_title = 2131230731;
		public static final int common_google_play_services_network_error_text = 2131230747;
		public static final int common_google_play_services_network_error_title = 2131230746;
		public static final int common_google_play_services_notification_needs_update_title = 2131230729;
		public static final int common_google_play_services_notification_ticker = 2131230728;
		public static final int common_google_play_services_sign_in_failed_text = 2131230759;
		public static final int common_google_play_services_sign_in_failed_title = 2131230758;
		public static final int common_google_play_services_unknown_issue = 2131230750;
		public static final int common_google_play_services_unsupported_text = 2131230752;
		public static final int common_google_play_services_unsupported_title = 2131230751;
		public static final int common_google_play_services_update_button = 2131230753;
		public static final int common_google_play_services_update_text = 2131230742;
		public static final int common_google_play_services_update_title = 2131230740;
		public static final int common_google_play_services_updating_text = 2131230745;
		public static final int common_google_play_services_updating_title = 2131230744;
		public static final int common_open_on_phone = 2131230756;
		public static final int common_signin_button_text = 2131230754;
		public static final int common_signin_button_text_long = 2131230755;
		public static final int congratulations = 2131230854;
		public static final int congratulations_episode_completed = 2131230843;
		public static final int crash_toast_text = 2131230845;
		public static final int create_calendar_message = 2131230725;
		public static final int create_calendar_title = 2131230724;
		public static final int credits = 2131230832;
		public static final int daily_gift_limit_reached = 2131230908;
		public static final int decline = 2131230723;
		public static final int disable = 2131230825;
		public static final int disabled = 2131230826;
		public static final int do_you_accept_game_request = 2131230904;
		public static final int do_you_accept_gift = 2131230903;
		public static final int do_you_accept_the_following = 2131230905;
		public static final int enable = 2131230823;
		public static final int enabled = 2131230824;
		public static final int episode_difficulty_advanced = 2131230873;
		public static final int episode_difficulty_beginner = 2131230870;
		public static final int episode_difficulty_competent = 2131230871;
		public static final int episode_difficulty_expert = 2131230874;
		public static final int episode_difficulty_introduction = 2131230869;
		public static final int episode_difficulty_legend = 2131230876;
		public static final int episode_difficulty_master = 2131230875;
		public static final int episode_difficulty_proficient = 2131230872;
		public static final int episode_difficulty_template = 2131230877;
		public static final int error = 2131230792;
		public static final int exit = 2131230813;
		public static final int failed_to_send_gift = 2131230896;
		public static final int failed_to_send_request = 2131230895;
		public static final int game_general_description_1 = 2131230857;
		public static final int game_general_description_2 = 2131230858;
		public static final int game_general_description_3 = 2131230859;
		public static final int game_general_description_4 = 2131230860;
		public static final int game_over = 2131230833;
		public static final int game_problem = 2131230803;
		public static final int gamehelper_app_misconfigured = 2131230761;
		public static final int gamehelper_license_failed = 2131230762;
		public static final int gamehelper_sign_in_failed = 2131230760;
		public static final int gamehelper_unknown_error = 2131230763;
		public static final int get_more = 2131230899;
		public static final int google_play_services_game_app_id = 2131230912;
		public static final int highscore = 2131230852;
		public static final int highscore_record = 2131230868;
		public static final int highscores = 2131230851;
		public static final int hint = 2131230849;
		public static final int hint_point_cost = 2131230911;
		public static final int hint_point_not_enough = 2131230910;
		public static final int hint_point_plus_one = 2131230909;
		public static final int inbox = 2131230898;
		public static final int information = 2131230863;
		public static final int inv_popup_text = 2131230801;
		public static final int invite_players = 2131230796;
		public static final int invite_players_explanation = 2131230799;
		public static final int is_inviting_you = 2131230804;
		public static final int leaderboard = 2131230866;
		public static final int leaderboard_stars = 2131230918;
		public static final int leaderboards = 2131230865;
		public static final int level = 2131230838;
		public static final int levels = 2131230839;
		public static final int license = 2131230816;
		public static final int max = 2131230827;
		public static final int menu = 2131230829;
		public static final int min = 2131230828;
		public static final int moves = 2131230862;
		public static final int msg_are_you_sure = 2131230817;
		public static final int msg_quit_game = 2131230840;
		public static final int new_game = 2131230834;
		public static final int new_high_score = 2131230853;
		public static final int next = 2131230812;
		public static final int no = 2131230822;
		public static final int no_requets_to_accept = 2131230902;
		public static final int off = 2131230820;
		public static final int ok = 2131230791;
		public static final int on = 2131230819;
		public static final int pause = 2131230846;
		public static final int paused = 2131230847;
		public static final int play = 2131230841;
		public static final int please_wait = 2131230855;
		/**
		 * The pref_*_key fields are ids of strings, not preference keys; code that needs the key
		 * name must first resolve the id to its text.
		 */
		public static final int pref_background_music_key = 2131230891;
		public static final int pref_credits_blocks = 2131230780;
		public static final int pref_credits_blocks_info = 2131230781;
		public static final int pref_credits_blocks_key = 2131230779;
		public static final int pref_credits_blocks_url = 2131230782;
		public static final int pref_credits_bubbles = 2131230772;
		public static final int pref_credits_bubbles_info = 2131230773;
		public static final int pref_credits_bubbles_key = 2131230771;
		public static final int pref_credits_bubbles_url = 2131230774;
		public static final int pref_credits_key = 2131230892;
		public static final int pref_credits_remove_sound = 2131230920;
		public static final int pref_credits_remove_sound_info = 2131230921;
		public static final int pref_credits_remove_sound_key = 2131230919;
		public static final int pref_credits_remove_sound_url = 2131230922;
		public static final int pref_credits_stars = 2131230776;
		public static final int pref_credits_stars_info = 2131230777;
		public static final int pref_credits_stars_key = 2131230775;
		public static final int pref_credits_stars_url = 2131230778;
		public static final int pref_gifts_count_date = 2131230894;
		public static final int pref_gifts_count_value = 2131230893;
		public static final int pref_hints_count_key = 2131230887;
		public static final int pref_last_cloud_sync_milli_key = 2131230888;
		public static final int pref_root_key = 2131230886;
		public static final int pref_sound_play = 2131230856;
		public static final int pref_sound_play_key = 2131230890;
		public static final int pref_sound_volume_key = 2131230889;
		public static final int quick_game = 2131230795;
		public static final int quick_game_explanation = 2131230798;
		public static final int ranking_star_description = 2131230783;
		public static final int rater2_later = 2131230769;
		/**
		 * rater2_rate, rater_rate and rater_button_rate are three separate constants with
		 * different values, not aliases of one string.
		 */
		public static final int rater2_rate = 2131230770;
		public static final int rater_button_later = 2131230878;
		public static final int rater_button_rate = 2131230879;
		public static final int rater_feedback = 2131230764;
		public static final int rater_how_can_we_improve = 2131230766;
		public static final int rater_main_message = 2131230808;
		public static final int rater_no_thanks = 2131230806;
		public static final int rater_rate = 2131230767;
		public static final int rater_rate_app = 2131230807;
		public static final int rater_remind_me_later = 2131230805;
		public static final int rater_what_do_you_think = 2131230765;
		public static final int rating_star_description = 2131230784;
		public static final int refuse = 2131230818;
		public static final int replay = 2131230842;
		public static final int request_from_friend = 2131230900;
		public static final int restart = 2131230861;
		public static final int resume_game = 2131230848;
		public static final int retry = 2131230811;
		public static final int score = 2131230835;
		public static final int see_invitations = 2131230797;
		public static final int see_invitations_explanation = 2131230800;
		public static final int send = 2131230768;
		public static final int send_gift = 2131230897;
		public static final int settings = 2131230830;
		public static final int share = 2131230850;
		public static final int sign_in_explanation = 2131230787;
		public static final int sign_out = 2131230789;
		public static final int signing_in = 2131230785;
		public static final int signing_out = 2131230786;
		public static final int single_player = 2131230793;
		public static final int single_player_explanation = 2131230794;
		public static final int sound = 2131230814;
		public static final int stars = 2131230867;
		public static final int store = 2131230880;
		public static final int store_picture_message = 2131230721;
		public static final int store_picture_title = 2131230720;
		public static final int undo = 2131230810;
		public static final int watch_video = 2131230901;
		public static final int yes = 2131230821;
		public static final int you_are_signed_in = 2131230788;
		public static final int you_lost = 2131230837;
		public static final int you_won = 2131230836;
	}

	/**
	 * Ids of layouts, one per layout name listed.
	 */
	public static final class LayoutIds {
		public static final int episode_selector_activity_layout = 2130903040;
		public static final int episode_selector_item = 2130903041;
		public static final int feedback_dialog_layout = 2130903042;
		public static final int game_over_view_layout = 2130903045;
		public static final int google_play_services_login_dialog_layout = 2130903047;
		public static final int highscore_simple_item = 2130903048;
		public static final int highscores_layout = 2130903049;
		public static final int house_ad_web_layout = 2130903050;
		public static final int level_selector_activity_layout = 2130903051;
		public static final int level_selector_item = 2130903053;
		public static final int stars_rating_dialog_layout = 2130903055;
		public static final int stars_view_layout = 2130903056;
		/**
		 * These two entries break the name order used above; this changes nothing, because a
		 * field's value comes only from its literal and not from its position.
		 */
		public static final int game_board_layout = 2130903043;
		public static final int game_state_view_layout = 2130903046;
	}

	/**
	 * Ids of raw resource files, six in all.
	 */
	public static final class RawIds {
		public static final int bubble_crack = 2131099648;
		public static final int gtm_analytics = 2131099649;
		public static final int knock_metal2 = 2131099650;
		public static final int remove_bubbles = 2131099651;
		public static final int shovel_move = 2131099652;
		public static final int star_hit = 2131099653;
	}

	/**
	 * Ids of animations, three in all, declared in increasing numeric order.
	 */
	public static final class AnimationIds {
		public static final int main_menu_animation = 2130968576;
		public static final int main_menu_header_animation = 2130968577;
		public static final int ranking_star_animation = 2130968578;
	}

}

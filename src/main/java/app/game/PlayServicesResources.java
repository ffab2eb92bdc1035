/*
 * Declares named integer constants grouped in the nested Strings class, for other code to refer to
 * by name. Most are assigned inline, while four are assigned in a static initializer instead.
 */
package app.game;

public final class PlayServicesResources {
    /**
     * Each field is public, static and final, so callers read it as Strings.name without an
     * instance, and nothing can reassign it after class initialization.
     */
    public static final class Strings {
        /**
         * Declared blank and final; Java requires the static block below to assign each of these
         * four exactly once, or the class does not compile.
         */
        public static final int gamehelper_app_misconfigured;
        public static final int gamehelper_license_failed;
        public static final int gamehelper_sign_in_failed;
        public static final int gamehelper_unknown_error;
        /**
         * Assigned inline with a constant expression, these are compile-time constants, so classes
         * that refer to them copy the number into their own code rather than reading this field at
         * run time.
         */
        public static final int auth_google_play_services_client_facebook_display_name = 2131230727;
        public static final int auth_google_play_services_client_google_display_name = 2131230726;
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
        public static final int store_picture_title = 2131230720;
        public static final int store_picture_message = 2131230721;
        public static final int accept = 2131230722;
        public static final int decline = 2131230723;
        public static final int create_calendar_title = 2131230724;
        public static final int create_calendar_message = 2131230725;

        static {
            // Because these four are assigned in a static block, they are not compile-time
            // constants: each reference reads the field at run time, which first initializes this
            // class, and they cannot serve as case labels in a switch statement.
            gamehelper_sign_in_failed = 2131230760;
            gamehelper_license_failed = 2131230762;
            gamehelper_app_misconfigured = 2131230761;
            gamehelper_unknown_error = 2131230763;
        }
    }
}

package com.facebook.ads;

public final class R {

    public static final class attr {
        public static final int adSize = 0x7f010021;
        public static final int adSizes = 0x7f010022;
        public static final int adUnitId = 0x7f010023;

        public static final int circleCrop = 0x7f010127;
        public static final int imageAspectRatio = 0x7f010126;
        public static final int imageAspectRatioAdjust = 0x7f010125;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 0x7f0c0031;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f02005e;
        public static final int common_ic_googleplayservices = 0x7f020073;
    }

    public static final class id {
        public static final int adjust_height = 0x7f0e003d;
        public static final int adjust_width = 0x7f0e003e;
        public static final int none = 0x7f0e0015;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0a0008;
    }

    public static final class raw {
    }

    public static final class string {
        public static final int accept = 0x7f07005f;
        public static final int common_google_play_services_api_unavailable_text = 0x7f070016;
        public static final int common_google_play_services_enable_button = 0x7f070017;
        public static final int common_google_play_services_enable_text = 0x7f070018;
        public static final int common_google_play_services_enable_title = 0x7f070019;
        public static final int common_google_play_services_install_button = 0x7f07001a;
        public static final int common_google_play_services_install_text_phone = 0x7f07001b;
        public static final int common_google_play_services_install_text_tablet = 0x7f07001c;
        public static final int common_google_play_services_install_title = 0x7f07001d;
        public static final int common_google_play_services_invalid_account_text = 0x7f07001e;
        public static final int common_google_play_services_invalid_account_title = 0x7f07001f;
        public static final int common_google_play_services_network_error_text = 0x7f070020;
        public static final int common_google_play_services_network_error_title = 0x7f070021;
        public static final int common_google_play_services_notification_ticker = 0x7f070022;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f070027;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f070028;
        public static final int common_google_play_services_unknown_issue = 0x7f070029;
        public static final int common_google_play_services_unsupported_text = 0x7f07002a;
        public static final int common_google_play_services_unsupported_title = 0x7f07002b;
        public static final int common_google_play_services_update_button = 0x7f07002c;
        public static final int common_google_play_services_update_text = 0x7f07002d;
        public static final int common_google_play_services_update_title = 0x7f07002e;
        public static final int common_google_play_services_updating_text = 0x7f07002f;
        public static final int common_google_play_services_updating_title = 0x7f070030;
        public static final int common_open_on_phone = 0x7f070032;
        public static final int common_signin_button_text = 0x7f070033;
        public static final int common_signin_button_text_long = 0x7f070034;
        public static final int create_calendar_message = 0x7f070066;
        public static final int create_calendar_title = 0x7f070067;
        public static final int decline = 0x7f07006a;
        public static final int store_picture_message = 0x7f07007a;
        public static final int store_picture_title = 0x7f07007b;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 0x7f09012a;
    }

    public static final class styleable {
        /**
         * <p>Includes the following attributes:</p>
         *
         * <table>
         * <colgroup><col width="25%" /><col /><col />
         * </colgroup>
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #AdsAttrs_adSize com.ixvivio.caculator.locker:adSize}</code></td><td></td></tr>
         * <tr><td><code>{@link #AdsAttrs_adSizes com.ixvivio.caculator.locker:adSizes}</code></td><td></td></tr>
         * <tr><td><code>{@link #AdsAttrs_adUnitId com.ixvivio.caculator.locker:adUnitId}</code></td><td></td></tr>
         * </table>
         * @see #AdsAttrs_adSize
         * @see #AdsAttrs_adSizes
         * @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
                0x7f010021, 0x7f010022, 0x7f010023
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        /**
         * <p>Includes the following attributes:</p>
         *
         * <table>
         * <colgroup><col width="25%" /><col /><col />
         * </colgroup>
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #LoadingImageView_circleCrop com.ixvivio.caculator.locker:circleCrop}</code></td><td></td></tr>
         * <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.ixvivio.caculator.locker:imageAspectRatio}</code></td><td></td></tr>
         * <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.ixvivio.caculator.locker:imageAspectRatioAdjust}</code></td><td></td></tr>
         * </table>
         * @see #LoadingImageView_circleCrop
         * @see #LoadingImageView_imageAspectRatio
         * @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
                0x7f010125, 0x7f010126, 0x7f010127
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}

/*
 * Gives each string resource of the app a named int id, the value that lookups such as getString
 * or setText take instead of the text itself. As in the other resource holders, every field is a
 * compile-time constant copied into the classes that read it. The class is a stateless namespace
 * that cannot be instantiated. The ids rise with the names in alphabetical order and share one
 * type range, from 2131951687 to 2131952546.
 */
package com.lanbelor.ads.facebook;

/**
 * Final and constructed only privately, so it can neither be extended nor instantiated; callers
 * reach the ids only through the static fields.
 */
public final class R$string {
  /**
   * The abc_ strings hold the 27 consecutive ids 2131951687 to 2131951713.
   */
  public static final int abc_action_bar_home_description = 2131951687;

  public static final int abc_action_bar_up_description = 2131951688;

  public static final int abc_action_menu_overflow_description = 2131951689;

  public static final int abc_action_mode_done = 2131951690;

  public static final int abc_activity_chooser_view_see_all = 2131951691;

  public static final int abc_activitychooserview_choose_application = 2131951692;

  public static final int abc_capital_off = 2131951693;

  public static final int abc_capital_on = 2131951694;

  public static final int abc_menu_alt_shortcut_label = 2131951695;

  public static final int abc_menu_ctrl_shortcut_label = 2131951696;

  public static final int abc_menu_delete_shortcut_label = 2131951697;

  public static final int abc_menu_enter_shortcut_label = 2131951698;

  public static final int abc_menu_function_shortcut_label = 2131951699;

  public static final int abc_menu_meta_shortcut_label = 2131951700;

  public static final int abc_menu_shift_shortcut_label = 2131951701;

  public static final int abc_menu_space_shortcut_label = 2131951702;

  public static final int abc_menu_sym_shortcut_label = 2131951703;

  public static final int abc_prepend_shortcut_label = 2131951704;

  public static final int abc_search_hint = 2131951705;

  public static final int abc_searchview_description_clear = 2131951706;

  public static final int abc_searchview_description_query = 2131951707;

  public static final int abc_searchview_description_search = 2131951708;

  public static final int abc_searchview_description_submit = 2131951709;

  public static final int abc_searchview_description_voice = 2131951710;

  public static final int abc_shareactionprovider_share_with = 2131951711;

  public static final int abc_shareactionprovider_share_with_application = 2131951712;

  public static final int abc_toolbar_collapse_description = 2131951713;

  /**
   * The al_exo_ strings form one unbroken run of 54 ids, 2131951740 to 2131951793, matching their
   * alphabetical order.
   */
  public static final int al_exo_controls_cc_disabled_description = 2131951740;

  public static final int al_exo_controls_cc_enabled_description = 2131951741;

  public static final int al_exo_controls_custom_playback_speed = 2131951742;

  /**
   * This id and al_exo_controls_fastforward_by_amount_description share most of their name but
   * belong to different resource types. That one sits in the plurals holder and needs a count when
   * resolved, while this one is a plain string. The holder class must match the lookup used.
   */
  public static final int al_exo_controls_fastforward_description = 2131951743;

  public static final int al_exo_controls_fullscreen_enter_description = 2131951744;

  public static final int al_exo_controls_fullscreen_exit_description = 2131951745;

  public static final int al_exo_controls_hide = 2131951746;

  public static final int al_exo_controls_next_description = 2131951747;

  public static final int al_exo_controls_overflow_hide_description = 2131951748;

  public static final int al_exo_controls_overflow_show_description = 2131951749;

  public static final int al_exo_controls_pause_description = 2131951750;

  public static final int al_exo_controls_play_description = 2131951751;

  public static final int al_exo_controls_playback_speed = 2131951752;

  public static final int al_exo_controls_playback_speed_normal = 2131951753;

  public static final int al_exo_controls_previous_description = 2131951754;

  public static final int al_exo_controls_repeat_all_description = 2131951755;

  public static final int al_exo_controls_repeat_off_description = 2131951756;

  public static final int al_exo_controls_repeat_one_description = 2131951757;

  public static final int al_exo_controls_rewind_description = 2131951758;

  public static final int al_exo_controls_seek_bar_description = 2131951759;

  public static final int al_exo_controls_settings_description = 2131951760;

  public static final int al_exo_controls_show = 2131951761;

  public static final int al_exo_controls_shuffle_off_description = 2131951762;

  public static final int al_exo_controls_shuffle_on_description = 2131951763;

  public static final int al_exo_controls_stop_description = 2131951764;

  public static final int al_exo_controls_time_placeholder = 2131951765;

  public static final int al_exo_controls_vr_description = 2131951766;

  public static final int al_exo_download_completed = 2131951767;

  public static final int al_exo_download_description = 2131951768;

  public static final int al_exo_download_downloading = 2131951769;

  public static final int al_exo_download_failed = 2131951770;

  public static final int al_exo_download_notification_channel_name = 2131951771;

  public static final int al_exo_download_paused = 2131951772;

  public static final int al_exo_download_paused_for_network = 2131951773;

  public static final int al_exo_download_paused_for_wifi = 2131951774;

  public static final int al_exo_download_removing = 2131951775;

  public static final int al_exo_item_list = 2131951776;

  public static final int al_exo_track_bitrate = 2131951777;

  public static final int al_exo_track_mono = 2131951778;

  public static final int al_exo_track_resolution = 2131951779;

  public static final int al_exo_track_role_alternate = 2131951780;

  public static final int al_exo_track_role_closed_captions = 2131951781;

  public static final int al_exo_track_role_commentary = 2131951782;

  public static final int al_exo_track_role_supplementary = 2131951783;

  public static final int al_exo_track_selection_auto = 2131951784;

  public static final int al_exo_track_selection_none = 2131951785;

  public static final int al_exo_track_selection_title_audio = 2131951786;

  public static final int al_exo_track_selection_title_text = 2131951787;

  public static final int al_exo_track_selection_title_video = 2131951788;

  public static final int al_exo_track_stereo = 2131951789;

  public static final int al_exo_track_surround = 2131951790;

  public static final int al_exo_track_surround_5_point_1 = 2131951791;

  public static final int al_exo_track_surround_7_point_1 = 2131951792;

  public static final int al_exo_track_unknown = 2131951793;

  public static final int androidx_startup = 2131951807;

  public static final int app_name = 2131951810;

  /**
   * The applovin_ strings run 2131951813 to 2131951823 without gaps.
   */
  public static final int applovin_agree_message = 2131951813;

  public static final int applovin_alt_privacy_policy_text = 2131951814;

  public static final int applovin_continue_button_text = 2131951815;

  public static final int applovin_creative_debugger_disabled_text = 2131951816;

  public static final int applovin_creative_debugger_no_ads_text = 2131951817;

  public static final int applovin_list_item_image_description = 2131951818;

  public static final int applovin_pp_and_tos_title = 2131951819;

  public static final int applovin_pp_title = 2131951820;

  public static final int applovin_privacy_policy_text = 2131951821;

  public static final int applovin_terms_of_service_text = 2131951822;

  public static final int applovin_terms_of_use_text = 2131951823;

  /**
   * From com_facebook_device_auth_instructions through common_signin_button_text_long the ids run
   * without a break, 2131951885 to 2131951925, across both prefixes.
   */
  public static final int com_facebook_device_auth_instructions = 2131951885;

  public static final int com_facebook_image_download_unknown_error = 2131951886;

  public static final int com_facebook_internet_permission_error_message = 2131951887;

  public static final int com_facebook_internet_permission_error_title = 2131951888;

  public static final int com_facebook_like_button_liked = 2131951889;

  public static final int com_facebook_like_button_not_liked = 2131951890;

  public static final int com_facebook_loading = 2131951891;

  public static final int com_facebook_loginview_cancel_action = 2131951892;

  public static final int com_facebook_loginview_log_in_button = 2131951893;

  public static final int com_facebook_loginview_log_in_button_continue = 2131951894;

  public static final int com_facebook_loginview_log_in_button_long = 2131951895;

  public static final int com_facebook_loginview_log_out_action = 2131951896;

  public static final int com_facebook_loginview_log_out_button = 2131951897;

  public static final int com_facebook_loginview_logged_in_as = 2131951898;

  public static final int com_facebook_loginview_logged_in_using_facebook = 2131951899;

  public static final int com_facebook_send_button_text = 2131951900;

  public static final int com_facebook_share_button_text = 2131951901;

  public static final int com_facebook_smart_device_instructions = 2131951902;

  public static final int com_facebook_smart_device_instructions_or = 2131951903;

  public static final int com_facebook_smart_login_confirmation_cancel = 2131951904;

  public static final int com_facebook_smart_login_confirmation_continue_as = 2131951905;

  public static final int com_facebook_smart_login_confirmation_title = 2131951906;

  public static final int com_facebook_tooltip_default = 2131951907;

  public static final int common_google_play_services_enable_button = 2131951908;

  public static final int common_google_play_services_enable_text = 2131951909;

  public static final int common_google_play_services_enable_title = 2131951910;

  public static final int common_google_play_services_install_button = 2131951911;

  public static final int common_google_play_services_install_text = 2131951912;

  public static final int common_google_play_services_install_title = 2131951913;

  public static final int common_google_play_services_notification_channel_name = 2131951914;

  public static final int common_google_play_services_notification_ticker = 2131951915;

  public static final int common_google_play_services_unknown_issue = 2131951916;

  public static final int common_google_play_services_unsupported_text = 2131951917;

  public static final int common_google_play_services_update_button = 2131951918;

  public static final int common_google_play_services_update_text = 2131951919;

  public static final int common_google_play_services_update_title = 2131951920;

  public static final int common_google_play_services_updating_text = 2131951921;

  public static final int common_google_play_services_wear_update_text = 2131951922;

  public static final int common_open_on_phone = 2131951923;

  public static final int common_signin_button_text = 2131951924;

  public static final int common_signin_button_text_long = 2131951925;

  public static final int copy_toast_msg = 2131951934;

  public static final int fallback_menu_item_copy_link = 2131952002;

  public static final int fallback_menu_item_open_in_browser = 2131952003;

  public static final int fallback_menu_item_share_link = 2131952004;

  public static final int fcm_fallback_notification_channel_label = 2131952006;

  public static final int messenger_send_button_text = 2131952138;

  public static final int native_body = 2131952219;

  public static final int native_headline = 2131952220;

  public static final int native_media_view = 2131952221;

  /**
   * The notifications_permission_ strings take 2131952238 to 2131952240. The offline_ group that
   * follows starts three higher, at 2131952243, so neighbouring groups cannot be treated as one
   * contiguous block.
   */
  public static final int notifications_permission_confirm = 2131952238;

  public static final int notifications_permission_decline = 2131952239;

  public static final int notifications_permission_title = 2131952240;

  public static final int offline_notification_text = 2131952243;

  public static final int offline_notification_title = 2131952244;

  public static final int offline_opt_in_confirm = 2131952245;

  public static final int offline_opt_in_confirmation = 2131952246;

  public static final int offline_opt_in_decline = 2131952247;

  public static final int offline_opt_in_message = 2131952248;

  public static final int offline_opt_in_title = 2131952249;

  public static final int s1 = 2131952371;

  public static final int s2 = 2131952372;

  public static final int s3 = 2131952373;

  public static final int s4 = 2131952374;

  public static final int s5 = 2131952375;

  public static final int s6 = 2131952376;

  public static final int s7 = 2131952377;

  /**
   * The last three ids jump from 2131952387 to 2131952421 to 2131952546, the widest steps in the
   * class. Nothing in the numbering lets a caller count from one entry to the next.
   */
  public static final int search_menu_title = 2131952387;

  public static final int status_bar_notification_info_overflow = 2131952421;

  public static final int watermark_label_prefix = 2131952546;

  /**
   * Private and empty, so no instance of the class is ever created from outside.
   */
  private R$string() {
  }
}

/*
 * Holds int identifiers for string resources, one public static final field per string name, and
 * nothing else. The values are distinct and lie between 2131951687 and 2131952421, outside the
 * ranges used by the layout, menu, plurals, raw and xml classes beside it. The fields are
 * constants set from literals, so Java copies each value into any class that reads it when that
 * class is built, and such readers see a change here only once they are rebuilt. The private
 * constructor at the end keeps the class from being instantiated.
 */
package com.lanbelor.ads.applovin;

/**
 * Final, so no subclass can add or shadow identifiers.
 */
public final class R$string {
  /**
   * The abc_ fields run from 2131951687 to 2131951713 with no gaps, 27 entries. Unlike the layout
   * class, this class declares its fields in ascending value order, but no code depends on that
   * order.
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
   * Values jump from 2131951713 to 2131951740 here. The al_exo_ fields then run unbroken to
   * 2131951793, 54 entries.
   */
  public static final int al_exo_controls_cc_disabled_description = 2131951740;

  public static final int al_exo_controls_cc_enabled_description = 2131951741;

  public static final int al_exo_controls_custom_playback_speed = 2131951742;

  public static final int al_exo_controls_fastforward_description = 2131951743;

  public static final int al_exo_controls_fullscreen_enter_description = 2131951744;

  public static final int al_exo_controls_fullscreen_exit_description = 2131951745;

  public static final int al_exo_controls_hide = 2131951746;

  public static final int al_exo_controls_next_description = 2131951747;

  public static final int al_exo_controls_overflow_hide_description = 2131951748;

  public static final int al_exo_controls_overflow_show_description = 2131951749;

  public static final int al_exo_controls_pause_description = 2131951750;

  public static final int al_exo_controls_play_description = 2131951751;

  /**
   * The two playback_speed fields take 2131951752 and 2131951753, inside the same unbroken run.
   */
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

  /**
   * The download_ fields start at 2131951767, continuing the run with no gap after 2131951766
   * above.
   */
  public static final int al_exo_download_completed = 2131951767;

  public static final int al_exo_download_description = 2131951768;

  public static final int al_exo_download_downloading = 2131951769;

  public static final int al_exo_download_failed = 2131951770;

  public static final int al_exo_download_notification_channel_name = 2131951771;

  public static final int al_exo_download_paused = 2131951772;

  public static final int al_exo_download_paused_for_network = 2131951773;

  public static final int al_exo_download_paused_for_wifi = 2131951774;

  public static final int al_exo_download_removing = 2131951775;

  /**
   * 2131951776 sits between the download_ fields, which end at 2131951775, and the track_ fields,
   * which start at 2131951777.
   */
  public static final int al_exo_item_list = 2131951776;

  public static final int al_exo_track_bitrate = 2131951777;

  public static final int al_exo_track_mono = 2131951778;

  public static final int al_exo_track_resolution = 2131951779;

  public static final int al_exo_track_role_alternate = 2131951780;

  public static final int al_exo_track_role_closed_captions = 2131951781;

  public static final int al_exo_track_role_commentary = 2131951782;

  public static final int al_exo_track_role_supplementary = 2131951783;

  /**
   * The track_selection_ fields take 2131951784 to 2131951788. The remaining track_ entries follow
   * up to 2131951793.
   */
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

  /**
   * app_name takes 2131951810, leaving 16 numbers unused after 2131951793. The next field skips
   * 2131951811 and 2131951812.
   */
  public static final int app_name = 2131951810;

  /**
   * From here the values run unbroken to 2131951823, eleven fields.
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
   * A gap of 61 unused numbers follows 2131951823. From 2131951885 the values run without a break
   * to 2131951925, 41 fields ending at common_signin_button_text_long.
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

  /**
   * The common_ fields continue the same run from 2131951908, with no gap after 2131951907.
   */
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

  /**
   * After the run ends at 2131951925, the last seven fields are spread out: 2131951934, then
   * 2131952002 to 2131952004, then 2131952138, 2131952387 and 2131952421.
   */
  public static final int copy_toast_msg = 2131951934;

  /**
   * Three consecutive values, 2131952002 to 2131952004.
   */
  public static final int fallback_menu_item_copy_link = 2131952002;

  public static final int fallback_menu_item_open_in_browser = 2131952003;

  public static final int fallback_menu_item_share_link = 2131952004;

  /**
   * 2131952138 stands alone, with no field in this class using the numbers on either side.
   */
  public static final int messenger_send_button_text = 2131952138;

  public static final int search_menu_title = 2131952387;

  /**
   * 2131952421 is the largest identifier in this class.
   */
  public static final int status_bar_notification_info_overflow = 2131952421;

  /**
   * Private and empty, so no code outside the class can create an instance; only the static fields
   * are used.
   */
  private R$string() {}
}

/*
 * Holds int identifiers for layout resources as public static final fields, one per layout name,
 * and nothing else: no methods, no state. Other code reads a field by name and passes the number
 * on; nothing here looks values up or checks them. Every value in this class is distinct and lies
 * between 2131558400 and 2131558788. No value in the menu, plurals, raw, string or xml classes of
 * this package falls in that range. Each field is a primitive constant set from a literal, so Java
 * copies its value into any class that reads it when that class is built, and a changed number
 * reaches those callers only after they are rebuilt too.
 */
package com.lanbelor.ads.applovin;

/**
 * Final, and paired with the private constructor at the end, so the class can be neither
 * subclassed nor instantiated and its fields are reached only statically.
 */
public final class R$layout {
  /**
   * The six _default_ fields take consecutive values 2131558400 to 2131558405. The next two
   * numbers, 2131558406 and 2131558407, are used by no field in this class.
   */
  public static final int _default_flow_banner_ad_layout_250 = 2131558400;

  public static final int _default_flow_banner_ad_layout_50 = 2131558401;

  public static final int _default_flow_intersitial_ad_content = 2131558402;

  public static final int _default_flow_intersitial_ad_layout = 2131558403;

  public static final int _default_native_ad_layout_1 = 2131558404;

  public static final int _default_native_ad_layout_2 = 2131558405;

  /**
   * Declaration order does not follow numeric order: this value, 2131558441, is larger than the
   * abc_ values declared below it, which start at 2131558408. Nothing in the class depends on the
   * order of its fields.
   */
  public static final int activity_interstitial = 2131558441;

  /**
   * These two differ by one (2131558576, 2131558577), while the four view_style_ fields below run
   * from 2131558785 to 2131558788. A name is tied to its number only through its own initializer,
   * and each field here has its own value even when fields with neighbouring numbers are declared
   * far apart.
   */
  public static final int fragment_interstitial_style_pic = 2131558576;

  public static final int fragment_interstitial_style_text = 2131558577;

  public static final int view_style_banner_large_pic = 2131558785;

  public static final int view_style_banner_large_text = 2131558786;

  public static final int view_style_banner_small_pic = 2131558787;

  public static final int view_style_banner_small_text = 2131558788;

  /**
   * The abc_ run covers 2131558408 through 2131558435 with no gaps, 28 fields in all, and sits in
   * value between the _default_ run and activity_interstitial.
   */
  public static final int abc_action_bar_title_item = 2131558408;

  public static final int abc_action_bar_up_container = 2131558409;

  public static final int abc_action_menu_item_layout = 2131558410;

  public static final int abc_action_menu_layout = 2131558411;

  public static final int abc_action_mode_bar = 2131558412;

  public static final int abc_action_mode_close_item_material = 2131558413;

  public static final int abc_activity_chooser_view = 2131558414;

  public static final int abc_activity_chooser_view_list_item = 2131558415;

  public static final int abc_alert_dialog_button_bar_material = 2131558416;

  public static final int abc_alert_dialog_material = 2131558417;

  public static final int abc_alert_dialog_title_material = 2131558418;

  public static final int abc_cascading_menu_item_layout = 2131558419;

  public static final int abc_dialog_title_material = 2131558420;

  public static final int abc_expanded_menu_layout = 2131558421;

  public static final int abc_list_menu_item_checkbox = 2131558422;

  public static final int abc_list_menu_item_icon = 2131558423;

  public static final int abc_list_menu_item_layout = 2131558424;

  public static final int abc_list_menu_item_radio = 2131558425;

  public static final int abc_popup_menu_header_item_layout = 2131558426;

  public static final int abc_popup_menu_item_layout = 2131558427;

  public static final int abc_screen_content_include = 2131558428;

  public static final int abc_screen_simple = 2131558429;

  public static final int abc_screen_simple_overlay_action_mode = 2131558430;

  public static final int abc_screen_toolbar = 2131558431;

  public static final int abc_search_dropdown_item_icons_2line = 2131558432;

  public static final int abc_search_view = 2131558433;

  public static final int abc_select_dialog_material = 2131558434;

  public static final int abc_tooltip = 2131558435;

  /**
   * Values resume at 2131558460 after the abc_ run ends at 2131558435 and activity_interstitial
   * takes 2131558441. From here through browser_actions_context_menu_row they run without a gap to
   * 2131558474, fifteen fields.
   */
  public static final int applovin_debugger_list_item_detail = 2131558460;

  public static final int applovin_exo_list_divider = 2131558461;

  public static final int applovin_exo_player_control_view = 2131558462;

  public static final int applovin_exo_player_view = 2131558463;

  public static final int applovin_exo_styled_player_control_ffwd_button = 2131558464;

  public static final int applovin_exo_styled_player_control_rewind_button = 2131558465;

  public static final int applovin_exo_styled_player_control_view = 2131558466;

  public static final int applovin_exo_styled_player_view = 2131558467;

  public static final int applovin_exo_styled_settings_list = 2131558468;

  public static final int applovin_exo_styled_settings_list_item = 2131558469;

  public static final int applovin_exo_styled_sub_settings_list_item = 2131558470;

  public static final int applovin_exo_track_selection_dialog = 2131558471;

  public static final int applovin_native_ad_media_view = 2131558472;

  public static final int browser_actions_context_menu_page = 2131558473;

  public static final int browser_actions_context_menu_row = 2131558474;

  /**
   * The next five fields take 2131558489 to 2131558493, and the two after them each skip a number,
   * landing on 2131558495 and 2131558497.
   */
  public static final int com_facebook_activity_layout = 2131558489;

  public static final int com_facebook_device_auth_dialog_fragment = 2131558490;

  public static final int com_facebook_login_fragment = 2131558491;

  public static final int com_facebook_smart_device_dialog_fragment = 2131558492;

  public static final int com_facebook_tooltip_bubble = 2131558493;

  public static final int creative_debugger_displayed_ad_detail_activity = 2131558495;

  public static final int custom_dialog = 2131558497;

  /**
   * From here through mediation_debugger_text_view_activity the values are consecutive, 2131558678
   * to 2131558696, nineteen fields.
   */
  public static final int max_hybrid_native_ad_view = 2131558678;

  public static final int max_native_ad_banner_icon_and_text_layout = 2131558679;

  public static final int max_native_ad_banner_view = 2131558680;

  public static final int max_native_ad_leader_view = 2131558681;

  public static final int max_native_ad_media_banner_view = 2131558682;

  public static final int max_native_ad_medium_template_1 = 2131558683;

  public static final int max_native_ad_mrec_view = 2131558684;

  public static final int max_native_ad_recycler_view_item = 2131558685;

  public static final int max_native_ad_small_template_1 = 2131558686;

  public static final int max_native_ad_vertical_banner_view = 2131558687;

  public static final int max_native_ad_vertical_leader_view = 2131558688;

  public static final int max_native_ad_vertical_media_banner_view = 2131558689;

  public static final int mediation_debugger_ad_unit_detail_activity = 2131558690;

  public static final int mediation_debugger_list_item_right_detail = 2131558691;

  public static final int mediation_debugger_list_section = 2131558692;

  public static final int mediation_debugger_list_section_centered = 2131558693;

  public static final int mediation_debugger_list_view = 2131558694;

  public static final int mediation_debugger_multi_ad_activity = 2131558695;

  public static final int mediation_debugger_text_view_activity = 2131558696;

  /**
   * Six consecutive values, 2131558719 to 2131558724.
   */
  public static final int messenger_button_send_blue_large = 2131558719;

  public static final int messenger_button_send_blue_round = 2131558720;

  public static final int messenger_button_send_blue_small = 2131558721;

  public static final int messenger_button_send_white_large = 2131558722;

  public static final int messenger_button_send_white_round = 2131558723;

  public static final int messenger_button_send_white_small = 2131558724;

  /**
   * The notification_ fields run from 2131558757 to 2131558771 without gaps, fifteen entries. The
   * select_dialog_ fields that follow resume at 2131558778.
   */
  public static final int notification_action = 2131558757;

  public static final int notification_action_tombstone = 2131558758;

  public static final int notification_media_action = 2131558759;

  public static final int notification_media_cancel_action = 2131558760;

  public static final int notification_template_big_media = 2131558761;

  public static final int notification_template_big_media_custom = 2131558762;

  public static final int notification_template_big_media_narrow = 2131558763;

  public static final int notification_template_big_media_narrow_custom = 2131558764;

  public static final int notification_template_custom_big = 2131558765;

  public static final int notification_template_icon_group = 2131558766;

  public static final int notification_template_lines_media = 2131558767;

  public static final int notification_template_media = 2131558768;

  public static final int notification_template_media_custom = 2131558769;

  public static final int notification_template_part_chronometer = 2131558770;

  public static final int notification_template_part_time = 2131558771;

  public static final int select_dialog_item_material = 2131558778;

  public static final int select_dialog_multichoice_material = 2131558779;

  public static final int select_dialog_singlechoice_material = 2131558780;

  /**
   * At 2131558783 this is the last value before the view_style_ run at 2131558785, which leaves
   * 2131558784 unused in this class.
   */
  public static final int support_simple_spinner_dropdown_item = 2131558783;

  /**
   * Private and empty, so no code outside the class can create an instance; only the static fields
   * are used.
   */
  private R$layout() {}
}

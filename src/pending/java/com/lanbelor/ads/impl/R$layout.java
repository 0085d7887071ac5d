/*
 * Maps layout resource names to the int IDs that Android calls such as LayoutInflater.inflate or
 * Activity.setContentView accept, so code in this package can name a layout by constant instead of
 * by raw number. The class holds only public static final int fields and a private constructor,
 * with no methods and no mutable state. Because every field is a compile-time constant, Java
 * copies its value into each class that reads it, so a changed value here reaches those callers
 * only after they are rebuilt.
 */
package com.lanbelor.ads.impl;

/**
 * One constant per layout, grouped by name prefix. In this listing the values rise in the same
 * order as the names sort, underscore-prefixed names first.
 */
public final class R$layout {
    /**
     * These six ad layouts take consecutive values from 2131558400 through 2131558405. The next
     * entry jumps to 2131558408, so code must never work out an ID by adding an offset to a
     * neighbouring constant.
     */
    public static final int _default_flow_banner_ad_layout_250 = 2131558400;
    public static final int _default_flow_banner_ad_layout_50 = 2131558401;
    public static final int _default_flow_intersitial_ad_content = 2131558402;
    public static final int _default_flow_intersitial_ad_layout = 2131558403;
    public static final int _default_native_ad_layout_1 = 2131558404;
    public static final int _default_native_ad_layout_2 = 2131558405;
    /**
     * The abc_ run has no gaps. It goes from 2131558408 to 2131558435, which is 28 IDs for the 28
     * names listed.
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
     * Groups are not adjacent to one another. For example, the value jumps from 2131558435 just
     * above to 2131558441 here.
     */
    public static final int activity_interstitial = 2131558441;
    public static final int browser_actions_context_menu_page = 2131558473;
    public static final int browser_actions_context_menu_row = 2131558474;
    /**
     * The five com_facebook_ layouts are consecutive, from 2131558489 to 2131558493.
     */
    public static final int com_facebook_activity_layout = 2131558489;
    public static final int com_facebook_device_auth_dialog_fragment = 2131558490;
    public static final int com_facebook_login_fragment = 2131558491;
    public static final int com_facebook_smart_device_dialog_fragment = 2131558492;
    public static final int com_facebook_tooltip_bubble = 2131558493;
    public static final int custom_dialog = 2131558497;
    public static final int fragment_interstitial_style_pic = 2131558576;
    public static final int fragment_interstitial_style_text = 2131558577;
    /**
     * The six messenger_button_send_ layouts run from 2131558719 to 2131558724. They differ only
     * by their colour and size suffixes.
     */
    public static final int messenger_button_send_blue_large = 2131558719;
    public static final int messenger_button_send_blue_round = 2131558720;
    public static final int messenger_button_send_blue_small = 2131558721;
    public static final int messenger_button_send_white_large = 2131558722;
    public static final int messenger_button_send_white_round = 2131558723;
    public static final int messenger_button_send_white_small = 2131558724;
    /**
     * The notification_ layouts fill 2131558757 to 2131558771, which is fifteen IDs with no gaps.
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
    public static final int support_simple_spinner_dropdown_item = 2131558783;
    /**
     * The four view_style_banner_ IDs close the list, ending at 2131558788.
     */
    public static final int view_style_banner_large_pic = 2131558785;
    public static final int view_style_banner_large_text = 2131558786;
    public static final int view_style_banner_small_pic = 2131558787;
    public static final int view_style_banner_small_text = 2131558788;

    /**
     * The private constructor blocks instantiation from other classes, so the fields are read
     * statically.
     */
    private R$layout() {
    }
}

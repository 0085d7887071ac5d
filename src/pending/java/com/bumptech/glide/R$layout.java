/*
 * Holds a fixed table of int identifiers, one public static final constant per layout name, which
 * other code reads instead of writing literal numbers. The class has no behaviour and no
 * instances, and callers read the fields directly. Each field is a compile-time constant, so Java
 * copies its value into any class that reads it, and a changed value here only reaches those
 * callers once they are recompiled.
 */
package com.bumptech.glide;

public final class R$layout {

    /**
     * Values in the abc_ run rise by one per entry, from 0x7f0d0008 to 0x7f0d0023, and each value
     * is distinct within this class.
     */
    public static final int abc_action_bar_title_item = 0x7f0d0008;
    public static final int abc_action_bar_up_container = 0x7f0d0009;
    public static final int abc_action_menu_item_layout = 0x7f0d000a;
    public static final int abc_action_menu_layout = 0x7f0d000b;
    public static final int abc_action_mode_bar = 0x7f0d000c;
    public static final int abc_action_mode_close_item_material = 0x7f0d000d;
    public static final int abc_activity_chooser_view = 0x7f0d000e;
    public static final int abc_activity_chooser_view_list_item = 0x7f0d000f;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0d0010;
    public static final int abc_alert_dialog_material = 0x7f0d0011;
    public static final int abc_alert_dialog_title_material = 0x7f0d0012;
    public static final int abc_cascading_menu_item_layout = 0x7f0d0013;
    public static final int abc_dialog_title_material = 0x7f0d0014;
    public static final int abc_expanded_menu_layout = 0x7f0d0015;
    public static final int abc_list_menu_item_checkbox = 0x7f0d0016;
    public static final int abc_list_menu_item_icon = 0x7f0d0017;
    public static final int abc_list_menu_item_layout = 0x7f0d0018;
    public static final int abc_list_menu_item_radio = 0x7f0d0019;
    public static final int abc_popup_menu_header_item_layout = 0x7f0d001a;
    public static final int abc_popup_menu_item_layout = 0x7f0d001b;
    public static final int abc_screen_content_include = 0x7f0d001c;
    public static final int abc_screen_simple = 0x7f0d001d;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0d001e;
    public static final int abc_screen_toolbar = 0x7f0d001f;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0d0020;
    public static final int abc_search_view = 0x7f0d0021;
    public static final int abc_select_dialog_material = 0x7f0d0022;
    public static final int abc_tooltip = 0x7f0d0023;
    /**
     * The sequence jumps here from 0x7f0d0023 to 0x7f0d0061 and skips again later (0x7f0d0166 to
     * 0x7f0d016d), so code must not step through these ids by arithmetic or assume they are
     * contiguous.
     */
    public static final int custom_dialog = 0x7f0d0061;
    public static final int notification_action = 0x7f0d0165;
    public static final int notification_action_tombstone = 0x7f0d0166;
    public static final int notification_template_custom_big = 0x7f0d016d;
    public static final int notification_template_icon_group = 0x7f0d016e;
    public static final int notification_template_part_chronometer = 0x7f0d0172;
    public static final int notification_template_part_time = 0x7f0d0173;
    public static final int select_dialog_item_material = 0x7f0d017a;
    public static final int select_dialog_multichoice_material = 0x7f0d017b;
    public static final int select_dialog_singlechoice_material = 0x7f0d017c;
    public static final int support_simple_spinner_dropdown_item = 0x7f0d017f;

    /**
     * This constructor is private and empty so the class cannot be instantiated; it serves only as
     * a namespace for the constants.
     */
    private R$layout() {
    }
}

/*
 * Holds int identifiers for string entries, one public static final constant per name, which other
 * code reads directly as compile-time constants. Like the layout table, it has no state and no
 * methods beyond a private constructor, so all use is static field access.
 */
package com.bumptech.glide;

public final class R$string {

    /**
     * The abc_ entries run one apart from 0x7f130047 to 0x7f130061 and share the 0x7f13 high part,
     * which differs from the layout constants' 0x7f0d, so no id shown in the two tables coincides.
     */
    public static final int abc_action_bar_home_description = 0x7f130047;
    public static final int abc_action_bar_up_description = 0x7f130048;
    public static final int abc_action_menu_overflow_description = 0x7f130049;
    public static final int abc_action_mode_done = 0x7f13004a;
    public static final int abc_activity_chooser_view_see_all = 0x7f13004b;
    public static final int abc_activitychooserview_choose_application = 0x7f13004c;
    public static final int abc_capital_off = 0x7f13004d;
    public static final int abc_capital_on = 0x7f13004e;
    public static final int abc_menu_alt_shortcut_label = 0x7f13004f;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f130050;
    public static final int abc_menu_delete_shortcut_label = 0x7f130051;
    public static final int abc_menu_enter_shortcut_label = 0x7f130052;
    public static final int abc_menu_function_shortcut_label = 0x7f130053;
    public static final int abc_menu_meta_shortcut_label = 0x7f130054;
    public static final int abc_menu_shift_shortcut_label = 0x7f130055;
    public static final int abc_menu_space_shortcut_label = 0x7f130056;
    public static final int abc_menu_sym_shortcut_label = 0x7f130057;
    public static final int abc_prepend_shortcut_label = 0x7f130058;
    public static final int abc_search_hint = 0x7f130059;
    public static final int abc_searchview_description_clear = 0x7f13005a;
    public static final int abc_searchview_description_query = 0x7f13005b;
    public static final int abc_searchview_description_search = 0x7f13005c;
    public static final int abc_searchview_description_submit = 0x7f13005d;
    public static final int abc_searchview_description_voice = 0x7f13005e;
    public static final int abc_shareactionprovider_share_with = 0x7f13005f;
    public static final int abc_shareactionprovider_share_with_application = 0x7f130060;
    public static final int abc_toolbar_collapse_description = 0x7f130061;
    /**
     * The last two values sit far past the abc_ run and apart from each other, so the ids are not
     * a dense range and cannot be walked by incrementing.
     */
    public static final int search_menu_title = 0x7f130303;
    public static final int status_bar_notification_info_overflow = 0x7f130325;

    /**
     * The private constructor blocks instantiation.
     */
    private R$string() {
    }
}

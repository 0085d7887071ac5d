/*
 * Maps string resource names to the int IDs taken by Android calls such as Context.getString or
 * TextView.setText, letting code fetch localized text by constant. The class has only public
 * static final int fields and a private constructor. Each field is a compile-time constant that
 * Java inlines into every reader, so a changed value takes effect in callers only after they are
 * recompiled. Passing an ID that the packaged resources do not contain makes getString throw
 * Resources.NotFoundException.
 */
package com.lanbelor.ads.impl;

public final class R$string {
    /**
     * The abc_ strings are contiguous from 2131951687 to 2131951713, which is 27 IDs for 27 names.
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
     * app_name stands alone. Its neighbours are far off, with 2131951713 before it and 2131951885
     * after it, so no ID here can be derived from another.
     */
    public static final int app_name = 2131951810;
    /**
     * The com_facebook_ strings run without gaps from 2131951885 to 2131951907, covering 23 names.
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
     * There is a gap between each pair of the last four entries: 2131951916, 2131952138,
     * 2131952387 and 2131952421.
     */
    public static final int common_google_play_services_unknown_issue = 2131951916;
    public static final int messenger_send_button_text = 2131952138;
    public static final int search_menu_title = 2131952387;
    public static final int status_bar_notification_info_overflow = 2131952421;

    /**
     * The private constructor stops other classes from creating instances, so the fields are used
     * statically.
     */
    private R$string() {
    }
}

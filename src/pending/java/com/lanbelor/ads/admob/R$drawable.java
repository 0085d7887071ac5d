/*
 * Maps drawable resource names to fixed int IDs, one public static final int per name, so code can
 * refer to an image or shape resource by number. The class is final and its only constructor is
 * private, so it serves purely as a namespace of constants and holds no state. Every value shares
 * the same upper half, 0x7f08, and the values rise in the same order as the names sort. Names that
 * start with an underscore come first. Each field is a compile-time constant, so Java copies its
 * value into every class that reads it, and a changed value reaches those callers only when they
 * are rebuilt.
 */
package com.lanbelor.ads.admob;

/**
 * Declared final with no instance members, so callers never need a subclass or an object and read
 * the fields statically, for example as R$drawable.icon_close.
 */
public final class R$drawable {
    /**
     * The seven names starting with an underscore take the lowest values, 0x7f080039 through
     * 0x7f08003f, one apart each, because '_' sorts before every lowercase letter and the values
     * follow name order.
     */
    public static final int _default_ad_logo = 0x7f080039;
    public static final int _default_banner_cta_50 = 0x7f08003a;
    public static final int _default_interstitial_close_bg = 0x7f08003b;
    public static final int _default_interstitial_cta = 0x7f08003c;
    public static final int _default_native_ad_layout_cta = 0x7f08003d;
    public static final int _flow_interstitial_ad_close = 0x7f08003e;
    public static final int _flow_interstitial_ad_flag = 0x7f08003f;
    /**
     * The sequence skips 0x7f080040 here, so this value is the previous one plus 2. Neighbouring
     * names are not always one apart, so no ID should be computed from another field's position.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080041;
    public static final int abc_action_bar_item_background_material = 0x7f080042;
    public static final int abc_btn_borderless_material = 0x7f080043;
    public static final int abc_btn_check_material = 0x7f080044;
    /**
     * A name that extends another name, as this one extends abc_btn_check_material, sorts directly
     * after it and gets the next value: 0x7f080045 follows 0x7f080044.
     */
    public static final int abc_btn_check_material_anim = 0x7f080045;
    /**
     * The _000 and _015 pairs here and below differ only in a numeric suffix, and the lower suffix
     * sorts first, so it receives the smaller ID.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080046;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080047;
    public static final int abc_btn_colored_material = 0x7f080048;
    public static final int abc_btn_default_mtrl_shape = 0x7f080049;
    public static final int abc_btn_radio_material = 0x7f08004a;
    public static final int abc_btn_radio_material_anim = 0x7f08004b;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08004c;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08004d;
    /**
     * Suffixes compare as text, not as numbers. _00001 still precedes _00012 because both are
     * padded to the same width, which keeps text order and numeric order the same.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08004e;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08004f;
    public static final int abc_cab_background_internal_bg = 0x7f080050;
    public static final int abc_cab_background_top_material = 0x7f080051;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080052;
    public static final int abc_control_background_material = 0x7f080053;
    public static final int abc_dialog_material_background = 0x7f080054;
    public static final int abc_edit_text_material = 0x7f080055;
    public static final int abc_ic_ab_back_material = 0x7f080056;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080057;
    public static final int abc_ic_clear_material = 0x7f080058;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080059;
    public static final int abc_ic_go_search_api_material = 0x7f08005a;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08005b;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08005c;
    public static final int abc_ic_menu_overflow_material = 0x7f08005d;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08005e;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08005f;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080060;
    public static final int abc_ic_search_api_material = 0x7f080061;
    public static final int abc_ic_voice_search_api_material = 0x7f080062;
    /**
     * The holo_dark and holo_light variants come in pairs with the dark one first and the two one
     * apart, as with 0x7f080063 and 0x7f080064.
     */
    public static final int abc_item_background_holo_dark = 0x7f080063;
    public static final int abc_item_background_holo_light = 0x7f080064;
    public static final int abc_list_divider_material = 0x7f080065;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080066;
    public static final int abc_list_focused_holo = 0x7f080067;
    public static final int abc_list_longpressed_holo = 0x7f080068;
    public static final int abc_list_pressed_holo_dark = 0x7f080069;
    public static final int abc_list_pressed_holo_light = 0x7f08006a;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f08006b;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f08006c;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f08006d;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08006e;
    public static final int abc_list_selector_holo_dark = 0x7f08006f;
    public static final int abc_list_selector_holo_light = 0x7f080070;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080071;
    public static final int abc_popup_background_mtrl_mult = 0x7f080072;
    public static final int abc_ratingbar_indicator_material = 0x7f080073;
    public static final int abc_ratingbar_material = 0x7f080074;
    public static final int abc_ratingbar_small_material = 0x7f080075;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080076;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080077;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080078;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080079;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f08007a;
    public static final int abc_seekbar_thumb_material = 0x7f08007b;
    public static final int abc_seekbar_tick_mark_material = 0x7f08007c;
    public static final int abc_seekbar_track_material = 0x7f08007d;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08007e;
    public static final int abc_spinner_textfield_background_material = 0x7f08007f;
    /**
     * Two values, 0x7f080080 and 0x7f080081, are not assigned to any field between
     * abc_spinner_textfield_background_material and this one. This is the second gap in the run.
     */
    public static final int abc_switch_thumb_material = 0x7f080082;
    public static final int abc_switch_track_mtrl_alpha = 0x7f080083;
    public static final int abc_tab_indicator_material = 0x7f080084;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080085;
    public static final int abc_text_cursor_material = 0x7f080086;
    /**
     * The run jumps from 0x7f080086 to 0x7f08008a, leaving three values unassigned in this class.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f08008a;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f08008b;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08008c;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08008d;
    public static final int abc_textfield_search_material = 0x7f08008e;
    public static final int abc_vector_test = 0x7f08008f;
    /**
     * After abc_vector_test at 0x7f08008f the next value is 0x7f080093, so three more values are
     * skipped before this group.
     */
    public static final int admob_adchioce = 0x7f080093;
    public static final int admob_close_button_black_circle_white_cross = 0x7f080094;
    public static final int admob_close_button_white_circle_black_cross = 0x7f080095;
    /**
     * The al_exo_controls_, al_exo_notification_ and al_exo_styled_controls_ groups run without a
     * gap from 0x7f080096 to 0x7f0800c1, so within that range each field is exactly one above the
     * field before it.
     */
    public static final int al_exo_controls_fastforward = 0x7f080096;
    public static final int al_exo_controls_fullscreen_enter = 0x7f080097;
    public static final int al_exo_controls_fullscreen_exit = 0x7f080098;
    public static final int al_exo_controls_next = 0x7f080099;
    public static final int al_exo_controls_pause = 0x7f08009a;
    public static final int al_exo_controls_play = 0x7f08009b;
    public static final int al_exo_controls_previous = 0x7f08009c;
    public static final int al_exo_controls_repeat_all = 0x7f08009d;
    public static final int al_exo_controls_repeat_off = 0x7f08009e;
    public static final int al_exo_controls_repeat_one = 0x7f08009f;
    public static final int al_exo_controls_rewind = 0x7f0800a0;
    public static final int al_exo_controls_shuffle_off = 0x7f0800a1;
    public static final int al_exo_controls_shuffle_on = 0x7f0800a2;
    public static final int al_exo_controls_vr = 0x7f0800a3;
    /**
     * Entries with the same action suffix in different groups, such as _fastforward here and under
     * al_exo_controls_, get unrelated IDs. Each one must be chosen by its full name.
     */
    public static final int al_exo_notification_fastforward = 0x7f0800a4;
    public static final int al_exo_notification_next = 0x7f0800a5;
    public static final int al_exo_notification_pause = 0x7f0800a6;
    public static final int al_exo_notification_play = 0x7f0800a7;
    public static final int al_exo_notification_previous = 0x7f0800a8;
    public static final int al_exo_notification_rewind = 0x7f0800a9;
    public static final int al_exo_notification_small_icon = 0x7f0800aa;
    public static final int al_exo_notification_stop = 0x7f0800ab;
    public static final int al_exo_styled_controls_audiotrack = 0x7f0800ac;
    public static final int al_exo_styled_controls_check = 0x7f0800ad;
    public static final int al_exo_styled_controls_fastforward = 0x7f0800ae;
    public static final int al_exo_styled_controls_fullscreen_enter = 0x7f0800af;
    public static final int al_exo_styled_controls_fullscreen_exit = 0x7f0800b0;
    public static final int al_exo_styled_controls_next = 0x7f0800b1;
    public static final int al_exo_styled_controls_overflow_hide = 0x7f0800b2;
    public static final int al_exo_styled_controls_overflow_show = 0x7f0800b3;
    public static final int al_exo_styled_controls_pause = 0x7f0800b4;
    public static final int al_exo_styled_controls_play = 0x7f0800b5;
    public static final int al_exo_styled_controls_previous = 0x7f0800b6;
    public static final int al_exo_styled_controls_repeat_all = 0x7f0800b7;
    public static final int al_exo_styled_controls_repeat_off = 0x7f0800b8;
    public static final int al_exo_styled_controls_repeat_one = 0x7f0800b9;
    public static final int al_exo_styled_controls_rewind = 0x7f0800ba;
    public static final int al_exo_styled_controls_settings = 0x7f0800bb;
    public static final int al_exo_styled_controls_shuffle_off = 0x7f0800bc;
    public static final int al_exo_styled_controls_shuffle_on = 0x7f0800bd;
    public static final int al_exo_styled_controls_speed = 0x7f0800be;
    public static final int al_exo_styled_controls_subtitle_off = 0x7f0800bf;
    public static final int al_exo_styled_controls_subtitle_on = 0x7f0800c0;
    public static final int al_exo_styled_controls_vr = 0x7f0800c1;
    /**
     * Between al_exo_styled_controls_vr at 0x7f0800c1 and this field at 0x7f0800cd, eleven values
     * (0xc2 through 0xcc) are skipped, the widest gap up to this point.
     */
    public static final int applovin_creative_debugger_report_ad_rounded_button = 0x7f0800cd;
    public static final int applovin_exo_edit_mode_logo = 0x7f0800ce;
    public static final int applovin_exo_ic_audiotrack = 0x7f0800cf;
    public static final int applovin_exo_ic_check = 0x7f0800d0;
    public static final int applovin_exo_ic_chevron_left = 0x7f0800d1;
    public static final int applovin_exo_ic_chevron_right = 0x7f0800d2;
    public static final int applovin_exo_ic_default_album_image = 0x7f0800d3;
    public static final int applovin_exo_ic_forward = 0x7f0800d4;
    public static final int applovin_exo_ic_fullscreen_enter = 0x7f0800d5;
    public static final int applovin_exo_ic_fullscreen_exit = 0x7f0800d6;
    public static final int applovin_exo_ic_pause_circle_filled = 0x7f0800d7;
    public static final int applovin_exo_ic_play_circle_filled = 0x7f0800d8;
    public static final int applovin_exo_ic_rewind = 0x7f0800d9;
    public static final int applovin_exo_ic_settings = 0x7f0800da;
    public static final int applovin_exo_ic_skip_next = 0x7f0800db;
    public static final int applovin_exo_ic_skip_previous = 0x7f0800dc;
    public static final int applovin_exo_ic_speed = 0x7f0800dd;
    public static final int applovin_exo_ic_subtitle_off = 0x7f0800de;
    public static final int applovin_exo_ic_subtitle_on = 0x7f0800df;
    /**
     * Within the exo_ entries, every _ic_ name sorts before every _icon_ name, because '_' is
     * lower than 'o'. The two sets therefore stay apart even where their suffixes match, as with
     * fullscreen_enter at 0x7f0800d5 and 0x7f0800e2.
     */
    public static final int applovin_exo_icon_circular_play = 0x7f0800e0;
    public static final int applovin_exo_icon_fastforward = 0x7f0800e1;
    public static final int applovin_exo_icon_fullscreen_enter = 0x7f0800e2;
    public static final int applovin_exo_icon_fullscreen_exit = 0x7f0800e3;
    public static final int applovin_exo_icon_next = 0x7f0800e4;
    public static final int applovin_exo_icon_pause = 0x7f0800e5;
    public static final int applovin_exo_icon_play = 0x7f0800e6;
    public static final int applovin_exo_icon_previous = 0x7f0800e7;
    public static final int applovin_exo_icon_repeat_all = 0x7f0800e8;
    public static final int applovin_exo_icon_repeat_off = 0x7f0800e9;
    public static final int applovin_exo_icon_repeat_one = 0x7f0800ea;
    public static final int applovin_exo_icon_rewind = 0x7f0800eb;
    public static final int applovin_exo_icon_shuffle_off = 0x7f0800ec;
    public static final int applovin_exo_icon_shuffle_on = 0x7f0800ed;
    public static final int applovin_exo_icon_stop = 0x7f0800ee;
    public static final int applovin_exo_icon_vr = 0x7f0800ef;
    public static final int applovin_exo_rounded_rectangle = 0x7f0800f0;
    public static final int applovin_ic_baseline_add_circle_outline = 0x7f0800f1;
    public static final int applovin_ic_check_mark_bordered = 0x7f0800f2;
    public static final int applovin_ic_check_mark_borderless = 0x7f0800f3;
    public static final int applovin_ic_disclosure_arrow = 0x7f0800f4;
    /**
     * The _mediation_ entries from here down to the _yandex one are in strict name order and
     * contiguous. They run from 0x7f0800f5 to 0x7f080110, which is 28 consecutive values for 28
     * fields.
     */
    public static final int applovin_ic_mediation_adcolony = 0x7f0800f5;
    public static final int applovin_ic_mediation_admob = 0x7f0800f6;
    public static final int applovin_ic_mediation_amazon_marketplace = 0x7f0800f7;
    public static final int applovin_ic_mediation_applovin = 0x7f0800f8;
    public static final int applovin_ic_mediation_bidmachine = 0x7f0800f9;
    public static final int applovin_ic_mediation_chartboost = 0x7f0800fa;
    public static final int applovin_ic_mediation_criteo = 0x7f0800fb;
    public static final int applovin_ic_mediation_facebook = 0x7f0800fc;
    public static final int applovin_ic_mediation_fyber = 0x7f0800fd;
    public static final int applovin_ic_mediation_google_ad_manager = 0x7f0800fe;
    public static final int applovin_ic_mediation_hyprmx = 0x7f0800ff;
    public static final int applovin_ic_mediation_inmobi = 0x7f080100;
    public static final int applovin_ic_mediation_ironsource = 0x7f080101;
    public static final int applovin_ic_mediation_line = 0x7f080102;
    public static final int applovin_ic_mediation_maio = 0x7f080103;
    public static final int applovin_ic_mediation_mintegral = 0x7f080104;
    public static final int applovin_ic_mediation_mobilefuse = 0x7f080105;
    public static final int applovin_ic_mediation_mytarget = 0x7f080106;
    public static final int applovin_ic_mediation_nend = 0x7f080107;
    public static final int applovin_ic_mediation_ogury_presage = 0x7f080108;
    public static final int applovin_ic_mediation_pangle = 0x7f080109;
    /**
     * The placeholder entry is not set apart from the others: it sorts by name between _pangle and
     * _smaato and takes the value between theirs.
     */
    public static final int applovin_ic_mediation_placeholder = 0x7f08010a;
    public static final int applovin_ic_mediation_smaato = 0x7f08010b;
    public static final int applovin_ic_mediation_tiktok = 0x7f08010c;
    public static final int applovin_ic_mediation_unity = 0x7f08010d;
    public static final int applovin_ic_mediation_verve = 0x7f08010e;
    public static final int applovin_ic_mediation_vungle = 0x7f08010f;
    public static final int applovin_ic_mediation_yandex = 0x7f080110;
    /**
     * The two direction entries, _mute_to_unmute here and _unmute_to_mute at 0x7f080117, are not
     * adjacent, because name order places the pause, play, privacy and replay entries between
     * them.
     */
    public static final int applovin_ic_mute_to_unmute = 0x7f080111;
    public static final int applovin_ic_pause_icon = 0x7f080112;
    public static final int applovin_ic_play_icon = 0x7f080113;
    public static final int applovin_ic_privacy_icon = 0x7f080114;
    public static final int applovin_ic_privacy_icon_layered_list = 0x7f080115;
    public static final int applovin_ic_replay_icon = 0x7f080116;
    public static final int applovin_ic_unmute_to_mute = 0x7f080117;
    public static final int applovin_ic_warning = 0x7f080118;
    public static final int applovin_ic_warning_outline = 0x7f080119;
    public static final int applovin_ic_white_small = 0x7f08011a;
    public static final int applovin_ic_x_mark = 0x7f08011b;
    public static final int applovin_mediation_debugger_switch_thumb = 0x7f08011c;
    public static final int applovin_mediation_debugger_switch_track = 0x7f08011d;
    public static final int applovin_rounded_black_background = 0x7f08011e;
    public static final int applovin_rounded_button = 0x7f08011f;
    public static final int applovin_rounded_text_view_border = 0x7f080120;
    /**
     * The run resumes at 0x7f08012d after 0x7f080120, leaving 12 values (0x121 through 0x12c)
     * unassigned in this class.
     */
    public static final int bg_btn_banner_action_normal = 0x7f08012d;
    public static final int bg_btn_banner_action_press = 0x7f08012e;
    /**
     * Each bg_btn_ trio lists _normal, _press and _selector in that order, so the selector always
     * holds the highest of its three values. For this trio they are 0x7f08012d, 0x7f08012e and
     * 0x7f08012f.
     */
    public static final int bg_btn_banner_action_selector = 0x7f08012f;
    public static final int bg_btn_blue_normal = 0x7f080130;
    public static final int bg_btn_blue_press = 0x7f080131;
    public static final int bg_btn_blue_selector = 0x7f080132;
    public static final int bg_btn_white_normal = 0x7f080133;
    public static final int bg_btn_white_press = 0x7f080134;
    public static final int bg_btn_white_selector = 0x7f080135;
    /**
     * A gap of 49 values, 0x7f080136 through 0x7f080166, separates the last bg_btn_ entry from
     * this one.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f080167;
    /**
     * Each static state is followed directly by its transition entry, because the transition's
     * name extends the state's name. Here the checked state is 0x7f080167 and its transition is
     * 0x7f080168.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080168;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080169;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08016a;
    public static final int btn_radio_off_mtrl = 0x7f08016b;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08016c;
    public static final int btn_radio_on_mtrl = 0x7f08016d;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08016e;
    /**
     * After 0x7f08016e the next value is 0x7f080186, so 23 values are skipped before this group.
     * From here the run is contiguous through 0x7f0801af.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f080186;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f080187;
    public static final int com_facebook_auth_dialog_header_background = 0x7f080188;
    public static final int com_facebook_button_background = 0x7f080189;
    public static final int com_facebook_button_icon = 0x7f08018a;
    public static final int com_facebook_button_like_background = 0x7f08018b;
    public static final int com_facebook_button_like_icon_selected = 0x7f08018c;
    public static final int com_facebook_button_send_background = 0x7f08018d;
    public static final int com_facebook_button_send_icon_blue = 0x7f08018e;
    public static final int com_facebook_button_send_icon_white = 0x7f08018f;
    public static final int com_facebook_close = 0x7f080190;
    public static final int com_facebook_favicon_blue = 0x7f080191;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f080192;
    public static final int com_facebook_profile_picture_blank_square = 0x7f080193;
    public static final int com_facebook_send_button_icon = 0x7f080194;
    /**
     * The tooltip entries come as two sets of four, each in the order background, bottomnub,
     * topnub, xout. The black set is 0x7f080195 to 0x7f080198 and the blue set is 0x7f080199 to
     * 0x7f08019c.
     */
    public static final int com_facebook_tooltip_black_background = 0x7f080195;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f080196;
    public static final int com_facebook_tooltip_black_topnub = 0x7f080197;
    public static final int com_facebook_tooltip_black_xout = 0x7f080198;
    public static final int com_facebook_tooltip_blue_background = 0x7f080199;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f08019a;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f08019b;
    public static final int com_facebook_tooltip_blue_xout = 0x7f08019c;
    public static final int common_full_open_on_phone = 0x7f08019d;
    /**
     * In the signin button entries, each dark or light base name is followed by its _focused,
     * _normal and _normal_background variants. The _disabled entry sits between the dark and light
     * sets, as at 0x7f0801a2 for the icon kind.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f08019e;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f08019f;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0801a0;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0801a1;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0801a2;
    public static final int common_google_signin_btn_icon_light = 0x7f0801a3;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0801a4;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0801a5;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0801a6;
    /**
     * The text kind repeats the icon kind's layout exactly, eleven values later. For example, the
     * dark base is 0x7f08019e for icon and 0x7f0801a7 for text.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f0801a7;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0801a8;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0801a9;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0801aa;
    public static final int common_google_signin_btn_text_disabled = 0x7f0801ab;
    public static final int common_google_signin_btn_text_light = 0x7f0801ac;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0801ad;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0801ae;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0801af;
    /**
     * Values 0x7f0801b0 through 0x7f0801c2, which is 19 values, are skipped before this pair. The
     * two entries that follow differ only in their disabled or standard prefix.
     */
    public static final int googleg_disabled_color_18 = 0x7f0801c3;
    public static final int googleg_standard_color_18 = 0x7f0801c4;
    /**
     * Three values, 0x7f0801c5 to 0x7f0801c7, are skipped between the previous field and this one.
     */
    public static final int gradient_bottom = 0x7f0801c8;
    /**
     * gradient_bottom and gradient_top are not adjacent: nine values, 0x7f0801c9 to 0x7f0801d1,
     * lie between them. Names that look like siblings can sit far apart.
     */
    public static final int gradient_top = 0x7f0801d2;
    /**
     * The largest jump before the end of the list: 149 values, 0x7f0801d3 through 0x7f080267, are
     * not assigned to any field here.
     */
    public static final int icon_ad_banner = 0x7f080268;
    public static final int icon_ad_interstitial = 0x7f080269;
    public static final int icon_close = 0x7f08026a;
    /**
     * Another 35 values, 0x7f08026b through 0x7f08028d, are skipped. From here the bubble and
     * button entries run one apart to 0x7f080296.
     */
    public static final int messenger_bubble_large_blue = 0x7f08028e;
    public static final int messenger_bubble_large_white = 0x7f08028f;
    public static final int messenger_bubble_small_blue = 0x7f080290;
    public static final int messenger_bubble_small_white = 0x7f080291;
    /**
     * Each colour has a _round entry that sorts before its _selector entry. The send shadow entry
     * falls between the blue and white sets because "send" sorts between "blue" and "white".
     */
    public static final int messenger_button_blue_bg_round = 0x7f080292;
    public static final int messenger_button_blue_bg_selector = 0x7f080293;
    public static final int messenger_button_send_round_shadow = 0x7f080294;
    public static final int messenger_button_white_bg_round = 0x7f080295;
    public static final int messenger_button_white_bg_selector = 0x7f080296;
    /**
     * 40 values, 0x7f080297 through 0x7f0802be, are skipped before the notification_ group.
     */
    public static final int notification_action_background = 0x7f0802bf;
    public static final int notification_bg = 0x7f0802c0;
    public static final int notification_bg_low = 0x7f0802c1;
    public static final int notification_bg_low_normal = 0x7f0802c2;
    public static final int notification_bg_low_pressed = 0x7f0802c3;
    public static final int notification_bg_normal = 0x7f0802c4;
    public static final int notification_bg_normal_pressed = 0x7f0802c5;
    public static final int notification_icon_background = 0x7f0802c6;
    /**
     * The value 0x7f0802c7 is skipped between notification_icon_background and this field, the
     * only one-value gap in this group.
     */
    public static final int notification_template_icon_bg = 0x7f0802c8;
    public static final int notification_template_icon_low_bg = 0x7f0802c9;
    public static final int notification_tile_bg = 0x7f0802ca;
    public static final int notify_panel_notification_icon_bg = 0x7f0802cb;
    /**
     * The final pair starts after a gap of 232 values (0x2cc through 0x3b3), so the highest ID in
     * the class is 0x7f0803b5, on the next field.
     */
    public static final int tooltip_frame_dark = 0x7f0803b4;
    public static final int tooltip_frame_light = 0x7f0803b5;

    /**
     * The empty private constructor stops code outside the class from creating an instance. Since
     * every member is static, an instance would carry nothing.
     */
    private R$drawable() {
    }
}

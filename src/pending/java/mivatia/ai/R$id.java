/*
 * Holds 1288 named int constants that give Android resource IDs, each written as 0x7f0a followed
 * by a 16-bit entry index. The constants carry no behavior: they are plain ints of the kind
 * Android's View.findViewById(int) and View.setTag(int, Object) accept. Because each is a static
 * final int set from a literal, the Java compiler copies the value into any class that reads it,
 * so those classes hold the number itself rather than a reference to this class. Names appear in
 * ASCII order: uppercase first, then names starting with an underscore, then lowercase. The entry
 * index rises by one per name from 0x0000 to 0x0507, so no two constants share a value.
 */
package mivatia.ai;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated and
 * serves only as a holder for its static constants. Every value follows Android's 0xPPTTEEEE
 * resource ID layout. The top byte 0x7f is the package byte, the next byte 0x0a is shared by all
 * fields here, and the low 16 bits are the entry index. Because the top byte is 0x7f, each value
 * is a positive int. The smallest is 2131361792 and the largest is 2131363079, so none can equal
 * View.NO_ID, which is -1.
 */
public final class R$id {
  /**
   * First entry, with index 0x0000, giving the decimal value 127 * 2^24 + 10 * 2^16 = 2130706432 +
   * 655360 = 2131361792. Each later constant is this value plus its position in the list. For
   * example, FUNCTION is the eleventh name, so it holds index 0x000a, which is 2131361802.
   */
  public static final int ALT = 0x7f0a0000;

  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0006;

  public static final int CTRL = 0x7f0a0007;

  public static final int CropOverlayView = 0x7f0a0008;

  public static final int CropProgressBar = 0x7f0a0009;

  /**
   * Sorting is by character code, not by dictionary order, so FUNCTION (index 0x0a) comes before
   * FixedBehind (0x0b). At the second character, 'U' (0x55) sorts ahead of 'i' (0x69). Any code
   * that relies on the relative order of two IDs gets that order from these codes, not from how
   * the words would sort in a dictionary.
   */
  public static final int FUNCTION = 0x7f0a000a;

  public static final int FixedBehind = 0x7f0a000b;

  public static final int FixedFront = 0x7f0a000c;

  public static final int ImageView_image = 0x7f0a000d;

  public static final int META = 0x7f0a000e;

  public static final int MatchLayout = 0x7f0a000f;

  /**
   * The index goes from 0x000f on the line above to 0x0010 here. The increment is still exactly
   * one, and the change from a trailing f to 10 is an ordinary hex carry, not a gap.
   */
  public static final int NO_DEBUG = 0x7f0a0010;

  public static final int SHIFT = 0x7f0a0011;

  public static final int SHOW_ALL = 0x7f0a0012;

  public static final int SHOW_PATH = 0x7f0a0013;

  public static final int SHOW_PROGRESS = 0x7f0a0014;

  public static final int SYM = 0x7f0a0015;

  /**
   * Scale is a separate field from the lowercase scale further down, which has index 0x0369. Java
   * names are case-sensitive, so the two compile to different values. Choosing the wrong one
   * silently points at a different resource, and the compiler gives no error.
   */
  public static final int Scale = 0x7f0a0016;

  public static final int TOP_END = 0x7f0a0017;

  public static final int TOP_START = 0x7f0a0018;

  public static final int Translate = 0x7f0a0019;

  /**
   * Names that start with an underscore begin here, after every uppercase name and before every
   * lowercase one. That is because '_' is 0x5F, which lies between 'Z' (0x5A) and 'a' (0x61). This
   * group takes indexes 0x1a to 0x20.
   */
  public static final int _ad_options_view = 0x7f0a001a;

  public static final int _btn_start = 0x7f0a001b;

  public static final int _iv_logo = 0x7f0a001c;

  public static final int _privacy_web = 0x7f0a001d;

  public static final int _privacy_web_progress_bar = 0x7f0a001e;

  public static final int _tv_name = 0x7f0a001f;

  public static final int _tv_privacy_info = 0x7f0a0020;

  /**
   * Lowercase names start at index 0x21 and run to the end of the list. About 1250 of the 1288
   * constants are in this range.
   */
  public static final int accelerate = 0x7f0a0021;

  public static final int accessibility_action_clickable_span = 0x7f0a0022;

  /**
   * The 32 numbered accessibility_custom_action names are sorted as text, not as numbers. The
   * suffix _0 is 0x23, _1 is 0x24, _10 through _19 are 0x25 to 0x2e, _2 is 0x2f, _20 through _29
   * are 0x30 to 0x39, _3 is 0x3a, _30 is 0x3b, _31 is 0x3c, and _4 through _9 are 0x3d to 0x42. An
   * ID therefore cannot be worked out as the _0 value plus n. For example, adding 2 to the _0
   * value gives 0x25, which is the _10 field.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0023;

  public static final int accessibility_custom_action_1 = 0x7f0a0024;

  public static final int accessibility_custom_action_10 = 0x7f0a0025;

  public static final int accessibility_custom_action_11 = 0x7f0a0026;

  public static final int accessibility_custom_action_12 = 0x7f0a0027;

  public static final int accessibility_custom_action_13 = 0x7f0a0028;

  public static final int accessibility_custom_action_14 = 0x7f0a0029;

  public static final int accessibility_custom_action_15 = 0x7f0a002a;

  public static final int accessibility_custom_action_16 = 0x7f0a002b;

  public static final int accessibility_custom_action_17 = 0x7f0a002c;

  public static final int accessibility_custom_action_18 = 0x7f0a002d;

  public static final int accessibility_custom_action_19 = 0x7f0a002e;

  public static final int accessibility_custom_action_2 = 0x7f0a002f;

  public static final int accessibility_custom_action_20 = 0x7f0a0030;

  public static final int accessibility_custom_action_21 = 0x7f0a0031;

  public static final int accessibility_custom_action_22 = 0x7f0a0032;

  public static final int accessibility_custom_action_23 = 0x7f0a0033;

  public static final int accessibility_custom_action_24 = 0x7f0a0034;

  public static final int accessibility_custom_action_25 = 0x7f0a0035;

  public static final int accessibility_custom_action_26 = 0x7f0a0036;

  public static final int accessibility_custom_action_27 = 0x7f0a0037;

  public static final int accessibility_custom_action_28 = 0x7f0a0038;

  public static final int accessibility_custom_action_29 = 0x7f0a0039;

  public static final int accessibility_custom_action_3 = 0x7f0a003a;

  public static final int accessibility_custom_action_30 = 0x7f0a003b;

  public static final int accessibility_custom_action_31 = 0x7f0a003c;

  public static final int accessibility_custom_action_4 = 0x7f0a003d;

  public static final int accessibility_custom_action_5 = 0x7f0a003e;

  public static final int accessibility_custom_action_6 = 0x7f0a003f;

  public static final int accessibility_custom_action_7 = 0x7f0a0040;

  public static final int accessibility_custom_action_8 = 0x7f0a0041;

  public static final int accessibility_custom_action_9 = 0x7f0a0042;

  public static final int account_security = 0x7f0a0043;

  public static final int action0 = 0x7f0a0044;

  /**
   * The camel-case action names (indexes 0x45 to 0x48) come before action_bar at 0x49. Uppercase
   * letters such as 'D', 'U' and 'V' sort ahead of '_'. So a name that differs only by camel case
   * versus underscore still lands at a very different index.
   */
  public static final int actionDown = 0x7f0a0045;

  public static final int actionDownUp = 0x7f0a0046;

  public static final int actionUp = 0x7f0a0047;

  public static final int actionView = 0x7f0a0048;

  public static final int action_bar = 0x7f0a0049;

  public static final int action_bar_activity_content = 0x7f0a004a;

  public static final int action_bar_container = 0x7f0a004b;

  public static final int action_bar_root = 0x7f0a004c;

  public static final int action_bar_spinner = 0x7f0a004d;

  public static final int action_bar_subtitle = 0x7f0a004e;

  public static final int action_bar_title = 0x7f0a004f;

  public static final int action_container = 0x7f0a0050;

  public static final int action_context_bar = 0x7f0a0051;

  public static final int action_divider = 0x7f0a0052;

  public static final int action_image = 0x7f0a0053;

  public static final int action_menu_divider = 0x7f0a0054;

  public static final int action_menu_presenter = 0x7f0a0055;

  public static final int action_mode_bar = 0x7f0a0056;

  public static final int action_mode_bar_stub = 0x7f0a0057;

  public static final int action_mode_close_button = 0x7f0a0058;

  public static final int action_share = 0x7f0a0059;

  public static final int action_text = 0x7f0a005a;

  public static final int actions = 0x7f0a005b;

  public static final int activity_chooser_view_content = 0x7f0a005c;

  public static final int adContentView = 0x7f0a005d;

  public static final int adIconView = 0x7f0a005e;

  /**
   * Here ad_container (0x5f) comes after adContentView (0x5d) and adIconView (0x5e). The character
   * '_' sorts after the uppercase 'C' and 'I' but before every lowercase letter, which is also why
   * add comes next at 0x64.
   */
  public static final int ad_container = 0x7f0a005f;

  public static final int ad_control_button = 0x7f0a0060;

  public static final int ad_controls_view = 0x7f0a0061;

  public static final int ad_presenter_view = 0x7f0a0062;

  public static final int ad_view_container = 0x7f0a0063;

  public static final int add = 0x7f0a0064;

  public static final int adjust_height = 0x7f0a0065;

  public static final int adjust_width = 0x7f0a0066;

  public static final int al_exo_ad_overlay = 0x7f0a0067;

  public static final int al_exo_artwork = 0x7f0a0068;

  public static final int al_exo_audio_track = 0x7f0a0069;

  public static final int al_exo_basic_controls = 0x7f0a006a;

  public static final int al_exo_bottom_bar = 0x7f0a006b;

  public static final int al_exo_buffering = 0x7f0a006c;

  public static final int al_exo_center_controls = 0x7f0a006d;

  public static final int al_exo_content_frame = 0x7f0a006e;

  public static final int al_exo_controller = 0x7f0a006f;

  public static final int al_exo_controller_placeholder = 0x7f0a0070;

  public static final int al_exo_controls_background = 0x7f0a0071;

  public static final int al_exo_duration = 0x7f0a0072;

  public static final int al_exo_error_message = 0x7f0a0073;

  public static final int al_exo_extra_controls = 0x7f0a0074;

  public static final int al_exo_extra_controls_scroll_view = 0x7f0a0075;

  public static final int al_exo_ffwd = 0x7f0a0076;

  public static final int al_exo_ffwd_with_amount = 0x7f0a0077;

  public static final int al_exo_fullscreen = 0x7f0a0078;

  public static final int al_exo_minimal_controls = 0x7f0a0079;

  public static final int al_exo_minimal_fullscreen = 0x7f0a007a;

  public static final int al_exo_next = 0x7f0a007b;

  public static final int al_exo_overflow_hide = 0x7f0a007c;

  public static final int al_exo_overflow_show = 0x7f0a007d;

  public static final int al_exo_overlay = 0x7f0a007e;

  public static final int al_exo_pause = 0x7f0a007f;

  public static final int al_exo_play = 0x7f0a0080;

  public static final int al_exo_play_pause = 0x7f0a0081;

  public static final int al_exo_playback_speed = 0x7f0a0082;

  public static final int al_exo_position = 0x7f0a0083;

  public static final int al_exo_prev = 0x7f0a0084;

  public static final int al_exo_progress = 0x7f0a0085;

  public static final int al_exo_progress_placeholder = 0x7f0a0086;

  public static final int al_exo_repeat_toggle = 0x7f0a0087;

  public static final int al_exo_rew = 0x7f0a0088;

  public static final int al_exo_rew_with_amount = 0x7f0a0089;

  public static final int al_exo_settings = 0x7f0a008a;

  public static final int al_exo_shuffle = 0x7f0a008b;

  public static final int al_exo_shutter = 0x7f0a008c;

  public static final int al_exo_subtitle = 0x7f0a008d;

  public static final int al_exo_subtitles = 0x7f0a008e;

  public static final int al_exo_time = 0x7f0a008f;

  public static final int al_exo_vr = 0x7f0a0090;

  public static final int alertTitle = 0x7f0a0091;

  public static final int aligned = 0x7f0a0092;

  public static final int all = 0x7f0a0093;

  public static final int allStates = 0x7f0a0094;

  public static final int always = 0x7f0a0095;

  public static final int anchor = 0x7f0a0096;

  public static final int anchor_des = 0x7f0a0097;

  public static final int anchor_intro = 0x7f0a0098;

  public static final int anchor_name = 0x7f0a0099;

  public static final int anchor_prologue = 0x7f0a009a;

  public static final int animateToEnd = 0x7f0a009b;

  public static final int animateToStart = 0x7f0a009c;

  public static final int antiClockwise = 0x7f0a009d;

  public static final int anticipate = 0x7f0a009e;

  public static final int app_open_ad_control_button = 0x7f0a009f;

  public static final int app_open_ad_control_view = 0x7f0a00a0;

  /**
   * The prefix shared by this run of names keeps them on consecutive indexes, 0xa1 to 0xb2. The
   * exact numbers still depend on how many names sort before them: one name added earlier in the
   * list would move this whole run up by one.
   */
  public static final int applovin_native_ad_badge_and_title_text_view = 0x7f0a00a1;

  public static final int applovin_native_ad_content_linear_layout = 0x7f0a00a2;

  public static final int applovin_native_ad_view_container = 0x7f0a00a3;

  public static final int applovin_native_advertiser_text_view = 0x7f0a00a4;

  public static final int applovin_native_badge_text_view = 0x7f0a00a5;

  public static final int applovin_native_body_text_view = 0x7f0a00a6;

  public static final int applovin_native_cta_button = 0x7f0a00a7;

  public static final int applovin_native_guideline = 0x7f0a00a8;

  public static final int applovin_native_icon_and_text_layout = 0x7f0a00a9;

  public static final int applovin_native_icon_image_view = 0x7f0a00aa;

  public static final int applovin_native_icon_view = 0x7f0a00ab;

  public static final int applovin_native_inner_linear_layout = 0x7f0a00ac;

  public static final int applovin_native_inner_parent_layout = 0x7f0a00ad;

  public static final int applovin_native_leader_icon_and_text_layout = 0x7f0a00ae;

  public static final int applovin_native_media_content_view = 0x7f0a00af;

  public static final int applovin_native_options_view = 0x7f0a00b0;

  public static final int applovin_native_star_rating_view = 0x7f0a00b1;

  public static final int applovin_native_title_text_view = 0x7f0a00b2;

  public static final int arc = 0x7f0a00b3;

  public static final int asConfigured = 0x7f0a00b4;

  public static final int async = 0x7f0a00b5;

  public static final int auto = 0x7f0a00b6;

  public static final int autoComplete = 0x7f0a00b7;

  public static final int autoCompleteToEnd = 0x7f0a00b8;

  public static final int autoCompleteToStart = 0x7f0a00b9;

  public static final int automatic = 0x7f0a00ba;

  public static final int back = 0x7f0a00bb;

  public static final int banner_ad_view_container = 0x7f0a00bc;

  public static final int banner_control_button = 0x7f0a00bd;

  public static final int banner_control_view = 0x7f0a00be;

  public static final int banner_label = 0x7f0a00bf;

  public static final int barGroup = 0x7f0a00c0;

  public static final int barrier = 0x7f0a00c1;

  public static final int baseline = 0x7f0a00c2;

  public static final int beginOnFirstDraw = 0x7f0a00c3;

  public static final int beginning = 0x7f0a00c4;

  public static final int bestChoice = 0x7f0a00c5;

  public static final int bgView = 0x7f0a00c6;

  public static final int bg_privacy_dialog_btn = 0x7f0a00c7;

  public static final int blocking = 0x7f0a00c8;

  public static final int border = 0x7f0a00c9;

  public static final int borderView = 0x7f0a00ca;

  public static final int bottom = 0x7f0a00cb;

  public static final int bottomBarBackground = 0x7f0a00cc;

  public static final int bottomLineView = 0x7f0a00cd;

  public static final int bottomView = 0x7f0a00ce;

  public static final int bottom_anchor = 0x7f0a00cf;

  public static final int bottom_group = 0x7f0a00d0;

  public static final int bottom_root = 0x7f0a00d1;

  public static final int bounce = 0x7f0a00d2;

  public static final int bounceBoth = 0x7f0a00d3;

  public static final int bounceEnd = 0x7f0a00d4;

  public static final int bounceStart = 0x7f0a00d5;

  public static final int box_count = 0x7f0a00d6;

  public static final int browser_actions_header_text = 0x7f0a00d7;

  public static final int browser_actions_menu_item_icon = 0x7f0a00d8;

  public static final int browser_actions_menu_item_text = 0x7f0a00d9;

  public static final int browser_actions_menu_items = 0x7f0a00da;

  public static final int browser_actions_menu_view = 0x7f0a00db;

  public static final int bt_add = 0x7f0a00dc;

  public static final int bt_decrease = 0x7f0a00dd;

  public static final int bt_rewarded = 0x7f0a00de;

  public static final int bt_usage = 0x7f0a00df;

  public static final int btn = 0x7f0a00e0;

  public static final int btnSubmit = 0x7f0a00e1;

  public static final int btn_cancel = 0x7f0a00e2;

  public static final int btn_container = 0x7f0a00e3;

  public static final int btn_recovery_action = 0x7f0a00e4;

  public static final int btn_skip = 0x7f0a00e5;

  public static final int btn_update = 0x7f0a00e6;

  public static final int bubble_error = 0x7f0a00e7;

  public static final int button = 0x7f0a00e8;

  public static final int buttonPanel = 0x7f0a00e9;

  public static final int cache_measures = 0x7f0a00ea;

  public static final int callMeasure = 0x7f0a00eb;

  public static final int cancel_action = 0x7f0a00ec;

  public static final int cancel_button = 0x7f0a00ed;

  public static final int card = 0x7f0a00ee;

  public static final int card_go_pro = 0x7f0a00ef;

  public static final int card_input = 0x7f0a00f0;

  public static final int card_input_des = 0x7f0a00f1;

  public static final int card_input_name = 0x7f0a00f2;

  public static final int card_profile = 0x7f0a00f3;

  public static final int card_rights = 0x7f0a00f4;

  public static final int card_view = 0x7f0a00f5;

  public static final int carryVelocity = 0x7f0a00f6;

  public static final int center = 0x7f0a00f7;

  public static final int centerCrop = 0x7f0a00f8;

  public static final int centerInside = 0x7f0a00f9;

  public static final int center_horizontal = 0x7f0a00fa;

  public static final int center_vertical = 0x7f0a00fb;

  public static final int chain = 0x7f0a00fc;

  public static final int chain2 = 0x7f0a00fd;

  public static final int chains = 0x7f0a00fe;

  /**
   * The three check_ names sit on either side of a carry in the low byte. check_1 is 0x00ff,
   * check_2 is 0x0100 and check_3 is 0x0101. They remain consecutive, so check_1 + 2 equals
   * check_3 even though the third hex digit changes.
   */
  public static final int check_1 = 0x7f0a00ff;

  public static final int check_2 = 0x7f0a0100;

  public static final int check_3 = 0x7f0a0101;

  public static final int checkbox = 0x7f0a0102;

  public static final int checked = 0x7f0a0103;

  public static final int chronometer = 0x7f0a0104;

  public static final int circle_center = 0x7f0a0105;

  public static final int cl_banner = 0x7f0a0106;

  public static final int cl_bottom = 0x7f0a0107;

  public static final int cl_bottom_bar = 0x7f0a0108;

  public static final int cl_container = 0x7f0a0109;

  public static final int cl_content = 0x7f0a010a;

  public static final int cl_info = 0x7f0a010b;

  public static final int cl_input = 0x7f0a010c;

  public static final int cl_loading = 0x7f0a010d;

  public static final int cl_passion = 0x7f0a010e;

  public static final int cl_reference = 0x7f0a010f;

  public static final int cl_root = 0x7f0a0110;

  public static final int cl_search = 0x7f0a0111;

  public static final int cl_standard = 0x7f0a0112;

  public static final int cl_tags = 0x7f0a0113;

  public static final int cl_tale = 0x7f0a0114;

  public static final int cl_top = 0x7f0a0115;

  /**
   * clean (0x116) comes after every cl_ name (0x106 to 0x115). At the third character, '_' (0x5F)
   * sorts before 'e' (0x65), so the whole cl_ group appears ahead of it.
   */
  public static final int clean = 0x7f0a0116;

  public static final int clear_text = 0x7f0a0117;

  public static final int click_view = 0x7f0a0118;

  public static final int clip_horizontal = 0x7f0a0119;

  public static final int clip_vertical = 0x7f0a011a;

  public static final int clockwise = 0x7f0a011b;

  public static final int closeButton = 0x7f0a011c;

  public static final int closeView = 0x7f0a011d;

  public static final int closest = 0x7f0a011e;

  public static final int collapseActionView = 0x7f0a011f;

  public static final int column = 0x7f0a0120;

  public static final int column_reverse = 0x7f0a0121;

  public static final int com_facebook_body_frame = 0x7f0a0122;

  public static final int com_facebook_button_xout = 0x7f0a0123;

  public static final int com_facebook_device_auth_instructions = 0x7f0a0124;

  public static final int com_facebook_fragment_container = 0x7f0a0125;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0a0126;

  public static final int com_facebook_smart_instructions_0 = 0x7f0a0127;

  public static final int com_facebook_smart_instructions_or = 0x7f0a0128;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0129;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a012a;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a012b;

  public static final int compress = 0x7f0a012c;

  public static final int confirm_button = 0x7f0a012d;

  public static final int confirmation_code = 0x7f0a012e;

  public static final int constraint = 0x7f0a012f;

  /**
   * container (0x130), containerView (0x131), content (0x132), contentView (0x134) and
   * content_view (0x136) are separate fields with separate values. Where two names differ only by
   * camel case versus underscore, the values are not interchangeable.
   */
  public static final int container = 0x7f0a0130;

  public static final int containerView = 0x7f0a0131;

  public static final int content = 0x7f0a0132;

  public static final int contentPanel = 0x7f0a0133;

  public static final int contentView = 0x7f0a0134;

  public static final int content_group = 0x7f0a0135;

  public static final int content_view = 0x7f0a0136;

  public static final int contiguous = 0x7f0a0137;

  public static final int continuousVelocity = 0x7f0a0138;

  public static final int coordinator = 0x7f0a0139;

  public static final int copy = 0x7f0a013a;

  public static final int copy_answer = 0x7f0a013b;

  public static final int cos = 0x7f0a013c;

  public static final int counterclockwise = 0x7f0a013d;

  public static final int counts = 0x7f0a013e;

  public static final int counts_group = 0x7f0a013f;

  public static final int coverView = 0x7f0a0140;

  public static final int cradle = 0x7f0a0141;

  public static final int cropImageView = 0x7f0a0142;

  public static final int currentState = 0x7f0a0143;

  public static final int custom = 0x7f0a0144;

  public static final int customPanel = 0x7f0a0145;

  public static final int custom_toast_layout_id = 0x7f0a0146;

  public static final int cut = 0x7f0a0147;

  public static final int dark = 0x7f0a0148;

  public static final int dataBinding = 0x7f0a0149;

  public static final int date_picker_actions = 0x7f0a014a;

  public static final int decelerate = 0x7f0a014b;

  public static final int decelerateAndComplete = 0x7f0a014c;

  public static final int decor_content_parent = 0x7f0a014d;

  public static final int default_activity_button = 0x7f0a014e;

  public static final int default_ad_call_to_action = 0x7f0a014f;

  public static final int default_ad_choice = 0x7f0a0150;

  public static final int default_ad_desc = 0x7f0a0151;

  public static final int default_ad_icon = 0x7f0a0152;

  public static final int default_ad_main_img = 0x7f0a0153;

  public static final int default_ad_title = 0x7f0a0154;

  public static final int delete_account = 0x7f0a0155;

  public static final int delete_all_characters = 0x7f0a0156;

  public static final int deltaRelative = 0x7f0a0157;

  public static final int demo_ask_group = 0x7f0a0158;

  public static final int demo_rv = 0x7f0a0159;

  public static final int dependency_ordering = 0x7f0a015a;

  public static final int descView = 0x7f0a015b;

  public static final int design_bottom_sheet = 0x7f0a015c;

  public static final int design_menu_item_action_area = 0x7f0a015d;

  public static final int design_menu_item_action_area_stub = 0x7f0a015e;

  public static final int design_menu_item_text = 0x7f0a015f;

  public static final int design_navigation_view = 0x7f0a0160;

  public static final int detailImageView = 0x7f0a0161;

  public static final int dialog_button = 0x7f0a0162;

  public static final int dimensions = 0x7f0a0163;

  public static final int direct = 0x7f0a0164;

  public static final int disableHome = 0x7f0a0165;

  public static final int disableIntraAutoTransition = 0x7f0a0166;

  public static final int disablePostScroll = 0x7f0a0167;

  public static final int disableScroll = 0x7f0a0168;

  public static final int disjoint = 0x7f0a0169;

  public static final int display_always = 0x7f0a016a;

  public static final int doneButton = 0x7f0a016b;

  public static final int dot = 0x7f0a016c;

  public static final int dragAnticlockwise = 0x7f0a016d;

  public static final int dragClockwise = 0x7f0a016e;

  public static final int dragDown = 0x7f0a016f;

  public static final int dragEnd = 0x7f0a0170;

  public static final int dragLeft = 0x7f0a0171;

  public static final int dragRight = 0x7f0a0172;

  public static final int dragStart = 0x7f0a0173;

  public static final int dragUp = 0x7f0a0174;

  public static final int dropdown_menu = 0x7f0a0175;

  public static final int easeIn = 0x7f0a0176;

  public static final int easeInOut = 0x7f0a0177;

  public static final int easeOut = 0x7f0a0178;

  public static final int east = 0x7f0a0179;

  public static final int edge = 0x7f0a017a;

  public static final int edit = 0x7f0a017b;

  public static final int edit_des = 0x7f0a017c;

  public static final int edit_group = 0x7f0a017d;

  public static final int edit_hint = 0x7f0a017e;

  public static final int edit_name = 0x7f0a017f;

  public static final int edit_query = 0x7f0a0180;

  public static final int edit_text_id = 0x7f0a0181;

  public static final int elastic = 0x7f0a0182;

  public static final int email_report_tv = 0x7f0a0183;

  public static final int embed = 0x7f0a0184;

  public static final int end = 0x7f0a0185;

  public static final int endToStart = 0x7f0a0186;

  public static final int end_padder = 0x7f0a0187;

  public static final int enterAlways = 0x7f0a0188;

  public static final int enterAlwaysCollapsed = 0x7f0a0189;

  public static final int et = 0x7f0a018a;

  public static final int et_search = 0x7f0a018b;

  public static final int exitUntilCollapsed = 0x7f0a018c;

  public static final int exo_check = 0x7f0a018d;

  public static final int exo_icon = 0x7f0a018e;

  public static final int exo_main_text = 0x7f0a018f;

  public static final int exo_settings_listview = 0x7f0a0190;

  public static final int exo_sub_text = 0x7f0a0191;

  public static final int exo_text = 0x7f0a0192;

  public static final int exo_track_selection_view = 0x7f0a0193;

  public static final int expand_activities_button = 0x7f0a0194;

  public static final int expanded_menu = 0x7f0a0195;

  public static final int fade = 0x7f0a0196;

  public static final int fill = 0x7f0a0197;

  public static final int fill_horizontal = 0x7f0a0198;

  public static final int fill_vertical = 0x7f0a0199;

  public static final int filled = 0x7f0a019a;

  public static final int fit = 0x7f0a019b;

  public static final int fitCenter = 0x7f0a019c;

  public static final int fitEnd = 0x7f0a019d;

  public static final int fitStart = 0x7f0a019e;

  public static final int fitToContents = 0x7f0a019f;

  public static final int fitXY = 0x7f0a01a0;

  public static final int fixed = 0x7f0a01a1;

  public static final int fixed_height = 0x7f0a01a2;

  public static final int fixed_width = 0x7f0a01a3;

  public static final int fl_bottom = 0x7f0a01a4;

  public static final int fl_container = 0x7f0a01a5;

  public static final int fl_play = 0x7f0a01a6;

  public static final int fl_prologue = 0x7f0a01a7;

  public static final int fl_role = 0x7f0a01a8;

  public static final int fl_user = 0x7f0a01a9;

  public static final int flex_end = 0x7f0a01aa;

  public static final int flex_start = 0x7f0a01ab;

  public static final int flip = 0x7f0a01ac;

  public static final int floating = 0x7f0a01ad;

  public static final int forever = 0x7f0a01ae;

  public static final int fragment_container_view_tag = 0x7f0a01af;

  public static final int frost = 0x7f0a01b0;

  public static final int fullStarImage = 0x7f0a01b1;

  public static final int fullscreen_header = 0x7f0a01b2;

  public static final int ghost_view = 0x7f0a01b3;

  public static final int ghost_view_holder = 0x7f0a01b4;

  public static final int glide_custom_view_target_tag = 0x7f0a01b5;

  public static final int gone = 0x7f0a01b6;

  public static final int graph = 0x7f0a01b7;

  public static final int graph_wrap = 0x7f0a01b8;

  public static final int group_detail = 0x7f0a01b9;

  public static final int group_divider = 0x7f0a01ba;

  public static final int group_empty = 0x7f0a01bb;

  public static final int group_load_failed = 0x7f0a01bc;

  public static final int group_month = 0x7f0a01bd;

  public static final int group_quarter = 0x7f0a01be;

  public static final int group_week = 0x7f0a01bf;

  public static final int grouping = 0x7f0a01c0;

  public static final int groups = 0x7f0a01c1;

  public static final int guideImage = 0x7f0a01c2;

  /**
   * The numeric suffixes on the guide_ names only affect sort position. The three fields are
   * consecutive, at 0x1c3, 0x1c4 and 0x1c5, whatever the digits are.
   */
  public static final int guide_26 = 0x7f0a01c3;

  public static final int guide_36 = 0x7f0a01c4;

  public static final int guide_56 = 0x7f0a01c5;

  public static final int guide_border = 0x7f0a01c6;

  public static final int guide_center = 0x7f0a01c7;

  public static final int hardware = 0x7f0a01c8;

  public static final int header_title = 0x7f0a01c9;

  public static final int hide_ime_id = 0x7f0a01ca;

  public static final int hideable = 0x7f0a01cb;

  public static final int home = 0x7f0a01cc;

  public static final int homeAsUp = 0x7f0a01cd;

  public static final int honorRequest = 0x7f0a01ce;

  public static final int horizontal = 0x7f0a01cf;

  public static final int horizontal_only = 0x7f0a01d0;

  public static final int ic = 0x7f0a01d1;

  public static final int ic_avatar = 0x7f0a01d2;

  public static final int ic_pro = 0x7f0a01d3;

  public static final int ic_video = 0x7f0a01d4;

  public static final int icon = 0x7f0a01d5;

  public static final int iconView = 0x7f0a01d6;

  public static final int icon_group = 0x7f0a01d7;

  public static final int icon_only = 0x7f0a01d8;

  public static final int idea_views = 0x7f0a01d9;

  public static final int ifRoom = 0x7f0a01da;

  public static final int ignore = 0x7f0a01db;

  public static final int ignoreRequest = 0x7f0a01dc;

  public static final int image = 0x7f0a01dd;

  /**
   * imageView (0x1de) and image_view (0x1df) are adjacent but distinct. The uppercase 'V' sorts
   * before '_', which is why imageView comes first.
   */
  public static final int imageView = 0x7f0a01de;

  public static final int image_view = 0x7f0a01df;

  public static final int img = 0x7f0a01e0;

  public static final int immediateStop = 0x7f0a01e1;

  public static final int include_location = 0x7f0a01e2;

  public static final int included = 0x7f0a01e3;

  public static final int indeterminate = 0x7f0a01e4;

  public static final int info = 0x7f0a01e5;

  public static final int inline = 0x7f0a01e6;

  public static final int input_des = 0x7f0a01e7;

  public static final int input_intro = 0x7f0a01e8;

  public static final int input_name = 0x7f0a01e9;

  public static final int input_prologue = 0x7f0a01ea;

  public static final int interstitial_control_button = 0x7f0a01eb;

  public static final int interstitial_control_view = 0x7f0a01ec;

  public static final int invisible = 0x7f0a01ed;

  public static final int inward = 0x7f0a01ee;

  public static final int italic = 0x7f0a01ef;

  public static final int item = 0x7f0a01f0;

  public static final int item_edit = 0x7f0a01f1;

  public static final int item_line = 0x7f0a01f2;

  public static final int item_main = 0x7f0a01f3;

  public static final int item_pin = 0x7f0a01f4;

  public static final int item_remove = 0x7f0a01f5;

  public static final int item_touch_helper_previous_elevation = 0x7f0a01f6;

  public static final int item_unpin = 0x7f0a01f7;

  public static final int ivFace = 0x7f0a01f8;

  /**
   * The star names with ordinal words are sorted alphabetically, not by position. ivFifthStar is
   * 0x1f9, ivFirstStar 0x1fa, ivFourthStar 0x1fb, ivSecondStar 0x1fc, ivStarEnd 0x1fd and
   * ivThreeStar 0x1fe. Looping from the first star to the fifth by adding to ivFirstStar therefore
   * does not give the ordinal sequence.
   */
  public static final int ivFifthStar = 0x7f0a01f9;

  public static final int ivFirstStar = 0x7f0a01fa;

  public static final int ivFourthStar = 0x7f0a01fb;

  public static final int ivSecondStar = 0x7f0a01fc;

  public static final int ivStarEnd = 0x7f0a01fd;

  public static final int ivThreeStar = 0x7f0a01fe;

  /**
   * The iv_ names start at 0x1ff, right after the camel-case iv names end at 0x1fe, because '_'
   * sorts after the uppercase letters that follow the shared prefix. This group then runs to
   * 0x243.
   */
  public static final int iv_ad_choice = 0x7f0a01ff;

  public static final int iv_ad_icon = 0x7f0a0200;

  public static final int iv_arrow = 0x7f0a0201;

  public static final int iv_avatar = 0x7f0a0202;

  public static final int iv_back = 0x7f0a0203;

  public static final int iv_badge = 0x7f0a0204;

  public static final int iv_banner = 0x7f0a0205;

  public static final int iv_bg = 0x7f0a0206;

  public static final int iv_bg_off = 0x7f0a0207;

  public static final int iv_blur = 0x7f0a0208;

  public static final int iv_bulb = 0x7f0a0209;

  public static final int iv_chat = 0x7f0a020a;

  public static final int iv_check = 0x7f0a020b;

  public static final int iv_clean = 0x7f0a020c;

  public static final int iv_clear = 0x7f0a020d;

  public static final int iv_close = 0x7f0a020e;

  public static final int iv_confirm = 0x7f0a020f;

  public static final int iv_content = 0x7f0a0210;

  public static final int iv_crown = 0x7f0a0211;

  public static final int iv_delete = 0x7f0a0212;

  public static final int iv_delete_history = 0x7f0a0213;

  public static final int iv_dice = 0x7f0a0214;

  public static final int iv_dislike = 0x7f0a0215;

  public static final int iv_download = 0x7f0a0216;

  public static final int iv_firework = 0x7f0a0217;

  public static final int iv_google_logo = 0x7f0a0218;

  public static final int iv_icon = 0x7f0a0219;

  public static final int iv_idea = 0x7f0a021a;

  public static final int iv_image = 0x7f0a021b;

  public static final int iv_images = 0x7f0a021c;

  public static final int iv_img = 0x7f0a021d;

  public static final int iv_indicator = 0x7f0a021e;

  public static final int iv_input = 0x7f0a021f;

  public static final int iv_keyboard = 0x7f0a0220;

  public static final int iv_left = 0x7f0a0221;

  public static final int iv_like = 0x7f0a0222;

  public static final int iv_loading = 0x7f0a0223;

  public static final int iv_manage = 0x7f0a0224;

  public static final int iv_merge_add = 0x7f0a0225;

  public static final int iv_microphone = 0x7f0a0226;

  public static final int iv_model = 0x7f0a0227;

  public static final int iv_more = 0x7f0a0228;

  public static final int iv_passion = 0x7f0a0229;

  public static final int iv_photo = 0x7f0a022a;

  public static final int iv_profile = 0x7f0a022b;

  public static final int iv_progress = 0x7f0a022c;

  public static final int iv_record_mark = 0x7f0a022d;

  public static final int iv_recreate = 0x7f0a022e;

  public static final int iv_refresh = 0x7f0a022f;

  public static final int iv_regenerate = 0x7f0a0230;

  public static final int iv_retry = 0x7f0a0231;

  public static final int iv_right = 0x7f0a0232;

  public static final int iv_role_end = 0x7f0a0233;

  public static final int iv_role_start = 0x7f0a0234;

  public static final int iv_sample = 0x7f0a0235;

  public static final int iv_search_icon = 0x7f0a0236;

  public static final int iv_searching = 0x7f0a0237;

  public static final int iv_selected = 0x7f0a0238;

  public static final int iv_send = 0x7f0a0239;

  public static final int iv_sense = 0x7f0a023a;

  public static final int iv_set = 0x7f0a023b;

  public static final int iv_setting = 0x7f0a023c;

  public static final int iv_share = 0x7f0a023d;

  public static final int iv_standard = 0x7f0a023e;

  public static final int iv_start = 0x7f0a023f;

  public static final int iv_survey = 0x7f0a0240;

  public static final int iv_tab = 0x7f0a0241;

  public static final int iv_tale = 0x7f0a0242;

  public static final int iv_voice_gray = 0x7f0a0243;

  public static final int jumpToEnd = 0x7f0a0244;

  public static final int jumpToStart = 0x7f0a0245;

  public static final int kbl_close_keyboard = 0x7f0a0246;

  public static final int kbl_keyboard_listener = 0x7f0a0247;

  public static final int kbl_keyboard_opened = 0x7f0a0248;

  public static final int kbl_open_keyboard = 0x7f0a0249;

  public static final int kbl_origin_height = 0x7f0a024a;

  public static final int kbl_origin_visible_height = 0x7f0a024b;

  public static final int kbl_visible_height = 0x7f0a024c;

  public static final int labeled = 0x7f0a024d;

  public static final int large = 0x7f0a024e;

  public static final int last_click_time = 0x7f0a024f;

  public static final int layout = 0x7f0a0250;

  public static final int layout_empty = 0x7f0a0251;

  public static final int layout_error = 0x7f0a0252;

  public static final int layout_history = 0x7f0a0253;

  public static final int layout_search = 0x7f0a0254;

  public static final int layout_search_confirm = 0x7f0a0255;

  public static final int layout_searching = 0x7f0a0256;

  public static final int layout_title_bar = 0x7f0a0257;

  public static final int left = 0x7f0a0258;

  public static final int leftToRight = 0x7f0a0259;

  public static final int legacy = 0x7f0a025a;

  public static final int light = 0x7f0a025b;

  /**
   * line1, line2 and line3 are consecutive (0x25c to 0x25e), so line1 + 1 is line2 and line1 + 2
   * is line3. This works only because the suffixes are single digits. A tenth name such as line10
   * would sort between line1 and line2 and break the pattern.
   */
  public static final int line1 = 0x7f0a025c;

  public static final int line2 = 0x7f0a025d;

  public static final int line3 = 0x7f0a025e;

  public static final int linear = 0x7f0a025f;

  public static final int linearLayout = 0x7f0a0260;

  public static final int listMode = 0x7f0a0261;

  public static final int listView = 0x7f0a0262;

  public static final int list_item = 0x7f0a0263;

  public static final int ll_advanced = 0x7f0a0264;

  public static final int ll_advanced_container = 0x7f0a0265;

  public static final int ll_ai_writer = 0x7f0a0266;

  public static final int ll_all = 0x7f0a0267;

  public static final int ll_avatar = 0x7f0a0268;

  public static final int ll_bottom = 0x7f0a0269;

  public static final int ll_bottom_action = 0x7f0a026a;

  public static final int ll_button = 0x7f0a026b;

  public static final int ll_click = 0x7f0a026c;

  public static final int ll_confirm = 0x7f0a026d;

  public static final int ll_connectors = 0x7f0a026e;

  public static final int ll_content = 0x7f0a026f;

  public static final int ll_countdown = 0x7f0a0270;

  public static final int ll_dialog_layout = 0x7f0a0271;

  public static final int ll_edit = 0x7f0a0272;

  public static final int ll_fail_again = 0x7f0a0273;

  public static final int ll_failed = 0x7f0a0274;

  public static final int ll_female = 0x7f0a0275;

  public static final int ll_intro = 0x7f0a0276;

  public static final int ll_loading = 0x7f0a0277;

  public static final int ll_male = 0x7f0a0278;

  public static final int ll_model_switch = 0x7f0a0279;

  public static final int ll_more_questions = 0x7f0a027a;

  public static final int ll_non = 0x7f0a027b;

  public static final int ll_privacy_btn = 0x7f0a027c;

  public static final int ll_prologue = 0x7f0a027d;

  public static final int ll_random = 0x7f0a027e;

  public static final int ll_recognizing = 0x7f0a027f;

  public static final int ll_samples = 0x7f0a0280;

  public static final int ll_text = 0x7f0a0281;

  public static final int ll_top = 0x7f0a0282;

  public static final int ll_upload = 0x7f0a0283;

  public static final int ll_upload_btn = 0x7f0a0284;

  public static final int loadMore = 0x7f0a0285;

  public static final int load_more_load_complete_view = 0x7f0a0286;

  public static final int load_more_load_end_view = 0x7f0a0287;

  public static final int load_more_load_fail_view = 0x7f0a0288;

  public static final int load_more_loading_view = 0x7f0a0289;

  public static final int loadingView = 0x7f0a028a;

  public static final int loading_progress = 0x7f0a028b;

  public static final int loading_stub = 0x7f0a028c;

  public static final int loading_text = 0x7f0a028d;

  public static final int loading_view = 0x7f0a028e;

  public static final int lottie_content = 0x7f0a028f;

  public static final int lottie_layer_name = 0x7f0a0290;

  public static final int lottie_like = 0x7f0a0291;

  public static final int lottie_listening = 0x7f0a0292;

  public static final int lottie_loading = 0x7f0a0293;

  public static final int lottie_login = 0x7f0a0294;

  public static final int lottie_play = 0x7f0a0295;

  public static final int lottie_playing = 0x7f0a0296;

  public static final int lottie_recognizing = 0x7f0a0297;

  public static final int lottie_scroll = 0x7f0a0298;

  public static final int lottie_view = 0x7f0a0299;

  public static final int lottie_waiting = 0x7f0a029a;

  public static final int m3_side_sheet = 0x7f0a029b;

  /**
   * The mFlow names (0x29c to 0x2a7) come after m3_side_sheet (0x29b) and before main_layout
   * (0x2a8). At the second character, the digit '3' sorts before uppercase 'F', and 'F' sorts
   * before lowercase 'a'.
   */
  public static final int mFlowBannerCtaTv = 0x7f0a029c;

  public static final int mFlowBannerDescTv = 0x7f0a029d;

  public static final int mFlowBannerIconIv = 0x7f0a029e;

  public static final int mFlowBannerMainIv = 0x7f0a029f;

  public static final int mFlowBannerTitleTv = 0x7f0a02a0;

  public static final int mFlowInterstitialAdBigImgIv = 0x7f0a02a1;

  public static final int mFlowInterstitialAdCloseIv = 0x7f0a02a2;

  public static final int mFlowInterstitialAdCtaTv = 0x7f0a02a3;

  public static final int mFlowInterstitialAdDescTv = 0x7f0a02a4;

  public static final int mFlowInterstitialAdIconIv = 0x7f0a02a5;

  public static final int mFlowInterstitialAdTitleTv = 0x7f0a02a6;

  public static final int mFlowInterstitialBgIv = 0x7f0a02a7;

  public static final int main_layout = 0x7f0a02a8;

  public static final int main_rv = 0x7f0a02a9;

  public static final int manage_views = 0x7f0a02aa;

  public static final int margin_view = 0x7f0a02ab;

  public static final int margin_view_top = 0x7f0a02ac;

  public static final int markwon_drawables_scheduler = 0x7f0a02ad;

  public static final int markwon_drawables_scheduler_last_text_hashcode = 0x7f0a02ae;

  public static final int markwon_tables_scheduler = 0x7f0a02af;

  public static final int marquee = 0x7f0a02b0;

  public static final int masked = 0x7f0a02b1;

  public static final int match_constraint = 0x7f0a02b2;

  public static final int match_parent = 0x7f0a02b3;

  public static final int material_clock_display = 0x7f0a02b4;

  public static final int material_clock_display_and_toggle = 0x7f0a02b5;

  public static final int material_clock_face = 0x7f0a02b6;

  public static final int material_clock_hand = 0x7f0a02b7;

  public static final int material_clock_level = 0x7f0a02b8;

  public static final int material_clock_period_am_button = 0x7f0a02b9;

  public static final int material_clock_period_pm_button = 0x7f0a02ba;

  public static final int material_clock_period_toggle = 0x7f0a02bb;

  public static final int material_hour_text_input = 0x7f0a02bc;

  public static final int material_hour_tv = 0x7f0a02bd;

  public static final int material_label = 0x7f0a02be;

  public static final int material_minute_text_input = 0x7f0a02bf;

  public static final int material_minute_tv = 0x7f0a02c0;

  public static final int material_textinput_timepicker = 0x7f0a02c1;

  public static final int material_timepicker_cancel_button = 0x7f0a02c2;

  public static final int material_timepicker_container = 0x7f0a02c3;

  public static final int material_timepicker_mode_button = 0x7f0a02c4;

  public static final int material_timepicker_ok_button = 0x7f0a02c5;

  public static final int material_timepicker_view = 0x7f0a02c6;

  public static final int material_value_index = 0x7f0a02c7;

  public static final int matrix = 0x7f0a02c8;

  public static final int media_actions = 0x7f0a02c9;

  public static final int message = 0x7f0a02ca;

  public static final int messenger_send_button = 0x7f0a02cb;

  public static final int middle = 0x7f0a02cc;

  public static final int mini = 0x7f0a02cd;

  public static final int month_grid = 0x7f0a02ce;

  public static final int month_navigation_bar = 0x7f0a02cf;

  public static final int month_navigation_fragment_toggle = 0x7f0a02d0;

  public static final int month_navigation_next = 0x7f0a02d1;

  public static final int month_navigation_previous = 0x7f0a02d2;

  public static final int month_title = 0x7f0a02d3;

  public static final int motion_base = 0x7f0a02d4;

  public static final int mrec_ad_view_container = 0x7f0a02d5;

  public static final int mrec_control_button = 0x7f0a02d6;

  public static final int mrec_control_view = 0x7f0a02d7;

  public static final int mtrl_anchor_parent = 0x7f0a02d8;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a02d9;

  public static final int mtrl_calendar_days_of_week = 0x7f0a02da;

  public static final int mtrl_calendar_frame = 0x7f0a02db;

  public static final int mtrl_calendar_main_pane = 0x7f0a02dc;

  public static final int mtrl_calendar_months = 0x7f0a02dd;

  public static final int mtrl_calendar_selection_frame = 0x7f0a02de;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a02df;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a02e0;

  public static final int mtrl_card_checked_layer_id = 0x7f0a02e1;

  public static final int mtrl_child_content_container = 0x7f0a02e2;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a02e3;

  public static final int mtrl_motion_snapshot_view = 0x7f0a02e4;

  public static final int mtrl_picker_fullscreen = 0x7f0a02e5;

  public static final int mtrl_picker_header = 0x7f0a02e6;

  public static final int mtrl_picker_header_selection_text = 0x7f0a02e7;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a02e8;

  public static final int mtrl_picker_header_toggle = 0x7f0a02e9;

  public static final int mtrl_picker_text_input_date = 0x7f0a02ea;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a02eb;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a02ec;

  public static final int mtrl_picker_title_text = 0x7f0a02ed;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a02ee;

  public static final int multi_input = 0x7f0a02ef;

  public static final int multiply = 0x7f0a02f0;

  public static final int native_ad_view_container = 0x7f0a02f1;

  public static final int native_banner_switch = 0x7f0a02f2;

  public static final int native_control_button = 0x7f0a02f3;

  public static final int native_control_view = 0x7f0a02f4;

  public static final int native_mrec_switch = 0x7f0a02f5;

  public static final int navigationView = 0x7f0a02f6;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a02f7;

  public static final int navigation_bar_item_icon_container = 0x7f0a02f8;

  public static final int navigation_bar_item_icon_view = 0x7f0a02f9;

  public static final int navigation_bar_item_labels_group = 0x7f0a02fa;

  public static final int navigation_bar_item_large_label_view = 0x7f0a02fb;

  public static final int navigation_bar_item_small_label_view = 0x7f0a02fc;

  public static final int navigation_header_container = 0x7f0a02fd;

  public static final int nested = 0x7f0a02fe;

  public static final int never = 0x7f0a02ff;

  public static final int neverCompleteToEnd = 0x7f0a0300;

  public static final int neverCompleteToStart = 0x7f0a0301;

  public static final int never_display = 0x7f0a0302;

  public static final int noScroll = 0x7f0a0303;

  public static final int noState = 0x7f0a0304;

  public static final int none = 0x7f0a0305;

  public static final int normal = 0x7f0a0306;

  public static final int north = 0x7f0a0307;

  public static final int notification_background = 0x7f0a0308;

  public static final int notification_main_column = 0x7f0a0309;

  public static final int notification_main_column_container = 0x7f0a030a;

  public static final int nowrap = 0x7f0a030b;

  public static final int nsfw = 0x7f0a030c;

  public static final int off = 0x7f0a030d;

  public static final int on = 0x7f0a030e;

  public static final int onAttachStateChangeListener = 0x7f0a030f;

  public static final int onDateChanged = 0x7f0a0310;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a0311;

  public static final int onTouch = 0x7f0a0312;

  public static final int one = 0x7f0a0313;

  public static final int open_graph = 0x7f0a0314;

  public static final int outline = 0x7f0a0315;

  public static final int outward = 0x7f0a0316;

  public static final int oval = 0x7f0a0317;

  public static final int overshoot = 0x7f0a0318;

  public static final int packed = 0x7f0a0319;

  public static final int page = 0x7f0a031a;

  public static final int parallax = 0x7f0a031b;

  public static final int parent = 0x7f0a031c;

  public static final int parentPanel = 0x7f0a031d;

  public static final int parentRelative = 0x7f0a031e;

  public static final int parent_matrix = 0x7f0a031f;

  public static final int password_toggle = 0x7f0a0320;

  public static final int path = 0x7f0a0321;

  public static final int pathRelative = 0x7f0a0322;

  public static final int peekHeight = 0x7f0a0323;

  public static final int percent = 0x7f0a0324;

  public static final int photoViewContainer = 0x7f0a0325;

  public static final int photoViewPager = 0x7f0a0326;

  public static final int pin = 0x7f0a0327;

  public static final int position = 0x7f0a0328;

  public static final int postLayout = 0x7f0a0329;

  public static final int pressed = 0x7f0a032a;

  public static final int privacy_dialog_action_no = 0x7f0a032b;

  public static final int privacy_policy = 0x7f0a032c;

  public static final int progress_bar = 0x7f0a032d;

  public static final int progress_circular = 0x7f0a032e;

  public static final int progress_horizontal = 0x7f0a032f;

  public static final int radio = 0x7f0a0330;

  public static final int rain = 0x7f0a0331;

  public static final int ratingBar = 0x7f0a0332;

  public static final int ratingBarContainer = 0x7f0a0333;

  public static final int ratingButton = 0x7f0a0334;

  public static final int ratingComment = 0x7f0a0335;

  public static final int ratingTitle = 0x7f0a0336;

  public static final int ratio = 0x7f0a0337;

  public static final int recover_img = 0x7f0a0338;

  public static final int rectangle = 0x7f0a0339;

  public static final int rectangles = 0x7f0a033a;

  public static final int refresh_layout = 0x7f0a033b;

  public static final int report_ad_button = 0x7f0a033c;

  public static final int report_drawn = 0x7f0a033d;

  public static final int resetButton = 0x7f0a033e;

  public static final int restart = 0x7f0a033f;

  public static final int retry_btn = 0x7f0a0340;

  public static final int reverse = 0x7f0a0341;

  public static final int reverseSawtooth = 0x7f0a0342;

  public static final int rewarded_control_button = 0x7f0a0343;

  public static final int rewarded_control_view = 0x7f0a0344;

  public static final int rewarded_interstitial_control_button = 0x7f0a0345;

  public static final int rewarded_interstitial_control_view = 0x7f0a0346;

  public static final int right = 0x7f0a0347;

  public static final int rightToLeft = 0x7f0a0348;

  public static final int right_icon = 0x7f0a0349;

  public static final int right_side = 0x7f0a034a;

  public static final int rightsTv = 0x7f0a034b;

  public static final int role_content = 0x7f0a034c;

  public static final int role_root = 0x7f0a034d;

  /**
   * root (0x34e), rootView (0x34f) and root_view (0x350) are three different IDs. As with
   * imageView and image_view, the camel-case form comes before the underscore form.
   */
  public static final int root = 0x7f0a034e;

  public static final int rootView = 0x7f0a034f;

  public static final int root_view = 0x7f0a0350;

  public static final int rotateButton = 0x7f0a0351;

  public static final int rounded = 0x7f0a0352;

  public static final int row = 0x7f0a0353;

  public static final int row_index_key = 0x7f0a0354;

  public static final int row_reverse = 0x7f0a0355;

  /**
   * rvRoles (0x356) and rv_roles (0x362) differ only in case and separator, yet they are twelve
   * entries apart. Every other rv_ name that starts with a letter between 'a' and 'r' sorts
   * between them.
   */
  public static final int rvRoles = 0x7f0a0356;

  public static final int rv_age = 0x7f0a0357;

  public static final int rv_character = 0x7f0a0358;

  public static final int rv_chats = 0x7f0a0359;

  public static final int rv_choices = 0x7f0a035a;

  public static final int rv_content = 0x7f0a035b;

  public static final int rv_gender = 0x7f0a035c;

  public static final int rv_history = 0x7f0a035d;

  public static final int rv_indicator = 0x7f0a035e;

  public static final int rv_photos = 0x7f0a035f;

  public static final int rv_random = 0x7f0a0360;

  public static final int rv_rights = 0x7f0a0361;

  public static final int rv_roles = 0x7f0a0362;

  public static final int rv_samples = 0x7f0a0363;

  public static final int rv_style = 0x7f0a0364;

  public static final int rv_tags = 0x7f0a0365;

  public static final int save_non_transition_alpha = 0x7f0a0366;

  public static final int save_overlay_view = 0x7f0a0367;

  public static final int sawtooth = 0x7f0a0368;

  public static final int scale = 0x7f0a0369;

  public static final int screen = 0x7f0a036a;

  public static final int scroll = 0x7f0a036b;

  public static final int scrollIndicatorDown = 0x7f0a036c;

  public static final int scrollIndicatorUp = 0x7f0a036d;

  public static final int scrollView = 0x7f0a036e;

  public static final int scroll_host = 0x7f0a036f;

  public static final int scroll_view = 0x7f0a0370;

  public static final int scrollable = 0x7f0a0371;

  public static final int search_badge = 0x7f0a0372;

  public static final int search_bar = 0x7f0a0373;

  public static final int search_bar_text_view = 0x7f0a0374;

  public static final int search_button = 0x7f0a0375;

  public static final int search_close_btn = 0x7f0a0376;

  public static final int search_edit_frame = 0x7f0a0377;

  public static final int search_go_btn = 0x7f0a0378;

  public static final int search_mag_icon = 0x7f0a0379;

  public static final int search_plate = 0x7f0a037a;

  public static final int search_root = 0x7f0a037b;

  public static final int search_src_text = 0x7f0a037c;

  public static final int search_view_background = 0x7f0a037d;

  public static final int search_view_clear_button = 0x7f0a037e;

  public static final int search_view_content_container = 0x7f0a037f;

  public static final int search_view_divider = 0x7f0a0380;

  public static final int search_view_dummy_toolbar = 0x7f0a0381;

  public static final int search_view_edit_text = 0x7f0a0382;

  public static final int search_view_header_container = 0x7f0a0383;

  public static final int search_view_root = 0x7f0a0384;

  public static final int search_view_scrim = 0x7f0a0385;

  public static final int search_view_search_prefix = 0x7f0a0386;

  public static final int search_view_status_bar_spacer = 0x7f0a0387;

  public static final int search_view_toolbar = 0x7f0a0388;

  public static final int search_view_toolbar_container = 0x7f0a0389;

  public static final int search_voice_btn = 0x7f0a038a;

  public static final int select_dialog_listview = 0x7f0a038b;

  public static final int selected = 0x7f0a038c;

  public static final int selection_type = 0x7f0a038d;

  public static final int send = 0x7f0a038e;

  public static final int send_feedback = 0x7f0a038f;

  public static final int share = 0x7f0a0390;

  public static final int share_answer = 0x7f0a0391;

  public static final int sharedValueSet = 0x7f0a0392;

  public static final int sharedValueUnset = 0x7f0a0393;

  public static final int shortcut = 0x7f0a0394;

  public static final int showCustom = 0x7f0a0395;

  public static final int showHome = 0x7f0a0396;

  public static final int showTitle = 0x7f0a0397;

  public static final int show_mrec_button = 0x7f0a0398;

  public static final int show_native_button = 0x7f0a0399;

  public static final int show_nsfw = 0x7f0a039a;

  public static final int sign_out = 0x7f0a039b;

  public static final int sin = 0x7f0a039c;

  public static final int skipCollapsed = 0x7f0a039d;

  public static final int skipped = 0x7f0a039e;

  public static final int slide = 0x7f0a039f;

  public static final int small = 0x7f0a03a0;

  public static final int smallCoverView = 0x7f0a03a1;

  public static final int snackbar_action = 0x7f0a03a2;

  public static final int snackbar_text = 0x7f0a03a3;

  public static final int snap = 0x7f0a03a4;

  public static final int snapMargins = 0x7f0a03a5;

  public static final int soft_event_down_time = 0x7f0a03a6;

  public static final int soft_event_down_x = 0x7f0a03a7;

  public static final int soft_event_down_y = 0x7f0a03a8;

  public static final int software = 0x7f0a03a9;

  public static final int south = 0x7f0a03aa;

  public static final int space_around = 0x7f0a03ab;

  public static final int space_between = 0x7f0a03ac;

  public static final int space_evenly = 0x7f0a03ad;

  public static final int spacer = 0x7f0a03ae;

  public static final int special_effects_controller_view_tag = 0x7f0a03af;

  public static final int spherical_gl_surface_view = 0x7f0a03b0;

  public static final int spline = 0x7f0a03b1;

  public static final int split_action_bar = 0x7f0a03b2;

  public static final int spread = 0x7f0a03b3;

  public static final int spread_inside = 0x7f0a03b4;

  public static final int spring = 0x7f0a03b5;

  public static final int square = 0x7f0a03b6;

  public static final int src_atop = 0x7f0a03b7;

  public static final int src_in = 0x7f0a03b8;

  public static final int src_over = 0x7f0a03b9;

  public static final int srl_classics_arrow = 0x7f0a03ba;

  public static final int srl_classics_progress = 0x7f0a03bb;

  public static final int srl_classics_title = 0x7f0a03bc;

  public static final int srl_tag = 0x7f0a03bd;

  public static final int standard = 0x7f0a03be;

  /**
   * star1 through star5 are consecutive, 0x3bf to 0x3c3. For n from 1 to 5, starN equals star1 +
   * (n - 1). For example, star1 + 4 = 0x7f0a03c3, which is star5.
   */
  public static final int star1 = 0x7f0a03bf;

  public static final int star2 = 0x7f0a03c0;

  public static final int star3 = 0x7f0a03c1;

  public static final int star4 = 0x7f0a03c2;

  public static final int star5 = 0x7f0a03c3;

  public static final int start = 0x7f0a03c4;

  public static final int startHorizontal = 0x7f0a03c5;

  public static final int startToEnd = 0x7f0a03c6;

  public static final int startVertical = 0x7f0a03c7;

  public static final int staticLayout = 0x7f0a03c8;

  public static final int staticPostLayout = 0x7f0a03c9;

  public static final int status_bar_latest_event_content = 0x7f0a03ca;

  public static final int status_textview = 0x7f0a03cb;

  public static final int stop = 0x7f0a03cc;

  public static final int stop_generate = 0x7f0a03cd;

  public static final int stretch = 0x7f0a03ce;

  public static final int stub_view = 0x7f0a03cf;

  public static final int submenuarrow = 0x7f0a03d0;

  public static final int submit_area = 0x7f0a03d1;

  public static final int supportScrollUp = 0x7f0a03d2;

  public static final int surface_view = 0x7f0a03d3;

  public static final int switch_nsfw = 0x7f0a03d4;

  public static final int tabLayout = 0x7f0a03d5;

  public static final int tabMode = 0x7f0a03d6;

  /**
   * The tag_ names run from 0x3d7 to 0x3eb. All of them share the top byte 0x7f, so they meet
   * View.setTag(int, Object)'s rule that a key's top byte must be at least 2; that method throws
   * IllegalArgumentException for smaller keys.
   */
  public static final int tag_accessibility_actions = 0x7f0a03d7;

  public static final int tag_accessibility_clickable_spans = 0x7f0a03d8;

  public static final int tag_accessibility_heading = 0x7f0a03d9;

  public static final int tag_accessibility_pane_title = 0x7f0a03da;

  public static final int tag_binding_position = 0x7f0a03db;

  public static final int tag_chat_session_entity = 0x7f0a03dc;

  public static final int tag_coroutine_scope = 0x7f0a03dd;

  public static final int tag_has_logged = 0x7f0a03de;

  public static final int tag_manage_set = 0x7f0a03df;

  public static final int tag_native_ad = 0x7f0a03e0;

  public static final int tag_on_apply_window_listener = 0x7f0a03e1;

  public static final int tag_on_receive_content_listener = 0x7f0a03e2;

  public static final int tag_on_receive_content_mime_types = 0x7f0a03e3;

  public static final int tag_screen_reader_focusable = 0x7f0a03e4;

  public static final int tag_scroll_anchor = 0x7f0a03e5;

  public static final int tag_state_description = 0x7f0a03e6;

  public static final int tag_storage_path = 0x7f0a03e7;

  public static final int tag_transition_group = 0x7f0a03e8;

  public static final int tag_unhandled_key_event_manager = 0x7f0a03e9;

  public static final int tag_unhandled_key_listeners = 0x7f0a03ea;

  public static final int tag_window_insets_animation_callback = 0x7f0a03eb;

  public static final int term_of_service = 0x7f0a03ec;

  public static final int text = 0x7f0a03ed;

  public static final int text2 = 0x7f0a03ee;

  public static final int textContentView = 0x7f0a03ef;

  public static final int textEnd = 0x7f0a03f0;

  public static final int textSpacerNoButtons = 0x7f0a03f1;

  public static final int textSpacerNoTitle = 0x7f0a03f2;

  public static final int textStart = 0x7f0a03f3;

  public static final int textTop = 0x7f0a03f4;

  public static final int textView = 0x7f0a03f5;

  /**
   * textWatcher (0x3f6) sorts before text_input_end_icon (0x3f7) because 'W' is below '_'. The
   * text_input_ names in turn sort before textinput_counter (0x3fa) because '_' is below 'i'.
   */
  public static final int textWatcher = 0x7f0a03f6;

  public static final int text_input_end_icon = 0x7f0a03f7;

  public static final int text_input_error_icon = 0x7f0a03f8;

  public static final int text_input_start_icon = 0x7f0a03f9;

  public static final int textinput_counter = 0x7f0a03fa;

  public static final int textinput_error = 0x7f0a03fb;

  public static final int textinput_helper_text = 0x7f0a03fc;

  public static final int textinput_placeholder = 0x7f0a03fd;

  public static final int textinput_prefix_text = 0x7f0a03fe;

  public static final int textinput_suffix_text = 0x7f0a03ff;

  public static final int texture_view = 0x7f0a0400;

  public static final int time = 0x7f0a0401;

  public static final int title = 0x7f0a0402;

  public static final int titleDividerNoCustom = 0x7f0a0403;

  public static final int titleView = 0x7f0a0404;

  public static final int title_bar = 0x7f0a0405;

  public static final int title_template = 0x7f0a0406;

  public static final int toggle = 0x7f0a0407;

  public static final int tool = 0x7f0a0408;

  public static final int tool_focus = 0x7f0a0409;

  public static final int toolbar = 0x7f0a040a;

  public static final int top = 0x7f0a040b;

  public static final int topBarBackground = 0x7f0a040c;

  public static final int topPanel = 0x7f0a040d;

  public static final int top_container = 0x7f0a040e;

  public static final int touch_outside = 0x7f0a040f;

  public static final int transitionToEnd = 0x7f0a0410;

  public static final int transitionToStart = 0x7f0a0411;

  public static final int transition_current_scene = 0x7f0a0412;

  public static final int transition_layout_save = 0x7f0a0413;

  public static final int transition_position = 0x7f0a0414;

  public static final int transition_scene_layoutid_cache = 0x7f0a0415;

  public static final int transition_transform = 0x7f0a0416;

  public static final int triangle = 0x7f0a0417;

  public static final int tvCancel = 0x7f0a0418;

  public static final int tvDescription = 0x7f0a0419;

  public static final int tvNegative = 0x7f0a041a;

  public static final int tvPositive = 0x7f0a041b;

  public static final int tvSubTitle = 0x7f0a041c;

  public static final int tvTitle = 0x7f0a041d;

  /**
   * tv_50_percent (0x41e) is the first tv_ name. Digits (0x30 to 0x39) sort below letters, so it
   * comes before tv_ad_call_to_action. The tv_ group then runs through 0x4b5.
   */
  public static final int tv_50_percent = 0x7f0a041e;

  public static final int tv_ad_call_to_action = 0x7f0a041f;

  public static final int tv_add = 0x7f0a0420;

  public static final int tv_ai_writer = 0x7f0a0421;

  public static final int tv_app_name = 0x7f0a0422;

  public static final int tv_avatar = 0x7f0a0423;

  public static final int tv_best_seller = 0x7f0a0424;

  public static final int tv_cancel = 0x7f0a0425;

  public static final int tv_character_counts = 0x7f0a0426;

  public static final int tv_claim = 0x7f0a0427;

  public static final int tv_clip = 0x7f0a0428;

  public static final int tv_confirm = 0x7f0a0429;

  public static final int tv_congratulation = 0x7f0a042a;

  public static final int tv_connect = 0x7f0a042b;

  public static final int tv_connect_num = 0x7f0a042c;

  public static final int tv_connectors = 0x7f0a042d;

  public static final int tv_content = 0x7f0a042e;

  public static final int tv_continue = 0x7f0a042f;

  public static final int tv_count = 0x7f0a0430;

  public static final int tv_countdown = 0x7f0a0431;

  /**
   * The suffixes after tv_countdown follow the same character order. The bare name is 0x431, then
   * _h is 0x432, _m 0x433, _ms 0x434 and _s 0x435. The name _ms sorts right after _m because a
   * longer name that extends a shorter one sorts after it.
   */
  public static final int tv_countdown_h = 0x7f0a0432;

  public static final int tv_countdown_m = 0x7f0a0433;

  public static final int tv_countdown_ms = 0x7f0a0434;

  public static final int tv_countdown_s = 0x7f0a0435;

  public static final int tv_counter = 0x7f0a0436;

  public static final int tv_create = 0x7f0a0437;

  public static final int tv_create_by = 0x7f0a0438;

  public static final int tv_create_role = 0x7f0a0439;

  public static final int tv_creator = 0x7f0a043a;

  public static final int tv_date = 0x7f0a043b;

  public static final int tv_delete = 0x7f0a043c;

  public static final int tv_des = 0x7f0a043d;

  public static final int tv_detail = 0x7f0a043e;

  public static final int tv_edit = 0x7f0a043f;

  public static final int tv_edited = 0x7f0a0440;

  public static final int tv_empty = 0x7f0a0441;

  public static final int tv_empty_btn = 0x7f0a0442;

  public static final int tv_empty_des = 0x7f0a0443;

  public static final int tv_enter = 0x7f0a0444;

  public static final int tv_experience = 0x7f0a0445;

  public static final int tv_fail = 0x7f0a0446;

  public static final int tv_feature = 0x7f0a0447;

  public static final int tv_feature_1 = 0x7f0a0448;

  public static final int tv_feature_2 = 0x7f0a0449;

  public static final int tv_feature_3 = 0x7f0a044a;

  public static final int tv_feature_des_1 = 0x7f0a044b;

  public static final int tv_feature_des_2 = 0x7f0a044c;

  public static final int tv_feature_des_3 = 0x7f0a044d;

  public static final int tv_free = 0x7f0a044e;

  public static final int tv_free_trial = 0x7f0a044f;

  public static final int tv_generate = 0x7f0a0450;

  public static final int tv_generating = 0x7f0a0451;

  public static final int tv_get_more = 0x7f0a0452;

  public static final int tv_go_pro = 0x7f0a0453;

  public static final int tv_go_rights = 0x7f0a0454;

  public static final int tv_higher = 0x7f0a0455;

  public static final int tv_higher_des = 0x7f0a0456;

  public static final int tv_hint = 0x7f0a0457;

  public static final int tv_history_title = 0x7f0a0458;

  public static final int tv_holder = 0x7f0a0459;

  public static final int tv_idea = 0x7f0a045a;

  public static final int tv_intro = 0x7f0a045b;

  public static final int tv_listening = 0x7f0a045c;

  public static final int tv_login = 0x7f0a045d;

  public static final int tv_merge_upload = 0x7f0a045e;

  public static final int tv_messages = 0x7f0a045f;

  public static final int tv_messages_num = 0x7f0a0460;

  public static final int tv_msg = 0x7f0a0461;

  public static final int tv_my_des = 0x7f0a0462;

  public static final int tv_my_gender = 0x7f0a0463;

  public static final int tv_my_name = 0x7f0a0464;

  public static final int tv_name = 0x7f0a0465;

  public static final int tv_next = 0x7f0a0466;

  public static final int tv_nickname = 0x7f0a0467;

  public static final int tv_no_ads = 0x7f0a0468;

  public static final int tv_no_ads_des = 0x7f0a0469;

  public static final int tv_no_chat = 0x7f0a046a;

  public static final int tv_no_limits = 0x7f0a046b;

  public static final int tv_no_limits_des = 0x7f0a046c;

  public static final int tv_off = 0x7f0a046d;

  public static final int tv_passion_des = 0x7f0a046e;

  public static final int tv_passion_title = 0x7f0a046f;

  public static final int tv_people = 0x7f0a0470;

  /**
   * The tv_plan_ fields come in blocks of three consecutive values. avg_1 through avg_3 are 0x471
   * to 0x473, name_1 through name_3 are 0x474 to 0x476, and price_1 through price_3 are 0x477 to
   * 0x479. Within a block, plan n is the block's first field + (n - 1). Moving between blocks
   * means adding 3.
   */
  public static final int tv_plan_avg_1 = 0x7f0a0471;

  public static final int tv_plan_avg_2 = 0x7f0a0472;

  public static final int tv_plan_avg_3 = 0x7f0a0473;

  public static final int tv_plan_name_1 = 0x7f0a0474;

  public static final int tv_plan_name_2 = 0x7f0a0475;

  public static final int tv_plan_name_3 = 0x7f0a0476;

  public static final int tv_plan_price_1 = 0x7f0a0477;

  public static final int tv_plan_price_2 = 0x7f0a0478;

  public static final int tv_plan_price_3 = 0x7f0a0479;

  public static final int tv_policy = 0x7f0a047a;

  public static final int tv_private = 0x7f0a047b;

  public static final int tv_private_des = 0x7f0a047c;

  public static final int tv_pro = 0x7f0a047d;

  public static final int tv_pro_feature = 0x7f0a047e;

  public static final int tv_pro_passion = 0x7f0a047f;

  public static final int tv_pro_tale = 0x7f0a0480;

  public static final int tv_profile = 0x7f0a0481;

  public static final int tv_progress = 0x7f0a0482;

  public static final int tv_prologue = 0x7f0a0483;

  public static final int tv_prompt = 0x7f0a0484;

  public static final int tv_public = 0x7f0a0485;

  public static final int tv_public_des = 0x7f0a0486;

  public static final int tv_recognizing = 0x7f0a0487;

  public static final int tv_recovery_content = 0x7f0a0488;

  public static final int tv_recovery_title = 0x7f0a0489;

  public static final int tv_remove = 0x7f0a048a;

  public static final int tv_renews = 0x7f0a048b;

  public static final int tv_report = 0x7f0a048c;

  public static final int tv_restore = 0x7f0a048d;

  public static final int tv_retry = 0x7f0a048e;

  public static final int tv_rewarded_detail = 0x7f0a048f;

  public static final int tv_rewarded_num = 0x7f0a0490;

  public static final int tv_sample = 0x7f0a0491;

  public static final int tv_save = 0x7f0a0492;

  public static final int tv_search_hint = 0x7f0a0493;

  public static final int tv_standard_des = 0x7f0a0494;

  public static final int tv_standard_title = 0x7f0a0495;

  public static final int tv_start = 0x7f0a0496;

  public static final int tv_subscription = 0x7f0a0497;

  public static final int tv_surprise = 0x7f0a0498;

  public static final int tv_tag = 0x7f0a0499;

  public static final int tv_tags_tip = 0x7f0a049a;

  public static final int tv_take = 0x7f0a049b;

  public static final int tv_tale_des = 0x7f0a049c;

  public static final int tv_tale_title = 0x7f0a049d;

  public static final int tv_thank = 0x7f0a049e;

  public static final int tv_then = 0x7f0a049f;

  public static final int tv_time = 0x7f0a04a0;

  public static final int tv_tip = 0x7f0a04a1;

  public static final int tv_title = 0x7f0a04a2;

  public static final int tv_toggle_all = 0x7f0a04a3;

  public static final int tv_top = 0x7f0a04a4;

  public static final int tv_try_again = 0x7f0a04a5;

  public static final int tv_try_now = 0x7f0a04a6;

  public static final int tv_turn_on = 0x7f0a04a7;

  public static final int tv_unlock = 0x7f0a04a8;

  public static final int tv_unlock_more = 0x7f0a04a9;

  public static final int tv_unsubscribe = 0x7f0a04aa;

  public static final int tv_update = 0x7f0a04ab;

  public static final int tv_upgrade = 0x7f0a04ac;

  public static final int tv_upload = 0x7f0a04ad;

  public static final int tv_usage_none = 0x7f0a04ae;

  public static final int tv_usage_remain = 0x7f0a04af;

  public static final int tv_user = 0x7f0a04b0;

  public static final int tv_username = 0x7f0a04b1;

  public static final int tv_waiting = 0x7f0a04b2;

  public static final int tv_watch_ad = 0x7f0a04b3;

  public static final int tv_watch_add = 0x7f0a04b4;

  public static final int tv_welcome = 0x7f0a04b5;

  public static final int unchecked = 0x7f0a04b6;

  public static final int uniform = 0x7f0a04b7;

  public static final int unknown = 0x7f0a04b8;

  public static final int unlabeled = 0x7f0a04b9;

  public static final int up = 0x7f0a04ba;

  public static final int update_info = 0x7f0a04bb;

  public static final int update_title = 0x7f0a04bc;

  public static final int useLogo = 0x7f0a04bd;

  public static final int user_content = 0x7f0a04be;

  public static final int version = 0x7f0a04bf;

  public static final int version_tv = 0x7f0a04c0;

  public static final int vertical = 0x7f0a04c1;

  public static final int vertical_only = 0x7f0a04c2;

  public static final int video_decoder_gl_surface_view = 0x7f0a04c3;

  public static final int viewTopMask = 0x7f0a04c4;

  /**
   * The view_ names begin at 0x4c5, right after viewTopMask at 0x4c4. As with the earlier pairs,
   * the uppercase 'T' sorts ahead of '_'.
   */
  public static final int view_avatar = 0x7f0a04c5;

  public static final int view_backtrack = 0x7f0a04c6;

  public static final int view_bar = 0x7f0a04c7;

  public static final int view_bg = 0x7f0a04c8;

  public static final int view_bottom = 0x7f0a04c9;

  public static final int view_bottom_mask = 0x7f0a04ca;

  public static final int view_bottom_padding = 0x7f0a04cb;

  public static final int view_copy = 0x7f0a04cc;

  public static final int view_dice = 0x7f0a04cd;

  public static final int view_dislike = 0x7f0a04ce;

  public static final int view_dismiss = 0x7f0a04cf;

  public static final int view_divider = 0x7f0a04d0;

  public static final int view_edge_bottom = 0x7f0a04d1;

  public static final int view_edge_top = 0x7f0a04d2;

  public static final int view_edit = 0x7f0a04d3;

  public static final int view_end = 0x7f0a04d4;

  public static final int view_go_pro = 0x7f0a04d5;

  public static final int view_go_role = 0x7f0a04d6;

  public static final int view_higher = 0x7f0a04d7;

  public static final int view_idea = 0x7f0a04d8;

  public static final int view_like = 0x7f0a04d9;

  public static final int view_load_error = 0x7f0a04da;

  public static final int view_loading = 0x7f0a04db;

  public static final int view_mask = 0x7f0a04dc;

  public static final int view_mask_bg = 0x7f0a04dd;

  public static final int view_mask_top = 0x7f0a04de;

  public static final int view_monthly = 0x7f0a04df;

  public static final int view_no_ads = 0x7f0a04e0;

  public static final int view_no_limits = 0x7f0a04e1;

  public static final int view_offset_helper = 0x7f0a04e2;

  public static final int view_out = 0x7f0a04e3;

  public static final int view_padding_top = 0x7f0a04e4;

  public static final int view_private = 0x7f0a04e5;

  public static final int view_profile = 0x7f0a04e6;

  public static final int view_public = 0x7f0a04e7;

  public static final int view_quarterly = 0x7f0a04e8;

  public static final int view_scroll_top = 0x7f0a04e9;

  public static final int view_start = 0x7f0a04ea;

  public static final int view_stick_top = 0x7f0a04eb;

  public static final int view_subscribe = 0x7f0a04ec;

  public static final int view_top = 0x7f0a04ed;

  public static final int view_transition = 0x7f0a04ee;

  public static final int view_tree_lifecycle_owner = 0x7f0a04ef;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a04f0;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a04f1;

  public static final int view_tree_view_model_store_owner = 0x7f0a04f2;

  public static final int view_watch_add = 0x7f0a04f3;

  public static final int view_weekly = 0x7f0a04f4;

  public static final int viewpager = 0x7f0a04f5;

  public static final int viewpager_padding_has_set = 0x7f0a04f6;

  public static final int vip_container = 0x7f0a04f7;

  public static final int visible = 0x7f0a04f8;

  public static final int visible_removing_fragment_view_tag = 0x7f0a04f9;

  public static final int webview = 0x7f0a04fa;

  public static final int west = 0x7f0a04fb;

  public static final int when_playing = 0x7f0a04fc;

  public static final int wide = 0x7f0a04fd;

  public static final int withText = 0x7f0a04fe;

  public static final int with_icon = 0x7f0a04ff;

  public static final int withinBounds = 0x7f0a0500;

  public static final int wrap = 0x7f0a0501;

  public static final int wrap_content = 0x7f0a0502;

  public static final int wrap_content_constrained = 0x7f0a0503;

  public static final int wrap_reverse = 0x7f0a0504;

  public static final int x_left = 0x7f0a0505;

  public static final int x_right = 0x7f0a0506;

  /**
   * Last entry, with index 0x0507, which is 1287. Counting from index 0 gives 1288 constants in
   * total. Its decimal value is 2131361792 + 1287 = 2131363079.
   */
  public static final int zoom = 0x7f0a0507;

  /**
   * Private, and its body is empty, so code outside this class cannot create an instance; the
   * constants are meant to be read as R$id.name. There is no static initializer, and the fields
   * are constants, so reading them does not run any code.
   */
  private R$id() {
  }
}

/*
 * Maps each string resource name to the int ID that Android lookups such as Context.getString and
 * Resources.getString accept, so code can name a string through a checked field rather than a raw
 * number. The class holds only static final int constants and runs no logic: a caller reads a
 * field and passes its value to a lookup, and no state is built or shared at run time. Each value
 * shown has the upper half 0x7f13 and a lower 16-bit part that runs from 0x0000 at the first field
 * to 0x03b8 (952) at the last. The text itself lives in the app's resource table, so a field here
 * tells nothing about the wording, language or format that the user will see.
 */
package mivatia.ai;

/**
 * Final with a private constructor, so it can neither be subclassed nor instantiated, and every
 * member is reached statically, as in R$string.app_name. Each field is static final with a
 * constant initializer, which makes it a compile-time constant: javac copies the literal into
 * every class that reads it rather than reading this class at run time. If this table is
 * regenerated and indices shift, a class compiled against the old table keeps the old numbers and
 * can silently fetch a different string, so callers must be rebuilt together with this class.
 */
public final class R$string {
  /**
   * First entry, with a lower part of 0x0000. The top byte 0x7f keeps the sign bit clear, so every
   * value here is a positive int. Worked: 0x7f130000 is 127 × 16777216 plus 19 × 65536, which is
   * 2131951616 and still below Integer.MAX_VALUE of 2147483647. Later entries add their index to
   * this base, so an index can grow to 0xffff without reaching the sign bit.
   */
  public static final int Advice = 0x7f130000;

  public static final int Alex = 0x7f130001;

  public static final int Arabic = 0x7f130002;

  public static final int Argumentative_essay = 0x7f130003;

  public static final int Bengali = 0x7f130004;

  public static final int Chinese = 0x7f130005;

  public static final int Colloquial = 0x7f130006;

  public static final int Content = 0x7f130007;

  public static final int Content_to_Translate = 0x7f130008;

  public static final int Cooking = 0x7f130009;

  /**
   * Java identifiers are case-sensitive, so this field and copy_succeeded further down are two
   * distinct constants with different values (0x0a, that is 10, here and 0x13d, that is 317,
   * there). Swapping one name for the other still compiles and returns a different resource, so
   * the exact case matters when choosing which one to read.
   */
  public static final int Copy_succeeded = 0x7f13000a;

  /**
   * Holds only the ID of a string entry. The class name or other text stored under it is read from
   * resources at run time, and changing that text needs no change here.
   */
  public static final int CronetProviderClassName = 0x7f13000b;

  public static final int Definitions_and_Meanings = 0x7f13000c;

  public static final int Delete_successful = 0x7f13000d;

  public static final int Descriptive_text = 0x7f13000e;

  public static final int Email_subject = 0x7f13000f;

  /**
   * Every field is an int ID, not the text itself. Passing it to TextView.setText(int) or
   * getString(int) resolves it against the current configuration, while concatenating the field
   * into a String yields only its decimal number, here 2131951632.
   */
  public static final int English = 0x7f130010;

  public static final int Expository = 0x7f130011;

  public static final int Feedback_about_MivaTia = 0x7f130012;

  public static final int Fitness_coach = 0x7f130013;

  public static final int French = 0x7f130014;

  public static final int German = 0x7f130015;

  public static final int Hindi = 0x7f130016;

  public static final int Length = 0x7f130017;

  public static final int Long = 0x7f130018;

  public static final int Lyric = 0x7f130019;

  public static final int Malay = 0x7f13001a;

  public static final int Moderate = 0x7f13001b;

  public static final int Narrative = 0x7f13001c;

  public static final int Poetry = 0x7f13001d;

  public static final int Portuguese = 0x7f13001e;

  public static final int Private = 0x7f13001f;

  public static final int Professional = 0x7f130020;

  public static final int Proofreading_content = 0x7f130021;

  public static final int Public = 0x7f130022;

  public static final int Russian = 0x7f130023;

  public static final int Science = 0x7f130024;

  public static final int Select_Language = 0x7f130025;

  public static final int Select_type = 0x7f130026;

  public static final int Short = 0x7f130027;

  public static final int Spanish = 0x7f130028;

  public static final int Stopped = 0x7f130029;

  public static final int Style = 0x7f13002a;

  public static final int Summaries = 0x7f13002b;

  public static final int Translates_to = 0x7f13002c;

  public static final int Type = 0x7f13002d;

  public static final int Writing_Help = 0x7f13002e;

  /**
   * Capitalised names come first and end here at 0x2f (47). In ASCII an upper-case letter (65 to
   * 90) sorts before '_' (95) and before lower-case letters (97 to 122), which matches the fields
   * that follow: underscore names from 0x30 onward, then lower-case names from a1 at 0x3f.
   */
  public static final int You_have = 0x7f13002f;

  /**
   * A Java identifier cannot start with a digit, so a field for a name that begins with one has to
   * start with another character, here an underscore. Code must use _50 exactly; removing the
   * underscore would not compile. Worked: 0x30 is 48, one past You_have at 47.
   */
  public static final int _50 = 0x7f130030;

  public static final int _50_off = 0x7f130031;

  public static final int _5_free_uses_per_day = 0x7f130032;

  public static final int _billing_error_fix_cancel = 0x7f130033;

  public static final int _billing_error_fix_info = 0x7f130034;

  public static final int _billing_error_fix_ok = 0x7f130035;

  /**
   * continue is a reserved Java keyword and cannot be a field name, so this constant keeps its
   * leading underscore. Renaming it to the bare word fails to compile. Its lower part 0x36 is 54.
   */
  public static final int _continue = 0x7f130036;

  public static final int _inner_privacy_policy = 0x7f130037;

  public static final int _inner_terms_of_use = 0x7f130038;

  public static final int _lib_update_btn_update_cancle = 0x7f130039;

  public static final int _lib_update_btn_update_now = 0x7f13003a;

  public static final int _lib_update_btn_update_skip = 0x7f13003b;

  public static final int _privacy_agree_by_start = 0x7f13003c;

  public static final int _privacy_refused_by_start = 0x7f13003d;

  /**
   * try is a reserved Java keyword as well, so this field also needs its leading underscore to
   * compile. Its lower part 0x3e is 62, the last underscore name before the lower-case names
   * begin.
   */
  public static final int _try = 0x7f13003e;

  public static final int a1 = 0x7f13003f;

  public static final int a2 = 0x7f130040;

  public static final int a3 = 0x7f130041;

  public static final int a4 = 0x7f130042;

  public static final int a5 = 0x7f130043;

  public static final int a6 = 0x7f130044;

  public static final int a7 = 0x7f130045;

  public static final int a8 = 0x7f130046;

  /**
   * All entries, whatever their prefix, share one flat namespace inside this class. Two strings
   * cannot keep the same field name, because a duplicate static field would not compile, so a
   * prefix is what keeps same-sounding names apart. Worked: 0x47 is 71.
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

  public static final int ability_to_solve_complex_problems = 0x7f130062;

  public static final int access_inspiration_messages_to_reply = 0x7f130063;

  public static final int access_inspiration_messages_without_ads_50_day = 0x7f130064;

  public static final int account = 0x7f130065;

  public static final int account_delete_failed = 0x7f130066;

  public static final int account_delete_success = 0x7f130067;

  public static final int account_not_found = 0x7f130068;

  public static final int account_security = 0x7f130069;

  public static final int ad_exist_des = 0x7f13006a;

  public static final int ad_free = 0x7f13006b;

  public static final int add_n_messages = 0x7f13006c;

  public static final int add_one_message = 0x7f13006d;

  public static final int advanced_setting = 0x7f13006e;

  public static final int age_14_17 = 0x7f13006f;

  public static final int age_18_20 = 0x7f130070;

  public static final int age_21_23 = 0x7f130071;

  public static final int age_24_26 = 0x7f130072;

  public static final int age_above_26 = 0x7f130073;

  public static final int age_below_14 = 0x7f130074;

  public static final int ai_chat_robot = 0x7f130075;

  public static final int ai_drawing = 0x7f130076;

  public static final int ai_filling = 0x7f130077;

  public static final int ai_has_a_task = 0x7f130078;

  public static final int ai_is_working_hard_to_create_for_you = 0x7f130079;

  public static final int ai_model_capability_is_equivalent_to_gpt3_5 = 0x7f13007a;

  public static final int ai_ultra_long_memory_feature = 0x7f13007b;

  /**
   * This group shares a prefix and occupies a continuous run of IDs from 0x7c (124) up to 0xb1
   * (177). Because the values are compile-time constants, a run like this moves as a block when an
   * earlier entry is added or removed, which is why callers must be recompiled with this table.
   */
  public static final int al_exo_controls_cc_disabled_description = 0x7f13007c;

  public static final int al_exo_controls_cc_enabled_description = 0x7f13007d;

  public static final int al_exo_controls_custom_playback_speed = 0x7f13007e;

  public static final int al_exo_controls_fastforward_description = 0x7f13007f;

  public static final int al_exo_controls_fullscreen_enter_description = 0x7f130080;

  public static final int al_exo_controls_fullscreen_exit_description = 0x7f130081;

  public static final int al_exo_controls_hide = 0x7f130082;

  public static final int al_exo_controls_next_description = 0x7f130083;

  public static final int al_exo_controls_overflow_hide_description = 0x7f130084;

  public static final int al_exo_controls_overflow_show_description = 0x7f130085;

  public static final int al_exo_controls_pause_description = 0x7f130086;

  public static final int al_exo_controls_play_description = 0x7f130087;

  public static final int al_exo_controls_playback_speed = 0x7f130088;

  public static final int al_exo_controls_playback_speed_normal = 0x7f130089;

  public static final int al_exo_controls_previous_description = 0x7f13008a;

  public static final int al_exo_controls_repeat_all_description = 0x7f13008b;

  public static final int al_exo_controls_repeat_off_description = 0x7f13008c;

  public static final int al_exo_controls_repeat_one_description = 0x7f13008d;

  public static final int al_exo_controls_rewind_description = 0x7f13008e;

  public static final int al_exo_controls_seek_bar_description = 0x7f13008f;

  public static final int al_exo_controls_settings_description = 0x7f130090;

  public static final int al_exo_controls_show = 0x7f130091;

  public static final int al_exo_controls_shuffle_off_description = 0x7f130092;

  public static final int al_exo_controls_shuffle_on_description = 0x7f130093;

  public static final int al_exo_controls_stop_description = 0x7f130094;

  public static final int al_exo_controls_time_placeholder = 0x7f130095;

  public static final int al_exo_controls_vr_description = 0x7f130096;

  public static final int al_exo_download_completed = 0x7f130097;

  public static final int al_exo_download_description = 0x7f130098;

  public static final int al_exo_download_downloading = 0x7f130099;

  public static final int al_exo_download_failed = 0x7f13009a;

  public static final int al_exo_download_notification_channel_name = 0x7f13009b;

  public static final int al_exo_download_paused = 0x7f13009c;

  public static final int al_exo_download_paused_for_network = 0x7f13009d;

  public static final int al_exo_download_paused_for_wifi = 0x7f13009e;

  public static final int al_exo_download_removing = 0x7f13009f;

  public static final int al_exo_item_list = 0x7f1300a0;

  public static final int al_exo_track_bitrate = 0x7f1300a1;

  public static final int al_exo_track_mono = 0x7f1300a2;

  public static final int al_exo_track_resolution = 0x7f1300a3;

  public static final int al_exo_track_role_alternate = 0x7f1300a4;

  public static final int al_exo_track_role_closed_captions = 0x7f1300a5;

  public static final int al_exo_track_role_commentary = 0x7f1300a6;

  public static final int al_exo_track_role_supplementary = 0x7f1300a7;

  public static final int al_exo_track_selection_auto = 0x7f1300a8;

  public static final int al_exo_track_selection_none = 0x7f1300a9;

  public static final int al_exo_track_selection_title_audio = 0x7f1300aa;

  public static final int al_exo_track_selection_title_text = 0x7f1300ab;

  public static final int al_exo_track_selection_title_video = 0x7f1300ac;

  public static final int al_exo_track_stereo = 0x7f1300ad;

  public static final int al_exo_track_surround = 0x7f1300ae;

  public static final int al_exo_track_surround_5_point_1 = 0x7f1300af;

  public static final int al_exo_track_surround_7_point_1 = 0x7f1300b0;

  public static final int al_exo_track_unknown = 0x7f1300b1;

  public static final int al_is_working_hard_to_create_the_s_character_for_you = 0x7f1300b2;

  public static final int all_responses_are_ai_generated_and_fictional = 0x7f1300b3;

  public static final int all_styles = 0x7f1300b4;

  /**
   * Resource IDs stay stable only for one build of this table. Code that stores a value like
   * 0x7f1300b5 in preferences, a database or an intent extra may find it pointing at another
   * string after an update, so persist the name or the text rather than the number.
   */
  public static final int amber_ad_app_id = 0x7f1300b5;

  public static final int amber_lib_rating_button_close_desc = 0x7f1300b6;

  public static final int amber_lib_rating_high = 0x7f1300b7;

  public static final int amber_lib_rating_low = 0x7f1300b8;

  public static final int amber_lib_rating_middle = 0x7f1300b9;

  public static final int an_error_occurred = 0x7f1300ba;

  public static final int an_error_occurred_retry = 0x7f1300bb;

  public static final int and_symbol = 0x7f1300bc;

  /**
   * Mixed case inside a name is allowed in a Java identifier, so upper-case segments such as
   * TYPE_PASSWORD_CREDENTIAL stay exactly as written. The case must be matched when the field is
   * referenced.
   */
  public static final int android_credentials_TYPE_PASSWORD_CREDENTIAL = 0x7f1300bd;

  public static final int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 0x7f1300be;

  public static final int androidx_startup = 0x7f1300bf;

  public static final int anyone_can_chat = 0x7f1300c0;

  public static final int app_flyer_token = 0x7f1300c1;

  /**
   * Worked lookup: getString(R$string.app_name) passes 0x7f1300c2. Its lower part 0xc2 is 12 × 16
   * + 2 = 194, so the entry sits 194 places after Advice.
   */
  public static final int app_name = 0x7f1300c2;

  /**
   * Differs from app_name only by the suffix, and the two are separate constants with adjacent
   * values, 0xc3 (195) here and 194 above. Choosing between them is left to callers, since nothing
   * here links them.
   */
  public static final int app_name_pro = 0x7f1300c3;

  public static final int appbar_scrolling_view_behavior = 0x7f1300c4;

  public static final int applovin_agree_message = 0x7f1300c5;

  public static final int applovin_alt_privacy_policy_text = 0x7f1300c6;

  public static final int applovin_continue_button_text = 0x7f1300c7;

  public static final int applovin_creative_debugger_disabled_text = 0x7f1300c8;

  public static final int applovin_creative_debugger_no_ads_text = 0x7f1300c9;

  public static final int applovin_list_item_image_description = 0x7f1300ca;

  public static final int applovin_pp_and_tos_title = 0x7f1300cb;

  public static final int applovin_pp_title = 0x7f1300cc;

  public static final int applovin_privacy_policy_text = 0x7f1300cd;

  public static final int applovin_terms_of_service_text = 0x7f1300ce;

  public static final int applovin_terms_of_use_text = 0x7f1300cf;

  public static final int are_you_delete_chat = 0x7f1300d0;

  public static final int are_you_leaving = 0x7f1300d1;

  public static final int are_you_sure_to_stop_creating_the_character_s = 0x7f1300d2;

  public static final int ask_anything = 0x7f1300d3;

  public static final int at_s = 0x7f1300d4;

  public static final int avatar = 0x7f1300d5;

  public static final int avatar_prompt = 0x7f1300d6;

  public static final int backtrack = 0x7f1300d7;

  public static final int backtrack_tip = 0x7f1300d8;

  public static final int best_seller = 0x7f1300d9;

  public static final int better_ai_model_and_unlock_premium_features = 0x7f1300da;

  public static final int bottom_sheet_behavior = 0x7f1300db;

  public static final int bottomsheet_action_collapse = 0x7f1300dc;

  public static final int bottomsheet_action_expand = 0x7f1300dd;

  public static final int bottomsheet_action_expand_halfway = 0x7f1300de;

  public static final int bottomsheet_drag_handle_clicked = 0x7f1300df;

  public static final int bottomsheet_drag_handle_content_description = 0x7f1300e0;

  public static final int brvah_load_complete = 0x7f1300e1;

  public static final int brvah_load_end = 0x7f1300e2;

  public static final int brvah_load_failed = 0x7f1300e3;

  public static final int brvah_loading = 0x7f1300e4;

  public static final int call_notification_answer_action = 0x7f1300e5;

  public static final int call_notification_answer_video_action = 0x7f1300e6;

  public static final int call_notification_decline_action = 0x7f1300e7;

  public static final int call_notification_hang_up_action = 0x7f1300e8;

  public static final int call_notification_incoming_text = 0x7f1300e9;

  public static final int call_notification_ongoing_text = 0x7f1300ea;

  public static final int call_notification_screening_text = 0x7f1300eb;

  public static final int cancel = 0x7f1300ec;

  public static final int cancel_anytime = 0x7f1300ed;

  public static final int cancel_purchase = 0x7f1300ee;

  public static final int cancel_subscription = 0x7f1300ef;

  public static final int character = 0x7f1300f0;

  public static final int character_counter_content_description = 0x7f1300f1;

  public static final int character_counter_overflowed_content_description = 0x7f1300f2;

  public static final int character_counter_pattern = 0x7f1300f3;

  public static final int character_type = 0x7f1300f4;

  public static final int characters_counts = 0x7f1300f5;

  public static final int chat = 0x7f1300f6;

  public static final int chat_creation_failed_try_again = 0x7f1300f7;

  public static final int chat_model_switch = 0x7f1300f8;

  public static final int chat_more_smoothly = 0x7f1300f9;

  public static final int chat_now = 0x7f1300fa;

  public static final int chat_saved_and_restarted_new_chat = 0x7f1300fb;

  public static final int chat_unlimited = 0x7f1300fc;

  public static final int chats_too_short = 0x7f1300fd;

  public static final int chatted = 0x7f1300fe;

  public static final int choose_up_to_6_tags = 0x7f1300ff;

  public static final int choose_your_fav_model = 0x7f130100;

  public static final int claim_now = 0x7f130101;

  public static final int clear = 0x7f130102;

  public static final int clear_all_content = 0x7f130103;

  public static final int clear_chat = 0x7f130104;

  public static final int clear_chat_history = 0x7f130105;

  public static final int clear_records = 0x7f130106;

  public static final int clear_search_history = 0x7f130107;

  public static final int clear_text_end_icon_content_description = 0x7f130108;

  public static final int click_below_to_create = 0x7f130109;

  public static final int clip = 0x7f13010a;

  /**
   * Value 0x10b (267). Textual order and value order part ways right after this line, so an ID
   * cannot be inferred from the fields around it.
   */
  public static final int colon = 0x7f13010b;

  /**
   * Starts at 0x10d (269), not 0x10c, even though it directly follows colon at 0x10b. The value
   * 0x10c belongs to com_google_firebase_crashlytics_mapping_file_id, written after this whole
   * group. The run continues up to com_facebook_tooltip_default at 0x123 (291).
   */
  public static final int com_facebook_device_auth_instructions = 0x7f13010d;

  public static final int com_facebook_image_download_unknown_error = 0x7f13010e;

  public static final int com_facebook_internet_permission_error_message = 0x7f13010f;

  public static final int com_facebook_internet_permission_error_title = 0x7f130110;

  public static final int com_facebook_like_button_liked = 0x7f130111;

  public static final int com_facebook_like_button_not_liked = 0x7f130112;

  public static final int com_facebook_loading = 0x7f130113;

  public static final int com_facebook_loginview_cancel_action = 0x7f130114;

  public static final int com_facebook_loginview_log_in_button = 0x7f130115;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f130116;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f130117;

  public static final int com_facebook_loginview_log_out_action = 0x7f130118;

  public static final int com_facebook_loginview_log_out_button = 0x7f130119;

  public static final int com_facebook_loginview_logged_in_as = 0x7f13011a;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f13011b;

  public static final int com_facebook_send_button_text = 0x7f13011c;

  public static final int com_facebook_share_button_text = 0x7f13011d;

  public static final int com_facebook_smart_device_instructions = 0x7f13011e;

  public static final int com_facebook_smart_device_instructions_or = 0x7f13011f;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f130120;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f130121;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f130122;

  public static final int com_facebook_tooltip_default = 0x7f130123;

  /**
   * Its value 0x10c (268) is lower than the com_facebook entries written above it, 0x10d to 0x123.
   * It is the one field here whose value sits below the one written before it, so never derive an
   * ID by counting fields in textual order; always use the named constant.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f13010c;

  /**
   * Numbering resumes after the com_facebook run: 0x124 (292) is one past
   * com_facebook_tooltip_default at 0x123, since the firebase entry already took 0x10c.
   */
  public static final int common_google_play_services_enable_button = 0x7f130124;

  public static final int common_google_play_services_enable_text = 0x7f130125;

  public static final int common_google_play_services_enable_title = 0x7f130126;

  public static final int common_google_play_services_install_button = 0x7f130127;

  public static final int common_google_play_services_install_text = 0x7f130128;

  public static final int common_google_play_services_install_title = 0x7f130129;

  public static final int common_google_play_services_notification_channel_name = 0x7f13012a;

  public static final int common_google_play_services_notification_ticker = 0x7f13012b;

  public static final int common_google_play_services_unknown_issue = 0x7f13012c;

  public static final int common_google_play_services_unsupported_text = 0x7f13012d;

  public static final int common_google_play_services_update_button = 0x7f13012e;

  public static final int common_google_play_services_update_text = 0x7f13012f;

  public static final int common_google_play_services_update_title = 0x7f130130;

  public static final int common_google_play_services_updating_text = 0x7f130131;

  public static final int common_google_play_services_wear_update_text = 0x7f130132;

  public static final int common_open_on_phone = 0x7f130133;

  public static final int common_signin_button_text = 0x7f130134;

  public static final int common_signin_button_text_long = 0x7f130135;

  public static final int confirm = 0x7f130136;

  public static final int congratulations = 0x7f130137;

  public static final int congratulations_you_ve_unlocked_a_special_offer = 0x7f130138;

  public static final int connectors = 0x7f130139;

  public static final int content_controls = 0x7f13013a;

  public static final int conversation = 0x7f13013b;

  public static final int copy = 0x7f13013c;

  /**
   * Lower-case counterpart of Copy_succeeded near the top; the two are distinct constants with
   * values 317 here and 10 there.
   */
  public static final int copy_succeeded = 0x7f13013d;

  public static final int copy_toast_msg = 0x7f13013e;

  public static final int create = 0x7f13013f;

  public static final int create_an_account_des = 0x7f130140;

  public static final int create_avatar = 0x7f130141;

  public static final int create_character = 0x7f130142;

  public static final int create_character_with_ai = 0x7f130143;

  public static final int create_my_character = 0x7f130144;

  public static final int creating_d = 0x7f130145;

  public static final int creation_failed = 0x7f130146;

  public static final int creator_s = 0x7f130147;

  public static final int customize_better_ai_responses = 0x7f130148;

  public static final int default_balanced_and_widely_loved = 0x7f130149;

  public static final int default_web_client_id = 0x7f13014a;

  public static final int delete = 0x7f13014b;

  public static final int delete_account = 0x7f13014c;

  public static final int delete_account_des = 0x7f13014d;

  public static final int delete_account_dialog_des = 0x7f13014e;

  public static final int delete_account_query = 0x7f13014f;

  public static final int delete_account_toast_tip = 0x7f130150;

  public static final int delete_all_characters = 0x7f130151;

  public static final int delete_all_characters_des = 0x7f130152;

  public static final int delete_chat = 0x7f130153;

  public static final int delete_chat_des = 0x7f130154;

  public static final int delete_this_character = 0x7f130155;

  public static final int des_hint = 0x7f130156;

  public static final int describe_your_relationship = 0x7f130157;

  public static final int description_privately = 0x7f130158;

  public static final int description_tag = 0x7f130159;

  public static final int detected_inappropriate_content = 0x7f13015a;

  public static final int discard = 0x7f13015b;

  public static final int discard_n_images = 0x7f13015c;

  public static final int discard_this_image = 0x7f13015d;

  public static final int discover = 0x7f13015e;

  public static final int discover_title_0 = 0x7f13015f;

  public static final int discover_title_1 = 0x7f130160;

  public static final int discover_title_2 = 0x7f130161;

  public static final int discover_title_3 = 0x7f130162;

  public static final int discover_title_4 = 0x7f130163;

  public static final int discover_title_5 = 0x7f130164;

  public static final int discover_title_6 = 0x7f130165;

  public static final int discover_title_7 = 0x7f130166;

  public static final int discover_title_8 = 0x7f130167;

  public static final int dislike = 0x7f130168;

  public static final int edit = 0x7f130169;

  public static final int edit_avatar = 0x7f13016a;

  public static final int edit_introduce = 0x7f13016b;

  public static final int edit_message = 0x7f13016c;

  public static final int edited = 0x7f13016d;

  public static final int enjoy_mivatia_without_ads = 0x7f13016e;

  public static final int enter = 0x7f13016f;

  public static final int enter_content = 0x7f130170;

  public static final int enter_your_question = 0x7f130171;

  public static final int error_a11y_label = 0x7f130172;

  public static final int error_icon_content_description = 0x7f130173;

  public static final int experience_more_new = 0x7f130174;

  public static final int experience_new_features_first = 0x7f130175;

  public static final int explicit_or_adult_content = 0x7f130176;

  public static final int explore = 0x7f130177;

  public static final int exposed_dropdown_menu_content_description = 0x7f130178;

  public static final int extend_0 = 0x7f130179;

  public static final int extend_1 = 0x7f13017a;

  public static final int extend_2 = 0x7f13017b;

  public static final int extend_3 = 0x7f13017c;

  public static final int extend_4 = 0x7f13017d;

  public static final int fab_transformation_scrim_behavior = 0x7f13017e;

  public static final int fab_transformation_sheet_behavior = 0x7f13017f;

  public static final int facebook_app_id = 0x7f130180;

  public static final int failed_purchase = 0x7f130181;

  public static final int fallback_menu_item_copy_link = 0x7f130182;

  public static final int fallback_menu_item_open_in_browser = 0x7f130183;

  public static final int fallback_menu_item_share_link = 0x7f130184;

  public static final int faster_responses = 0x7f130185;

  public static final int fcm_fallback_notification_channel_label = 0x7f130186;

  public static final int fcm_notification_channel_id = 0x7f130187;

  public static final int feedback_about_app = 0x7f130188;

  public static final int female = 0x7f130189;

  public static final int fill_in_your_questions = 0x7f13018a;

  public static final int fill_some_info = 0x7f13018b;

  public static final int fixing_bug = 0x7f13018c;

  public static final int for_personalized_content = 0x7f13018d;

  public static final int free = 0x7f13018e;

  public static final int free_messages_left = 0x7f13018f;

  public static final int free_trial = 0x7f130190;

  public static final int free_trial_day = 0x7f130191;

  public static final int free_usage_used_up = 0x7f130192;

  public static final int gcm_defaultSenderId = 0x7f130193;

  public static final int gdpr_dialog_desc = 0x7f130194;

  public static final int gdpr_dialog_title = 0x7f130195;

  public static final int gender_required = 0x7f130196;

  public static final int generate = 0x7f130197;

  public static final int generate_characters_first_no_need_to_queue = 0x7f130198;

  public static final int generate_failed = 0x7f130199;

  public static final int generate_failed_try_again = 0x7f13019a;

  public static final int generating = 0x7f13019b;

  public static final int get_more_times = 0x7f13019c;

  public static final int give_up = 0x7f13019d;

  public static final int give_up_this_character = 0x7f13019e;

  public static final int go_pro = 0x7f13019f;

  public static final int go_pro_camel = 0x7f1301a0;

  public static final int go_to_settings = 0x7f1301a1;

  public static final int goods_at_storytelling_more_narratives = 0x7f1301a2;

  /**
   * The field holds only an int ID. The string stored under that name is read from the resource
   * table at run time and is not held in this class.
   */
  public static final int google_api_key = 0x7f1301a3;

  public static final int google_app_id = 0x7f1301a4;

  public static final int google_crash_reporting_api_key = 0x7f1301a5;

  public static final int google_storage_bucket = 0x7f1301a6;

  public static final int harmful_to_minors = 0x7f1301a7;

  public static final int hate_speech = 0x7f1301a8;

  public static final int have_a_chat_now = 0x7f1301a9;

  public static final int have_priority_chat_rights = 0x7f1301aa;

  public static final int have_unlimited_dialogues = 0x7f1301ab;

  public static final int here_s_a_special_offer_for_you_enjoy_an_ad_free_experience_now = 0x7f1301ac;

  public static final int hey_let_s_talk = 0x7f1301ad;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1301ae;

  public static final int higher_word_limit = 0x7f1301af;

  public static final int hint_add_prologue = 0x7f1301b0;

  public static final int hint_introduce_character = 0x7f1301b1;

  public static final int history = 0x7f1301b2;

  public static final int history_record = 0x7f1301b3;

  public static final int hiyaaai_inter_leavechat = 0x7f1301b4;

  public static final int hiyaaai_interstitial_coldstart = 0x7f1301b5;

  public static final int hiyaaai_interstitial_hotstart = 0x7f1301b6;

  public static final int hiyaaai_interstitial_start = 0x7f1301b7;

  public static final int hiyaaai_native_chat = 0x7f1301b8;

  public static final int hiyaaai_reward_chatmsg = 0x7f1301b9;

  public static final int hold_to_talk = 0x7f1301ba;

  public static final int home = 0x7f1301bb;

  public static final int hows_going_on = 0x7f1301bc;

  public static final int i_am_listening = 0x7f1301bd;

  public static final int i_confirm_rights = 0x7f1301be;

  public static final int i_ve_got_an_image_on_hand = 0x7f1301bf;

  public static final int icon_content_description = 0x7f1301c0;

  public static final int idea_hub = 0x7f1301c1;

  public static final int identifying = 0x7f1301c2;

  public static final int image_style = 0x7f1301c3;

  public static final int important_reminder = 0x7f1301c4;

  public static final int inappropriate_content_detected = 0x7f1301c5;

  public static final int inappropriate_content_detected_in_the_character_avatar = 0x7f1301c6;

  public static final int inappropriate_content_detected_in_the_character_introduction = 0x7f1301c7;

  public static final int inappropriate_content_detected_or_image_failed_to_load = 0x7f1301c8;

  public static final int infringement_of_rights_and_interests = 0x7f1301c9;

  public static final int intro = 0x7f1301ca;

  public static final int intro_required = 0x7f1301cb;

  public static final int irreversible_after_deletion = 0x7f1301cc;

  public static final int irreversible_after_overwrite = 0x7f1301cd;

  public static final int it_can_be_used = 0x7f1301ce;

  public static final int it_is_expected_to_take_n_minutes = 0x7f1301cf;

  public static final int item_view_role_description = 0x7f1301d0;

  public static final int later = 0x7f1301d1;

  public static final int let_s_chat_without_any_ads = 0x7f1301d2;

  public static final int let_s_create_a_new_artwork = 0x7f1301d3;

  public static final int lib_name = 0x7f1301d4;

  public static final int like = 0x7f1301d5;

  public static final int loading = 0x7f1301d6;

  public static final int loading_failed = 0x7f1301d7;

  public static final int loading_wait = 0x7f1301d8;

  public static final int log_in = 0x7f1301d9;

  public static final int login_cancelled = 0x7f1301da;

  public static final int login_failed = 0x7f1301db;

  public static final int login_failed_again_later = 0x7f1301dc;

  public static final int login_with_google = 0x7f1301dd;

  /**
   * Like every field, this is a plain int and can serve as a case label in a switch statement,
   * because a compile-time constant is allowed there. Two labels with the same value would be
   * rejected, which cannot happen here while each field keeps its own value. Worked: 0x1de is 478.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f1301de;

  public static final int m3_ref_typeface_brand_regular = 0x7f1301df;

  public static final int m3_ref_typeface_plain_medium = 0x7f1301e0;

  public static final int m3_ref_typeface_plain_regular = 0x7f1301e1;

  public static final int m3_sys_motion_easing_emphasized = 0x7f1301e2;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1301e3;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1301e4;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1301e5;

  public static final int m3_sys_motion_easing_legacy = 0x7f1301e6;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1301e7;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1301e8;

  public static final int m3_sys_motion_easing_linear = 0x7f1301e9;

  public static final int m3_sys_motion_easing_standard = 0x7f1301ea;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1301eb;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1301ec;

  public static final int male = 0x7f1301ed;

  public static final int material_clock_display_divider = 0x7f1301ee;

  public static final int material_clock_toggle_content_description = 0x7f1301ef;

  public static final int material_hour_24h_suffix = 0x7f1301f0;

  public static final int material_hour_selection = 0x7f1301f1;

  public static final int material_hour_suffix = 0x7f1301f2;

  public static final int material_minute_selection = 0x7f1301f3;

  public static final int material_minute_suffix = 0x7f1301f4;

  public static final int material_motion_easing_accelerated = 0x7f1301f5;

  public static final int material_motion_easing_decelerated = 0x7f1301f6;

  public static final int material_motion_easing_emphasized = 0x7f1301f7;

  public static final int material_motion_easing_linear = 0x7f1301f8;

  public static final int material_motion_easing_standard = 0x7f1301f9;

  public static final int material_slider_range_end = 0x7f1301fa;

  public static final int material_slider_range_start = 0x7f1301fb;

  public static final int material_slider_value = 0x7f1301fc;

  public static final int material_timepicker_am = 0x7f1301fd;

  public static final int material_timepicker_clock_mode_description = 0x7f1301fe;

  public static final int material_timepicker_hour = 0x7f1301ff;

  public static final int material_timepicker_minute = 0x7f130200;

  public static final int material_timepicker_pm = 0x7f130201;

  public static final int material_timepicker_select_time = 0x7f130202;

  public static final int material_timepicker_text_input_mode_description = 0x7f130203;

  public static final int me = 0x7f130204;

  public static final int members_n_messages_day_non_members_n_messages_day = 0x7f130205;

  public static final int memory = 0x7f130206;

  public static final int message = 0x7f130207;

  public static final int message_content = 0x7f130208;

  public static final int messages = 0x7f130209;

  public static final int messenger_send_button_text = 0x7f13020a;

  public static final int microphone_permission_not_enabled = 0x7f13020b;

  public static final int mini_survey = 0x7f13020c;

  public static final int month = 0x7f13020d;

  public static final int monthly = 0x7f13020e;

  public static final int more_engaging_models_to_explore = 0x7f13020f;

  public static final int more_engaging_models_to_explore_50_rounds_of_free_chats_unlocked = 0x7f130210;

  public static final int more_idea = 0x7f130211;

  public static final int more_questions = 0x7f130212;

  /**
   * Worked: 0x213 is 2 × 256 + 16 + 3 = 531. Passing an ID to a Resources instance whose table
   * lacks it makes getString throw Resources.NotFoundException, so an int from this class is meant
   * for the app's own resources.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f130213;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f130214;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f130215;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f130216;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f130217;

  public static final int mtrl_checkbox_button_path_checked = 0x7f130218;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f130219;

  public static final int mtrl_checkbox_button_path_name = 0x7f13021a;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f13021b;

  public static final int mtrl_checkbox_state_description_checked = 0x7f13021c;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f13021d;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f13021e;

  public static final int mtrl_chip_close_icon_content_description = 0x7f13021f;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f130220;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f130221;

  public static final int mtrl_picker_a11y_next_month = 0x7f130222;

  public static final int mtrl_picker_a11y_prev_month = 0x7f130223;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f130224;

  public static final int mtrl_picker_announce_current_selection = 0x7f130225;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f130226;

  public static final int mtrl_picker_cancel = 0x7f130227;

  public static final int mtrl_picker_confirm = 0x7f130228;

  public static final int mtrl_picker_date_header_selected = 0x7f130229;

  public static final int mtrl_picker_date_header_title = 0x7f13022a;

  public static final int mtrl_picker_date_header_unselected = 0x7f13022b;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f13022c;

  public static final int mtrl_picker_end_date_description = 0x7f13022d;

  public static final int mtrl_picker_invalid_format = 0x7f13022e;

  public static final int mtrl_picker_invalid_format_example = 0x7f13022f;

  public static final int mtrl_picker_invalid_format_use = 0x7f130230;

  public static final int mtrl_picker_invalid_range = 0x7f130231;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f130232;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f130233;

  public static final int mtrl_picker_out_of_range = 0x7f130234;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f130235;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f130236;

  public static final int mtrl_picker_range_header_selected = 0x7f130237;

  public static final int mtrl_picker_range_header_title = 0x7f130238;

  public static final int mtrl_picker_range_header_unselected = 0x7f130239;

  public static final int mtrl_picker_save = 0x7f13023a;

  public static final int mtrl_picker_start_date_description = 0x7f13023b;

  public static final int mtrl_picker_text_input_date_hint = 0x7f13023c;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f13023d;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f13023e;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f13023f;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f130240;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f130241;

  public static final int mtrl_picker_today_description = 0x7f130242;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130243;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f130244;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130245;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f130246;

  public static final int mtrl_switch_thumb_group_name = 0x7f130247;

  public static final int mtrl_switch_thumb_path_checked = 0x7f130248;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f130249;

  public static final int mtrl_switch_thumb_path_name = 0x7f13024a;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f13024b;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f13024c;

  public static final int mtrl_switch_track_decoration_path = 0x7f13024d;

  public static final int mtrl_switch_track_path = 0x7f13024e;

  public static final int mtrl_timepicker_cancel = 0x7f13024f;

  public static final int mtrl_timepicker_confirm = 0x7f130250;

  public static final int my_description = 0x7f130251;

  public static final int my_gender = 0x7f130252;

  public static final int my_id = 0x7f130253;

  public static final int my_name = 0x7f130254;

  public static final int n_connectors = 0x7f130255;

  public static final int n_day_free_trial = 0x7f130256;

  public static final int n_message = 0x7f130257;

  public static final int n_slash_n = 0x7f130258;

  public static final int name_required = 0x7f130259;

  public static final int name_your_character = 0x7f13025a;

  public static final int native_body = 0x7f13025b;

  public static final int native_headline = 0x7f13025c;

  public static final int native_media_view = 0x7f13025d;

  public static final int need_more_free_messages_to_continue_chatting_with_s = 0x7f13025e;

  public static final int network_error = 0x7f13025f;

  public static final int new_chat = 0x7f130260;

  public static final int next = 0x7f130261;

  public static final int no_ads = 0x7f130262;

  public static final int no_characters_yet = 0x7f130263;

  public static final int no_chat = 0x7f130264;

  public static final int no_chats_saved = 0x7f130265;

  public static final int no_content_available = 0x7f130266;

  public static final int no_limits = 0x7f130267;

  public static final int no_message = 0x7f130268;

  public static final int no_more_results = 0x7f130269;

  public static final int no_payment_cancel_anytime = 0x7f13026a;

  public static final int no_results_found = 0x7f13026b;

  public static final int non_binary = 0x7f13026c;

  public static final int nothing_to_restore = 0x7f13026d;

  public static final int notifications_permission_confirm = 0x7f13026e;

  public static final int notifications_permission_decline = 0x7f13026f;

  public static final int notifications_permission_title = 0x7f130270;

  public static final int nsfw_detected = 0x7f130271;

  public static final int off = 0x7f130272;

  public static final int offline_notification_text = 0x7f130273;

  public static final int offline_notification_title = 0x7f130274;

  public static final int offline_opt_in_confirm = 0x7f130275;

  public static final int offline_opt_in_confirmation = 0x7f130276;

  public static final int offline_opt_in_decline = 0x7f130277;

  public static final int offline_opt_in_message = 0x7f130278;

  public static final int offline_opt_in_title = 0x7f130279;

  public static final int ok = 0x7f13027a;

  public static final int only_you_can_chat = 0x7f13027b;

  public static final int optional_avatar_prompt = 0x7f13027c;

  public static final int optional_upload_reference = 0x7f13027d;

  public static final int optional_write_your_problem = 0x7f13027e;

  public static final int other_inappropriate_content = 0x7f13027f;

  public static final int overwrite_your_content_with_ai_writer = 0x7f130280;

  public static final int passion = 0x7f130281;

  public static final int passion_just_for_you = 0x7f130282;

  public static final int passion_model = 0x7f130283;

  public static final int passion_model_experience_our_heart_thumping_thrill = 0x7f130284;

  public static final int password_toggle_content_description = 0x7f130285;

  public static final int path_password_eye = 0x7f130286;

  public static final int path_password_eye_mask_strike_through = 0x7f130287;

  public static final int path_password_eye_mask_visible = 0x7f130288;

  public static final int path_password_strike_through = 0x7f130289;

  public static final int permission_required = 0x7f13028a;

  public static final int persona = 0x7f13028b;

  public static final int personality = 0x7f13028c;

  public static final int photo_id = 0x7f13028d;

  public static final int pin = 0x7f13028e;

  public static final int pin_favorite_characters = 0x7f13028f;

  public static final int pin_your_favorite_characters = 0x7f130290;

  public static final int please_complete_all_required_sections = 0x7f130291;

  public static final int please_enter_content = 0x7f130292;

  public static final int please_log_in_des = 0x7f130293;

  public static final int please_try_again = 0x7f130294;

  public static final int plus_n = 0x7f130295;

  public static final int policy = 0x7f130296;

  public static final int policy_url = 0x7f130297;

  public static final int premium_ai_model_access = 0x7f130298;

  public static final int premium_member_badge = 0x7f130299;

  public static final int preview = 0x7f13029a;

  public static final int price_per_month = 0x7f13029b;

  public static final int price_per_week = 0x7f13029c;

  public static final int privacy_dialog_action_no = 0x7f13029d;

  public static final int privacy_dialog_action_no_desc = 0x7f13029e;

  public static final int privacy_dialog_action_yes = 0x7f13029f;

  public static final int privacy_dialog_desc = 0x7f1302a0;

  public static final int privacy_dialog_start = 0x7f1302a1;

  public static final int privacy_policy = 0x7f1302a2;

  public static final int privacy_policy_dialog_title = 0x7f1302a3;

  public static final int pro = 0x7f1302a4;

  public static final int pro_feature = 0x7f1302a5;

  public static final int profile = 0x7f1302a6;

  public static final int profile_editing_unavailable = 0x7f1302a7;

  public static final int project_id = 0x7f1302a8;

  public static final int prologue = 0x7f1302a9;

  public static final int prologue_required = 0x7f1302aa;

  public static final int pull_up_to_load = 0x7f1302ab;

  public static final int q1 = 0x7f1302ac;

  public static final int q2 = 0x7f1302ad;

  public static final int q3 = 0x7f1302ae;

  public static final int q4 = 0x7f1302af;

  public static final int q5 = 0x7f1302b0;

  public static final int q6 = 0x7f1302b1;

  public static final int q7 = 0x7f1302b2;

  public static final int q8 = 0x7f1302b3;

  public static final int quarter = 0x7f1302b4;

  public static final int quarterly = 0x7f1302b5;

  public static final int rate = 0x7f1302b6;

  public static final int rate_comment0 = 0x7f1302b7;

  public static final int rate_comment1 = 0x7f1302b8;

  public static final int rate_comment2 = 0x7f1302b9;

  public static final int rate_comment3 = 0x7f1302ba;

  public static final int rate_comment4 = 0x7f1302bb;

  public static final int rate_comment5 = 0x7f1302bc;

  public static final int rate_result_toast = 0x7f1302bd;

  public static final int rate_title0 = 0x7f1302be;

  public static final int rate_title1 = 0x7f1302bf;

  public static final int rate_title2 = 0x7f1302c0;

  public static final int rate_title3 = 0x7f1302c1;

  public static final int rate_title4 = 0x7f1302c2;

  public static final int rate_title5 = 0x7f1302c3;

  public static final int rationale_ask = 0x7f1302c4;

  public static final int rationale_ask_again = 0x7f1302c5;

  public static final int reach_usage_limit = 0x7f1302c6;

  public static final int recipient = 0x7f1302c7;

  public static final int recover_device_des = 0x7f1302c8;

  public static final int recovery_title = 0x7f1302c9;

  public static final int reference_image = 0x7f1302ca;

  public static final int regenerate_ai_responses = 0x7f1302cb;

  public static final int regenerate_without_ads_50_day = 0x7f1302cc;

  public static final int release_to_cancel = 0x7f1302cd;

  public static final int release_to_load = 0x7f1302ce;

  public static final int release_to_send = 0x7f1302cf;

  public static final int remaining_free_usage_n = 0x7f1302d0;

  public static final int remove_ads_now = 0x7f1302d1;

  public static final int renews = 0x7f1302d2;

  public static final int report = 0x7f1302d3;

  public static final int report_about_MivaTia = 0x7f1302d4;

  public static final int report_bad_content = 0x7f1302d5;

  public static final int report_des = 0x7f1302d6;

  public static final int report_description = 0x7f1302d7;

  public static final int report_ending = 0x7f1302d8;

  public static final int report_index = 0x7f1302d9;

  public static final int report_reason = 0x7f1302da;

  public static final int report_thanks = 0x7f1302db;

  public static final int report_type_bullying = 0x7f1302dc;

  public static final int report_type_child_abuse = 0x7f1302dd;

  public static final int report_type_misinformation = 0x7f1302de;

  public static final int report_type_others = 0x7f1302df;

  public static final int report_type_porn = 0x7f1302e0;

  public static final int report_type_spam = 0x7f1302e1;

  public static final int report_type_suicide = 0x7f1302e2;

  public static final int report_type_terrorism = 0x7f1302e3;

  public static final int report_type_violence = 0x7f1302e4;

  public static final int reset = 0x7f1302e5;

  public static final int restore = 0x7f1302e6;

  public static final int restore_failed = 0x7f1302e7;

  public static final int resume = 0x7f1302e8;

  public static final int resume_saved_chat = 0x7f1302e9;

  public static final int retry = 0x7f1302ea;

  public static final int rewarded_n_more = 0x7f1302eb;

  public static final int rewarded_one_more = 0x7f1302ec;

  public static final int rights = 0x7f1302ed;

  public static final int rights_text_1 = 0x7f1302ee;

  public static final int rights_text_2 = 0x7f1302ef;

  public static final int rights_text_3 = 0x7f1302f0;

  public static final int rights_text_4 = 0x7f1302f1;

  public static final int rotate = 0x7f1302f2;

  public static final int s1 = 0x7f1302f3;

  public static final int s2 = 0x7f1302f4;

  public static final int s3 = 0x7f1302f5;

  public static final int s4 = 0x7f1302f6;

  public static final int s5 = 0x7f1302f7;

  public static final int s6 = 0x7f1302f8;

  public static final int s7 = 0x7f1302f9;

  public static final int safe_mode = 0x7f1302fa;

  public static final int save = 0x7f1302fb;

  public static final int save_failed = 0x7f1302fc;

  public static final int save_reset = 0x7f1302fd;

  public static final int save_successful = 0x7f1302fe;

  public static final int save_the_current_conv = 0x7f1302ff;

  public static final int save_the_draft = 0x7f130300;

  public static final int saved = 0x7f130301;

  public static final int saved_chats = 0x7f130302;

  public static final int search_menu_title = 0x7f130303;

  public static final int searchbar_scrolling_view_behavior = 0x7f130304;

  public static final int searching = 0x7f130305;

  public static final int searchview_clear_text_content_description = 0x7f130306;

  public static final int searchview_navigation_content_description = 0x7f130307;

  public static final int send_feedback = 0x7f130308;

  public static final int send_too_frequently = 0x7f130309;

  public static final int set_memory = 0x7f13030a;

  public static final int set_personas = 0x7f13030b;

  public static final int settings = 0x7f13030c;

  public static final int share_failed = 0x7f13030d;

  public static final int share_successful = 0x7f13030e;

  public static final int share_your_thoughts_and_let_s_make_characters_epic_together = 0x7f13030f;

  public static final int shortcut = 0x7f130310;

  public static final int show_nsfw_des = 0x7f130311;

  public static final int side_sheet_accessibility_pane_title = 0x7f130312;

  public static final int side_sheet_behavior = 0x7f130313;

  public static final int sign_out = 0x7f130314;

  public static final int sign_out_des = 0x7f130315;

  public static final int sign_out_title = 0x7f130316;

  public static final int skip_the_queue_and_have_priority_chat_rights = 0x7f130317;

  public static final int something_want_remember = 0x7f130318;

  public static final int speech_recognition_failed = 0x7f130319;

  public static final int srl_component_falsify = 0x7f13031a;

  public static final int srl_content_empty = 0x7f13031b;

  public static final int srl_footer_failed = 0x7f13031c;

  public static final int srl_footer_finish = 0x7f13031d;

  public static final int srl_footer_loading = 0x7f13031e;

  public static final int srl_footer_nothing = 0x7f13031f;

  public static final int srl_footer_pulling = 0x7f130320;

  public static final int srl_footer_refreshing = 0x7f130321;

  public static final int srl_footer_release = 0x7f130322;

  public static final int standard = 0x7f130323;

  public static final int start = 0x7f130324;

  public static final int status_bar_notification_info_overflow = 0x7f130325;

  public static final int stop = 0x7f130326;

  public static final int stop_generating = 0x7f130327;

  public static final int stop_generating_question = 0x7f130328;

  public static final int story = 0x7f130329;

  /**
   * This prefix covers a continuous run of IDs from 0x32a (810) to 0x348 (840). Code that walks
   * such a run by adding to the first ID depends on this exact layout, which changes whenever an
   * entry is added or removed within it. Referencing each field by name does not.
   */
  public static final int style_abstract = 0x7f13032a;

  public static final int style_animal = 0x7f13032b;

  public static final int style_anime = 0x7f13032c;

  public static final int style_anime_scenery = 0x7f13032d;

  public static final int style_art_deco = 0x7f13032e;

  public static final int style_art_nouveau = 0x7f13032f;

  public static final int style_blind_box = 0x7f130330;

  public static final int style_comic_book = 0x7f130331;

  public static final int style_craft_clay = 0x7f130332;

  public static final int style_cyberpunk = 0x7f130333;

  public static final int style_disney = 0x7f130334;

  public static final int style_expressionism = 0x7f130335;

  public static final int style_fantasy = 0x7f130336;

  public static final int style_futuristic = 0x7f130337;

  public static final int style_gta = 0x7f130338;

  public static final int style_ink_painting = 0x7f130339;

  public static final int style_kirigami = 0x7f13033a;

  public static final int style_line_art = 0x7f13033b;

  public static final int style_long_exposure = 0x7f13033c;

  public static final int style_low_poly = 0x7f13033d;

  public static final int style_mario = 0x7f13033e;

  public static final int style_origami = 0x7f13033f;

  public static final int style_papercut_box = 0x7f130340;

  public static final int style_pixel_art = 0x7f130341;

  public static final int style_pokemon = 0x7f130342;

  public static final int style_psychedelic = 0x7f130343;

  public static final int style_realistic = 0x7f130344;

  public static final int style_retro_futurism = 0x7f130345;

  public static final int style_surrealist = 0x7f130346;

  public static final int style_watercolor = 0x7f130347;

  public static final int style_zelda = 0x7f130348;

  public static final int submit = 0x7f130349;

  public static final int subscription_des = 0x7f13034a;

  public static final int subscription_ex_des = 0x7f13034b;

  public static final int sure_clear = 0x7f13034c;

  public static final int surprise_me = 0x7f13034d;

  public static final int survey = 0x7f13034e;

  public static final int switched_to_passion_model = 0x7f13034f;

  public static final int switched_to_standard_model = 0x7f130350;

  public static final int switched_to_tale_model = 0x7f130351;

  public static final int system_role1 = 0x7f130352;

  public static final int system_role1_sample = 0x7f130353;

  public static final int system_role2 = 0x7f130354;

  public static final int system_role2_sample = 0x7f130355;

  public static final int system_role3 = 0x7f130356;

  public static final int system_role3_sample = 0x7f130357;

  public static final int system_role4 = 0x7f130358;

  public static final int system_role4_sample = 0x7f130359;

  public static final int system_role5 = 0x7f13035a;

  public static final int system_role5_sample = 0x7f13035b;

  public static final int system_role6 = 0x7f13035c;

  public static final int system_role6_sample = 0x7f13035d;

  public static final int system_role7 = 0x7f13035e;

  public static final int system_role7_sample = 0x7f13035f;

  public static final int system_role8 = 0x7f130360;

  public static final int system_role8_sample = 0x7f130361;

  public static final int system_role9 = 0x7f130362;

  public static final int system_role9_sample = 0x7f130363;

  public static final int tag = 0x7f130364;

  public static final int tags_help_others_find_your_character = 0x7f130365;

  public static final int take_it = 0x7f130366;

  public static final int tale = 0x7f130367;

  public static final int tale_model = 0x7f130368;

  public static final int talk_with_chara = 0x7f130369;

  public static final int term_of_big_service = 0x7f13036a;

  public static final int term_of_service = 0x7f13036b;

  public static final int thank_use = 0x7f13036c;

  public static final int thanks_for_your_feedback = 0x7f13036d;

  public static final int the_character_deleted = 0x7f13036e;

  public static final int the_creation_limit_has_been_reached = 0x7f13036f;

  public static final int then_price = 0x7f130370;

  public static final int thesis_public = 0x7f130371;

  public static final int think_of_response = 0x7f130372;

  public static final int tip_frequency_limit = 0x7f130373;

  public static final int tip_no_usage = 0x7f130374;

  public static final int tip_request_limit = 0x7f130375;

  public static final int tip_request_limit_vip = 0x7f130376;

  public static final int tip_reward_limit = 0x7f130377;

  public static final int tip_survey = 0x7f130378;

  public static final int tip_token_limit = 0x7f130379;

  public static final int tip_top_bias = 0x7f13037a;

  public static final int title_rationale = 0x7f13037b;

  public static final int title_settings_dialog = 0x7f13037c;

  public static final int toast_confirm_rights = 0x7f13037d;

  public static final int today = 0x7f13037e;

  public static final int tos_url = 0x7f13037f;

  public static final int try_again = 0x7f130380;

  public static final int try_asking_me_about = 0x7f130381;

  public static final int try_now = 0x7f130382;

  public static final int turn_on = 0x7f130383;

  public static final int turn_on_notification = 0x7f130384;

  public static final int turn_on_notification_des = 0x7f130385;

  public static final int turn_words_into_artworks_using_the_power_of_ai = 0x7f130386;

  public static final int type_image_detail = 0x7f130387;

  public static final int type_longer_messages = 0x7f130388;

  public static final int unlimited_access_unlocked = 0x7f130389;

  public static final int unlimited_chatting = 0x7f13038a;

  public static final int unlimited_voice_listening_on_chat_page = 0x7f13038b;

  public static final int unlock_more_usage = 0x7f13038c;

  public static final int unlock_premium_features = 0x7f13038d;

  public static final int unpin = 0x7f13038e;

  public static final int update = 0x7f13038f;

  public static final int upgrade_to_premium_for_unlimited_regenerations = 0x7f130390;

  public static final int upgrade_to_premium_for_unlimited_voice_listening = 0x7f130391;

  public static final int upgrade_to_premium_to_access_inspiration_messages = 0x7f130392;

  public static final int upgrade_to_premium_to_pin_favorite_characters = 0x7f130393;

  public static final int upgrade_to_the_new_version = 0x7f130394;

  public static final int upgraded_to_pro_enjoy = 0x7f130395;

  public static final int upload = 0x7f130396;

  public static final int use_ai_capabilities = 0x7f130397;

  public static final int various_characters = 0x7f130398;

  public static final int version = 0x7f130399;

  public static final int violent_content = 0x7f13039a;

  public static final int vip_thanks = 0x7f13039b;

  public static final int waiting_generating = 0x7f13039c;

  public static final int waiting_in_line = 0x7f13039d;

  public static final int waiting_reply = 0x7f13039e;

  public static final int waiting_role_reply = 0x7f13039f;

  public static final int watch_unlock_drawing = 0x7f1303a0;

  public static final int watching_ads = 0x7f1303a1;

  public static final int watermark_label_prefix = 0x7f1303a2;

  public static final int week = 0x7f1303a3;

  public static final int weekly = 0x7f1303a4;

  public static final int welcome_to_app = 0x7f1303a5;

  public static final int welcome_to_mivatia = 0x7f1303a6;

  public static final int what_do_you_called = 0x7f1303a7;

  public static final int what_do_you_think_of_this_character_s_response = 0x7f1303a8;

  public static final int what_mivatia_can_do = 0x7f1303a9;

  /**
   * Value 0x3aa (938), the last of the names in alphabetical order. The fields that follow start
   * with m yet come after w both in text and in value.
   */
  public static final int why_did_you_report_this_picture = 0x7f1303aa;

  /**
   * Begins a run at 0x3ab (939) even though its name would sort among the m entries far above.
   * Value order follows the fields as written here, not alphabetical order, so a sorted search
   * over the names would not find these entries near their neighbours by value.
   */
  public static final int mivatia_interstitial_coldstart = 0x7f1303ab;

  public static final int mivatia_interstitial_leavechat = 0x7f1303ac;

  public static final int mivatia_interstitial_start = 0x7f1303ad;

  public static final int mivatia_is_a_reliable_chat_partner = 0x7f1303ae;

  public static final int mivatia_openad_hotstart = 0x7f1303af;

  public static final int mivatia_reward = 0x7f1303b0;

  public static final int mivatia_reward_drawing = 0x7f1303b1;

  /**
   * Alphabetical order picks up again after the mivatia_ run ends at 0x3b1 (945): this entry is
   * 0x3b2, that is 946.
   */
  public static final int works_better_in_role_play_more_dramatic = 0x7f1303b2;

  public static final int writing_expert_fitness_coach_close_friend_etc = 0x7f1303b3;

  public static final int year = 0x7f1303b4;

  public static final int yearly = 0x7f1303b5;

  public static final int yesterday = 0x7f1303b6;

  public static final int you_can_ask_like_this = 0x7f1303b7;

  /**
   * Last field, with 0x3b8 = 3 × 256 + 11 × 16 + 8 = 952. A new string entry would be expected to
   * take a value from here on only if it fell at the end; one inserted elsewhere could shift the
   * values after it.
   */
  public static final int you_sure_stop = 0x7f1303b8;

  /**
   * The private constructor is the class's only constructor, so nothing outside can create an
   * instance. The class exists only to hold its static constants.
   */
  private R$string() {}
}

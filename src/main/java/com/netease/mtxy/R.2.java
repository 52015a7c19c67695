package com.netease.mtxy;

public final class R {
    public static final class string {

        public static final int abc_action_bar_home_description = 2131230968;
        public static final int abc_action_bar_up_description = 2131230969;
        public static final int abc_action_menu_overflow_description = 2131230970;
        public static final int abc_action_mode_done = 2131230967;
        public static final int abc_activity_chooser_view_see_all = 2131230977;
        public static final int abc_activitychooserview_choose_application = 2131230976;
        public static final int abc_searchview_description_clear = 2131230973;
        public static final int abc_searchview_description_query = 2131230972;
        public static final int abc_searchview_description_search = 2131230971;
        public static final int abc_searchview_description_submit = 2131230974;
        public static final int abc_searchview_description_voice = 2131230975;
        public static final int abc_shareactionprovider_share_with = 2131230979;
        public static final int abc_shareactionprovider_share_with_application = 2131230978;

        public static final int app_name = 2131230896;

        public static final int confirm_title = 2131230915;
        public static final int cardUnbing = 2131230916;
        public static final int cardDefaultuse = 2131230917;
        public static final int cardCancle = 2131230918;
        public static final int channel = 2131230919;

        public static final int etext_title_agreement = 2131230768;
        public static final int etext_title_friends = 2131230769;
        public static final int etext_title_friend_recommend = 2131230770;
        public static final int etext_title_friend_request = 2131230771;
        public static final int etext_title_friend_search = 2131230772;
        public static final int etext_title_home = 2131230773;
        public static final int etext_title_dynamics = 2131230774;
        public static final int etext_title_info_edit = 2131230775;
        public static final int etext_title_user_info = 2131230776;
        public static final int etext_title_send_post = 2131230777;
        public static final int etext_title_send_reply = 2131230778;
        public static final int etext_title_photo_select = 2131230779;
        public static final int etext_title_post_content = 2131230780;
        public static final int etext_title_post_list = 2131230781;
        public static final int etext_title_post_list_type = 2131230782;
        public static final int etext_title_user_liked = 2131230783;
        public static final int etext_title_user_discuss = 2131230784;
        public static final int etext_message_sending = 2131230785;
        public static final int etext_message_loading = 2131230786;
        public static final int etext_message_load_failed = 2131230787;
        public static final int etext_message_load_failed_and_retry = 2131230788;
        public static final int etext_message_empty = 2131230789;
        public static final int etext_friends_no_user_info = 2131230790;
        public static final int etext_friends_title1 = 2131230791;
        public static final int etext_friends_title2 = 2131230792;
        public static final int etext_friends_accept = 2131230793;
        public static final int etext_friends_ignore = 2131230794;
        public static final int etext_friends_reject = 2131230795;
        public static final int etext_friends_add = 2131230796;
        public static final int etext_friends_search_search = 2131230802;
        public static final int etext_friends_search_add = 2131230803;
        public static final int etext_friends_search_find_in_game = 2131230804;
        public static final int etext_friends_search_find_by_location = 2131230805;
        public static final int etext_send_post_choose_type = 2131230808;
        public static final int etext_send_post_send = 2131230809;
        public static final int etext_send_reply_send = 2131230810;
        public static final int etext_send_post_or_reply_send = 2131230811;
        public static final int etext_send_post_or_reply_hint = 2131230812;
        public static final int etext_send_post_or_reply_image_select_count_error = 2131230813;
        public static final int etext_send_post_or_reply_image_select_none = 2131230814;
        public static final int etext_send_post_or_reply_image_select_all = 2131230815;
        public static final int etext_send_post_or_reply_image_select_partial = 2131230816;
        public static final int etext_send_post_or_reply_image_select_exceeding = 2131230817;
        public static final int etext_image_preview_rotate = 2131230744;
        public static final int etext_image_preview_preview = 2131230745;
        public static final int etext_image_preview_all_image = 2131230746;
        public static final int etext_image_select_select_from_album = 2131230747;
        public static final int etext_time_real = 2131230754;
        public static final int etext_time_month = 2131230755;
        public static final int etext_time_day = 2131230756;
        public static final int etext_time_hour = 2131230757;
        public static final int etext_time_minute = 2131230758;
        public static final int etext_time_just = 2131230759;
        public static final int etext_pull_to_refresh = 2131230760;
        public static final int etext_refreshing = 2131230762;
        public static final int etext_last_refresh_time = 2131230763;
        public static final int etext_loading = 2131230764;
        public static final int etext_click_to_load = 2131230765;
        public static final int etext_load_failed = 2131230766;
        public static final int etext_no_more = 2131230767;
        public static final int etext_release_to_refresh = 2131230761;
        public static final int etext_home_reply_count = 2131230847;
        public static final int etext_home_reply_extra_count = 2131230848;
        public static final int etext_home_C_title1 = 2131230849;
        public static final int etext_home_C_title2 = 2131230850;
        public static final int etext_first_login_content = 2131230855;
        public static final int etext_first_login_revise = 2131230856;
        public static final int etext_user_info_add_friend = 2131230857;
        public static final int etext_user_info_have_invited = 2131230858;
        public static final int etext_user_info_have_been_friend = 2131230859;
        public static final int etext_post_name = 2131230837;
        public static final int etext_post_content = 2131230838;
        public static final int etext_post_first_floor = 2131230839;
        public static final int etext_post_floor = 2131230840;
        public static final int etext_post_report = 2131230842;
        public static final int etext_reply_to_floor = 2131230841;
        public static final int etext_user_info_agreement = 2131230875;
        public static final int etext_user_info_email = 2131230876;
        public static final int etext_user_info_email_hint = 2131230879;
        public static final int etext_user_info_modify_forbid = 2131230881;
        public static final int etext_ok = 2131230893;
        public static final int etext_cancel = 2131230894;
        public static final int etext_complete = 2131230895;
        public static final int etext_agreement_content = 2131230891;
    }

    public static final class style {
        public static final int text_A2 = 2131296256;
        public static final int text_A3 = 2131296257;
        public static final int text_A6 = 2131296258;
        public static final int text_A7 = 2131296278;
        public static final int text_B1 = 2131296259;
        public static final int text_B2 = 2131296260;
        public static final int text_B3 = 2131296261;
        public static final int text_B4 = 2131296262;
        public static final int text_B5 = 2131296263;
        public static final int text_B6 = 2131296264;
        public static final int text_C1 = 2131296265;
        public static final int text_C2 = 2131296266;
        public static final int text_C3 = 2131296267;
        public static final int text_C4 = 2131296268;
        public static final int text_C5 = 2131296269;
        public static final int text_C6 = 2131296270;
        public static final int text_C7 = 2131296279;
        public static final int text_D1 = 2131296271;
        public static final int text_D2 = 2131296272;
        public static final int text_D4 = 2131296273;
        public static final int text_E1 = 2131296274;
        public static final int text_E3 = 2131296275;
        public static final int text_E4 = 2131296276;
        public static final int text_E5 = 2131296277;
        public static final int text_E11 = 2131296281;
        public static final int red_btn = 2131296422;
        public static final int text_20 = 2131296437;
        public static final int text_24 = 2131296438;
        public static final int text_dark_gray_24 = 2131296439;
        public static final int text_gray_20 = 2131296440;
        public static final int text_light_gray_20 = 2131296441;

        public static final int text_C10 = 2131296280;
        public static final int text_D10 = 2131296282;
        public static final int text_H5 = 2131296283;

        public static final int post_list_top_post_layout = 2131296345;
        public static final int post_list_report_view = 2131296341;
        public static final int post_list_top_post_content_text = 2131296347;
        public static final int post_list_reply_time_text = 2131296350;
        public static final int post_list_reply_count_text = 2131296351;
        public static final int post_list_read_count_text = 2131296353;
        public static final int post_list_reply_like_count_text = 2131296356;
        public static final int post_list_post_images_layout = 2131296355;
        public static final int post_list_post_image = 2131296357;

        // user info
        public static final int user_info_edit_scrollview = 2131296382;
        public static final int user_info_edit_layout_base = 2131296383;
        public static final int user_info_edit_divider = 2131296384;
        public static final int user_info_edit_layout1 = 2131296385;
        public static final int user_info_edit_layout2 = 2131296386;
        public static final int user_info_edit_layout3 = 2131296387;
        public static final int user_info_edit_layout4 = 2131296388;
        public static final int user_info_edit_layout5 = 2131296389;
        public static final int user_info_edit_layout6 = 2131296390;
        public static final int user_info_edit_text_left_photo = 2131296391;
        public static final int user_info_edit_text_left_nickname = 2131296392;
        public static final int user_info_edit_text_left_sex = 2131296393;
        public static final int user_info_edit_text_left_agreement = 2131296394;
        public static final int user_info_edit_text_left_phone = 2131296395;
        public static final int user_info_edit_text_left_email = 2131296396;
        public static final int user_info_edit_text_right_nickname = 2131296397;
        public static final int user_info_edit_text_right_email = 2131296399;
        public static final int user_info_edit_text_right_ratio = 2131296400;
        public static final int user_info_edit_btn_modify = 2131296401;
        public static final int user_info_edit_text_right_phone = 2131296398;
        public static final int user_info_edit_photo_view = 2131296402;

        public static final int user_like_list_item = 2131296403;
        public static final int user_like_list_name = 2131296405;
        public static final int user_like_list_photo = 2131296404;
        public static final int user_like_list_releaseTime = 2131296406;

        public static final int user_info_top_photo = 2131296362;
        public static final int user_info_top_name = 2131296363;
        public static final int user_info_top_sex = 2131296364;
        public static final int user_info_top_btn = 2131296365;
        public static final int user_info_middle_btn_left = 2131296366;
        public static final int user_info_middle_btn_right = 2131296367;
        public static final int user_info_middle_red_point = 2131296368;
        public static final int user_info_layoutA = 2131296369;
        public static final int user_info_layoutA_Head = 2131296370;
        public static final int user_info_layoutA_Name = 2131296371;
        public static final int user_info_layoutA_Sex = 2131296372;
        public static final int user_info_layoutA_Btn = 2131296373;
        public static final int user_info_layoutB = 2131296374;
        public static final int user_info_layoutB_btn1 = 2131296375;
        public static final int user_info_layoutB_btn2 = 2131296376;
        public static final int user_info_layoutB_btn3 = 2131296377;
        public static final int user_info_layoutB_btn4 = 2131296378;
        public static final int user_info_layoutC = 2131296379;
        public static final int user_info_layoutC_text = 2131296380;
        public static final int user_info_edit_layout = 2131296381;
        public static final int user_info_layout = 2131296358;
        public static final int user_info_layout_top_layout = 2131296359;
        public static final int user_info_layout_middle_layout = 2131296360;
        public static final int user_info_layout_bottom_layout = 2131296361;
    }

    public static final class styleable {
        public static final int labelInput_labelName = 0;
        public static final int labelInput_rightIcon = 1;
        public static final int labelInput_miniInputHint = 2;
        public static final int labelInput_isPassword = 3;
        public static final int labelInput_maxInputLength = 4;

        public static final int[] labelInput = { 2130772002, 2130772003, 2130772004, 2130772005, 2130772006 };

        public static final int tableView_tableType = 0;
        public static final int tableView_tableStyle = 1;
        public static final int tableView_show_arrow = 2;
        public static final int tableView_arrow_type = 3;
        public static final int tableView_left_text = 4;
        public static final int tableView_left_text_2 = 5;
        public static final int tableView_left_image = 6;
        public static final int tableView_left_imageWidth = 7;
        public static final int tableView_left_imageHeight = 8;
        public static final int tableView_left_largeSize = 9;
        public static final int tableView_right_image = 10;
        public static final int tableView_change_backgroud = 11;

        public static final int[] tableView = { 2130772007, 2130772008, 2130772009, 2130772010, 2130772011,
                2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018 };

        public static final int[] NeteaseMpay_ActivityChooserView = { 2130772125, 2130772126 };
        public static final int NeteaseMpay_ActivityChooserView_expandActivityOverflowButtonDrawableNeteaseMpay = 1;
        public static final int NeteaseMpay_ActivityChooserView_initialActivityCountNeteaseMpay = 0;
        public static final int[] NeteaseMpay_ActionBar = { 2130772056, 2130772057, 2130772058, 2130772059,
                2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067,
                2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074 };
        public static final int NeteaseMpay_ActionBar_backgroundNeteaseMpay = 10;
        public static final int NeteaseMpay_ActionBar_backgroundSplitNeteaseMpay = 12;
        public static final int NeteaseMpay_ActionBar_backgroundStackedNeteaseMpay = 11;
        public static final int NeteaseMpay_ActionBar_customNavigationLayoutNeteaseMpay = 13;
        public static final int NeteaseMpay_ActionBar_displayOptionsNeteaseMpay = 3;
        public static final int NeteaseMpay_ActionBar_dividerNeteaseMpay = 9;
        public static final int NeteaseMpay_ActionBar_heightNeteaseMpay = 1;
        public static final int NeteaseMpay_ActionBar_homeLayoutNeteaseMpay = 14;
        public static final int NeteaseMpay_ActionBar_iconNeteaseMpay = 7;
        public static final int NeteaseMpay_ActionBar_indeterminateProgressStyleNeteaseMpay = 16;
        public static final int NeteaseMpay_ActionBar_itemPaddingNeteaseMpay = 18;
        public static final int NeteaseMpay_ActionBar_logoNeteaseMpay = 8;
        public static final int NeteaseMpay_ActionBar_navigationModeNeteaseMpay = 2;
        public static final int NeteaseMpay_ActionBar_progressBarPaddingNeteaseMpay = 17;
        public static final int NeteaseMpay_ActionBar_progressBarStyleNeteaseMpay = 15;
        public static final int NeteaseMpay_ActionBar_subtitleNeteaseMpay = 4;
        public static final int NeteaseMpay_ActionBar_subtitleTextStyleNeteaseMpay = 6;
        public static final int NeteaseMpay_ActionBar_titleNeteaseMpay = 0;
        public static final int NeteaseMpay_ActionBar_titleTextStyleNeteaseMpay = 5;

        public static final int[] NeteaseMpay_ActionBarLayout = { 16842931 };
        public static final int NeteaseMpay_ActionBarLayout_android_layout_gravity = 0;

        public static final int[] NeteaseMpay_CompatTextView = { 2130772128 };
        public static final int NeteaseMpay_CompatTextView_textAllCapsNeteaseMpay = 0;

        public static final int[] NeteaseMpay_ActionMenuItemView = { 16843071 };
        public static final int NeteaseMpay_ActionMenuItemView_android_minWidth = 0;

        public static final int[] NeteaseMpay_ActionMenuView = new int[0];

        public static final int[] NeteaseMpay_ActionBarWindow = { 2130772019, 2130772020, 2130772021, 2130772022,
                2130772023, 2130772024, 2130772025 };
        public static final int NeteaseMpay_ActionBarWindow_windowActionBarNeteaseMpay = 0;
        public static final int NeteaseMpay_ActionBarWindow_windowActionBarOverlayNeteaseMpay = 1;
        public static final int NeteaseMpay_ActionBarWindow_windowFixedHeightMajorNeteaseMpay = 6;
        public static final int NeteaseMpay_ActionBarWindow_windowFixedHeightMinorNeteaseMpay = 4;
        public static final int NeteaseMpay_ActionBarWindow_windowFixedWidthMajorNeteaseMpay = 3;
        public static final int NeteaseMpay_ActionBarWindow_windowFixedWidthMinorNeteaseMpay = 5;
        public static final int NeteaseMpay_ActionBarWindow_windowSplitActionBarNeteaseMpay = 2;
        public static final int[] NeteaseMpay_MenuView = { 16842926, 16843052, 16843053, 16843054, 16843055,
                16843056, 16843057, 16843832 };
        public static final int NeteaseMpay_MenuView_android_headerBackground = 4;
        public static final int NeteaseMpay_MenuView_android_horizontalDivider = 2;
        public static final int NeteaseMpay_MenuView_android_itemBackground = 5;
        public static final int NeteaseMpay_MenuView_android_itemIconDisabledAlpha = 6;
        public static final int NeteaseMpay_MenuView_android_itemTextAppearance = 1;
        public static final int NeteaseMpay_MenuView_android_preserveIconSpacing = 7;
        public static final int NeteaseMpay_MenuView_android_verticalDivider = 3;
        public static final int NeteaseMpay_MenuView_android_windowAnimationStyle = 0;

        public static final int[] NeteaseMpay_ActionMode = { 2130772057, 2130772061, 2130772062, 2130772066,
                2130772068 };
        public static final int NeteaseMpay_ActionMode_backgroundNeteaseMpay = 3;
        public static final int NeteaseMpay_ActionMode_backgroundSplitNeteaseMpay = 4;
        public static final int NeteaseMpay_ActionMode_heightNeteaseMpay = 0;
        public static final int NeteaseMpay_ActionMode_subtitleTextStyleNeteaseMpay = 2;
        public static final int NeteaseMpay_ActionMode_titleTextStyleNeteaseMpay = 1;

        public static final int[] NeteaseMpay_LinearLayoutICS = { 2130772065, 2130772104, 2130772105 };
        public static final int NeteaseMpay_LinearLayoutICS_dividerNeteaseMpay = 0;
        public static final int NeteaseMpay_LinearLayoutICS_dividerPaddingNeteaseMpay = 2;
        public static final int NeteaseMpay_LinearLayoutICS_showDividersNeteaseMpay = 1;

        public static final int[] NeteaseMpay_MenuGroup = { 16842766, 16842960, 16843156, 16843230, 16843231,
                16843232 };
        public static final int NeteaseMpay_MenuGroup_android_checkableBehavior = 5;
        public static final int NeteaseMpay_MenuGroup_android_enabled = 0;
        public static final int NeteaseMpay_MenuGroup_android_id = 1;
        public static final int NeteaseMpay_MenuGroup_android_menuCategory = 3;
        public static final int NeteaseMpay_MenuGroup_android_orderInCategory = 4;
        public static final int NeteaseMpay_MenuGroup_android_visible = 2;

        public static final int[] NeteaseMpay_Theme = { 2130772090, 2130772091, 2130772092, 2130772093, 2130772094,
                2130772095 };
        public static final int NeteaseMpay_Theme_actionDropDownStyleNeteaseMpay = 0;
        public static final int NeteaseMpay_Theme_dropdownListPreferredItemHeightNeteaseMpay = 1;
        public static final int NeteaseMpay_Theme_listChoiceBackgroundIndicatorNeteaseMpay = 5;
        public static final int NeteaseMpay_Theme_panelMenuListThemeNeteaseMpay = 4;
        public static final int NeteaseMpay_Theme_panelMenuListWidthNeteaseMpay = 3;
        public static final int NeteaseMpay_Theme_popupMenuStyleNeteaseMpay = 2;

        public static final int[] NeteaseMpay_MenuItem = { 16842754, 16842766, 16842960, 16843014, 16843156,
                16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772096,
                2130772097, 2130772098, 2130772099 };
        public static final int NeteaseMpay_MenuItem_actionLayoutNeteaseMpay = 14;
        public static final int NeteaseMpay_MenuItem_actionProviderClassNeteaseMpay = 16;
        public static final int NeteaseMpay_MenuItem_actionViewClassNeteaseMpay = 15;
        public static final int NeteaseMpay_MenuItem_android_alphabeticShortcut = 9;
        public static final int NeteaseMpay_MenuItem_android_checkable = 11;
        public static final int NeteaseMpay_MenuItem_android_checked = 3;
        public static final int NeteaseMpay_MenuItem_android_enabled = 1;
        public static final int NeteaseMpay_MenuItem_android_icon = 0;
        public static final int NeteaseMpay_MenuItem_android_id = 2;
        public static final int NeteaseMpay_MenuItem_android_menuCategory = 5;
        public static final int NeteaseMpay_MenuItem_android_numericShortcut = 10;
        public static final int NeteaseMpay_MenuItem_android_onClick = 12;
        public static final int NeteaseMpay_MenuItem_android_orderInCategory = 6;
        public static final int NeteaseMpay_MenuItem_android_title = 7;
        public static final int NeteaseMpay_MenuItem_android_titleCondensed = 8;
        public static final int NeteaseMpay_MenuItem_android_visible = 4;
        public static final int NeteaseMpay_MenuItem_showAsActionNeteaseMpay = 13;

        public static final int[] NeteaseMpay_SearchView = { 16843039, 16843296, 16843364, 2130772109,
                2130772110 };
        public static final int NeteaseMpay_SearchView_android_imeOptions = 2;
        public static final int NeteaseMpay_SearchView_android_inputType = 1;
        public static final int NeteaseMpay_SearchView_android_maxWidth = 0;
        public static final int NeteaseMpay_SearchView_iconifiedByDefaultNeteaseMpay = 3;
        public static final int NeteaseMpay_SearchView_queryHintNeteaseMpay = 4;

        public static final int[] NeteaseMpay_Spinner = { 16842927, 16843125, 16843126, 16843362, 16843436,
                16843437, 2130772100, 2130772101, 2130772102, 2130772103 };
        public static final int NeteaseMpay_Spinner_android_dropDownHorizontalOffset = 4;
        public static final int NeteaseMpay_Spinner_android_dropDownSelector = 1;
        public static final int NeteaseMpay_Spinner_android_dropDownVerticalOffset = 5;
        public static final int NeteaseMpay_Spinner_android_dropDownWidth = 3;
        public static final int NeteaseMpay_Spinner_android_gravity = 0;
        public static final int NeteaseMpay_Spinner_android_popupBackground = 2;
        public static final int NeteaseMpay_Spinner_disableChildrenWhenDisabledNeteaseMpay = 9;
        public static final int NeteaseMpay_Spinner_popupPromptViewNeteaseMpay = 8;
        public static final int NeteaseMpay_Spinner_promptNeteaseMpay = 6;
        public static final int NeteaseMpay_Spinner_spinnerModeNeteaseMpay = 7;

        public static final int[] NeteaseMpay_View = { 16842970, 2130772075, 2130772076 };
        public static final int NeteaseMpay_View_android_focusable = 0;
        public static final int NeteaseMpay_View_paddingEndNeteaseMpay = 2;
        public static final int NeteaseMpay_View_paddingStartNeteaseMpay = 1;
    }

}

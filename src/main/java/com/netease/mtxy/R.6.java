package com.netease.mtxy;

public final class R {
    public static final class bool {
        public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f0b0000;
        public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f0b0001;
        public static final int abc_split_action_bar_is_narrow = 0x7f0b0002;
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0b0003;
        public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f0b0004;
        public static final int abc_config_actionMenuItemAllCaps = 0x7f0b0005;
    }

    public static final class attr {
        // theme
        public static final int actionBarStyleNeteaseMpay = 0x7f01003e;
        public static final int actionBarSplitStyleNeteaseMpay = 0x7f01003f;
        public static final int actionBarWidgetThemeNeteaseMpay = 0x7f010040;
        public static final int actionBarSizeNeteaseMpay = 0x7f010041;
        public static final int actionBarDividerNeteaseMpay = 0x7f010042;
        public static final int actionBarItemBackgroundNeteaseMpay = 0x7f010043;
        public static final int actionMenuTextAppearanceNeteaseMpay = 0x7f010044;
        public static final int actionMenuTextColorNeteaseMpay = 0x7f010045;
        public static final int actionModeStyleNeteaseMpay = 0x7f01006d;
        public static final int actionModeCloseButtonStyleNeteaseMpay = 0x7f01006e;
        public static final int actionModeBackgroundNeteaseMpay = 0x7f01006f;
        public static final int actionModeSplitBackgroundNeteaseMpay = 0x7f010070;
        public static final int actionModeCloseDrawableNeteaseMpay = 0x7f010071;
        public static final int actionModeCutDrawableNeteaseMpay = 0x7f010072;
        public static final int actionModeCopyDrawableNeteaseMpay = 0x7f010073;
        public static final int actionModePasteDrawableNeteaseMpay = 0x7f010074;
        public static final int actionModeSelectAllDrawableNeteaseMpay = 0x7f010075;
        public static final int actionModeShareDrawableNeteaseMpay = 0x7f010076;
        public static final int actionModeFindDrawableNeteaseMpay = 0x7f010077;
        public static final int actionModeWebSearchDrawableNeteaseMpay = 0x7f010078;
        public static final int actionModePopupWindowStyleNeteaseMpay = 0x7f010079;
        public static final int textAppearanceLargePopupMenuNeteaseMpay = 0x7f010047;
        public static final int textAppearanceSmallPopupMenuNeteaseMpay = 0x7f010048;
        public static final int dropdownListPreferredItemHeightNeteaseMpay = 0x7f01007b;
        public static final int listChoiceBackgroundIndicatorNeteaseMpay = 0x7f01007f;
        public static final int windowActionBarNeteaseMpay = 0x7f010033;
        public static final int windowActionBarOverlayNeteaseMpay = 0x7f010034;
        public static final int windowSplitActionBarNeteaseMpay = 0x7f010035;
        public static final int windowFixedWidthMajorNeteaseMpay = 0x7f010036;
        public static final int windowFixedHeightMinorNeteaseMpay = 0x7f010037;
        public static final int windowFixedWidthMinorNeteaseMpay = 0x7f010038;
        public static final int windowFixedHeightMajorNeteaseMpay = 0x7f010039;
        public static final int actionDropDownStyleNeteaseMpay = 0x7f01007a;
        public static final int actionButtonStyleNeteaseMpay = 0x7f010049;
        public static final int buttonBarStyleNeteaseMpay = 0x7f01004a;
        public static final int buttonBarButtonStyleNeteaseMpay = 0x7f01004b;
        public static final int selectableItemBackgroundNeteaseMpay = 0x7f01004c;
        public static final int dividerVerticalNeteaseMpay = 0x7f01004d;
        public static final int dividerHorizontalNeteaseMpay = 0x7f01004e;
        public static final int actionBarTabStyleNeteaseMpay = 0x7f01003a;
        public static final int actionBarTabBarStyleNeteaseMpay = 0x7f01003b;
        public static final int actionBarTabTextStyleNeteaseMpay = 0x7f01003c;
        public static final int actionOverflowButtonStyleNeteaseMpay = 0x7f01003d;
        public static final int textAppearanceListItemSmallNeteaseMpay = 0x7f010057;
        public static final int textAppearanceListItemNeteaseMpay = 0x7f010056;

        public static final int listPreferredItemHeightNeteaseMpay = 0x7f01004f;
        public static final int listPreferredItemHeightSmallNeteaseMpay = 0x7f010050;
        public static final int listPreferredItemHeightLargeNeteaseMpay = 0x7f010051;
        public static final int listPreferredItemPaddingRightNeteaseMpay = 0x7f010053;
        public static final int listPreferredItemPaddingLeftNeteaseMpay = 0x7f010052;
        public static final int listPopupWindowStyleNeteaseMpay = 0x7f010055;
        public static final int popupMenuStyleNeteaseMpay = 0x7f01007c;
        public static final int panelMenuListWidthNeteaseMpay = 0x7f01007d;
        public static final int panelMenuListThemeNeteaseMpay = 0x7f01007e;
        public static final int dropDownListViewStyleNeteaseMpay = 0x7f010054;
        public static final int homeAsUpIndicatorNeteaseMpay = 0x7f010046;
        public static final int backgroundNeteaseMpay = 0x7f010062;
        public static final int backgroundStackedNeteaseMpay = 0x7f010063;
        public static final int backgroundSplitNeteaseMpay = 0x7f010064;
        public static final int customNavigationLayoutNeteaseMpay = 0x7f010065;
        public static final int homeLayoutNeteaseMpay = 0x7f010066;
        public static final int progressBarStyleNeteaseMpay = 0x7f010067;
        public static final int indeterminateProgressStyleNeteaseMpay = 0x7f010068;
        public static final int progressBarPaddingNeteaseMpay = 0x7f010069;
        public static final int itemPaddingNeteaseMpay = 0x7f01006a;
        public static final int paddingStartNeteaseMpay = 0x7f01006b;
        public static final int paddingEndNeteaseMpay = 0x7f01006c;
        public static final int navigationModeNeteaseMpay = 0x7f01005a;
        public static final int displayOptionsNeteaseMpay = 0x7f01005b;
        public static final int subtitleNeteaseMpay = 0x7f01005c;
        public static final int titleNeteaseMpay = 0x7f010058;
        public static final int titleTextStyleNeteaseMpay = 0x7f01005d;
        public static final int subtitleTextStyleNeteaseMpay = 0x7f01005e;
        public static final int logoNeteaseMpay = 0x7f010060;
        public static final int iconNeteaseMpay = 0x7f01005f;
        public static final int dividerNeteaseMpay = 0x7f010061;
        public static final int heightNeteaseMpay = 0x7f010059;
        public static final int spinnerDropDownItemStyleNeteaseMpay = 0x7f01008b;
        public static final int spinnerStyleNeteaseMpay = 0x7f01008a;
        public static final int showDividersNeteaseMpay = 0x7f010088;
        public static final int dividerPaddingNeteaseMpay = 0x7f010089;
        public static final int disableChildrenWhenDisabledNeteaseMpay = 0x7f010087;
        public static final int popupPromptViewNeteaseMpay = 0x7f010086;
        public static final int spinnerModeNeteaseMpay = 0x7f010085;
        public static final int promptNeteaseMpay = 0x7f010084;
        public static final int iconifiedByDefaultNeteaseMpay = 0x7f01008d;
        public static final int actionLayoutNeteaseMpay = 0x7f010081;
        public static final int actionViewClassNeteaseMpay = 0x7f010082;
        public static final int actionProviderClassNeteaseMpay = 0x7f010083;
        public static final int showAsActionNeteaseMpay = 0x7f010080;
        public static final int isLightThemeNeteaseMpay = 0x7f01008c;
        public static final int queryHintNeteaseMpay = 0x7f01008e;
        public static final int expandActivityOverflowButtonDrawableNeteaseMpay = 0x7f01009e;
        public static final int initialActivityCountNeteaseMpay = 0x7f01009d;
        public static final int activityChooserViewStyleNeteaseMpay = 0x7f01009f;
        public static final int searchResultListItemHeightNeteaseMpay = 0x7f010098;
        public static final int searchDropdownBackgroundNeteaseMpay = 0x7f01008f;
        public static final int searchViewCloseIconNeteaseMpay = 0x7f010090;
        public static final int searchViewGoIconNeteaseMpay = 0x7f010091;
        public static final int searchViewSearchIconNeteaseMpay = 0x7f010092;
        public static final int searchViewVoiceIconNeteaseMpay = 0x7f010093;
        public static final int searchViewEditQueryNeteaseMpay = 0x7f010094;
        public static final int searchViewEditQueryBackgroundNeteaseMpay = 0x7f010095;
        public static final int searchViewTextFieldNeteaseMpay = 0x7f010096;
        public static final int searchViewTextFieldRightNeteaseMpay = 0x7f010097;
        public static final int textAppearanceSearchResultTitleNeteaseMpay = 0x7f010099;
        public static final int textAppearanceSearchResultSubtitleNeteaseMpay = 0x7f01009a;
        public static final int textColorSearchUrlNeteaseMpay = 0x7f01009b;
        public static final int searchViewAutoCompleteTextViewNeteaseMpay = 0x7f01009c;
        public static final int textAllCapsNeteaseMpay = 0x7f0100a0;

        // costom
        public static final int aspectRatioX = 0x7f010002;
        public static final int aspectRatioY = 0x7f010003;
        public static final int fixAspectRatio = 0x7f010001;
        public static final int guidelines = 0x7f010000;
        public static final int selectedBold = 0x7f01001a;

        public static final int riv_corner_radius = 0x7f010005;
        public static final int riv_border_width = 0x7f010006;
        public static final int riv_border_color = 0x7f010007;
        public static final int riv_mutate_background = 0x7f010008;
        public static final int riv_oval = 0x7f010009;
        public static final int riv_tile_mode = 0x7f01000a;
        public static final int riv_tile_mode_x = 0x7f01000b;
        public static final int riv_tile_mode_y = 0x7f01000c;

        public static final int arrow_type = 0x7f01002a;
        public static final int show_arrow = 0x7f010029;
        public static final int left_text = 0x7f01002b;
        public static final int left_text_2 = 0x7f01002c;
        public static final int right_image = 0x7f010031;
        public static final int left_image = 0x7f01002d;
        public static final int left_imageHeight = 0x7f01002f;
        public static final int left_imageWidth = 0x7f01002e;
        public static final int left_largeSize = 0x7f010030;

        public static final int miniInputHint = 0x7f010024;
        public static final int labelName = 0x7f010022;
        public static final int rightIcon = 0x7f010023;
        public static final int change_backgroud = 0x7f010032;
        public static final int isPassword = 0x7f010025;
        public static final int maxInputLength = 0x7f010026;

        public static final int tableStyle = 0x7f010028;
        public static final int tableType = 0x7f010027;

        public static final int customTypeface = 0x7f010021;

        public static final int imageResource = 0x7f010004;
        public static final int radius = 0x7f010010;
        public static final int sidebuffer = 0x7f01000d;
        public static final int activeColor = 0x7f01000e;
        public static final int inactiveColor = 0x7f01000f;
        public static final int inactiveType = 0x7f010014;
        public static final int activeType = 0x7f010015;
        public static final int fadeOut = 0x7f010013;
        public static final int centered = 0x7f010012;
        public static final int snap = 0x7f010016;
        public static final int spacing = 0x7f010011;
        public static final int titlePadding = 0x7f010017;
        public static final int clipPadding = 0x7f010018;
        public static final int footerLineHeight = 0x7f01001e;
        public static final int selectedColor = 0x7f010019;
        public static final int selectedSize = 0x7f01001b;
        public static final int textColor = 0x7f01001c;
        public static final int textSize = 0x7f01001d;
        public static final int footerColor = 0x7f01001f;
        public static final int footerTriangleHeight = 0x7f010020;

    }

    public static final class array {
        public static final int eplay_phone_number_validation = 0x7f050000;
    }

    // anim
    public static final class anim {
        public static final int slide_left_enter                = 0x7f040000;
        public static final int slide_left_exit                 = 0x7f040001;
        public static final int slide_right_enter               = 0x7f040002;
        public static final int slide_right_exit                = 0x7f040003;
        public static final int zoomin                          = 0x7f040004;
        public static final int zoomout                         = 0x7f040005;
        public static final int abc_fade_in = 0x7f040006;
        public static final int abc_fade_out = 0x7f040007;
        public static final int abc_slide_in_bottom = 0x7f040008;
        public static final int abc_slide_in_top = 0x7f040009;
        public static final int abc_slide_out_bottom = 0x7f04000a;
        public static final int abc_slide_out_top = 0x7f04000b;
        public static final int msp_alpha_out = 0x7f04000c;
        public static final int msp_left_in = 0x7f04000d;
        public static final int msp_left_out = 0x7f04000e;
        public static final int msp_right_in = 0x7f04000f;
        public static final int msp_right_out = 0x7f040010;
        public static final int netease_mpay__login_fade_in_normal = 0x7f040011;
    }

}

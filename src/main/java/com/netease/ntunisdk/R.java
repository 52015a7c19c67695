package com.netease.ntunisdk;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int egame_sdk_btn_close_selector=0x7f0201ae;
        public static final int egame_sdk_btn_green_selector=0x7f0201af;
        public static final int egame_sdk_btn_grey_selector=0x7f0201b0;
        public static final int egame_sdk_egame_logo=0x7f0201b3;
        public static final int egame_sdk_icon_arrow_right=0x7f0201b4;
        public static final int egame_sdk_icon_pay_alipay=0x7f0201b5;
        public static final int egame_sdk_icon_pay_more=0x7f0201b6;
        public static final int egame_sdk_icon_pay_phone=0x7f0201b7;
        public static final int egame_sdk_list_item_selector=0x7f0201b1;
        public static final int egame_sdk_popup_btn_close_normal=0x7f0201b8;
        public static final int egame_sdk_popup_btn_close_pressed=0x7f0201b9;
        public static final int egame_sdk_popup_btn_green_normal=0x7f0201ba;
        public static final int egame_sdk_popup_btn_green_pressed=0x7f0201bb;
        public static final int egame_sdk_popup_btn_grey_normal=0x7f0201bc;
        public static final int egame_sdk_popup_btn_grey_pressed=0x7f0201bd;
        public static final int egame_sdk_popup_dotted_line=0x7f0201be;
        public static final int egame_sdk_popup_import_box=0x7f0201bf;
        public static final int egame_sdk_popup_loading=0x7f0201c0;
        public static final int egame_sdk_popup_orange_bg=0x7f0201c1;
        public static final int egame_sdk_popup_parting=0x7f0201c2;
        public static final int egame_sdk_popup_title=0x7f0201c3;
        public static final int egame_sdk_popup_white_bg=0x7f0201c4;
        public static final int egame_sdk_pressed=0x7f0201c5;
        public static final int egame_sdk_progress_loading_style=0x7f0201b2;
        public static final int ic_launcher=0x7f0201c6;
    }
    public static final class id {
        public static final int alipay=0x7f0a0245;
        public static final int alipay_layout=0x7f0a0259;
        public static final int close=0x7f0a0239;
        public static final int confirm=0x7f0a0240;
        public static final int custom_service=0x7f0a0262;
        public static final int fee_info_layout=0x7f0a023a;
        public static final int fee_tip=0x7f0a023f;
        public static final int fee_two_layout=0x7f0a0247;
        public static final int game_name_text=0x7f0a023b;
        public static final int icon_alipay=0x7f0a025a;
        public static final int icon_more=0x7f0a025e;
        public static final int icon_phone=0x7f0a0256;
        public static final int input=0x7f0a024a;
        public static final int line=0x7f0a0261;
        public static final int list_layout=0x7f0a0254;
        public static final int logo=0x7f0a0238;
        public static final int more_layout=0x7f0a025d;
        public static final int morepay=0x7f0a0246;
        public static final int number_cancel=0x7f0a024d;
        public static final int number_layout=0x7f0a0249;
        public static final int number_pay=0x7f0a024c;
        public static final int number_tip=0x7f0a024b;
        public static final int one_cancel=0x7f0a0243;
        public static final int one_confirm=0x7f0a0242;
        public static final int one_confirm_btn_layout=0x7f0a0241;
        public static final int other_pay_layout=0x7f0a0244;
        public static final int progress=0x7f0a024f;
        public static final int progress_layout=0x7f0a024e;
        public static final int progress_tip=0x7f0a0250;
        public static final int result_tip=0x7f0a0252;
        public static final int return_game=0x7f0a0253;
        public static final int sms_layout=0x7f0a0255;
        public static final int text1_alipay=0x7f0a025c;
        public static final int text1_more=0x7f0a0260;
        public static final int text1_phone=0x7f0a0258;
        public static final int text_alipay=0x7f0a025b;
        public static final int text_more=0x7f0a025f;
        public static final int text_phone=0x7f0a0257;
        public static final int tip_layout=0x7f0a0251;
        public static final int title=0x7f0a01c2;
        public static final int tools_desc_text=0x7f0a023e;
        public static final int tools_name_text=0x7f0a023c;
        public static final int tools_price_text=0x7f0a023d;
        public static final int two_tip=0x7f0a0248;
    }
    public static final class layout {
        public static final int egame_sdk_fee_layout=0x7f030091;
    }
}

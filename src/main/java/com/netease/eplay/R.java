package com.netease.eplay;

public final class R {
    public static final class anim {
        public static final int slide_left_enter = 2130968576;

        public static final int slide_left_exit = 2130968577;

        public static final int slide_right_enter = 2130968578;

        public static final int slide_right_exit = 2130968579;

        public static final int zoomin = 2130968580;

        public static final int zoomout = 2130968581;
    }
    
    public static final class dimen {
        public static final int eplay_body_weight = 2131165185;
        
        public static final int eplay_label_weight = 2131165186;
        
        public static final int eplay_title_weight = 2131165184;
        
        public static final int eplay_title_body_weight = 2131165288;
        
        public static final int first_login_dialog_weight = 2131165187;

        public static final int activity_horizontal_margin = 2131165188;
        
        public static final int activity_vertical_margin = 2131165189;

        public static final int image_selector_head_height = 2131165190;

        public static final int image_grid_view_spacing = 2131165191;

        public static final int rounded_image_corner = 2131165192;

        public static final int rounded_bg_corner = 2131165193;

        public static final int layout_bg_corner = 2131165194;

        public static final int listview_divider_height = 2131165195;

        public static final int post_types_popup_window_width = 2131165196;

        public static final int report_popup_window_width = 2131165197;

        public static final int photo_diameter = 2131165198;

        public static final int photo_right_margin = 2131165199;

        public static final int photo_top_margin = 2131165200;

        public static final int home_layoutA_photo_diameter = 2131165201;

        public static final int home_layoutA_photo_right_margin = 2131165202;

        public static final int home_layoutB_photo_diameter = 2131165203;

        public static final int home_layoutB_photo_right_margin = 2131165204;

        public static final int home_layoutB_photo_left_margin = 2131165205;

        public static final int home_layoutB_photo_bottom_margin = 2131165206;

        public static final int post_list_post_photo_diameter = 2131165207;

        public static final int post_content_reply_photo_diameter = 2131165208;

        public static final int post_content_reply_photo_right_margin = 2131165209;

        public static final int friend_recommend_layout_photo_diameter = 2131165210;

        public static final int user_info_photo_diameter = 2131165211;

        public static final int user_info_photo_right_margin = 2131165212;

        public static final int home_page_paddingLeft = 2131165213;

        public static final int home_page_paddingRight = 2131165214;

        public static final int home_page_paddingTop = 2131165215;

        public static final int home_page_paddingBottom = 2131165216;

        public static final int home_page_a_weight = 2131165217;

        public static final int home_page_b_weight = 2131165218;

        public static final int home_page_c_weight = 2131165219;

        public static final int home_page_b_margin = 2131165220;

        public static final int home_page_c_margin = 2131165221;

        public static final int home_page_a_viewflow_padding_left = 2131165222;

        public static final int home_page_a_viewflow_padding_right = 2131165223;

        public static final int home_page_a_viewflow_padding_top = 2131165224;

        public static final int home_page_a_viewflow_padding_bottom = 2131165225;

        public static final int home_page_a_indicator_margin_bottom = 2131165226;

        public static final int home_page_a_name_margin_top = 2131165227;

        public static final int home_page_a_reply_margin_top = 2131165228;

        public static final int home_page_a_text_margin_top = 2131165229;

        public static final int home_page_b_alpha_height = 2131165230;

        public static final int home_page_b_margin_right = 2131165231;

        public static final int home_page_b_text_margin_top = 2131165232;

        public static final int home_page_b_text_margin_right = 2131165233;

        public static final int home_page_c_scrollview_margin_top = 2131165234;

        public static final int user_info_layout_paddingLeft = 2131165235;

        public static final int user_info_layout_paddingRight = 2131165236;

        public static final int user_info_b_weight = 2131165237;

        public static final int user_info_c_weight = 2131165238;

        public static final int user_info_a_padding_bottom = 2131165239;

        public static final int user_info_a_padding_right = 2131165240;

        public static final int user_info_a_padding_top = 2131165241;

        public static final int user_info_a_name_marging_top = 2131165242;

        public static final int user_info_a_sex_marging_top = 2131165243;

        public static final int user_info_a_btn_marging_right = 2131165244;

        public static final int user_info_a_btn_padding_bottom = 2131165245;

        public static final int user_info_a_btn_padding_left = 2131165246;

        public static final int user_info_a_btn_padding_right = 2131165247;

        public static final int user_info_a_btn_padding_top = 2131165248;

        public static final int user_info_a_btn_min_height = 2131165249;

        public static final int user_info_a_btn_min_width = 2131165250;

        public static final int user_info_b_padding_bottom = 2131165251;

        public static final int user_info_b_padding_top = 2131165252;

        public static final int user_info_b_btn_margin_left = 2131165253;

        public static final int user_info_b_redpoint_width = 2131165254;

        public static final int user_info_b_redpoint_height = 2131165255;

        public static final int user_info_b_redpoint_margin_right = 2131165256;

        public static final int user_info_b_redpoint_margin_top = 2131165257;

        public static final int user_info_c_padding_bottom = 2131165258;

        public static final int new_post_padding_top = 2131165259;

        public static final int new_post_padding_bottom = 2131165260;

        public static final int new_post_padding_left = 2131165261;

        public static final int new_post_padding_right = 2131165262;

        public static final int new_post_image_right_margin = 2131165263;

        public static final int new_post_image_height = 2131165264;

        public static final int new_post_image_width = 2131165265;

        public static final int new_post_image_delete_btn_size = 2131165266;

        public static final int new_post_text_bottom_margin = 2131165267;

        public static final int new_post_btnsend_height = 2131165268;

        public static final int new_post_btnsend_bottom_margin = 2131165269;

        public static final int new_post_grey_bulk_height = 2131165270;

        public static final int new_post_grey_bulk_bottom_margin = 2131165271;

        public static final int new_post_image_bottom_margin = 2131165272;

        public static final int new_post_textview_height = 2131165273;

        public static final int post_list_divider_height = 2131165274;

        public static final int post_list_image_left_margin = 2131165275;

        public static final int post_list_widget_drawable_padding = 2131165276;

        public static final int post_content_post_author_padding = 2131165277;

        public static final int post_content_content_left_margin = 2131165278;

        public static final int post_content_post_image_layout_top_margin = 2131165279;

        public static final int post_content_post_image_bottom_margin = 2131165280;

        public static final int post_content_post_image_right_margin = 2131165281;

        public static final int post_content_post_image_width = 2131165282;

        public static final int post_content_post_image_height = 2131165283;

        public static final int post_content_reply_image_top_margin = 2131165284;

        public static final int post_content_reply_image_left_margin = 2131165285;

        public static final int post_content_reply_image_width = 2131165286;

        public static final int post_content_reply_image_height = 2131165287;

        public static final int popup_window_width = 2131165289;
        
        public static final int post_list_divider_height1 = 2131165290;
        
        public static final int post_list_divider_height2 = 2131165291;
        
        public static final int home_page_a_indicator_margin_top = 2131165292;
        
        public static final int sizeA = 2131165293;
        
        public static final int sizeB = 2131165294;
        
        public static final int sizeC = 2131165295;
        
        public static final int sizeD = 2131165296;
        
        public static final int sizeE = 2131165297;
        
        public static final int sizeG = 2131165298;
        
        public static final int sizeF = 2131165299;
        
        public static final int sizeH = 2131165300;
    }
    
    public static final class drawable {
        public static final int add_image = 2130837504;
        public static final int add_post = 2130837505;
        public static final int add_post_pressed = 2130837506;
        public static final int arrow = 2130837508;
        public static final int bg_all_round = 2130837509;
        public static final int bg_bottom_left_round = 2130837510;
        public static final int bg_bottom_right_round = 2130837511;
        public static final int bg_eplay_title = 2130837512;
        public static final int bg_pop_image_bucket_select = 2130837513;
        public static final int bg_round_red = 2130837514;
        public static final int bg_search_bar = 2130837515;
        public static final int btn_add_post = 2130837516;
        public static final int btn_back = 2130837517;
        public static final int btn_bg_blue = 2130837518;
        public static final int btn_bg_gray = 2130837519;
        public static final int btn_bg_green = 2130837520;
        public static final int btn_bg_red = 2130837521;
        public static final int btn_bg_title1 = 2130837522;
        public static final int btn_close = 2130837523;
        public static final int btn_eplay_close = 2130837524;
        public static final int btn_eplay_return = 2130837525;
        public static final int btn_geren = 2130837526;
        public static final int btn_geren_move = 2130837527;
        public static final int btn_haoyou = 2130837528;
        public static final int btn_haoyou_move = 2130837529;
        public static final int btn_huati = 2130837530;
        public static final int btn_huati_move = 2130837531;
        public static final int btn_image_selector = 2130837532;
        public static final int btn_jiantou = 2130837533;
        public static final int btn_send = 2130837534;
        public static final int btn_zhuye = 2130837535;
        public static final int btn_zhuye_move = 2130837536;
        public static final int checked = 2130837537;
        public static final int clean = 2130837538;
        public static final int direct = 2130837539;
        public static final int eplay_bg = 2130837540;
        public static final int eplay_close = 2130837541;
        public static final int eplay_close_pressed = 2130837542;
        public static final int eplay_page_bbs = 2130837543;
        public static final int eplay_page_bbs_pressed = 2130837544;
        public static final int eplay_page_friend = 2130837545;
        public static final int eplay_page_friend_pressed = 2130837546;
        public static final int eplay_page_home = 2130837547;
        public static final int eplay_page_home_pressed = 2130837548;
        public static final int eplay_return = 2130837549;
        public static final int eplay_return_pressed = 2130837550;
        public static final int friend_search = 2130837551;
        public static final int friend_search_by_game = 2130837552;
        public static final int friend_search_by_neighbor = 2130837553;
        public static final int g_empty_bg = 2130837554;
        public static final int g_loading_bg = 2130837555;
        public static final int g_loading_failed_bg = 2130837556;
        public static final int g_sending_bg = 2130837557;
        public static final int hide = 2130837558;
        public static final int hint = 2130837559;
        public static final int image_not_select = 2130837560;
        public static final int image_selected = 2130837561;
        public static final int img_fail = 2130837562;
        public static final int img_header = 2130837563;
        public static final int img_loading = 2130837564;
        public static final int indicator = 2130837565;
        public static final int info_edit = 2130837566;
        public static final int l_friend_search_bg = 2130837567;
        public static final int like_after = 2130837568;
        public static final int like_before = 2130837569;
        public static final int loading_complete = 2130837570;
        public static final int loading_failed = 2130837571;
        public static final int page_bbs = 2130837572;
        public static final int page_bbs1 = 2130837573;
        public static final int page_bbs2 = 2130837574;
        public static final int page_friend = 2130837575;
        public static final int page_friend1 = 2130837576;
        public static final int page_friend2 = 2130837577;
        public static final int page_home = 2130837578;
        public static final int page_home1 = 2130837579;
        public static final int page_home2 = 2130837580;
        public static final int page_user = 2130837581;
        public static final int page_user1 = 2130837582;
        public static final int page_user2 = 2130837583;
        public static final int pop_bottom_grey = 2130837584;
        public static final int pop_bottom_white = 2130837585;
        public static final int pop_frame = 2130837586;
        public static final int pop_middle_grey = 2130837587;
        public static final int pop_middle_white = 2130837588;
        public static final int pop_report = 2130837589;
        public static final int pop_single_grey = 2130837590;
        public static final int pop_single_white = 2130837591;
        public static final int pop_top_grey = 2130837592;
        public static final int pop_top_white = 2130837593;
        public static final int post_author = 2130837594;
        public static final int radio_style = 2130837595;
        public static final int read = 2130837596;
        public static final int reply = 2130837597;
        public static final int return_pic = 2130837598;
        public static final int return_pic_pressed = 2130837599;
        public static final int search = 2130837600;
        public static final int sex_man = 2130837601;
        public static final int sex_unknown = 2130837602;
        public static final int sex_woman = 2130837603;
        public static final int show = 2130837604;
        public static final int toast_bg = 2130837605;
        public static final int top_post = 2130837606;
        public static final int top_post_inner = 2130837607;
        public static final int topic_hide = 2130837608;
        public static final int topic_show = 2130837609;
        public static final int unchecked = 2130837610;
	}
    
    public static final class string {
        public static final int etoast_save_image_title = 2131230720;

        public static final int etoast_save_image_save = 2131230721;
        
        public static final int etoast_save_image_success = 2131230722;
    	
        public static final int etoast_save_image_failed_title = 2131230723;
    	
        public static final int etoast_save_image_failed_empty = 2131230724;
    	
        public static final int etoast_save_image_failed_wrong_pos = 2131230725;
    	
        public static final int etoast_save_image_failed_invalid_para = 2131230726;
    	
        public static final int etoast_save_image_failed_readonly_sdcard = 2131230727;
    	
        public static final int etoast_save_image_failed_abnormal_sdcard = 2131230728;
    	
    	public static final int etoast_save_image_failed_dir_create_failed = 2131230729;

    	public static final int etoast_save_image_failed_file_exist = 2131230730;
    	
        public static final int etoast_save_image_failed_null_image = 2131230731;
    	
        public static final int etoast_save_image_failed_saving = 2131230732;
    	
        public static final int etoast_save_image_system_error = 2131230733;
    	
        public static final int etoast_save_image_unknown_error = 2131230734;
        
        public static final int etoast_download_image_failed = 2131230735;
        
        public static final int etoast_upload_image_failed_invalid_para = 2131230736;
        
        public static final int etoast_upload_image_failed = 2131230737;
        
        public static final int etoast_upload_image_failed_no_image = 2131230738;
        
        public static final int etoast_upload_image_failed_invalid_image = 2131230739;
        
        public static final int etoast_upload_image_failed_network_error = 2131230740;
        
        public static final int etoast_upload_image_failed_server_error = 2131230741;
        
        public static final int etoast_upload_image_failed_image_id_error = 2131230742;
        
        public static final int etoast_upload_image_failed_unknown_error = 2131230743;
        
        public static final int etext_image_preview_rotate = 2131230744;
        
        public static final int etext_image_preview_preview = 2131230745;
        
        public static final int etext_image_preview_all_image = 2131230746;
        
        public static final int etext_image_select_select_from_album = 2131230747;
        
        public static final int etoast_image_select_no_image = 2131230749;
        
        public static final int etoast_image_select_exceed_num = 2131230748;
        
        public static final int etoast_send_failed_network_error = 2131230750;
        
        public static final int etoast_send_failed_login_failed = 2131230751;
        
        public static final int etoast_send_failed_connect_failed = 2131230752;
        
        public static final int etoast_send_failed_send_timeout = 2131230753;
        
        public static final int etext_time_real = 2131230754;
        
        public static final int etext_time_month = 2131230755;
        
        public static final int etext_time_day = 2131230756;
        
        public static final int etext_time_hour = 2131230757;
        
        public static final int etext_time_minute = 2131230758;
        
        public static final int etext_time_just = 2131230759;
        
        public static final int etext_pull_to_refresh = 2131230760;
        
        public static final int etext_release_to_refresh = 2131230761;
        
        public static final int etext_refreshing = 2131230762;
        
        public static final int etext_last_refresh_time = 2131230763;
         
        public static final int etext_loading = 2131230764;
         
        public static final int etext_click_to_load= 2131230765;
         
        public static final int etext_load_failed= 2131230766;
         
        public static final int etext_no_more = 2131230767;
    	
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
        
        public static final int etoast_friends_select_user = 2131230797;
        
        public static final int etoast_friends_already_sent = 2131230798;
        
        public static final int etoast_friends_user_not_exist = 2131230799;
        
        public static final int etoast_friends_already_friend = 2131230800;
        
        public static final int etoast_friends_forbid_add_self = 2131230801;
        
        public static final int etext_friends_search_search = 2131230802;
        
        public static final int etext_friends_search_add = 2131230803;
        
        public static final int etext_friends_search_find_in_game = 2131230804;
        
        public static final int etext_friends_search_find_by_location = 2131230805;
        
        public static final int etext_user_info_no_user_info = 2131230806;
        
    	public static final int etoast_send_post_get_type_failed = 2131230807;
    	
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
    	
        public static final int etoast_send_reply_no_content = 2131230819;
    	
        public static final int etoast_send_post_no_content = 2131230818;
    	
        public static final int etoast_send_post_or_reply_insufficient_content = 2131230820;
    	
        public static final int etoast_send_post_or_reply_forbid = 2131230821;
    	
        public static final int etoast_send_post_success = 2131230822;
    	
        public static final int etoast_send_post_improper_post_content = 2131230823;
    	
        public static final int etoast_send_post_post_type_not_exist = 2131230824;
    	
        public static final int etoast_send_post_post_content_too_long = 2131230825;
    	
        public static final int etoast_send_post_post_content_too_short = 2131230826;
    	
        public static final int etoast_send_post_send_too_fast = 2131230827;
    	
        public static final int etoast_send_post_failed = 2131230828;
    	
        public static final int etoast_send_post_post_not_exist = 2131230829;
    	
        public static final int etoast_send_reply_success = 2131230830;
    	
        public static final int etoast_send_reply_improper_reply_content = 2131230831;
    	
        public static final int etoast_send_reply_reply_content_too_long = 2131230832;
    	
        public static final int etoast_send_reply_reply_content_too_short = 2131230833;
    	
        public static final int etoast_send_reply_send_too_fast = 2131230834;
    	
        public static final int etoast_send_reply_failed = 2131230835;
    	
        public static final int etoast_send_reply_reply_not_exist = 2131230836;
    	
    	public static final int etext_post_name = 2131230837;
        
    	public static final int etext_post_content = 2131230838;
        
    	public static final int etext_post_first_floor = 2131230839;
        
    	public static final int etext_post_floor = 2131230840;

    	public static final int etext_reply_to_floor = 2131230841;
    	
        public static final int etoast_post_report_success = 2131230843;
    	
        public static final int etoast_post_report_failed = 2131230844;
    	
    	public static final int etext_post_report = 2131230842;
        
        public static final int etoast_post_not_exist = 2131230845;
    	
        public static final int etoast_like_post_not_exist = 2131230846;
    	
    	public static final int etext_home_reply_count = 2131230847;
        
    	public static final int etext_home_reply_extra_count = 2131230848;
    	
    	public static final int etext_home_C_title1 = 2131230849;
        
    	public static final int etext_home_C_title2 = 2131230850;
    	
    	public static final int etoast_home_invalid_url = 2131230851;
        
    	public static final int etoast_home_connect_url_failed = 2131230852;
    	
    	public static final int etoast_home_url_open_failed = 2131230853;
    	
    	public static final int etoast_home_url_abnormal = 2131230854;
    	
    	public static final int etext_first_login_content = 2131230855;
    	
    	public static final int etext_first_login_revise = 2131230856;
    	
    	public static final int etext_user_info_add_friend = 2131230857;
    	
        public static final int etext_user_info_have_invited = 2131230858;
        
        public static final int etext_user_info_have_been_friend = 2131230859;
        
        public static final int etext_user_info_user_discuss = 2131230860;
        
        public static final int etext_user_info_user_like = 2131230861;
        
        public static final int etext_user_info_user_friend = 2131230862;
        
        public static final int etext_user_info_user_pic = 2131230863;
        
        public static final int etext_user_info_user_game = 2131230864;
        
        public static final int etext_user_info_my_discuss = 2131230865;
        
        public static final int etext_user_info_my_like = 2131230866;
        
        public static final int etext_user_info_my_dynamic = 2131230867;
        
        public static final int etext_user_info_my_pic = 2131230868;
        
        public static final int etext_user_info_my_game = 2131230869;
        
        public static final int etext_user_info_photo = 2131230870;
        
        public static final int etext_user_info_nickname = 2131230871;
        
        public static final int etext_user_info_sex = 2131230872;
        
        public static final int etext_user_info_sex_man = 2131230873;
        
        public static final int etext_user_info_sex_women = 2131230874;
        
        public static final int etext_user_info_agreement = 2131230875;
        
        public static final int etext_user_info_email = 2131230876;
        
        public static final int etext_user_info_phone = 2131230877;
        
        public static final int etext_user_info_save = 2131230878;
        
        public static final int etext_user_info_email_hint = 2131230879;
        
        public static final int etext_user_info_phone_hint = 2131230880;
        
        public static final int etext_user_info_modify_forbid = 2131230881;
        
    	public static final int etoast_user_info_invalid_name = 2131230882;
        
    	public static final int etoast_user_info_invalid_email = 2131230883;
        
    	public static final int etoast_user_info_invalid_phone = 2131230884;
        
    	public static final int etoast_user_info_revise_success = 2131230885;
        
    	public static final int etoast_user_info_improper_nickname = 2131230886;
        
    	public static final int etoast_user_info_nickname_too_long = 2131230887;
        
    	public static final int etoast_user_info_revise_too_fast = 2131230888;
        
    	public static final int etoast_user_info_nickname_is_used = 2131230889;
    	
        public static final int etoast_user_info_revised_failed = 2131230890;

        public static final int etext_agreement_content = 2131230891;
        
        public static final int etoast_developing = 2131230892;
    	
        public static final int etext_ok = 2131230893;
        
        public static final int etext_cancel = 2131230894;
        
        public static final int etext_complete = 2131230895;
    }
    
    public static final class array {
    	public static final int eplay_phone_number_validation = 2131034112;
    }
    
    public static final class styleable {
        public static final int[] CircleFlowIndicator = { R.attr.activeColor, 
        	R.attr.inactiveColor, R.attr.radius, R.attr.spacing, R.attr.centered, 
        	R.attr.fadeOut, R.attr.inactiveType, R.attr.activeType, R.attr.snap };

        public static final int CircleFlowIndicator_activeColor = 0x00000000;

        public static final int CircleFlowIndicator_activeType = 0x00000007;

        public static final int CircleFlowIndicator_centered = 0x00000004;
        
        public static final int CircleFlowIndicator_fadeOut = 0x00000005;

        public static final int CircleFlowIndicator_inactiveColor = 0x00000001;

        public static final int CircleFlowIndicator_inactiveType = 0x00000006;

        public static final int CircleFlowIndicator_radius = 0x00000002;

        public static final int CircleFlowIndicator_snap = 0x00000008;

        public static final int CircleFlowIndicator_spacing = 0x00000003;

        public static final int[] CropImageView = { R.attr.guidelines, R.attr.fixAspectRatio,
                R.attr.aspectRatioX, R.attr.aspectRatioY, R.attr.imageResource };

        public static final int CropImageView_aspectRatioX = 2;

        public static final int CropImageView_aspectRatioY = 3;

        public static final int CropImageView_fixAspectRatio = 1;

        public static final int CropImageView_guidelines = 0;

        public static final int CropImageView_imageResource = 4;

        /**
         * Attributes that can be used with a RoundedImageView.
         */
        public static final int[] RoundedImageView = { 
        	android.R.attr.scaleType, R.attr.riv_corner_radius, 
        	R.attr.riv_border_width, R.attr.riv_border_color, R.attr.riv_mutate_background,
        	R.attr.riv_oval, R.attr.riv_tile_mode, R.attr.riv_tile_mode_x,
        	R.attr.riv_tile_mode_y };

        /**
         * <p>
         * This symbol is the offset where the {@link android.R.attr#scaleType}
         * attribute's value can be found in the {@link #RoundedImageView}
         * array.
         *
         * @attr name android:scaleType
         */
        public static final int RoundedImageView_android_scaleType = 0;

        public static final int RoundedImageView_riv_border_color = 3;

        public static final int RoundedImageView_riv_border_width = 2;

        public static final int RoundedImageView_riv_corner_radius = 1;

        public static final int RoundedImageView_riv_mutate_background = 4;

        public static final int RoundedImageView_riv_oval = 5;

        public static final int RoundedImageView_riv_tile_mode = 6;

        public static final int RoundedImageView_riv_tile_mode_x = 7;

        public static final int RoundedImageView_riv_tile_mode_y = 8;

        public static final int[] TitleFlowIndicator = { R.attr.titlePadding, 
        	R.attr.clipPadding, R.attr.selectedColor, R.attr.selectedBold, 
        	R.attr.selectedSize, R.attr.textColor, R.attr.textSize, 
        	R.attr.footerLineHeight, R.attr.footerColor, R.attr.footerTriangleHeight, 
        	R.attr.customTypeface };

        public static final int TitleFlowIndicator_clipPadding = 1;

        public static final int TitleFlowIndicator_customTypeface = 10;

        public static final int TitleFlowIndicator_footerColor = 8;

        public static final int TitleFlowIndicator_footerLineHeight = 7;

        public static final int TitleFlowIndicator_footerTriangleHeight = 9;

        public static final int TitleFlowIndicator_selectedBold = 3;

        public static final int TitleFlowIndicator_selectedColor = 2;

        public static final int TitleFlowIndicator_selectedSize = 4;

        public static final int TitleFlowIndicator_textColor = 5;

        public static final int TitleFlowIndicator_textSize = 6;

        public static final int TitleFlowIndicator_titlePadding = 0;

        public static final int[] ViewFlow = { R.attr.sidebuffer };

        public static final int ViewFlow_sidebuffer = 0;
    }
    
    public static final class attr {
        public static final int clipPadding = 2130771992;
        
        public static final int footerColor = 2130771999;
        
        public static final int footerLineHeight = 2130771998;
        
        public static final int footerTriangleHeight = 2130772000;
        
        public static final int aspectRatioX = 2130771970;

        public static final int aspectRatioY = 2130771971;
        
        public static final int centered = 2130771986;

        public static final int fadeOut = 2130771987;

        public static final int selectedBold = 2130771994;

        public static final int selectedSize = 2130771995;

        public static final int textColor = 2130771996;

        public static final int textSize = 2130771997;

        public static final int imageResource = 2130771972;
        
        public static final int selectedColor = 2130771993;
        
        public static final int customTypeface = 2130772001;
        
        public static final int titlePadding = 2130771991;

        public static final int guidelines = 2130771968;
        
        public static final int activeColor = 2130771982;

        public static final int activeType = 2130771989;

        public static final int inactiveColor = 2130771983;

        public static final int inactiveType = 2130771988;
        
        public static final int radius = 2130771984;
        
        public static final int snap = 2130771990;
        
        public static final int sidebuffer = 2130771981;
        
        public static final int spacing = 2130771985;
        
        public static final int fixAspectRatio = 2130771969;

        public static final int riv_border_color = 2130771975;

        public static final int riv_border_width = 2130771974;

        public static final int riv_corner_radius = 2130771973;

        public static final int riv_mutate_background = 2130771976;

        public static final int riv_oval = 2130771977;

        public static final int riv_tile_mode = 2130771978;

        public static final int riv_tile_mode_x = 2130771979;

        public static final int riv_tile_mode_y = 2130771980;
    }
    
    public static final class color {
        public static final int bg_grey = 2131099657;
        
        public static final int divider = 2131099658;
        
        public static final int none_color = 2131099653;
        
        public static final int white = 2131099648;

        public static final int black = 2131099649;

        public static final int red = 2131099650;

        public static final int dark = 2131099651;

        public static final int orange = 2131099652;

        public static final int text_grey = 2131099656;
        
        public static final int color1 = 2131099659;

        public static final int color2 = 2131099660;

        public static final int color3 = 2131099661;
        
        public static final int color4 = 2131099662;
        
        public static final int color5 = 2131099663;
        
        public static final int color6 = 2131099664;
        
        public static final int color7 = 2131099674;
        
        public static final int color8 = 2131099675;
        
        public static final int color9 = 2131099676;
        
        public static final int color10 = 2131099677;
        
        public static final int color11 = 2131099678;
        
        public static final int color12 = 2131099679;
        
        public static final int color13 = 2131099680;
        
        public static final int color16 = 2131099681;
        
        public static final int color17 = 2131099682;
        
        public static final int color18 = 2131099683;
        
        public static final int pop_grey = 2131099670;

        public static final int pop_white = 2131099669;
        
        public static final int pop_pressed = 2131099671;
        
        public static final int pop_text_white = 2131099672;
        
        public static final int pop_text_grey = 2131099673;
        
        public static final int pop_frame = 2131099667;

        public static final int pop_divider = 2131099668;

        public static final int bg_post = 2131099665;

        public static final int layout_grey_bg = 2131099666;
        
        public static final int indicator_active = 2131099654;

        public static final int indicator_inactive = 2131099655;
    }
    
    public static final class id {
        public static final int CropOverlayView = 2131361801;
        public static final int FrameLayout1 = 2131361851;
        public static final int ImageView_image = 2131361800;
        public static final int LinearLayout1 = 2131361822;
        public static final int MarkToAddcheckBox = 2131361861;
        public static final int RelativeLayout1 = 2131361872;
        public static final int acceptBtn = 2131361846;
        public static final int addFriendButton = 2131361951;
        public static final int bbsHead = 2131361823;
        public static final int bbsLayout = 2131361832;
        public static final int bbsTail = 2131361830;
        public static final int blockBtn = 2131361849;
        public static final int bottomLayout = 2131361898;
        public static final int bottom_layout = 2131361807;
        public static final int btnAddImage = 2131361894;
        public static final int btnAddImageLayout = 2131361897;
        public static final int btnImageDelete = 2131361953;
        public static final int btnImageType = 2131361812;
        public static final int btnLayout = 2131361893;
        public static final int btn_add_friend = 2131361915;
        public static final int bucketName = 2131361940;
        public static final int button1 = 2131361803;
        public static final int button2 = 2131361804;
        public static final int buttonSend = 2131361891;
        public static final int buttonSendAddFriend = 2131361859;
        public static final int buttonTitleRight = 2131361828;
        public static final int clamp = 2131361795;
        public static final int containerLayout = 2131361829;
        public static final int content = 2131361876;
        public static final int cropImageView = 2131361810;
        public static final int editText1 = 2131361950;
        public static final int editText2 = 2131361924;
        public static final int editText5 = 2131361935;
        public static final int editText6 = 2131361938;
        public static final int fill = 2131361798;
        public static final int findFromGame = 2131361863;
        public static final int findFromNeighbor = 2131361864;
        public static final int firstImage = 2131361939;
        public static final int frameLayout1 = 2131361877;
        public static final int friendLayout = 2131361833;
        public static final int head_arrow = 2131361946;
        public static final int head_divider = 2131361839;
        public static final int head_last_update = 2131361949;
        public static final int head_title = 2131361948;
        public static final int headview = 2131361805;
        public static final int hideLayout = 2131361848;
        public static final int homeLayout = 2131361831;
        public static final int horizontalScrollView1 = 2131361892;
        public static final int horizontalScrollViewB = 2131361868;
        public static final int horizontalScrollViewC = 2131361870;
        public static final int ignoreBtn = 2131361850;
        public static final int image = 2131361820;
        public static final int imageClose = 2131361827;
        public static final int imageCountTextView = 2131361895;
        public static final int imageGender = 2131361914;
        public static final int imageReturn = 2131361806;
        public static final int imageSelector = 2131361819;
        public static final int imageTitle = 2131361826;
        public static final int imageUserPhoto = 2131361842;
        public static final int imageView = 2131361952;
        public static final int imageView1 = 2131361815;
        public static final int imageView2 = 2131361878;
        public static final int imageView4 = 2131361932;
        public static final int image_view = 2131361818;
        public static final int indicatorView1 = 2131361834;
        public static final int indicatorView2 = 2131361837;
        public static final int infoLayout = 2131361860;
        public static final int layout1 = 2131361922;
        public static final int layout2 = 2131361923;
        public static final int layout3 = 2131361925;
        public static final int layout4 = 2131361930;
        public static final int layout5 = 2131361933;
        public static final int layout6 = 2131361936;
        public static final int layoutA = 2131361865;
        public static final int layoutB = 2131361869;
        public static final int layoutC = 2131361871;
        public static final int layoutImages = 2131361904;
        public static final int layoutPostImages = 2131361881;
        public static final int layoutReplyImages = 2131361887;
        public static final int likeList = 2131361844;
        public static final int likeView = 2131361903;
        public static final int listView = 2131361840;
        public static final int listView1 = 2131361899;
        public static final int loading = 2131361821;
        public static final int markCheckBox = 2131361941;
        public static final int mirror = 2131361796;
        public static final int myDiscuss = 2131361916;
        public static final int myGrid = 2131361814;
        public static final int myLike = 2131361917;
        public static final int myNews = 2131361918;
        public static final int myNewsRedPoint = 2131361919;
        public static final int myPic = 2131361920;
        public static final int mySearchView1 = 2131361862;
        public static final int name = 2131361874;
        public static final int newPostButton = 2131361909;
        public static final int newReplyButton = 2131361900;
        public static final int off = 2131361792;
        public static final int ok_button = 2131361809;
        public static final int on = 2131361793;
        public static final int onTouch = 2131361794;
        public static final int photo = 2131361873;
        public static final int postHead = 2131361841;
        public static final int preview = 2131361813;
        public static final int progressBar = 2131361817;
        public static final int progressBarInFootView = 2131361944;
        public static final int progressbar = 2131361947;
        public static final int radio0 = 2131361928;
        public static final int radio1 = 2131361929;
        public static final int radioGroup = 2131361927;
        public static final int readView = 2131361910;
        public static final int repeat = 2131361797;
        public static final int replyImageView = 2131361908;
        public static final int replyView = 2131361875;
        public static final int reportButton = 2131361943;
        public static final int rotateBtn = 2131361808;
        public static final int roundedImageView1 = 2131361852;
        public static final int roundedImageView2 = 2131361853;
        public static final int roundedImageView3 = 2131361854;
        public static final int roundedImageView4 = 2131361855;
        public static final int roundedImageView5 = 2131361856;
        public static final int roundedImageView6 = 2131361857;
        public static final int save = 2131361942;
        public static final int scrollView1 = 2131361921;
        public static final int showBtn = 2131361847;
        public static final int showReportView = 2131361902;
        public static final int squareImageView1 = 2131361882;
        public static final int squareImageView2 = 2131361883;
        public static final int squareImageView3 = 2131361884;
        public static final int squareImageView4 = 2131361888;
        public static final int stroke = 2131361799;
        public static final int textContent = 2131361890;
        public static final int textPassTime = 2131361901;
        public static final int textReleaseTime = 2131361906;
        public static final int textRemainCount = 2131361889;
        public static final int textReplyIndex = 2131361905;
        public static final int textReplyToFloor = 2131361907;
        public static final int textTitle = 2131361825;
        public static final int textTitleLeft = 2131361824;
        public static final int textUserName = 2131361843;
        public static final int textView = 2131361816;
        public static final int textView1 = 2131361802;
        public static final int textView2 = 2131361858;
        public static final int textView3 = 2131361926;
        public static final int textView4 = 2131361931;
        public static final int textView5 = 2131361934;
        public static final int textView6 = 2131361937;
        public static final int textViewInFootView = 2131361945;
        public static final int text_post_content = 2131361880;
        public static final int text_post_name = 2131361879;
        public static final int text_reply_content = 2131361886;
        public static final int text_reply_name = 2131361885;
        public static final int titleLayout = 2131361838;
        public static final int userHead = 2131361845;
        public static final int userInfo = 2131361911;
        public static final int userLayout = 2131361835;
        public static final int userName = 2131361913;
        public static final int userPhoto = 2131361912;
        public static final int userView = 2131361836;
        public static final int view1 = 2131361896;
        public static final int viewPagerFixed1 = 2131361811;
        public static final int viewflow = 2131361866;
        public static final int viewflowindic = 2131361867;
    }
    
    public static final class layout {
        public static final int crop_image_view = 2130903040;
        public static final int dialog_first_login = 2130903041;
        public static final int dialog_image_crop = 2130903042;
        public static final int dialog_image_preview = 2130903043;
        public static final int dialog_image_select = 2130903044;
        public static final int g_empty = 2130903045;
        public static final int g_loading = 2130903046;
        public static final int g_loading_failed = 2130903047;
        public static final int g_sending = 2130903048;
        public static final int item_in_assets_grid_view = 2130903049;
        public static final int item_in_local_grid_view = 2130903050;
        public static final int item_pager_image = 2130903051;
        public static final int l_agreement = 2130903052;
        public static final int l_eplay = 2130903053;
        public static final int l_friend_list = 2130903054;
        public static final int l_friend_list_friend = 2130903055;
        public static final int l_friend_list_request = 2130903056;
        public static final int l_friend_list_title = 2130903057;
        public static final int l_friend_list_total_request = 2130903058;
        public static final int l_friend_recommend = 2130903059;
        public static final int l_friend_recommend_item = 2130903060;
        public static final int l_friend_request_list = 2130903061;
        public static final int l_friend_search = 2130903062;
        public static final int l_home_page = 2130903063;
        public static final int l_home_page_a = 2130903064;
        public static final int l_home_page_b = 2130903065;
        public static final int l_my_news = 2130903066;
        public static final int l_my_news_item = 2130903067;
        public static final int l_new_post_reply = 2130903068;
        public static final int l_photo_select = 2130903069;
        public static final int l_post_content = 2130903070;
        public static final int l_post_content_post = 2130903071;
        public static final int l_post_content_replys_no_image = 2130903072;
        public static final int l_post_content_replys_normal = 2130903073;
        public static final int l_post_list = 2130903074;
        public static final int l_post_list_divider = 2130903075;
        public static final int l_post_list_no_image = 2130903076;
        public static final int l_post_list_normal = 2130903077;
        public static final int l_post_list_top = 2130903078;
        public static final int l_user_info = 2130903079;
        public static final int l_user_info_edit = 2130903080;
        public static final int l_user_like_list_item = 2130903081;
        public static final int l_user_post_list_no_image = 2130903082;
        public static final int l_user_post_list_normal = 2130903083;
        public static final int pop_image_bucket_select = 2130903084;
        public static final int pop_image_bucket_select_item = 2130903085;
        public static final int pop_image_save = 2130903086;
        public static final int pop_post_type = 2130903087;
        public static final int pop_post_type_item = 2130903088;
        public static final int pop_report = 2130903089;
        public static final int toast = 2130903090;
        public static final int view_list_view_foot = 2130903091;
        public static final int view_list_view_head = 2130903092;
        public static final int view_pager_item_in_image_preview = 2130903093;
        public static final int view_search_bar = 2130903094;
        public static final int widget_add_image = 2130903095;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296407;
        public static final int AppTheme = 2131296408;
        public static final int act_theme = 2131296409;
        public static final int act_theme_fullscreen = 2131296410;
        public static final int btn_close = 2131296416;
        public static final int btn_page1 = 2131296417;
        public static final int btn_page2 = 2131296418;
        public static final int btn_page3 = 2131296419;
        public static final int btn_page4 = 2131296420;
        public static final int btn_return = 2131296415;
        public static final int dialog_bbs = 2131296412;
        public static final int dialog_first_login = 2131296413;
        public static final int dialog_image_preview = 2131296411;
        public static final int friend_list_layout_image_head = 2131296285;
        public static final int friend_list_layout_text_title = 2131296284;
        public static final int friend_request = 2131296286;
        public static final int friend_request_direct = 2131296291;
        public static final int friend_request_heads_count = 2131296290;
        public static final int friend_request_heads_layout = 2131296289;
        public static final int friend_request_outPadding = 2131296287;
        public static final int friend_request_title = 2131296288;
        public static final int gray_btn = 2131296423;
        public static final int green_btn = 2131296421;
        public static final int home_page_layout = 2131296292;
        public static final int home_page_layoutA = 2131296293;
        public static final int home_page_layoutA_flow_indicator = 2131296295;
        public static final int home_page_layoutA_image_head = 2131296296;
        public static final int home_page_layoutA_text_content = 2131296298;
        public static final int home_page_layoutA_text_name = 2131296297;
        public static final int home_page_layoutA_text_reply = 2131296299;
        public static final int home_page_layoutA_viewflow = 2131296294;
        public static final int home_page_layoutB = 2131296300;
        public static final int home_page_layoutB_photo = 2131296302;
        public static final int home_page_layoutB_text = 2131296303;
        public static final int home_page_layoutB_trans_framelayout = 2131296301;
        public static final int home_page_layoutC = 2131296304;
        public static final int home_page_layout_scrollview = 2131296306;
        public static final int home_page_layout_text_title = 2131296305;
        public static final int image_add_to_post_reply = 2131296317;
        public static final int list_layout = 2131296414;
        public static final int my_news_layout = 2131296307;
        public static final int my_news_layout_post_images = 2131296312;
        public static final int my_news_layout_reply = 2131296313;
        public static final int my_news_layout_reply_images = 2131296314;
        public static final int my_news_post_image = 2131296315;
        public static final int my_news_reply_image = 2131296316;
        public static final int my_news_text_post_content = 2131296309;
        public static final int my_news_text_post_name = 2131296308;
        public static final int my_news_text_reply_content = 2131296311;
        public static final int my_news_text_reply_name = 2131296310;
        public static final int photo_select_layout_ok_btn = 2131296319;
        public static final int photo_select_layout_shift_btn = 2131296318;
        public static final int post_content_new_reply_button = 2131296320;
        public static final int post_content_post_author_name_text = 2131296323;
        public static final int post_content_post_author_photo_image = 2131296322;
        public static final int post_content_post_content_text = 2131296328;
        public static final int post_content_post_images_layout = 2131296329;
        public static final int post_content_post_layout = 2131296321;
        public static final int post_content_post_like_count_text = 2131296327;
        public static final int post_content_post_reply_count_text = 2131296326;
        public static final int post_content_post_reply_time_text = 2131296324;
        public static final int post_content_post_report_view = 2131296325;
        public static final int post_content_reply_author_name_text = 2131296332;
        public static final int post_content_reply_author_photo_image = 2131296331;
        public static final int post_content_reply_content_text = 2131296339;
        public static final int post_content_reply_floor_text = 2131296335;
        public static final int post_content_reply_image = 2131296342;
        public static final int post_content_reply_images = 2131296340;
        public static final int post_content_reply_index_text = 2131296333;
        public static final int post_content_reply_layout = 2131296330;
        public static final int post_content_reply_like_count_text = 2131296338;
        public static final int post_content_reply_release_time_text = 2131296334;
        public static final int post_content_reply_reply_count_text = 2131296337;
        public static final int post_content_reply_report_view = 2131296336;
        public static final int post_list_author_name_text = 2131296349;
        public static final int post_list_author_photo_image = 2131296348;
        public static final int post_list_divider_layout = 2131296346;
        public static final int post_list_layout = 2131296344;
        public static final int post_list_like_count_text = 2131296352;
        public static final int post_list_new_post_button = 2131296343;
        public static final int post_list_post_content_text = 2131296354;
        public static final int post_list_post_image = 2131296357;
        public static final int post_list_post_images_layout = 2131296355;
        public static final int post_list_read_count_text = 2131296353;
        public static final int post_list_reply_count_text = 2131296351;
        public static final int post_list_reply_like_count_text = 2131296356;
        public static final int post_list_reply_time_text = 2131296350;
        public static final int post_list_report_view = 2131296341;
        public static final int post_list_top_post_content_text = 2131296347;
        public static final int post_list_top_post_layout = 2131296345;
        public static final int red_btn = 2131296422;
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
        public static final int text_C10 = 2131296280;
        public static final int text_C2 = 2131296266;
        public static final int text_C3 = 2131296267;
        public static final int text_C4 = 2131296268;
        public static final int text_C5 = 2131296269;
        public static final int text_C6 = 2131296270;
        public static final int text_C7 = 2131296279;
        public static final int text_D1 = 2131296271;
        public static final int text_D10 = 2131296282;
        public static final int text_D2 = 2131296272;
        public static final int text_D4 = 2131296273;
        public static final int text_E1 = 2131296274;
        public static final int text_E11 = 2131296281;
        public static final int text_E3 = 2131296275;
        public static final int text_E4 = 2131296276;
        public static final int text_E5 = 2131296277;
        public static final int text_H5 = 2131296283;
        public static final int user_info_edit_btn_modify = 2131296401;
        public static final int user_info_edit_divider = 2131296384;
        public static final int user_info_edit_layout = 2131296381;
        public static final int user_info_edit_layout1 = 2131296385;
        public static final int user_info_edit_layout2 = 2131296386;
        public static final int user_info_edit_layout3 = 2131296387;
        public static final int user_info_edit_layout4 = 2131296388;
        public static final int user_info_edit_layout5 = 2131296389;
        public static final int user_info_edit_layout6 = 2131296390;
        public static final int user_info_edit_layout_base = 2131296383;
        public static final int user_info_edit_photo_view = 2131296402;
        public static final int user_info_edit_scrollview = 2131296382;
        public static final int user_info_edit_text_left_agreement = 2131296394;
        public static final int user_info_edit_text_left_email = 2131296396;
        public static final int user_info_edit_text_left_nickname = 2131296392;
        public static final int user_info_edit_text_left_phone = 2131296395;
        public static final int user_info_edit_text_left_photo = 2131296391;
        public static final int user_info_edit_text_left_sex = 2131296393;
        public static final int user_info_edit_text_right_email = 2131296399;
        public static final int user_info_edit_text_right_nickname = 2131296397;
        public static final int user_info_edit_text_right_phone = 2131296398;
        public static final int user_info_edit_text_right_ratio = 2131296400;
        public static final int user_info_layout = 2131296358;
        public static final int user_info_layoutA = 2131296369;
        public static final int user_info_layoutA_Btn = 2131296373;
        public static final int user_info_layoutA_Head = 2131296370;
        public static final int user_info_layoutA_Name = 2131296371;
        public static final int user_info_layoutA_Sex = 2131296372;
        public static final int user_info_layoutB = 2131296374;
        public static final int user_info_layoutB_btn1 = 2131296375;
        public static final int user_info_layoutB_btn2 = 2131296376;
        public static final int user_info_layoutB_btn3 = 2131296377;
        public static final int user_info_layoutB_btn4 = 2131296378;
        public static final int user_info_layoutC = 2131296379;
        public static final int user_info_layoutC_text = 2131296380;
        public static final int user_info_layout_bottom_layout = 2131296361;
        public static final int user_info_layout_middle_layout = 2131296360;
        public static final int user_info_layout_top_layout = 2131296359;
        public static final int user_info_middle_btn_left = 2131296366;
        public static final int user_info_middle_btn_right = 2131296367;
        public static final int user_info_middle_red_point = 2131296368;
        public static final int user_info_top_btn = 2131296365;
        public static final int user_info_top_name = 2131296363;
        public static final int user_info_top_photo = 2131296362;
        public static final int user_info_top_sex = 2131296364;
        public static final int user_like_list_item = 2131296403;
        public static final int user_like_list_name = 2131296405;
        public static final int user_like_list_photo = 2131296404;
        public static final int user_like_list_releaseTime = 2131296406;
    }
}

package android.support.v7.e;

public final class R {

    public static final class drawable {

        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
        public static final int abc_action_bar_item_background_material = 0x7f080008;
        public static final int abc_btn_borderless_material = 0x7f080009;
        public static final int abc_btn_check_material = 0x7f08000a;
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
        public static final int abc_btn_colored_material = 0x7f08000d;
        public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
        public static final int abc_btn_radio_material = 0x7f08000f;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
        public static final int abc_cab_background_internal_bg = 0x7f080014;
        public static final int abc_cab_background_top_material = 0x7f080015;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
        public static final int abc_control_background_material = 0x7f080017;
        public static final int abc_dialog_material_background = 0x7f080018;
        public static final int abc_edit_text_material = 0x7f080019;
        public static final int abc_ic_ab_back_material = 0x7f08001a;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
        public static final int abc_ic_clear_material = 0x7f08001c;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
        public static final int abc_ic_go_search_api_material = 0x7f08001e;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
        public static final int abc_ic_menu_overflow_material = 0x7f080021;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
        public static final int abc_ic_search_api_material = 0x7f080025;
        public static final int abc_ic_star_black_16dp = 0x7f080026;
        public static final int abc_ic_star_black_36dp = 0x7f080027;
        public static final int abc_ic_star_black_48dp = 0x7f080028;
        public static final int abc_ic_star_half_black_16dp = 0x7f080029;
        public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
        public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
        public static final int abc_ic_voice_search_api_material = 0x7f08002c;
        public static final int abc_item_background_holo_dark = 0x7f08002d;
        public static final int abc_item_background_holo_light = 0x7f08002e;
        public static final int abc_list_divider_mtrl_alpha = 0x7f08002f;
        public static final int abc_list_focused_holo = 0x7f080030;
        public static final int abc_list_longpressed_holo = 0x7f080031;
        public static final int abc_list_pressed_holo_dark = 0x7f080032;
        public static final int abc_list_pressed_holo_light = 0x7f080033;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080034;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080035;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080036;
        public static final int abc_list_selector_disabled_holo_light = 0x7f080037;
        public static final int abc_list_selector_holo_dark = 0x7f080038;
        public static final int abc_list_selector_holo_light = 0x7f080039;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003a;
        public static final int abc_popup_background_mtrl_mult = 0x7f08003b;
        public static final int abc_ratingbar_indicator_material = 0x7f08003d;
        public static final int abc_ratingbar_material = 0x7f08003e;
        public static final int abc_ratingbar_small_material = 0x7f08003f;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
        public static final int abc_seekbar_thumb_material = 0x7f080045;
        public static final int abc_seekbar_tick_mark_material = 0x7f080046;
        public static final int abc_seekbar_track_material = 0x7f080047;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
        public static final int abc_spinner_textfield_background_material = 0x7f080049;
        public static final int abc_switch_thumb_material = 0x7f08004a;
        public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
        public static final int abc_tab_indicator_material = 0x7f08004c;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
        public static final int abc_text_cursor_material = 0x7f08004e;
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
        public static final int abc_textfield_search_material = 0x7f080059;
        public static final int abc_vector_test = 0x7f08005b;
        public static final int ic_audiotrack_dark = 0x7f08075e;
        public static final int ic_audiotrack_light = 0x7f08075f;
        public static final int ic_dialog_close_dark = 0x7f080761;
        public static final int ic_dialog_close_light = 0x7f080762;
        public static final int ic_group_collapse_00 = 0x7f080765;
        public static final int ic_group_collapse_01 = 0x7f080766;
        public static final int ic_group_collapse_02 = 0x7f080767;
        public static final int ic_group_collapse_03 = 0x7f080768;
        public static final int ic_group_collapse_04 = 0x7f080769;
        public static final int ic_group_collapse_05 = 0x7f08076a;
        public static final int ic_group_collapse_06 = 0x7f08076b;
        public static final int ic_group_collapse_07 = 0x7f08076c;
        public static final int ic_group_collapse_08 = 0x7f08076d;
        public static final int ic_group_collapse_09 = 0x7f08076e;
        public static final int ic_group_collapse_10 = 0x7f08076f;
        public static final int ic_group_collapse_11 = 0x7f080770;
        public static final int ic_group_collapse_12 = 0x7f080771;
        public static final int ic_group_collapse_13 = 0x7f080772;
        public static final int ic_group_collapse_14 = 0x7f080773;
        public static final int ic_group_collapse_15 = 0x7f080774;
        public static final int ic_group_expand_00 = 0x7f080775;
        public static final int ic_group_expand_01 = 0x7f080776;
        public static final int ic_group_expand_02 = 0x7f080777;
        public static final int ic_group_expand_03 = 0x7f080778;
        public static final int ic_group_expand_04 = 0x7f080779;
        public static final int ic_group_expand_05 = 0x7f08077a;
        public static final int ic_group_expand_06 = 0x7f08077b;
        public static final int ic_group_expand_07 = 0x7f08077c;
        public static final int ic_group_expand_08 = 0x7f08077d;
        public static final int ic_group_expand_09 = 0x7f08077e;
        public static final int ic_group_expand_10 = 0x7f08077f;
        public static final int ic_group_expand_11 = 0x7f080780;
        public static final int ic_group_expand_12 = 0x7f080781;
        public static final int ic_group_expand_13 = 0x7f080782;
        public static final int ic_group_expand_14 = 0x7f080783;
        public static final int ic_group_expand_15 = 0x7f080784;
        public static final int ic_media_pause_dark = 0x7f080788;
        public static final int ic_media_pause_light = 0x7f080789;
        public static final int ic_media_play_dark = 0x7f08078a;
        public static final int ic_media_play_light = 0x7f08078b;
        public static final int ic_media_stop_dark = 0x7f08078c;
        public static final int ic_media_stop_light = 0x7f08078d;
        public static final int ic_mr_button_connected_00_dark = 0x7f08078e;
        public static final int ic_mr_button_connected_00_light = 0x7f08078f;
        public static final int ic_mr_button_connected_01_dark = 0x7f080790;
        public static final int ic_mr_button_connected_01_light = 0x7f080791;
        public static final int ic_mr_button_connected_02_dark = 0x7f080792;
        public static final int ic_mr_button_connected_02_light = 0x7f080793;
        public static final int ic_mr_button_connected_03_dark = 0x7f080794;
        public static final int ic_mr_button_connected_03_light = 0x7f080795;
        public static final int ic_mr_button_connected_04_dark = 0x7f080796;
        public static final int ic_mr_button_connected_04_light = 0x7f080797;
        public static final int ic_mr_button_connected_05_dark = 0x7f080798;
        public static final int ic_mr_button_connected_05_light = 0x7f080799;
        public static final int ic_mr_button_connected_06_dark = 0x7f08079a;
        public static final int ic_mr_button_connected_06_light = 0x7f08079b;
        public static final int ic_mr_button_connected_07_dark = 0x7f08079c;
        public static final int ic_mr_button_connected_07_light = 0x7f08079d;
        public static final int ic_mr_button_connected_08_dark = 0x7f08079e;
        public static final int ic_mr_button_connected_08_light = 0x7f08079f;
        public static final int ic_mr_button_connected_09_dark = 0x7f0807a0;
        public static final int ic_mr_button_connected_09_light = 0x7f0807a1;
        public static final int ic_mr_button_connected_10_dark = 0x7f0807a2;
        public static final int ic_mr_button_connected_10_light = 0x7f0807a3;
        public static final int ic_mr_button_connected_11_dark = 0x7f0807a4;
        public static final int ic_mr_button_connected_11_light = 0x7f0807a5;
        public static final int ic_mr_button_connected_12_dark = 0x7f0807a6;
        public static final int ic_mr_button_connected_12_light = 0x7f0807a7;
        public static final int ic_mr_button_connected_13_dark = 0x7f0807a8;
        public static final int ic_mr_button_connected_13_light = 0x7f0807a9;
        public static final int ic_mr_button_connected_14_dark = 0x7f0807aa;
        public static final int ic_mr_button_connected_14_light = 0x7f0807ab;
        public static final int ic_mr_button_connected_15_dark = 0x7f0807ac;
        public static final int ic_mr_button_connected_15_light = 0x7f0807ad;
        public static final int ic_mr_button_connected_16_dark = 0x7f0807ae;
        public static final int ic_mr_button_connected_16_light = 0x7f0807af;
        public static final int ic_mr_button_connected_17_dark = 0x7f0807b0;
        public static final int ic_mr_button_connected_17_light = 0x7f0807b1;
        public static final int ic_mr_button_connected_18_dark = 0x7f0807b2;
        public static final int ic_mr_button_connected_18_light = 0x7f0807b3;
        public static final int ic_mr_button_connected_19_dark = 0x7f0807b4;
        public static final int ic_mr_button_connected_19_light = 0x7f0807b5;
        public static final int ic_mr_button_connected_20_dark = 0x7f0807b6;
        public static final int ic_mr_button_connected_20_light = 0x7f0807b7;
        public static final int ic_mr_button_connected_21_dark = 0x7f0807b8;
        public static final int ic_mr_button_connected_21_light = 0x7f0807b9;
        public static final int ic_mr_button_connected_22_dark = 0x7f0807ba;
        public static final int ic_mr_button_connected_22_light = 0x7f0807bb;
        public static final int ic_mr_button_connected_23_dark = 0x7f0807bc;
        public static final int ic_mr_button_connected_23_light = 0x7f0807bd;
        public static final int ic_mr_button_connected_24_dark = 0x7f0807be;
        public static final int ic_mr_button_connected_24_light = 0x7f0807bf;
        public static final int ic_mr_button_connected_25_dark = 0x7f0807c0;
        public static final int ic_mr_button_connected_25_light = 0x7f0807c1;
        public static final int ic_mr_button_connected_26_dark = 0x7f0807c2;
        public static final int ic_mr_button_connected_26_light = 0x7f0807c3;
        public static final int ic_mr_button_connected_27_dark = 0x7f0807c4;
        public static final int ic_mr_button_connected_27_light = 0x7f0807c5;
        public static final int ic_mr_button_connected_28_dark = 0x7f0807c6;
        public static final int ic_mr_button_connected_28_light = 0x7f0807c7;
        public static final int ic_mr_button_connected_29_dark = 0x7f0807c8;
        public static final int ic_mr_button_connected_29_light = 0x7f0807c9;
        public static final int ic_mr_button_connected_30_dark = 0x7f0807ca;
        public static final int ic_mr_button_connected_30_light = 0x7f0807cb;
        public static final int ic_mr_button_connecting_00_dark = 0x7f0807cc;
        public static final int ic_mr_button_connecting_00_light = 0x7f0807cd;
        public static final int ic_mr_button_connecting_01_dark = 0x7f0807ce;
        public static final int ic_mr_button_connecting_01_light = 0x7f0807cf;
        public static final int ic_mr_button_connecting_02_dark = 0x7f0807d0;
        public static final int ic_mr_button_connecting_02_light = 0x7f0807d1;
        public static final int ic_mr_button_connecting_03_dark = 0x7f0807d2;
        public static final int ic_mr_button_connecting_03_light = 0x7f0807d3;
        public static final int ic_mr_button_connecting_04_dark = 0x7f0807d4;
        public static final int ic_mr_button_connecting_04_light = 0x7f0807d5;
        public static final int ic_mr_button_connecting_05_dark = 0x7f0807d6;
        public static final int ic_mr_button_connecting_05_light = 0x7f0807d7;
        public static final int ic_mr_button_connecting_06_dark = 0x7f0807d8;
        public static final int ic_mr_button_connecting_06_light = 0x7f0807d9;
        public static final int ic_mr_button_connecting_07_dark = 0x7f0807da;
        public static final int ic_mr_button_connecting_07_light = 0x7f0807db;
        public static final int ic_mr_button_connecting_08_dark = 0x7f0807dc;
        public static final int ic_mr_button_connecting_08_light = 0x7f0807dd;
        public static final int ic_mr_button_connecting_09_dark = 0x7f0807de;
        public static final int ic_mr_button_connecting_09_light = 0x7f0807df;
        public static final int ic_mr_button_connecting_10_dark = 0x7f0807e0;
        public static final int ic_mr_button_connecting_10_light = 0x7f0807e1;
        public static final int ic_mr_button_connecting_11_dark = 0x7f0807e2;
        public static final int ic_mr_button_connecting_11_light = 0x7f0807e3;
        public static final int ic_mr_button_connecting_12_dark = 0x7f0807e4;
        public static final int ic_mr_button_connecting_12_light = 0x7f0807e5;
        public static final int ic_mr_button_connecting_13_dark = 0x7f0807e6;
        public static final int ic_mr_button_connecting_13_light = 0x7f0807e7;
        public static final int ic_mr_button_connecting_14_dark = 0x7f0807e8;
        public static final int ic_mr_button_connecting_14_light = 0x7f0807e9;
        public static final int ic_mr_button_connecting_15_dark = 0x7f0807ea;
        public static final int ic_mr_button_connecting_15_light = 0x7f0807eb;
        public static final int ic_mr_button_connecting_16_dark = 0x7f0807ec;
        public static final int ic_mr_button_connecting_16_light = 0x7f0807ed;
        public static final int ic_mr_button_connecting_17_dark = 0x7f0807ee;
        public static final int ic_mr_button_connecting_17_light = 0x7f0807ef;
        public static final int ic_mr_button_connecting_18_dark = 0x7f0807f0;
        public static final int ic_mr_button_connecting_18_light = 0x7f0807f1;
        public static final int ic_mr_button_connecting_19_dark = 0x7f0807f2;
        public static final int ic_mr_button_connecting_19_light = 0x7f0807f3;
        public static final int ic_mr_button_connecting_20_dark = 0x7f0807f4;
        public static final int ic_mr_button_connecting_20_light = 0x7f0807f5;
        public static final int ic_mr_button_connecting_21_dark = 0x7f0807f6;
        public static final int ic_mr_button_connecting_21_light = 0x7f0807f7;
        public static final int ic_mr_button_connecting_22_dark = 0x7f0807f8;
        public static final int ic_mr_button_connecting_22_light = 0x7f0807f9;
        public static final int ic_mr_button_connecting_23_dark = 0x7f0807fa;
        public static final int ic_mr_button_connecting_23_light = 0x7f0807fb;
        public static final int ic_mr_button_connecting_24_dark = 0x7f0807fc;
        public static final int ic_mr_button_connecting_24_light = 0x7f0807fd;
        public static final int ic_mr_button_connecting_25_dark = 0x7f0807fe;
        public static final int ic_mr_button_connecting_25_light = 0x7f0807ff;
        public static final int ic_mr_button_connecting_26_dark = 0x7f080800;
        public static final int ic_mr_button_connecting_26_light = 0x7f080801;
        public static final int ic_mr_button_connecting_27_dark = 0x7f080802;
        public static final int ic_mr_button_connecting_27_light = 0x7f080803;
        public static final int ic_mr_button_connecting_28_dark = 0x7f080804;
        public static final int ic_mr_button_connecting_28_light = 0x7f080805;
        public static final int ic_mr_button_connecting_29_dark = 0x7f080806;
        public static final int ic_mr_button_connecting_29_light = 0x7f080807;
        public static final int ic_mr_button_connecting_30_dark = 0x7f080808;
        public static final int ic_mr_button_connecting_30_light = 0x7f080809;
        public static final int ic_mr_button_disabled_dark = 0x7f08080a;
        public static final int ic_mr_button_disabled_light = 0x7f08080b;
        public static final int ic_mr_button_disconnected_dark = 0x7f08080c;
        public static final int ic_mr_button_disconnected_light = 0x7f08080d;
        public static final int ic_mr_button_grey = 0x7f08080e;
        public static final int ic_vol_type_speaker_dark = 0x7f080814;
        public static final int ic_vol_type_speaker_group_dark = 0x7f080815;
        public static final int ic_vol_type_speaker_group_light = 0x7f080816;
        public static final int ic_vol_type_speaker_light = 0x7f080817;
        public static final int ic_vol_type_tv_dark = 0x7f080818;
        public static final int ic_vol_type_tv_light = 0x7f080819;
        public static final int mr_button_connected_dark = 0x7f08082b;
        public static final int mr_button_connected_light = 0x7f08082c;
        public static final int mr_button_connecting_dark = 0x7f08082d;
        public static final int mr_button_connecting_light = 0x7f08082e;
        public static final int mr_button_dark = 0x7f08082f;
        public static final int mr_button_light = 0x7f080830;
        public static final int mr_dialog_close_dark = 0x7f080831;
        public static final int mr_dialog_close_light = 0x7f080832;
        public static final int mr_dialog_material_background_dark = 0x7f080833;
        public static final int mr_dialog_material_background_light = 0x7f080834;
        public static final int mr_group_collapse;
        public static final int mr_group_expand;
        public static final int mr_media_pause_dark = 0x7f080837;
        public static final int mr_media_pause_light = 0x7f080838;
        public static final int mr_media_play_dark = 0x7f080839;
        public static final int mr_media_play_light = 0x7f08083a;
        public static final int mr_media_stop_dark = 0x7f08083b;
        public static final int mr_media_stop_light = 0x7f08083c;
        public static final int mr_vol_type_audiotrack_dark = 0x7f08083d;
        public static final int mr_vol_type_audiotrack_light = 0x7f08083e;
        public static final int notification_action_background = 0x7f080841;
        public static final int notification_bg = 0x7f080842;
        public static final int notification_bg_low = 0x7f080843;
        public static final int notification_bg_low_normal = 0x7f080844;
        public static final int notification_bg_low_pressed = 0x7f080845;
        public static final int notification_bg_normal = 0x7f080846;
        public static final int notification_bg_normal_pressed = 0x7f080847;
        public static final int notification_icon_background = 0x7f080848;
        public static final int notification_template_icon_bg = 0x7f080849;
        public static final int notification_template_icon_low_bg = 0x7f08084a;
        public static final int notification_tile_bg = 0x7f08084b;
        public static final int notify_panel_notification_icon_bg = 0x7f08084c;
        public static final int tooltip_frame_dark = 0x7f0808c7;
        public static final int tooltip_frame_light = 0x7f0808c8;

        static {
            mr_group_collapse = 0x7f080835;
            mr_group_expand = 0x7f080836;
        }
    }


    public static final class string {

        public static final int abc_action_bar_home_description = 0x7f0f0000;
        public static final int abc_action_bar_up_description = 0x7f0f0001;
        public static final int abc_action_menu_overflow_description = 0x7f0f0002;
        public static final int abc_action_mode_done = 0x7f0f0003;
        public static final int abc_activity_chooser_view_see_all = 0x7f0f0004;
        public static final int abc_activitychooserview_choose_application = 0x7f0f0005;
        public static final int abc_capital_off = 0x7f0f0006;
        public static final int abc_capital_on = 0x7f0f0007;
        public static final int abc_font_family_body_1_material = 0x7f0f0008;
        public static final int abc_font_family_body_2_material = 0x7f0f0009;
        public static final int abc_font_family_button_material = 0x7f0f000a;
        public static final int abc_font_family_caption_material = 0x7f0f000b;
        public static final int abc_font_family_display_1_material = 0x7f0f000c;
        public static final int abc_font_family_display_2_material = 0x7f0f000d;
        public static final int abc_font_family_display_3_material = 0x7f0f000e;
        public static final int abc_font_family_display_4_material = 0x7f0f000f;
        public static final int abc_font_family_headline_material = 0x7f0f0010;
        public static final int abc_font_family_menu_material = 0x7f0f0011;
        public static final int abc_font_family_subhead_material = 0x7f0f0012;
        public static final int abc_font_family_title_material = 0x7f0f0013;
        public static final int abc_search_hint = 0x7f0f0014;
        public static final int abc_searchview_description_clear = 0x7f0f0015;
        public static final int abc_searchview_description_query = 0x7f0f0016;
        public static final int abc_searchview_description_search = 0x7f0f0017;
        public static final int abc_searchview_description_submit = 0x7f0f0018;
        public static final int abc_searchview_description_voice = 0x7f0f0019;
        public static final int abc_shareactionprovider_share_with = 0x7f0f001a;
        public static final int abc_shareactionprovider_share_with_application = 0x7f0f001b;
        public static final int abc_toolbar_collapse_description = 0x7f0f001c;
       public static final int  mr_button_content_description = 0x7f0f006a;

       public static final int mr_cast_button_connected = 0x7f0f006b;

       public static final int mr_cast_button_connecting = 0x7f0f006c;

       public static final int mr_cast_button_disconnected = 0x7f0f006d;

       public static final int mr_chooser_searching = 0x7f0f006e;

      public static final  int mr_chooser_title = 0x7f0f006f;

       public static final int mr_controller_album_art = 0x7f0f0070;

       public static final int mr_controller_casting_screen = 0x7f0f0071;

      public static final  int mr_controller_close_description = 0x7f0f0072;

       public static final int mr_controller_collapse_group;

       public static final int mr_controller_disconnect = 0x7f0f0074;

       public static final int mr_controller_expand_group;

       public static final int mr_controller_no_info_available = 0x7f0f0076;

       public static final int mr_controller_no_media_selected = 0x7f0f0077;

      public static final  int mr_controller_pause = 0x7f0f0078;

      public static final  int mr_controller_play = 0x7f0f0079;

       public static final int mr_controller_stop = 0x7f0f007a;

       public static final int mr_controller_stop_casting = 0x7f0f007b;

       public static final int mr_controller_volume_slider = 0x7f0f007c;

       public static final int mr_system_route_name;

       public static final int mr_user_route_category_name;

        public static final int search_menu_title = 0x7f0f0091;

        public static final int status_bar_notification_info_overflow = 0x7f0f0092;

        static {
            mr_controller_collapse_group = 0x7f0f0073;
            mr_controller_expand_group = 0x7f0f0075;
            mr_system_route_name = 0x7f0f007d;
            mr_user_route_category_name = 0x7f0f007e;
        }
    }
}

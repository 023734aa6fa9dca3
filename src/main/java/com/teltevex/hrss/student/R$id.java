/*
 * Declares a table of named int constants, each marked as a view ID resource, so that other code
 * can find or tag views by a symbolic name instead of a raw number. The class holds no state and
 * has no methods: each member is a public static final int set in its initializer. Values start at
 * 2131230720 and rise by one per field in the order listed, ending at 2131232038, which makes 1319
 * fields. The names run in character-code order, so digits sort before capitals, capitals before
 * the underscore, and the underscore before lower-case letters, and a name that is a prefix of
 * another comes first. Because every field is a compile-time constant, callers compiled against
 * this class carry the numbers inline and do not read them from here at run time.
 */
package com.teltevex.hrss.student;

import androidx.annotation.IdRes;

/**
 * Declared final so no subclass can add or shadow IDs; it has only static members, so code uses it
 * through the class name, as in R$id.ALT, and needs no instance. The dollar sign is a legal
 * identifier character in Java and is part of the name, so it must be written exactly wherever the
 * class is referenced.
 */
public final class R$id {

	@IdRes
	public static final int ALT = 2131230720;

	/**
	 * The upper-case names open the list because capital letters have lower character codes than
	 * lower-case ones. BLOCK here and tv_block further down are unrelated values, 2131230721 and
	 * 2131231812.
	 */
	@IdRes
	public static final int BLOCK = 2131230721;

	@IdRes
	public static final int BOTH = 2131230722;

	/**
	 * Java names are case-sensitive, so BOTTOM (2131230723) and the lower-case bottom further down
	 * (2131230930) are two separate IDs. Swapping one for the other still compiles, but code using
	 * the wrong one cannot match a view that was given the other.
	 */
	@IdRes
	public static final int BOTTOM = 2131230723;

	/**
	 * After the shared BOTTOM prefix, the underscore sorts after capital letters, so BOTTOM_END
	 * follows BOTTOM. BOTTOM_START then follows BOTTOM_END by plain letter order, E before S.
	 */
	@IdRes
	public static final int BOTTOM_END = 2131230724;

	@IdRes
	public static final int BOTTOM_START = 2131230725;

	/**
	 * Names that begin with a capital but continue in lower case sit among the all-capital names
	 * by character code. BaseQuickAdapter lands after BOTTOM_START because its lower-case a sorts
	 * above capital O, and it lands before CTRL because B precedes C.
	 */
	@IdRes
	public static final int BaseQuickAdapter_databinding_support = 2131230726;

	@IdRes
	public static final int BaseQuickAdapter_dragging_support = 2131230727;

	@IdRes
	public static final int BaseQuickAdapter_swiping_support = 2131230728;

	@IdRes
	public static final int BaseQuickAdapter_viewholder_support = 2131230729;

	@IdRes
	public static final int CTRL = 2131230730;

	/**
	 * The value 2131230731 is eleven above ALT, which matches position eleven when counting from
	 * zero.
	 */
	@IdRes
	public static final int DefaultScale = 2131230731;

	@IdRes
	public static final int FUNCTION = 2131230732;

	/**
	 * LineScale, LineScalePulseOut, LineScalePulseOutThree and LineScalePulseOutWave follow the
	 * shorter-prefix-first rule. The first two are each a prefix of the next, and Three and Wave
	 * then sort by T before W, so they take 2131230733 through 2131230736 in that order.
	 */
	@IdRes
	public static final int LineScale = 2131230733;

	@IdRes
	public static final int LineScalePulseOut = 2131230734;

	@IdRes
	public static final int LineScalePulseOutThree = 2131230735;

	@IdRes
	public static final int LineScalePulseOutWave = 2131230736;

	@IdRes
	public static final int META = 2131230737;

	/**
	 * NONE (2131230738) and the lower-case none (2131231456) are different IDs. Code that compares
	 * a view ID against one of them must use the exact spelling.
	 */
	@IdRes
	public static final int NONE = 2131230738;

	/**
	 * NORMAL comes before NO_DEBUG because their third characters compare R against the
	 * underscore, and R has the lower code.
	 */
	@IdRes
	public static final int NORMAL = 2131230739;

	@IdRes
	public static final int NO_DEBUG = 2131230740;

	@IdRes
	public static final int SELECT = 2131230741;

	@IdRes
	public static final int SHIFT = 2131230742;

	@IdRes
	public static final int SHOW_ALL = 2131230743;

	@IdRes
	public static final int SHOW_PATH = 2131230744;

	@IdRes
	public static final int SHOW_PROGRESS = 2131230745;

	@IdRes
	public static final int SYM = 2131230746;

	/**
	 * TOP and the lower-case top are separate IDs, 2131230747 and 2131231769. They are 1022
	 * positions apart, so 1021 names sort between them.
	 */
	@IdRes
	public static final int TOP = 2131230747;

	@IdRes
	public static final int TOP_END = 2131230748;

	@IdRes
	public static final int TOP_START = 2131230749;

	/**
	 * Last of the names that start with a capital letter. The lower-case names begin right after
	 * it at 2131230751, and the lower-case triangle near the end (2131231793) is a different ID.
	 */
	@IdRes
	public static final int TRIANGLE = 2131230750;

	/**
	 * First lower-case name. The abfl_ group that starts here and the widget_abfl_ group near the
	 * end share words but sort far apart by their first characters, so related IDs are not always
	 * neighbours; search for them by substring rather than by position.
	 */
	@IdRes
	public static final int abfl_detect_layout = 2131230751;

	@IdRes
	public static final int abfl_dialog_content = 2131230752;

	@IdRes
	public static final int abfl_dialog_content_text = 2131230753;

	@IdRes
	public static final int abfl_dialog_negative_btn = 2131230754;

	@IdRes
	public static final int abfl_dialog_positive_btn = 2131230755;

	@IdRes
	public static final int abfl_dialog_widget_detectaction = 2131230756;

	@IdRes
	public static final int abfl_widget_camera = 2131230757;

	@IdRes
	public static final int abfl_widget_camera_surface = 2131230758;

	/**
	 * A name that is a prefix of another sorts first, so this one (2131230759) comes before its
	 * _desc and _image forms at 2131230760 and 2131230761.
	 */
	@IdRes
	public static final int abfl_widget_da_actionGuidance = 2131230759;

	@IdRes
	public static final int abfl_widget_da_actionGuidance_desc = 2131230760;

	@IdRes
	public static final int abfl_widget_da_actionGuidance_image = 2131230761;

	@IdRes
	public static final int abfl_widget_da_imageImmediateGuidance = 2131230762;

	@IdRes
	public static final int abfl_widget_da_mainPrompt = 2131230763;

	@IdRes
	public static final int abfl_widget_da_maskview = 2131230764;

	@IdRes
	public static final int abfl_widget_da_maskview_blurview = 2131230765;

	@IdRes
	public static final int abfl_widget_da_textImmediateGuidance = 2131230766;

	@IdRes
	public static final int abfl_widget_da_textImmediateGuidance_text = 2131230767;

	@IdRes
	public static final int abfl_widget_da_waiting = 2131230768;

	@IdRes
	public static final int abfl_widget_da_waiting_image = 2131230769;

	@IdRes
	public static final int abfl_widget_da_waiting_scan = 2131230770;

	@IdRes
	public static final int abfl_widget_da_waiting_scan_line = 2131230771;

	@IdRes
	public static final int abfl_widget_da_waiting_scan_mask = 2131230772;

	@IdRes
	public static final int abfl_widget_da_waiting_text = 2131230773;

	@IdRes
	public static final int abfl_widget_dar_back_btn = 2131230774;

	@IdRes
	public static final int abfl_widget_dar_btn = 2131230775;

	@IdRes
	public static final int abfl_widget_dar_content = 2131230776;

	@IdRes
	public static final int abfl_widget_dar_icon = 2131230777;

	@IdRes
	public static final int abfl_widget_dar_other_btn = 2131230778;

	@IdRes
	public static final int abfl_widget_dar_title = 2131230779;

	/**
	 * abfl_widget_detectaction, widget_abfl_detectaction (2131232027) and
	 * widget_dialog_abfl_detectaction (2131232031) use the same words in different orders and hold
	 * three distinct values.
	 */
	@IdRes
	public static final int abfl_widget_detectaction = 2131230780;

	@IdRes
	public static final int abfl_widget_detectactionresult = 2131230781;

	/**
	 * The abfl_widget_dialog_da_ set repeats the names of the abfl_widget_da_ set and adds one
	 * more, _name. Each entry has a value different from its counterpart, so code holding an ID
	 * from one set cannot find a view that carries the ID from the other.
	 */
	@IdRes
	public static final int abfl_widget_dialog_da_actionGuidance = 2131230782;

	@IdRes
	public static final int abfl_widget_dialog_da_actionGuidance_desc = 2131230783;

	@IdRes
	public static final int abfl_widget_dialog_da_actionGuidance_image = 2131230784;

	@IdRes
	public static final int abfl_widget_dialog_da_imageImmediateGuidance = 2131230785;

	@IdRes
	public static final int abfl_widget_dialog_da_mainPrompt = 2131230786;

	@IdRes
	public static final int abfl_widget_dialog_da_maskview = 2131230787;

	@IdRes
	public static final int abfl_widget_dialog_da_maskview_blurview = 2131230788;

	@IdRes
	public static final int abfl_widget_dialog_da_name = 2131230789;

	@IdRes
	public static final int abfl_widget_dialog_da_textImmediateGuidance = 2131230790;

	@IdRes
	public static final int abfl_widget_dialog_da_textImmediateGuidance_text = 2131230791;

	@IdRes
	public static final int abfl_widget_dialog_da_waiting = 2131230792;

	@IdRes
	public static final int abfl_widget_dialog_da_waiting_image = 2131230793;

	@IdRes
	public static final int abfl_widget_dialog_da_waiting_scan = 2131230794;

	@IdRes
	public static final int abfl_widget_dialog_da_waiting_scan_line = 2131230795;

	@IdRes
	public static final int abfl_widget_dialog_da_waiting_scan_mask = 2131230796;

	@IdRes
	public static final int abfl_widget_dialog_da_waiting_text = 2131230797;

	@IdRes
	public static final int abfl_widget_guide = 2131230798;

	@IdRes
	public static final int abfl_widget_guide_back_btn = 2131230799;

	@IdRes
	public static final int abfl_widget_guide_btn = 2131230800;

	@IdRes
	public static final int abfl_widget_guide_copyright = 2131230801;

	@IdRes
	public static final int abfl_widget_guide_icon = 2131230802;

	@IdRes
	public static final int abfl_widget_guide_icon_text = 2131230803;

	@IdRes
	public static final int abfl_widget_guide_subtext = 2131230804;

	@IdRes
	public static final int abfl_widget_guide_text = 2131230805;

	@IdRes
	public static final int abfl_widget_pda_bottom_image = 2131230806;

	@IdRes
	public static final int abfl_widget_pda_image = 2131230807;

	@IdRes
	public static final int abfl_widget_pda_top_image = 2131230808;

	@IdRes
	public static final int abfl_widget_predetectaction = 2131230809;

	@IdRes
	public static final int abfl_widget_tb_close = 2131230810;

	@IdRes
	public static final int abfl_widget_tb_close_area = 2131230811;

	@IdRes
	public static final int abfl_widget_tb_sound_switch = 2131230812;

	@IdRes
	public static final int abfl_widget_tb_sound_switch_area = 2131230813;

	@IdRes
	public static final int abfl_widget_titlebar = 2131230814;

	@IdRes
	public static final int above = 2131230815;

	@IdRes
	public static final int accelerate = 2131230816;

	@IdRes
	public static final int accessibility_action_clickable_span = 2131230817;

	/**
	 * The numbered series from 0 to 31 is ordered as text, not as numbers. After _1 come _10
	 * through _19, then _2, then _20 through _29, then _3, _30 and _31, and last _4 through _9. As
	 * a result, _0 is 2131230818 and _10 is 2131230820, but _2 is 2131230830 and _9 is 2131230849,
	 * 31 above _0. An entry's value can only be found from its place in the list, never from its
	 * suffix.
	 */
	@IdRes
	public static final int accessibility_custom_action_0 = 2131230818;

	@IdRes
	public static final int accessibility_custom_action_1 = 2131230819;

	@IdRes
	public static final int accessibility_custom_action_10 = 2131230820;

	@IdRes
	public static final int accessibility_custom_action_11 = 2131230821;

	@IdRes
	public static final int accessibility_custom_action_12 = 2131230822;

	@IdRes
	public static final int accessibility_custom_action_13 = 2131230823;

	@IdRes
	public static final int accessibility_custom_action_14 = 2131230824;

	@IdRes
	public static final int accessibility_custom_action_15 = 2131230825;

	@IdRes
	public static final int accessibility_custom_action_16 = 2131230826;

	@IdRes
	public static final int accessibility_custom_action_17 = 2131230827;

	@IdRes
	public static final int accessibility_custom_action_18 = 2131230828;

	@IdRes
	public static final int accessibility_custom_action_19 = 2131230829;

	@IdRes
	public static final int accessibility_custom_action_2 = 2131230830;

	@IdRes
	public static final int accessibility_custom_action_20 = 2131230831;

	@IdRes
	public static final int accessibility_custom_action_21 = 2131230832;

	@IdRes
	public static final int accessibility_custom_action_22 = 2131230833;

	@IdRes
	public static final int accessibility_custom_action_23 = 2131230834;

	@IdRes
	public static final int accessibility_custom_action_24 = 2131230835;

	@IdRes
	public static final int accessibility_custom_action_25 = 2131230836;

	@IdRes
	public static final int accessibility_custom_action_26 = 2131230837;

	@IdRes
	public static final int accessibility_custom_action_27 = 2131230838;

	@IdRes
	public static final int accessibility_custom_action_28 = 2131230839;

	@IdRes
	public static final int accessibility_custom_action_29 = 2131230840;

	@IdRes
	public static final int accessibility_custom_action_3 = 2131230841;

	@IdRes
	public static final int accessibility_custom_action_30 = 2131230842;

	@IdRes
	public static final int accessibility_custom_action_31 = 2131230843;

	@IdRes
	public static final int accessibility_custom_action_4 = 2131230844;

	@IdRes
	public static final int accessibility_custom_action_5 = 2131230845;

	@IdRes
	public static final int accessibility_custom_action_6 = 2131230846;

	@IdRes
	public static final int accessibility_custom_action_7 = 2131230847;

	@IdRes
	public static final int accessibility_custom_action_8 = 2131230848;

	@IdRes
	public static final int accessibility_custom_action_9 = 2131230849;

	/**
	 * At position 130 from ALT, this value is 2131230720 + 130 = 2131230850. The action_bar_ names
	 * that follow all extend this name, so it sorts ahead of them.
	 */
	@IdRes
	public static final int action_bar = 2131230850;

	@IdRes
	public static final int action_bar_activity_content = 2131230851;

	@IdRes
	public static final int action_bar_container = 2131230852;

	@IdRes
	public static final int action_bar_root = 2131230853;

	@IdRes
	public static final int action_bar_spinner = 2131230854;

	@IdRes
	public static final int action_bar_subtitle = 2131230855;

	@IdRes
	public static final int action_bar_title = 2131230856;

	@IdRes
	public static final int action_container = 2131230857;

	@IdRes
	public static final int action_context_bar = 2131230858;

	@IdRes
	public static final int action_divider = 2131230859;

	@IdRes
	public static final int action_image = 2131230860;

	@IdRes
	public static final int action_menu_divider = 2131230861;

	@IdRes
	public static final int action_menu_presenter = 2131230862;

	@IdRes
	public static final int action_mode_bar = 2131230863;

	@IdRes
	public static final int action_mode_bar_stub = 2131230864;

	@IdRes
	public static final int action_mode_close_button = 2131230865;

	@IdRes
	public static final int action_text = 2131230866;

	@IdRes
	public static final int actions = 2131230867;

	@IdRes
	public static final int activity_chooser_view_content = 2131230868;

	@IdRes
	public static final int add = 2131230869;

	@IdRes
	public static final int alertTitle = 2131230870;

	@IdRes
	public static final int align = 2131230871;

	@IdRes
	public static final int aligned = 2131230872;

	/**
	 * The alivc_ names form one unbroken run from 2131230873 to 2131230892, twenty IDs, because no
	 * other name sorts between them.
	 */
	@IdRes
	public static final int alivc_back = 2131230873;

	@IdRes
	public static final int alivc_info_large_bar = 2131230874;

	@IdRes
	public static final int alivc_info_large_duration = 2131230875;

	@IdRes
	public static final int alivc_info_large_position = 2131230876;

	@IdRes
	public static final int alivc_info_large_rate_btn = 2131230877;

	@IdRes
	public static final int alivc_info_large_seekbar = 2131230878;

	@IdRes
	public static final int alivc_info_small_bar = 2131230879;

	@IdRes
	public static final int alivc_info_small_duration = 2131230880;

	@IdRes
	public static final int alivc_info_small_position = 2131230881;

	@IdRes
	public static final int alivc_info_small_seekbar = 2131230882;

	@IdRes
	public static final int alivc_player_state = 2131230883;

	@IdRes
	public static final int alivc_rg_speed = 2131230884;

	@IdRes
	public static final int alivc_screen_lock = 2131230885;

	@IdRes
	public static final int alivc_screen_mode = 2131230886;

	@IdRes
	public static final int alivc_screen_recoder = 2131230887;

	@IdRes
	public static final int alivc_screen_shot = 2131230888;

	@IdRes
	public static final int alivc_title_back = 2131230889;

	@IdRes
	public static final int alivc_title_download = 2131230890;

	@IdRes
	public static final int alivc_title_more = 2131230891;

	@IdRes
	public static final int alivc_title_title = 2131230892;

	@IdRes
	public static final int all = 2131230893;

	@IdRes
	public static final int always = 2131230894;

	@IdRes
	public static final int animateToEnd = 2131230895;

	@IdRes
	public static final int animateToStart = 2131230896;

	@IdRes
	public static final int answer_card_head = 2131230897;

	@IdRes
	public static final int answer_num_text = 2131230898;

	@IdRes
	public static final int arc = 2131230899;

	@IdRes
	public static final int asConfigured = 2131230900;

	@IdRes
	public static final int async = 2131230901;

	@IdRes
	public static final int attention_detail = 2131230902;

	@IdRes
	public static final int attention_title = 2131230903;

	@IdRes
	public static final int authentication_head_status = 2131230904;

	@IdRes
	public static final int authentication_id_status = 2131230905;

	@IdRes
	public static final int auto = 2131230906;

	@IdRes
	public static final int autoComplete = 2131230907;

	@IdRes
	public static final int autoCompleteToEnd = 2131230908;

	@IdRes
	public static final int autoCompleteToStart = 2131230909;

	@IdRes
	public static final int auto_focus = 2131230910;

	@IdRes
	public static final int auto_left_image_view = 2131230911;

	/**
	 * back (2131230912) is a separate ID from iv_back, tv_back, ll_back, toolbar_back and
	 * top_view_back; each prefixed form has its own value.
	 */
	@IdRes
	public static final int back = 2131230912;

	@IdRes
	public static final int banner = 2131230913;

	@IdRes
	public static final int bannerContainer = 2131230914;

	@IdRes
	public static final int bannerDefaultImage = 2131230915;

	@IdRes
	public static final int bannerTitle = 2131230916;

	@IdRes
	public static final int bannerViewPager = 2131230917;

	@IdRes
	public static final int banner_image = 2131230918;

	@IdRes
	public static final int banner_indicator_container = 2131230919;

	@IdRes
	public static final int barrier = 2131230920;

	@IdRes
	public static final int baseline = 2131230921;

	@IdRes
	public static final int before_center_text = 2131230922;

	@IdRes
	public static final int before_head_title = 2131230923;

	@IdRes
	public static final int beginOnFirstDraw = 2131230924;

	@IdRes
	public static final int beginning = 2131230925;

	@IdRes
	public static final int blew = 2131230926;

	@IdRes
	public static final int blocking = 2131230927;

	/**
	 * Names are used exactly as spelled, so callers must write bofore_selectText and
	 * before_center_text as they stand. The two sit apart at 2131230928 and 2131230922 because o
	 * sorts after e and l.
	 */
	@IdRes
	public static final int bofore_selectText = 2131230928;

	@IdRes
	public static final int both_month_week_view = 2131230929;

	/**
	 * bottom and the bottom_ names after it form one run from 2131230930 to 2131230938. Within the
	 * run, bottom_exam_card through bottom_exam_result are ordered by their last word.
	 */
	@IdRes
	public static final int bottom = 2131230930;

	@IdRes
	public static final int bottom_exam_card = 2131230931;

	@IdRes
	public static final int bottom_exam_last = 2131230932;

	@IdRes
	public static final int bottom_exam_next = 2131230933;

	@IdRes
	public static final int bottom_exam_result = 2131230934;

	@IdRes
	public static final int bottom_layout = 2131230935;

	@IdRes
	public static final int bottom_line_view = 2131230936;

	@IdRes
	public static final int bottom_text = 2131230937;

	@IdRes
	public static final int bottom_view_unscroll = 2131230938;

	@IdRes
	public static final int bounce = 2131230939;

	@IdRes
	public static final int browser_fragment_layout = 2131230940;

	/**
	 * The bt_ and btn_ prefixes form two separate runs, with bt_ first because the underscore
	 * sorts before n. The bt_ run covers 2131230941 to 2131230957, and the btn_ run covers
	 * 2131230958 to 2131230964.
	 */
	@IdRes
	public static final int bt_before = 2131230941;

	@IdRes
	public static final int bt_continue = 2131230942;

	@IdRes
	public static final int bt_custom_dialog_negative = 2131230943;

	@IdRes
	public static final int bt_custom_dialog_positive = 2131230944;

	@IdRes
	public static final int bt_exam_continue = 2131230945;

	@IdRes
	public static final int bt_exam_exeption = 2131230946;

	@IdRes
	public static final int bt_exam_help = 2131230947;

	@IdRes
	public static final int bt_exam_submit = 2131230948;

	@IdRes
	public static final int bt_exam_tryAgin = 2131230949;

	@IdRes
	public static final int bt_fail_exam = 2131230950;

	@IdRes
	public static final int bt_isLook = 2131230951;

	@IdRes
	public static final int bt_joinexam = 2131230952;

	@IdRes
	public static final int bt_joinexam_agin = 2131230953;

	@IdRes
	public static final int bt_look_agin = 2131230954;

	@IdRes
	public static final int bt_submit = 2131230955;

	@IdRes
	public static final int bt_submit_exam = 2131230956;

	@IdRes
	public static final int bt_wanning_close = 2131230957;

	@IdRes
	public static final int btn_agree_contract = 2131230958;

	@IdRes
	public static final int btn_cancle = 2131230959;

	@IdRes
	public static final int btn_contract_detail = 2131230960;

	@IdRes
	public static final int btn_dialog_cancel = 2131230961;

	@IdRes
	public static final int btn_dialog_ok = 2131230962;

	@IdRes
	public static final int btn_know = 2131230963;

	@IdRes
	public static final int btn_ok = 2131230964;

	@IdRes
	public static final int buttonPanel = 2131230965;

	@IdRes
	public static final int cache_measures = 2131230966;

	@IdRes
	public static final int cancel_button = 2131230967;

	@IdRes
	public static final int cancel_text = 2131230968;

	@IdRes
	public static final int cancle_update = 2131230969;

	@IdRes
	public static final int card_box = 2131230970;

	@IdRes
	public static final int card_exam_date = 2131230971;

	@IdRes
	public static final int card_exam_date_text = 2131230972;

	@IdRes
	public static final int catalog_title_rl = 2131230973;

	@IdRes
	public static final int center = 2131230974;

	@IdRes
	public static final int centerView = 2131230975;

	@IdRes
	public static final int center_horizontal = 2131230976;

	@IdRes
	public static final int center_vertical = 2131230977;

	@IdRes
	public static final int chain = 2131230978;

	@IdRes
	public static final int chains = 2131230979;

	@IdRes
	public static final int check_agree_privacy_ll = 2131230980;

	@IdRes
	public static final int check_face = 2131230981;

	@IdRes
	public static final int check_face_img = 2131230982;

	@IdRes
	public static final int check_face_text = 2131230983;

	@IdRes
	public static final int check_net_set_tv = 2131230984;

	@IdRes
	public static final int check_privacy_policy = 2131230985;

	@IdRes
	public static final int checkbox = 2131230986;

	@IdRes
	public static final int checked = 2131230987;

	/**
	 * chip, chip1, chip2, chip3 and chip_group keep this order because digits sort before the
	 * underscore, so the numbered chips come before chip_group.
	 */
	@IdRes
	public static final int chip = 2131230988;

	@IdRes
	public static final int chip1 = 2131230989;

	@IdRes
	public static final int chip2 = 2131230990;

	@IdRes
	public static final int chip3 = 2131230991;

	@IdRes
	public static final int chip_group = 2131230992;

	@IdRes
	public static final int chronometer = 2131230993;

	@IdRes
	public static final int circleIndicator = 2131230994;

	@IdRes
	public static final int clamp = 2131230995;

	@IdRes
	public static final int classTitle = 2131230996;

	@IdRes
	public static final int classic = 2131230997;

	@IdRes
	public static final int clear_text = 2131230998;

	@IdRes
	public static final int clip_horizontal = 2131230999;

	@IdRes
	public static final int clip_vertical = 2131231000;

	@IdRes
	public static final int close_dialog = 2131231001;

	@IdRes
	public static final int code = 2131231002;

	@IdRes
	public static final int collapseActionView = 2131231003;

	@IdRes
	public static final int confirm_button = 2131231004;

	/**
	 * container and content are neighbours in sort order but hold different values, 2131231005 and
	 * 2131231006. Because every field here is a constant expression, any of them can serve as a
	 * switch case label, and since no two values repeat, such a switch never gets duplicate
	 * labels.
	 */
	@IdRes
	public static final int container = 2131231005;

	@IdRes
	public static final int content = 2131231006;

	@IdRes
	public static final int contentPanel = 2131231007;

	@IdRes
	public static final int contentWrap = 2131231008;

	@IdRes
	public static final int content_rl = 2131231009;

	@IdRes
	public static final int continue_play = 2131231010;

	@IdRes
	public static final int controlbar = 2131231011;

	@IdRes
	public static final int coordinator = 2131231012;

	@IdRes
	public static final int cos = 2131231013;

	@IdRes
	public static final int course_info_viewpager = 2131231014;

	@IdRes
	public static final int courseinfo_rvrate = 2131231015;

	@IdRes
	public static final int current_exam_text = 2131231016;

	@IdRes
	public static final int current_join_exam_text = 2131231017;

	@IdRes
	public static final int custom = 2131231018;

	@IdRes
	public static final int customPanel = 2131231019;

	@IdRes
	public static final int custom_fl_list = 2131231020;

	@IdRes
	public static final int custom_header = 2131231021;

	@IdRes
	public static final int custom_id_min = 2131231022;

	@IdRes
	public static final int custom_net_error = 2131231023;

	@IdRes
	public static final int cut = 2131231024;

	@IdRes
	public static final int date_picker_actions = 2131231025;

	@IdRes
	public static final int decelerate = 2131231026;

	@IdRes
	public static final int decelerateAndComplete = 2131231027;

	@IdRes
	public static final int decode = 2131231028;

	@IdRes
	public static final int decode_failed = 2131231029;

	@IdRes
	public static final int decode_succeeded = 2131231030;

	@IdRes
	public static final int decor_content_parent = 2131231031;

	@IdRes
	public static final int default_activity_button = 2131231032;

	@IdRes
	public static final int default_mode = 2131231033;

	@IdRes
	public static final int deltaRelative = 2131231034;

	@IdRes
	public static final int dependency_ordering = 2131231035;

	@IdRes
	public static final int design_bottom_sheet = 2131231036;

	@IdRes
	public static final int design_menu_item_action_area = 2131231037;

	@IdRes
	public static final int design_menu_item_action_area_stub = 2131231038;

	@IdRes
	public static final int design_menu_item_text = 2131231039;

	@IdRes
	public static final int design_navigation_view = 2131231040;

	@IdRes
	public static final int detail_recycler_view = 2131231041;

	@IdRes
	public static final int detile_parent = 2131231042;

	@IdRes
	public static final int dialog_button = 2131231043;

	@IdRes
	public static final int dialog_sum_exam_text = 2131231044;

	@IdRes
	public static final int dialog_wanning_img = 2131231045;

	@IdRes
	public static final int dimensions = 2131231046;

	@IdRes
	public static final int direct = 2131231047;

	@IdRes
	public static final int disableHome = 2131231048;

	@IdRes
	public static final int disablePostScroll = 2131231049;

	@IdRes
	public static final int disableScroll = 2131231050;

	@IdRes
	public static final int disabled = 2131231051;

	@IdRes
	public static final int dragDown = 2131231052;

	@IdRes
	public static final int dragEnd = 2131231053;

	@IdRes
	public static final int dragLeft = 2131231054;

	@IdRes
	public static final int dragRight = 2131231055;

	@IdRes
	public static final int dragStart = 2131231056;

	@IdRes
	public static final int dragUp = 2131231057;

	@IdRes
	public static final int dropdown_menu = 2131231058;

	@IdRes
	public static final int easeIn = 2131231059;

	@IdRes
	public static final int easeInOut = 2131231060;

	@IdRes
	public static final int easeOut = 2131231061;

	@IdRes
	public static final int edit_query = 2131231062;

	@IdRes
	public static final int edit_text_view = 2131231063;

	@IdRes
	public static final int encode_failed = 2131231064;

	@IdRes
	public static final int encode_succeeded = 2131231065;

	@IdRes
	public static final int end = 2131231066;

	@IdRes
	public static final int enterAlways = 2131231067;

	@IdRes
	public static final int enterAlwaysCollapsed = 2131231068;

	@IdRes
	public static final int erro_exam_text = 2131231069;

	/**
	 * The et_ run, from 2131231070 to 2131231085, holds separate IDs for inputs with similar
	 * names, such as et_login_account, et_pwd_login_account and et_verify_login_account. These are
	 * three different values, so code must use the exact one for the view it wants.
	 */
	@IdRes
	public static final int et_account_or_code = 2131231070;

	@IdRes
	public static final int et_left = 2131231071;

	@IdRes
	public static final int et_login_account = 2131231072;

	@IdRes
	public static final int et_login_verify_code = 2131231073;

	@IdRes
	public static final int et_modify_nick_name = 2131231074;

	@IdRes
	public static final int et_phone_or_email = 2131231075;

	@IdRes
	public static final int et_pwd = 2131231076;

	@IdRes
	public static final int et_pwd_again = 2131231077;

	@IdRes
	public static final int et_pwd_login_account = 2131231078;

	@IdRes
	public static final int et_pwd_login_code = 2131231079;

	@IdRes
	public static final int et_reset_new_pwd = 2131231080;

	@IdRes
	public static final int et_set_new_pwd = 2131231081;

	@IdRes
	public static final int et_username = 2131231082;

	@IdRes
	public static final int et_verifyCode = 2131231083;

	@IdRes
	public static final int et_verify_login_account = 2131231084;

	@IdRes
	public static final int et_verify_login_code = 2131231085;

	/**
	 * The exam_ run goes from 2131231086 to 2131231131, 46 IDs, and the exeption_ names follow it
	 * directly.
	 */
	@IdRes
	public static final int exam_agin_line = 2131231086;

	@IdRes
	public static final int exam_back_img = 2131231087;

	@IdRes
	public static final int exam_card = 2131231088;

	@IdRes
	public static final int exam_center_text = 2131231089;

	@IdRes
	public static final int exam_current_num = 2131231090;

	@IdRes
	public static final int exam_dialog_title = 2131231091;

	@IdRes
	public static final int exam_erro_num = 2131231092;

	@IdRes
	public static final int exam_erro_sort_text = 2131231093;

	@IdRes
	public static final int exam_erro_title = 2131231094;

	@IdRes
	public static final int exam_help_img = 2131231095;

	@IdRes
	public static final int exam_help_title = 2131231096;

	@IdRes
	public static final int exam_info_text = 2131231097;

	@IdRes
	public static final int exam_info_title = 2131231098;

	@IdRes
	public static final int exam_isend_text = 2131231099;

	@IdRes
	public static final int exam_item_sort_text = 2131231100;

	@IdRes
	public static final int exam_item_title = 2131231101;

	@IdRes
	public static final int exam_line = 2131231102;

	@IdRes
	public static final int exam_num = 2131231103;

	@IdRes
	public static final int exam_pass_score = 2131231104;

	@IdRes
	public static final int exam_pass_score_text = 2131231105;

	@IdRes
	public static final int exam_question_info = 2131231106;

	@IdRes
	public static final int exam_result_center = 2131231107;

	@IdRes
	public static final int exam_result_head_lauout = 2131231108;

	@IdRes
	public static final int exam_result_joinAgain = 2131231109;

	@IdRes
	public static final int exam_result_line = 2131231110;

	@IdRes
	public static final int exam_result_passorsum = 2131231111;

	@IdRes
	public static final int exam_result_title = 2131231112;

	@IdRes
	public static final int exam_result_type_text = 2131231113;

	@IdRes
	public static final int exam_select_sort_text = 2131231114;

	@IdRes
	public static final int exam_select_title = 2131231115;

	@IdRes
	public static final int exam_status_img = 2131231116;

	@IdRes
	public static final int exam_sum = 2131231117;

	@IdRes
	public static final int exam_sum_question = 2131231118;

	@IdRes
	public static final int exam_sum_score = 2131231119;

	@IdRes
	public static final int exam_sum_text = 2131231120;

	@IdRes
	public static final int exam_sure_num = 2131231121;

	@IdRes
	public static final int exam_tag = 2131231122;

	@IdRes
	public static final int exam_text_num = 2131231123;

	@IdRes
	public static final int exam_time = 2131231124;

	@IdRes
	public static final int exam_time_text = 2131231125;

	@IdRes
	public static final int exam_title_text = 2131231126;

	@IdRes
	public static final int exam_total_score_text = 2131231127;

	@IdRes
	public static final int exam_type_text = 2131231128;

	@IdRes
	public static final int exam_use_time = 2131231129;

	@IdRes
	public static final int exam_view = 2131231130;

	/**
	 * exam_view comes before exam_viewPager because a name that is a prefix of another sorts
	 * first, even though the capital P in exam_viewPager would otherwise sort early.
	 */
	@IdRes
	public static final int exam_viewPager = 2131231131;

	@IdRes
	public static final int exeption_exam_result_line = 2131231132;

	@IdRes
	public static final int exeption_head_card = 2131231133;

	@IdRes
	public static final int exeption_history = 2131231134;

	@IdRes
	public static final int exeption_history_text = 2131231135;

	@IdRes
	public static final int exeption_result = 2131231136;

	@IdRes
	public static final int exeption_result_text = 2131231137;

	@IdRes
	public static final int exeption_time_card = 2131231138;

	@IdRes
	public static final int exeption_toexam_info = 2131231139;

	@IdRes
	public static final int exeption_wanning_text = 2131231140;

	@IdRes
	public static final int exitUntilCollapsed = 2131231141;

	/**
	 * Because it is spelled exma_, this name sorts after exitUntilCollapsed and not among the
	 * exam_ names.
	 */
	@IdRes
	public static final int exma_submit_text = 2131231142;

	@IdRes
	public static final int expand = 2131231143;

	@IdRes
	public static final int expand_activities_button = 2131231144;

	@IdRes
	public static final int expanded_menu = 2131231145;

	@IdRes
	public static final int face_camera = 2131231146;

	@IdRes
	public static final int face_dialog_widget_contract = 2131231147;

	@IdRes
	public static final int fade = 2131231148;

	@IdRes
	public static final int fill = 2131231149;

	@IdRes
	public static final int fill_horizontal = 2131231150;

	@IdRes
	public static final int fill_vertical = 2131231151;

	@IdRes
	public static final int filled = 2131231152;

	@IdRes
	public static final int first_page_banner_vp = 2131231153;

	@IdRes
	public static final int fitToContents = 2131231154;

	@IdRes
	public static final int fixed = 2131231155;

	@IdRes
	public static final int fl_course_live_room_title = 2131231156;

	@IdRes
	public static final int flip = 2131231157;

	@IdRes
	public static final int floating = 2131231158;

	@IdRes
	public static final int forever = 2131231159;

	@IdRes
	public static final int front = 2131231160;

	@IdRes
	public static final int gesture_image = 2131231161;

	@IdRes
	public static final int gesture_text = 2131231162;

	@IdRes
	public static final int ghost_view = 2131231163;

	@IdRes
	public static final int ghost_view_holder = 2131231164;

	@IdRes
	public static final int gl_top = 2131231165;

	@IdRes
	public static final int glide_custom_view_target_tag = 2131231166;

	@IdRes
	public static final int gone = 2131231167;

	@IdRes
	public static final int graph = 2131231168;

	@IdRes
	public static final int graph_wrap = 2131231169;

	@IdRes
	public static final int group_divider = 2131231170;

	@IdRes
	public static final int grouping = 2131231171;

	@IdRes
	public static final int groups = 2131231172;

	/**
	 * guideline comes first, then guideline_allVertical_Left and guideline_allVertical_Right,
	 * ordered by their capital L and R, and then guideline_horizontal_top, because capital A sorts
	 * below h.
	 */
	@IdRes
	public static final int guideline = 2131231173;

	@IdRes
	public static final int guideline_allVertical_Left = 2131231174;

	@IdRes
	public static final int guideline_allVertical_Right = 2131231175;

	@IdRes
	public static final int guideline_horizontal_top = 2131231176;

	@IdRes
	public static final int hideable = 2131231177;

	@IdRes
	public static final int history_date_text = 2131231178;

	@IdRes
	public static final int history_head_text = 2131231179;

	@IdRes
	public static final int history_head_view = 2131231180;

	@IdRes
	public static final int history_score_text = 2131231181;

	@IdRes
	public static final int history_time_text = 2131231182;

	/**
	 * Because it is spelled histroy_, this name follows the history_ names rather than sitting
	 * among them.
	 */
	@IdRes
	public static final int histroy_exam_score_text = 2131231183;

	@IdRes
	public static final int home = 2131231184;

	@IdRes
	public static final int homeAsUp = 2131231185;

	@IdRes
	public static final int honorRequest = 2131231186;

	@IdRes
	public static final int ib_operate = 2131231187;

	@IdRes
	public static final int icon = 2131231188;

	@IdRes
	public static final int icon_group = 2131231189;

	@IdRes
	public static final int ifRoom = 2131231190;

	@IdRes
	public static final int ignore = 2131231191;

	@IdRes
	public static final int ignoreRequest = 2131231192;

	@IdRes
	public static final int image = 2131231193;

	@IdRes
	public static final int image_horizontal = 2131231194;

	@IdRes
	public static final int image_top = 2131231195;

	@IdRes
	public static final int image_top_end = 2131231196;

	@IdRes
	public static final int immediate_study_head = 2131231197;

	@IdRes
	public static final int indicatorInside = 2131231198;

	@IdRes
	public static final int indicator_container = 2131231199;

	@IdRes
	public static final int info = 2131231200;

	@IdRes
	public static final int invisible = 2131231201;

	@IdRes
	public static final int italic = 2131231202;

	@IdRes
	public static final int item_touch_helper_previous_elevation = 2131231203;

	/**
	 * The iv_ run goes from 2131231204 to 2131231264, 61 IDs.
	 */
	@IdRes
	public static final int iv_about_us_logo = 2131231204;

	@IdRes
	public static final int iv_about_us_right = 2131231205;

	@IdRes
	public static final int iv_adv = 2131231206;

	@IdRes
	public static final int iv_attendance_tag = 2131231207;

	@IdRes
	public static final int iv_authentication_head_bg = 2131231208;

	@IdRes
	public static final int iv_back = 2131231209;

	@IdRes
	public static final int iv_camp_icon_left = 2131231210;

	@IdRes
	public static final int iv_center_image = 2131231211;

	@IdRes
	public static final int iv_certificate = 2131231212;

	@IdRes
	public static final int iv_certificate_empty = 2131231213;

	@IdRes
	public static final int iv_certificate_icon = 2131231214;

	@IdRes
	public static final int iv_chapter_lock = 2131231215;

	@IdRes
	public static final int iv_child_open = 2131231216;

	@IdRes
	public static final int iv_close = 2131231217;

	@IdRes
	public static final int iv_course_live_room_linkmic_ring_off = 2131231218;

	@IdRes
	public static final int iv_course_live_room_title_back = 2131231219;

	@IdRes
	public static final int iv_del = 2131231220;

	@IdRes
	public static final int iv_empty = 2131231221;

	@IdRes
	public static final int iv_first_page_banner = 2131231222;

	@IdRes
	public static final int iv_gif = 2131231223;

	@IdRes
	public static final int iv_grpg_right = 2131231224;

	@IdRes
	public static final int iv_head = 2131231225;

	@IdRes
	public static final int iv_hide_password = 2131231226;

	@IdRes
	public static final int iv_icon_left = 2131231227;

	@IdRes
	public static final int iv_item_line = 2131231228;

	@IdRes
	public static final int iv_left = 2131231229;

	/**
	 * iv_left_image comes before iv_left_image0 because it is that name's prefix, and both come
	 * before iv_left_parent. Together with iv_left they take 2131231229 through 2131231232.
	 */
	@IdRes
	public static final int iv_left_image = 2131231230;

	@IdRes
	public static final int iv_left_image0 = 2131231231;

	@IdRes
	public static final int iv_left_parent = 2131231232;

	@IdRes
	public static final int iv_loading = 2131231233;

	@IdRes
	public static final int iv_loading_line = 2131231234;

	@IdRes
	public static final int iv_lock = 2131231235;

	@IdRes
	public static final int iv_login_logo = 2131231236;

	@IdRes
	public static final int iv_modify_nick_name_del = 2131231237;

	@IdRes
	public static final int iv_no_net_back = 2131231238;

	@IdRes
	public static final int iv_org_selected = 2131231239;

	@IdRes
	public static final int iv_oval_left = 2131231240;

	@IdRes
	public static final int iv_pause = 2131231241;

	@IdRes
	public static final int iv_point = 2131231242;

	@IdRes
	public static final int iv_pwd_again_eye_state = 2131231243;

	@IdRes
	public static final int iv_pwd_clear = 2131231244;

	@IdRes
	public static final int iv_pwd_eye_state = 2131231245;

	@IdRes
	public static final int iv_right = 2131231246;

	@IdRes
	public static final int iv_right_arrow = 2131231247;

	@IdRes
	public static final int iv_right_image0 = 2131231248;

	@IdRes
	public static final int iv_right_parent = 2131231249;

	@IdRes
	public static final int iv_right_rss = 2131231250;

	@IdRes
	public static final int iv_right_rss_parent = 2131231251;

	@IdRes
	public static final int iv_section_lock = 2131231252;

	@IdRes
	public static final int iv_selector_bg = 2131231253;

	@IdRes
	public static final int iv_setting = 2131231254;

	@IdRes
	public static final int iv_setting_head = 2131231255;

	@IdRes
	public static final int iv_setting_right = 2131231256;

	@IdRes
	public static final int iv_share = 2131231257;

	@IdRes
	public static final int iv_smrz_right = 2131231258;

	@IdRes
	public static final int iv_study_time_task = 2131231259;

	@IdRes
	public static final int iv_switch_camera = 2131231260;

	@IdRes
	public static final int iv_thumbnail = 2131231261;

	@IdRes
	public static final int iv_top_arrow = 2131231262;

	@IdRes
	public static final int iv_top_bg = 2131231263;

	@IdRes
	public static final int iv_userAgreement = 2131231264;

	@IdRes
	public static final int join_exam_back = 2131231265;

	@IdRes
	public static final int join_time_card = 2131231266;

	@IdRes
	public static final int jumpToEnd = 2131231267;

	@IdRes
	public static final int jumpToStart = 2131231268;

	@IdRes
	public static final int labeled = 2131231269;

	@IdRes
	public static final int largeLabel = 2131231270;

	@IdRes
	public static final int launch_product_query = 2131231271;

	/**
	 * layout, layoutRoot and layout_root are three separate IDs: 2131231272, 2131231273 and
	 * 2131231284. Capital R sorts before the underscore, which is why layoutRoot lands between
	 * layout and the layout_ names.
	 */
	@IdRes
	public static final int layout = 2131231272;

	@IdRes
	public static final int layoutRoot = 2131231273;

	@IdRes
	public static final int layout_children = 2131231274;

	@IdRes
	public static final int layout_exam = 2131231275;

	/**
	 * layout_head and layout_header differ only by a two-letter suffix and hold 2131231276 and
	 * 2131231277.
	 */
	@IdRes
	public static final int layout_head = 2131231276;

	@IdRes
	public static final int layout_header = 2131231277;

	@IdRes
	public static final int layout_home_empty = 2131231278;

	@IdRes
	public static final int layout_live = 2131231279;

	@IdRes
	public static final int layout_main = 2131231280;

	@IdRes
	public static final int layout_main_bottombar = 2131231281;

	@IdRes
	public static final int layout_refresh = 2131231282;

	@IdRes
	public static final int layout_resource = 2131231283;

	@IdRes
	public static final int layout_root = 2131231284;

	@IdRes
	public static final int layout_scroll_area = 2131231285;

	@IdRes
	public static final int layout_study = 2131231286;

	@IdRes
	public static final int layout_task_catalog_resource = 2131231287;

	@IdRes
	public static final int layout_title = 2131231288;

	@IdRes
	public static final int layout_top = 2131231289;

	@IdRes
	public static final int layout_topSelector = 2131231290;

	@IdRes
	public static final int layout_top_two_title = 2131231291;

	@IdRes
	public static final int layout_training = 2131231292;

	@IdRes
	public static final int layout_training_one = 2131231293;

	@IdRes
	public static final int layout_training_two = 2131231294;

	@IdRes
	public static final int layout_zc_send_dialog = 2131231295;

	@IdRes
	public static final int left = 2131231296;

	@IdRes
	public static final int left_icon = 2131231297;

	@IdRes
	public static final int left_text0 = 2131231298;

	@IdRes
	public static final int left_text1 = 2131231299;

	@IdRes
	public static final int left_text2 = 2131231300;

	/**
	 * line, line1, line3, lineBreakLayout, the line_ names and linear appear in that order: digits
	 * first, then capitals, then the underscore, then lower-case letters, which matches their
	 * character codes.
	 */
	@IdRes
	public static final int line = 2131231301;

	@IdRes
	public static final int line1 = 2131231302;

	@IdRes
	public static final int line3 = 2131231303;

	@IdRes
	public static final int lineBreakLayout = 2131231304;

	@IdRes
	public static final int line_bottom = 2131231305;

	@IdRes
	public static final int line_brief = 2131231306;

	@IdRes
	public static final int line_catalog = 2131231307;

	@IdRes
	public static final int line_schedule = 2131231308;

	@IdRes
	public static final int line_space = 2131231309;

	@IdRes
	public static final int line_tab_item = 2131231310;

	@IdRes
	public static final int line_top_password = 2131231311;

	@IdRes
	public static final int line_top_verify = 2131231312;

	@IdRes
	public static final int line_vertical = 2131231313;

	@IdRes
	public static final int linear = 2131231314;

	@IdRes
	public static final int listMode = 2131231315;

	@IdRes
	public static final int list_item = 2131231316;

	@IdRes
	public static final int little_text = 2131231317;

	@IdRes
	public static final int live = 2131231318;

	@IdRes
	public static final int live_header = 2131231319;

	@IdRes
	public static final int living_ll = 2131231320;

	/**
	 * ll is a complete name in its own right, 2131231321, and as a prefix it sorts ahead of the
	 * ll_ names that run from 2131231322 to 2131231362.
	 */
	@IdRes
	public static final int ll = 2131231321;

	@IdRes
	public static final int ll_attend_card = 2131231322;

	@IdRes
	public static final int ll_back = 2131231323;

	@IdRes
	public static final int ll_bottom_view_home = 2131231324;

	@IdRes
	public static final int ll_bottom_view_my = 2131231325;

	@IdRes
	public static final int ll_bottom_view_study = 2131231326;

	@IdRes
	public static final int ll_brief = 2131231327;

	@IdRes
	public static final int ll_catalog = 2131231328;

	@IdRes
	public static final int ll_certificate = 2131231329;

	@IdRes
	public static final int ll_close = 2131231330;

	@IdRes
	public static final int ll_container = 2131231331;

	@IdRes
	public static final int ll_course_live_area = 2131231332;

	@IdRes
	public static final int ll_course_room_chat_area = 2131231333;

	@IdRes
	public static final int ll_course_room_live_area = 2131231334;

	@IdRes
	public static final int ll_course_room_live_chat_area = 2131231335;

	@IdRes
	public static final int ll_custom_dialog_content = 2131231336;

	@IdRes
	public static final int ll_exam = 2131231337;

	@IdRes
	public static final int ll_exam_date_score = 2131231338;

	@IdRes
	public static final int ll_exam_history_empty = 2131231339;

	@IdRes
	public static final int ll_exam_info_area = 2131231340;

	@IdRes
	public static final int ll_left = 2131231341;

	@IdRes
	public static final int ll_left_top = 2131231342;

	@IdRes
	public static final int ll_live_detail = 2131231343;

	@IdRes
	public static final int ll_mid = 2131231344;

	@IdRes
	public static final int ll_my_fans = 2131231345;

	@IdRes
	public static final int ll_my_trends = 2131231346;

	@IdRes
	public static final int ll_parant_contract_title = 2131231347;

	@IdRes
	public static final int ll_parent_container = 2131231348;

	@IdRes
	public static final int ll_pwd_login = 2131231349;

	@IdRes
	public static final int ll_reset_pwd = 2131231350;

	@IdRes
	public static final int ll_right = 2131231351;

	@IdRes
	public static final int ll_schedule = 2131231352;

	@IdRes
	public static final int ll_send_verify_code = 2131231353;

	@IdRes
	public static final int ll_study_options = 2131231354;

	@IdRes
	public static final int ll_study_time = 2131231355;

	@IdRes
	public static final int ll_tab_item = 2131231356;

	@IdRes
	public static final int ll_tabs = 2131231357;

	@IdRes
	public static final int ll_task_content = 2131231358;

	@IdRes
	public static final int ll_termination_prompt = 2131231359;

	@IdRes
	public static final int ll_title_back = 2131231360;

	@IdRes
	public static final int ll_verify_login = 2131231361;

	@IdRes
	public static final int ll_waiting_dialog = 2131231362;

	@IdRes
	public static final int load_more_load_complete_view = 2131231363;

	@IdRes
	public static final int load_more_load_end_view = 2131231364;

	@IdRes
	public static final int load_more_load_fail_view = 2131231365;

	@IdRes
	public static final int load_more_loading_view = 2131231366;

	@IdRes
	public static final int loadingGifLayout = 2131231367;

	@IdRes
	public static final int loading_gif_layout_iv = 2131231368;

	@IdRes
	public static final int loading_gif_layout_tv = 2131231369;

	@IdRes
	public static final int loading_layout = 2131231370;

	@IdRes
	public static final int loading_progress = 2131231371;

	@IdRes
	public static final int loading_text = 2131231372;

	/**
	 * lookTestExamInfo comes before look_bottom_exam_last because capital T sorts before the
	 * underscore.
	 */
	@IdRes
	public static final int lookTestExamInfo = 2131231373;

	@IdRes
	public static final int look_bottom_exam_last = 2131231374;

	@IdRes
	public static final int look_bottom_exam_next = 2131231375;

	@IdRes
	public static final int look_erro_text = 2131231376;

	@IdRes
	public static final int look_exam_back_img = 2131231377;

	@IdRes
	public static final int look_exam_bootom = 2131231378;

	@IdRes
	public static final int look_exam_card = 2131231379;

	@IdRes
	public static final int look_exam_current_num = 2131231380;

	@IdRes
	public static final int look_exam_erro_text = 2131231381;

	@IdRes
	public static final int look_exam_score = 2131231382;

	@IdRes
	public static final int look_exam_sum_text = 2131231383;

	@IdRes
	public static final int look_exam_title = 2131231384;

	@IdRes
	public static final int look_exam_viewPager = 2131231385;

	@IdRes
	public static final int look_right_text = 2131231386;

	@IdRes
	public static final int lv_erro_parent = 2131231387;

	@IdRes
	public static final int lv_exam_agin_text = 2131231388;

	@IdRes
	public static final int lv_exam_before = 2131231389;

	@IdRes
	public static final int lv_exam_num = 2131231390;

	@IdRes
	public static final int lv_exam_state = 2131231391;

	@IdRes
	public static final int lv_exam_sum_parent = 2131231392;

	@IdRes
	public static final int lv_result = 2131231393;

	@IdRes
	public static final int lv_single_selector = 2131231394;

	@IdRes
	public static final int lv_update_info = 2131231395;

	/**
	 * At position 676 from ALT, this value is 2131230720 + 676 = 2131231396. The trailing 4 is
	 * part of the name and says nothing about where the field sits.
	 */
	@IdRes
	public static final int magic_indicator4 = 2131231396;

	@IdRes
	public static final int marquee_root = 2131231397;

	@IdRes
	public static final int masked = 2131231398;

	@IdRes
	public static final int message = 2131231399;

	@IdRes
	public static final int message_title = 2131231400;

	@IdRes
	public static final int middle = 2131231401;

	@IdRes
	public static final int middle_tab_view = 2131231402;

	@IdRes
	public static final int mini = 2131231403;

	@IdRes
	public static final int mirror = 2131231404;

	@IdRes
	public static final int mode_all = 2131231405;

	@IdRes
	public static final int mode_fix = 2131231406;

	@IdRes
	public static final int mode_only_current = 2131231407;

	@IdRes
	public static final int mon = 2131231408;

	@IdRes
	public static final int month_grid = 2131231409;

	@IdRes
	public static final int month_navigation_bar = 2131231410;

	@IdRes
	public static final int month_navigation_fragment_toggle = 2131231411;

	@IdRes
	public static final int month_navigation_next = 2131231412;

	@IdRes
	public static final int month_navigation_previous = 2131231413;

	@IdRes
	public static final int month_title = 2131231414;

	@IdRes
	public static final int motion_base = 2131231415;

	@IdRes
	public static final int msg = 2131231416;

	@IdRes
	public static final int mtrl_calendar_day_selector_frame = 2131231417;

	@IdRes
	public static final int mtrl_calendar_days_of_week = 2131231418;

	@IdRes
	public static final int mtrl_calendar_frame = 2131231419;

	@IdRes
	public static final int mtrl_calendar_main_pane = 2131231420;

	@IdRes
	public static final int mtrl_calendar_months = 2131231421;

	@IdRes
	public static final int mtrl_calendar_selection_frame = 2131231422;

	@IdRes
	public static final int mtrl_calendar_text_input_frame = 2131231423;

	@IdRes
	public static final int mtrl_calendar_year_selector_frame = 2131231424;

	@IdRes
	public static final int mtrl_card_checked_layer_id = 2131231425;

	@IdRes
	public static final int mtrl_child_content_container = 2131231426;

	@IdRes
	public static final int mtrl_internal_children_alpha_tag = 2131231427;

	@IdRes
	public static final int mtrl_motion_snapshot_view = 2131231428;

	@IdRes
	public static final int mtrl_picker_fullscreen = 2131231429;

	@IdRes
	public static final int mtrl_picker_header = 2131231430;

	@IdRes
	public static final int mtrl_picker_header_selection_text = 2131231431;

	@IdRes
	public static final int mtrl_picker_header_title_and_selection = 2131231432;

	@IdRes
	public static final int mtrl_picker_header_toggle = 2131231433;

	@IdRes
	public static final int mtrl_picker_text_input_date = 2131231434;

	@IdRes
	public static final int mtrl_picker_text_input_range_end = 2131231435;

	@IdRes
	public static final int mtrl_picker_text_input_range_start = 2131231436;

	@IdRes
	public static final int mtrl_picker_title_text = 2131231437;

	@IdRes
	public static final int multi_mode = 2131231438;

	@IdRes
	public static final int multiply = 2131231439;

	@IdRes
	public static final int must_read_text = 2131231440;

	@IdRes
	public static final int my_exam_list_refresh = 2131231441;

	@IdRes
	public static final int my_surfaceView = 2131231442;

	@IdRes
	public static final int mz_banner_item_tag = 2131231443;

	@IdRes
	public static final int mzbanner_vp = 2131231444;

	@IdRes
	public static final int navigation_header_container = 2131231445;

	@IdRes
	public static final int net_error_iv = 2131231446;

	@IdRes
	public static final int net_error_iv_left = 2131231447;

	@IdRes
	public static final int net_error_title_rl = 2131231448;

	@IdRes
	public static final int net_speed = 2131231449;

	@IdRes
	public static final int never = 2131231450;

	@IdRes
	public static final int next_button = 2131231451;

	@IdRes
	public static final int noScroll = 2131231452;

	@IdRes
	public static final int no_select_text = 2131231453;

	@IdRes
	public static final int noanswer_num_text = 2131231454;

	@IdRes
	public static final int noerrolayout = 2131231455;

	/**
	 * none and normal here are adjacent at 2131231456 and 2131231457. The upper-case NONE and
	 * NORMAL near the top are 2131230738 and 2131230739, so the four names are four distinct IDs.
	 */
	@IdRes
	public static final int none = 2131231456;

	@IdRes
	public static final int normal = 2131231457;

	@IdRes
	public static final int noselect_tag = 2131231458;

	@IdRes
	public static final int notification_background = 2131231459;

	@IdRes
	public static final int notification_main_column = 2131231460;

	@IdRes
	public static final int notification_main_column_container = 2131231461;

	@IdRes
	public static final int numIndicator = 2131231462;

	@IdRes
	public static final int numIndicatorInside = 2131231463;

	@IdRes
	public static final int number_progress = 2131231464;

	@IdRes
	public static final int off = 2131231465;

	@IdRes
	public static final int on = 2131231466;

	@IdRes
	public static final int one_half = 2131231467;

	@IdRes
	public static final int one_quartern = 2131231468;

	@IdRes
	public static final int only_month_view = 2131231469;

	@IdRes
	public static final int only_week_view = 2131231470;

	@IdRes
	public static final int outline = 2131231471;

	@IdRes
	public static final int packed = 2131231472;

	@IdRes
	public static final int parallax = 2131231473;

	@IdRes
	public static final int parent = 2131231474;

	@IdRes
	public static final int parentPanel = 2131231475;

	@IdRes
	public static final int parentRelative = 2131231476;

	@IdRes
	public static final int parent_matrix = 2131231477;

	@IdRes
	public static final int password_toggle = 2131231478;

	@IdRes
	public static final int path = 2131231479;

	@IdRes
	public static final int pathRelative = 2131231480;

	@IdRes
	public static final int pb_study = 2131231481;

	@IdRes
	public static final int peekHeight = 2131231482;

	@IdRes
	public static final int percent = 2131231483;

	@IdRes
	public static final int pick_photo_text = 2131231484;

	@IdRes
	public static final int picture = 2131231485;

	@IdRes
	public static final int pin = 2131231486;

	@IdRes
	public static final int position = 2131231487;

	@IdRes
	public static final int postLayout = 2131231488;

	@IdRes
	public static final int progressBar1 = 2131231489;

	@IdRes
	public static final int progress_bar_h = 2131231490;

	@IdRes
	public static final int progress_circular = 2131231491;

	@IdRes
	public static final int progress_horizontal = 2131231492;

	@IdRes
	public static final int public_exam_back = 2131231493;

	@IdRes
	public static final int public_exam_title = 2131231494;

	@IdRes
	public static final int quality_view = 2131231495;

	@IdRes
	public static final int quit = 2131231496;

	@IdRes
	public static final int radio = 2131231497;

	@IdRes
	public static final int range_mode = 2131231498;

	@IdRes
	public static final int rating = 2131231499;

	@IdRes
	public static final int ratio = 2131231500;

	@IdRes
	public static final int rb_course_comment = 2131231501;

	@IdRes
	public static final int rectangles = 2131231502;

	@IdRes
	public static final int redEye = 2131231503;

	@IdRes
	public static final int reget_button = 2131231504;

	@IdRes
	public static final int repeat = 2131231505;

	@IdRes
	public static final int replay = 2131231506;

	@IdRes
	public static final int restart_preview = 2131231507;

	@IdRes
	public static final int result_erro_section = 2131231508;

	@IdRes
	public static final int result_exam_sum_section = 2131231509;

	@IdRes
	public static final int result_exam_time_text = 2131231510;

	@IdRes
	public static final int result_exam_title_text = 2131231511;

	@IdRes
	public static final int result_exam_usetime_text = 2131231512;

	@IdRes
	public static final int result_info = 2131231513;

	@IdRes
	public static final int result_info_layout = 2131231514;

	@IdRes
	public static final int result_noanswer_section = 2131231515;

	@IdRes
	public static final int result_right_section = 2131231516;

	@IdRes
	public static final int result_score = 2131231517;

	@IdRes
	public static final int result_text = 2131231518;

	@IdRes
	public static final int result_time_card = 2131231519;

	@IdRes
	public static final int result_title = 2131231520;

	@IdRes
	public static final int result_toexam_info = 2131231521;

	@IdRes
	public static final int retry = 2131231522;

	@IdRes
	public static final int retry_btn = 2131231523;

	@IdRes
	public static final int retry_image = 2131231524;

	@IdRes
	public static final int retry_take_photo_btn = 2131231525;

	@IdRes
	public static final int return_scan_result = 2131231526;

	/**
	 * Because it is spelled reulst_, this name follows return_scan_result and sits away from the
	 * result_ names.
	 */
	@IdRes
	public static final int reulst_img = 2131231527;

	@IdRes
	public static final int reverseSawtooth = 2131231528;

	@IdRes
	public static final int right = 2131231529;

	@IdRes
	public static final int right_action = 2131231530;

	@IdRes
	public static final int right_content_rl = 2131231531;

	@IdRes
	public static final int right_icon = 2131231532;

	@IdRes
	public static final int right_ll = 2131231533;

	@IdRes
	public static final int right_side = 2131231534;

	@IdRes
	public static final int right_text0 = 2131231535;

	@IdRes
	public static final int right_text1 = 2131231536;

	@IdRes
	public static final int right_text2 = 2131231537;

	@IdRes
	public static final int riv_head_img = 2131231538;

	@IdRes
	public static final int rl_adv_picture_root = 2131231539;

	@IdRes
	public static final int rl_answer_parent = 2131231540;

	@IdRes
	public static final int rl_big_certificate = 2131231541;

	@IdRes
	public static final int rl_bom = 2131231542;

	@IdRes
	public static final int rl_camera = 2131231543;

	@IdRes
	public static final int rl_content = 2131231544;

	@IdRes
	public static final int rl_course_live_room_area = 2131231545;

	@IdRes
	public static final int rl_course_live_room_linkmic_area = 2131231546;

	@IdRes
	public static final int rl_exam_container = 2131231547;

	@IdRes
	public static final int rl_exam_time = 2131231548;

	@IdRes
	public static final int rl_exam_type_area = 2131231549;

	@IdRes
	public static final int rl_left = 2131231550;

	@IdRes
	public static final int rl_live_container = 2131231551;

	@IdRes
	public static final int rl_loading = 2131231552;

	@IdRes
	public static final int rl_right_open = 2131231553;

	@IdRes
	public static final int rl_screen_share_area = 2131231554;

	@IdRes
	public static final int rl_setting_nick_name_area = 2131231555;

	@IdRes
	public static final int rl_switch_camera_layout = 2131231556;

	@IdRes
	public static final int rounded = 2131231557;

	@IdRes
	public static final int row_index_key = 2131231558;

	@IdRes
	public static final int rp_dialog_close_btn = 2131231559;

	@IdRes
	public static final int rp_dialog_content = 2131231560;

	@IdRes
	public static final int rp_dialog_content_text = 2131231561;

	@IdRes
	public static final int rp_dialog_negative_btn = 2131231562;

	@IdRes
	public static final int rp_dialog_positive_btn = 2131231563;

	@IdRes
	public static final int rp_dialog_subtitle_text = 2131231564;

	@IdRes
	public static final int rp_dialog_title_text = 2131231565;

	@IdRes
	public static final int rp_preview_layout = 2131231566;

	@IdRes
	public static final int rp_take_photo_layout = 2131231567;

	/**
	 * The rsult_ names, from 2131231568 to 2131231570, are separate from result_exam_time_text and
	 * result_exam_title_text further up; each spelling is its own ID.
	 */
	@IdRes
	public static final int rsult_exam_time = 2131231568;

	@IdRes
	public static final int rsult_exam_title = 2131231569;

	@IdRes
	public static final int rsult_exam_usetime = 2131231570;

	/**
	 * The rv_ run goes from 2131231571 to 2131231597, 27 IDs.
	 */
	@IdRes
	public static final int rv_answer_list = 2131231571;

	@IdRes
	public static final int rv_course_list = 2131231572;

	@IdRes
	public static final int rv_course_live_list = 2131231573;

	@IdRes
	public static final int rv_exam_head = 2131231574;

	@IdRes
	public static final int rv_exam_history = 2131231575;

	@IdRes
	public static final int rv_exam_pass = 2131231576;

	@IdRes
	public static final int rv_exam_result_parent = 2131231577;

	@IdRes
	public static final int rv_exam_sum = 2131231578;

	@IdRes
	public static final int rv_exeption_bottom = 2131231579;

	@IdRes
	public static final int rv_exma_bottom = 2131231580;

	@IdRes
	public static final int rv_history_center = 2131231581;

	@IdRes
	public static final int rv_list = 2131231582;

	@IdRes
	public static final int rv_list_certificate = 2131231583;

	@IdRes
	public static final int rv_look_exam_head = 2131231584;

	@IdRes
	public static final int rv_my_exam = 2131231585;

	@IdRes
	public static final int rv_noerro_examnum = 2131231586;

	@IdRes
	public static final int rv_parent_exam_erro = 2131231587;

	@IdRes
	public static final int rv_parent_exam_history = 2131231588;

	@IdRes
	public static final int rv_parent_noselect = 2131231589;

	@IdRes
	public static final int rv_parent_right = 2131231590;

	@IdRes
	public static final int rv_requeset_list = 2131231591;

	@IdRes
	public static final int rv_result_examAgain = 2131231592;

	@IdRes
	public static final int rv_sum = 2131231593;

	@IdRes
	public static final int rv_test_exam_agin = 2131231594;

	@IdRes
	public static final int rv_training = 2131231595;

	@IdRes
	public static final int rv_try_exam_agin = 2131231596;

	@IdRes
	public static final int rv_underline = 2131231597;

	@IdRes
	public static final int sat = 2131231598;

	@IdRes
	public static final int save_btn = 2131231599;

	@IdRes
	public static final int save_non_transition_alpha = 2131231600;

	@IdRes
	public static final int save_overlay_view = 2131231601;

	@IdRes
	public static final int sawtooth = 2131231602;

	@IdRes
	public static final int scale = 2131231603;

	@IdRes
	public static final int screen = 2131231604;

	@IdRes
	public static final int scroe_text = 2131231605;

	@IdRes
	public static final int scroll = 2131231606;

	@IdRes
	public static final int scrollIndicatorDown = 2131231607;

	@IdRes
	public static final int scrollIndicatorUp = 2131231608;

	/**
	 * scrollView and scroll_view are different IDs, 2131231609 and 2131231610. Capital V sorts
	 * before the underscore, so scrollView comes first, just after the two scrollIndicator names.
	 */
	@IdRes
	public static final int scrollView = 2131231609;

	@IdRes
	public static final int scroll_view = 2131231610;

	@IdRes
	public static final int scrollable = 2131231611;

	@IdRes
	public static final int search_badge = 2131231612;

	@IdRes
	public static final int search_bar = 2131231613;

	@IdRes
	public static final int search_book_contents_failed = 2131231614;

	@IdRes
	public static final int search_book_contents_succeeded = 2131231615;

	@IdRes
	public static final int search_button = 2131231616;

	@IdRes
	public static final int search_close_btn = 2131231617;

	@IdRes
	public static final int search_edit_frame = 2131231618;

	@IdRes
	public static final int search_go_btn = 2131231619;

	@IdRes
	public static final int search_mag_icon = 2131231620;

	@IdRes
	public static final int search_plate = 2131231621;

	@IdRes
	public static final int search_src_text = 2131231622;

	@IdRes
	public static final int search_voice_btn = 2131231623;

	@IdRes
	public static final int seek_light = 2131231624;

	@IdRes
	public static final int seek_voice = 2131231625;

	@IdRes
	public static final int select_dialog_listview = 2131231626;

	@IdRes
	public static final int select_erro_img = 2131231627;

	@IdRes
	public static final int select_sure_img = 2131231628;

	@IdRes
	public static final int select_tag = 2131231629;

	@IdRes
	public static final int select_text = 2131231630;

	@IdRes
	public static final int selected = 2131231631;

	/**
	 * The sensors_analytics_ names and the sensorsdata_analytics_ names form two runs, with
	 * sensors_ first because the underscore sorts before d.
	 */
	@IdRes
	public static final int sensors_analytics_debug_mode_cancel = 2131231632;

	@IdRes
	public static final int sensors_analytics_debug_mode_message = 2131231633;

	@IdRes
	public static final int sensors_analytics_debug_mode_only = 2131231634;

	@IdRes
	public static final int sensors_analytics_debug_mode_title = 2131231635;

	@IdRes
	public static final int sensors_analytics_debug_mode_track = 2131231636;

	@IdRes
	public static final int sensors_analytics_loading = 2131231637;

	@IdRes
	public static final int sensors_analytics_pairing_code = 2131231638;

	@IdRes
	public static final int sensors_analytics_rotate_layout = 2131231639;

	@IdRes
	public static final int sensors_analytics_tag_view_activity = 2131231640;

	@IdRes
	public static final int sensors_analytics_tag_view_fragment_name = 2131231641;

	@IdRes
	public static final int sensors_analytics_tag_view_fragment_name2 = 2131231642;

	@IdRes
	public static final int sensors_analytics_tag_view_id = 2131231643;

	@IdRes
	public static final int sensors_analytics_tag_view_ignored = 2131231644;

	@IdRes
	public static final int sensors_analytics_tag_view_onclick_timestamp = 2131231645;

	@IdRes
	public static final int sensors_analytics_tag_view_properties = 2131231646;

	@IdRes
	public static final int sensors_analytics_tag_view_tree_observer_listeners = 2131231647;

	@IdRes
	public static final int sensors_analytics_tag_view_value = 2131231648;

	@IdRes
	public static final int sensors_analytics_tag_view_webview = 2131231649;

	@IdRes
	public static final int sensors_analytics_tag_view_webview_visual = 2131231650;

	@IdRes
	public static final int sensors_analytics_verification_code_title = 2131231651;

	@IdRes
	public static final int sensorsdata_analytics_loading_image1 = 2131231652;

	@IdRes
	public static final int sensorsdata_analytics_loading_image2 = 2131231653;

	@IdRes
	public static final int sensorsdata_analytics_loading_image3 = 2131231654;

	@IdRes
	public static final int sensorsdata_analytics_loading_image4 = 2131231655;

	@IdRes
	public static final int shortcut = 2131231656;

	@IdRes
	public static final int showCustom = 2131231657;

	@IdRes
	public static final int showHome = 2131231658;

	@IdRes
	public static final int showTitle = 2131231659;

	@IdRes
	public static final int shrink = 2131231660;

	@IdRes
	public static final int simple_text = 2131231661;

	@IdRes
	public static final int sin = 2131231662;

	@IdRes
	public static final int single_mode = 2131231663;

	@IdRes
	public static final int skipCollapsed = 2131231664;

	@IdRes
	public static final int slide = 2131231665;

	@IdRes
	public static final int smallLabel = 2131231666;

	@IdRes
	public static final int snackbar_action = 2131231667;

	@IdRes
	public static final int snackbar_text = 2131231668;

	@IdRes
	public static final int snap = 2131231669;

	@IdRes
	public static final int snapMargins = 2131231670;

	@IdRes
	public static final int space_view_rl = 2131231671;

	@IdRes
	public static final int spacer = 2131231672;

	@IdRes
	public static final int speed_tip = 2131231673;

	@IdRes
	public static final int speed_view = 2131231674;

	@IdRes
	public static final int spline = 2131231675;

	@IdRes
	public static final int split_action_bar = 2131231676;

	@IdRes
	public static final int spread = 2131231677;

	@IdRes
	public static final int spread_inside = 2131231678;

	@IdRes
	public static final int square = 2131231679;

	@IdRes
	public static final int src_atop = 2131231680;

	@IdRes
	public static final int src_in = 2131231681;

	@IdRes
	public static final int src_over = 2131231682;

	@IdRes
	public static final int standard = 2131231683;

	@IdRes
	public static final int star_num = 2131231684;

	@IdRes
	public static final int start = 2131231685;

	@IdRes
	public static final int startHorizontal = 2131231686;

	@IdRes
	public static final int startVertical = 2131231687;

	@IdRes
	public static final int staticLayout = 2131231688;

	@IdRes
	public static final int staticPostLayout = 2131231689;

	@IdRes
	public static final int status_bar = 2131231690;

	@IdRes
	public static final int status_place_view = 2131231691;

	@IdRes
	public static final int statusbarutil_fake_status_bar_view = 2131231692;

	@IdRes
	public static final int statusbarutil_translucent_view = 2131231693;

	@IdRes
	public static final int stop = 2131231694;

	@IdRes
	public static final int stop_play = 2131231695;

	@IdRes
	public static final int stretch = 2131231696;

	@IdRes
	public static final int study_time_progress = 2131231697;

	@IdRes
	public static final int submenuarrow = 2131231698;

	@IdRes
	public static final int submit_area = 2131231699;

	@IdRes
	public static final int sum_exam_text = 2131231700;

	@IdRes
	public static final int sum_join_exam_text = 2131231701;

	@IdRes
	public static final int sum_score_text = 2131231702;

	@IdRes
	public static final int sun = 2131231703;

	@IdRes
	public static final int sunmit_img = 2131231704;

	@IdRes
	public static final int sure_update = 2131231705;

	@IdRes
	public static final int surface_view = 2131231706;

	@IdRes
	public static final int swipeLayout = 2131231707;

	@IdRes
	public static final int swipe_load_more_footer = 2131231708;

	@IdRes
	public static final int swipe_refresh_header = 2131231709;

	@IdRes
	public static final int swipe_target = 2131231710;

	@IdRes
	public static final int tabMode = 2131231711;

	@IdRes
	public static final int tag_accessibility_actions = 2131231712;

	@IdRes
	public static final int tag_accessibility_clickable_spans = 2131231713;

	@IdRes
	public static final int tag_accessibility_heading = 2131231714;

	@IdRes
	public static final int tag_accessibility_pane_title = 2131231715;

	@IdRes
	public static final int tag_screen_reader_focusable = 2131231716;

	@IdRes
	public static final int tag_transition_group = 2131231717;

	@IdRes
	public static final int tag_unhandled_key_event_manager = 2131231718;

	@IdRes
	public static final int tag_unhandled_key_listeners = 2131231719;

	@IdRes
	public static final int take_modle_parent = 2131231720;

	@IdRes
	public static final int take_photo = 2131231721;

	@IdRes
	public static final int take_photo_background_img = 2131231722;

	@IdRes
	public static final int take_photo_btn = 2131231723;

	@IdRes
	public static final int test_checkbox_android_button_tint = 2131231724;

	@IdRes
	public static final int test_checkbox_app_button_tint = 2131231725;

	@IdRes
	public static final int test_erro_text = 2131231726;

	@IdRes
	public static final int test_examNumText = 2131231727;

	@IdRes
	public static final int test_exam_name = 2131231728;

	@IdRes
	public static final int test_exam_title = 2131231729;

	@IdRes
	public static final int test_noanswer_text = 2131231730;

	@IdRes
	public static final int test_radiobutton_android_button_tint = 2131231731;

	@IdRes
	public static final int test_radiobutton_app_button_tint = 2131231732;

	@IdRes
	public static final int test_result_recycle = 2131231733;

	@IdRes
	public static final int test_right_exam_text = 2131231734;

	/**
	 * text, text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart, textView_tips and
	 * then the text_ names follow the same order of digits, then capitals, then underscore. The
	 * textinput_ names come after text_left_new because i sorts after the underscore.
	 */
	@IdRes
	public static final int text = 2131231735;

	@IdRes
	public static final int text2 = 2131231736;

	@IdRes
	public static final int textEnd = 2131231737;

	@IdRes
	public static final int textSpacerNoButtons = 2131231738;

	@IdRes
	public static final int textSpacerNoTitle = 2131231739;

	@IdRes
	public static final int textStart = 2131231740;

	@IdRes
	public static final int textView_tips = 2131231741;

	@IdRes
	public static final int text_course_mode_end = 2131231742;

	@IdRes
	public static final int text_course_mode_start = 2131231743;

	@IdRes
	public static final int text_examtitle = 2131231744;

	@IdRes
	public static final int text_input_end_icon = 2131231745;

	@IdRes
	public static final int text_input_start_icon = 2131231746;

	@IdRes
	public static final int text_left_new = 2131231747;

	@IdRes
	public static final int textinput_counter = 2131231748;

	@IdRes
	public static final int textinput_error = 2131231749;

	@IdRes
	public static final int textinput_helper_text = 2131231750;

	@IdRes
	public static final int textinput_placeholder = 2131231751;

	@IdRes
	public static final int textinput_prefix_text = 2131231752;

	@IdRes
	public static final int textinput_suffix_text = 2131231753;

	@IdRes
	public static final int texture_view = 2131231754;

	@IdRes
	public static final int tick = 2131231755;

	@IdRes
	public static final int time = 2131231756;

	@IdRes
	public static final int time_card = 2131231757;

	@IdRes
	public static final int timer = 2131231758;

	/**
	 * title, titleDividerNoCustom, titleView, title_container, title_template and titlebar appear
	 * in that order, as capitals sort before the underscore and the underscore sorts before
	 * lower-case b.
	 */
	@IdRes
	public static final int title = 2131231759;

	@IdRes
	public static final int titleDividerNoCustom = 2131231760;

	@IdRes
	public static final int titleView = 2131231761;

	@IdRes
	public static final int title_container = 2131231762;

	@IdRes
	public static final int title_template = 2131231763;

	@IdRes
	public static final int titlebar = 2131231764;

	@IdRes
	public static final int toast_text = 2131231765;

	@IdRes
	public static final int toggle = 2131231766;

	@IdRes
	public static final int toolbar = 2131231767;

	@IdRes
	public static final int toolbar_back = 2131231768;

	@IdRes
	public static final int top = 2131231769;

	@IdRes
	public static final int topBar = 2131231770;

	@IdRes
	public static final int topPanel = 2131231771;

	@IdRes
	public static final int top_image = 2131231772;

	@IdRes
	public static final int top_line_view = 2131231773;

	@IdRes
	public static final int top_ll = 2131231774;

	@IdRes
	public static final int top_rl = 2131231775;

	@IdRes
	public static final int top_title = 2131231776;

	@IdRes
	public static final int top_view_back = 2131231777;

	@IdRes
	public static final int top_view_unscroll = 2131231778;

	@IdRes
	public static final int topbar_line = 2131231779;

	@IdRes
	public static final int torch = 2131231780;

	@IdRes
	public static final int total_exam_score = 2131231781;

	@IdRes
	public static final int total_exam_text = 2131231782;

	@IdRes
	public static final int touch_auto_view = 2131231783;

	@IdRes
	public static final int touch_outside = 2131231784;

	@IdRes
	public static final int training_header = 2131231785;

	@IdRes
	public static final int transitionToEnd = 2131231786;

	@IdRes
	public static final int transitionToStart = 2131231787;

	@IdRes
	public static final int transition_current_scene = 2131231788;

	@IdRes
	public static final int transition_layout_save = 2131231789;

	@IdRes
	public static final int transition_position = 2131231790;

	@IdRes
	public static final int transition_scene_layoutid_cache = 2131231791;

	@IdRes
	public static final int transition_transform = 2131231792;

	@IdRes
	public static final int triangle = 2131231793;

	/**
	 * tv_0 through tv_5 take 2131231794 to 2131231799. Digits sort before letters, so they open
	 * the tv_ run, which continues to tv_verify_code_to_phone at 2131231959, 166 IDs in all.
	 */
	@IdRes
	public static final int tv_0 = 2131231794;

	@IdRes
	public static final int tv_1 = 2131231795;

	@IdRes
	public static final int tv_2 = 2131231796;

	@IdRes
	public static final int tv_3 = 2131231797;

	@IdRes
	public static final int tv_4 = 2131231798;

	@IdRes
	public static final int tv_5 = 2131231799;

	@IdRes
	public static final int tv_about_us_company_profile = 2131231800;

	@IdRes
	public static final int tv_address = 2131231801;

	@IdRes
	public static final int tv_again_location = 2131231802;

	@IdRes
	public static final int tv_attention_detail = 2131231803;

	@IdRes
	public static final int tv_authentication_completed = 2131231804;

	@IdRes
	public static final int tv_authentication_id_number = 2131231805;

	@IdRes
	public static final int tv_authentication_name = 2131231806;

	@IdRes
	public static final int tv_back = 2131231807;

	@IdRes
	public static final int tv_barrage = 2131231808;

	@IdRes
	public static final int tv_below_title1 = 2131231809;

	@IdRes
	public static final int tv_below_title2 = 2131231810;

	@IdRes
	public static final int tv_big_title = 2131231811;

	@IdRes
	public static final int tv_block = 2131231812;

	@IdRes
	public static final int tv_bottom = 2131231813;

	@IdRes
	public static final int tv_bottom_view_home = 2131231814;

	@IdRes
	public static final int tv_bottom_view_my = 2131231815;

	@IdRes
	public static final int tv_bottom_view_study = 2131231816;

	@IdRes
	public static final int tv_brief = 2131231817;

	@IdRes
	public static final int tv_btm_left_title = 2131231818;

	@IdRes
	public static final int tv_btm_right_title = 2131231819;

	@IdRes
	public static final int tv_btm_title = 2131231820;

	@IdRes
	public static final int tv_card_tips = 2131231821;

	@IdRes
	public static final int tv_cast_screen = 2131231822;

	@IdRes
	public static final int tv_catalog = 2131231823;

	@IdRes
	public static final int tv_catalog_layer = 2131231824;

	@IdRes
	public static final int tv_catalog_layer_title = 2131231825;

	@IdRes
	public static final int tv_catalog_name = 2131231826;

	@IdRes
	public static final int tv_center_title = 2131231827;

	@IdRes
	public static final int tv_close_examples = 2131231828;

	@IdRes
	public static final int tv_comment = 2131231829;

	@IdRes
	public static final int tv_comment_score = 2131231830;

	@IdRes
	public static final int tv_content = 2131231831;

	@IdRes
	public static final int tv_contract_detail = 2131231832;

	@IdRes
	public static final int tv_count_down = 2131231833;

	@IdRes
	public static final int tv_courseName = 2131231834;

	@IdRes
	public static final int tv_course_live_content = 2131231835;

	@IdRes
	public static final int tv_course_live_room_linkmic = 2131231836;

	@IdRes
	public static final int tv_course_live_room_linkmic_time = 2131231837;

	@IdRes
	public static final int tv_course_live_room_title = 2131231838;

	@IdRes
	public static final int tv_course_live_time = 2131231839;

	@IdRes
	public static final int tv_course_room_screen_share_tip = 2131231840;

	@IdRes
	public static final int tv_current_time = 2131231841;

	@IdRes
	public static final int tv_custom_dialog_message = 2131231842;

	@IdRes
	public static final int tv_custom_dialog_title = 2131231843;

	@IdRes
	public static final int tv_cycle_time = 2131231844;

	@IdRes
	public static final int tv_des = 2131231845;

	@IdRes
	public static final int tv_description = 2131231846;

	@IdRes
	public static final int tv_detail_name = 2131231847;

	@IdRes
	public static final int tv_divider = 2131231848;

	@IdRes
	public static final int tv_download = 2131231849;

	@IdRes
	public static final int tv_empty_tips = 2131231850;

	@IdRes
	public static final int tv_enter_course_room = 2131231851;

	@IdRes
	public static final int tv_enter_live = 2131231852;

	@IdRes
	public static final int tv_err = 2131231853;

	@IdRes
	public static final int tv_error_tip_desc = 2131231854;

	@IdRes
	public static final int tv_exam_length = 2131231855;

	@IdRes
	public static final int tv_exam_time = 2131231856;

	@IdRes
	public static final int tv_exam_title = 2131231857;

	@IdRes
	public static final int tv_exam_training = 2131231858;

	@IdRes
	public static final int tv_forget_pwd = 2131231859;

	@IdRes
	public static final int tv_goto_login = 2131231860;

	@IdRes
	public static final int tv_grpg_camp_complete_time = 2131231861;

	@IdRes
	public static final int tv_grpg_camp_incomplete_time = 2131231862;

	@IdRes
	public static final int tv_grpg_camp_not_stated_time = 2131231863;

	@IdRes
	public static final int tv_grpg_camp_total_time = 2131231864;

	@IdRes
	public static final int tv_grpg_camp_training_time = 2131231865;

	@IdRes
	public static final int tv_grpg_study_time = 2131231866;

	@IdRes
	public static final int tv_grpg_this_month_study_time = 2131231867;

	@IdRes
	public static final int tv_grpg_this_week_study_time = 2131231868;

	@IdRes
	public static final int tv_grpg_today_study_time = 2131231869;

	@IdRes
	public static final int tv_has_smrz = 2131231870;

	@IdRes
	public static final int tv_intro = 2131231871;

	@IdRes
	public static final int tv_item_name = 2131231872;

	@IdRes
	public static final int tv_learned_time = 2131231873;

	@IdRes
	public static final int tv_left_back = 2131231874;

	@IdRes
	public static final int tv_left_title = 2131231875;

	@IdRes
	public static final int tv_live_flag = 2131231876;

	@IdRes
	public static final int tv_live_header = 2131231877;

	@IdRes
	public static final int tv_live_time = 2131231878;

	@IdRes
	public static final int tv_login = 2131231879;

	/**
	 * Capital V sorts before lower-case p, so tv_login_type_VerificationCode comes before
	 * tv_login_type_pwd.
	 */
	@IdRes
	public static final int tv_login_type_VerificationCode = 2131231880;

	@IdRes
	public static final int tv_login_type_pwd = 2131231881;

	@IdRes
	public static final int tv_mid_title = 2131231882;

	@IdRes
	public static final int tv_mock_exam = 2131231883;

	@IdRes
	public static final int tv_modify_nick_name_role = 2131231884;

	@IdRes
	public static final int tv_more = 2131231885;

	@IdRes
	public static final int tv_msgFlowTips = 2131231886;

	@IdRes
	public static final int tv_newUserTip = 2131231887;

	@IdRes
	public static final int tv_new_plan_tag = 2131231888;

	@IdRes
	public static final int tv_news_phone_call_numb = 2131231889;

	@IdRes
	public static final int tv_news_phone_tittle = 2131231890;

	@IdRes
	public static final int tv_next_time = 2131231891;

	@IdRes
	public static final int tv_no_authentication = 2131231892;

	@IdRes
	public static final int tv_not_start = 2131231893;

	@IdRes
	public static final int tv_passed_state = 2131231894;

	@IdRes
	public static final int tv_position = 2131231895;

	@IdRes
	public static final int tv_privacy_policy = 2131231896;

	@IdRes
	public static final int tv_private_profile = 2131231897;

	@IdRes
	public static final int tv_prompt = 2131231898;

	@IdRes
	public static final int tv_pwd_length_desc = 2131231899;

	@IdRes
	public static final int tv_real_name = 2131231900;

	@IdRes
	public static final int tv_reg = 2131231901;

	@IdRes
	public static final int tv_reset_pwd = 2131231902;

	@IdRes
	public static final int tv_reset_pwd_Tip = 2131231903;

	@IdRes
	public static final int tv_retry_detail = 2131231904;

	@IdRes
	public static final int tv_retry_num = 2131231905;

	@IdRes
	public static final int tv_right = 2131231906;

	@IdRes
	public static final int tv_right_parent = 2131231907;

	@IdRes
	public static final int tv_right_search_parent = 2131231908;

	@IdRes
	public static final int tv_right_title = 2131231909;

	@IdRes
	public static final int tv_schedule = 2131231910;

	@IdRes
	public static final int tv_schedule_continue = 2131231911;

	@IdRes
	public static final int tv_schedule_progress = 2131231912;

	@IdRes
	public static final int tv_schedule_title = 2131231913;

	@IdRes
	public static final int tv_schedule_total = 2131231914;

	@IdRes
	public static final int tv_selected_org = 2131231915;

	@IdRes
	public static final int tv_selector = 2131231916;

	@IdRes
	public static final int tv_sendCode = 2131231917;

	@IdRes
	public static final int tv_send_verify = 2131231918;

	@IdRes
	public static final int tv_set_pwd_Tip = 2131231919;

	@IdRes
	public static final int tv_setting_login_out = 2131231920;

	@IdRes
	public static final int tv_setting_nick_name_value = 2131231921;

	@IdRes
	public static final int tv_setting_phone = 2131231922;

	@IdRes
	public static final int tv_status = 2131231923;

	@IdRes
	public static final int tv_study_content = 2131231924;

	@IdRes
	public static final int tv_study_time = 2131231925;

	@IdRes
	public static final int tv_study_time_unit = 2131231926;

	@IdRes
	public static final int tv_study_title = 2131231927;

	@IdRes
	public static final int tv_sure = 2131231928;

	@IdRes
	public static final int tv_switch_gesture = 2131231929;

	@IdRes
	public static final int tv_tab_item = 2131231930;

	@IdRes
	public static final int tv_take_photo_hint = 2131231931;

	@IdRes
	public static final int tv_task_cycle = 2131231932;

	@IdRes
	public static final int tv_task_speed = 2131231933;

	@IdRes
	public static final int tv_task_title = 2131231934;

	@IdRes
	public static final int tv_termination_prompt = 2131231935;

	@IdRes
	public static final int tv_testing_cycle_time = 2131231936;

	@IdRes
	public static final int tv_testing_title = 2131231937;

	@IdRes
	public static final int tv_tg_1 = 2131231938;

	@IdRes
	public static final int tv_time = 2131231939;

	@IdRes
	public static final int tv_tip = 2131231940;

	@IdRes
	public static final int tv_tips = 2131231941;

	@IdRes
	public static final int tv_title = 2131231942;

	@IdRes
	public static final int tv_title_more = 2131231943;

	@IdRes
	public static final int tv_top_password_login = 2131231944;

	@IdRes
	public static final int tv_top_title = 2131231945;

	@IdRes
	public static final int tv_top_verify_login = 2131231946;

	@IdRes
	public static final int tv_train_institution = 2131231947;

	@IdRes
	public static final int tv_train_long = 2131231948;

	@IdRes
	public static final int tv_train_name = 2131231949;

	@IdRes
	public static final int tv_train_time = 2131231950;

	@IdRes
	public static final int tv_train_title = 2131231951;

	@IdRes
	public static final int tv_type = 2131231952;

	@IdRes
	public static final int tv_typename = 2131231953;

	/**
	 * tv_userAgreement comes first as the shorter name, then tv_userAgreementR, then tv_username,
	 * because capital A sorts below n. iv_userAgreement, with the same ending, is a separate ID at
	 * 2131231264.
	 */
	@IdRes
	public static final int tv_userAgreement = 2131231954;

	@IdRes
	public static final int tv_userAgreementR = 2131231955;

	@IdRes
	public static final int tv_username = 2131231956;

	@IdRes
	public static final int tv_verify_code_reget_captcha = 2131231957;

	@IdRes
	public static final int tv_verify_code_time = 2131231958;

	@IdRes
	public static final int tv_verify_code_to_phone = 2131231959;

	@IdRes
	public static final int two = 2131231960;

	@IdRes
	public static final int txvv_screen_share = 2131231961;

	@IdRes
	public static final int unchecked = 2131231962;

	@IdRes
	public static final int uniform = 2131231963;

	@IdRes
	public static final int unlabeled = 2131231964;

	@IdRes
	public static final int up = 2131231965;

	@IdRes
	public static final int update_info = 2131231966;

	@IdRes
	public static final int update_tile = 2131231967;

	@IdRes
	public static final int update_version = 2131231968;

	@IdRes
	public static final int useLogo = 2131231969;

	@IdRes
	public static final int use_exam_time = 2131231970;

	@IdRes
	public static final int use_exam_time_text = 2131231971;

	@IdRes
	public static final int v_line = 2131231972;

	@IdRes
	public static final int v_status_mask_first_page = 2131231973;

	@IdRes
	public static final int v_top_web_line = 2131231974;

	@IdRes
	public static final int verify_code_view = 2131231975;

	@IdRes
	public static final int video_view = 2131231976;

	@IdRes
	public static final int video_view_anchor = 2131231977;

	@IdRes
	public static final int video_view_audience = 2131231978;

	@IdRes
	public static final int view_about_us = 2131231979;

	@IdRes
	public static final int view_backgroud = 2131231980;

	@IdRes
	public static final int view_below = 2131231981;

	/**
	 * view_below sorts first as the shortest name, then view_below_VerificationCode comes before
	 * view_below_account because capital V sorts below a.
	 */
	@IdRes
	public static final int view_below_VerificationCode = 2131231982;

	@IdRes
	public static final int view_below_account = 2131231983;

	@IdRes
	public static final int view_below_et_pwd = 2131231984;

	@IdRes
	public static final int view_below_et_pwd_again = 2131231985;

	@IdRes
	public static final int view_below_et_verifyCode = 2131231986;

	@IdRes
	public static final int view_below_first_page_banner_vp = 2131231987;

	@IdRes
	public static final int view_below_header = 2131231988;

	@IdRes
	public static final int view_below_phone_email = 2131231989;

	@IdRes
	public static final int view_below_pwd = 2131231990;

	@IdRes
	public static final int view_below_pwd_again = 2131231991;

	@IdRes
	public static final int view_below_topSelector = 2131231992;

	@IdRes
	public static final int view_below_username = 2131231993;

	@IdRes
	public static final int view_bottom = 2131231994;

	@IdRes
	public static final int view_bottom_left = 2131231995;

	@IdRes
	public static final int view_bottom_right = 2131231996;

	@IdRes
	public static final int view_certificate = 2131231997;

	@IdRes
	public static final int view_core = 2131231998;

	@IdRes
	public static final int view_empty = 2131231999;

	@IdRes
	public static final int view_exam_empty = 2131232000;

	@IdRes
	public static final int view_full = 2131232001;

	@IdRes
	public static final int view_grpg = 2131232002;

	/**
	 * view_line (2131232003) comes before view_line_0 through view_line_5 (2131232004 to
	 * 2131232009). v_line at 2131231972 and line at 2131231301 are unrelated values.
	 */
	@IdRes
	public static final int view_line = 2131232003;

	@IdRes
	public static final int view_line_0 = 2131232004;

	@IdRes
	public static final int view_line_1 = 2131232005;

	@IdRes
	public static final int view_line_2 = 2131232006;

	@IdRes
	public static final int view_line_3 = 2131232007;

	@IdRes
	public static final int view_line_4 = 2131232008;

	@IdRes
	public static final int view_line_5 = 2131232009;

	@IdRes
	public static final int view_offset_helper = 2131232010;

	@IdRes
	public static final int view_org_selector = 2131232011;

	@IdRes
	public static final int view_pager = 2131232012;

	@IdRes
	public static final int view_place = 2131232013;

	@IdRes
	public static final int view_smrz = 2131232014;

	@IdRes
	public static final int view_split = 2131232015;

	@IdRes
	public static final int view_split_middle = 2131232016;

	@IdRes
	public static final int view_top_below_bg = 2131232017;

	@IdRes
	public static final int view_top_bg = 2131232018;

	@IdRes
	public static final int view_up = 2131232019;

	@IdRes
	public static final int viewtabContain = 2131232020;

	@IdRes
	public static final int visible = 2131232021;

	@IdRes
	public static final int vp_content = 2131232022;

	@IdRes
	public static final int vs_header = 2131232023;

	@IdRes
	public static final int wanning_img = 2131232024;

	@IdRes
	public static final int wanning_info_text = 2131232025;

	@IdRes
	public static final int wanning_text = 2131232026;

	/**
	 * widget_abfl_detectaction and widget_abfl_detectactionresult are 2131232027 and 2131232028,
	 * distinct from the abfl_widget_ names that use the same words in a different order near the
	 * start of the lower-case names.
	 */
	@IdRes
	public static final int widget_abfl_detectaction = 2131232027;

	@IdRes
	public static final int widget_abfl_detectactionresult = 2131232028;

	@IdRes
	public static final int widget_abfl_guide = 2131232029;

	@IdRes
	public static final int widget_da_self_name = 2131232030;

	@IdRes
	public static final int widget_dialog_abfl_detectaction = 2131232031;

	@IdRes
	public static final int widget_pre_detect_action = 2131232032;

	@IdRes
	public static final int widget_title_bar = 2131232033;

	@IdRes
	public static final int withText = 2131232034;

	@IdRes
	public static final int withinBounds = 2131232035;

	@IdRes
	public static final int wrap = 2131232036;

	@IdRes
	public static final int wrap_content = 2131232037;

	/**
	 * Last field and highest value: 2131232038 = 2131230720 + 1318. It closes a run of 1319
	 * consecutive values with no gaps or repeats, so each constant names exactly one number and no
	 * two names share a value.
	 */
	@IdRes
	public static final int zero_corner_chip = 2131232038;
}

/*
 * Defines a table of 760 named int constants that callers read directly as ViewIds.NAME; the class
 * has no methods, no mutable state and no required call order. The names run in plain
 * character-code order: uppercase letters first, then underscore (0x5F), then lowercase. The
 * values climb strictly in that same order, from 0x7f090001 on the first field to 0x7f090518 on
 * the last, so every value is distinct and a name's place in the list shows roughly where its
 * number lies. Each field is a compile-time constant, so Java copies its value into every class
 * compiled against it.
 */
package ui.ids;

/**
 * Abstract and with no constructor written, so new ViewIds() is rejected and the class serves only
 * as a namespace for the static fields below. Reading any of these constant variables does not
 * trigger class initialization, because the value is already inlined at the use site. Changing a
 * number here reaches a caller only once that caller is recompiled. Renaming a field breaks source
 * references, but already compiled callers keep working on the old number.
 */
public abstract class ViewIds {
    /**
     * Lowest value in the table: 0x7f090001 is 2131296257 in decimal, which helps when a log
     * prints the number instead of the name. Every value here equals 0x7f090000 (2131296256) plus
     * an offset, and the offsets run from 0x001 to 0x518 (1304). The top byte 0x7f leaves the sign
     * bit clear, so all values are positive, and signed int comparison orders them exactly as
     * their hex spelling does.
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * BaseQuickAdapter_ names sort after the BOTTOM_ ones because 'O' (0x4F) comes before 'a'
     * (0x61) in character codes. The four BaseQuickAdapter_ entries take the contiguous offsets
     * 0x003 to 0x006.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090003;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090004;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;
    /**
     * Java identifiers are case-sensitive, so Cancel (0x7f090008, 2131296264) and the lowercase
     * cancel further down (0x7f09009f, 2131296415) are separate constants with different values.
     * Using the wrong case still compiles, yet it yields a different number. No constant in the
     * table holds 0x7f090007, the slot between BaseQuickAdapter_viewholder_support and this field.
     */
    public static final int Cancel = 0x7f090008;
    /**
     * Content (offset 0x009, 2131296265) is distinct from the lowercase content (offset 0x0dc,
     * 2131296476); as with Cancel, only the letter case tells them apart.
     */
    public static final int Content = 0x7f090009;
    public static final int ContractList = 0x7f09000a;
    /**
     * FixedBehind (0x00c) and FixedFront (0x00d) sit side by side, since "FixedB" sorts before
     * "FixedF". Offsets 0x00b and 0x00e belong to no constant here.
     */
    public static final int FixedBehind = 0x7f09000c;
    public static final int FixedFront = 0x7f09000d;
    public static final int MatchLayout = 0x7f09000f;
    public static final int MySideBar = 0x7f090010;
    /**
     * NO_DEBUG sorts before Next because the uppercase 'O' (0x4F) precedes the lowercase 'e'
     * (0x65), even though a case-blind sort would place Next first.
     */
    public static final int NO_DEBUG = 0x7f090011;
    public static final int Next = 0x7f090012;
    /**
     * OK (0x7f090013, 2131296275) and the lowercase ok (0x7f0902b1, 2131296945) differ only in
     * case but are 670 apart in value. A comparison of an int against one of them never matches
     * the other.
     */
    public static final int OK = 0x7f090013;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take the consecutive offsets 0x015 to 0x017, in
     * alphabetical order of their suffixes. No field holds 0x014 or 0x018.
     */
    public static final int SHOW_ALL = 0x7f090015;
    public static final int SHOW_PATH = 0x7f090016;
    public static final int SHOW_PROGRESS = 0x7f090017;
    /**
     * Scale (offset 0x019, 2131296281) and the lowercase scale (offset 0x34b, 2131297099) are two
     * separate constants.
     */
    public static final int Scale = 0x7f090019;
    public static final int SelectListData = 0x7f09001a;
    public static final int SideBarDialog = 0x7f09001b;
    public static final int TOP_END = 0x7f09001c;
    public static final int TOP_START = 0x7f09001d;
    /**
     * Title (offset 0x01e, 2131296286) is distinct from the lowercase title (offset 0x3f4,
     * 2131297268).
     */
    public static final int Title = 0x7f09001e;
    public static final int Translate = 0x7f09001f;
    /**
     * Marks the switch from uppercase-initial names to lowercase ones: Translate holds 0x01f and
     * accelerate follows at 0x020, because every uppercase letter and the underscore sort below
     * 'a'.
     */
    public static final int accelerate = 0x7f090020;
    public static final int accessibility_action_clickable_span = 0x7f090021;
    /**
     * The 32 numbered constants from _0 to _31 fill the contiguous range 0x022 to 0x041 (34 to 65
     * as offsets). They are listed in string order rather than numeric order, so a suffix cannot
     * be added to the value of _0 to reach its field. To walk them by number, list the fields
     * explicitly in the order wanted.
     */
    public static final int accessibility_custom_action_0 = 0x7f090022;
    public static final int accessibility_custom_action_1 = 0x7f090023;
    public static final int accessibility_custom_action_10 = 0x7f090024;
    public static final int accessibility_custom_action_11 = 0x7f090025;
    public static final int accessibility_custom_action_12 = 0x7f090026;
    public static final int accessibility_custom_action_13 = 0x7f090027;
    public static final int accessibility_custom_action_14 = 0x7f090028;
    public static final int accessibility_custom_action_15 = 0x7f090029;
    public static final int accessibility_custom_action_16 = 0x7f09002a;
    public static final int accessibility_custom_action_17 = 0x7f09002b;
    public static final int accessibility_custom_action_18 = 0x7f09002c;
    public static final int accessibility_custom_action_19 = 0x7f09002d;
    /**
     * Worked example of the string ordering: _0, _1 and the ten names _10 to _19 take 0x022 to
     * 0x02d. That places _2 at 0x02e, twelve slots past _0 rather than two, while _10 sits at
     * 0x024.
     */
    public static final int accessibility_custom_action_2 = 0x7f09002e;
    public static final int accessibility_custom_action_20 = 0x7f09002f;
    public static final int accessibility_custom_action_21 = 0x7f090030;
    public static final int accessibility_custom_action_22 = 0x7f090031;
    public static final int accessibility_custom_action_23 = 0x7f090032;
    public static final int accessibility_custom_action_24 = 0x7f090033;
    public static final int accessibility_custom_action_25 = 0x7f090034;
    public static final int accessibility_custom_action_26 = 0x7f090035;
    public static final int accessibility_custom_action_27 = 0x7f090036;
    public static final int accessibility_custom_action_28 = 0x7f090037;
    public static final int accessibility_custom_action_29 = 0x7f090038;
    /**
     * Likewise _3 follows _29 and comes before _30 and _31, landing at 0x039. The single-digit
     * names _4 to _9 then close the block at 0x03c to 0x041.
     */
    public static final int accessibility_custom_action_3 = 0x7f090039;
    public static final int accessibility_custom_action_30 = 0x7f09003a;
    public static final int accessibility_custom_action_31 = 0x7f09003b;
    public static final int accessibility_custom_action_4 = 0x7f09003c;
    public static final int accessibility_custom_action_5 = 0x7f09003d;
    public static final int accessibility_custom_action_6 = 0x7f09003e;
    public static final int accessibility_custom_action_7 = 0x7f09003f;
    public static final int accessibility_custom_action_8 = 0x7f090040;
    public static final int accessibility_custom_action_9 = 0x7f090041;
    /**
     * action0 (0x042) comes first because '0' (0x30) sorts below every letter. The camel-case
     * actionDown, actionDownUp and actionUp (0x043 to 0x045) come before action_bar (0x046),
     * because 'D' and 'U' sort below '_'.
     */
    public static final int action0 = 0x7f090042;
    public static final int actionDown = 0x7f090043;
    public static final int actionDownUp = 0x7f090044;
    public static final int actionUp = 0x7f090045;
    public static final int action_bar = 0x7f090046;
    public static final int action_bar_activity_content = 0x7f090047;
    public static final int action_bar_container = 0x7f090048;
    public static final int action_bar_root = 0x7f090049;
    public static final int action_bar_spinner = 0x7f09004a;
    public static final int action_bar_subtitle = 0x7f09004b;
    public static final int action_bar_title = 0x7f09004c;
    public static final int action_container = 0x7f09004d;
    public static final int action_context_bar = 0x7f09004e;
    public static final int action_divider = 0x7f09004f;
    public static final int action_image = 0x7f090050;
    public static final int action_menu_divider = 0x7f090051;
    public static final int action_menu_presenter = 0x7f090052;
    public static final int action_mode_bar = 0x7f090053;
    public static final int action_mode_bar_stub = 0x7f090054;
    public static final int action_mode_close_button = 0x7f090055;
    public static final int action_text = 0x7f090056;
    public static final int actions = 0x7f090057;
    public static final int activity_chooser_view_content = 0x7f090058;
    public static final int add = 0x7f090059;
    public static final int adjust_height = 0x7f09005a;
    public static final int adjust_width = 0x7f09005b;
    public static final int alertTitle = 0x7f09005c;
    public static final int aligned = 0x7f09005d;
    public static final int all = 0x7f09005e;
    public static final int allStates = 0x7f09005f;
    /**
     * No field holds offset 0x060, between allStates (0x05f) and animateToEnd (0x061). Offsets
     * 0x06d and 0x06e before barrier are likewise held by no constant.
     */
    public static final int animateToEnd = 0x7f090061;
    public static final int animateToStart = 0x7f090062;
    public static final int antiClockwise = 0x7f090063;
    public static final int anticipate = 0x7f090064;
    public static final int arc = 0x7f090065;
    public static final int asConfigured = 0x7f090066;
    public static final int async = 0x7f090067;
    public static final int auto = 0x7f090068;
    public static final int autoComplete = 0x7f090069;
    public static final int autoCompleteToEnd = 0x7f09006a;
    public static final int autoCompleteToStart = 0x7f09006b;
    public static final int automatic = 0x7f09006c;
    public static final int barrier = 0x7f09006f;
    public static final int base_fast_click_last_time = 0x7f090070;
    public static final int baseline = 0x7f090071;
    public static final int bestChoice = 0x7f090074;
    public static final int bill_repayment = 0x7f090076;
    public static final int bill_repayment_line = 0x7f090077;
    public static final int blocking = 0x7f090079;
    public static final int bottom = 0x7f09007b;
    public static final int bottom_to_top = 0x7f09007e;
    public static final int bounce = 0x7f09007f;
    public static final int box_count = 0x7f090083;
    public static final int browser_actions_header_text = 0x7f090084;
    public static final int browser_actions_menu_item_icon = 0x7f090085;
    public static final int browser_actions_menu_item_text = 0x7f090086;
    public static final int browser_actions_menu_items = 0x7f090087;
    public static final int browser_actions_menu_view = 0x7f090088;
    /**
     * The btn_ names hold 0x08b to 0x099 with holes: 0x08c, 0x08d, 0x08f, 0x090, 0x092 and 0x094
     * to 0x096 are held by no constant. Because all values are distinct compile-time constants,
     * any mix of them can serve as case labels in one switch without a duplicate-label error.
     */
    public static final int btn_agree = 0x7f09008b;
    public static final int btn_cancel = 0x7f09008e;
    public static final int btn_disagree = 0x7f090091;
    public static final int btn_next = 0x7f090093;
    public static final int btn_setting = 0x7f090097;
    public static final int btn_update = 0x7f090098;
    public static final int btn_update_later = 0x7f090099;
    /**
     * button (0x09a), buttonPanel (0x09b) and button_repaid (0x09c) follow the rule that a name
     * sorts before its own extensions, and that 'P' sorts below '_'.
     */
    public static final int button = 0x7f09009a;
    public static final int buttonPanel = 0x7f09009b;
    public static final int button_repaid = 0x7f09009c;
    public static final int callMeasure = 0x7f09009e;
    /**
     * The lowercase cancel is this 0x09f entry, not Cancel at 0x008. cancel_action and
     * cancel_button follow it directly at 0x0a0 and 0x0a1.
     */
    public static final int cancel = 0x7f09009f;
    public static final int cancel_action = 0x7f0900a0;
    public static final int cancel_button = 0x7f0900a1;
    public static final int carryVelocity = 0x7f0900a3;
    public static final int cash_bank_title = 0x7f0900a4;
    public static final int cb_ignore = 0x7f0900aa;
    public static final int center = 0x7f0900b2;
    public static final int center_horizontal = 0x7f0900b3;
    public static final int center_vertical = 0x7f0900b4;
    public static final int chain = 0x7f0900b5;
    public static final int checkbox = 0x7f0900b7;
    public static final int checked = 0x7f0900b9;
    /**
     * chip, then chip1 to chip3, then chip_group take the five consecutive offsets 0x0ba to 0x0be,
     * since the digits '1' to '3' sort below '_'.
     */
    public static final int chip = 0x7f0900ba;
    public static final int chip1 = 0x7f0900bb;
    public static final int chip2 = 0x7f0900bc;
    public static final int chip3 = 0x7f0900bd;
    public static final int chip_group = 0x7f0900be;
    public static final int chronometer = 0x7f0900bf;
    public static final int circle_center = 0x7f0900c0;
    public static final int cl_detail = 0x7f0900c1;
    public static final int clear_edittext = 0x7f0900c3;
    public static final int clear_text = 0x7f0900c4;
    public static final int clip_horizontal = 0x7f0900c5;
    public static final int clip_vertical = 0x7f0900c6;
    public static final int clockwise = 0x7f0900c7;
    public static final int closest = 0x7f0900c8;
    public static final int com_facebook_body_frame = 0x7f0900ca;
    public static final int com_facebook_button_xout = 0x7f0900cb;
    public static final int com_facebook_device_auth_instructions = 0x7f0900cc;
    public static final int com_facebook_fragment_container = 0x7f0900cd;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0900ce;
    public static final int com_facebook_smart_instructions_0 = 0x7f0900cf;
    public static final int com_facebook_smart_instructions_or = 0x7f0900d0;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0900d1;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0900d2;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0900d3;
    public static final int comm_text_icon_view = 0x7f0900d4;
    public static final int compress = 0x7f0900d6;
    public static final int confirm_button = 0x7f0900d7;
    public static final int confirmation_code = 0x7f0900d8;
    public static final int constraint = 0x7f0900d9;
    public static final int contacts1_phone = 0x7f0900da;
    public static final int container = 0x7f0900db;
    /**
     * The lowercase content at 0x0dc; contentPanel (0x0dd) follows because "content" is a prefix
     * of it.
     */
    public static final int content = 0x7f0900dc;
    public static final int contentPanel = 0x7f0900dd;
    public static final int contiguous = 0x7f0900df;
    public static final int continuousVelocity = 0x7f0900e0;
    public static final int contract_content = 0x7f0900e1;
    public static final int coordinator = 0x7f0900e2;
    public static final int cos = 0x7f0900e3;
    public static final int counterclockwise = 0x7f0900e4;
    public static final int coupon_rule = 0x7f0900e5;
    public static final int currentState = 0x7f0900e6;
    public static final int custom = 0x7f0900e7;
    public static final int customPanel = 0x7f0900e8;
    public static final int customer_service_view = 0x7f0900e9;
    public static final int cut = 0x7f0900ea;
    public static final int dark = 0x7f0900ed;
    public static final int dataBinding = 0x7f0900ee;
    public static final int datePick1 = 0x7f0900ef;
    public static final int date_picker_actions = 0x7f0900f0;
    public static final int decelerate = 0x7f0900f2;
    public static final int decelerateAndComplete = 0x7f0900f3;
    public static final int decor_content_parent = 0x7f0900f4;
    public static final int default_activity_button = 0x7f0900f5;
    public static final int delete_dialog_iv_status = 0x7f0900f6;
    public static final int delete_dialog_tittle = 0x7f0900f7;
    public static final int deltaRelative = 0x7f0900f8;
    public static final int design_bottom_sheet = 0x7f0900fa;
    public static final int design_menu_item_action_area = 0x7f0900fb;
    public static final int design_menu_item_action_area_stub = 0x7f0900fc;
    public static final int design_menu_item_text = 0x7f0900fd;
    public static final int design_navigation_view = 0x7f0900fe;
    public static final int dg_close = 0x7f0900ff;
    public static final int dialog_button = 0x7f090100;
    public static final int dialog_title = 0x7f090101;
    public static final int disjoint = 0x7f090108;
    public static final int display_always = 0x7f090109;
    public static final int divider = 0x7f09010a;
    public static final int divider_line = 0x7f09011b;
    /**
     * The eight drag names take the contiguous offsets 0x124 to 0x12b. Their alphabetical suffix
     * order (Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up) fixes each one's value.
     */
    public static final int dragAnticlockwise = 0x7f090124;
    public static final int dragClockwise = 0x7f090125;
    public static final int dragDown = 0x7f090126;
    public static final int dragEnd = 0x7f090127;
    public static final int dragLeft = 0x7f090128;
    public static final int dragRight = 0x7f090129;
    public static final int dragStart = 0x7f09012a;
    public static final int dragUp = 0x7f09012b;
    public static final int dropdown_menu = 0x7f09012c;
    /**
     * easeIn (0x12d) comes before easeInOut (0x12e) because a name that is a prefix of another
     * sorts first; easeOut follows at 0x12f.
     */
    public static final int easeIn = 0x7f09012d;
    public static final int easeInOut = 0x7f09012e;
    public static final int easeOut = 0x7f09012f;
    public static final int east = 0x7f090130;
    public static final int edit_query = 0x7f090133;
    public static final int edittext = 0x7f090135;
    public static final int elastic = 0x7f090136;
    public static final int empty_btn_to_loan = 0x7f090137;
    public static final int empty_data = 0x7f090138;
    public static final int empty_view_container = 0x7f090139;
    /**
     * end (0x13a), endToStart (0x13b) and end_padder (0x13c) follow the same prefix rule. The
     * uppercase 'T' also places the camel-case name ahead of the underscore one.
     */
    public static final int end = 0x7f09013a;
    public static final int endToStart = 0x7f09013b;
    public static final int end_padder = 0x7f09013c;
    public static final int equity_btn_rule = 0x7f090140;
    public static final int et_invitation_code = 0x7f09014c;
    public static final int et_loan_amount = 0x7f09014e;
    public static final int et_nin = 0x7f090150;
    public static final int et_phone1 = 0x7f090152;
    public static final int expand_activities_button = 0x7f090158;
    public static final int expanded_menu = 0x7f090159;
    public static final int fade = 0x7f09015a;
    public static final int fill = 0x7f09015b;
    public static final int fill_horizontal = 0x7f09015f;
    public static final int fill_vertical = 0x7f090160;
    public static final int filled = 0x7f090161;
    public static final int fixed = 0x7f090166;
    public static final int fl_container = 0x7f090167;
    public static final int flip = 0x7f090173;
    public static final int floating = 0x7f090174;
    public static final int forever = 0x7f090176;
    public static final int fragment_container_view_tag = 0x7f090178;
    public static final int fri_home_bottom = 0x7f09017b;
    public static final int fri_home_bottom_coupon = 0x7f09017c;
    public static final int fri_home_bottom_history = 0x7f09017d;
    public static final int fri_loan_period_name = 0x7f09017e;
    public static final int fri_loan_period_sel = 0x7f09017f;
    public static final int fri_loan_period_title = 0x7f090180;
    public static final int fri_loan_process = 0x7f090181;
    public static final int frost = 0x7f090182;
    public static final int ghost_view = 0x7f090183;
    public static final int ghost_view_holder = 0x7f090184;
    public static final int glide_custom_view_target_tag = 0x7f090185;
    public static final int gone = 0x7f090186;
    public static final int group_divider = 0x7f090189;
    public static final int guideline = 0x7f09018d;
    public static final int header_title = 0x7f09018e;
    public static final int home = 0x7f090190;
    public static final int honorRequest = 0x7f090192;
    public static final int horizontal = 0x7f090193;
    public static final int horizontal_only = 0x7f090194;
    public static final int icon = 0x7f090196;
    public static final int icon_group = 0x7f090197;
    public static final int icon_only = 0x7f090198;
    public static final int id_btn_date_cancel = 0x7f090199;
    public static final int id_btn_date_ok = 0x7f09019a;
    public static final int ignore = 0x7f09019c;
    public static final int ignoreRequest = 0x7f09019d;
    public static final int image = 0x7f09019e;
    public static final int image_order_logo = 0x7f09019f;
    public static final int img = 0x7f0901a0;
    public static final int img_avatar = 0x7f0901a1;
    public static final int immediateStop = 0x7f0901a2;
    public static final int included = 0x7f0901a5;
    public static final int info = 0x7f0901a6;
    public static final int inline = 0x7f0901a7;
    public static final int invisible = 0x7f0901a8;
    public static final int inward = 0x7f0901a9;
    public static final int italic = 0x7f0901aa;
    public static final int item_content_bg = 0x7f0901ab;
    public static final int item_divider = 0x7f0901ac;
    public static final int item_touch_helper_previous_elevation = 0x7f0901ae;
    public static final int ivUri = 0x7f0901af;
    public static final int iv_add = 0x7f0901b0;
    public static final int iv_amount_down = 0x7f0901b1;
    public static final int iv_amount_up = 0x7f0901b2;
    public static final int iv_back = 0x7f0901b4;
    public static final int iv_base_back = 0x7f0901b9;
    public static final int iv_base_right = 0x7f0901ba;
    public static final int iv_close = 0x7f0901bf;
    public static final int iv_delete = 0x7f0901c4;
    public static final int iv_drop_down = 0x7f0901c5;
    public static final int iv_icon = 0x7f0901c9;
    public static final int iv_order_tip = 0x7f0901cd;
    public static final int iv_photo = 0x7f0901d0;
    public static final int iv_photo_close = 0x7f0901d1;
    public static final int iv_prompt = 0x7f0901d2;
    public static final int iv_stage_ic = 0x7f0901e1;
    public static final int iv_stage_line_bottom = 0x7f0901e2;
    public static final int iv_stage_line_top = 0x7f0901e3;
    public static final int jumpToEnd = 0x7f0901e7;
    public static final int jumpToStart = 0x7f0901e8;
    public static final int labeled = 0x7f0901e9;
    public static final int large = 0x7f0901ea;
    public static final int layout = 0x7f0901eb;
    public static final int layout_cancel_delete = 0x7f0901ed;
    public static final int layout_content = 0x7f0901ee;
    public static final int layout_delete = 0x7f0901ef;
    public static final int layout_drop_down = 0x7f0901f0;
    public static final int layout_title = 0x7f0901f6;
    /**
     * leftToRight (0x1f8) and left_to_right (0x1f9) are spelled differently and hold different
     * values, so each must be used by its exact name. The same holds further down for rightToLeft
     * (0x2f8) and right_to_left (0x2fc).
     */
    public static final int left = 0x7f0901f7;
    public static final int leftToRight = 0x7f0901f8;
    public static final int left_to_right = 0x7f0901f9;
    public static final int light = 0x7f0901fb;
    /**
     * line1 (0x1fc) and line3 (0x1fd) are adjacent in value even though no line2 field exists, so
     * digits in a name say nothing about the spacing of values.
     */
    public static final int line1 = 0x7f0901fc;
    public static final int line3 = 0x7f0901fd;
    public static final int line_mobile = 0x7f090203;
    public static final int linear = 0x7f090208;
    public static final int lint_btn = 0x7f09020b;
    public static final int listMode = 0x7f09020c;
    public static final int list_item = 0x7f09020d;
    public static final int ll_account_name = 0x7f09020f;
    public static final int ll_account_number = 0x7f090210;
    public static final int ll_add_phone = 0x7f090212;
    public static final int ll_bank_card_parent = 0x7f090219;
    public static final int ll_bank_name = 0x7f09021a;
    public static final int ll_bottom = 0x7f09021d;
    public static final int ll_bottom_line = 0x7f09021e;
    public static final int ll_coupon_content = 0x7f090225;
    public static final int ll_delete = 0x7f090228;
    public static final int ll_item_order_detail = 0x7f09022c;
    public static final int ll_layout_button = 0x7f09022e;
    public static final int ll_loan_amount = 0x7f090231;
    public static final int ll_main = 0x7f090233;
    public static final int ll_not_paid = 0x7f090235;
    public static final int ll_order_detail = 0x7f090236;
    public static final int ll_order_tip = 0x7f090237;
    public static final int ll_phone = 0x7f09023c;
    public static final int ll_privacy_agreement = 0x7f09023f;
    public static final int ll_question_type = 0x7f090242;
    public static final int ll_root2 = 0x7f090245;
    public static final int ll_terms_use = 0x7f090247;
    public static final int ll_top = 0x7f090248;
    public static final int load_more_load_complete_view = 0x7f090249;
    public static final int load_more_load_end_view = 0x7f09024a;
    public static final int load_more_load_fail_view = 0x7f09024b;
    public static final int load_more_loading_view = 0x7f09024c;
    public static final int loading_progress = 0x7f09024d;
    public static final int loading_text = 0x7f09024e;
    public static final int masked = 0x7f090255;
    public static final int match_constraint = 0x7f090256;
    public static final int match_parent = 0x7f090257;
    public static final int material_clock_display = 0x7f090258;
    public static final int material_clock_face = 0x7f090259;
    public static final int material_clock_hand = 0x7f09025a;
    public static final int material_clock_period_am_button = 0x7f09025b;
    public static final int material_clock_period_pm_button = 0x7f09025c;
    public static final int material_clock_period_toggle = 0x7f09025d;
    public static final int material_hour_text_input = 0x7f09025e;
    public static final int material_hour_tv = 0x7f09025f;
    public static final int material_label = 0x7f090260;
    public static final int material_minute_text_input = 0x7f090261;
    public static final int material_minute_tv = 0x7f090262;
    public static final int material_textinput_timepicker = 0x7f090263;
    public static final int material_timepicker_cancel_button = 0x7f090264;
    public static final int material_timepicker_container = 0x7f090265;
    public static final int material_timepicker_edit_text = 0x7f090266;
    public static final int material_timepicker_mode_button = 0x7f090267;
    public static final int material_timepicker_ok_button = 0x7f090268;
    public static final int material_timepicker_view = 0x7f090269;
    public static final int material_value_index = 0x7f09026a;
    public static final int media_actions = 0x7f09026b;
    public static final int message = 0x7f09026c;
    public static final int messenger_send_button = 0x7f09026d;
    public static final int middle = 0x7f09026e;
    public static final int mine_copy = 0x7f090270;
    public static final int mine_equity_vip = 0x7f090271;
    public static final int mine_equity_vip_line = 0x7f090272;
    public static final int mine_phone = 0x7f090273;
    public static final int mine_tv_policy = 0x7f090274;
    public static final int mine_tv_terms = 0x7f090275;
    public static final int mini = 0x7f090276;
    public static final int month_grid = 0x7f090278;
    public static final int month_navigation_bar = 0x7f090279;
    public static final int month_navigation_fragment_toggle = 0x7f09027a;
    public static final int month_navigation_next = 0x7f09027b;
    public static final int month_navigation_previous = 0x7f09027c;
    public static final int month_title = 0x7f09027d;
    public static final int motion_base = 0x7f09027e;
    public static final int mtrl_anchor_parent = 0x7f090280;
    public static final int mtrl_calendar_day_selector_frame = 0x7f090281;
    public static final int mtrl_calendar_days_of_week = 0x7f090282;
    public static final int mtrl_calendar_frame = 0x7f090283;
    public static final int mtrl_calendar_main_pane = 0x7f090284;
    public static final int mtrl_calendar_months = 0x7f090285;
    public static final int mtrl_calendar_selection_frame = 0x7f090286;
    public static final int mtrl_calendar_text_input_frame = 0x7f090287;
    public static final int mtrl_calendar_year_selector_frame = 0x7f090288;
    public static final int mtrl_card_checked_layer_id = 0x7f090289;
    public static final int mtrl_child_content_container = 0x7f09028a;
    public static final int mtrl_internal_children_alpha_tag = 0x7f09028b;
    public static final int mtrl_motion_snapshot_view = 0x7f09028c;
    public static final int mtrl_picker_fullscreen = 0x7f09028d;
    public static final int mtrl_picker_header = 0x7f09028e;
    public static final int mtrl_picker_header_selection_text = 0x7f09028f;
    public static final int mtrl_picker_header_title_and_selection = 0x7f090290;
    public static final int mtrl_picker_header_toggle = 0x7f090291;
    public static final int mtrl_picker_text_input_date = 0x7f090292;
    public static final int mtrl_picker_text_input_range_end = 0x7f090293;
    public static final int mtrl_picker_text_input_range_start = 0x7f090294;
    public static final int mtrl_picker_title_text = 0x7f090295;
    public static final int mtrl_view_tag_bottom_padding = 0x7f090296;
    public static final int multiply = 0x7f090299;
    public static final int name = 0x7f09029a;
    public static final int navigation_bar_item_active_indicator_view = 0x7f09029b;
    public static final int navigation_bar_item_icon_container = 0x7f09029c;
    public static final int navigation_bar_item_icon_view = 0x7f09029d;
    public static final int navigation_bar_item_labels_group = 0x7f09029e;
    public static final int navigation_bar_item_large_label_view = 0x7f09029f;
    public static final int navigation_bar_item_small_label_view = 0x7f0902a0;
    public static final int navigation_header_container = 0x7f0902a1;
    public static final int neverCompleteToEnd = 0x7f0902a3;
    public static final int neverCompleteToStart = 0x7f0902a4;
    public static final int never_display = 0x7f0902a5;
    /**
     * noState (0x2a7) precedes no_card (0x2a8), which precedes none (0x2a9). 'S' is below '_', and
     * '_' is below 'n'.
     */
    public static final int noState = 0x7f0902a7;
    public static final int no_card = 0x7f0902a8;
    public static final int none = 0x7f0902a9;
    public static final int normal = 0x7f0902aa;
    public static final int north = 0x7f0902ab;
    public static final int notification_background = 0x7f0902ac;
    public static final int notification_main_column = 0x7f0902ad;
    public static final int notification_main_column_container = 0x7f0902ae;
    /**
     * off, ok, om_mine_invitation_code and on take 0x2b0 to 0x2b3 in turn, ordered only by the
     * second letters 'f', 'k', 'm' and 'n'.
     */
    public static final int off = 0x7f0902b0;
    public static final int ok = 0x7f0902b1;
    public static final int om_mine_invitation_code = 0x7f0902b2;
    public static final int on = 0x7f0902b3;
    public static final int onAttachStateChangeListener = 0x7f0902b4;
    public static final int onDateChanged = 0x7f0902b5;
    public static final int open_graph = 0x7f0902b7;
    public static final int order_content_item = 0x7f0902bc;
    public static final int order_header = 0x7f0902bd;
    public static final int outline = 0x7f0902be;
    public static final int outward = 0x7f0902c0;
    public static final int overshoot = 0x7f0902c1;
    public static final int packed = 0x7f0902c2;
    public static final int page = 0x7f0902c3;
    public static final int pager_container = 0x7f0902c4;
    public static final int parallax = 0x7f0902c5;
    public static final int parent = 0x7f0902c6;
    public static final int parentPanel = 0x7f0902c7;
    public static final int parentRelative = 0x7f0902c8;
    public static final int parent_matrix = 0x7f0902c9;
    public static final int password_toggle = 0x7f0902ca;
    public static final int path = 0x7f0902cb;
    public static final int pathRelative = 0x7f0902cc;
    public static final int percent = 0x7f0902ce;
    public static final int pin = 0x7f0902d0;
    public static final int position = 0x7f0902d1;
    public static final int postLayout = 0x7f0902d2;
    /**
     * progressBar (0x2d3) and progress_bar (0x2d4) are separate constants that differ by one
     * value. Swapping them still compiles, yet it selects the other number.
     */
    public static final int progressBar = 0x7f0902d3;
    public static final int progress_bar = 0x7f0902d4;
    public static final int progress_circular = 0x7f0902d5;
    public static final int progress_content = 0x7f0902d6;
    public static final int progress_horizontal = 0x7f0902d7;
    public static final int radio = 0x7f0902da;
    public static final int rectangles = 0x7f0902e2;
    public static final int recycler = 0x7f0902e3;
    public static final int recyclerView = 0x7f0902e4;
    public static final int refresh_layout = 0x7f0902e9;
    public static final int refresher = 0x7f0902ea;
    public static final int repayment = 0x7f0902ee;
    public static final int repayment_list = 0x7f0902f0;
    public static final int repayment_view = 0x7f0902f2;
    public static final int reverseSawtooth = 0x7f0902f3;
    public static final int rg_button = 0x7f0902f4;
    public static final int right = 0x7f0902f7;
    public static final int rightToLeft = 0x7f0902f8;
    public static final int right_icon = 0x7f0902fa;
    public static final int right_side = 0x7f0902fb;
    public static final int right_to_left = 0x7f0902fc;
    public static final int rl_about_me = 0x7f0902fd;
    public static final int rl_bank_account_manage = 0x7f0902ff;
    public static final int rl_change_password = 0x7f090305;
    public static final int rl_collect = 0x7f090307;
    public static final int rl_contact_us = 0x7f090309;
    /**
     * rl_coupon_amount (0x30b, offset 779) and rl_coupont_amount (0x30d, offset 781) are distinct
     * names, one letter apart, with distinct values. Each must be used exactly as spelled.
     */
    public static final int rl_coupon = 0x7f09030a;
    public static final int rl_coupon_amount = 0x7f09030b;
    public static final int rl_coupont_amount = 0x7f09030d;
    public static final int rl_history_bill = 0x7f090312;
    public static final int rl_login_out = 0x7f090315;
    public static final int rl_offline_repay = 0x7f09031c;
    public static final int rl_order_id = 0x7f09031e;
    public static final int rl_order_stage = 0x7f09031f;
    public static final int rl_outstanding_balance = 0x7f090320;
    public static final int rl_overdue_balance = 0x7f090321;
    public static final int rl_paid = 0x7f090324;
    public static final int rl_paid_amount = 0x7f090325;
    public static final int rl_pay_balance = 0x7f090327;
    public static final int rl_penalty_amount = 0x7f090329;
    public static final int rl_policy_agreement = 0x7f09032a;
    public static final int rl_question_and_answer = 0x7f09032d;
    public static final int rl_quit = 0x7f09032e;
    public static final int rl_repaid_record = 0x7f090331;
    public static final int rl_repayment_date = 0x7f090333;
    public static final int rl_round = 0x7f090334;
    public static final int rl_user_agreement = 0x7f09033a;
    public static final int rl_version = 0x7f09033b;
    public static final int rotate_bar = 0x7f09033c;
    public static final int rounded = 0x7f09033d;
    public static final int row_index_key = 0x7f09033e;
    public static final int rv_list = 0x7f090341;
    public static final int rv_mail = 0x7f090342;
    public static final int rv_phone = 0x7f090343;
    public static final int rv_photo = 0x7f090344;
    public static final int save_non_transition_alpha = 0x7f090348;
    public static final int save_overlay_view = 0x7f090349;
    public static final int sawtooth = 0x7f09034a;
    public static final int scale = 0x7f09034b;
    public static final int screen = 0x7f09034c;
    public static final int scrollIndicatorDown = 0x7f09034e;
    public static final int scrollIndicatorUp = 0x7f09034f;
    public static final int scrollView = 0x7f090350;
    public static final int scrollable = 0x7f090351;
    public static final int search_badge = 0x7f090354;
    public static final int search_bar = 0x7f090355;
    public static final int search_button = 0x7f090356;
    public static final int search_close_btn = 0x7f090357;
    public static final int search_edit_frame = 0x7f090358;
    public static final int search_go_btn = 0x7f090359;
    public static final int search_mag_icon = 0x7f09035a;
    public static final int search_plate = 0x7f09035b;
    public static final int search_src_text = 0x7f09035c;
    public static final int search_voice_btn = 0x7f09035d;
    public static final int select_dialog_listview = 0x7f090361;
    public static final int selected = 0x7f090363;
    public static final int selection_type = 0x7f090364;
    public static final int sharedValueSet = 0x7f090365;
    public static final int sharedValueUnset = 0x7f090366;
    public static final int shortcut = 0x7f090367;
    public static final int sin = 0x7f09036b;
    public static final int skipped = 0x7f09036d;
    public static final int slide = 0x7f09036e;
    public static final int small = 0x7f090370;
    public static final int snackbar_action = 0x7f090371;
    public static final int snackbar_text = 0x7f090372;
    public static final int south = 0x7f090375;
    public static final int spacer = 0x7f090376;
    public static final int special_effects_controller_view_tag = 0x7f090377;
    public static final int spline = 0x7f090378;
    public static final int split_action_bar = 0x7f090379;
    public static final int spread = 0x7f09037a;
    public static final int spread_inside = 0x7f09037b;
    public static final int spring = 0x7f09037c;
    public static final int square = 0x7f090382;
    public static final int src_atop = 0x7f090383;
    public static final int src_in = 0x7f090384;
    public static final int src_over = 0x7f090385;
    public static final int srl_classics_arrow = 0x7f090386;
    public static final int srl_classics_center = 0x7f090387;
    public static final int srl_classics_progress = 0x7f090388;
    public static final int srl_classics_title = 0x7f090389;
    public static final int srl_classics_update = 0x7f09038a;
    public static final int standard = 0x7f09038b;
    /**
     * start, startHorizontal, startToEnd and startVertical take the consecutive offsets 0x38c to
     * 0x38f, ordered by the letters 'H', 'T' and 'V' after the shared prefix.
     */
    public static final int start = 0x7f09038c;
    public static final int startHorizontal = 0x7f09038d;
    public static final int startToEnd = 0x7f09038e;
    public static final int startVertical = 0x7f09038f;
    public static final int staticLayout = 0x7f090391;
    public static final int staticPostLayout = 0x7f090392;
    public static final int status_bar_latest_event_content = 0x7f090393;
    public static final int stop = 0x7f090394;
    public static final int stretch = 0x7f090395;
    public static final int submenuarrow = 0x7f090396;
    public static final int submit_area = 0x7f090397;
    public static final int sv_container = 0x7f0903a0;
    public static final int tabMode = 0x7f0903a1;
    public static final int tab_coupon = 0x7f0903a2;
    public static final int tab_repayment_layout = 0x7f0903a4;
    /**
     * tag (0x3a5) is followed by 13 tag_ names in the unbroken run 0x3a6 to 0x3b2. Inserting a
     * name into this run would have to shift the values of those after it to keep the value order.
     */
    public static final int tag = 0x7f0903a5;
    public static final int tag_accessibility_actions = 0x7f0903a6;
    public static final int tag_accessibility_clickable_spans = 0x7f0903a7;
    public static final int tag_accessibility_heading = 0x7f0903a8;
    public static final int tag_accessibility_pane_title = 0x7f0903a9;
    public static final int tag_on_apply_window_listener = 0x7f0903aa;
    public static final int tag_on_receive_content_listener = 0x7f0903ab;
    public static final int tag_on_receive_content_mime_types = 0x7f0903ac;
    public static final int tag_screen_reader_focusable = 0x7f0903ad;
    public static final int tag_state_description = 0x7f0903ae;
    public static final int tag_transition_group = 0x7f0903af;
    public static final int tag_unhandled_key_event_manager = 0x7f0903b0;
    public static final int tag_unhandled_key_listeners = 0x7f0903b1;
    public static final int tag_window_insets_animation_callback = 0x7f0903b2;
    public static final int test_checkbox_android_button_tint = 0x7f0903b3;
    public static final int test_checkbox_app_button_tint = 0x7f0903b4;
    public static final int test_radiobutton_android_button_tint = 0x7f0903b5;
    public static final int test_radiobutton_app_button_tint = 0x7f0903b6;
    /**
     * text (0x3b7) and text2 (0x3b8) are adjacent; textSpacerNoButtons starts at 0x3ba, leaving
     * 0x3b9 held by no constant.
     */
    public static final int text = 0x7f0903b7;
    public static final int text2 = 0x7f0903b8;
    public static final int textSpacerNoButtons = 0x7f0903ba;
    public static final int textSpacerNoTitle = 0x7f0903bb;
    public static final int textWatcher = 0x7f0903be;
    public static final int text_input_end_icon = 0x7f0903ce;
    public static final int text_input_error_icon = 0x7f0903cf;
    public static final int text_input_layout_parent = 0x7f0903d0;
    public static final int text_input_start_icon = 0x7f0903d1;
    public static final int text_money_percent = 0x7f0903dc;
    public static final int text_repayment_status = 0x7f0903e5;
    public static final int textinput_counter = 0x7f0903e7;
    public static final int textinput_error = 0x7f0903e8;
    public static final int textinput_helper_text = 0x7f0903e9;
    public static final int textinput_placeholder = 0x7f0903ea;
    public static final int textinput_prefix_text = 0x7f0903eb;
    public static final int textinput_suffix_text = 0x7f0903ec;
    public static final int time = 0x7f0903ef;
    /**
     * The lowercase title at offset 0x3f4, distinct from Title at 0x01e.
     */
    public static final int title = 0x7f0903f4;
    public static final int titleDividerNoCustom = 0x7f0903f5;
    public static final int title_bar = 0x7f0903f6;
    public static final int title_template = 0x7f0903f7;
    public static final int toolbar = 0x7f0903fb;
    public static final int top = 0x7f0903fc;
    public static final int topPanel = 0x7f0903fd;
    public static final int top_to_bottom = 0x7f0903fe;
    public static final int touch_outside = 0x7f0903ff;
    public static final int transition_current_scene = 0x7f090402;
    public static final int transition_layout_save = 0x7f090403;
    public static final int transition_position = 0x7f090404;
    public static final int transition_scene_layoutid_cache = 0x7f090405;
    public static final int transition_transform = 0x7f090406;
    public static final int triangle = 0x7f090407;
    /**
     * The tv_ block runs from 0x409 to 0x4e8. Its 88 fields spread over 224 possible offsets, so
     * neighbouring names can be far apart in value, as tv_prompt (0x4b5) is from tv_phone_number
     * (0x4a5).
     */
    public static final int tv_account_manage = 0x7f090409;
    public static final int tv_account_name = 0x7f09040a;
    public static final int tv_account_name_copy = 0x7f09040b;
    public static final int tv_account_name_title = 0x7f09040c;
    public static final int tv_account_number = 0x7f09040d;
    public static final int tv_account_number_copy = 0x7f09040e;
    public static final int tv_account_number_title = 0x7f09040f;
    public static final int tv_amount = 0x7f090413;
    public static final int tv_app_version = 0x7f090416;
    public static final int tv_area_code = 0x7f09041b;
    public static final int tv_balance_title = 0x7f09041f;
    public static final int tv_bank_name = 0x7f090423;
    public static final int tv_bank_name_copy = 0x7f090424;
    public static final int tv_bank_name_title = 0x7f090425;
    public static final int tv_cancel = 0x7f09042a;
    public static final int tv_cancel_delete = 0x7f09042b;
    public static final int tv_cancel_tip = 0x7f09042c;
    public static final int tv_confirm = 0x7f090431;
    public static final int tv_congrat_tips = 0x7f090432;
    public static final int tv_contact_us = 0x7f090434;
    public static final int tv_content = 0x7f090435;
    public static final int tv_content_count = 0x7f090436;
    public static final int tv_content_title = 0x7f090437;
    /**
     * tv_coupon_amount (0x43b, offset 1083) and tv_coupont_amount (0x443, offset 1091) are two
     * distinct constants whose names differ by one letter, just like the rl_ pair above.
     */
    public static final int tv_coupon_amount = 0x7f09043b;
    public static final int tv_coupont_amount = 0x7f090443;
    public static final int tv_creation_date = 0x7f090444;
    public static final int tv_cs_action = 0x7f090445;
    public static final int tv_cs_key = 0x7f090446;
    public static final int tv_cs_value = 0x7f090447;
    public static final int tv_date = 0x7f090448;
    public static final int tv_delete = 0x7f09044a;
    public static final int tv_delete_time = 0x7f09044b;
    public static final int tv_denomination = 0x7f09044c;
    public static final int tv_details = 0x7f09044d;
    public static final int tv_dialog_content = 0x7f09044f;
    public static final int tv_dialog_title = 0x7f090450;
    public static final int tv_download_state = 0x7f090453;
    public static final int tv_equity_date = 0x7f090456;
    public static final int tv_full_amount = 0x7f09045b;
    public static final int tv_interest = 0x7f09045f;
    public static final int tv_interest_title = 0x7f090460;
    public static final int tv_latest_version = 0x7f090462;
    public static final int tv_lend_amount = 0x7f090463;
    public static final int tv_lend_amount_title = 0x7f090464;
    public static final int tv_loan_amount = 0x7f090468;
    public static final int tv_loan_amount_detail = 0x7f090469;
    public static final int tv_loan_num = 0x7f09046e;
    public static final int tv_loan_term = 0x7f090472;
    public static final int tv_mail = 0x7f090476;
    public static final int tv_order_app_name = 0x7f090488;
    public static final int tv_order_id = 0x7f09048b;
    public static final int tv_order_id_copy = 0x7f09048c;
    public static final int tv_order_stage = 0x7f09048e;
    public static final int tv_order_status = 0x7f09048f;
    public static final int tv_outstanding_balance_amount = 0x7f090491;
    public static final int tv_overdue_balance = 0x7f090492;
    public static final int tv_overdue_balance_amount = 0x7f090493;
    public static final int tv_overdue_days = 0x7f090494;
    public static final int tv_paid_amount = 0x7f090496;
    public static final int tv_paid_date = 0x7f090497;
    public static final int tv_part = 0x7f090499;
    public static final int tv_penalty_amount = 0x7f09049b;
    public static final int tv_phone_number = 0x7f0904a5;
    public static final int tv_prompt = 0x7f0904b5;
    public static final int tv_question_type = 0x7f0904b6;
    public static final int tv_quit_app = 0x7f0904b7;
    public static final int tv_receive_amount = 0x7f0904ba;
    public static final int tv_repay_detail = 0x7f0904c1;
    public static final int tv_repay_num = 0x7f0904c2;
    public static final int tv_repayment_balance = 0x7f0904c5;
    public static final int tv_repayment_date = 0x7f0904c6;
    public static final int tv_repayment_date_title = 0x7f0904c7;
    public static final int tv_risk_control_fee = 0x7f0904cb;
    public static final int tv_service_hotline = 0x7f0904ce;
    public static final int tv_services_fee = 0x7f0904d2;
    public static final int tv_single_ok = 0x7f0904d3;
    public static final int tv_start_date = 0x7f0904d6;
    public static final int tv_status = 0x7f0904d7;
    public static final int tv_submit = 0x7f0904d9;
    public static final int tv_text = 0x7f0904db;
    public static final int tv_tips = 0x7f0904dd;
    public static final int tv_title = 0x7f0904de;
    public static final int tv_to_settings = 0x7f0904df;
    public static final int tv_unit = 0x7f0904e2;
    public static final int tv_update_date = 0x7f0904e3;
    public static final int tv_update_log = 0x7f0904e4;
    public static final int tv_use_coupon = 0x7f0904e5;
    public static final int tv_version = 0x7f0904e8;
    public static final int unchecked = 0x7f0904eb;
    public static final int uniform = 0x7f0904ec;
    public static final int unknown = 0x7f0904ed;
    public static final int unlabeled = 0x7f0904ee;
    public static final int up = 0x7f0904ef;
    public static final int vBg = 0x7f0904f1;
    public static final int v_line1 = 0x7f0904f3;
    public static final int v_line2 = 0x7f0904f4;
    public static final int vertical = 0x7f0904f5;
    public static final int vertical_only = 0x7f0904f6;
    /**
     * The five view_bar_ names occupy the contiguous offsets 0x4f8 to 0x4fc. view_inflate (0x4fd)
     * follows because 'b' sorts below 'i'.
     */
    public static final int view_bar_fl_message = 0x7f0904f8;
    public static final int view_bar_iv_back = 0x7f0904f9;
    public static final int view_bar_iv_customer_service = 0x7f0904fa;
    public static final int view_bar_iv_right = 0x7f0904fb;
    public static final int view_bar_tv_title = 0x7f0904fc;
    public static final int view_inflate = 0x7f0904fd;
    public static final int view_line = 0x7f0904fe;
    public static final int view_offset_helper = 0x7f090500;
    public static final int view_pager = 0x7f090501;
    public static final int view_transition = 0x7f090502;
    /**
     * The four view_tree_ names hold 0x503 to 0x506 in unbroken order.
     */
    public static final int view_tree_lifecycle_owner = 0x7f090503;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f090504;
    public static final int view_tree_saved_state_registry_owner = 0x7f090505;
    public static final int view_tree_view_model_store_owner = 0x7f090506;
    public static final int visible = 0x7f090507;
    public static final int visible_removing_fragment_view_tag = 0x7f090508;
    public static final int webview = 0x7f09050c;
    public static final int west = 0x7f09050d;
    public static final int wide = 0x7f09050f;
    public static final int withinBounds = 0x7f090511;
    public static final int wrap = 0x7f090512;
    public static final int wrap_content = 0x7f090513;
    public static final int wrap_content_constrained = 0x7f090514;
    public static final int x_left = 0x7f090515;
    public static final int x_right = 0x7f090516;
    /**
     * Highest value in the table: 0x7f090518 is 2131297560 in decimal, offset 1304. Across offsets
     * 1 to 1304 the table has 760 fields, so 544 offsets in that span belong to no constant,
     * including 0x517 just before this one.
     */
    public static final int zero_corner_chip = 0x7f090518;
}

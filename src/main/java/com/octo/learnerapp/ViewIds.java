/*
 * Maps view names to the integer resource ids that layouts and code use to find views, held as
 * public static final int fields on one abstract class. Values arrive in three ways: int literals
 * written in hex or decimal, initializers that copy the same-named R.id field, and blank finals
 * that the static block at the end fills from R.id. Literal fields are compile-time constants, so
 * the compiler copies their values into the code that reads them, and such reads never start class
 * initialization. Blank finals are never constants; they exist only after ViewIds is initialized
 * and the static block has run. Within each literal run the values rise as the names sort by
 * character code, with uppercase before '_' and '_' before lowercase, and the skipped values
 * traced below sit exactly where blank finals sort.
 */
package com.octo.learnerapp;

/**
 * The WeakerAccess suppression silences the IDE inspection that flags public members which could
 * have narrower visibility; it changes nothing in the compiled class. The class is abstract but
 * has no abstract methods, so new ViewIds() does not compile, while subclassing stays possible;
 * every field is static and is read as ViewIds.name.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ViewIds {
    /**
     * Lowest literal in the first hex run: 0x7f0a0000 is 2131361792 in decimal. ADD, ALT, BOTH and
     * BOTTOM_END take 0x0000 through 0x0003 because all-caps names sort first and, at the fourth
     * character, 'H' sorts before 'T'. Changing any literal here reaches other classes only once
     * they are recompiled, since their compiled code already holds the old number.
     */
    static public final int ADD = 0x7f0a0000;
    static public final int ALT = 0x7f0a0001;
    static public final int BOTH = 0x7f0a0002;
    static public final int BOTTOM_END = 0x7f0a0003;
    static public final int BOTTOM_START = 0x7f0a0004;
    /**
     * Both is a separate field from BOTH: Java names are case sensitive, so Both holds 0x7f0a0005
     * while BOTH holds 0x7f0a0002. Mixed-case names come after all-caps names that share the first
     * letter because 'O' (79) sorts before 'o' (111).
     */
    static public final int Both = 0x7f0a0005;
    static public final int Butt = 0x7f0a0006;
    /**
     * CCW, CTRL and CW take 0x0007, 0x0008 and 0x0009 because their second characters compare as
     * 'C' < 'T' < 'W'.
     */
    static public final int CCW = 0x7f0a0007;
    static public final int CTRL = 0x7f0a0008;
    static public final int CW = 0x7f0a0009;
    /**
     * End here (0x7f0a000a) and end in the decimal run (2131362642) are different fields; the
     * compiler accepts either spelling, so a case slip silently yields the other id.
     */
    static public final int End = 0x7f0a000a;
    static public final int FUNCTION = 0x7f0a000b;
    /**
     * FlprogressBar, with a capital F, holds the literal 0x7f0a000c; the lowercase flprogressBar
     * further down copies R.id.flprogressBar instead, and the two are unrelated fields.
     */
    static public final int FlprogressBar = 0x7f0a000c;
    static public final int ImageBookmarkIcon = 0x7f0a000d;
    /**
     * ImageBookmarkIcon, ImageDelIcon and ImageEditIcon take consecutive values 0x000d to 0x000f,
     * ordered by the letter right after Image: 'B' < 'D' < 'E'.
     */
    static public final int ImageDelIcon = 0x7f0a000e;
    static public final int ImageEditIcon = 0x7f0a000f;
    static public final int IvImage = 0x7f0a0010;
    static public final int META = 0x7f0a0011;
    static public final int MULTIPLY = 0x7f0a0012;
    /**
     * NONE and None sit on adjacent values 0x0013 and 0x0014, and none in the decimal run is a
     * third field holding 2131363412; the three differ only by case.
     */
    static public final int NONE = 0x7f0a0013;
    static public final int None = 0x7f0a0014;
    /**
     * PanelAccessHistory is a different field from panelAccessHistory (2131363567); its capital P
     * is what places it among the early values of this run.
     */
    static public final int PanelAccessHistory = 0x7f0a0015;
    /**
     * Percent (0x0016) and percent (2131363882) differ only by case and hold unrelated values.
     */
    static public final int Percent = 0x7f0a0016;
    static public final int Round = 0x7f0a0017;
    static public final int SCREEN = 0x7f0a0018;
    static public final int SELECT = 0x7f0a0019;
    static public final int SHIFT = 0x7f0a001a;
    /**
     * SRC_ATOP, SRC_IN and SRC_OVER have lowercase twins src_atop, src_in and src_over at
     * 0x7F0A093B to 0x7F0A093D; both sets keep the same relative order because 'A' < 'I' < 'O' in
     * either case.
     */
    static public final int SRC_ATOP = 0x7f0a001b;
    static public final int SRC_IN = 0x7f0a001c;
    static public final int SRC_OVER = 0x7f0a001d;
    static public final int SYM = 0x7f0a001e;
    static public final int Square = 0x7f0a001f;
    /**
     * Start (0x0020) differs from start (0x7F0A0943) only by case.
     */
    static public final int Start = 0x7f0a0020;
    static public final int TOP_END = 0x7f0a0021;
    static public final int TOP_START = 0x7f0a0022;
    /**
     * Text (0x0023) and Value (0x0024) are the last capitalized names of this run; lowercase names
     * follow because every uppercase letter's code is below every lowercase letter's. Their
     * lowercase twins text and value hold 0x7F0A0974 and 2131364947.
     */
    static public final int Text = 0x7f0a0023;
    static public final int Value = 0x7f0a0024;
    /**
     * First lowercase name, at 0x0025, directly after Value at 0x0024: the step from uppercase to
     * lowercase names is only a sort boundary, with no skipped value.
     */
    static public final int accessibility_action_clickable_span = 0x7f0a0025;
    /**
     * The 32 custom-action ids fill 0x0026 through 0x0045 in text order of their suffixes, not
     * numeric order: _0 and _1 come first, then _10 to _19, and only then _2.
     */
    static public final int accessibility_custom_action_0 = 0x7f0a0026;
    static public final int accessibility_custom_action_1 = 0x7f0a0027;
    /**
     * _10 takes 0x0028, right after _1 at 0x0027, because the string "10" sorts before "2"; an id
     * found by adding an action index to accessibility_custom_action_0 therefore lands on a
     * different field than its suffix suggests.
     */
    static public final int accessibility_custom_action_10 = 0x7f0a0028;
    static public final int accessibility_custom_action_11 = 0x7f0a0029;
    static public final int accessibility_custom_action_12 = 0x7f0a002a;
    static public final int accessibility_custom_action_13 = 0x7f0a002b;
    static public final int accessibility_custom_action_14 = 0x7f0a002c;
    static public final int accessibility_custom_action_15 = 0x7f0a002d;
    static public final int accessibility_custom_action_16 = 0x7f0a002e;
    static public final int accessibility_custom_action_17 = 0x7f0a002f;
    static public final int accessibility_custom_action_18 = 0x7f0a0030;
    static public final int accessibility_custom_action_19 = 0x7f0a0031;
    /**
     * _2 is 0x0032, eleven past _1, since _10 through _19 occupy the ten values in between.
     */
    static public final int accessibility_custom_action_2 = 0x7f0a0032;
    static public final int accessibility_custom_action_20 = 0x7f0a0033;
    static public final int accessibility_custom_action_21 = 0x7f0a0034;
    static public final int accessibility_custom_action_22 = 0x7f0a0035;
    static public final int accessibility_custom_action_23 = 0x7f0a0036;
    static public final int accessibility_custom_action_24 = 0x7f0a0037;
    static public final int accessibility_custom_action_25 = 0x7f0a0038;
    static public final int accessibility_custom_action_26 = 0x7f0a0039;
    static public final int accessibility_custom_action_27 = 0x7f0a003a;
    static public final int accessibility_custom_action_28 = 0x7f0a003b;
    static public final int accessibility_custom_action_29 = 0x7f0a003c;
    /**
     * _3 at 0x003d follows _29 at 0x003c; _30 and _31 then take 0x003e and 0x003f, before _4 at
     * 0x0040.
     */
    static public final int accessibility_custom_action_3 = 0x7f0a003d;
    static public final int accessibility_custom_action_30 = 0x7f0a003e;
    static public final int accessibility_custom_action_31 = 0x7f0a003f;
    static public final int accessibility_custom_action_4 = 0x7f0a0040;
    static public final int accessibility_custom_action_5 = 0x7f0a0041;
    static public final int accessibility_custom_action_6 = 0x7f0a0042;
    static public final int accessibility_custom_action_7 = 0x7f0a0043;
    static public final int accessibility_custom_action_8 = 0x7f0a0044;
    /**
     * _9 closes the set at 0x0045, so it holds the largest value among these names even though 31
     * is the largest suffix.
     */
    static public final int accessibility_custom_action_9 = 0x7f0a0045;
    /**
     * action0 at 0x0046 sorts before actionImg at 0x0047 because the digit '0' (48) is below every
     * letter.
     */
    static public final int action0 = 0x7f0a0046;
    static public final int actionImg = 0x7f0a0047;
    static public final int actionTxt = 0x7f0a0048;
    /**
     * action_bar at 0x0049 follows actionTxt at 0x0048 because '_' (95) sorts after uppercase
     * letters such as 'T' and before lowercase ones.
     */
    static public final int action_bar = 0x7f0a0049;
    static public final int action_bar_activity_content = 0x7f0a004a;
    static public final int action_bar_container = 0x7f0a004b;
    static public final int action_bar_root = 0x7f0a004c;
    static public final int action_bar_spinner = 0x7f0a004d;
    static public final int action_bar_subtitle = 0x7f0a004e;
    static public final int action_bar_title = 0x7f0a004f;
    static public final int action_container = 0x7f0a0050;
    static public final int action_context_bar = 0x7f0a0051;
    static public final int action_divider = 0x7f0a0052;
    static public final int action_image = 0x7f0a0053;
    static public final int action_menu_divider = 0x7f0a0054;
    static public final int action_menu_presenter = 0x7f0a0055;
    static public final int action_mode_bar = 0x7f0a0056;
    static public final int action_mode_bar_stub = 0x7f0a0057;
    static public final int action_mode_close_button = 0x7f0a0058;
    static public final int action_text = 0x7f0a0059;
    /**
     * actions at 0x005a comes after every action_ name because 's' sorts after '_'.
     */
    static public final int actions = 0x7f0a005a;
    static public final int activity_chooser_view_content = 0x7f0a005b;
    /**
     * add holds 0x005c and is not ADD, which holds 0x0000; the two differ only by case.
     */
    static public final int add = 0x7f0a005c;
    static public final int addContactFTE = 0x7f0a005d;
    static public final int addContactViewInflate = 0x7f0a005e;
    static public final int addContactViewStub = 0x7f0a005f;
    static public final int addContactsFTEViewStub = 0x7f0a0060;
    /**
     * addon_action_bar_linear at 0x0061 follows addContactsFTEViewStub at 0x0060 because uppercase
     * 'C' sorts before lowercase 'o'.
     */
    static public final int addon_action_bar_linear = 0x7f0a0061;
    static public final int addon_action_btn1 = 0x7f0a0062;
    static public final int addon_action_btn2 = 0x7f0a0063;
    static public final int addon_action_btn_more = 0x7f0a0064;
    static public final int addrBookListView = 0x7f0a0065;
    static public final int adjust_height = 0x7f0a0066;
    static public final int adjust_width = 0x7f0a0067;
    static public final int alertIcon = 0x7f0a0068;
    static public final int alertOptionTitle = 0x7f0a0069;
    static public final int alertTextView = 0x7f0a006a;
    static public final int alertTitle = 0x7f0a006b;
    static public final int alertdialogmsg = 0x7f0a006c;
    static public final int all = 0x7f0a006d;
    static public final int always = 0x7f0a006e;
    /**
     * First blank final: with no initializer, it must be assigned exactly once in the static block
     * at the end of the class, or compilation fails. The literal run jumps from always at 0x006e
     * to annotateView at 0x0075, skipping six values, the same count as the six blank finals
     * animSwipe through animationView3 that sort into that place.
     */
    static public final int animSwipe;
    /**
     * A blank final is never a compile-time constant, so this and the other blank finals cannot
     * appear as switch case labels, unlike the literal fields around them.
     */
    static public final int animationKaroke;
    static public final int animationView;
    /**
     * animationView1 to animationView3 sort after animationView because a longer name that shares
     * the whole shorter name as a prefix sorts after it.
     */
    static public final int animationView1;
    static public final int animationView2;
    static public final int animationView3;
    /**
     * Literals resume at 0x0075 once the six blank finals' sort positions are passed.
     */
    static public final int annotateView = 0x7f0a0075;
    static public final int annotate_bar = 0x7f0a0076;
    /**
     * appClassAgainConv, appClassAgainDefault, appClassButton and appClassConstraint are blank
     * finals; the four values between annotate_bar (0x0076) and appImg (0x007b) are skipped, one
     * per name, since "appC" sorts before "appI".
     */
    static public final int appClassAgainConv;
    static public final int appClassAgainDefault;
    static public final int appClassButton;
    static public final int appClassConstraint;
    static public final int appImg = 0x7f0a007b;
    static public final int appVersionHeading = 0x7f0a007c;
    /**
     * appVersionTextView takes no literal: appVersionHeading is 0x007c and appsListView 0x007e, so
     * one value is skipped where it sorts, 'V' coming before 's'.
     */
    static public final int appVersionTextView;
    static public final int appsListView = 0x7f0a007e;
    static public final int arrow = 0x7f0a007f;
    static public final int async = 0x7f0a0080;
    static public final int attachments_file_description = 0x7f0a0081;
    static public final int attachments_file_name = 0x7f0a0082;
    static public final int attachments_file_sub = 0x7f0a0083;
    static public final int attachments_group = 0x7f0a0084;
    static public final int attachments_img = 0x7f0a0085;
    static public final int attachments_img_content = 0x7f0a0086;
    static public final int attachments_size = 0x7f0a0087;
    /**
     * attend is filled in the static block; attachments_size is 0x0087 and attendeesListView
     * 0x0089, one value apart, and "attend" is a prefix of the latter so it sorts just before it.
     */
    static public final int attend;
    static public final int attendeesListView = 0x7f0a0089;
    static public final int auto = 0x7f0a008a;
    static public final int automatic = 0x7f0a008b;
    /**
     * avGame and avScoreAnim occupy the sort positions of the two skipped values between automatic
     * (0x008b) and avatar (0x008e); uppercase 'G' and 'S' sort before the 'a' of avatar.
     */
    static public final int avGame;
    static public final int avScoreAnim;
    static public final int avatar = 0x7f0a008e;
    static public final int avatarArrow = 0x7f0a008f;
    static public final int avatarView = 0x7f0a0090;
    static public final int avatarViewRight = 0x7f0a0091;
    /**
     * The b names with an uppercase second letter, bAaj through bWhatsapp, all precede back at
     * 0x00a9 because uppercase sorts before lowercase.
     */
    static public final int bAaj = 0x7f0a0092;
    static public final int bAction = 0x7f0a0093;
    /**
     * bChat is a blank final sorting between bAction (0x0093) and bCloseDialog (0x0095), where
     * 0x0094 is skipped; 'h' sorts before 'l'.
     */
    static public final int bChat;
    static public final int bCloseDialog = 0x7f0a0095;
    /**
     * bContinueButtonConstraint sorts into the skipped 0x0096, between bCloseDialog (0x0095) and
     * bExtraClass (0x0097).
     */
    static public final int bContinueButtonConstraint;
    static public final int bExtraClass = 0x7f0a0097;
    /**
     * bFuture sorts into the skipped 0x0098, between bExtraClass (0x0097) and bKal (0x0099).
     */
    static public final int bFuture;
    static public final int bKal = 0x7f0a0099;
    static public final int bOkay = 0x7f0a009a;
    static public final int bOpenChat = 0x7f0a009b;
    static public final int bOpenQuiz = 0x7f0a009c;
    static public final int bParso = 0x7f0a009d;
    static public final int bPracticeAct = 0x7f0a009e;
    static public final int bPracticeActRetake = 0x7f0a009f;
    static public final int bPracticeNow = 0x7f0a00a0;
    static public final int bPracticeNow1 = 0x7f0a00a1;
    static public final int bRefresh = 0x7f0a00a2;
    /**
     * bRetry, bSave, bSaveServer and bSend are blank finals sorting into the four skipped values
     * between bRefresh (0x00a2) and bThankyou (0x00a7).
     */
    static public final int bRetry;
    static public final int bSave;
    static public final int bSaveServer;
    static public final int bSend;
    static public final int bThankyou = 0x7f0a00a7;
    /**
     * bWhatsapp sorts into the skipped 0x00a8, between bThankyou and back.
     */
    static public final int bWhatsapp;
    static public final int back = 0x7f0a00a9;
    /**
     * backArrow, backButton, backgroundBanner and barTimer take none of the literals; back is
     * 0x00a9 and barrier 0x00ae, four values apart, and "barTimer" sorts before "barrier" because
     * 'T' is below 'r'.
     */
    static public final int backArrow;
    static public final int backButton;
    static public final int backgroundBanner;
    static public final int barTimer;
    static public final int barrier = 0x7f0a00ae;
    static public final int baseline = 0x7f0a00af;
    /**
     * batchActive sorts into the skipped 0x00b0, between baseline (0x00af) and beginning (0x00b1).
     */
    static public final int batchActive;
    static public final int beginning = 0x7f0a00b1;
    static public final int bg1 = 0x7f0a00b2;
    static public final int bg2 = 0x7f0a00b3;
    static public final int blank = 0x7f0a00b4;
    static public final int blankSection = 0x7f0a00b5;
    static public final int blocking = 0x7f0a00b6;
    static public final int bold = 0x7f0a00b7;
    static public final int bookmark = 0x7f0a00b8;
    static public final int bookmarkListView = 0x7f0a00b9;
    static public final int bookmarkTitleBar = 0x7f0a00ba;
    static public final int bottom = 0x7f0a00bb;
    static public final int bottomBar = 0x7f0a00bc;
    /**
     * Three bottom-sheet blank finals sort between bottomBar (0x00bc) and bottom_divider (0x00c0),
     * where three values are skipped; uppercase 'S' sorts before '_'.
     */
    static public final int bottomSheetFeedBack;
    static public final int bottomSheetFeedBackV2;
    static public final int bottomSheetRating;
    static public final int bottom_divider = 0x7f0a00c0;
    static public final int bottom_to_top = 0x7f0a00c1;
    static public final int box_count = 0x7f0a00c2;
    static public final int broadcastingView = 0x7f0a00c3;
    static public final int browser_actions_header_text = 0x7f0a00c4;
    static public final int browser_actions_menu_item_icon = 0x7f0a00c5;
    static public final int browser_actions_menu_item_text = 0x7f0a00c6;
    static public final int browser_actions_menu_items = 0x7f0a00c7;
    static public final int browser_actions_menu_view = 0x7f0a00c8;
    /**
     * bsSpeakAgain sorts into the skipped 0x00c9, between browser_actions_menu_view (0x00c8) and
     * bsSubmit (0x00ca).
     */
    static public final int bsSpeakAgain;
    static public final int bsSubmit = 0x7f0a00ca;
    /**
     * btCancel and btRaiseHand precede every btn name because uppercase 'C' and 'R' sort before
     * lowercase 'n'.
     */
    static public final int btCancel = 0x7f0a00cb;
    static public final int btRaiseHand = 0x7f0a00cc;
    static public final int btnAbout = 0x7f0a00cd;
    static public final int btnAccept = 0x7f0a00ce;
    static public final int btnAcceptCall = 0x7f0a00cf;
    static public final int btnAdd = 0x7f0a00d0;
    static public final int btnAddNewDomain = 0x7f0a00d1;
    static public final int btnAddToCalendar = 0x7f0a00d2;
    static public final int btnAdmin = 0x7f0a00d3;
    static public final int btnAnnotation = 0x7f0a00d4;
    static public final int btnAnswer = 0x7f0a00d5;
    static public final int btnApply = 0x7f0a00d6;
    static public final int btnAreaCode = 0x7f0a00d7;
    static public final int btnArrow = 0x7f0a00d8;
    static public final int btnAsk = 0x7f0a00d9;
    static public final int btnAtListHintClose = 0x7f0a00da;
    static public final int btnAudio = 0x7f0a00db;
    static public final int btnAudioPlayer = 0x7f0a00dc;
    static public final int btnAudioShare = 0x7f0a00dd;
    static public final int btnAutoLine = 0x7f0a00de;
    static public final int btnBOHelp = 0x7f0a00df;
    static public final int btnBack = 0x7f0a00e0;
    static public final int btnBad = 0x7f0a00e1;
    static public final int btnBreakout = 0x7f0a00e2;
    static public final int btnBroadcast = 0x7f0a00e3;
    static public final int btnCall = 0x7f0a00e4;
    static public final int btnCallMe = 0x7f0a00e5;
    static public final int btnCallRoom = 0x7f0a00e6;
    static public final int btnCallViaVoIP = 0x7f0a00e7;
    static public final int btnCallinCountry = 0x7f0a00e8;
    static public final int btnCamera = 0x7f0a00e9;
    static public final int btnCancel = 0x7f0a00ea;
    static public final int btnCancelTransfer = 0x7f0a00eb;
    static public final int btnChat = 0x7f0a00ec;
    static public final int btnChatWithAll = 0x7f0a00ed;
    static public final int btnChats = 0x7f0a00ee;
    static public final int btnClaimHost = 0x7f0a00ef;
    static public final int btnClaimHostByHostkey = 0x7f0a00f0;
    static public final int btnClap = 0x7f0a00f1;
    static public final int btnClear = 0x7f0a00f2;
    static public final int btnClearAll = 0x7f0a00f3;
    static public final int btnClearHistory = 0x7f0a00f4;
    static public final int btnClearLog = 0x7f0a00f5;
    static public final int btnClearSearchView = 0x7f0a00f6;
    static public final int btnClock = 0x7f0a00f7;
    static public final int btnClose = 0x7f0a00f8;
    static public final int btnCloseDiskFullAlert = 0x7f0a00f9;
    static public final int btnCloseInSip = 0x7f0a00fa;
    static public final int btnCoffee = 0x7f0a00fb;
    static public final int btnColorIndicator = 0x7f0a00fc;
    static public final int btnCompanyNumber = 0x7f0a00fd;
    static public final int btnCompleteTransfer = 0x7f0a00fe;
    static public final int btnConfNumberDropdown = 0x7f0a00ff;
    static public final int btnConfVanityUrlDropdown = 0x7f0a0100;
    static public final int btnConfigAccount = 0x7f0a0101;
    static public final int btnContinue = 0x7f0a0102;
    static public final int btnConvertPrivateGroup = 0x7f0a0103;
    static public final int btnCopy = 0x7f0a0104;
    static public final int btnCountryCode = 0x7f0a0105;
    static public final int btnCrashTime = 0x7f0a0106;
    static public final int btnCreateAccount = 0x7f0a0107;
    static public final int btnDecline = 0x7f0a0108;
    static public final int btnDelete = 0x7f0a0109;
    static public final int btnDeleteGroup = 0x7f0a010a;
    static public final int btnDeleteMeeting = 0x7f0a010b;
    static public final int btnDiagnoistic = 0x7f0a010c;
    static public final int btnDial = 0x7f0a010d;
    static public final int btnDialIn = 0x7f0a010e;
    static public final int btnDirectNumber = 0x7f0a010f;
    static public final int btnDisable = 0x7f0a0110;
    static public final int btnDisableAnnotation = 0x7f0a0111;
    static public final int btnDisconnectAudio = 0x7f0a0112;
    static public final int btnDisconnectVoIP = 0x7f0a0113;
    static public final int btnDone = 0x7f0a0114;
    static public final int btnDownload = 0x7f0a0115;
    static public final int btnDrawing = 0x7f0a0116;
    static public final int btnE2EHintClose = 0x7f0a0117;
    static public final int btnEdit = 0x7f0a0118;
    static public final int btnEmoji = 0x7f0a0119;
    static public final int btnEmojis = 0x7f0a011a;
    static public final int btnEnable = 0x7f0a011b;
    static public final int btnEnableAnnotation = 0x7f0a011c;
    static public final int btnEndAcceptCall = 0x7f0a011d;
    static public final int btnEndCall = 0x7f0a011e;
    static public final int btnErase = 0x7f0a011f;
    static public final int btnExit = 0x7f0a0120;
    static public final int btnExpel = 0x7f0a0121;
    static public final int btnFaster = 0x7f0a0122;
    static public final int btnFeedback = 0x7f0a0123;
    static public final int btnFilter = 0x7f0a0124;
    static public final int btnGood = 0x7f0a0125;
    static public final int btnGotoMeetingId = 0x7f0a0126;
    static public final int btnGotoVanityUrl = 0x7f0a0127;
    static public final int btnHangup = 0x7f0a0128;
    static public final int btnHideAnnotator = 0x7f0a0129;
    static public final int btnHideKeyboard = 0x7f0a012a;
    static public final int btnHighlight = 0x7f0a012b;
    static public final int btnHoldToTalk = 0x7f0a012c;
    static public final int btnInfo = 0x7f0a012d;
    static public final int btnInvite = 0x7f0a012e;
    static public final int btnInviteBuddy = 0x7f0a012f;
    static public final int btnInviteE2EChat = 0x7f0a0130;
    static public final int btnInviteZoom = 0x7f0a0131;
    static public final int btnJoin = 0x7f0a0132;
    static public final int btnJoinConf = 0x7f0a0133;
    static public final int btnJoinFromRoom = 0x7f0a0134;
    static public final int btnJoinWithVideo = 0x7f0a0135;
    static public final int btnJoinWithoutVideo = 0x7f0a0136;
    static public final int btnJump = 0x7f0a0137;
    /**
     * btnKey0 to btnKey9 take 0x0138 through 0x0141 in digit order because each suffix is a single
     * character; btnKeyNO and btnKeyStar follow at 0x0142 and 0x0143 since digits sort before
     * letters.
     */
    static public final int btnKey0 = 0x7f0a0138;
    static public final int btnKey1 = 0x7f0a0139;
    static public final int btnKey2 = 0x7f0a013a;
    static public final int btnKey3 = 0x7f0a013b;
    static public final int btnKey4 = 0x7f0a013c;
    static public final int btnKey5 = 0x7f0a013d;
    static public final int btnKey6 = 0x7f0a013e;
    static public final int btnKey7 = 0x7f0a013f;
    static public final int btnKey8 = 0x7f0a0140;
    static public final int btnKey9 = 0x7f0a0141;
    static public final int btnKeyNO = 0x7f0a0142;
    static public final int btnKeyStar = 0x7f0a0143;
    static public final int btnKeyboard = 0x7f0a0144;
    static public final int btnKubi = 0x7f0a0145;
    static public final int btnLeave = 0x7f0a0146;
    static public final int btnLeft = 0x7f0a0147;
    static public final int btnLocalDialing = 0x7f0a0148;
    static public final int btnLogin = 0x7f0a0149;
    static public final int btnLoginAsHost = 0x7f0a014a;
    static public final int btnLoginFacebook = 0x7f0a014b;
    static public final int btnLoginGoogle = 0x7f0a014c;
    static public final int btnLoginZoom = 0x7f0a014d;
    static public final int btnLogoutRingCentral = 0x7f0a014e;
    static public final int btnLowerAllHands = 0x7f0a014f;
    static public final int btnLowerHand = 0x7f0a0150;
    static public final int btnLowerHandAll = 0x7f0a0151;
    static public final int btnMain = 0x7f0a0152;
    static public final int btnMakeHost = 0x7f0a0153;
    static public final int btnManage = 0x7f0a0154;
    static public final int btnManualyEnterDomain = 0x7f0a0155;
    static public final int btnMeeting = 0x7f0a0156;
    static public final int btnMeetingRoomName = 0x7f0a0157;
    static public final int btnMeetingSettings = 0x7f0a0158;
    static public final int btnMore = 0x7f0a0159;
    static public final int btnMoreOpts = 0x7f0a015a;
    static public final int btnMultiAction1 = 0x7f0a015b;
    static public final int btnMultiAction2 = 0x7f0a015c;
    static public final int btnMultiMore1 = 0x7f0a015d;
    static public final int btnMultiMore2 = 0x7f0a015e;
    static public final int btnMute = 0x7f0a015f;
    static public final int btnMuteAll = 0x7f0a0160;
    static public final int btnMutePhone = 0x7f0a0161;
    static public final int btnMyMeetings = 0x7f0a0162;
    static public final int btnNegative = 0x7f0a0163;
    static public final int btnNeutral = 0x7f0a0164;
    static public final int btnNewChat = 0x7f0a0165;
    static public final int btnNewGroup = 0x7f0a0166;
    static public final int btnNext = 0x7f0a0167;
    static public final int btnNo = 0x7f0a0168;
    static public final int btnNoCamera = 0x7f0a0169;
    /**
     * btnOK at 0x016a follows btnNoCamera because 'O' follows 'N', and precedes btnOneMore because
     * 'K' (75) is below 'n' (110).
     */
    static public final int btnOK = 0x7f0a016a;
    static public final int btnOneMore = 0x7f0a016b;
    static public final int btnOval = 0x7f0a016c;
    static public final int btnPList = 0x7f0a016d;
    static public final int btnPMI = 0x7f0a016e;
    static public final int btnPassword = 0x7f0a016f;
    static public final int btnPauseRecord = 0x7f0a0170;
    static public final int btnPen = 0x7f0a0171;
    static public final int btnPhoneCall = 0x7f0a0172;
    static public final int btnPolicy = 0x7f0a0173;
    static public final int btnPoll = 0x7f0a0174;
    static public final int btnPositive = 0x7f0a0175;
    static public final int btnPrev = 0x7f0a0176;
    static public final int btnPreview = 0x7f0a0177;
    static public final int btnPrivacy = 0x7f0a0178;
    static public final int btnQA = 0x7f0a0179;
    static public final int btnQuitGroup = 0x7f0a017a;
    static public final int btnRaiseHand = 0x7f0a017b;
    static public final int btnRate = 0x7f0a017c;
    static public final int btnRecommend = 0x7f0a017d;
    static public final int btnReconnect = 0x7f0a017e;
    static public final int btnRectangle = 0x7f0a017f;
    static public final int btnRedo = 0x7f0a0180;
    static public final int btnRefresh = 0x7f0a0181;
    static public final int btnReportProblem = 0x7f0a0182;
    static public final int btnResend = 0x7f0a0183;
    static public final int btnResendActiveEmail = 0x7f0a0184;
    static public final int btnResumeRecord = 0x7f0a0185;
    static public final int btnRetry = 0x7f0a0186;
    static public final int btnReturnToConf = 0x7f0a0187;
    static public final int btnReturnToConf2 = 0x7f0a0188;
    static public final int btnRight = 0x7f0a0189;
    static public final int btnRoomDeviceDropdown = 0x7f0a018a;
    static public final int btnSave = 0x7f0a018b;
    static public final int btnSaveImage = 0x7f0a018c;
    static public final int btnSayHi = 0x7f0a018d;
    static public final int btnSchedule = 0x7f0a018e;
    static public final int btnScheduleMeeting = 0x7f0a018f;
    static public final int btnSearch = 0x7f0a0190;
    static public final int btnSearchMore = 0x7f0a0191;
    static public final int btnSelect = 0x7f0a0192;
    static public final int btnSelectCountryCode = 0x7f0a0193;
    static public final int btnSelectPhoneNumber = 0x7f0a0194;
    static public final int btnSend = 0x7f0a0195;
    static public final int btnSendCode = 0x7f0a0196;
    static public final int btnSendEmail = 0x7f0a0197;
    static public final int btnSendFile = 0x7f0a0198;
    static public final int btnSendInvitation = 0x7f0a0199;
    static public final int btnSendLog = 0x7f0a019a;
    static public final int btnSendPicture = 0x7f0a019b;
    static public final int btnSetModeKeyboard = 0x7f0a019c;
    static public final int btnSetModeVoice = 0x7f0a019d;
    static public final int btnSetting = 0x7f0a019e;
    static public final int btnSettings = 0x7f0a019f;
    static public final int btnShare = 0x7f0a01a0;
    static public final int btnShareScreen = 0x7f0a01a1;
    static public final int btnShowAnnotator = 0x7f0a01a2;
    static public final int btnSignIn = 0x7f0a01a3;
    static public final int btnSignout = 0x7f0a01a4;
    static public final int btnSignup = 0x7f0a01a5;
    static public final int btnSlower = 0x7f0a01a6;
    static public final int btnSpeaker = 0x7f0a01a7;
    static public final int btnSpotlight = 0x7f0a01a8;
    static public final int btnStarred = 0x7f0a01a9;
    static public final int btnStart = 0x7f0a01aa;
    static public final int btnStartConf = 0x7f0a01ab;
    static public final int btnStartMeeting = 0x7f0a01ac;
    static public final int btnStartRecord = 0x7f0a01ad;
    static public final int btnStartUse = 0x7f0a01ae;
    static public final int btnStopRecord = 0x7f0a01af;
    static public final int btnStopShare = 0x7f0a01b0;
    static public final int btnStore = 0x7f0a01b1;
    static public final int btnSubmitCenter = 0x7f0a01b2;
    static public final int btnSwitch = 0x7f0a01b3;
    static public final int btnSwitchAudioSource = 0x7f0a01b4;
    static public final int btnSwitchCamera = 0x7f0a01b5;
    static public final int btnSwitchToShare = 0x7f0a01b6;
    /**
     * btnTabMeeting is the only btn name without a literal; btnSwitchToShare is 0x01b6 and btnText
     * 0x01b8, leaving 0x01b7 skipped where it sorts.
     */
    static public final int btnTabMeeting;
    static public final int btnText = 0x7f0a01b8;
    static public final int btnThumbup = 0x7f0a01b9;
    static public final int btnTimedChatHintClose = 0x7f0a01ba;
    static public final int btnToggleToolbar = 0x7f0a01bb;
    static public final int btnToggleToolbarArrow = 0x7f0a01bc;
    static public final int btnToggleToolbarBg = 0x7f0a01bd;
    static public final int btnTransferAdmin = 0x7f0a01be;
    static public final int btnTurnOnNotification = 0x7f0a01bf;
    static public final int btnUndo = 0x7f0a01c0;
    static public final int btnUnknowCompanyDomain = 0x7f0a01c1;
    static public final int btnUnmute = 0x7f0a01c2;
    static public final int btnUnmuteAll = 0x7f0a01c3;
    static public final int btnUpcomingMeetings = 0x7f0a01c4;
    static public final int btnUploadFile = 0x7f0a01c5;
    static public final int btnVerify = 0x7f0a01c6;
    static public final int btnVideo = 0x7f0a01c7;
    static public final int btnVideoCall = 0x7f0a01c8;
    static public final int btnViewAttendee = 0x7f0a01c9;
    static public final int btnViewFile = 0x7f0a01ca;
    static public final int btnVoiceCall = 0x7f0a01cb;
    static public final int btnYes = 0x7f0a01cc;
    /**
     * Last hex literal of the first run: 0x7f0a01cd is 2131362253 in decimal. The fields after it
     * switch to decimal notation but keep the same count.
     */
    static public final int btnZoomIn = 0x7f0a01cd;

    /*
     * View resource ID constants.
     */

    public static final int btnZoomOut = 2131362254;
    /**
     * btnZoomOut just above is 2131362254, which is 0x7f0a01ce, one past btnZoomIn, so the decimal
     * literals continue the hex count and the notation makes no difference to the values.
     * btn_accept follows because '_' (95) sorts after every uppercase letter.
     */
    public static final int btn_accept = 2131362255;
    public static final int btn_add_contacts = 2131362256;
    public static final int btn_admit_all = 2131362257;
    public static final int btn_back_to_call = 2131362258;
    public static final int btn_cancel = 2131362259;
    public static final int btn_check_whiteboard = 2131362260;
    public static final int btn_close = 2131362261;
    public static final int btn_del_whiteboard = 2131362262;
    public static final int btn_department = 2131362263;
    public static final int btn_done = 2131362264;
    public static final int btn_enter_passwd = 2131362265;
    public static final int btn_hang_up = 2131362266;
    public static final int btn_ignore = 2131362267;
    public static final int btn_invite = 2131362268;
    public static final int btn_job_title = 2131362269;
    public static final int btn_location = 2131362270;
    public static final int btn_more = 2131362271;
    public static final int btn_pause_record = 2131362272;
    public static final int btn_play_now = 2131362273;
    public static final int btn_search_contacts = 2131362274;
    public static final int btn_search_contents = 2131362275;
    public static final int btn_search_messages = 2131362276;
    public static final int btn_show_me = 2131362277;
    public static final int btn_status_flag = 2131362278;
    public static final int btn_stop_record = 2131362279;
    public static final int bubble = 2131362280;
    public static final int buddyInviteListView = 2131362281;
    public static final int buddyListView = 2131362282;
    /**
     * button1 is 2131362284 while buddyListView is 2131362282; the skipped 2131362283 lies where
     * the blank final button sorts, since "button" is a prefix of "button1".
     */
    public static final int button1 = 2131362284;
    public static final int button2 = 2131362285;
    public static final int button3 = 2131362286;
    public static final int buttonChat = 2131362287;
    public static final int buttonPanel = 2131362288;
    public static final int buttonPanelHorizontal = 2131362289;
    public static final int buttonPanelVertical = 2131362290;
    public static final int buttonV1 = 2131362291;
    public static final int buttonV2 = 2131362292;
    public static final int buttonV3 = 2131362293;
    public static final int callHistoryTab = 2131362294;
    public static final int call_action = 2131362295;
    public static final int call_name = 2131362296;
    public static final int callconnectingView = 2131362297;
    /**
     * cancel_action is 2131362299 and callconnectingView 2131362297; the skipped 2131362298 lies
     * where the blank final cancel sorts, "cal" coming before "can" and "cancel" being a prefix of
     * "cancel_action".
     */
    public static final int cancel_action = 2131362299;
    public static final int cancel_button = 2131362300;
    public static final int cardText = 2131362301;
    public static final int cardTop = 2131362302;
    public static final int cardTop1 = 2131362303;
    public static final int cardTop3 = 2131362304;
    public static final int card_view_quiz_history = 2131362305;
    public static final int cardview = 2131362306;
    public static final int cardviewCarousel = 2131362307;
    public static final int catReceiveCallsFromCallQueues = 2131362308;
    public static final int catReceiveCallsFromSLG = 2131362309;
    public static final int category_auto_connect_audio = 2131362310;
    public static final int category_reaction_skin_tone = 2131362311;
    public static final int cbCheck = 2131362312;
    public static final int cbCheckEmoji = 2131362313;
    public static final int cbChecked = 2131362314;
    public static final int center = 2131362315;
    public static final int center_horizontal = 2131362316;
    public static final int center_vertical = 2131362317;
    public static final int chains = 2131362318;
    public static final int chatBuddyPanel = 2131362319;
    /**
     * chatListView is 2131362321, two past chatBuddyPanel, leaving 2131362320 skipped at the sort
     * position of the blank final chatConstraint.
     */
    public static final int chatListView = 2131362321;
    public static final int chatMeetToolbar = 2131362322;
    public static final int chatView = 2131362323;
    public static final int chatsListView = 2131362324;
    public static final int check = 2131362325;
    /**
     * checkDeleteItem jumps to 2131362329 from check at 2131362325; the three values between match
     * the three blank finals checkAnswerLayout, checkAnswerResponse1 and checkAnswerResponse2.
     */
    public static final int checkDeleteItem = 2131362329;
    /**
     * checkbox is 2131362337, eight past checkDeleteItem; the seven skipped values match
     * checkListAnimation, its variants 1, 2 and 4, checkReply, checkReplyConstraint and
     * checkUpdateButton, whose uppercase sixth letters all sort before the 'b' of checkbox.
     */
    public static final int checkbox = 2131362337;
    public static final int checkbutton = 2131362338;
    public static final int checked = 2131362339;
    public static final int chip = 2131362340;
    public static final int chip_group = 2131362341;
    public static final int chkAcceptTerms = 2131362342;
    public static final int chkAccessHistory = 2131362343;
    public static final int chkAddToCalendar = 2131362344;
    public static final int chkAlertAvailable = 2131362345;
    public static final int chkAlertImMsg = 2131362346;
    public static final int chkAlertSound = 2131362347;
    public static final int chkAlertVibrate = 2131362348;
    public static final int chkAllowAskQA = 2131362349;
    public static final int chkAllowAttendeeRaiseHand = 2131362350;
    public static final int chkAllowPanelistVideo = 2131362351;
    public static final int chkAllowRename = 2131362352;
    public static final int chkAnonymously = 2131362353;
    public static final int chkAttendeeVideo = 2131362354;
    public static final int chkAudioWaterMark = 2131362355;
    public static final int chkAutoMuteMic = 2131362356;
    public static final int chkAutoRecording = 2131362357;
    public static final int chkBlockUser = 2131362358;
    public static final int chkCallAlertSound = 2131362359;
    public static final int chkCallAlertVibrate = 2131362360;
    public static final int chkCanComment = 2131362361;
    public static final int chkCanUpVote = 2131362362;
    public static final int chkClosedCaption = 2131362363;
    public static final int chkDisableAddonNotification = 2131362364;
    public static final int chkDisableAttendeeAnnotation = 2131362365;
    public static final int chkDisableInMeeting = 2131362366;
    public static final int chkDndScheduled = 2131362367;
    public static final int chkDriveMode = 2131362368;
    public static final int chkDropMode = 2131362369;
    public static final int chkEnableAddrBook = 2131362370;
    public static final int chkEnableCNMeeting = 2131362371;
    public static final int chkEnableDrivingMode = 2131362372;
    public static final int chkEnableJBH = 2131362373;
    public static final int chkEnableKubiRobot = 2131362374;
    public static final int chkEnableWaitingRoom = 2131362375;
    public static final int chkHaveTicketID = 2131362376;
    public static final int chkHostVideo = 2131362377;
    public static final int chkIgnoreBatteryOpt = 2131362378;
    public static final int chkIncludeTollFree = 2131362379;
    public static final int chkLanguageInterpretation = 2131362380;
    public static final int chkLockMeeting = 2131362381;
    public static final int chkLockShare = 2131362382;
    public static final int chkMeetingPassword = 2131362383;
    public static final int chkMuteOnEntry = 2131362384;
    public static final int chkNoAudio = 2131362385;
    public static final int chkNoMoreShow = 2131362386;
    public static final int chkNoVideo = 2131362387;
    public static final int chkNotOpenCamera = 2131362388;
    public static final int chkNotification = 2131362389;
    public static final int chkNotification4Follow = 2131362390;
    public static final int chkOnlyOrganization = 2131362391;
    public static final int chkOnlySignJoin = 2131362392;
    public static final int chkOpenFingerprint = 2131362393;
    public static final int chkPlayEnterExitChime = 2131362394;
    public static final int chkPlayMessageRaiseHandChime = 2131362395;
    public static final int chkPrivately = 2131362396;
    public static final int chkPublicCalendar = 2131362397;
    public static final int chkPutOnHoldOnEntry = 2131362398;
    public static final int chkReceiveCallsFromCallQueues = 2131362399;
    public static final int chkReceiveCallsFromSLG = 2131362400;
    public static final int chkSaveSession = 2131362401;
    public static final int chkSelect = 2131362402;
    public static final int chkSendLog = 2131362403;
    public static final int chkShowAnnotatorName = 2131362404;
    public static final int chkShowJoinLeaveTip = 2131362405;
    public static final int chkShowLinkPreviewDetail = 2131362406;
    public static final int chkShowMyVideo = 2131362407;
    public static final int chkShowNoVideo = 2131362408;
    public static final int chkShowOfflineBuddies = 2131362409;
    public static final int chkShowTimer = 2131362410;
    public static final int chkTurnOnAutoCopyMeetingLink = 2131362411;
    public static final int chkTurnOnVideoWithoutPreview = 2131362412;
    public static final int chkUnreadAtTop = 2131362413;
    public static final int chkUnreadCount = 2131362414;
    public static final int chkUsePMI = 2131362415;
    public static final int chkVideoOn = 2131362416;
    public static final int chronometer = 2131362417;
    /**
     * clEvaluation is 2131362422; the four values after chronometer (2131362417) are skipped where
     * clAnimation, clBackground, clBlocker and clBlockerScreen sort.
     */
    public static final int clEvaluation = 2131362422;
    /**
     * clHome at 2131362424 skips 2131362423, the sort position of clExpiredScreen, which follows
     * clEvaluation since 'x' comes after 'v'.
     */
    public static final int clHome = 2131362424;
    /**
     * clProgress at 2131362431 leaves six values after clHome, matching clHomeFragment,
     * clJoinCourse, clMcqBottom, clMic, clMicPermission and clPaymentError.
     */
    public static final int clProgress = 2131362431;
    /**
     * clamp at 2131362438 leaves six more, matching clRaiseHand, clSpeakAgain and clView2 through
     * clView5; the lowercase 'a' of clamp sorts after all of them.
     */
    public static final int clamp = 2131362438;
    public static final int cleanBtn = 2131362439;
    /**
     * clear_text at 2131362441 skips one value after cleanBtn; the blank final clearCache sorts
     * there because 'C' (67) is below '_' (95).
     */
    public static final int clear_text = 2131362441;
    public static final int clip_horizontal = 2131362442;
    public static final int clip_vertical = 2131362443;
    public static final int closeMeeting = 2131362444;
    public static final int codeView = 2131362445;
    public static final int code_snippet_avatar = 2131362446;
    public static final int code_snippet_holder_failed = 2131362447;
    public static final int code_snippet_holder_progress = 2131362448;
    public static final int code_snippet_item_five = 2131362449;
    public static final int code_snippet_item_five_txt = 2131362450;
    public static final int code_snippet_item_four = 2131362451;
    public static final int code_snippet_item_four_txt = 2131362452;
    public static final int code_snippet_item_more = 2131362453;
    public static final int code_snippet_item_one = 2131362454;
    public static final int code_snippet_item_one_txt = 2131362455;
    public static final int code_snippet_item_three = 2131362456;
    public static final int code_snippet_item_three_txt = 2131362457;
    public static final int code_snippet_item_two = 2131362458;
    public static final int code_snippet_item_two_txt = 2131362459;
    public static final int code_snippet_list = 2131362460;
    public static final int code_snippet_name = 2131362461;
    public static final int code_snippet_title = 2131362462;
    public static final int code_snippet_title_linear = 2131362463;
    public static final int code_snippet_title_type = 2131362464;
    public static final int collapseActionView = 2131362465;
    public static final int colorImage = 2131362466;
    public static final int colorTable = 2131362467;
    public static final int color_select = 2131362468;
    public static final int column = 2131362469;
    public static final int column_reverse = 2131362470;
    public static final int com_facebook_body_frame = 2131362471;
    public static final int com_facebook_button_xout = 2131362472;
    public static final int com_facebook_device_auth_instructions = 2131362473;
    public static final int com_facebook_fragment_container = 2131362474;
    public static final int com_facebook_login_fragment_progress_bar = 2131362475;
    public static final int com_facebook_smart_instructions_0 = 2131362476;
    public static final int com_facebook_smart_instructions_or = 2131362477;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362478;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362479;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362480;
    public static final int com_mixpanel_android_button_exit_wrapper = 2131362481;
    public static final int com_mixpanel_android_image_close = 2131362482;
    public static final int com_mixpanel_android_notification_bottom_wrapper = 2131362483;
    public static final int com_mixpanel_android_notification_button = 2131362484;
    public static final int com_mixpanel_android_notification_gradient = 2131362485;
    public static final int com_mixpanel_android_notification_image = 2131362486;
    public static final int com_mixpanel_android_notification_second_button = 2131362487;
    public static final int com_mixpanel_android_notification_subtext = 2131362488;
    public static final int com_mixpanel_android_notification_title = 2131362489;
    public static final int commentsRecyclerView = 2131362490;
    public static final int companionModeView = 2131362492;
    public static final int confToolbar = 2131362493;
    public static final int confView = 2131362494;
    public static final int confViewContentLayout = 2131362495;
    public static final int confirm = 2131362496;
    public static final int confirmButton = 2131362497;
    public static final int confirm_button = 2131362498;
    public static final int confirmation_code = 2131362499;
    public static final int contactListView = 2131362502;
    public static final int container = 2131362503;
    public static final int content = 2131362504;
    public static final int contentContainer = 2131362505;
    public static final int contentPanel = 2131362506;
    public static final int content_file_list_view = 2131362507;
    public static final int contextMenuTitle = 2131362508;
    public static final int coordinator = 2131362516;
    public static final int correctAnswerBanner = 2131362517;
    public static final int correctSection = 2131362519;
    public static final int countryCodeListView = 2131362520;
    public static final int cover = 2131362521;
    /**
     * curve at 2131362523 skips one value after cover, where currentUser sorts.
     */
    public static final int curve = 2131362523;
    public static final int curve2 = 2131362524;
    public static final int custom = 2131362525;
    public static final int customPanel = 2131362526;
    public static final int customPanelBottomGap = 2131362527;
    public static final int customStatusDes = 2131362528;
    public static final int customTopPanel = 2131362529;
    public static final int customView = 2131362530;
    public static final int cut = 2131362531;
    public static final int cvTextFilled = 2131362532;
    public static final int dark = 2131362533;
    public static final int dataBinding = 2131362534;
    public static final int datePicker = 2131362535;
    public static final int date_picker_actions = 2131362536;
    public static final int decor_content_parent = 2131362537;
    /**
     * defaultPracticeClass at 2131362540 follows decor_content_parent at 2131362537; the two
     * skipped values are where defaultImage and defaultImage1 sort.
     */
    public static final int defaultPracticeClass = 2131362540;
    /**
     * default_activity_button at 2131362543 skips two more, matching defaultText1 and
     * defaultText2, which sort after defaultPracticeClass ('P' < 'T') and before the underscore.
     */
    public static final int default_activity_button = 2131362543;
    public static final int delete = 2131362544;
    public static final int description_info_tv = 2131362545;
    public static final int description_layout = 2131362546;
    public static final int description_lbl_tv = 2131362547;
    public static final int design_bottom_sheet = 2131362548;
    public static final int design_menu_item_action_area = 2131362549;
    public static final int design_menu_item_action_area_stub = 2131362550;
    public static final int design_menu_item_text = 2131362551;
    public static final int design_navigation_view = 2131362552;
    public static final int detailRecyclerView = 2131362553;
    public static final int dialNumberList = 2131362554;
    public static final int dialog_button = 2131362555;
    public static final int dialog_root_layout = 2131362556;
    public static final int dialog_view = 2131362557;
    public static final int dimensions = 2131362558;
    public static final int direct = 2131362559;
    public static final int directContainer = 2131362560;
    public static final int directoryListView = 2131362561;
    public static final int directoryRecyclerView = 2131362562;
    public static final int disableHome = 2131362563;
    public static final int dismiss = 2131362564;
    public static final int displayNameArrow = 2131362565;
    public static final int display_always = 2131362566;
    public static final int divider = 2131362567;
    public static final int dividerLine = 2131362568;
    /**
     * dot at 2131362570 skips one value after dividerLine, where doneAnimationView sorts.
     */
    public static final int dot = 2131362570;
    public static final int down_pre = 2131362571;
    public static final int downloadPercent = 2131362572;
    public static final int drawingTexttools = 2131362573;
    public static final int drawingtools = 2131362574;
    public static final int dropdown_menu = 2131362575;
    public static final int e911_servic = 2131362576;
    public static final int edit = 2131362577;
    public static final int editNumber = 2131362578;
    public static final int editPairingCode = 2131362579;
    public static final int editText = 2131362580;
    public static final int edit_query = 2131362581;
    public static final int editurl = 2131362582;
    public static final int edt3rdPartyAudioInfo = 2131362583;
    public static final int edtAppSearch = 2131362584;
    public static final int edtCode = 2131362585;
    public static final int edtConfNumber = 2131362586;
    public static final int edtConfVanityUrl = 2131362587;
    public static final int edtConfirmPwd = 2131362588;
    public static final int edtContent = 2131362589;
    public static final int edtCustomStatus = 2131362590;
    public static final int edtDesc = 2131362591;
    public static final int edtDomail = 2131362592;
    public static final int edtDomainName = 2131362593;
    public static final int edtEmail = 2131362594;
    public static final int edtExtension = 2131362595;
    public static final int edtFeedback = 2131362596;
    public static final int edtFileName = 2131362597;
    public static final int edtFirstName = 2131362598;
    public static final int edtGroupName = 2131362599;
    public static final int edtGroupSearch = 2131362600;
    public static final int edtLastName = 2131362601;
    public static final int edtMeetingRoomName = 2131362602;
    public static final int edtMeetingTopic = 2131362603;
    public static final int edtMessage = 2131362604;
    public static final int edtName = 2131362605;
    public static final int edtNewPwd = 2131362606;
    public static final int edtNumber = 2131362607;
    public static final int edtOldPwd = 2131362608;
    public static final int edtPassword = 2131362609;
    public static final int edtPasswordLinear = 2131362610;
    public static final int edtPhoneNumber = 2131362611;
    public static final int edtQuestion = 2131362612;
    public static final int edtRoomDevice = 2131362613;
    public static final int edtScreenName = 2131362614;
    public static final int edtSearch = 2131362615;
    public static final int edtSearchDummy = 2131362616;
    public static final int edtSearchReal = 2131362617;
    public static final int edtSelected = 2131362618;
    public static final int edtShareId = 2131362619;
    public static final int edtSubject = 2131362620;
    public static final int edtTicketId = 2131362621;
    public static final int edtTitle = 2131362622;
    public static final int edtTopic = 2131362623;
    public static final int edtUnVisible = 2131362624;
    public static final int edtUrl = 2131362625;
    public static final int edtUserName = 2131362626;
    public static final int edtVerifyPassword = 2131362627;
    public static final int email = 2131362628;
    public static final int emoji1 = 2131362629;
    public static final int emoji2 = 2131362630;
    public static final int emoji3 = 2131362631;
    public static final int emoji4 = 2131362632;
    public static final int emoji5 = 2131362633;
    public static final int emoji6 = 2131362634;
    public static final int emojiCategory = 2131362635;
    public static final int emojiPager = 2131362636;
    public static final int emojiTextView = 2131362637;
    public static final int emoji_panel_layout = 2131362638;
    public static final int emoji_panel_view_stub = 2131362639;
    public static final int emptyView = 2131362640;
    public static final int emptyViewInflate = 2131362641;
    /**
     * end holds 2131362642 and has nothing to do with End, which holds 0x7f0a000a.
     */
    public static final int end = 2131362642;
    public static final int end_padder = 2131362643;
    public static final int enterAlways = 2131362644;
    public static final int enterAlwaysCollapsed = 2131362645;
    public static final int etFeedBack = 2131362646;
    /**
     * etNum at 2131362650 skips three values after etFeedBack, where etFirst, etFourth and etName
     * sort; "etNa" comes before "etNu".
     */
    public static final int etNum = 2131362650;
    /**
     * et_brief at 2131362657 skips six after etNum, matching etNumber, etPhoneNumber, etSecond,
     * etServer, etThird and etUserText.
     */
    public static final int et_brief = 2131362657;
    public static final int exitUntilCollapsed = 2131362658;
    public static final int expand_activities_button = 2131362659;
    public static final int expanded_menu = 2131362660;
    public static final int ext_content = 2131362661;
    public static final int extendValue = 2131362662;
    public static final int fade = 2131362663;
    public static final int fadeview = 2131362664;
    public static final int fadeview1 = 2131362665;
    public static final int favoriteListView = 2131362666;
    /**
     * fbText1 at 2131362669 skips two after favoriteListView, where fbBottomSheetButton and
     * fbPuzzles sort.
     */
    public static final int fbText1 = 2131362669;
    /**
     * fbText2 at 2131362671 skips one, where fbText1V2 sorts right after its prefix fbText1.
     */
    public static final int fbText2 = 2131362671;
    /**
     * fields_extend_linear at 2131362675 skips three, matching fbText2V2, feedBackTexts and
     * feedText; "feedB" sorts before "feedT", and both before "fi".
     */
    public static final int fields_extend_linear = 2131362675;
    public static final int fields_normal_linear = 2131362676;
    public static final int fileIcon = 2131362677;
    public static final int fileInfo = 2131362678;
    public static final int fileName = 2131362679;
    public static final int file_list = 2131362680;
    public static final int file_list_prompt = 2131362681;
    public static final int file_unavailable_text_view = 2131362682;
    public static final int fill = 2131362683;
    public static final int fillBoxes = 2131362684;
    public static final int fillGif = 2131362685;
    public static final int fillInBlanks = 2131362686;
    public static final int fillNewBubble = 2131362687;
    /**
     * fillProgress1 at 2131362689 skips one after fillNewBubble; fillProgress, a prefix of it,
     * sorts there.
     */
    public static final int fillProgress1 = 2131362689;
    public static final int fillRipple = 2131362690;
    public static final int fill_and_stroke = 2131362691;
    public static final int fill_horizontal = 2131362692;
    public static final int fill_vertical = 2131362693;
    public static final int filled = 2131362694;
    public static final int filledSection = 2131362695;
    public static final int filter_chip = 2131362696;
    public static final int finalScore = 2131362697;
    public static final int finalScoreMode = 2131362698;
    /**
     * findImage at 2131362702 leaves three values after finalScoreMode, matching finalScoreScreen,
     * finalScoreStars and finalStars, all of which sort before "find".
     */
    public static final int findImage = 2131362702;
    /**
     * findMistakesImg skips one value after findImage, where its prefix findMistakes sorts.
     */
    public static final int findMistakesImg = 2131362704;
    public static final int fingerprint_icon = 2131362705;
    public static final int fitToContents = 2131362706;
    public static final int fixed = 2131362707;
    public static final int flAaj = 2131362708;
    /**
     * flBg at 2131362712 leaves three values after flAaj, matching flActionButton, flActivities
     * and flAnimView.
     */
    public static final int flBg = 2131362712;
    /**
     * flConfirm at 2131362714 skips one, where flChatNow sorts.
     */
    public static final int flConfirm = 2131362714;
    /**
     * flDayExtraClass at 2131362716 skips one, where flCurrentPack sorts after flConfirm ('o' <
     * 'u').
     */
    public static final int flDayExtraClass = 2131362716;
    public static final int flDayLayout = 2131362717;
    /**
     * flKal at 2131362720 skips two after flDayLayout, where flFbPuzzles and flJoinCourse sort.
     */
    public static final int flKal = 2131362720;
    /**
     * flParso at 2131362724 skips three after flKal, matching flNextPack, flOkayCurrentContext and
     * flOkayNextContext.
     */
    public static final int flParso = 2131362724;
    public static final int flPracticeNormal = 2131362725;
    public static final int flPracticeRetake = 2131362726;

    // Assigned elsewhere in the class.
    public static final int button;
    /**
     * cancel is a separate field from cancel_action and cancel_button in the decimal run; its
     * value is whatever R.id.cancel holds when the static block runs.
     */
    public static final int cancel;
    public static final int chatConstraint;
    public static final int checkAnswerLayout;
    public static final int checkAnswerResponse1;
    public static final int checkAnswerResponse2;
    public static final int checkListAnimation;
    public static final int checkListAnimation1;
    public static final int checkListAnimation2;
    public static final int checkListAnimation4;
    public static final int checkReply;
    public static final int checkReplyConstraint;
    public static final int checkUpdateButton;
    public static final int clAnimation;
    public static final int clBackground;
    public static final int clBlocker;
    public static final int clBlockerScreen;
    public static final int clExpiredScreen;
    public static final int clHomeFragment;
    public static final int clJoinCourse;
    public static final int clMcqBottom;
    public static final int clMic;
    public static final int clMicPermission;
    public static final int clPaymentError;
    public static final int clRaiseHand;
    public static final int clSpeakAgain;
    public static final int clView2;
    public static final int clView3;
    public static final int clView4;
    public static final int clView5;
    public static final int clearCache;
    public static final int commonDate;
    public static final int congratulationAnim;
    public static final int congratulations;
    public static final int continueButton;
    public static final int continueConstraint;
    public static final int continueCorrect;
    public static final int continueWrong;
    public static final int convImage;
    public static final int convTex2;
    public static final int convText1;
    public static final int correctAnswerLayout;
    public static final int currentUser;
    public static final int defaultImage;
    public static final int defaultImage1;
    public static final int defaultText1;
    public static final int defaultText2;
    public static final int doneAnimationView;
    public static final int etFirst;
    public static final int etFourth;
    public static final int etName;
    public static final int etNumber;
    public static final int etPhoneNumber;
    public static final int etSecond;
    public static final int etServer;
    public static final int etThird;
    public static final int etUserText;
    public static final int fbBottomSheetButton;
    public static final int fbPuzzles;
    public static final int fbText1V2;
    public static final int fbText2V2;
    public static final int feedBackTexts;
    public static final int feedText;
    public static final int fillProgress;
    public static final int finalScoreScreen;
    public static final int finalScoreStars;
    public static final int finalStars;
    public static final int findMistakes;
    public static final int flActionButton;
    public static final int flActivities;
    public static final int flAnimView;
    public static final int flChatNow;
    public static final int flCurrentPack;
    public static final int flFbPuzzles;
    public static final int flJoinCourse;
    public static final int flNextPack;
    public static final int flOkayCurrentContext;
    public static final int flOkayNextContext;
    /**
     * Last of this declaration group; its static-block assignment comes just before the ll
     * assignments, matching its sort position.
     */
    public static final int flRegisterNow;


    /**
     * From here through llContainer each field copies the same-named R.id field in its own
     * declaration, without the static block. These initializers run in textual order during class
     * initialization, before the static block, and "public final static" means the same as "public
     * static final".
     */
    public final static int flRvBottom = R.id.flRvBottom;
    public final static int flScratchButton = R.id.flScratchButton;
    public final static int flSpeakAgainTooltip = R.id.flSpeakAgainTooltip;
    public final static int flStartGiftClass = R.id.flStartGiftClass;
    public final static int flSubmitFeedBack = R.id.flSubmitFeedBack;
    public final static int flTeacherClassBooked = R.id.flTeacherClassBooked;
    public final static int flTrial = R.id.flTrial;
    public final static int flTryCourse = R.id.flTryCourse;
    public final static int flWatchRecordedVideo = R.id.flWatchRecordedVideo;
    public final static int flWhatsAppMsg = R.id.flWhatsAppMsg;
    /**
     * flappClassAgainConv, with a lowercase a, sorts after every fl name whose third letter is
     * uppercase, which is why it follows flWhatsAppMsg.
     */
    public final static int flappClassAgainConv = R.id.flappClassAgainConv;
    public final static int flcontinue = R.id.flcontinue;
    public final static int fldashBoard = R.id.fldashBoard;
    public final static int flex_end = R.id.flex_end;
    public final static int flex_start = R.id.flex_start;
    /**
     * floatingViewWrapper and floating_view_wrapper are two separate fields, each copying its own
     * R.id entry.
     */
    public final static int floatingViewWrapper = R.id.floatingViewWrapper;
    public final static int floating_view_wrapper = R.id.floating_view_wrapper;
    /**
     * Lowercase flprogressBar copies R.id.flprogressBar and is a different field from
     * FlprogressBar, which holds the literal 0x7f0a000c.
     */
    public final static int flprogressBar = R.id.flprogressBar;
    public final static int folderIndicator = R.id.folderIndicator;
    public final static int forFocus = R.id.forFocus;
    public final static int forever = R.id.forever;
    public final static int forward = R.id.forward;
    public final static int frSharingView = R.id.frSharingView;
    public final static int fr_left = R.id.fr_left;
    public final static int fragmentContent = R.id.fragmentContent;
    public final static int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public final static int frameLayout = R.id.frameLayout;
    public final static int freeAccessBody = R.id.freeAccessBody;
    public final static int freeAccessTitle = R.id.freeAccessTitle;
    public final static int fscv_id = R.id.fscv_id;
    public final static int fscv_title = R.id.fscv_title;
    public final static int fullCard = R.id.fullCard;
    public final static int fullLayout = R.id.fullLayout;
    public final static int galleryViewExpandArrowImgLand = R.id.galleryViewExpandArrowImgLand;
    public final static int galleryViewExpandArrowImgPort = R.id.galleryViewExpandArrowImgPort;
    public final static int ghost_view = R.id.ghost_view;
    public final static int ghost_view_holder = R.id.ghost_view_holder;
    public final static int gifImage = R.id.gifImage;
    public final static int gifImageV2 = R.id.gifImageV2;
    public final static int giftClass = R.id.giftClass;
    public final static int giftConstraint = R.id.giftConstraint;
    public final static int giftMentor = R.id.giftMentor;
    public final static int giftMentorImage = R.id.giftMentorImage;
    public final static int gifview = R.id.gifview;
    public final static int giphy_avatar = R.id.giphy_avatar;
    public final static int giphy_avatar_name = R.id.giphy_avatar_name;
    public final static int giphy_btn_linear = R.id.giphy_btn_linear;
    public final static int giphy_cancel_btn = R.id.giphy_cancel_btn;
    public final static int giphy_content_linear = R.id.giphy_content_linear;
    public final static int giphy_gifView = R.id.giphy_gifView;
    public final static int giphy_message_name = R.id.giphy_message_name;
    public final static int giphy_panel_place_holder = R.id.giphy_panel_place_holder;
    public final static int giphy_panel_progress = R.id.giphy_panel_progress;
    public final static int giphy_preview_btn_back = R.id.giphy_preview_btn_back;
    public final static int giphy_preview_emptyView = R.id.giphy_preview_emptyView;
    public final static int giphy_preview_gridView = R.id.giphy_preview_gridView;
    public final static int giphy_preview_item_gifView = R.id.giphy_preview_item_gifView;
    public final static int giphy_preview_linear = R.id.giphy_preview_linear;
    public final static int giphy_preview_progress = R.id.giphy_preview_progress;
    public final static int giphy_preview_search_bar = R.id.giphy_preview_search_bar;
    public final static int giphy_preview_search_btn = R.id.giphy_preview_search_btn;
    public final static int giphy_preview_text = R.id.giphy_preview_text;
    public final static int giphy_send_btn = R.id.giphy_send_btn;
    public final static int giphy_shuffle_btn = R.id.giphy_shuffle_btn;
    public final static int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public final static int goToHome = R.id.goToHome;
    public final static int gone = R.id.gone;
    public final static int grammarGame = R.id.grammarGame;
    public final static int grammarOptions = R.id.grammarOptions;
    public final static int grammarText = R.id.grammarText;
    public final static int gridViewStickers = R.id.gridViewStickers;
    public final static int groupListView = R.id.groupListView;
    public final static int groupName = R.id.groupName;
    public final static int group_divider = R.id.group_divider;
    public final static int group_notification_info_tv = R.id.group_notification_info_tv;
    public final static int groups = R.id.groups;
    public final static int groupsListView = R.id.groupsListView;
    public final static int guessLearnMode = R.id.guessLearnMode;
    public final static int gvBuddies = R.id.gvBuddies;
    public final static int hardware = R.id.hardware;
    public final static int headSmallTitles = R.id.headSmallTitles;
    public final static int headerText = R.id.headerText;
    public final static int header_view = R.id.header_view;
    public final static int hiddenLL = R.id.hiddenLL;
    public final static int hiddenLL2 = R.id.hiddenLL2;
    public final static int hideable = R.id.hideable;
    public final static int hintCard = R.id.hintCard;
    public final static int hintText = R.id.hintText;
    public final static int hintTextHindi = R.id.hintTextHindi;
    public final static int hint_layout = R.id.hint_layout;
    public final static int home = R.id.home;
    public final static int homeAsUp = R.id.homeAsUp;
    public final static int horizontal = R.id.horizontal;
    public final static int hostByView = R.id.hostByView;
    /**
     * hourGlass, icTick and icTickk use "public static final" while their neighbours use "public
     * final static"; modifier order has no effect.
     */
    public static final int hourGlass = R.id.hourGlass;
    public final static int iam1 = R.id.iam1;
    public final static int iam2 = R.id.iam2;
    public final static int iam3 = R.id.iam3;
    public final static int iam4 = R.id.iam4;
    public final static int ibArrow = R.id.ibArrow;
    public static final int icTick = R.id.icTick;
    public static final int icTickk = R.id.icTickk;
    public final static int icon = R.id.icon;
    public final static int icon_down_arrow = R.id.icon_down_arrow;
    public final static int icon_group = R.id.icon_group;
    public final static int icon_only = R.id.icon_only;
    public final static int id_anno_text_black = R.id.id_anno_text_black;
    public final static int id_anno_text_blue = R.id.id_anno_text_blue;
    public final static int id_anno_text_bold = R.id.id_anno_text_bold;
    public final static int id_anno_text_font_size_seekbar = R.id.id_anno_text_font_size_seekbar;
    public final static int id_anno_text_green = R.id.id_anno_text_green;
    public final static int id_anno_text_italic = R.id.id_anno_text_italic;
    public final static int id_anno_text_red = R.id.id_anno_text_red;
    public final static int id_anno_text_yellow = R.id.id_anno_text_yellow;
    public final static int id_clear_tip_clear_all = R.id.id_clear_tip_clear_all;
    public final static int id_clear_tip_clear_my = R.id.id_clear_tip_clear_my;
    public final static int id_clear_tip_clear_others = R.id.id_clear_tip_clear_others;
    public final static int id_mobile_clean = R.id.id_mobile_clean;
    public final static int id_mobile_close = R.id.id_mobile_close;
    public final static int id_mobile_more = R.id.id_mobile_more;
    public final static int id_mobile_redo = R.id.id_mobile_redo;
    public final static int id_mobile_top_bar = R.id.id_mobile_top_bar;
    public final static int id_mobile_undo = R.id.id_mobile_undo;
    public final static int id_more_tip_create = R.id.id_more_tip_create;
    public final static int id_more_tip_page_num = R.id.id_more_tip_page_num;
    public final static int id_more_tip_page_num_layout = R.id.id_more_tip_page_num_layout;
    public final static int id_more_tip_save = R.id.id_more_tip_save;
    public final static int id_more_tip_shapeRecognition = R.id.id_more_tip_shapeRecognition;
    public final static int id_more_tip_view_all_wb_separator = R.id.id_more_tip_view_all_wb_separator;
    public final static int id_newWhiteboard_separator = R.id.id_newWhiteboard_separator;
    public final static int id_pageManagement = R.id.id_pageManagement;
    public final static int id_wb_Spotlight = R.id.id_wb_Spotlight;
    public final static int id_wb_annotate_control_layout = R.id.id_wb_annotate_control_layout;
    public final static int id_wb_black_color = R.id.id_wb_black_color;
    public final static int id_wb_black_color_tip = R.id.id_wb_black_color_tip;
    public final static int id_wb_blue_color = R.id.id_wb_blue_color;
    public final static int id_wb_blue_color_tip = R.id.id_wb_blue_color_tip;
    public final static int id_wb_dialog_icon = R.id.id_wb_dialog_icon;
    public final static int id_wb_dialog_title = R.id.id_wb_dialog_title;
    public final static int id_wb_erase = R.id.id_wb_erase;
    public final static int id_wb_extend = R.id.id_wb_extend;
    public final static int id_wb_green_color = R.id.id_wb_green_color;
    public final static int id_wb_green_color_tip = R.id.id_wb_green_color_tip;
    public final static int id_wb_lineWidth = R.id.id_wb_lineWidth;
    public final static int id_wb_pen = R.id.id_wb_pen;
    public final static int id_wb_red_color = R.id.id_wb_red_color;
    public final static int id_wb_red_color_tip = R.id.id_wb_red_color_tip;
    public final static int id_wb_redo = R.id.id_wb_redo;
    public final static int id_wb_shrink = R.id.id_wb_shrink;
    public final static int id_wb_text = R.id.id_wb_text;
    public final static int id_wb_title = R.id.id_wb_title;
    public final static int id_wb_undo = R.id.id_wb_undo;
    public final static int id_wb_yellow_color = R.id.id_wb_yellow_color;
    public final static int id_wb_yellow_color_tip = R.id.id_wb_yellow_color_tip;
    public final static int ifRoom = R.id.ifRoom;
    public final static int imView = R.id.imView;
    public final static int image = R.id.image;
    public final static int imageBlocker = R.id.imageBlocker;
    public final static int imageButton = R.id.imageButton;
    public final static int imageCall = R.id.imageCall;
    public final static int imageText = R.id.imageText;
    public final static int imageWords = R.id.imageWords;
    public final static int imageview = R.id.imageview;
    public final static int img = R.id.img;
    public final static int img10Min = R.id.img10Min;
    public final static int img15Min = R.id.img15Min;
    public final static int img5Min = R.id.img5Min;
    public final static int imgAccountType = R.id.imgAccountType;
    public final static int imgAllMsg = R.id.imgAllMsg;
    public final static int imgAnySign = R.id.imgAnySign;
    public final static int imgArrow = R.id.imgArrow;
    public final static int imgAttention = R.id.imgAttention;
    public final static int imgAudio = R.id.imgAudio;
    public final static int imgAudioConnected = R.id.imgAudioConnected;
    public final static int imgAudioQuality = R.id.imgAudioQuality;
    public final static int imgAudioSource = R.id.imgAudioSource;
    public final static int imgAudioWatermark = R.id.imgAudioWatermark;
    public final static int imgAvatar = R.id.imgAvatar;
    public final static int imgAvator = R.id.imgAvator;
    public final static int imgBandwidthLimit = R.id.imgBandwidthLimit;
    public final static int imgBell = R.id.imgBell;
    public final static int imgCMRRecording = R.id.imgCMRRecording;
    public final static int imgCall = R.id.imgCall;
    public final static int imgCallType = R.id.imgCallType;
    public final static int imgCalling = R.id.imgCalling;
    public final static int imgCateExpand = R.id.imgCateExpand;
    public final static int imgCc = R.id.imgCc;
    public final static int imgChat = R.id.imgChat;
    public final static int imgCheck = R.id.imgCheck;
    public final static int imgCircle = R.id.imgCircle;
    public final static int imgClear = R.id.imgClear;
    public final static int imgClose = R.id.imgClose;
    public final static int imgContacts = R.id.imgContacts;
    public final static int imgCountryFlag = R.id.imgCountryFlag;
    public final static int imgDelete = R.id.imgDelete;
    public final static int imgDeleteCall = R.id.imgDeleteCall;
    public final static int imgDescriptionArrow = R.id.imgDescriptionArrow;
    public final static int imgDownArrow = R.id.imgDownArrow;
    public final static int imgDropdown = R.id.imgDropdown;
    public final static int imgE2EFlag = R.id.imgE2EFlag;
    public final static int imgE2EIcon = R.id.imgE2EIcon;
    public final static int imgErrorIcon = R.id.imgErrorIcon;
    public final static int imgErrorMessage = R.id.imgErrorMessage;
    public final static int imgEveryone = R.id.imgEveryone;
    public final static int imgFavicon = R.id.imgFavicon;
    public final static int imgFile = R.id.imgFile;
    public final static int imgFileIcon = R.id.imgFileIcon;
    public final static int imgFileLogo = R.id.imgFileLogo;
    public final static int imgFileStatus = R.id.imgFileStatus;
    public final static int imgFileTransfer = R.id.imgFileTransfer;
    public final static int imgFileType = R.id.imgFileType;
    public final static int imgFocusDown = R.id.imgFocusDown;
    public final static int imgFocusLeft = R.id.imgFocusLeft;
    public final static int imgFocusRight = R.id.imgFocusRight;
    public final static int imgFocusUp = R.id.imgFocusUp;
    public final static int imgGifView = R.id.imgGifView;
    public final static int imgH323 = R.id.imgH323;
    public final static int imgIcon = R.id.imgIcon;
    public final static int imgIndicatorAbout = R.id.imgIndicatorAbout;
    public final static int imgIndicatorNewVersion = R.id.imgIndicatorNewVersion;
    public final static int imgIndicatorSetProfile = R.id.imgIndicatorSetProfile;
    public final static int imgKubi = R.id.imgKubi;
    public final static int imgLabel = R.id.imgLabel;
    public final static int imgLan = R.id.imgLan;
    public final static int imgLinkIcon = R.id.imgLinkIcon;
    public final static int imgMeeting = R.id.imgMeeting;
    public final static int imgMessage = R.id.imgMessage;
    public final static int imgNextArrow = R.id.imgNextArrow;
    public final static int imgNoBuddy = R.id.imgNoBuddy;
    public final static int imgNoFunction = R.id.imgNoFunction;
    public final static int imgNoMsg = R.id.imgNoMsg;
    public final static int imgNotificationArrow = R.id.imgNotificationArrow;
    public final static int imgNotificationIdle = R.id.imgNotificationIdle;
    public final static int imgNotificationInstant = R.id.imgNotificationInstant;
    public final static int imgNotificationNo = R.id.imgNotificationNo;
    public final static int imgNotificationPrivate = R.id.imgNotificationPrivate;
    public final static int imgNum = R.id.imgNum;
    public final static int imgNumDes = R.id.imgNumDes;
    public final static int imgOptVideoCall = R.id.imgOptVideoCall;
    public final static int imgOptVoiceCall = R.id.imgOptVoiceCall;
    public final static int imgOthers = R.id.imgOthers;
    public final static int imgOutCall = R.id.imgOutCall;
    public final static int imgPendingType = R.id.imgPendingType;
    public final static int imgPhone = R.id.imgPhone;
    public final static int imgPic = R.id.imgPic;
    public final static int imgPresence = R.id.imgPresence;
    public final static int imgPresences = R.id.imgPresences;
    public final static int imgPrivateGroupType = R.id.imgPrivateGroupType;
    public final static int imgPrivateMsg = R.id.imgPrivateMsg;
    public final static int imgPsAvailable = R.id.imgPsAvailable;
    public final static int imgPsDnd = R.id.imgPsDnd;
    public final static int imgPublicGroupType = R.id.imgPublicGroupType;
    public final static int imgPureAudio = R.id.imgPureAudio;
    public final static int imgRaiseHand = R.id.imgRaiseHand;
    public final static int imgRecord = R.id.imgRecord;
    public final static int imgRecordControlArrow = R.id.imgRecordControlArrow;
    public final static int imgRecording = R.id.imgRecording;
    public final static int imgRegister = R.id.imgRegister;
    public final static int imgRemove = R.id.imgRemove;
    public final static int imgScreenSharing = R.id.imgScreenSharing;
    public final static int imgSearch = R.id.imgSearch;
    public final static int imgSelected = R.id.imgSelected;
    public final static int imgSelectedAllQuestions = R.id.imgSelectedAllQuestions;
    public final static int imgSelectedAnswerQaOnly = R.id.imgSelectedAnswerQaOnly;
    public final static int imgShare = R.id.imgShare;
    public final static int imgSip = R.id.imgSip;
    public final static int imgSpecifiedDomains = R.id.imgSpecifiedDomains;
    public final static int imgStartEnd = R.id.imgStartEnd;
    public final static int imgStartFirst = R.id.imgStartFirst;
    public final static int imgStatus = R.id.imgStatus;
    public final static int imgSticker = R.id.imgSticker;
    public final static int imgTitleIcon = R.id.imgTitleIcon;
    public final static int imgTitleInfo = R.id.imgTitleInfo;
    public final static int imgTopicArrow = R.id.imgTopicArrow;
    public final static int imgTypeFiles = R.id.imgTypeFiles;
    public final static int imgTypeImages = R.id.imgTypeImages;
    public final static int imgUnlimited = R.id.imgUnlimited;
    public final static int imgUpVote = R.id.imgUpVote;
    public final static int imgUserType = R.id.imgUserType;
    public final static int imgVideo = R.id.imgVideo;
    public final static int imgVideoQuality = R.id.imgVideoQuality;
    public final static int imgVoice = R.id.imgVoice;
    public final static int imgVoiceRcdHint = R.id.imgVoiceRcdHint;
    public final static int imgWebinar = R.id.imgWebinar;
    public final static int img_auto_select = R.id.img_auto_select;
    public final static int img_call_me = R.id.img_call_me;
    public final static int img_dark = R.id.img_dark;
    public final static int img_default = R.id.img_default;
    public final static int img_internet = R.id.img_internet;
    public final static int img_light = R.id.img_light;
    public final static int img_medium = R.id.img_medium;
    public final static int img_medium_dark = R.id.img_medium_dark;
    public final static int img_medium_light = R.id.img_medium_light;
    public final static int img_off = R.id.img_off;
    public final static int img_presence = R.id.img_presence;
    public final static int in_meeting = R.id.in_meeting;
    public final static int indicator = R.id.indicator;
    public final static int indicatorSplash = R.id.indicatorSplash;
    public final static int info = R.id.info;
    public final static int inline = R.id.inline;
    public final static int inputLayout = R.id.inputLayout;
    public final static int inputPromt = R.id.inputPromt;
    public final static int inputurl = R.id.inputurl;
    public final static int invisible = R.id.invisible;
    public final static int invite_img = R.id.invite_img;
    public final static int italic = R.id.italic;
    public final static int itemContainer = R.id.itemContainer;
    public final static int item_new_white_board = R.id.item_new_white_board;
    public final static int item_save_white_board = R.id.item_save_white_board;
    public final static int item_smart_recognition = R.id.item_smart_recognition;
    public final static int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public final static int item_view_all_white_board = R.id.item_view_all_white_board;
    public final static int iv = R.id.iv;
    public final static int ivAction = R.id.ivAction;
    public final static int ivActiveDot = R.id.ivActiveDot;
    public final static int ivArrow = R.id.ivArrow;
    public final static int ivAttended = R.id.ivAttended;
    public final static int ivAvatar = R.id.ivAvatar;
    public final static int ivBack = R.id.ivBack;
    public final static int ivBackgroundState = R.id.ivBackgroundState;
    public final static int ivBottomImage = R.id.ivBottomImage;
    public final static int ivButtonArrow = R.id.ivButtonArrow;
    public final static int ivClose = R.id.ivClose;
    public final static int ivCloseChatWithUs = R.id.ivCloseChatWithUs;
    public final static int ivCurrentContext = R.id.ivCurrentContext;
    public final static int ivCurrentContextLocked = R.id.ivCurrentContextLocked;
    public final static int ivEmoji = R.id.ivEmoji;
    public final static int ivFemale = R.id.ivFemale;
    public final static int ivFreeAccessImage = R.id.ivFreeAccessImage;
    public final static int ivGiftImage = R.id.ivGiftImage;
    public final static int ivHand = R.id.ivHand;
    public final static int ivHint = R.id.ivHint;
    public final static int ivHintImage = R.id.ivHintImage;
    public final static int ivHousewife = R.id.ivHousewife;
    /**
     * ivImage copies R.id.ivImage and is unrelated to IvImage, which holds 0x7f0a0010.
     */
    public final static int ivImage = R.id.ivImage;
    public final static int ivImageDialogClose = R.id.ivImageDialogClose;
    public final static int ivImageHistory = R.id.ivImageHistory;
    public final static int ivImageKey = R.id.ivImageKey;
    public final static int ivImageMCQ = R.id.ivImageMCQ;
    public final static int ivImageTick = R.id.ivImageTick;
    public final static int ivImageYt = R.id.ivImageYt;
    public final static int ivJob = R.id.ivJob;
    public final static int ivLocked = R.id.ivLocked;
    public final static int ivLocked1 = R.id.ivLocked1;
    public final static int ivMale = R.id.ivMale;
    public final static int ivMeetingNoAudio = R.id.ivMeetingNoAudio;
    public final static int ivMentorTrialImage = R.id.ivMentorTrialImage;
    public final static int ivMic = R.id.ivMic;
    public final static int ivMicActive = R.id.ivMicActive;
    public final static int ivNextContext = R.id.ivNextContext;
    public final static int ivNextContextLocked = R.id.ivNextContextLocked;
    public final static int ivOne = R.id.ivOne;
    public final static int ivPracticeArrow = R.id.ivPracticeArrow;
    public final static int ivPreparing = R.id.ivPreparing;
    public final static int ivReset = R.id.ivReset;
    public final static int ivResult = R.id.ivResult;
    public final static int ivSecondImage = R.id.ivSecondImage;
    public final static int ivSelect = R.id.ivSelect;
    public final static int ivSpeaker = R.id.ivSpeaker;
    public final static int ivStudent = R.id.ivStudent;
    public final static int ivTeacher = R.id.ivTeacher;
    public final static int ivTeacherArrow = R.id.ivTeacherArrow;
    public final static int ivTeacherImage = R.id.ivTeacherImage;
    public final static int ivThree = R.id.ivThree;
    public final static int ivThumbnail = R.id.ivThumbnail;
    public final static int ivTrialImage = R.id.ivTrialImage;
    public final static int ivTwo = R.id.ivTwo;
    public final static int ivUIState = R.id.ivUIState;
    public final static int ivUnlock = R.id.ivUnlock;
    public final static int ivVideoImage = R.id.ivVideoImage;
    public final static int iv_call_status = R.id.iv_call_status;
    public final static int iv_close = R.id.iv_close;
    public final static int iv_dir_cover = R.id.iv_dir_cover;
    public final static int iv_fast_dial = R.id.iv_fast_dial;
    public final static int iv_more_options = R.id.iv_more_options;
    public final static int iv_out_of_range = R.id.iv_out_of_range;
    public final static int iv_photo = R.id.iv_photo;
    public final static int joinCall = R.id.joinCall;
    public final static int joinCallConstraint = R.id.joinCallConstraint;
    public final static int joinCourse = R.id.joinCourse;
    public final static int joiningImage = R.id.joiningImage;
    public final static int jumbledText = R.id.jumbledText;
    public final static int key = R.id.key;
    public final static int keyboard = R.id.keyboard;
    public final static int keyboardDetector = R.id.keyboardDetector;
    public final static int lDBubble = R.id.lDBubble;
    public final static int label = R.id.label;
    public final static int labelTV = R.id.labelTV;
    public final static int label_view = R.id.label_view;
    public final static int labeled = R.id.labeled;
    public final static int lable = R.id.lable;
    public final static int lableType = R.id.lableType;
    public final static int languageInterpretation = R.id.languageInterpretation;
    public final static int languageInterpretationPanel = R.id.languageInterpretationPanel;
    public final static int large = R.id.large;
    public final static int largeLabel = R.id.largeLabel;
    public final static int layoutChatWithAll = R.id.layoutChatWithAll;
    public final static int layoutFTE = R.id.layoutFTE;
    public final static int layoutInputDomain = R.id.layoutInputDomain;
    public final static int layoutInputEmail = R.id.layoutInputEmail;
    public final static int layoutLogBrief = R.id.layoutLogBrief;
    public final static int layoutMsgHead = R.id.layoutMsgHead;
    public final static int layout_filter = R.id.layout_filter;
    public final static int layout_line = R.id.layout_line;
    public final static int layout_line_user = R.id.layout_line_user;
    public final static int layout_shared_line = R.id.layout_shared_line;
    public final static int lblGroupInfo = R.id.lblGroupInfo;
    public final static int learnWords = R.id.learnWords;
    public final static int learn_more = R.id.learn_more;
    public final static int leavingImage = R.id.leavingImage;
    public final static int left = R.id.left;
    public final static int left_bottom = R.id.left_bottom;
    public final static int left_to_right = R.id.left_to_right;
    public final static int left_top = R.id.left_top;
    public final static int letsStart = R.id.letsStart;
    public final static int letsStartButton = R.id.letsStartButton;
    public final static int letsStartScreen = R.id.letsStartScreen;
    public final static int lifeText = R.id.lifeText;
    public final static int life_image = R.id.life_image;
    public final static int life_image1 = R.id.life_image1;
    public final static int light = R.id.light;
    public final static int line = R.id.line;
    public final static int line1 = R.id.line1;
    /**
     * line12Btn is declared before line2Btn, line4Btn and line8Btn because the digits compare as
     * text, '1' before '2'.
     */
    public final static int line12Btn = R.id.line12Btn;
    public final static int line2 = R.id.line2;
    public final static int line2Btn = R.id.line2Btn;
    public final static int line3 = R.id.line3;
    public final static int line4Btn = R.id.line4Btn;
    public final static int line8Btn = R.id.line8Btn;
    public final static int lineBelowSend = R.id.lineBelowSend;
    public final static int lineButton = R.id.lineButton;
    public final static int lineHeadDivider = R.id.lineHeadDivider;
    public final static int line_divider = R.id.line_divider;
    public final static int line_vertical_divider = R.id.line_vertical_divider;
    public final static int linearLayout1 = R.id.linearLayout1;
    public final static int linearLayout2 = R.id.linearLayout2;
    public final static int linearMultiActions1 = R.id.linearMultiActions1;
    public final static int linearMultiActions2 = R.id.linearMultiActions2;
    public final static int linearPassword = R.id.linearPassword;
    public final static int linkAcceptTerms = R.id.linkAcceptTerms;
    public final static int linkForgetPassword = R.id.linkForgetPassword;
    public final static int linkSSOLogin = R.id.linkSSOLogin;
    public final static int listContainer = R.id.listContainer;
    public final static int listCustomGroups = R.id.listCustomGroups;
    public final static int listDivider = R.id.listDivider;
    public final static int listMode = R.id.listMode;
    public final static int listSelected = R.id.listSelected;
    public final static int listView = R.id.listView;
    public final static int listViewContentFiles = R.id.listViewContentFiles;
    public final static int listViewContentMessages = R.id.listViewContentMessages;
    public final static int listViewFiles = R.id.listViewFiles;
    public final static int listViewPersonalFiles = R.id.listViewPersonalFiles;
    public final static int listViewSharedFiles = R.id.listViewSharedFiles;
    public final static int list_item = R.id.list_item;
    public final static int list_view = R.id.list_view;
    public final static int listview = R.id.listview;
    public final static int listviewAllCalls = R.id.listviewAllCalls;
    public final static int listviewMissedCalls = R.id.listviewMissedCalls;
    public final static int listviewVoiceMails = R.id.listviewVoiceMails;
    public final static int liveVideo = R.id.liveVideo;
    public final static int ll2st = R.id.ll2st;
    public final static int ll3rd = R.id.ll3rd;
    public final static int ll4th = R.id.ll4th;
    public final static int llActionArea = R.id.llActionArea;
    public final static int llAlignWordsTogether = R.id.llAlignWordsTogether;
    public final static int llAllQuestions = R.id.llAllQuestions;
    public final static int llAnim = R.id.llAnim;
    public final static int llAnim1 = R.id.llAnim1;
    public final static int llAnimBg = R.id.llAnimBg;
    public final static int llAnimBgs = R.id.llAnimBgs;
    public final static int llAnswerQaOnly = R.id.llAnswerQaOnly;
    public final static int llBg = R.id.llBg;
    public final static int llBgColour = R.id.llBgColour;
    public final static int llBgPractice = R.id.llBgPractice;
    public final static int llBgTransparent = R.id.llBgTransparent;
    public final static int llButtons = R.id.llButtons;
    public final static int llButtons1 = R.id.llButtons1;
    public final static int llCancel = R.id.llCancel;
    public final static int llCarouselLayout = R.id.llCarouselLayout;
    public final static int llCircle = R.id.llCircle;
    public final static int llClassNo = R.id.llClassNo;
    public final static int llClose = R.id.llClose;
    /**
     * Last directly initialized field of this group; the ll names that follow it in sort order
     * appear in the shuffled block further down, some with literals and some filled by the static
     * block.
     */
    public final static int llContainer = R.id.llContainer;


    /**
     * Decimal literals resume here, with a space before each semicolon that changes nothing.
     * out_meeting is 2131363551 while option_my_phone_number, declared later, is 2131363549, so
     * declaration order does not follow value order; the skipped 2131363550 lies where the blank
     * final otpConstraint sorts.
     */
    public static final int out_meeting = 2131363551 ;
    public static final int outline = 2131363552 ;
    public static final int packed = 2131363553 ;
    public static final int page = 2131363554 ;
    public static final int pageContainer = 2131363555 ;
    public static final int pageManagementBtn = 2131363556 ;
    public static final int pageManagementLayout = 2131363557 ;
    public static final int pageNum = 2131363558 ;
    public static final int pageNumTextView = 2131363559 ;
    /**
     * paneResetAll sorts before panel10Min because 'R' (82) is below 'l' (108), which gives it
     * 2131363560 ahead of the panel run.
     */
    public static final int paneResetAll = 2131363560 ;
    /**
     * panel10Min, panel15Min and panel5Min take 2131363561 to 2131363563 in text order of their
     * digits, so 10 and 15 precede 5.
     */
    public static final int panel10Min = 2131363561 ;
    public static final int panel15Min = 2131363562 ;
    public static final int panel5Min = 2131363563 ;
    public static final int panel911 = 2131363564 ;
    /**
     * panelAbout at 2131363565 follows panel911 because digits sort before letters.
     */
    public static final int panelAbout = 2131363565 ;
    public static final int panelAcceptCall = 2131363566 ;
    /**
     * panelAccessHistory is a different field from PanelAccessHistory, which holds 0x7f0a0015.
     */
    public static final int panelAccessHistory = 2131363567 ;
    public static final int panelActions = 2131363568 ;
    public static final int panelAddApp = 2131363569 ;
    public static final int panelAddContact = 2131363570 ;
    public static final int panelAddContactGroup = 2131363571 ;
    public static final int panelAddGroup = 2131363572 ;
    public static final int panelAddPhoneContact = 2131363573 ;
    public static final int panelAddon = 2131363574 ;
    public static final int panelAlertAvailable = 2131363575 ;
    public static final int panelAlertImMsg = 2131363576 ;
    public static final int panelAlertOptions = 2131363577 ;
    public static final int panelAllMsg = 2131363578 ;
    public static final int panelAnnotateAction = 2131363579 ;
    public static final int panelAnswersContainer = 2131363580 ;
    public static final int panelAppSearchBar = 2131363581 ;
    public static final int panelApps = 2131363582 ;
    public static final int panelAppsNoItemMsg = 2131363583 ;
    public static final int panelAtListHint = 2131363584 ;
    public static final int panelAudioShare = 2131363585 ;
    public static final int panelAvailableKubis = 2131363586 ;
    public static final int panelBOStatusChange = 2131363587 ;
    public static final int panelBasicInfo = 2131363588 ;
    public static final int panelBatteryOpt = 2131363589 ;
    public static final int panelBottom = 2131363590 ;
    public static final int panelBottomBar = 2131363591 ;
    public static final int panelBottomHint = 2131363592 ;
    public static final int panelBtnSearch = 2131363593 ;
    public static final int panelBuddyList = 2131363594 ;
    public static final int panelButtons = 2131363595 ;
    public static final int panelCallBtns = 2131363596 ;
    public static final int panelCallInNumber1 = 2131363597 ;
    public static final int panelCallInNumbers = 2131363598 ;
    public static final int panelCallType = 2131363599 ;
    public static final int panelCamera = 2131363600 ;
    public static final int panelChat = 2131363601 ;
    public static final int panelChatParent = 2131363602 ;
    public static final int panelChats = 2131363603 ;
    public static final int panelClaimHost = 2131363604 ;
    public static final int panelCommonEmojis = 2131363605 ;
    public static final int panelCommonEmojisView = 2131363606 ;
    public static final int panelConfNumber = 2131363607 ;
    public static final int panelConfVanityUrl = 2131363608 ;
    public static final int panelConfigAccount = 2131363609 ;
    public static final int panelConnecting = 2131363610 ;
    public static final int panelConnectionAlert = 2131363611 ;
    public static final int panelContacts = 2131363612 ;
    public static final int panelContent = 2131363613 ;
    public static final int panelControlAccess = 2131363614 ;
    public static final int panelConvertPrivateGroup = 2131363615 ;
    public static final int panelCopyright = 2131363616 ;
    public static final int panelCurUserRecording = 2131363617 ;
    public static final int panelCustomStatus = 2131363618 ;
    public static final int panelDeleteAll = 2131363619 ;
    public static final int panelDescriptionView = 2131363620 ;
    public static final int panelDisableLiveTranscript = 2131363621 ;
    public static final int panelDisconnectAudio = 2131363622 ;
    public static final int panelDiskFullAlert = 2131363623 ;
    public static final int panelDisturb = 2131363624 ;
    public static final int panelDndFrom = 2131363625 ;
    public static final int panelDndTo = 2131363626 ;
    public static final int panelDoComment = 2131363627 ;
    public static final int panelDownloadError = 2131363628 ;
    public static final int panelDownloadIng = 2131363629 ;
    public static final int panelDropMode = 2131363630 ;
    public static final int panelDuration = 2131363631 ;
    public static final int panelE2EHint = 2131363632 ;
    public static final int panelEmail = 2131363633 ;
    public static final int panelEmoji = 2131363634 ;
    public static final int panelEmojiCategories = 2131363635 ;
    public static final int panelEmojiIndicator = 2131363636 ;
    public static final int panelEmojiOne = 2131363637 ;
    public static final int panelEmojiOneUninstall = 2131363638 ;
    public static final int panelEmojiRecyclerView = 2131363639 ;
    public static final int panelEmojiType = 2131363640 ;
    public static final int panelEmojis = 2131363641 ;
    public static final int panelEmptyView = 2131363642 ;
    public static final int panelEnableKubiRobot = 2131363643 ;
    public static final int panelEnableLiveTranscript = 2131363644 ;
    public static final int panelEnableMatchAlert = 2131363645 ;
    public static final int panelEndAcceptCall = 2131363646 ;
    public static final int panelEndAllBO = 2131363647 ;
    public static final int panelEndCall = 2131363648 ;
    public static final int panelEndMeeting = 2131363649 ;
    public static final int panelExceptionGroups = 2131363650 ;
    public static final int panelFailureMsg = 2131363651 ;
    public static final int panelFecc = 2131363652 ;
    public static final int panelFeedback = 2131363653 ;
    public static final int panelFiles = 2131363654 ;
    public static final int panelForBtnChatWithAllOnTitleBar = 2131363655 ;
    public static final int panelForBtnLowerHandAllOnTitleBar = 2131363656 ;
    public static final int panelForScheduler = 2131363657 ;
    public static final int panelFragmentContent = 2131363658 ;
    public static final int panelGiphyPreview = 2131363659 ;
    public static final int panelGiphyType = 2131363660 ;
    public static final int panelGroupNotification = 2131363661 ;
    public static final int panelGroupSearchBar = 2131363662 ;
    public static final int panelGroups = 2131363663 ;
    public static final int panelGroupsBtn = 2131363664 ;
    public static final int panelGroupsNoItemMsg = 2131363665 ;
    public static final int panelGroupsOperator = 2131363666 ;
    public static final int panelH323 = 2131363667 ;
    public static final int panelH323Info = 2131363668 ;
    public static final int panelH323MeetingPassword = 2131363669 ;
    public static final int panelHandAction = 2131363670 ;
    public static final int panelHideMyVideoAction = 2131363671 ;
    public static final int panelHideNoVideoAction = 2131363672 ;
    public static final int panelImage = 2131363673 ;
    /**
     * panelInCall, 2131363674, ends this part of the panel run; the count resumes with panelInfo
     * at 2131363675 after the ll through otp declarations below, which carry lower values.
     */
    public static final int panelInCall = 2131363674 ;
    /**
     * The ll fields in this stretch are not declared in name order; some carry literals between
     * 2131363211 and 2131363296 and the rest are blank finals filled by the static block, and the
     * order here affects no value.
     */
    public static final int llfuture ;
    public static final int llReset ;
    public static final int llCurrentContext ;
    public static final int llFemale ;
    public static final int llMale ;
    public static final int llIst ;
    public static final int llMicStop ;
    public static final int llMnHeight ;
    public static final int llHousewife ;
    public static final int llFlexboxLayoutBottom ;
    public static final int llFlexboxLayoutTop ;
    public static final int llRetry = 2131363260 ;
    public static final int llSsoDomain = 2131363267 ;
    public static final int llStudent ;
    public static final int llInitializing = 2131363233 ;
    public static final int llRetakeConv ;
    public static final int llTime = 2131363275 ;
    public static final int llJob ;
    public static final int llHeight ;
    public static final int llWordsetBg = 2131363288 ;
    public static final int llTimer ;
    public static final int llViewOne = 2131363286 ;
    public static final int llNextContext ;
    public static final int llStars = 2131363268 ;
    public static final int llWordsetView = 2131363289 ;
    public static final int llFirst ;
    public static final int llNextCarousel ;
    public static final int llScoring = 2131363261 ;
    /**
     * llContent, 2131363211, is the lowest literal of this ll group; the next literal, llDate at
     * 2131363213, leaves 2131363212 skipped where the blank final llCurrentContext sorts.
     */
    public static final int llContent = 2131363211 ;
    public static final int llForQa ;
    public static final int llExtraClass = 2131363218 ;
    public static final int llSecond ;
    public static final int llLogo ;
    public static final int llYouTube ;
    public static final int llDoubt ;
    public static final int llRetakeDefault ;
    public static final int llNoActivity ;
    public static final int llSpeaker = 2131363265 ;
    public static final int llTrial = 2131363279 ;
    public static final int llOne ;
    public static final int llLayout = 2131363238 ;
    public static final int llGoToWeb = 2131363229 ;
    /**
     * llThankyou (2131363273) and llThankYou (2131363272, further down) differ only in the case of
     * one letter; the uppercase Y version sorts first and so holds the smaller number.
     */
    public static final int llThankyou = 2131363273 ;
    public static final int llText2 = 2131363271 ;
    public static final int llView3 = 2131363285 ;
    public static final int llLinear2 = 2131363240 ;
    public static final int llFullView = 2131363227 ;
    public static final int llSecondPart ;
    public static final int llRedirect = 2131363256 ;
    public static final int llDate = 2131363213 ;
    public static final int llUnlock = 2131363281 ;
    public static final int llTitle = 2131363277 ;
    public static final int llNormal = 2131363249 ;
    public static final int llFirstPart ;
    public static final int llIsAttendedNew ;
    public static final int llRecordStatus = 2131363255 ;
    public static final int llPreparing ;
    public static final int llTwo ;
    public static final int llPractice = 2131363251 ;
    public static final int llQuizBg = 2131363253 ;
    public static final int llFrameLayout = 2131363226 ;
    public static final int llFirstLayout ;
    public static final int llTop = 2131363278 ;
    public static final int llThree ;
    public static final int llLinear = 2131363239 ;
    public static final int llIsAttended ;
    public static final int llGift ;
    public static final int llSubmit ;
    public static final int llGreenState ;
    public static final int llSecondView = 2131363264 ;
    public static final int llDaysBg ;
    public static final int llSpinner = 2131363266 ;
    public static final int llDisabledAlert = 2131363216 ;
    public static final int llLocked ;
    public static final int llappClassAgainDefault ;
    public static final int llDay = 2131363214 ;
    public static final int llQuizView = 2131363254 ;
    public static final int llThankYou = 2131363272 ;
    public static final int llUpvote = 2131363282 ;
    public static final int llView1 = 2131363283 ;
    public static final int llView2 = 2131363284 ;
    public static final int llViewTwo = 2131363287 ;
    public static final int llbSSubmit = 2131363295 ;
    /**
     * llcardview1 at 2131363296 and loadingDots at 2131363298 leave 2131363297 skipped for the
     * blank final llfuture, which sorts between "llc" and "lo".
     */
    public static final int llcardview1 = 2131363296 ;
    /**
     * ll_button at 2131363291 comes after llWordsetView at 2131363289 because '_' sorts after
     * uppercase letters; 2131363290 between them is where the blank final llYouTube sorts.
     */
    public static final int ll_button = 2131363291 ;
    public static final int ll_loader = 2131363292 ;
    /**
     * ll_tap at 2131363293 and llbSSubmit at 2131363295 leave 2131363294, where
     * llappClassAgainDefault sorts: lowercase 'a' comes after '_' and before 'b'.
     */
    public static final int ll_tap = 2131363293 ;
    public static final int loadingDots = 2131363298 ;
    public static final int loading_progress = 2131363299 ;
    public static final int login = 2131363300 ;
    public static final int loginInternational = 2131363301 ;
    public static final int lottie_layer_name = 2131363302 ;
    /**
     * mCircleView and mCircleView1 are blank finals; lottie_layer_name is 2131363302 and
     * mListContainer 2131363305, leaving two values skipped where they sort ahead of
     * mListContainer ('C' < 'L').
     */
    public static final int mCircleView ;
    public static final int mCircleView1 ;
    public static final int mListContainer = 2131363305 ;
    /**
     * mScratchCard and markMistakes sort into the two values skipped between mListContainer
     * (2131363305) and masked (2131363308); uppercase 'S' comes before 'a', and "mar" before
     * "mas".
     */
    public static final int mScratchCard ;
    public static final int markMistakes ;
    public static final int masked = 2131363308 ;
    public static final int material_target_prompt_view = 2131363309 ;
    public static final int media_actions = 2131363310 ;
    public static final int meetingContent = 2131363311 ;
    public static final int meetingToolbar = 2131363312 ;
    public static final int meetingTopic = 2131363313 ;
    public static final int meetingsListView = 2131363314 ;
    public static final int members_count_layout = 2131363315 ;
    public static final int members_count_tv = 2131363316 ;
    public static final int members_invite_layout = 2131363317 ;
    public static final int members_invite_tv = 2131363318 ;
    public static final int members_recycler_view = 2131363319 ;
    /**
     * mentorTime, mentorTimeNew, mentorTitle and mentorTitleNew sort into the four values skipped
     * between members_recycler_view (2131363319) and mentorTrialBody (2131363324).
     */
    public static final int mentorTime ;
    public static final int mentorTimeNew ;
    public static final int mentorTitle ;
    public static final int mentorTitleNew ;
    public static final int mentorTrialBody = 2131363324 ;
    public static final int mentorTrialTitle = 2131363325 ;
    public static final int menuListView = 2131363326 ;
    public static final int menu_list = 2131363327 ;
    public static final int menu_text = 2131363328 ;
    public static final int message = 2131363329 ;
    public static final int messageList = 2131363330 ;
    public static final int messageListView = 2131363331 ;
    public static final int message_expend = 2131363332 ;
    public static final int message_expend_linear = 2131363333 ;
    public static final int message_normal_linear = 2131363334 ;
    public static final int message_notification_settings = 2131363335 ;
    public static final int message_view = 2131363336 ;
    public static final int messenger_send_button = 2131363337 ;
    /**
     * micButton, micInterfaceBs and micLayout sort into the three values skipped between
     * messenger_send_button (2131363337) and middle (2131363341).
     */
    public static final int micButton ;
    public static final int micInterfaceBs ;
    public static final int micLayout ;
    public static final int middle = 2131363341 ;
    public static final int mini = 2131363342 ;
    public static final int mirror = 2131363343 ;
    public static final int mistakesLayout = 2131363344 ;
    public static final int mm_image_list_viewPager = 2131363345 ;
    public static final int mobile_navigation = 2131363346 ;
    public static final int monospace = 2131363347 ;
    public static final int month_grid = 2131363348 ;
    public static final int month_navigation_bar = 2131363349 ;
    public static final int month_navigation_fragment_toggle = 2131363350 ;
    public static final int month_navigation_next = 2131363351 ;
    public static final int month_navigation_previous = 2131363352 ;
    public static final int month_title = 2131363353 ;
    public static final int moreBtn = 2131363354 ;
    public static final int more_reply = 2131363355 ;
    public static final int more_reply_view = 2131363356 ;
    public static final int msg = 2131363357 ;
    public static final int mtrl_calendar_day_selector_frame = 2131363358 ;
    public static final int mtrl_calendar_days_of_week = 2131363359 ;
    public static final int mtrl_calendar_frame = 2131363360 ;
    public static final int mtrl_calendar_main_pane = 2131363361 ;
    public static final int mtrl_calendar_months = 2131363362 ;
    public static final int mtrl_calendar_selection_frame = 2131363363 ;
    public static final int mtrl_calendar_text_input_frame = 2131363364 ;
    public static final int mtrl_calendar_year_selector_frame = 2131363365 ;
    public static final int mtrl_card_checked_layer_id = 2131363366 ;
    public static final int mtrl_child_content_container = 2131363367 ;
    public static final int mtrl_internal_children_alpha_tag = 2131363368 ;
    public static final int mtrl_picker_fullscreen = 2131363369 ;
    public static final int mtrl_picker_header = 2131363370 ;
    public static final int mtrl_picker_header_selection_text = 2131363371 ;
    public static final int mtrl_picker_header_title_and_selection = 2131363372 ;
    public static final int mtrl_picker_header_toggle = 2131363373 ;
    public static final int mtrl_picker_text_input_date = 2131363374 ;
    public static final int mtrl_picker_text_input_range_end = 2131363375 ;
    public static final int mtrl_picker_text_input_range_start = 2131363376 ;
    public static final int mtrl_picker_title_text = 2131363377 ;
    public static final int multiPresenceStateView1 = 2131363378 ;
    public static final int multiPresenceStateView2 = 2131363379 ;
    public static final int multiply = 2131363380 ;
    public static final int myNoteFTEViewStub = 2131363381 ;
    public static final int myNoteViewInflate = 2131363382 ;
    public static final int myNotesPanel = 2131363383 ;
    public static final int name = 2131363384 ;
    public static final int nameTV = 2131363385 ;
    public static final int nav_controller_view_tag = 2131363386 ;
    public static final int nav_host_fragment = 2131363387 ;
    public static final int nav_host_fragment_container = 2131363388 ;
    public static final int nav_view = 2131363389 ;
    public static final int navigation_dashboard = 2131363390 ;
    public static final int navigation_header_container = 2131363391 ;
    public static final int navigation_home = 2131363392 ;
    public static final int never = 2131363393 ;
    public static final int never_display = 2131363394 ;
    public static final int newMessage = 2131363395 ;
    public static final int newPageBtn = 2131363396 ;
    /**
     * This blank final opens a run of fourteen, through noResponseMsg1, all sorting between
     * newPageBtn (2131363396) and noScroll (2131363411), where exactly fourteen values are
     * skipped.
     */
    public static final int newPinnedMentor ;
    public static final int nextBtn ;
    public static final int nextButton ;
    public static final int nextCarousel ;
    public static final int nextConstraint ;
    public static final int nextEvaluating ;
    public static final int nextGoalSetting ;
    public static final int nextProfession ;
    public static final int nextSelect ;
    public static final int nextSelectCourse ;
    public static final int nextTime ;
    public static final int noResponse ;
    public static final int noResponseMsg ;
    public static final int noResponseMsg1 ;
    /**
     * noScroll at 2131363411 resumes the literals once the fourteen blank finals from
     * newPinnedMentor to noResponseMsg1 are passed; "noR" sorts before "noS".
     */
    public static final int noScroll = 2131363411 ;
    public static final int none = 2131363412 ;
    public static final int normal = 2131363413 ;
    public static final int note = 2131363414 ;
    public static final int notification_background = 2131363415 ;
    public static final int notification_label = 2131363416 ;
    public static final int notification_layout = 2131363417 ;
    public static final int notification_lbl_tv = 2131363418 ;
    public static final int notification_main_column = 2131363419 ;
    public static final int notification_main_column_container = 2131363420 ;
    public static final int nowrap = 2131363421 ;
    public static final int off = 2131363422 ;
    public static final int on = 2131363423 ;
    public static final int onAttachStateChangeListener = 2131363424 ;
    public static final int onDateChanged = 2131363425 ;
    public static final int onHoldView = 2131363426 ;
    public static final int onePresenceStateView = 2131363427 ;
    public static final int one_chat_info_layout = 2131363428 ;
    public static final int one_chat_info_panel = 2131363429 ;
    public static final int one_chat_invite_layout = 2131363430 ;
    public static final int one_chat_invite_tv = 2131363431 ;
    public static final int one_chat_option_panel = 2131363432 ;
    public static final int openMeeting = 2131363433 ;
    public static final int open_graph = 2131363434 ;
    public static final int optAnySign = 2131363435 ;
    public static final int optAudioQuality = 2131363436 ;
    public static final int optCalling = 2131363437 ;
    public static final int optChat = 2131363438 ;
    public static final int optContacts = 2131363439 ;
    public static final int optEveryone = 2131363440 ;
    public static final int optFileTransfer = 2131363441 ;
    public static final int optMeeting = 2131363442 ;
    public static final int optMessage = 2131363443 ;
    public static final int optNoFunction = 2131363444 ;
    public static final int optOthers = 2131363445 ;
    public static final int optPhone = 2131363446 ;
    public static final int optRecord = 2131363447 ;
    public static final int optRegister = 2131363448 ;
    public static final int optScreenSharing = 2131363449 ;
    public static final int optSpecifiedDomains = 2131363450 ;
    public static final int optVideoQuality = 2131363451 ;
    public static final int optWebinar = 2131363452 ;
    public static final int option3rdPartyAudioInfo = 2131363453 ;
    public static final int optionAccessHistory = 2131363454 ;
    public static final int optionAccountEmail = 2131363455 ;
    public static final int optionAddToCalendar = 2131363456 ;
    public static final int optionAlertImMsg = 2131363457 ;
    public static final int optionAlertSound = 2131363458 ;
    public static final int optionAlertVibrate = 2131363459 ;
    public static final int optionAllowAttendeeRaiseHand = 2131363460 ;
    public static final int optionAllowPanelistVideo = 2131363461 ;
    public static final int optionAllowRename = 2131363462 ;
    public static final int optionAlterHost = 2131363463 ;
    public static final int optionAnonymously = 2131363464 ;
    public static final int optionAttendeeVideo = 2131363465 ;
    public static final int optionAudio = 2131363466 ;
    public static final int optionAudioWaterMark = 2131363467 ;
    public static final int optionAutoConnectAudio = 2131363468 ;
    public static final int optionAutoMuteMic = 2131363469 ;
    public static final int optionAutoRecording = 2131363470 ;
    public static final int optionBatteryOpt = 2131363471 ;
    public static final int optionBlockUser = 2131363472 ;
    public static final int optionChkAllowAskQA = 2131363473 ;
    public static final int optionChkCanComment = 2131363474 ;
    public static final int optionChkCanUpVote = 2131363475 ;
    public static final int optionCloseCaption = 2131363476 ;
    public static final int optionConfNumber = 2131363477 ;
    public static final int optionContactRequests = 2131363478 ;
    public static final int optionCopyGroup = 2131363479 ;
    public static final int optionCountry = 2131363480 ;
    public static final int optionDate = 2131363481 ;
    public static final int optionDisableAddonNotification = 2131363482 ;
    public static final int optionDisableAttendeeAnnotation = 2131363483 ;
    public static final int optionDisplayName = 2131363484 ;
    public static final int optionDriveMode = 2131363485 ;
    public static final int optionEnableCNMeeting = 2131363486 ;
    public static final int optionEnableDrivingMode = 2131363487 ;
    public static final int optionEnableJBH = 2131363488 ;
    public static final int optionEnableKubiRobot = 2131363489 ;
    public static final int optionEnableWaitingRoom = 2131363490 ;
    public static final int optionEndRepeat = 2131363491 ;
    public static final int optionFingerprint = 2131363492 ;
    public static final int optionHaveTicketID = 2131363493 ;
    public static final int optionHostVideo = 2131363494 ;
    public static final int optionIncludeTollFree = 2131363495 ;
    public static final int optionIntergreatedPhone = 2131363496 ;
    public static final int optionJbhTime = 2131363497 ;
    public static final int optionJoinUserType = 2131363498 ;
    public static final int optionLanguageInterpretation = 2131363499 ;
    public static final int optionLockMeeting = 2131363500 ;
    public static final int optionLockShare = 2131363501 ;
    public static final int optionMMProfile = 2131363502 ;
    public static final int optionMeetingPassword = 2131363503 ;
    public static final int optionMoreOptions = 2131363504 ;
    public static final int optionMuteOnEntry = 2131363505 ;
    public static final int optionNoAudio = 2131363506 ;
    public static final int optionNoVideo = 2131363507 ;
    public static final int optionNotOpenCamera = 2131363508 ;
    public static final int optionNotification = 2131363509 ;
    public static final int optionOnlyOrganization = 2131363510 ;
    public static final int optionOnlySignJoin = 2131363511 ;
    public static final int optionPhoneContacts = 2131363512 ;
    public static final int optionPhoneNumber = 2131363513 ;
    public static final int optionPlayEnterExitChime = 2131363514 ;
    public static final int optionPlayMessageRaiseHandChime = 2131363515 ;
    public static final int optionPresenceStatus = 2131363516 ;
    public static final int optionPrivately = 2131363517 ;
    public static final int optionProfilePhoto = 2131363518 ;
    public static final int optionPublicCalendar = 2131363519 ;
    public static final int optionPutOnHoldOnEntry = 2131363520 ;
    public static final int optionReactionSkinTone = 2131363521 ;
    public static final int optionReceiveCallsFromCallQueues = 2131363522 ;
    public static final int optionReceiveCallsFromSLG = 2131363523 ;
    public static final int optionRecordLocation = 2131363524 ;
    public static final int optionRepeat = 2131363525 ;
    public static final int optionSaveSession = 2131363526 ;
    public static final int optionScheduleFor = 2131363527 ;
    public static final int optionSendLog = 2131363528 ;
    public static final int optionShareFiles = 2131363529 ;
    public static final int optionShareImages = 2131363530 ;
    public static final int optionShowAnnotatorName = 2131363531 ;
    public static final int optionShowJoinLeaveTip = 2131363532 ;
    public static final int optionShowLinkPreviewDetail = 2131363533 ;
    public static final int optionShowMyVideo = 2131363534 ;
    public static final int optionShowNoVideo = 2131363535 ;
    public static final int optionShowOfflineBuddies = 2131363536 ;
    public static final int optionShowTimer = 2131363537 ;
    public static final int optionStarredMessage = 2131363538 ;
    public static final int optionTicketID = 2131363539 ;
    public static final int optionTimeFrom = 2131363540 ;
    public static final int optionTimeTo = 2131363541 ;
    public static final int optionTimeZone = 2131363542 ;
    public static final int optionTopic = 2131363543 ;
    public static final int optionTurnOnAutoCopyMeetingLink = 2131363544 ;
    public static final int optionTurnOnVideoWithoutPreview = 2131363545 ;
    public static final int optionUsePMI = 2131363546 ;
    public static final int optionVersion = 2131363547 ;
    public static final int optionVideoOn = 2131363548 ;
    public static final int option_my_phone_number = 2131363549 ;
    /**
     * otpConstraint sorts between option_my_phone_number (2131363549) and out_meeting
     * (2131363551), where 2131363550 is skipped.
     */
    public static final int otpConstraint ;

    /**
     * panelInfo at 2131363675 continues directly from panelInCall at 2131363674, declared well
     * above; the declarations between belong to lower value ranges.
     */
    public static final int panelInfo = 2131363675;
    public static final int panelInstall = 2131363676;
    public static final int panelInstallIng = 2131363677;
    public static final int panelIntergreatedPhone = 2131363678;
    public static final int panelJoinBack = 2131363679;
    public static final int panelJoinPublicGroup = 2131363680;
    public static final int panelKey = 2131363681;
    public static final int panelKeybord = 2131363682;
    public static final int panelKubisContainer = 2131363683;
    public static final int panelLeaveBO = 2131363684;
    public static final int panelLeaveBOPrompt = 2131363685;
    public static final int panelLeaveMeeting = 2131363686;
    public static final int panelLeavePrompt = 2131363687;
    public static final int panelLeaveWithCall = 2131363688;
    public static final int panelLeft = 2131363689;
    public static final int panelLinkPreview = 2131363690;
    public static final int panelListView = 2131363691;
    public static final int panelListViews = 2131363692;
    public static final int panelLiveStream = 2131363693;
    public static final int panelLoadMoreView = 2131363694;
    public static final int panelLoading = 2131363695;
    public static final int panelLoginViaDivider = 2131363696;
    public static final int panelLowerAllHands = 2131363697;
    public static final int panelMeeting = 2131363698;
    public static final int panelMeetingId = 2131363699;
    public static final int panelMeetingInfo = 2131363700;
    public static final int panelMeetingNo = 2131363701;
    public static final int panelMeetingReaction = 2131363702;
    public static final int panelMeetingSettings = 2131363703;
    public static final int panelMeetingTopic = 2131363704;
    public static final int panelMembers = 2131363705;
    public static final int panelMessage = 2131363706;
    public static final int panelMessageNotificationSettings = 2131363707;
    public static final int panelMessages = 2131363708;
    public static final int panelMoreOptions = 2131363709;
    public static final int panelMoreOpts = 2131363710;
    public static final int panelMoreOptsRow2 = 2131363711;
    public static final int panelMoreReply = 2131363712;
    public static final int panelMsgContextEmptyView = 2131363713;
    public static final int panelMsgLayout = 2131363714;
    public static final int panelMultiBuddy = 2131363715;
    public static final int panelMultiCall1 = 2131363716;
    public static final int panelMultiCall2 = 2131363717;
    public static final int panelNewGroup = 2131363718;
    public static final int panelNoInstall = 2131363719;
    public static final int panelNoItemMsg = 2131363720;
    public static final int panelNoMsg = 2131363721;
    public static final int panelNonHostAction = 2131363722;
    public static final int panelNormalFile = 2131363723;
    public static final int panelNotification = 2131363724;
    public static final int panelNotification4Follow = 2131363725;
    public static final int panelNotificationContacts = 2131363726;
    public static final int panelNotificationFor = 2131363727;
    public static final int panelNotificationIdle = 2131363728;
    public static final int panelNotificationInstant = 2131363729;
    public static final int panelNotificationKeywords = 2131363730;
    public static final int panelNotificationOtherSettings = 2131363731;
    public static final int panelNotificationSettings = 2131363732;
    public static final int panelNotificationWhen = 2131363733;
    public static final int panelOneBuddy = 2131363734;
    public static final int panelOperator = 2131363735;
    public static final int panelOptionAllowRename = 2131363736;
    public static final int panelOptionLockMeeting = 2131363737;
    public static final int panelOptionLockShare = 2131363738;
    public static final int panelOptions = 2131363739;
    public static final int panelPassword = 2131363740;
    public static final int panelPerson = 2131363741;
    public static final int panelPhoneNumber = 2131363742;
    public static final int panelPrivateGroup = 2131363743;
    public static final int panelPrivateMsg = 2131363744;
    public static final int panelProfile = 2131363745;
    public static final int panelProgress = 2131363746;
    public static final int panelPrompt = 2131363747;
    public static final int panelPsAvailable = 2131363748;
    public static final int panelPsDnd = 2131363749;
    public static final int panelPublicGroup = 2131363750;
    public static final int panelQuitGroup = 2131363751;
    public static final int panelReason = 2131363752;
    public static final int panelReconnect = 2131363753;
    public static final int panelRecord = 2131363754;
    public static final int panelRecording = 2131363755;
    public static final int panelRegisterSipNo = 2131363756;
    public static final int panelRejoinMsg = 2131363757;
    public static final int panelRemoveAll = 2131363758;
    public static final int panelRestDefault = 2131363759;
    public static final int panelRight = 2131363760;
    public static final int panelScreenName = 2131363761;
    public static final int panelScript = 2131363762;
    public static final int panelScriptContent = 2131363763;
    public static final int panelSearch = 2131363764;
    public static final int panelSearchBar = 2131363765;
    public static final int panelSearchBarReal = 2131363766;
    public static final int panelSelected = 2131363767;
    public static final int panelSend = 2131363768;
    public static final int panelSendFeedback = 2131363769;
    public static final int panelSendText = 2131363770;
    public static final int panelSendbtns = 2131363771;
    public static final int panelServerError = 2131363772;
    public static final int panelShareFiles = 2131363773;
    public static final int panelShareGalleryExpandLandView = 2131363774;
    public static final int panelShareGalleryExpandPortView = 2131363775;
    public static final int panelShared = 2131363776;
    public static final int panelSharingTitle = 2131363777;
    public static final int panelShowAnnotatorAction = 2131363778;
    public static final int panelShowJoinLeaveTip = 2131363779;
    public static final int panelShowNoVideo = 2131363780;
    public static final int panelSignup = 2131363781;
    public static final int panelSip = 2131363782;
    public static final int panelSipError = 2131363783;
    public static final int panelSnoozed = 2131363784;
    public static final int panelSpecifiedContents = 2131363785;
    public static final int panelStartEnd = 2131363786;
    public static final int panelStartFirst = 2131363787;
    public static final int panelStartingRecord = 2131363788;
    public static final int panelStickerType = 2131363789;
    public static final int panelSuccess = 2131363790;
    public static final int panelSurfaceHolder = 2131363791;
    public static final int panelSwitchScene = 2131363792;
    public static final int panelSwitchSceneButtons = 2131363793;
    public static final int panelTabAll = 2131363794;
    public static final int panelTabApps = 2131363795;
    public static final int panelTabContacts = 2131363796;
    public static final int panelTabGroups = 2131363797;
    public static final int panelTabKeyboard = 2131363798;
    public static final int panelTabMissed = 2131363799;
    public static final int panelTabSharedLine = 2131363800;
    public static final int panelTabVoiceMail = 2131363801;
    public static final int panelTabVoiceMailPlus = 2131363802;
    public static final int panelTeleConfInfo = 2131363803;
    public static final int panelTemplate = 2131363804;
    public static final int panelText = 2131363805;
    public static final int panelTimedChatHint = 2131363806;
    public static final int panelTips = 2131363807;
    public static final int panelTitle = 2131363808;
    public static final int panelTitleBar = 2131363809;
    public static final int panelTitleCenter = 2131363810;
    public static final int panelTitleLeft = 2131363811;
    public static final int panelTitleRight = 2131363812;
    public static final int panelTollFree = 2131363813;
    public static final int panelTollFreeNumbers = 2131363814;
    public static final int panelTools = 2131363815;
    public static final int panelTop = 2131363816;
    public static final int panelTop2 = 2131363817;
    public static final int panelTopBar = 2131363818;
    public static final int panelTopContent = 2131363819;
    public static final int panelTranscriptLoading = 2131363820;
    public static final int panelTransferAdmin = 2131363821;
    public static final int panelTransferOption = 2131363822;
    public static final int panelTranslate = 2131363823;
    public static final int panelTurnOnNotification = 2131363824;
    public static final int panelType = 2131363825;
    public static final int panelTypeFiles = 2131363826;
    public static final int panelTypeImages = 2131363827;
    public static final int panelUnlimited = 2131363828;
    public static final int panelUnread = 2131363829;
    public static final int panelUnreadAtTop = 2131363830;
    public static final int panelUnreadHint = 2131363831;
    public static final int panelUrl = 2131363832;
    public static final int panelUserInfo = 2131363833;
    public static final int panelUserName = 2131363834;
    public static final int panelView = 2131363835;
    public static final int panelViewFullTranscript = 2131363836;
    public static final int panelViewUnreadMsg = 2131363837;
    public static final int panelVoiceRcdHint = 2131363838;
    public static final int panelWaiting = 2131363839;
    public static final int panelWaitingShare = 2131363840;
    public static final int panelWarnMsg = 2131363841;
    public static final int panelWhen = 2131363842;
    /**
     * panel_ names follow panelZoomEmojis because '_' sorts after 'Z', so panel_auto_connect_audio
     * takes 2131363844.
     */
    public static final int panelZoomEmojis = 2131363843;
    public static final int panel_auto_connect_audio = 2131363844;
    public static final int panel_auto_connect_my_phone_number = 2131363845;
    public static final int panel_auto_select = 2131363846;
    public static final int panel_call_me = 2131363847;
    public static final int panel_contact_requests = 2131363848;
    public static final int panel_contents_include = 2131363849;
    public static final int panel_dark = 2131363850;
    public static final int panel_default = 2131363851;
    public static final int panel_internet = 2131363852;
    public static final int panel_job_title = 2131363853;
    public static final int panel_light = 2131363854;
    public static final int panel_listview_content_title = 2131363855;
    public static final int panel_listview_message_title = 2131363856;
    public static final int panel_location = 2131363857;
    public static final int panel_medium = 2131363858;
    public static final int panel_medium_dark = 2131363859;
    public static final int panel_medium_light = 2131363860;
    public static final int panel_message_include = 2131363861;
    public static final int panel_off = 2131363862;
    public static final int panel_presence = 2131363863;
    public static final int panel_sort_by = 2131363864;
    public static final int panel_textMessage = 2131363865;
    public static final int panleDomains = 2131363866;
    public static final int pannel_Desc = 2131363867;
    public static final int pannel_department = 2131363868;
    public static final int parallax = 2131363869;
    public static final int parent = 2131363870;
    public static final int parentPanel = 2131363871;
    public static final int parent_matrix = 2131363872;
    public static final int password_toggle = 2131363873;
    public static final int pbFileStatus = 2131363874;
    public static final int pbTranscriptLoadingProgress = 2131363875;
    public static final int pdfPage = 2131363876;
    public static final int pdfPageView = 2131363877;
    public static final int pdfSeekBar = 2131363878;
    public static final int pdfView = 2131363879;
    public static final int peekHeight = 2131363880;
    public static final int peopleAnim = 2131363881;
    public static final int percent = 2131363882;
    public static final int phoneLV = 2131363883;
    public static final int phoneNumber = 2131363884;
    public static final int phoneNumberListView = 2131363885;
    public static final int phoneTV = 2131363886;
    public static final int photoHorizentalRecycler = 2131363887;
    public static final int pieView = 2131363888;
    public static final int pin = 2131363889;
    /**
     * pinnedMentor sorts between pin (2131363889) and plMoreFeedback (2131363891), where one value
     * is skipped; its value comes only from the static block.
     */
    public static final int pinnedMentor;
    public static final int plMoreFeedback = 2131363891;
    /**
     * placeholderButton and placeholderConstraint sort into the two values skipped between
     * plMoreFeedback (2131363891) and playButton (2131363894); uppercase 'M' sorts before
     * lowercase 'a'.
     */
    public static final int placeholderButton;
    public static final int placeholderConstraint;
    public static final int playButton = 2131363894;
    public static final int playMode = 2131363895;
    /**
     * playScreen sorts into the value skipped between playMode (2131363895) and plistView
     * (2131363897).
     */
    public static final int playScreen;
    public static final int plistView = 2131363897;
    /**
     * practiceAgain and practiceFeedBack sort into the two values skipped between plistView
     * (2131363897) and praticeModeView (2131363900); "prac" comes before "prat".
     */
    public static final int practiceAgain;
    public static final int practiceFeedBack;
    public static final int praticeModeView = 2131363900;
    public static final int preBoxes = 2131363901;
    public static final int presenceStateView = 2131363902;
    public static final int presenceStatus = 2131363903;
    public static final int presence_status_sharing_screen_view = 2131363904;
    public static final int presentRoom = 2131363905;
    public static final int progress = 2131363906;
    /**
     * progressBar is a blank final distinct from progressBar1 (2131363908) and progress_bar
     * (2131363921); it sorts into the value skipped after progress at 2131363906.
     */
    public static final int progressBar;
    public static final int progressBar1 = 2131363908;
    public static final int progressBarBroadcasting = 2131363909;
    public static final int progressBarCheckingUpdate = 2131363910;
    public static final int progressBarDownload = 2131363911;
    public static final int progressBarInternetCheck = 2131363912;
    public static final int progressBarLoading = 2131363913;
    public static final int progressBarPending = 2131363914;
    public static final int progressBarStartingRecording = 2131363915;
    public static final int progressCallVoIP = 2131363916;
    /**
     * progressLoading sorts into the value skipped between progressCallVoIP (2131363916) and
     * progressScanKubi (2131363918).
     */
    public static final int progressLoading;
    public static final int progressScanKubi = 2131363918;
    public static final int progressStartingRecord = 2131363919;
    /**
     * progressText sorts into the value skipped between progressStartingRecord (2131363919) and
     * progress_bar (2131363921).
     */
    public static final int progressText;
    public static final int progress_bar = 2131363921;
    public static final int progress_circular = 2131363922;
    public static final int progress_horizontal = 2131363923;
    public static final int prompt_message = 2131363924;
    public static final int pushHead = 2131363925;
    public static final int pushImage = 2131363926;
    public static final int pushSub = 2131363927;
    public static final int quickSearchSideBar = 2131363928;
    public static final int quizLayout = 2131363929;
    /**
     * quiz_recycler_view sorts into the value skipped between quizLayout (2131363929) and
     * quiz_recycler_view_text_view (2131363931), being a prefix of the latter.
     */
    public static final int quiz_recycler_view;
    public static final int quiz_recycler_view_text_view = 2131363931;
    public static final int radio = 2131363932;
    public static final int raiseHandListView = 2131363933;
    public static final int rating = 2131363934;
    public static final int rbSource = 2131363935;
    public static final int rc_content_span = 2131363936;
    public static final int rc_control = 2131363937;
    public static final int rc_float_panel = 2131363938;
    public static final int rc_float_view = 2131363939;
    public static final int rc_hidden_edit = 2131363940;
    public static final int rc_keyboard = 2131363941;
    public static final int rc_mouse = 2131363942;
    public static final int rc_question = 2131363943;
    public static final int reaction_emoji_panel_view = 2131363944;
    public static final int reaction_emoji_sample_view = 2131363945;
    public static final int reaction_labels_view = 2131363946;
    public static final int rearrange = 2131363947;
    public static final int recordingPanel = 2131363948;
    public static final int rectangle1 = 2131363949;
    public static final int rectangle2 = 2131363950;
    public static final int recyclerView = 2131363951;
    public static final int recyclerViewAudioOption = 2131363952;
    /**
     * registerNow sorts into the value skipped between recyclerViewAudioOption (2131363952) and
     * repeat (2131363954).
     */
    public static final int registerNow;
    public static final int repeat = 2131363954;
    /**
     * resend sorts into the value skipped between repeat (2131363954) and restart (2131363956),
     * since "rese" comes before "rest".
     */
    public static final int resend;
    public static final int restart = 2131363956;
    public static final int resultListView = 2131363957;
    /**
     * retryButton and revWords sort into the two values skipped between resultListView
     * (2131363957) and reverse (2131363960); uppercase 'W' comes before 'e'.
     */
    public static final int retryButton;
    public static final int revWords;
    public static final int reverse = 2131363960;
    public static final int right = 2131363961;
    public static final int rightArrow = 2131363962;
    public static final int right_bottom = 2131363963;
    public static final int right_icon = 2131363964;
    public static final int right_side = 2131363965;
    public static final int right_to_left = 2131363966;
    public static final int right_top = 2131363967;
    /**
     * ripple sorts into the value skipped between right_top (2131363967) and rlGroup (2131363969).
     */
    public static final int ripple;
    public static final int rlGroup = 2131363969;
    public static final int rlProgress = 2131363970;
    public static final int rlQa = 2131363971;
    /**
     * rlRetry sorts into the value skipped between rlQa (2131363971) and rlSettingIndex
     * (2131363973).
     */
    public static final int rlRetry;
    public static final int rlSettingIndex = 2131363973;
    /**
     * rlSpeakAgain, rlSubmit, rlTropy and rlYtVideo sort into the four values skipped between
     * rlSettingIndex (2131363973) and robotIcon (2131363978).
     */
    public static final int rlSpeakAgain;
    public static final int rlSubmit;
    public static final int rlTropy;
    public static final int rlYtVideo;
    public static final int robotIcon = 2131363978;
    public static final int rooted_warning_dialog_continue_btn = 2131363979;
    public static final int rooted_warning_dialog_quit_btn = 2131363980;
    public static final int rounded = 2131363981;
    public static final int row = 2131363982;
    public static final int row_reverse = 2131363983;
    /**
     * Nine rv blank finals, rvActivities through rvHostChat, sort into the nine values skipped
     * between row_reverse (2131363983) and rvLanguage (2131363993); each has an uppercase third
     * letter below 'L'.
     */
    public static final int rvActivities;
    public static final int rvBottom;
    public static final int rvCancelClass;
    public static final int rvDashboard;
    public static final int rvDays;
    public static final int rvGameBottom;
    public static final int rvGameTop;
    public static final int rvHint;
    public static final int rvHostChat;
    public static final int rvLanguage = 2131363993;
    /**
     * rvLifeLine and rvMcqBottom sort into the two values skipped between rvLanguage (2131363993)
     * and rvMcqImage (2131363996).
     */
    public static final int rvLifeLine;
    public static final int rvMcqBottom;
    public static final int rvMcqImage = 2131363996;
    public static final int rvName = 2131363997;
    public static final int rvOpenEnded = 2131363998;
    /**
     * rvPayments and rvRating sort into the two values skipped between rvOpenEnded (2131363998)
     * and rvRecyclerView (2131364001).
     */
    public static final int rvPayments;
    public static final int rvRating;
    public static final int rvRecyclerView = 2131364001;
    /**
     * rvReward, rvSalesSlots, rvSecond and rvSelfEval sort into the four values skipped between
     * rvRecyclerView (2131364001) and rvSubjects (2131364006).
     */
    public static final int rvReward;
    public static final int rvSalesSlots;
    public static final int rvSecond;
    public static final int rvSelfEval;
    public static final int rvSubjects = 2131364006;
    /**
     * rvTop sorts into the value skipped between rvSubjects (2131364006) and rvTopics
     * (2131364008), being a prefix of the latter.
     */
    public static final int rvTop;
    public static final int rvTopics = 2131364008;
    public static final int rv_photos = 2131364009;
    public static final int rzp_innerbox = 2131364010;
    public static final int rzp_outerbox = 2131364011;
    public static final int rzp_securedpayments = 2131364012;
    public static final int rzp_theMainMagicView = 2131364013;
    public static final int sans = 2131364014;
    public static final int savePhotoBtn = 2131364015;
    public static final int save_non_transition_alpha = 2131364016;
    public static final int save_overlay_view = 2131364017;
    public static final int scale = 2131364018;
    public static final int scheduledMeetingsView = 2131364019;
    /**
     * scoreSheet sorts into the value skipped between scheduledMeetingsView (2131364019) and
     * scoreText (2131364021).
     */
    public static final int scoreSheet;
    public static final int scoreText = 2131364021;
    public static final int scoreWord = 2131364022;
    /**
     * scratchCardSheet sorts into the value skipped between scoreWord (2131364022) and screen
     * (2131364024).
     */
    public static final int scratchCardSheet;
    public static final int screen = 2131364024;
    public static final int screenNameLinear = 2131364025;
    public static final int scroll = 2131364026;
    public static final int scrollIndicatorDown = 2131364027;
    public static final int scrollIndicatorUp = 2131364028;
    public static final int scrollView = 2131364029;
    public static final int scrollView1 = 2131364030;
    public static final int scrollable = 2131364031;
    public static final int sdk_image_key = 2131364032;
    public static final int searchRecyclerView = 2131364033;
    public static final int searchResultListView = 2131364034;
    public static final int search_badge = 2131364035;
    public static final int search_bar = 2131364036;
    public static final int search_button = 2131364037;
    public static final int search_close_btn = 2131364038;
    public static final int search_edit_frame = 2131364039;
    public static final int search_go_btn = 2131364040;
    public static final int search_mag_icon = 2131364041;
    public static final int search_plate = 2131364042;
    public static final int search_src_text = 2131364043;
    public static final int search_voice_btn = 2131364044;
    public static final int seeMore = 2131364045;
    public static final int seekAudioPlayer = 2131364046;
    public static final int seekAudioPlayer2 = 2131364047;
    public static final int selectBGLineView = 2131364048;
    public static final int selectBGView = 2131364049;
    /**
     * selectDate sorts into the value skipped between selectBGView (2131364049) and select_all
     * (2131364051).
     */
    public static final int selectDate;
    public static final int select_all = 2131364051;
    public static final int select_dialog_listview = 2131364052;
    public static final int select_message = 2131364053;
    public static final int select_text = 2131364054;
    public static final int selected = 2131364055;
    public static final int sentenceAnimationView = 2131364056;
    public static final int sentenceLifeText = 2131364057;
    public static final int sentencePlayButton = 2131364058;
    public static final int sentencePlayMode = 2131364059;
    public static final int sentencePreBoxes = 2131364060;
    public static final int sentenceScore = 2131364061;
    public static final int sentenceScoreMode = 2131364062;
    public static final int sentenceScoreText = 2131364063;
    public static final int separator = 2131364064;
    public static final int serif = 2131364065;
    /**
     * sessionOver sorts into the value skipped between serif (2131364065) and sessionsListView
     * (2131364067), uppercase 'O' coming before 's'.
     */
    public static final int sessionOver;
    public static final int sessionsListView = 2131364067;
    public static final int settingLayout = 2131364068;
    public static final int settingsBatteryOpt = 2131364069;
    public static final int shadow = 2131364070;
    public static final int shape2 = 2131364071;
    public static final int shape_id = 2131364072;
    public static final int shareContainer = 2131364073;
    public static final int shareEditBtn = 2131364074;
    public static final int shareImageToolbar = 2131364075;
    public static final int shareItemContainer = 2131364076;
    public static final int sharePdfToolbar = 2131364077;
    public static final int shareView = 2131364078;
    public static final int shareWebToolbar = 2131364079;
    public static final int share_box = 2131364080;
    public static final int share_custom = 2131364081;
    public static final int share_dropbox = 2131364082;
    public static final int share_from_bookmark = 2131364083;
    public static final int share_google_drive = 2131364084;
    public static final int share_image = 2131364085;
    public static final int share_native_file = 2131364086;
    public static final int share_one_drive = 2131364087;
    public static final int share_one_drive_business = 2131364088;
    public static final int share_screen = 2131364089;
    public static final int share_url = 2131364090;
    public static final int share_whiteboard = 2131364091;
    public static final int sharedLineRecyclerView = 2131364092;
    public static final int sharingView = 2131364093;
    public static final int shortcut = 2131364094;
    /**
     * showCorrectAnswer sorts into the value skipped between shortcut (2131364094) and showCustom
     * (2131364096).
     */
    public static final int showCorrectAnswer;
    public static final int showCustom = 2131364096;
    public static final int showDialog = 2131364097;
    public static final int showEmptyTipView = 2131364098;
    public static final int showHome = 2131364099;
    public static final int showInfo = 2131364100;
    public static final int showInterpretationLanguage = 2131364101;
    public static final int showLan = 2131364102;
    public static final int showLan1 = 2131364103;
    public static final int showLan2 = 2131364104;
    public static final int showLanguageImg = 2131364105;
    public static final int showLanguageName = 2131364106;
    public static final int showLess = 2131364107;
    public static final int showMore = 2131364108;
    public static final int showSwitchTip = 2131364109;
    public static final int showTitle = 2131364110;
    public static final int show_arrow_down = 2131364111;
    public static final int show_arrow_up = 2131364112;
    public static final int show_languages = 2131364113;
    public static final int show_transcript = 2131364114;
    public static final int show_whiteboard = 2131364115;
    /**
     * show_width_12 is 2131364116 and show_width_2 2131364117: the suffixes sort as text, so 12
     * precedes 2, 4 and 8.
     */
    public static final int show_width_12 = 2131364116;
    public static final int show_width_2 = 2131364117;
    public static final int show_width_4 = 2131364118;
    public static final int show_width_8 = 2131364119;
    public static final int sipDialKeyboard = 2131364120;
    public static final int sipPhoneListView = 2131364121;
    public static final int sip_expand_cover_content = 2131364122;
    public static final int skipCollapsed = 2131364123;
    public static final int slash_command_item_command = 2131364124;
    public static final int slash_command_item_command_profix = 2131364125;
    public static final int slash_command_item_dec = 2131364126;
    public static final int slash_command_item_last_used = 2131364127;
    public static final int slash_command_item_last_used_profix = 2131364128;
    public static final int slash_command_item_owner = 2131364129;
    public static final int slash_command_item_owner_avatar = 2131364130;
    public static final int slash_command_item_owner_linear = 2131364131;
    public static final int slash_command_item_top_blank = 2131364132;
    public static final int slash_command_listView = 2131364133;
    public static final int slide = 2131364134;
    public static final int small = 2131364135;
    public static final int smallLabel = 2131364136;
    public static final int snackbar_action = 2131364137;
    public static final int snackbar_text = 2131364138;
    public static final int snap = 2131364139;
    public static final int snapMargins = 2131364140;
    public static final int software = 2131364141;
    public static final int sort_by_button = 2131364142;
    public static final int space_around = 2131364143;

    /*
     * Static view identifier constants.
     */

	public static final int space_between = 0x7F0A0930;
	/**
	 * space_between just above is 0x7F0A0930, which is 2131364144, one past space_around at
	 * 2131364143, and space_evenly here is 0x7F0A0931, 2131364145; the hex run carries on the
	 * decimal count, and uppercase hex digits or tab indentation change nothing.
	 */
	public static final int space_evenly = 0x7F0A0931;
	public static final int spacer = 0x7F0A0932;
	/**
	 * speakAgainTooltip sorts into the value skipped between spacer (0x7F0A0932) and speakThis
	 * (0x7F0A0934).
	 */
	public static final int speakAgainTooltip;
	public static final int speakThis = 0x7F0A0934;
	public static final int speakerDivider = 0x7F0A0935;
	public static final int spinner = 0x7F0A0936;
	public static final int split_action_bar = 0x7F0A0937;
	/**
	 * spokenTextAsr sorts into the value skipped between split_action_bar (0x7F0A0937) and spread
	 * (0x7F0A0939).
	 */
	public static final int spokenTextAsr;
	public static final int spread = 0x7F0A0939;
	public static final int spread_inside = 0x7F0A093A;
	/**
	 * src_atop is the lowercase twin of SRC_ATOP (0x7f0a001b); the two are separate fields with
	 * different values.
	 */
	public static final int src_atop = 0x7F0A093B;
	public static final int src_in = 0x7F0A093C;
	public static final int src_over = 0x7F0A093D;
	public static final int standard = 0x7F0A093E;
	public static final int star = 0x7F0A093F;
	public static final int star1 = 0x7F0A0940;
	public static final int starredBtn = 0x7F0A0941;
	public static final int starredIcon = 0x7F0A0942;
	/**
	 * start (0x7F0A0943) and Start (0x7f0a0020) are separate fields.
	 */
	public static final int start = 0x7F0A0943;
	/**
	 * startNextClass, startNow and startQuiz sort into the three values skipped between start
	 * (0x7F0A0943) and startSentences (0x7F0A0947).
	 */
	public static final int startNextClass;
	public static final int startNow;
	public static final int startQuiz;
	public static final int startSentences = 0x7F0A0947;
	public static final int starterText = 0x7F0A0948;
	public static final int status_bar_latest_event_content = 0x7F0A0949;
	public static final int stickerPreviewContent = 0x7F0A094A;
	public static final int storageIcon = 0x7F0A094B;
	public static final int stretch = 0x7F0A094C;
	/**
	 * stripLayout and strip_Layout_1 are blank finals on either side of strip_Layout (0x7F0A094E),
	 * sorting into 0x7F0A094D and 0x7F0A094F; uppercase 'L' sorts before '_', and strip_Layout is
	 * a prefix of strip_Layout_1.
	 */
	public static final int stripLayout;
	public static final int strip_Layout = 0x7F0A094E;
	public static final int strip_Layout_1;
	public static final int stroke = 0x7F0A0950;
	public static final int strokeRipple = 0x7F0A0951;
	public static final int subInfo = 0x7F0A0952;
	public static final int subModule = 0x7F0A0953;
	public static final int subTitleTxt = 0x7F0A0954;
	public static final int submenuarrow = 0x7F0A0955;
	/**
	 * submitFeedBack sorts into the value skipped between submenuarrow (0x7F0A0955) and
	 * submit_area (0x7F0A0957).
	 */
	public static final int submitFeedBack;
	public static final int submit_area = 0x7F0A0957;
	public static final int suffix = 0x7F0A0958;
	public static final int svPreview = 0x7F0A0959;
	public static final int sv_content = 0x7F0A095A;
	public static final int swipeRefreshLayout = 0x7F0A095B;
	public static final int systemNotificationListView = 0x7F0A095C;
	public static final int tH323IpInfo = 0x7F0A095D;
	public static final int tH323MeetingID = 0x7F0A095E;
	public static final int tH323MeetingPassword = 0x7F0A095F;
	public static final int tabMode = 0x7F0A0960;
	public static final int tablayout = 0x7F0A0961;
	public static final int tableRowDate = 0x7F0A0962;
	public static final int tableRowMeetingId = 0x7F0A0963;
	public static final int tableRowTime = 0x7F0A0964;
	public static final int tag_accessibility_actions = 0x7F0A0965;
	public static final int tag_accessibility_clickable_spans = 0x7F0A0966;
	public static final int tag_accessibility_heading = 0x7F0A0967;
	public static final int tag_accessibility_pane_title = 0x7F0A0968;
	public static final int tag_screen_reader_focusable = 0x7F0A0969;
	public static final int tag_transition_group = 0x7F0A096A;
	public static final int tag_unhandled_key_event_manager = 0x7F0A096B;
	public static final int tag_unhandled_key_listeners = 0x7F0A096C;
	public static final int templateTitle = 0x7F0A096D;
	public static final int template_action_btn_more = 0x7F0A096E;
	public static final int template_section_linear = 0x7F0A096F;
	public static final int template_section_unsupport_linear = 0x7F0A0970;
	public static final int template_section_unsupport_text = 0x7F0A0971;
	public static final int test_checkbox_android_button_tint = 0x7F0A0972;
	public static final int test_checkbox_app_button_tint = 0x7F0A0973;
	/**
	 * text (0x7F0A0974) is a separate field from Text (0x7f0a0023).
	 */
	public static final int text = 0x7F0A0974;
	public static final int text1 = 0x7F0A0975;
	public static final int text2 = 0x7F0A0976;
	public static final int text3 = 0x7F0A0977;
	public static final int textEnd = 0x7F0A0978;
	public static final int textMsg = 0x7F0A0979;
	public static final int textOnly = 0x7F0A097A;
	public static final int textSlot = 0x7F0A097B;
	public static final int textSpacerNoButtons = 0x7F0A097C;
	public static final int textSpacerNoTitle = 0x7F0A097D;
	public static final int textStart = 0x7F0A097E;
	public static final int textView = 0x7F0A097F;
	public static final int textWatcher = 0x7F0A0980;
	public static final int text_input_end_icon = 0x7F0A0981;
	public static final int text_input_start_icon = 0x7F0A0982;
	public static final int text_message = 0x7F0A0983;
	public static final int text_view_first_border = 0x7F0A0984;
	public static final int text_view_hindi = 0x7F0A0985;
	public static final int text_view_time = 0x7F0A0986;
	public static final int text_view_without_border = 0x7F0A0987;
	public static final int textinput_counter = 0x7F0A0988;
	public static final int textinput_error = 0x7F0A0989;
	public static final int textinput_helper_text = 0x7F0A098A;
	public static final int threadBody = 0x7F0A098B;
	public static final int threadSender = 0x7F0A098C;
	public static final int thumbImage = 0x7F0A098D;
	public static final int thumbInfo = 0x7F0A098E;
	public static final int time = 0x7F0A098F;
	public static final int timeChatPop = 0x7F0A0990;
	/**
	 * timeHeader sorts into the value skipped between timeChatPop (0x7F0A0990) and timePicker
	 * (0x7F0A0992).
	 */
	public static final int timeHeader;
	public static final int timePicker = 0x7F0A0992;
	/**
	 * timeProgressBarBlank and timeProgressBarFill sort into the two values skipped between
	 * timePicker (0x7F0A0992) and timeZoneListView (0x7F0A0995).
	 */
	public static final int timeProgressBarBlank;
	public static final int timeProgressBarFill;
	public static final int timeZoneListView = 0x7F0A0995;
	/**
	 * timer, timerCommonDate and timesUp sort into the three values skipped between
	 * timeZoneListView (0x7F0A0995) and timesUpImage (0x7F0A0999); uppercase 'Z' comes before 'r'.
	 */
	public static final int timer;
	public static final int timerCommonDate;
	public static final int timesUp;
	public static final int timesUpImage = 0x7F0A0999;
	public static final int tipLayer = 0x7F0A099A;
	public static final int tipOptionLockShare = 0x7F0A099B;
	public static final int tipsInflate = 0x7F0A099C;
	public static final int tipsViewStub = 0x7F0A099D;
	public static final int title = 0x7F0A099E;
	public static final int titleBar = 0x7F0A099F;
	public static final int titleBatteryOpt = 0x7F0A09A0;
	public static final int titleDividerNoCustom = 0x7F0A09A1;
	public static final int titleTxt = 0x7F0A09A2;
	public static final int title_template = 0x7F0A09A3;
	/**
	 * toolTip1 sorts into the value skipped between title_template (0x7F0A09A3) and tool_bar
	 * (0x7F0A09A5), uppercase 'T' coming before '_'.
	 */
	public static final int toolTip1;
	public static final int tool_bar = 0x7F0A09A5;
	public static final int toolbar = 0x7F0A09A6;
	public static final int toolbarLayout = 0x7F0A09A7;
	public static final int toolbar_bg = 0x7F0A09A8;
	/**
	 * Six tooltip blank finals, tooltipDoubt through tooltipView, sort into the six values skipped
	 * between toolbar_bg (0x7F0A09A8) and top (0x7F0A09AF).
	 */
	public static final int tooltipDoubt;
	public static final int tooltipSection;
	public static final int tooltipSection1;
	public static final int tooltipText;
	public static final int tooltipText1;
	public static final int tooltipView;
	public static final int top = 0x7F0A09AF;
	public static final int topLinearLayout = 0x7F0A09B0;
	public static final int topPanel = 0x7F0A09B1;
	public static final int top_to_bottom = 0x7F0A09B2;
	public static final int topic_and_desc_panel = 0x7F0A09B3;
	/**
	 * totalStars sorts into the value skipped between topic_and_desc_panel (0x7F0A09B3) and
	 * touch_outside (0x7F0A09B5).
	 */
	public static final int totalStars;
	public static final int touch_outside = 0x7F0A09B5;
	public static final int transcript = 0x7F0A09B6;
	public static final int transition = 0x7F0A09B7;
	public static final int transition_current_scene = 0x7F0A09B8;
	public static final int transition_layout_save = 0x7F0A09B9;
	public static final int transition_position = 0x7F0A09BA;
	public static final int transition_scene_layoutid_cache = 0x7F0A09BB;
	public static final int transition_transform = 0x7F0A09BC;
	public static final int triangle = 0x7F0A09BD;
	/**
	 * tryAgain, tryAgainLayout, tryAudioUploadAgainLayout and tryCourse sort into the four values
	 * skipped between triangle (0x7F0A09BD) and tv (0x7F0A09C2).
	 */
	public static final int tryAgain;
	public static final int tryAgainLayout;
	public static final int tryAudioUploadAgainLayout;
	public static final int tryCourse;
	public static final int tv = 0x7F0A09C2;
	public static final int tv1 = 0x7F0A09C3;
	/**
	 * tv1st and tv1stSub sort into the two values skipped between tv1 (0x7F0A09C3) and tv2
	 * (0x7F0A09C6).
	 */
	public static final int tv1st;
	public static final int tv1stSub;
	public static final int tv2 = 0x7F0A09C6;
	/**
	 * Six blank finals, tv2ndSub through tv4thSub, sort into the six values skipped between tv2
	 * (0x7F0A09C6) and tvAction (0x7F0A09CD); "tv2n" comes before "tv2s".
	 */
	public static final int tv2ndSub;
	public static final int tv2st;
	public static final int tv3rd;
	public static final int tv3rdSub;
	public static final int tv4th;
	public static final int tv4thSub;
	public static final int tvAction = 0x7F0A09CD;
	/**
	 * tvActionButton and tvActivation sort into the two values skipped between tvAction
	 * (0x7F0A09CD) and tvAdvancedOptions (0x7F0A09D0).
	 */
	public static final int tvActionButton;
	public static final int tvActivation;
	public static final int tvAdvancedOptions = 0x7F0A09D0;
	public static final int tvAnswerText = 0x7F0A09D1;
	public static final int tvAudioQuality = 0x7F0A09D2;
	/**
	 * tvBody, tvBody1, tvBolt, tvBooked and tvBottom sort into the five values skipped between
	 * tvAudioQuality (0x7F0A09D2) and tvBottomText (0x7F0A09D8).
	 */
	public static final int tvBody;
	public static final int tvBody1;
	public static final int tvBolt;
	public static final int tvBooked;
	public static final int tvBottom;
	public static final int tvBottomText = 0x7F0A09D8;
	public static final int tvBuddyName = 0x7F0A09D9;
	public static final int tvButtonTop = 0x7F0A09DA;
	public static final int tvCalling = 0x7F0A09DB;
	public static final int tvCallingFor = 0x7F0A09DC;
	public static final int tvCallingForNumber = 0x7F0A09DD;
	public static final int tvCallingForTitle = 0x7F0A09DE;
	/**
	 * Six blank finals, tvCancel through tvChatWithUs, sort into the six values skipped between
	 * tvCallingForTitle (0x7F0A09DE) and tvChecking (0x7F0A09E5).
	 */
	public static final int tvCancel;
	public static final int tvChat;
	public static final int tvChatAndPayToUnlock;
	public static final int tvChatNow;
	public static final int tvChatValue;
	public static final int tvChatWithUs;
	public static final int tvChecking = 0x7F0A09E5;
	public static final int tvClass = 0x7F0A09E6;
	/**
	 * tvClassNo, tvClose and tvCompletePrevious sort into the three values skipped between tvClass
	 * (0x7F0A09E6) and tvContactOverWhatsapp (0x7F0A09EA).
	 */
	public static final int tvClassNo;
	public static final int tvClose;
	public static final int tvCompletePrevious;
	public static final int tvContactOverWhatsapp = 0x7F0A09EA;
	public static final int tvContacts = 0x7F0A09EB;
	public static final int tvContent = 0x7F0A09EC;
	/**
	 * tvContinueClassButton, tvContinueWatching, tvContiueTrialClass and tvCorrect sort into the
	 * four values skipped between tvContent (0x7F0A09EC) and tvCorrectAns1 (0x7F0A09F1); "Contin"
	 * comes before "Contiu" because 'n' is below 'u'.
	 */
	public static final int tvContinueClassButton;
	public static final int tvContinueWatching;
	public static final int tvContiueTrialClass;
	public static final int tvCorrect;
	public static final int tvCorrectAns1 = 0x7F0A09F1;
	/**
	 * tvCorrectAnswer through tvCurrentContext, five blank finals, sort into the five values
	 * skipped between tvCorrectAns1 (0x7F0A09F1) and tvCurrentPointer (0x7F0A09F7).
	 */
	public static final int tvCorrectAnswer;
	public static final int tvCorrectAnswer1stAttempt;
	public static final int tvCta;
	public static final int tvCta1;
	public static final int tvCurrentContext;
	public static final int tvCurrentPointer = 0x7F0A09F7;
	/**
	 * tvDate sorts into the value skipped between tvCurrentPointer (0x7F0A09F7) and tvDay
	 * (0x7F0A09F9).
	 */
	public static final int tvDate;
	public static final int tvDay = 0x7F0A09F9;
	/**
	 * tvDayExtraClass, tvDays and tvDescription sort into the three values skipped between tvDay
	 * (0x7F0A09F9) and tvDiscount (0x7F0A09FD); uppercase 'E' comes before 's'.
	 */
	public static final int tvDayExtraClass;
	public static final int tvDays;
	public static final int tvDescription;
	public static final int tvDiscount = 0x7F0A09FD;
	public static final int tvDislpay = 0x7F0A09FE;
	public static final int tvDontCancel;
	public static final int tvDot = 0x7F0A0A00;
	public static final int tvDot1 = 0x7F0A0A01;
	public static final int tvDot2 = 0x7F0A0A02;
	public static final int tvEmoji = 0x7F0A0A03;
	public static final int tvEmojiText = 0x7F0A0A04;
	public static final int tvError = 0x7F0A0A05;
	public static final int tvEvalText = 0x7F0A0A06;
	public static final int tvEvalTitle;
	public static final int tvEventTitle = 0x7F0A0A08;
	public static final int tvExpiryDate;
	public static final int tvExtraClass = 0x7F0A0A0A;
	public static final int tvFeeBody = 0x7F0A0A0B;
	public static final int tvFemale;
	public static final int tvFileTransfer = 0x7F0A0A0D;
	public static final int tvFutureSubText;
	public static final int tvFutureText;
	public static final int tvGiftText;
	public static final int tvHead = 0x7F0A0A11;
	public static final int tvHeader;
	public static final int tvHeading;
	public static final int tvHeight = 0x7F0A0A14;
	public static final int tvHeight1 = 0x7F0A0A15;
	public static final int tvHint = 0x7F0A0A16;
	public static final int tvHintText = 0x7F0A0A17;
	public static final int tvHostMessage = 0x7F0A0A18;
	public static final int tvHostMessageTime = 0x7F0A0A19;
	public static final int tvHostName = 0x7F0A0A1A;
	/**
	 * Fourteen blank finals, tvHouseWife through tvKeepLearning, sort into the fourteen values
	 * skipped between tvHostName (0x7F0A0A1A) and tvLive (0x7F0A0A29).
	 */
	public static final int tvHouseWife;
	public static final int tvHrs;
	public static final int tvJob;
	public static final int tvJoin;
	public static final int tvJoinCourseNow;
	public static final int tvJoinDemoClass;
	public static final int tvJoinNow;
	public static final int tvJoinNowB;
	public static final int tvJoinNowButton;
	public static final int tvJoinNowNew;
	public static final int tvJoinUsText;
	public static final int tvJoinUsText_1;
	public static final int tvJoinUsText_2;
	public static final int tvKeepLearning;
	public static final int tvLive = 0x7F0A0A29;
	/**
	 * tvMale sorts into the value skipped between tvLive (0x7F0A0A29) and tvMeeting (0x7F0A0A2B).
	 */
	public static final int tvMale;
	public static final int tvMeeting = 0x7F0A0A2B;
	public static final int tvMessage;
	public static final int tvMicBelowText;
	public static final int tvMostPopular = 0x7F0A0A2E;
	public static final int tvMsg = 0x7F0A0A2F;
	public static final int tvMsgBody = 0x7F0A0A30;
	public static final int tvMsgBody1 = 0x7F0A0A31;
	public static final int tvName = 0x7F0A0A32;
	/**
	 * tvNativeAns, tvNativeText and tvNextContext sort into the three values skipped between
	 * tvName (0x7F0A0A32) and tvNo (0x7F0A0A36).
	 */
	public static final int tvNativeAns;
	public static final int tvNativeText;
	public static final int tvNextContext;
	public static final int tvNo = 0x7F0A0A36;
	public static final int tvNoFunction = 0x7F0A0A37;
	public static final int tvNoOfSeats = 0x7F0A0A38;
	public static final int tvOTPError;
	public static final int tvOkMentorTrial = 0x7F0A0A3A;
	/**
	 * tvOkay, tvOkayCurrentContext, tvOkayNextContext, tvOne and tvOpenScratchButton sort into the
	 * five values skipped between tvOkMentorTrial (0x7F0A0A3A) and tvOpenScratchCard (0x7F0A0A40);
	 * uppercase 'M' comes before lowercase 'a'.
	 */
	public static final int tvOkay;
	public static final int tvOkayCurrentContext;
	public static final int tvOkayNextContext;
	public static final int tvOne;
	public static final int tvOpenScratchButton;
	public static final int tvOpenScratchCard = 0x7F0A0A40;
	public static final int tvOthers = 0x7F0A0A41;
	/**
	 * tvOverallReward, tvPaid, tvPayFee and tvPayNow sort into the four values skipped between
	 * tvOthers (0x7F0A0A41) and tvPerDay (0x7F0A0A46).
	 */
	public static final int tvOverallReward;
	public static final int tvPaid;
	public static final int tvPayFee;
	public static final int tvPayNow;
	public static final int tvPerDay = 0x7F0A0A46;
	public static final int tvPercentage;
	public static final int tvPercentage1;
	public static final int tvPhone = 0x7F0A0A49;
	/**
	 * tvPlan, tvPlanAmount, tvPracticeConv and tvPracticeDefault sort into the four values skipped
	 * between tvPhone (0x7F0A0A49) and tvPracticeTitle (0x7F0A0A4E).
	 */
	public static final int tvPlan;
	public static final int tvPlanAmount;
	public static final int tvPracticeConv;
	public static final int tvPracticeDefault;
	public static final int tvPracticeTitle = 0x7F0A0A4E;
	public static final int tvPreparing;
	public static final int tvPrice = 0x7F0A0A50;
	public static final int tvProfession = 0x7F0A0A51;
	public static final int tvQuestion;
	public static final int tvQuizTime = 0x7F0A0A53;
	public static final int tvRatingText;
	public static final int tvRecord = 0x7F0A0A55;
	public static final int tvRedeemButton;
	public static final int tvRegister = 0x7F0A0A57;
	public static final int tvRemindMeLater = 0x7F0A0A58;
	/**
	 * tvReset, tvResponseOfUser, tvResponseOfUserV2 and tvResult sort into the four values skipped
	 * between tvRemindMeLater (0x7F0A0A58) and tvReviews (0x7F0A0A5D).
	 */
	public static final int tvReset;
	public static final int tvResponseOfUser;
	public static final int tvResponseOfUserV2;
	public static final int tvResult;
	public static final int tvReviews = 0x7F0A0A5D;
	public static final int tvReward = 0x7F0A0A5E;
	public static final int tvRight = 0x7F0A0A5F;
	public static final int tvRight2 = 0x7F0A0A60;
	/**
	 * tvScheduled, tvScheduledTimer, tvScore, tvScratch and tvScratchButton sort into the five
	 * values skipped between tvRight2 (0x7F0A0A60) and tvScratchCardBody (0x7F0A0A66).
	 */
	public static final int tvScheduled;
	public static final int tvScheduledTimer;
	public static final int tvScore;
	public static final int tvScratch;
	public static final int tvScratchButton;
	public static final int tvScratchCardBody = 0x7F0A0A66;
	public static final int tvScreenSharing = 0x7F0A0A67;
	public static final int tvSearch = 0x7F0A0A68;
	/**
	 * Nine blank finals, tvServer through tvStartPractice, sort into the nine values skipped
	 * between tvSearch (0x7F0A0A68) and tvStartQuiz (0x7F0A0A72).
	 */
	public static final int tvServer;
	public static final int tvSessionOverMessage;
	public static final int tvShareButton;
	public static final int tvSpeakAgainTooltip;
	public static final int tvStars;
	public static final int tvStars1;
	public static final int tvStartGiftClass;
	public static final int tvStartLearning;
	public static final int tvStartPractice;
	public static final int tvStartQuiz = 0x7F0A0A72;
	/**
	 * tvStartSpeaking and tvStatement sort into the two values skipped between tvStartQuiz
	 * (0x7F0A0A72) and tvStatus (0x7F0A0A75).
	 */
	public static final int tvStartSpeaking;
	public static final int tvStatement;
	public static final int tvStatus = 0x7F0A0A75;
	public static final int tvStrikePrice = 0x7F0A0A76;
	/**
	 * tvStrip1, tvStrip2, tvStripMessage and tvStudent sort into the four values skipped between
	 * tvStrikePrice (0x7F0A0A76) and tvSub (0x7F0A0A7B).
	 */
	public static final int tvStrip1;
	public static final int tvStrip2;
	public static final int tvStripMessage;
	public static final int tvStudent;
	public static final int tvSub = 0x7F0A0A7B;
	public static final int tvSubMsg;
	public static final int tvSubTitle;
	public static final int tvSubjects = 0x7F0A0A7E;
	public static final int tvSubmit = 0x7F0A0A7F;
	public static final int tvSubmit1 = 0x7F0A0A80;
	/**
	 * tvSubmitTick and tvSubtext sort into the two values skipped between tvSubmit1 (0x7F0A0A80)
	 * and tvTail (0x7F0A0A83).
	 */
	public static final int tvSubmitTick;
	public static final int tvSubtext;
	public static final int tvTail = 0x7F0A0A83;
	/**
	 * tvTeacher and its four longer variants sort into the five values skipped between tvTail
	 * (0x7F0A0A83) and tvText (0x7F0A0A89).
	 */
	public static final int tvTeacher;
	public static final int tvTeacherClassBooked;
	public static final int tvTeacherClassNumber;
	public static final int tvTeacherClassNumberHeader;
	public static final int tvTeacherName;
	public static final int tvText = 0x7F0A0A89;
	public static final int tvText2 = 0x7F0A0A8A;
	public static final int tvTextFeed = 0x7F0A0A8B;
	public static final int tvTextFilled = 0x7F0A0A8C;
	public static final int tvTextGif = 0x7F0A0A8D;
	public static final int tvTextNew = 0x7F0A0A8E;
	public static final int tvTextPlaceHolder = 0x7F0A0A8F;
	/**
	 * tvTextToShow1, tvThree, tvTime and tvTitle sort into the four values skipped between
	 * tvTextPlaceHolder (0x7F0A0A8F) and tvTodaysTime (0x7F0A0A94).
	 */
	public static final int tvTextToShow1;
	public static final int tvThree;
	public static final int tvTime;
	public static final int tvTitle;
	public static final int tvTodaysTime = 0x7F0A0A94;
	public static final int tvTop;
	public static final int tvTopText = 0x7F0A0A96;
	public static final int tvTopValue;
	public static final int tvTotalScore;
	public static final int tvTranscriptLoading = 0x7F0A0A99;
	/**
	 * tvTranslation, tvTrial, tvTryPaymentAgain and tvTwo sort into the four values skipped
	 * between tvTranscriptLoading (0x7F0A0A99) and tvUnit (0x7F0A0A9E).
	 */
	public static final int tvTranslation;
	public static final int tvTrial;
	public static final int tvTryPaymentAgain;
	public static final int tvTwo;
	public static final int tvUnit = 0x7F0A0A9E;
	public static final int tvUnlock = 0x7F0A0A9F;
	public static final int tvUser;
	public static final int tvUserMessage = 0x7F0A0AA1;
	public static final int tvUserMessageTime = 0x7F0A0AA2;
	public static final int tvUserName = 0x7F0A0AA3;
	public static final int tvUserSpoke = 0x7F0A0AA4;
	/**
	 * tvVersion sorts into the value skipped between tvUserSpoke (0x7F0A0AA4) and tvVideoQuality
	 * (0x7F0A0AA6).
	 */
	public static final int tvVersion;
	public static final int tvVideoQuality = 0x7F0A0AA6;
	public static final int tvWatchRec;
	public static final int tvWatchRecordedVideo;
	public static final int tvWebinar = 0x7F0A0AA9;
	/**
	 * tvWelcomeSubText, tvWelcomeText, tvWhatsAppText and tvWhatsappButton sort into the four
	 * values skipped between tvWebinar (0x7F0A0AA9) and tvWrong (0x7F0A0AAE); uppercase 'A' comes
	 * before lowercase 'a'.
	 */
	public static final int tvWelcomeSubText;
	public static final int tvWelcomeText;
	public static final int tvWhatsAppText;
	public static final int tvWhatsappButton;
	public static final int tvWrong = 0x7F0A0AAE;
	public static final int tv_callee_user_name = 0x7F0A0AAF;
	public static final int tv_caller_user_name = 0x7F0A0AB0;
	public static final int tv_dir_count = 0x7F0A0AB1;
	public static final int tv_dir_name = 0x7F0A0AB2;
	public static final int tv_divider = 0x7F0A0AB3;
	public static final int tv_duration = 0x7F0A0AB4;
	public static final int tv_group_name = 0x7F0A0AB5;
	public static final int tv_reach_maximum = 0x7F0A0AB6;
	public static final int tv_subtitle = 0x7F0A0AB7;
	public static final int tv_tab_title = 0x7F0A0AB8;
	public static final int tv_timer = 0x7F0A0AB9;
	public static final int tv_title = 0x7F0A0ABA;
	public static final int tv_user_name = 0x7F0A0ABB;
	public static final int tv_user_status = 0x7F0A0ABC;
	/**
	 * tvsubTitle, with a lowercase s, is a different field from tvSubTitle; it sorts after the tv_
	 * names and before txt, where 0x7F0A0ABD is skipped between tv_user_status (0x7F0A0ABC) and
	 * txt (0x7F0A0ABE).
	 */
	public static final int tvsubTitle;
	public static final int txt = 0x7F0A0ABE;
	public static final int txt10Min = 0x7F0A0ABF;
	public static final int txt15Min = 0x7F0A0AC0;
	public static final int txt5Min = 0x7F0A0AC1;
	public static final int txtAccessCode = 0x7F0A0AC2;
	public static final int txtAccpetCall = 0x7F0A0AC3;
	public static final int txtAddDes = 0x7F0A0AC4;
	public static final int txtAdded = 0x7F0A0AC5;
	public static final int txtAddressPromt = 0x7F0A0AC6;
	public static final int txtAlertOptionDes = 0x7F0A0AC7;
	public static final int txtAllQuestions = 0x7F0A0AC8;
	public static final int txtAllowRename = 0x7F0A0AC9;
	public static final int txtAllowRenameDesp = 0x7F0A0ACA;
	public static final int txtAlterHost = 0x7F0A0ACB;
	public static final int txtAnnotation = 0x7F0A0ACC;
	public static final int txtAnnouncement = 0x7F0A0ACD;
	public static final int txtAnonymously = 0x7F0A0ACE;
	public static final int txtAnswer = 0x7F0A0ACF;
	public static final int txtAnswerName = 0x7F0A0AD0;
	public static final int txtAnswerQaOnly = 0x7F0A0AD1;
	public static final int txtAnswerTime = 0x7F0A0AD2;
	public static final int txtAreaCode = 0x7F0A0AD3;
	public static final int txtAt = 0x7F0A0AD4;
	public static final int txtAtAll = 0x7F0A0AD5;
	public static final int txtAtListHintMsg = 0x7F0A0AD6;
	public static final int txtAtMe = 0x7F0A0AD7;
	public static final int txtAttendeeId = 0x7F0A0AD8;
	public static final int txtAudioOption = 0x7F0A0AD9;
	public static final int txtAudioPlayerCurrent = 0x7F0A0ADA;
	public static final int txtAudioPlayerTotal = 0x7F0A0ADB;
	public static final int txtAudioShareInfo = 0x7F0A0ADC;
	public static final int txtAuthorizationName = 0x7F0A0ADD;
	public static final int txtAutoConnectAudioSelection = 0x7F0A0ADE;
	public static final int txtAutoLogoffWarn = 0x7F0A0ADF;
	public static final int txtAvailableKubis = 0x7F0A0AE0;
	public static final int txtBody = 0x7F0A0AE1;
	public static final int txtBottomHint = 0x7F0A0AE2;
	public static final int txtBottomReplyDown = 0x7F0A0AE3;
	public static final int txtBottomReplyUp = 0x7F0A0AE4;
	public static final int txtBubble = 0x7F0A0AE5;
	public static final int txtBuddyChatTo = 0x7F0A0AE6;
	public static final int txtBuddyName = 0x7F0A0AE7;
	public static final int txtButton = 0x7F0A0AE8;
	public static final int txtCalAuthExpiredMsg = 0x7F0A0AE9;
	public static final int txtCallHistoryBubble = 0x7F0A0AEA;
	public static final int txtCallNo = 0x7F0A0AEB;
	public static final int txtCallTime = 0x7F0A0AEC;
	public static final int txtCallViaVoIP = 0x7F0A0AED;
	public static final int txtCallback = 0x7F0A0AEE;
	public static final int txtCallerName = 0x7F0A0AEF;
	public static final int txtCallinCountry = 0x7F0A0AF0;
	public static final int txtCallinNumber = 0x7F0A0AF1;
	public static final int txtCanComment = 0x7F0A0AF2;
	public static final int txtCanUpVote = 0x7F0A0AF3;
	public static final int txtCateName = 0x7F0A0AF4;
	public static final int txtCategoryAnchor = 0x7F0A0AF5;
	public static final int txtCategoryItem = 0x7F0A0AF6;
	public static final int txtCategoryLeft = 0x7F0A0AF7;
	public static final int txtCategoryRight = 0x7F0A0AF8;
	public static final int txtCharatersLeft = 0x7F0A0AF9;
	public static final int txtChat = 0x7F0A0AFA;
	public static final int txtCity = 0x7F0A0AFB;
	public static final int txtClearHistory = 0x7F0A0AFC;
	public static final int txtClosedCaption = 0x7F0A0AFD;
	public static final int txtCompanyNumber = 0x7F0A0AFE;
	public static final int txtConfNumber = 0x7F0A0AFF;
	public static final int txtConnecting = 0x7F0A0B00;
	public static final int txtContactName = 0x7F0A0B01;
	public static final int txtContactNumber = 0x7F0A0B02;
	public static final int txtContactsDescrption = 0x7F0A0B03;
	public static final int txtContent = 0x7F0A0B04;
	public static final int txtContentLoading = 0x7F0A0B05;
	public static final int txtControlAccess = 0x7F0A0B06;
	public static final int txtCopyGroup = 0x7F0A0B07;
	public static final int txtCopyright = 0x7F0A0B08;
	public static final int txtCount = 0x7F0A0B09;
	public static final int txtCountdown = 0x7F0A0B0A;
	public static final int txtCountry = 0x7F0A0B0B;
	public static final int txtCountryCode = 0x7F0A0B0C;
	public static final int txtCountryName = 0x7F0A0B0D;
	public static final int txtCrashTime = 0x7F0A0B0E;
	public static final int txtCurPrivildge = 0x7F0A0B0F;
	public static final int txtCurrentItem = 0x7F0A0B10;
	public static final int txtCustomMessage = 0x7F0A0B11;
	public static final int txtCustomStatus = 0x7F0A0B12;
	public static final int txtDate = 0x7F0A0B13;
	public static final int txtDeclined = 0x7F0A0B14;
	public static final int txtDelete = 0x7F0A0B15;
	public static final int txtDeleteGroup = 0x7F0A0B16;
	public static final int txtDesc = 0x7F0A0B17;
	public static final int txtDescription = 0x7F0A0B18;
	public static final int txtDeviceType = 0x7F0A0B19;
	public static final int txtDialInDesc = 0x7F0A0B1A;
	public static final int txtDialInSelectDesc = 0x7F0A0B1B;
	public static final int txtDialNum = 0x7F0A0B1C;
	public static final int txtDialNumberTitle = 0x7F0A0B1D;
	public static final int txtDialUserName = 0x7F0A0B1E;
	public static final int txtDialogItem = 0x7F0A0B1F;
	public static final int txtDirectNumber = 0x7F0A0B20;
	public static final int txtDisableMsg = 0x7F0A0B21;
	public static final int txtDisabledAlert = 0x7F0A0B22;
	public static final int txtDisplayName = 0x7F0A0B23;
	public static final int txtDisturb = 0x7F0A0B24;
	public static final int txtDomain = 0x7F0A0B25;
	public static final int txtDomainsLabel = 0x7F0A0B26;
	public static final int txtDownloadError = 0x7F0A0B27;
	public static final int txtDraft = 0x7F0A0B28;
	/**
	 * Last hex literal of this run: 0x7F0A0B29 is 2131364649 in decimal.
	 */
	public static final int txtDropMode = 0x7F0A0B29;


    /**
     * Holds public static view ID constants.
     */

    public static final int txtDuration = 2131364650;
    /**
     * Decimal again: txtDuration just above is 2131364650, one past txtDropMode, so the count
     * carries across the change of notation.
     */
    public static final int txtE2EHintMsg = 2131364651;
    public static final int txtEditCountry = 2131364652;
    public static final int txtEditCountryDesc = 2131364653;
    public static final int txtEmail = 2131364654;
    public static final int txtEmptyPanel = 2131364655;
    public static final int txtEmptyView = 2131364656;
    public static final int txtEmptyViewTitle = 2131364657;
    public static final int txtEnableAddrBookInstructions = 2131364658;
    public static final int txtEnableKubiRobotInstructions = 2131364659;
    public static final int txtEndAcceptCall = 2131364660;
    public static final int txtEndCall = 2131364661;
    public static final int txtEndMeeting = 2131364662;
    public static final int txtEndRepeat = 2131364663;
    public static final int txtError = 2131364664;
    public static final int txtErrorMsg = 2131364665;
    public static final int txtExceptionGroups = 2131364666;
    public static final int txtFileDes = 2131364667;
    public static final int txtFileGroups = 2131364668;
    public static final int txtFileName = 2131364669;
    public static final int txtFileNameTitle = 2131364670;
    public static final int txtFileOwner = 2131364671;
    public static final int txtFileSharees = 2131364672;
    public static final int txtFileSize = 2131364673;
    public static final int txtFileType = 2131364674;
    public static final int txtFooter = 2131364675;
    public static final int txtForScheduler = 2131364676;
    public static final int txtGMT = 2131364677;
    public static final int txtGroupName = 2131364678;
    public static final int txtGroupNotificationDes = 2131364679;
    public static final int txtGroupNumber = 2131364680;
    public static final int txtGroupNums = 2131364681;
    public static final int txtGroupType = 2131364682;
    public static final int txtGroupdes = 2131364683;
    public static final int txtH323Info = 2131364684;
    public static final int txtH323InfoTitle = 2131364685;
    public static final int txtH323MeetingId = 2131364686;
    public static final int txtH323MeetingPassword = 2131364687;
    public static final int txtHandAction = 2131364688;
    public static final int txtHeader = 2131364689;
    public static final int txtHeaderLabel = 2131364690;
    public static final int txtHi = 2131364691;
    public static final int txtHideMyVideoAction = 2131364692;
    public static final int txtHideNoVideoAction = 2131364693;
    public static final int txtHost = 2131364694;
    public static final int txtHostKey = 2131364695;
    public static final int txtId = 2131364696;
    public static final int txtInZoom = 2131364697;
    public static final int txtInstructions = 2131364698;
    public static final int txtInvitationsCount = 2131364699;
    public static final int txtInviteIndication = 2131364700;
    public static final int txtInvited = 2131364701;
    public static final int txtJbhTime = 2131364702;
    public static final int txtJid = 2131364703;
    public static final int txtJoinUserType = 2131364704;
    public static final int txtJoinUserTypeLabel = 2131364705;
    public static final int txtJoined = 2131364706;
    public static final int txtJoiningPrompt = 2131364707;
    public static final int txtKubiName = 2131364708;
    public static final int txtKubiStatus = 2131364709;
    public static final int txtLabel = 2131364710;
    public static final int txtLabel2 = 2131364711;
    public static final int txtLabel3 = 2131364712;
    public static final int txtLastRegistration = 2131364713;
    public static final int txtLeaveMeeting = 2131364714;
    public static final int txtLeavePromt = 2131364715;
    public static final int txtLeavingPrompt = 2131364716;
    public static final int txtLinkDes = 2131364717;
    public static final int txtLinkTitle = 2131364718;
    public static final int txtLiveName = 2131364719;
    public static final int txtLivingAnswerDesc = 2131364720;
    public static final int txtLoadingError = 2131364721;
    public static final int txtLocalDialing = 2131364722;
    public static final int txtLocalStatus = 2131364723;
    public static final int txtLockMeeting = 2131364724;
    public static final int txtLockMeetingDesc = 2131364725;
    public static final int txtMarkUnread = 2131364726;
    public static final int txtMeetingId = 2131364727;
    public static final int txtMeetingNo = 2131364728;
    public static final int txtMeetingNumber = 2131364729;
    public static final int txtMeetingRoomName = 2131364730;
    public static final int txtMeetingTopic = 2131364731;
    public static final int txtMemberNo = 2131364732;
    public static final int txtMention = 2131364733;
    public static final int txtMessage = 2131364734;
    public static final int txtMessageForBigEmoji = 2131364735;
    public static final int txtMessage_edit_time = 2131364736;
    public static final int txtMoreFeedback = 2131364737;
    public static final int txtMoreOptions = 2131364738;
    public static final int txtMsg = 2131364739;
    public static final int txtMsgCalling = 2131364740;
    public static final int txtMsgContent = 2131364741;
    public static final int txtMsgContextContentLoading = 2131364742;
    public static final int txtMsgContextLoadingError = 2131364743;
    public static final int txtMsgLabel = 2131364744;
    public static final int txtMsgValue = 2131364745;
    public static final int txtMsgWaitingShare = 2131364746;
    public static final int txtMultiBuddyName1 = 2131364747;
    public static final int txtMultiBuddyName2 = 2131364748;
    public static final int txtMultiDialState1 = 2131364749;
    public static final int txtMultiDialState2 = 2131364750;
    public static final int txtMuteOnEntryDesc = 2131364751;
    public static final int txtMyScreenName = 2131364752;
    public static final int txtName = 2131364753;
    public static final int txtNegative = 2131364754;
    public static final int txtNetworkAlert = 2131364755;
    public static final int txtNeutral = 2131364756;
    public static final int txtNewMsgMark = 2131364757;
    public static final int txtNoBookmark = 2131364758;
    public static final int txtNoBuddiesMsg = 2131364759;
    public static final int txtNoContactsMessage = 2131364760;
    public static final int txtNoItemMsg = 2131364761;
    public static final int txtNoMessageTitle = 2131364762;
    public static final int txtNotSupportPreview = 2131364763;
    public static final int txtNote = 2131364764;
    public static final int txtNoteBubble = 2131364765;
    public static final int txtNotification = 2131364766;
    public static final int txtNotificationContacts = 2131364767;
    public static final int txtNotificationFor = 2131364768;
    public static final int txtNotificationKeywords = 2131364769;
    public static final int txtNotificationWhen = 2131364770;
    public static final int txtNotifyDes = 2131364771;
    public static final int txtNum = 2131364772;
    public static final int txtNumDes = 2131364773;
    public static final int txtNumber = 2131364774;
    public static final int txtOk = 2131364775;
    public static final int txtOneBuddyName = 2131364776;
    public static final int txtOneDialState = 2131364777;
    public static final int txtOnlySignJoin = 2131364778;
    public static final int txtOptVideoCall = 2131364779;
    public static final int txtOptVoiceCall = 2131364780;
    public static final int txtOtherNumbers = 2131364781;
    public static final int txtPMI = 2131364782;
    public static final int txtPassword = 2131364783;
    public static final int txtPauseRecord = 2131364784;
    public static final int txtPercent = 2131364785;
    public static final int txtPhoneNumber = 2131364786;
    public static final int txtPlayChimeDesc = 2131364787;
    public static final int txtPlayMessageRaiseHandChimeDesc = 2131364788;
    public static final int txtPositive = 2131364789;
    public static final int txtPresenceStatus = 2131364790;
    public static final int txtPrivacy = 2131364791;
    public static final int txtPrivateAnswer = 2131364792;
    public static final int txtPrivateStatus = 2131364793;
    public static final int txtPrivately = 2131364794;
    public static final int txtProcess = 2131364795;
    public static final int txtProxyServer = 2131364796;
    public static final int txtQAOpenNumber = 2131364797;
    public static final int txtQuestion = 2131364798;
    public static final int txtQuestionIndex = 2131364799;
    public static final int txtQuestionName = 2131364800;
    public static final int txtQuestionTime = 2131364801;
    public static final int txtQuickSearchChar = 2131364802;
    public static final int txtQuitGroup = 2131364803;
    public static final int txtRatio = 2131364804;
    public static final int txtRcdHintText = 2131364805;
    public static final int txtReadOnlyMessage = 2131364806;
    public static final int txtRecordLocationDesc = 2131364807;
    public static final int txtRecordStartTime = 2131364808;
    public static final int txtRecordStatus = 2131364809;
    public static final int txtRecording = 2131364810;
    public static final int txtRegError = 2131364811;
    public static final int txtRegisterServer = 2131364812;
    public static final int txtRegisterSipNo = 2131364813;
    public static final int txtRegistrationExpiry = 2131364814;
    public static final int txtRejoinMsgMessage = 2131364815;
    public static final int txtRejoinMsgTitle = 2131364816;
    public static final int txtRepeatType = 2131364817;
    public static final int txtReportProblem = 2131364818;
    public static final int txtResumeRecord = 2131364819;
    public static final int txtResumeStop = 2131364820;
    public static final int txtRole = 2131364821;
    public static final int txtRoomName = 2131364822;
    public static final int txtScheduleFor = 2131364823;
    public static final int txtScreenName = 2131364824;
    public static final int txtScreenSubName = 2131364825;
    public static final int txtSelectedCount = 2131364826;
    public static final int txtSelectionCount = 2131364827;
    public static final int txtSendFeedBack = 2131364828;
    public static final int txtSending = 2131364829;
    public static final int txtSentFailed = 2131364830;
    public static final int txtServerError = 2131364831;
    public static final int txtShareFiles = 2131364832;
    public static final int txtShareImages = 2131364833;
    public static final int txtSharedLineTab = 2131364834;
    public static final int txtSharingTitle = 2131364835;
    public static final int txtShowJoinLeaveTip = 2131364836;
    public static final int txtShowJoinLeaveTipDesc = 2131364837;
    public static final int txtShowNoVideo = 2131364838;
    public static final int txtShowNoVideoDesc = 2131364839;
    public static final int txtSignInToJoin = 2131364840;
    public static final int txtSipError = 2131364841;
    public static final int txtSipPassword = 2131364842;
    public static final int txtSipUnavailable = 2131364843;
    public static final int txtSipUsername = 2131364844;
    public static final int txtSiteName = 2131364845;
    public static final int txtSlaInfo = 2131364846;
    public static final int txtSnoozed = 2131364847;
    public static final int txtSpeakerStatus = 2131364848;
    public static final int txtSsoDomain = 2131364849;
    public static final int txtStarDes = 2131364850;
    public static final int txtStarredMessage = 2131364851;
    public static final int txtStartingRecord = 2131364852;
    public static final int txtStorageName = 2131364853;
    public static final int txtSubLabel = 2131364854;
    public static final int txtSubTitle = 2131364855;
    public static final int txtSuccessMsg = 2131364856;
    public static final int txtSummary = 2131364857;
    public static final int txtTabFilesLabel = 2131364858;
    public static final int txtTabLabel = 2131364859;
    public static final int txtTabMessagesLabel = 2131364860;
    public static final int txtTeleInfoTitle = 2131364861;
    public static final int txtTerms = 2131364862;
    public static final int txtThanks = 2131364863;
    public static final int txtTime = 2131364864;
    public static final int txtTimeFrom = 2131364865;
    public static final int txtTimeInterval = 2131364866;
    public static final int txtTimeTo = 2131364867;
    public static final int txtTimeZone = 2131364868;
    public static final int txtTimedChatHintMsg = 2131364869;
    public static final int txtTimer = 2131364870;
    public static final int txtTips = 2131364871;
    public static final int txtTitle = 2131364872;
    public static final int txtTitleDirectNumber = 2131364873;
    public static final int txtTitleEnable = 2131364874;
    public static final int txtTopic = 2131364875;
    public static final int txtTopicCannotEditTip = 2131364876;
    public static final int txtTranslateSpeed = 2131364877;
    public static final int txtTransportProtocol = 2131364878;
    public static final int txtTurnOnNotification = 2131364879;
    public static final int txtURL = 2131364880;
    public static final int txtUnlimited = 2131364881;
    public static final int txtUnreadHintDes = 2131364882;
    public static final int txtUnreadMessageCount = 2131364883;
    public static final int txtUpVoteCount = 2131364884;
    public static final int txtUsePMI = 2131364885;
    public static final int txtUserIdentity = 2131364886;
    public static final int txtUserType = 2131364887;
    public static final int txtValue = 2131364888;
    public static final int txtVanityURL = 2131364889;
    public static final int txtVersion = 2131364890;
    public static final int txtVersionName = 2131364891;
    public static final int txtViewUnreadMsg = 2131364892;
    public static final int txtVoiceBubble = 2131364893;
    public static final int txtVoicelength = 2131364894;
    public static final int txtVoicemail = 2131364895;
    public static final int txtWaiting = 2131364896;
    public static final int txtWaitingLiveAnswer = 2131364897;
    public static final int txtWaitingPromt = 2131364898;
    public static final int txtWarnMsg = 2131364899;
    public static final int txtWelcome = 2131364900;
    public static final int txtWhen = 2131364901;
    public static final int txtWord = 2131364902;
    public static final int txtWord1 = 2131364903;
    public static final int txt_auto_select_description = 2131364904;
    public static final int txt_call_me = 2131364905;
    public static final int txt_call_me_description = 2131364906;
    public static final int txt_department = 2131364907;
    public static final int txt_job_title = 2131364908;
    public static final int txt_location = 2131364909;
    public static final int txt_my_phone_number = 2131364910;
    public static final int txt_presence = 2131364911;
    /**
     * txtpending, with a lowercase p, is numbered after every other txt name, since 'p' sorts
     * after uppercase letters, digits and '_'.
     */
    public static final int txtpending = 2131364912;
    public static final int unchecked = 2131364913;
    public static final int underline = 2131364914;
    public static final int unfilledSection = 2131364915;
    public static final int uniform = 2131364916;
    public static final int unknown = 2131364917;
    public static final int unlabeled = 2131364918;
    public static final int unlock_msg = 2131364919;
    public static final int unreadBubble = 2131364920;
    public static final int unreadLabel = 2131364921;
    public static final int unread_and_notification = 2131364922;
    public static final int unread_layout = 2131364923;
    public static final int unsupport = 2131364924;
    public static final int up = 2131364925;
    public static final int upComingListView = 2131364926;
    public static final int uploadProgressBar = 2131364927;
    public static final int urlDelete = 2131364928;
    public static final int urlLoadingStop = 2131364929;
    public static final int urlRefresh = 2131364930;
    public static final int usageBox = 2131364931;
    public static final int usageSection = 2131364932;
    public static final int usageText = 2131364933;
    public static final int usageView = 2131364934;
    public static final int useLogo = 2131364935;
    public static final int vBOStatusChange = 2131364936;
    public static final int vCallRoom = 2131364937;
    public static final int vH323Info = 2131364938;
    public static final int vH323MeetingPassword = 2131364939;
    public static final int vOnHoldView = 2131364940;
    public static final int vSignInUp = 2131364941;
    public static final int vTitleBar = 2131364942;
    public static final int vView = 2131364943;
    public static final int vViews = 2131364944;
    public static final int vWaitingRoomView = 2131364945;
    public static final int v_selected = 2131364946;
    public static final int value = 2131364947;
    public static final int verifyingMeetingId = 2131364948;
    public static final int vertical = 2131364949;
    public static final int videoContainer = 2131364950;
    public static final int videoView = 2131364951;
    public static final int viewContent = 2131364952;
    public static final int viewDivider = 2131364953;
    public static final int viewFeedback = 2131364954;
    public static final int viewFooterDivider = 2131364955;
    public static final int viewFrame = 2131364956;
    public static final int viewGif = 2131364957;
    public static final int viewHintDomainError = 2131364958;
    public static final int viewHintDomainNormal = 2131364959;
    public static final int viewHintEmailError = 2131364960;
    public static final int viewHintEmailNormal = 2131364961;
    public static final int viewImage = 2131364962;
    public static final int viewLeft = 2131364963;
    public static final int viewLineDomainError = 2131364964;
    public static final int viewLineDomainNormal = 2131364965;
    public static final int viewLineEmailError = 2131364966;
    public static final int viewLineEmailNormal = 2131364967;
    public static final int viewLogin = 2131364968;
    public static final int viewMeetingReaction = 2131364969;
    public static final int viewPaddingTop = 2131364970;
    /**
     * viewPager, viewPager1 and viewPagerCarousel sort into the three values skipped between
     * viewPaddingTop (2131364970) and viewPlaceHolder (2131364974).
     */
    public static final int viewPager;
    public static final int viewPager1;
    public static final int viewPagerCarousel;
    public static final int viewPlaceHolder = 2131364974;
    public static final int viewRight = 2131364975;
    public static final int viewTabMeeting = 2131364976;
    public static final int view_offset_helper = 2131364977;
    public static final int view_switcher = 2131364978;
    public static final int viewpager = 2131364979;
    public static final int visible = 2131364980;
    public static final int visibleToYouLinear = 2131364981;
    public static final int visible_removing_fragment_view_tag = 2131364982;
    public static final int voicemailTab = 2131364983;
    public static final int vpIndexer = 2131364984;
    public static final int vp_photos = 2131364985;
    public static final int waitApproval = 2131364986;
    public static final int waitingAnimation = 2131364987;
    public static final int waitingJoinView = 2131364988;
    public static final int waitingProgress = 2131364989;
    public static final int waitingView = 2131364990;
    public static final int webLoadingProgress = 2131364991;
    public static final int webheader = 2131364992;
    public static final int webinarChatBuddyListView = 2131364993;
    public static final int webview = 2131364994;
    public static final int webviewContainer = 2131364995;
    public static final int webviewPage = 2131364996;
    /**
     * whatsAppLayout and whatsappButton sort into the two values skipped between webviewPage
     * (2131364996) and wide (2131364999); uppercase 'A' puts whatsAppLayout first.
     */
    public static final int whatsAppLayout;
    public static final int whatsappButton;
    public static final int wide = 2131364999;
    public static final int window = 2131365000;
    public static final int withText = 2131365001;
    public static final int wlcImg = 2131365002;
    public static final int wlcViewpager = 2131365003;
    public static final int wordScores = 2131365004;
    public static final int wordsetLayout = 2131365005;
    public static final int wrap = 2131365006;
    public static final int wrap_content = 2131365007;
    public static final int wrap_reverse = 2131365008;
    /**
     * youTubePlayerView and ytConstraint sort into the two values skipped between wrap_reverse
     * (2131365008) and zmMaterialActionButtonLayout (2131365011).
     */
    public static final int youTubePlayerView;
    public static final int ytConstraint;
    /**
     * The camel-case zm names precede the zm_ names because uppercase letters sort before '_'.
     */
    public static final int zmMaterialActionButtonLayout = 2131365011;
    public static final int zmMeetingOptions = 2131365012;
    public static final int zmPmiMeetingOptions = 2131365013;
    public static final int zmRadioGroupSsoCloud = 2131365014;
    public static final int zmRbLeft = 2131365015;
    public static final int zmRbRight = 2131365016;
    public static final int zmSegmentTabLayout = 2131365017;
    public static final int zmVerifyCodeView = 2131365018;
    public static final int zm_btn_close_whiteboards = 2131365019;
    public static final int zm_btn_edit_whiteboards = 2131365020;
    public static final int zm_code_view_bottom_content = 2131365021;
    public static final int zm_code_view_close_btn = 2131365022;
    public static final int zm_code_view_more_btn = 2131365023;
    public static final int zm_code_view_title_name = 2131365024;
    public static final int zm_content_file_giphy_progress = 2131365025;
    public static final int zm_contents_search_include = 2131365026;
    public static final int zm_file_chat_list_title_cancel_btn = 2131365027;
    public static final int zm_file_chat_list_title_name = 2131365028;
    public static final int zm_fragment_starred_contact_emptyView = 2131365029;
    public static final int zm_fragment_starred_contact_listView = 2131365030;
    public static final int zm_fragment_starred_message_emptyView = 2131365031;
    public static final int zm_fragment_starred_message_listView = 2131365032;
    public static final int zm_message_list_item_title_linear = 2131365033;
    public static final int zm_message_search_include = 2131365034;
    public static final int zm_mm_addr_book_detail_action_list = 2131365035;
    public static final int zm_mm_addr_book_detail_starred = 2131365036;
    public static final int zm_mm_content_view_pager = 2131365037;
    public static final int zm_mm_footer_img = 2131365038;
    public static final int zm_mm_footer_linear = 2131365039;
    public static final int zm_mm_footer_txt = 2131365040;
    public static final int zm_mm_section_edit_time = 2131365041;
    public static final int zm_mm_section_group = 2131365042;
    public static final int zm_mm_sidebar = 2131365043;
    public static final int zm_mm_starred = 2131365044;
    public static final int zm_msg_addon_title_linear = 2131365045;
    public static final int zm_msg_messages = 2131365046;
    public static final int zm_msg_side_bar = 2131365047;
    public static final int zm_notification_contact_list_item_delete_btn = 2131365048;
    public static final int zm_notification_contact_list_item_name = 2131365049;
    public static final int zm_notification_keywords_editText = 2131365050;
    public static final int zm_popup_item_text = 2131365051;
    public static final int zm_quick_search_list_item_reset_padding_flag = 2131365052;
    public static final int zm_show_whiteboards = 2131365053;
    public static final int zm_starred_fragment_container = 2131365054;
    public static final int zm_starred_list_item_Name = 2131365055;
    public static final int zm_starred_list_item_avatarView = 2131365056;
    public static final int zm_starred_list_item_star_btn = 2131365057;
    public static final int zm_starred_list_item_suggested_linear = 2131365058;
    public static final int zm_starred_message_fragment_container = 2131365059;
    public static final int zm_starred_message_list_item_contact_linear = 2131365060;
    public static final int zm_starred_message_list_item_contact_name = 2131365061;
    public static final int zm_starred_message_list_item_group_contact = 2131365062;
    public static final int zm_starred_message_list_item_group_linear = 2131365063;
    public static final int zm_starred_message_list_item_group_name = 2131365064;
    public static final int zm_starred_message_list_item_message_txt = 2131365065;
    public static final int zm_starred_message_list_item_time = 2131365066;
    public static final int zm_starred_message_list_item_title_linear = 2131365067;
    public static final int zm_starred_message_title_back_btn = 2131365068;
    public static final int zm_starred_radio_btn1 = 2131365069;
    public static final int zm_starred_radio_btn2 = 2131365070;
    public static final int zm_starred_title_back_btn = 2131365071;
    public static final int zm_starred_title_name = 2131365072;
    public static final int zm_starred_viewPager = 2131365073;
    public static final int zm_template_popup_item_text = 2131365074;
    /**
     * Highest literal in the class, 2131365075; it is above both the last hex value 0x7F0A0B29 and
     * the first run's 0x7f0a01cd.
     */
    public static final int zm_used_for_package_name_retrieval = 2131365075;


    // Final integer constants that identify views and layout elements by their resource ids,
    // and the static block that assigns those values.

    static {
        // The static block runs once, when ViewIds is initialized, after every field initializer
        // above in textual order, and gives each blank final its value by reading the same-named
        // R.id field. The compiler checks definite assignment, so a blank final left out of this
        // block, or assigned twice, stops compilation. Assignments follow name order by character
        // code, not declaration order, so each sits where its name would sort.
        animSwipe = R.id.animSwipe;
        animationKaroke = R.id.animationKaroke;
        animationView = R.id.animationView;
        animationView1 = R.id.animationView1;
        animationView2 = R.id.animationView2;
        animationView3 = R.id.animationView3;
        appClassAgainConv = R.id.appClassAgainConv;
        appClassAgainDefault = R.id.appClassAgainDefault;
        appClassButton = R.id.appClassButton;
        appClassConstraint = R.id.appClassConstraint;
        appVersionTextView = R.id.appVersionTextView;
        attend = R.id.attend;
        avGame = R.id.avGame;
        avScoreAnim = R.id.avScoreAnim;
        bChat = R.id.bChat;
        bContinueButtonConstraint = R.id.bContinueButtonConstraint;
        bFuture = R.id.bFuture;
        bRetry = R.id.bRetry;
        bSave = R.id.bSave;
        bSaveServer = R.id.bSaveServer;
        bSend = R.id.bSend;
        bWhatsapp = R.id.bWhatsapp;
        backArrow = R.id.backArrow;
        backButton = R.id.backButton;
        backgroundBanner = R.id.backgroundBanner;
        barTimer = R.id.barTimer;
        batchActive = R.id.batchActive;
        bottomSheetFeedBack = R.id.bottomSheetFeedBack;
        bottomSheetFeedBackV2 = R.id.bottomSheetFeedBackV2;
        bottomSheetRating = R.id.bottomSheetRating;
        bsSpeakAgain = R.id.bsSpeakAgain;
        // btnTabMeeting is the only btn name assigned here; every other btn id is a literal.
        btnTabMeeting = R.id.btnTabMeeting;
        // button and cancel are assigned at their sort positions among the b and c names even
        // though they are declared in a separate group after the f literals.
        button = R.id.button;
        cancel = R.id.cancel;
        chatConstraint = R.id.chatConstraint;
        checkAnswerLayout = R.id.checkAnswerLayout;
        checkAnswerResponse1 = R.id.checkAnswerResponse1;
        checkAnswerResponse2 = R.id.checkAnswerResponse2;
        checkListAnimation = R.id.checkListAnimation;
        checkListAnimation1 = R.id.checkListAnimation1;
        checkListAnimation2 = R.id.checkListAnimation2;
        checkListAnimation4 = R.id.checkListAnimation4;
        checkReply = R.id.checkReply;
        checkReplyConstraint = R.id.checkReplyConstraint;
        checkUpdateButton = R.id.checkUpdateButton;
        clAnimation = R.id.clAnimation;
        clBackground = R.id.clBackground;
        clBlocker = R.id.clBlocker;
        clBlockerScreen = R.id.clBlockerScreen;
        clExpiredScreen = R.id.clExpiredScreen;
        clHomeFragment = R.id.clHomeFragment;
        clJoinCourse = R.id.clJoinCourse;
        clMcqBottom = R.id.clMcqBottom;
        clMic = R.id.clMic;
        clMicPermission = R.id.clMicPermission;
        clPaymentError = R.id.clPaymentError;
        clRaiseHand = R.id.clRaiseHand;
        clSpeakAgain = R.id.clSpeakAgain;
        clView2 = R.id.clView2;
        clView3 = R.id.clView3;
        clView4 = R.id.clView4;
        clView5 = R.id.clView5;
        clearCache = R.id.clearCache;
        commonDate = R.id.commonDate;
        congratulationAnim = R.id.congratulationAnim;
        congratulations = R.id.congratulations;
        continueButton = R.id.continueButton;
        continueConstraint = R.id.continueConstraint;
        continueCorrect = R.id.continueCorrect;
        continueWrong = R.id.continueWrong;
        convImage = R.id.convImage;
        convTex2 = R.id.convTex2;
        convText1 = R.id.convText1;
        correctAnswerLayout = R.id.correctAnswerLayout;
        currentUser = R.id.currentUser;
        defaultImage = R.id.defaultImage;
        defaultImage1 = R.id.defaultImage1;
        defaultText1 = R.id.defaultText1;
        defaultText2 = R.id.defaultText2;
        doneAnimationView = R.id.doneAnimationView;
        etFirst = R.id.etFirst;
        etFourth = R.id.etFourth;
        etName = R.id.etName;
        etNumber = R.id.etNumber;
        etPhoneNumber = R.id.etPhoneNumber;
        etSecond = R.id.etSecond;
        etServer = R.id.etServer;
        etThird = R.id.etThird;
        etUserText = R.id.etUserText;
        fbBottomSheetButton = R.id.fbBottomSheetButton;
        fbPuzzles = R.id.fbPuzzles;
        fbText1V2 = R.id.fbText1V2;
        fbText2V2 = R.id.fbText2V2;
        feedBackTexts = R.id.feedBackTexts;
        feedText = R.id.feedText;
        fillProgress = R.id.fillProgress;
        finalScoreScreen = R.id.finalScoreScreen;
        finalScoreStars = R.id.finalScoreStars;
        finalStars = R.id.finalStars;
        findMistakes = R.id.findMistakes;
        flActionButton = R.id.flActionButton;
        flActivities = R.id.flActivities;
        flAnimView = R.id.flAnimView;
        flChatNow = R.id.flChatNow;
        flCurrentPack = R.id.flCurrentPack;
        flFbPuzzles = R.id.flFbPuzzles;
        flJoinCourse = R.id.flJoinCourse;
        flNextPack = R.id.flNextPack;
        flOkayCurrentContext = R.id.flOkayCurrentContext;
        flOkayNextContext = R.id.flOkayNextContext;
        flRegisterNow = R.id.flRegisterNow;
        // The ll blank finals are assigned in name order here although their declarations are
        // shuffled; lowercase llappClassAgainDefault and llfuture come last for the same sort
        // reason that orders the literal values.
        llCurrentContext = R.id.llCurrentContext;
        llDaysBg = R.id.llDaysBg;
        llDoubt = R.id.llDoubt;
        llFemale = R.id.llFemale;
        llFirst = R.id.llFirst;
        llFirstLayout = R.id.llFirstLayout;
        llFirstPart = R.id.llFirstPart;
        llFlexboxLayoutBottom = R.id.llFlexboxLayoutBottom;
        llFlexboxLayoutTop = R.id.llFlexboxLayoutTop;
        llForQa = R.id.llForQa;
        llGift = R.id.llGift;
        llGreenState = R.id.llGreenState;
        llHeight = R.id.llHeight;
        llHousewife = R.id.llHousewife;
        llIsAttended = R.id.llIsAttended;
        llIsAttendedNew = R.id.llIsAttendedNew;
        llIst = R.id.llIst;
        llJob = R.id.llJob;
        llLocked = R.id.llLocked;
        llLogo = R.id.llLogo;
        llMale = R.id.llMale;
        llMicStop = R.id.llMicStop;
        llMnHeight = R.id.llMnHeight;
        llNextCarousel = R.id.llNextCarousel;
        llNextContext = R.id.llNextContext;
        llNoActivity = R.id.llNoActivity;
        llOne = R.id.llOne;
        llPreparing = R.id.llPreparing;
        llReset = R.id.llReset;
        llRetakeConv = R.id.llRetakeConv;
        llRetakeDefault = R.id.llRetakeDefault;
        llSecond = R.id.llSecond;
        llSecondPart = R.id.llSecondPart;
        llStudent = R.id.llStudent;
        llSubmit = R.id.llSubmit;
        llThree = R.id.llThree;
        llTimer = R.id.llTimer;
        llTwo = R.id.llTwo;
        llYouTube = R.id.llYouTube;
        llappClassAgainDefault = R.id.llappClassAgainDefault;
        llfuture = R.id.llfuture;
        mCircleView = R.id.mCircleView;
        mCircleView1 = R.id.mCircleView1;
        mScratchCard = R.id.mScratchCard;
        markMistakes = R.id.markMistakes;
        mentorTime = R.id.mentorTime;
        mentorTimeNew = R.id.mentorTimeNew;
        mentorTitle = R.id.mentorTitle;
        mentorTitleNew = R.id.mentorTitleNew;
        micButton = R.id.micButton;
        micInterfaceBs = R.id.micInterfaceBs;
        micLayout = R.id.micLayout;
        newPinnedMentor = R.id.newPinnedMentor;
        nextBtn = R.id.nextBtn;
        nextButton = R.id.nextButton;
        nextCarousel = R.id.nextCarousel;
        nextConstraint = R.id.nextConstraint;
        nextEvaluating = R.id.nextEvaluating;
        nextGoalSetting = R.id.nextGoalSetting;
        nextProfession = R.id.nextProfession;
        nextSelect = R.id.nextSelect;
        nextSelectCourse = R.id.nextSelectCourse;
        nextTime = R.id.nextTime;
        noResponse = R.id.noResponse;
        noResponseMsg = R.id.noResponseMsg;
        noResponseMsg1 = R.id.noResponseMsg1;
        // otpConstraint is declared at the end of the option block but assigned here, between
        // noResponseMsg1 and pinnedMentor, its sort position.
        otpConstraint = R.id.otpConstraint;
        pinnedMentor = R.id.pinnedMentor;
        placeholderButton = R.id.placeholderButton;
        placeholderConstraint = R.id.placeholderConstraint;
        playScreen = R.id.playScreen;
        practiceAgain = R.id.practiceAgain;
        practiceFeedBack = R.id.practiceFeedBack;
        progressBar = R.id.progressBar;
        progressLoading = R.id.progressLoading;
        progressText = R.id.progressText;
        quiz_recycler_view = R.id.quiz_recycler_view;
        registerNow = R.id.registerNow;
        resend = R.id.resend;
        retryButton = R.id.retryButton;
        revWords = R.id.revWords;
        ripple = R.id.ripple;
        rlRetry = R.id.rlRetry;
        rlSpeakAgain = R.id.rlSpeakAgain;
        rlSubmit = R.id.rlSubmit;
        rlTropy = R.id.rlTropy;
        rlYtVideo = R.id.rlYtVideo;
        rvActivities = R.id.rvActivities;
        rvBottom = R.id.rvBottom;
        rvCancelClass = R.id.rvCancelClass;
        rvDashboard = R.id.rvDashboard;
        rvDays = R.id.rvDays;
        rvGameBottom = R.id.rvGameBottom;
        rvGameTop = R.id.rvGameTop;
        rvHint = R.id.rvHint;
        rvHostChat = R.id.rvHostChat;
        rvLifeLine = R.id.rvLifeLine;
        rvMcqBottom = R.id.rvMcqBottom;
        rvPayments = R.id.rvPayments;
        rvRating = R.id.rvRating;
        rvReward = R.id.rvReward;
        rvSalesSlots = R.id.rvSalesSlots;
        rvSecond = R.id.rvSecond;
        rvSelfEval = R.id.rvSelfEval;
        rvTop = R.id.rvTop;
        scoreSheet = R.id.scoreSheet;
        scratchCardSheet = R.id.scratchCardSheet;
        selectDate = R.id.selectDate;
        sessionOver = R.id.sessionOver;
        showCorrectAnswer = R.id.showCorrectAnswer;
        speakAgainTooltip = R.id.speakAgainTooltip;
        spokenTextAsr = R.id.spokenTextAsr;
        startNextClass = R.id.startNextClass;
        startNow = R.id.startNow;
        startQuiz = R.id.startQuiz;
        stripLayout = R.id.stripLayout;
        // strip_Layout_1 is assigned here, while strip_Layout between it and stripLayout is a
        // literal and takes no assignment.
        strip_Layout_1 = R.id.strip_Layout_1;
        submitFeedBack = R.id.submitFeedBack;
        timeHeader = R.id.timeHeader;
        timeProgressBarBlank = R.id.timeProgressBarBlank;
        timeProgressBarFill = R.id.timeProgressBarFill;
        timer = R.id.timer;
        timerCommonDate = R.id.timerCommonDate;
        timesUp = R.id.timesUp;
        toolTip1 = R.id.toolTip1;
        tooltipDoubt = R.id.tooltipDoubt;
        tooltipSection = R.id.tooltipSection;
        tooltipSection1 = R.id.tooltipSection1;
        tooltipText = R.id.tooltipText;
        tooltipText1 = R.id.tooltipText1;
        tooltipView = R.id.tooltipView;
        totalStars = R.id.totalStars;
        tryAgain = R.id.tryAgain;
        tryAgainLayout = R.id.tryAgainLayout;
        tryAudioUploadAgainLayout = R.id.tryAudioUploadAgainLayout;
        tryCourse = R.id.tryCourse;
        tv1st = R.id.tv1st;
        tv1stSub = R.id.tv1stSub;
        tv2ndSub = R.id.tv2ndSub;
        tv2st = R.id.tv2st;
        tv3rd = R.id.tv3rd;
        tv3rdSub = R.id.tv3rdSub;
        tv4th = R.id.tv4th;
        tv4thSub = R.id.tv4thSub;
        tvActionButton = R.id.tvActionButton;
        tvActivation = R.id.tvActivation;
        tvBody = R.id.tvBody;
        tvBody1 = R.id.tvBody1;
        tvBolt = R.id.tvBolt;
        tvBooked = R.id.tvBooked;
        tvBottom = R.id.tvBottom;
        tvCancel = R.id.tvCancel;
        tvChat = R.id.tvChat;
        tvChatAndPayToUnlock = R.id.tvChatAndPayToUnlock;
        tvChatNow = R.id.tvChatNow;
        tvChatValue = R.id.tvChatValue;
        tvChatWithUs = R.id.tvChatWithUs;
        tvClassNo = R.id.tvClassNo;
        tvClose = R.id.tvClose;
        tvCompletePrevious = R.id.tvCompletePrevious;
        tvContinueClassButton = R.id.tvContinueClassButton;
        tvContinueWatching = R.id.tvContinueWatching;
        tvContiueTrialClass = R.id.tvContiueTrialClass;
        tvCorrect = R.id.tvCorrect;
        tvCorrectAnswer = R.id.tvCorrectAnswer;
        tvCorrectAnswer1stAttempt = R.id.tvCorrectAnswer1stAttempt;
        tvCta = R.id.tvCta;
        tvCta1 = R.id.tvCta1;
        tvCurrentContext = R.id.tvCurrentContext;
        tvDate = R.id.tvDate;
        tvDayExtraClass = R.id.tvDayExtraClass;
        tvDays = R.id.tvDays;
        tvDescription = R.id.tvDescription;
        tvDontCancel = R.id.tvDontCancel;
        tvEvalTitle = R.id.tvEvalTitle;
        tvExpiryDate = R.id.tvExpiryDate;
        tvFemale = R.id.tvFemale;
        tvFutureSubText = R.id.tvFutureSubText;
        tvFutureText = R.id.tvFutureText;
        tvGiftText = R.id.tvGiftText;
        tvHeader = R.id.tvHeader;
        tvHeading = R.id.tvHeading;
        tvHouseWife = R.id.tvHouseWife;
        tvHrs = R.id.tvHrs;
        tvJob = R.id.tvJob;
        tvJoin = R.id.tvJoin;
        tvJoinCourseNow = R.id.tvJoinCourseNow;
        tvJoinDemoClass = R.id.tvJoinDemoClass;
        tvJoinNow = R.id.tvJoinNow;
        tvJoinNowB = R.id.tvJoinNowB;
        tvJoinNowButton = R.id.tvJoinNowButton;
        tvJoinNowNew = R.id.tvJoinNowNew;
        tvJoinUsText = R.id.tvJoinUsText;
        tvJoinUsText_1 = R.id.tvJoinUsText_1;
        tvJoinUsText_2 = R.id.tvJoinUsText_2;
        tvKeepLearning = R.id.tvKeepLearning;
        tvMale = R.id.tvMale;
        tvMessage = R.id.tvMessage;
        tvMicBelowText = R.id.tvMicBelowText;
        tvNativeAns = R.id.tvNativeAns;
        tvNativeText = R.id.tvNativeText;
        tvNextContext = R.id.tvNextContext;
        tvOTPError = R.id.tvOTPError;
        tvOkay = R.id.tvOkay;
        tvOkayCurrentContext = R.id.tvOkayCurrentContext;
        tvOkayNextContext = R.id.tvOkayNextContext;
        tvOne = R.id.tvOne;
        tvOpenScratchButton = R.id.tvOpenScratchButton;
        tvOverallReward = R.id.tvOverallReward;
        tvPaid = R.id.tvPaid;
        tvPayFee = R.id.tvPayFee;
        tvPayNow = R.id.tvPayNow;
        tvPercentage = R.id.tvPercentage;
        tvPercentage1 = R.id.tvPercentage1;
        tvPlan = R.id.tvPlan;
        tvPlanAmount = R.id.tvPlanAmount;
        tvPracticeConv = R.id.tvPracticeConv;
        tvPracticeDefault = R.id.tvPracticeDefault;
        tvPreparing = R.id.tvPreparing;
        tvQuestion = R.id.tvQuestion;
        tvRatingText = R.id.tvRatingText;
        tvRedeemButton = R.id.tvRedeemButton;
        tvReset = R.id.tvReset;
        tvResponseOfUser = R.id.tvResponseOfUser;
        tvResponseOfUserV2 = R.id.tvResponseOfUserV2;
        tvResult = R.id.tvResult;
        tvScheduled = R.id.tvScheduled;
        tvScheduledTimer = R.id.tvScheduledTimer;
        tvScore = R.id.tvScore;
        tvScratch = R.id.tvScratch;
        tvScratchButton = R.id.tvScratchButton;
        tvServer = R.id.tvServer;
        tvSessionOverMessage = R.id.tvSessionOverMessage;
        tvShareButton = R.id.tvShareButton;
        tvSpeakAgainTooltip = R.id.tvSpeakAgainTooltip;
        tvStars = R.id.tvStars;
        tvStars1 = R.id.tvStars1;
        tvStartGiftClass = R.id.tvStartGiftClass;
        tvStartLearning = R.id.tvStartLearning;
        tvStartPractice = R.id.tvStartPractice;
        tvStartSpeaking = R.id.tvStartSpeaking;
        tvStatement = R.id.tvStatement;
        tvStrip1 = R.id.tvStrip1;
        tvStrip2 = R.id.tvStrip2;
        tvStripMessage = R.id.tvStripMessage;
        tvStudent = R.id.tvStudent;
        tvSubMsg = R.id.tvSubMsg;
        tvSubTitle = R.id.tvSubTitle;
        tvSubmitTick = R.id.tvSubmitTick;
        tvSubtext = R.id.tvSubtext;
        tvTeacher = R.id.tvTeacher;
        tvTeacherClassBooked = R.id.tvTeacherClassBooked;
        tvTeacherClassNumber = R.id.tvTeacherClassNumber;
        tvTeacherClassNumberHeader = R.id.tvTeacherClassNumberHeader;
        tvTeacherName = R.id.tvTeacherName;
        tvTextToShow1 = R.id.tvTextToShow1;
        tvThree = R.id.tvThree;
        tvTime = R.id.tvTime;
        tvTitle = R.id.tvTitle;
        tvTop = R.id.tvTop;
        tvTopValue = R.id.tvTopValue;
        tvTotalScore = R.id.tvTotalScore;
        tvTranslation = R.id.tvTranslation;
        tvTrial = R.id.tvTrial;
        tvTryPaymentAgain = R.id.tvTryPaymentAgain;
        tvTwo = R.id.tvTwo;
        tvUser = R.id.tvUser;
        tvVersion = R.id.tvVersion;
        tvWatchRec = R.id.tvWatchRec;
        tvWatchRecordedVideo = R.id.tvWatchRecordedVideo;
        tvWelcomeSubText = R.id.tvWelcomeSubText;
        tvWelcomeText = R.id.tvWelcomeText;
        tvWhatsAppText = R.id.tvWhatsAppText;
        tvWhatsappButton = R.id.tvWhatsappButton;
        // tvsubTitle is assigned after tvWhatsappButton because lowercase 's' sorts after
        // uppercase 'W'; tvSubTitle above is a different field.
        tvsubTitle = R.id.tvsubTitle;
        viewPager = R.id.viewPager;
        viewPager1 = R.id.viewPager1;
        viewPagerCarousel = R.id.viewPagerCarousel;
        whatsAppLayout = R.id.whatsAppLayout;
        whatsappButton = R.id.whatsappButton;
        youTubePlayerView = R.id.youTubePlayerView;
        // Last assignment: once it runs, every blank final in the class holds its value and
        // initialization of ViewIds is complete.
        ytConstraint = R.id.ytConstraint;
    }
}

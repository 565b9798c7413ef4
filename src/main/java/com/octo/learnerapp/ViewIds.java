package com.octo.learnerapp;

/**
 * Holds the int ids for views as static constants. The class is abstract and has only static
 * members, so it is used by name and never instantiated. Every assigned value must stay unique,
 * because two names sharing one value would make an id lookup match the wrong view.
 */
public abstract class ViewIds {
    /**
     * Names are sorted in plain character order, so all uppercase-initial names come before
     * lowercase ones. Assigned values rise by one down the list in that same order, for example
     * ADD is 0x7f0a0000 and ALT is 0x7f0a0001.
     */
    static public final int ADD = 0x7f0a0000;
    static public final int ALT = 0x7f0a0001;
    static public final int BOTH = 0x7f0a0002;
    static public final int BOTTOM_END = 0x7f0a0003;
    static public final int BOTTOM_START = 0x7f0a0004;
    /**
     * Java names are case-sensitive, so Both here and BOTH above are separate constants with
     * different values, 0x7f0a0005 and 0x7f0a0002. The same applies to NONE and None, and to ADD
     * and add.
     */
    static public final int Both = 0x7f0a0005;
    static public final int Butt = 0x7f0a0006;
    static public final int CCW = 0x7f0a0007;
    static public final int CTRL = 0x7f0a0008;
    static public final int CW = 0x7f0a0009;
    static public final int End = 0x7f0a000a;
    static public final int FUNCTION = 0x7f0a000b;
    static public final int FlprogressBar = 0x7f0a000c;
    static public final int ImageBookmarkIcon = 0x7f0a000d;
    static public final int ImageDelIcon = 0x7f0a000e;
    static public final int ImageEditIcon = 0x7f0a000f;
    static public final int IvImage = 0x7f0a0010;
    static public final int META = 0x7f0a0011;
    static public final int MULTIPLY = 0x7f0a0012;
    static public final int NONE = 0x7f0a0013;
    static public final int None = 0x7f0a0014;
    static public final int PanelAccessHistory = 0x7f0a0015;
    static public final int Percent = 0x7f0a0016;
    static public final int Round = 0x7f0a0017;
    static public final int SCREEN = 0x7f0a0018;
    static public final int SELECT = 0x7f0a0019;
    static public final int SHIFT = 0x7f0a001a;
    static public final int SRC_ATOP = 0x7f0a001b;
    static public final int SRC_IN = 0x7f0a001c;
    static public final int SRC_OVER = 0x7f0a001d;
    static public final int SYM = 0x7f0a001e;
    static public final int Square = 0x7f0a001f;
    static public final int Start = 0x7f0a0020;
    static public final int TOP_END = 0x7f0a0021;
    static public final int TOP_START = 0x7f0a0022;
    static public final int Text = 0x7f0a0023;
    static public final int Value = 0x7f0a0024;
    static public final int accessibility_action_clickable_span = 0x7f0a0025;
    static public final int accessibility_custom_action_0 = 0x7f0a0026;
    static public final int accessibility_custom_action_1 = 0x7f0a0027;
    /**
     * The sort is textual, not numeric, so the suffix 10 sorts before 2. The suffix is not an
     * offset: accessibility_custom_action_2 is 0x7f0a0032, not 0x7f0a0026 plus 2.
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
    static public final int accessibility_custom_action_3 = 0x7f0a003d;
    static public final int accessibility_custom_action_30 = 0x7f0a003e;
    static public final int accessibility_custom_action_31 = 0x7f0a003f;
    static public final int accessibility_custom_action_4 = 0x7f0a0040;
    static public final int accessibility_custom_action_5 = 0x7f0a0041;
    static public final int accessibility_custom_action_6 = 0x7f0a0042;
    static public final int accessibility_custom_action_7 = 0x7f0a0043;
    static public final int accessibility_custom_action_8 = 0x7f0a0044;
    static public final int accessibility_custom_action_9 = 0x7f0a0045;
    static public final int action0 = 0x7f0a0046;
    static public final int actionImg = 0x7f0a0047;
    static public final int actionTxt = 0x7f0a0048;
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
    static public final int actions = 0x7f0a005a;
    static public final int activity_chooser_view_content = 0x7f0a005b;
    static public final int add = 0x7f0a005c;
    static public final int addContactFTE = 0x7f0a005d;
    static public final int addContactViewInflate = 0x7f0a005e;
    static public final int addContactViewStub = 0x7f0a005f;
    static public final int addContactsFTEViewStub = 0x7f0a0060;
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
     * This field and the five after it have no initializer. The numbering jumps from always at
     * 0x7f0a006e to annotateView at 0x7f0a0075, which leaves six unused values, one for each of
     * these six names. A static final without an initializer is not a compile-time constant, so it
     * cannot be a switch case label, while the assigned fields here can be.
     */
    static public final int animSwipe;
    static public final int animationKaroke;
    static public final int animationView;
    static public final int animationView1;
    static public final int animationView2;
    static public final int animationView3;
    static public final int annotateView = 0x7f0a0075;
    static public final int annotate_bar = 0x7f0a0076;
    /**
     * Another run of four uninitialized fields. Again the gap matches the count: appImg sits at
     * 0x7f0a007b, four past annotate_bar at 0x7f0a0076 plus one.
     */
    static public final int appClassAgainConv;
    static public final int appClassAgainDefault;
    static public final int appClassButton;
    static public final int appClassConstraint;
    static public final int appImg = 0x7f0a007b;
    static public final int appVersionHeading = 0x7f0a007c;
    /**
     * A single uninitialized field. Its neighbours 0x7f0a007c and 0x7f0a007e leave exactly one
     * value between them.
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
     * The same one-value gap appears here, between 0x7f0a0087 and 0x7f0a0089.
     */
    static public final int attend;
    static public final int attendeesListView = 0x7f0a0089;
    static public final int auto = 0x7f0a008a;
    static public final int automatic = 0x7f0a008b;
    static public final int avGame;
    static public final int avScoreAnim;
    static public final int avatar = 0x7f0a008e;
    static public final int avatarArrow = 0x7f0a008f;
    static public final int avatarView = 0x7f0a0090;
    static public final int avatarViewRight = 0x7f0a0091;
    static public final int bAaj = 0x7f0a0092;
    static public final int bAction = 0x7f0a0093;
    /**
     * From here on, uninitialized b-prefixed fields are mixed in with assigned ones. Each assigned
     * neighbour still counts them in the sequence, for example bCloseDialog is 0x7f0a0095, two
     * past bAction at 0x7f0a0093.
     */
    static public final int bChat;
    static public final int bCloseDialog = 0x7f0a0095;
    static public final int bContinueButtonConstraint;
    static public final int bExtraClass = 0x7f0a0097;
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
     * These four uninitialized names sit between bRefresh at 0x7f0a00a2 and bThankyou at
     * 0x7f0a00a7, which is four values apart after bRefresh.
     */
    static public final int bRetry;
    static public final int bSave;
    static public final int bSaveServer;
    static public final int bSend;
    static public final int bThankyou = 0x7f0a00a7;
    static public final int bWhatsapp;
    static public final int back = 0x7f0a00a9;
    static public final int backArrow;
    static public final int backButton;
    static public final int backgroundBanner;
    static public final int barTimer;
    static public final int barrier = 0x7f0a00ae;
    static public final int baseline = 0x7f0a00af;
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
     * Three uninitialized fields fill the gap between bottomBar at 0x7f0a00bc and bottom_divider
     * at 0x7f0a00c0.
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
    static public final int bsSpeakAgain;
    /**
     * bsSubmit sorts after bsSpeakAgain and before btCancel because lowercase s comes before t.
     * This shows that the prefix does not group the names; only character order does.
     */
    static public final int bsSubmit = 0x7f0a00ca;
    static public final int btCancel = 0x7f0a00cb;
    /**
     * btRaiseHand here and btnRaiseHand further down are different names with different values,
     * 0x7f0a00cc and 0x7f0a017b.
     */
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
     * btnKey0 to btnKey9 are contiguous, 0x7f0a0138 to 0x7f0a0141. So id minus btnKey0 gives the
     * digit, for example btnKey7 minus btnKey0 is 7. Any code that relies on this arithmetic would
     * break if a name were inserted among them. btnKeyNO and btnKeyStar follow them only because
     * of their sort order.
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
    /**
     * btnReturnToConf2 follows btnReturnToConf directly because a longer name with the same prefix
     * sorts after the shorter one.
     */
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
     * This is the only uninitialized btn-prefixed field. btnSwitchToShare at 0x7f0a01b6 and
     * btnText at 0x7f0a01b8 leave one value between them. Like the other blank fields, it cannot
     * be used where a constant expression is required.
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
    static public final int btnZoomIn = 0x7f0a01cd;
}

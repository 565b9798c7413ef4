package com.octo.learnerapp;

/**
 * The suppression keeps lint from asking to narrow the visibility of these public fields, which
 * are meant to be read from outside this class.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ViewIds {

    /**
     * Each value comes from the generated resource class, never from a literal, so the numbers
     * stay in step with the build. Never hard-code the number in place of the R.id reference.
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
     * The spelling and casing must match the resource name exactly. A differently cased name
     * refers to a different id, or fails to compile if no such resource exists.
     */
    public final static int flappClassAgainConv = R.id.flappClassAgainConv;
    public final static int flcontinue = R.id.flcontinue;
    public final static int fldashBoard = R.id.fldashBoard;
    public final static int flex_end = R.id.flex_end;
    public final static int flex_start = R.id.flex_start;
    /**
     * floatingViewWrapper and floating_view_wrapper on the next line are two separate resource
     * names, so they hold two different ids. A lookup with one will not find a view tagged with
     * the other.
     */
    public final static int floatingViewWrapper = R.id.floatingViewWrapper;
    public final static int floating_view_wrapper = R.id.floating_view_wrapper;
    public final static int flprogressBar = R.id.flprogressBar;
    public final static int folderIndicator = R.id.folderIndicator;
    public final static int forFocus = R.id.forFocus;
    public final static int forever = R.id.forever;
    public final static int forward = R.id.forward;
    public final static int frSharingView = R.id.frSharingView;
    public final static int fr_left = R.id.fr_left;
    public final static int fragmentContent = R.id.fragmentContent;
    /**
     * This alias, like the other tag-style ids in the list, only mirrors the R.id value. Whatever
     * uses it as a view tag key relies on this value being equal to
     * R.id.fragment_container_view_tag.
     */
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
    /**
     * ghost_view and ghost_view_holder are separate ids. Keep both when editing, because each
     * points to its own resource.
     */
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
    /**
     * Plain words such as gone, invisible, horizontal and left are still only id names here,
     * mirrored from R.id. They hold ids, not visibility or orientation constants, so do not pass
     * them where View.GONE or a similar flag is expected.
     */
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
     * "static final" and "final static" mean the same thing in Java. The mixed order in this list
     * has no effect on behaviour.
     */
    public static final int hourGlass = R.id.hourGlass;
    public final static int iam1 = R.id.iam1;
    public final static int iam2 = R.id.iam2;
    public final static int iam3 = R.id.iam3;
    public final static int iam4 = R.id.iam4;
    public final static int ibArrow = R.id.ibArrow;
    /**
     * icTick and icTickk are two distinct resource names with distinct ids. Merging them would
     * change which view each caller finds.
     */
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
    /**
     * imgAvatar and imgAvator are different resource names with different ids. Using the wrong one
     * makes a view lookup return null or a different view.
     */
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
    /**
     * imgPresence, imgPresences and img_presence further down are three separate ids. A lookup
     * matches only the name declared in the layout being inflated.
     */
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
    /**
     * Short or generic names like iv, img and image are separate ids each. Reusing one of them
     * across several layouts is allowed, but a lookup finds the first matching view within the
     * searched subtree.
     */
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
    /**
     * lable and label are separate resource names with separate ids. Keep the spelling as declared
     * in the layouts.
     */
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
    /**
     * list_view, listView and listview are three distinct ids. Choose the one the target layout
     * declares, or the lookup returns null.
     */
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
     * Keep new entries in the same name order so a duplicate alias stands out. Two fields with one
     * name would not compile, but two names for one id would.
     */
    public final static int llContainer = R.id.llContainer;

}

package com.octo.learnerapp;

/**
 * Holds public static view ID constants.
 */
public abstract class ViewIds {

    /**
     * Each constant is a compile-time constant, so callers copy its value into their own code when
     * compiled. Changing a number here has no effect on a caller until that caller is recompiled
     * too.
     */
    public static final int txtDuration = 2131364650;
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
    /**
     * txtLabel, txtLabel2 and txtLabel3 are separate IDs with consecutive values, 2131364710 to
     * 2131364712. Code that picks one by adding an offset to txtLabel relies on this ordering
     * holding.
     */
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
    /**
     * Names are kept exactly as declared, mixed case and underscores included, because every
     * reference in other code must match them character for character.
     */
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
    /**
     * The paired names ending in 1 and 2 are also consecutive: txtMultiBuddyName1 and 2, then
     * txtMultiDialState1 and 2. Inserting a declaration between them would break any offset-based
     * access.
     */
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
    /**
     * The snake_case names continue the same numbering as the camelCase ones above.
     * txt_auto_select_description, 2131364904, follows txtWord1, 2131364903.
     */
    public static final int txt_auto_select_description = 2131364904;
    public static final int txt_call_me = 2131364905;
    public static final int txt_call_me_description = 2131364906;
    public static final int txt_department = 2131364907;
    public static final int txt_job_title = 2131364908;
    public static final int txt_location = 2131364909;
    public static final int txt_my_phone_number = 2131364910;
    public static final int txt_presence = 2131364911;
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
     * viewPager, viewPager1 and viewPagerCarousel are blank finals. The Java language requires
     * each to be assigned exactly once before class initialization finishes.
     */
    public static final int viewPager;
    public static final int viewPager1;
    public static final int viewPagerCarousel;
    public static final int viewPlaceHolder = 2131364974;
    public static final int viewRight = 2131364975;
    public static final int viewTabMeeting = 2131364976;
    public static final int view_offset_helper = 2131364977;
    public static final int view_switcher = 2131364978;
    /**
     * viewpager and viewPager differ only by case. They are distinct constants with different
     * values, 2131364979 here.
     */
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
     * whatsAppLayout and whatsappButton are blank finals, like the viewPager group above. They are
     * read at run time and cannot be switch case labels. The numbers 2131364997 and 2131364998 lie
     * between webviewPage and wide without an initialized constant.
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
     * youTubePlayerView and ytConstraint are also blank finals, with the same run-time-read and
     * switch-label limits as the other uninitialized fields. The numbers 2131365009 and 2131365010
     * lie between wrap_reverse and zmMaterialActionButtonLayout without an initialized constant.
     */
    public static final int youTubePlayerView;
    public static final int ytConstraint;
    /**
     * The zm-prefixed block keeps the same step of one. zmMaterialActionButtonLayout is
     * 2131365011, and the last constant, zm_used_for_package_name_retrieval, is 2131365075.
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
    public static final int zm_used_for_package_name_retrieval = 2131365075;

}

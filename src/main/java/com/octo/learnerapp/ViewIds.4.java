package com.octo.learnerapp;

/**
 * Holds int view identifiers as public static final fields. A field whose initializer is a
 * constant expression is a compile-time constant, so the Java compiler copies its value into every
 * class that reads it. After changing such a value, recompile every class that uses it, or that
 * class keeps the old number. The class is abstract, so it cannot be instantiated and serves only
 * as a holder for these constants.
 */
public abstract class ViewIds {
    /**
     * From here through panelInCall the values rise by exactly one per line: 2131363551 up to
     * 2131363674, which is 124 fields. Inserting or removing a field in this run without
     * renumbering the rest leaves a gap or gives two fields the same value. Code that tells views
     * apart by comparing these ids, for example in a switch, cannot distinguish two fields that
     * share a value.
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
    public static final int paneResetAll = 2131363560 ;
    public static final int panel10Min = 2131363561 ;
    public static final int panel15Min = 2131363562 ;
    public static final int panel5Min = 2131363563 ;
    public static final int panel911 = 2131363564 ;
    public static final int panelAbout = 2131363565 ;
    public static final int panelAcceptCall = 2131363566 ;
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
    public static final int panelInCall = 2131363674 ;
    /**
     * From this field on, the values no longer follow line order. llRetry is 2131363260 while
     * llSsoDomain is 2131363267, and llInitializing, at 2131363233, sits below both. Find a field
     * by its name, not its position, and do not assume neighbouring lines hold adjacent numbers.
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
    /**
     * This value, and the other assigned ll values below, fall in the 2131363211 to 2131363296
     * range. That range sits below the block above, which starts at 2131363551, so the two groups
     * do not overlap.
     */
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
    public static final int llcardview1 = 2131363296 ;
    /**
     * The ll_ names with underscores (2131363291 to 2131363293) fall just after llWordsetView
     * (2131363289). Code that reads the values will not tell the underscore and camel-case
     * spellings apart by name; only the number matters at run time.
     */
    public static final int ll_button = 2131363291 ;
    public static final int ll_loader = 2131363292 ;
    public static final int ll_tap = 2131363293 ;
    /**
     * From here through option_my_phone_number the assigned values again rise mostly one per line,
     * from 2131363298 to 2131363549. A few lines with no initializer sit between them. Where one
     * of those lines falls, the next assigned value skips ahead. For example, mListContainer is
     * 2131363305, three above lottie_layer_name at 2131363302, because mCircleView and
     * mCircleView1 come between them.
     */
    public static final int loadingDots = 2131363298 ;
    public static final int loading_progress = 2131363299 ;
    public static final int login = 2131363300 ;
    public static final int loginInternational = 2131363301 ;
    public static final int lottie_layer_name = 2131363302 ;
    public static final int mCircleView ;
    public static final int mCircleView1 ;
    public static final int mListContainer = 2131363305 ;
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
    /**
     * The mtrl_ ids run one per line from 2131363358 to 2131363377. They are ordinary int fields
     * like the rest, so renaming one here renames only this constant and changes no value.
     */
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
    /**
     * nav_controller_view_tag, onAttachStateChangeListener and onDateChanged hold the same kind of
     * int as the view ids around them. On Android such an int can also serve as a key for
     * View.setTag(int, Object). Whatever it is used for, each of these must stay distinct from
     * every other value in this class.
     */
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
     * noScroll resumes the assigned values at 2131363411 after the run of unassigned next and
     * noResponse fields. That run spans eight numbers, 2131363403 to 2131363410, which are not
     * used by any field shown here.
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
     * The last field of the class. The assigned values in the lower group stop at 2131363549, and
     * the upper group starts at out_meeting, 2131363551. No field shown here holds 2131363550.
     */
    public static final int otpConstraint ;
}

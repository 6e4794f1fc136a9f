/*
 * Supplies one int constant per binding name, so that layouts, bindings and observable models can
 * refer to a variable or property by a shared small integer instead of a string. The class
 * declares only constants and keeps no state; callers read them, for example as the id argument of
 * a binding's setVariable or of notifyPropertyChanged, and the same number must mean the same name
 * on both sides. Because the fields are static final ints with constant initializers, Java inlines
 * their values into every class that reads them, so changing a number also means recompiling every
 * reader.
 */
package cn.rongcloud.sealmeeting;

/**
 * Integer ids for data-binding variables and bindable properties. Each name maps to one distinct
 * value, and the values run densely from 0 with no gaps. Ids 0 to 148 are assigned in sorted name
 * order; names added later take the next free value, so that no earlier value moved. Refer to them
 * by constant name rather than by raw number, because slotting a new name into the order would
 * shift every value after it.
 */
public class BR {
  /**
   * Id 0 is held by _all ahead of the sorted run. By ASCII order '_' (0x5F) would come after 'S'
   * (0x53), yet it sits before ScheduleListBean. In Android data binding, notifying a change with
   * id 0 tells observers that every property of the object may have changed, so no ordinary name
   * may take this value.
   */
  public static final int _all = 0;

  /**
   * The one capitalised name sorts first among the rest because uppercase letters come before
   * lowercase ones in ASCII: 'S' is 0x53 while the 'a' of account is 0x61, giving ScheduleListBean
   * 1 and account 2.
   */
  public static final int ScheduleListBean = 1;

  public static final int account = 2;

  public static final int actionRight = 3;

  public static final int actionSheetItem = 4;

  public static final int addressBookItem = 5;

  public static final int archivesFieldBean = 6;

  public static final int archivesItemBean = 7;

  public static final int archivesWebBean = 8;

  public static final int attachment = 9;

  public static final int attachmentItem = 10;

  public static final int attendanceDetails = 11;

  public static final int batchToDoItem = 12;

  public static final int bean = 13;

  public static final int binder = 14;

  public static final int buttonBean = 15;

  public static final int callViewModel = 16;

  public static final int carInfo = 17;

  public static final int carMaintenance = 18;

  public static final int categoryTopic = 19;

  public static final int cirAddUpBean = 20;

  public static final int circulationInfo = 21;

  public static final int circulationItem = 22;

  public static final int clickEvent = 23;

  public static final int clockFooter = 24;

  public static final int clockInItems = 25;

  public static final int completeTime = 26;

  public static final int contactItem = 27;

  public static final int contractor = 28;

  public static final int counterItem = 29;

  public static final int dealPeopleBean = 30;

  public static final int deleteButtonBean = 31;

  public static final int deskMenuItem = 32;

  public static final int detailViewModel = 33;

  public static final int discussionItem = 34;

  public static final int docTrackHandoutItem = 35;

  public static final int docTrackInfoModel = 36;

  public static final int docTrackLocusItem = 37;

  public static final int documentItem = 38;

  public static final int employee = 39;

  /**
   * Placement depends only on spelling, not on meaning, so paired names can land far apart:
   * endTime is 40 while startTime is 110, and nothing about their values relates them.
   */
  public static final int endTime = 40;

  public static final int eventOrder = 41;

  public static final int executive = 42;

  public static final int favorItem = 43;

  public static final int filterDialogItem = 44;

  public static final int filterItem = 45;

  public static final int flowItem = 46;

  public static final int folderDocInfo = 47;

  public static final int footer = 48;

  public static final int formChoiceBean = 49;

  /**
   * Underscored names join the same run by plain character comparison. formChoiceBean (49) comes
   * before forum_kotlin_detail_model_0 (50) because 'm' is below 'u' at the fourth character.
   * Within the forum_kotlin_ group, 'd' below 'p' puts detail_model_0 ahead of the plate names.
   */
  public static final int forum_kotlin_detail_model_0 = 50;

  public static final int forum_kotlin_plateDetailListModelBean = 51;

  public static final int forum_kotlin_plateModel = 52;

  public static final int forum_kotlin_postModelBean = 53;

  public static final int handlers = 54;

  public static final int header = 55;

  public static final int headerBean = 56;

  public static final int history = 57;

  public static final int infoViewModel = 58;

  public static final int informSelect = 59;

  public static final int inputBean = 60;

  public static final int invoiceBean = 61;

  public static final int isComplete = 62;

  public static final int isImportant = 63;

  public static final int isShowFullInfo = 64;

  public static final int item = 65;

  /**
   * A name that is a prefix of another sorts before it, so item takes 65 and itemV3 takes 66. The
   * same rule gives white 145 before whiteEvent 146, and count 174 before counterClickListener 175
   * in the second run.
   */
  public static final int itemV3 = 66;

  public static final int keyValueBean = 67;

  public static final int label = 68;

  public static final int loading = 69;

  /**
   * loadingStatus (70) and loadStatus (228) are separate names with separate ids. A property
   * notified under one id does not refresh a layout expression bound to the other.
   */
  public static final int loadingStatus = 70;

  public static final int loginViewModel = 71;

  public static final int mainViewModel = 72;

  public static final int masterDept = 73;

  public static final int meetingValue = 74;

  public static final int memberManagerViewModel = 75;

  public static final int model = 76;

  public static final int mtAppointment = 77;

  public static final int mtCalendarItem = 78;

  public static final int mtContent = 79;

  public static final int mtDetail = 80;

  public static final int mtLeader = 81;

  public static final int mtMaterial = 82;

  public static final int mtOtherPeople = 83;

  public static final int mtParticipant = 84;

  public static final int mtParticipants = 85;

  public static final int mtRoomBooking = 86;

  public static final int mtRoomPresenter = 87;

  public static final int mtSendNotice = 88;

  public static final int mtTime = 89;

  public static final int newContentBean = 90;

  public static final int notificattion = 91;

  public static final int officeTelBean = 92;

  public static final int onCall = 93;

  public static final int orderMeetingViewModel = 94;

  public static final int phoneBean = 95;

  public static final int portalPopupMenuItem = 96;

  public static final int portalSelectBean = 97;

  public static final int postDetailModelBean = 98;

  public static final int postDetailModelBeanNew = 99;

  /**
   * preSelectItem (100) and preSelItem (255) also differ, so a binding declaring one of them
   * cannot be fed through the other's id.
   */
  public static final int preSelectItem = 100;

  public static final int preUser = 101;

  public static final int publishedPostBean = 102;

  public static final int record = 103;

  public static final int remindListBean = 104;

  public static final int searchResultItem = 105;

  public static final int settingJumpEvent = 106;

  public static final int settingViewModel = 107;

  public static final int splashViewModel = 108;

  public static final int startMeetingViewModel = 109;

  public static final int startTime = 110;

  public static final int submitButtonBean = 111;

  public static final int submitListener = 112;

  public static final int summaryItems = 113;

  public static final int summarySectionHead = 114;

  public static final int superviseItemTextBean = 115;

  public static final int superviseReportEditBean = 116;

  public static final int superviseUrgeEditBean = 117;

  public static final int surveyFilterBean = 118;

  public static final int surveyHeaderBean = 119;

  public static final int surveyItemBean = 120;

  public static final int surveyMultipleBean = 121;

  public static final int surveyQuestionBean = 122;

  public static final int surveyRadioBean = 123;

  public static final int surveyScoreBean = 124;

  public static final int surveyTitleBean = 125;

  public static final int taskHisItem = 126;

  public static final int taskManageItem = 127;

  public static final int taskManageReportItem = 128;

  public static final int template = 129;

  public static final int theWorkloadUnits = 130;

  public static final int time = 131;

  public static final int title = 132;

  public static final int topicListModel = 133;

  public static final int transferFilesBean = 134;

  public static final int transferTemplateBean = 135;

  public static final int transitionNode = 136;

  public static final int userName = 137;

  public static final int version = 138;

  /**
   * Names sharing a stem still get unrelated ids. A layout variable declared as viewModel is
   * reached only through 139; passing mainViewModel (72) or loginViewModel (71) to that binding's
   * setVariable does not reach it, and setVariable returns false for an id the binding does not
   * declare.
   */
  public static final int viewModel = 139;

  public static final int visibleFullName = 140;

  public static final int visiblePhone = 141;

  public static final int wageDropDownModel = 142;

  public static final int wageViewModel = 143;

  public static final int weekDayModel = 144;

  public static final int white = 145;

  public static final int whiteEvent = 146;

  public static final int workItem = 147;

  /**
   * workloadUnits closes the sorted run at 148, the last name in that order. The constants below
   * it are numbered from 149 upward.
   */
  public static final int workloadUnits = 148;

  /**
   * A second alphabetical run starts here at 149 and ends with works at 303. It is sorted only
   * within itself, so by name it interleaves with the first run: actionButtonBean would come
   * before actionRight (3) if the two were merged, yet it holds 149, which leaves actionRight and
   * every id after it at its old value.
   */
  public static final int actionButtonBean = 149;

  public static final int actionItem = 150;

  public static final int addClickListener = 151;

  public static final int appointment = 152;

  public static final int article = 153;

  public static final int articleInfo = 154;

  public static final int attachmentClickListener = 155;

  public static final int bookDetail = 156;

  public static final int bottomClickListener = 157;

  public static final int button = 158;

  public static final int buttonModel = 159;

  public static final int calendarItem = 160;

  public static final int cancelButtonBean = 161;

  public static final int cancelClickListener = 162;

  public static final int carInfoModel = 163;

  public static final int carScheduleListModel = 164;

  public static final int channelColumnInfo = 165;

  public static final int checkableItem = 166;

  public static final int choice = 167;

  public static final int choiceBean = 168;

  public static final int circulation = 169;

  public static final int clickHandler = 170;

  public static final int clickListener = 171;

  public static final int commonSectionModel = 172;

  public static final int contact = 173;

  public static final int count = 174;

  public static final int counterClickListener = 175;

  public static final int counterModel = 176;

  public static final int data = 177;

  public static final int dayItem = 178;

  public static final int dealPeople = 179;

  public static final int deleteClickListener = 180;

  public static final int deskItem = 181;

  public static final int detail = 182;

  public static final int detailBean = 183;

  public static final int detailClickListener = 184;

  public static final int detailItem = 185;

  public static final int dialogFragment = 186;

  public static final int discuss = 187;

  public static final int discussion = 188;

  public static final int document = 189;

  public static final int dropdownItem = 190;

  public static final int editable = 191;

  public static final int entry = 192;

  public static final int faultItem = 193;

  public static final int fieldItem = 194;

  public static final int fieldsFormatBean = 195;

  public static final int fileEntry = 196;

  public static final int folderInfo = 197;

  public static final int footModel = 198;

  public static final int footerClickListener = 199;

  public static final int footerItem = 200;

  public static final int footerModel = 201;

  public static final int formField = 202;

  public static final int formFieldItem = 203;

  public static final int formInput = 204;

  public static final int formInputItem = 205;

  public static final int formInputModel = 206;

  public static final int formItem = 207;

  public static final int formMultipleInput = 208;

  public static final int handout = 209;

  public static final int head = 210;

  public static final int headerInfo = 211;

  public static final int headerText = 212;

  public static final int inputItem = 213;

  public static final int inputModel = 214;

  public static final int invoice = 215;

  public static final int itemModel = 216;

  public static final int itemText = 217;

  public static final int keyValue = 218;

  public static final int keyValueItem = 219;

  public static final int keyword = 220;

  public static final int leader = 221;

  public static final int leftClickListener = 222;

  public static final int leftCounterValue = 223;

  public static final int listBean = 224;

  public static final int listItem = 225;

  public static final int listItemBean = 226;

  /**
   * Sorting inside the second run follows the same character rules as the first, for example
   * listBean 224, listItem 225, listItemBean 226, listModel 227, where 'B' below 'I' below 'M'
   * orders the suffixes after the shared "list".
   */
  public static final int listModel = 227;

  public static final int loadStatus = 228;

  public static final int maintenanceItem = 229;

  public static final int materialItem = 230;

  public static final int meetingDetail = 231;

  public static final int memberItem = 232;

  public static final int menuItem = 233;

  public static final int menuText = 234;

  public static final int multipleInput = 235;

  public static final int multipleInputItem = 236;

  public static final int multipleInputModel = 237;

  public static final int multipleItem = 238;

  public static final int nameHolder = 239;

  public static final int node = 240;

  public static final int notificationItem = 241;

  public static final int notificationSetting = 242;

  public static final int outUser = 243;

  public static final int pair = 244;

  public static final int participant = 245;

  public static final int pickClickListener = 246;

  public static final int plate = 247;

  public static final int plateListDetailBean = 248;

  public static final int plateListItem = 249;

  public static final int portletItem = 250;

  public static final int postDetail = 251;

  public static final int postDetailBean = 252;

  public static final int postItem = 253;

  public static final int postList = 254;

  public static final int preSelItem = 255;

  public static final int primaryClickListener = 256;

  public static final int questionItem = 257;

  public static final int radioItem = 258;

  public static final int remark = 259;

  public static final int removeClickListener = 260;

  public static final int replyBean = 261;

  public static final int reportItem = 262;

  public static final int reportListBean = 263;

  public static final int resource = 264;

  public static final int rightClickListener = 265;

  public static final int rightCounterValue = 266;

  public static final int roomBooking = 267;

  public static final int roomHeader = 268;

  public static final int roomItem = 269;

  public static final int schedule = 270;

  public static final int scheduleEmp = 271;

  public static final int scheduleModel = 272;

  public static final int scoreItem = 273;

  public static final int searchFilter = 274;

  public static final int searchResult = 275;

  public static final int secondaryClickListener = 276;

  public static final int sectionBean = 277;

  public static final int sectionHead = 278;

  public static final int sectionItem = 279;

  public static final int sectionModel = 280;

  public static final int selectClickListener = 281;

  public static final int sendNotice = 282;

  public static final int serialNumber = 283;

  public static final int singleSelectModel = 284;

  public static final int smsItem = 285;

  public static final int state = 286;

  public static final int submitClickListener = 287;

  public static final int submitHandler = 288;

  public static final int task = 289;

  public static final int taskDetail = 290;

  public static final int textItem = 291;

  public static final int timeText = 292;

  public static final int titleItem = 293;

  public static final int titledItem = 294;

  public static final int topClickListener = 295;

  public static final int transferFile = 296;

  public static final int transferItem = 297;

  public static final int transferTemplate = 298;

  public static final int urgeItem = 299;

  public static final int user = 300;

  public static final int visible = 301;

  /**
   * workflowSubmission (302) and works (303) are the last two names in alphabetical order. 'f' is
   * below 's' at the fifth character, and both follow user and visible.
   */
  public static final int workflowSubmission = 302;

  public static final int works = 303;

  /**
   * The last three entries follow neither run's order. positions (304), layoutVisibility (305) and
   * titleVisibility (306) are not alphabetical; each just takes the next number after the one
   * before it.
   */
  public static final int positions = 304;

  public static final int layoutVisibility = 305;

  /**
   * titleVisibility holds the highest id, 306, so the constants cover 0 to 306, which is 307 names
   * in all, and the next free value is 307.
   */
  public static final int titleVisibility = 306;
}

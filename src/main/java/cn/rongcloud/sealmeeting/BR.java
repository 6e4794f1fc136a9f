package cn.rongcloud.sealmeeting;

/**
 * Integer ids for data-binding variables and bindable properties. Each name maps to one distinct
 * value, and the values run densely from 0 to 148, so there are 149 ids. They are assigned in
 * sorted name order. Refer to them by constant name rather than by raw number, because slotting a
 * new name into the order would shift every value after it.
 */
public class BR {
  /**
   * Id 0 is reserved for the whole-object case. Passing it to a property-change notification means
   * every binding on that object refreshes, not a single field. No variable may take this value.
   */
  public static final int _all = 0;

  /**
   * This is the only name starting with an uppercase letter, and it sorts before all lowercase
   * names. That ordering is why it holds 1, ahead of account at 2.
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

  public static final int evlaVoHandoutItem = 35;

  public static final int evlaVoInfoModel = 36;

  public static final int evlaVoLocusItem = 37;

  public static final int documentItem = 38;

  public static final int employee = 39;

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
   * These underscored names still follow plain character order. The u in forum comes after the m
   * in formChoiceBean, so these four land between 49 and handlers at 54.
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

  public static final int itemV3 = 66;

  public static final int keyValueBean = 67;

  public static final int label = 68;

  public static final int loading = 69;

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

  public static final int viewModel = 139;

  public static final int visibleFullName = 140;

  public static final int visiblePhone = 141;

  public static final int wageDropDownModel = 142;

  public static final int wageViewModel = 143;

  public static final int weekDayModel = 144;

  /**
   * A name that is a prefix of another sorts first. That puts white at 145 just before whiteEvent
   * at 146.
   */
  public static final int white = 145;

  public static final int whiteEvent = 146;

  public static final int workItem = 147;

  public static final int workloadUnits = 148;
}

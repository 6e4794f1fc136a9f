/*
 * Abstract Hilt activity component base that gathers, in one type, the per-screen injector,
 * callback and component interfaces of the activity scope together with Hilt's own activity entry
 * points. Since an abstract class may implement any number of interfaces without implementing
 * their methods, a concrete subclass must supply every inject method they declare. Adding a
 * screen's interface to this list is what makes its inject method part of the activity component;
 * dropping one removes that method from it.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import activityinjection.FullTextRetrievalActivity_GeneratedInjector;
import app.attendance.ClockInRecordListener;
import app.doc.DocTrackCallback;
import app.forum.injection.ForumPlateDetailActivityInjector;
import app.forum.injection.ForumPostDetailActivityInjector;
import app.forum.injection.PlatePublishedPostActivityInjector;
import app.forum.injection.ReplyPostActivityInjector;
import app.hilt.component.SchedulingIndexCallback;
import app.hilt.component.SchedulingSearchCallback;
import app.inject.addressbook.EmployeeDetailActivityInjector;
import app.inject.addressbook.UpdateInfoActivityInjector;
import app.inject.onlinefile.OnlineFileActivityInjector;
import app.inject.onlinefile.OnlineFileListActivityInjector;
import app.inject.taskmanage.InformDetailActivityInjector;
import app.inject.taskmanage.ReportTaskDetailActivityInjector;
import app.inject.taskmanage.TaskManageAddDetailActivityInjector;
import app.inject.taskmanage.TaskMangeListDetailActivityInjector;
import app.inject.taskmanage.TaskMoreActivityInjector;
import app.knowledge.DirectoryCallback;
import app.knowledge.DocumentDetailCallback;
import app.knowledge.FavoriteListCallback;
import app.knowledge.KnowledgeIndexCallback;
import archivesinjection.ArchivesFileInfoPagerActivity_GeneratedInjector;
import com.valdavo.iofficemx.module.setting.activity.GestureLockActivity_GeneratedInjector;
import com.valdavo.iofficemx.module.setting.activity.SecurityActivity_GeneratedInjector;
import com.valdavo.iofficemx.module.setting.activity.UpdatePwdActivity_GeneratedInjector;
import di.CategoryMenuActivityInjector;
import di.CirculationAddUpComponent;
import di.CirculationInfoComponent;
import di.CirculationListComponent;
import di.CirculationMemberComponent;
import di.CirculationSetConfirmComponent;
import di.InformationActivityInjector;
import di.InformationSearchActivityInjector;
import di.ListActivityInjector;
import di.MeetingDetailActivity_GeneratedInjector;
import di.MeetingEditActivity_GeneratedInjector;
import di.MessageAllListActivityInjector;
import di.MessageListActivityInjector;
import di.PortCategorySearchMainActivityInjector;
import di.PortalDetailActivityInjector;
import di.PortalRecordActivityInjector;
import di.ScheduleActivity_GeneratedInjector;
import di.ScheduleContentActivity_GeneratedInjector;
import di.ScheduleCreatActivity_GeneratedInjector;
import di.ScheduleIndexActivity_GeneratedInjector;
import di.InformationListDetailActivity_GeneratedInjector;
import documentinject.DocTabActivityInjector;
import documentinject.DocumentMenuActivityInjector;
import flow.inject.AddUpCatalogsInjector;
import flow.inject.BatchToDoInjector;
import flow.inject.BpmAddUpInjector;
import flow.inject.BpmInjector;
import flow.inject.FlowAddRelateInjector;
import flow.inject.FlowListTypeInjector;
import flow.inject.FlowRelateInjector;
import flow.inject.FlowRollbackInjector;
import flow.inject.FlowTab3Injector;
import flow.inject.FlowTabInjector;
import flow.inject.ListInjector;
import flow.inject.PreGroupPageInjector;
import flow.inject.PreUserPageInjector;
import flow.inject.ReimburseAddUpInjector;
import injection.Hilt_VoiceCirculationListActivity_GeneratedInjector;
import injection.Hilt_VoiceDirListActivity_GeneratedInjector;
import injection.Hilt_VoiceDocListActivity_GeneratedInjector;
import injection.Hilt_VoiceFlowListActivity_GeneratedInjector;
import injection.Hilt_VoiceHelperActivity_GeneratedInjector;
import injectors.CarMaintainTabComponent;
import injectors.CarManageFaultComponent;
import injectors.CarManagePayComponent;
import injectors.CarManageRepairTabComponent;
import injectors.CarScrapTabComponent;
import injectors.ClosedChannel;
import password.inject.ModifyPasswordInjector;
import password.inject.UpdatePwdStrengthInjector;
import push.inject.HuaWeiPushClickInjector;
import push.inject.OppoClickInjector;
import push.inject.VivoClickInjector;
import searchinjection.SearchBaseActivityInjector;
import survey.di.SurveyAttachmentMembersInjector;
import survey.di.SurveyDetailsMembersInjector;
import com.valdavo.iofficemx.module.topic.activity.TopicDraftActivity_GeneratedInjector;
import com.valdavo.iofficemx.module.topic.activity.TopicResolutionActivity_GeneratedInjector;
import com.valdavo.iofficemx.module.topic.activity.TopicTabActivity_GeneratedInjector;
import com.valdavo.iofficemx.module.wage.v2.WageV2Activity_GeneratedInjector;
import com.valdavo.iofficemx.module.wage.v3.WageV3Activity_GeneratedInjector;
import com.valdavo.iofficemx.module.wage.v3.WageV3FieldActivity_GeneratedInjector;
import wage.WagesActivityInjector;
import widgetdi.WebViewComponent;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectEmpActivityInjector;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectedListActivityInjector;
import com.valdavo.iofficemx.module.login.activity.DesktopActivityInjector;
import com.valdavo.iofficemx.module.login.activity.LinkSignActivityInjector;
import com.valdavo.iofficemx.module.login.activity.LoginActivityInjector;
import com.valdavo.iofficemx.module.login.activity.ServerAddressActivityInjector;

/**
 * Two listed interfaces share the simple name ActivityInjector, so they are written with their
 * package prefixes, base and di, to keep them apart; any new entry whose simple name clashes with
 * an import needs the same treatment. ActivityComponent, the ViewModel factory entry point and the
 * fragment and view component builder entry points come from Hilt, and the final
 * GeneratedComponent marks the type as a Hilt component. The body stays empty because all
 * behaviour comes from the methods a concrete subclass implements.
 */
public abstract class ComponentBase implements FullTextRetrievalActivity_GeneratedInjector,
    ClockInRecordListener, DocTrackCallback, ForumPlateDetailActivityInjector,
    ForumPostDetailActivityInjector, PlatePublishedPostActivityInjector, ReplyPostActivityInjector,
    SchedulingIndexCallback, SchedulingSearchCallback, EmployeeDetailActivityInjector,
    UpdateInfoActivityInjector, OnlineFileActivityInjector, OnlineFileListActivityInjector,
    InformDetailActivityInjector, ReportTaskDetailActivityInjector, TaskManageAddDetailActivityInjector,
    TaskMangeListDetailActivityInjector, TaskMoreActivityInjector, DirectoryCallback,
    DocumentDetailCallback, FavoriteListCallback, KnowledgeIndexCallback,
    ArchivesFileInfoPagerActivity_GeneratedInjector, base.ActivityInjector,
    GestureLockActivity_GeneratedInjector, SecurityActivity_GeneratedInjector,
    UpdatePwdActivity_GeneratedInjector, di.ActivityInjector, CategoryMenuActivityInjector,
    CirculationAddUpComponent, CirculationInfoComponent, CirculationListComponent,
    CirculationMemberComponent, CirculationSetConfirmComponent, InformationActivityInjector,
    InformationSearchActivityInjector, ListActivityInjector, MeetingDetailActivity_GeneratedInjector,
    MeetingEditActivity_GeneratedInjector, MessageAllListActivityInjector, MessageListActivityInjector,
    PortCategorySearchMainActivityInjector, PortalDetailActivityInjector, PortalRecordActivityInjector,
    ScheduleActivity_GeneratedInjector, ScheduleContentActivity_GeneratedInjector,
    ScheduleCreatActivity_GeneratedInjector, ScheduleIndexActivity_GeneratedInjector, InformationListDetailActivity_GeneratedInjector,
    DocTabActivityInjector, DocumentMenuActivityInjector, AddUpCatalogsInjector, BatchToDoInjector,
    BpmAddUpInjector, BpmInjector, FlowAddRelateInjector, FlowListTypeInjector, FlowRelateInjector,
    FlowRollbackInjector, FlowTab3Injector, FlowTabInjector, ListInjector, PreGroupPageInjector,
    PreUserPageInjector, ReimburseAddUpInjector, Hilt_VoiceCirculationListActivity_GeneratedInjector,
    Hilt_VoiceDirListActivity_GeneratedInjector, Hilt_VoiceDocListActivity_GeneratedInjector,
    Hilt_VoiceFlowListActivity_GeneratedInjector, Hilt_VoiceHelperActivity_GeneratedInjector,
    CarMaintainTabComponent, CarManageFaultComponent, CarManagePayComponent,
    CarManageRepairTabComponent, CarScrapTabComponent, ClosedChannel, ModifyPasswordInjector,
    UpdatePwdStrengthInjector, HuaWeiPushClickInjector, OppoClickInjector, VivoClickInjector,
    SearchBaseActivityInjector, SurveyAttachmentMembersInjector, SurveyDetailsMembersInjector,
    TopicDraftActivity_GeneratedInjector, TopicResolutionActivity_GeneratedInjector, TopicTabActivity_GeneratedInjector,
    WageV2Activity_GeneratedInjector, WageV3Activity_GeneratedInjector, WageV3FieldActivity_GeneratedInjector, WagesActivityInjector,
    WebViewComponent, SelectEmpActivityInjector, SelectedListActivityInjector, DesktopActivityInjector,
    LinkSignActivityInjector, LoginActivityInjector, ServerAddressActivityInjector, ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {

}

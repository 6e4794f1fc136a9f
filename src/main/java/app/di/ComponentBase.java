package app.di;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import flow.inject.AddUpCatalogsInjector;
import flow.inject.BatchToDoInjector;
import flow.inject.BpmInjector;
import flow.inject.BpmAddUpInjector;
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

import app.archives.ArchivesFileInfoPagerActivityComponent;
import app.inject.onlinefile.OnlineFileActivityInjector;
import app.inject.onlinefile.OnlineFileListActivityInjector;
import app.common.CommonActivityInjector;
import app.inject.addressbook.EmployeeDetailActivityInjector;
import app.inject.addressbook.UpdateInfoActivityInjector;
import app.attendance.ClockInRecordListener;
import app.base.BaseListActivityInjector;
import app.base.BaseDetailActivityInjector;
import app.base.BaseEditActivityInjector;
import app.base.BaseSearchActivityInjector;
import app.base.BaseSelectActivityInjector;
import app.base.BaseSettingsActivityInjector;
import app.core.CoreIndexActivityInjector;
import app.core.CoreListActivityInjector;
import app.core.CoreDetailActivityInjector;
import app.core.CoreEditActivityInjector;
import app.core.CoreSearchActivityInjector;
import app.doc.EvlaVoCallback;
import app.document.DocTabActivityInjector;
import app.document.DocumentMenuActivityInjector;
import app.shared.SharedActivityInjector;
import password.inject.ModifyPasswordInjector;
import password.inject.UpdatePwdStrengthInjector;
import app.forum.injection.ForumPlateDetailActivityInjector;
import app.forum.injection.ForumPostDetailActivityInjector;
import app.forum.injection.PlatePublishedPostActivityInjector;
import app.forum.injection.ReplyPostActivityInjector;
import app.knowledge.DirectoryCallback;
import app.knowledge.DocumentDetailCallback;
import app.knowledge.FavoriteListCallback;
import app.knowledge.KnowledgeIndexCallback;
import app.main.MainListActivityInjector;
import app.main.MainDetailActivityInjector;
import app.main.MainEditActivityInjector;
import app.main.MainSearchActivityInjector;
import app.main.MainSelectActivityInjector;
import app.tools.ToolsListActivityInjector;
import app.tools.ToolsDetailActivityInjector;
import app.office.OfficeListActivityInjector;
import app.office.OfficeDetailActivityInjector;
import app.office.OfficeEditActivityInjector;
import app.office.OfficeSearchActivityInjector;
import app.office.OfficeSelectActivityInjector;
import app.office.OfficeSettingsActivityInjector;
import app.office.OfficePreviewActivityInjector;
import app.office.OfficeRecordActivityInjector;
import app.office.OfficeHistoryActivityInjector;
import app.office.OfficeCreateActivityInjector;
import push.inject.HuaWeiPushClickInjector;
import push.inject.OppoClickInjector;
import push.inject.VivoClickInjector;
import app.work.WorkListActivityInjector;
import app.work.WorkDetailActivityInjector;
import app.work.WorkEditActivityInjector;
import app.work.WorkSearchActivityInjector;
import app.hilt.component.SchedulingIndexCallback;
import app.hilt.component.SchedulingSearchCallback;
import app.info.InfoListActivityInjector;
import app.info.InfoDetailActivityInjector;
import app.info.InfoEditActivityInjector;
import app.inject.taskmanage.InformDetailActivityInjector;
import app.inject.taskmanage.ReportTaskDetailActivityInjector;
import app.inject.taskmanage.TaskManageAddDetailActivityInjector;
import app.inject.taskmanage.TaskMangeListDetailActivityInjector;
import app.inject.taskmanage.TaskMoreActivityInjector;
import app.general.GeneralListActivityInjector;
import app.general.GeneralDetailActivityInjector;
import app.general.GeneralEditActivityInjector;
import app.mobile.MobileListActivityInjector;
import app.mobile.MobileDetailActivityInjector;
import app.mobile.MobileEditActivityInjector;
import app.mobile.MobileSearchActivityInjector;
import app.mobile.MobileSelectActivityInjector;
import app.mobile.MobileSettingsActivityInjector;
import app.selection.ActivityComponent;
import app.client.ClientActivityInjector;
import app.support.SupportListActivityInjector;
import app.support.SupportDetailActivityInjector;
import app.extra.ExtraActivityInjector;
import survey.di.SurveyAttachmentMembersInjector;
import survey.di.SurveyDetailsMembersInjector;
import app.misc.MiscActivityInjector;
import app.system.SystemListActivityInjector;
import app.system.SystemDetailActivityInjector;

/**
 * This class is abstract and declares nothing of its own. Every method comes from the interfaces
 * listed, so a concrete subclass must implement all of them. Java rejects the same interface
 * listed twice. Interfaces that declare the same method signature share one implementation, and
 * signatures that differ only in return type will not compile. Code that casts the component to
 * one of these interfaces fails at runtime if that interface is dropped from the list, as the
 * AppComponent cast in BaseApplication shows. To add a new injector, list its interface here.
 */
public abstract class ComponentBase implements ArchivesFileInfoPagerActivityComponent, OnlineFileActivityInjector,
    OnlineFileListActivityInjector, CommonActivityInjector, EmployeeDetailActivityInjector, UpdateInfoActivityInjector,
    ClockInRecordListener, BaseListActivityInjector, BaseDetailActivityInjector, BaseEditActivityInjector,
    BaseSearchActivityInjector, BaseSelectActivityInjector, BaseSettingsActivityInjector,
    CoreIndexActivityInjector, CoreListActivityInjector, CoreDetailActivityInjector, CoreEditActivityInjector,
    CoreSearchActivityInjector, EvlaVoCallback, DocTabActivityInjector,
    DocumentMenuActivityInjector, AddUpCatalogsInjector, BatchToDoInjector, BpmInjector, BpmAddUpInjector,
    FlowAddRelateInjector, FlowListTypeInjector, FlowRelateInjector, FlowRollbackInjector, FlowTab3Injector,
    FlowTabInjector, ListInjector, PreGroupPageInjector, PreUserPageInjector, ReimburseAddUpInjector,
    SharedActivityInjector, ModifyPasswordInjector, UpdatePwdStrengthInjector, ForumPlateDetailActivityInjector,
    ForumPostDetailActivityInjector, PlatePublishedPostActivityInjector, ReplyPostActivityInjector,
    DirectoryCallback, DocumentDetailCallback, FavoriteListCallback, KnowledgeIndexCallback,
    MainListActivityInjector, MainDetailActivityInjector, MainEditActivityInjector, MainSearchActivityInjector,
    MainSelectActivityInjector, ToolsListActivityInjector, ToolsDetailActivityInjector,
    OfficeListActivityInjector, OfficeDetailActivityInjector, OfficeEditActivityInjector,
    OfficeSearchActivityInjector, OfficeSelectActivityInjector, OfficeSettingsActivityInjector,
    OfficePreviewActivityInjector, OfficeRecordActivityInjector, OfficeHistoryActivityInjector,
    OfficeCreateActivityInjector, HuaWeiPushClickInjector, OppoClickInjector,
    VivoClickInjector, WorkListActivityInjector, WorkDetailActivityInjector, WorkEditActivityInjector,
    WorkSearchActivityInjector, SchedulingIndexCallback, SchedulingSearchCallback, InfoListActivityInjector,
    InfoDetailActivityInjector, InfoEditActivityInjector, InformDetailActivityInjector,
    ReportTaskDetailActivityInjector, TaskManageAddDetailActivityInjector, TaskMangeListDetailActivityInjector,
    TaskMoreActivityInjector, GeneralListActivityInjector, GeneralDetailActivityInjector,
    GeneralEditActivityInjector, MobileListActivityInjector, MobileDetailActivityInjector,
    MobileEditActivityInjector, MobileSearchActivityInjector, MobileSelectActivityInjector,
    MobileSettingsActivityInjector, ActivityComponent, ClientActivityInjector, SupportListActivityInjector,
    SupportDetailActivityInjector, ExtraActivityInjector, SurveyAttachmentMembersInjector,
    SurveyDetailsMembersInjector, MiscActivityInjector, SystemListActivityInjector, SystemDetailActivityInjector,
    mg.a, qg.a.a_2, dagger.hilt.android.internal.managers.f_2.a,
    ViewComponentManager.a, sg.a {

}

/*
 * Abstract Hilt fragment component base that collects the per-fragment injector, binder, callback
 * and component interfaces of the fragment scope together with Hilt's FragmentComponent and its
 * entry points. A concrete subclass must implement every method these interfaces declare, so one
 * type serves injection for all listed fragments.
 */
package app.di;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.attendance.listener.ClockInRecordListener;
import app.flow.injection.AddUpCatalogFragmentInjector;
import app.flow.injection.BpmAttachmentFragmentInjector;
import app.flow.injection.BpmTaskHisFragmentInjector;
import app.flow.injection.BpmTaskPreviewFragmentInjector;
import app.flow.injection.BpmUdfFragmentInjector;
import app.flow.injection.FlowAddRelateFragmentInjector;
import app.flow.injection.FlowDiscussFragmentInjector;
import app.flow.injection.FlowListFragmentInjector;
import app.flow.injection.FlowListTypeFragmentInjector;
import app.flow.injection.FlowRelateFragmentInjector;
import app.flow.injection.FlowTabFragmentInjector;
import app.flow.injection.ProcessDialogFragmentInjector;
import app.flow.injection.RemarkFragmentInjector;
import app.forum.ForumPlateDetailInjector;
import app.forum.ForumPostDetailInjector;
import app.inject.download.DownloadDialogFragmentInjector;
import app.portal.binding.InformationInjector;
import app.portal.binding.MessageAllListInjector;
import app.portal.binding.MessageListInjector;
import app.portal.binding.PortCategoryInjector;
import app.portal.binding.PortCategoryLinkInjector;
import app.topic.TopicListView;
import archivesinjection.ArchivesFileInfoFragment_GeneratedInjector;
import archivesinjection.ArchivesFileWebFragment_GeneratedInjector;
import com.valdavo.iofficemx.module.login.fragment.AddressBookFragmentInjector;
import com.valdavo.iofficemx.module.login.fragment.IndexUpcomingFragmentInjector;
import com.valdavo.iofficemx.module.login.fragment.IndexWorkFragmentInjector;
import com.valdavo.iofficemx.module.login.fragment.LatticeWorkFragmentInjector;
import com.valdavo.iofficemx.module.login.fragment.SettingFragmentInjector;
import com.valdavo.iofficemx.module.login.fragment.WorkAddUpFragmentInjector;
import di.FmAttachmentFragment_GeneratedInjector;
import di.FragmentInjector;
import di.KnowledgeListFragment_GeneratedInjector;
import di.NewDocListFragmentInjector;
import docinject.DocTrackFormFragmentInjector;
import docinject.DocTrackLocusFragmentInjector;
import flow.inject.MyFlowFragmentInjector;
import injection.AssetReviewListFragment_GeneratedInjector;
import injection.CarMaintainListComponent;
import injection.CarManageFaultListComponent;
import injection.CarManagePayListComponent;
import injection.CarManageRepairListComponent;
import injection.CarRecordComponent;
import injection.CarScrapListComponent;
import schedule.fragment.DeptFragmentBinder;
import schedule.fragment.PersFragmentBinder;
import taskmanage.callback.BaseInfoCallback;
import vacationinjection.VacationFragmentComponent;

/**
 * The circulation FragmentComponent carries its full package because its simple name clashes with
 * Hilt's imported FragmentComponent, which also appears in this list. The Hilt entry points at the
 * end let fragments reach default ViewModel factories and build view-with-fragment components from
 * this scope.
 */
public abstract class FragmentComponentBase implements ClockInRecordListener,
    AddUpCatalogFragmentInjector, BpmAttachmentFragmentInjector, BpmTaskHisFragmentInjector,
    BpmTaskPreviewFragmentInjector, BpmUdfFragmentInjector, FlowAddRelateFragmentInjector,
    FlowDiscussFragmentInjector, FlowListFragmentInjector, FlowListTypeFragmentInjector,
    FlowRelateFragmentInjector, FlowTabFragmentInjector, ProcessDialogFragmentInjector,
    RemarkFragmentInjector, ForumPlateDetailInjector, ForumPostDetailInjector,
    app.inject.circulation.FragmentComponent, DownloadDialogFragmentInjector, InformationInjector,
    MessageAllListInjector, MessageListInjector, PortCategoryInjector, PortCategoryLinkInjector,
    TopicListView, ArchivesFileInfoFragment_GeneratedInjector,
    ArchivesFileWebFragment_GeneratedInjector, AddressBookFragmentInjector,
    IndexUpcomingFragmentInjector, IndexWorkFragmentInjector, LatticeWorkFragmentInjector,
    SettingFragmentInjector, WorkAddUpFragmentInjector, FmAttachmentFragment_GeneratedInjector,
    FragmentInjector, KnowledgeListFragment_GeneratedInjector, NewDocListFragmentInjector,
    DocTrackFormFragmentInjector, DocTrackLocusFragmentInjector, MyFlowFragmentInjector,
    AssetReviewListFragment_GeneratedInjector, CarMaintainListComponent, CarManageFaultListComponent,
    CarManagePayListComponent, CarManageRepairListComponent, CarRecordComponent, CarScrapListComponent,
    DeptFragmentBinder, PersFragmentBinder, BaseInfoCallback, VacationFragmentComponent,
    FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

}

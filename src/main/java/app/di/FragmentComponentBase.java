package app.di;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import flow.inject.MyFlowFragmentInjector;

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

import app.archives.ArchivesFileInfoFragmentComponent;
import app.archives.ArchivesFileWebFragmentComponent;
import app.attendance.listener.ClockInRecordFragmentListener;
import app.pages.PagesListFragmentInjector;
import app.pages.PagesDetailFragmentInjector;
import app.pages.PagesEditFragmentInjector;
import app.pages.PagesSearchFragmentInjector;
import app.pages.PagesSelectFragmentInjector;
import app.pages.PagesSettingsFragmentInjector;
import app.panels.PanelsFragmentInjector;
import app.inject.download.DownloadDialogFragmentInjector;
import app.evlavo.EvlaVoFormFragmentInjector;
import app.evlavo.EvlaVoLocusFragmentInjector;
import app.content.ContentFragmentInjector;
import app.layout.LayoutFragmentInjector;
import app.vacation.VacationFragmentComponent;
import app.forum4.ForumPlateDetailInjector;
import app.forum4.ForumPostDetailInjector;
import app.files.FmAttachmentComponent;
import app.files.KnowledgeListComponent;
import app.home.AddressBookFragmentInjector;
import app.home.IndexUpcomingFragmentInjector;
import app.home.IndexWorkFragmentInjector;
import app.home.LatticeWorkFragmentInjector;
import app.home.SettingFragmentInjector;
import app.home.WorkAddUpFragmentInjector;
import app.portal.binding.InformationInjector;
import app.portal.binding.MessageAllListInjector;
import app.portal.binding.MessageListInjector;
import app.portal.binding.PortCategoryInjector;
import app.portal.binding.PortCategoryLinkInjector;
import schedule.fragment.DeptFragmentBinder;
import schedule.fragment.PersFragmentBinder;
import taskmanage.callback.BaseInfoCallback;
import app.topic2.TopicListView;
import app.extra.ExtraFragmentInjector;

/**
 * This class is abstract and has no members; it merges the fragment-level injector interfaces. A
 * concrete subclass must implement every method they declare. Listing an interface twice does not
 * compile. Removing one makes any cast of this component to it fail at runtime.
 */
public abstract class FragmentComponentBase implements ArchivesFileInfoFragmentComponent,
    ArchivesFileWebFragmentComponent, ClockInRecordFragmentListener, PagesListFragmentInjector,
    PagesDetailFragmentInjector, PagesEditFragmentInjector, PagesSearchFragmentInjector,
    PagesSelectFragmentInjector, PagesSettingsFragmentInjector, PanelsFragmentInjector,
    DownloadDialogFragmentInjector, EvlaVoFormFragmentInjector, EvlaVoLocusFragmentInjector,
    ContentFragmentInjector, MyFlowFragmentInjector, LayoutFragmentInjector, AddUpCatalogFragmentInjector,
    BpmAttachmentFragmentInjector, BpmTaskHisFragmentInjector, BpmTaskPreviewFragmentInjector,
    BpmUdfFragmentInjector, FlowAddRelateFragmentInjector, FlowDiscussFragmentInjector,
    FlowListFragmentInjector, FlowListTypeFragmentInjector, FlowRelateFragmentInjector,
    FlowTabFragmentInjector, ProcessDialogFragmentInjector, RemarkFragmentInjector,
    VacationFragmentComponent, ForumPlateDetailInjector, ForumPostDetailInjector,
    FmAttachmentComponent, KnowledgeListComponent, AddressBookFragmentInjector,
    IndexUpcomingFragmentInjector, IndexWorkFragmentInjector, LatticeWorkFragmentInjector,
    SettingFragmentInjector, WorkAddUpFragmentInjector, InformationInjector,
    MessageAllListInjector, MessageListInjector, PortCategoryInjector, PortCategoryLinkInjector,
    DeptFragmentBinder, PersFragmentBinder, BaseInfoCallback, TopicListView, ExtraFragmentInjector, mg.c_2,
    qg.a.b_2, ViewComponentManager.b_2, sg.a {

}

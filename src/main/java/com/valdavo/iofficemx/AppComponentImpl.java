package com.valdavo.iofficemx;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.valdavo.iofficemx.archivesmanage.ui.ArchivesFileInfoFragment;
import com.valdavo.iofficemx.archivesmanage.ui.ArchivesFileInfoPagerActivity;
import com.valdavo.iofficemx.archivesmanage.ui.ArchivesFileWebFragment;
import com.valdavo.iofficemx.archivesmanage.viewmodel.ArchivesFileViewModel;
import com.valdavo.iofficemx.common.OnlineFileActivity;
import com.valdavo.iofficemx.common.OnlineFileListActivity;
import com.valdavo.iofficemx.common.base.SearchBaseActivity;
import com.valdavo.iofficemx.common.service.GestureLockService;
import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.module.addressbook.activity.EmployeeDetailActivity;
import com.valdavo.iofficemx.module.addressbook.activity.UpdateInfoActivity;
import com.valdavo.iofficemx.module.addressbook.viewmodel.UpdateInfoViewModel;
import com.valdavo.iofficemx.module.attendance.activity.ClockInRecordActivity;
import com.valdavo.iofficemx.module.attendance.fragment.ClockInRecordFragment;
import com.valdavo.iofficemx.module.attendance.viewmodel.ClockInRecordViewModel;
import com.valdavo.iofficemx.module.carManage.activity.CarMaintainTabActivity;
import com.valdavo.iofficemx.module.carManage.activity.CarManageFaultActivity;
import com.valdavo.iofficemx.module.carManage.activity.CarManagePayActivity;
import com.valdavo.iofficemx.module.carManage.activity.CarManageRepairTabActivity;
import com.valdavo.iofficemx.module.carManage.activity.CarManageTabActivity;
import com.valdavo.iofficemx.module.carManage.activity.CarScrapTabActivity;
import com.valdavo.iofficemx.module.carManage.fragment.CarMaintainListFragment;
import com.valdavo.iofficemx.module.carManage.fragment.CarManageFaultListFragment;
import com.valdavo.iofficemx.module.carManage.fragment.CarManagePayListFragment;
import com.valdavo.iofficemx.module.carManage.fragment.CarManageRepairListFragment;
import com.valdavo.iofficemx.module.carManage.fragment.CarRecordFragment;
import com.valdavo.iofficemx.module.carManage.fragment.CarScrapListFragment;
import com.valdavo.iofficemx.module.circulation.activity.CirculationAddUpActivity;
import com.valdavo.iofficemx.module.circulation.activity.CirculationInfoActivity;
import com.valdavo.iofficemx.module.circulation.activity.CirculationListActivity;
import com.valdavo.iofficemx.module.circulation.activity.CirculationMemberActivity;
import com.valdavo.iofficemx.module.circulation.activity.CirculationSetConfirmActivity;
import com.valdavo.iofficemx.module.circulation.fragment.CirculationListFragment;
import com.valdavo.iofficemx.module.circulation.viewmodel.CirculationSetConfirmViewModel;
import com.valdavo.iofficemx.module.common.DownloadDialogFragment;
import com.valdavo.iofficemx.module.doc.activity.DocTrackActivity;
import com.valdavo.iofficemx.module.doc.fragment.DocTrackFormFragment;
import com.valdavo.iofficemx.module.doc.fragment.DocTrackLocusFragment;
import com.valdavo.iofficemx.module.doc.viewmodel.DocTrackFormViewModel;
import com.valdavo.iofficemx.module.document.activity.DocTabActivity;
import com.valdavo.iofficemx.module.document.activity.DocumentMenuActivity;
import com.valdavo.iofficemx.module.document.fragment.NewDocListFragment;
import com.valdavo.iofficemx.module.document.vm.NewDocListViewModel;
import com.valdavo.iofficemx.module.flow.activity.AddUpCatalogsActivity;
import com.valdavo.iofficemx.module.flow.activity.BatchToDoActivity;
import com.valdavo.iofficemx.module.flow.activity.BpmActivity;
import com.valdavo.iofficemx.module.flow.activity.BpmAddUpActivity;
import com.valdavo.iofficemx.module.flow.activity.FlowAddRelateActivity;
import com.valdavo.iofficemx.module.flow.activity.FlowListTypeActivity;
import com.valdavo.iofficemx.module.flow.activity.FlowRelateActivity;
import com.valdavo.iofficemx.module.flow.activity.FlowRollbackActivity;
import com.valdavo.iofficemx.module.flow.activity.FlowTab3Activity;
import com.valdavo.iofficemx.module.flow.activity.FlowTabActivity;
import com.valdavo.iofficemx.module.flow.activity.MyFlowFragment;
import com.valdavo.iofficemx.module.flow.activity.PreGroupPageActivity;
import com.valdavo.iofficemx.module.flow.activity.PreUserPageActivity;
import com.valdavo.iofficemx.module.flow.activity.ReimburseAddUpActivity;
import com.valdavo.iofficemx.module.flow.assetreview.activity.AssetReviewListActivity;
import com.valdavo.iofficemx.module.flow.assetreview.fragment.AssetReviewListFragment;
import com.valdavo.iofficemx.module.flow.fragment.AddUpCatalogFragment;
import com.valdavo.iofficemx.module.flow.fragment.BpmAttachmentFragment;
import com.valdavo.iofficemx.module.flow.fragment.BpmTaskHisFragment;
import com.valdavo.iofficemx.module.flow.fragment.BpmTaskPreviewFragment;
import com.valdavo.iofficemx.module.flow.fragment.BpmUdfFragment;
import com.valdavo.iofficemx.module.flow.fragment.FlowAddRelateFragment;
import com.valdavo.iofficemx.module.flow.fragment.FlowDiscussFragment;
import com.valdavo.iofficemx.module.flow.fragment.FlowListFragment;
import com.valdavo.iofficemx.module.flow.fragment.FlowListTypeFragment;
import com.valdavo.iofficemx.module.flow.fragment.FlowRelateFragment;
import com.valdavo.iofficemx.module.flow.fragment.FlowTabFragment;
import com.valdavo.iofficemx.module.flow.fragment.ProcessDialogFragment;
import com.valdavo.iofficemx.module.flow.fragment.RemarkFragment;
import com.valdavo.iofficemx.module.flow.vacation.VacationFragment;
import com.valdavo.iofficemx.module.flow.viewmodel.BpmViewModel;
import com.valdavo.iofficemx.module.flow.viewmodel.FlowRollbackViewModel;
import com.valdavo.iofficemx.module.flow.viewmodel.VatInvoiceViewModel;
import com.valdavo.iofficemx.module.forgetPassword.activity.ModifyPasswordActivity;
import com.valdavo.iofficemx.module.forgetPassword.activity.UpdatePwdStrengthActivity;
import com.valdavo.iofficemx.module.forgetPassword.viewmodel.ModifyPasswordViewModel;
import com.valdavo.iofficemx.module.forum_kotlin.ui.ForumPlateDetailActivity;
import com.valdavo.iofficemx.module.forum_kotlin.ui.ForumPostDetailNewActivity;
import com.valdavo.iofficemx.module.forum_kotlin.ui.PlatePublishedPostActivity;
import com.valdavo.iofficemx.module.forum_kotlin.ui.ReplyPostActivity;
import com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPlateDetailFragment;
import com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPostDetailNewFragment;
import com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ReplyPostViewModel;
import com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPostDetail;
import com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPublishPost;
import com.valdavo.iofficemx.module.knowledge.activity.DirectoryActivity;
import com.valdavo.iofficemx.module.knowledge.activity.DocumentDetailActivity;
import com.valdavo.iofficemx.module.knowledge.activity.FavoriteListActivity;
import com.valdavo.iofficemx.module.knowledge.activity.KnowledgeIndexActivity;
import com.valdavo.iofficemx.module.knowledge.fragment.FmAttachmentFragment;
import com.valdavo.iofficemx.module.knowledge.fragment.KnowledgeListFragment;
import com.valdavo.iofficemx.module.login.activity.DesktopActivity;
import com.valdavo.iofficemx.module.login.activity.GesturePwdLoginActivity;
import com.valdavo.iofficemx.module.login.activity.LinkSignActivity;
import com.valdavo.iofficemx.module.login.activity.LoginActivity;
import com.valdavo.iofficemx.module.login.activity.ServerAddressActivity;
import com.valdavo.iofficemx.module.login.adapter.IndexWorkViewModel;
import com.valdavo.iofficemx.module.login.fragment.AddressBookFragment;
import com.valdavo.iofficemx.module.login.fragment.IndexUpcomingFragment;
import com.valdavo.iofficemx.module.login.fragment.IndexWorkFragment;
import com.valdavo.iofficemx.module.login.fragment.LatticeWorkFragment;
import com.valdavo.iofficemx.module.login.fragment.SettingFragment;
import com.valdavo.iofficemx.module.login.fragment.WorkAddUpFragment;
import com.valdavo.iofficemx.module.login.view.LoginRandomCodeView;
import com.valdavo.iofficemx.module.login.viewmodel.AddressBookViewModel;
import com.valdavo.iofficemx.module.login.viewmodel.DesktopViewModel;
import com.valdavo.iofficemx.module.login.viewmodel.LatticeWorkViewModel;
import com.valdavo.iofficemx.module.login.viewmodel.LinkSignViewModel;
import com.valdavo.iofficemx.module.login.viewmodel.LoginViewModel;
import com.valdavo.iofficemx.module.login.viewmodel.UpdatePwdStrengthViewModel;
import com.valdavo.iofficemx.module.meeting.activity.MeetingDetailActivity;
import com.valdavo.iofficemx.module.meeting.activity.MeetingEditActivity;
import com.valdavo.iofficemx.module.portal.activity.CategoryMenuActivity;
import com.valdavo.iofficemx.module.portal.activity.InformationActivity;
import com.valdavo.iofficemx.module.portal.activity.InformationListDetailActivity;
import com.valdavo.iofficemx.module.portal.activity.InformationSearchActivity;
import com.valdavo.iofficemx.module.portal.activity.ListActivity;
import com.valdavo.iofficemx.module.portal.activity.MessageAllListActivity;
import com.valdavo.iofficemx.module.portal.activity.MessageListActivity;
import com.valdavo.iofficemx.module.portal.activity.PortCategorySearchMainActivity;
import com.valdavo.iofficemx.module.portal.activity.PortalDetailActivity;
import com.valdavo.iofficemx.module.portal.activity.PortalRecordActivity;
import com.valdavo.iofficemx.module.portal.fragment.InformationFragment;
import com.valdavo.iofficemx.module.portal.fragment.MessageAllListFragment;
import com.valdavo.iofficemx.module.portal.fragment.MessageListFragment;
import com.valdavo.iofficemx.module.portal.fragment.PortCategoryFragment;
import com.valdavo.iofficemx.module.portal.fragment.PortCategoryLinkFragment;
import com.valdavo.iofficemx.module.portal.viewmodel.InformationSearchViewModel;
import com.valdavo.iofficemx.module.portal.viewmodel.PortalListDetailViewModel;
import com.valdavo.iofficemx.module.portal.viewmodel.PortalRecordViewModel;
import com.valdavo.iofficemx.module.push.activity.HuaWeiPushClickActivity;
import com.valdavo.iofficemx.module.push.activity.OppoClickActivity;
import com.valdavo.iofficemx.module.push.activity.VivoClickActivity;
import com.valdavo.iofficemx.module.schedule.activity.ScheduleActivity;
import com.valdavo.iofficemx.module.schedule.activity.ScheduleContentActivity;
import com.valdavo.iofficemx.module.schedule.activity.ScheduleCreatActivity;
import com.valdavo.iofficemx.module.schedule.activity.ScheduleIndexActivity;
import com.valdavo.iofficemx.module.schedule.fragment.DeptFragment;
import com.valdavo.iofficemx.module.schedule.fragment.PersFragment;
import com.valdavo.iofficemx.module.scheduling.activity.SchedulingIndexActivity;
import com.valdavo.iofficemx.module.scheduling.activity.SchedulingSearchActivity;
import com.valdavo.iofficemx.module.setting.activity.GestureLockActivity;
import com.valdavo.iofficemx.module.setting.activity.SecurityActivity;
import com.valdavo.iofficemx.module.setting.activity.UpdatePwdActivity;
import com.valdavo.iofficemx.module.task_manage.ui.InformDetailActivity;
import com.valdavo.iofficemx.module.task_manage.ui.ReportTaskDetailActivity;
import com.valdavo.iofficemx.module.task_manage.ui.TaskManageAddDetailActivity;
import com.valdavo.iofficemx.module.task_manage.ui.TaskMangeListDetailActivity;
import com.valdavo.iofficemx.module.task_manage.ui.TaskMoreActivity;
import com.valdavo.iofficemx.module.task_manage.ui.fragment.MyBaseInfoFragment;
import com.valdavo.iofficemx.module.task_manage.viewmodel.TaskAddViewModel;
import com.valdavo.iofficemx.module.task_manage.viewmodel.TaskBaseInfoDetailViewModel;
import com.valdavo.iofficemx.module.task_manage.viewmodel.TaskDetailReportViewModel;
import com.valdavo.iofficemx.module.task_manage.viewmodel.TaskMoreViewModel;
import com.valdavo.iofficemx.module.topic.activity.TopicDraftActivity;
import com.valdavo.iofficemx.module.topic.activity.TopicResolutionActivity;
import com.valdavo.iofficemx.module.topic.activity.TopicTabActivity;
import com.valdavo.iofficemx.module.topic.fragment.TopicListFragment;
import com.valdavo.iofficemx.module.voicehelper.activity.FullTextRetrievalActivity;
import com.valdavo.iofficemx.module.voicehelper.activity.VoiceCirculationListActivity;
import com.valdavo.iofficemx.module.voicehelper.activity.VoiceDirListActivity;
import com.valdavo.iofficemx.module.voicehelper.activity.VoiceDocListActivity;
import com.valdavo.iofficemx.module.voicehelper.activity.VoiceFlowListActivity;
import com.valdavo.iofficemx.module.voicehelper.activity.VoiceHelperActivity;
import com.valdavo.iofficemx.module.wage.WagesActivity;
import com.valdavo.iofficemx.module.wage.WagesViewModel;
import com.valdavo.iofficemx.module.wage.v2.WageV2Activity;
import com.valdavo.iofficemx.module.wage.v2.WageV2ViewModel;
import com.valdavo.iofficemx.module.wage.v3.WageV3Activity;
import com.valdavo.iofficemx.module.wage.v3.WageV3FieldActivity;
import com.valdavo.iofficemx.module.wage.v3.WageV3ViewModel;
import com.valdavo.iofficemx.service.DownloadService;
import com.valdavo.iofficemx.supervise.ui.DetailsActivity;
import com.valdavo.iofficemx.supervise.ui.DetailsInfoFragment;
import com.valdavo.iofficemx.survey.ui.SurveyAttachmentActivity;
import com.valdavo.iofficemx.survey.ui.SurveyDetailsActivity;
import com.valdavo.iofficemx.widget.WebViewActivity;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectEmpActivity;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectedListActivity;

import com.valdavo.iofficemx.module.login.fragment.WorkAddUpFragmentInjector;

import app.di.ActivityComponentBase;
import app.di.ComponentBase;
import app.di.FragmentComponentBase;
import app.di.HiltViewModelFactoryBase;
import app.di.ServiceComponentBase;
import app.di.ViewComponentBase;
import app.di.ViewModelComponentBase;
import app.di.ViewWithFragmentComponentBase;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.flow.injection.BpmUdfFragmentInjector;
import app.flow.injection.FlowAddRelateFragmentInjector;
import app.flow.injection.FlowDiscussFragmentInjector;
import app.flow.injection.FlowListFragmentInjector;
import app.flow.injection.FlowListTypeFragmentInjector;
import app.flow.injection.FlowRelateFragmentInjector;
import app.flow.injection.RemarkFragmentInjector;

import com.valdavo.iofficemx.module.portal.activity.MessageListActivityInjector;
import com.valdavo.iofficemx.module.portal.activity.PortalDetailActivityInjector;


import com.valdavo.iofficemx.module.login.activity.ServerAddressActivityInjector;

/**
 * Dagger根组件实现类
 */
public final class AppComponentImpl extends ServiceComponentBase {
  /**
   * Bare provider for id 0; each get() on it builds a new AttachmentStore. initialize() reads it
   * once to create the cached fileRepositoryProvider, and no inject method reads it.
   */
  public Provider<app.db.AttachmentStore> fileRepositoryImplProvider;

  /**
   * Cached AttachmentStore typed as AttachmentRepository. DownloadService, AttachmentWidget,
   * ArchivesFileViewModel and many activity and fragment injections read it, and all of them
   * receive the one instance built on the first get().
   */
  public Provider<repository.AttachmentRepository> fileRepositoryProvider;

  /**
   * Cached app.prefs.SettingsStore, the most widely read provider here. Its value goes into
   * injector slots named network service, secondary network service, login info repository, login
   * repository, presenter and topic adapter alike, and every one of those receives the same
   * instance.
   */
  public Provider<app.prefs.SettingsStore> networkServiceProvider;

  /**
   * Bare provider for id 2, building a new app.db.SettingStore per get(). Only initialize() reads
   * it, to create the cached settingRepositoryProvider.
   */
  public Provider<app.db.SettingStore> settingRepositoryImplProvider;

  /**
   * Cached SettingStore typed as SettingRepository. GestureLockService, most activity and fragment
   * injections, and many view models take it, all sharing the first instance built.
   */
  public Provider<setting.SettingRepository> settingRepositoryProvider;

  /**
   * Bare provider for id 3, building a new SearchHistoryStore per get(); read only by
   * initialize().
   */
  public Provider<app.db.SearchHistoryStore> searchHistoryRepositoryImplProvider;

  /**
   * Cached SearchHistoryStore typed as SearchHistoryRepository. injectSearchBaseActivity is its
   * only reader, so the store is first built when a SearchBaseActivity is injected.
   */
  public Provider<repository.SearchHistoryRepository> searchHistoryRepositoryProvider;

  /**
   * Bare provider for id 4, building a new RecentContactStore per get(); read only by
   * initialize().
   */
  public Provider<app.db.RecentContactStore> employeeRepositoryImplProvider;

  /**
   * Cached RecentContactStore typed as ContactRepository. Only AddressBookViewModel (case 0) and
   * EmployeeDetailActivity read it, and both get the same instance.
   */
  public Provider<repository.ContactRepository> employeeRepositoryProvider;

  /**
   * Bare provider for id 5, building a new NotificationStore per get(); read only by initialize().
   */
  public Provider<app.db.NotificationStore> messageRepositoryImplProvider;

  /**
   * Cached NotificationStore typed as NotificationRepository. notificationRepository(), the three
   * push click activities, BpmActivity, CirculationInfoActivity, DesktopActivity and
   * MessageListFragment all share it.
   */
  public Provider<repository.NotificationRepository> messageRepositoryProvider;

  /**
   * Bare provider for id 6, building a new ServerAddressStore per get(); read only by
   * initialize().
   */
  public Provider<app.db.ServerAddressStore> serverRepositoryImplProvider;

  /**
   * Cached ServerAddressStore typed as ServerAddressRepository. Its readers are LoginViewModel,
   * ServerAddressActivity and LoginRandomCodeView.
   */
  public Provider<repository.ServerAddressRepository> serverRepositoryProvider;

  /**
   * Bare provider for id 7, building a new CpScheduleStore per get(); read only by initialize().
   */
  public Provider<app.db.CpScheduleStore> scheduleRepositoryImplProvider;

  /**
   * Cached CpScheduleStore typed as ScheduleRepository. ScheduleActivity, ScheduleCreatActivity
   * and PersFragment are its readers.
   */
  public Provider<repository.ScheduleRepository> scheduleRepositoryProvider;

  /**
   * Field initializers run before the constructor body, so this self-reference is already set when
   * initialize() passes it to each SwitchingProvider.
   */
  public final AppComponentImpl appComponentImpl = this;

  /**
   * Set once by the constructor and never replaced. It supplies the Context for all eight stores
   * and for createModule(), and the Application for the view models and for the view-model factory
   * in ActivityCImpl.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * The module is kept in a field because SwitchingProvider.get() reads it on each call, long
   * after construction. initialize() then wires all root providers.
   */
  public AppComponentImpl(ApplicationContextModule applicationContextModuleParam) {
    // Assigned before initialize() runs. initialize() only creates provider objects and calls no
    // get(), so no store is built during construction and the field is set before any provider
    // reads it.
    this.applicationContextModule = applicationContextModuleParam;
    // After this call all fifteen provider fields are non-null; a store is built only when some
    // consumer first calls get() on its provider.
    initialize(applicationContextModuleParam);
  }

  /**
   * Static way to obtain a Builder; the root itself is created only by Builder.build().
   */
  public static Builder builder() {
    // A fresh Builder on each call, so separate callers never share a stored module.
    return new Builder();
  }

  /**
   * Each call returns a new builder. No service component is kept here; every build() on the builder
   * creates a new ServiceCImpl.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // The root reference passed here is what ServiceCImpl later reads its providers from, so
    // services see the same cached stores as activities and fragments.
    return new ServiceCBuilder(appComponentImpl);
  }

  /**
   * Nothing is added to this set. Callers always get an empty set, never null.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Collections.emptySet() returns a shared immutable set, so callers must not try to add to it.
    return Collections.emptySet();
  }

  /**
   * Each call returns a new builder, and that builder creates a new ActivityRetainedCImpl on every
   * build().
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The builder carries only the root; unlike the other builders it needs no seed object before
    // build().
    return new ActivityRetainedCBuilder(appComponentImpl);
  }

  /**
   * Each repository gets two steps in a fixed order: first its Impl provider, then the interface
   * provider wrapped around it. Keep each pair together and in this order when adding one.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public final void initialize(ApplicationContextModule applicationContextModuleParam) {
    // Ids 0 to 7 must each match the case in SwitchingProvider.get() that builds the same type.
    // Because the casts there are unchecked, a mismatch fails with ClassCastException where the
    // value is used, not here.
    this.fileRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 0);
    // This reads fileRepositoryImplProvider, so the line above must run first. Swapping the pair
    // would hand null to DoubleCheck.provider. Every consumer reads the interface-typed field, never the Impl
    // one, so callers always go through this wrapper.
    this.fileRepositoryProvider = DoubleCheck.provider((Provider) fileRepositoryImplProvider);
    // SettingsStore has no separate Impl field. Its SwitchingProvider exists only inside this
    // wrapper, and id 1 must stay the SettingsStore case.
    this.networkServiceProvider = DoubleCheck.provider(new SwitchingProvider<app.prefs.SettingsStore>(appComponentImpl, 1));
    this.settingRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 2);
    this.settingRepositoryProvider = DoubleCheck.provider((Provider) settingRepositoryImplProvider);
    this.searchHistoryRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 3);
    this.searchHistoryRepositoryProvider = DoubleCheck.provider((Provider) searchHistoryRepositoryImplProvider);
    this.employeeRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 4);
    this.employeeRepositoryProvider = DoubleCheck.provider((Provider) employeeRepositoryImplProvider);
    this.messageRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 5);
    this.messageRepositoryProvider = DoubleCheck.provider((Provider) messageRepositoryImplProvider);
    this.serverRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 6);
    this.serverRepositoryProvider = DoubleCheck.provider((Provider) serverRepositoryImplProvider);
    this.scheduleRepositoryImplProvider = new SwitchingProvider<>(appComponentImpl, 7);
    this.scheduleRepositoryProvider = DoubleCheck.provider((Provider) scheduleRepositoryImplProvider);
  }

  /**
   * Nothing caches this. Every call builds a new TestAccountStore, so each LoginViewModel and each
   * ServerAddressActivity injection gets its own instance.
   */
  public final repository.TestAccountRepository createModule() {
    // Uses the same application Context as the eight SwitchingProvider cases, but no provider
    // field or DoubleCheck wrapper sits around this call, so the result is never cached.
    return new app.db.TestAccountStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * App takes no fields from this component. The body stays empty, but the override must remain
   * because the base type declares it.
   */
  @Override
  public void inject(App app) {
  }

  @Override
  public repository.NotificationRepository notificationRepository() {
    // Reads through the cached wrapper, so repeated calls return the same NotificationStore that
    // the push click activities, BpmActivity and MessageListFragment receive.
    return messageRepositoryProvider.get();
  }

  /**
   * One provider class serves all eight root bindings, selected by id. get() itself never caches:
   * each call constructs a new object. Reading the Impl fields directly would skip whatever
   * initialize() wraps around them.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Kept so get() can read applicationContextModule at call time; the module is only needed when
     * a store is actually built.
     */
    public final AppComponentImpl component;

    /**
     * Selects the case in get(); fixed at construction. Valid values are 0 to 7, one per store
     * type.
     */
    public final int id;

    /**
     * Construction only stores the two values; nothing is built until get() is called.
     */
    public SwitchingProvider(AppComponentImpl component, int id) {
      this.component = component;
      this.id = id;
    }

    /**
     * The annotation silences the unchecked (T) casts in each case; the real type is set by the
     * generic argument chosen in initialize().
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Example: messageRepositoryImplProvider was created with id 5, so its get() lands on case 5
      // and returns a new NotificationStore, which messageRepositoryProvider then keeps for all
      // later calls.
      switch (id) {
        case 0:
        // Case 0 is the only place an AttachmentStore is built; fileRepositoryProvider reaches it
        // once and caches the result.
        return (T) new app.db.AttachmentStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

        case 1:
        // Case 1 is reached only through networkServiceProvider's wrapper, since no field holds
        // this provider unwrapped.
        return (T) new app.prefs.SettingsStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

        case 2:
        // Case 2 builds the SettingStore behind settingRepositoryProvider.
        return (T) new app.db.SettingStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

        case 3:
        // Case 3 runs at most once per root in practice, because its sole consumer path goes
        // through the cached searchHistoryRepositoryProvider.
        return (T) new app.db.SearchHistoryStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

        case 4:
        // Case 4 builds a RecentContactStore, which consumers see typed as ContactRepository.
        return (T) new app.db.RecentContactStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

        case 5:
        // Case 5 builds the NotificationStore that notificationRepository() and the
        // message-repository injections share.
        return (T) new app.db.NotificationStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

        case 6:
        // Case 6 builds the ServerAddressStore used by the login view model, the server address
        // screen and LoginRandomCodeView.
        return (T) new app.db.ServerAddressStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

        case 7:
        // Case 7 builds the CpScheduleStore that consumers see typed as ScheduleRepository.
        return (T) new app.db.CpScheduleStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));

        // A bad id is not detected when the provider is created. It throws only when get() first
        // runs, so a wrong number in initialize() surfaces late.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Component for one service. It stores only the root reference and resolves every dependency
   * from the root's providers.
   */
  public static final class ServiceCImpl extends ViewModelComponentBase {
    public final ServiceCImpl serviceCImpl = this;

    /**
     * The only dependency source for this component; every inject method below reads root
     * providers through it.
     */
    public final AppComponentImpl appComponentImpl;

    /**
     * Called only from ServiceCBuilder.build(), which has already checked that a service was
     * supplied.
     */
    public ServiceCImpl(AppComponentImpl appComponentImpl, Service serviceParam) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Hilt's hook for GestureLockService; the instance returned by injectGestureLockService is the
     * same object, so it is not kept.
     */
    @Override
    public void inject(GestureLockService service) {
      injectGestureLockService(service);
    }

    /**
     * Hilt's hook for DownloadService; forwards to injectDownloadService and drops its return
     * value.
     */
    @Override
    public void inject(DownloadService service) {
      injectDownloadService(service);
    }

    /**
     * Both fields come from the root providers on every call. Injecting the same service twice
     * repeats both get() calls. The instance given is returned as is.
     */
    public final DownloadService injectDownloadService(DownloadService instance) {
      // Sets the file repository slot to the cached AttachmentStore, the same instance
      // AttachmentWidget and the attachment fragments receive.
      com.valdavo.iofficemx.service.DownloadServiceInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      // Sets the network service slot to the cached SettingsStore; this runs after the file
      // repository line but the two gets are independent, so the order changes neither value.
      com.valdavo.iofficemx.service.DownloadServiceInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    /**
     * Only the settings repository is set. GestureLockService takes nothing else from this
     * component.
     */
    public final GestureLockService injectGestureLockService(GestureLockService instance) {
      // Passes the cached SettingStore, the same instance GestureLockActivity and the other
      // settings readers receive.
      common.callback.GestureLockServiceInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * The components below an activity hang off this one. Every ActivityCBuilder handed out by activityComponentBuilder()
   * carries this same ActivityRetainedCImpl, so all activity components built from it share its
   * lifecycle provider.
   */
  public static final class ActivityRetainedCImpl extends ActivityComponentBase {
    /**
     * Assigned once in initialize(). Because it is a DoubleCheck wrapper, one retained component
     * hands out one lifecycle object for its whole life, while a second retained component builds
     * its own.
     */
    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    /**
     * Set before the constructor body runs, so initialize() can hand it to the lifecycle provider
     * and activityComponentBuilder() can hand it to every ActivityCBuilder.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Passed on to every ActivityCBuilder and to the nested SwitchingProvider, so activity
     * components built under this one read the same root stores.
     */
    public final AppComponentImpl appComponentImpl;

    /**
     * Called only by ActivityRetainedCBuilder.build(); the root reference arrives here and is
     * never replaced.
     */
    public ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      // Must run inside the constructor so activityRetainedLifecycleProvider is set before any
      // caller can reach getActivityRetainedLifecycle().
      initialize();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call yields a new builder, but every builder made here carries the same two parents.
      return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
    }

    /**
     * Relies on initialize() having run, which the constructor guarantees. Before that, the field
     * is null.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through case 0 of the nested provider; later calls
      // return that same object from the wrapper.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    @SuppressWarnings("unchecked")
    public final void initialize() {
      // The lifecycle object comes from case 0 of the nested SwitchingProvider. getActivityRetainedLifecycle() reads it
      // through the wrapper created here, never through the bare provider.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedCImpl, 0));
    }

    /**
     * Same switching pattern as the root SwitchingProvider, scoped to this retained component and
     * holding a single case.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponentImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Only 0 is a valid value here.
       */
      public final int id;

      public SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // newInstance() creates a new lifecycle object on each call; the DoubleCheck wrapper in
          // initialize() is what limits this component to one.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Only id 0 exists here. Any other id throws when get() is called.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * A new ViewModelCImpl is created for each build() call on ViewModelCBuilder. Its thirty providers
   * are plain SwitchingProviders with no wrapper, so every get() builds a new view model.
   */
  public static final class ViewModelCImpl extends HiltViewModelFactoryBase {
    /**
     * Created with id 23; the view model it yields takes only the cached SettingsStore from
     * networkServiceProvider.
     */
    public Provider<UpdatePwdStrengthViewModel> updatePwdStrengthViewModel;

    /**
     * Created with id 24; VatInvoiceViewModel takes only the cached SettingsStore.
     */
    public Provider<VatInvoiceViewModel> vatInvoiceViewModel;

    /**
     * Created with id 25; ViewModelPostDetail takes only the Application, so building it touches
     * no root store.
     */
    public Provider<ViewModelPostDetail> viewModelPostDetail;

    /**
     * Created with id 26; ViewModelPublishPost takes only the Application.
     */
    public Provider<ViewModelPublishPost> viewModelPublishPost;

    /**
     * Created with id 27; WageV2ViewModel takes the Application and the SettingsStore.
     */
    public Provider<WageV2ViewModel> wageV2ViewModel;

    /**
     * Created with id 28; WageV3ViewModel takes the Application and the SettingsStore.
     */
    public Provider<WageV3ViewModel> wageV3ViewModel;

    /**
     * Created with id 29, the highest id; WagesViewModel takes the Application and the
     * SettingsStore.
     */
    public Provider<WagesViewModel> wagesViewModel;

    /**
     * Created with id 0; AddressBookViewModel takes the SettingsStore and the RecentContactStore.
     */
    public Provider<AddressBookViewModel> addressBookViewModel;

    /**
     * Created with id 1; ArchivesFileViewModel is the only view model that takes the
     * AttachmentStore.
     */
    public Provider<ArchivesFileViewModel> archivesFileViewModel;

    /**
     * Created with id 2; BpmViewModel takes only the SettingsStore.
     */
    public Provider<BpmViewModel> bpmViewModel;

    /**
     * Created with id 3; takes the Application, the SettingStore and the SettingsStore.
     */
    public Provider<CirculationSetConfirmViewModel> circulationSetConfirmViewModel;

    /**
     * Created with id 4; ClockInRecordViewModel takes the Application and the SettingsStore.
     */
    public Provider<ClockInRecordViewModel> clockInRecordViewModel;

    /**
     * Created with id 5; DesktopViewModel takes the Application, the SettingsStore and the
     * SettingStore.
     */
    public Provider<DesktopViewModel> desktopViewModel;

    /**
     * Created with id 6; DocTrackFormViewModel takes only the SettingsStore.
     */
    public Provider<DocTrackFormViewModel> docTrackFormViewModel;

    /**
     * Created with id 7; FlowRollbackViewModel takes the Application and the SettingsStore.
     */
    public Provider<FlowRollbackViewModel> flowRollbackViewModel;

    /**
     * Created with id 8; IndexWorkViewModel takes the Application, the SettingStore and the
     * SettingsStore.
     */
    public Provider<IndexWorkViewModel> indexWorkViewModel;

    /**
     * Created with id 9; InformationSearchViewModel takes the Application, the SettingsStore and
     * the SettingStore.
     */
    public Provider<InformationSearchViewModel> informationSearchViewModel;

    /**
     * Created with id 10; LatticeWorkViewModel takes the Application, the SettingsStore and the
     * SettingStore.
     */
    public Provider<LatticeWorkViewModel> latticeWorkViewModel;

    /**
     * Created with id 11; LinkSignViewModel takes the Application, the SettingStore and the
     * SettingsStore.
     */
    public Provider<LinkSignViewModel> linkSignViewModel;

    /**
     * Created with id 12; LoginViewModel takes four stores, the most of any view model here, one
     * of them a fresh TestAccountStore.
     */
    public Provider<LoginViewModel> loginViewModel;

    /**
     * Created with id 13; ModifyPasswordViewModel takes only the SettingsStore.
     */
    public Provider<ModifyPasswordViewModel> modifyPasswordViewModel;

    /**
     * Created with id 14; NewDocListViewModel takes the Application, the SettingStore and the
     * SettingsStore.
     */
    public Provider<NewDocListViewModel> newDocListViewModel;

    /**
     * Created with id 15; PortalListDetailViewModel takes the Application, the SettingsStore and
     * the SettingStore.
     */
    public Provider<PortalListDetailViewModel> portalListDetailViewModel;

    /**
     * Created with id 16; PortalRecordViewModel takes the Application, the SettingsStore and the
     * SettingStore.
     */
    public Provider<PortalRecordViewModel> portalRecordViewModel;

    /**
     * Created with id 17; ReplyPostViewModel takes only the Application.
     */
    public Provider<ReplyPostViewModel> replyPostViewModel;

    /**
     * Created with id 18; TaskAddViewModel takes only the Application.
     */
    public Provider<TaskAddViewModel> taskAddViewModel;

    /**
     * Created with id 19; TaskBaseInfoDetailViewModel takes only the Application.
     */
    public Provider<TaskBaseInfoDetailViewModel> taskBaseInfoDetailViewModel;

    /**
     * Created with id 20; TaskDetailReportViewModel takes only the Application.
     */
    public Provider<TaskDetailReportViewModel> taskDetailReportViewModel;

    /**
     * Created with id 21; TaskMoreViewModel takes only the Application.
     */
    public Provider<TaskMoreViewModel> taskMoreViewModel;

    /**
     * Created with id 22; UpdateInfoViewModel takes the Application and the SettingsStore.
     */
    public Provider<UpdateInfoViewModel> updateInfoViewModel;

    /**
     * Set before the constructor body runs, so initialize() can pass it to all thirty
     * SwitchingProviders.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    /**
     * Handed to each of the thirty providers so their cases can reach the root stores and the
     * module.
     */
    public final AppComponentImpl appComponentImpl;

    /**
     * Handed to each provider along with the root; the view model cases themselves read only the
     * root.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Called only by ViewModelCBuilder.build(), after that method has checked a SavedStateHandle
     * was supplied.
     */
    public ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // All thirty provider fields are set when the constructor returns, and no view model has
      // been built yet.
      initialize(savedStateHandleParam);
    }

    /**
     * Keys are fully qualified class names and must equal the view model's class name exactly. A
     * key that differs is never found under that class's name, yet everything still compiles. The
     * size hint 30 equals the number of entries. A new view model needs an entry here, a field, an
     * id in initialize(), a case in SwitchingProvider.get() and a key in
     * ActivityCImpl.getViewModelKeys().
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Example: a request keyed by the full name of LoginViewModel finds loginViewModel, whose
      // get() runs case 12 and returns a new LoginViewModel with a fresh TestAccountStore. Each
      // call builds a new map, but its values are the same thirty provider objects, so every copy
      // builds view models the same way.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(30).put("com.valdavo.iofficemx.module.login.viewmodel.AddressBookViewModel", (Provider) addressBookViewModel).put("com.valdavo.iofficemx.archivesmanage.viewmodel.ArchivesFileViewModel", (Provider) archivesFileViewModel).put("com.valdavo.iofficemx.module.flow.viewmodel.BpmViewModel", (Provider) bpmViewModel).put("com.valdavo.iofficemx.module.circulation.viewmodel.CirculationSetConfirmViewModel", (Provider) circulationSetConfirmViewModel).put("com.valdavo.iofficemx.module.attendance.viewmodel.ClockInRecordViewModel", (Provider) clockInRecordViewModel).put("com.valdavo.iofficemx.module.login.viewmodel.DesktopViewModel", (Provider) desktopViewModel).put("com.valdavo.iofficemx.module.doc.viewmodel.DocTrackFormViewModel", (Provider) docTrackFormViewModel).put("com.valdavo.iofficemx.module.flow.viewmodel.FlowRollbackViewModel", (Provider) flowRollbackViewModel).put("com.valdavo.iofficemx.module.login.adapter.IndexWorkViewModel", (Provider) indexWorkViewModel).put("com.valdavo.iofficemx.module.portal.viewmodel.InformationSearchViewModel", (Provider) informationSearchViewModel).put("com.valdavo.iofficemx.module.login.viewmodel.LatticeWorkViewModel", (Provider) latticeWorkViewModel).put("com.valdavo.iofficemx.module.login.viewmodel.LinkSignViewModel", (Provider) linkSignViewModel).put("com.valdavo.iofficemx.module.login.viewmodel.LoginViewModel", (Provider) loginViewModel).put("com.valdavo.iofficemx.module.forgetPassword.viewmodel.ModifyPasswordViewModel", (Provider) modifyPasswordViewModel).put("com.valdavo.iofficemx.module.document.vm.NewDocListViewModel", (Provider) newDocListViewModel).put("com.valdavo.iofficemx.module.portal.viewmodel.PortalListDetailViewModel", (Provider) portalListDetailViewModel).put("com.valdavo.iofficemx.module.portal.viewmodel.PortalRecordViewModel", (Provider) portalRecordViewModel).put("com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ReplyPostViewModel", (Provider) replyPostViewModel).put("com.valdavo.iofficemx.module.task_manage.viewmodel.TaskAddViewModel", (Provider) taskAddViewModel).put("com.valdavo.iofficemx.module.task_manage.viewmodel.TaskBaseInfoDetailViewModel", (Provider) taskBaseInfoDetailViewModel).put("com.valdavo.iofficemx.module.task_manage.viewmodel.TaskDetailReportViewModel", (Provider) taskDetailReportViewModel).put("com.valdavo.iofficemx.module.task_manage.viewmodel.TaskMoreViewModel", (Provider) taskMoreViewModel).put("com.valdavo.iofficemx.module.addressbook.viewmodel.UpdateInfoViewModel", (Provider) updateInfoViewModel).put("com.valdavo.iofficemx.module.login.viewmodel.UpdatePwdStrengthViewModel", (Provider) updatePwdStrengthViewModel).put("com.valdavo.iofficemx.module.flow.viewmodel.VatInvoiceViewModel", (Provider) vatInvoiceViewModel).put("com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPostDetail", (Provider) viewModelPostDetail).put("com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPublishPost", (Provider) viewModelPublishPost).put("com.valdavo.iofficemx.module.wage.v2.WageV2ViewModel", (Provider) wageV2ViewModel).put("com.valdavo.iofficemx.module.wage.v3.WageV3ViewModel", (Provider) wageV3ViewModel).put("com.valdavo.iofficemx.module.wage.WagesViewModel", (Provider) wagesViewModel).build();
    }

    /**
     * Ids 0 to 29 follow the alphabetical order of the simple class names and must match the case
     * numbers in SwitchingProvider.get(). The field declarations above do not follow this order,
     * so go by the ids, not by field position.
     */
    public final void initialize(SavedStateHandle savedStateHandleParam) {
      // Id 0 pairs with case 0 below and with the first put in getHiltViewModelMap(), which keeps
      // the three lists aligned.
      this.addressBookViewModel = new SwitchingProvider<AddressBookViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.archivesFileViewModel = new SwitchingProvider<ArchivesFileViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bpmViewModel = new SwitchingProvider<BpmViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.circulationSetConfirmViewModel = new SwitchingProvider<CirculationSetConfirmViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.clockInRecordViewModel = new SwitchingProvider<ClockInRecordViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.desktopViewModel = new SwitchingProvider<DesktopViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.docTrackFormViewModel = new SwitchingProvider<DocTrackFormViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.flowRollbackViewModel = new SwitchingProvider<FlowRollbackViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.indexWorkViewModel = new SwitchingProvider<IndexWorkViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.informationSearchViewModel = new SwitchingProvider<InformationSearchViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.latticeWorkViewModel = new SwitchingProvider<LatticeWorkViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.linkSignViewModel = new SwitchingProvider<LinkSignViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
      // Id 12 is the one case whose view model also gets a store that no provider caches, through
      // createModule().
      this.loginViewModel = new SwitchingProvider<LoginViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.modifyPasswordViewModel = new SwitchingProvider<ModifyPasswordViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.newDocListViewModel = new SwitchingProvider<NewDocListViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.portalListDetailViewModel = new SwitchingProvider<PortalListDetailViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.portalRecordViewModel = new SwitchingProvider<PortalRecordViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.replyPostViewModel = new SwitchingProvider<ReplyPostViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.taskAddViewModel = new SwitchingProvider<TaskAddViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.taskBaseInfoDetailViewModel = new SwitchingProvider<TaskBaseInfoDetailViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.taskDetailReportViewModel = new SwitchingProvider<TaskDetailReportViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.taskMoreViewModel = new SwitchingProvider<TaskMoreViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.updateInfoViewModel = new SwitchingProvider<UpdateInfoViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.updatePwdStrengthViewModel = new SwitchingProvider<UpdatePwdStrengthViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.vatInvoiceViewModel = new SwitchingProvider<VatInvoiceViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.viewModelPostDetail = new SwitchingProvider<ViewModelPostDetail>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.viewModelPublishPost = new SwitchingProvider<ViewModelPublishPost>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.wageV2ViewModel = new SwitchingProvider<WageV2ViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.wageV3ViewModel = new SwitchingProvider<WageV3ViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 28);
      // Id 29 is the last valid id; a thirty-first view model would take id 30 and need a case 30
      // in get().
      this.wagesViewModel = new SwitchingProvider<WagesViewModel>(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 29);
    }

    /**
     * Each case builds a new view model. Repositories and the network service come from the root
     * providers, but the view model object itself is never reused by this class.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * get() reads it for the Application, the module's root stores and createModule().
       */
      public final AppComponentImpl appComponentImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ViewModelCImpl viewModelCImpl;

      /**
       * Valid values are 0 to 29, one per view model.
       */
      public final int id;

      /**
       * Only initialize() creates these, one per view model field.
       */
      public SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: the provider stored in taskMoreViewModel carries id 21, so get() goes to case
        // 21 and returns a new TaskMoreViewModel built from the Application alone.
        switch (id) {
          case 0: // com.valdavo.iofficemx.module.login.viewmodel.AddressBookViewModel
          // Both arguments are cached root stores, so two AddressBookViewModel objects built here
          // are distinct yet share one SettingsStore and one RecentContactStore.
          return (T) new AddressBookViewModel(appComponentImpl.networkServiceProvider.get(), appComponentImpl.employeeRepositoryProvider.get());

          case 1: // com.valdavo.iofficemx.archivesmanage.viewmodel.ArchivesFileViewModel
          // If nothing else has asked for the file repository yet, this get() is the call that
          // builds the AttachmentStore.
          return (T) new ArchivesFileViewModel(appComponentImpl.fileRepositoryProvider.get());

          case 2: // com.valdavo.iofficemx.module.flow.viewmodel.BpmViewModel
          // The only constructor argument is the cached SettingsStore; no Application is passed.
          return (T) new BpmViewModel(appComponentImpl.networkServiceProvider.get());

          case 3: // com.valdavo.iofficemx.module.circulation.viewmodel.CirculationSetConfirmViewModel
          // Arguments follow each constructor's parameter order. Here the settings repository
          // comes before the network service, while DesktopViewModel takes them the other way
          // round. The two have different types, so a swap does not compile.
          return (T) new CirculationSetConfirmViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.settingRepositoryProvider.get(), appComponentImpl.networkServiceProvider.get());

          case 4: // com.valdavo.iofficemx.module.attendance.viewmodel.ClockInRecordViewModel
          // The Application comes straight from the module on every call; it is not held in a
          // provider.
          return (T) new ClockInRecordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.networkServiceProvider.get());

          case 5: // com.valdavo.iofficemx.module.login.viewmodel.DesktopViewModel
          // Argument order here is Application, SettingsStore, SettingStore, matching this
          // constructor's parameter list.
          return (T) new DesktopViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.networkServiceProvider.get(), appComponentImpl.settingRepositoryProvider.get());

          case 6: // com.valdavo.iofficemx.module.doc.viewmodel.DocTrackFormViewModel
          // Takes only the cached SettingsStore, like BpmViewModel and ModifyPasswordViewModel.
          return (T) new DocTrackFormViewModel(appComponentImpl.networkServiceProvider.get());

          case 7: // com.valdavo.iofficemx.module.flow.viewmodel.FlowRollbackViewModel
          // Application first, then the cached SettingsStore.
          return (T) new FlowRollbackViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.networkServiceProvider.get());

          case 8: // com.valdavo.iofficemx.module.login.adapter.IndexWorkViewModel
          // Application, then SettingStore, then SettingsStore, the same order
          // CirculationSetConfirmViewModel uses.
          return (T) new IndexWorkViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.settingRepositoryProvider.get(), appComponentImpl.networkServiceProvider.get());

          case 9: // com.valdavo.iofficemx.module.portal.viewmodel.InformationSearchViewModel
          // Application, then SettingsStore, then SettingStore, the order DesktopViewModel also
          // uses.
          return (T) new InformationSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.networkServiceProvider.get(), appComponentImpl.settingRepositoryProvider.get());

          case 10: // com.valdavo.iofficemx.module.login.viewmodel.LatticeWorkViewModel
          // Same argument order as InformationSearchViewModel: Application, SettingsStore,
          // SettingStore.
          return (T) new LatticeWorkViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.networkServiceProvider.get(), appComponentImpl.settingRepositoryProvider.get());

          case 11: // com.valdavo.iofficemx.module.login.viewmodel.LinkSignViewModel
          // Settings repository before network service, the order IndexWorkViewModel and
          // NewDocListViewModel share.
          return (T) new LinkSignViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.settingRepositoryProvider.get(), appComponentImpl.networkServiceProvider.get());

          case 12: // com.valdavo.iofficemx.module.login.viewmodel.LoginViewModel
          // createModule() runs on every get(), so this view model never shares its
          // TestAccountStore with ServerAddressActivity or with another LoginViewModel.
          return (T) new LoginViewModel(appComponentImpl.createModule(), appComponentImpl.serverRepositoryProvider.get(), appComponentImpl.networkServiceProvider.get(), appComponentImpl.settingRepositoryProvider.get());

          case 13: // com.valdavo.iofficemx.module.forgetPassword.viewmodel.ModifyPasswordViewModel
          // Takes only the cached SettingsStore.
          return (T) new ModifyPasswordViewModel(appComponentImpl.networkServiceProvider.get());

          case 14: // com.valdavo.iofficemx.module.document.vm.NewDocListViewModel
          // Application, SettingStore, SettingsStore in that order.
          return (T) new NewDocListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.settingRepositoryProvider.get(), appComponentImpl.networkServiceProvider.get());

          case 15: // com.valdavo.iofficemx.module.portal.viewmodel.PortalListDetailViewModel
          // Application, SettingsStore, SettingStore in that order.
          return (T) new PortalListDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.networkServiceProvider.get(), appComponentImpl.settingRepositoryProvider.get());

          case 16: // com.valdavo.iofficemx.module.portal.viewmodel.PortalRecordViewModel
          // Same three arguments and order as PortalListDetailViewModel.
          return (T) new PortalRecordViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.networkServiceProvider.get(), appComponentImpl.settingRepositoryProvider.get());

          case 17: // com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ReplyPostViewModel
          // Cases 17 to 21 and 25 to 26 take only the Application, so building them never triggers
          // construction of a root store.
          return (T) new ReplyPostViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 18: // com.valdavo.iofficemx.module.task_manage.viewmodel.TaskAddViewModel
          // Application only; no repository reaches this view model from the graph.
          return (T) new TaskAddViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 19: // com.valdavo.iofficemx.module.task_manage.viewmodel.TaskBaseInfoDetailViewModel
          // Application only.
          return (T) new TaskBaseInfoDetailViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 20: // com.valdavo.iofficemx.module.task_manage.viewmodel.TaskDetailReportViewModel
          // Application only.
          return (T) new TaskDetailReportViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 21: // com.valdavo.iofficemx.module.task_manage.viewmodel.TaskMoreViewModel
          // Application only.
          return (T) new TaskMoreViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 22: // com.valdavo.iofficemx.module.addressbook.viewmodel.UpdateInfoViewModel
          // Application, then the cached SettingsStore.
          return (T) new UpdateInfoViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.networkServiceProvider.get());

          case 23: // com.valdavo.iofficemx.module.login.viewmodel.UpdatePwdStrengthViewModel
          // Takes only the cached SettingsStore.
          return (T) new UpdatePwdStrengthViewModel(appComponentImpl.networkServiceProvider.get());

          case 24: // com.valdavo.iofficemx.module.flow.viewmodel.VatInvoiceViewModel
          // Takes only the cached SettingsStore.
          return (T) new VatInvoiceViewModel(appComponentImpl.networkServiceProvider.get());

          case 25: // com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPostDetail
          // Application only.
          return (T) new ViewModelPostDetail(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 26: // com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPublishPost
          // Application only.
          return (T) new ViewModelPublishPost(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule));

          case 27: // com.valdavo.iofficemx.module.wage.v2.WageV2ViewModel
          // The three wage view models, cases 27 to 29, share the same two-argument shape:
          // Application, then SettingsStore.
          return (T) new WageV2ViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.networkServiceProvider.get());

          case 28: // com.valdavo.iofficemx.module.wage.v3.WageV3ViewModel
          // Application, then the cached SettingsStore.
          return (T) new WageV3ViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.networkServiceProvider.get());

          case 29: // com.valdavo.iofficemx.module.wage.WagesViewModel
          // Application, then the cached SettingsStore.
          return (T) new WagesViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), appComponentImpl.networkServiceProvider.get());

          // An id outside 0 to 29 throws AssertionError only when get() runs, not when
          // initialize() creates the provider.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one activity. Each inject(X) forwards to injectX, which sets the fields that X's
   * injector class knows from the root providers. All shared objects come from the root; this
   * class holds no providers of its own.
   */
  public static final class ActivityCImpl extends ComponentBase {
    /**
     * Passed to the view and fragment builders so components made from them keep this activity
     * component as their parent.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * Every injectX method below reads its stores from this root reference.
     */
    public final AppComponentImpl appComponentImpl;

    /**
     * Handed to child builders and to the ViewModelCBuilder in getHiltInternalFactoryFactory(), so
     * view models built for this activity share this retained parent.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Called only by ActivityCBuilder.build(), which has already checked that an activity was
     * supplied.
     */
    public ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Sets only the schedule repository, the same cached CpScheduleStore that
     * ScheduleCreatActivity and PersFragment receive.
     */
    public final ScheduleActivity injectScheduleActivity(ScheduleActivity instance) {
      oa.ScheduleActivityInjector.injectScheduleRepository(instance, appComponentImpl.scheduleRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(GestureLockActivity activity) {
      injectGestureLockActivity(activity);
    }

    /**
     * Sets only the file repository slot with the shared AttachmentStore.
     */
    public final ScheduleContentActivity injectScheduleContentActivity(ScheduleContentActivity instance) {
      oa.ScheduleContentActivityInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(VoiceFlowListActivity activity) {
      injectVoiceFlowListActivity(activity);
    }

    /**
     * Two slots from two providers, file first and schedule second; each get() is independent, so
     * swapping the lines gives the same values.
     */
    public final ScheduleCreatActivity injectScheduleCreatActivity(ScheduleCreatActivity instance) {
      oa.ScheduleCreatActivityInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      oa.ScheduleCreatActivityInjector.injectScheduleRepository(instance, appComponentImpl.scheduleRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ScheduleIndexActivity activity) {
      injectScheduleIndexActivity(activity);
    }

    /**
     * Sets only the network service slot with the shared SettingsStore.
     */
    public final ScheduleIndexActivity injectScheduleIndexActivity(ScheduleIndexActivity instance) {
      oa.ScheduleIndexActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    /**
     * The slot named login info repository receives the SettingsStore from networkServiceProvider;
     * the settings slot receives the SettingStore.
     */
    public final SchedulingIndexActivity injectSchedulingIndexActivity(SchedulingIndexActivity instance) {
      app.hilt.component.SchedulingIndexInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.hilt.component.SchedulingIndexInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * The only reader of searchHistoryRepositoryProvider, so the first SearchBaseActivity
     * injection is what builds the SearchHistoryStore.
     */
    public final SearchBaseActivity injectSearchBaseActivity(SearchBaseActivity instance) {
      com.valdavo.iofficemx.common.base.SearchBaseActivityInjector.injectSearchHistoryRepository(instance, appComponentImpl.searchHistoryRepositoryProvider.get());
      return instance;
    }

    /**
     * Settings first, then network; both are cached stores shared with the other screens.
     */
    public final SecurityActivity injectSecurityActivity(SecurityActivity instance) {
      com.valdavo.iofficemx.module.setting.activity.SecurityActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      com.valdavo.iofficemx.module.setting.activity.SecurityActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(OppoClickActivity activity) {
      injectOppoClickActivity(activity);
    }

    /**
     * Network service slot only; SelectedListActivity receives the same SettingsStore.
     */
    public final SelectEmpActivity injectSelectEmpActivity(SelectEmpActivity instance) {
      com.valdavo.iofficemx.widget.empSelectWidget.view.SelectEmpActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    /**
     * Network service slot only, the same instance SelectEmpActivity gets.
     */
    public final SelectedListActivity injectSelectedListActivity(SelectedListActivity instance) {
      com.valdavo.iofficemx.widget.empSelectWidget.view.SelectedListActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(EmployeeDetailActivity activity) {
      injectEmployeeDetailActivity(activity);
    }

    /**
     * Three slots; the server repository is the same cached ServerAddressStore that LoginViewModel
     * and LoginRandomCodeView receive, while the login repository is built fresh.
     */
    public final ServerAddressActivity injectServerAddressActivity(ServerAddressActivity instance) {
      // A new TestAccountStore is built for this injection alone, unlike the server repository and
      // network service on the next lines, which come from the root providers.
      ServerAddressActivityInjector.injectLoginRepository(instance, appComponentImpl.createModule());
      ServerAddressActivityInjector.injectServerRepository(instance, appComponentImpl.serverRepositoryProvider.get());
      ServerAddressActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(PreGroupPageActivity activity) {
      injectPreGroupPageActivity(activity);
    }

    /**
     * File repository only, through the survey field injector.
     */
    public final SurveyAttachmentActivity injectSurveyAttachmentActivity(SurveyAttachmentActivity instance) {
      survey.di.SurveyAttachmentFieldInjector.injectRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      return instance;
    }

    /**
     * The new builder carries this activity component and its retained parent, so any view built
     * from it resolves through the same chain.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // This builder is for views owned directly by the activity; views created under a fragment
      // go through FragmentCImpl.viewWithFragmentComponentBuilder() instead.
      return new ViewWithFragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The login info repository slot receives the shared SettingsStore.
     */
    public final SurveyDetailsActivity injectSurveyDetailsActivity(SurveyDetailsActivity instance) {
      survey.di.SurveyDetailsFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    /**
     * The imported portal ListActivity lands here. The flow package class of the same simple name
     * has its own empty overload further down.
     */
    @Override
    public void inject(ListActivity activity) {
      injectListActivity(activity);
    }

    /**
     * Three slots from three providers: file, network and settings.
     */
    public final TopicDraftActivity injectTopicDraftActivity(TopicDraftActivity instance) {
      com.valdavo.iofficemx.module.topic.activity.TopicDraftActivityInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      com.valdavo.iofficemx.module.topic.activity.TopicDraftActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.topic.activity.TopicDraftActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MeetingDetailActivity activity) {
      injectMeetingDetailActivity(activity);
    }

    /**
     * File repository only; TopicDraftActivity receives the same AttachmentStore plus two more
     * stores.
     */
    public final TopicResolutionActivity injectTopicResolutionActivity(TopicResolutionActivity instance) {
      com.valdavo.iofficemx.module.topic.activity.TopicResolutionActivityInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BatchToDoActivity activity) {
      injectBatchToDoActivity(activity);
    }

    @Override
    public void inject(PreUserPageActivity activity) {
      injectPreUserPageActivity(activity);
    }

    /**
     * Network service slot only.
     */
    public final UpdatePwdActivity injectUpdatePwdActivity(UpdatePwdActivity instance) {
      com.valdavo.iofficemx.module.setting.activity.UpdatePwdActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(MeetingEditActivity activity) {
      injectMeetingEditActivity(activity);
    }

    /**
     * The message repository slot gets the shared NotificationStore, exactly as OppoClickActivity
     * and HuaWeiPushClickActivity do.
     */
    public final VivoClickActivity injectVivoClickActivity(VivoClickActivity instance) {
      push.inject.VivoClickFieldInjector.injectRepository(instance, appComponentImpl.messageRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BpmActivity activity) {
      injectBpmActivity(activity);
    }

    @Override
    public void inject(ScheduleActivity activity) {
      injectScheduleActivity(activity);
    }

    /**
     * The five voice helper activities all receive the same pair: SettingsStore for network
     * service and SettingStore for settings.
     */
    public final VoiceCirculationListActivity injectVoiceCirculationListActivity(VoiceCirculationListActivity instance) {
      com.valdavo.iofficemx.module.voicehelper.activity.VoiceCirculationListActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.voicehelper.activity.VoiceCirculationListActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ServerAddressActivity activity) {
      injectServerAddressActivity(activity);
    }

    @Override
    public void inject(HuaWeiPushClickActivity activity) {
      injectHuaWeiPushClickActivity(activity);
    }

    /**
     * Same network and settings pair as the other voice helper screens.
     */
    public final VoiceDirListActivity injectVoiceDirListActivity(VoiceDirListActivity instance) {
      com.valdavo.iofficemx.module.voicehelper.activity.VoiceDirListActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.voicehelper.activity.VoiceDirListActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Same network and settings pair as the other voice helper screens.
     */
    public final VoiceDocListActivity injectVoiceDocListActivity(VoiceDocListActivity instance) {
      com.valdavo.iofficemx.module.voicehelper.activity.VoiceDocListActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.voicehelper.activity.VoiceDocListActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(TopicResolutionActivity activity) {
      injectTopicResolutionActivity(activity);
    }

    /**
     * Same network and settings pair as the other voice helper screens.
     */
    public final VoiceFlowListActivity injectVoiceFlowListActivity(VoiceFlowListActivity instance) {
      com.valdavo.iofficemx.module.voicehelper.activity.VoiceFlowListActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.voicehelper.activity.VoiceFlowListActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Named unlike the inject(X) overloads, yet it only forwards to injectDirectoryActivity.
     */
    @Override
    public void onDirectoryAction(DirectoryActivity activity) {
      injectDirectoryActivity(activity);
    }

    @Override
    public void inject(ScheduleCreatActivity activity) {
      injectScheduleCreatActivity(activity);
    }

    /**
     * Network and settings pair, like the other voice helper screens.
     */
    public final VoiceHelperActivity injectVoiceHelperActivity(VoiceHelperActivity instance) {
      com.valdavo.iofficemx.module.voicehelper.activity.VoiceHelperActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.voicehelper.activity.VoiceHelperActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SelectEmpActivity activity) {
      injectSelectEmpActivity(activity);
    }

    @Override
    public void inject(SelectedListActivity activity) {
      injectSelectedListActivity(activity);
    }

    @Override
    public void inject(SurveyAttachmentActivity activity) {
      injectSurveyAttachmentActivity(activity);
    }

    /**
     * The new builder carries this activity component, so every fragment component built from it
     * points back to this activity and its retained parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Must name the same 30 view models as ViewModelCImpl.getHiltViewModelMap(), and the size hint 30 matches that
     * count. The order follows the same alphabetical order by simple class name, which makes the
     * two lists easy to compare when one changes.
     */
    public Set<String> getViewModelKeys() {
      // Hilt's view-model factory checks a requested class name against this set; a name found
      // here is built from getHiltViewModelMap(), and a name missing here falls back to the
      // default factory instead. Each call rebuilds the set from the static key calls.
      return SetBuilder.<String>newSetBuilder(30).add(app.callbacks.AddressBookViewModelKeyFactory.provide()).add(com.valdavo.iofficemx.archivesmanage.viewmodel.ArchivesFileViewModelKeyFactory.provide()).add(vm.flow.BpmViewModelKey.get()).add(com.valdavo.iofficemx.module.circulation.viewmodel.CirculationSetConfirmViewModelKeyFactory.provide()).add(com.valdavo.iofficemx.module.attendance.viewmodel.ClockInRecordViewModelKeyFactory.provide())
          .add(app.callbacks.DesktopViewModelKeyFactory.provide()).add(com.valdavo.iofficemx.module.doc.viewmodel.DocTrackFormViewModelKeyFactory.provide()).add(vm.flow.FlowRollbackViewModelKey.get()).add(app.home.adapter.IndexWorkViewModelKeyFactory.provide()).add(vm.portal.InformationSearchViewModelKey.get()).add(app.callbacks.LatticeWorkViewModelKeyFactory.provide()).add(app.callbacks.LinkSignViewModelKeyFactory.provide())
          .add(app.callbacks.LoginViewModelKeyFactory.provide()).add(com.valdavo.iofficemx.module.forgetPassword.viewmodel.ModifyPasswordViewModelKeyFactory.provide()).add(vm.document.DocListViewModelKey.get()).add(vm.portal.PortalListDetailViewModelKey.get()).add(vm.portal.PortalRecordViewModelKey.get()).add(com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ReplyPostViewModelKeyFactory.provide()).add(task.viewmodel.TaskAddViewModelKeyFactory.provide())
          .add(task.viewmodel.TaskBaseInfoDetailViewModelKeyFactory.provide()).add(task.viewmodel.TaskDetailReportViewModelKeyFactory.provide()).add(task.viewmodel.TaskMoreViewModelKeyFactory.provide()).add(app.addressbook.ViewModelNameResolver.resolvedViewModelName()).add(app.callbacks.UpdatePwdStrengthViewModelKeyFactory.provide()).add(vm.flow.VatInvoiceViewModelKey.get()).add(com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPostDetailKeyFactory.provide())
          .add(com.valdavo.iofficemx.module.forum_kotlin.viewmodel.ViewModelPublishPostKeyFactory.provide()).add(com.valdavo.iofficemx.module.wage.v2.WageV2ViewModelKeyFactory.provide()).add(com.valdavo.iofficemx.module.wage.v3.WageV3ViewModelKeyFactory.provide()).add(app.selection.WagesViewModelKeyFactory.provide()).build();
    }

    @Override
    public void inject(UpdatePwdActivity activity) {
      injectUpdatePwdActivity(activity);
    }

    /**
     * Settings first, then the login info slot with the SettingsStore.
     */
    public final AddUpCatalogsActivity injectAddUpCatalogsActivity(AddUpCatalogsActivity instance) {
      flow.inject.AddUpCatalogsFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      flow.inject.AddUpCatalogsFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    /**
     * Rebuilds the key set and creates a new ViewModelCBuilder on each call. The builder is bound
     * to this activity's retained component, so view models built through it share that parent.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Hilt later calls savedStateHandle(...) and build() on the builder passed here when it
      // creates a view model, so each such view model gets a new ViewModelCImpl under this
      // activity's retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
    }

    @Override
    public void inject(TopicDraftActivity activity) {
      injectTopicDraftActivity(activity);
    }

    /**
     * Login info slot gets the SettingsStore, settings slot the SettingStore.
     */
    public final BatchToDoActivity injectBatchToDoActivity(BatchToDoActivity instance) {
      flow.inject.BatchToDoFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      flow.inject.BatchToDoFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Three slots from three providers; the notification repository is the same NotificationStore
     * that DesktopActivity and the push activities share.
     */
    public final BpmActivity injectBpmActivity(BpmActivity instance) {
      flow.inject.BpmFieldInjector.injectNotificationRepository(instance, appComponentImpl.messageRepositoryProvider.get());
      flow.inject.BpmFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      flow.inject.BpmFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SurveyDetailsActivity activity) {
      injectSurveyDetailsActivity(activity);
    }

    @Override
    public void inject(VoiceDirListActivity activity) {
      injectVoiceDirListActivity(activity);
    }

    /**
     * Login info slot only, with the shared SettingsStore.
     */
    public final BpmAddUpActivity injectBpmAddUpActivity(BpmAddUpActivity instance) {
      flow.inject.BpmAddUpFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(PortalDetailActivity activity) {
      injectPortalDetailActivity(activity);
    }

    /**
     * Network and settings pair.
     */
    public final CirculationAddUpActivity injectCirculationAddUpActivity(CirculationAddUpActivity instance) {
      com.valdavo.iofficemx.module.circulation.activity.CirculationAddUpActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.circulation.activity.CirculationAddUpActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(OnlineFileListActivity activity) {
      injectOnlineFileListActivity(activity);
    }

    /**
     * Named unlike the inject(X) overloads, yet it only forwards to injectSchedulingIndexActivity.
     */
    @Override
    public void onSchedulingIndex(SchedulingIndexActivity activity) {
      injectSchedulingIndexActivity(activity);
    }

    /**
     * Five slots from four providers, the most fields any inject method here sets.
     */
    public final CirculationInfoActivity injectCirculationInfoActivity(CirculationInfoActivity instance) {
      com.valdavo.iofficemx.module.circulation.activity.CirculationInfoActivityInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      com.valdavo.iofficemx.module.circulation.activity.CirculationInfoActivityInjector.injectMessageRepository(instance, appComponentImpl.messageRepositoryProvider.get());
      com.valdavo.iofficemx.module.circulation.activity.CirculationInfoActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      // The primary and secondary slots both read networkServiceProvider. They are two separate
      // get() calls on the same provider, not two different services.
      com.valdavo.iofficemx.module.circulation.activity.CirculationInfoActivityInjector.injectSecondaryNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.circulation.activity.CirculationInfoActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CirculationListActivity activity) {
      injectCirculationListActivity(activity);
    }

    /**
     * Network and settings pair, also used by CirculationMemberActivity and
     * CirculationListFragment.
     */
    public final CirculationListActivity injectCirculationListActivity(CirculationListActivity instance) {
      com.valdavo.iofficemx.module.circulation.activity.CirculationListActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.circulation.activity.CirculationListActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Network and settings pair.
     */
    public final CirculationMemberActivity injectCirculationMemberActivity(CirculationMemberActivity instance) {
      com.valdavo.iofficemx.module.circulation.activity.CirculationMemberActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.circulation.activity.CirculationMemberActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(VoiceCirculationListActivity activity) {
      injectVoiceCirculationListActivity(activity);
    }

    /**
     * DesktopActivity is one of the few targets that receives the message repository as well as
     * settings and network.
     */
    public final DesktopActivity injectDesktopActivity(DesktopActivity instance) {
      com.valdavo.iofficemx.module.login.activity.DesktopActivityInjector.injectMessageRepository(instance, appComponentImpl.messageRepositoryProvider.get());
      com.valdavo.iofficemx.module.login.activity.DesktopActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      com.valdavo.iofficemx.module.login.activity.DesktopActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(ScheduleContentActivity activity) {
      injectScheduleContentActivity(activity);
    }

    /**
     * Login info slot with the SettingsStore, then settings; FavoriteListActivity gets the same
     * pair.
     */
    public final DirectoryActivity injectDirectoryActivity(DirectoryActivity instance) {
      app.knowledge.DirectoryInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.knowledge.DirectoryInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Of the activity injections, only this one reads employeeRepositoryProvider, so it shares its
     * RecentContactStore with AddressBookViewModel alone.
     */
    public final EmployeeDetailActivity injectEmployeeDetailActivity(EmployeeDetailActivity instance) {
      app.inject.addressbook.EmployeeDetailActivityFieldSetter.setRepository(instance, appComponentImpl.employeeRepositoryProvider.get());
      app.inject.addressbook.EmployeeDetailActivityFieldSetter.setSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      app.inject.addressbook.EmployeeDetailActivityFieldSetter.setLoginRepository(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(DesktopActivity activity) {
      injectDesktopActivity(activity);
    }

    /**
     * Login info and settings pair, as in DirectoryActivity.
     */
    public final FavoriteListActivity injectFavoriteListActivity(FavoriteListActivity instance) {
      app.knowledge.FavoriteListInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.knowledge.FavoriteListInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Network and settings pair, as in the voice helper screens.
     */
    public final FullTextRetrievalActivity injectFullTextRetrievalActivity(FullTextRetrievalActivity instance) {
      com.valdavo.iofficemx.module.voicehelper.activity.FullTextRetrievalActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.voicehelper.activity.FullTextRetrievalActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MessageListActivity activity) {
      injectMessageListActivity(activity);
    }

    /**
     * GestureLockActivity takes both settings and network, unlike GestureLockService, which takes
     * settings only.
     */
    public final GestureLockActivity injectGestureLockActivity(GestureLockActivity instance) {
      com.valdavo.iofficemx.module.setting.activity.GestureLockActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      com.valdavo.iofficemx.module.setting.activity.GestureLockActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(FullTextRetrievalActivity activity) {
      injectFullTextRetrievalActivity(activity);
    }

    /**
     * Network service slot only.
     */
    public final GesturePwdLoginActivity injectGesturePwdLoginActivity(GesturePwdLoginActivity instance) {
      com.valdavo.iofficemx.module.login.activity.GesturePwdLoginActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(OnlineFileActivity activity) {
      injectOnlineFileActivity(activity);
    }

    /**
     * Message repository only, the same NotificationStore the other two push click activities
     * receive.
     */
    public final HuaWeiPushClickActivity injectHuaWeiPushClickActivity(HuaWeiPushClickActivity instance) {
      push.inject.HuaWeiPushFieldInjector.injectRepository(instance, appComponentImpl.messageRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CirculationAddUpActivity activity) {
      injectCirculationAddUpActivity(activity);
    }

    @Override
    public void inject(SecurityActivity activity) {
      injectSecurityActivity(activity);
    }

    /**
     * Settings first, then network.
     */
    public final InformationListDetailActivity injectInformationListDetailActivity(InformationListDetailActivity instance) {
      com.valdavo.iofficemx.module.portal.activity.InformationListDetailActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      com.valdavo.iofficemx.module.portal.activity.InformationListDetailActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchBaseActivity activity) {
      injectSearchBaseActivity(activity);
    }

    /**
     * Settings first, then network, with the shared stores.
     */
    public final ListActivity injectListActivity(ListActivity instance) {
      com.valdavo.iofficemx.module.portal.activity.ListActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      com.valdavo.iofficemx.module.portal.activity.ListActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(GesturePwdLoginActivity activity) {
      injectGesturePwdLoginActivity(activity);
    }

    @Override
    public void inject(CirculationMemberActivity activity) {
      injectCirculationMemberActivity(activity);
    }

    /**
     * Four slots from three providers, the secondary network service slot first.
     */
    public final MeetingDetailActivity injectMeetingDetailActivity(MeetingDetailActivity instance) {
      // As in CirculationInfoActivity, the secondary and primary network service slots both come
      // from networkServiceProvider.
      com.valdavo.iofficemx.module.meeting.activity.MeetingDetailActivityInjector.injectSecondaryNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.meeting.activity.MeetingDetailActivityInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      com.valdavo.iofficemx.module.meeting.activity.MeetingDetailActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.meeting.activity.MeetingDetailActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(InformationListDetailActivity activity) {
      injectInformationListDetailActivity(activity);
    }

    /**
     * File repository only.
     */
    public final MeetingEditActivity injectMeetingEditActivity(MeetingEditActivity instance) {
      com.valdavo.iofficemx.module.meeting.activity.MeetingEditActivityInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      return instance;
    }

    /**
     * Named unlike the inject(X) overloads, yet it only forwards to injectFavoriteListActivity.
     */
    @Override
    public void onFavoriteAction(FavoriteListActivity activity) {
      injectFavoriteListActivity(activity);
    }

    /**
     * Settings repository only, through the imported MessageListActivityInjector.
     */
    public final MessageListActivity injectMessageListActivity(MessageListActivity instance) {
      MessageListActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(VivoClickActivity activity) {
      injectVivoClickActivity(activity);
    }

    /**
     * File, login info and settings, in the same order as OnlineFileListActivity.
     */
    public final OnlineFileActivity injectOnlineFileActivity(OnlineFileActivity instance) {
      app.inject.onlinefile.OnlineFileActivityFieldSetter.setAttachmentRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      app.inject.onlinefile.OnlineFileActivityFieldSetter.setLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.inject.onlinefile.OnlineFileActivityFieldSetter.setSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Same three stores and order as OnlineFileActivity.
     */
    public final OnlineFileListActivity injectOnlineFileListActivity(OnlineFileListActivity instance) {
      app.inject.onlinefile.OnlineFileListActivityFieldSetter.setAttachmentRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      app.inject.onlinefile.OnlineFileListActivityFieldSetter.setLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.inject.onlinefile.OnlineFileListActivityFieldSetter.setSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CirculationInfoActivity activity) {
      injectCirculationInfoActivity(activity);
    }

    /**
     * Message repository only.
     */
    public final OppoClickActivity injectOppoClickActivity(OppoClickActivity instance) {
      push.inject.OppoClickFieldInjector.injectRepository(instance, appComponentImpl.messageRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AddUpCatalogsActivity activity) {
      injectAddUpCatalogsActivity(activity);
    }

    @Override
    public void inject(VoiceHelperActivity activity) {
      injectVoiceHelperActivity(activity);
    }

    /**
     * File, network and settings, through the imported PortalDetailActivityInjector.
     */
    public final PortalDetailActivity injectPortalDetailActivity(PortalDetailActivity instance) {
      PortalDetailActivityInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      PortalDetailActivityInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      PortalDetailActivityInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BpmAddUpActivity activity) {
      injectBpmAddUpActivity(activity);
    }

    @Override
    public void inject(VoiceDocListActivity activity) {
      injectVoiceDocListActivity(activity);
    }

    /**
     * Login info slot only, like PreUserPageActivity.
     */
    public final PreGroupPageActivity injectPreGroupPageActivity(PreGroupPageActivity instance) {
      flow.inject.PreGroupPageFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    /**
     * Login info slot only, like PreGroupPageActivity.
     */
    public final PreUserPageActivity injectPreUserPageActivity(PreUserPageActivity instance) {
      flow.inject.PreUserPageFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    /**
     * Empty bodies from here on mean these activities take no fields from this component. Each
     * override must stay because the base type declares it.
     */
    @Override
    public void inject(WageV2Activity activity) {
    }

    @Override
    public void inject(ReimburseAddUpActivity activity) {
    }

    @Override
    public void inject(CarManageFaultActivity activity) {
    }

    /**
     * Nothing is set here; TaskMoreViewModel, id 21, likewise takes no root store, only the
     * Application.
     */
    @Override
    public void inject(TaskMoreActivity activity) {
    }

    @Override
    public void inject(TaskMangeListDetailActivity activity) {
    }

    @Override
    public void onSchedulingSearch(SchedulingSearchActivity activity) {
    }

    @Override
    public void inject(ModifyPasswordActivity activity) {
    }

    /**
     * InformationActivity gets nothing here, while InformationFragment receives the SettingsStore
     * and SettingStore through FragmentCImpl.
     */
    @Override
    public void injectInformationActivity(InformationActivity activity) {
    }

    @Override
    public void inject(WageV3Activity activity) {
    }

    /**
     * DetailsActivity gets nothing here, while DetailsInfoFragment receives the file repository
     * through FragmentCImpl.
     */
    @Override
    public void injectActivity(DetailsActivity activity) {
    }

    @Override
    public void inject(FlowRelateActivity activity) {
    }

    @Override
    public void inject(CarManageTabActivity activity) {
    }

    @Override
    public void injectLinkSignActivity(LinkSignActivity activity) {
    }

    @Override
    public void injectInformationSearchActivity(InformationSearchActivity activity) {
    }

    @Override
    public void inject(CarScrapTabActivity activity) {
    }

    @Override
    public void onKnowledgeIndex(KnowledgeIndexActivity activity) {
    }

    @Override
    public void inject(TopicTabActivity activity) {
    }

    @Override
    public void injectArchivesFileInfoPagerActivity(ArchivesFileInfoPagerActivity activity) {
    }

    @Override
    public void inject(UpdatePwdStrengthActivity activity) {
    }

    @Override
    public void inject(WageV3FieldActivity activity) {
    }

    @Override
    public void inject(FlowRollbackActivity activity) {
    }

    /**
     * This is the flow package ListActivity, not the imported portal ListActivity handled by
     * injectListActivity. The two overloads differ only by package, and this one fills no fields.
     */
    @Override
    public void inject(com.valdavo.iofficemx.module.flow.activity.ListActivity activity) {
    }

    @Override
    public void inject(FlowListTypeActivity activity) {
    }

    @Override
    public void inject(CarMaintainTabActivity activity) {
    }

    /**
     * Named like a callback, but like the other empty overrides it sets nothing.
     */
    @Override
    public void onClockInRecord(ClockInRecordActivity activity) {
    }

    @Override
    public void inject(ReplyPostActivity activity) {
    }

    @Override
    public void injectCirculationSetConfirmActivity(CirculationSetConfirmActivity activity) {
    }

    @Override
    public void inject(InformDetailActivity activity) {
    }

    @Override
    public void onDocTrack(DocTrackActivity activity) {
    }

    @Override
    public void inject(TaskManageAddDetailActivity activity) {
    }

    @Override
    public void injectPortCategorySearchMainActivity(PortCategorySearchMainActivity activity) {
    }

    @Override
    public void inject(FlowAddRelateActivity activity) {
    }

    @Override
    public void injectActivity(DocumentMenuActivity activity) {
    }

    /**
     * LoginActivity receives no field here; of the login classes, only LoginViewModel and
     * ServerAddressActivity get a TestAccountStore.
     */
    @Override
    public void injectLoginActivity(LoginActivity activity) {
    }

    @Override
    public void injectActivity(DocTabActivity activity) {
    }

    @Override
    public void injectMessageAllListActivity(MessageAllListActivity activity) {
    }

    /**
     * No fields are set; the three wage view models, ids 27 to 29, each take the Application and
     * the SettingsStore instead.
     */
    @Override
    public void injectWagesActivity(WagesActivity activity) {
    }

    @Override
    public void inject(CarManageRepairTabActivity activity) {
    }

    @Override
    public void inject(ForumPlateDetailActivity activity) {
    }

    @Override
    public void inject(PlatePublishedPostActivity activity) {
    }

    @Override
    public void injectPortalRecordActivity(PortalRecordActivity activity) {
    }

    @Override
    public void onDocumentDetail(DocumentDetailActivity activity) {
    }

    @Override
    public void inject(ForumPostDetailNewActivity activity) {
    }

    @Override
    public void inject(FlowTab3Activity activity) {
    }

    @Override
    public void inject(UpdateInfoActivity activity) {
    }

    @Override
    public void inject(CarManagePayActivity activity) {
    }

    @Override
    public void inject(FlowTabActivity activity) {
    }

    @Override
    public void injectCategoryMenuActivity(CategoryMenuActivity activity) {
    }

    @Override
    public void inject(ReportTaskDetailActivity activity) {
    }

    @Override
    public void injectAssetReviewListActivity(AssetReviewListActivity activity) {
    }

    @Override
    public void inject(WebViewActivity activity) {
    }
  }

  /**
   * Component for a view built through an activity's ViewWithFragmentCBuilder. Its two inject
   * methods read only root providers.
   */
  public static final class ViewWithFragmentCImpl extends ViewComponentBase {
    public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Both inject methods of this component read root providers through this reference.
     */
    public final AppComponentImpl appComponentImpl;

    /**
     * Kept as a parent link; the inject methods here do not read it.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The activity component this view was built under, fixed for this component's life.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * Called only by ViewWithFragmentCBuilder.build(), after it checked that a view was supplied.
     */
    public ViewWithFragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void inject(AttachmentWidget widget) {
      // Forwards to injectAttachmentWidget and drops the returned widget, which is the same
      // object.
      injectAttachmentWidget(widget);
    }

    @Override
    public void inject(LoginRandomCodeView view) {
      // Forwards to injectLoginRandomCodeView and drops its return value.
      injectLoginRandomCodeView(view);
    }

    /**
     * AttachmentWidget gets only the file repository.
     */
    public final AttachmentWidget injectAttachmentWidget(AttachmentWidget instance) {
      // The same cached AttachmentStore that DownloadService and the attachment fragments receive.
      com.valdavo.iofficemx.common.widget.form.component.AttachmentWidgetInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      return instance;
    }

    /**
     * LoginRandomCodeView gets only the server repository.
     */
    public final LoginRandomCodeView injectLoginRandomCodeView(LoginRandomCodeView instance) {
      // The same cached ServerAddressStore that ServerAddressActivity and LoginViewModel receive.
      app.timer.LoginRandomCodeViewInjector.injectServerRepository(instance, appComponentImpl.serverRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Component for one fragment. Like ActivityCImpl, it resolves every field from the root
   * providers and adds no providers of its own.
   */
  public static final class FragmentCImpl extends FragmentComponentBase {
    /**
     * Passed to ViewCBuilder so views built under this fragment keep it as their parent.
     */
    public final FragmentCImpl fragmentCImpl = this;

    /**
     * Every injectX method below reads its stores from this root reference.
     */
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Used by getHiltInternalFactoryFactory() to reach the activity's view-model factory.
     */
    public final ActivityCImpl activityCImpl;

    /**
     * Called only by FragmentCBuilder.build(), after it checked that a fragment was supplied.
     */
    public FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void inject(FlowDiscussFragment fragment) {
      injectFlowDiscussFragment(fragment);
    }

    public final MessageAllListFragment injectMessageAllListFragment(MessageAllListFragment instance) {
      // setPresenter receives the SettingsStore and setDataSource the SettingStore; PortCategory,
      // PortCategoryLink and Information fragments get the same pair.
      app.portal.binding.MessageAllListFieldSetter.setPresenter(instance, appComponentImpl.networkServiceProvider.get());
      app.portal.binding.MessageAllListFieldSetter.setDataSource(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CarRecordFragment fragment) {
      injectCarRecordFragment(fragment);
    }

    public final MessageListFragment injectMessageListFragment(MessageListFragment instance) {
      // Adds setListener with the shared NotificationStore on top of the presenter and data source
      // pair the other portal fragments receive.
      app.portal.binding.MessageListFieldSetter.setListener(instance, appComponentImpl.messageRepositoryProvider.get());
      app.portal.binding.MessageListFieldSetter.setPresenter(instance, appComponentImpl.networkServiceProvider.get());
      app.portal.binding.MessageListFieldSetter.setDataSource(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PortCategoryFragment fragment) {
      injectPortCategoryFragment(fragment);
    }

    public final PersFragment injectPersFragment(PersFragment instance) {
      // Schedule repository only; DeptFragment, by contrast, receives the SettingsStore.
      schedule.fragment.PersFragmentInjector.injectScheduleRepository(instance, appComponentImpl.scheduleRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(InformationFragment fragment) {
      injectInformationFragment(fragment);
    }

    public final PortCategoryFragment injectPortCategoryFragment(PortCategoryFragment instance) {
      app.portal.binding.PortCategoryFieldSetter.setPresenter(instance, appComponentImpl.networkServiceProvider.get());
      app.portal.binding.PortCategoryFieldSetter.setDataSource(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RemarkFragment fragment) {
      injectRemarkFragment(fragment);
    }

    public final PortCategoryLinkFragment injectPortCategoryLinkFragment(PortCategoryLinkFragment instance) {
      app.portal.binding.PortCategoryLinkFieldSetter.setPresenter(instance, appComponentImpl.networkServiceProvider.get());
      app.portal.binding.PortCategoryLinkFieldSetter.setDataSource(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BpmAttachmentFragment fragment) {
      injectBpmAttachmentFragment(fragment);
    }

    public final RemarkFragment injectRemarkFragment(RemarkFragment instance) {
      // Login info slot with the SettingsStore, then settings.
      app.flow.injection.RemarkFragmentFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.flow.injection.RemarkFragmentFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    public final SettingFragment injectSettingFragment(SettingFragment instance) {
      // File, settings and network; one of three fragment injections that set three fields.
      com.valdavo.iofficemx.module.login.fragment.SettingFragmentInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      com.valdavo.iofficemx.module.login.fragment.SettingFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      com.valdavo.iofficemx.module.login.fragment.SettingFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(MessageListFragment fragment) {
      injectMessageListFragment(fragment);
    }

    public final TopicListFragment injectTopicListFragment(TopicListFragment instance) {
      // setTopicAdapter receives the SettingsStore from networkServiceProvider and
      // setTopicPresenter the SettingStore.
      app.topic.TopicListFragmentHelper.setTopicAdapter(instance, appComponentImpl.networkServiceProvider.get());
      app.topic.TopicListFragmentHelper.setTopicPresenter(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CarMaintainListFragment fragment) {
      injectCarMaintainListFragment(fragment);
    }

    public final VacationFragment injectVacationFragment(VacationFragment instance) {
      // Network service slot only.
      com.valdavo.iofficemx.module.flow.vacation.VacationFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(AssetReviewListFragment fragment) {
      injectAssetReviewListFragment(fragment);
    }

    public final WorkAddUpFragment injectWorkAddUpFragment(WorkAddUpFragment instance) {
      // Network then settings, through the imported WorkAddUpFragmentInjector.
      WorkAddUpFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      WorkAddUpFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Named injectFragment, yet it only forwards to injectDetailsInfoFragment.
     */
    @Override
    public void injectFragment(DetailsInfoFragment fragment) {
      injectDetailsInfoFragment(fragment);
    }

    @Override
    public void inject(AddUpCatalogFragment fragment) {
      injectAddUpCatalogFragment(fragment);
    }

    @Override
    public void inject(BpmTaskHisFragment fragment) {
      injectBpmTaskHisFragment(fragment);
    }

    @Override
    public void inject(FlowListTypeFragment fragment) {
      injectFlowListTypeFragment(fragment);
    }

    @Override
    public void inject(MessageAllListFragment fragment) {
      injectMessageAllListFragment(fragment);
    }

    @Override
    public void inject(AddressBookFragment fragment) {
      injectAddressBookFragment(fragment);
    }

    @Override
    public void inject(FlowAddRelateFragment fragment) {
      injectFlowAddRelateFragment(fragment);
    }

    @Override
    public void inject(CarScrapListFragment fragment) {
      injectCarScrapListFragment(fragment);
    }

    @Override
    public void inject(CirculationListFragment fragment) {
      injectCirculationListFragment(fragment);
    }

    /**
     * Delegates to the activity, so a fragment uses its activity's view-model key set and builder.
     * Nothing fragment-specific is added.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each fragment call therefore rebuilds the key set and a new ViewModelCBuilder through the
      // activity method, sharing the activity's retained parent.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    public final AddUpCatalogFragment injectAddUpCatalogFragment(AddUpCatalogFragment instance) {
      // Settings first, then the login info slot with the SettingsStore.
      app.flow.injection.AddUpCatalogFragmentFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      app.flow.injection.AddUpCatalogFragmentFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    /**
     * Named bind, yet it only forwards to injectDeptFragment.
     */
    @Override
    public void bind(DeptFragment fragment) {
      injectDeptFragment(fragment);
    }

    public final AddressBookFragment injectAddressBookFragment(AddressBookFragment instance) {
      // Settings then network.
      com.valdavo.iofficemx.module.login.fragment.AddressBookFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      com.valdavo.iofficemx.module.login.fragment.AddressBookFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(CarManagePayListFragment fragment) {
      injectCarManagePayListFragment(fragment);
    }

    public final AssetReviewListFragment injectAssetReviewListFragment(AssetReviewListFragment instance) {
      // Network then settings.
      com.valdavo.iofficemx.module.flow.assetreview.fragment.AssetReviewListFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.flow.assetreview.fragment.AssetReviewListFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(WorkAddUpFragment fragment) {
      injectWorkAddUpFragment(fragment);
    }

    public final BpmAttachmentFragment injectBpmAttachmentFragment(BpmAttachmentFragment instance) {
      // Attachment repository and login info slot; no settings store here, unlike BpmUdfFragment.
      app.flow.injection.BpmAttachmentFragmentFieldInjector.injectAttachmentRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      app.flow.injection.BpmAttachmentFragmentFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(IndexUpcomingFragment fragment) {
      injectIndexUpcomingFragment(fragment);
    }

    public final BpmTaskHisFragment injectBpmTaskHisFragment(BpmTaskHisFragment instance) {
      // Login info then settings.
      app.flow.injection.BpmTaskHisFragmentFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.flow.injection.BpmTaskHisFragmentFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(VacationFragment fragment) {
      injectVacationFragment(fragment);
    }

    public final BpmTaskPreviewFragment injectBpmTaskPreviewFragment(BpmTaskPreviewFragment instance) {
      // Login info slot only.
      app.flow.injection.BpmTaskPreviewFragmentFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(PortCategoryLinkFragment fragment) {
      injectPortCategoryLinkFragment(fragment);
    }

    public final BpmUdfFragment injectBpmUdfFragment(BpmUdfFragment instance) {
      // Three slots: attachment, settings and login info.
      app.flow.injection.BpmUdfFragmentFieldInjector.injectAttachmentRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      app.flow.injection.BpmUdfFragmentFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      app.flow.injection.BpmUdfFragmentFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(CarManageFaultListFragment fragment) {
      injectCarManageFaultListFragment(fragment);
    }

    public final CarMaintainListFragment injectCarMaintainListFragment(CarMaintainListFragment instance) {
      // The car management fragments all get the same network and settings pair.
      com.valdavo.iofficemx.module.carManage.fragment.CarMaintainListFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.carManage.fragment.CarMaintainListFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(KnowledgeListFragment fragment) {
      injectKnowledgeListFragment(fragment);
    }

    public final CarManageFaultListFragment injectCarManageFaultListFragment(CarManageFaultListFragment instance) {
      // Network and settings pair, like the other car management fragments.
      com.valdavo.iofficemx.module.carManage.fragment.CarManageFaultListFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.carManage.fragment.CarManageFaultListFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    public final CarManagePayListFragment injectCarManagePayListFragment(CarManagePayListFragment instance) {
      // Network and settings pair.
      com.valdavo.iofficemx.module.carManage.fragment.CarManagePayListFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.carManage.fragment.CarManagePayListFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FmAttachmentFragment fragment) {
      injectFmAttachmentFragment(fragment);
    }

    public final CarManageRepairListFragment injectCarManageRepairListFragment(CarManageRepairListFragment instance) {
      // Network and settings pair.
      com.valdavo.iofficemx.module.carManage.fragment.CarManageRepairListFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.carManage.fragment.CarManageRepairListFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(BpmUdfFragment fragment) {
      injectBpmUdfFragment(fragment);
    }

    public final CarRecordFragment injectCarRecordFragment(CarRecordFragment instance) {
      // Network and settings pair.
      com.valdavo.iofficemx.module.carManage.fragment.CarRecordFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.carManage.fragment.CarRecordFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FlowRelateFragment fragment) {
      injectFlowRelateFragment(fragment);
    }

    public final CarScrapListFragment injectCarScrapListFragment(CarScrapListFragment instance) {
      // Network and settings pair.
      com.valdavo.iofficemx.module.carManage.fragment.CarScrapListFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.carManage.fragment.CarScrapListFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CarManageRepairListFragment fragment) {
      injectCarManageRepairListFragment(fragment);
    }

    public final CirculationListFragment injectCirculationListFragment(CirculationListFragment instance) {
      // Network and settings pair, as CirculationListActivity also receives.
      com.valdavo.iofficemx.module.circulation.fragment.CirculationListFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.circulation.fragment.CirculationListFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Named bindTopicList, yet it only forwards to injectTopicListFragment.
     */
    @Override
    public void bindTopicList(TopicListFragment fragment) {
      injectTopicListFragment(fragment);
    }

    public final DeptFragment injectDeptFragment(DeptFragment instance) {
      // Network service only; PersFragment, by contrast, receives the CpScheduleStore.
      schedule.fragment.DeptFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    public final DetailsInfoFragment injectDetailsInfoFragment(DetailsInfoFragment instance) {
      // File repository only.
      com.valdavo.iofficemx.supervise.ui.DetailsInfoFragmentInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      return instance;
    }

    /**
     * The new builder carries this fragment component, so views under the fragment keep the
     * fragment, activity and retained components as parents.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call gives a new builder, so each view under the fragment gets its own ViewCImpl with
      // the same four parents.
      return new ViewCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    public final DownloadDialogFragment injectDownloadDialogFragment(DownloadDialogFragment instance) {
      // Attachment repository and login info slot.
      app.inject.download.DownloadDialogFragmentFieldSetter.setAttachmentRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      app.inject.download.DownloadDialogFragmentFieldSetter.setLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(BpmTaskPreviewFragment fragment) {
      injectBpmTaskPreviewFragment(fragment);
    }

    public final FlowAddRelateFragment injectFlowAddRelateFragment(FlowAddRelateFragment instance) {
      // Login info then settings, the pair most flow fragments share.
      app.flow.injection.FlowAddRelateFragmentFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.flow.injection.FlowAddRelateFragmentFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    public final FlowDiscussFragment injectFlowDiscussFragment(FlowDiscussFragment instance) {
      // Login info then settings.
      app.flow.injection.FlowDiscussFragmentFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.flow.injection.FlowDiscussFragmentFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    public final FlowListFragment injectFlowListFragment(FlowListFragment instance) {
      // Login info then settings.
      app.flow.injection.FlowListFragmentFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.flow.injection.FlowListFragmentFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingFragment fragment) {
      injectSettingFragment(fragment);
    }

    public final FlowListTypeFragment injectFlowListTypeFragment(FlowListTypeFragment instance) {
      // Login info then settings.
      app.flow.injection.FlowListTypeFragmentFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.flow.injection.FlowListTypeFragmentFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DownloadDialogFragment fragment) {
      injectDownloadDialogFragment(fragment);
    }

    public final FlowRelateFragment injectFlowRelateFragment(FlowRelateFragment instance) {
      // Login info then settings.
      app.flow.injection.FlowRelateFragmentFieldInjector.injectLoginInfoRepository(instance, appComponentImpl.networkServiceProvider.get());
      app.flow.injection.FlowRelateFragmentFieldInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Named bind, yet it only forwards to injectPersFragment.
     */
    @Override
    public void bind(PersFragment fragment) {
      injectPersFragment(fragment);
    }

    public final FmAttachmentFragment injectFmAttachmentFragment(FmAttachmentFragment instance) {
      // File repository only.
      com.valdavo.iofficemx.module.knowledge.fragment.FmAttachmentFragmentInjector.injectFileRepository(instance, appComponentImpl.fileRepositoryProvider.get());
      return instance;
    }

    public final IndexUpcomingFragment injectIndexUpcomingFragment(IndexUpcomingFragment instance) {
      // Network then settings.
      com.valdavo.iofficemx.module.login.fragment.IndexUpcomingFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.login.fragment.IndexUpcomingFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(FlowListFragment fragment) {
      injectFlowListFragment(fragment);
    }

    public final InformationFragment injectInformationFragment(InformationFragment instance) {
      // Presenter gets the SettingsStore, data source the SettingStore.
      app.portal.binding.InformationFieldSetter.setPresenter(instance, appComponentImpl.networkServiceProvider.get());
      app.portal.binding.InformationFieldSetter.setDataSource(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    public final KnowledgeListFragment injectKnowledgeListFragment(KnowledgeListFragment instance) {
      // Network then settings.
      com.valdavo.iofficemx.module.knowledge.fragment.KnowledgeListFragmentInjector.injectNetworkService(instance, appComponentImpl.networkServiceProvider.get());
      com.valdavo.iofficemx.module.knowledge.fragment.KnowledgeListFragmentInjector.injectSettingRepository(instance, appComponentImpl.settingRepositoryProvider.get());
      return instance;
    }

    /**
     * Empty bodies from here on mean these fragments take no fields from this component. The
     * overrides remain because the base type declares them.
     */
    @Override
    public void inject(ForumPostDetailNewFragment fragment) {
    }

    @Override
    public void inject(MyFlowFragment fragment) {
    }

    /**
     * Nothing is set on the fragment; NewDocListViewModel, id 14, is where the settings and
     * network stores are passed.
     */
    @Override
    public void injectNewDocListFragment(NewDocListFragment fragment) {
    }

    @Override
    public void onClockInRecordChanged(ClockInRecordFragment fragment) {
    }

    @Override
    public void injectFragment(DocTrackLocusFragment fragment) {
    }

    /**
     * Nothing is set; IndexWorkViewModel, id 8, takes the Application, SettingStore and
     * SettingsStore.
     */
    @Override
    public void injectIndexWorkFragment(IndexWorkFragment fragment) {
    }

    @Override
    public void bindBaseInfoFragment(MyBaseInfoFragment fragment) {
    }

    /**
     * Nothing is set; LatticeWorkViewModel, id 10, takes the Application, SettingsStore and
     * SettingStore.
     */
    @Override
    public void injectLatticeWorkFragment(LatticeWorkFragment fragment) {
    }

    @Override
    public void inject(ForumPlateDetailFragment fragment) {
    }

    /**
     * Nothing is set; ArchivesFileViewModel, id 1, is the one place the file repository is passed
     * for archives.
     */
    @Override
    public void injectArchivesFileInfoFragment(ArchivesFileInfoFragment fragment) {
    }

    @Override
    public void injectArchivesFileWebFragment(ArchivesFileWebFragment fragment) {
    }

    @Override
    public void inject(ProcessDialogFragment fragment) {
    }

    @Override
    public void injectFragment(DocTrackFormFragment fragment) {
    }

    @Override
    public void inject(FlowTabFragment fragment) {
    }
  }

  /**
   * Holds the parent chain for a view created under a fragment. It declares no inject methods, so
   * such views take nothing from it directly.
   */
  public static final class ViewCImpl extends ViewWithFragmentComponentBase {
    public final ViewCImpl viewCImpl = this;

    /**
     * Root link kept with the other three parents; this class reads none of them itself.
     */
    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * The fragment component this view was built under, fixed for this component's life.
     */
    public final FragmentCImpl fragmentCImpl;

    /**
     * Called only by ViewCBuilder.build(), after it checked that a view was supplied.
     */
    public ViewCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * service() stores the service and build() builds from it, so call service() first. Each build()
   * creates a new ServiceCImpl from whatever service() last stored.
   */
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    /**
     * Null until service() is called; build() refuses to run while it is still null.
     */
    public Service service;

    /**
     * Passed into every ServiceCImpl this builder makes.
     */
    public final AppComponentImpl appComponentImpl;

    /**
     * Only serviceComponentBuilder() creates this, once per call.
     */
    public ServiceCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ViewModelComponentBase build() {
      // Throws IllegalStateException when service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // A new ServiceCImpl on every call; two build() calls give two components over the same root
      // stores.
      return new ServiceCImpl(appComponentImpl, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws NullPointerException on null, so the stored service is never null once
      // this returns.
      this.service = Preconditions.checkNotNull(service);
      // Returns this so calls chain as service(s).build().
      return this;
    }
  }

  /**
   * savedStateHandle() stores the handle and build() builds from it. Each build() yields a new
   * ViewModelCImpl with its own thirty providers.
   */
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    /**
     * Null until savedStateHandle() is called.
     */
    public SavedStateHandle savedStateHandle;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Made in ActivityCImpl.getHiltInternalFactoryFactory(), once per call to that method.
     */
    public ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public HiltViewModelFactoryBase build() {
      // Uses the handle last passed to savedStateHandle(). Calling build() twice without a new
      // savedStateHandle() builds two components from the same handle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Each build() creates thirty new SwitchingProvider objects inside the new ViewModelCImpl.
      return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null with NullPointerException, so build() only fails when this was never called.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      // Returns this so the handle and build() can be chained.
      return this;
    }
  }

  /**
   * view() must receive the view before build() is called. Each build() creates a new
   * ViewWithFragmentCImpl bound to this builder's activity component.
   */
  public static final class ViewWithFragmentCBuilder implements ViewComponentBuilder {
    /**
     * Null until view() is called.
     */
    public View view;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Created by ActivityCImpl.viewComponentBuilder(), once per call.
     */
    public ViewWithFragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewComponentBase build() {
      // Throws IllegalStateException when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      // A new ViewWithFragmentCImpl per call, bound to the activity component given at
      // construction.
      return new ViewWithFragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      // Returns this so view() and build() can be chained.
      return this;
    }
  }

  /**
   * view() must receive the view before build() is called. Each build() creates a new ViewCImpl
   * under this builder's fragment component.
   */
  public static final class ViewCBuilder implements ViewWithFragmentComponentBuilder {
    /**
     * Null until view() is called.
     */
    public View view;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public final FragmentCImpl fragmentCImpl;

    /**
     * Created by FragmentCImpl.viewWithFragmentComponentBuilder(), once per call.
     */
    public ViewCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentComponentBase build() {
      // Throws IllegalStateException when view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      // A new ViewCImpl per call, under the fragment component given at construction.
      return new ViewCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      // Returns this for chaining.
      return this;
    }
  }

  /**
   * fragment() must receive the fragment before build() is called. Each build() creates a new
   * FragmentCImpl sharing this builder's activity and retained components.
   */
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    /**
     * Null until fragment() is called.
     */
    public Fragment fragment;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Created by ActivityCImpl.fragmentComponentBuilder(), once per call.
     */
    public FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentComponentBase build() {
      // Throws IllegalStateException when fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new FragmentCImpl per call; all of them share this builder's activity component.
      return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      // Returns this so fragment() and build() can be chained.
      return this;
    }
  }

  /**
   * activity() must receive the activity before build() is called. Each build() creates a new
   * ActivityCImpl under the same retained component.
   */
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    /**
     * Null until activity() is called.
     */
    public Activity activity;

    public final AppComponentImpl appComponentImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Created by ActivityRetainedCImpl.activityComponentBuilder(), once per call.
     */
    public ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      // Returns this so activity() and build() can be chained.
      return this;
    }

    @Override
    public ComponentBase build() {
      // Throws IllegalStateException when activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A new ActivityCImpl per call, each under the retained component this builder carries.
      return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Takes no seed value. Every build() returns a new ActivityRetainedCImpl, each with its own
   * lifecycle provider.
   */
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    /**
     * The only state this builder needs; each retained component it makes reads this root.
     */
    public final AppComponentImpl appComponentImpl;

    /**
     * Created by retainedComponentBuilder(), once per call.
     */
    public ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityComponentBase build() {
      // The new component runs its own initialize() before returning, so its lifecycle provider is
      // ready.
      return new ActivityRetainedCImpl(appComponentImpl);
    }
  }

  /**
   * Entry point for building the root. applicationContextModule(...) must be called before
   * build(). Each build() creates a separate AppComponentImpl with its own providers, so objects
   * are not shared across builds.
   */
  public static final class Builder {
    /**
     * Null until applicationContextModule() is called; build() fails while it is null.
     */
    public ApplicationContextModule applicationContextModule;

    /**
     * Holds no state until applicationContextModule() is called.
     */
    public Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null with NullPointerException, so only a missing call can leave the field null.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      // Returns this so the module and build() can be chained.
      return this;
    }

    /**
     * Hands the stored module to a new AppComponentImpl. That constructor wires all root providers
     * before returning.
     */
    public ServiceComponentBase build() {
      // Throws IllegalStateException when applicationContextModule() was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Every call makes a separate root; two roots built here each create their own stores on
      // first use.
      return new AppComponentImpl(applicationContextModule);
    }
  }
}

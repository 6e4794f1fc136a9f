package com.valdavo.iofficemx.routeservice;

import android.app.Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The app's route table, registered with ARouter by App at start: one line per path that the code
 * builds a route to, or per service it asks for by interface. The target's class gives the kind:
 * an Activity is started with the postcard's extras, a Fragment is created with them as its
 * arguments, an IProvider is made once and handed out by navigation(Service.class).
 */
public final class RouteTable implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        add(atlas, "/routeservice/appBuildConfig", AppBuildConfigRouteService.class);
        add(atlas, "/setting/setGesture", com.valdavo.iofficemx.module.setting.activity.GestureLockActivity.class); // start part
        add(atlas, "/setting/about", com.valdavo.iofficemx.module.setting.activity.AboutActivity.class); // start part
        add(atlas, "/portal/messageAll", com.valdavo.iofficemx.module.portal.activity.MessageAllListActivity.class); // start part
        add(atlas, "/widget/web", com.valdavo.iofficemx.widget.WebViewActivity.class); // start part
        add(atlas, "/app/picture", com.valdavo.iofficemx.module.widget.picture.PictureActivity.class); // start part
        add(atlas, "/widget_picture/corp", com.valdavo.iofficemx.module.widget.image.CropActivity.class); // start part
        add(atlas, "/widget/image/corp/", com.valdavo.iofficemx.module.widget.image.CropActivity.class); // start part
        add(atlas, "/widget_video/video", com.valdavo.iofficemx.module.widget.video.VideoActivity.class); // start part
        add(atlas, "/routeservice/tsWebView", com.valdavo.iofficemx.module.widget.picture.TSWebViewService.class); // start part
        add(atlas, "/routeservice/pushRegister", com.valdavo.iofficemx.module.push.service.PushRegisterService.class); // start part
        add(atlas, "/login/index", com.valdavo.iofficemx.module.login.activity.LoginActivity.class); // start part
        add(atlas, "/login/linkSign", com.valdavo.iofficemx.module.login.activity.LinkSignActivity.class); // start part
        add(atlas, "/gesture/login", com.valdavo.iofficemx.module.login.activity.GesturePwdLoginActivity.class); // start part
        add(atlas, "/desktop/index", com.valdavo.iofficemx.module.login.activity.DesktopActivity.class); // start part
        add(atlas, "/setting/security", com.valdavo.iofficemx.module.setting.activity.SecurityActivity.class); // start part
        add(atlas, "/portal/information", com.valdavo.iofficemx.module.portal.fragment.InformationFragment.class); // start part
        add(atlas, "/portal/indexThree", com.valdavo.iofficemx.module.portal.activity.CategoryMenuActivity.class); // start part
        add(atlas, "/portal/details", com.valdavo.iofficemx.module.portal.activity.PortalActivity.class); // start part
        add(atlas, "/widget/selectEmp", com.valdavo.iofficemx.widget.empSelectWidget.view.SelectEmpActivity.class); // start part
        add(atlas, "/app/widget/companyAddressBook", com.valdavo.iofficemx.widget.empSelectWidget.view.CompanyAddressBookFragment.class); // start part
        add(atlas, "/routeservice/picture", com.valdavo.iofficemx.module.widget.picture.PictureRouteService.class); // start part
        add(atlas, "/meeting/add/otherPeople", com.valdavo.iofficemx.module.meeting.activity.MtOtherPeopleActivity.class); // meeting part
        add(atlas, "/scheduling/search", com.valdavo.iofficemx.module.scheduling.activity.SchedulingSearchActivity.class); // meeting part
        add(atlas, "/carManage/info", com.valdavo.iofficemx.module.carManage.fragment.CarInfoFragment.class); // meeting part
        add(atlas, "/carManage/record", com.valdavo.iofficemx.module.carManage.fragment.CarRecordFragment.class); // meeting part
        add(atlas, "/carManage/Maintain", com.valdavo.iofficemx.module.carManage.fragment.CarMaintainListFragment.class); // meeting part
        add(atlas, "/carManage/pay", com.valdavo.iofficemx.module.carManage.fragment.CarManagePayListFragment.class); // meeting part
        add(atlas, "/carManage/repair", com.valdavo.iofficemx.module.carManage.fragment.CarManageRepairListFragment.class); // meeting part
        add(atlas, "/carManage/scrap", com.valdavo.iofficemx.module.carManage.fragment.CarScrapListFragment.class); // meeting part
        add(atlas, "/meeting/addUp", com.valdavo.iofficemx.module.meeting.activity.MeetingAddUpActivity.class); // meeting part
        add(atlas, "/meeting/appointment", com.valdavo.iofficemx.module.meeting.fragment.AppointmentListFragment.class); // meeting part
        add(atlas, "/carManage/fault", com.valdavo.iofficemx.module.carManage.fragment.CarManageFaultListFragment.class); // meeting part
        add(atlas, "/attendance/index", com.valdavo.iofficemx.module.attendance.activity.AttendanceActivity.class); // meeting part
        add(atlas, "/attendance/clock_in_record", com.valdavo.iofficemx.module.attendance.fragment.ClockInRecordFragment.class); // meeting part
        add(atlas, "/scheduling/adjList", com.valdavo.iofficemx.module.scheduling.fragment.AdjustmentListFragment.class); // meeting part
        add(atlas, "/carManage/index", com.valdavo.iofficemx.module.carManage.activity.CarManageTabActivity.class); // meeting part
        add(atlas, "/meeting/index", com.valdavo.iofficemx.module.meeting.activity.MeetingMenuActivity.class); // meeting part
        add(atlas, "/meeting/detail", com.valdavo.iofficemx.module.meeting.activity.MeetingDetailActivity.class); // meeting part
        add(atlas, "/meeting/signResult", com.valdavo.iofficemx.module.meeting.activity.MeetingSignResultActivity.class); // meeting part
        add(atlas, "/schedule/index", com.valdavo.iofficemx.module.schedule.activity.ScheduleIndexActivity.class); // meeting part
        add(atlas, "/schedule/addUp", com.valdavo.iofficemx.module.schedule.activity.ScheduleCreatActivity.class); // meeting part
        add(atlas, "/schedule/content", com.valdavo.iofficemx.module.schedule.activity.ScheduleContentActivity.class); // meeting part
        add(atlas, "/scheduling/index", com.valdavo.iofficemx.module.scheduling.activity.SchedulingIndexActivity.class); // meeting part
        add(atlas, "/videoconferencing/start", cn.rongcloud.sealmeeting.ui.activity.splash.SplashActivity.class); // video part
        add(atlas, "/addressbook/organize", com.valdavo.iofficemx.module.addressbook.activity.OrganizeActivity.class); // others part
        add(atlas, "/addressbook/updateInfo", com.valdavo.iofficemx.module.addressbook.activity.UpdateInfoActivity.class); // others part
        add(atlas, "/addressbook/empSearchList", com.valdavo.iofficemx.module.addressbook.fragment.EmpSearchFragment.class); // others part
        add(atlas, "/addressbook/shareDeptUserList", com.valdavo.iofficemx.module.addressbook.fragment.CategoryAndShareUserFragment.class); // others part
        add(atlas, "/addressbook/shareUserSearchList", com.valdavo.iofficemx.module.addressbook.fragment.ShareUserSearchFragment.class); // others part
        add(atlas, "/task/details", com.valdavo.iofficemx.module.task_manage.ui.TaskMangeListDetailActivity.class); // others part
        add(atlas, "/task/listFragment", com.valdavo.iofficemx.module.task_manage.ui.fragment.TaskManageListFragment.class); // others part
        add(atlas, "/task/listMyFragment", com.valdavo.iofficemx.module.task_manage.ui.fragment.TaskManageListMyFragment.class); // others part
        add(atlas, "/wage/index", com.valdavo.iofficemx.module.wage.WagesActivity.class); // others part
        add(atlas, "/wage/v2/index", com.valdavo.iofficemx.module.wage.v2.WageV2Activity.class); // others part
        add(atlas, "/wage/v3/index", com.valdavo.iofficemx.module.wage.v3.WageV3Activity.class); // others part
        add(atlas, "/voiceHelper/index", com.valdavo.iofficemx.module.voicehelper.activity.VoiceHelperActivity.class); // others part
        add(atlas, "/employee/detail", com.valdavo.iofficemx.module.addressbook.activity.EmployeeDetailActivity.class); // others part
        add(atlas, "/task/index", com.valdavo.iofficemx.module.task_manage.ui.TaskManageMainActivity.class); // others part
        add(atlas, "/staffunit/index", com.valdavo.iofficemx.module.staffunit.activity.DutyIndexActivity.class); // others part
        add(atlas, "/survey/index", com.valdavo.iofficemx.survey.ui.SurveyActivity.class); // staff part
        add(atlas, "/survey/details", com.valdavo.iofficemx.survey.ui.SurveyDetailsActivity.class); // staff part
        add(atlas, "/survey/list", com.valdavo.iofficemx.survey.ui.SurveyListFragment.class); // staff part
        add(atlas, "/Supervise/index", com.valdavo.iofficemx.supervise.ui.IndexActivity.class); // staff part
        add(atlas, "/Supervise/list", com.valdavo.iofficemx.supervise.ui.IndexTabFragment.class); // staff part
        add(atlas, "/Supervise/details", com.valdavo.iofficemx.supervise.ui.DetailsListFragment.class); // staff part
        add(atlas, "/addressbook/contactList", com.valdavo.iofficemx.module.addressbook.activity.ContactListActivity.class); // others part
        add(atlas, "/addressbook/favorList", com.valdavo.iofficemx.module.addressbook.activity.FavorListActivity.class); // others part
        add(atlas, "/addressbook/organizeContact", com.valdavo.iofficemx.module.addressbook.activity.OrganizeContactActivity.class); // others part
        add(atlas, "/addressbook/share", com.valdavo.iofficemx.module.addressbook.activity.ShareAddressBookActivity.class); // others part
        add(atlas, "/addressbook/empSearch", com.valdavo.iofficemx.module.addressbook.activity.EmpSearchActivity.class); // others part
        add(atlas, "/addressbook/empSearchActivity", com.valdavo.iofficemx.module.addressbook.activity.EmpSearchActivity.class); // others part
        add(atlas, "/addressbook/favorSearchFragment", com.valdavo.iofficemx.module.addressbook.activity.FavorSearchFragment.class); // others part
        add(atlas, "/forum/index", com.valdavo.iofficemx.module.forum_kotlin.ui.ForumMainActivity.class); // others part
        add(atlas, "/kotlin/forum/post", com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPostListFragment.class); // others part
        add(atlas, "/kotlin/forum/plate", com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPlateFragment.class); // others part
        add(atlas, "/forum/plate/detail", com.valdavo.iofficemx.module.forum_kotlin.ui.fragment.ForumPlateDetailFragment.class); // others part
        add(atlas, "/topic/index", com.valdavo.iofficemx.module.topic.activity.TopicTabActivity.class); // others part
        add(atlas, "/topic/appointment", com.valdavo.iofficemx.module.topic.fragment.TopicListFragment.class); // others part
        add(atlas, "/flow/index", com.valdavo.iofficemx.module.flow.activity.FlowTabActivity.class); // flow part
        add(atlas, "/flow/catalog", com.valdavo.iofficemx.module.flow.activity.ListActivity.class); // flow part
        add(atlas, "/flow/detail", com.valdavo.iofficemx.module.flow.activity.BpmActivity.class); // flow part
        add(atlas, "/flow/udfAddUp", com.valdavo.iofficemx.module.flow.activity.BpmAddUpActivity.class); // flow part
        add(atlas, "/bpm/addup", com.valdavo.iofficemx.module.flow.activity.BpmAddUpActivity.class); // flow part
        add(atlas, "/flow/addUpCatalogs", com.valdavo.iofficemx.module.flow.activity.AddUpCatalogsActivity.class); // flow part
        add(atlas, "/bpm/addUp", com.valdavo.iofficemx.module.flow.activity.AddUpCatalogsActivity.class); // flow part
        add(atlas, "/flow/list/fragment", com.valdavo.iofficemx.module.flow.fragment.FlowListFragment.class); // flow part
        add(atlas, "/flow/relate/fragment", com.valdavo.iofficemx.module.flow.fragment.FlowRelateFragment.class); // flow part
        add(atlas, "/flow/add/relate/fragment", com.valdavo.iofficemx.module.flow.fragment.FlowAddRelateFragment.class); // flow part
        add(atlas, "/flow/searchCatalog", com.valdavo.iofficemx.module.flow.fragment.SearchCatalogFragment.class); // flow part
        add(atlas, "/flow/presel", com.valdavo.iofficemx.module.flow.fragment.BpmPreSelDialogFragment.class); // flow part
        add(atlas, "/bpm/presel", com.valdavo.iofficemx.module.flow.fragment.BpmPreSelDialogFragment.class); // flow part
        add(atlas, "/flow/preGroupPage", com.valdavo.iofficemx.module.flow.activity.PreGroupPageActivity.class); // flow part
        add(atlas, "/flow/reimburseAddUp", com.valdavo.iofficemx.module.flow.activity.ReimburseAddUpActivity.class); // flow part
        add(atlas, "/flow/preUserPage", com.valdavo.iofficemx.module.flow.activity.PreUserPageActivity.class); // flow part
        add(atlas, "/flow/preGroup/search", com.valdavo.iofficemx.module.flow.fragment.PreGroupPageFragment.class); // flow part
        add(atlas, "/circulation/addUp", com.valdavo.iofficemx.module.circulation.activity.CirculationAddUpActivity.class); // flow part
        add(atlas, "/document/listFragment", com.valdavo.iofficemx.module.document.fragment.NewDocListFragment.class); // flow part
        add(atlas, "/document/flow/search", com.valdavo.iofficemx.module.document.fragment.DocFlowAddSearchFragment.class); // flow part
        add(atlas, "/report/detail", com.valdavo.iofficemx.module.report.activity.ReportDetailsActivity.class); // flow part
        add(atlas, "/report/flowlist", com.valdavo.iofficemx.module.report.fragment.ReportFlowListFragment.class); // flow part
        add(atlas, "/circulation/list", com.valdavo.iofficemx.module.circulation.activity.CirculationListActivity.class); // docs part
        add(atlas, "/circulation/listFragment", com.valdavo.iofficemx.module.circulation.fragment.CirculationListFragment.class); // docs part
        add(atlas, "/circulation/info", com.valdavo.iofficemx.module.circulation.activity.CirculationInfoActivity.class); // docs part
        add(atlas, "/document/index", com.valdavo.iofficemx.module.document.activity.DocumentMenuActivity.class); // docs part
        add(atlas, "/document/tab/index", com.valdavo.iofficemx.module.document.activity.DocTabActivity.class); // docs part
        add(atlas, "/report/list", com.valdavo.iofficemx.module.report.fragment.ReportListFragment.class); // docs part
        add(atlas, "/knowledge/index", com.valdavo.iofficemx.module.knowledge.activity.KnowledgeIndexActivity.class); // docs part
        add(atlas, "/knowledge/Detail", com.valdavo.iofficemx.module.knowledge.activity.DocumentDetailActivity.class); // docs part
        add(atlas, "/knowledge/Attachment", com.valdavo.iofficemx.module.knowledge.fragment.FmAttachmentFragment.class); // docs part
        add(atlas, "/ArchivesManage/index", com.valdavo.iofficemx.archivesmanage.ui.ArchivesManageActivity.class); // docs part
        add(atlas, "/ArchivesManage/ViewFiles", com.valdavo.iofficemx.archivesmanage.ui.ArchivesViewFilesFragment.class); // docs part
        add(atlas, "/ArchivesManage/ViewFiles/Info", com.valdavo.iofficemx.archivesmanage.ui.ArchivesFileInfoPagerActivity.class); // docs part
    }

    private static void add(Map<String, RouteMeta> atlas, String path, Class<?> target) {
        RouteType type = Activity.class.isAssignableFrom(target) ? RouteType.ACTIVITY
                : IProvider.class.isAssignableFrom(target) ? RouteType.PROVIDER : RouteType.FRAGMENT;
        atlas.put(path, RouteMeta.build(type, target, path, path.substring(1, path.indexOf('/', 1)), -1, Integer.MIN_VALUE));
    }
}

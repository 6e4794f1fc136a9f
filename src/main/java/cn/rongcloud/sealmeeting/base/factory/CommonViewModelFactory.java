/*
 * Builds the app's ViewModels, handing each one the data models it needs from the ModelClient
 * singleton. The requested class is compared by identity, so only the exact listed classes match
 * and subclasses do not; a new ViewModel type needs its own branch here. Each call constructs a
 * fresh instance, and keeping one instance per owner is left to ViewModelProvider.
 */
package cn.rongcloud.sealmeeting.base.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.rongcloud.sealmeeting.net.client.ModelClient;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.activity.detail.DetailViewModel;
import cn.rongcloud.sealmeeting.ui.activity.info.InfoSetViewModel;
import cn.rongcloud.sealmeeting.ui.activity.login.LoginViewModel;
import cn.rongcloud.sealmeeting.ui.activity.main.MainViewModel;
import cn.rongcloud.sealmeeting.ui.activity.manager.MemberManagerViewModel;
import cn.rongcloud.sealmeeting.ui.activity.order.OrderMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.activity.setting.SettingViewModel;
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.activity.white.WhiteViewModel;

/**
 * 通用的ViewModelFactory
 */
public class CommonViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @Override
    public @NonNull
    <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Argument order matters: the meeting model comes first, then the control model, which is
        // the reverse of the MemberManagerViewModel branch below.
        if (modelClass == CallMeetingViewModel.class) {
            return (T) new CallMeetingViewModel(ModelClient.getInstance().getMeetingModel(),
                    ModelClient.getInstance().getControlModel());
        } else if (modelClass == InfoSetViewModel.class) {
            // InfoSetViewModel and LoginViewModel are the only two branches that take the user
            // model.
            return (T) new InfoSetViewModel(ModelClient.getInstance().getUserModel());
        } else if (modelClass == LoginViewModel.class) {
            return (T) new LoginViewModel(ModelClient.getInstance().getUserModel());
        } else if (modelClass == MainViewModel.class) {
            // This is the only branch that takes the version model, passed alongside the meeting
            // model.
            return (T) new MainViewModel(ModelClient.getInstance().getMeetingModel(),
                    ModelClient.getInstance().getVersionModel());
        } else if (modelClass == OrderMeetingViewModel.class) {
            return (T) new OrderMeetingViewModel(ModelClient.getInstance().getMeetingModel());
        } else if (modelClass == SettingViewModel.class) {
            return (T) new SettingViewModel(ModelClient.getInstance().getMeetingModel());
        } else if (modelClass == StartMeetingViewModel.class) {
            return (T) new StartMeetingViewModel(ModelClient.getInstance().getMeetingModel());
        } else if (modelClass == DetailViewModel.class) {
            return (T) new DetailViewModel(ModelClient.getInstance().getMeetingModel());
        } else if (modelClass == WhiteViewModel.class) {
            // This is the only single-model branch that takes the control model rather than the
            // meeting model.
            return (T) new WhiteViewModel(ModelClient.getInstance().getControlModel());
        } else if (modelClass == MemberManagerViewModel.class) {
            // The control model comes first here, unlike the CallMeetingViewModel branch above.
            return (T) new MemberManagerViewModel(ModelClient.getInstance().getControlModel(),
                    ModelClient.getInstance().getMeetingModel());
        }
        return null;
    }
}

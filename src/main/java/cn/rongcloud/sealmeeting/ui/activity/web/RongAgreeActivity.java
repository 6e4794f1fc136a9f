/*
 * Shows the user agreement in a WebView under a title bar with a back arrow. The page address
 * comes from the apiUrl of the data held by RCInitConfig, so that data must be set before this
 * screen opens.
 */
package cn.rongcloud.sealmeeting.ui.activity.web;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.RCInitConfig;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.databinding.RcActivityWebViewBinding;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;

/**
 * The user agreement, a page of the meeting business server.
 */
public class RongAgreeActivity extends BaseSealMeetingActivity implements CustomTitleBar.CallLeftImgClick {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RcActivityWebViewBinding binding = DataBindingUtil.setContentView(this, R.layout.rc_activity_web_view);
        binding.webViewTitle.showCenterText(getString(R.string.rc_agreement));
        binding.webViewTitle.setCallLeftImgClick(this);
        // Plain concatenation: apiUrl must end with a slash to get a separate path segment. A base
        // ending in api/ gives api/agreement.
        binding.webView.loadUrl(RCInitConfig.getInstance().getData().apiUrl + "agreement");
    }

    @Override
    public void onClickLeftImg() {
        finish();
    }
}

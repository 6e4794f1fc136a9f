/*
 * Hosts a web form fragment for starting a new workflow item from a template, and adds native
 * buttons for the workflow's transitions and attachments. onCreate calls init. On older servers
 * init builds the page URL and adds the fragment at once; on newer servers it first fetches an
 * encrypted code and builds the URL only after decrypting it. setTaskDetailModel later fills in
 * the transition and upload buttons from the loaded task model. Attachment counts arrive as
 * EventBus ValueHolder events, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.crypto.CryptoUtil;
import api.ApiClient;
import app.flow.api.FlowApi;
import app.flow.ui.FlowPageCallback;
import app.flow.FlowAddNodeDialog;
import app.jsbridge.SelectCallbacks;
import app.model.ItemListHolder;
import app.model.ValueHolder;
import app.network.AuthAwareObserver;

import com.valdavo.iofficemx.module.flow.R;
import com.valdavo.iofficemx.module.flow.bean.TaskDetailModel;
import com.valdavo.iofficemx.module.flow.bean.TransitionNode;
import com.valdavo.iofficemx.module.flow.fragment.BpmUdfFragment;
import com.valdavo.iofficemx.network.model.OperationResult;

import flow.inject.HiltBpmAddUpActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BpmAddUpActivity extends HiltBpmAddUpActivity  implements
        SelectCallbacks {
    public static final String INTENT_TEMPLATE_ID = "templateId";
    public static final String INTENT_OUTSIDE_PARAMS = "outsideParams";

    /**
     * While empty, the form URL is signed with an MD5 security code. Once fetchBpmCode fills it,
     * the URL carries the value as Code instead.
     */
    public String bpmCode = "";
    /**
     * Must be set before init runs, because isNewVersion and getBpmAddUpUrl read it without a null
     * check.
     */
    public FlowPageCallback sessionInfo;

    public BpmUdfFragment udfFragment;
    /**
     * Null until setTaskDetailModel assigns it. setupAddButton checks for null but
     * setupTransitionButton does not, so setupTransitionButton must run only after assignment.
     */
    public TaskDetailModel taskDetailModel;


    private void openAttachments(View view){
        BpmAddUpAttActivity.Companion.start(this);
    }
    @Override
    public void startLoadData() {
        // Cancelling the progress dialog stops the fragment's loading through onProgressCancel.
        this.showProgressDialog(dialog -> {this.onProgressCancel(dialog);});
    }

    /**
     * The two entries added by setupTransitionButton are matched by fromActivityId and sent as a
     * draft with a relate label and the list's first node. That first node is a server transition,
     * because the added entries are appended after the server's list. Any other node is submitted
     * as a real transition.
     */
    private void submitTransition(ArrayList<TransitionNode> transitionNodes, TransitionNode transitionNode) {
        if (Objects.equals(transitionNode.getFromActivityId(), "保存")) {
            udfFragment.setFlowRelate("保存");
            udfFragment.flowDraftSubmit(transitionNodes.get(0));
        } else if (Objects.equals(transitionNode.getFromActivityId(), "关联其它流程")) {
            udfFragment.setFlowRelate("关联流程");
            udfFragment.flowDraftSubmit(transitionNodes.get(0));
        } else {
            udfFragment.flowSubmit(transitionNode);
        }
    }

    private void showTransitionDialog(ArrayList<TransitionNode> transitionNodes, View view) {
        FlowAddNodeDialog.Companion.show(this, transitionNodes, node -> {
            submitTransition(transitionNodes, node);
        });
    }

    @Override
    public void finishLoadData() {
        this.dismissProgressDialog();
    }

    @Override
    public void onError() {

    }

    private void onProgressCancel(DialogInterface dialog) {
        udfFragment.stopLoading();
    }

    /**
     * Example with bpmCode empty, timestamp 12345 and token abc: securityCode is the lowercase MD5
     * hex of "12345abc" with dashes removed, and the same 12345 is sent as timeSpan.
     */
    public  String getBpmAddUpUrl(Context context, String templateId, String outsideParams) {
        String baseUrl = sessionInfo.getTitle();
        String userName = Uri.encode(sessionInfo.getApprover().getUserName());
        // The hash and the timeSpan parameter share this one string. Reading the clock twice could
        // make them differ.
        String timeSpan = "" + System.currentTimeMillis();
        String url;
        if (bpmCode.isEmpty()) {
            String salt = timeSpan + ApiClient.getToken(context);
                String securityCode = CryptoUtil.md5Dashed(salt).replace("-","").toLowerCase();
                url = String.format("%s/Bpm/AddUp?securityCode=%s&timeSpan=%s&userName=%s&templateId=%s", baseUrl, securityCode, timeSpan, userName, Uri.encode(templateId));
        } else {
            // bpmCode is inserted as it is, while userName and templateId go through Uri.encode.
            url = String.format("%s/Bpm/AddUp?Code=%s&timeSpan=%s&userName=%s&templateId=%s", baseUrl, bpmCode, timeSpan, userName, Uri.encode(templateId));
        }

        if (outsideParams != null && !outsideParams.isEmpty()) {
            // outsideParams is appended without encoding, so callers must pass a value that is
            // already URL-safe.
            url += String.format("&outsideParams=%s", outsideParams);
        }

        return url;
    }

    public void hideUI() {
        findViewById(R.id.tvAttCount).setVisibility(View.GONE);
        findViewById(R.id.fabAddUp).setVisibility(View.GONE);
        findViewById(R.id.customView).setVisibility(View.GONE);
    }

    public final void init() {
        // On newer servers the URL needs the fetched code, so loadFragment runs from the fetch
        // callback instead of directly.
        if (isNewVersion()) {
            fetchBpmCode();
        } else {
            loadFragment();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for these three request codes reach the fragment; any other
        // result stops here.
        if(resultCode==RESULT_OK && (requestCode==1018 || requestCode==1019 || requestCode==1013)){
            udfFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flow_fragment_layout);
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sticky events stay queued for later subscribers, so the ItemListHolder event is dropped
        // when this screen closes.
        EventBus.getDefault().removeStickyEvent(ItemListHolder.class);
        EventBus.getDefault().unregister(this);
    }



    public final void fetchBpmCode() {
        FlowApi.Companion.getCode(this).subscribe(new AuthAwareObserver<OperationResult>(BpmAddUpActivity.this) {
            @Override
            public void onNext(OperationResult operationResult) {
                super.onNext(operationResult);
                // The decrypted server message becomes bpmCode. In this class, loadFragment runs
                // on this path only after a value arrives here.
                bpmCode = CryptoUtil.aesDecrypt(operationResult.getMessage(),"==AetV2YpZmZvlmbhZ2Zu9Ga","==AMwADMwADMwADMwADMwADM");
                loadFragment();
            }
        });


    }


    public final void setupAddButton() {
        // The upload button is shown only when a model exists and its action rights allow file
        // upload; otherwise it keeps its layout visibility.
        if (taskDetailModel!=null && taskDetailModel.getFlowActionModel().getUiModel().getActionRight().isAllowUploadFile()) {
            RelativeLayout fabAddUp = findViewById(R.id.fabAddUp);
            fabAddUp.setVisibility(View.VISIBLE);
            fabAddUp.setOnClickListener(this::openAttachments);
        }
    }

    public final void setupTransitionButton() {
        TextView tvNode = findViewById(R.id.tvNode);
        ArrayList<TransitionNode> rightNodes = taskDetailModel.getFlowActionModel().getUiModel().getTransitionList();
        // With no server transitions, the action button stays hidden and no save or relate entry
        // is offered. The extra entries are appended to the model's own list.
        if (!rightNodes.isEmpty()) {
            TransitionNode transitionNode = new TransitionNode();
            transitionNode.setDesc("保存");
            transitionNode.setFromActivityId("保存");
            rightNodes.add(transitionNode);
            if (taskDetailModel.getFlowActionModel().getUiModel().getActionRight().getAssociation()) {
                transitionNode = new TransitionNode();
                transitionNode.setDesc("关联其它流程");
                transitionNode.setFromActivityId("关联其它流程");
                rightNodes.add(transitionNode);
            }
            tvNode.setVisibility(View.VISIBLE);
            tvNode.setText("处理");
            tvNode.setOnClickListener(v -> {
                showTransitionDialog(rightNodes, v);
            });
        }
    }


    @Override
    public void setTaskDetailModel(TaskDetailModel taskDetailModel) {
        this.taskDetailModel = taskDetailModel;

        // Asks for the options menu to be rebuilt so it can reflect the new model.
        supportInvalidateOptionsMenu();

        setupTransitionButton();
        setupAddButton();
    }


    public final void loadFragment() {
        // Template id and outside params come from the launching intent's extras.
        String url = getBpmAddUpUrl(this, getIntent().getStringExtra(INTENT_TEMPLATE_ID), getIntent().getStringExtra(INTENT_OUTSIDE_PARAMS));
        udfFragment = BpmUdfFragment.Companion.newInstance(url);
        udfFragment.setBpmUdfListener(this);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace discards any fragment already in fragment_body, so a second call swaps in a
        // fresh page.
        transaction.replace(R.id.fragment_body, udfFragment);
        transaction.commit();
    }

    public final Boolean isNewVersion(){
        // A server model version of 20313 or higher selects the code-fetch path in init.
        return sessionInfo.getModel().getVersion() >= 20313;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateAttCount(ValueHolder attCount){
        TextView tvAttCount = (TextView) findViewById(R.id.tvAttCount);
        // A count of zero or less hides the badge and resets its text to 0.
        if (attCount.getValue() > 0) {
            tvAttCount.setVisibility(View.VISIBLE);
            tvAttCount.setText("" + attCount.getValue());
        } else {
            tvAttCount.setVisibility(View.GONE);
            tvAttCount.setText("0");
        }
    }

}

/*
 * Fragment version of the base activity helpers: a reusable progress dialog that can be cancelled,
 * a popup loading indicator, toasts and a CompositeDisposable for RxJava subscriptions. The dialog
 * and the popup are created on first use, from the fragment's context and activity, and then kept
 * for reuse. The toast helpers do nothing while the fragment has no activity. onDestroy disposes
 * every registered subscription and hides both the dialog and the popup.
 */
package com.valdavo.iofficemx.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.valdavo.iofficemx.common.R;
import com.valdavo.iofficemx.common.dialog.LoadingDialogHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment基类，存放一些公用的方法
 */
public class BaseFragment extends Fragment {

    private LoadingDialogHelper popupLoading;
    private ProgressDialog progressDialog;
    /**
     * Disposed once in onDestroy. After that, adding a disposable disposes it straight away.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();


    /**
     * 显示同步进度框
     */
    public void showProgressDialog() {
        showProgressDialog(null);
    }

    /**
     * 加并配置进度对话框
     *
     * @param onCancelListener 取消回调
     */
    public void showProgressDialog(DialogInterface.OnCancelListener onCancelListener) {
        // getResources needs an attached fragment and throws otherwise, before the guarded
        // overload below is reached.
        showProgressDialog(getResources().getString(R.string.loading), onCancelListener);
    }

    /**
     * 设置进度的提示语
     */
    public void showProgressDialog(String message, DialogInterface.OnCancelListener
            onCancelListener) {
        // requireContext throws when the fragment is not attached. The exception is swallowed, so
        // no dialog appears. The message replaces the text of an existing dialog.
        try {
            if (progressDialog == null) {
                progressDialog = createProgressDialog(requireContext(), message);
            } else {
                progressDialog.setMessage(message);
            }
            progressDialog.setOnCancelListener(onCancelListener);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 显示或者隐藏中心进度框
     *
     * @param show true显示 False隐藏
     */
    @SuppressWarnings("unused")
    public void showPopupLoading(Boolean show) {
        try {

            if (popupLoading == null) {
                // Built from requireActivity, so a call while detached throws inside the try and
                // nothing is shown.
                popupLoading = new LoadingDialogHelper(requireActivity());
            }
            if (show)
                popupLoading.show();
            else
                popupLoading.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * 隐藏进度框
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 弹出短时间的提示
     *
     * @param msg 提示的文字
     */
    public void showShortToast(String msg) {
        // getActivity is null before attach and after detach, and the toast is skipped in those
        // cases.
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出短时间的提示
     *
     * @param msgId 提示的文字Id
     */
    public void showShortToast(int msgId) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), getString(msgId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 弹出长时间的提示
     *
     * @param msg 提示的文字
     */
    public void showLongToast(String msg) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 弹出长时间的指定值的提示
     *
     * @param msgId 提示的文字Id
     */
    public void showLongToast(int msgId) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), getString(msgId), Toast.LENGTH_LONG).show();
    }

    /**
     * 启动指定的界面
     *
     * @param clazz Class
     */
    public void startActivity(Class<?> clazz) {
        // Call only while attached: Fragment.startActivity throws IllegalStateException when the
        // fragment has no host.
        startActivity(new Intent(getActivity(), clazz));
    }

    /**
     * 创建对话框实例
     *
     * @param context Context
     * @param message 文字
     * @return 自定义的ProgressDialog
     */
    private ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(message);
        dialog.setIndeterminate(false);
        // Always cancelable, unlike the activity version, which takes this as a flag.
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * 增加RxJava的Disposable,防止内存泄露
     *
     * @param disposable Disposable
     */
    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                compositeDisposable.add(disposable);
            }
        }
    }

    /**
     * 移除RxJava的Disposable
     *
     * @param disposable Disposable
     */
    public void removeDisposable(Disposable disposable) {
        if (disposable != null) {
            // CompositeDisposable.remove also disposes the subscription it removes.
            compositeDisposable.remove(disposable);
        }
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        // The dialog and the popup are hidden here so that neither stays on screen after the
        // fragment is gone.
        dismissProgressDialog();
        if (popupLoading != null) {
            // Only a popup that already exists is dismissed. Calling showPopupLoading(false)
            // without this check would build one just to dismiss it.
            showPopupLoading(false);
        }
        super.onDestroy();
    }

}

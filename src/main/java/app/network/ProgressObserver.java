/*
 * Observer that shows a spinner dialog while the stream runs: onSubscribe shows it, and
 * onComplete, onError and onAuthError dismiss it. The dialog is created only when the context is
 * an Activity; otherwise it stays null and showing or dismissing does nothing.
 */
package app.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.CallSuper;

import com.valdavo.iofficemx.network.exception.ApiException;

import io.reactivex.disposables.Disposable;

public class ProgressObserver<T> extends AuthAwareObserver<T> {

    /**
     * Called from both constructors, before a subclass's own field initializers have run.
     */
    public String getLoadingMessage(){
        return "正在加载";
    }
    public ProgressDialog progressDialog;
    public ProgressObserver(Context context) {
        super(context);
        if(context instanceof Activity){
            progressDialog=createProgressDialog(context, getLoadingMessage(), false);
        }
    }

    public ProgressObserver(Context context, Boolean cancelable) {
        super(context);
        if(context instanceof Activity){
            progressDialog=createProgressDialog(context, getLoadingMessage(), cancelable);
        }
    }

    public final ProgressDialog createProgressDialog(Context context, String message, Boolean cancelable) {
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(cancelable);
        return progressDialog;
    }

    public void dismissProgress() {
        if(isDialogUsable(false)) {
            progressDialog.dismiss();
        }
    }

    /**
     * With condition true, it checks that the dialog can be shown because it is not already
     * showing; with condition false, it checks that it can be dismissed because it is showing.
     * Both cases also require a non-null Activity context that is neither finishing nor destroyed,
     * so nothing happens once that activity is going away.
     */
    public final boolean isDialogUsable(boolean condition) {
        if(progressDialog == null) {
            return false;
        }

        if (condition) {
            if (progressDialog.isShowing()) {
                return false;
            }
        } else {
            if (progressDialog.isShowing() == false) {
                return false;
            }
        }

        if(context==null){
            return false;
        }

        if(context instanceof Activity){
            if(((Activity) context).isFinishing()) {
                return false;
            }

            if(((Activity)context).isDestroyed()) {
                return false;
            }

            return true;
        }

        return false;
    }

    public final void showProgress() {
        if (isDialogUsable(true)) {
            progressDialog.show();
        }
    }

    @Override
    @CallSuper
    public void onError(ApiException apiException) {
        super.onError(apiException);
        // Dismissal comes after the parent handler, which is empty in AuthAwareObserver unless a
        // subclass overrides it.
        dismissProgress();
    }

    @Override
    @CallSuper
    public void onAuthError(ApiException apiException) {
        // Dismissed before the parent shows its message and navigates to the login screen.
        dismissProgress();
        super.onAuthError(apiException);
    }

    @Override
    @CallSuper
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        showProgress();
    }

    @Override
    public void onNext(T data) {

    }

    @Override
    @CallSuper
    public void onComplete() {
        super.onComplete();
        dismissProgress();
    }
}

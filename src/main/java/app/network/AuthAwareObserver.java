/*
 * Observer that ignores ordinary errors and all stream events and reacts only to authentication
 * failures. It shows the error message, calls ApiClient.clearRefreshToken, and then opens a login
 * route chosen by the flavor saved in the app's config preferences.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.valdavo.iofficemx.network.exception.ApiException;

import api.ApiClient;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

public class AuthAwareObserver<T> extends ApiObserver<T> {
    public Context context;

    public AuthAwareObserver(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Non-authentication errors are dropped here; subclasses override this method to handle them.
     */
    @Override
    public void onError(ApiException apiException) {

    }

    private String getFlavor(Context context) {
        SharedPreferences sharedPreferences= context.getSharedPreferences("iOfficeMXAppConfig", Context.MODE_PRIVATE);
        // Returns an empty string when no flavor was saved, which selects the default login route.
        return sharedPreferences.getString("flavor","");
    }

    @Override
    public void onAuthError(ApiException apiException) {
        Toast.makeText(context,apiException.getErrorMessage(),Toast.LENGTH_SHORT).show();
        ApiClient.clearRefreshToken(context);
        // One specific saved flavor routes to an alternative login screen and marks the navigation
        // as a logout; every other value uses the default login route.
        if(getFlavor(context).equals("zhengxing")){
            ARouter.getInstance().build("/bjca2/login")
                    .withBoolean("isLogout",true)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation();
        }else{
            // NEW_TASK lets navigation start from a non-activity context, and CLEAR_TOP removes
            // activities above an existing instance of the login screen.
            ARouter.getInstance().build("/login/index")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withBoolean("StartFromActivities",true)
                    .navigation();
        }
    }

    @Override
    public void onNext(T data) {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }
}

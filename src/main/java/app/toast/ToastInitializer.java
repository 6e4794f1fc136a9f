/*
 * Hooks for application setup and for each toast message once it is created.
 */
package app.toast;

import android.app.Application;

import w3.ToastMessage;

public interface ToastInitializer {
    void initialize(Application application);

    void onToastCreated(ToastMessage message);
}

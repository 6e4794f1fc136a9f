package app.base;

import android.app.Service;

import com.valdavo.iofficemx.service.DownloadService;

import app.background.BackgroundServiceInjector;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Hilt base of DownloadService: its injected members (the attachment store it records downloads
 * in, the login data) are filled in onCreate, before the first onStartCommand.
 */
public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        ((BackgroundServiceInjector) new ServiceComponentManager(this).generatedComponent())
                .inject((DownloadService) this);
        super.onCreate();
    }
}

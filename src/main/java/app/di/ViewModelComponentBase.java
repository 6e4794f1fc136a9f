package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.background.BackgroundServiceInjector;
import app.runtime.RuntimeServiceInjector;

/**
 * 基类
 *
 */
public abstract class ViewModelComponentBase implements BackgroundServiceInjector, RuntimeServiceInjector, ServiceComponent,
    GeneratedComponent {

}

package app.di;

import app.background.BackgroundServiceInjector;
import app.runtime.RuntimeServiceInjector;

/**
 * 基类
 *
 */
public abstract class ViewModelComponentBase implements BackgroundServiceInjector, RuntimeServiceInjector, mg.d_2,
    sg.a {

}

package app.di;

import ng.a;

/**
 * Implements AppComponent, which declares the inject(App) that BaseApplication calls.
 */
public abstract class ServiceComponentBase implements AppComponent, a.a_2,
    dagger.hilt.android.internal.managers.b_2.b_3,
    dagger.hilt.android.internal.managers.g_2.a, sg.a {

}

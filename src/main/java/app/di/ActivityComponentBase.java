package app.di;

import dagger.hilt.android.internal.managers.a;

/**
 * Empty on purpose; all methods come from the listed interfaces.
 */
public abstract class ActivityComponentBase implements mg.b_2, a.a_2,
    dagger.hilt.android.internal.managers.b_2.d_2, sg.a {

}

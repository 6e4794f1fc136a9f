package app.di;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import sg.a;

/**
 * Empty on purpose; the methods come from the listed interfaces.
 */
public abstract class HiltViewModelFactoryBase implements mg.f_2, HiltViewModelFactory.b_2, a {

}

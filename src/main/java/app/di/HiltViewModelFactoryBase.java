/*
 * Abstract ViewModel-scope component base joining Hilt's ViewModelComponent with the entry point
 * HiltViewModelFactory uses to reach ViewModel factories.
 */
package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class HiltViewModelFactoryBase implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

}

/*
 * Abstract base implementing AppComponent together with Hilt entry points for the fragment context
 * flag, the activity-retained and service component builders, and the repository entry point
 * nested in MipushActivity. A concrete subclass must therefore provide inject(App).
 */
package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements AppComponent,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent,
    com.valdavo.iofficemx.module.push.activity.MipushActivity.RepositoryEntryPoint {

}

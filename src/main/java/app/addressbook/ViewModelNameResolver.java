package app.addressbook;

import dagger.internal.Preconditions;

public final class ViewModelNameResolver {

    /**
     * Returns, checked non-null, the update-info view model class name.
     */
    public static String resolvedViewModelName() {
        return Preconditions.checkNotNullFromProvides(ViewModelNames.updateInfoViewModelName());
    }
}

package app.addressbook2;

import tg.d_2;

public final class ViewModelNameResolver implements qh.a {

    /**
     * Returns whatever d_2.d produces for the update-info view model class name.
     */
    public static String resolvedViewModelName() {
        return d_2.d(ViewModelNames.updateInfoViewModelName());
    }
}

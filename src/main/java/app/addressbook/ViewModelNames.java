/*
 * Returns a fixed, fully qualified class name string for the update-info view model.
 */
package app.addressbook;

public final class ViewModelNames {

    public static String updateInfoViewModelName() {
        return "com.valdavo.iofficemx.module.addressbook.viewmodel.UpdateInfoViewModel";
    }
}

package androidx.databinding;

import app.binding.BackgroundBindings;
import app.binding.ImageBindings;
import app.binding.LoadStatusBindings;
import app.binding.TextColorBindings;
import app.binding.WebContentBindings;

/**
 * The app's binding component: the data-binding compiler writes this interface per app, with one
 * getter for each class whose instance binding adapters the layouts use.
 */
public interface DataBindingComponent {
    ImageBindings getImageViewInterface();

    LoadStatusBindings getLoadViewInterface();

    TextColorBindings getTextViewInterface();

    BackgroundBindings getViewInterface();

    WebContentBindings getWebViewInterface();
}

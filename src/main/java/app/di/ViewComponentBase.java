/*
 * Abstract Hilt view-scope component base adding AttachmentWidgetComponent and
 * LoginRandomCodeViewInjector to Hilt's ViewComponent, so a concrete subclass implements both.
 */
package app.di;

import app.attachment.AttachmentWidgetComponent;
import injection.LoginRandomCodeViewInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentBase implements AttachmentWidgetComponent, LoginRandomCodeViewInjector, ViewComponent,
    GeneratedComponent {

}

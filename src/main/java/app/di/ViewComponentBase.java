package app.di;

import app.attachment.AttachmentWidgetComponent;
import app.widgets.WidgetViewInjector;

import sg.a;

/**
 * Empty on purpose; the methods come from the listed interfaces.
 */
public abstract class ViewComponentBase implements AttachmentWidgetComponent, WidgetViewInjector, mg.e_2, a {

}

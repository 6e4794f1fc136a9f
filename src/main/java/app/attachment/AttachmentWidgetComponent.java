package app.attachment;

import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;

/**
 * Hilt entry point that fills the injected members of AttachmentWidget.
 */
public interface AttachmentWidgetComponent {
  void inject(AttachmentWidget instance);
}

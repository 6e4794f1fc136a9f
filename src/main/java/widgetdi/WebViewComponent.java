package widgetdi;

import com.valdavo.iofficemx.widget.WebViewActivity;

/**
 * Hilt entry point that fills the injected members of WebViewActivity.
 */
public interface WebViewComponent {
  void inject(WebViewActivity instance);
}

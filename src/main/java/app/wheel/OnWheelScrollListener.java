package app.wheel;

import com.codbking.widget.view.WheelView;

/**
 * Receives a callback when a wheel starts scrolling and another when it finishes.
 */
public interface OnWheelScrollListener {

  // Callback method to be invoked when scrolling started
  // param wheel  the wheel view
  void onScrollingStarted(WheelView wheel);

  // Callback method to be invoked when scrolling ended
  // param wheel  the wheel view
  void onScrollingFinished(WheelView wheel);

}

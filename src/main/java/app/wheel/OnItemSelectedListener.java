package app.wheel;

import com.codbking.widget.view.WheelView;

/**
 * Notified with the wheel and the position of its newly selected item.
 */
public interface OnItemSelectedListener {

  /** Callback method to be invoked when current item changed
   * @param wheel the wheel view whose state has changed
   * @param position the new item's position
   */
  void onItemSelected(WheelView wheel, int position);
}

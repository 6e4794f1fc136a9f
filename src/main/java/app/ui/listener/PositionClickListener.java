/*
 * A click listener that keeps a fixed position and passes it, with the clicked view, to a shared
 * callback, so one callback can serve many items.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
  public final int position;
  public final PositionClickCallback callback;
  public PositionClickListener(PositionClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback._internalCallbackOnClick(position, view);
  }

  public interface PositionClickCallback {
    void _internalCallbackOnClick(int position, View view);
  }
}

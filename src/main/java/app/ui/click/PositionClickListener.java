package app.ui.click;

import android.view.View;

/**
 * Click listener that passes a fixed position and the clicked view
 * to a {@link PositionCallback}.
 *
 */
public final class PositionClickListener implements View.OnClickListener {
  /**
   * The callback.
   */
  public final PositionCallback callback;

  /**
   * The position.
   */
  public final int position;

  /**
   * Instantiates a new position click listener.
   *
   * @param callback the callback
   * @param position the position
   */
  public PositionClickListener(PositionCallback callback, int position) {
    this.callback = callback;
    // The position is fixed when the listener is created and is not recomputed if the item moves
    // later.
    this.position = position;
  }

/**
 * On click.
 *
 * @param v the v
 */
@Override
  public void onClick(View v) {
    // Each click reports the stored position along with the view that was clicked.
    callback.onItemClick(position, v);
  }

  /**
   * The Interface PositionCallback.
   */
  public interface PositionCallback {
    /**
     * On item click.
     *
     * @param position the position
     * @param view the view
     */
    void onItemClick(int position, View view);
  }
}

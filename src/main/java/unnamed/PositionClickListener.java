package unnamed;

import android.view.View;

/**
 * A {@link android.view.View.OnClickListener} that forwards each click, together with a fixed
 * position, to an {@link ItemClickListener}.
 */
public final class PositionClickListener implements View.OnClickListener {

  final ItemClickListener listener;
  /**
   * This is fixed when the listener is built, so the listener must be recreated whenever the view
   * is rebound to another position.
   */
  final int position;

  public PositionClickListener(ItemClickListener listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    listener.onItemClick(position, v);
  }

  /** Receives the position and the clicked view. */
  public interface ItemClickListener {

    void onItemClick(int position, View view);
  }
}

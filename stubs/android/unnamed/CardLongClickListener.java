/* Stand-in for the AndroidSwipeLayout library's item listener (not served under this name): an
 * adapter of swipe cards hears from CardHelper when a long press opens a card or a tap closes it.
 * Doing nothing is the default. */
package unnamed;

public interface CardLongClickListener {

    default void onCardOpenChanged(int position, boolean open) {
    }
}

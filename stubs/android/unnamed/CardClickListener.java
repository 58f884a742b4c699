/* Stand-in for the AndroidSwipeLayout library's adapter interface (not served under this name): an
 * adapter of swipe cards tells CardHelper which view of the item at a position is the card that
 * opens and closes. */
package unnamed;

public interface CardClickListener {

    /** The id of the card view inside the item view at position. */
    int getSwipeLayoutResourceId(int position);
}

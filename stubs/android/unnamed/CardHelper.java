/* Stand-in for the AndroidSwipeLayout library's item manager (not served under this name): keeps
 * which cards of a RecyclerView adapter are open, by position, one at a time. A long press on a
 * card opens it (closing any other), a tap on an open card closes it; an open card's view is shown
 * activated. bindView applies the state to a recycled view; closeAllItems closes every card. */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class CardHelper {

    private final RecyclerView.Adapter<?> adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    /** The card view last bound for each position, to update when its state changes. */
    private final SparseArray<WeakReference<View>> boundCards = new SparseArray<>();

    public CardHelper(RecyclerView.Adapter<?> adapter) {
        if (!(adapter instanceof CardClickListener)) {
            throw new IllegalArgumentException("the adapter must implement CardClickListener");
        }
        this.adapter = adapter;
    }

    public void bindView(View itemView, final int position) {
        int cardId = ((CardClickListener) adapter).getSwipeLayoutResourceId(position);
        View card = itemView.findViewById(cardId);
        if (card == null) card = itemView;

        // A recycled view may still be registered under its previous position.
        for (int i = boundCards.size() - 1; i >= 0; i--) {
            if (boundCards.valueAt(i).get() == card) boundCards.removeAt(i);
        }
        boundCards.put(position, new WeakReference<>(card));

        card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!openPositions.contains(position)) {
                    closeAllItems();
                    setOpen(position, true);
                }
                return true;
            }
        });
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openPositions.contains(position)) setOpen(position, false);
            }
        });
        card.setActivated(openPositions.contains(position));
    }

    public void closeAllItems() {
        for (Integer position : new HashSet<>(openPositions)) {
            setOpen(position, false);
        }
    }

    private void setOpen(int position, boolean open) {
        if (open) {
            openPositions.add(position);
        } else {
            openPositions.remove(position);
        }
        WeakReference<View> ref = boundCards.get(position);
        View card = ref == null ? null : ref.get();
        if (card != null) card.setActivated(open);
        if (adapter instanceof CardLongClickListener) {
            ((CardLongClickListener) adapter).onCardOpenChanged(position, open);
        }
    }
}

/*
 * Abstract list adapter for card items that also acts as its own click and long-click listener.
 */
package unnamed;

import android.content.Context;

import com.ixbetia.eaglesoccer.feature.base.adapter.RecyclerViewBaseAdapter;
import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

import java.util.List;

public abstract class CardItemAdapter<T extends BaseCardItem> extends
    RecyclerViewBaseAdapter<T> implements
    CardClickListener, CardLongClickListener {

  /**
   * Built after the superclass constructor returns, with this adapter as its owner.
   */
  public CardHelper helper = new CardHelper(this);

  public CardItemAdapter(Context context, List items) {
    super(context, items);
  }
}

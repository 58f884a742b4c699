/*
 * Callback interface that reports a click on a card item of the adapter's item type.
 */
package unnamed;

import com.ixbetia.eaglesoccer.feature.base.data.viewmodel.BaseCardItem;

public interface CardItemListener<T extends BaseCardItem> {

  void onCardClick(T item);

}

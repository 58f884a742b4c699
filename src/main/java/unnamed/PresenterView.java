/*
 * View side of a presenter pair: it receives its presenter and exposes a Realm instance.
 */
package unnamed;

import io.realm.Realm;

public interface PresenterView<T extends BasePresenter> {

  void setPresenter(T presenter);

  Realm getRealm();
}

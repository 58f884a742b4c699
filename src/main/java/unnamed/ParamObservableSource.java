/*
 * Source that turns a request of type S into an Observable of results of type T.
 */
package unnamed;

import rx.Observable;

public interface ParamObservableSource<T, S> {

  Observable<T> observe(S request);
}

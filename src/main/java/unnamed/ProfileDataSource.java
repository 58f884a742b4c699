/*
 * Names the request-driven observable source that both player profile sources implement, with E
 * the emitted value and T the request.
 */
package unnamed;

public interface ProfileDataSource<E, T> extends ParamObservableSource<E, T>{
}

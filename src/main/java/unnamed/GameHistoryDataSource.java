/*
 * A game history source: a parameterised observable source with no added methods.
 */
package unnamed;

public interface GameHistoryDataSource<T, S> extends ParamObservableSource<T, S> {
}

/*
 * Marks sources that emit game-report values of type T for a given Param.
 */
package unnamed;

public interface GameReportDataSource<T, Param> extends ParamObservableSource<T, Param> {
}

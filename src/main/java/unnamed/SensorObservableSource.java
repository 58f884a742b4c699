/*
 * Raw extension of ParamObservableSource, so observe takes and returns untyped values.
 */
package unnamed;

public interface SensorObservableSource extends ParamObservableSource {

}

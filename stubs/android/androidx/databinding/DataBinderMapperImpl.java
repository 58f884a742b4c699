/*
 * Stand-in for androidx.databinding.DataBinderMapperImpl, which the Android Gradle plugin's
 * data-binding compiler generates per app (no build here runs it). DataBindingUtil looks it up to
 * find the binding classes: it merges the app's hand-written mapper, unnamed.AppDataBinderMapper
 * (which brings in the base adapters' mapper as its dependency).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new unnamed.AppDataBinderMapper());
    }
}

/*
 * Builds the runtime's merged mapper by adding the app's generated mapper in the constructor, the
 * only mapper registered directly.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it asks the app's mapper (and, through it, the library
 * adapters' mapper) for the binding of a layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.kh.remoteagent.DataBinderMapperImpl());
    }
}

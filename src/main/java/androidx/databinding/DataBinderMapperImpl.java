package androidx.databinding;

/**
 * The merged mapper that {@link DataBindingUtil} loads: it asks the app's mapper
 * (com.seldenor.DataBinderMapperImpl, found by its package), which maps each data-bound layout of
 * the app to its binding class.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.seldenor");
  }
}

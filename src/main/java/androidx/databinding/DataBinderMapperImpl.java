/*
 * Registers the app package's mapper in the merged mapper, so DataBindingUtil reaches every app
 * layout through it.
 */
package androidx.databinding;

/**
 * The app's root mapper, normally generated: DataBindingUtil loads it by this name and reaches the
 * app's bindings through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.vellelix.belderen.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil builds: the data-binding compiler writes this class per
 * app. It merges the app module's mapper, which brings in the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valdavo.iofficemx.DataBinderMapperImpl());
  }
}

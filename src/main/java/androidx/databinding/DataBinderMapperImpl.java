package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name; the data binding compiler normally generates it.
 * Hand-written here: it registers the app's mapper (its dependencies are collected from it).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private and no-arg, because DataBindingUtil creates it by reflection and never from
   * app code.
   */
  DataBinderMapperImpl() {
    addMapper(new com.elririx.webbrowser.DataBinderMapperImpl());
  }
}

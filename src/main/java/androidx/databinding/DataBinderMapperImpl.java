package androidx.databinding;

/**
 * Entry point DataBindingUtil creates with new: merges this app's mapper and, through its
 * collectDependencies, the library mappers it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenromex.ranbheriapp.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/** What the data binding compiler generates in the app module; DataBindingUtil does `new DataBinderMapperImpl()`. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adds the app module's mapper, so that its layouts resolve to their bindings.
        addMapper(new com.weltanor.dzjfj404.DataBinderMapperImpl());
    }
}

package androidx.databinding;

/**
 * The app-wide mapper DataBindingUtil loads by this name (generated in a Gradle build): this
 * module's mapper; the library mappers come through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Created without arguments by DataBindingUtil, which finds it by this name.
     */
    DataBinderMapperImpl() {
        // Only this module's generated mapper is added here directly.
        addMapper(new com.lanletia.DataBinderMapperImpl());
    }
}

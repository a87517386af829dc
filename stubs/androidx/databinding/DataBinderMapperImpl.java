// Stand-in for the androidx data binding runtime (not served by Maven Central here):
// the app's merged root mapper, which the data binding compiler would generate. It adds the app
// module's mapper com.fenvirex.dompet.DataBinderMapperImpl; that one's collectDependencies lists
// every other module and library mapper, and MergedDataBinderMapper reaches each of them once.
// Loaded by name so this file compiles while the app's mapper is still left out of the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper("com.fenvirex.dompet.DataBinderMapperImpl");
  }
}

/*
 * Exposes one public, non-final static string holding a class name.
 */
package unnamed;

public final class ViewModelKeys {
    public static String lazyClassKeyName = "com.minolio.ssgtalk.presentation.vm.SsgTalkViewModel";
}

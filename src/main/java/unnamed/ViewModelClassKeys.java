/*
 * Holds one mutable static field whose value is a fully qualified class name.
 */
package unnamed;

public final class ViewModelClassKeys {
    public static String lazyClassKeyName = "com.minolio.ssgtalk.presentation.vm.SsgTalkViewModel";
}

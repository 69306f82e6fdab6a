package unnamed;

public final class SsgTalkViewModelKeyModuleClassKeys {
    /**
     * Fully qualified name of the SsgTalkViewModel, the key it has in Hilt's view model key set.
     */
    public static String lazyClassKeyName = "com.minolio.ssgtalk.presentation.vm.SsgTalkViewModel";
}

package unnamed;

/**
 * The screen stack operations of {@link FragmentStackManager2} under the name its callers use.
 */
public class FragmentStack extends FragmentStackManager2 {
}

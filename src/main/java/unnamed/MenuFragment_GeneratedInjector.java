package unnamed;

/** Entry point through which the fragment component injects the SSG MenuFragment. */
public interface MenuFragment_GeneratedInjector {
    void injectMenuFragment(com.minolio.feature.mlnb.containee.ssg.MenuFragment menuFragment);
}

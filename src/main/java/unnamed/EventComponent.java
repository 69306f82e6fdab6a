package unnamed;

import com.minolio.feature.nontemplate.event.EventFragment;

/** Entry point through which the fragment component injects EventFragment. */
public interface EventComponent {
    void injectEventFragment(EventFragment eventFragment);
}

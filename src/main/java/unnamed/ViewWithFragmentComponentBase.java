package unnamed;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's component for views that live inside a fragment. */
public abstract class ViewWithFragmentComponentBase implements ViewWithFragmentComponent,
        GeneratedComponent {

    /** Takes the view before build(). */
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
}

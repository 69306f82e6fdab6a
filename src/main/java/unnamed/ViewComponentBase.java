package unnamed;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's component for views attached straight to an activity. */
public abstract class ViewComponentBase implements ViewComponent, GeneratedComponent {

    /** Takes the view before build(). */
    public interface Builder extends ViewComponentBuilder {
    }
}

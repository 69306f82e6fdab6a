package unnamed;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * An Android object that owns its generated component: the application, and the screens that
 * inject themselves from their host's component. Hilt's managers find the component through it.
 */
public interface GeneratedComponentOwner extends GeneratedComponentManagerHolder {
}

package unnamed;

import androidx.annotation.Nullable;

/**
 * {@link BreadcrumbRegistry} that only logs a message when a {@link
 * BreadcrumbHandler} is registered.
 */
public class NoOpBreadcrumbHandler implements BreadcrumbRegistry {

    /**
     * The handler is never stored, so no breadcrumb events reach it. Null is accepted.
     */
    @Override
    public void registerBreadcrumbHandler(@Nullable BreadcrumbHandler breadcrumbHandler) {
        CrashLogger.getLogger()
                .d("Could not register handler for breadcrumbs events.");
    }
}

/*
 * Contract for accepting a zb2 handler, where null is an allowed argument.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface BreadcrumbRegistry {
    void registerBreadcrumbHandler(@Nullable zb2 handler);
}

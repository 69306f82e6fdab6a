/*
 * A callback that receives one non-null breadcrumb string per call.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface BreadcrumbListener {
    void handleBreadcrumb(@NonNull String breadcrumb);
}

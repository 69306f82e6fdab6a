package unnamed;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/** Hilt's service component. No service injects itself yet, so it declares nothing of its own. */
public abstract class ServiceComponentBase implements ServiceComponent, GeneratedComponent {

    /** Takes the service before build(). */
    public interface Builder extends ServiceComponentBuilder {
    }
}

package unnamed;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Hilt's singleton component as the application sees it: it injects the application, tells the
 * fragments whether their getContext() fix is off, hands out the retained and service component
 * builders and serves the application-wide entry points.
 */
public abstract class SingletonComponentBase implements ApplicationInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        ProdDetailModule,
        SingletonComponent,
        GeneratedComponent {
}

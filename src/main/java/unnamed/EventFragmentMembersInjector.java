/*
 * Dagger members injector for EventFragment. injectMembers obtains an EventRequestService from the
 * provider and passes it to injectRepository, which assigns it to the fragment's repository field.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.minolio.feature.nontemplate.event.EventFragment;

public final class EventFragmentMembersInjector
    implements MembersInjector<EventFragment>
{

    public final Provider<EventRequestService> repositoryProvider;

    public EventFragmentMembersInjector(Provider<EventRequestService> provider5)
    {
        repositoryProvider = provider5;
    }

    public static MembersInjector<EventFragment> create(Provider<EventRequestService> provider5)
    {
        return new EventFragmentMembersInjector(provider5);
    }

    public static void injectRepository(EventFragment eventfragment, EventRequestService eventrequestservice)
    {
        eventfragment.repository = eventrequestservice;
    }

    @Override
    public void injectMembers(EventFragment eventfragment)
    {
        // The provider is asked on every injection; whether that gives a fresh or shared instance
        // depends on how its binding is scoped.
        injectRepository(eventfragment, repositoryProvider.get());
    }
}

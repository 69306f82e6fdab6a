/*
 * Sets the repository field of an AutoCompleteQueryFragment, following Dagger's members-injection
 * pattern. create wraps a Provider of AutoSearchApi in an injector, and injectMembers gets a value
 * from that provider on each call and passes it to the static injectRepository, which can also be
 * called directly.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.minolio.feature.search.home.autocomplete.presentation.screen.AutoCompleteQueryFragment;

public final class AutoCompleteQueryFragmentMembersInjector implements MembersInjector<AutoCompleteQueryFragment> {
   public final Provider<AutoSearchApi> repositoryProvider;

   public AutoCompleteQueryFragmentMembersInjector(Provider<AutoSearchApi> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static MembersInjector<AutoCompleteQueryFragment> create(Provider<AutoSearchApi> repositoryProvider) {
      return new AutoCompleteQueryFragmentMembersInjector(repositoryProvider);
   }

   public static void injectRepository(AutoCompleteQueryFragment instance, AutoSearchApi repository) {
      instance.repository = repository;
   }

   @Override
   public void injectMembers(AutoCompleteQueryFragment instance) {
      // A fresh get() on every injection, so each injected fragment receives whatever the provider
      // yields at that moment.
      injectRepository(instance, (AutoSearchApi)this.repositoryProvider.get());
   }
}

/*
 * Dagger members injector that writes an AiPickApiLoader into the repository field of an
 * AIPickFragment. injectMembers pulls one instance from the stored Provider and passes it to the
 * static injectRepository, which assigns the field directly.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.minolio.feature.search.aipick.presentation.screen.AIPickFragment;

public final class AIPickFragment_MembersInjector implements MembersInjector<AIPickFragment> {
  public final Provider<AiPickApiLoader> repositoryProvider;

  public AIPickFragment_MembersInjector(Provider<AiPickApiLoader> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<AIPickFragment> create(Provider<AiPickApiLoader> repositoryProvider) {
    return new AIPickFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AIPickFragment instance) {
    // Calls get() on every injection, so whether two fragments share a loader depends on how the
    // provider's binding is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(AIPickFragment instance, AiPickApiLoader repository) {
    instance.repository = repository;
  }
}

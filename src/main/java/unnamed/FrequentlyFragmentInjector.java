/*
 * Members injector for FrequentlyFragment. It sets the fragment's public repository field from a
 * provider given at creation. injectMembers asks the provider for a repository on each call, then
 * hands off to the static setter.
 */
package unnamed;

import com.minolio.feature.nontemplate.frequently.FrequentlyFragment;

public final class FrequentlyFragmentInjector implements MembersInjector<FrequentlyFragment> {
    public final Provider5<FrequentlyItemRepository> repositoryProvider;

    public FrequentlyFragmentInjector(Provider5<FrequentlyItemRepository> provider5) {
        this.repositoryProvider = provider5;
    }

    public static MembersInjector<FrequentlyFragment> create(Provider5<FrequentlyItemRepository> provider5) {
        return new FrequentlyFragmentInjector(provider5);
    }

    @Override
    public final void injectMembers(FrequentlyFragment frequentlyFragment) {
        // The provider is queried at injection time, not in the constructor, so each injection
        // uses whatever get() returns then.
        injectRepository(frequentlyFragment, (FrequentlyItemRepository) this.repositoryProvider.get());
    }

    /**
     * Static so the field can be set without an injector instance; it overwrites any value already
     * in the field.
     */
    public static void injectRepository(FrequentlyFragment frequentlyFragment, FrequentlyItemRepository frequentlyItemRepository) {
        frequentlyFragment.repository = frequentlyItemRepository;
    }
}

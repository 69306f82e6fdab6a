/*
 * Injects a CategoryModuleLoader into a CategoryModuleFragment's repository field. injectMembers
 * pulls one loader from the provider on each call and hands it to the static injectRepository,
 * which assigns it and returns. The static method can set the field directly with a loader the
 * caller already has.
 */
package com.minolio.feature.category.module.presentation.screen;

import unnamed.CategoryModuleLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link CategoryModuleFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class CategoryModuleFragment_MembersInjector implements MembersInjector<CategoryModuleFragment> {
    /**
     * No loader is resolved until the first injectMembers call.
     */
    private final Provider<CategoryModuleLoader> repositoryProvider;

    public CategoryModuleFragment_MembersInjector(Provider<CategoryModuleLoader> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<CategoryModuleFragment> create(Provider<CategoryModuleLoader> repositoryProvider) {
        return new CategoryModuleFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(CategoryModuleFragment instance) {
        // Each injection calls get again; whether the loader is shared depends on the provider's
        // binding.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.category.module.presentation.screen.CategoryModuleFragment.repository")
    public static void injectRepository(CategoryModuleFragment instance, CategoryModuleLoader repository) {
        // A direct field write, so repository must not be private in the fragment.
        instance.repository = repository;
    }
}

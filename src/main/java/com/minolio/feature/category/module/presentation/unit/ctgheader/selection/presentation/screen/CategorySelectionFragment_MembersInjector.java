/*
 * Sets the repository field of a CategorySelectionFragment from a Dagger provider of
 * CategorySelectionApi2. The constructor and create only store the provider. Each injectMembers
 * call takes one instance from it and passes it to the static injectRepository, which assigns the
 * field directly, so that field has to stay visible to this package.
 */
package com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.screen;

import unnamed.CategorySelectionApi2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link CategorySelectionFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class CategorySelectionFragment_MembersInjector implements MembersInjector<CategorySelectionFragment> {
    private final Provider<CategorySelectionApi2> repositoryProvider;

    public CategorySelectionFragment_MembersInjector(Provider<CategorySelectionApi2> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<CategorySelectionFragment> create(Provider<CategorySelectionApi2> repositoryProvider) {
        return new CategorySelectionFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(CategorySelectionFragment instance) {
        // A new get() runs on every call, so whether fragments share one instance depends on how
        // the provider is bound.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.screen.CategorySelectionFragment.repository")
    public static void injectRepository(CategorySelectionFragment instance, CategorySelectionApi2 repository) {
        instance.repository = repository;
    }
}

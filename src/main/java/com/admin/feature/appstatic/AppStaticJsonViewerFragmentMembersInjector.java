/*
 * Sets the repository field of an AppStaticViewerFragment.AppStaticJsonViewerFragment from a
 * Dagger provider. injectMembers fetches one value and passes it to the static injectRepository,
 * which the component may also call directly with a value it already holds.
 */
package com.admin.feature.appstatic;

import unnamed.WebUrlLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link AppStaticViewerFragment.AppStaticJsonViewerFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class AppStaticJsonViewerFragmentMembersInjector implements MembersInjector<AppStaticViewerFragment.AppStaticJsonViewerFragment> {
    private final Provider<WebUrlLoader> repositoryProvider;

    public AppStaticJsonViewerFragmentMembersInjector(Provider<WebUrlLoader> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<AppStaticViewerFragment.AppStaticJsonViewerFragment> create(Provider<WebUrlLoader> repositoryProvider) {
        return new AppStaticJsonViewerFragmentMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(AppStaticViewerFragment.AppStaticJsonViewerFragment instance) {
        // The provider is asked again on every injection; whether each call yields a new
        // WebUrlLoader depends on how it is bound.
        injectRepository(instance, repositoryProvider.get());
    }

    @InjectedFieldSignature("com.admin.feature.appstatic.AppStaticViewerFragment.AppStaticJsonViewerFragment.repository")
    public static void injectRepository(AppStaticViewerFragment.AppStaticJsonViewerFragment instance, WebUrlLoader repository) {
        // A direct field store, so the field cannot be private; a second injection replaces the
        // first value.
        instance.repository = repository;
    }
}

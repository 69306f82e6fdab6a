/*
 * Sets MyProfileFragment's myProfileRepository field, typed MyProfileDataSource, from a Dagger
 * provider. The injector keeps the provider, and injectMembers takes one instance from it per call
 * and hands it to the static injectMyProfileRepository. That setter assigns the field directly, so
 * the field needs at least package access.
 */
package com.minolio.feature.nontemplate.grocery.community.profile;

import unnamed.MyProfileDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/** Dagger members injector for {@link MyProfileFragment}. */
@QualifierMetadata
@DaggerGenerated
public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
    private final Provider<MyProfileDataSource> myProfileRepositoryProvider;

    public MyProfileFragment_MembersInjector(Provider<MyProfileDataSource> myProfileRepositoryProvider) {
        this.myProfileRepositoryProvider = myProfileRepositoryProvider;
    }

    public static MembersInjector<MyProfileFragment> create(Provider<MyProfileDataSource> myProfileRepositoryProvider) {
        return new MyProfileFragment_MembersInjector(myProfileRepositoryProvider);
    }

    @Override
    public void injectMembers(MyProfileFragment instance) {
        // Repeat calls replace the field with a new get(), whose identity depends on the binding's
        // scope.
        injectMyProfileRepository(instance, myProfileRepositoryProvider.get());
    }

    @InjectedFieldSignature("com.minolio.feature.nontemplate.grocery.community.profile.MyProfileFragment.myProfileRepository")
    public static void injectMyProfileRepository(MyProfileFragment instance, MyProfileDataSource myProfileRepository) {
        instance.myProfileRepository = myProfileRepository;
    }
}

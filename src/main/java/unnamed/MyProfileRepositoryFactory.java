/*
 * Dagger factory that produces a MyProfileDataSource from two provided dependencies. get asks each
 * provider for a value on every call and passes both to the static provideMyProfileRepository.
 * That method delegates to ProfileModule.INSTANCE and rejects a null result. create is the static
 * entry point that wires in the two providers.
 */
package unnamed;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyProfileRepositoryFactory implements Factory<MyProfileDataSource> {
    public final Provider<MyProfileInitApi> profileSourceProvider;
    public final Provider<MyTalkDataSource> profileLocalProvider;

    public MyProfileRepositoryFactory(Provider<MyProfileInitApi> profileSourceProvider, Provider<MyTalkDataSource> profileLocalProvider) {
        this.profileSourceProvider = profileSourceProvider;
        this.profileLocalProvider = profileLocalProvider;
    }

    @Override
    public MyProfileDataSource get() {
        // The profile source provider is queried first, then the local one.
        return provideMyProfileRepository(this.profileSourceProvider.get(), this.profileLocalProvider.get());
    }

    public static MyProfileRepositoryFactory create(Provider<MyProfileInitApi> profileSourceProvider, Provider<MyTalkDataSource> profileLocalProvider) {
        return new MyProfileRepositoryFactory(profileSourceProvider, profileLocalProvider);
    }

    public static MyProfileDataSource provideMyProfileRepository(MyProfileInitApi profileSource, MyTalkDataSource profileLocal) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideMyProfileRepository(profileSource, profileLocal));
    }
}

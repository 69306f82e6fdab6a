package unnamed;

public final class MyProfileRepositoryFactory implements Provider3<MyProfileDataSource> {
    public final Provider5<MyProfileInitApi> profileSourceProvider;
    public final Provider5<MyTalkDataSource> profileLocalProvider;

    public MyProfileRepositoryFactory(Provider5<MyProfileInitApi> profileSourceProvider, Provider5<MyTalkDataSource> profileLocalProvider) {
        this.profileSourceProvider = profileSourceProvider;
        this.profileLocalProvider = profileLocalProvider;
    }

    @Override
    public MyProfileDataSource get() {
        return provideMyProfileRepository(this.profileSourceProvider.get(), this.profileLocalProvider.get());
    }

    public static MyProfileRepositoryFactory create(Provider5<MyProfileInitApi> profileSourceProvider, Provider5<MyTalkDataSource> profileLocalProvider) {
        return new MyProfileRepositoryFactory(profileSourceProvider, profileLocalProvider);
    }

    public static MyProfileDataSource provideMyProfileRepository(MyProfileInitApi profileSource, MyTalkDataSource profileLocal) {
        // Fails on a null result from the module method, so get() never hands out null.
        return Preconditions3.checkNotNullFromProvides(ProfileModule.INSTANCE.provideMyProfileRepository(profileSource, profileLocal));
    }
}

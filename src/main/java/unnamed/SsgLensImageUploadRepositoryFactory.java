package unnamed;

public final class SsgLensImageUploadRepositoryFactory implements Provider3<LensImageUploader> {
    public final Provider5<UploadDataSource> sourceProvider;

    public SsgLensImageUploadRepositoryFactory(Provider5<UploadDataSource> provider5) {
        this.sourceProvider = provider5;
    }

    public static SsgLensImageUploadRepositoryFactory create(Provider5<UploadDataSource> provider5) {
        return new SsgLensImageUploadRepositoryFactory(provider5);
    }

    public static LensImageUploader provideSsgLensImageUploadRepository(UploadDataSource uploadDataSource) {
        return Preconditions3.checkNotNullFromProvides(
            SsgLensImageUploadProvider.INSTANCE.provideSsgLensImageUploadRepository(uploadDataSource)
        );
    }

    @Override
    public LensImageUploader get() {
        return provideSsgLensImageUploadRepository((UploadDataSource) this.sourceProvider.get());
    }
}

package unnamed;

/**
 * What the picture upload screen asks of ImgUploadPresenter: an image search over a rectangle the
 * user drew, or over the whole uploaded image. Both report to {@link ImgUploadView#updateViewUpload}.
 */
public interface ImgUploadPresenterContract {

    void searchCustomRect(int pageNo, String imgId, String itemId, String imgrTypeCd, String imgWidth, String imgHeight, String minX, String minY, String maxX, String maxY);

    void searchWithUploadedResult(int pageNo, String imgId, String imgWidth, String imgHeight);
}

package unnamed;

import com.minolio.base.data.entity.style.StyleSearch;

/**
 * The screen ImgUploadPresenter reports to. styleSearch is null when the search failed; isEdit is
 * true for a search over a drawn rectangle and false for one over the whole uploaded image.
 */
public interface ImgUploadView {

    void updateViewUpload(StyleSearch styleSearch, boolean isEdit);
}

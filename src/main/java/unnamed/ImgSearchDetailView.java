package unnamed;

import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.style.StyleCtgLabelData;

/**
 * The style detail screen as ImgSearchDetailPresenter drives it.
 */
public interface ImgSearchDetailView {
    /**
     * Shows the labels of the requested category; null when the request failed.
     */
    void updateView(GetCommonData<StyleCtgLabelData> response);
}

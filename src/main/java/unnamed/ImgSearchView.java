package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.minolio.base.data.entity.style.StyleCategory;
import com.minolio.base.data.entity.style.StyleSearch;

import java.util.ArrayList;

/**
 * The style (image) search screen as its presenter drives it. The presenter drops a response when
 * the context or fragment is gone or the fragment is being removed; refresh tells a redraw of the
 * first page from a following one. Its list is a RecyclerListView; the screen also takes the
 * upload result of an edited search (ImgUploadView).
 */
public interface ImgSearchView extends RecyclerListView, ImgUploadView {

    Context getContext();

    Fragment getFragment();

    int getThumbnailPos();

    void onKidAdultSearched();

    void setStyleSearchDataForAdapter(StyleSearch styleSearch);

    void updateListView();

    void updateViewItem(boolean refresh);

    void updateViewLabelFilter(boolean refresh);

    /** Null when the category list could not be loaded. */
    void updateStyleCategoryList(ArrayList<StyleCategory> imgCtgList);
}

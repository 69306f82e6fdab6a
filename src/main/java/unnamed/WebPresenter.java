package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.minolio.base.presentation.BaseFragment;

/**
 * Presenter of a screen showing one web page: what to load, and the file and photo choosers the
 * page asks for.
 */
public interface WebPresenter {

    /** Shows the given HTML text. */
    void loadData(String data);

    /** Loads url when it differs from the page's current one. */
    void loadNewUrl(String url);

    /** Loads (or posts to) the presenter's URL. */
    void loadUrl();

    /**
     * Opens the file chooser for the page; exactly one of the callbacks is given: uploadMsg for a
     * single file, uploadFilePathCallback for several.
     */
    void openFileChooser(BaseFragment baseFrag, ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadFilePathCallback);

    void openPhotoChooser(BaseFragment baseFrag, String maxNum);
}

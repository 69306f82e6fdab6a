package unnamed;

import android.view.View;

import com.minolio.base.data.entity.album.ImageEntry;

/** What the talk album grid reports of its cells: checks, unchecks and taps. */
public interface AlbumSelectionListener {
    void onCheckedImage(ImageEntry imageEntry);

    void onUnCheckedImage(ImageEntry imageEntry);

    /** clickedView is the cell's image view. */
    void onClickImage(View clickedView, ImageEntry clickedEntry);
}

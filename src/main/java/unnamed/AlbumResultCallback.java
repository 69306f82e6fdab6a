package unnamed;

import com.minolio.base.data.entity.album.ImageEntry;

import java.util.ArrayList;

/** Hears which images the talk album returns when it closes with a pick. */
public interface AlbumResultCallback {
    void onAlbumResult(ArrayList<ImageEntry> imageEntries);
}

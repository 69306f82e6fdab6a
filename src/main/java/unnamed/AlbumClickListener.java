package unnamed;

import com.minolio.base.data.entity.album.AlbumEntry;

/** Hears which album of the talk album list was tapped. */
public interface AlbumClickListener {
    void onClickAlbum(AlbumEntry album);
}

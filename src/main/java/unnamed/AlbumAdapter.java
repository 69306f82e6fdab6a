/*
 * Shows a list of albums in a RecyclerView, building each row in code from a row made by
 * ChatListAdapter, plus a square cover image, a name and a count label. The adapter keeps the
 * album list it was given and never changes it. The click listener is held in a field and read at
 * tap time.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.album.AlbumEntry;

import java.io.File;
import java.util.ArrayList;

/**
 * The album list of the talk album: one row per album with its newest image, its name and its
 * media count. A tap on a row goes to the listener.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {

    private final Fragment fragment;
    /**
     * A null list counts as empty: getItemCount returns 0, so onBindViewHolder is never called and
     * needs no null check.
     */
    @Nullable
    private final ArrayList<AlbumEntry> albums;
    @Nullable
    private AlbumClickListener listener;

    public AlbumAdapter(Fragment fragment, @Nullable ArrayList<AlbumEntry> albums, RecyclerView listView) {
        this.fragment = fragment;
        this.albums = albums;
    }

    public void setOnClickAlbumListener(@Nullable AlbumClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AlbumHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        AlbumEntry album = albums.get(position);
        // The cover is the album's first image entry, so an album of 3 images shows
        // imageList.get(0) and the count "3". An empty album gets a null Uri, which clears any
        // image left in a recycled row.
        String coverPath = album.imageList.isEmpty() ? null : album.imageList.get(0).path;
        holder.cover.setImageURI(coverPath == null ? null : Uri.fromFile(new File(coverPath)));
        holder.name.setText(album.name);
        holder.count.setText(String.valueOf(album.imageList.size()));
        holder.itemView.setOnClickListener(v -> {
            // The listener field is read on each tap, so setting a new listener also applies to
            // rows already bound; taps made while the fragment is not added are dropped.
            if (listener != null && fragment.isAdded()) {
                listener.onClickAlbum(album);
            }
        });
    }

    /**
     * Converts dp to pixels, rounded; 56 dp at density 2.0 gives 112 px.
     */
    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static class AlbumHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView cover;
        final TextView name;
        final TextView count;

        AlbumHolder(Context ctx) {
            super(ChatListAdapter.createRow(ctx));
            // The cast requires ChatListAdapter.createRow to return a LinearLayout; the cover is
            // added first, then the name, then the count, so they appear in that order.
            LinearLayout row = (LinearLayout) itemView;
            cover = new SimpleDraweeView(ctx);
            int size = dp(ctx, 56);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            name = ChatListAdapter.addName(row, ctx);
            count = new TextView(ctx);
            row.addView(count);
        }
    }
}

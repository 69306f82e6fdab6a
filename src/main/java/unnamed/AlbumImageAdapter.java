/*
 * Shows the images of one album as a grid of cells built in code. Each cell has a square image and
 * a duration label for videos; in MULTIPLE_IMAGES mode only, it also has a check box. Whether
 * cells get a check box is decided by options.checkMode when each holder is created. The adapter
 * keeps no checked state of its own: it reads each entry's isChecked on bind, and again after each
 * check-box tap once the listener has had its chance to change it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.album.AlbumEntry;
import com.minolio.base.data.entity.album.AlbumOptions;
import com.minolio.base.data.entity.album.ImageEntry;

import java.io.File;

/**
 * The image grid of one album of the talk album: square cells with the image (or the video's
 * first frame and its length). In MULTIPLE_IMAGES mode a cell has a check box; a check or an
 * uncheck goes to the listener, which keeps the selection and sets the entry's isChecked. A tap on
 * the image goes to the listener as a click.
 */
public class AlbumImageAdapter extends RecyclerView.Adapter<AlbumImageAdapter.ImageHolder> {

    private final Fragment fragment;
    /**
     * A null album counts as empty: getItemCount returns 0 and onBindViewHolder is never called.
     */
    @Nullable
    private final AlbumEntry album;
    private final AlbumOptions options;
    @Nullable
    private AlbumSelectionListener listener;

    public AlbumImageAdapter(Fragment fragment, @Nullable AlbumEntry album, RecyclerView listView, AlbumOptions options) {
        this.fragment = fragment;
        this.album = album;
        this.options = options;
    }

    public void setOnClickAlbumImageListener(@Nullable AlbumSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return album == null ? 0 : album.imageList.size();
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(parent.getContext(), options.checkMode == AlbumOptions.CheckMode.MULTIPLE_IMAGES);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        ImageEntry entry = album.imageList.get(position);
        holder.image.setImageURI(entry.path == null ? null : Uri.fromFile(new File(entry.path)));
        // Both branches set the visibility because holders are recycled; otherwise a cell that
        // once showed a video would keep its duration label over a photo.
        if (entry.isVideo) {
            holder.duration.setVisibility(android.view.View.VISIBLE);
            holder.duration.setText(MediaFileUtils.getDuration(entry.duration));
        } else {
            holder.duration.setVisibility(android.view.View.GONE);
        }
        holder.image.setOnClickListener(v -> {
            if (listener != null && fragment.isAdded()) {
                listener.onClickImage(holder.image, entry);
            }
        });
        // check is null unless the holder was created in MULTIPLE_IMAGES mode.
        if (holder.check != null) {
            // Clearing any change listener before setChecked stops the restore of a recycled box's
            // state from firing a listener left on it.
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(entry.isChecked);
            // A CheckBox flips its own state before onClick runs, so the branch uses
            // entry.isChecked, the state before the tap, to choose check or uncheck. For example,
            // tapping an unchecked entry shows the box checked and calls onCheckedImage. If the
            // listener leaves isChecked false, the final setChecked turns the box back off.
            holder.check.setOnClickListener(v -> {
                if (listener != null && fragment.isAdded()) {
                    if (entry.isChecked) {
                        listener.onUnCheckedImage(entry);
                    } else {
                        listener.onCheckedImage(entry);
                    }
                }
                // The listener decides (a limit or a file size may refuse the check).
                holder.check.setChecked(entry.isChecked);
            });
        }
    }

    /**
     * Converts dp to pixels, rounded; the 4 dp padding of the duration label becomes 12 px at
     * density 3.0.
     */
    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;
        final TextView duration;
        @Nullable
        final CheckBox check;

        ImageHolder(Context ctx, boolean checkable) {
            super(new FrameLayout(ctx));
            FrameLayout cell = (FrameLayout) itemView;
            // The width fills the grid column, and the image's aspect ratio of 1 below makes its
            // height equal that width, so cells are square.
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image = new SimpleDraweeView(ctx);
            image.setAspectRatio(1f);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            duration = new TextView(ctx);
            duration.setTextColor(Color.WHITE);
            int p = dp(ctx, 4);
            duration.setPadding(p, p, p, p);
            cell.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
            if (checkable) {
                check = new CheckBox(ctx);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            } else {
                check = null;
            }
        }
    }
}

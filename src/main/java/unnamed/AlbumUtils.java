/*
 * Builds the albums of the talk album screen from the media store. getAlbums has queryMedia gather
 * image and video rows into Media holders and sorts them newest first. It then puts each entry
 * into the all-photos album and into its bucket's album, using an already selected entry with the
 * same path in its place. getAllPhotosAlbum finds the all-photos album again by its fixed id.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.album.AlbumEntry;
import com.minolio.base.data.entity.album.AlbumOptions;
import com.minolio.base.data.entity.album.ImageEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kr.co.minolio.R;

/**
 * The albums of the talk album screen, read from the device's media store.
 */
public final class AlbumUtils {

    /**
     * Public, so other code can query or watch the same collections that queryMedia reads.
     */
    public static final Uri MEDIA_STORE_IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    public static final Uri MEDIA_STORE_VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    /** Id of the album that holds the media of every bucket. */
    private static final long ALL_PHOTOS_ALBUM_ID = -1L;

    /**
     * Only static helpers, so no instance is made.
     */
    private AlbumUtils() {
    }

    /**
     * The albums with the media the options allow (images and/or videos), newest first: the
     * all-photos album, then one album per bucket in the order of their newest media. Entries of
     * selected (matched by path) are reused, so the screen's selection stays checked.
     */
    public static ArrayList<AlbumEntry> getAlbums(Context context, AlbumOptions options, @Nullable ArrayList<ImageEntry> selected) {
        // A null context gives an empty list without even the all-photos album, while a context
        // with no media still gives that album alone.
        ArrayList<AlbumEntry> result = new ArrayList<>();
        if (context == null) {
            return result;
        }
        // Keyed by path because queryMedia builds fresh ImageEntry objects; when two selected
        // entries share a path, the later one wins.
        Map<String, ImageEntry> selectedByPath = new HashMap<>();
        if (selected != null) {
            for (ImageEntry entry : selected) {
                if (entry.path != null) {
                    selectedByPath.put(entry.path, entry);
                }
            }
        }
        // Images are added before videos, and the sort below is stable, so media with equal
        // dateAdded keep images ahead of videos.
        ArrayList<Media> media = new ArrayList<>();
        if (options.imageEnabled) {
            queryMedia(context, MEDIA_STORE_IMAGE_URI, false, media);
        }
        if (options.videosEnabled) {
            queryMedia(context, MEDIA_STORE_VIDEO_URI, true, media);
        }
        // Descending by dateAdded. Example: image 100 in bucket A, video 200 in bucket B, image 50
        // in A sort to 200, 100, 50.
        Collections.sort(media, (a, b) -> Long.compare(b.dateAdded, a.dateAdded));

        AlbumEntry all = new AlbumEntry(ALL_PHOTOS_ALBUM_ID, context.getString(R.string.all_photos));
        // Insertion-ordered, so each bucket sits at the place of its newest media. In the example
        // this gives B then A, and the result is [all, B, A].
        Map<Long, AlbumEntry> buckets = new LinkedHashMap<>();
        for (Media item : media) {
            // The same object goes into both the all-photos album and the bucket album, so a check
            // made in either album shows in the other.
            ImageEntry entry = selectedByPath.get(item.entry.path);
            if (entry == null) {
                entry = item.entry;
            }
            all.imageList.add(entry);
            AlbumEntry bucket = buckets.get(item.bucketId);
            if (bucket == null) {
                bucket = new AlbumEntry(item.bucketId, item.bucketName);
                buckets.put(item.bucketId, bucket);
            }
            bucket.imageList.add(entry);
        }
        // The all-photos album always comes first, which getAllPhotosAlbum's scan relies on to
        // return at the first element.
        result.add(all);
        result.addAll(buckets.values());
        return result;
    }

    /** The all-photos album of albums as getAlbums makes them; null when there is none. */
    @Nullable
    public static AlbumEntry getAllPhotosAlbum(@Nullable ArrayList<AlbumEntry> albums) {
        if (albums != null) {
            for (AlbumEntry album : albums) {
                if (album.id == ALL_PHOTOS_ALBUM_ID) {
                    return album;
                }
            }
        }
        return null;
    }

    /**
     * Appends to out, so the caller can merge images and videos into one list before sorting. Rows
     * keep the provider's newest-first order.
     */
    private static void queryMedia(Context context, Uri uri, boolean video, ArrayList<Media> out) {
        // The cursor reads below go by column index, so this order (id, path, date, bucket id,
        // bucket name, then duration for videos) must stay in step with them.
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        // try-with-resources closes the cursor on every path, including the early return and the
        // caught exception.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                // Rows without a path are dropped because the path is the key that matches entries
                // to the selection.
                String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                // Column 5 exists only in the video projection, so images get duration 0.
                long duration = video ? cursor.getLong(5) : 0L;
                Media item = new Media();
                item.entry = new ImageEntry(cursor.getLong(0), path, video, duration);
                item.dateAdded = cursor.getLong(2);
                item.bucketId = cursor.getLong(3);
                item.bucketName = cursor.getString(4);
                out.add(item);
            }
        } catch (SecurityException e) {
            // Without the media permission the album stays empty.
            Logger.e("AlbumUtils", "media query denied: " + e);
        }
    }

    /**
     * Holds the sort date and bucket fields next to the entry, so getAlbums can order and group
     * entries without reading them from ImageEntry.
     */
    private static final class Media {
        ImageEntry entry;
        long dateAdded;
        long bucketId;
        String bucketName;
    }
}

/*
 * Static helpers for capturing, viewing and sizing media: building image-capture, video-capture
 * and video-view intents, gating camera launch on runtime permissions, reading and formatting
 * video durations, and picking download and cache directories. startCamera is the capture entry
 * point: it checks for a camera and permissions, calls itself again after a grant, and then passes
 * the same request code to getCameraIntent and to startActivityForResult. The other methods stand
 * alone and share only the request-code and file-name-prefix constants.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.environs.SsgApplication;

import java.io.File;
import java.net.URLConnection;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class MediaFileUtils {
    /**
     * getCameraIntent builds an intent only for REQUEST_CAMERA or REQUEST_VIDEO and returns null
     * for any other code.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_VIDEO = 200;
    public static final int REQUEST_PERMISSION_CAMERA_AND_READ_EXTERNAL = 101;

    /**
     * Prefix of the names produced by getFileName.
     */
    public static final String DOWNLOAD_PREFIX_NAME = "ssg_";
    public static final String PATH_TEMP_JPG_FILE_PREFIX = "temp_jpg_file_";


    /**
     * Returns silently when the device has no camera. It needs CAMERA and, below API 30 (R), also
     * WRITE_EXTERNAL_STORAGE; with these held it launches capture from the fragment, and otherwise
     * it requests them and restarts on grant.
     */
    public static void startCamera(Fragment fragment, File file, int requestCode) {
        if (!CameraChecker.checkHasAnyCamera()) {
            return;
        }

        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        if (PermissionHelper.hasPermissions(permissions)) {
            // hasPermissions
            if (fragment != null) {
                // The same request code selects the intent kind and comes back in the activity
                // result.
                fragment.startActivityForResult(getCameraIntent(fragment.getContext().getPackageManager(), file, requestCode), requestCode);
            }
        } else {
            // request permission
            PermissionHelper.requestPermissions(new PermissionRegistry.DefaultPermissionCallbacks() {
                @Override
                public void onSsgSelfPermissionsGranted(int grantedRequestCode, @NonNull List<String> perms) {
                    // Checked again so the restart happens only when every listed permission is
                    // held; after a partial grant the camera stays closed.
                    if (PermissionHelper.hasPermissions(permissions)) {
                        MediaFileUtils.startCamera(fragment, file, requestCode);
                    }
                }
            }, SsgApplication.sActivityContext, 1006, permissions);
        }
    }


    /**
     * For image capture, returns an intent only if some activity handles ACTION_IMAGE_CAPTURE,
     * with the output file exposed through the "<package>.provider" FileProvider and read access
     * granted. For video, returns an intent without checking for handlers. Any other code yields
     * null.
     */
    @Nullable
    public static Intent getCameraIntent(@NonNull PackageManager packageManager, @Nullable File file, int reqCode) {
        if (reqCode == REQUEST_CAMERA) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            List activities = packageManager.queryIntentActivities(intent, 0);
            if (activities.size() > 0) {
                // FileProvider throws IllegalArgumentException if file is outside the provider's
                // configured paths.
                Uri uri = FileProvider.getUriForFile(SsgApplication.getContext(), SsgApplication.getContext().getPackageName() + ".provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                if (uri != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }

                return intent;
            }
        } else if (reqCode == REQUEST_VIDEO) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Quality 1 requests high quality, and 0 would request low.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

            return intent;
        }
        return null;
    }

    @Nullable
    public static Intent getVideoIntent(Context context, @NonNull PackageManager packageManager, @Nullable String path) {
        if (TextUtils.isEmpty(path))
            return null;

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Also matches https paths.
        if (path.startsWith("http")) {
            intent.setDataAndType(Uri.parse(path), "video/*");
        } else {
            File videoFile = new File(path);
            if (videoFile.exists()) {
                Uri uri;

                try {
                    uri = ExternalStorageHelper.getUri(context, context.getPackageName() + ".provider", videoFile, intent);
                } catch (IllegalArgumentException e) {
                    // A file outside the provider's paths (e.g. a gallery video's own path) has no provider Uri.
                    uri = Uri.parse(path);
                }
                // guessContentTypeFromName returns null for an unknown extension, which leaves the
                // data set and the type unset.
                intent.setDataAndType(uri, URLConnection.guessContentTypeFromName(videoFile.toString()));
            }
        }

        List activities = packageManager.queryIntentActivities(intent, 0);
        if (activities.size() > 0) {
            return intent;
        }

        return null;
    }


    /** Get media's duration **/
    public static long getVideoDuration(String pathname) {
        // Returns the duration in milliseconds from the file's metadata, or 0 when the source
        // can't be read, the key is absent or the value isn't numeric; the retriever is released
        // in every case.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(pathname);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration gives null here, and parseLong then throws NumberFormatException,
            // which the catch below handles.
            return Long.parseLong(time);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss when hours are nonzero. For example, 3,725,000
     * ms gives 1 h, 2 min, 5 s and "01:02:05", and 125,000 ms gives "02:05"; zero or negative
     * input gives "00:00".
     */
    public static String getDuration(long currMilliSeconds) {
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        long seconds = 0;
        long minutes = 0;
        long hours = 0;

        if (currMilliSeconds <= 0)
            return "00:00";

        seconds = (currMilliSeconds % (1000 * 60)) / 1000;
        minutes = (currMilliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        // Whole days are dropped, so 25 hours (90,000,000 ms) prints as "01:00:00".
        hours = (currMilliSeconds % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Only the minutes within the current hour: 3,725,000 ms gives 2, not 62.
     */
    public static long getMinutes(long durationMs) {
        long minutes = (durationMs % (1000 * 60 * 60)) / (1000 * 60);
        return minutes;
    }


    /**
     * Returns the intent's data when the result came from something other than image capture, such
     * as a picker. Otherwise, including a null intent or one with no data, returns a file Uri for
     * path.
     */
    @Nullable
    public static Uri getCameraCaptureImageResultUri(Context context, @Nullable Intent intent, @NonNull String path) {
        boolean isCamera = true;
        if (intent != null && intent.getData() != null) {
            String action = intent.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        // isCamera is false only when intent and its data are non-null, so short-circuiting keeps
        // getData from being called on a null intent.
        return !isCamera && intent.getData() != null ? intent.getData() : Uri.fromFile(new File(path));
    }

    /**
     * Returns <base>/SSG/SSGDownload and creates it if absent, where base is the shared external
     * storage root under legacy storage and the app's external files directory otherwise. Returns
     * null when external memory isn't available.
     */
    @Nullable
    public static String getDownloadPath(Context context) {
        File dirPath;
        File file;

        if (MemoryUtil.isExternalMemoryAvailable()) {
            if (ExternalStorageHelper.isExternalStorageLegacy())
                dirPath = Environment.getExternalStorageDirectory();
            else
                dirPath = context.getExternalFilesDir(null);

            file = new File(dirPath, "/SSG/SSGDownload");

            if (!file.exists())
                file.mkdirs();
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * Prefers the external cache directory and falls back to the internal one. Returns null only
     * when neither is available or the lookup throws.
     */
    @Nullable
    public static String getTempFilePath(Context context) {
        try {
            if (MemoryUtil.isExternalMemoryAvailable()) {
                File extFile = context.getExternalCacheDir();
                if (extFile != null) {
                    return extFile.getAbsolutePath();
                }
            }
            File intFile = context.getCacheDir();
            if (intFile != null) {
                return intFile.getAbsolutePath();
            }
        } catch (Exception e) {
            // ignored; falls through to null
        }
        return null;
    }


    /**
     * The name is "ssg_" followed by the current epoch milliseconds, so two calls in the same
     * millisecond give the same name.
     */
    public static String getFileName() {
        return DOWNLOAD_PREFIX_NAME + Long.toString((new Date()).getTime());
    }

    /**
     * Integer division by 1,048,576 truncates: 1,572,864 bytes gives 1.
     */
    public static long getFileSizeMB(long size) {
        return size / (1024 * 1024);
    }

    /**
     * Returns the text after the last dot. It returns "" for null or empty input, for a name with
     * no dot, for a dot only at index 0 (".profile"), and for a trailing dot ("a.").
     */
    public static String getExt(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String ext = "";
        int lastIndex = fileName.lastIndexOf(".");
        if (lastIndex > 0) {
            try {
                ext = fileName.substring(lastIndex + 1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return "";
            }
        }

        return ext;
    }

    public static String addFileHost(String path) {
        if (!path.startsWith("http://") && !path.startsWith("https://") && !path.contains("file://")) {
            path = "file://" + path;
        }
        return path;
    }

    /**
     * Fills a new Point with the default display's width and height in pixels.
     */
    public static Point getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);

        return screenSize;
    }
}

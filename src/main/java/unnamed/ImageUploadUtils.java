/*
 * Offers the user a camera capture or a picked gallery item, then turns the chosen image into a
 * downscaled, upright JPEG ready to upload. openPhotoChooser clears a shared cache folder and
 * creates a timestamped capture file with a content uri. It then launches one chooser that lists
 * the camera apps and a gallery picker, and the caller keeps the returned uri. When the result
 * arrives, getUploadImageUri picks either that uri or the intent's data and copies it into a fixed
 * file in the same folder. It then rewrites that file through safeScaledImageFile, which samples
 * the image down, rotates it by its EXIF orientation and re-encodes it.
 */
package unnamed;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.environs.SsgApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Handles input files and Images uploading.
 */
public class ImageUploadUtils {
    /**
     * The name is fixed, so each getUploadImageUri call overwrites the previous upload copy in the
     * cache folder.
     */
    public static final String UPLOAD_IMG_FILE_NAME = "uploadImage.jpg";

    /**
     * Target for the first scaling pass; the image is sampled only when its pixel area reaches the
     * target squared, 1280 * 1280 = 1,638,400 pixels.
     */
    public static final int DEFAULT_DEVICE_TARGET_SCREEN_HEIGHT = 1280;
    /**
     * Smaller target, 800 * 800 = 640,000 pixels, used only for the second pass when the first
     * result is still too large.
     */
    public static final int HVGA_DEVICE_TARGET_SCREEN_HEIGHT = 800;

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; a scaled file at or above this size is scaled again
     * with the smaller target.
     */
    public static final int MAX_UPLOAD_IMAGE_SIZE = 10 * 1024 * 1024;

    /**
     * Opens a chooser offering the gallery and the camera apps; returns the uri the camera
     * writes its capture to, or null when no camera or permission is available.
     */
    public static Uri openPhotoChooser(final FragmentActivity activityContext,
                                       final int fileAndImageRequestCode,
                                       final int fileAndImageRequestCodePermission,
                                       final Fragment fragment,
                                       final WebChromeClient.FileChooserParams fileChooserParams) {
        Uri tempCapturedOutputMediaUri = null;
        // Without any camera no chooser opens at all, not even for the gallery, and null is
        // returned.
        if (!CameraChecker.checkHasAnyCamera()) {
            return tempCapturedOutputMediaUri;
        }
        final String[] requiredPermissions;
        // From API 30 only the camera permission is required; earlier versions also need write
        // access to external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requiredPermissions = new String[]{ Manifest.permission.CAMERA };
        } else {
            requiredPermissions =
                    new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        }

        // When a permission is missing, the request goes out under the permission request code and
        // null is returned, so nothing is launched on this call.
        if (!PermissionHelper.hasPermissions(requiredPermissions)) {
            PermissionHelper.requestPermissions(null, SsgApplication.sActivityContext,
                    fileAndImageRequestCodePermission, requiredPermissions);
            return tempCapturedOutputMediaUri;
        }
        // Delete all images from the last camera call (last time chooser was called).
        File imageFolder;

        // Legacy storage puts the folder under the shared external storage root, otherwise it sits
        // in the app-specific external files directory; getDstUploadImgFile and
        // deleteUploadImgFile use the same rule, so all three work on one folder.
        if (ExternalStorageHelper.isExternalStorageLegacy()) {
            imageFolder = new File(Environment.getExternalStorageDirectory(), "/SSG/SSGCache");
        } else {
            imageFolder = new File(activityContext.getExternalFilesDir(null), "/SSG/SSGCache");
        }

        // Wiping the folder removes the previous capture and also the previous uploadImage.jpg
        // copy.
        if (imageFolder.exists()) {
            ExternalStorageHelper.deleteData(imageFolder.getPath());
        }
        imageFolder.mkdirs();

        // Milliseconds since the epoch keep successive capture names distinct; an image capture
        // file gets no extension, while a video one ends in video.mp4.
        String timeStamp = Long.toString(new Date().getTime());
        File captureFile;

        try {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (fileChooserParams != null) {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes != null) {
                    for (String type : acceptTypes) {
                        if (type.contains("video")) {
                            captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            break;
                        }
                    }
                }
            }
            if (captureIntent.getAction().equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
                captureFile = new File(imageFolder, timeStamp + "video.mp4");
            } else {
                captureFile = new File(imageFolder, timeStamp);
            }


            // The authority is the package name plus .provider and must match a FileProvider
            // declared in the manifest; if getUriForFile throws, the catch leaves the returned uri
            // null.
            tempCapturedOutputMediaUri = FileProvider.getUriForFile(SsgApplication.getContext(),
                    SsgApplication.getContext().getPackageName() + ".provider", captureFile);

            final List<Intent> cameraIntents = new ArrayList<Intent>();

            final PackageManager packageManager = activityContext.getPackageManager();
            final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
            // One explicit copy of the capture intent is made for each resolving camera activity,
            // each told to write to the same output uri and granted read access to it.
            for (ResolveInfo res : listCam) {
                final String cameraPackageName = res.activityInfo.packageName;

                final Intent intentCam = new Intent(captureIntent);
                intentCam.setComponent(
                        new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intentCam.setPackage(cameraPackageName);

                intentCam.putExtra(MediaStore.EXTRA_OUTPUT, tempCapturedOutputMediaUri);
                intentCam.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                cameraIntents.add(intentCam);
            }

            // Filesystem.
            final Intent galleryIntent = new Intent();

            if (captureIntent.getAction().equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
                galleryIntent.setType("video/*");
            } else {
                galleryIntent.setType("image/*");
            }
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

            // Chooser of filesystem options.
            final Intent chooserIntent =
                    Intent.createChooser(galleryIntent, SsgApplication.getContext().getString(
                            StringResourceIds.add_photos));
            // Add the camera options.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    cameraIntents.toArray(new Parcelable[0]));

            // With a fragment, the result is delivered to the fragment's onActivityResult;
            // otherwise it goes to the activity's.
            if (fragment != null) {
                fragment.startActivityForResult(chooserIntent, fileAndImageRequestCode);
            } else {
                activityContext.startActivityForResult(chooserIntent,
                        fileAndImageRequestCode);
            }
        } catch (final Exception e) {
            // An exception raised after the uri was built still returns that uri, even though the
            // chooser may not have opened.
            e.printStackTrace();
        }

        return tempCapturedOutputMediaUri;
    }

    /**
     * Opens a chooser for photo selection and capturing.
     */
    public static Uri openPhotoChooser(final FragmentActivity activityContext,
                                       final int fileAndImageRequestCode,
                                       final int fileAndImageRequestCodePermission) {
        // Passes no fragment and no chooser params, so the capture is always an image.
        return openPhotoChooser(activityContext, fileAndImageRequestCode, fileAndImageRequestCodePermission, null, null);
    }

    /**
     * Builds the path only; the file itself is created by the copy in getUploadImageUri.
     */
    public static File getDstUploadImgFile(Context context) {
        File imageFolder;
        if (ExternalStorageHelper.isExternalStorageLegacy()) {
            imageFolder = new File(Environment.getExternalStorageDirectory(), "/SSG/SSGCache");
        } else {
            imageFolder = new File(context.getExternalFilesDir(null), "/SSG/SSGCache");
        }
        return new File(imageFolder, UPLOAD_IMG_FILE_NAME);
    }

    /**
     * Deletes the whole cache folder, not only the upload file, so a pending capture file from
     * openPhotoChooser goes too.
     */
    public static void deleteUploadImgFile(Context context) {
        File imageFolder;
        if (ExternalStorageHelper.isExternalStorageLegacy()) {
            imageFolder = new File(Environment.getExternalStorageDirectory(), "/SSG/SSGCache");
        } else {
            imageFolder = new File(context.getExternalFilesDir(null), "/SSG/SSGCache");
        }

        if (imageFolder.exists()) {
            ExternalStorageHelper.deleteData(imageFolder.getPath());
        }
    }

    /**
     * Rewrites the file in place as a sampled, rotated, quality-100 JPEG and reports success; like
     * the other synchronized helpers it locks on the class, so these image steps run one at a time
     * across threads.
     */
    synchronized public static boolean safeScaledImageFile(File file, int deDeviceViewTargetScreenHeight) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first decode reads only the width and height, without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), opts);
            int oriImgHeight = opts.outHeight;
            int oriImgWidth = opts.outWidth;
            // Area is compared with the target squared, and the sample size is 2 raised to the
            // rounded log2 of the longest side over the target. With target 1280 and a 4000 by
            // 3000 image: 12,000,000 ≥ 1,638,400, 4000/1280 = 3.125, log2 ≈ 1.64 rounds to 2,
            // scale 4, giving 1000 by 750. With target 800 that result has 750,000 ≥ 640,000
            // pixels, but log2 of 1.25 rounds to 0, so the scale is 1.
            if (oriImgHeight * oriImgWidth >=
                    deDeviceViewTargetScreenHeight * deDeviceViewTargetScreenHeight) {
                int scale = (int) Math.pow(2,
                        (int) Math.round(Math.log(deDeviceViewTargetScreenHeight / (double) Math.max(oriImgHeight,
                                oriImgWidth)) / Math.log(0.5)));
                opts.inSampleSize = scale;
            }

            // The second decode loads the pixels with the chosen sample size.
            opts.inJustDecodeBounds = false;

            opts.inPurgeable = true;
            opts.inDither = true;

            Bitmap tmpBmp = BitmapFactory.decodeFile(file.getPath(), opts);
            // Rotation is applied to the pixels using the file's EXIF orientation before the file
            // is overwritten.
            tmpBmp = getRotatedBitmap(tmpBmp, getExifOrientation(file.getPath()));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Encoding into memory first means the file is overwritten only once a bitmap exists
            // and compression succeeded; a null decode returns false and leaves the file
            // untouched.
            if (tmpBmp == null || !tmpBmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes)) {
                return false;
            }
            OutputStream imgBuffer = new FileOutputStream(file);
            try {
                bytes.writeTo(imgBuffer);
                imgBuffer.flush();
            } finally {
                imgBuffer.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, including one raised while writing, yields false.
        return false;
    }

    /**
     * Rotates around the bitmap's centre with filtering; 0 degrees or a null bitmap returns the
     * input unchanged.
     */
    public synchronized static Bitmap getRotatedBitmap(Bitmap bitmap, int degrees) {
        if (degrees != 0 && bitmap != null) {
            Matrix m = new Matrix();
            m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

            try {
                Bitmap b2 =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                // createBitmap may return the same instance, which must not be recycled; a new
                // copy replaces the source, and the source's pixels are freed.
                if (bitmap != b2) {
                    bitmap.recycle();
                    bitmap = b2;
                }
            } catch (OutOfMemoryError ignored) {
                // Keep the unrotated bitmap when there is no memory for the rotated copy.
            }
        }
        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees; a file that cannot be opened gives 0.
     */
    public synchronized static int getExifOrientation(String src) {
        ExifInterface exif;
        try {
            exif = new ExifInterface(src);
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        // The -1 default for a missing tag falls to the default case and yields 0, and so do
        // mirrored orientations.
        int orientation =
                exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

        int degree;
        switch (orientation) {
            case ExifInterface.ORIENTATION_UNDEFINED:
                degree = 0;
                break;

            case ExifInterface.ORIENTATION_ROTATE_90:
                degree = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                degree = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                degree = 270;
                break;

            default:
                degree = 0;
        }

        return degree;
    }

    public static String getFileExtensionFromUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // A # or ? at index 0 is not treated as a separator, since only positions above 0 cut
            // the string.
            int fragment = url.lastIndexOf('#');
            if (fragment > 0) {
                url = url.substring(0, fragment);
            }

            int query = url.lastIndexOf('?');
            if (query > 0) {
                url = url.substring(0, query);
            }

            // With no slash, the whole remaining string is the file name.
            int filenamePos = url.lastIndexOf('/');
            String filename = 0 <= filenamePos ? url.substring(filenamePos + 1) : url;

            // if the filename contains special characters, we don't
            // consider it valid for our matching purposes:
            if (!filename.isEmpty() &&
                    Pattern.matches("[가-힣a-zA-Z_0-9\\.\\-\\(\\)\\%]+", filename)) {
                // Only names made entirely of Hangul syllables, ASCII letters, digits, underscore,
                // dot, hyphen, parentheses and percent reach here; my photo.jpg, with its space,
                // gives an empty string, and so does a name without a dot.
                int dotPos = filename.lastIndexOf('.');
                if (0 <= dotPos) {
                    return filename.substring(dotPos + 1);
                }
            }
        }

        return "";
    }

    public static String getMimeType(String url) {
        String type = null;
        String extension = getFileExtensionFromUrl(url);
        // Only when no cleaned extension was found, the text after the last dot of the whole url
        // is used instead. url must be non-null here.
        int suffixPos = url.lastIndexOf('.');
        // Example: my photo.jpg fails the cleaned lookup because of the space, and this fallback
        // takes jpg from after the last dot.
        if (TextUtils.isEmpty(extension) && suffixPos >= 0) {
            extension = url.substring(suffixPos + 1);
        }

        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
            if (type == null) {
                type = "*/*";
            }
        }

        return type;
    }

    /**
     * A null intent, an intent with neither action nor data, or the image-capture action count as
     * a camera result and return the capture uri; any other case returns the intent's data, the
     * picked item.
     */
    public static Uri getImageUri(Intent intent, Uri capturedOutputMediaUri) {
        boolean isCaptured = true;

        if (intent != null) {
            String action = intent.getAction();
            if (action == null) {
                // With no action, missing data is taken to mean the camera wrote to the output
                // uri.
                isCaptured = (intent.getData() == null);
            } else {
                isCaptured = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
            }
        }

        Uri capturedImageUri;
        if (isCaptured) {
            capturedImageUri = capturedOutputMediaUri;
        } else {
            capturedImageUri = intent == null ? null : intent.getData();
        }

        return capturedImageUri;
    }

    /**
     * Makes the same capture-or-pick choice as getImageUri, copies the source into the fixed
     * upload file, scales it and returns it as a file uri; any failure returns null.
     */
    public static Uri getUploadImageUri(final FragmentActivity activityContext, Intent intent,
                                        Uri capturedOutputMediaUri) {

        try {
            boolean isCaptured = true;

            if (intent != null) {
                String action = intent.getAction();
                if (action == null) {
                    isCaptured = (intent.getData() == null);
                } else {
                    isCaptured = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }
            }

            Uri capturedImageUri;
            if (isCaptured) {
                capturedImageUri = capturedOutputMediaUri;
            } else {
                capturedImageUri = intent == null ? null : intent.getData();
            }

            File dst = getDstUploadImgFile(activityContext);
            File file = ExternalStorageHelper.copyFileToDstFolder(activityContext,
                    capturedImageUri, dst);

            // A failed copy returns null without the error dialog shown below.
            if (file == null) {
                return null;
            }
            File outputDir = file.getParentFile();

            if (outputDir != null && !outputDir.exists()) {
                outputDir.mkdirs();
            }

            // The first pass targets 1280. If the file is still 10,485,760 bytes or more, the
            // already scaled file is processed again with target 800, and only the second pass's
            // success is kept.
            boolean isSucceededImageScaled = safeScaledImageFile(file, DEFAULT_DEVICE_TARGET_SCREEN_HEIGHT);

            if (file.length() >= MAX_UPLOAD_IMAGE_SIZE) {
                isSucceededImageScaled = safeScaledImageFile(file, HVGA_DEVICE_TARGET_SCREEN_HEIGHT);
            }

            // A null source uri or an empty file also counts as failure, shows the dialog and
            // returns null.
            if (!isSucceededImageScaled || capturedImageUri == null
                    || file.length() == 0) {
                // Showing error message in case of error.
                new AlertDialogBuilder(activityContext)
                        .setMessage(StringResourceIds.not_upload_image)
                        .setPositiveButton(StringResourceIds.ok, null)
                        .show();
                return null;
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            // Exceptions return null without showing the dialog.
            e.printStackTrace();
            return null;
        }
    }
}

package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.fragment.app.Fragment;

import com.api.upload.ReqUploadImage;
import com.api.upload.UploadImageDiData;
import com.google.gson.Gson;

/**
 * Picks files and photos for a web page. The screen that opened a chooser passes its
 * onActivityResult here. Files go back to the page through the WebView's callbacks; a picked
 * photo is resized and uploaded, and the page gets the upload result through a
 * javascript:addFileInfo(...) URL handed to the screen's Callback.
 */
public class FileChooserManager {

    /** Request codes of the two choosers (1001 is the order camera of the web view screens). */
    public static final int REQUEST_FILE_CHOOSER = 1002;
    public static final int REQUEST_PHOTO_CHOOSER = 1003;

    /** The screen that loads the upload result into its web view. */
    public interface Callback {
        void onUploadSuccess(String url);
    }

    private static final FileChooserManager INSTANCE = new FileChooserManager();

    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;
    private String photoCallbackName;

    public static FileChooserManager get() {
        return INSTANCE;
    }

    /**
     * Opens the system file picker from fragment. Pass uploadMsg for a single file or
     * filePathCallback for several; a chooser still waiting gets null first, as the WebView
     * needs every callback answered.
     */
    public void openFileChooser(Fragment fragment, ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> filePathCallback) {
        deliverFiles(null);
        this.uploadMessage = uploadMsg;
        this.filePathCallback = filePathCallback;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        if (filePathCallback != null) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE_CHOOSER);
        } catch (ActivityNotFoundException | IllegalStateException e) {
            deliverFiles(null);
        }
    }

    /**
     * Opens the gallery to pick a photo for upload. callbackName is the page's value passed back
     * as the second argument of addFileInfo.
     */
    public void openPhotoChooser(Fragment fragment, String callbackName) {
        this.photoCallbackName = callbackName;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            fragment.startActivityForResult(intent, REQUEST_PHOTO_CHOOSER);
        } catch (ActivityNotFoundException | IllegalStateException e) {
            this.photoCallbackName = null;
        }
    }

    /** Other request codes are ignored. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, Callback callback) {
        if (requestCode == REQUEST_FILE_CHOOSER) {
            deliverFiles(resultCode == Activity.RESULT_OK ? pickedUris(data) : null);
        } else if (requestCode == REQUEST_PHOTO_CHOOSER) {
            String callbackName = photoCallbackName;
            photoCallbackName = null;
            if (resultCode == Activity.RESULT_OK && activity != null) {
                uploadPhoto(activity, ImageUploadUtils.getImageUri(data, null), callbackName, callback);
            }
        }
    }

    private static Uri[] pickedUris(Intent data) {
        if (data == null) {
            return null;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null && clipData.getItemCount() > 0) {
            Uri[] uris = new Uri[clipData.getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = clipData.getItemAt(i).getUri();
            }
            return uris;
        }
        return data.getData() != null ? new Uri[]{data.getData()} : null;
    }

    /** Answers the waiting callback (null: nothing picked) and forgets it. */
    private void deliverFiles(Uri[] uris) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uris != null && uris.length > 0 ? uris[0] : null);
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris);
        }
        uploadMessage = null;
        filePathCallback = null;
    }

    private static void uploadPhoto(Activity activity, Uri imageUri, final String callbackName, final Callback callback) {
        Uri resizedImageUri = ImageUploadUtils2Kt.getResizedImageUri(activity, imageUri, false);
        if (resizedImageUri == null) {
            return;
        }
        RequestParams params = RequestParams.create();
        params.put(ReqUploadImage.PARAM_FILE_URI, resizedImageUri.getPath());
        new ReqUploadImage().send(
                new BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().getSiteNo()),
                params,
                new RequestCallback.Adapter<ReqUploadImage, UploadImageDiData>() {
                    @Override
                    public void onResultSuccess(boolean bCacheData, ReqUploadImage request, UploadImageDiData response) {
                        if (callback != null) {
                            callback.onUploadSuccess("javascript:addFileInfo(" + new Gson().toJson(response) + "," + callbackName + ")");
                        }
                    }
                });
    }
}

/*
 * Runs the upload tab as a chain of steps. onViewCreated starts either searchEdit or
 * prepareAndUpload. prepareAndUpload writes the upload file on the shared IO thread and posts back
 * through mainHandler to uploadFile, whose StyleImgUploader callback deletes the file and calls
 * searchUploaded. Both searches go to ImgUploadPresenter, and updateViewUpload, the ImgUploadView
 * method implemented here, handles a result. The steps share the active flag: onViewCreated sets
 * it, and onDestroyView or an opened result screen clears it. Each later step checks isLive before
 * it touches views, so a callback that arrives late does nothing.
 */
package com.minolio.feature.search_old.presentation.style.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.base.data.entity.style.GetStyleImgUploadResult;
import com.minolio.base.data.entity.style.StyleImgDetect;
import com.minolio.base.data.entity.style.StyleImgUploadResult;
import com.minolio.base.data.entity.style.StyleSearch;
import com.minolio.feature.search.style.presentation.presenter.ImgUploadPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.minolio.R;
import unnamed.FragmentUtils;
import unnamed.ImgUploadView;
import unnamed.LogUtil;
import unnamed.MallManager;
import unnamed.StyleImgUploader;
import unnamed.TutorialPrefs;

/**
 * Upload tab of the old style lens. For a picture taken or picked (ALBUM_IMG_UPLOAD with its uri
 * in ALBUN_IMG_URI) it shows the picture, writes it scaled down to the upload file, uploads it and
 * searches by the uploaded image; for an edit (setEditData) it searches again by the object the
 * result screen showed, within the image already uploaded. A result with products or texts closes
 * the lens and opens the style search result screen (mode 1 for an upload, 2 for an edit).
 */
public class StylePictureUploadFragment extends StyleLenseBaseFragment implements ImgUploadView {
    /**
     * Argument flag; onCreate reads the uri key only when this is true.
     */
    public static final String ALBUM_IMG_UPLOAD = "album_img_upload";
    /**
     * Argument key for the picture's content uri, read as a Parcelable; StyleCameraFragment puts
     * its capture uri here.
     */
    public static final String ALBUN_IMG_URI = "album_img_uri";

    private static final String TAG = "StylePictureUploadFragment";
    /** Name of the upload file in TutorialPrefs' folder, which deleteUploadFile removes. */
    private static final String UPLOAD_FILE_NAME = "style.jpg";
    /** Longer side of the uploaded picture, in pixels. */
    private static final int MAX_UPLOAD_SIZE = 1024;

    /**
     * Static, so every instance shares one background thread and writes of the one upload file run
     * one after another.
     */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built in onCreate with this tab passed for both arguments.
     */
    private ImgUploadPresenter uploadPresenter;
    private SimpleDraweeView imageView;
    private ProgressBar progress;
    /**
     * Null when the arguments lack the flag; onViewCreated then takes the edit path or shows a
     * bare tab.
     */
    @Nullable
    private Uri albumImageUri;
    @Nullable
    private StyleSearch editSearch;
    /**
     * True from onViewCreated until onDestroyView, or until a result opens the result screen;
     * isLive reads it.
     */
    private boolean active;

    /** The result to search again in, for an edit; call before the view is created. */
    public void setEditData(StyleSearch data) {
        // Only read in onViewCreated, so data set after the view exists is not searched.
        this.editSearch = data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getBoolean(ALBUM_IMG_UPLOAD, false)) {
            albumImageUri = getArguments().getParcelable(ALBUN_IMG_URI);
        }
        uploadPresenter = new ImgUploadPresenter(this, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Black full-size frame with the picture filling it and a spinner centred on top; the
        // spinner starts visible, as a ProgressBar does by default.
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        imageView = new SimpleDraweeView(context);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progress = new ProgressBar(context);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        active = true;
        // An edit wins when both an edit and a picture are set; with neither, the spinner is
        // hidden and nothing happens.
        if (editSearch != null) {
            imageView.setImageURI(editSearch.getImgUrl());
            searchEdit(editSearch);
        } else if (albumImageUri != null) {
            // The original uri is shown at once while the scaled copy is written in the
            // background.
            imageView.setImageURI(albumImageUri);
            prepareAndUpload(albumImageUri);
        } else {
            setProgressVisible(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so a callback already posted to mainHandler finds isLive false and
        // leaves the destroyed views alone.
        active = false;
        super.onDestroyView();
    }

    /**
     * True only while the view exists and the fragment is attached and not being removed.
     */
    private boolean isLive() {
        return active && getActivity() != null && !isRemoving() && isAdded();
    }

    private void setProgressVisible(boolean visible) {
        if (progress != null) progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Writes the picture scaled down to the upload file off the main thread, then uploads it. */
    private void prepareAndUpload(Uri uri) {
        setProgressVisible(true);
        // Taken here on the main thread, because requireContext throws once the fragment is
        // detached.
        final Context context = requireContext().getApplicationContext();
        IO.execute(() -> {
            File file = writeUploadFile(context, uri);
            mainHandler.post(() -> {
                // A tab gone in the meantime drops the file without uploading; a null file means
                // reading or writing failed.
                if (!isLive()) return;
                if (file == null) {
                    onUploadFailed();
                } else {
                    uploadFile(file);
                }
            });
        });
    }

    @Nullable
    private static File writeUploadFile(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            // A stream BitmapFactory cannot read as an image leaves no positive size, so nothing
            // is written.
            if (longer <= 0) return null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size while the next halving still keeps the longer side at or
            // above MAX_UPLOAD_SIZE. For a 4000 px side: 4000/2 = 2000 goes on, 4000/4 = 1000
            // stops, so inSampleSize is 2 and the decode is 2000 px.
            while (longer / (options.inSampleSize * 2) >= MAX_UPLOAD_SIZE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            // Exact scale for the rest: a 2000x1500 decode gets 1024/2000 = 0.512 and becomes
            // 1024x768; a decode at or below 1024 keeps its size.
            float scale = Math.min(1f, (float) MAX_UPLOAD_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
                if (scaled != bitmap) bitmap.recycle();
                bitmap = scaled;
            }
            File dir = TutorialPrefs.getFileDirForStyleImg(context);
            dir.mkdirs();
            // Fixed name, so each upload overwrites the previous file.
            File file = new File(dir, UPLOAD_FILE_NAME);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                // The bitmap is recycled whether or not the write succeeds; a write error still
                // ends in the catch.
                bitmap.recycle();
            }
            return file;
        } catch (Exception e) {
            LogUtil.e(TAG, "writeUploadFile() failed: " + e.getMessage());
            return null;
        }
    }

    private void uploadFile(File file) {
        // Both callbacks delete the upload file before the isLive check, so it is removed even
        // when the tab is gone.
        StyleImgUploader.getInstance(new StyleImgUploader.UploadCallback() {
            @Override
            public void onResultSuccess(GetStyleImgUploadResult result) {
                TutorialPrefs.deleteUploadFile(SsgApplication.sActivityContext);
                if (!isLive()) return;
                searchUploaded(result.getResult_data().get(0));
            }

            @Override
            public void onResultError(GetStyleImgUploadResult result) {
                TutorialPrefs.deleteUploadFile(SsgApplication.sActivityContext);
                if (!isLive()) return;
                onUploadFailed();
            }
        }).start(getDisplayMall(), file.getAbsolutePath());
    }

    /**
     * Searches by the uploaded image at the size the result screen shows it: the longer side
     * scaled to the view width (a square of that width when the server sent no usable size).
     */
    private void searchUploaded(StyleImgUploadResult uploaded) {
        int viewWidth = TutorialPrefs.getStyleImgViewWidth(SsgApplication.sActivityContext);
        // With a view width of 1080 and an upload of 800x1200: h > w, so w = 800 * 1080 / 1200 =
        // 720 and h stays 1080.
        int w = viewWidth, h = viewWidth;
        try {
            int upW = Integer.parseInt(uploaded.getWidth());
            int upH = Integer.parseInt(uploaded.getHeight());
            if (upW > 0 && upH > 0 && upW != upH) {
                if (upH > upW) {
                    w = (int) (upW * ((float) viewWidth / upH));
                } else {
                    h = (int) (upH * ((float) viewWidth / upW));
                }
            }
        } catch (NumberFormatException ignored) {
            // No usable size: the square is searched.
        }
        // The size is stored on the upload result and also sent as strings with the search.
        uploaded.setResize_w(w);
        uploaded.setResize_h(h);
        uploadPresenter.searchWithUploadedResult(1, uploaded.getImgr_id(), w + "", h + "");
    }

    /** Searches again by the object the result screen showed, in original-image pixels. */
    private void searchEdit(StyleSearch search) {
        setProgressVisible(true);
        // With no detected object there is nothing to search, so the edit ends as an empty result
        // with the edit toast.
        if (search.getImgDetectList() == null || search.getImgDetectList().isEmpty()) {
            updateViewUpload(null, true);
            return;
        }
        // Clamps the current position into the list: -1 picks the first object, and 5 with three
        // objects picks the last.
        int position = Math.max(0, Math.min(search.getCurPosition(), search.getImgDetectList().size() - 1));
        StyleImgDetect detect = search.getImgDetectList().get(position);
        uploadPresenter.searchCustomRect(1, search.getImgId(), search.getItemId(), detect.getImgrTypeCd(),
                search.getImgWidth() + "", search.getImgHeight() + "",
                detect.getOriginMinX() + "", detect.getOriginMinY() + "", detect.getOriginMaxX() + "", detect.getOriginMaxY() + "");
    }

    private void onUploadFailed() {
        setProgressVisible(false);
        Toast.makeText(requireContext(), R.string.style_upload_fail_pop_msg, Toast.LENGTH_SHORT).show();
    }

    /** A result with products or texts opens the result screen; none shows why and stays here. */
    @Override
    public void updateViewUpload(StyleSearch styleSearch, boolean isEdit) {
        // A result that arrives after the tab is gone, or after a result has opened the screen, is
        // dropped.
        if (!isLive()) return;
        setProgressVisible(false);
        int items = styleSearch == null || styleSearch.getItemList() == null ? 0 : styleSearch.getItemList().size();
        int texts = styleSearch == null || styleSearch.getImgTextAnnotationDataList() == null ? 0 : styleSearch.getImgTextAnnotationDataList().size();
        if (styleSearch != null && (items > 0 || texts > 0)) {
            styleSearch.setLabelSearch(false);
            final StyleSearch result = styleSearch;
            if (parentFragment != null) {
                // Hands onClose a task that adds the result screen 100 ms later for the top
                // display mall, in mode 2 for an edit and 1 for an upload.
                parentFragment.onClose(() -> mainHandler.postDelayed(() -> FragmentUtils.addScreen(SsgApplication.sActivityContext,
                        StyleSearchFragment.newInstance(MallManager.getTopDisplayMall(), isEdit ? 2 : 1, result)), 100));
            }
            // Cleared even when parentFragment is null, so any later result is ignored.
            active = false;
        } else {
            // Stays on the tab; an edit shows its empty-result message, and an upload reuses the
            // upload-failed one.
            Toast.makeText(requireContext(), isEdit ? R.string.style_edit_result_empty : R.string.style_upload_fail_pop_msg, Toast.LENGTH_SHORT).show();
        }
    }
}

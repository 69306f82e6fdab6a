/*
 * Lets the user search by photo in one of two modes, chosen by the albumUpload argument. In album
 * mode, a picked image is decoded, downscaled, saved as a JPEG and uploaded, then searched
 * automatically by the image id the server returns. In edit mode, an already-searched image from
 * editSearch is shown with a crop window seeded from its detected box, and confirming sends the
 * chosen rectangle, mapped back to original-image pixels, as a custom search. Progress is kept in
 * processState, and the delayed runnables, the AsyncTask, the upload callbacks and the dialog
 * buttons first check active and attachment, so they do nothing once the fragment is closing. A
 * search with items or tags closes the fragment through the parent with a SearchLayerOpener; an
 * empty or failed search shows a dialog instead.
 */
package com.minolio.feature.search.style.presentation.screen;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.talmetec.reacting.dao.ReactingLogData;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minolio.appconfig.data.entity.SsgConfig;
import com.environs.SsgApplication;
import com.minolio.base.data.entity.style.GetStyleImgUploadResult;
import com.minolio.base.data.entity.style.StyleImgDetect;
import com.minolio.base.data.entity.style.StyleImgUploadResult;
import com.minolio.base.data.entity.style.StyleSearch;
import com.minolio.feature.legacy.data.entity.StyleScaleInfo;
import com.minolio.feature.search.style.presentation.edit.CropImageView;
import com.minolio.feature.search.style.presentation.presenter.ImgUploadPresenter;
import com.minolio.manager.SsgAppsRemoteConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import com.facebook.drawee.controller.BaseControllerListener;
import kr.co.minolio.R;
import unnamed.ImageUploadUtils;
import unnamed.ExternalStorageHelper;
import unnamed.FragmentNavigator;
import unnamed.FrescoImageLoader;
import unnamed.ImageLoader;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import unnamed.ImgUploadView;
import unnamed.Logger;
import com.talmetec.reacting.dao.UnitTextInfo;
import unnamed.AlertDialogBuilder;
import unnamed.LoadTag;
import unnamed.ReactingBuilders;
import unnamed.ReactingLogger;
import unnamed.SearchEventSection;
import unnamed.StyleImgUploader;
import unnamed.ToastManager;
import unnamed.TutorialPrefs;
import unnamed.ImgUploadPresenterContract;

/**
 * Serves as its own click listener for the close, camera and OK buttons and as the ImgUploadView
 * handed to ImgUploadPresenter. parentFragment, setLoading, getDisplayMall and getTrackingParam
 * are not declared here, so they come from StyleLenseBaseFragment.
 */
public class StylePictureUploadFragment extends StyleLenseBaseFragment implements ImgUploadView, View.OnClickListener {

    /**
     * Argument keys read in onCreateView: a boolean that selects album mode, and the Uri of the
     * picked image that onViewCreated later decodes.
     */
    public static final String ALBUM_IMG_UPLOAD = "album_img_upload"; // 앨범 사진 업로드
    public static final String ALBUN_IMG_URI = "album_img_uri";

    public final String logTag = getClass().getSimpleName();

    /**
     * Values for processState. It is compared against STATE_IDLE in densityChanged, STATE_UPLOADED
     * after an upload, STATE_EMPTY to avoid a second empty dialog, and STATE_NEED_EXIT in
     * onResume.
     */
    public final int STATE_IDLE = 0; // Idle
    public final int STATE_READY = 1; // 파일 임시저장, 로딩완료 상태
    public final int STATE_SAVING = 2; // 파일 임시저장 상태
    public final int STATE_SAVE_FAILED = 3; // 파일 임시저장 실패
    public final int STATE_UPLOADING = 4; // 이미지 업로드  진행중..
    public final int STATE_UPLOADED = 5; // 이미지 업로드 성공
    public final int STATE_UPLOAD_FAILED = 6; // 이미지 업로드 실패
    public final int STATE_SEARCHING = 7; // 스타일 검색중
    public final int STATE_SEARCH_ERROR = 8; // 검색 Error
    public final int STATE_RESULT = 9; // 결과 상품그리드 표시
    public final int STATE_EMPTY = 10; // 상품수:0 or 이미지 서버에서 에러
    public final int STATE_NEED_EXIT = 20; // fragment가 destroy된 상태

    // 편집동작 변수
    public int minRectWidth = 32;

    /**
     * True from onCreateView until closeWithSearchResult or onDestroy; delayed runnables, upload
     * callbacks and dialog buttons return early while it is false.
     */
    public boolean active = false;

    public boolean albumUpload = false;
    public Uri albumImageUri = null;
    public StyleSearch editSearch;

    /**
     * Set as the flow advances: READY, then SAVING, UPLOADING, UPLOADED and SEARCHING, ending at
     * RESULT, EMPTY or one of the failure states; NEED_EXIT makes onResume go back.
     */
    public int processState = STATE_IDLE;

    // album 사진 업로드 변수
    public int maxUploadWidth = 800;

    /**
     * Detected box of the current item in original-image pixels, filled in initView in edit mode;
     * setInitRect maps it into crop-view coordinates.
     */
    public final RectF originRect = new RectF();

    public int rootWidth;
    public int rootHeight;
    public View rootView;
    public View topBtnsLayout;
    public View cameraBtn;
    public View closeBtn;
    public View okBtn;
    public SimpleDraweeView uploadAnim;
    public ImageView pictureView;
    public SimpleDraweeView editStyleImage;
    public FrameLayout editRectLayout;
    public CropImageView cropView;

    /**
     * captureBitmap is the copy of the rendered edit image given to cropView, and loadedBitmap is
     * the decoded album image; onDestroy recycles both if they are still live.
     */
    public Bitmap captureBitmap = null;
    public Bitmap loadedBitmap = null;

    /**
     * Stays null until setInitRect runs, and the OK button refuses to search with a toast while it
     * is null.
     */
    public RectF initEditRect;

    public ImgUploadPresenterContract uploadPresenter;

    /**
     * Runs once the edit image has loaded into editStyleImage: it captures what the view drew as a
     * bitmap, hands it to cropView, and later seeds the crop rectangle. A load with no image info
     * is ignored.
     */
    public final ControllerListener<ImageInfo> imageLoadListener = new BaseControllerListener<ImageInfo>() {

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            if (imageInfo == null) {
                return;
            }

            // The drawing cache is read 400 ms later rather than at once, so the runnable
            // re-checks that the fragment still has a view and is attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (editStyleImage == null || getActivity() == null || isRemoving() || !isAdded()) {
                        return; // may be recycled / destroyed
                    }

                    editStyleImage.setDrawingCacheEnabled(true);
                    Bitmap cacheBitmap = editStyleImage.getDrawingCache();

                    Bitmap bitmap = null;
                    if (cacheBitmap != null) {
                        // A copy is taken because disabling the drawing cache just below releases
                        // the view's cached bitmap.
                        bitmap = Bitmap.createBitmap(cacheBitmap);

                        if (bitmap != null) {
                            Logger.d(logTag, " Bitmap Width:" + bitmap.getWidth()
                                    + " , Height:" + bitmap.getHeight());
                        }
                    } else {
                        Logger.e(logTag, "cacheBitmap null");
                    }

                    editStyleImage.setDrawingCacheEnabled(false);

                    if (bitmap == null) {
                        ToastManager.getInstance().showToast(SsgApplication.sActivityContext, "### Bitmap is null ###", 3000);
                        return;
                    }

                    captureBitmap = bitmap;
                    cropView.setImageBitmap(bitmap);

                    // setInitRect needs cropView's image points for the new bitmap, so it waits
                    // another 400 ms and runs only while the fragment is still active and
                    // attached.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (active && getActivity() != null && !isRemoving() && isAdded()) {
                                setInitRect();
                            }
                        }
                    }, 400);
                }
            }, 400);
        }
    };

    /**
     * Downscales the bitmap off the main thread, encodes it as a JPEG and writes it to style.jpg.
     * doInBackground always returns an empty string, so the outcome travels in savedFile: the file
     * on success and null on any failure, which onPostExecute turns into an upload or a toast.
     */
    public class SaveBitmapTask extends AsyncTask<Void, Void, String> {
        public final Bitmap sourceBitmap;

        public File savedFile;

        public SaveBitmapTask(Bitmap bitmap) {
            sourceBitmap = bitmap;
        }

        @Override
        public String doInBackground(Void... voids) {
            Bitmap newBitmap = sourceBitmap;
            Logger.d(logTag, "saveTask doInBackground()");

            try {
                int bmpW = sourceBitmap.getWidth();
                int bmpH = sourceBitmap.getHeight();
                Logger.d(logTag, "Bitmap 1th,  w: " + bmpW + " ,h: " + bmpH);

                // Scales the longer side down to maxUploadWidth and keeps the aspect ratio. For
                // example, 1600x1200 with a limit of 800 gives a ratio of 800/1600 = 0.5 and so
                // 800x600; a square image becomes 800x800. An image within the limit is left as it
                // is.
                if (bmpW > maxUploadWidth || bmpH > maxUploadWidth) {
                    if (bmpH == bmpW) {
                        bmpW = maxUploadWidth;
                        bmpH = maxUploadWidth;

                    } else if (bmpH > bmpW) {
                        float ratioW = (float) maxUploadWidth / (float) bmpH;
                        bmpH = maxUploadWidth;
                        bmpW = (int) (bmpW * ratioW);

                    } else {
                        float ratioH = (float) maxUploadWidth / (float) bmpW;
                        bmpW = maxUploadWidth;
                        bmpH = (int) (bmpH * ratioH);
                    }

                    newBitmap = Bitmap.createScaledBitmap(sourceBitmap, bmpW, bmpH, false);
                    Logger.d(logTag, "Bitmap 2nd,   w2: " + bmpW + " ,h2: " + bmpH);
                }

                // The first encode at quality 100 is only used to measure the byte size that the
                // resize rules are checked against.
                int quality = 100;

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                byte[] buffer = baos.toByteArray();
                Logger.d(logTag, "JPEG , quality: " + quality + " ,size: " + buffer.length);

                // The first rule whose max is at least the byte count sets the quality, so the
                // list order decides. For example, 350000 bytes with rules (max 200000, qty 90)
                // and (max 500000, qty 80) gives quality 80. With no match the quality stays 100,
                // and a non-numeric max or qty throws into the catch, so the save fails.
                ArrayList<SsgConfig.ImgSizeRule> rules = SsgAppsRemoteConfig.getResizeRule();

                if (rules != null) {
                    for (SsgConfig.ImgSizeRule rule : rules) {
                        Logger.d(logTag, "JPEG , rule max: " + rule.getMax() + " , qty: " + rule.getQty());

                        if (buffer.length <= Long.parseLong(rule.getMax())) {
                            quality = Integer.parseInt(rule.getQty());
                            Logger.d(logTag, "JPEG , quality: " + quality);
                            break;
                        }
                    }
                }

                // The image is re-encoded only when a rule lowered the quality; a rule quality of
                // 100 or more keeps the first buffer.
                if (quality < 100) {
                    baos = new ByteArrayOutputStream();
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                    buffer = baos.toByteArray();
                    Logger.d(logTag, "JPEG , quality: " + quality + " ,size: " + buffer.length);
                }

                File path = TutorialPrefs.getFileDirForStyleImg(SsgApplication.sActivityContext);
                path.mkdirs();

                // Write the bytes in file
                Logger.d(logTag, "JPEG save");
                // A fixed file name is used, and any earlier file in the directory is deleted
                // first so the new bytes replace it.
                final String imageFile = "style.jpg";
                File file = new File(path, imageFile);

                if (file.exists())  {
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                }

                FileOutputStream fos = new FileOutputStream(file);
                fos.write(buffer);
                fos.flush();
                fos.close();
                savedFile = file;

            } catch (Exception e) {
                e.printStackTrace();
                savedFile = null;
            } finally {
                // Recycles only the scaled copy made here; the source bitmap stays with the
                // fragment as loadedBitmap and is recycled in onDestroy.
                if ((sourceBitmap != newBitmap) && newBitmap != null && !newBitmap.isRecycled()) {
                    newBitmap.recycle();
                }
            }

            return "";
        }

        @Override
        public void onPostExecute(String s) {
            // Runs on the main thread after the save, when the fragment may already have been
            // detached.
            if (getActivity() == null || isRemoving() || !isAdded()) {
                return;
            }

            // If the fragment manager can no longer be used, the saved file is dropped and
            // STATE_NEED_EXIT is set, so onResume goes back instead of uploading.
            if (!FragmentNavigator.isLive(getFragmentManager())) {
                processState = STATE_NEED_EXIT;
                TutorialPrefs.deleteUploadFile(SsgApplication.sActivityContext);
                return;
            }

            if (null != savedFile) {
                uploadFile(savedFile);
            } else {
                processState = STATE_SAVE_FAILED;
                ToastManager.getInstance().showToast(SsgApplication.sActivityContext, "fail to save picture", 3000);
            }
        }
    }

    /**
     * Decodes the picked image at a size near the given view size, rotates it by its EXIF
     * orientation, shows it in pictureView and starts the save and upload. A null uri, or a failed
     * copy to the cache folder, ends the method with nothing shown.
     */
    public final void setImage(int vWidth, int vHeight, Uri uri) {
        Logger.d(logTag, "setImage() viewWidth: " + vWidth + " ,viewHeight: " + vHeight);

        if (uri == null) {
            return;
        }

        Logger.d(logTag, "uri: " + uri);

        // The uri's content is copied to a cache file so that BitmapFactory can decode it by path
        // and its EXIF orientation can be read.
        File file = ExternalStorageHelper.copyFileToCacheFolder(SsgApplication.getContext(), uri);

        if (file == null) {
            return;
        }

        String filePath = file.getPath();
        Logger.d(logTag, " filePath: " + filePath);

        int imgW, imgH;
        Bitmap bitmap;

        BitmapFactory.Options imgOption = new BitmapFactory.Options();
        // This first decode reads only the image's width and height; no pixels are loaded.
        imgOption.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), imgOption);
        imgW = imgOption.outWidth;
        imgH = imgOption.outHeight;

        Logger.d(logTag, "File  imgW : " + imgW + " ,imgH: " + imgH);

        int rotate = ImageUploadUtils.getExifOrientation(file.getPath());

        // A sample size is set only when the image has more pixels than the view. For example,
        // with a 1080x1920 view and a 4000x3000 image: ratio = 1920/4000 = 0.48,
        // log(0.48)/log(0.5) ≈ 1.06 rounds to 1, and inSampleSize is 2^1 = 2, so the image decodes
        // at 2000x1500.
        if (imgH * imgW > vWidth * vHeight) {
            int bestSample = vWidth > vHeight ? vWidth : vHeight;
            int smallSize = Math.max(imgH, imgW);
            double ratio = (double) bestSample / (double) smallSize;
            imgOption.inSampleSize = (int) Math.pow(2, (int) Math.round(Math.log(ratio) / Math.log(0.5)));
        }

        imgOption.inJustDecodeBounds = false;
        imgOption.inPurgeable = true;
        imgOption.inDither = true;

        bitmap = BitmapFactory.decodeFile(file.getPath(), imgOption);
        // The rotation is applied after decoding, so the width and height read below are those of
        // the rotated bitmap.
        bitmap = ImageUploadUtils.getRotatedBitmap(bitmap, rotate);

        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();

        //비율 맞춰서 resize
        float viewRatio = (float) vHeight / (float) vWidth;
        float imgRatio = (float) imgOption.outHeight / (float) imgOption.outWidth;

        if (viewRatio >= imgRatio) {
            float ratio = ((float) vHeight / (float) imgHeight);
            vHeight = (int) (ratio * imgHeight);
        } else {
            float ratio = ((float) vWidth / (float) imgWidth);
            vWidth = (int) (ratio * imgWidth);
        }

        // pictureView is sized to the computed view dimensions before the bitmap is set on it.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pictureView.getLayoutParams();
        layoutParams.width = vWidth;
        layoutParams.height = vHeight;
        pictureView.setLayoutParams(layoutParams);

        pictureView.setImageBitmap(bitmap);

        // The bitmap is kept so onDestroy can recycle it; saveImage then starts the save, upload
        // and search chain.
        loadedBitmap = bitmap;
        saveImage(bitmap);
    }

    // 자동영역 edit rect 초기 사각형 크기 설정
    public final void setInitRect() {
        float ratio = 0;
        int viewW = editRectLayout.getWidth();
        int viewH = editRectLayout.getHeight();
        float[] imagePoints = cropView.getImagePoints();

        cropView.showImagePoints();

        float imgOriginLTx = imagePoints[0];
        float imgOriginTLy = imagePoints[1];
        float imgOriginRBx = imagePoints[4];
        float imgOriginLBy = imagePoints[5];

        Logger.d(logTag, "viewW : " + viewW + " , viewH : " + viewH);

        // A horizontal offset at least as large as the vertical one scales by view height over
        // original height; otherwise it scales by width. For example, a view 1000 high showing an
        // image 2000 high gives ratio 0.5.
        if (imgOriginLTx == imgOriginTLy) {
            ratio = (float) viewH / (float) editSearch.getImgOriginHeight();
            Logger.d(logTag, "setInitRect() , offset 0");
        } else if (imgOriginLTx > imgOriginTLy) {
            ratio = (float) viewH / (float) editSearch.getImgOriginHeight();
            Logger.d(logTag, "setInitRect() , xOffset : " + imgOriginLTx);
        } else if (imgOriginTLy > imgOriginLTx) {
            ratio = (float) viewW / (float) editSearch.getImgOriginWidth();
            Logger.d(logTag, "setInitRect() , yOffset : " + imgOriginTLy);
        }

        // With that ratio of 0.5, a minRectWidth of 32 gives a minimum crop window of 16 view
        // pixels.
        int initMinRectWidth = (int) (minRectWidth * ratio);
        Logger.d(logTag, "setInitRect() , minRectWidth : " + initMinRectWidth);

        initEditRect = new RectF();

        // Each edge is the image offset plus the scaled box edge, clamped so the rectangle stays
        // inside the displayed image. For example, an x offset of 40, ratio 0.5 and an
        // originRect.left of 400 give a left edge of 240.
        initEditRect.left = imgOriginLTx + (originRect.left * ratio);
        if (initEditRect.left < imgOriginLTx) initEditRect.left = imgOriginLTx;

        initEditRect.right = imgOriginLTx + (originRect.right * ratio);
        if (initEditRect.right > imgOriginRBx) initEditRect.right = imgOriginRBx;

        initEditRect.top = imgOriginTLy + (originRect.top * ratio);
        if (initEditRect.top < imgOriginTLy) initEditRect.top = imgOriginTLy;

        initEditRect.bottom = imgOriginTLy + (originRect.bottom * ratio);
        if (initEditRect.bottom > imgOriginLBy) initEditRect.bottom = imgOriginLBy;

        Logger.d(logTag, "setInitRect() ,   mInitEditSelRect: " + initEditRect);

        cropView.setMinCropWindowSize(initMinRectWidth, initMinRectWidth);
        cropView.setInitOverlayRect(initEditRect);

        // initView set the key block time to -1 while the image loaded; it is set to 10 now that
        // the crop rectangle is ready.
        parentFragment.setKeyBlockTime(10);
    }

    public final void setProgressVisible(boolean visible) {
        // From Android M on, the animated loader view is used (initView loads its animation only
        // on those versions), with a key block time of -1 while it is visible. Older versions hide
        // it and use the base class's setLoading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uploadAnim.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            parentFragment.setKeyBlockTime(visible ? -1 : 10);

        } else {
            uploadAnim.setVisibility(View.INVISIBLE);
            setLoading(visible);
        }
    }

    public final void showUploadFailDialog() {
        setProgressVisible(false);
        // The temporary upload file is deleted before the user chooses. Both buttons return to
        // style fragment 0, and the positive one also passes goAlbum true.
        TutorialPrefs.deleteUploadFile(SsgApplication.sActivityContext);

        new AlertDialogBuilder(SsgApplication.sActivityContext)
                .setMessage(R.string.style_upload_fail_pop_msg)
                .setPositiveButton(R.string.style_photo_sel, (dialog, which) -> {
                    // The dialog can outlive the fragment, so each button does nothing once the
                    // fragment is inactive or detached.
                    if (parentFragment == null || !active || getActivity() == null || isRemoving() || !isAdded()) {
                        return;
                    }

                    parentFragment.setKeyBlockTime(500);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("goAlbum", true);
                    parentFragment.setStyleFragment(0, false, bundle);
                })

                .setNegativeButton(R.string.style_take_pic, (dialog, which) -> {
                    if (parentFragment == null || !active || getActivity() == null || isRemoving() || !isAdded()) {
                        return;
                    }

                    parentFragment.setKeyBlockTime(500);
                    parentFragment.setStyleFragment(0, false);
                })

                .show();
    }

    // 결과없음  or 이미지서버에 이미지 접속불가인 경우
    public final void showEmptyResultDialog() {
        if (!active || getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }

        // A result arriving while STATE_EMPTY is already set shows no second dialog.
        if (processState == STATE_EMPTY) {
            return;
        }

        processState = STATE_EMPTY;
        setProgressVisible(false);

        new AlertDialogBuilder(SsgApplication.sActivityContext)
                .setMessage(R.string.style_edit_result_empty)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (parentFragment == null || !active || getActivity() == null || isRemoving() || !isAdded()) {
                        return;
                    }

                    // Re-enables the OK button that onClick disabled and resets the state, so the
                    // user can pick another rectangle.
                    okBtn.setEnabled(true);
                    processState = STATE_IDLE;
                })
                .show();
    }

    public final void uploadFile(File file)  {
        // Uploads the saved JPEG through StyleImgUploader with the current display mall. On
        // success the image id from the first result entry starts the automatic search; on error
        // the fail dialog is shown.
        processState = STATE_UPLOADING;

        String path = file.getAbsolutePath();
        Logger.d(logTag, "path: " + path);

        StyleImgUploader uploader;

        uploader = StyleImgUploader.getInstance(new StyleImgUploader.UploadCallback() {

            @Override
            public void onResultSuccess(GetStyleImgUploadResult result) {
                // A null result, or a fragment that is inactive or detached, is ignored, and
                // processState stays at STATE_UPLOADING.
                if (!active || getActivity() == null || isRemoving() || !isAdded() || result == null) {
                    return;
                }

                Logger.d(logTag, "uploadStyleImg, onResultSuccess(): " + result.getResult_message());
                TutorialPrefs.deleteUploadFile(SsgApplication.sActivityContext); // 업로드한 원본 이미지 파일 삭제

                // STATE_UPLOADED is set only while the fragment manager can still be used;
                // otherwise STATE_NEED_EXIT is set and no search is started.
                if (!FragmentNavigator.isLive(getFragmentManager())) {
                    processState = STATE_NEED_EXIT;
                } else {
                    processState = STATE_UPLOADED;
                }

                if (processState == STATE_UPLOADED) {
                    StyleImgUploadResult uploadResult = result.getResult_data().get(0);
                    requestStyleSearch(uploadResult, null, null, false);
                }
            }

            @Override
            public void onResultError(GetStyleImgUploadResult result) {
                if (!active || getActivity() == null || isRemoving() || !isAdded() || result == null) {
                    return;
                }

                TutorialPrefs.deleteUploadFile(SsgApplication.sActivityContext); // 업로드한 원본 이미지 파일 삭제
                Logger.d(logTag, "testUploadImg, onResultError()");

                processState = STATE_UPLOAD_FAILED;
                showUploadFailDialog();
            }
        });

        uploader.start(getDisplayMall(), path);
    }

    /**
     * Starts one of two presenter searches. In the upload path (isEdit false), uploadResult must
     * be non-null; in the edit path, styleSearch and rect must be non-null and editSearch must be
     * set. Sizes and coordinates are sent as decimal strings, and updateViewUpload takes the
     * search result, with isEdit telling the paths apart.
     */
    public void requestStyleSearch(StyleImgUploadResult uploadResult,
                                   StyleSearch styleSearch,
                                   Rect rect,
                                   boolean isEdit) {

        if (isEdit) {
            if (styleSearch == null) {
                Logger.e(logTag, "reqStyleSearch() return for styleSearch: NULL");
                return;
            }
        } else {
            if (uploadResult == null) {
                Logger.e(logTag, "reqStyleSearch() return for uploadResult: NULL");
                return;
            }
        }

        processState = STATE_SEARCHING;

        int minWidth = TutorialPrefs.getStyleImgViewWidth(SsgApplication.sActivityContext);
        int resizeW, resizeH;
        String imgrId;

        if (isEdit) {
            resizeW = styleSearch.getImgWidth();
            resizeH = styleSearch.getImgHeight();
            imgrId = styleSearch.getImgId();

        } else {
            boolean error = false;
            int tempW = 0, tempH = 0;

            try {
                tempW = Integer.parseInt(uploadResult.getWidth());
                tempH = Integer.parseInt(uploadResult.getHeight());
            } catch (NumberFormatException e) {
                error = true;
            }

            // 서버에서 리사이즈된  w, h값이 없는경우 
            if (error || tempW <= 0 || tempH <= 0 || tempH == tempW) {
                resizeW = minWidth;
                resizeH = minWidth;
            } else {
                if (tempH > tempW) {
                    float ratio = (float) minWidth / (float) tempH;
                    resizeH = minWidth;
                    resizeW = (int) (tempW * ratio);

                } else {
                    float ratio = (float) minWidth / (float) tempW;
                    resizeW = minWidth;
                    resizeH = (int) (tempH * ratio);
                }
            }

            // The computed size is stored on uploadResult and read back from it, so the values
            // sent match what uploadResult carries.
            uploadResult.setResize_w(resizeW);
            uploadResult.setResize_h(resizeH);

            resizeW = uploadResult.getResize_w();
            resizeH = uploadResult.getResize_h();
            imgrId = uploadResult.getImgr_id();
        }

        if (isEdit) {
            // The detection type, position and item id come from the editSearch field, while the
            // size and image id come from the styleSearch argument; onClick passes editSearch for
            // both, so they refer to the same search.
            int position = editSearch.getCurPosition();
            StyleImgDetect detectData = editSearch.getImgDetectList().get(position);
            String imgrTypeCd = detectData.getImgrTypeCd();
            String itemId = editSearch.getItemId();
            // 커스텀 사각형 검색 처리
            int priority = 1;
            uploadPresenter.searchCustomRect(priority, imgrId, itemId, imgrTypeCd, resizeW + "", resizeH + "", rect.left + "", rect.top + "", rect.right + "", rect.bottom + "");

        } else {
            //기본 자동 검색 처리, 이미지 업로드 시 생성된 imgr_id로 처리
            int priority = 1;
            uploadPresenter.searchWithUploadedResult(priority, imgrId, resizeW + "", resizeH + "");
        }
    }

    /**
     * Asks the parent to close, handing it a SearchLayerOpener that opens the result screen once
     * the style screen has closed. active is then cleared so that later callbacks do nothing.
     */
    public final void closeWithSearchResult(StyleSearch styleSearch, boolean isEdit) {
        setProgressVisible(false);

        if (FragmentNavigator.isLive(getActivity().getSupportFragmentManager())) {
            parentFragment.onClose(new SearchLayerOpener(this, isEdit, styleSearch));
        }

        active = false;
    }

    // 1단계 : 자동검색(업로드 결과)  or  2단계 : 편집검색
    @Override
    public void updateViewUpload(StyleSearch styleSearch, boolean isEdit) {
        // Takes a search result for either path. A result counts as usable when it has an image
        // url, an image id and a detection list, plus at least one item or text tag.
        if (!active || getActivity() == null || isRemoving() || !isAdded()) {
            return;
        }

        int count = 0;

        if (styleSearch != null) {
            styleSearch.setLabelSearch(false);

            boolean imgError = false;
            count = (styleSearch.getItemList() == null) ? 0 : styleSearch.getItemList().size();
            int tagCount = (styleSearch.getImgTextAnnotationDataList() == null) ? 0 : styleSearch.getImgTextAnnotationDataList().size();

            if (TextUtils.isEmpty(styleSearch.getImgUrl()) ||
                    TextUtils.isEmpty(styleSearch.getImgId()) ||
                    styleSearch.getImgDetectList() == null) {

                imgError = true;
            }

            // The order matters: an unusable fragment manager wins first, then a usable result
            // closes with it. Otherwise an edit search shows the empty dialog so another rectangle
            // can be tried, and an upload search is treated as an upload failure.
            if (!FragmentNavigator.isLive(getFragmentManager())) {
                processState = STATE_NEED_EXIT;

            } else if (!imgError && (count != 0 || tagCount != 0)) {
                processState = STATE_RESULT;
                closeWithSearchResult(styleSearch, isEdit);

            } else if (isEdit) {
                showEmptyResultDialog();

            } else {
                processState = STATE_SEARCH_ERROR;
                showUploadFailDialog();
            }

        } else {
            if (isEdit) {
                showEmptyResultDialog();

            } else {
                processState = STATE_SEARCH_ERROR;
                showUploadFailDialog();
            }

            Logger.e(logTag, "updateViewUpload() , Error");
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until the parent exists and reports that clicks are enabled.
        if (parentFragment == null) {
            return;
        }

        if (!parentFragment.getClickEnable()) {
            return;
        }

        System.currentTimeMillis();

        if (view.getId() == R.id.btnClose) {
            ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(this, "00001_000000789", SearchEventSection.SRCHWD, null, new ReactingLogData.UnitData("text", null, null)
                    .addUnitText(new UnitTextInfo("tarea_addt_val", "닫기"))).setSiteNo(getDisplayMall().getSiteNo()).get());
            goBack();

        } else if (view.getId() == R.id.btnCamera) {
            ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(this, "00001_000000789", SearchEventSection.SRCHWD, null, new ReactingLogData.UnitData("text", null, null)
                    .addUnitText(new UnitTextInfo("tarea_addt_val", "쓱렌즈전환"))).setSiteNo(getDisplayMall().getSiteNo()).get());

            parentFragment.setKeyBlockTime(500);
            parentFragment.setStyleFragment(0, false);

        }  else if (view.getId() == R.id.btnOk) {
            ReactingLogger.sendReacting("t00060", ReactingBuilders.createBuilder(this, "00001_000000789", SearchEventSection.SRCHWD, null, new ReactingLogData.UnitData("text", null, null)
                    .addUnitText(new UnitTextInfo("tarea_addt_val", "이미지편집확정"))).setSiteNo(getDisplayMall().getSiteNo()).get());

            // The OK button is disabled first to stop repeat taps; it is re-enabled when the
            // rectangle is too small or when the empty-result dialog is confirmed.
            okBtn.setEnabled(false);

            if (cropView == null) {
                return;
            }

            if (initEditRect == null) {
                ToastManager.getInstance().showToast(SsgApplication.sActivityContext, "image init Fail!", 3000);
                return;
            }

            int curViewW = editRectLayout.getWidth();
            int curViewH = editRectLayout.getHeight();
            int orgImgW = editSearch.getImgOriginWidth();
            int orgImgH = editSearch.getImgOriginHeight();

            // TutorialPrefs.getScaledImgInfo fills scaleInfo with the scale and offsets of the
            // original image inside the current view, and the selection is mapped back through
            // them.
            StyleScaleInfo scaleInfo = new StyleScaleInfo(orgImgW, orgImgH, curViewW, curViewH);
            TutorialPrefs.getScaledImgInfo(scaleInfo);

            RectF selRect = cropView.getCropWindowRect();

            if (selRect == null) {
                // 해상도 처리 못할때 변경.. null return
                ToastManager.getInstance().showToast(SsgApplication.sActivityContext, "selection Rect Error!", 3000);
                return;
            }

            Logger.d(logTag, "Edit : selRect: " + selRect);

            // Each edge is (view coordinate minus offset) divided by the scale, clamped to the
            // original image. For example, a scale of 0.5, offsetX 40 and selRect.left 140 give
            // startX = 100 × 2 = 200.
            float ratio = 1 / scaleInfo.getScale();
            int startX = (int) ((selRect.left - scaleInfo.getOffsetX()) * ratio);
            if (startX < 0) startX = 0;

            int startY = (int) ((selRect.top - scaleInfo.getOffsetY()) * ratio);
            if (startY < 0) startY = 0;

            int endX = (int) ((selRect.right - scaleInfo.getOffsetX()) * ratio);
            if (endX > orgImgW) endX = orgImgW;

            int endY = (int) ((selRect.bottom - scaleInfo.getOffsetY()) * ratio);
            if (endY > orgImgH) endY = orgImgH;

            final Rect rect = new Rect(startX, startY, endX, endY);
            Logger.d(logTag, "rect changed, downScaled  w: " + rect.width() + " ,h: " + rect.height());

            // Both the width and the height of the selection, in original pixels, must reach
            // minRectWidth before a search is sent.
            if (rect.width() < minRectWidth || rect.height() < minRectWidth) {
                ToastManager.getInstance().showToast(SsgApplication.sActivityContext,"rect size is too small", 3000);
                okBtn.setEnabled(true);

            } else {
                setProgressVisible(true);
                requestStyleSearch(null, editSearch, rect, true);
            }
        }
    }

    @Override
    public void densityChanged() {
        super.densityChanged();
        Logger.d(logTag, "onChangedDensity() mProcessState: " + processState);

        // Only in STATE_IDLE is cropView resized to the stored view size; in every other state the
        // layout is left alone.
        switch (processState) {
            case STATE_IDLE: {
                int width = TutorialPrefs.getViewWidth(getActivity());
                int height = TutorialPrefs.getViewHeight(getActivity());

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cropView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                cropView.setLayoutParams(layoutParams);
            }
            break;
        }
    }

    @Override
    public void goBack() {
        // Closing with null gives the parent no SearchLayerOpener, unlike closeWithSearchResult.
        if (FragmentNavigator.isLive(getActivity().getSupportFragmentManager())) {
            parentFragment.onClose(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_style_picture_upload, container, false);

        if (getActivity() == null) {
            return rootView;
        }

        // The arguments are read before initView, which picks the album or edit layout from
        // albumUpload.
        if (getArguments() != null) {
            albumUpload = getArguments().getBoolean(ALBUM_IMG_UPLOAD, false);
            albumImageUri = getArguments().getParcelable(ALBUN_IMG_URI);
        }

        active = true;
        minRectWidth = TutorialPrefs.getStyleMinRectWidth();

        // A remote width of zero or less keeps the current maxUploadWidth.
        SsgConfig.RectSize size = SsgAppsRemoteConfig.getResizeInfo();

        if (size != null) {
            int uploadWidth = Integer.parseInt(size.getW());
            if (uploadWidth > 0) {
                maxUploadWidth = uploadWidth;
                Logger.d(logTag, "UPLOAD_IMG_MAX_W: " + maxUploadWidth);
            }
        }

        // The presenter is created before initView so that any later search has it ready.
        uploadPresenter = new ImgUploadPresenter(this, this);
        initView(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() == null) {
            return;
        }

        // Waits 100 ms so that rootView has been laid out and reports a real width and height,
        // which setImage uses as the target decode size.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!active || getActivity() == null || isRemoving() || !isAdded()) {
                    return;
                }

                rootWidth = rootView.getWidth();
                rootHeight = rootView.getHeight();

                if (albumImageUri != null) {
                    processState = STATE_READY;
                    setImage(rootWidth, rootHeight, albumImageUri);
                }
            }
        }, 100);
    }

    /**
     * Sets up the views for the chosen mode. In edit mode, editSearch must already be set through
     * setEditData, because its current detection fills originRect and its original size and url
     * load editStyleImage.
     */
    public final void initView(View root) {
        if (!albumUpload && editSearch != null) {
            int setCnt = editSearch.getCurPosition();
            StyleImgDetect curItem = editSearch.getImgDetectList().get(setCnt);
            originRect.left = curItem.getOriginMinX();
            originRect.top = curItem.getOriginMinY();
            originRect.right = curItem.getOriginMaxX();
            originRect.bottom = curItem.getOriginMaxY();
        }

        topBtnsLayout = root.findViewById(R.id.layoutTopBtns);

        cameraBtn = root.findViewById(R.id.btnCamera);
        cameraBtn.setOnClickListener(this);

        closeBtn = root.findViewById(R.id.btnClose);
        closeBtn.setOnClickListener(this);

        okBtn = root.findViewById(R.id.btnOk);
        okBtn.setOnClickListener(this);

        uploadAnim = root.findViewById(R.id.uploadAni);
        uploadAnim.setVisibility(View.INVISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FrescoImageLoader.INSTANCE.loadImageForAnimatedWithAutoStart(uploadAnim, R.drawable.sc_all_ani_imgloading, null);
        }

        pictureView = root.findViewById(R.id.imgPic);

        editStyleImage = root.findViewById(R.id.imgEditStyle);

        // 편집/측정 영역
        editRectLayout = root.findViewById(R.id.layoutEditRect);
        cropView = root.findViewById(R.id.cropImageView);

        if (albumUpload) {
            editRectLayout.setVisibility(View.GONE);
            pictureView.setVisibility(View.VISIBLE);
            editStyleImage.setVisibility(View.GONE);
            topBtnsLayout.setVisibility(View.GONE);
            okBtn.setVisibility(View.GONE);

        } else {
            // Keys stay blocked with -1 until setInitRect sets 10 after the edit image has loaded.
            parentFragment.setKeyBlockTime(-1); // editStyleImage 로딩중 blocking

            editRectLayout.setVisibility(View.VISIBLE);
            pictureView.setVisibility(View.GONE);
            editStyleImage.setVisibility(View.VISIBLE);
            topBtnsLayout.setVisibility(View.VISIBLE);
            okBtn.setVisibility(View.VISIBLE);

            // editStyleImage is sized to the original image's pixel dimensions before the image is
            // loaded into it.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editStyleImage.getLayoutParams();
            layoutParams.width = editSearch.getImgOriginWidth();
            layoutParams.height = editSearch.getImgOriginHeight();
            editStyleImage.setLayoutParams(layoutParams);

            LoadTag mRef = new LoadTag(getClass(), "StyleSearchImage");
            ImageLoader.loadImage(mRef, 0, editStyleImage, editSearch.getImgUrl(), null, imageLoadListener);

            Logger.d(logTag, "imgEditStyle   w: " + layoutParams.width + " ,h: " + layoutParams.height);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        getTrackingParam().setUsingLifeCycle(true);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Starts the background save only while the fragment manager can be used; otherwise it marks
     * STATE_NEED_EXIT so onResume goes back.
     */
    public final void saveImage(Bitmap bitmap) {
        Logger.d(logTag, "saveImage()");

        if (!FragmentNavigator.isLive(getFragmentManager())) {
            processState = STATE_NEED_EXIT;

        } else {
            processState = STATE_SAVING;
            setProgressVisible(true);
            new SaveBitmapTask(bitmap).execute();
        }
    }

    @Override
    public void onResume() {
        // A flow that ended while the fragment manager was unusable is finished here, by going
        // back when the fragment resumes.
        if (processState == STATE_NEED_EXIT) {
            Logger.d(logTag, "onResume()  STATE_NEED_EXIT");
            goBack();
            setProgressVisible(false);
        }

        super.onResume();
    }

    @Override
    public void onDestroy() {
        try {
            Logger.e(logTag, "onDestroy()");

            // Each bitmap is recycled only if it is still live, and the field is cleared after it.
            if (captureBitmap != null && !captureBitmap.isRecycled()) {
                captureBitmap.recycle();
                captureBitmap = null;
            }

            if (loadedBitmap != null && !loadedBitmap.isRecycled()) {
                loadedBitmap.recycle();
                loadedBitmap = null;
            }

            // Clearing active makes pending delayed runnables and callbacks return without
            // touching the views.
            active = false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Must be called before the view is created in edit mode, since initView reads editSearch.
     */
    public void setEditData(StyleSearch data) {
        editSearch = data;
    }

}

/*
 * Shows the device's photo and video albums in a grid and lets the user pick one image, several
 * images, or one image to crop, then hands the result to an AlbumResultCallback. onViewCreated
 * reads the argument bundle into AlbumOptions and the crop flags, builds the header and grid, and
 * registers content observers that only mark the albums as stale. onResume checks storage
 * permission and runs LoadAlbumsTask off the main thread; its result fills the grid through
 * setAlbum with the "all photos" album. The header toggles a child AlbumFragment that lists the
 * albums, and picking one swaps the grid adapter. The adapter reports checks, unchecks and clicks
 * through the AlbumSelectionListener methods, which keep selectedImages, the counter and the
 * sliding send button in step.
 */
package com.minolio.base.presentation.ssgtalk.view.album;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.album.AlbumEntry;
import com.minolio.base.data.entity.album.AlbumOptions;
import com.minolio.base.data.entity.album.AlbumOptions.CheckMode;
import com.minolio.base.data.entity.album.AlbumOptions.HeaderMode;
import com.minolio.base.data.entity.album.ImageEntry;
import com.minolio.base.presentation.ssgtalk.view.TalkSwipeBaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumSelectionListener;
import unnamed.ToastManager;
import kr.co.minolio.R;
import unnamed.TalkCropOptions;
import unnamed.PermissionRegistry;
import unnamed.PermissionHelper;
import unnamed.AlbumResultCallback;
import unnamed.FragmentNavigator;
import unnamed.GridSpacingItemDecoration3;
import unnamed.AlbumImageAdapter;
import unnamed.AlbumUtils;
import unnamed.MediaFileUtils;
import unnamed.FragmentUtils;
import unnamed.DisplayUtils;
import unnamed.AnimationIds;

public class AlbumMultiCheckFragment extends TalkSwipeBaseFragment implements AlbumSelectionListener {
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes. In multiple mode, onCheckedImage rejects any file whose
     * File.length() is this value or larger.
     */
    public static final long MAX_UPLOAD_SIZE = 20 * 1024 * 1024; // 20MB

    /**
     * Argument keys read in onViewCreated. The defaults applied there are 3 columns, width 0,
     * videos off, images on and a check limit of 10.
     */
    public static final String KEY_HEADER_MODE = "header_mode";
    public static final String KEY_CHECK_LIMIT_COUNT = "check_limit_count";
    public static final String KEY_IMAGE_COLUMN_COUNT = "image_column_count";
    public static final String KEY_CHECK_MODE = "check_mode";
    public static final String KEY_IMAGE_WIDTH = "image_width";
    public static final String KEY_VIDEO_ENABLE = "video_enable";
    public static final String KEY_IMAGE_ENABLE = "image_enable";

    /**
     * 이미지 crop 여부를 설정
     */
    public static final String KEY_USE_CROP_SQURE = "crop_squre";
    /**
     * Setting either crop flag turns on cropMode, which forces single-image checking. cropImage
     * uses background crop options only for the square flag and profile crop options in every
     * other case.
     */
    public static final String KEY_USE_CROP_CIRCLE = "crop_circle";
    /**
     * Where the cropped file is written. When this key is absent, the path is the temp directory
     * plus "temp_jpg_file.jpg", and it is set only when MediaFileUtils returns a non-null temp
     * path.
     */
    public static final String KEY_CROP_FILE_SAVE_PATH = "crop_file_save_path";

    /**
     * Built once in onViewCreated. The observer, header, grid and adapter code all read it, so
     * none of them may run before it is assigned.
     */
    private AlbumOptions albumOptions;

    private View sendButton;
    private RecyclerView albumsList;

    private TextView albumCountText, albumNameText;
    private View albumCloseButton, albumNameCountHeader;
    private AppCompatImageView albumNameArrow;

    private View albumHeader;
    private ViewGroup headerLayout;

    private AlbumResultCallback albumResultCallback;
    private AlbumCloseListener albumCloseCallback;

    /**
     * Result of the last LoadAlbumsTask, null until the first load finishes. The header toggle
     * ignores clicks while it is null or empty, and toggleAlbum passes it to the child album list.
     */
    private ArrayList<AlbumEntry> albums;
    /**
     * Checked images in the order they were checked. Selections survive album switches because
     * setAlbum does not clear the list, and the send button delivers the whole list.
     */
    private ArrayList<ImageEntry> selectedImages = new ArrayList<>();

    private LoadAlbumsTask loadAlbumsTask;

    private View bottomSpaceView;

    /**
     * Starts true so the first visible onResume loads albums. The observers set it back to true,
     * and onResume clears it before reloading.
     */
    private boolean needsAlbumReload = true;

    private View headerDimView;

    //about image crop
    private String cropSavePath;
    /**
     * True when either crop flag is set. It routes single-mode image clicks to cropImage instead
     * of returning the image directly.
     */
    private boolean cropMode;
    private boolean cropSquare;
    private boolean cropCircle;

    /**
     * 전송 버튼을 보여주고 숨길 때 사용하는 애니메이션
     */
    private Animation slideOutAnimation, slideInAnimation;

    /**
     * 포토 앨범의 업데이트를 모니터링하기 위한 옵저버
     */
    private ContentObserver imageObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // The observer only flags the data as stale; the actual reload waits for the next
            // onResume, so media changes made while this screen stays in front are not shown until
            // it resumes.
            needsAlbumReload = true;
        }
    };
    /**
     * 동영상 앨범의 업데이트를 모니터링하기 위한 옵저버
     */
    private ContentObserver videoObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            needsAlbumReload = true;
        }
    };

    /**
     * Queries albums on a pool thread and delivers them on the main thread. onDestroyView cancels
     * it, and AsyncTask does not call onPostExecute after cancellation.
     */
    public class LoadAlbumsTask extends android.os.AsyncTask<Void, Integer, ArrayList<AlbumEntry>> {
        @Override
        protected ArrayList<AlbumEntry> doInBackground(Void... args) {
            // Runs on the background thread but reads albumOptions and selectedImages, which the
            // main thread also uses.
            return AlbumUtils.getAlbums(getContext(), albumOptions, selectedImages);
        }

        @Override
        protected void onPostExecute(ArrayList<AlbumEntry> result) {
            // The fragment may have been detached while the query ran. Without this guard,
            // setAlbum would touch views and resources of a dead fragment.
            if (getActivity() != null && isAdded()) {
                albums = result;
                setAlbum(AlbumUtils.getAllPhotosAlbum(result));
            }
        }
    }

    /**
     * Receives the user's exit through the close button or back key, but only when the album list
     * is not showing.
     */
    public interface AlbumCloseListener {
        void onAlbumClose();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_album_image;
    }

    /**
     * 최대 열의 개수를 계산,
     * 화면의 총 넓이를 이미지 하나의 폭으로 나누어 열의 최대값을 계산
     *
     * @param activity 앨범액티비티
     * @param imageTargetSize 표시 할 이미지 크기
     * @return 이미지 열의 개수
     */
    public int getMaxColumnCount(Activity activity, int imageTargetSize) {
        Point point = MediaFileUtils.getScreenSize(activity);
        return point.x / imageTargetSize;
    }

    /**
     * Passes notifyForDescendants as true, so a change to any item under the media URI fires the
     * observer. Only enabled media types are watched.
     */
    private void registerMediaObservers() {
        if (albumOptions.imageEnabled) {
            getContext().getContentResolver().registerContentObserver(AlbumUtils.MEDIA_STORE_IMAGE_URI,
                    true, imageObserver);
        }
        if (albumOptions.videosEnabled) {
            getContext().getContentResolver().registerContentObserver(AlbumUtils.MEDIA_STORE_VIDEO_URI,
                    true, videoObserver);
        }
    }

    /**
     * Mirrors the same imageEnabled and videosEnabled flags as registration, so each observer
     * registered is also the one released.
     */
    private void unregisterMediaObservers() {
        if (albumOptions.imageEnabled) {
            getContext().getContentResolver().unregisterContentObserver(imageObserver);
        }
        if (albumOptions.videosEnabled) {
            getContext().getContentResolver().unregisterContentObserver(videoObserver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the observers and stops a running load together with the view, so neither can
        // touch views that no longer exist.
        unregisterMediaObservers();
        if (loadAlbumsTask != null) {
            loadAlbumsTask.cancel(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initView();
        AlbumOptions.Builder builder = new AlbumOptions.Builder();

        Bundle bundle = getArgumentBundle();

        /**
         * crop 관련 초기값 설정 로직
         */
        cropSquare = bundle.getBoolean(KEY_USE_CROP_SQURE, false);
        cropCircle = bundle.getBoolean(KEY_USE_CROP_CIRCLE, false);

        if (cropCircle || cropSquare) {
            cropMode = true;
        } else {
            cropMode = false;
        }

        int imageColumnCount = bundle.getInt(KEY_IMAGE_COLUMN_COUNT, 3);
        int imageWidth = bundle.getInt(KEY_IMAGE_WIDTH, 0);

        // A positive KEY_IMAGE_WIDTH replaces the column count with as many columns as fit the
        // screen width. For example, a width of 270 on a 1080-pixel screen gives 4.
        if (imageWidth > 0) {
            imageColumnCount = getMaxColumnCount(getActivity(), imageWidth);
            builder.setImageColumnCount(imageColumnCount);
        } else {
            builder.setImageColumnCount(imageColumnCount);
        }
        builder.setVideosEnabled(bundle.getBoolean(KEY_VIDEO_ENABLE, false));
        builder.setImageEnabled(bundle.getBoolean(KEY_IMAGE_ENABLE, true));
        builder.setCheckLimitCount(bundle.getInt(KEY_CHECK_LIMIT_COUNT, 10));

        // Cropping works on one picture, so the check mode is forced to SINGLE_IMAGE and any
        // KEY_CHECK_MODE argument is ignored.
        if (cropMode) {
            builder.setCheckMode(CheckMode.SINGLE_IMAGE);

            String tempFilePath = MediaFileUtils.getTempFilePath(getContext());
            if (tempFilePath != null) {
                /**
                 * 크롭파일저장경로가 지정되지 않은 경우 임시 경로(temp)가 사용됨
                 */
                cropSavePath = bundle.getString(KEY_CROP_FILE_SAVE_PATH, tempFilePath + File.separatorChar + "temp_jpg_file.jpg");
            }
        } else {
            builder.setCheckMode((CheckMode) bundle.getSerializable(KEY_CHECK_MODE));
        }
        // Header mode is set to GRAY here, so setupHeader takes its gray branch.
        builder.setHeaderMode(HeaderMode.GRAY);

        albumOptions = builder.build();

        // These calls must come after build(), since setupHeader, setupRecyclerView and
        // registerMediaObservers all read albumOptions.
        setupHeader();
        setupRecyclerView(albumsList, imageColumnCount);

        registerMediaObservers();
    }

    /**
     * Must run before initView, whose setup methods dereference the views stored here.
     */
    public void bindViews(View view) {
        this.albumsList = (RecyclerView) view.findViewById(R.id.albums_list);
        this.sendButton = view.findViewById(R.id.send_btn);
        this.albumHeader = view.findViewById(R.id.album_header);

        this.headerLayout = (ViewGroup) view.findViewById(R.id.rlHeader);
        this.albumCountText = (TextView) view.findViewById(R.id.album_count);
        this.albumNameText = (TextView) view.findViewById(R.id.album_name);
        this.albumCloseButton = view.findViewById(R.id.album_close);
        this.albumNameCountHeader = view.findViewById(R.id.album_name_count_header);
        this.albumNameArrow = view.findViewById(R.id.album_name_arrow);

        this.bottomSpaceView = view.findViewById(R.id.bottom_space);
        this.headerDimView = view.findViewById(R.id.header_dim);
    }

    public void initView() {
        setupSendButton(sendButton);
        setupAlbumToggle(albumNameCountHeader);
        setupCloseButton(albumCloseButton);
        // true shows the "open" arrow drawable, which is the state used whenever the album list is
        // hidden. toggleAlbum switches to false while the list is shown.
        setAlbumArrowState(true);
        setupAnimations();
    }


    public void setViewVisible(@NonNull View view, boolean enabled) {
        if (enabled) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 확인버튼 클릭 시 선택된 이미지 데이터를 결과 콜백으로 전달
     *
     * @param view 확인버튼
     */
    public void setupSendButton(@NonNull View view) {
        // Sends selectedImages itself rather than a copy, then closes. The button starts hidden
        // and appears on the first multiple-mode check.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (albumResultCallback != null) {
                    albumResultCallback.onAlbumResult(selectedImages);
                }
                closeAlbum(true);
            }
        });
        setViewVisible(view, false);
    }

    /**
     * Slide-in shows the bottom spacer and button only when its animation ends. Slide-out hides
     * them as soon as its animation starts.
     */
    private void setupAnimations() {
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.talk_slide_out_down);
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.talk_slide_in_up);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setBottomSpace(true);
                setViewVisible(sendButton, true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setBottomSpace(false);
                setViewVisible(sendButton, false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Uses commitAllowingStateLoss so removal does not throw after state is saved.
     * executePendingTransactions runs it at once, so an immediate findAlbumFragment no longer sees
     * the list.
     */
    public void removeAlbumFragment() {
        Fragment f = getChildFragmentManager().findFragmentByTag(AlbumFragment.class.getName());
        if (f != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.setCustomAnimations(AnimationIds.talk_slide_out_down, AnimationIds.slide_out_up);
            ft.remove(f);
            ft.commitAllowingStateLoss();
            getChildFragmentManager().executePendingTransactions();
        }
    }

    public void setupAlbumToggle(@NonNull View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing until albums has loaded with at least one entry.
                if (albums != null && !albums.isEmpty()) {
                    if (albums.size() > 0) {
                        toggleAlbum();
                    }
                }
            }
        });
    }

    private void setAlbumArrowState(boolean open) {
        if (open) {
            albumNameArrow.setImageResource(R.drawable.a_ssgtalk_album_list_open);
        } else {
            albumNameArrow.setImageResource(R.drawable.a_ssgtalk_album_list_close);
        }
    }

    public void setupCloseButton(@NonNull View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With the list showing, a click only closes the list. With it hidden, the close
                // listener hears first and then this fragment closes through onClose.
                if (!isAlbumShowing()) { //나갈땐 없는 상태에서만 모두 지운다.
                    if (albumCloseCallback != null) {
                        albumCloseCallback.onAlbumClose();
                    }
                }
                closeAlbum(true);
            }
        });
    }

    /**
     * A click on the header area calls onCloseSsgTalkAll from the base class. The gray mode uses a
     * light tint and a dark text and arrow color, while the other mode uses white.
     */
    public void setupHeader() {
        albumHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseSsgTalkAll();
            }
        });
        if (albumOptions.headerMode == HeaderMode.GRAY) {
            ViewCompat.setBackgroundTintList(headerLayout, ColorStateList.valueOf(Color.parseColor("#DFDFDF")));
            int color = context.getResources().getColor(R.color.color_222222);
            albumNameText.setTextColor(color);
            ImageViewCompat.setImageTintList(albumNameArrow, ColorStateList.valueOf(color));
        } else {
            ViewCompat.setBackgroundTintList(headerLayout, null);
            albumNameText.setTextColor(Color.WHITE);
            ImageViewCompat.setImageTintList(albumNameArrow, ColorStateList.valueOf(Color.WHITE));
        }
    }

    private void setAlbumTitle(String name) {
        if (albumNameText != null) {
            albumNameText.setText(name);
        }
    }

    public void setupRecyclerView(@NonNull RecyclerView listView, int columnCount) {
        listView.setHasFixedSize(true);
        // The span count comes from albumOptions, while the spacing decoration uses the
        // columnCount argument. onViewCreated gives the same imageColumnCount to both the builder
        // and this call.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), albumOptions.columnCount);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(gridLayoutManager);
        listView.addItemDecoration(new GridSpacingItemDecoration3(columnCount, DisplayUtils.dpToPx(getContext(), 1)));
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reports the list's scroll position to the base swipe logic on every touch.
                // Returning false leaves the event to the RecyclerView, so scrolling still works.
                setListViewIsTop(v);
                return false;
            }
        });
    }


    private boolean isAlbumShowing() {
        return findAlbumFragment() != null;
    }

    /**
     * Returns null both when no fragment has the tag and when the tagged fragment is not an
     * AlbumFragment.
     */
    @Nullable
    private AlbumFragment findAlbumFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(AlbumFragment.class.getName());
        if (fragment instanceof AlbumFragment) {
            return (AlbumFragment) fragment;
        }
        return null;
    }

    public void setOnAlbumResultCallback(AlbumResultCallback callback) {
        albumResultCallback = callback;
    }

    public void setOnAlbumCloseCallback(AlbumCloseListener callback) {
        albumCloseCallback = callback;
    }

    /**
     * Two-level close: if the album list is showing, only the list is removed. Otherwise
     * selfInited true closes through the base onClose, and false removes this fragment by tag
     * through FragmentUtils; video sends and crop results use false.
     */
    private void closeAlbum(boolean selfInited) {
        AlbumFragment albumFragment = findAlbumFragment();
        if (albumFragment != null) {
            setAlbumArrowState(true);
            removeAlbumFragment();
        } else {
            if (selfInited) {
                onClose();
            } else {
                FragmentUtils.remove(getActivity(), getTag());
            }
        }
    }

    /**
     * If the album list is showing, it is refreshed with albums, or removed when albums is null or
     * empty.
     */
    public void reloadAlbumFragment() {
        AlbumFragment albumFragment = (AlbumFragment) getChildFragmentManager().findFragmentByTag(AlbumFragment.class.getName());
        if (albumFragment != null) {
            if (albums != null && albums.size() != 0) {
                albumFragment.reloadAlbum(albums);
            } else {
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.remove(albumFragment);
                ft.commitAllowingStateLoss();
            }
        }
    }


    /**
     * Opens the album list when absent and closes it when present. Choosing an album in the list
     * shows it in the grid, restores the arrow and removes the list.
     */
    public void toggleAlbum() {
        AlbumFragment albumFragment = (AlbumFragment) getChildFragmentManager().findFragmentByTag(AlbumFragment.class.getName());
        if (albumFragment == null) {
            setAlbumArrowState(false);
            FragmentTransaction fragmentTransaction;
            albumFragment = new AlbumFragment();
            albumFragment.setOnChangeAlbumCallback(new AlbumFragment.AlbumChangeListener() {
                @Override
                public void onChanged(AlbumEntry album) {
                    setAlbum(album);
                    setAlbumArrowState(true);
                    removeAlbumFragment();
                }
            });
            Bundle bundle = new Bundle();
            // AlbumFragment receives the current album list under the "albums" key.
            bundle.putParcelableArrayList("albums", albums);
            albumFragment.setArgumentBundle(bundle);
            if (getChildFragmentManager() != null) {
                fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(AnimationIds.slide_in_down, 0);
                fragmentTransaction.add(R.id.album_image_container, albumFragment, AlbumFragment.class.getName());
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            setAlbumArrowState(true);
            removeAlbumFragment();
        }
    }

    /**
     * Returns true when read permission is already held. Otherwise it starts a request and returns
     * false, and the grant callback loads the albums itself.
     */
    private boolean checkStoragePermission() {
        if (!PermissionHelper.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionHelper.requestPermissions(new PermissionRegistry.DefaultPermissionCallbacks() {
                @Override
                public void onSsgSelfPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                    if (PermissionHelper.hasPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        loadAlbums();
                    }
                }
            }, SsgApplication.sActivityContext, 1018, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            return false;
        }
        return true;
    }

    private void loadAlbums() {
        loadAlbumsTask = new LoadAlbumsTask();
        loadAlbumsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            if (needsAlbumReload) {
                // The flag is cleared before the permission check. A denied request therefore
                // leaves it false until an observer marks the data stale again.
                needsAlbumReload = false;
                // Any open album list holds the old album data, so it is removed before reloading.
                removeAlbumFragment();
                if (checkStoragePermission()) {
                    loadAlbums();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Loads albums only when the first result for the request is a grant.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    loadAlbums();
                }
                break;
        }
    }

    /**
     * Builds a new adapter for every album, with this fragment as its listener. A null album shows
     * the "all photos" title and hides the send button.
     */
    public void setAlbum(@Nullable AlbumEntry album) {
        AlbumImageAdapter listAdapter = new AlbumImageAdapter(this, album, albumsList, albumOptions);
        listAdapter.setOnClickAlbumImageListener(this);

        albumsList.setAdapter(listAdapter);
        if (album != null) {
            setAlbumTitle(album.name);

            // The send button shows only in multiple mode with a non-empty selection. For example,
            // after two checks and a switch to another album, the count shows 2 and the button
            // stays visible.
            if (albumOptions.checkMode == CheckMode.SINGLE_IMAGE || selectedImages.isEmpty()) {
                setViewVisible(sendButton, false);
                setBottomSpace(false);
            } else {
                refreshCheckImagesAndUpdateCount();
                setViewVisible(sendButton, true);
            }
        } else {
            setAlbumTitle(getString(R.string.all_photos));
            setViewVisible(sendButton, false);
        }
    }

    public void refreshCheckImagesAndUpdateCount() {
        albumsList.getAdapter().notifyDataSetChanged();
        if (albumCountText != null) {
            albumCountText.setText(String.valueOf(selectedImages.size()));
        }
    }

    @Override
    public void onCheckedImage(ImageEntry imageEntry) {
        // Checks are accepted only in MULTIPLE_IMAGES mode; in every other mode this method does
        // nothing.
        if (albumOptions.checkMode == CheckMode.MULTIPLE_IMAGES) {
            File file = new File(imageEntry.path);
            // The size test comes before the limit test, so an oversized file gets the size toast
            // even when the limit has already been reached.
            if (file.length() >= MAX_UPLOAD_SIZE) {
                ToastManager.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.product_review_media_alert_file_size_20), 3000);
                return;
            }
            // With the default limit of 10, the tenth check is accepted when 9 are selected. At 10
            // selected, the user sees the limit toast instead.
            if (selectedImages.size() < albumOptions.checkLimitCount) {
                imageEntry.isChecked = true;
                selectedImages.add(imageEntry);
                if (albumCountText != null) {
                    albumCountText.setText(String.valueOf(selectedImages.size()));
                }
                // Only the change from zero to one selection animates the button in; later checks
                // just update the counter.
                if (selectedImages.size() == 1) {
                    sendButton.setVisibility(View.VISIBLE);
                    sendButton.startAnimation(slideInAnimation);
                }
            } else {
                String message = String.format(getString(R.string.product_review_media_alert_share_limit), albumOptions.checkLimitCount);
                ToastManager.getInstance().showToast(SsgApplication.sActivityContext, message, 3000);

            }
        }
    }

    /**
     * 리스트에서 이미지 체크 해제 시 호출
     */
    @Override
    public void onUnCheckedImage(ImageEntry imageEntry) {
        // List.remove matches by equals. When the list becomes empty, the button slides out
        // instead of the counter being rewritten.
        selectedImages.remove(imageEntry);
        imageEntry.isChecked = false;
        if (albumCountText != null) {
            if (selectedImages.isEmpty()) {
                sendButton.startAnimation(slideOutAnimation);
            } else {
                //체크해제 상태 업데이트 처리
                albumCountText.setText(String.valueOf(selectedImages.size()));
            }
        }
    }

    @Override
    public void onClickImage(View clickedView, ImageEntry clickedEntry) {
        // In single mode, a video opens its viewer, a crop-mode image goes to cropImage, and any
        // other image is returned alone before closing. In multiple mode, a click always opens a
        // viewer instead of toggling the check.
        if (albumOptions.checkMode == CheckMode.SINGLE_IMAGE) {
            if (clickedEntry.isVideo) {
                showVideoViewer((ImageView) clickedView, clickedEntry);
            } else {
                if (cropMode == true) {
                    //crop
                    cropImage(clickedEntry);
                } else {
                    if (albumResultCallback != null) {
                        ArrayList<ImageEntry> imageEntries = new ArrayList<>();
                        imageEntries.add(clickedEntry);
                        albumResultCallback.onAlbumResult(imageEntries);
                    }
                    closeAlbum(true);
                }
            }
        } else { //multi image
            if (clickedEntry.isVideo) {
                showVideoViewer((ImageView) clickedView, clickedEntry);
            } else {
                showImageViewer((ImageView) clickedView, clickedEntry);
            }
        }
    }

    /**
     * Image를 선택하기 전에 이미지 원본 미리보기
     */
    public void showImageViewer(ImageView imageView, final ImageEntry clickedEntry) {
        // The viewer's send action returns only the clicked entry, not selectedImages, and closes
        // through onClose.
        Bundle singlePhotoViewFragmentData = SinglePhotoViewFragment.getBundleOfModeImageViewer(clickedEntry.path, 0);

        FragmentNavigator.singlePhotoViewFragment(getActivity(), 1, singlePhotoViewFragmentData, new SinglePhotoViewFragment.SendClickListener() {
            @Override
            public void onSendClick() {
                //뷰어에서 이미지 하나 선택 시, 즉, 단일선택 상태와 동일함.
                if (albumResultCallback != null) {
                    ArrayList<ImageEntry> imageEntries = new ArrayList<>();
                    imageEntries.add(clickedEntry);
                    albumResultCallback.onAlbumResult(imageEntries);
                }
                closeAlbum(true);
            }
        });

    }

    /**
     * Image를 선택하기 전에 동영상 미리보기
     */
    public void showVideoViewer(ImageView imageView, final ImageEntry clickedEntry) {
        Bundle videoViewFragmentData = SinglePhotoViewFragment.getBundleOfModeVideoViewer(clickedEntry.path, clickedEntry.duration, 0);
        // Same as the image viewer, but it closes with selfInited false, so this fragment is
        // removed by tag.
        FragmentNavigator.singlePhotoViewFragment(getActivity(), 2, videoViewFragmentData, new SinglePhotoViewFragment.SendClickListener() {
            @Override
            public void onSendClick() {
                if (albumResultCallback != null) {
                    ArrayList<ImageEntry> imageEntries = new ArrayList<>();
                    imageEntries.add(clickedEntry);
                    albumResultCallback.onAlbumResult(imageEntries);
                }
                closeAlbum(false);
            }
        });
    }

    /**
     * Does nothing unless cropSavePath was set in onViewCreated and the fragment has an activity.
     * The crop output URI is wrapped by ImageEntry.from and returned as a one-item list.
     */
    public void cropImage(final ImageEntry clickedEntry) {
        if (cropSavePath != null && getActivity() != null) {
            Bundle bundle = null;
            if (cropSquare) {
                bundle = TalkCropOptions.getTalkProfileBackgroundCropOptions(getActivity(),
                        Uri.fromFile(new File(clickedEntry.path)),
                        Uri.fromFile(new File(cropSavePath)));
            } else {
                bundle = TalkCropOptions.getTalkProfileCropOptions(getActivity(),
                        Uri.fromFile(new File(clickedEntry.path)),
                        Uri.fromFile(new File(cropSavePath)));
            }

            FragmentNavigator.talkProfileImageCrop(getActivity(), bundle, new ImageCropFragment.CropListener() {

                @Override
                public void onCropError(int errorCode, Throwable error) {
                    int oom = ImageCropFragment.DEFAULT_COMPRESS_QUALITY;
                }

                @Override
                public void onCropResult(Uri resultUri, int rotate, int scale) {
                    if (albumResultCallback != null) {
                        ArrayList<ImageEntry> imageEntries = new ArrayList<>();
                        imageEntries.add(ImageEntry.from(resultUri));
                        albumResultCallback.onAlbumResult(imageEntries);
                    }
                    closeAlbum(false);
                }
            });
        }

    }

    /**
     * The bottom spacer is shown while the send button is up, so the button does not cover the
     * last grid row.
     */
    public void setBottomSpace(boolean visible) {
        if (visible) {
            bottomSpaceView.setVisibility(View.VISIBLE);
        } else {
            bottomSpaceView.setVisibility(View.GONE);
        }
    }

    /**
     * Always consumes the back key. With the album list showing, it only closes the list;
     * otherwise it notifies the close listener and then closes this fragment.
     */
    @Override
    public boolean onBackPressed() {
        if (isAlbumShowing()) {
            closeAlbum(true);
            return true;
        } else {
            if (albumCloseCallback != null) {
                albumCloseCallback.onAlbumClose();
            }
            closeAlbum(true);
            return true;
        }
    }
}

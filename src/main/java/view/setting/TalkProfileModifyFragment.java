/*
 * Edits the signed-in user's talk profile: nickname, status message, birthday, profile image and
 * background image. loadData takes the profile from TalkManager's cache, or fetches it once, and
 * bindProfileData fills the views from it. Edits, picks and crops call updateConfirmButton, which
 * enables saving only after binding has finished and while the trimmed nickname is non-empty. On
 * save, submitRegistration sends the text fields first. It then chains uploadProfileImage and
 * uploadBackgroundImage for pending local files, and ends in onProfileUpdated, which clears the
 * pending flags. The flags, paths and progress indicator are shared across these asynchronous
 * callbacks.
 */
package view.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkAccount;
import com.api.abcmm.result.IResult;
import com.minolio.base.data.entity.ssgtalk.AccountDefaultInfoData;
import com.minolio.base.data.entity.ssgtalk.AccountResult;

import java.io.File;
import java.util.Date;

import unnamed.AnimatableUtil;
import unnamed.ApiCallbacks;
import unnamed.MediaFileUtils;
import unnamed.TalkCropOptions;
import unnamed.CustomAlertDialog;
import kr.co.minolio.R;
import unnamed.ExternalStorageHelper;
import unnamed.FragmentNavigator;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.drawee.controller.BaseControllerListener;
import unnamed.LoadTag;
import unnamed.ImageLoader;
import com.facebook.drawee.backends.pipeline.Fresco;
import unnamed.KeyboardUtils;
import unnamed.NicknameInputHelper;
import unnamed.ProposalUtils;
import unnamed.ToastHelper;
import unnamed.TalkManager;

import com.minolio.base.presentation.ssgtalk.util.TalkNetUtil;

import view.intro.TalkNewUserProfileFragment;
import view.widget.TalkSubHeader;

public class TalkProfileModifyFragment extends TalkNewUserProfileFragment {
    /**
     * Copy target for a background picked from the album; set by createDownloadFile and passed to
     * getPath in onActivityResult.
     */
    public File backgroundFile;
    /** True while a picked background image still has to be uploaded on save. */
    public boolean isBackgroundUploadPending;
    /**
     * Latch that makes the counter bounce only once per rise to 40 characters, until the length
     * drops below 40 again.
     */
    public boolean isMaxLengthReached;
    public View rootLayout;
    public View underLayout;
    /**
     * Request codes 1000 and 2000 tell onActivityResult whether a picked image is for the
     * background or for the profile image.
     */
    public final int backgroundRequestCode;
    public final int profileRequestCode;
    public String statusMessage;
    public final ProfileTextWatcher textWatcher;
    public SimpleDraweeView backgroundImage;
    public ImageView backgroundChangeButton;
    public EditText messageInput;
    public ImageView messageClearButton;
    public TextView letterCount;
    public View letterCountMax;
    /**
     * Path or URL of the background now shown; resetProfileImage sets it to null, and
     * submitRegistration then reports the background as empty.
     */
    public String backgroundPath;
    /**
     * Server URLs from the bound profile; onProfileUpdated evicts them from the Fresco cache so
     * later loads fetch the new images.
     */
    public String bgUrl;
    public String profileUrl;
    public String nickName;
    public Handler handler = new Handler();
    /**
     * Null until the watcher first runs, so that first text change never enables the confirm
     * button by itself.
     */
    public String lastInputText;
    /**
     * Output file for camera captures, used as the crop destination in cropProfileImage; each call
     * to createCameraFile replaces it.
     */
    public File cameraFile;
    /**
     * False while bindProfileData runs, so the updateConfirmButton calls made during binding leave
     * the button disabled.
     */
    public boolean isProfileLoaded;
    public NicknameInputHelper statusMessageInputHelper;

    /**
     * Keeps the letter counter, clear button and confirm button in step with the status message
     * after every edit.
     */
    public class ProfileTextWatcher implements TextWatcher {
        public ProfileTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The first block sets visibility from the length alone; the focus block further down
            // then overrides it.
            int length = s.length();
            if (length > 0) {
                setLetterCountVisible(true);
                TalkProfileModifyFragment.this.messageClearButton.setVisibility(View.VISIBLE);
                // Bounce the counter once when the message reaches 40 characters
                if (length < 40 || TalkProfileModifyFragment.this.isMaxLengthReached) {
                    // Dropping below 40 re-arms the latch. For example, 39→40 bounces, 40→41 does
                    // not, and 41→39→40 bounces again.
                    if (length < 40) {
                        TalkProfileModifyFragment.this.isMaxLengthReached = false;
                    }
                } else {
                    TalkProfileModifyFragment.this.isMaxLengthReached = true;
                    TalkProfileModifyFragment.this.playBounceAnimation(TalkProfileModifyFragment.this.letterCount);
                }
            } else {
                setLetterCountVisible(false);
                TalkProfileModifyFragment.this.messageClearButton.setVisibility(View.GONE);
            }
            // Confirm is enabled only when the text differs from the previous call's text, so a
            // repeated identical value changes nothing.
            if (TalkProfileModifyFragment.this.lastInputText != null && !TalkProfileModifyFragment.this.lastInputText.equals(s.toString())) {
                TalkProfileModifyFragment.this.updateConfirmButton(true);
            }
            // When the field is not focused the counter is hidden and shows the helper's input
            // length rather than s.length().
            if (TalkProfileModifyFragment.this.messageInput.isFocused()) {
                TalkProfileModifyFragment.this.letterCount.setText(String.valueOf(length));
                setLetterCountVisible(true);
                if (length > 0) {
                    TalkProfileModifyFragment.this.messageClearButton.setVisibility(View.VISIBLE);
                } else {
                    TalkProfileModifyFragment.this.messageClearButton.setVisibility(View.GONE);
                }
            } else {
                TalkProfileModifyFragment.this.letterCount.setText(String.valueOf(TalkProfileModifyFragment.this.statusMessageInputHelper.getInputString().length()));
                setLetterCountVisible(false);
                TalkProfileModifyFragment.this.messageClearButton.setVisibility(View.GONE);
            }
            TalkProfileModifyFragment.this.lastInputText = s.toString();
        }
    }

    /**
     * The request codes are fixed here and never change afterwards.
     */
    public TalkProfileModifyFragment() {
        this.backgroundRequestCode = 1000;
        this.profileRequestCode = 2000;
        this.textWatcher = new ProfileTextWatcher();
    }

    // Exposes the inherited camera flag to the crop callback
    public static boolean isCameraLaunching(TalkProfileModifyFragment fragment) {
        return fragment.isCameraLaunching;
    }

    /**
     * Enabling needs all three: an enable request, a bound profile, and a nickname that is
     * non-empty after trimming. For example, a nickname of "  " trims to "" and leaves the button
     * disabled even when enable is true.
     */
    @Override
    public void updateConfirmButton(boolean enable) {
        String nickname = this.nicknameInput.getText().toString();
        if (!TextUtils.isEmpty(nickname)) {
            nickname = nickname.trim();
        }
        if (enable && this.isProfileLoaded && !TextUtils.isEmpty(nickname)) {
            this.confirmButton.setBackgroundResource(R.drawable.a_ssgtalk_next_btn_gray_selector);
            this.confirmButton.setTextColor(Color.parseColor("#ffffff"));
            this.confirmButton.setEnabled(true);
        } else {
            this.confirmButton.setBackgroundResource(R.drawable.a_ssgtalk_next_disable2);
            this.confirmButton.setTextColor(Color.parseColor("#e2e2e3"));
            this.confirmButton.setEnabled(false);
        }
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        this.rootLayout = rootView.findViewById(R.id.root);
        this.underLayout = rootView.findViewById(R.id.under_layout);
        this.backgroundImage = (SimpleDraweeView) rootView.findViewById(R.id.talk_profile_bg_img);
        this.backgroundChangeButton = (ImageView) rootView.findViewById(R.id.talk_profile_bg_image_change);
        this.messageInput = (EditText) rootView.findViewById(R.id.talk_message);
        this.messageClearButton = (ImageView) rootView.findViewById(R.id.talk_message_clear);
        this.letterCount = (TextView) rootView.findViewById(R.id.talk_message_letter_count);
        this.letterCountMax = rootView.findViewById(R.id.talk_message_letter_count_max);
    }

    /**
     * The parent method runs first, but its return value is not used. The result is a new file in
     * the temp directory, named with the current millisecond time. It is also stored in
     * backgroundFile. Returns null when no temp path is available.
     */
    @Override
    public File createDownloadFile() {
        super.createDownloadFile();
        String path = MediaFileUtils.getTempFilePath(getContext());
        if (path != null) {
            Date date = new Date();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(path);
            stringBuilder.append(File.separator);
            stringBuilder.append("temp_jpg_file_background_");
            stringBuilder.append(date.getTime());
            stringBuilder.append(".jpg");
            this.backgroundFile = new File(stringBuilder.toString());
            return this.backgroundFile;
        }
        return null;
    }

    /**
     * Same naming scheme as createDownloadFile with a separate prefix. The file goes into
     * cameraFile, which RetryCropRunnable also refreshes on every retry.
     */
    @Override
    public File createCameraFile() {
        super.createCameraFile();
        String path = MediaFileUtils.getTempFilePath(getContext());
        if (path != null) {
            Date date = new Date();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(path);
            stringBuilder.append(File.separator);
            stringBuilder.append("temp_jpg_file_background_camera");
            stringBuilder.append(date.getTime());
            stringBuilder.append(".jpg");
            this.cameraFile = new File(stringBuilder.toString());
            return this.cameraFile;
        }
        return null;
    }

    /**
     * Removing the birthday counts as an edit, so confirm is enabled.
     */
    @Override
    public void clearBirthday() {
        super.clearBirthday();
        updateConfirmButton(true);
    }

    /**
     * The empty override keeps the parent's birthday loading from running on this screen.
     */
    @Override
    public void loadBirthdayInfo() {
    }

    /**
     * True only for a non-empty path that does not start with "http" and names an existing file.
     * Server URLs bound from the profile are therefore never uploaded again. For example, a path
     * starting with "http" gives false, while an existing local jpg gives true.
     */
    public final boolean isReachable(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (!path.startsWith("http")) {
            return new File(path).exists();
        }
        return false;
    }

    /**
     * Marks a background upload as pending and enables confirm, even when called with the server
     * bgUrl during binding. In that case isReachable later stops the upload, and isProfileLoaded
     * keeps the button disabled. The placeholder is removed once Fresco has set the final image.
     */
    public final void loadBackgroundImage(String path) {
        this.isBackgroundUploadPending = true;
        this.backgroundPath = path;
        updateConfirmButton(true);
        ImageLoader.loadImage(new LoadTag(getClass(), "setBackgroundImage"), 601, this.backgroundImage, path, null, new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                backgroundImage.getHierarchy().setPlaceholderImage(null);
                if (animatable != null) {
                    AnimatableUtil.startAnimatable(backgroundImage, null);
                }
            }
        });
    }

    /**
     * For the background button, this shows the placeholder again and nulls backgroundPath. The
     * pending flag stays set, but isReachable(null) is false, so no upload follows. The
     * placeholder also hides the menu's remove item on the next showPhotoMenu call.
     */
    @Override
    public void resetProfileImage(View view) {
        if (view.getId() == R.id.talk_profile_bg_image_change) {
            this.backgroundImage.setActualImageResource(R.drawable.transparent);
            this.backgroundImage.getHierarchy().setPlaceholderImage(R.drawable.a_ssgtalk_profile_bgimg);
            this.backgroundPath = null;
            return;
        }
        super.resetProfileImage(view);
    }

    /**
     * The server URLs go through the same loaders as user picks, so they set the pending flags
     * too. Text is synced in a one-shot pre-draw listener, so it is applied once the input view is
     * about to draw. Each listener removes itself, and returning false skips that one drawing
     * pass.
     */
    public final void bindProfileData(AccountDefaultInfoData data) {
        this.isProfileLoaded = false;
        this.bgUrl = data.getBgUrl();
        this.profileUrl = data.getProfileUrl();
        this.nickName = data.getNickName();
        this.statusMessage = data.getStatusMessage();
        if (!TextUtils.isEmpty(this.bgUrl)) {
            loadBackgroundImage(this.bgUrl);
        }
        if (!TextUtils.isEmpty(this.profileUrl)) {
            showProfileImage(this.profileUrl);
        }
        if (!TextUtils.isEmpty(this.nickName)) {
            this.nicknameClearButton.setVisibility(View.GONE);
            setCountVisible(false);
            this.nicknameInput.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    nicknameInput.getViewTreeObserver().removeOnPreDrawListener(this);
                    TalkProfileModifyFragment.this.nicknameInputHelper.syncInputString(nickName);
                    return false;
                }
            });
        }
        if (!TextUtils.isEmpty(this.statusMessage)) {
            this.messageClearButton.setVisibility(View.GONE);
            setLetterCountVisible(false);
            this.messageInput.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    messageInput.getViewTreeObserver().removeOnPreDrawListener(this);
                    TalkProfileModifyFragment.this.statusMessageInputHelper.syncInputString(statusMessage);
                    return false;
                }
            });
        }
        this.isProfileLoaded = true;
    }

    /**
     * The header shows the profile title, a close listener, and no back button.
     */
    @Override
    public void setupHeader(View rootView) {
        TalkSubHeader header = (TalkSubHeader) rootView.findViewById(R.id.talk_header);
        header.setHeaderTitle(R.string.profile);
        header.setOnCloseSsgTalkListener(this);
        header.setBackBtnGone();
    }

    /**
     * Besides the parent setup, this wires keyboard dismissal, the background viewer and change
     * menu, and the status-message helper that acts as the field's focus listener.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        this.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hide(TalkProfileModifyFragment.this.getActivity());
            }
        });
        this.underLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkProfileModifyFragment.this.nicknameInput.clearFocus();
                TalkProfileModifyFragment.this.messageInput.clearFocus();
                KeyboardUtils.hide(TalkProfileModifyFragment.this.getActivity());
            }
        });
        this.backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The viewer opens only when a background path exists; the keyboard is hidden
                // either way.
                if (!TextUtils.isEmpty(TalkProfileModifyFragment.this.backgroundPath)) {
                    TalkProfileModifyFragment.this.nicknameInput.clearFocus();
                    TalkProfileModifyFragment.this.messageInput.clearFocus();
                    TalkProfileModifyFragment.this.openPhotoViewer(TalkProfileModifyFragment.this.backgroundPath, TalkProfileModifyFragment.this.backgroundImage);
                }
                KeyboardUtils.hide(TalkProfileModifyFragment.this.getActivity());
            }
        });
        this.backgroundChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TalkProfileModifyFragment.this.nicknameInput.clearFocus();
                TalkProfileModifyFragment.this.messageInput.clearFocus();
                // The remove item is offered only when a real image is shown, meaning the
                // placeholder is absent.
                TalkProfileModifyFragment.this.showPhotoMenu(TalkProfileModifyFragment.this.backgroundChangeButton, !TalkProfileModifyFragment.this.backgroundImage.getHierarchy().hasPlaceholderImage());
            }
        });
        this.messageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning false still lets the platform handle the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    TalkProfileModifyFragment.this.messageInput.clearFocus();
                }
                return false;
            }
        });
        this.messageInput.addTextChangedListener(this.textWatcher);
        // The helper must exist before the watcher runs its unfocused branch, which reads the
        // helper's input string.
        this.statusMessageInputHelper = new NicknameInputHelper(getActivity(), this.messageInput);
        this.statusMessageInputHelper.setOnFocusChangeListener(new NicknameInputHelper.FocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (TextUtils.isEmpty(TalkProfileModifyFragment.this.statusMessageInputHelper.getInputString())) {
                        TalkProfileModifyFragment.this.messageClearButton.setVisibility(View.GONE);
                    }
                } else {
                    TalkProfileModifyFragment.this.setLetterCountVisible(false);
                    TalkProfileModifyFragment.this.messageClearButton.setVisibility(View.GONE);
                }
            }
        });
        this.messageInput.setOnFocusChangeListener(this.statusMessageInputHelper);
        if (this.messageClearButton != null) {
            this.messageClearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The helper is reset before the text is cleared, and clearing the message
                    // counts as an edit.
                    TalkProfileModifyFragment.this.statusMessageInputHelper.init();
                    TalkProfileModifyFragment.this.messageInput.setText("");
                    TalkProfileModifyFragment.this.updateConfirmButton(true);
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_talk_profile_modify;
    }

    /**
     * Sets the inherited isUploadPending so submitRegistration will try to upload the image;
     * server URLs are filtered out later by isReachable.
     */
    @Override
    public void showProfileImage(String profileImagePath) {
        super.showProfileImage(profileImagePath);
        this.isUploadPending = true;
        updateConfirmButton(true);
    }

    /**
     * The sender's id chooses the request code, and that decides in onActivityResult which image
     * the pick replaces.
     */
    @Override
    public void onAlbumPicked(View sender) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (sender.getId() == R.id.talk_profile_bg_image_change) {
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), this.backgroundRequestCode, null);
        } else {
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), this.profileRequestCode, null);
        }
    }

    /**
     * Clears status-message focus before the parent shows the menu.
     */
    @Override
    public void showPhotoMenu(View anchor, boolean removeItemVisible) {
        this.messageInput.clearFocus();
        super.showPhotoMenu(anchor, removeItemVisible);
    }

    /**
     * Resolves a picked image to a file path. Only the first ClipData item is used. Content URIs
     * are copied into saveToFile and its path is returned, while other URIs are resolved through
     * ExternalStorageHelper. Returns an empty string when the intent has no URI or an empty ClipData.
     */
    public String getPath(@NonNull Context context, Intent data, File saveToFile) {
        String path = "";
        Uri result;
        String path2;
        if (data.getClipData() != null) {
            if (data.getClipData().getItemCount() < 1) {
                return "";
            }
            result = data.getClipData().getItemAt(0).getUri();
            if (result.toString().contains("content://")) {
                ExternalStorageHelper.copyFileToDstFolder(context, result, saveToFile);
                path2 = saveToFile.getPath();
            } else {
                path2 = ExternalStorageHelper.getPath(context, result);
            }
            return path2;
        } else if (data.getData() == null) {
            return path;
        } else {
            if (data.getData().toString().contains("content://")) {
                ExternalStorageHelper.copyFileToDstFolder(context, data.getData(), saveToFile);
                path2 = saveToFile.getPath();
            } else {
                path2 = ExternalStorageHelper.getPath(context, data.getData());
            }
            path = path2;
            return path;
        }
    }

    /**
     * Only the request code and a non-null intent are checked here. Background picks are copied
     * into backgroundFile; profile picks go into the inherited downloadTempFile.
     */
    @Override
    public void onActivityResult(int request, int result, @Nullable Intent data) {
        super.onActivityResult(request, result, data);
        Context context = getContext();
        if (context != null) {
            if (request == this.backgroundRequestCode) {
                if (data != null) {
                    loadBackgroundImage(getPath(context, data, this.backgroundFile));
                }
            } else if (request == this.profileRequestCode && data != null) {
                showProfileImage(getPath(context, data, this.downloadTempFile));
            }
        }
    }

    /**
     * Clearing the nickname disables confirm, since an empty nickname can never be saved.
     */
    @Override
    public void onClickNickNameClearBtn() {
        updateConfirmButton(false);
    }

    @Override
    public boolean isSubFragment() {
        return isFromSettingFragment();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        // It is set on every resume as well as on view creation,
        // so the window keeps resizing for the keyboard.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * The soft-input mode is applied here and again in onResumeFragment.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setListViewIsTop(view);
    }

    /**
     * For the background, the crop reads from tempFile and writes to cameraFile, with useCamera
     * set. ImageCropCallback receives the result or a cancel. Nothing happens when the fragment is
     * detached. Profile-image crops go to the parent.
     */
    @Override
    public void cropProfileImage(View view, Uri tempFile) {
        if (view.getId() == R.id.talk_profile_bg_image_change) {
            if (getActivity() == null) {
                return;
            }
            Bundle bundle = TalkCropOptions.getTalkProfileBackgroundCropOptions(getActivity(), tempFile, Uri.fromFile(this.cameraFile));
            bundle.putBoolean("useCamera", true);
            FragmentNavigator.talkProfileImageCrop(getActivity(), bundle, new ImageCropCallback(this, view));
            return;
        }
        super.cropProfileImage(view, tempFile);
    }

    /**
     * Confirming calls onDeleteImageConfirmed with the view that opened the dialog; cancel does
     * nothing.
     */
    @Override
    public void confirmDeleteImage(View view) {
        new CustomAlertDialog.Builder(getContext()).setMessage(R.string.talk_profile_image_delete_alert_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> onDeleteImageConfirmed(view, dialog, which))
                .setNegativeButton(R.string.cancel).show();
    }

    /**
     * A cached profile binds at once with no request. Otherwise progress is shown and is hidden
     * only when a response arrives with data, which is also cached for next time.
     */
    @Override
    public void loadData() {
        AccountDefaultInfoData data = TalkManager.getInstance().getMyProfile();
        if (data != null) {
            bindProfileData(data);
            return;
        }
        showProgress();
        ReqTalkAccount.makeAccountQuery().send(new ApiRequest.MonitoringSiteInfo(getDisplayMall().getSiteNo()), new ApiCallbacks.ObjectCallback() {
            @Override
            public void onResultSuccess(boolean success, ApiRequest request, Object result) {
                if (TalkProfileModifyFragment.this.getActivity() != null && result != null) {
                    AccountResult rst = (AccountResult) result;
                    if (rst.getData() != null) {
                        AccountDefaultInfoData userData = rst.getData();
                        TalkManager.getInstance().setMyProfile(userData);
                        TalkProfileModifyFragment.this.bindProfileData(userData);
                        TalkProfileModifyFragment.this.hideProgress();
                    }
                }
            }
        });
    }

    /**
     * Resets the chosen image and counts the deletion as an edit.
     */
    private void onDeleteImageConfirmed(View view, DialogInterface dialog, int which) {
        resetProfileImage(view);
        updateConfirmButton(true);
    }

    /**
     * Last step of the save chain. Returns true once an upload has started. When the path is empty
     * or the file is missing, it hides progress and returns false. On success it caches the
     * returned profile and finishes through onProfileUpdated.
     */
    public final boolean uploadBackgroundImage(@Nullable String pathToImage) {
        if (TextUtils.isEmpty(pathToImage)) {
            hideProgress();
            return false;
        }
        File imageFile = new File(pathToImage);
        if (imageFile.exists()) {
            showProgress();
            TalkNetUtil.uploadFile(ProposalUtils.getAccountProfileBackgroundUploadUrl(), imageFile, new ApiCallbacks.ResultCallback<ApiRequest, IResult>(this) {
                @Override
                public void onResultSuccess(boolean success, ApiRequest request, IResult result) {
                    super.onResultSuccess(success, request, result);
                    if (TalkProfileModifyFragment.this.getActivity() != null && TalkProfileModifyFragment.this.getContext() != null) {
                        AccountResult rst = (AccountResult) result;
                        if (rst.getData() != null) {
                            TalkManager.getInstance().setMyProfile(rst.getData());
                        }
                        TalkProfileModifyFragment.this.onProfileUpdated();
                    }
                }
            });
            return true;
        }
        hideProgress();
        return false;
    }

    /**
     * Middle step of the save chain. On success progress stays visible when a local background
     * follows, and then uploadBackgroundImage runs next; otherwise the save finishes here.
     */
    public final boolean uploadProfileImage(@Nullable String pathToImage) {
        if (TextUtils.isEmpty(pathToImage)) {
            hideProgress();
            return false;
        }
        File imageFile = new File(pathToImage);
        if (imageFile.exists()) {
            showProgress();
            TalkNetUtil.uploadFile(ProposalUtils.getAccountProfileUploadUrl(), imageFile, new ApiCallbacks.ResultCallback<ApiRequest, IResult>(this) {
                @Override
                public void onResultSuccess(boolean success, ApiRequest request, IResult result) {
                    if (TalkProfileModifyFragment.this.getActivity() != null && TalkProfileModifyFragment.this.getContext() != null) {
                        // Keeps the spinner showing through a following background upload.
                        if (!TalkProfileModifyFragment.this.isReachable(TalkProfileModifyFragment.this.backgroundPath)) {
                            TalkProfileModifyFragment.this.hideProgress();
                        }
                        AccountResult rst = (AccountResult) result;
                        if (rst.getData() != null) {
                            TalkManager.getInstance().setMyProfile(rst.getData());
                        }
                        if (TalkProfileModifyFragment.this.isBackgroundUploadPending && TalkProfileModifyFragment.this.isReachable(TalkProfileModifyFragment.this.backgroundPath)) {
                            TalkProfileModifyFragment.this.uploadBackgroundImage(TalkProfileModifyFragment.this.backgroundPath);
                            return;
                        }
                        TalkProfileModifyFragment.this.onProfileUpdated();
                    }
                }
            });
            return true;
        }
        hideProgress();
        return false;
    }

    /**
     * Trimmed nickname and status message are written back into the inputs before sending. A
     * missing birthday is sent as "0000", and a null image path marks that image as empty. An
     * error or a cancelled retry clears isSubmitting. For example, with only a newly picked local
     * background, the server profile URL fails isReachable, so only the background uploads,
     * followed by onProfileUpdated.
     */
    @Override
    public void submitRegistration() {
        this.messageInput.clearFocus();
        String birthday = this.birthdayCode == null ? "0000" : this.birthdayCode;
        String message = this.statusMessageInputHelper.getInputString().trim();
        this.statusMessageInputHelper.syncInputString(message);
        String nickname = this.nicknameInputHelper.getInputString().trim();
        this.nicknameInputHelper.syncInputString(nickname);
        boolean isBgImageEmpty = this.backgroundPath == null;
        boolean isProfileImageEmpty = this.profileImagePath == null;
        showProgress();
        ReqTalkAccount.makeAccountUpdate(ProposalUtils.getChangeProfileBody(birthday, message, nickname, isBgImageEmpty, isProfileImageEmpty)).send(new ApiRequest.MonitoringSiteInfo(getDisplayMall().getSiteNo()), new ApiCallbacks.ResultCallback<ApiRequest, IResult>(this) {
            @Override
            public void onRetryCancel() {
                TalkProfileModifyFragment.this.isSubmitting = false;
                super.onRetryCancel();
            }

            @Override
            public boolean onResultError(ApiRequest request, IResult result) {
                TalkProfileModifyFragment.this.isSubmitting = false;
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean success, ApiRequest request, IResult result) {
                if (TalkProfileModifyFragment.this.getActivity() == null || TalkProfileModifyFragment.this.getContext() == null || result == null) {
                    TalkProfileModifyFragment.this.hideProgress();
                    return;
                }
                AccountResult rst = (AccountResult) result;
                TalkManager.getInstance().setMyProfile(rst.getData());
                if (TalkProfileModifyFragment.this.isUploadPending && TalkProfileModifyFragment.this.isReachable(TalkProfileModifyFragment.this.profileImagePath)) {
                    TalkProfileModifyFragment.this.uploadProfileImage(TalkProfileModifyFragment.this.profileImagePath);
                    return;
                }
                if (TalkProfileModifyFragment.this.isBackgroundUploadPending && TalkProfileModifyFragment.this.isReachable(TalkProfileModifyFragment.this.backgroundPath)) {
                    TalkProfileModifyFragment.this.uploadBackgroundImage(TalkProfileModifyFragment.this.backgroundPath);
                    return;
                }
                TalkProfileModifyFragment.this.onProfileUpdated();
            }
        });
    }

    /**
     * Common end of every save path. It hides progress, clears the pending and submitting flags,
     * disables confirm, evicts the bound server image URLs from the Fresco cache, and shows the
     * success toast.
     */
    public final void onProfileUpdated() {
        hideProgress();
        this.isBackgroundUploadPending = false;
        this.isUploadPending = false;
        this.isSubmitting = false;
        updateConfirmButton(false);
        if (!TextUtils.isEmpty(this.bgUrl)) {
            Fresco.getImagePipeline().evictFromCache(Uri.parse(this.bgUrl));
        }
        if (!TextUtils.isEmpty(this.profileUrl)) {
            Fresco.getImagePipeline().evictFromCache(Uri.parse(this.profileUrl));
        }
        ToastHelper.getInstance().showToast(SsgApplication.sActivityContext, getString(R.string.talk_profile_modify_success), 3000L);
    }

    /**
     * INVISIBLE keeps the counter's layout space, so the surrounding views do not shift when it
     * toggles.
     */
    public void setLetterCountVisible(boolean isVisible) {
        if (isVisible) {
            this.letterCountMax.setVisibility(View.VISIBLE);
            this.letterCount.setVisibility(View.VISIBLE);
        } else {
            this.letterCountMax.setVisibility(View.INVISIBLE);
            this.letterCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Choosing a birthday counts as an edit, so confirm is enabled.
     */
    @Override
    public void setBirthdayDisplay(int year, int month) {
        super.setBirthdayDisplay(year, month);
        updateConfirmButton(true);
    }
}

/*
 * Runs a new-user profile setup screen with nickname entry, a month-day birthday and a profile
 * photo, followed by account registration. On creation it reads the phone-number argument, binds
 * and wires the views, and asks the server for member info that prefills the nickname and
 * birthday. A camera capture goes through a crop screen, and the crop result path is kept in
 * profileImagePath and displayed. Confirm sends the new-user request, then a start-up request,
 * then uploads the chosen image when one exists, and finally navigates back. isSubmitting blocks
 * repeat taps, and temp images sharing one name prefix are deleted when the view is destroyed.
 */
package view.intro;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.environs.SsgApplication;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkMemberBrtdyInfo;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkNewUser;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkStartUp;
import com.api.abcmm.result.IResult;
import com.minolio.base.data.entity.ssgtalk.AccountResult;
import com.minolio.base.data.entity.ssgtalk.ContactData;
import data.entity.MemberBrtdyInfoData;
import data.entity.StartUpData;
import data.entity.StartUpResult;
import com.minolio.base.data.datastore.ApiRequest;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AccessibilityUtils;
import unnamed.AccessibilityHelper;
import kr.co.minolio.R;
import unnamed.ImageLoader;
import unnamed.ViewCircleKtKt;
import unnamed.FragmentTagUtil;
import unnamed.PermissionHelper;
import unnamed.KeyboardUtils;
import unnamed.LoadTag;
import unnamed.CustomAlertDialog;
import unnamed.ApiCallbacks;
import unnamed.NavigationHelper;
import unnamed.FragmentNavigator;
import unnamed.PhoneNumberUtils;
import unnamed.NicknameInputHelper;
import unnamed.TalkManager;
import unnamed.ImageUploadUtils2Kt;
import unnamed.CameraChecker;
import unnamed.CsBotManager;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import unnamed.AnimatableUtil;
import unnamed.TalkCropOptions;
import unnamed.ProposalUtils;
import unnamed.MediaFileUtils;

import com.minolio.base.presentation.ssgtalk.util.TalkNetUtil;

import com.minolio.base.presentation.ssgtalk.view.TalkSwipeBaseFragment;
import view.album.ImageCropFragment;
import view.album.SinglePhotoViewFragment;
import view.widget.TalkSubHeader;

public class TalkNewUserProfileFragment extends TalkSwipeBaseFragment {

    /**
     * Argument key read in onViewCreated; its value becomes phoneNumber, which submitRegistration
     * requires to be non-empty.
     */
    public static final String KEY_PHONE_NUMBER = "phone_number";

    public SimpleDraweeView profileImage;
    public TextView letterCountText;
    public View letterCountMaxText;
    public ImageView cameraButton;
    public EditText nicknameInput;
    public ImageView nicknameClearButton;
    public Button confirmButton;
    public View contentView;
    public View birthdayLayout;
    public TextView birthdayText;

    /**
     * View that opened the photo menu, set in showPhotoMenu and read later by the permission
     * callback and by the crop-cancel retry.
     */
    public View pendingView;
    /**
     * Capture target set by createCameraFile; cropProfileImage returns early while it is null and
     * always uses it as the crop output URI.
     */
    public File cameraTempFile;
    /**
     * Target for a downloaded profile icon, set by createDownloadFile; downloadProfileImage does
     * nothing while it is null.
     */
    public File downloadTempFile;
    /**
     * Path of the image currently shown, or null after a reset; a non-empty value enables the
     * photo viewer and is the file uploaded after registration.
     */
    public String profileImagePath;
    public String phoneNumber;
    /**
     * Month-day code such as "0320", built by setBirthdayDisplay and sent with registration; null
     * once cleared.
     */
    public String birthdayCode;
    /**
     * Set when the camera option is chosen and reset each time the photo menu opens; while true,
     * cancelling the crop relaunches the camera crop.
     */
    public boolean isCameraLaunching;

    /**
     * Text seen at the previous afterTextChanged; confirm is enabled only when the text differs
     * from it, and it is null until the first change.
     */
    public String previousNickname;
    /**
     * Set on a confirm tap and reset only in the registration error callback, so taps while a
     * request runs are ignored.
     */
    public boolean isSubmitting;
    /**
     * Keeps the length bounce from replaying on every keystroke made at or past 20 characters.
     */
    public boolean isLengthWarningShown;
    public boolean isUploadPending;
    public boolean isProfileLoaded;

    /**
     * Year taken from a six-digit birthday or from the date-picker listener; clearBirthday resets
     * it to 0.
     */
    public int birthYear;

    public NicknameTextWatcher nicknameWatcher = new NicknameTextWatcher();
    public NicknameInputHelper nicknameInputHelper;
    /**
     * Bound to the looper of the thread that creates the fragment; used to defer the camera retry
     * until the crop callback has returned.
     */
    public final Handler handler = new Handler();

    /**
     * Static accessors let the anonymous listeners and CameraPermissionCallback reach fragment
     * state.
     */
    public static SimpleDraweeView getProfileImageView(TalkNewUserProfileFragment fragment) {
        return fragment.profileImage;
    }

    public static ImageView getCameraButton(TalkNewUserProfileFragment fragment) {
        return fragment.cameraButton;
    }

    public static View getPendingView(TalkNewUserProfileFragment fragment) {
        return fragment.pendingView;
    }

    /**
     * A false result means nothing was uploaded, which submitRegistration takes as its cue to go
     * back right away.
     */
    public static boolean startImageUpload(TalkNewUserProfileFragment fragment, String filePath) {
        return fragment.uploadImageFile(filePath);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_talk_newuser_profile_setting;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pan mode keeps the layout from resizing when the keyboard opens; onDestroy switches the
        // window back to resize mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        BaseBundle args = getArgumentBundle();
        if (args != null) {
            phoneNumber = args.getString(KEY_PHONE_NUMBER);
        }
        // Views must be bound before initView attaches listeners and before setCircle and the
        // member-info load write into them.
        bindViews(view);
        setupHeader(view);
        initView(view);
        ViewCircleKtKt.setCircle(profileImage);
        loadBirthdayInfo();
    }

    public void bindViews(View view) {
        profileImage = (SimpleDraweeView) view.findViewById(R.id.talk_profile_img);
        letterCountText = (TextView) view.findViewById(R.id.talk_letter_count);
        letterCountMaxText = view.findViewById(R.id.talk_letter_count_max);
        cameraButton = (ImageView) view.findViewById(R.id.talk_camera);
        nicknameInput = (EditText) view.findViewById(R.id.talk_nicname);
        nicknameClearButton = (ImageView) view.findViewById(R.id.talk_nicname_clear);
        confirmButton = (Button) view.findViewById(R.id.talk_profile_confirm);
        contentView = view.findViewById(R.id.content);
        birthdayLayout = view.findViewById(R.id.talk_birthday_layout);
        birthdayText = (TextView) view.findViewById(R.id.talk_birthday);
    }

    public void setupHeader(View v) {
        TalkSubHeader header = (TalkSubHeader) v.findViewById(R.id.talk_header);
        header.setHeaderTitle(R.string.talk_title_profile_setting);
        header.setOnCloseSsgTalkListener(this);
        header.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAllFragment();
            }
        });
    }

    /**
     * Fetches member info for the current site and applies the name and birthday through
     * applyMemberInfo with no icon, so this path never starts a download.
     */
    public void loadBirthdayInfo() {
        ReqTalkMemberBrtdyInfo req = new ReqTalkMemberBrtdyInfo();
        req.send(new ApiRequest.SiteParam(getDisplayMall().getSiteNo()), null, false, new ApiCallbacks.SimpleCallback<ApiRequest, IResult>() {
            @Override
            public void onResultSuccess(boolean bgRet, ApiRequest requestService, IResult res) {
                super.onResultSuccess(bgRet, requestService, res);
                // Drops results that arrive after the activity or fragment manager is gone, or
                // when the result is null.
                if (getActivity() == null) {
                    return;
                }

                if (!FragmentTagUtil.isLive(getFragmentManager())) {
                    return;
                }

                if (res == null) {
                    return;
                }

                MemberBrtdyInfoData result = (MemberBrtdyInfoData) res;
                // Setting the text fires NicknameTextWatcher, which updates the counter, the clear
                // button and the confirm state.
                nicknameInput.setText(result.getName());
                if (!TextUtils.isEmpty(result.getName())) {
                    String message = getString(R.string.accessibility_ssgtalk_input_nickname) + result.getName();
                    AccessibilityUtils.setContentDescription(nicknameInput, message);
                }
                applyMemberInfo(result.getName(), null, result.getBirthday());
            }
        });
    }

    /**
     * Wires every listener and accessibility label, null-checking each view first. Confirm starts
     * disabled until a nickname is present.
     */
    public void initView(View v) {
        if (contentView != null) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dropping focus also runs the focus listener, which hides the counter and the
                    // clear button.
                    nicknameInput.clearFocus();
                    KeyboardUtils.hide(getActivity());
                }
            });
        }
        if (profileImage != null) {
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nicknameInput.clearFocus();
                    // The viewer opens only once an image path exists; the placeholder alone has
                    // no path.
                    if (!TextUtils.isEmpty(profileImagePath)) {
                        nicknameInput.clearFocus();
                        openPhotoViewer(profileImagePath, getProfileImageView(TalkNewUserProfileFragment.this));
                    }
                }
            });
        }
        if (nicknameInput != null) {
            nicknameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_DONE:
                            nicknameInput.clearFocus();
                            break;
                    }
                    // Returning false lets the IME still perform its default action after focus is
                    // cleared.
                    return false;
                }
            });

            nicknameInput.addTextChangedListener(nicknameWatcher);
            nicknameInputHelper = new NicknameInputHelper(getActivity(), nicknameInput);
            // Gaining focus with empty text keeps the clear button hidden; losing focus hides both
            // the counter and the clear button.
            nicknameInputHelper.setOnFocusChangeListener(new NicknameInputHelper.FocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (TextUtils.isEmpty(nicknameInputHelper.getInputString())) {
                            nicknameClearButton.setVisibility(View.GONE);
                        }
                    } else {
                        setCountVisible(false);
                        nicknameClearButton.setVisibility(View.GONE);
                    }
                }
            });
            nicknameInput.setOnFocusChangeListener(nicknameInputHelper);
        }
        if (cameraButton != null) {
            cameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nicknameInput.clearFocus();
                    View cameraView = getCameraButton(TalkNewUserProfileFragment.this);
                    // Delete is offered only when no placeholder is set. showProfileImage clears
                    // the placeholder once an image loads, and resetProfileImage restores it.
                    showPhotoMenu(cameraView, !getProfileImageView(TalkNewUserProfileFragment.this).getHierarchy().hasPlaceholderImage());
                }
            });
        }
        if (nicknameClearButton != null) {
            nicknameClearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the text makes the watcher see length 0 and disable confirm; the
                    // extra clear-button call disables it again.
                    nicknameInputHelper.init();
                    nicknameInput.setText("");
                    onClickNickNameClearBtn();
                }
            });
        }

        if (birthdayLayout != null) {
            birthdayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nicknameInput.clearFocus();
                    showBirthdayDialog();
                }
            });
        }

        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks both the flag and the enabled state so repeated or late taps cannot
                    // send a second registration.
                    if (isSubmitting || !confirmButton.isEnabled()) {
                        return;
                    }
                    isSubmitting = true;
                    nicknameInput.clearFocus();
                    submitRegistration();
                }
            });
            // Disabled at start; the watcher or applyMemberInfo enables it once a non-blank
            // nickname exists.
            confirmButton.setEnabled(false);
        }

        if (profileImage != null) {
            AccessibilityHelper.setContentDescription(profileImage, R.string.accessibility_ssgtalk_profile_image);

        }
        if (nicknameInput != null) {
            AccessibilityHelper.setContentDescription(nicknameInput, R.string.accessibility_ssgtalk_input_nickname);
        }

        if (cameraButton != null) {
            AccessibilityHelper.setContentDescription(cameraButton, R.string.accessibility_ssgtalk_register_profile_image);
        }
        if (nicknameClearButton != null) {
            AccessibilityHelper.setContentDescription(nicknameClearButton, R.string.accessibility_ssgtalk_clear_text);
        }
        if (birthdayLayout != null) {
            AccessibilityHelper.setContentDescription(birthdayLayout, R.string.accessibility_ssgtalk_register_birthday);
        }
    }

    /**
     * Scales the target on both axes from 0.1 to 1 over 500 ms. Overshoot tension 4 makes it pop
     * past full size before settling, and a cancel forces the scale back to 1 so the view is not
     * left shrunk.
     */
    public void playBounceAnimation(final View target) {
        AnimatorSet animatorSet = new AnimatorSet();
        OvershootInterpolator ovesShootInterpolator = new OvershootInterpolator(4);

        ObjectAnimator scaleYAni = ObjectAnimator.ofFloat(target, ImageView.SCALE_Y, 0.1f, 1f);
        scaleYAni.setDuration(500);
        scaleYAni.setInterpolator(ovesShootInterpolator);

        ObjectAnimator scaleXani = ObjectAnimator.ofFloat(target, ImageView.SCALE_X, 0.1f, 1f);
        scaleXani.setDuration(500);
        scaleXani.setInterpolator(ovesShootInterpolator);

        animatorSet.play(scaleXani).with(scaleYAni);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                target.setScaleX(1f);
                target.setScaleY(1f);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    public void showPhotoMenu(final View view, boolean isExistIamge) {
        // Without any camera the menu never opens, so the album and delete options are also
        // unavailable.
        if (!CameraChecker.checkHasAnyCamera()) {
            return;
        }
        // Reset here so a crop cancel relaunches the camera only when the camera is chosen again
        // from this menu.
        isCameraLaunching = false;
        List<String> optionItems = new ArrayList<String>();
        String option1 = getString(R.string.talk_take_picture);
        String option2 = getString(R.string.album);
        // Item order, camera then album then the optional delete, must match the indices 0, 1 and
        // 2 in onPhotoOptionSelected.
        optionItems.add(option1);
        optionItems.add(option2);
        if (isExistIamge) {
            String option3 = getString(R.string.delete_picture);
            optionItems.add(option3);
        }
        pendingView = view;
        new CustomAlertDialog.Builder(getContext()).setItems((CharSequence[]) optionItems.toArray(new CharSequence[0]), (dialog, which) -> onPhotoOptionSelected(view, dialog, which)).setNegativeButton(R.string.cancel, (dialog, which) -> ignoreClick(dialog, which)).show();
    }

    /**
     * Dispatches on the tapped item index. The camera option creates a fresh capture file and,
     * once permissions are held, goes straight to the crop screen.
     */
    private void onPhotoOptionSelected(View view, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                isCameraLaunching = true;
                File outputFile = createCameraFile();
                String[] permissions;
                // The permission set depends on API level: 33 and up asks for camera plus
                // media-read permissions, 30 to 32 for camera only, and older levels for camera
                // plus external-storage write.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    permissions = new String[]{Manifest.permission.CAMERA};
                } else {
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
                // When something is missing, the request carries a CameraPermissionCallback that
                // resumes the crop after a grant; otherwise cropping starts at once.
                if (!PermissionHelper.hasPermissions(permissions)) {
                    PermissionHelper.requestPermissions(new CameraPermissionCallback(this, permissions, dialog, outputFile), SsgApplication.sActivityContext, 1006, permissions);
                } else {
                    cropProfileImage(pendingView, Uri.fromFile(outputFile));
                }
                break;
            case 1:
                // Prepares the download temp file before handing over to onAlbumPicked.
                createDownloadFile();
                onAlbumPicked(view);
                break;
            case 2:
                confirmDeleteImage(view);
                break;
            default:
                break;
        }
    }

    public void onAlbumPicked(View view) {
    }

    /**
     * Builds a path in the temp dir from the shared prefix and the current millisecond time, so
     * clearTempImages later removes it; a time of 1000 gives
     * temp_jpg_file_profile_camera_1000.jpg. The file itself is not created on disk, and with no
     * temp dir it returns null and leaves cameraTempFile unchanged.
     */
    public File createCameraFile() {
        String dirPath = MediaFileUtils.getTempFilePath(getContext());
        if (dirPath != null) {
            File targetFile = null;
            Date now = new Date();
            targetFile = new File(dirPath + "/" + "temp_jpg_file_" + "profile_camera_" + now.getTime() + ".jpg");
            cameraTempFile = targetFile;
            return cameraTempFile;
        } else {
            return null;
        }
    }

    public File createDownloadFile() {
        // Same naming scheme as createCameraFile with "profile_" in place of "profile_camera_". It
        // returns null when detached or when there is no temp dir.
        if (getContext() == null) {
            return null;
        }

        String dirPath = MediaFileUtils.getTempFilePath(getContext());
        if (dirPath != null) {
            File targetFile = null;
            Date now = new Date();
            targetFile = new File(dirPath + "/" + "temp_jpg_file_" + "profile_" + now.getTime() + ".jpg");
            downloadTempFile = targetFile;
            return downloadTempFile;
        } else {
            return null;
        }
    }

    /**
     * No-op listener used for the photo menu's cancel button.
     */
    public static void ignoreClick(DialogInterface dialog, int which) {}

    /**
     * Asks for confirmation before resetting the profile image; cancel does nothing.
     */
    public void confirmDeleteImage(final View view) {
        new CustomAlertDialog.Builder(view.getContext()).setMessage(R.string.talk_profile_image_delete_alert_message).setPositiveButton(R.string.ok, (dialog, which) -> onDeleteConfirmed(view, dialog, which)).setNegativeButton(R.string.cancel).show();
    }

    private void onDeleteConfirmed(View view, DialogInterface dialog, int which) {
        resetProfileImage(view);
    }

    /**
     * Keeps the counter, the clear button, the length warning and the confirm state in step with
     * the nickname text.
     */
    public class NicknameTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int size = s.length();

            // Empty text always hides the counter and the clear button and disables confirm.
            // Non-empty text enables confirm only when it differs from previousNickname, so a
            // change from "ab" to "abc" enables it.
            if (size > 0) {
                setCountVisible(true);
                nicknameClearButton.setVisibility(View.VISIBLE);
                if (previousNickname != null) {
                    if (!previousNickname.equals(s.toString())) {
                        updateConfirmButton(true);
                    }
                }
                // At 20 or more characters the bounce plays once, and dropping below re-arms it.
                // Going from 19 to 20 plays it, 21 does not, and returning to 19 re-arms it.
                if (size >= 20) {
                    if (!isLengthWarningShown) {
                        isLengthWarningShown = true;
                        playBounceAnimation(letterCountText);
                    }
                } else {
                    isLengthWarningShown = false;
                }
            } else {
                setCountVisible(false);
                nicknameClearButton.setVisibility(View.GONE);
                updateConfirmButton(false);
            }
            // The focus branch runs last and overrides the visibility set above. While focused,
            // the count and clear button follow the length; while unfocused, both are hidden,
            // though the count still comes from the helper's input string.
            if (nicknameInput.isFocused()) {
                letterCountText.setText(String.valueOf(size));
                setCountVisible(true);
                if (size > 0) {
                    nicknameClearButton.setVisibility(View.VISIBLE);
                } else {
                    nicknameClearButton.setVisibility(View.GONE);
                }
            } else {
                String text = nicknameInputHelper.getInputString();
                letterCountText.setText(String.valueOf(text.length()));
                setCountVisible(false);
                nicknameClearButton.setVisibility(View.GONE);
            }
            previousNickname = s.toString();
        }
    }

    ;

    public void onClickNickNameClearBtn() {
        updateConfirmButton(false);
    }

    /**
     * Enables confirm only when isConfirm is true and the trimmed text is non-empty, so input of
     * only spaces stays disabled. Background, text colour and enabled state switch together.
     */
    public void updateConfirmButton(boolean isConfirm) {
        String inputText = nicknameInput.getText().toString();
        if (!TextUtils.isEmpty(inputText)) {
            inputText = inputText.trim();
        }
        if (isConfirm && !TextUtils.isEmpty(inputText)) {
            confirmButton.setBackgroundResource(R.drawable.a_ssgtalk_next_btn_selector);
            confirmButton.setTextColor(Color.parseColor("#ffffff"));
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setBackgroundResource(R.drawable.a_ssgtalk_next_disable);
            confirmButton.setTextColor(Color.parseColor("#6776ad"));
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Returns without a request when the trimmed nickname is empty or no phone number was passed
     * in.
     */
    public void submitRegistration() {
        String birthday = birthdayCode;
        String nickname = nicknameInput.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            return;
        }

        String phone = phoneNumber;
        if (!TextUtils.isEmpty(nickname)) {
            nickname = nickname.trim();
        }

        if (TextUtils.isEmpty(nickname)) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            return;
        }

        // Sends the hyphenated form and falls back to the raw number when formatting yields null.
        phone = PhoneNumberUtils.makePhoneNumberHyphen(phone);
        if (phone == null) {
            phone = phoneNumber;
        }

        TalkManager.getInstance().setMbrId(TalkManager.getInstance().getActivationToken());

        showProgress();
        // The request body carries birthdayCode, which may be null, the trimmed nickname and the
        // formatted phone.
        ReqTalkNewUser req = new ReqTalkNewUser(ProposalUtils.getNewUserAccountBody(getContext(), birthday, nickname, phone));
        req.send(new ApiRequest.SiteParam(getDisplayMall().getSiteNo()), new ApiCallbacks.FragmentCallback<ApiRequest, IResult>(TalkNewUserProfileFragment.this) {
            @Override
            public boolean onResultError(ApiRequest requestService, IResult res) {
                // Re-enables confirm and clears isSubmitting so the user can try again after an
                // error.
                confirmButton.setEnabled(true);
                isSubmitting = false;
                return super.onResultError(requestService, res);
            }

            @Override
            public void onResultSuccess(boolean bgRet, ApiRequest requestService, IResult res) {
                if (getActivity() == null) {
                    return;
                }

                if (getContext() == null) {
                    return;
                }

                // Stores the new profile, then requests start-up data to load the buddy and bot
                // lists before any image upload.
                if (res instanceof AccountResult) {
                    AccountResult result = (AccountResult) res;
                    TalkManager.getInstance().setMyProfile(result.getData());

                    ReqTalkStartUp req1 = new ReqTalkStartUp();
                    req1.send(new ApiRequest.SiteParam(getDisplayMall().getSiteNo()), new ApiCallbacks.FragmentCallback<ApiRequest, IResult>(TalkNewUserProfileFragment.this) {
                                @Override
                                public void onResultSuccess(boolean bgRet, ApiRequest requestService, IResult res) {
                                    super.onResultSuccess(bgRet, requestService, res);

                                    if (getActivity() == null) {
                                        return;
                                    }
                                    if (res == null) {
                                        return;
                                    }
                                    if (getContext() == null) {
                                        return;
                                    }
                                    StartUpResult result = (StartUpResult) res;
                                    StartUpData startUpData = result.getData();
                                    if (startUpData != null) {
                                        ArrayList<ContactData> contactLists = startUpData.getTalkBuddyList();
                                        ArrayList<ContactData> botList = startUpData.getBotList();
                                        // Registers the bot list with CsBotManager and appends the
                                        // bots to the buddy list from the start-up data.
                                        CsBotManager.getInstance().setBotContacts(botList);
                                        if (botList != null && botList.size() > 0) {
                                            contactLists.addAll(botList);
                                        }
                                        // When an existing image file was chosen, the upload
                                        // callback handles going back; otherwise the screen goes
                                        // back right away. A null start-up payload leads to
                                        // neither.
                                        if (!startImageUpload(TalkNewUserProfileFragment.this, profileImagePath)) {
                                            goBack();
                                        }
                                    }
                                }
                            }
                    );
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Deletes the temp images before the view is torn down; onDestroy separately clears the
        // upload cache.
        clearTempImages();
        super.onDestroyView();
    }

    /**
     * Deletes every file in the temp dir whose name starts with the shared prefix, covering both
     * the camera and download files. A missing dir or failed listing ends quietly, and per-file
     * delete results are not checked.
     */
    public void clearTempImages() {
        final String rootPath = MediaFileUtils.getTempFilePath(getContext());
        final String tempImageFilePrefix = "temp_jpg_file_";

        if (rootPath == null) {
            return;
        }

        File tempImageDir = new File(rootPath);
        if (!tempImageDir.exists()) {
            return;
        }

        // temp_jpg_file_ 캐시 이미지자동삭제
        File[] files = tempImageDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                if (filename.startsWith(tempImageFilePrefix))
                    return true;
                else
                    return false;
            }
        });

        if (files == null) {
            return;
        }

        for (File file : files) {
            file.delete();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the counter's space in the layout, so nearby views do not
     * shift as it toggles.
     */
    public void setCountVisible(boolean isVisible) {
        if (isVisible) {
            letterCountMaxText.setVisibility(View.VISIBLE);
            letterCountText.setVisibility(View.VISIBLE);
        } else {
            letterCountMaxText.setVisibility(View.INVISIBLE);
            letterCountText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCloseSsgTalkAll() {
        // Blocks further clicks before the close runs, so no dialog or request starts during the
        // transition.
        disableClicks();
        super.onCloseSsgTalkAll();
    }

    public void goBack() {
        onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        // Same click block as on close, applied before the base back handling.
        disableClicks();
        return super.onBackPressed();
    }


    @Override
    public boolean isSubFragment() {
        return true;
    }

    /**
     * Needs createDownloadFile to have run first. A successful download is shown through
     * showProfileImage, which also makes it the upload source.
     */
    public void downloadProfileImage(@Nullable String uri) {
        if (getContext() == null) {
            return;
        }

        if (TextUtils.isEmpty(uri) || downloadTempFile == null) {
            return;
        }

        showProgress();
        TalkNetUtil.downloadFile(uri, downloadTempFile, new TalkNetUtil.OnDownloadListener() {
            @Override
            public void onProgressUpdate(long progress, long total) {
            }

            @Override
            public void onDownloadFinish(boolean isSuccess) {
                // A result arriving after the activity is gone is ignored.
                if (getActivity() == null) {
                    return;
                }
                hideProgress();
                if (isSuccess) {
                    showProfileImage(downloadTempFile.getAbsolutePath());
                }
            }
        });

    }

    /**
     * 불러온 내 정보를 화면에 적용한다
     *
     * @param birthday "0320", "791231"의 형태
     */
    public void applyMemberInfo(String name, String icon, String birthday) {
        // Applies server member info; an empty name, icon or birthday is skipped.
        if (getContext() == null) {
            return;
        }
        if (!TextUtils.isEmpty(name)) {
            // Syncs the helper with the prefilled name and enables confirm, since a name already
            // exists.
            nicknameInputHelper.syncInputString(name);
            updateConfirmButton(true);
        }

        if (!TextUtils.isEmpty(icon)) {
            // A fresh download file is created for each icon, so downloadProfileImage has a
            // target.
            createDownloadFile();
            downloadProfileImage(icon);
        }

        if (!TextUtils.isEmpty(birthday)) {
            parseBirthday(birthday);
        }
    }


    /**
     * Restoring the placeholder makes the next photo menu omit delete, and clearing the path turns
     * off both the viewer and the upload after registration.
     */
    public void resetProfileImage(View v) {
        profileImage.setActualImageResource(R.drawable.transparent);
        profileImage.getHierarchy().setPlaceholderImage(R.drawable.i_ssgtalk_profile_1_circle);
        profileImagePath = null;
    }

    public void openPhotoViewer(String path, View v) {
        // Opens the single-photo viewer in image-viewer mode for the path, with no send listener.
        Bundle item = SinglePhotoViewFragment.getBundleOfModeImageViewer(path, 0);
        FragmentNavigator.singlePhotoViewFragment(getActivity(), 1, item, (SinglePhotoViewFragment.SendClickListener) null);
    }

    /**
     * Returns false without any request when the path is empty or the file does not exist;
     * otherwise it starts the upload and returns true. Success with data and any error both go
     * back, so the caller must not also go back.
     */
    public final boolean uploadImageFile(@Nullable String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File uploadFile = new File(filePath);
        if (!uploadFile.exists()) {
            return false;
        }
        showProgress();
        TalkNetUtil.uploadFile(ProposalUtils.getAccountProfileUploadUrl(), uploadFile, new ApiCallbacks.FragmentCallback<ApiRequest, IResult>(TalkNewUserProfileFragment.this) {
            @Override
            public void onResultSuccess(boolean bgRet, ApiRequest requestService, IResult res) {
                super.onResultSuccess(bgRet, requestService, res);
                if (getActivity() == null) {
                    return;
                }
                if (getContext() == null) {
                    return;
                }
                if (res instanceof AccountResult) {
                    AccountResult result = (AccountResult) res;
                    if (result.getData() != null) {
                        TalkManager.getInstance().setMyProfile(result.getData());
                        goBack();
                    }
                }
            }

            @Override
            public boolean onResultError(ApiRequest requestService, IResult res) {
                if (getActivity() != null) {
                    goBack();
                }
                return super.onResultError(requestService, res);
            }
        });
        return true;
    }

    //생년월일

    public void showBirthdayDialog() {
        // Each number field keeps its value as an Integer tag. The plus and minus buttons wrap
        // month through 1 to 12 and day through 1 to 31 with no per-month check, so day 31 plus
        // one becomes 1 even in a short month.
        LayoutInflater lInflater = LayoutInflater.from(getContext());
        View birthdayPickerView = lInflater.inflate(R.layout.view_ssgtalk_birthday_dialog, null, false);

        final TextView dateText = (TextView) birthdayPickerView.findViewById(R.id.birthday_date_text);
        final TextView monthText = (TextView) birthdayPickerView.findViewById(R.id.birthday_month_text);

        View monthMinus = birthdayPickerView.findViewById(R.id.birthday_month_minus);
        monthMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decrementWrapped(monthText, 12);
            }
        });
        AccessibilityHelper.setContentDescription(monthMinus, R.string.accessibility_ssgtalk_birthday_month_minus);


        View monthPlus = birthdayPickerView.findViewById(R.id.birthday_month_plus);
        monthPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incrementWrapped(monthText, 12);
            }
        });
        AccessibilityHelper.setContentDescription(monthPlus, R.string.accessibility_ssgtalk_birthday_month_plus);

        View dateMinus = birthdayPickerView.findViewById(R.id.birthday_date_minus);
        dateMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decrementWrapped(dateText, 31);
            }
        });
        AccessibilityHelper.setContentDescription(dateMinus, R.string.accessibility_ssgtalk_birthday_day_minus);

        View datePlus = birthdayPickerView.findViewById(R.id.birthday_date_plus);
        datePlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incrementWrapped(dateText, 31);
            }
        });
        AccessibilityHelper.setContentDescription(datePlus, R.string.accessibility_ssgtalk_birthday_day_plus);

        //달력으로 디폴트값주기
        Calendar calendar = Calendar.getInstance(Locale.KOREAN);
        String positiveButtonText;
        String negativeButtonText;

        // An existing four-digit code prefills the fields, so "0320" shows month 3 and day 20, and
        // the negative button then deletes the birthday. Otherwise today's date from a
        // Korean-locale calendar is shown and the negative button cancels.
        if (birthdayCode != null && birthdayCode.length() == 4) {
            String month = birthdayCode.substring(0, 2);
            String date = birthdayCode.substring(2, 4);
            setNumberText(monthText, Integer.parseInt(month));
            setNumberText(dateText, Integer.parseInt(date));
            positiveButtonText = getString(R.string.input_birthday);
            negativeButtonText = getString(R.string.delete_birthday);
        } else {
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DAY_OF_MONTH);
            setNumberText(monthText, month);
            setNumberText(dateText, date);
            positiveButtonText = getString(R.string.input_birthday);
            negativeButtonText = getString(R.string.cancel);
        }

        // 다이얼로그의 빌더를 얻어온다.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        //만들어둔 화면을 다이얼로그에 적용시킨다.
        builder.setView(birthdayPickerView).setPositiveButton(positiveButtonText, (dialog, which) -> onBirthdayConfirmed(monthText, dateText, dialog, which))
                .setNegativeButton(negativeButtonText, (dialog, which) -> onBirthdayCleared(dialog, which)).show();

    }

    private void onBirthdayConfirmed(TextView monthText, TextView dateText, DialogInterface dialog, int which) {
        // Reads the values from the tags, not from the padded text.
        if (isAdded() || getContext() != null) {
            setBirthdayDisplay((Integer) monthText.getTag(), (Integer) dateText.getTag());
        }
    }

    private void onBirthdayCleared(DialogInterface dialog, int which) {
        clearBirthday();
    }

    /**
     * The tag holds the raw int read by the wrap helpers and on confirm. The text is zero-padded
     * to two digits, so 3 shows as "03", while the accessibility event announces the unpadded
     * value.
     */
    public final void setNumberText(TextView textView, int number) {
        textView.setTag(number);
        textView.setText(String.format("%02d", number));
        AccessibilityUtils.sendAccessibilityEvent(getContext(), String.valueOf(number));
    }

    /**
     * Steps up one and wraps past the maximum to 1; with a maximum of 12, 12 becomes 1.
     */
    public final void incrementWrapped(TextView textView, int maxValue) {
        int current = (int) textView.getTag();
        int next = current + 1;
        setNumberText(textView, (next <= maxValue) ? next : 1);
    }

    /**
     * Steps down one and wraps 0 to the maximum; with a maximum of 31, day 1 becomes 31.
     */
    public final void decrementWrapped(TextView textView, int maxValue) {
        int current = (int) textView.getTag();
        int next = current - 1;
        setNumberText(textView, (next != 0) ? next : maxValue);
    }

    /**
     * Clears the year, the code and the shown text, and restores the default accessibility label.
     */
    public void clearBirthday() {
        birthYear = 0;
        birthdayCode = null;
        birthdayText.setText("");
        AccessibilityHelper.setContentDescription(birthdayLayout, R.string.accessibility_ssgtalk_register_birthday);
    }

    /**
     * DatePicker months are zero-based, so one is added; this listener also records the year.
     */
    public DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            birthYear = year;
            setBirthdayDisplay(monthOfYear + 1, dayOfMonth);
        }
    };

    //'월을0 포함해서 만들고
    public void setBirthdayDisplay(int month, int date) {
        if (birthdayText == null) {
            return;
        }
        // Builds the "MMdd" code and the "MM.dd" display from the same numbers, so 3 and 20 give
        // "0320" and "03.20". No range check is made.
        birthdayCode = String.format("%02d%02d", month, date);
        birthdayText.setText(String.format("%02d.%02d", month, date));
        String message = getString(R.string.accessibility_ssgtalk_register_birthday);

        if (!TextUtils.isEmpty(birthdayCode)) {
            message = message + " " + birthdayCode;
        }

        AccessibilityUtils.setContentDescription(birthdayLayout, message);

    }

    /**
     * "0320"형태로 전달됐을떄 변환처리.
     */
    public void parseBirthday(@NonNull String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return;
        }
        try {
            // Four digits are read as month and day. Six digits are read as two-digit year, month
            // and day with "19" prefixed to the year, so "791231" gives 1979, month 12, day 31.
            // Other lengths are ignored.
            if (birthday.length() == 4) {
                setBirthdayDisplay(Integer.valueOf(birthday.substring(0, 2)), Integer.valueOf(birthday.substring(2, 4)));
            } else if (birthday.length() == 6) {
                birthYear = Integer.valueOf(String.format("%s%s", "19", birthday.substring(0, 2)));
                setBirthdayDisplay(Integer.valueOf(birthday.substring(2, 4)), Integer.valueOf(birthday.substring(4, 6)));
            }

        } catch (IndexOutOfBoundsException e) {

        } catch (NumberFormatException e) {

        }
    }

    /**
     * Makes the birthday row, confirm and camera button non-clickable; it does nothing once
     * detached.
     */
    public final void disableClicks() {
        if (getContext() == null) {
            return;
        }

        if (birthdayLayout != null) {
            birthdayLayout.setClickable(false);
        }

        if (confirmButton != null) {
            confirmButton.setClickable(false);
        }

        if (cameraButton != null) {
            cameraButton.setClickable(false);
        }


    }

    /**
     * 프로필 이미지를 화면에 보여준다
     */
    public void showProfileImage(@Nullable String imagePath) {
        // The path is stored before loading, so the viewer and upload use it even if the load
        // fails. Clearing the placeholder on load is what later lets showPhotoMenu offer delete,
        // and animated images are started.
        profileImagePath = imagePath;
        ImageLoader.loadImage(new LoadTag(getClass(), "setProfileImage"), 600, profileImage, profileImagePath, null, new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                getProfileImageView(TalkNewUserProfileFragment.this).getHierarchy().setPlaceholderImage(null);
                if (anim != null) {
                    AnimatableUtil.startAnimatable(getProfileImageView(TalkNewUserProfileFragment.this), null);
                }
            }
        });
    }

    public void cropProfileImage(View view, Uri uri) {
        // Requires a capture file from createCameraFile and an attached activity. The crop output
        // always goes to cameraTempFile with useCamera set, and the result path is shown.
        if (cameraTempFile == null || getActivity() == null) {
            return;
        }

        Bundle bundle = TalkCropOptions.getTalkProfileCropOptions(getActivity(), uri, Uri.fromFile(cameraTempFile));
        bundle.putBoolean("useCamera", true);

        FragmentNavigator.talkProfileImageCrop(getActivity(), bundle, new ImageCropFragment.CropCallback() {
            @Override
            public void onCropResult(Uri resultUri, int width, int height) {
                showProfileImage(resultUri.getPath());
            }

            @Override
            public void onCropError(int errorCode, Throwable error) {
                // Load and crop failures do nothing. A cancel while camera mode is active posts a
                // new camera crop with a fresh file, so cancelling relaunches the capture until
                // the photo menu resets the flag.
                if (errorCode == ImageCropFragment.ERROR_CODE_IMAGE_LOAD_FAIL || errorCode == ImageCropFragment.ERROR_CODE_CROP_FAIL) {
                } else if (errorCode == ImageCropFragment.CANCLE_CROP) {
                    if (isCameraLaunching) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                File outputFile = createCameraFile();
                                cropProfileImage(getPendingView(TalkNewUserProfileFragment.this), Uri.fromFile(outputFile));
                            }
                        });
                    }
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is handled here; both of the first two results must be granted
        // before camera mode resumes with a new capture file.
        if (requestCode == 101) {
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                isCameraLaunching = true;
                File outputFile = createCameraFile();
                cropProfileImage(pendingView, Uri.fromFile(outputFile));
            }
        }
    }

    @Override
    public void onResumeFragment() {
        Activity act = getActivity();
        // Reapplies pan mode on every resume, matching onViewCreated.
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onResumeFragment();
    }

    @Override
    public void onDestroy() {
        // Restores resize mode and clears the upload cache; any exception is printed so that
        // super.onDestroy still runs.
        try {
            if (getActivity() != null && getActivity().getWindow() != null) {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            ImageUploadUtils2Kt.clearUploadImageCache(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onClose() {
        // Blocks clicks before the base close runs.
        disableClicks();
        super.onClose();
    }

}

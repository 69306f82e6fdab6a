/*
 * Connects the login layout's views to typed fields and wires click listeners from a handler
 * fragment. The constructor maps the layout into a 23-slot array, passes the slots to the base
 * class and clears tags. setHandler and invalidateAll set dirty bits and request a rebind;
 * executeBindings then consumes those bits and installs or removes one shared ClickHandler on
 * eight views. onClick dispatches by view id to clear fields, toggle password masking, open
 * another screen, submit, or leave for a page built from the stored app number.
 */
package unnamed;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minolio.login.presentation.component.LoginCheckBox;
import com.minolio.login.presentation.gate.LoginFragment;
import com.minolio.login.presentation.idpwd.SsgIdFragment;

/**
 * Data binding for the id/password login screen. A single ClickHandler routes every click to the
 * handler, the SsgIdFragment.
 */
public final class LoginIdPwdBinding extends LoginBindingBase {

  /**
   * Maps view ids that have no binding tag to their slots in the bindings array. For example,
   * cbAutoLogin goes to slot 17, which the constructor casts to LoginCheckBox.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clTitleWrapper, 9);
    sViewsWithIds.put(R.id.svLogin, 10);
    sViewsWithIds.put(R.id.clUserId, 11);
    sViewsWithIds.put(R.id.lyUserId, 12);
    sViewsWithIds.put(R.id.etUserId, 13);
    sViewsWithIds.put(R.id.clUserPwd, 14);
    sViewsWithIds.put(R.id.lyUserPwd, 15);
    sViewsWithIds.put(R.id.etUserPw, 16);
    sViewsWithIds.put(R.id.cbAutoLogin, 17);
    sViewsWithIds.put(R.id.tvSsgIdLogin, 18);
    sViewsWithIds.put(R.id.lySubLink, 19);
    sViewsWithIds.put(R.id.ivMoreIcon, 20);
    sViewsWithIds.put(R.id.ivKakaoIcon, 21);
    sViewsWithIds.put(R.id.ivNaverIcon, 22);
  }
  /**
   * Reused across rebinds: executeBindings creates it once and after that only swaps its
   * viewModel.
   */
  public ClickHandler mClickHandler;
  /**
   * Bit 0x1 marks a changed handler and bit 0x2 a full refresh. The constructor's invalidateAll
   * replaces the initial -1 with 0x2.
   */
  public long mDirtyFlags = -1L;

  public LoginIdPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 is the size of the bindings array, which covers slots 0 to 22 used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }
  private LoginIdPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LoginCheckBox) bindings[17]
        , (ConstraintLayout) bindings[9]
        , (TextInputEditText) bindings[13]
        , (TextInputEditText) bindings[16]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatImageView) bindings[1]
        , (ConstraintLayout) bindings[8]
        , (LinearLayout) bindings[4]
        , (TextInputLayout) bindings[12]
        , (TextInputLayout) bindings[15]
        , (ScrollView) bindings[10]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        );
    // Slots 0 to 8 are absent from sViewsWithIds, so mapBindings found them by their tags; those
    // tags are cleared here once read.
    this.ivPwdClear.setTag(null);
    this.pwToggle.setTag(null);
    this.ivUserIdClear.setTag(null);
    this.lyOtherMethod.setTag(null);
    this.login.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvFindId.setTag(null);
    this.tvFindPw.setTag(null);
    this.tvJoin.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings pass runs even before a handler is set, which
    // installs null listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial 0x2, means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the only one this layout accepts. Any other id leaves state untouched and
    // returns false.
    if (1 == variableId) {
      setHandler((SsgIdFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setHandler(@Nullable SsgIdFragment Handler) {
    // The field is written before the dirty bit is set, so the requested rebind reads the new
    // handler.
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Reading and zeroing the flags together means changes made after this point set fresh bits
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SsgIdFragment viewModel = mHandler;
    ClickHandler mClickHandlerGetValueAndMClickHandlerAndInit;
    // Example: after construction the flags are 0x2, and setHandler makes them 0x3. This pass sees
    // 0x3 & 0x3 = 0x3 and rebinds; mDirtyFlags is then 0, so hasPendingBindings returns false.
    long dirtyFlagsAndViewModel = dirtyFlags & 0x3L;
    // With a null handler the listener stays null, so the views below lose any earlier listener.
    if (dirtyFlagsAndViewModel != 0 && viewModel != null) {
      mClickHandlerGetValueAndMClickHandlerAndInit = mClickHandler;
      if (mClickHandlerGetValueAndMClickHandlerAndInit == null) {
        mClickHandlerGetValueAndMClickHandlerAndInit = new ClickHandler();
        mClickHandler = mClickHandlerGetValueAndMClickHandlerAndInit;
      }
      mClickHandlerGetValueAndMClickHandlerAndInit.viewModel = viewModel;
    } else {
      mClickHandlerGetValueAndMClickHandlerAndInit = null;
    }
    if (dirtyFlagsAndViewModel != 0) {
      this.ivPwdClear.setOnClickListener(mClickHandlerGetValueAndMClickHandlerAndInit);
      this.pwToggle.setOnClickListener(mClickHandlerGetValueAndMClickHandlerAndInit);
      this.ivUserIdClear.setOnClickListener(mClickHandlerGetValueAndMClickHandlerAndInit);
      this.lyOtherMethod.setOnClickListener(mClickHandlerGetValueAndMClickHandlerAndInit);
      this.login.setOnClickListener(mClickHandlerGetValueAndMClickHandlerAndInit);
      this.tvFindId.setOnClickListener(mClickHandlerGetValueAndMClickHandlerAndInit);
      this.tvFindPw.setOnClickListener(mClickHandlerGetValueAndMClickHandlerAndInit);
      this.tvJoin.setOnClickListener(mClickHandlerGetValueAndMClickHandlerAndInit);
    }
  }

  /**
   * Serves as the one listener for the eight views. It reads viewModel at click time, so it uses
   * the handler stored by the latest executeBindings pass that had a non-null handler.
   */
  public static final class ClickHandler implements View.OnClickListener {
    public SsgIdFragment viewModel;

    @Override
    public final void onClick(View arg0) {
      SsgIdFragment viewModel = this.viewModel;
      int id = arg0.getId();
      if (id == R.id.ivUserIdClear) {
        // Clearing is skipped unless isLiveScreen accepts the fragment, and a null Editable is
        // left alone.
        if (ScreenExtensions.isLiveScreen(viewModel)) {
          Editable text = ((LoginBindingBase) viewModel.getBinding()).idInput.getText();
          if (text != null) {
            text.clear();
          }
        }
      } else if (id == R.id.ivPwdClear) {
        if (ScreenExtensions.isLiveScreen(viewModel)) {
          Editable text = ((LoginBindingBase) viewModel.getBinding()).pwInput.getText();
          if (text != null) {
            text.clear();
          }
        }
      } else if (id == R.id.ivPwdVisibility) {
        // The flip uses the state from before the toggle: a null transformation method shows the
        // password as plain text, and a new PasswordTransformationMethod masks it again.
        boolean wasVisible = viewModel.getPasswordVisible();
        viewModel.setPasswordVisible(!wasVisible);
        if (!wasVisible) {
          ((LoginBindingBase) viewModel.getBinding()).pwInput.setTransformationMethod(null);
        } else {
          ((LoginBindingBase) viewModel.getBinding()).pwInput.setTransformationMethod(new PasswordTransformationMethod());
        }
        viewModel.updatePasswordVisibility();
        // Keep the cursor at the end of the password after toggling its visibility.
        EditText passwordField = ((LoginBindingBase) viewModel.getBinding()).pwInput;
        CharSequence text = ((LoginBindingBase) viewModel.getBinding()).pwInput.getText();
        passwordField.setSelection(text != null ? text.length() : 0);
      } else if (id == R.id.lyOtherMethod) {
        // Nothing happens when the fragment has no login gate.
        LoginFragment loginFragment = viewModel.getLoginGate();
        if (loginFragment != null) {
          loginFragment.showSnsFragment();
        }
      } else if (id == R.id.lySsgIdLogin) {
        viewModel.submitLogin();
      } else if (id == R.id.tvFindId) {
        // Find-id, find-password and join all need a stored app number; without one the click does
        // nothing. With one, tracking runs first, then closeScreen opens the address built from
        // that number with the fragment's close callback.
        String appNo = AuthPrefs.INSTANCE.getAppNo();
        if (appNo != null) {
          TypeEventListener clickTracker = viewModel.getClickTracker();
          if (clickTracker != null) {
            // Tracking is skipped when no tracker is attached, but navigation still goes ahead.
            clickTracker.click(SnsClickType.SSGID_FIND_ID);
          }
          ScreenExtensions.closeScreen(viewModel, LoginUrls.INSTANCE.getFindIdUrl(appNo), viewModel.getCloseCallback());
        }
      } else if (id == R.id.tvFindPw) {
        String appNo = AuthPrefs.INSTANCE.getAppNo();
        if (appNo != null) {
          TypeEventListener clickTracker = viewModel.getClickTracker();
          if (clickTracker != null) {
            clickTracker.click(SnsClickType.SSGID_FIND_PW);
          }
          ScreenExtensions.closeScreen(viewModel, LoginUrls.INSTANCE.getFindPwdUrl(appNo), viewModel.getCloseCallback());
        }
      } else if (id == R.id.tvJoin) {
        String appNo = AuthPrefs.INSTANCE.getAppNo();
        if (appNo != null) {
          TypeEventListener clickTracker = viewModel.getClickTracker();
          if (clickTracker != null) {
            clickTracker.click(SnsClickType.SSGID_JOIN);
          }
          ScreenExtensions.closeScreen(viewModel, LoginUrls.INSTANCE.getJoinSsgUrl(appNo), viewModel.getCloseCallback());
        }
      }
    }
  }
}

/*
 * Base data binding for a login layout. The constructor takes every view already found in the
 * inflated layout and keeps each one in a public final field, so callers reach views without
 * lookups. The one @Bindable variable is the SsgIdFragment handler. getHandler only reads
 * mHandler, and nothing in this class assigns it, so it stays null until a setHandler
 * implementation does.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minolio.login.presentation.component.LoginCheckBox;
import com.minolio.login.presentation.idpwd.SsgIdFragment;

/**
 * Holds the login layout's views, all non-null; subclasses bind the SsgIdFragment that handles the
 * clicks through setHandler.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
    @NonNull
    public final LoginCheckBox checkBox;

    @NonNull
    public final ConstraintLayout clTitleWrapper;

    @NonNull
    public final TextInputEditText idInput;

    @NonNull
    public final TextInputEditText pwInput;

    @NonNull
    public final AppCompatImageView ivPwdClear;

    @NonNull
    public final AppCompatImageView pwToggle;

    @NonNull
    public final AppCompatImageView ivUserIdClear;

    @NonNull
    public final ConstraintLayout lyOtherMethod;

    @NonNull
    public final LinearLayout login;

    @NonNull
    public final TextInputLayout idLayout;

    @NonNull
    public final TextInputLayout pwLayout;

    @NonNull
    public final ScrollView loginLayout;

    @NonNull
    public final AppCompatTextView tvFindId;

    @NonNull
    public final AppCompatTextView tvFindPw;

    @NonNull
    public final AppCompatTextView tvJoin;

    @Bindable
    protected SsgIdFragment mHandler;

    public LoginBindingBase(DataBindingComponent bindingComponent, View root, LoginCheckBox checkBox, ConstraintLayout clTitleWrapper, TextInputEditText idInput, TextInputEditText pwInput, AppCompatImageView ivPwdClear, AppCompatImageView pwToggle, AppCompatImageView ivUserIdClear, ConstraintLayout lyOtherMethod, LinearLayout login, TextInputLayout idLayout, TextInputLayout pwLayout, ScrollView loginLayout, AppCompatTextView tvFindId, AppCompatTextView tvFindPw, AppCompatTextView tvJoin) {
        // The Object cast picks the ViewDataBinding constructor that takes a plain Object
        // component; 0 is the number of observable local fields this binding tracks, none here.
        super((Object) bindingComponent, root, 0);
        // Fields are assigned in constructor-parameter order, and neighbouring parameters share
        // types such as TextInputEditText and AppCompatImageView, so callers must pass each view
        // in exactly that order.
        this.checkBox = checkBox;
        this.clTitleWrapper = clTitleWrapper;
        this.idInput = idInput;
        this.pwInput = pwInput;
        this.ivPwdClear = ivPwdClear;
        this.pwToggle = pwToggle;
        this.ivUserIdClear = ivUserIdClear;
        this.lyOtherMethod = lyOtherMethod;
        this.login = login;
        this.idLayout = idLayout;
        this.pwLayout = pwLayout;
        this.loginLayout = loginLayout;
        this.tvFindId = tvFindId;
        this.tvFindPw = tvFindPw;
        this.tvJoin = tvJoin;
    }

    /**
     * Null is accepted and clears the bound handler.
     */
    public abstract void setHandler(@Nullable SsgIdFragment handler);

    /**
     * Nullable because setHandler accepts null and because mHandler starts null before any handler
     * is bound.
     */
    @Nullable
    public SsgIdFragment getHandler() {
        return mHandler;
    }

}

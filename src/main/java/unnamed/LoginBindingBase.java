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
import com.minolio.login.presentation.idpwd.LoginViewModel;

/**
 * Holds the login layout's views, all non-null; subclasses bind the LoginViewModel through
 * setViewModel.
 */
public abstract class LoginBindingBase extends ViewDataBinding {
    @NonNull
    public final LoginCheckBox loginCheckBox;

    @NonNull
    public final ConstraintLayout parentLayout;

    @NonNull
    public final TextInputEditText idInput;

    @NonNull
    public final TextInputEditText pwInput;

    @NonNull
    public final AppCompatImageView ivIdClear;

    @NonNull
    public final AppCompatImageView ivPwClear;

    @NonNull
    public final AppCompatImageView ivPwVisible;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout alertLayout;

    @NonNull
    public final TextInputLayout tilId;

    @NonNull
    public final TextInputLayout tilPw;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvHint;

    @NonNull
    public final AppCompatTextView tvError;

    @Bindable
    public LoginViewModel viewModel;

    /**
     * Several parameters share a type (two TextInputEditText, three AppCompatImageView, three
     * AppCompatTextView, two ConstraintLayout, two TextInputLayout), so swapped arguments still
     * compile; keep callers in this exact order.
     */
    public LoginBindingBase(DataBindingComponent bindingComponent, View root, LoginCheckBox loginCheckBox, ConstraintLayout parentLayout, TextInputEditText idInput, TextInputEditText pwInput, AppCompatImageView ivIdClear, AppCompatImageView ivPwClear, AppCompatImageView ivPwVisible, ConstraintLayout contentLayout, LinearLayout alertLayout, TextInputLayout tilId, TextInputLayout tilPw, ScrollView scrollView, AppCompatTextView tvTitle, AppCompatTextView tvHint, AppCompatTextView tvError) {
        // 0 is the count of observable local fields this binding tracks.
        super((Object) bindingComponent, root, 0);
        this.loginCheckBox = loginCheckBox;
        this.parentLayout = parentLayout;
        this.idInput = idInput;
        this.pwInput = pwInput;
        this.ivIdClear = ivIdClear;
        this.ivPwClear = ivPwClear;
        this.ivPwVisible = ivPwVisible;
        this.contentLayout = contentLayout;
        this.alertLayout = alertLayout;
        this.tilId = tilId;
        this.tilPw = tilPw;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.tvError = tvError;
    }

    /**
     * Null is accepted and clears the bound view model.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

}

/*
 * Abstract data-binding class for an SNS login layout, holding thirteen view references and one
 * bindable SnsLoginFragment variable. The constructor stores the views it is given and passes the
 * binding component and root to ViewDataBinding; a concrete subclass supplies setSnsData, while
 * getSnsData simply reads mSnsData.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minolio.login.presentation.component.LastLoginTextView;
import com.minolio.login.presentation.component.LoginCheckBox;
import com.minolio.login.presentation.sns.SnsLoginFragment;

public abstract class LoginSnsBinding extends ViewDataBinding {

    @NonNull
    public final LoginCheckBox loginCheckBox;

    @NonNull
    public final ConstraintLayout layoutButton1;

    @NonNull
    public final ConstraintLayout layoutButton2;

    @NonNull
    public final ConstraintLayout layoutButton3;

    @NonNull
    public final ConstraintLayout layoutButton4;

    @NonNull
    public final LinearLayout layoutLinear;

    @NonNull
    public final ConstraintLayout layoutContainer;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final LastLoginTextView tvLastLogin1;

    @NonNull
    public final LastLoginTextView tvLastLogin2;

    @NonNull
    public final LastLoginTextView tvLastLogin3;

    @NonNull
    public final LastLoginTextView tvLastLogin4;

    @NonNull
    public final AppCompatTextView tvLastLoginNote;

    @Nullable
    @Bindable
    public SnsLoginFragment mSnsData;

    public LoginSnsBinding(DataBindingComponent component, View view,
        LoginCheckBox loginCheckBox, ConstraintLayout layoutButton1, ConstraintLayout layoutButton2,
        ConstraintLayout layoutButton3, ConstraintLayout layoutButton4, LinearLayout layoutLinear,
        ConstraintLayout layoutContainer, AppCompatTextView tvDescription,
        LastLoginTextView tvLastLogin1, LastLoginTextView tvLastLogin2,
        LastLoginTextView tvLastLogin3, LastLoginTextView tvLastLogin4,
        AppCompatTextView tvLastLoginNote) {
        // The 0 is the local field count, so the base class tracks no observable fields for this
        // binding.
        super((Object) component, view, 0);
        // Views are stored as given; @NonNull is only an annotation, so nothing here checks them.
        this.loginCheckBox = loginCheckBox;
        this.layoutButton1 = layoutButton1;
        this.layoutButton2 = layoutButton2;
        this.layoutButton3 = layoutButton3;
        this.layoutButton4 = layoutButton4;
        this.layoutLinear = layoutLinear;
        this.layoutContainer = layoutContainer;
        this.tvDescription = tvDescription;
        this.tvLastLogin1 = tvLastLogin1;
        this.tvLastLogin2 = tvLastLogin2;
        this.tvLastLogin3 = tvLastLogin3;
        this.tvLastLogin4 = tvLastLogin4;
        this.tvLastLoginNote = tvLastLoginNote;
    }

    /**
     * Abstract, so the concrete binding decides how the new value is stored and pushed to the
     * views; null is accepted, as the annotation allows.
     */
    public abstract void setSnsData(@Nullable SnsLoginFragment snsData);

    @Nullable
    public SnsLoginFragment getSnsData() {
        return mSnsData;
    }
}

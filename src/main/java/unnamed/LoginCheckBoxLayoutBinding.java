/*
 * Abstract data-binding base exposing four views of a login check-box layout: a description
 * TextView, the LoginCheckBox, a RecyclerView and the root ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.login.presentation.component.LoginCheckBox;

public abstract class LoginCheckBoxLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LoginCheckBox loginCheckBox;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments come in a different order than the fields: check box, root layout, list, then
     * text.
     */
    public LoginCheckBoxLayoutBinding(DataBindingComponent component, View view, LoginCheckBox loginCheckBox, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        // The 0 is ViewDataBinding's local field count, so no observable variables are tracked
        // here.
        super((Object) component, view, 0);
        this.loginCheckBox = loginCheckBox;
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.descriptionText = textView;
    }
}

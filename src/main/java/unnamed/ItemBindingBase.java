package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the item mapper's expanded item views: the expanded box with its arrow, the main and sub
 * texts, the second sub text's group and the link arrow. The binding variables are the item's
 * data and its click callback.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clExpand;

    @NonNull
    public final Group gSub2;

    @NonNull
    public final ImageView ivArr;

    @NonNull
    public final AppCompatTextView tvMain;

    @NonNull
    public final AppCompatTextView tvSub1;

    @NonNull
    public final AppCompatTextView tvSub2;

    @NonNull
    public final AppCompatTextView tvWon2;

    @NonNull
    public final View vArrow;

    @Bindable
    protected OnViewClickListener mCallback;

    @Bindable
    protected MapperUiData mData;

    protected ItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout clExpand, Group gSub2, ImageView ivArr, AppCompatTextView tvMain,
            AppCompatTextView tvSub1, AppCompatTextView tvSub2, AppCompatTextView tvWon2, View vArrow) {
        super((Object) bindingComponent, root, localFieldCount);
        this.clExpand = clExpand;
        this.gSub2 = gSub2;
        this.ivArr = ivArr;
        this.tvMain = tvMain;
        this.tvSub1 = tvSub1;
        this.tvSub2 = tvSub2;
        this.tvWon2 = tvWon2;
        this.vArrow = vArrow;
    }

    public abstract void setCallback(@Nullable OnViewClickListener callback);

    public abstract void setData(@Nullable MapperUiData data);
}

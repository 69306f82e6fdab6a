/*
 * Gives typed access to the views of the fragment_selverel_makeup layout and carries two bindable
 * variables, a makeup engine and a view model. An instance comes from one of two routes. The
 * inflate overloads create the view tree from the layout, while bind wraps a root that is already
 * inflated. Each route ends in a ViewDataBinding helper with a binding component, which is
 * DataBindingUtil's default when none is given. setEngine and setVm are abstract here, while
 * getEngine and getVm just read the public mEngine and mVm fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selverel.mfemakeupkit.MFEMakeupEngine;
import com.selverel.mfemakeupkit.widgets.MFESideBySideMakeupView;
import com.minolio.feature.product.detail.presentation.selverel.makeup.viewmodel.SelverelMakeUpViewModel;
import com.tool.component.IconComponent;

public abstract class FragmentSelverelMakeupBinding extends ViewDataBinding {
    @NonNull
    public final Group gEngine;
    @NonNull
    public final Group gSave;
    @NonNull
    public final IconComponent icSave;
    @NonNull
    public final AppCompatImageView ivAlbumAndCamera;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivCameraChange;
    @NonNull
    public final AppCompatImageView ivCapture;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivCompare;
    @NonNull
    public final AppCompatImageView ivDragBtn;
    @NonNull
    public final AppCompatImageView ivPasteNm;
    @NonNull
    public final MFESideBySideMakeupView mfeMakeUp;
    @NonNull
    public final RecyclerView rvMakeUpItems;
    @NonNull
    public final RecyclerView rvOptionItems;
    @NonNull
    public final AppCompatTextView tvCompare;
    @NonNull
    public final AppCompatTextView tvDownload;
    @NonNull
    public final AppCompatTextView tvSave;
    @NonNull
    public final ConstraintLayout vDragContainer;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vSave;

    /**
     * Stays null until assigned, since the constructor does not set it; getEngine returns it as
     * is.
     */
    @Bindable
    public MFEMakeupEngine mEngine;

    /**
     * Like mEngine, this is null until assigned and getVm returns it directly.
     */
    @Bindable
    public SelverelMakeUpViewModel mVm;

    /**
     * Hands the binding component, root view and _localFieldCount to ViewDataBinding first, then
     * stores each view argument in the final field of the same name. The arguments are positional,
     * so swapping two of the same type, such as ivBack and ivClose, would still compile but point
     * those fields at the wrong views.
     */
    public FragmentSelverelMakeupBinding(Object _bindingComponent, View _root, int _localFieldCount, Group gEngine, Group gSave, IconComponent icSave, AppCompatImageView ivAlbumAndCamera, AppCompatImageView ivBack, AppCompatImageView ivCameraChange, AppCompatImageView ivCapture, AppCompatImageView ivClose, AppCompatImageView ivCompare, AppCompatImageView ivDragBtn, AppCompatImageView ivPasteNm, MFESideBySideMakeupView mfeMakeUp, RecyclerView rvMakeUpItems, RecyclerView rvOptionItems, AppCompatTextView tvCompare, AppCompatTextView tvDownload, AppCompatTextView tvSave, ConstraintLayout vDragContainer, View vLine, View vSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gEngine = gEngine;
        this.gSave = gSave;
        this.icSave = icSave;
        this.ivAlbumAndCamera = ivAlbumAndCamera;
        this.ivBack = ivBack;
        this.ivCameraChange = ivCameraChange;
        this.ivCapture = ivCapture;
        this.ivClose = ivClose;
        this.ivCompare = ivCompare;
        this.ivDragBtn = ivDragBtn;
        this.ivPasteNm = ivPasteNm;
        this.mfeMakeUp = mfeMakeUp;
        this.rvMakeUpItems = rvMakeUpItems;
        this.rvOptionItems = rvOptionItems;
        this.tvCompare = tvCompare;
        this.tvDownload = tvDownload;
        this.tvSave = tvSave;
        this.vDragContainer = vDragContainer;
        this.vLine = vLine;
        this.vSave = vSave;
    }

    /**
     * Abstract, so the concrete binding decides how a new engine, or null, is stored and applied.
     */
    public abstract void setEngine(@Nullable MFEMakeupEngine mEngine);

    @Nullable
    public MFEMakeupEngine getEngine() {
        return mEngine;
    }

    public abstract void setVm(@Nullable SelverelMakeUpViewModel mVm);

    @Nullable
    public SelverelMakeUpViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentSelverelMakeupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelverelMakeupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, the root only supplies layout parameters
        // and the new view stays detached; with attachToRoot true the view is added to root.
        return ViewDataBinding.<FragmentSelverelMakeupBinding>inflateInternal(inflater, R.layout.fragment_selverel_makeup, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelverelMakeupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelverelMakeupBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Passes no parent and false, so the inflated root is never attached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<FragmentSelverelMakeupBinding>inflateInternal(inflater, R.layout.fragment_selverel_makeup, null, false, component);
    }

    /**
     * The view must be the root of an already inflated fragment_selverel_makeup. The result is
     * cast to this type.
     */
    public static FragmentSelverelMakeupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelverelMakeupBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view; the cast assumes the view
        // really came from fragment_selverel_makeup.
        return (FragmentSelverelMakeupBinding)bind(component, view, R.layout.fragment_selverel_makeup);
    }
}

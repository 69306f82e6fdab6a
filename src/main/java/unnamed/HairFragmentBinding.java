/*
 * Gives typed access to the views of fragment_selverel_hair (a hair view, two recycler lists, a
 * seek bar and the compare, capture and save controls) and holds the vm variable that the layout
 * binds. The class is abstract: the inflate and bind methods hand the layout id to
 * ViewDataBinding, which builds the concrete binding for that layout, and the result is cast to
 * this type. Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones, so every path ends in inflateInternal or bind with a component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selverel.hairtracker.api.MFEHairView;
import com.minolio.feature.product.detail.presentation.selverel.hair.viewmodel.SelverelHairViewModel;
import com.tool.component.IconComponent;

public abstract class HairFragmentBinding extends ViewDataBinding {
    /**
     * gEngine and gSave are ConstraintLayout groups; setting a group's visibility changes every
     * view it references at once.
     */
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
    public final MFEHairView mfeHairView;
    @NonNull
    public final RecyclerView rvMakeUpItems;
    @NonNull
    public final RecyclerView rvOptionItems;
    @NonNull
    public final AppCompatSeekBar seekbar;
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
     * Null until setVm is called with a value; the subclass's setVm stores it here.
     */
    @Bindable
    public SelverelHairViewModel vm;

    /**
     * Called by the concrete binding once the views are found; the three leading arguments go to
     * ViewDataBinding unchanged, and each view field is final, so it is set here once and never
     * reassigned.
     */
    public HairFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Group gEngine, Group gSave, IconComponent icSave, AppCompatImageView ivAlbumAndCamera, AppCompatImageView ivBack, AppCompatImageView ivCameraChange, AppCompatImageView ivCapture, AppCompatImageView ivClose, AppCompatImageView ivCompare, AppCompatImageView ivDragBtn, AppCompatImageView ivPasteNm, MFEHairView mfeHairView, RecyclerView rvMakeUpItems, RecyclerView rvOptionItems, AppCompatSeekBar seekbar, AppCompatTextView tvCompare, AppCompatTextView tvDownload, AppCompatTextView tvSave, ConstraintLayout vDragContainer, View vLine, View vSave) {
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
        this.mfeHairView = mfeHairView;
        this.rvMakeUpItems = rvMakeUpItems;
        this.rvOptionItems = rvOptionItems;
        this.seekbar = seekbar;
        this.tvCompare = tvCompare;
        this.tvDownload = tvDownload;
        this.tvSave = tvSave;
        this.vDragContainer = vDragContainer;
        this.vLine = vLine;
        this.vSave = vSave;
    }

    /**
     * Abstract, so the concrete binding for the layout decides how a new vm reaches the views;
     * null is allowed.
     */
    public abstract void setVm(@Nullable SelverelHairViewModel vm);

    @NonNull
    public static HairFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when given, supplies the layout params; with attachToRoot true the inflated layout
        // is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HairFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil with the given component and
        // returns its binding.
        return ViewDataBinding.<HairFragmentBinding>inflateInternal(inflater, R.layout.fragment_selverel_hair, root, attachToRoot, component);
    }

    @NonNull
    public static HairFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HairFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // A null parent with no attach means the layout gets no layout params from a parent and is
        // left detached.
        return ViewDataBinding.<HairFragmentBinding>inflateInternal(inflater, R.layout.fragment_selverel_hair, null, false, component);
    }

    /**
     * The view must be the root of an already inflated fragment_selverel_hair. The result is
     * cast to this type.
     */
    public static HairFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HairFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the binding for the given layout id as a ViewDataBinding,
        // so the cast narrows it to this type.
        return (HairFragmentBinding)bind(component, view, R.layout.fragment_selverel_hair);
    }
}

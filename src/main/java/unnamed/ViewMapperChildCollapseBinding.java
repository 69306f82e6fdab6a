package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for view_mapper_child_collapse. A concrete subclass supplies setData.
 */
public abstract class ViewMapperChildCollapseBinding extends ViewDataBinding {

    /**
     * getData returns this field. Whether setData writes it depends on the subclass.
     */
    @Bindable
    public MapperUiData data;

    public ViewMapperChildCollapseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static ViewMapperChildCollapseBinding bind(@NonNull View view) {
        // Overloads without obj pass DataBindingUtil's default component. The deprecated ones take
        // it explicitly.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMapperChildCollapseBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public MapperUiData getData() {
        return this.data;
    }

    public abstract void setData(@Nullable MapperUiData mapperUiData);

    @Deprecated
    public static ViewMapperChildCollapseBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast needs the binding found for view to be of this type.
        return (ViewMapperChildCollapseBinding) bind(obj, view, LayoutIds.view_mapper_child_collapse);
    }

    @NonNull
    @Deprecated
    public static ViewMapperChildCollapseBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is handed straight to inflateInternal, which does the attaching.
        return (ViewMapperChildCollapseBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.view_mapper_child_collapse, viewGroup, z, obj);
    }

    @NonNull
    public static ViewMapperChildCollapseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMapperChildCollapseBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object obj) {
        // Always inflates without a parent and unattached.
        return (ViewMapperChildCollapseBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.view_mapper_child_collapse, (ViewGroup) null, false, obj);
    }
}

/*
 * Data-binding class for LayoutIds.view_mapper_child_collapse whose bindable variable is a
 * MapperUiData. Each non-deprecated bind and inflate overload fills in DataBindingUtil's default
 * component and delegates to a deprecated one. The deprecated overloads call ViewDataBinding's
 * bind or inflateInternal with that layout id. setData is abstract, so a concrete subclass decides
 * how a new value reaches the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMapperChildCollapseBinding extends ViewDataBinding {

    @Bindable
    public MapperUiData data;

    public ViewMapperChildCollapseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public static ViewMapperChildCollapseBinding bind(@NonNull View view) {
        // Overloads without component pass DataBindingUtil's default component. The deprecated ones take
        // it explicitly.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMapperChildCollapseBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public MapperUiData getData() {
        return this.data;
    }

    public abstract void setData(@Nullable MapperUiData mapperUiData);

    @Deprecated
    public static ViewMapperChildCollapseBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout id and casts the result to
        // this type.
        return (ViewMapperChildCollapseBinding) bind(component, view, LayoutIds.view_mapper_child_collapse);
    }

    @NonNull
    @Deprecated
    public static ViewMapperChildCollapseBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // attachToParent is handed straight to inflateInternal, which does the attaching.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.view_mapper_child_collapse, viewGroup, attachToParent, component);
    }

    @NonNull
    public static ViewMapperChildCollapseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMapperChildCollapseBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object obj) {
        // Passes a null parent and false, so the root comes back unattached, unlike the
        // four-argument overload, which forwards the caller's values.
        return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.view_mapper_child_collapse, null, false, obj);
    }
}

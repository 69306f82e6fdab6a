/*
 * Wraps fragment_mall_main_stack, whose root FrameLayout is the only view it references; inflate
 * builds the tree, and bind wraps the root with no id lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.minolio.R;

/**
 * View binding for fragment_mall_main_stack: the empty page of a mall stack menu, which opens its
 * link instead of showing content.
 */
public final class FragmentMallMainStackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentMallMainStackBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMallMainStackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMallMainStackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the layout's own root; attaching,
        // when asked for, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mall_main_stack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMallMainStackBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check is the only validation; a root that is not a
        // FrameLayout throws ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentMallMainStackBinding((FrameLayout) rootView);
    }
}

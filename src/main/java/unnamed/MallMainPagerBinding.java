package unnamed;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import kr.co.minolio.R;

/**
 * View binding for mall_main_pager: the mall main's menu tabs above the pager of menu pages.
 */
public final class MallMainPagerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TabLayout tlMenu;

    @NonNull
    public final FrameLayout tlMenuLayout;

    @NonNull
    public final GestureOverlayView vGesture;

    @NonNull
    public final View vLine;

    @NonNull
    public final ViewPager2 vpMenu;

    public MallMainPagerBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tlMenu,
            @NonNull FrameLayout tlMenuLayout, @NonNull GestureOverlayView vGesture,
            @NonNull View vLine, @NonNull ViewPager2 vpMenu) {
        this.rootView = rootView;
        this.tlMenu = tlMenu;
        this.tlMenuLayout = tlMenuLayout;
        this.vGesture = vGesture;
        this.vLine = vLine;
        this.vpMenu = vpMenu;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MallMainPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MallMainPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mall_main_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MallMainPagerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tlMenu;
            TabLayout tlMenu = ViewBindings.findChildViewById(rootView, id);
            if (tlMenu == null) {
                break missingId;
            }

            id = R.id.tlMenuLayout;
            FrameLayout tlMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (tlMenuLayout == null) {
                break missingId;
            }

            id = R.id.vGesture;
            GestureOverlayView vGesture = ViewBindings.findChildViewById(rootView, id);
            if (vGesture == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.vpMenu;
            ViewPager2 vpMenu = ViewBindings.findChildViewById(rootView, id);
            if (vpMenu == null) {
                break missingId;
            }

            return new MallMainPagerBinding((FrameLayout) rootView, tlMenu, tlMenuLayout, vGesture,
                    vLine, vpMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

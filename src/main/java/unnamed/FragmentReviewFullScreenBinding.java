/*
 * Wraps an inflated fragment_review_full_screen tree in typed fields for its pager, title bar and
 * two buttons. Both inflate overloads inflate the layout and hand the root to bind. bind checks
 * the four children by id in a fixed order and constructs the binding only once all of them are
 * found. Otherwise it throws a NullPointerException naming the first id that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tool.component.ButtonComponent;
import com.tool.titlebar.GlobalTitleBarView;

/**
 * Binding for R.layout.fragment_review_full_screen; bind returns one only if every child view
 * below is found.
 */
public final class FragmentReviewFullScreenBinding implements ViewBinding {
  /**
   * The root is cast to FrameLayout only at construction, after vpContent, vTitleBar, btnLeft and
   * btnRight have all been found. A non-FrameLayout root therefore fails with ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  @NonNull
  public final ButtonComponent btnLeft;

  @NonNull
  public final ButtonComponent btnRight;

  private FragmentReviewFullScreenBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vpContent, @NonNull GlobalTitleBarView vTitleBar, @NonNull ButtonComponent btnLeft, @NonNull ButtonComponent btnRight) {
    this.rootView = rootView;
    this.vpContent = vpContent;
    this.vTitleBar = vTitleBar;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_review_full_screen, parent, false);
    // Passing attachToParent as true requires a non-null parent; otherwise addView throws before
    // any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.vpContent;
      // The lookup skips rootView itself and casts to the declared type on assignment, so a child
      // with this id but another view class throws ClassCastException, not the missing-view error.
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      ButtonComponent btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ButtonComponent btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      return new FragmentReviewFullScreenBinding((FrameLayout) rootView, vpContent, vTitleBar, btnLeft, btnRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

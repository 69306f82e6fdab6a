/*
 * Wraps the dept banner swipe layout: a title row with main and sub titles above a rolling banner
 * pager. bind looks up the four children in order and builds the binding only when all are found.
 * Otherwise it throws a NullPointerException that names the first absent one. The inflate
 * overloads only inflate the layout, attach it on request and then call bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import com.tool.viewpager2.GlobalRollingViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_t_dept_banr_swipe_02; bind returns one only if every child view below is found.
 */
public final class DeptBanrSwipe02Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * A GlobalRollingViewPager; the binding only finds it, and paging and its adapter are set
   * elsewhere.
   */
  @NonNull
  public final GlobalRollingViewPager rvBanner;

  private DeptBanrSwipe02Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout llTitle, @NonNull AppCompatTextView tvMainTitle, @NonNull TextView tvSubTitle, @NonNull GlobalRollingViewPager rvBanner) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.rvBanner = rvBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeptBanrSwipe02Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeptBanrSwipe02Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_t_dept_banr_swipe_02, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeptBanrSwipe02Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.rvBanner;
      // Last in the lookup order, so if it and an earlier view are both absent, the earlier one is
      // reported.
      GlobalRollingViewPager rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException.
      return new DeptBanrSwipe02Binding((FrameLayout) rootView, llTitle, tvMainTitle, tvSubTitle, rvBanner);
    }
    // The name comes from the root's resources, so it is found even though the view itself is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the compare-chart fragment layout in typed references to its root and seven child views.
 * inflate builds the view tree, optionally adds it to a parent, then passes the root to bind. bind
 * looks up each child by id and hands the results to the constructor, which only stores them. A
 * missing child makes bind throw, so every field is non-null once a binding exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.appbar.view.AppBarViewTop;
import com.tool.titlebar.GlobalTitleBarView;

public final class FragmentItemCompareChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarViewTop btnTop;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final FrameLayout flRowHeader;

  @NonNull
  public final RecyclerView rvBody;

  @NonNull
  public final RecyclerView rvRowHeader;

  @NonNull
  public final HorizontalScrollView svBody;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  public FragmentItemCompareChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarViewTop btnTop, @NonNull FrameLayout flBody, @NonNull FrameLayout flRowHeader,
      @NonNull RecyclerView rvBody, @NonNull RecyclerView rvRowHeader,
      @NonNull HorizontalScrollView svBody, @NonNull GlobalTitleBarView vTitleBar) {
    this.rootView = rootView;
    this.btnTop = btnTop;
    this.flBody = flBody;
    this.flRowHeader = flRowHeader;
    this.rvBody = rvBody;
    this.rvRowHeader = rvRowHeader;
    this.svBody = svBody;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemCompareChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent, and it is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCompareChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root itself rather than the parent,
    // which bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(LayoutIds.fragment_item_compare_chart, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent as true must also pass a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCompareChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // A full success returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = ViewIds.btnTop;
      AppBarViewTop btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = ViewIds.flBody;
      FrameLayout flBody = ViewBindings.findChildViewById(rootView, id);
      if (flBody == null) {
        break missingId;
      }

      id = ViewIds.flRowHeader;
      FrameLayout flRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (flRowHeader == null) {
        break missingId;
      }

      id = ViewIds.rvBody;
      RecyclerView rvBody = ViewBindings.findChildViewById(rootView, id);
      if (rvBody == null) {
        break missingId;
      }

      id = ViewIds.rvRowHeader;
      RecyclerView rvRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvRowHeader == null) {
        break missingId;
      }

      id = ViewIds.svBody;
      HorizontalScrollView svBody = ViewBindings.findChildViewById(rootView, id);
      if (svBody == null) {
        break missingId;
      }

      id = ViewIds.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new FragmentItemCompareChartBinding((ConstraintLayout) rootView, btnTop, flBody,
          flRowHeader, rvBody, rvRowHeader, svBody, vTitleBar);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the fragment_item_compare_image layout, holding typed references to the root
 * ConstraintLayout and its six child views. inflate builds the view tree from the layout,
 * optionally adds it to a parent, then hands the root to bind. bind looks up each child by id and
 * either builds the binding or throws, naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.appbar.view.AppBarViewTop;
import com.tool.titlebar.GlobalTitleBarView;

public final class FragmentItemCompareImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarViewTop btnTop;

  @NonNull
  public final FrameLayout flSheetContainer;

  @NonNull
  public final RecyclerView rvWeb01;

  @NonNull
  public final RecyclerView rvWeb02;

  @NonNull
  public final Space sTopGap;

  @NonNull
  public final GlobalTitleBarView vTitleBar;

  public FragmentItemCompareImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarViewTop btnTop, @NonNull FrameLayout flSheetContainer,
      @NonNull RecyclerView rvWeb01, @NonNull RecyclerView rvWeb02, @NonNull Space sTopGap,
      @NonNull GlobalTitleBarView vTitleBar) {
    this.rootView = rootView;
    this.btnTop = btnTop;
    this.flSheetContainer = flSheetContainer;
    this.rvWeb01 = rvWeb01;
    this.rvWeb02 = rvWeb02;
    this.sTopGap = sTopGap;
    this.vTitleBar = vTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemCompareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemCompareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true LayoutInflater returns the parent rather than
    // the inflated root, and bind needs the root; attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_item_compare_image, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCompareImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the id that failed.
    // For example, if rvWeb02 is absent, id is R.id.rvWeb02 and the message names it. Lookups run
    // in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnTop;
      AppBarViewTop btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.flSheetContainer;
      FrameLayout flSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSheetContainer == null) {
        break missingId;
      }

      id = R.id.rvWeb01;
      RecyclerView rvWeb01 = ViewBindings.findChildViewById(rootView, id);
      if (rvWeb01 == null) {
        break missingId;
      }

      id = R.id.rvWeb02;
      RecyclerView rvWeb02 = ViewBindings.findChildViewById(rootView, id);
      if (rvWeb02 == null) {
        break missingId;
      }

      id = R.id.sTopGap;
      Space sTopGap = ViewBindings.findChildViewById(rootView, id);
      if (sTopGap == null) {
        break missingId;
      }

      id = R.id.vTitleBar;
      GlobalTitleBarView vTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBar == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentItemCompareImageBinding((ConstraintLayout) rootView, btnTop,
          flSheetContainer, rvWeb01, rvWeb02, sTopGap, vTitleBar);
    }
    // Reached only after a break. getResourceName turns the numeric id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

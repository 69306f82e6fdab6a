/*
 * Inflates a brand-store layout and holds typed references to its ConstraintLayout root and four
 * required children: an app bar, a frame container, a category RecyclerView and a menu bar. Both
 * inflate overloads inflate the view detached, optionally add it to the parent, and then hand it
 * to bind. Callers can also pass an already inflated view straight to bind. bind looks up each
 * child by id in a fixed order and throws on the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar;

public final class BrandStoreTemplateFamilyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appbarHeader;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final BrandStoreMenuBar vMenuBar;

  public BrandStoreTemplateFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarHeader, @NonNull FrameLayout flContainer,
      @NonNull RecyclerView rvCategory, @NonNull BrandStoreMenuBar vMenuBar) {
    this.root = rootView;
    this.appbarHeader = appbarHeader;
    this.flContainer = flContainer;
    this.rvCategory = rvCategory;
    this.vMenuBar = vMenuBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrandStoreTemplateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached view that the caller adds to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandStoreTemplateFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand afterwards, so the
    // returned view is the layout's own root rather than the parent, which is what bind expects.
    View root = inflater.inflate(LayoutIds.fragment_brand_store_template_family, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandStoreTemplateFamilyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the id of the first missing view
    // and the constructor call is skipped.
    missingId: {
      id = ViewIds.appbarHeader;
      AppBarLayout appbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      id = ViewIds.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ViewIds.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = ViewIds.vMenuBar;
      BrandStoreMenuBar vMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (vMenuBar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new BrandStoreTemplateFamilyBinding((ConstraintLayout) rootView, appbarHeader,
          flContainer, rvCategory, vMenuBar);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root ConstraintLayout of R.layout.filter2 and its ten child views:
 * buttons, a tab layout, a history list, a title, a panel, a pager and two view stubs. The inflate
 * overloads inflate the layout, optionally attach it to a parent and then pass the root to bind.
 * bind can also take an already inflated root. bind looks up every child by id in a fixed order
 * and either builds the binding with all of them or throws NullPointerException naming the first
 * one absent. A binding therefore never holds a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.minolio.feature.filter.detail.presentation.unit.tab.FilterDetailTabLayout;
import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.filter2; bind returns one only if every child view below is found.
 */
public final class FilterBinding2 implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind fills it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonComponent bcClose;

  @NonNull
  public final ButtonComponent btnReset;

  @NonNull
  public final ButtonComponent btnShowItem;

  @NonNull
  public final FilterDetailTabLayout lyTab;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vButtonPanel;

  @NonNull
  public final ViewPager vpContent;

  /**
   * The two stubs are kept as found at bind time; once a ViewStub is inflated it removes itself
   * from its parent, so these fields still point to the detached stub, not to the view that
   * replaced it.
   */
  @NonNull
  public final ViewStub vsError;

  @NonNull
  public final ViewStub vsLoading;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private FilterBinding2(@NonNull ConstraintLayout rootView, @NonNull ButtonComponent bcClose, @NonNull ButtonComponent btnReset, @NonNull ButtonComponent btnShowItem, @NonNull FilterDetailTabLayout lyTab, @NonNull RecyclerView rvHistory, @NonNull TextView tvTitle, @NonNull View vButtonPanel, @NonNull ViewPager vpContent, @NonNull ViewStub vsError, @NonNull ViewStub vsLoading) {
    this.rootView = rootView;
    this.bcClose = bcClose;
    this.btnReset = btnReset;
    this.btnShowItem = btnShowItem;
    this.lyTab = lyTab;
    this.rvHistory = rvHistory;
    this.tvTitle = tvTitle;
    this.vButtonPanel = vButtonPanel;
    this.vpContent = vpContent;
    this.vsError = vsError;
    this.vsLoading = vsLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.filter2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding2 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run in field order, from bcClose to vsLoading. If several views are missing, only
      // the first in that order is reported, so correcting the layout for one can reveal the next.
      id = R.id.bcClose;
      ButtonComponent bcClose = ViewBindings.findChildViewById(rootView, id);
      if (bcClose == null) {
        break missingId;
      }

      id = R.id.btnReset;
      ButtonComponent btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnShowItem;
      ButtonComponent btnShowItem = ViewBindings.findChildViewById(rootView, id);
      if (btnShowItem == null) {
        break missingId;
      }

      id = R.id.lyTab;
      FilterDetailTabLayout lyTab = ViewBindings.findChildViewById(rootView, id);
      if (lyTab == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vButtonPanel;
      View vButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (vButtonPanel == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.vsError;
      ViewStub vsError = ViewBindings.findChildViewById(rootView, id);
      if (vsError == null) {
        break missingId;
      }

      id = R.id.vsLoading;
      ViewStub vsLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsLoading == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though all ten lookups succeeded.
      return new FilterBinding2((ConstraintLayout) rootView, bcClose, btnReset, btnShowItem, lyTab, rvHistory, tvTitle, vButtonPanel, vpContent, vsError, vsLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the six child views of fragment_ad_pay_history plus its FrameLayout root, each looked up
 * once by bind so callers reach them as final fields. Both inflate overloads end in bind, and the
 * one-argument form inflates with no parent. bind checks the ids one after another and stops at
 * the first absent one, throwing a NullPointerException that names it; the root is cast to
 * FrameLayout only after every lookup succeeds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.fragment_ad_pay_history; bind returns one only if every child view below is
 * found.
 */
public final class FragmentAdPayHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAdPay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView btnActionFilter;

  /**
   * Private, so bind is the only way in and every field it receives has been found.
   */
  private FragmentAdPayHistoryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvAdPay, @NonNull ImageView ivBack, @NonNull ImageView ivClear, @NonNull ImageView ivRefresh, @NonNull TextView tvTotal, @NonNull TextView btnActionFilter) {
    this.rootView = rootView;
    this.rvAdPay = rvAdPay;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivRefresh = ivRefresh;
    this.tvTotal = tvTotal;
    this.btnActionFilter = btnActionFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdPayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdPayHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_ad_pay_history, parent, false);
    // attachToParent needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdPayHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the id of the failed lookup is still readable after
    // the break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups go in field order, so when both rvAdPay and ivBack are absent, the exception names
      // rvAdPay.
      id = R.id.rvAdPay;
      RecyclerView rvAdPay = ViewBindings.findChildViewById(rootView, id);
      if (rvAdPay == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup; a break leaves the id of that lookup in place.
      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.btnActionFilter;
      TextView btnActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnActionFilter == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException, after all six views
      // were found.
      return new FragmentAdPayHistoryBinding((FrameLayout) rootView, rvAdPay, ivBack, ivClear, ivRefresh, tvTotal, btnActionFilter);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

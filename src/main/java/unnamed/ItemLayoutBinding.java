/*
 * Wraps the item_layout view tree so callers reach five text views through typed fields instead of
 * repeated id lookups. The two inflate methods inflate the layout and pass its root to bind. bind
 * searches the root's descendants for each id in field order and stops at the first one it cannot
 * find. Only when all five are found does it build the binding around the root, which it casts to
 * FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.item_layout; bind returns one only if every child view below is found.
 */
public final class ItemLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; a root that is not a FrameLayout fails the cast
   * in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCustomerService;

  @NonNull
  public final AppCompatTextView tvNotice;

  @NonNull
  public final TextView tvPartner;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvSetting;

  /**
   * Private, so bind is the only caller, and it passes only views it has found; no field is ever
   * null.
   */
  private ItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvCustomerService, @NonNull AppCompatTextView tvNotice, @NonNull TextView tvPartner, @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvSetting) {
    this.rootView = rootView;
    this.tvCustomerService = tvCustomerService;
    this.tvNotice = tvNotice;
    this.tvPartner = tvPartner;
    this.tvLogin = tvLogin;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies the root's layout params and nothing attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    // A true attachToParent needs a non-null parent. The view is added only after inflation, so
    // bind still receives the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the last id that was
    // tried.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvCustomerService;
      AppCompatTextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      AppCompatTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvPartner;
      TextView tvPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvPartner == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      AppCompatTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new ItemLayoutBinding((FrameLayout) rootView, tvCustomerService, tvNotice, tvPartner, tvLogin, tvSetting);
    }
    // Reached only through a break. For example, if tvCustomerService is found but tvNotice is
    // not, id still holds R.id.tvNotice, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

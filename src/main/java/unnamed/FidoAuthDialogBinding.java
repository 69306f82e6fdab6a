/*
 * Holds typed references to the views of the fingerprint dialog layout so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated view to bind; both paths end in bind, which resolves every child by
 * ID and builds the binding. getRoot returns the inflated top-level view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FidoAuthDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView fingerprintAppInfo;

  @NonNull
  public final TextView fingerprintDescription;

  @NonNull
  public final ImageView fingerprintIcon;

  /**
   * Child layout found by R.id.root inside the inflated tree, separate from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  public FidoAuthDialogBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull TextView cancel, @NonNull TextView fingerprintAppInfo,
      @NonNull TextView fingerprintDescription, @NonNull ImageView fingerprintIcon,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.fingerprintAppInfo = fingerprintAppInfo;
    this.fingerprintDescription = fingerprintDescription;
    this.fingerprintIcon = fingerprintIcon;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FidoAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root gets no layout parameters from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FidoAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and adds the view afterwards, so the inflater returns
    // the layout's own root rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.fragment_fido_auth_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FidoAuthDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it searched
    // for, so the code after the block knows which view to name.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fingerprint_app_info;
      TextView fingerprintAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintAppInfo == null) {
        break missingId;
      }

      id = R.id.fingerprint_description;
      TextView fingerprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDescription == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the view passed to bind to be
      // a RelativeLayout, otherwise a ClassCastException is thrown.
      return new FidoAuthDialogBinding((RelativeLayout) rootView, bottomLine, cancel,
          fingerprintAppInfo, fingerprintDescription, fingerprintIcon, root);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

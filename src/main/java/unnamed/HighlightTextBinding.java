/*
 * Holds typed references to the views of the item_t_kilr_timedeal_header_text layout: a root
 * ConstraintLayout, a LinearLayout, a TransparentTextView and two TextViews. inflate hands the
 * inflated tree to bind. bind checks flHighlight, tvHighlight, tvPostfix and tvPrefix in that
 * order and builds the binding only if all four exist. Otherwise it throws a NullPointerException
 * with the name of the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.view.transparent.TransparentTextView;

public final class HighlightTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout flHighlight;

  @NonNull
  public final TransparentTextView tvHighlight;

  @NonNull
  public final TextView tvPostfix;

  @NonNull
  public final TextView tvPrefix;

  public HighlightTextBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout flHighlight,
      @NonNull TransparentTextView tvHighlight, @NonNull TextView tvPostfix,
      @NonNull TextView tvPrefix) {
    this.root = root;
    this.flHighlight = flHighlight;
    this.tvHighlight = tvHighlight;
    this.tvPostfix = tvPostfix;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HighlightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_t_kilr_timedeal_header_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from here carries the id of the failed lookup out of the block. With flHighlight
    // missing, for instance, the later lookups are skipped and the message names flHighlight.
    missingId: {
      id = R.id.flHighlight;
      LinearLayout flHighlight = ViewBindings.findChildViewById(rootView, id);
      if (flHighlight == null) {
        break missingId;
      }

      id = R.id.tvHighlight;
      TransparentTextView tvHighlight = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlight == null) {
        break missingId;
      }

      id = R.id.tvPostfix;
      TextView tvPostfix = ViewBindings.findChildViewById(rootView, id);
      if (tvPostfix == null) {
        break missingId;
      }

      id = R.id.tvPrefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed.
      return new HighlightTextBinding((ConstraintLayout) rootView, flHighlight, tvHighlight,
          tvPostfix, tvPrefix);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four price text views of the event product item layout. Both inflate
 * overloads build the layout and pass its root to bind, which looks each view up in a fixed order.
 * bind creates the binding only when all four are present, and otherwise throws a
 * NullPointerException naming the missing id. getRoot then returns the FrameLayout that bind was
 * given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.event_item_product; bind returns one only if every child view below is
 * found.
 */
public final class EventItemProductBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout only after all four lookups succeed, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvStrikeOutPrice;

  @NonNull
  public final AppCompatTextView tvDcRate;

  @NonNull
  public final AppCompatTextView tvDisplayPrice;

  @NonNull
  public final AppCompatTextView tvUnitPrice;

  private EventItemProductBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvStrikeOutPrice, @NonNull AppCompatTextView tvDcRate, @NonNull AppCompatTextView tvDisplayPrice, @NonNull AppCompatTextView tvUnitPrice) {
    this.rootView = rootView;
    this.tvStrikeOutPrice = tvStrikeOutPrice;
    this.tvDcRate = tvDcRate;
    this.tvDisplayPrice = tvDisplayPrice;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root, and
    // there is nothing to attach to, so false is the only usable flag.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.event_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemProductBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.tvStrikeOutPrice;
      AppCompatTextView tvStrikeOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeOutPrice == null) {
        break missingId;
      }

      id = R.id.tvDcRate;
      AppCompatTextView tvDcRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDcRate == null) {
        break missingId;
      }

      id = R.id.tvDisplayPrice;
      AppCompatTextView tvDisplayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPrice == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      AppCompatTextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned views. Any break leaves the
      // labelled block, skips this return and falls through to the throw below.
      return new EventItemProductBinding((FrameLayout) rootView, tvStrikeOutPrice, tvDcRate, tvDisplayPrice, tvUnitPrice);
    }
    // getResourceName turns the numeric id into the "package:id/entry" form, so the message shows,
    // for example, the name tvDcRate rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

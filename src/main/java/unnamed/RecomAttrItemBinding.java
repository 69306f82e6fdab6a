/*
 * Wraps the inflated recom_attr_item view. Its FrameLayout root holds a group name text, a radio
 * group, and three numbered slots, each an attribute name text, a radio button and a plain view.
 * inflate hands the root to bind, which resolves the eleven children by id. bind then returns the
 * binding or throws, naming the first one absent. The fields never change after the private
 * constructor, so one binding belongs to one view tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.recom_attr_item; bind returns one only if every child view below is found.
 */
public final class RecomAttrItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvRecomAttrNm1;

  @NonNull
  public final TextView tvRecomAttrNm2;

  @NonNull
  public final TextView tvRecomAttrNm3;

  @NonNull
  public final RadioButton rbRecomRadio1;

  @NonNull
  public final RadioButton rbRecomRadio2;

  @NonNull
  public final RadioButton rbRecomRadio3;

  @NonNull
  public final TextView tvRecomGrpNm;

  @NonNull
  public final RadioGroup rgRecomRadio;

  /**
   * These are typed as plain View, so a view of any class with this id passes bind.
   */
  @NonNull
  public final View vRecomAttr1;

  @NonNull
  public final View vRecomAttr2;

  @NonNull
  public final View vRecomAttr3;

  /**
   * Called from bind alone, with the root already cast and all eleven children non-null.
   */
  private RecomAttrItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRecomAttrNm1, @NonNull TextView tvRecomAttrNm2, @NonNull TextView tvRecomAttrNm3, @NonNull RadioButton rbRecomRadio1, @NonNull RadioButton rbRecomRadio2, @NonNull RadioButton rbRecomRadio3, @NonNull TextView tvRecomGrpNm, @NonNull RadioGroup rgRecomRadio, @NonNull View vRecomAttr1, @NonNull View vRecomAttr2, @NonNull View vRecomAttr3) {
    this.rootView = rootView;
    this.tvRecomAttrNm1 = tvRecomAttrNm1;
    this.tvRecomAttrNm2 = tvRecomAttrNm2;
    this.tvRecomAttrNm3 = tvRecomAttrNm3;
    this.rbRecomRadio1 = rbRecomRadio1;
    this.rbRecomRadio2 = rbRecomRadio2;
    this.rbRecomRadio3 = rbRecomRadio3;
    this.tvRecomGrpNm = tvRecomGrpNm;
    this.rgRecomRadio = rgRecomRadio;
    this.vRecomAttr1 = vRecomAttr1;
    this.vRecomAttr2 = vRecomAttr2;
    this.vRecomAttr3 = vRecomAttr3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecomAttrItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params built from a parent, and the caller must
    // add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecomAttrItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.recom_attr_item, parent, false);
    // parent is dereferenced here, so callers passing attachToParent as true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecomAttrItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Lookups run through the three name texts, the three radio buttons, the group name, the
      // radio group, then the three plain views. With rbRecomRadio2 and vRecomAttr1 both absent,
      // the message names rbRecomRadio2.
      id = R.id.tvRecomAttrNm1;
      TextView tvRecomAttrNm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomAttrNm1 == null) {
        break missingId;
      }

      id = R.id.tvRecomAttrNm2;
      TextView tvRecomAttrNm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomAttrNm2 == null) {
        break missingId;
      }

      id = R.id.tvRecomAttrNm3;
      TextView tvRecomAttrNm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomAttrNm3 == null) {
        break missingId;
      }

      id = R.id.rbRecomRadio1;
      // findChildViewById is generic and the assignment casts its result. A view of another class
      // under this id therefore throws ClassCastException instead of being reported missing.
      RadioButton rbRecomRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (rbRecomRadio1 == null) {
        break missingId;
      }

      id = R.id.rbRecomRadio2;
      RadioButton rbRecomRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (rbRecomRadio2 == null) {
        break missingId;
      }

      id = R.id.rbRecomRadio3;
      RadioButton rbRecomRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (rbRecomRadio3 == null) {
        break missingId;
      }

      id = R.id.tvRecomGrpNm;
      TextView tvRecomGrpNm = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomGrpNm == null) {
        break missingId;
      }

      id = R.id.rgRecomRadio;
      RadioGroup rgRecomRadio = ViewBindings.findChildViewById(rootView, id);
      if (rgRecomRadio == null) {
        break missingId;
      }

      id = R.id.vRecomAttr1;
      View vRecomAttr1 = ViewBindings.findChildViewById(rootView, id);
      if (vRecomAttr1 == null) {
        break missingId;
      }

      id = R.id.vRecomAttr2;
      View vRecomAttr2 = ViewBindings.findChildViewById(rootView, id);
      if (vRecomAttr2 == null) {
        break missingId;
      }

      id = R.id.vRecomAttr3;
      View vRecomAttr3 = ViewBindings.findChildViewById(rootView, id);
      if (vRecomAttr3 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RecomAttrItemBinding((FrameLayout) rootView, tvRecomAttrNm1, tvRecomAttrNm2, tvRecomAttrNm3, rbRecomRadio1, rbRecomRadio2, rbRecomRadio3, tvRecomGrpNm, rgRecomRadio, vRecomAttr1, vRecomAttr2, vRecomAttr3);
    }
    // Only a break reaches this line, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

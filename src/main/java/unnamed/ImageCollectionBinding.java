/*
 * View binding for the item_client_module_image_collection layout, whose root must be a
 * ConstraintLayout. It holds typed, non-null references to the layout's children. The inflate
 * overloads create the view and delegate to bind, which resolves each child by id in a fixed order
 * and throws on the first one that is missing. A binding that is returned therefore never has a
 * null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.abcmm.presentation.unit.imagecollection.view.ImageCollectionHeaderView;
import com.tool.component.LabelComponent;

public final class ImageCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final LabelComponent lcUnitType;

  @NonNull
  public final Space sGap;

  @NonNull
  public final AppCompatTextView tvSubTitle1;

  @NonNull
  public final AppCompatTextView tvSubTitle2;

  @NonNull
  public final AppCompatTextView tvTitle01;

  @NonNull
  public final AppCompatTextView tvTitle02;

  @NonNull
  public final ImageCollectionHeaderView vHeader;

  public ImageCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull LabelComponent lcUnitType, @NonNull Space sGap,
      @NonNull AppCompatTextView tvSubTitle1, @NonNull AppCompatTextView tvSubTitle2,
      @NonNull AppCompatTextView tvTitle01, @NonNull AppCompatTextView tvTitle02,
      @NonNull ImageCollectionHeaderView vHeader) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.lcUnitType = lcUnitType;
    this.sGap = sGap;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle01 = tvTitle01;
    this.tvTitle02 = tvTitle02;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form inflates without a parent, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, so bind
    // gets the view it expects, while parent still supplies layout params. When attachToParent is
    // true, parent must be non-null.
    View view = inflater.inflate(R.layout.item_client_module_image_collection, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ImageCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // view that was not found. The order decides what is reported: if glLeft and glRight exist but
    // lcUnitType does not, the message names lcUnitType's resource and later views are never
    // searched.
    missingId: {
      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.lcUnitType;
      LabelComponent lcUnitType = ViewBindings.findChildViewById(rootView, id);
      if (lcUnitType == null) {
        break missingId;
      }

      id = R.id.sGap;
      Space sGap = ViewBindings.findChildViewById(rootView, id);
      if (sGap == null) {
        break missingId;
      }

      id = R.id.tvSubTitle1;
      AppCompatTextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      AppCompatTextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle01;
      AppCompatTextView tvTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle01 == null) {
        break missingId;
      }

      id = R.id.tvTitle02;
      AppCompatTextView tvTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle02 == null) {
        break missingId;
      }

      id = R.id.vHeader;
      ImageCollectionHeaderView vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws if the inflated root is not a
      // ConstraintLayout.
      return new ImageCollectionBinding((ConstraintLayout) rootView, glLeft, glRight, lcUnitType,
          sGap, tvSubTitle1, tvSubTitle2, tvTitle01, tvTitle02, vHeader);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

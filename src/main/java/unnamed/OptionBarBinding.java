package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minolio.feature.product.unit.view.cart.CartButton;
import com.minolio.feature.product.unit.view.gift.GiftButton;
import com.tool.component.ButtonComponent;

/**
 * Binding for R.layout.option_bar; bind returns one only if every child view below is found.
 */
public final class OptionBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutFloating;

  @NonNull
  public final View vAchvBar;

  @NonNull
  public final LinearLayout layoutDepth2Search;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout layoutOptnLayer;

  @NonNull
  public final NestedScrollView svOptContents;

  @NonNull
  public final RecyclerView rvOptSelected;

  @NonNull
  public final ButtonComponent btnDepth1;

  @NonNull
  public final ButtonComponent btnDepth2;

  @NonNull
  public final LinearLayout layoutDepth2Sum;

  @NonNull
  public final ButtonComponent btnBuy;

  @NonNull
  public final GiftButton btnGift;

  @NonNull
  public final CartButton btnCart;

  @NonNull
  public final LinearLayout layoutCloseBtn;

  @NonNull
  public final LinearLayout layoutOptHeader;

  @NonNull
  public final TextView tvBuyTitle;

  @NonNull
  public final View vTouchDetector;

  @NonNull
  public final LinearLayout layoutKeyboardArea;

  private OptionBarBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutFloating, @NonNull View vAchvBar, @NonNull LinearLayout layoutDepth2Search, @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout layoutOptnLayer, @NonNull NestedScrollView svOptContents, @NonNull RecyclerView rvOptSelected, @NonNull ButtonComponent btnDepth1, @NonNull ButtonComponent btnDepth2, @NonNull LinearLayout layoutDepth2Sum, @NonNull ButtonComponent btnBuy, @NonNull GiftButton btnGift, @NonNull CartButton btnCart, @NonNull LinearLayout layoutCloseBtn, @NonNull LinearLayout layoutOptHeader, @NonNull TextView tvBuyTitle, @NonNull View vTouchDetector, @NonNull LinearLayout layoutKeyboardArea) {
    this.rootView = rootView;
    this.layoutFloating = layoutFloating;
    this.vAchvBar = vAchvBar;
    this.layoutDepth2Search = layoutDepth2Search;
    this.rootLayout = rootLayout;
    this.layoutOptnLayer = layoutOptnLayer;
    this.svOptContents = svOptContents;
    this.rvOptSelected = rvOptSelected;
    this.btnDepth1 = btnDepth1;
    this.btnDepth2 = btnDepth2;
    this.layoutDepth2Sum = layoutDepth2Sum;
    this.btnBuy = btnBuy;
    this.btnGift = btnGift;
    this.btnCart = btnCart;
    this.layoutCloseBtn = layoutCloseBtn;
    this.layoutOptHeader = layoutOptHeader;
    this.tvBuyTitle = tvBuyTitle;
    this.vTouchDetector = vTouchDetector;
    this.layoutKeyboardArea = layoutKeyboardArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.option_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.layoutFloating;
      LinearLayout layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }

      id = R.id.vAchvBar;
      View vAchvBar = ViewBindings.findChildViewById(rootView, id);
      if (vAchvBar == null) {
        break missingId;
      }

      id = R.id.layoutDepth2Search;
      LinearLayout layoutDepth2Search = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepth2Search == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.layoutOptnLayer;
      LinearLayout layoutOptnLayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptnLayer == null) {
        break missingId;
      }

      id = R.id.svOptContents;
      NestedScrollView svOptContents = ViewBindings.findChildViewById(rootView, id);
      if (svOptContents == null) {
        break missingId;
      }

      id = R.id.rvOptSelected;
      RecyclerView rvOptSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvOptSelected == null) {
        break missingId;
      }

      id = R.id.btnDepth1;
      ButtonComponent btnDepth1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDepth1 == null) {
        break missingId;
      }

      id = R.id.btnDepth2;
      ButtonComponent btnDepth2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDepth2 == null) {
        break missingId;
      }

      id = R.id.layoutDepth2Sum;
      LinearLayout layoutDepth2Sum = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepth2Sum == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      ButtonComponent btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnGift;
      GiftButton btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btnCart;
      CartButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.layoutCloseBtn;
      LinearLayout layoutCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloseBtn == null) {
        break missingId;
      }

      id = R.id.layoutOptHeader;
      LinearLayout layoutOptHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptHeader == null) {
        break missingId;
      }

      id = R.id.tvBuyTitle;
      TextView tvBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTitle == null) {
        break missingId;
      }

      id = R.id.vTouchDetector;
      View vTouchDetector = ViewBindings.findChildViewById(rootView, id);
      if (vTouchDetector == null) {
        break missingId;
      }

      id = R.id.layoutKeyboardArea;
      LinearLayout layoutKeyboardArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboardArea == null) {
        break missingId;
      }

      return new OptionBarBinding((FrameLayout) rootView, layoutFloating, vAchvBar, layoutDepth2Search, rootLayout, layoutOptnLayer, svOptContents, rvOptSelected, btnDepth1, btnDepth2, layoutDepth2Sum, btnBuy, btnGift, btnCart, layoutCloseBtn, layoutOptHeader, tvBuyTitle, vTouchDetector, layoutKeyboardArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

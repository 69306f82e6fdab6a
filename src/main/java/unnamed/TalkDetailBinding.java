/*
 * Gives typed access to eleven views of the talk detail layout and to its FrameLayout root. Both
 * inflate overloads build the view tree and hand it to bind. bind looks the views up one by one
 * and either constructs the binding with all of them or throws, so a caller never gets a partly
 * filled binding. The fields are final and set once by the private constructor, which ties each
 * binding to the tree it was found in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tool.component.ButtonComponent;
import com.tool.component.LabelComponent;

/**
 * Binding for R.layout.talk_detail; bind returns one only if every child view below is found.
 */
public final class TalkDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 vpContent;

  @NonNull
  public final ButtonComponent bcAction;

  @NonNull
  public final TextView tvCurPage;

  @NonNull
  public final LinearLayout clPagerContainer;

  @NonNull
  public final LabelComponent lcBadge;

  @NonNull
  public final LabelComponent lcLabel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPage;

  @NonNull
  public final AppCompatTextView tvWriterId;

  @NonNull
  public final AppCompatTextView tvWrittenDate;

  /**
   * Reachable only through bind, after every view has been checked non-null.
   */
  private TalkDetailBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 vpContent, @NonNull ButtonComponent bcAction, @NonNull TextView tvCurPage, @NonNull LinearLayout clPagerContainer, @NonNull LabelComponent lcBadge, @NonNull LabelComponent lcLabel, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvTotalPage, @NonNull AppCompatTextView tvWriterId, @NonNull AppCompatTextView tvWrittenDate) {
    this.rootView = rootView;
    this.vpContent = vpContent;
    this.bcAction = bcAction;
    this.tvCurPage = tvCurPage;
    this.clPagerContainer = clPagerContainer;
    this.lcBadge = lcBadge;
    this.lcLabel = lcLabel;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTotalPage = tvTotalPage;
    this.tvWriterId = tvWriterId;
    this.tvWrittenDate = tvWrittenDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.talk_detail, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still readable after a break.
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // findChildViewById searches below rootView, not rootView itself. The lookups run in this
      // fixed order, which decides which id the exception reports when several views are absent.
      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      id = R.id.bcAction;
      ButtonComponent bcAction = ViewBindings.findChildViewById(rootView, id);
      if (bcAction == null) {
        break missingId;
      }

      id = R.id.tvCurPage;
      TextView tvCurPage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPage == null) {
        break missingId;
      }

      id = R.id.clPagerContainer;
      LinearLayout clPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPagerContainer == null) {
        break missingId;
      }

      id = R.id.lcBadge;
      LabelComponent lcBadge = ViewBindings.findChildViewById(rootView, id);
      if (lcBadge == null) {
        break missingId;
      }

      id = R.id.lcLabel;
      LabelComponent lcLabel = ViewBindings.findChildViewById(rootView, id);
      if (lcLabel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPage;
      TextView tvTotalPage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPage == null) {
        break missingId;
      }

      id = R.id.tvWriterId;
      AppCompatTextView tvWriterId = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterId == null) {
        break missingId;
      }

      id = R.id.tvWrittenDate;
      AppCompatTextView tvWrittenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWrittenDate == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new TalkDetailBinding((FrameLayout) rootView, vpContent, bcAction, tvCurPage, clPagerContainer, lcBadge, lcLabel, tvContent, tvTitle, tvTotalPage, tvWriterId, tvWrittenDate);
    }
    // Reached only through a break, so id holds the view that failed. For example, if vpContent
    // through tvContent are found but tvTitle is not, the message ends with the full resource name
    // of R.id.tvTitle, in the package:id/name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

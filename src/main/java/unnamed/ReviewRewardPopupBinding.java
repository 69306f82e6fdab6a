/*
 * Gives typed access to the reward popup layout's title group, title text, chevron icon and reward
 * list. inflate builds the layout and hands its root to bind. bind looks up the four views by id
 * in field order, then either returns a binding holding them or throws for the first one it cannot
 * find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.component.IconComponent;

/**
 * Binding for R.layout.review_reward_popup; bind returns one only if every child view below is
 * found.
 */
public final class ReviewRewardPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final IconComponent icChevronIcon;

  @NonNull
  public final RecyclerView rvRewards;

  /**
   * Private, so bind is the only way in; it calls this only after all four lookups returned a
   * view, which keeps each field non-null.
   */
  private ReviewRewardPopupBinding(@NonNull FrameLayout rootView, @NonNull Group groupTitle, @NonNull TextView tvRewardTitle, @NonNull IconComponent icChevronIcon, @NonNull RecyclerView rvRewards) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.tvRewardTitle = tvRewardTitle;
    this.icChevronIcon = icChevronIcon;
    this.rvRewards = rvRewards;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRewardPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRewardPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.review_reward_popup, parent, false);
    // A true attachToParent needs a non-null parent; the root is then added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRewardPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.groupTitle;
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.icChevronIcon;
      IconComponent icChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (icChevronIcon == null) {
        break missingId;
      }

      id = R.id.rvRewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      // The root must be a FrameLayout to match getRoot; any other root type throws
      // ClassCastException here.
      return new ReviewRewardPopupBinding((FrameLayout) rootView, groupTitle, tvRewardTitle, icChevronIcon, rvRewards);
    }
    // For example, with groupTitle found but tvRewardTitle absent, id still holds
    // R.id.tvRewardTitle and the message ends with its resource name, of the form
    // package:id/tvRewardTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ten child views of the vote_item layout and to its FrameLayout root.
 * inflate builds the view tree from the layout, adds it to the parent only when asked, and passes
 * it to bind. bind looks each child up by id in a fixed order and builds the binding only when all
 * of them are present; otherwise it throws NullPointerException with the resource name of the
 * first missing id. VoteTextHolder creates it through inflate with attachToParent false and reads
 * the views through its overridden properties.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.component.ButtonComponent;
import com.tool.component.IconComponent;

/**
 * Binding for R.layout.vote_item; bind returns one only if every child view below is found.
 */
public final class VoteItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbVoteResult;

  /**
   * VoteTextHolder hides this view, since a text option shows no product image.
   */
  @NonNull
  public final SimpleDraweeView sdvItemImg;

  @NonNull
  public final SimpleDraweeView sdvParticle;

  /**
   * VoteTextHolder writes a text option's name here after the base holder has bound the row.
   */
  @NonNull
  public final AppCompatTextView tvItemNm;

  @NonNull
  public final TextView tvVoteCnt;

  @NonNull
  public final TextView tvVotePercent;

  @NonNull
  public final ButtonComponent bcVote;

  @NonNull
  public final ConstraintLayout clVoteAnimContainer;

  @NonNull
  public final IconComponent icMyVote;

  /**
   * VoteTextHolder sets the corner radius of this view's GradientDrawable background to the row's
   * corner radius.
   */
  @NonNull
  public final View vBorder;

  /**
   * Private, so the only instances are the ones bind returns after every lookup has succeeded.
   */
  private VoteItemBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbVoteResult, @NonNull SimpleDraweeView sdvItemImg, @NonNull SimpleDraweeView sdvParticle, @NonNull AppCompatTextView tvItemNm, @NonNull TextView tvVoteCnt, @NonNull TextView tvVotePercent, @NonNull ButtonComponent bcVote, @NonNull ConstraintLayout clVoteAnimContainer, @NonNull IconComponent icMyVote, @NonNull View vBorder) {
    this.rootView = rootView;
    this.pbVoteResult = pbVoteResult;
    this.sdvItemImg = sdvItemImg;
    this.sdvParticle = sdvParticle;
    this.tvItemNm = tvItemNm;
    this.tvVoteCnt = tvVoteCnt;
    this.tvVotePercent = tvVotePercent;
    this.bcVote = bcVote;
    this.clVoteAnimContainer = clVoteAnimContainer;
    this.icMyVote = icMyVote;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the view bind received, so it is a FrameLayout; bind casts it, and a root of another
    // type fails there with ClassCastException.
    return rootView;
  }

  @NonNull
  public static VoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.vote_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      // Example: if tvItemNm is absent, the first three lookups succeed and the fourth breaks with
      // id still set to R.id.tvItemNm, so the message names that id; the later views are not
      // searched.
      id = R.id.pbVoteResult;
      ProgressBar pbVoteResult = ViewBindings.findChildViewById(rootView, id);
      if (pbVoteResult == null) {
        break missingId;
      }

      id = R.id.sdvItemImg;
      SimpleDraweeView sdvItemImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvItemImg == null) {
        break missingId;
      }

      id = R.id.sdvParticle;
      SimpleDraweeView sdvParticle = ViewBindings.findChildViewById(rootView, id);
      if (sdvParticle == null) {
        break missingId;
      }

      id = R.id.tvItemNm;
      AppCompatTextView tvItemNm = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNm == null) {
        break missingId;
      }

      id = R.id.tvVoteCnt;
      TextView tvVoteCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCnt == null) {
        break missingId;
      }

      id = R.id.tvVotePercent;
      TextView tvVotePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvVotePercent == null) {
        break missingId;
      }

      id = R.id.bcVote;
      ButtonComponent bcVote = ViewBindings.findChildViewById(rootView, id);
      if (bcVote == null) {
        break missingId;
      }

      id = R.id.clVoteAnimContainer;
      ConstraintLayout clVoteAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVoteAnimContainer == null) {
        break missingId;
      }

      id = R.id.icMyVote;
      IconComponent icMyVote = ViewBindings.findChildViewById(rootView, id);
      if (icMyVote == null) {
        break missingId;
      }

      id = R.id.vBorder;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      return new VoteItemBinding((FrameLayout) rootView, pbVoteResult, sdvItemImg, sdvParticle, tvItemNm, tvVoteCnt, tvVotePercent, bcVote, clVoteAnimContainer, icMyVote, vBorder);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

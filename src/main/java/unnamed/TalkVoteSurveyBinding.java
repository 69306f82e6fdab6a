/*
 * Holds the views of one inflated talk vote survey layout: the survey frame, the vote count and
 * remaining time texts, and the vote group. Both inflate overloads end in bind, which looks up
 * each child by id and fails on the first one absent, so a returned binding has all four views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.talk_vote_survey; bind returns one only if every child view below is found.
 */
public final class TalkVoteSurveyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSurvey;

  @NonNull
  public final TextView tvVoteCount;

  /**
   * This is a ConstraintLayout Group, so setting its visibility acts on the views it references.
   */
  @NonNull
  public final Group grVote;

  @NonNull
  public final TextView tvRemainTime;

  private TalkVoteSurveyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSurvey, @NonNull TextView tvVoteCount, @NonNull Group grVote, @NonNull TextView tvRemainTime) {
    this.rootView = rootView;
    this.flSurvey = flSurvey;
    this.tvVoteCount = tvVoteCount;
    this.grVote = grVote;
    this.tvRemainTime = tvRemainTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkVoteSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkVoteSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back; a non-null parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.talk_vote_survey, parent, false);
    if (attachToParent) {
      // The parent is used only when attachToParent is true; passing true with a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkVoteSurveyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first view that is absent.
    missingId: {
      id = R.id.flSurvey;
      FrameLayout flSurvey = ViewBindings.findChildViewById(rootView, id);
      if (flSurvey == null) {
        break missingId;
      }

      id = R.id.tvVoteCount;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      id = R.id.grVote;
      Group grVote = ViewBindings.findChildViewById(rootView, id);
      if (grVote == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new TalkVoteSurveyBinding((FrameLayout) rootView, flSurvey, tvVoteCount, grVote, tvRemainTime);
    }
    // Reached only through a break, so id is the first view not found, and its resource name goes
    // into the message. For example, if flSurvey is found but tvVoteCount is not, the name is that
    // of tvVoteCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

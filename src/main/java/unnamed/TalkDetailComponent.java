package unnamed;

import com.minolio.feature.nontemplate.grocery.community.talk.TalkDetailFragment;

/** Entry point through which the fragment component injects TalkDetailFragment. */
public interface TalkDetailComponent {
    void injectTalkDetailFragment(TalkDetailFragment talkDetailFragment);
}

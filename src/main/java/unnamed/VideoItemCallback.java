package unnamed;

/**
 * IVideo's calls, and the like button of a video unit.
 */
public interface VideoItemCallback extends IVideo {
    void onLikeClicked();
}

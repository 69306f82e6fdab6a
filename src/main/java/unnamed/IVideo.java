package unnamed;

/**
 * The calls that a video view gets from the app's video events: another video started, or the
 * sound setting changed.
 */
public interface IVideo {
    /** The object that the event bus registers for this view. */
    Object getObject();

    void onVideoStopped();

    void onAudioChanged();
}

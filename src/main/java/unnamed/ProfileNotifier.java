package unnamed;

import java.util.Observable;

/**
 * Tells the open screens that the member profile changed. Observers get a Bundle whose TYPE
 * entry names the change ("PROFILE_UPDATE" when the profile, e.g. its image, was saved).
 */
public class ProfileNotifier extends Observable {

	/** Bundle key of the change type. */
	public static final String TYPE = "type";

	private static final ProfileNotifier INSTANCE = new ProfileNotifier();

	private ProfileNotifier() {
	}

	public static ProfileNotifier getInstance() {
		return INSTANCE;
	}
}

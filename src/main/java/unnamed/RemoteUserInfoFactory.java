package unnamed;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfoFactory {
    /**
     * Passes the package name, pid and uid through to RemoteUserInfo unchanged.
     */
    public static MediaSessionManager.RemoteUserInfo create(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }
}

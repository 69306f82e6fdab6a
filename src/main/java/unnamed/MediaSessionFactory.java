/*
 * Creates a platform MediaSession, passing the context, tag and extras bundle straight to its
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

public final class MediaSessionFactory {
  public static MediaSession createMediaSession(
      Context context, String tag, Bundle sessionExtras) {
    return new MediaSession(context, tag, sessionExtras);
  }
}

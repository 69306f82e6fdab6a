/*
 * Offers a static factory that returns a new platform ViewTranslationRequest.Builder for the given
 * autofill id and virtual child id, leaving all further setup to the caller.
 */
package unnamed;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class TranslationRequests {
  public static ViewTranslationRequest.Builder createBuilder(AutofillId autofillId, long virtualChildId) {
    ViewTranslationRequest.Builder builder = new ViewTranslationRequest.Builder(autofillId, virtualChildId);

    return builder;
  }
}

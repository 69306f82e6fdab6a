/*
 * The presenter reaches the activity only through these calls and InfoCheckCallback: a context,
 * event registration and removal, and the update, notice and accessibility popups.
 */
package unnamed;

import android.content.Context;

import com.api.launch.option.data.PopupItemDiData;

import java.util.ArrayList;

/** What the main presenter asks of the main activity. */
public interface MainView extends InfoCheckCallback {
    Context getContext();

    void registEvent();

    void unregistEvent();

    void showUpdateVersionPopup(String desc);

    void showLocalDataNoticePopup();

    void showServerDataNoticePopup(ArrayList<PopupItemDiData> popupList);

    void showAccessibilityTutorial();
}

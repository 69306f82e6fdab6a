/*
 * Admin dialogs for switching the server zone. changeServerMode lists the zones with the current
 * mode checked. Picking one dismisses the list, saves the chosen index as the server mode and
 * calls resetApp. resetApp clears stored preferences and login state, then shows a restart prompt.
 * Confirming that prompt restarts the application and finishes the current one. Each public entry
 * point returns quietly when the activity is null.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.environs.SsgApplication;

public class ServerModeDialogs {
    public static void onServerModeSelected(final FragmentActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        // The saved mode is the position picked in the zone list, so the order of server_zone_list
        // must match the server mode values.
        AdminPreferences.setServerMode(which);
        resetApp(activity);
    }
    public static void changeServerMode(final FragmentActivity activity) {
        if (activity == null) return;
        // The zone labels come from a resource array. Their positions double as server mode
        // values, and the stored mode selects which entry is checked.
        final CharSequence[] serverZones = activity.getResources().getTextArray(R.array.server_zone_list);
        new AlertDialogBuilder(activity)
                .setTitle(activity.getString(StringResourceIds.admin_action_bar_change_server))
                .setSingleChoiceItems(serverZones, AdminPreferences.getServerMode(AppConfig.SEVER_MODE),
                        (dialog, which) -> onServerModeSelected(activity, dialog, which)
                )
                .setNegativeButton("\uCDE8\uC18C", null)
                .show();
    }
    public static void onRestartConfirmed(FragmentActivity activity, DialogInterface dialog, int which) {
        // A restart is scheduled before the current app is finished.
        AppUtils.restartApplication(activity);
        AppUtils.finishApp(activity);
    }

    public static void resetApp(final FragmentActivity activity) {
        if (activity == null) return;
        // Stored preferences and the login session are cleared before the restart prompt appears.
        PrefsManager.INSTANCE.clearAll();
        AppLoginFacade.reset();
        restartApp(activity, StringResourceIds.app_restart_and_completely_change_server_zone);
    }
    public static void restartApp(final FragmentActivity activity, final int titleRes) {
        if (activity == null) return;
        // The prompt has only a positive button. A titleRes of 0 selects the generic restart
        // message instead of the caller's.
        new AlertDialogBuilder(activity)
                .setMessage(SsgApplication.getContext().getString(titleRes != 0 ? titleRes : StringResourceIds.app_restart))
                .setPositiveButton(StringResourceIds.ok,
                        (dialog, which) -> onRestartConfirmed(activity, dialog, which)
                )
                .show();
    }
}

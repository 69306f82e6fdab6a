/*
 * Looks up string resources by name within one package. The constructor fixes that package once.
 * It uses the given name if it is non-empty. Otherwise it uses the package that owns a known Play
 * services string, or the context's own package if that resource is absent. lookupString then
 * resolves every name against that package.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public final class StringResourceLookup {
    public final Resources resources;
    public final String packageName;

    public StringResourceLookup(Context context, @Nullable String packageName) {
        Preconditions7.checkNotNull(context);
        this.resources = context.getResources();
        if (!TextUtils.isEmpty(packageName)) {
            this.packageName = packageName;
        } else {
            this.packageName = StringResourceLookup.resolvePackageName(context);
        }
    }

    @Nullable
    public final String lookupString(String resourceName) {
        // getIdentifier returns 0 when the package has no string by that name, so null is returned
        // before getString is ever called.
        int resourceIdentifier = this.resources.getIdentifier(resourceName, "string", this.packageName);
        if (resourceIdentifier == 0) {
            return null;
        }
        try {
            return this.resources.getString(resourceIdentifier);
        }
        catch (Resources.NotFoundException ignored) {
            return null;
        }
    }

    public static String resolvePackageName(Context context) {
        String resourcePackageName;
        try {
            resourcePackageName = context.getResources().getResourcePackageName(StringResources.common_google_play_services_unknown_issue);
        }
        catch (Resources.NotFoundException ignored) {
            resourcePackageName = context.getPackageName();
        }
        return resourcePackageName;
    }
}

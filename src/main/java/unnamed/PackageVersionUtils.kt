/*
 * Reads a package's version code, using longVersionCode on API 28 and newer.
 */
package unnamed

import android.content.pm.PackageInfo
import android.os.Build

@Suppress("DEPRECATION")
internal fun PackageInfo.versionCodeOf(): Number =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode else versionCode

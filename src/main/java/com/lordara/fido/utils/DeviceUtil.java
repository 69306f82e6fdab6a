/*
 * Reads device identification: a DeviceInfo filled from android.os.Build, and a device ID string
 * computed once and then kept in the inisafe_fido_preferences store, so later calls return the
 * same value.
 */
package com.lordara.fido.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.lordara.fido.message.DeviceInfo;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUtil {
  /**
   * Returns "" for null or empty input and otherwise uppercases only the first character:
   * "samsung" becomes "Samsung", and "Pixel" is returned as is.
   */
  public static String capitalizeFirst(String source) {
    if (source == null || source.length() == 0)
      return "";
    char first = source.charAt(0);
    if (Character.isUpperCase(first)) {
      return source;
    } else {
      return Character.toUpperCase(first) + source.substring(1);
    }
  }

  public static DeviceInfo getDeviceInfo() {
    final DeviceInfo deviceInfo = new DeviceInfo();
    String manufacturer = Build.MANUFACTURER;
    deviceInfo.setDeviceName(capitalizeFirst(manufacturer));
    String model = Build.MODEL;
    // startsWith is case-sensitive, so a model that does not begin with the exact manufacturer
    // string, such as "SM-G991N" for "samsung", is kept whole.
    if (model.startsWith(manufacturer)) {
      deviceInfo.setDeviceModel(capitalizeFirst(model.replaceAll(manufacturer, "")));
    } else {
      deviceInfo.setDeviceModel(capitalizeFirst(model));
    }
    deviceInfo.setDeviceOSVersion(String.valueOf(Build.VERSION.RELEASE));
    return deviceInfo;
  }

  public static String getDeviceUUID(Context context) {
    UUID deviceIdUUID;
    final SharedPreferences sharedPreferences = context.getSharedPreferences("inisafe_fido_preferences", Context.MODE_PRIVATE);
    final String deviceIdString = sharedPreferences.getString("device_id", null);
    if (deviceIdString != null) {
      // A stored value that is not a UUID string makes fromString throw to the caller.
      deviceIdUUID = UUID.fromString(deviceIdString);
    } else {
      final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
      // A missing ID or the well-known shared ID falls back to a random UUID
      if(androidId != null && !"9774d56d682e549c".equals(androidId)) {
        // A name-based UUID is deterministic, so the same ANDROID_ID gives the same ID again if
        // the preference is cleared, whereas the random fallback does not.
        deviceIdUUID = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
      } else {
        deviceIdUUID = UUID.randomUUID();
      }
      final SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString("device_id", deviceIdUUID.toString());
      editor.apply();
    }
    return deviceIdUUID.toString();
  }
}

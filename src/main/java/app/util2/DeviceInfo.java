/*
 * Gathers device and app identifiers from system settings, stored preferences and the application
 * object. The device ID is read from preferences under "device_id"; on first use it is built from
 * the Android ID or a random UUID and then stored. Because reading and storing share that key, the
 * ID stays the same across calls until preferences are cleared. getDeviceId and getBluetoothName
 * need CompanionApplication's app context to exist.
 */
package app.util2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.constants.LocaleTags;
import app.util.Logger;
import app.util.PreferenceUtils;

import com.velronex.companion.application.CompanionApplication;

import java.util.UUID;

public class DeviceInfo {

  /**
   * android getAndroidId
   *
   * @param context context
   * @return android id
   */
  public static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public static String getOsName() {
    return "android";
  }

  /**
   * Returns the stored ID when it is non-empty. Otherwise the ID is the Android ID or, if that is
   * null or empty, a 32-character hex UUID (36 characters minus its four hyphens). The new ID is
   * saved so that later calls return it unchanged.
   */
  public static String getDeviceId() {
    Context context = CompanionApplication.getAppContext();
    String savedId = readStoredDeviceId(context);
    Logger.debug("saveDeviceID getDeviceId==" + savedId);
    StringBuffer stringBuffer = new StringBuffer();
    if (null != savedId && !TextUtils.isEmpty(savedId)) {
      return savedId;
    }
    // If getAndroidId returns null or empty, nothing is appended, so a UUID is generated.
    String androidId = getAndroidId(context);
    if (!TextUtils.isEmpty(androidId)) {
      stringBuffer.append(androidId);
    }
    if (stringBuffer.length() <= 0) {
      stringBuffer.append((UUID.randomUUID().toString().replace("-", "")));
    }
    Logger.debug("deviceId==" + stringBuffer.toString());
    if (stringBuffer.length() > 0) {
      storeDeviceId(stringBuffer.toString(), context);
    }
    return stringBuffer.toString();
  }

  public static String getBluetoothName() {
    // Up to API level S (31), reads the secure "bluetooth_name" setting; on later levels, reads
    // the global "device_name" setting instead. Either lookup returns null when the setting is
    // absent.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S) {
      return Settings.Secure.getString(
        CompanionApplication.getAppContext().getContentResolver(),
        "bluetooth_name");
    } else {
      String settingName = TextUtils.isEmpty("device_name") ? "UNKNOWN" : "device_name";
      return Settings.Global.getString(
        CompanionApplication.getAppContext().getContentResolver(),
        settingName);
    }
  }

  public static String getProductModel() {
    return "MC3.0";
  }

  /**
   * The language the app shows its content in.
   */
  public static String getLanguage() {
    return CompanionApplication.getInstance().getAppComponent().getLanguage();
  }

  public static String getClientVersion() {
    return LocaleTags.getLocaleTag();
  }

  public static String readStoredDeviceId(Context context) {
    // Returns an empty string, not null, when nothing has been stored, and getDeviceId treats that
    // as absent.
    return (String) PreferenceUtils.get(context, "device_id", "");
  }

  public static void storeDeviceId(String value, Context context) {
    Logger.debug("saveDeviceID deviceId==" + value.toString());
    PreferenceUtils.put(context, "device_id", value);
  }
}

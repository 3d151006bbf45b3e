/*
 * Gathers device and app identifiers into one map and stores it in deviceInfo for other code to
 * read. All context-dependent values come from ComponentUtils.INSTANCE.context, so they are null
 * or empty until that context is set. The stable "duid" is looked up in shared preferences, then
 * in a private file, and only if both lack it is it built from an MD5 of buildFingerprint plus the
 * Android ID. A newly built value is written back to both stores so later runs reuse it.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import android.content.pm.PackageManager
import logging.LogUtils

object DeviceInfo {
  /**
   * Concatenates build properties with no separators, so the same build gives the same string; it
   * feeds only the MD5 step of the duid fallback.
   */
  fun buildFingerprint(): String {
    return "${Build.BOARD}${Build.BOOTLOADER}${Build.BRAND}${Build.DEVICE}${Build.DISPLAY}${Build.getRadioVersion()}${Build.FINGERPRINT}${Build.HARDWARE}${Build.HOST}${Build.ID}${Build.MANUFACTURER}${Build.MODEL}${Build.SERIAL}${Build.PRODUCT}${Build.TAGS}${Build.TIME}${Build.TYPE}${Build.USER}"
  }

  /**
   * Returns null, after a debug log, when no context has been set; otherwise it reads the
   * ANDROID_ID secure setting.
   */
  fun getAndroidId(): String? {
    val context = ComponentUtils.INSTANCE.context ?: kotlin.run {
      LogUtils.debug("not initialized"); return null
    }
    return Settings.Secure.getString(
      context.contentResolver, Settings.Secure.ANDROID_ID
    )
  }

  /**
   * Empty until collectInfo runs; each call replaces the whole map rather than merging into it.
   */
  var deviceInfo: Map<String, Any?> = mapOf()

  @SuppressLint("HardwareIds")
  fun collectInfo() {
    // The four system entries are built first and nested as one map under the outer "sysinfo" key.
    deviceInfo = listOf(
      "Locale" to Locale.getDefault().language,
      "SDK" to Build.VERSION.RELEASE,
      "NetworkCountryIso" to (ComponentUtils.INSTANCE.context
        ?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkCountryIso,
      "MODEL" to Build.MODEL
    ).toMap().let { sysinfo ->
      listOf(
        "android" to getAndroidId(),
        "imei" to if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          // The device ID is read only below Android Q; newer releases and a missing context both
          // give an empty string.
          ComponentUtils.INSTANCE.context?.run {
            val packageManager = packageManager
            // True only if the manifest requests READ_PHONE_STATE; a NameNotFoundException counts
            // as not requested.
            val hasPermission = try {
              val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
              val permissions = info.requestedPermissions
              permissions.contains(android.Manifest.permission.READ_PHONE_STATE)
            } catch (e: PackageManager.NameNotFoundException) {
              LogUtils.error(e, ""); false
            }
            var deviceId = ""
            // Both the manifest request and the runtime grant are required; otherwise deviceId
            // stays empty.
            if (hasPermission && ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.READ_PHONE_STATE
              ) == PackageManager.PERMISSION_GRANTED
            ) {
              try {
                deviceId =
                  (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).let { telephonyManager ->
                    val method: Method = TelephonyManager::class.java.getMethod("getDeviceId")
                    method.invoke(telephonyManager) as String
                  }
              } catch (e: Exception) {
                LogUtils.error(e, "")
              }
            }
            deviceId
          } ?: ""
        } else {
          ""
        },
        "duid" to kotlin.run {
          // Locking on the class keeps two concurrent calls from each generating and storing a
          // different duid.
          synchronized(DeviceInfo::class.java) {
            var duid: String? = null
            val context = ComponentUtils.INSTANCE.context
            if (context == null) {
              LogUtils.debug("not initialized")
            } else {
              val appContext = ComponentUtils.INSTANCE.context
              duid = if (appContext == null) {
                ""
              } else {
                appContext.getSharedPreferences(
                  "Cocos2dxPrefsFile", Context.MODE_PRIVATE
                ).run {
                  try {
                    // "unknown" marks a missing preference; if getString throws, the raw stored
                    // value is converted with toString instead.
                    this.getString("elestormid", "unknown")
                  } catch (e: Exception) {
                    e.printStackTrace()
                    all["elestormid"].toString()
                  }
                }
              }
              // The lookup order is preferences, then the private file; any read failure resets
              // duid to "unknown", which moves on to generation.
              if ("unknown" == duid) {
                try {
                  duid = ComponentUtils.INSTANCE.readStream(
                    context.openFileInput("elestormid")
                  )
                } catch (e: Exception) {
                  LogUtils.error(e, "Failed to read referrer from file")
                  duid = "unknown"
                }
                if ("unknown" == duid) {
                  duid = ""
                  try {
                    // Each byte is masked to 0..255 and zero-padded to two hex digits, e.g. byte
                    // -1 gives "ff" and byte 10 gives "0a", so the 16-byte digest yields 32
                    // characters.
                    val md = MessageDigest.getInstance("MD5")
                    md.reset()
                    md.update((buildFingerprint()).toByteArray(Charset.forName("UTF-8")))
                    val messageDigest = md.digest()
                    //Create Hex String
                    val hexString = StringBuilder()
                    for (aMessageDigest in messageDigest) {

                      val h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                      if (h.length <= 1) {
                        hexString.append('0')
                      }
                      hexString.append(h)
                    }
                    // If MD5 fails, duid stays empty and only the Android ID feeds the UUID below.
                    duid = hexString.toString()
                  } catch (ignore: Exception) {
                    LogUtils.error(ignore, "Failed to compute md5")
                  }
                  // generate uuid
                  val uuid = try {
                    // nameUUIDFromBytes is name-based, so the same Android ID and hash always give
                    // the same UUID string.
                    UUID.nameUUIDFromBytes(
                      (getAndroidId() + duid).toByteArray(
                        Charset.forName("UTF-8")
                      )
                    ).toString()
                  } catch (e: Exception) {
                    LogUtils.error(e, "generate uuid error")
                    ""
                  }
                  // keep the md5 hash when no uuid could be generated
                  if (uuid.isNotEmpty()) {
                    duid = uuid
                  }
                  // Storing in both preferences and the file lets later calls stop at the first or
                  // second lookup step.
                  ComponentUtils.INSTANCE.context?.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE)?.let {
                    val editor = it.edit()
                    editor.putString("elestormid", duid)
                    editor.apply()
                  }
                  // write this to file
                  try {
                    ComponentUtils.INSTANCE.writeBytes(
                      ComponentUtils.INSTANCE.context!!.getFileStreamPath("elestormid"),
                      duid!!.toByteArray(Charset.forName("UTF-8"))
                    )
                  } catch (e: Exception) {
                    LogUtils.error(e, "Failed to save referrer in file")
                  }
                }
              }
            }
            duid
          }
        },
        "appname" to kotlin.run {
          val context = ComponentUtils.INSTANCE.context
          if (context == null) {
            LogUtils.debug("not initialized")
            null
          } else {
            try {
              val applicationInfo = context.applicationInfo
              val stringId = applicationInfo.labelRes
              // A labelRes of 0 means the label is held directly as nonLocalizedLabel rather than
              // as a string resource.
              if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(
                stringId
              )
            } catch (ignore: Exception) {
              null
            }
          }
        },
        "packagename" to ComponentUtils.INSTANCE.context?.packageName,
        "app_version" to (ComponentUtils.INSTANCE.context?.let { context ->
          try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // Any NameNotFoundException falls through to 0, the same value used when the context
            // is missing.
            return@let packageInfo.versionCode
          } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.error(e, "")
          }
          0
        } ?: 0),
        "app_version_short" to (ComponentUtils.INSTANCE.context?.let { context ->
          try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return@let packageInfo.versionName
          } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.error(e, "")
          }
          null
        }),
        "gps_adid" to (ComponentUtils.INSTANCE.context?.let { context ->
          try {
            // getAdvertisingIdInfo is static, so it is invoked with a null receiver; any
            // exception, including a missing method, ends in null, and the all-zero id is also
            // mapped to null.
            return@let AdvertisingIdClient::class.java.getMethod(
              "getAdvertisingIdInfo", Context::class.java
            ).invoke(null, context)?.let { info ->
              (info.javaClass.getMethod("getId")
                .invoke(info) as String).let { id ->
                if ("00000000-0000-0000-0000-000000000000" == id) null
                else id
              }
            }
          } catch (ignore: Exception) {
          }
          null
        }),
        "fire_adid" to (ComponentUtils.INSTANCE.context?.let { context ->
          try {
            // Reads the "advertising_id" secure setting; a missing key or any exception yields
            // null.
            return@let Settings.Secure.getString(
              context.contentResolver, "advertising_id"
            )
          } catch (ignore: Exception) {
          }
          null
        }),
        "sysinfo" to sysinfo
      ).toMap()
    }
  }
}

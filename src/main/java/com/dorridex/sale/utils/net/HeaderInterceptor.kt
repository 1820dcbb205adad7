/*
 * Builds a Fuel request interceptor that adds app, device and user headers to every outgoing
 * request and then hands it to the next stage. For each request it reads the clock, the Android ID
 * and three stored preferences. It derives a signature from Jni().secret and that same time, so
 * the timestamp and signature headers always match. Nothing is cached between calls, so a changed
 * preference applies from the next request.
 */
package com.dorridex.sale.utils.net

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.dorridex.sale.utils.getPreference
import com.dorridex.sale.utils.jni.Jni
import com.github.kittinunf.fuel.core.Request
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Date
import kotlin.Pair

class HeaderInterceptor(val context: Context) : ((Request) -> Request) -> (Request) -> Request {
    override fun invoke(next: (Request) -> Request): (Request) -> Request {
        return { request ->
            val timestamp = Date().time
            @SuppressLint("HardwareIds") val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val networkType = "unknow"
            // Signature: hex MD5 of the native secret followed by the timestamp
            val signatureSource = "${Jni().secret}$timestamp"
            val signature = try {
                val digest = MessageDigest.getInstance("MD5")
                val bytes = digest.digest(signatureSource.toByteArray())
                val sb = StringBuffer()
                for (b in bytes) {
                    // Masking with 0xFF maps a signed byte to 0..255, so byte -1 gives ff and not
                    // ffffffff. A single digit such as a is padded to 0a, which keeps the digest
                    // at 32 characters.
                    var hexStr = Integer.toHexString(0xFF and b.toInt())
                    if (hexStr.length < 2) {
                        hexStr = "0$hexStr"
                    }
                    sb.append(hexStr)
                }
                sb.toString()
            } catch (ex: NoSuchAlgorithmException) {
                ex.printStackTrace()
                ""
            }
            val userToken = context.getPreference("token", "user_token")
            val method = context.getPreference("method", "method")
            val unique_id = context.getPreference("unique_id", "unique_id")

            request.header(mapOf(
                    Pair("app-identify", "com.dorridex.sale"),
                    Pair("app-version", 100),
                    Pair("app-version-name", "1.0.0"),
                    Pair("app-platform", "baidu"),
                    Pair("phone-version", Build.DISPLAY),
                    Pair("phone-model", Build.PRODUCT),
                    Pair("device-id", deviceId),
                    Pair("system-code", Build.VERSION.SDK_INT),
                    Pair("system-version", Build.VERSION.RELEASE),
                    Pair("net-type", networkType),
                    Pair("timestamp", timestamp),
                    Pair("signature", signature),
                    Pair("token", userToken),
                    Pair("method", method),
                    Pair("unique-id", unique_id)
            ))

            // The value returned by header is ignored, so the original request reference is passed
            // on.
            next(request)
        }
    }
}

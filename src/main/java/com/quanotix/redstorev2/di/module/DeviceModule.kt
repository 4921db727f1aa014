/*
 * Supplies singleton device-identity strings to Dagger: the hardware MAC in two forms, a serial
 * number, and the manufacturer, model and hardware names from Build. Both MAC providers scan
 * network interfaces for eth0 and try wlan0 only when eth0 left the all-zero marker, differing
 * just in whether colons are kept. The serial provider depends on the colon-free MAC to build a
 * substitute when no usable serial turns up, and calls getSerialNumber on versions after P.
 */
package com.quanotix.redstorev2.di.module

import android.os.Build

import com.quanotix.redstorev2.di.annotation.device.DeviceBrand
import com.quanotix.redstorev2.di.annotation.device.DeviceChipset
import com.quanotix.redstorev2.di.annotation.device.DeviceModel
import com.quanotix.redstorev2.di.annotation.device.MacAddress
import com.quanotix.redstorev2.di.annotation.device.MacAddressOriginal
import com.quanotix.redstorev2.di.annotation.device.SerialAddress

import dagger.Module
import dagger.Provides

import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

import javax.inject.Singleton

import timber.log.Timber

@Module
class DeviceModule {
    
    @Provides
    @MacAddress
    @Singleton
    fun provideDeviceMac(): String {
        // The all-zero string is the not-found marker; the wlan0 pass runs only while macAdd still
        // equals it.
        var macAdd = "00:00:00:00:00:00"

        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in all) {
                if (networkInterface.name.equals("eth0", ignoreCase = true)) {
                    // A null hardware address leaves the not-found value, so wlan0 is still tried.
                    val macBytes = networkInterface.hardwareAddress ?: continue
                    val macAddress = StringBuilder()
                    for (byte in macBytes) {
                        // %02X prints a Byte as two uppercase hex digits, negatives as unsigned;
                        // e.g. bytes 0x0A and -1 give "0A:FF:" before the trailing colon is cut.
                        val mac = String.format(Locale.getDefault(), "%02X:", byte)
                        macAddress.append(mac)
                    }
                    // An empty hardware address leaves macAdd empty rather than the marker, so
                    // wlan0 is then not tried.
                    if (macAddress.isNotEmpty()) {
                        macAddress.deleteCharAt(macAddress.length - 1)
                    }
                    macAdd = macAddress.toString()
                }
            }
        } catch (e: Exception) {
            // A failure while listing interfaces resets the marker so the wlan0 pass still runs.
            Timber.e(e)
            macAdd = "00:00:00:00:00:00"
        }


        if (macAdd == "00:00:00:00:00:00") {
            try {
                val all = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (networkInterface in all) {
                    if (networkInterface.name.equals("wlan0", ignoreCase = true)) {
                        val macBytes = networkInterface.hardwareAddress ?: continue
                        val macAddress = StringBuilder()
                        for (byte in macBytes) {
                            val mac = String.format(Locale.getDefault(), "%02X:", byte)
                            macAddress.append(mac)
                        }
                        if (macAddress.isNotEmpty()) {
                            macAddress.deleteCharAt(macAddress.length - 1)
                        }
                        macAdd = macAddress.toString()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                macAdd = "00:00:00:00:00:00"
            }
        }
        // Colons are stripped: 00:11:22:AA:BB:CC becomes 001122AABBCC, and the not-found case
        // gives twelve zeros.
        return macAdd.replace(":", "")
    }

    /**
     * Repeats the eth0-then-wlan0 lookup but returns the colon-separated form, e.g.
     * 00:11:22:AA:BB:CC.
     */
    @Provides
    @MacAddressOriginal
    @Singleton
    fun provideDeviceMacOriginal(): String {
        var macAdd = "00:00:00:00:00:00"

        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in all) {
                if (networkInterface.name.equals("eth0", ignoreCase = true)) {
                    val macBytes = networkInterface.hardwareAddress ?: continue
                    val macAddress = StringBuilder()
                    for (byte in macBytes) {
                        val mac = String.format(Locale.getDefault(), "%02X:", byte)
                        macAddress.append(mac)
                    }
                    if (macAddress.isNotEmpty()) {
                        macAddress.deleteCharAt(macAddress.length - 1)
                    }
                    macAdd = macAddress.toString()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            macAdd = "00:00:00:00:00:00"
        }


        if (macAdd == "00:00:00:00:00:00") {
            try {
                val all = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (networkInterface in all) {
                    if (networkInterface.name.equals("wlan0", ignoreCase = true)) {
                        val macBytes = networkInterface.hardwareAddress ?: continue
                        val macAddress = StringBuilder()
                        for (byte in macBytes) {
                            val mac = String.format(Locale.getDefault(), "%02X:", byte)
                            macAddress.append(mac)
                        }
                        if (macAddress.isNotEmpty()) {
                            macAddress.deleteCharAt(macAddress.length - 1)
                        }
                        macAdd = macAddress.toString()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                macAdd = "00:00:00:00:00:00"
            }
        }
        return macAdd
    }

    @Provides
    @SerialAddress
    @Singleton
    fun provideSerialNumber(@MacAddress macAddress: String): String {
        var serialNum = ""
        // Any exception, such as a SecurityException from Build.getSerial without permission,
        // leaves serialNum empty and so triggers the fallback below.
        try {
            // Up to Android P the platform serial is read directly, via getSerial from O on and
            // the SERIAL field before that.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                serialNum = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
            } else {
                serialNum = getSerialNumber()
                if (serialNum == "") {
                    serialNum = Build.getSerial()
                }
            }
        } catch (_: Exception) {}
        // Short or placeholder values are replaced; e.g. "unknown" with MAC 001122AABBCC returns
        // RDLN001122AABBCC.
        return if (serialNum.length < 3 || serialNum == "unknown" || serialNum == "1234567890" || serialNum == "0123456789abcdef") {
            "RDLN" + macAddress.replace(":", "")
        } else {
            serialNum
        }
    }

    /**
     * Tries system properties in a fixed order, taking the first non-empty one, then Build.SERIAL;
     * returns an empty string when nothing usable is found.
     */
    fun getSerialNumber(): String {
        var serialNumber = ""
        try {
            // The hidden class is found by name; if the lookup fails the catch returns an empty
            // string.
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)

            // SystemProperties.get is static, so the receiver given to invoke is ignored, and an
            // unset key yields an empty string, which moves the chain on.
            serialNumber = get.invoke(c, "gsm.sn1") as String
            if (serialNumber == "") serialNumber = get.invoke(c, "ril.serialnumber") as String
            if (serialNumber == "") serialNumber = get.invoke(c, "ro.serialno") as String
            if (serialNumber == "") serialNumber = get.invoke(c, "sys.serialnumber") as String
            if (serialNumber == "") serialNumber = Build.SERIAL

            // If none of the methods above worked
            if (serialNumber == "unknown") serialNumber = ""
        } catch (_: Exception) {}
        return serialNumber
    }

    /**
     * Brand, model and chipset pass the matching Build fields through unchanged.
     */
    @Provides
    @DeviceBrand
    @Singleton
    fun provideDeviceBrand(): String {
        return Build.MANUFACTURER
    }

    @Provides
    @DeviceModel
    @Singleton
    fun provideDeviceModel(): String {
        return Build.MODEL
    }

    @Provides
    @DeviceChipset
    @Singleton
    fun provideDeviceChipset(): String {
        return Build.HARDWARE
    }
}

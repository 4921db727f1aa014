/*
 * Checks what identifies the device to the store: the serial, MAC and xdata fields sent with the
 * catalogue request. It covers how DeviceModule picks a serial and reads the MAC, and how
 * DeviceRepository loads the server time and builds the RAuth token. Tokens depend on the current
 * second, so comparisons run inside sameSecond. The signing test reads the header as it leaves the
 * client.
 */
package com.quanotix.redstorev2

import android.os.Build
import com.quanotix.redstorev2.AppDriver.context
import com.quanotix.redstorev2.api.data.Status
import com.quanotix.redstorev2.api.model.rauth.RAuthInterceptor
import com.quanotix.redstorev2.api.model.rauth.RTime
import com.quanotix.redstorev2.di.model.DeviceInfo
import com.quanotix.redstorev2.di.module.DeviceModule
import com.quanotix.redstorev2.di.module.RetrofitModule
import com.quanotix.redstorev2.repository.DeviceRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.mockStatic
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSystemProperties
import java.net.NetworkInterface
import java.util.Collections
import java.util.Enumeration
import kotlin.math.abs

/** The device identity the server receives, and request authentication. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdentityTest {
    private val module = RetrofitModule()
    private val device = AppDriver.device

    /**
     * The store API over the given Retrofit, by default the one RetrofitModule builds for the
     * store.
     */
    private fun api(retrofit: retrofit2.Retrofit = AppDriver.storeRetrofit()) =
        module.provideNoAuthApi(retrofit)

    @Test
    fun catalogueRequestCarriesTheDevicesSerialMacAndFields() {
        AppDriver.launch()
        val devices = DeviceModule()
        val mac = devices.provideDeviceMac()
        val serial = devices.provideSerialNumber(mac)
        // The expected fields come from the same providers and Build values, so the test follows
        // whatever identity the device reports.
        val expected = DeviceInfo(mac, devices.provideDeviceMacOriginal(), serial, Build.MODEL, Build.MANUFACTURER, Build.HARDWARE)
        assertEquals(mapOf("serial" to serial, "mac" to mac, "xdata" to expected.getXData()), AppDriver.server.catalogueRequests.last())
    }

    @Test
    fun serialFallsBackToRdlnAndTheMacForEmptyShortOrListedValues() {
        val devices = DeviceModule()
        // Each listed value is rejected, and the serial becomes RDLN plus the MAC with its colons
        // removed.
        for (value in listOf("", "ab", "unknown", "1234567890", "0123456789abcdef")) {
            ShadowSystemProperties.override("ro.serialno", value)
            assertEquals(value, "RDLN0A1B2C3D4E5F", devices.provideSerialNumber("0A:1B:2C:3D:4E:5F"))
        }
        // With the property empty, the Build serial is used before that fallback. A usable
        // property wins over the Build serial.
        ShadowSystemProperties.override("ro.serialno", "")
        ShadowBuild.setSerial("BUILD-SERIAL")
        assertEquals("BUILD-SERIAL", devices.provideSerialNumber("0A1B2C3D4E5F"))
        ShadowSystemProperties.override("ro.serialno", "SN-7731")
        assertEquals("SN-7731", devices.provideSerialNumber("0A1B2C3D4E5F"))
    }

    @Test
    fun macComesColonFreeAndInItsOriginalForm() {
        val devices = DeviceModule()
        val original = devices.provideDeviceMacOriginal()
        // Six uppercase hex pairs joined by colons; the plain form is the same string with the
        // colons dropped.
        assertTrue(original, original.matches(Regex("([0-9A-F]{2}:){5}[0-9A-F]{2}")))
        assertEquals(original.replace(":", ""), devices.provideDeviceMac())
    }

    @Test
    fun macSkipsAnEth0WithoutAHardwareAddress() {
        fun networkInterface(name: String, address: ByteArray?) = mock(NetworkInterface::class.java).also {
            `when`(it.name).thenReturn(name)
            `when`(it.hardwareAddress).thenReturn(address)
        }
        // eth0 is listed first but has no hardware address, so wlan0's address supplies both
        // forms.
        val all = listOf(networkInterface("eth0", null), networkInterface("wlan0", byteArrayOf(10, 27, 44, 61, 78, 95)))
        // The static mock lasts only inside use, so other tests see the real interfaces.
        mockStatic(NetworkInterface::class.java).use {
            it.`when`<Enumeration<NetworkInterface>> { NetworkInterface.getNetworkInterfaces() }.thenAnswer { Collections.enumeration(all) }
            assertEquals("0A1B2C3D4E5F", DeviceModule().provideDeviceMac())
            assertEquals("0A:1B:2C:3D:4E:5F", DeviceModule().provideDeviceMacOriginal())
        }
    }

    @Test
    fun rAuthLoadsTheServerTimeOrReportsTheError() {
        AppDriver.server
        val ok = runBlocking { DeviceRepository(device, api()).getRAuth().toList() }
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), ok.map { it.status })
        // Server time is in seconds and must be within a minute of the local clock.
        assertTrue(abs(ok[1].data!!.serverTime - System.currentTimeMillis() / 1000) < 60)

        val elsewhere = AppDriver.storeRetrofit().let {
            // Moving the base URL under files/ sends the time request to a path where the server
            // answers 404.
            it.newBuilder().baseUrl(it.baseUrl().resolve("files/")!!).build()
        }
        val failed = runBlocking { DeviceRepository(device, api(elsewhere)).getRAuth().toList() }
        assertEquals(listOf(Status.LOADING, Status.ERROR), failed.map { it.status })
        assertTrue(failed[1].message!!.contains("404"))
        val silent = runBlocking { DeviceRepository(device, AppDriver.failingApi()).getRAuth().toList() }
        assertEquals("java.io.IOException", silent[1].message)
    }

    /** Two tokens taken within one second of the clock. */
    private fun <T> sameSecond(block: () -> T): T {
        // Retries the block until it starts and ends in the same whole second, so tokens taken
        // inside it share one clock second.
        while (true) {
            val before = System.currentTimeMillis() / 1000
            val result = block()
            if (System.currentTimeMillis() / 1000 == before) return result
        }
    }

    @Test
    fun rAuthShiftsTheClockByTheServerOffset() {
        val repository = DeviceRepository(device, api())
        sameSecond {
            // RTime with both times at 0 and with both at 500 give the same token, so only the gap
            // between the two times counts. A gap of 1000 changes the token.
            assertEquals(repository.calculateRAuth(RTime(0, serverTime = 0)), repository.calculateRAuth(RTime(500, serverTime = 500)))
            assertNotEquals(repository.calculateRAuth(RTime(0, serverTime = 0)), repository.calculateRAuth(RTime(0, serverTime = 1000)))
        }
    }

    @Test
    fun authClientSignsEachRequest() {
        AppDriver.server
        val repository = DeviceRepository(device, api())
        var sent: String? = null
        // A network interceptor sees the request after the application interceptors, so it reads
        // the header that is actually sent.
        val builder = module.setupOkHttpBuilder().addNetworkInterceptor { chain ->
            sent = chain.request().header("RAuth")
            chain.proceed(chain.request())
        }
        val client = module.provideOkHttpWithAuth(builder, RAuthInterceptor(repository))
        val expected = sameSecond {
            client.newCall(Request.Builder().url(context.getString(R.string.store_url) + "time").build()).execute().close()
            // The expected token is computed in the same second as the call, with a default RTime.
            repository.calculateRAuth(RTime())
        }
        assertEquals(expected, sent)
    }
}

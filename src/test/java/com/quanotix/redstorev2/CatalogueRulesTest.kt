/*
 * Checks install state against the shadow package manager and the parcelling of Apps. It also
 * checks how RedStoreRepository turns failed catalogue calls into error resources.
 */
package com.quanotix.redstorev2

import android.os.Parcel
import com.quanotix.redstorev2.AppDriver.context
import com.quanotix.redstorev2.AppDriver.installPackage
import com.quanotix.redstorev2.api.data.Status
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.di.module.RetrofitModule
import com.quanotix.redstorev2.extension.isExist
import com.quanotix.redstorev2.extension.isUpdate
import com.quanotix.redstorev2.repository.RedStoreRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the catalogue rests on. */
@RunWith(RobolectricTestRunner::class)
class CatalogueRulesTest {
    private val maps = Apps(AppTitle = "Street Maps", Package = "com.quanotix.demo.maps", VersionCode = 30)

    @Test
    fun installStateComesFromThePackageManager() {
        // An absent package means not installed. Installed at the same code 30 it is current; at
        // 29 it is below the catalogue and needs an update.
        assertFalse(maps.isExist(context))
        installPackage("com.quanotix.demo.maps", 30)
        assertTrue(maps.isExist(context))
        assertFalse(maps.isUpdate(context))
        installPackage("com.quanotix.demo.maps", 29)
        assertTrue(maps.isUpdate(context))
    }

    @Test
    fun appsSurviveAParcelWithAndWithoutAVersionCode() {
        // Round-trips one app with a VersionCode and extra fields and one without, so a missing
        // VersionCode must survive the trip too.
        for (app in listOf(maps.copy(ScreenShot2 = "b.png", UpdateTime = "2024-01-01 00:00:00"), Apps(AppTitle = "No version"))) {
            val parcel = Parcel.obtain()
            app.writeToParcel(parcel, 0)
            // Reading starts where writing ended unless the position is reset first.
            parcel.setDataPosition(0)
            assertEquals(app, Apps.CREATOR.createFromParcel(parcel))
            parcel.recycle()
        }
    }

    @Test
    fun catalogueErrorBecomesAnErrorResource() {
        AppDriver.server
        val module = RetrofitModule()
        val api = module.provideNoAuthApi(AppDriver.storeRetrofit())
        val device = AppDriver.device
        // Fields built for another serial make the server answer 403. That arrives as LOADING then
        // ERROR, with the code in the message and the throwable kept.
        val other = device.copy(serialNumber = "SOMEONE-ELSE")
        val results = runBlocking { RedStoreRepository(device, api, module.provideFieldMap(other)).getApp().toList() }
        assertEquals(listOf(Status.LOADING, Status.ERROR), results.map { it.status })
        assertTrue(results[1].message!!.contains("403"))
        assertNotNull(results[1].throwable)
        val failed = runBlocking { RedStoreRepository(device, AppDriver.failingApi(), module.provideFieldMap(device)).getApp().toList() }
        // An exception with no message reports its class name as the message instead.
        assertEquals("java.io.IOException", failed[1].message)
    }
}

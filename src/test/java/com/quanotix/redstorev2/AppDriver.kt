package com.quanotix.redstorev2

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ListRow
import androidx.test.platform.app.InstrumentationRegistry
import com.quanotix.redstorev2.api.RedStoreApi
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.di.model.DeviceInfo
import com.quanotix.redstorev2.di.module.RetrofitModule
import com.quanotix.redstorev2.ui.app_detail.AppDetailFragment
import com.quanotix.redstorev2.ui.app_main.AppMainFragment
import com.quanotix.stubs.StoreServer
import com.quanotix.worldiptv.retnetapp.updatechecker.RetrofitClientUpdate
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths

/** Starts the app as the launcher does, against the store stand-in, and reads what its screens show. */
object AppDriver {
    val context get() = RuntimeEnvironment.getApplication()

    /** One server for the whole run, at the app's own settings. */
    val server: StoreServer by lazy {
        StoreServer(context.getString(R.string.store_url), context.getString(R.string.update_key))
    }

    /** A device whose identity the tests choose. */
    val device = DeviceInfo("0A1B2C3D4E5F", "0A:1B:2C:3D:4E:5F", "SERIAL42", "model", "brand", "chip")

    /** The store's Retrofit, built by RetrofitModule as the component builds it. */
    fun storeRetrofit(): Retrofit = RetrofitModule().run {
        provideNoAuthRetrofit(context, provideOkHttp(setupOkHttpBuilder()))
    }

    /** The store's API on a client whose every call fails with an exception that has no message. */
    fun failingApi(): RedStoreApi = RetrofitModule().provideNoAuthApi(storeRetrofit().newBuilder()
        .client(OkHttpClient.Builder().addInterceptor { throw IOException() }.build()).build())

    /** The controller of the last launched MainActivity, to take it through stop and start. */
    lateinit var mainController: ActivityController<MainActivity>

    fun launch(): MainActivity {
        server
        // FileProvider keeps its roots for the whole run, so external storage stays in one place.
        ShadowEnvironment.setExternalStorageDirectory(Files.createDirectories(Paths.get("target/external").toAbsolutePath()))
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false) // a TV has no touch mode
        // Retrofit calls back on the main thread on Android only; on Robolectric's JVM it would call
        // the update checker back on OkHttp's threads, so its client gets the main looper as on a TV.
        RetrofitClientUpdate.retrofit = Retrofit.Builder().baseUrl(context.getString(R.string.update_url))
            .addConverterFactory(GsonConverterFactory.create()).callbackExecutor { Handler(Looper.getMainLooper()).post(it) }.build()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = mainController.get()
        waitFor { rows(main).isNotEmpty() }
        return main
    }

    /** Idles the main looper until the condition holds, while network threads do their work. */
    fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    fun current(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.lastOrNull()

    fun browse(main: MainActivity): AppMainFragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first { it is AppMainFragment } as AppMainFragment

    fun installPackage(packageName: String, versionCode: Int) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            this.versionCode = versionCode
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
        })
    }

    fun app(main: MainActivity, title: String): Apps =
        browse(main).appList.first { it.AppTitle == title }

    /** Clicks the app's card on the browse screen and waits for its details. */
    fun openDetails(main: MainActivity, title: String): AppDetailFragment {
        browse(main).onItemViewClickedListener.onItemClicked(null, app(main, title), null, null)
        waitFor { (current(main) as? AppDetailFragment)?.view != null }
        return current(main) as AppDetailFragment
    }

    /** Waits for a started activity that matches, skipping others. */
    fun awaitStarted(matches: (Intent) -> Boolean): Intent {
        var started: Intent? = null
        waitFor {
            started = shadowOf(context).nextStartedActivity ?: started
            started?.let(matches) == true
        }
        return started!!
    }

    fun awaitInstall(apkName: String): Intent = awaitStarted {
        it.action == Intent.ACTION_INSTALL_PACKAGE && it.data?.lastPathSegment == apkName
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Each row's header with its card titles, as the browse screen shows them. */
    fun rows(main: MainActivity): List<Pair<String, List<String>>> {
        val adapter = browse(main).adapter ?: return emptyList()
        return (0 until adapter.size()).map { i ->
            val row = adapter.get(i) as ListRow
            row.headerItem.name to (0 until row.adapter.size()).map { (row.adapter.get(it) as Apps).AppTitle!! }
        }
    }
}

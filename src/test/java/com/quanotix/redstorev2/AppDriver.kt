package com.quanotix.redstorev2

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ListRow
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.ui.app_main.AppMainFragment
import com.quanotix.stubs.StoreServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the app as the launcher does, against the store stand-in, and reads what its screens show. */
object AppDriver {
    val context get() = RuntimeEnvironment.getApplication()

    /** One server for the whole run, at the app's own settings. */
    val server: StoreServer by lazy {
        StoreServer(context.getString(R.string.store_url), context.getString(R.string.update_key))
    }

    fun launch(): MainActivity {
        server
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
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

    /** Each row's header with its card titles, as the browse screen shows them. */
    fun rows(main: MainActivity): List<Pair<String, List<String>>> {
        val adapter = browse(main).adapter ?: return emptyList()
        return (0 until adapter.size()).map { i ->
            val row = adapter.get(i) as ListRow
            row.headerItem.name to (0 until row.adapter.size()).map { (row.adapter.get(it) as Apps).AppTitle!! }
        }
    }
}

/*
 * Sets the main layout and stores this activity in a companion-held context. It then builds an
 * update checker from string resources, the package id and the installed version name and code,
 * and calls updateApp with more resource strings and colour ids.
 */
package com.quanotix.redstorev2

import android.content.Context
import android.os.Bundle
import com.quanotix.redstorev2.util.SystemUtil
import com.quanotix.worldiptv.retnetapp.updatechecker.UpdateCheckerNew
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts nav_graph and runs the self-update check once created.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    companion object sharedObject {
        /**
         * lateinit, so a read before the first onCreate throws
         * UninitializedPropertyAccessException; each new MainActivity instance overwrites it.
         */
        lateinit var mContext: Context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mContext = this
        // Runs on every onCreate, including each recreation of the activity.
        UpdateCheckerNew(this, this, getString(R.string.update_apk), BuildConfig.APPLICATION_ID,
            SystemUtil.getVersionName(this), SystemUtil.getVersionCode(this))
            .updateApp(getString(R.string.update_url), getString(R.string.update_path),
                getString(R.string.update_key), R.color.update_material, R.color.update_background,
                R.color.update_font, R.color.update_focused)
    }
}

/*
 * Shows one app's details in a dialog and sets its download, update, open and uninstall buttons by
 * whether the app is installed and has an update. onViewCreated reads the app from the arguments,
 * binds it, sets the buttons and fills the screenshot row. The click handlers then hand off to an
 * APK installer, the app's launch intent or the system uninstall screen. A package broadcast
 * receiver registered in onStart reruns changeButtonLayout after installs and removals.
 */
package com.quanotix.redstorev2.ui.app_detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.myozawoo.apkdownloader.ApkInstaller
import com.quanotix.redstorev2.R
import com.quanotix.redstorev2.api.model.Apps
import com.quanotix.redstorev2.bundle.BundleKeys
import com.quanotix.redstorev2.databinding.FragmentAppDetailBinding
import com.quanotix.redstorev2.extension.isExist
import com.quanotix.redstorev2.extension.isUpdate
import com.quanotix.redstorev2.listener.MyEventListener
import com.quanotix.redstorev2.reference.adapter.navigateSafe
import com.quanotix.redstorev2.ui.AppVM
import com.quanotix.redstorev2.util.gone
import com.quanotix.redstorev2.util.visible
import kotlinx.coroutines.launch

class AppDetailFragment : DialogFragment(), MyEventListener {
    lateinit var btnDownload: Button
    lateinit var btnUnInstall: Button
    lateinit var btnUpdate: Button
    private lateinit var binding: FragmentAppDetailBinding
    lateinit var btnOpen: Button
    lateinit var apps:Apps
    /**
     * Scoped to the nav_graph back-stack entry, so every destination in that graph shares this one
     * AppVM instance.
     */
    private val appVM: AppVM by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }
    var receiver: Receiver? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppDetailBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnDownload = view.findViewById(R.id.btnDownload)
        btnUpdate = view.findViewById(R.id.btnUpdate)
        btnUnInstall = view.findViewById(R.id.btnUnInstall)
        btnOpen = view.findViewById(R.id.btnOpen)
        // A failure here, such as a missing APP_ITEM argument, is caught and ignored, which leaves
        // apps uninitialized and the view unbound.
        try {
            apps = requireArguments().getParcelable<Apps>(BundleKeys.APP_ITEM)!!
            changeButtonLayout()
            binding.item = apps
            showScreenshot(apps.screenShots)
        } catch (_: Exception) {
        }
        // Download and update both pass the app's APK and title to ApkInstaller; only the message
        // string differs.
        btnDownload.setOnClickListener {
            ApkInstaller().install(requireContext(), apps.Apk!!,apps.AppTitle!!,requireContext().getString(
                    R.string.install_mesage))
        }
        btnUpdate.setOnClickListener {
            ApkInstaller().install(requireContext(), apps.Apk!!,apps.AppTitle!!,requireContext().getString(
                    R.string.update_mesage))

        }
        btnOpen.setOnClickListener {
            openApp(requireContext(), apps.Package.toString())

        }
        btnUnInstall.setOnClickListener {
            unInstallApp(requireContext(), apps.Package.toString())
        }
    }

    /**
     * A receiver left from an earlier start is unregistered before the new one is made, so
     * repeated starts keep one registration. The package data scheme is required, since package
     * added and removed broadcasts carry a package: URI and a filter without a scheme would not
     * match them.
     */
    override fun onStart() {
        super.onStart()
        receiver?.let { requireContext().unregisterReceiver(it) }
        receiver = Receiver()
        requireContext().registerReceiver(receiver, IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addDataScheme("package")
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        receiver?.let {
            requireContext().unregisterReceiver(it)
        }
    }

    fun unInstallApp(context: Context, packageName: String) {
        Intent(Intent.ACTION_DELETE).apply {
            data = Uri.parse("package:$packageName")
            startActivity(this)
        }
    }

    /**
     * Starts the launch intent in a new task; a package with no launcher entry yields null and
     * nothing starts, and any exception is ignored.
     */
    private fun openApp(context: Context, packageName: String) {
        try {
            context.packageManager.getLaunchIntentForPackage(packageName)?.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Passes the full screenshot list and the clicked index to the screenshot destination under
     * the data and position keys.
     */
    override fun onEventContentClick(data: List<String>, position: Int) {
        val  bundle= Bundle()
        bundle.putInt("position",position)
        bundle.putStringArrayList("data", ArrayList(data))
        navigateSafe(R.id.downloadedItemScreenshotFragment, bundle)
    }

    inner class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Any package change, not only this app's, triggers a new layout pass, which rechecks
            // install and update state.
            if (intent.action == Intent.ACTION_PACKAGE_REMOVED || intent.action == Intent.ACTION_PACKAGE_ADDED) {
                lifecycleScope.launch {
                    changeButtonLayout()

                }
            }
        }

    }

    /**
     * Each screenshot string becomes one row item; the presenter also receives the whole list and
     * this fragment as its event listener.
     */
    private fun showScreenshot(screenshotList: List<String>) {
        val rowsAdapter = ArrayObjectAdapter(AppDetailPresenter(
                requireContext(), this@AppDetailFragment, screenshotList)).apply {
            addAll(0, screenshotList)
        }
        val bridgeAdapter = ItemBridgeAdapter(rowsAdapter)
        binding.screenshotHGV.adapter = bridgeAdapter
        FocusHighlightHelper.setupHeaderItemFocusHighlight(bridgeAdapter)

    }

    /**
     * Posts true to the shared change flag first so that observers can refresh, then picks one of
     * three states. Not installed shows only Download. Installed with an update shows Uninstall,
     * Open and Update and focuses Update. Installed without an update hides Update and focuses
     * Open.
     */
    fun changeButtonLayout() {
        appVM._appListChange.postValue(true)
        lifecycleScope.launch {
            try {
                if (apps.isExist(requireContext())){
                    if (apps.isUpdate(requireContext())){
                        btnDownload.gone()
                        btnUnInstall.visible()
                        btnOpen.visible()
                        btnUpdate.visible()
                        btnUpdate.requestFocus()
                    }else{
                        btnDownload.gone()
                        btnUnInstall.visible()
                        btnOpen.visible()
                        btnUpdate.gone()
                        btnOpen.requestFocus()
                    }
                }else{
                    btnDownload.visible()
                    btnUnInstall.gone()
                    btnOpen.gone()
                    btnUpdate.gone()
                    btnDownload.requestFocus()
                }
            }catch (_:Exception){
            }
        }

    }

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

}

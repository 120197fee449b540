package net.quaritor.settingsmanager.apn

import apn.ui.ApnListAdapter
import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityDataAccessPointNameBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.apn.data.ApnSettings
import net.quaritor.settingsmanager.common.customview.CustomTextView
import net.quaritor.settingsmanager.common.ext.showAlertDialog
import net.quaritor.settingsmanager.common.ext.showToast
import net.quaritor.settingsmanager.common.utill.LayoutUtils

/**
 * ApnActivity is a view for managing Access Point Names (APNs) in an Android application.
 * It displays a list of APNs and allows users to add, modify, delete, and set an APN as the preferred one.
 * This activity interacts with an ApnManager to handle APN data operations.
 */
@AndroidEntryPoint
class ApnActivity : Hilt_ApnActivity(), ApnListAdapter.ApnItemClickListener {

    private var apnAdapter: ApnListAdapter? = null
    private lateinit var addApn: ImageView

    /**
     * An injected instance of the ApnManager class.
     * This manager is responsible for handling Access Point Name (APN) related operations,
     * including fetching, modifying, deleting, and managing APN data within the application.
     */
    @Inject
    lateinit var apnManager: ApnManager

    /**
     * A private binding property for the ActivityDataAccessPointNameBinding class.
     * This binding is used to access and bind UI components in the layout associated with
     * ApnActivity. It provides a convenient and type-safe way to reference views
     * defined in activity_data_access_point_name.xml.
     */
    private lateinit var binding: ActivityDataAccessPointNameBinding

    /**
     * The ClickType enum defines types of user interactions available in the APN modification process.
     * It provides options for delete, update, and modify actions.
     */
    enum class ClickType { DELETE, UPDATE, MODIFY }

    /**
     * A private mutable list of [ApnSettings] objects that represents a collection of configured
     * Access Point Names (APNs). This list is populated from [apnManager]
     * and is used for operations such as displaying the APNs on the UI, manipulating the list, or interacting
     * with the APN Manager.
     */
    private val apnList = mutableListOf<ApnSettings>()

    /**
     * The header is set up before setUpUI, so addApn exists before the list is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDataAccessPointNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initHeader(getString(R.string.access_point_name))
        setUpUI()
    }

    /**
     * Sets up the user interface for the activity.
     * Initializes and configures RecyclerView with an adapter, sets a layout manager, and updates the initial view state.
     * The APN list is populated from `apnManager` and displayed in the RecyclerView.
     */
    private fun setUpUI() {
        // Clear before filling so that repeated calls never duplicate entries.
        apnList.clear()
        apnList.addAll(apnManager.getApnList())
        apnAdapter = ApnListAdapter(apnList, this, getBrandingConfigurationSettings())
        binding.rvApnList.apply {
            layoutManager = LinearLayoutManager(this@ApnActivity)
            adapter = apnAdapter
        }
        // This first load is synchronous; onResume then starts a delayed reload as well.
        updateView()
    }

    /**
     * Updates the visibility of UI components based on whether the APN list is empty or not.
     * Shows an empty view if there are no APNs or displays the APN list if available.
     */
    private fun updateView() {
        // An empty list shows the empty view and sizes its image; otherwise the list container is
        // shown.
        val apnAvailable = apnList.isNotEmpty()
        if (apnAvailable) {
            binding.rlEmptyView.visibility = View.GONE
            binding.llContainerDevices.visibility = View.VISIBLE
        } else {
            LayoutUtils.adjustImageSize(this, binding.ivApnListNotAvailable)
            binding.rlEmptyView.visibility = View.VISIBLE
            binding.llContainerDevices.visibility = View.GONE
        }
    }

    /**
     * Initializes the header view by setting the title text and configuring interactive elements.
     * Makes the back and add APN buttons visible and sets their respective click listeners.
     *
     * @param name The title text to be displayed in the header.
     */
    private fun initHeader(name: String) {
        val headerView = getHeaderView()
        headerView.findViewById<CustomTextView>(R.id.tvTitle).text = name
        val ivBack = headerView.findViewById<ImageView>(R.id.ivBack)
        ivBack.visibility = View.VISIBLE
        addApn = headerView.findViewById(R.id.ivAddNetwork)
        addApn.visibility = View.VISIBLE
        // No result is returned from AddApnsActivity; the list is reloaded in onResume when this
        // screen comes back.
        addApn.setOnClickListener {
            val intent = Intent(this, AddApnsActivity::class.java)
            intent.putExtra("action", AddApnsActivity.Action.ADD.name)
            startActivity(intent)
        }
        ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Opens the `AddApnsActivity` in "Modify" mode, passing the provided APN settings for editing.
     *
     * @param apnSettings The APN settings to be modified.
     */
    private fun openModifyApnActivity(apnSettings: ApnSettings) {
        val intent = Intent(this, AddApnsActivity::class.java)
        intent.putExtra("Data", apnSettings)
        // The action extra carries the enum constant's name as a string, not its ordinal.
        intent.putExtra("action", AddApnsActivity.Action.MODIFY.name)
        startActivity(intent)
    }

    /**
     * Displays a confirmation dialog to delete the specified APN settings.
     * If the user confirms, attempts to delete the APN. On success, it removes
     * the APN from the list, updates the adapter, and refreshes the APN list.
     *
     * @param apnSettings The APN settings to be deleted.
     */
    private fun deleteApn(apnSettings: ApnSettings) {
        // Nothing changes unless the user confirms and deleteApn returns true. The entry is
        // removed locally for immediate feedback, then the list is reloaded from the manager.
        showAlertDialog("null", getString(R.string.delete_message) + " '" + apnSettings.displayName + "'?",
            false, true, R.string.delete, { _ ->
                if (apnManager.deleteApn(apnSettings.mdmId)) {
                    apnList.remove(apnSettings)
                    apnAdapter?.setApnList(apnList)
                    refreshApnList()
                }
            }, null, true)
    }

    /**
     * Displays a popup dialog with an option to delete the selected APN.
     * When the delete option is clicked, the dialog is dismissed and the APN deletion is initiated.
     *
     * @param apnSettings The APN settings object containing details of the APN to be displayed or deleted.
     */
    private fun showLongPressPopup(apnSettings: ApnSettings) {
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_DARK)
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.apn_popup, null)
        view.findViewById<CustomTextView>(R.id.tvApnName).text = apnSettings.displayName
        val tvDelete = view.findViewById<CustomTextView>(R.id.tvApnDelete)
        builder.setView(view)
        val dialog: AlertDialog = builder.create()
        tvDelete.setOnClickListener {
            // Dismiss the popup first so the confirmation dialog isn't stacked on top of it.
            dialog.dismiss()
            deleteApn(apnSettings)
        }
        dialog.show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The empty-view image is resized on every configuration change, whether or not the empty
        // view is showing.
        LayoutUtils.adjustImageSize(this, binding.ivApnListNotAvailable)
    }

    /**
     * Handles click events for the APN items in the list.
     * It processes update and modify clicks.
     *
     * @param position The position of the clicked item in the list.
     * @param view The view that was clicked.
     * @param clickType The type of click action to perform.
     */
    override fun onClick(position: Int, view: View, clickType: ClickType) {
        when (clickType) {
            ClickType.UPDATE -> {
                // A tap does nothing when the item is already preferred. Otherwise the flag is
                // cleared on every entry and set only on the tapped one, and the list is redrawn
                // before the manager is updated.
                if (!apnList.get(position).isPreferred) {
                    apnList.forEach { apnSettings -> apnSettings.isPreferred = false }
                    apnList.get(position).isPreferred = true
                    apnAdapter?.notifyDataSetChanged()
                    apnManager.setPreferredApn(apnList.get(position).mdmId)
                    // The delayed reload then replaces these local marks with the manager's own
                    // list.
                    refreshApnList()  // Refresh after changing preferred APN
                }
            }

            ClickType.MODIFY -> {
                // Editing a managed APN is refused with a toast; the same check also blocks the
                // long-press delete popup.
                if (!apnList[position].isManaged) {
                    openModifyApnActivity(apnList[position])
                } else {
                    showToast(getString(R.string.apn_cant_be_modified), Toast.LENGTH_LONG)
                }
            }

            else -> {}
        }
    }

    /**
     * Handles a long click event on an item in the view.
     * Displays a popup when an APN item is long-pressed, provided it is not marked as read-only.
     *
     * @param view The view that was long-clicked.
     * @param position The position of the item in the list that was long-clicked.
     * @return Whether the long click event was consumed by this method.
     */
    override fun onLongClick(view: View, position: Int): Boolean {
        // Guards an empty list; a non-empty list assumes position is in range.
        if (apnList.isNotEmpty()) {
            if (!apnList[position].isManaged) {
                showLongPressPopup(apnList[position])
                return true
            }
        }
        // Returning false leaves the long click unconsumed.
        return false
    }

    /**
     * Lifecycle callback invoked when the activity is resumed.
     * Calls the parent implementation and refreshes the APN list.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, including the first start, so changes made in
        // AddApnsActivity are picked up.
        refreshApnList()  // Refresh APN list on resume
    }

    /**
     * Refreshes the list of APNs by fetching the latest data from the APN manager on a background thread.
     * After fetching, updates the UI on the main thread by clearing the current list,
     * adding the refreshed data, and notifying the adapter of changes.
     */
    private fun refreshApnList() {
        // Run the call to apnManager.getApnList() on a background thread
        lifecycleScope.launch(Dispatchers.IO) {
            // Each call waits 500 ms before reading. Overlapping calls (a delete followed by a
            // resume) each run their own coroutine, and the last one to finish sets the list. All
            // of them are cancelled with the lifecycle.
            delay(500)
            val refreshedApnList = apnManager.getApnList()

            // Update the UI on the main thread
            withContext(Dispatchers.Main) {
                // apnList is changed only on the main thread, where the adapter reads it.
                apnList.clear()
                apnList.addAll(refreshedApnList)
                apnAdapter?.setApnList(apnList)
                updateView()
            }
        }
    }
}

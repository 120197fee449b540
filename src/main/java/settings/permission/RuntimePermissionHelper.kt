/*
 * Gathers the GET_DATA and DEVICE_INFO permissions that installed agent packages declare, finds
 * which of them this app lacks, and requests them. If any request needs a rationale, a dialog
 * comes first. The grant button requests the permissions, and the deny button opens the error
 * screen. One shared instance comes from obtain. hasAllPermissions must run before
 * checkPermissions, because it builds mcPermissions, and checkPermissions reads that list through
 * `!!`.
 */
package settings.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.common.error.ErrorActivity
import net.quaritor.settingsmanager.common.ext.showAlertDialog
import net.quaritor.settingsmanager.common.utill.AgentPackageResolver
import net.quaritor.settingsmanager.common.utill.AppLog

/**
 * The constructor is private, so obtain is the only way to create an instance.
 */
class RuntimePermissionHelper private constructor(private var activity: Activity)
{
    /**
     * checkPermissions replaces this list on every call; requestMissingPermissions and
     * anyRationaleNeeded both read it.
     */
    private var missingPermissions = ArrayList<String>()
    /**
     * Null until fillMcPermissions runs, then rebuilt from scratch on each hasAllPermissions call.
     */
    private var mcPermissions: ArrayList<String>? = null

    /**
     * obtain ignores its argument once the instance exists, so callers use this to point the
     * helper at the current activity.
     */
    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    private fun requestMissingPermissions()
    {
        // With nothing missing, no request is made and no permission result is delivered.
        if (missingPermissions.isNotEmpty())
            ActivityCompat.requestPermissions(activity, missingPermissions.toTypedArray(), REQUEST_CODE_PERMISSIONS)
    }

    private fun anyRationaleNeeded(): Boolean
    {
        // True if at least one missing permission needs a rationale; false for an empty list.
        return missingPermissions.any {ActivityCompat.shouldShowRequestPermissionRationale(activity, it)}
    }

    private fun collectAgentPermissions(permissions: MutableList<String>)
    {
        val packageManager = activity.packageManager
        // Any exception ends the scan, and the permissions added before it stay in the list.
        try {
            // get the list of all installed applications
            val installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            for (applicationInfo in installedApplications)
            {
                val packageName = applicationInfo.packageName
                AppLog.debug("[RuntimePermissionHelper][fillPermissionsBasedOnAgentType]", " Installed packageName: $packageName")
                // check for one of the agent packages
                if (AgentPackageResolver.isAgentPackage(packageManager, packageName))
                {
                    val packageInfoDetail = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
                    AppLog.debug("[RuntimePermissionHelper][fillPermissionsBasedOnAgentType]", "detected MC agent packageName:$packageName")
                    // A package that declares no permissions yields a null array, which is treated
                    // as empty.
                    val listPermission = extractPermissionNames(packageInfoDetail.permissions ?: emptyArray())
                    // GET_DATA and DEVICE_INFO are only requested together
                    if (listPermission.contains(PERMISSION_GET_DATA_ELM) && listPermission.contains(PERMISSION_DEVICE_INFO_ELM)) {
                        permissions.add(PERMISSION_GET_DATA_ELM)
                        permissions.add(PERMISSION_DEVICE_INFO_ELM)
                    }
                    if (listPermission.contains(PERMISSION_GET_DATA_AFW) && listPermission.contains(PERMISSION_DEVICE_INFO_AFW)) {
                        permissions.add(PERMISSION_GET_DATA_AFW)
                        permissions.add(PERMISSION_DEVICE_INFO_AFW)
                    }
                    if (listPermission.contains(PERMISSION_GET_DATA) && listPermission.contains(PERMISSION_DEVICE_INFO)) {
                        permissions.add(PERMISSION_GET_DATA)
                        permissions.add(PERMISSION_DEVICE_INFO)
                    }
                }
            }

        } catch (e: Exception) {
            AppLog.logErrorDetail("[RuntimePermissionHelper][fillPermissionsBasedOnAgentType]", e.toString())
        }
    }

    /**
     * Returns the permission names in the order of the input array.
     */
    private fun extractPermissionNames(permissionsArray: Array<PermissionInfo>): List<String>  {
        val listPermission: MutableList<String> = ArrayList()

        for (permissionInfo in permissionsArray)
        {
            listPermission.add(permissionInfo.name)
        }

        return listPermission
    }

    /**
     * Requires mcPermissions to be filled; if it is still null, `!!` throws NullPointerException.
     */
    private fun findUngrantedPermissions(): ArrayList<String>
    {
        val permissions: ArrayList<String> = ArrayList()

        for (permission in mcPermissions!!)
        {
            val status = ContextCompat.checkSelfPermission(activity, permission)
            if (status != PackageManager.PERMISSION_GRANTED)
            {
                permissions.add(permission)
            }
        }
        return permissions
    }

    private fun addMcPermission(permission: String)
    {
        try
        {
            // the result is not used; only an IllegalArgumentException keeps the permission out
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            mcPermissions!!.add(permission)
        }
        catch (ile: IllegalArgumentException)
        {
            AppLog.debug("[RuntimePermissionHelper][initMCPermission] :", ile.message)
        }
    }

    /**
     * The reset drops permissions from an earlier scan, e.g. those of an agent package that has
     * since been removed.
     */
    private fun fillMcPermissions()
    {
        mcPermissions = ArrayList()
        val listPermissions = ArrayList<String>()
        collectAgentPermissions(listPermissions)
        // If several agent packages declare the same pair, that pair appears once per package.
        for (i in listPermissions.indices)
        {
            addMcPermission(listPermissions[i])
        }
    }

    /**
     * For example, an agent that declares GET_DATA and DEVICE_INFO, with only GET_DATA granted,
     * gives false; if no agent permissions are found, the result is true.
     */
    fun hasAllPermissions(): Boolean
    {
        fillMcPermissions()
        for (permission in mcPermissions!!)
        {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
            {
                return false
            }
        }
        return true
    }

    /**
     * Run after hasAllPermissions; the outcome of the request arrives in the activity's permission
     * result callback with REQUEST_CODE_PERMISSIONS.
     */
    fun checkPermissions()
    {
        missingPermissions = findUngrantedPermissions()
        if (anyRationaleNeeded())
        {
            val title = activity.getString(R.string.grant_permissions)
            val message = activity.resources.getString(R.string.sm_permission_message)
            activity.showAlertDialog(title, message, true, true, R.string.ok,
                { onGrantClicked(this,it) },
                { onDenyClicked(this,it) })
        }
        else
        {
            requestMissingPermissions()
        }
    }
    companion object
    {
        // Holds the instance, and with it a reference to the last activity it was given, for the
        // life of the process.
        private var instance: RuntimePermissionHelper? = null

        const val REQUEST_CODE_PERMISSIONS = 1
        private const val MC_PACKAGE = "net.quaritor.mobicontrol"
        private const val INSTALLER_PACKAGE = "installer"
        private const val ENTERPRISE_PACKAGE = "net.quaritor.mobicontrol.enterprise"
        private const val PROGRAMMER_PACKAGE = "net.quaritor.mobicontrol.programmer"
        const val PERMISSION_GET_DATA = "net.quaritor.mobicontrol.permission.GET_DATA"
        const val PERMISSION_GET_DATA_ELM = "net.quaritor.mobicontrol.permission.GET_DATA_ELM"
        const val PERMISSION_GET_DATA_AFW = "net.quaritor.mobicontrol.permission.GET_DATA_AFW"
        const val PERMISSION_DEVICE_INFO = "net.quaritor.mobicontrol.permission.DEVICE_INFO"
        const val PERMISSION_DEVICE_INFO_ELM = "net.quaritor.mobicontrol.permission.DEVICE_INFO_ELM"
        const val PERMISSION_DEVICE_INFO_AFW = "net.quaritor.mobicontrol.permission.DEVICE_INFO_AFW"

        @Synchronized
        fun obtain(activity: Activity): RuntimePermissionHelper?
        {
            // @Synchronized makes concurrent first calls create only one instance, so the returned
            // value is never null.
            if (instance == null)
            {
                instance = RuntimePermissionHelper(activity)
            }
            return instance
        }

        // Uses the missingPermissions list captured by the last checkPermissions call.
        private fun onGrantClicked(helper: RuntimePermissionHelper,view: View) {
            helper.requestMissingPermissions()
        }

        // Opens the error screen on the helper's current activity with the "permissions_denied"
        // key.
        private fun onDenyClicked(helper: RuntimePermissionHelper,view: View) {
            ErrorActivity.start(helper.activity, "permissions_denied")
        }
    }
}

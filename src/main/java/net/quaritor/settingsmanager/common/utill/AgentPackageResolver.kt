/*
 * Finds the installed agent app by scanning installed applications for the first package whose
 * name passes a chain of name filters and that declares one of three data-access permissions.
 * findAgentPackageName drives the scan and calls isAgentPackage for each package. isAgentPackage
 * calls hasMcPermission only for names that survive its checks. No state is kept, so each call
 * scans the package list again.
 */
package net.quaritor.settingsmanager.common.utill

import android.content.Context
import android.content.pm.PackageManager

object AgentPackageResolver {

    private const val AGENT_PACKAGE_PREFIX = "net.quaritor.mobicontrol"
    private const val INSTALLER_PACKAGE = "installer"
    private const val ENTERPRISE_PACKAGE = "net.quaritor.mobicontrol.enterprise"
    private const val PROGRAMMER_PACKAGE = "net.quaritor.mobicontrol.programmer"
    private const val PLUGIN_PACKAGE = "net.quaritor.mobicontrol.plugin.generic"
    /**
     * Returned by findAgentPackageName when no package matches or the scan throws. It is public so
     * callers can compare against it.
     */
    const val EMPTY_STRING = ""

    private const val GET_DATA_PERMISSION = "net.quaritor.mobicontrol.permission.GET_DATA"
    private const val GET_DATA_ELM_PERMISSION = "net.quaritor.mobicontrol.permission.GET_DATA_ELM"
    private const val GET_DATA_AFW_PERMISSION = "net.quaritor.mobicontrol.permission.GET_DATA_AFW"

    /**
     * This method is used to get the installed agent application
     * package Name.
     *
     * @return current installed package name.
     */
    fun findAgentPackageName(context: Context): String {
        val packageManager = context.packageManager
        try {
            // The first match in the order the package manager lists applications wins; if several
            // qualify, the later ones are never checked.
            @Suppress("DEPRECATION") val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            for (packageInfo in packages) {
                val packageName = packageInfo.packageName
                if (isAgentPackage(packageManager, packageName)) {
                    return packageName
                }
            }
        } catch (ex: Exception) {
            // Any exception from the scan ends the search and falls through to the empty result,
            // including exceptions that hasMcPermission does not catch.
            AppLog.logErrorDetail("[MCAgentPackageResolverUtil][getMCAgentPackageName] exception:", ex.message)
        }
        return EMPTY_STRING
    }

    fun isAgentPackage(packageManager: PackageManager, packageName: String): Boolean {
        // The cheap name checks run first, so the package lookup in hasMcPermission only happens
        // for candidates. For example, "net.quaritor.mobicontrol.enterprise.x" is rejected by prefix.
        // Any name containing "installer" anywhere is rejected too.
        if (!packageName.startsWith(AGENT_PACKAGE_PREFIX)) return false
        if (packageName.contains(INSTALLER_PACKAGE)) return false
        if (packageName.startsWith(ENTERPRISE_PACKAGE)) return false
        if (packageName.startsWith(PROGRAMMER_PACKAGE)) return false
        if (packageName.startsWith(PLUGIN_PACKAGE)) return false
        return hasMcPermission(packageManager, packageName)
    }

    private fun hasMcPermission(packageManager: PackageManager, packageName: String): Boolean {
        try {
            // PackageInfo.permissions holds the permissions the package declares, not those it
            // requests. This tests whether the package defines one of the GET_DATA permissions. A
            // null array skips the let and yields false.
            packageManager.getPackageInfo(packageName ,PackageManager.GET_PERMISSIONS).permissions?.let {
                return it.any { permission ->
                    equalsIgnoreCase(permission.name, GET_DATA_AFW_PERMISSION) ||
                        equalsIgnoreCase(permission.name, GET_DATA_ELM_PERMISSION) ||
                        equalsIgnoreCase(permission.name, GET_DATA_PERMISSION)
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            AppLog.logErrorDetail("[MCAgentPackageResolverUtil][isMCPermissionExist] exception:", e.message)
        }
        return false
    }

    private fun equalsIgnoreCase(s1: String?, s2: String): Boolean = s1 != null && s1.equals(s2, ignoreCase = true)
}

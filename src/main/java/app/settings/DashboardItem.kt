/*
 * Holds one dashboard entry: its key name, display-name and icon values, whether it is allowed,
 * and a mutable state flag.
 */
package app.settings

data class DashboardItem(
    val componentKeyName: String,
    val componentDisplayNameId: Int,
    val icon: Int,
    val isAllowed: Boolean,
    var state: Boolean = false,
) {
    override fun toString(): String {
        return "DashBoard(ComponentKeyName=$componentKeyName, ComponentDisplayNameID=$componentDisplayNameId, icon=$icon, isAllowed=$isAllowed, state=$state)"
    }
}

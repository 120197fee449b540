package dashboard.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.HomeItemBinding
import app.settings.DashboardItem
import net.quaritor.settingsmanager.common.customview.CustomSwitch
import net.quaritor.settingsmanager.common.ext.setSemiBoldFont
import net.quaritor.settingsmanager.dashboard.adapter.HomeAdapter

/**
 * A `DashboardItemViewHolder` is responsible for managing the binding of [DashboardItem] data
 * to a [HomeItemBinding] view and handling user interactions with the item's switch component.
 * It ensures the correct UI state based on the [DashboardItem] data.
 *
 * @property binding The [HomeItemBinding] instance used to bind the ViewHolder to the layout of [DashboardItem].
 */
class DashboardItemViewHolder(private val binding: HomeItemBinding) : RecyclerView.ViewHolder(binding.root) {

    // Only the flashlight and mobile data items carry an on/off switch.
    private fun isToggleable(dashBoard: DashboardItem) = (dashBoard.componentKeyName == "flashlightOnOff"
            || dashBoard.componentKeyName == "configureMobileDataOnOff")

    private fun setTextAndIconAlpha(alpha: Float, textView: TextView, imageView: ImageView) {
        textView.alpha = alpha
        imageView.alpha = alpha
    }

    private fun setSwitchAndIconAlpha(alpha: Float, customSwitch: CustomSwitch, imageView: ImageView) {
        customSwitch.alpha = alpha
        imageView.alpha = alpha
    }

    /**
     * Binds the provided [DashboardItem] data to the ViewHolder's layout and manages user interactions.
     * This function is responsible for:
     * - Setting the text and icon for the given [DashboardItem].
     * - Configuring the toggle switch behavior if the item is toggleable.
     * - Managing item clicks based on whether it is allowed and whether it is toggleable.
     *
     * @param dashBoard The [DashboardItem] object representing the dashboard item.
     * @param recyclerItemListener The [HomeAdapter.ItemListener] to handle item click or toggle events.
     */
    fun bind(dashBoard: DashboardItem, recyclerItemListener: HomeAdapter.ItemListener) {
        if (isToggleable(dashBoard)) {
            binding.switchToggle.visibility = View.VISIBLE
            // Clear the old listener first: setting isChecked fires it, and on a reused holder it
            // would report the previous item as toggled.
            binding.switchToggle.setOnCheckedChangeListener(null)
            binding.switchToggle.isChecked = dashBoard.state
            // A user toggle writes the new value to state and passes this item to onItemToggled.
            binding.switchToggle.setOnCheckedChangeListener { _, isChecked ->
                dashBoard.state = isChecked
                recyclerItemListener.onItemToggled(dashBoard)
            }
        } else {
            // Items without a switch hide it, so reused holders don't show a switch left over from
            // an earlier item.
            binding.switchToggle.visibility = View.GONE
        }

        binding.tvName.apply {
            text = context.getString(dashBoard.componentDisplayNameId)
            setSemiBoldFont()
        }

        binding.ivIcon.setImageResource(dashBoard.icon)

        if (dashBoard.isAllowed) {
            setTextAndIconAlpha(1f, binding.tvName, binding.ivIcon)

            binding.tvName.setTextColor(Color.parseColor("#292929"))
            binding.ivIcon.setColorFilter(Color.parseColor("#292929"))

            // Toggleable items react through the switch only, so any row click left from an
            // earlier bind is removed.
            if (isToggleable(dashBoard)) {
                setSwitchAndIconAlpha(1f, binding.switchToggle, binding.ivIcon)
                binding.switchToggle.isEnabled = true

                binding.switchToggle.setTextColor(Color.parseColor("#292929"))
                binding.container.setOnClickListener(null)
            } else {
                binding.container.setOnClickListener { recyclerItemListener.onItemClick(dashBoard) }
            }
            binding.ivIcon.setColorFilter(Color.parseColor("#292929"))
        } else {
            // Items that aren't allowed are dimmed to 0.6 alpha and take no clicks; a toggleable
            // one also gets a disabled switch.
            if (isToggleable(dashBoard)) {
                setSwitchAndIconAlpha(0.6f, binding.switchToggle, binding.ivIcon)

                binding.switchToggle.isEnabled = false
            }
            setTextAndIconAlpha(0.6f, binding.tvName, binding.ivIcon)

            // Holders are reused, so a click listener left from an earlier allowed item must be
            // removed here.
            binding.container.setOnClickListener(null)
        }
    }
}

/*
 * Binds one APN row and turns its touches into listener calls. A tap on the radio button reports
 * UPDATE, a tap on the foreground reports MODIFY, and a long press on the foreground goes to
 * onLongClick. Both taps share one 300 ms debounce per holder, and positions are read when the
 * touch happens, not at bind time.
 */
package apn.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.apn.ApnActivity
import net.quaritor.settingsmanager.apn.data.ApnSettings
import net.quaritor.settingsmanager.common.data.BrandingConfigurationSettings
import databinding.ApnListItemBinding

class ApnViewHolder(private val binding: ApnListItemBinding, private val listener: ApnListAdapter.ApnItemClickListener?) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    /**
     * Starts at construction time, so taps within 300 ms of the holder being created are dropped.
     */
    private var lastClickTime: Long = System.currentTimeMillis()
    private val clickDebounceMillis = 300L

    init {
        binding.rbApn.setOnClickListener(this)
        binding.foreground.setOnClickListener(this)
    }

    private fun handleLongClick(listener: ApnListAdapter.ApnItemClickListener?, apnViewHolder: ApnViewHolder, view: View): Boolean {
        return listener?.onLongClick(view, apnViewHolder.adapterPosition)!!
    }

    fun bind(
        apnSettings: ApnSettings,
        listener: ApnListAdapter.ApnItemClickListener?,
        brandingConfigurationSettings: BrandingConfigurationSettings?
    ) {
        binding.tvDisplayApnName.text = apnSettings.displayName
        binding.tvApnName.text = apnSettings.apnName
        binding.rbApn.isChecked = apnSettings.isPreferred
        binding.foreground.setOnLongClickListener { view -> handleLongClick(listener, this, view) }
    }

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // Dropped taps don't move lastClickTime: after an accepted tap at 1000 ms, one at 1200 is
        // dropped and one at 1310 fires, since 310 is at least 300.
        if (currentTime - lastClickTime < clickDebounceMillis) return
        lastClickTime = currentTime
        if (view == null) return
        when (view.id) {
            R.id.rbApn -> {
                listener?.onClick(adapterPosition, view, ApnActivity.ClickType.UPDATE)
            }

            R.id.foreground -> {
                listener?.onClick(adapterPosition, view, ApnActivity.ClickType.MODIFY)
            }
        }
    }
}

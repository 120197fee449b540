/*
 * The program's start under Robolectric, its host: installs the agent stand-in, launches the
 * launcher activity as the device would, follows the screen it opens (the error screen, or the
 * screen an external action names) and prints the texts of the visible views of that screen.
 *   mvn -q test -Dtest=Start [-Dstart.agent=untrusted|unenrolled] [-Dstart.action=<external action>]
 * This is the start of the program for trying it, not a test.
 */
package agentstandin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import net.quaritor.settingsmanager.dashboard.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        val agent = System.getProperty("start.agent").orEmpty()
        AgentStandIn.install(RuntimeEnvironment.getApplication(), trusted = agent != "untrusted")
        AgentStandIn.enrolled = agent != "unenrolled"
        val launch = Intent(System.getProperty("start.action") ?: Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
        var screen: Activity = Robolectric.buildActivity(HomeActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(screen).nextStartedActivity
        if (next != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(type, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("== ${screen.javaClass.simpleName}")
        (screen as? AppCompatActivity)?.supportActionBar?.takeIf { it.isShowing }?.customView?.let { print(it, "") }
        val content = screen.window.decorView.findViewById<View>(android.R.id.content)
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        content.layout(0, 0, 1080, content.measuredHeight)
        print(content, "")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) {
            val state = if (view is CompoundButton) (if (view.isChecked) " [on]" else " [off]") else ""
            val dimmed = if (view.alpha < 1f || !view.isEnabled) " (dimmed)" else ""
            println("$indent${view.text}$state$dimmed")
        } else if (view is CompoundButton) {
            println("$indent[${if (view.isChecked) "on" else "off"}]${if (view.alpha < 1f || !view.isEnabled) " (dimmed)" else ""}")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
        }
    }
}

package net.quaritor.settingsmanager.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.quaritor.settingsmanager.R
import net.quaritor.settingsmanager.dashboard.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Drives the program from its start: the launcher, its dashboard rows, and the screens they open.
 */
object Dashboard {

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The launcher's controller, to pause and resume it. */
    lateinit var controller: ActivityController<HomeActivity>

    fun start(intent: Intent? = null): HomeActivity {
        controller = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        idle()
        return controller.get()
    }

    /** Sends the agent's broadcast [intent] to the app's receiver [receiver]. */
    fun send(receiver: Class<*>, intent: Intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setClassName(RuntimeEnvironment.getApplication(), receiver.name))
        idle()
    }

    /** The dashboard row showing [label], or null. */
    fun row(home: HomeActivity, label: String): View? {
        val list = home.findViewById<RecyclerView>(R.id.rvHome)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text(it).contains(label) }
    }

    /** Clicks the row showing [label] and builds the screen it starts. */
    inline fun <reified T : Activity> open(home: HomeActivity, label: String): T {
        row(home, label)!!.performClick()
        idle()
        val started = shadowOf(home).nextStartedActivity
        check(started?.component?.className == T::class.java.name) { "row $label started $started" }
        return launch(started)
    }

    inline fun <reified T : Activity> launch(intent: Intent): T {
        val activity = Robolectric.buildActivity(T::class.java, intent).setup().get()
        idle()
        return activity
    }

    /** The texts of the visible views under [view], in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun text(view: View) = texts(view).joinToString(" ")
}

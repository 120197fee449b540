/*
 * Wraps HomeActivity.itemOnClick as a one-argument function object that takes an untyped argument.
 */
package net.quaritor.settingsmanager.dashboard

import app.settings.DashboardItem
import kotlin.jvm.internal.FunctionReferenceImpl
import net.quaritor.settingsmanager.common.utill.SingleEvent

// Bound reference to HomeActivity.itemOnClick(SingleEvent).
internal class ItemOnClickFunction(receiver: Any?) : FunctionReferenceImpl(1, receiver, HomeActivity::class.java, "itemOnClick", "itemOnClick(Lnet/quaritor/settingsmanager/common/utill/SingleEvent;)V", 0), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        // The type argument is erased, so this cast only checks that p is a SingleEvent. A wrong
        // payload type fails later, inside itemOnClick.
        invokeItem(p as SingleEvent<DashboardItem>)
        return Unit
    }

    /**
     * The receiver passed to the constructor must be a HomeActivity.
     */
    fun invokeItem(p: SingleEvent<DashboardItem>) {
        (receiver as HomeActivity).itemOnClick(p)
    }
}

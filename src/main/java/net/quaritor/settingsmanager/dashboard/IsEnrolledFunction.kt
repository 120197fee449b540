/*
 * Wraps HomeActivity.isEnrolled as a one-argument function object.
 */
package net.quaritor.settingsmanager.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to HomeActivity.isEnrolled(Boolean).
internal class IsEnrolledFunction(receiver: Any?) : FunctionReferenceImpl(1, receiver, HomeActivity::class.java, "isEnrolled", "isEnrolled(Z)V", 0), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        // A null or non-Boolean argument makes this cast throw.
        invokeBoolean(p as Boolean)
        return Unit
    }

    /**
     * The receiver must be a HomeActivity, or the cast fails.
     */
    fun invokeBoolean(p: Boolean) {
        (receiver as HomeActivity).isEnrolled(p)
    }
}

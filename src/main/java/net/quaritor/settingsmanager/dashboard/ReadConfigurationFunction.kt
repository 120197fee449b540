/*
 * Wraps HomeActivity.readConfiguration as a one-argument function object.
 */
package net.quaritor.settingsmanager.dashboard

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to HomeActivity.readConfiguration(Boolean).
internal class ReadConfigurationFunction(receiver: Any?) : FunctionReferenceImpl(1, receiver, HomeActivity::class.java, "readConfiguration", "readConfiguration(Z)V", 0), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        // A null or non-Boolean argument makes this cast throw.
        invokeBoolean(p as Boolean)
        return Unit
    }

    fun invokeBoolean(p: Boolean) {
        (receiver as HomeActivity).readConfiguration(p)
    }
}

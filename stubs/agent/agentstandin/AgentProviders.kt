/*
 * The agent stand-in's setting providers, one line per provider: each area's provider keeps the
 * state the app writes through it.
 */
package agentstandin

object AgentProviders {
    fun registerAll() {
    }
}

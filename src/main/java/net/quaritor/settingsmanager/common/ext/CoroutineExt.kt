package net.quaritor.settingsmanager.common.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Asynchronously execute any block of code related with a scope
 */
fun <R> CoroutineScope.executeAsyncTask(
    onPreExecute: () -> Unit,
    doInBackground: () -> R,
    onPostExecute: (R) -> Unit
): Job {
    // onPreExecute runs on the scope's own dispatcher, doInBackground on IO, and onPostExecute on
    // Main.
    return this.launch {
        // execute pre execute section
        onPreExecute()
        // Launch the async i/o operations
        val asyncWorkResultValue = withContext(Dispatchers.IO) {
            doInBackground()
        }
        // execute post section with the current async work result value
        withContext(Dispatchers.Main) {
            onPostExecute(asyncWorkResultValue)
        }
    }
}

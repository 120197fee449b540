/*
 * Keeps string values by key in one ContentValues instance. putValue overwrites an existing key,
 * and getValue returns null for a missing key.
 */
package net.quaritor.settingsmanager.common.utill

import android.content.ContentValues
import javax.inject.Inject

class ValuesHolder @Inject constructor() {
    val values: ContentValues = ContentValues()

    fun getValue(key: String): String? {
      return  values.getAsString(key)
    }

    fun putValue(key: String, value: String) {
        values.put(key, value)
    }
}

package net.quaritor.settingsmanager.common.utill

import android.content.Context
import android.graphics.Typeface
import java.util.Hashtable

class TypefaceCache {

    companion object {
        /**
         * Keyed by asset path. Entries are never removed, so each font stays loaded for the life
         * of the process.
         */
        private val typefaceCache = Hashtable<String, Typeface>()

        /**
         * Loads a font tf from the assets folder using the file path
         *
         * @param context that requested the tf
         * @param path relative path to the tf file starting in the assets folder
         * @return Typeface object of the desired font
         */
        fun loadTypeface(context: Context, path: String): Typeface? {
            // Holding the lock across the check and the put means concurrent first calls create
            // only one Typeface per path.
            synchronized(typefaceCache) {
                if (!typefaceCache.containsKey(path)) {
                    // createFromAsset throws when the asset is missing, and nothing is cached in
                    // that case.
                    val font = Typeface.createFromAsset(
                        context.assets,
                        path
                    )
                    typefaceCache.put(path, font)
                }
                return typefaceCache[path]
            }
        }

    }
}

/*
 * Holds one language entry; only isDefault can change after creation.
 */
package app.language.model

data class Language(val name: String, var isDefault: Boolean, val code: String, val englishName: String)

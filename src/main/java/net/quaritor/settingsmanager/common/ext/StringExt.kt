package net.quaritor.settingsmanager.common.ext

private const val HEX_DIGIT_COUNT_PER_BYTE = 2

fun ByteArray.toHexString(): String {
    // Each byte becomes two uppercase digits, with negative bytes unsigned: [0x0A, -1] gives
    // "0AFF".
    val stringBuilder = StringBuilder(size * HEX_DIGIT_COUNT_PER_BYTE)
    forEach { byte ->
        stringBuilder.append(String.format("%02X", byte))
    }
    return stringBuilder.toString()
}

fun String?.hasMinLength(minLength: Int): Boolean {

    return if (this == null) {
        false
    } else {
        // Characters up to ' ' are stripped first, so "  ab " has length 2 and fails a minimum of
        // 3.
        val currentLength = this.trim { it <= ' ' }.length
        currentLength >= minLength
    }
}

/**
 * Returns the string with enclosed quoted field extracted.
 */
fun String.stripQuotes(): String {
    if (this.isNotEmpty() && this[0] == '"') {
        val endQuotesIndex = this.indexOf('"', 1)
        // With a closing quote, only the first quoted field is kept: "\"abc\"def" gives "abc";
        // without one, the rest of the string is kept.
        return this.substring(1, if (endQuotesIndex > 0) endQuotesIndex else this.length)
    }
    return this
}

/**
 * Case-Insensitive contains search
 */
fun String.containsIgnoreCase(searchText: String): Boolean {
    // Both sides are trimmed and lowercased, so an empty or blank searchText matches any string.
    val sourceString = this.trim { it <= ' ' }.lowercase()
    val searchStringTemp = searchText.trim { it <= ' ' }.lowercase()
    if (sourceString.contains(searchStringTemp)) return true

    val sourceBreakWords = sourceString.split(" ".toRegex()).toTypedArray()
    sourceBreakWords.forEach { word ->
        if (word.contains(searchStringTemp)) return true
    }
    return false
}

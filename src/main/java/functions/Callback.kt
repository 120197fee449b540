package functions

/**
 * A one-argument callback, invoked as `callback(value)`.
 */
typealias Callback<P, R> = (P) -> R

/**
 * A callback without arguments, invoked as `action()`.
 */
typealias Action<R> = () -> R

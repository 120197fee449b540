package functions

import kotlin.jvm.internal.FunctionBase

/**
 * A function that accepts an arbitrary number of arguments.
 *
 * @param R return type of the function.
 */
@SinceKotlin("1.3")
interface VarargFunction<out R> : Function<R>, FunctionBase<R> {

    /**
     * Returns the result of calling the function with the [args] arguments
     *
     * @param args arbitrary number of arguments.
     * @return the result of the function invocation.
     */
    fun invokeVararg(vararg args: Any?): R

    /**
     * This is left abstract from FunctionBase, so each implementation must report its own arity.
     */
    override val arity: Int
}

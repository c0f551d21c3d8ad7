package com.seldenor.revamplogin

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/*
 * Observer that forwards each value to the wrapped function and
 * compares equal to other adapters wrapping the same function.
 */
internal class FunctionObserver ( private val function: (Any?)->Unit ) : Observer<Any?>, FunctionAdapter
{
    // Returning the wrapped function lets equals and hashCode compare adapters by the function
    // they wrap.
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged ( t: Any? )
    {
        function(t)
    }

    override fun equals ( other: Any? ): Boolean
    {
        // Two adapters that wrap the same function are equal, so removing an observer through a
        // new wrapper still matches the one that was registered.
        return other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode ( ): Int
    {
        return getFunctionDelegate().hashCode()
    }
}

package args

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * Reads a fragment argument or an activity extra named [extra]: ARGUMENT reads the fragment's
 * arguments, QUERY the activity's data URI, AUTO whichever the owner has. A missing value gives the
 * default, or throws when the argument is not nullable and the default is null.
 */
class ArgumentDelegate<T>(
    private val extra: String,
    private val nullable: Boolean,
    private val type: ArgumentType,
    private val default: () -> T,
) {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        val value = when {
            type == ArgumentType.QUERY && thisRef is Activity -> thisRef.intent?.data?.getQueryParameter(extra)
            thisRef is Fragment -> thisRef.arguments?.get(extra)
            thisRef is Activity && type == ArgumentType.AUTO -> thisRef.intent?.extras?.get(extra)
            else -> null
        } as T?
        return value ?: default() ?: if (nullable) null as T else throw IllegalStateException("Argument '$extra' missing")
    }
}

/*
 * Builds a string key by joining a class's full name, an optional qualifier value and a scope
 * qualifier with colons.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;

public final class KeyFactory {
    public static final String buildKey(KClass<?> clazz, Qualifier qualifier, Qualifier scopeQualifier) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");
        String value = qualifier != null ? qualifier.getValue() : null;
        StringBuilder key = new StringBuilder(org.koin.ext.KClassExtKt.getFullName(clazz)).append(':');
        // A missing qualifier, or a null value, gives an empty middle part, so the key has the
        // form name::scope, where the scope part is the scope qualifier's toString.
        if (value == null) {
            value = "";
        }
        return key.append(value).append(':').append(scopeQualifier).toString();
    }
}

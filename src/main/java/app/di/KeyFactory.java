package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import xg.a_2;

public final class KeyFactory {
    /**
     * The key is "class:qualifier:scope". A null qualifier leaves the middle part empty, so parts
     * A, null, S give "A::S".
     */
    public static final String buildKey(KClass<?> clazz, a_2 qualifier, a_2 scopeQualifier) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");
        String value = qualifier != null ? qualifier.getValue() : null;
        StringBuilder key = new StringBuilder(ch.a_2.a(clazz)).append(':');
        if (value == null) {
            value = "";
        }
        return key.append(value).append(':').append(scopeQualifier).toString();
    }
}

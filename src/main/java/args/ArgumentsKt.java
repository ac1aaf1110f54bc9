/*
 * Builds ArgumentDelegate instances from an extra key, a nullable flag, an ArgumentType and a
 * default provider. The shorthand functions all route through argumentLazy, which wraps a fixed
 * default value in a Function0 and always passes AUTO. Only createArgument lets a caller choose
 * the type or supply a computed default.
 */
package args;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsKt {
    /**
     * Nullable with a null default.
     */
    public static final <T> ArgumentDelegate<T> argumentOf(String extra) {
        Intrinsics.checkNotNullParameter(extra, "extra");
        return argumentNullable(extra, true);
    }

    /**
     * Same as argumentLazy with nullable true and the given default.
     */
    public static final <T> ArgumentDelegate<T> argumentWithDefault(String extra, T defaultValue) {
        Intrinsics.checkNotNullParameter(extra, "extra");
        return argumentLazy(extra, true, defaultValue);
    }

    public static final <T> ArgumentDelegate<T> argumentNullable(String extra, boolean nullable) {
        Intrinsics.checkNotNullParameter(extra, "extra");
        return argumentLazy(extra, nullable, null);
    }

    public static final <T> ArgumentDelegate<T> createArgument(String extra, boolean nullable, ArgumentType type, Function0<? extends T> defaultProvider) {
        Intrinsics.checkNotNullParameter(extra, "extra");
        Intrinsics.checkNotNullParameter(type, "type");
        // The provider is reported under the name default in the null-check message.
        Intrinsics.checkNotNullParameter(defaultProvider, "default");
        return new ArgumentDelegate<T>(extra, nullable, type, defaultProvider);
    }

    public static final <T> ArgumentDelegate<T> argumentLazy(String extra, boolean nullable, final T defaultValue) {
        Intrinsics.checkNotNullParameter(extra, "extra");
        // Provider that always yields the given default value.
        final class ConstantDefault extends Lambda<T> implements Function0<T> {
            ConstantDefault() {
                super(0);
            }

            @Override
            public final T invoke() {
                return defaultValue;
            }
        }
        return createArgument(extra, nullable, ArgumentType.AUTO, new ConstantDefault());
    }
}

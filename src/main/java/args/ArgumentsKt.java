package args;

import xe.l_2;
import xe.m_2;

public final class ArgumentsKt {
    public static final <T> ArgumentDelegate<T> argumentOf(String extra) {
        l_2.g(extra, "extra");
        // Nullable, with a null default.
        return argumentNullable(extra, true);
    }

    public static final <T> ArgumentDelegate<T> argumentWithDefault(String extra, T defaultValue) {
        l_2.g(extra, "extra");
        // Marked nullable even though a default is given.
        return argumentLazy(extra, true, defaultValue);
    }

    public static final <T> ArgumentDelegate<T> argumentNullable(String extra, boolean nullable) {
        l_2.g(extra, "extra");
        return argumentLazy(extra, nullable, null);
    }

    /**
     * The only entry point that takes the argument type and default provider directly.
     */
    public static final <T> ArgumentDelegate<T> createArgument(String extra, boolean nullable, ArgumentType type, we.a_2<? extends T> defaultProvider) {
        l_2.g(extra, "extra");
        l_2.g(type, "type");
        l_2.g(defaultProvider, "default");
        return new ArgumentDelegate<T>(extra, nullable, type, defaultProvider);
    }

    /**
     * Every helper above ends here, so they all use ArgumentType.AUTO and a fixed default.
     */
    public static final <T> ArgumentDelegate<T> argumentLazy(String extra, boolean nullable, final T defaultValue) {
        l_2.g(extra, "extra");
        // Provider that always yields the given default value.
        final class ConstantDefault extends m_2<T> implements we.a_2<T> {
            ConstantDefault() {
                super(0);
            }

            @Override
            public final T b() {
                return defaultValue;
            }
        }
        return createArgument(extra, nullable, ArgumentType.AUTO, new ConstantDefault());
    }
}

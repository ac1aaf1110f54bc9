/*
 * Attaches one throwable to another as suppressed through reflection. The Method for
 * Throwable.addSuppressed is looked up once, when the nested holder class is first initialized. If
 * no such method is found, the call does nothing. Any failure, including a reflection error, is
 * rethrown unchecked. createStrategy returns a new af.b_2 typed as af.c_2.
 */
package app.errors;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

public class SuppressedExceptions {
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // Reading this field triggers the holder's one-time static lookup on first use.
            Method method = ThrowableMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Rethrown as is, so checked reflection exceptions such as InvocationTargetException
            // escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    public af.c_2 createStrategy() {
        return new af.b_2();
    }

    private static final class ThrowableMethods {
        public static final ThrowableMethods instance = new ThrowableMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            Method method;
            Method method2;
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            // Linear scan for a public method named addSuppressed whose parameter list is exactly
            // one Throwable; running off the end leaves method null.
            int length = throwableMethods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    method = null;
                    break;
                }
                method = throwableMethods[i];
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        break;
                    }
                }
                i++;
            }
            addSuppressedMethod = method;
            method2 = null;
            // getSuppressed is matched by name only and the first hit is kept; it stays null if
            // absent.
            for (Method candidate : throwableMethods) {
                if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                    method2 = candidate;
                    break;
                }
            }
            getSuppressedMethod = method2;
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

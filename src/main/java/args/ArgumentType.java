/*
 * Argument kinds; argumentLazy in ArgumentsKt always passes AUTO.
 */
package args;

public enum ArgumentType {
    ARGUMENT, QUERY, AUTO
}

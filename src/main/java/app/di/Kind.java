/*
 * Enumerates three kinds: Singleton, Factory and Scoped.
 */
package app.di;

public enum Kind {
    Singleton,
    Factory,
    Scoped
}

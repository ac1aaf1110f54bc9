/*
 * State variant holding the Throwable from a failed read, set at construction and read back
 * through getReadException.
 */
package datastore;

final class ReadFailureState<T> extends State<T> {
    private final Throwable readException;

    public ReadFailureState(Throwable readException) {
        super(null);
        this.readException = readException;
    }

    public final Throwable getReadException() {
        return this.readException;
    }
}

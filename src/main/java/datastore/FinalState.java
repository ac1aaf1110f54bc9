package datastore;

/**
 * State carrying a final Throwable; like every State, it passes a null DefaultConstructorMarker marker.
 */
final class FinalState<T> extends State<T> {
    private final Throwable finalException;

    public FinalState(Throwable finalException) {
        super(null);
        this.finalException = finalException;
    }

    public final Throwable getFinalException() {
        return this.finalException;
    }
}

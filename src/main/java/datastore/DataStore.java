package datastore;

import kotlinx.coroutines.flow.e_2;
import oe.d_2;
import we.p_2;

public interface DataStore<T> {
    e_2<T> data();

    /**
     * transform itself takes a T and a continuation; the outer continuation is typed to T.
     */
    Object updateData(p_2<? super T, ? super d_2<? super T>, ? extends Object> transform, d_2<? super T> continuation);
}

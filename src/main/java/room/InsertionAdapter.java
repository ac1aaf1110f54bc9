/*
 * Base for inserting one entity. insert gets a statement from a(), lets the subclass bind t to it
 * and runs a1(). It then passes the statement to f() in a finally block, so this happens even when
 * binding or running throws.
 */
package room;

import androidx.room.h_2;

import j1.f_2;

public abstract class InsertionAdapter<T> extends d_2 {
    public InsertionAdapter(h_2 database) {
        super(database);
    }

    protected abstract void bind(f_2 statement, T t);

    public final void insert(T t) {
        f_2 statement = a();
        try {
            bind(statement, t);
            statement.a1();
        } finally {
            f(statement);
        }
    }
}

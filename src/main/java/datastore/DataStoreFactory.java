/*
 * Singleton factory that picks a corruption handler and passes the migration list through e_2.a.b
 * and me.l_2.b. It then hands the file supplier, serializer, converted list, handler and scope to
 * m_2.
 */
package datastore;

import hf.k0_2;

import java.io.File;
import java.util.List;

public final class DataStoreFactory {
    /**
     * Set once in the static initializer; the private constructor makes this the only instance.
     */
    public static final DataStoreFactory instance;

    static {
        instance = new DataStoreFactory();
    }

    private DataStoreFactory() {
    }

    public final <T> DataStore<T> create(
            DataSerializer<T> serializer,
            g0.b_2<T> corruptionHandler,
            List<? extends DataMigration<T>> migrations,
            k0_2 scope,
            kotlin.jvm.functions.Function0<? extends File> produceFile) {
        // Without a given corruption handler, a new g0.a_2 handler is installed.
        CorruptionHandler handler = corruptionHandler != null ? corruptionHandler : new g0.a_2();
        List list = me.l_2.b(e_2.a.b(migrations));
        return new m_2(produceFile, serializer, list, handler, scope);
    }
}

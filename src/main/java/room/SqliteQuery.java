/*
 * Holds a SQL string and up to capacity typed bind arguments, recorded by v0, U, M, D and Y and
 * replayed onto another d_2 by d. acquire hands out a pooled query of at least the requested
 * capacity, and release puts it back. All pool access synchronizes on queryPool. init does not
 * clear earlier bindings, so any index from 1 to argCount left unbound replays the value from a
 * previous use.
 */
package room;

import j1.d_2;
import j1.e_2;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * An Sqlite query binding implementation that can be reset and put back into a pool to minimize
 * allocations.
 */
public class SqliteQuery implements e_2, d_2 {
    /**
     * Keyed by capacity, so the pool keeps at most one idle query per capacity; releasing a second
     * query of the same capacity replaces the first.
     */
    static final TreeMap<Integer, SqliteQuery> queryPool = new TreeMap<>();

    private volatile String query;
    final long[] longs;
    final double[] doubles;
    final String[] strings;
    final byte[][] blobs;
    private final int[] types;
    final int capacity;
    int argCount;

    public static SqliteQuery acquire(String query, int argumentCount) {
        synchronized (queryPool) {
            // ceilingEntry picks the smallest pooled capacity that is not below argumentCount. A
            // request for 3 with capacities 2 and 5 pooled reuses the 5-slot query.
            Map.Entry<Integer, SqliteQuery> entry =
                    queryPool.ceilingEntry(argumentCount);
            if (entry != null) {
                queryPool.remove(entry.getKey());
                SqliteQuery sqliteQuery = entry.getValue();
                sqliteQuery.init(query, argumentCount);
                return sqliteQuery;
            }
        }
        // Reached only when no pooled query is large enough; the new capacity equals argumentCount
        // exactly.
        SqliteQuery sqliteQuery = new SqliteQuery(argumentCount);
        sqliteQuery.init(query, argumentCount);
        return sqliteQuery;
    }

    private static void prunePool() {
        // Runs under the queryPool lock from release. Only once more than 15 queries are pooled
        // does it trim the pool to 10, dropping the largest capacities first: with 16 pooled, the
        // six biggest go.
        if (queryPool.size() > 15) {
            int toBeRemoved = queryPool.size() - 10;
            Iterator<Integer> iterator = queryPool.descendingKeySet().iterator();
            while (toBeRemoved-- > 0) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    private SqliteQuery(int capacity) {
        this.capacity = capacity;
        // because we may start binding at index 1, we need to think of the bindings as 1-indexed.
        // To avoid unnecessary operations, rather than shifting, we always have a null for index 0
        int limit = capacity + 1;
        types = new int[limit];
        longs = new long[limit];
        doubles = new double[limit];
        strings = new String[limit];
        blobs = new byte[limit][];
    }

    void init(String query, int argCount) {
        this.query = query;
        this.argCount = argCount;
    }

    public void release() {
        synchronized (queryPool) {
            queryPool.put(capacity, this);
            prunePool();
        }
    }

    @Override
    public void d(d_2 program) {
        // Only indices 1 through argCount are replayed; a slot whose type is still 0 matches no
        // case and is skipped.
        for (int index = 1; index <= argCount; index++) {
            switch (types[index]) {
                case 1: // null
                    program.v0(index);
                    break;
                case 2: // long
                    program.U(index, longs[index]);
                    break;
                case 3: // double
                    program.M(index, doubles[index]);
                    break;
                case 4: // string
                    program.D(index, strings[index]);
                    break;
                case 5: // blob
                    program.Y(index, blobs[index]);
                    break;
            }
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void v0(int index) {
        types[index] = 1;
    }

    @Override
    public void U(int index, long value) {
        types[index] = 2;
        longs[index] = value;
    }

    @Override
    public void M(int index, double value) {
        types[index] = 3;
        doubles[index] = value;
    }

    @Override
    public void D(int index, String value) {
        types[index] = 4;
        strings[index] = value;
    }

    @Override
    public void Y(int index, byte[] value) {
        types[index] = 5;
        blobs[index] = value;
    }

    @Override
    public String f() {
        return query;
    }
}

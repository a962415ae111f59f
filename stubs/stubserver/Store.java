// Part of the stand-in for the app's servers (no real server is reachable here): the in-memory
// data the stand-in keeps while it runs (records, friends, diaries, orders, wishes, ads...).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Named tables of records. A record is an ordered map of field names to values; saving one gives
 * it a unique "Id" (a decimal string) unless it has one. Records handed out are copies, so a
 * caller changes stored data only through save / edit / delete.
 */
public final class Store {

    private static final Map<String, Table> TABLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private Store() {
    }

    /** The table called {@code name}, created empty on first use. */
    public static Table table(String name) {
        return TABLES.computeIfAbsent(name, Table::new);
    }

    /** Empties every table (the seeds of each area are put back by {@link Registry#reset()}). */
    public static void clear() {
        TABLES.clear();
    }

    public static final class Table {
        private final String name;
        private final List<LinkedHashMap<String, Object>> rows = new ArrayList<>();

        Table(String name) {
            this.name = name;
        }

        public String name() {
            return name;
        }

        /**
         * Adds the record, or replaces the stored one with the same "Id". Returns a copy of what is
         * stored (with its Id).
         */
        public synchronized Map<String, Object> save(Map<String, ?> record) {
            LinkedHashMap<String, Object> row = new LinkedHashMap<>(record);
            Object id = row.get("Id");
            if (id == null || String.valueOf(id).isEmpty()) {
                row.remove("Id");
                LinkedHashMap<String, Object> withId = new LinkedHashMap<>();
                withId.put("Id", String.valueOf(NEXT_ID.getAndIncrement()));
                withId.putAll(row);
                row = withId;
            } else {
                row.put("Id", String.valueOf(id));
                int at = indexOf(String.valueOf(id));
                if (at >= 0) {
                    rows.set(at, row);
                    return new LinkedHashMap<>(row);
                }
            }
            rows.add(row);
            return new LinkedHashMap<>(row);
        }

        /** Copies of all records, oldest first. */
        public synchronized List<Map<String, Object>> list() {
            List<Map<String, Object>> out = new ArrayList<>();
            for (LinkedHashMap<String, Object> row : rows) {
                out.add(new LinkedHashMap<>(row));
            }
            return out;
        }

        /** Copies of the records whose {@code field} equals {@code value} (compared as text). */
        public synchronized List<Map<String, Object>> find(String field, Object value) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (LinkedHashMap<String, Object> row : rows) {
                if (sameText(row.get(field), value)) {
                    out.add(new LinkedHashMap<>(row));
                }
            }
            return out;
        }

        /** A copy of the record with this Id, or null. */
        public synchronized Map<String, Object> get(String id) {
            int at = indexOf(id);
            return at < 0 ? null : new LinkedHashMap<>(rows.get(at));
        }

        /** Puts {@code changes} into the record with this Id; false when there is none. */
        public synchronized boolean edit(String id, Map<String, ?> changes) {
            int at = indexOf(id);
            if (at < 0) {
                return false;
            }
            LinkedHashMap<String, Object> row = rows.get(at);
            row.putAll(changes);
            row.put("Id", id);
            return true;
        }

        /** Removes the record with this Id; false when there is none. */
        public synchronized boolean delete(String id) {
            int at = indexOf(id);
            if (at < 0) {
                return false;
            }
            rows.remove(at);
            return true;
        }

        /** Removes the records whose {@code field} equals {@code value}; returns how many. */
        public synchronized int deleteWhere(String field, Object value) {
            int before = rows.size();
            rows.removeIf(row -> sameText(row.get(field), value));
            return before - rows.size();
        }

        public synchronized int size() {
            return rows.size();
        }

        public synchronized boolean isEmpty() {
            return rows.isEmpty();
        }

        private int indexOf(String id) {
            for (int i = 0; i < rows.size(); i++) {
                if (Objects.equals(String.valueOf(rows.get(i).get("Id")), id)) {
                    return i;
                }
            }
            return -1;
        }

        private static boolean sameText(Object a, Object b) {
            return a == null ? b == null : b != null && String.valueOf(a).equals(String.valueOf(b));
        }
    }
}

// Stand-in for LitePal (org.litepal.LitePal), which no registry serves: a small object store on
// Android's SQLite with only the calls this app makes. Each stored class (a LitePalSupport) has a
// table named after it, created on first use with a column per simple field; a field holding
// another stored record is kept as that record's id in a column "<its class>_id".
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

public class LitePal {

    private static SQLiteDatabase db;
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context context) {
        // The database name is fixed here; LitePal itself takes the name, version and mapped
        // classes from assets/litepal.xml.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        created.clear();
    }

    /** conditions: a where clause with "?" for each value, then the values. */
    public static Query where(String... conditions) {
        return new Query(conditions, null);
    }

    public static Query order(String order) {
        return new Query(null, order);
    }

    public static void delete(Class<?> cls, long id) {
        db(cls).delete(table(cls), "id=?", new String[]{String.valueOf(id)});
    }

    public static class Query {
        private final String[] conditions;
        private final String order;

        Query(String[] conditions, String order) {
            this.conditions = conditions;
            this.order = order;
        }

        public <T> List<T> find(Class<T> cls) {
            return find(cls, null);
        }

        public <T> T findFirst(Class<T> cls) {
            List<T> rows = find(cls, "1");
            return rows.isEmpty() ? null : rows.get(0);
        }

        private <T> List<T> find(Class<T> cls, String limit) {
            String where = conditions == null ? null : conditions[0];
            String[] args = conditions == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
            List<T> rows = new ArrayList<>();
            try (Cursor c = db(cls).query(table(cls), null, where, args, null, null, order == null ? "id" : order, limit)) {
                while (c.moveToNext()) rows.add(read(cls, c));
            }
            return rows;
        }
    }

    // The helpers below are shared with LitePalSupport.

    public static String table(Class<?> cls) {
        return cls.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** The database, with the table of cls created if it is not there yet. */
    public static SQLiteDatabase db(Class<?> cls) {
        // A table that already exists is kept as it is, so a field added later gets no column;
        // LitePal itself alters its tables when the version in litepal.xml goes up.
        if (created.add(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(cls) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(cls)) {
                Class<?> t = f.getType();
                sql.append(", ").append(column(f))
                        .append(t == String.class ? " TEXT" : t == double.class || t == Double.class ? " REAL" : " INTEGER");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    /** The stored fields of cls: all but id, static, transient and list fields. */
    public static List<Field> fields(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field f : cls.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.getName().equals("id") || List.class.isAssignableFrom(f.getType())) continue;
            f.setAccessible(true);
            fields.add(f);
        }
        return fields;
    }

    public static String column(Field f) {
        return LitePalSupport.class.isAssignableFrom(f.getType()) ? table(f.getType()) + "_id" : f.getName();
    }

    /** The row id a record keeps in its `id` field (0 while it has no row). */
    public static long id(Object record) {
        try {
            return idField(record.getClass()).getLong(record);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void setId(Object record, long id) {
        try {
            idField(record.getClass()).setLong(record, id);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Field idField(Class<?> cls) throws NoSuchFieldException {
        Field f = cls.getDeclaredField("id");
        f.setAccessible(true);
        return f;
    }

    private static <T> T read(Class<T> cls, Cursor c) {
        try {
            T row = create(cls);
            setId(row, c.getLong(c.getColumnIndexOrThrow("id")));
            for (Field f : fields(cls)) {
                int i = c.getColumnIndex(column(f));
                // An owner link is not read back: the owner loads its lists instead.
                if (i < 0 || c.isNull(i) || LitePalSupport.class.isAssignableFrom(f.getType())) continue;
                Class<?> t = f.getType();
                // Fields of other types, such as float or java.util.Date, are left at their
                // defaults here, though LitePal itself stores and reads them.
                if (t == String.class) f.set(row, c.getString(i));
                else if (t == int.class || t == Integer.class) f.set(row, c.getInt(i));
                else if (t == long.class || t == Long.class) f.set(row, c.getLong(i));
                else if (t == boolean.class || t == Boolean.class) f.set(row, c.getInt(i) != 0);
                else if (t == double.class || t == Double.class) f.set(row, c.getDouble(i));
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A new record of cls. A class with only a constructor with arguments (ResumeTemplateModel)
     * gets zero, "" or null for each; the stored values are set afterwards.
     */
    private static <T> T create(Class<T> cls) throws ReflectiveOperationException {
        Constructor<?> k = cls.getDeclaredConstructors()[0];
        for (Constructor<?> each : cls.getDeclaredConstructors()) {
            if (each.getParameterCount() < k.getParameterCount()) k = each;
        }
        Class<?>[] types = k.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < args.length; i++) {
            args[i] = types[i] == String.class ? "" : types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0) : null;
        }
        k.setAccessible(true);
        return cls.cast(k.newInstance(args));
    }
}

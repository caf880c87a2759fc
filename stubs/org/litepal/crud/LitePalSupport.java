// Stand-in for LitePal's org.litepal.crud.LitePalSupport, which no registry serves: the base of
// stored records. A record is one row of its class's table (see org.litepal.LitePal); its row id
// is kept in its own `id` field. A record in a List field of another (a child) links back to that
// owner through its owner field: the link is written when the child is saved with a saved owner,
// and again whenever the owner is saved or updated, so either may be saved first.
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;
import java.util.List;

import org.litepal.LitePal;

import static org.litepal.LitePal.id;

public class LitePalSupport {

    /** Inserts this record, or updates its row when it has one. */
    public void save() {
        // Returns nothing, where LitePal's save() returns whether it succeeded.
        if (id(this) != 0) {
            update(id(this));
            return;
        }
        LitePal.setId(this, LitePal.db(getClass()).insert(LitePal.table(getClass()), "id", values()));
        linkChildren(id(this));
    }

    /** Writes this record's values into row id. */
    public void update(long id) {
        // Writes every field value, where LitePal's update(id) skips fields still at their default
        // value unless setToDefault names them.
        LitePal.db(getClass()).update(LitePal.table(getClass()), values(), "id=?", new String[]{String.valueOf(id)});
        linkChildren(id);
    }

    /** Updates the rows that match the where clause (then its values), or inserts when none does. */
    public void saveOrUpdate(String... conditions) {
        List<? extends LitePalSupport> found = LitePal.where(conditions).find(getClass());
        if (found.isEmpty()) {
            save();
            return;
        }
        for (LitePalSupport row : found) update(id(row));
        LitePal.setId(this, id(found.get(0)));
    }

    public void delete() {
        LitePal.delete(getClass(), id(this));
    }

    private ContentValues values() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : LitePal.fields(getClass())) {
                Object v = f.get(this);
                String k = LitePal.column(f);
                // Only owner links and String, Integer, Long, Boolean and Double values are
                // stored; Date, Float and other field types that LitePal stores are skipped here.
                if (v instanceof LitePalSupport) {
                    // The owner link, once the owner has a row (else it is written when the owner is saved).
                    if (id(v) != 0) values.put(k, id(v));
                } else if (v instanceof String) values.put(k, (String) v);
                else if (v instanceof Integer) values.put(k, (Integer) v);
                else if (v instanceof Long) values.put(k, (Long) v);
                else if (v instanceof Boolean) values.put(k, (Boolean) v);
                else if (v instanceof Double) values.put(k, (Double) v);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** Points the owner link of every saved record in this record's lists at row id. */
    private void linkChildren(long id) {
        ContentValues link = new ContentValues();
        link.put(LitePal.table(getClass()) + "_id", id);
        try {
            for (Field f : getClass().getDeclaredFields()) {
                if (!List.class.isAssignableFrom(f.getType())) continue;
                f.setAccessible(true);
                for (Object child : (List<?>) f.get(this)) {
                    if (child != null && id(child) != 0) {
                        LitePal.db(child.getClass()).update(LitePal.table(child.getClass()), link, "id=?", new String[]{String.valueOf(id(child))});
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}

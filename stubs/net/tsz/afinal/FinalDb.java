// Stand-in for afinal's FinalDb: reads simple beans back from an SQLite database, one table per class (made on
// first use) and one column per field (String, int, long, boolean); the id is the field named "id" or "_id".
package net.tsz.afinal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FinalDb {

    private static final String DEFAULT_DB = "afinal.db";
    private static FinalDb instance;
    private final SQLiteDatabase db;
    private final Set<Class<?>> tables = new HashSet<>();

    private FinalDb(Context context, String dbName) {
        db = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    public static synchronized FinalDb create(Context context) {
        if (instance == null) {
            instance = new FinalDb(context, DEFAULT_DB);
        }
        return instance;
    }

    public <T> List<T> findAll(Class<T> clazz) {
        checkTable(clazz);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(table(clazz), null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                T entity = clazz.newInstance();
                // Only String, int, long and boolean fields, boxed or not, are read back in this
                // stub, and fields of other types are left at their defaults. afinal's own FinalDb
                // also maps types such as double and Date.
                for (Field field : fields(clazz)) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column >= 0 && !cursor.isNull(column)) {
                        field.set(entity, read(cursor, column, field.getType()));
                    }
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + clazz.getName(), e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private synchronized void checkTable(Class<?> clazz) {
        if (tables.contains(clazz)) {
            return;
        }
        Field id = idField(clazz);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(clazz)).append(" (");
        sql.append('"').append(id.getName()).append('"')
                .append(isNumber(id.getType()) ? " INTEGER PRIMARY KEY AUTOINCREMENT" : " TEXT PRIMARY KEY");
        for (Field field : fields(clazz)) {
            if (!field.equals(id)) {
                sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
            }
        }
        db.execSQL(sql.append(')').toString());
        tables.add(clazz);
    }

    private static String table(Class<?> clazz) {
        return clazz.getName().replace('.', '_').replace('$', '_');
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field idField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            // The id is chosen by field name alone in this stub, and afinal's @Id annotation is
            // not consulted.
            if (field.getName().equals("id") || field.getName().equals("_id")) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no id field (id or _id)");
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (isNumber(type) || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static boolean isNumber(Class<?> type) {
        return type == int.class || type == Integer.class || type == long.class || type == Long.class;
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (type == int.class || type == Integer.class) return cursor.getInt(column);
        if (type == long.class || type == Long.class) return cursor.getLong(column);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(column) != 0;
        return cursor.getString(column);
    }
}

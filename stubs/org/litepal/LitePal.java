/*
 * Stand-in for the LitePal library, which no registry here serves: only the members this app calls.
 * A model's public fields are the columns of a table named after its class, kept in Android's
 * SQLite; "id" is the row id.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<String> tables = new HashSet<>();

    public static void initialize(Context context) {
        tables.clear();
        // Here the name is fixed and the version is 1, with empty onCreate and onUpgrade; LitePal
        // itself takes the name, version and mapped classes from litepal.xml.
        helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return database(modelClass).update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** The model's columns: its public instance fields but id. */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("id")) {
                fields.add(field);
            }
        }
        return fields;
    }

    /** The database, with the model's table made if it is not there yet. */
    public static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Here a table is made on the first use of each model class, from its fields at that
        // moment; LitePal builds its mapped tables when it creates the database.
        if (tables.add(table(modelClass))) {
            StringBuilder sql = new StringBuilder("create table if not exists " + table(modelClass)
                    + " (id integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                boolean number = Number.class.isAssignableFrom(field.getType()) || field.getType().isPrimitive();
                sql.append(", ").append(field.getName()).append(number ? " integer" : " text");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    public static class FluentQuery {
        private final String orderBy;

        FluentQuery(String orderBy) {
            this.orderBy = orderBy;
        }

        public <T> List<T> find(Class<T> modelClass) {
            List<T> list = new ArrayList<>();
            try (Cursor cursor = database(modelClass).query(table(modelClass), null, null, null, null, null, orderBy)) {
                while (cursor.moveToNext()) {
                    T model = modelClass.getDeclaredConstructor().newInstance();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        Field field = modelClass.getField(cursor.getColumnName(i));
                        Class<?> type = field.getType();
                        if (cursor.isNull(i)) {
                            continue;
                        }
                        field.set(model, type == String.class ? cursor.getString(i)
                                : type == Long.class || type == long.class ? (Object) cursor.getLong(i)
                                : (Object) cursor.getInt(i));
                    }
                    list.add(model);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return list;
        }
    }
}

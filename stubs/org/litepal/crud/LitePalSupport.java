/*
 * Stand-in for LitePal's model base (see org.litepal.LitePal): save inserts the model as a new row
 * and gives it that row's id.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
            long id = LitePal.database(getClass()).insert(LitePal.table(getClass()), null, values);
            getClass().getField("id").set(this, id);
            return id != -1;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}

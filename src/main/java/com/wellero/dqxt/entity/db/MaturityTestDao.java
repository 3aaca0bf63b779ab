/*
 * Maps MaturityTest objects to the MATURITY_TEST table for greenDAO. It creates and drops the
 * table, binds an entity's fields into insert and update statements, and rebuilds entities from
 * cursor rows. Column positions are fixed, with id at 0 and answer at 1, and every bind and read
 * method depends on that order.
 */
package com.wellero.dqxt.entity.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

// Written by hand in the form greenDAO generates (no generator in this build).
/** 
 * DAO for table "MATURITY_TEST".
*/
public class MaturityTestDao extends AbstractDao<MaturityTest, Long> {

    public static final String TABLENAME = "MATURITY_TEST";

    /**
     * Properties of entity MaturityTest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals match column order; the id column is named _id and marked as the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Answer = new Property(1, int.class, "answer", false, "ANSWER");
    }


    public MaturityTestDao(DaoConfig config) {
        super(config);
    }
    
    public MaturityTestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is an INTEGER PRIMARY KEY, SQLite uses it as the row id and assigns one when
        // none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"MATURITY_TEST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ANSWER\" INTEGER NOT NULL );"); // 1: answer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATURITY_TEST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MaturityTest entity) {
        // Clears earlier bindings so that, on a reused statement, a null id leaves position 1 as
        // NULL rather than a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound so SQLite picks the key; for example, new
        // MaturityTest(null, 3) is inserted under the next row id with answer 3.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAnswer());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MaturityTest entity) {
        // Same binding as above, for the raw Android statement type.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAnswer());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets one cursor row hold several entities side by side; this entity's columns
        // start there.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MaturityTest readEntity(Cursor cursor, int offset) {
        // answer is NOT NULL, so getInt reads it directly, while id is checked for NULL first.
        MaturityTest entity = new MaturityTest( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // answer
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MaturityTest entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Overwrites both fields of an existing object in place, in the same column order as the
        // constructor form above.
        entity.setAnswer(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MaturityTest entity, long rowId) {
        // Writes SQLite's row id back into the entity after insert, so later updates and deletes
        // can find it by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MaturityTest entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MaturityTest entity) {
        // An entity without an id counts as new, and greenDAO's save uses this check to choose
        // insert over update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls for this entity type.
        return true;
    }
    
}

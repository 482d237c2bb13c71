/*
 * Opens or creates the SQLite file history.db at schema version 1. On first creation it defines a
 * history table with a name column, three integer position columns and an isMulti text column.
 */
package com.evneren.hcomm.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class History extends SQLiteOpenHelper {

    public History(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public History(Context context) {
        this(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // For any non-null db the instanceof test holds, so the table is created through
        // NBSSQLiteInstrumentation.execSQL with the same statement as the other branch.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("create table  history (name  varchar(20),pos1 integer,pos2 integer,pos3 integer,isMulti varchar(20))");
        } else {
            NBSSQLiteInstrumentation.execSQL(db,
                    "create table  history (name  varchar(20),pos1 integer,pos2 integer,pos3 integer,isMulti varchar(20))");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

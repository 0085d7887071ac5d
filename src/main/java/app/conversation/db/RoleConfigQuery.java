/*
 * Runs a prepared Room query and maps its rows into RoleConfigEntity objects by column name,
 * either collecting every row into a list or keeping only the first. The caller builds the
 * RoomSQLiteQuery with its arguments and wraps it with the database object and a mode index. call
 * delegates to read, which opens a cursor, resolves the column positions, builds the entities and,
 * on every path, closes the cursor and releases the query.
 */
package app.conversation.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import storage.ChatDatabaseImpl;

import mivatia.ai.arch.db.entity.RoleConfigEntity;

public final class RoleConfigQuery<T> implements Callable<T> {
    public final int index;
    public final ChatDatabaseImpl object;
    /**
     * Owned by this task: read releases it back to Room's shared pool when it finishes, so one
     * query serves one call.
     */
    public final RoomSQLiteQuery query;

    public RoleConfigQuery(ChatDatabaseImpl database, RoomSQLiteQuery query, int i) {
        this.index = i;
        this.object = database;
        this.query = query;
    }

    /** The caller names T after {@link #index}: a list of rows for 0, one RoleConfigEntity otherwise. */
    @Override
    @SuppressWarnings("unchecked")
    public final T call() {
        // The cast is unchecked, so a T that disagrees with index does not fail here. It fails
        // later, with a ClassCastException, where the caller uses the value.
        return (T) read();
    }

    // Index 0 returns every matching row as a list; any other index returns only the first row, or null.
    private Object read() {
        RoleConfigEntity entity;
        int i = this.index;
        Cursor cursor;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        ChatDatabaseImpl database = this.object;
        switch (i) {
            case 0: {
                // The false argument leaves the cursor uncopied and null passes no cancellation
                // signal, so rows are read straight from the database cursor.
                Cursor query = DBUtil.query((RoomDatabase) database.roomDatabase, roomSQLiteQuery, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read. A
                    // missing column throws IllegalArgumentException, which still passes through
                    // the finally block.
                    int roleIdIndex = CursorUtil.getColumnIndexOrThrow(query, "role_id");
                    int memoryIndex = CursorUtil.getColumnIndexOrThrow(query, "memory");
                    int personaNameIndex = CursorUtil.getColumnIndexOrThrow(query, "persona_name");
                    int personaGenderIndex = CursorUtil.getColumnIndexOrThrow(query, "persona_gender");
                    int personaDesIndex = CursorUtil.getColumnIndexOrThrow(query, "persona_des");
                    int insertDateIndex = CursorUtil.getColumnIndexOrThrow(query, "insert_date");
                    int updateDateIndex = CursorUtil.getColumnIndexOrThrow(query, "update_date");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "user_id");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    // The list is sized from the row count so it does not grow while filling. An
                    // empty result gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        int roleId = query.getInt(roleIdIndex);
                        // Text columns are checked with isNull first so that SQL NULL becomes Java
                        // null. role_id, persona_gender, both dates and id are read as numbers
                        // without that check.
                        String memory = query.isNull(memoryIndex) ? null : query.getString(memoryIndex);
                        String personaName = query.isNull(personaNameIndex) ? null : query.getString(personaNameIndex);
                        int personaGender = query.getInt(personaGenderIndex);
                        String personaDes = query.isNull(personaDesIndex) ? null : query.getString(personaDesIndex);
                        long insertDate = query.getLong(insertDateIndex);
                        long updateDate = query.getLong(updateDateIndex);
                        String userId = query.isNull(userIdIndex) ? null : query.getString(userIdIndex);
                        // Constructor order is role id, memory, persona name, gender, description,
                        // insert date, update date, user id, then row id. Swapping two arguments
                        // of the same type would still compile but would mix up the fields.
                        RoleConfigEntity entity1 = new RoleConfigEntity(roleId, memory, personaName, personaGender, personaDes, insertDate, updateDate, userId, query.getLong(idIndex));
                        arrayList.add(entity1);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released, and both steps run
                    // whether the mapping finished or threw.
                    query.close();
                    roomSQLiteQuery.release();
                }
            }
            default: {
                cursor = DBUtil.query((RoomDatabase) database.roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int roleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role_id");
                    int memoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memory");
                    int personaNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "persona_name");
                    int personaGenderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "persona_gender");
                    int personaDesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "persona_des");
                    int insertDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "insert_date");
                    int updateDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_date");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Only the first row is read; any further rows are ignored, and an empty
                    // result gives null.
                    if (cursor.moveToFirst()) {
                        entity = new RoleConfigEntity(cursor.getInt(roleIdIndex),
                                !cursor.isNull(memoryIndex) ? cursor.getString(memoryIndex) : null,
                                !cursor.isNull(personaNameIndex) ? cursor.getString(personaNameIndex) : null,
                                cursor.getInt(personaGenderIndex),
                                !cursor.isNull(personaDesIndex) ? cursor.getString(personaDesIndex) : null,
                                cursor.getLong(insertDateIndex),
                                cursor.getLong(updateDateIndex),
                                !cursor.isNull(userIdIndex) ? cursor.getString(userIdIndex) : null,
                                cursor.getLong(idIndex));
                    } else {
                        entity = null;
                    }
                    return entity;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        }
    }
}

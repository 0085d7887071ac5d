/*
 * Runs one prepared Room query and turns its cursor into the value the caller expects, as a
 * Callable. call() passes to dispatch, which picks a reader by queryType: a single-int count, one
 * ConvEntity or null, a list of ConvEntity, or a list of DrawTaskEntity. Every reader opens the
 * cursor through DBUtil.query on the shared Room database and closes it in a finally block. All
 * readers except the one for type 6 also release the RoomSQLiteQuery there; for type 6 the release
 * is left to finalize(), so that query stays bound until this object is collected.
 */
package app.conversation.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import chat.content.DrawTaskEntity;

import storage.ChatDatabaseImpl;

import mivatia.ai.arch.db.entity.ConvEntity;

/**
 * T is not checked against queryType; a mismatch surfaces as a ClassCastException where the caller
 * uses the result, not inside call().
 */
public final class ConvQuery<T> implements Callable<T> {
    /**
     * Selects the reader in dispatch and decides in finalize whether query is released there.
     */
    public final int queryType;
    public final ChatDatabaseImpl database;
    /**
     * Owned by this object: every reader except readCountKeepingQuery releases it after one read,
     * so such an instance holds a usable query for a single call().
     */
    public final RoomSQLiteQuery query;

    public ConvQuery(ChatDatabaseImpl database, RoomSQLiteQuery query, int queryType) {
        this.queryType = queryType;
        this.database = database;
        this.query = query;
    }

    /** The caller names T after {@link #queryType}: Integer, ConvEntity or a list of rows. */
    @Override
    @SuppressWarnings("unchecked")
    public final T call() {
        return (T) dispatch();
    }

    /**
     * Maps every row to a ConvEntity; columns are found by name, so their order in the SELECT does
     * not matter, but all eight must be present or getColumnIndexOrThrow throws before any row is
     * read.
     */
    private ArrayList readConvList() {
        ArrayList __tmpList;
        int _cursorIndexOfRole;
        int _cursorIndexOfRoleType;
        int _cursorIndexOfContent;
        int _cursorIndexOfSessionId;
        int _cursorIndexOfState;
        int _cursorIndexOfFlag;
        int _cursorIndexOfInsertDate;
        int _cursorIndexOfId;
        // The false asks DBUtil.query not to copy the cursor, and the null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query((RoomDatabase) this.database.roomDatabase, this.query, false, null);
        try {
            _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "role_type");
            _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Sized from getCount so adding each row needs no regrowth; an empty result yields an
            // empty list, not null.
            __tmpList = new ArrayList(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                final int _tmpRoleType;
                _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
                final String _tmpContent;
                // content is the only column checked for NULL and kept as null; the rest are read
                // straight into primitives.
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                final int _tmpFlag;
                _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                final long _tmpInsertDate;
                _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                // Argument order must follow the ConvEntity constructor: role, role_type, content,
                // session_id, state, flag, insert_date, id.
                final ConvEntity _item = new ConvEntity(_tmpRole,_tmpRoleType,_tmpContent,_tmpSessionId,_tmpState,_tmpFlag,_tmpInsertDate,_tmpId);
                __tmpList.add(_item);
            }
        } finally {
            // Runs even when reading throws, so the cursor is closed and the query released on
            // every path out of this method.
            _cursor.close();
            query.release();
        }
        return __tmpList;
    }

    /**
     * Same column mapping as readConvList, but only the first row is read and any further rows are
     * ignored.
     */
    private ConvEntity readConv() {
        ConvEntity _result;
        int _cursorIndexOfRole;
        int _cursorIndexOfRoleType;
        int _cursorIndexOfContent;
        int _cursorIndexOfSessionId;
        int _cursorIndexOfState;
        int _cursorIndexOfFlag;
        int _cursorIndexOfInsertDate;
        int _cursorIndexOfId;
        final Cursor _cursor = DBUtil.query((RoomDatabase) this.database.roomDatabase, this.query, false, null);
        try {
            _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "role_type");
            _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
            _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
            _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
            _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            if(_cursor.moveToFirst()) {
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                final int _tmpRoleType;
                _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                final int _tmpFlag;
                _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                final long _tmpInsertDate;
                _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result = new ConvEntity(_tmpRole,_tmpRoleType,_tmpContent,_tmpSessionId,_tmpState,_tmpFlag,_tmpInsertDate,_tmpId);
            } else {
                // No matching row gives null rather than an exception, so query types 2 and 8 can
                // hand null to the caller.
                _result = null;
            }
        } finally {
            _cursor.close();
            query.release();
        }
        return _result;
    }

    /**
     * Reads column 0 of the first row as an int; queries of types 1, 3, 9 and 10 must put the
     * count there.
     */
    private Integer readCount() {
        Integer _result;
        final Cursor _cursor = DBUtil.query((RoomDatabase) this.database.roomDatabase, this.query, false, null);
        try {
            final Integer _tmp;
            if (_cursor.moveToFirst()) {
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(0);
                _tmp = _tmp_1;
            } else {
                // A result with no rows yields 0 instead of null.
                _tmp = 0;
            }
            _result = _tmp;
        } finally {
            _cursor.close();
            query.release();
        }
        return _result;
    }

    // The query is kept here; it is released in finalize() for this type
    private Integer readCountKeepingQuery() {
        // Same reading as readCount, but the finally block closes only the cursor, so the bound
        // query stays usable and call() can run again on this instance.
        Integer _result;
        final Cursor _cursor = DBUtil.query((RoomDatabase) this.database.roomDatabase, this.query, false, null);
        try {
            final Integer _tmp;
            if (_cursor.moveToFirst()) {
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(0);
                _tmp = _tmp_1;
            } else {
                _tmp = 0;
            }
            _result = _tmp;
        } finally {
            _cursor.close();
        }
        return _result;
    }

    /**
     * Reads columns by position, not name, so the SELECT must return them in this order: positions
     * 0 to 6 feed the DrawTaskEntity constructor as id, role type, session id, state, flag, insert
     * date and update date.
     */
    private ArrayList readDrawTasks() {
        ArrayList __tmpList;
        final Cursor _cursor = DBUtil.query((RoomDatabase) this.database.roomDatabase, this.query, false, null);
        try {
            __tmpList = new ArrayList(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DrawTaskEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(0);
                final int _tmpRoleType;
                _tmpRoleType = _cursor.getInt(1);
                final long _tmpSessionId;
                _tmpSessionId = _cursor.getLong(2);
                final int _tmpState;
                _tmpState = _cursor.getInt(3);
                final int _tmpFlag;
                _tmpFlag = _cursor.getInt(4);
                final long _tmpInsertDate;
                _tmpInsertDate = _cursor.getLong(5);
                final long _tmpUpdateDate;
                _tmpUpdateDate = _cursor.getLong(6);
                _item = new DrawTaskEntity(_tmpId,_tmpRoleType,_tmpSessionId,_tmpState,_tmpFlag,_tmpInsertDate,_tmpUpdateDate);
                __tmpList.add(_item);
            }
        } finally {
            _cursor.close();
            query.release();
        }
        return __tmpList;
    }

    /**
     * Types 0, 4, 7 and any value outside the listed cases fall to the default and get a
     * ConvEntity list; for example type 8 yields one ConvEntity or null and type 6 an Integer.
     */
    private Object dispatch() {
        switch (this.queryType) {
            case 1:
            case 3:
            case 9:
            case 10:
                return this.readCount();

            case 2:
            case 8:
                return this.readConv();

            case 5:
                return this.readDrawTasks();

            case 6:
                // Only type 6 keeps its query after reading, which is why finalize() releases it
                // for this type alone.
                return this.readCountKeepingQuery();

            default:
                return this.readConvList();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Type 6 releases here because its reader did not; for every other type the reader's
        // finally already released the query, so only super.finalize() runs.
        switch (this.queryType) {
            case 6:
                this.query.release();
                break;

            default:
                super.finalize();
                break;
        }
    }
}

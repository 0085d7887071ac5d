/*
 * Runs one prepared Room read query and turns its cursor into a result whose shape depends on
 * kind: an Integer from the first row, a list of Longs, Integers or ConvSessionEntity rows, or one
 * entity or null. call dispatches on kind to queryInteger, queryList or queryEntity, and each of
 * those switches on kind again, so the constructor's kind must agree with the columns the query
 * returns. Most branches close the cursor and release the query in finally, which makes the task
 * single use. Kinds 8, 9 and 11 close only the cursor and leave the query to finalize.
 */
package app.conversation.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import mivatia.ai.arch.db.entity.ConvSessionEntity;

public final class SessionQueryTask implements Callable<Object> {
    /**
     * Picks both the method that call runs and the branch inside it. For example, 0 and 10 go to
     * queryEntity, 1, 6, 7 and 8 go to queryInteger, and every other value goes to queryList.
     */
    public final int kind;
    /**
     * Supplies the RoomDatabase that the query runs against; only its database field is read here.
     */
    public final SessionDao dao;
    /**
     * Prepared statement whose arguments the caller has already bound. It is released either right
     * after one run or, for kinds 8, 9 and 11, when this task is finalized.
     */
    public final RoomSQLiteQuery query;

    public SessionQueryTask(SessionDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Reads one int from column 0 of the first row and boxes it. Kinds 1, 6 and 7 have their own
     * identical branches, and call sends only kind 8 into the default branch. The result stays 0
     * when the cursor has no rows, so an empty result and a stored zero look the same to the
     * caller.
     */
    public final Integer queryInteger() {
        switch (kind) {
            case 1: {
                // The false argument asks Room not to copy the result into a separate cursor, and
                // null gives no cancellation signal, so the cursor stays open until the finally
                // block closes it.
                Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    // Starting at 0 rather than null means this method never returns null, even
                    // for an empty result.
                    Integer _result = 0;
                    // moveToFirst returns false on an empty result, which keeps the starting 0;
                    // rows after the first are ignored.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    }
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed only after the value has been read.
                    return _result;
                } finally {
                    // The cursor is closed before the query is released because release hands the
                    // query back to Room's shared pool, where another query can reuse it. This
                    // task must not run again afterwards.
                    _cursor.close();
                    query.release();
                }
            }
            // Same mapping as kind 1. Since the branch code is identical, any difference in the
            // result comes only from the SQL bound into query.
            case 6: {
                Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    Integer _result = 0;
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
            // Same mapping as kinds 1 and 6, with the query released afterwards.
            case 7: {
                Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    Integer _result = 0;
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
            // Reached only by kind 8 from call. Unlike the numbered branches, the finally block
            // below closes the cursor but leaves the query untouched.
            default: {
                // the query is released in finalize()
                Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    Integer _result = 0;
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        _result = _tmp;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        }
    }

    /**
     * Builds an ArrayList whose element type depends on kind: ConvSessionEntity for 2, 4, 11 and
     * 13, Long from column 0 for 3, 5 and 9, and Integer from column 0 for 12 and every other
     * kind. The list is presized to the row count and comes back empty, not null, when nothing
     * matches. Callers must know the kind to cast the elements.
     */
    public final ArrayList<?> queryList() {
        switch (kind) {
            case 2: {
                Cursor _cursor =
                        DBUtil.query(
                                dao.database,
                                query,
                                false,
                                null);
                try {
                    // Column indexes are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if any of the eleven columns is missing from
                    // the result, so the SELECT must return every one of these session columns.
                    final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
                    final int _cursorIndexOfDesFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "des_from");
                    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                    final int _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "role_type");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_date");
                    final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
                    final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfArchivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "archived_date");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // getCount sizes the list up front; for example, 25 matching rows give an
                    // initial capacity of 25, so the list does not regrow while rows are added.
                    final ArrayList<ConvSessionEntity> _result = new ArrayList<ConvSessionEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so the loop visits each row once and
                    // does nothing for an empty cursor.
                    while (_cursor.moveToNext()) {
                        final ConvSessionEntity _item;
                        final String _tmpDes;
                        // des and user_id are the only columns read behind an isNull check, so
                        // they are the only entity fields that can come out null. The numeric
                        // columns are read directly.
                        if (_cursor.isNull(_cursorIndexOfDes)) {
                            _tmpDes = null;
                        } else {
                            _tmpDes = _cursor.getString(_cursorIndexOfDes);
                        }
                        final int _tmpDesFrom;
                        _tmpDesFrom = _cursor.getInt(_cursorIndexOfDesFrom);
                        final int _tmpRoleId;
                        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
                        final int _tmpRoleType;
                        _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
                        final int _tmpVisible;
                        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
                        final long _tmpPinDate;
                        // The date columns are read as long, so values beyond the int range
                        // survive. For example, 1700000000000 is above the int maximum of
                        // 2147483647.
                        _tmpPinDate = _cursor.getLong(_cursorIndexOfPinDate);
                        final long _tmpInsertDate;
                        _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
                        final int _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
                        final long _tmpArchivedDate;
                        _tmpArchivedDate = _cursor.getLong(_cursorIndexOfArchivedDate);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // The argument order must match ConvSessionEntity's constructor, with id
                        // last. Swapping two int or long arguments here would still compile but
                        // put values into the wrong fields.
                        _item = new ConvSessionEntity(_tmpDes, _tmpDesFrom, _tmpRoleId, _tmpRoleType, _tmpVisible, _tmpPinDate, _tmpInsertDate, _tmpArchived, _tmpArchivedDate, _tmpUserId, _tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
            // Collects the first column of every row as a boxed Long, so the SQL for kind 3 must
            // select the wanted value first.
            case 3: {
                Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    // No column is looked up by name here; position 0 is used, so the column's
                    // name in the SQL does not matter.
                    final ArrayList<Long> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _item = _cursor.getLong(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
            // Same entity mapping as kind 2, with the query released afterwards. Because the code
            // is identical, the two kinds differ only in the SQL bound into query.
            case 4: {
                Cursor _cursor =
                        DBUtil.query(
                                dao.database,
                                query,
                                false,
                                null);
                try {
                    final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
                    final int _cursorIndexOfDesFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "des_from");
                    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                    final int _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "role_type");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_date");
                    final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
                    final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfArchivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "archived_date");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final ArrayList<ConvSessionEntity> _result = new ArrayList<ConvSessionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConvSessionEntity _item;
                        final String _tmpDes;
                        if (_cursor.isNull(_cursorIndexOfDes)) {
                            _tmpDes = null;
                        } else {
                            _tmpDes = _cursor.getString(_cursorIndexOfDes);
                        }
                        final int _tmpDesFrom;
                        _tmpDesFrom = _cursor.getInt(_cursorIndexOfDesFrom);
                        final int _tmpRoleId;
                        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
                        final int _tmpRoleType;
                        _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
                        final int _tmpVisible;
                        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
                        final long _tmpPinDate;
                        _tmpPinDate = _cursor.getLong(_cursorIndexOfPinDate);
                        final long _tmpInsertDate;
                        _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
                        final int _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
                        final long _tmpArchivedDate;
                        _tmpArchivedDate = _cursor.getLong(_cursorIndexOfArchivedDate);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item = new ConvSessionEntity(_tmpDes, _tmpDesFrom, _tmpRoleId, _tmpRoleType, _tmpVisible, _tmpPinDate, _tmpInsertDate, _tmpArchived, _tmpArchivedDate, _tmpUserId, _tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
            // Same Long mapping as kind 3, releasing the query in finally.
            case 5: {
                Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    final ArrayList<Long> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _item = _cursor.getLong(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
            // Maps rows the same way as kinds 3 and 5, but only the cursor is closed below, so the
            // query outlives this call.
            case 9: {
                // the query is released in finalize()
                Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    final ArrayList<Long> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _item = _cursor.getLong(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Maps full entities the same way as kind 2, yet the finally block below closes only
            // the cursor.
            case 11: {
                // the query is released in finalize()
                Cursor _cursor =
                        DBUtil.query(
                                dao.database,
                                query,
                                false,
                                null);
                try {
                    final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
                    final int _cursorIndexOfDesFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "des_from");
                    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                    final int _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "role_type");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_date");
                    final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
                    final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfArchivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "archived_date");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final ArrayList<ConvSessionEntity> _result = new ArrayList<ConvSessionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConvSessionEntity _item;
                        final String _tmpDes;
                        if (_cursor.isNull(_cursorIndexOfDes)) {
                            _tmpDes = null;
                        } else {
                            _tmpDes = _cursor.getString(_cursorIndexOfDes);
                        }
                        final int _tmpDesFrom;
                        _tmpDesFrom = _cursor.getInt(_cursorIndexOfDesFrom);
                        final int _tmpRoleId;
                        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
                        final int _tmpRoleType;
                        _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
                        final int _tmpVisible;
                        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
                        final long _tmpPinDate;
                        _tmpPinDate = _cursor.getLong(_cursorIndexOfPinDate);
                        final long _tmpInsertDate;
                        _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
                        final int _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
                        final long _tmpArchivedDate;
                        _tmpArchivedDate = _cursor.getLong(_cursorIndexOfArchivedDate);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item = new ConvSessionEntity(_tmpDes, _tmpDesFrom, _tmpRoleId, _tmpRoleType, _tmpVisible, _tmpPinDate, _tmpInsertDate, _tmpArchived, _tmpArchivedDate, _tmpUserId, _tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Reads column 0 as an int into boxed Integers. For example, rows holding 3 and 7 give
            // the list [3, 7] in cursor order.
            case 12: {
                Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    final ArrayList<Integer> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _item = _cursor.getInt(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
            // Same entity mapping as kinds 2 and 4, with the query released afterwards.
            case 13: {
                Cursor _cursor =
                        DBUtil.query(
                                dao.database,
                                query,
                                false,
                                null);
                try {
                    final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
                    final int _cursorIndexOfDesFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "des_from");
                    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                    final int _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "role_type");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_date");
                    final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
                    final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfArchivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "archived_date");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final ArrayList<ConvSessionEntity> _result = new ArrayList<ConvSessionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ConvSessionEntity _item;
                        final String _tmpDes;
                        if (_cursor.isNull(_cursorIndexOfDes)) {
                            _tmpDes = null;
                        } else {
                            _tmpDes = _cursor.getString(_cursorIndexOfDes);
                        }
                        final int _tmpDesFrom;
                        _tmpDesFrom = _cursor.getInt(_cursorIndexOfDesFrom);
                        final int _tmpRoleId;
                        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
                        final int _tmpRoleType;
                        _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
                        final int _tmpVisible;
                        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
                        final long _tmpPinDate;
                        _tmpPinDate = _cursor.getLong(_cursorIndexOfPinDate);
                        final long _tmpInsertDate;
                        _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
                        final int _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
                        final long _tmpArchivedDate;
                        _tmpArchivedDate = _cursor.getLong(_cursorIndexOfArchivedDate);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item = new ConvSessionEntity(_tmpDes, _tmpDesFrom, _tmpRoleId, _tmpRoleType, _tmpVisible, _tmpPinDate, _tmpInsertDate, _tmpArchived, _tmpArchivedDate, _tmpUserId, _tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
            // Every kind without its own case gets kind 12's Integer mapping and releases the
            // query. This includes values above 13 and negative values, which call forwards here.
            default: {
                Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    final ArrayList<Integer> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _item = _cursor.getInt(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Maps only the first row to a ConvSessionEntity and returns null when there are no rows, so
     * callers must handle a missing session; any extra rows are skipped. Kind 0 has its own case,
     * and kind 10 reaches the identical default branch. Both release the query.
     */
    public final ConvSessionEntity queryEntity() {
        switch (kind) {
            case 0: {
                Cursor _cursor =
                        DBUtil.query(
                                dao.database,
                                query,
                                false,
                                null);
                try {
                    final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
                    final int _cursorIndexOfDesFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "des_from");
                    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                    final int _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "role_type");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_date");
                    final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
                    final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfArchivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "archived_date");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // _result is final and assigned exactly once on each side of the if, which the
                    // compiler checks, so no path returns it unset.
                    final ConvSessionEntity _result;
                    // moveToFirst decides between an entity and null. The column lookups above
                    // still run, and can throw, even when the result is empty.
                    if (_cursor.moveToFirst()) {
                        final String _tmpDes;
                        if (_cursor.isNull(_cursorIndexOfDes)) {
                            _tmpDes = null;
                        } else {
                            _tmpDes = _cursor.getString(_cursorIndexOfDes);
                        }
                        final int _tmpDesFrom;
                        _tmpDesFrom = _cursor.getInt(_cursorIndexOfDesFrom);
                        final int _tmpRoleId;
                        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
                        final int _tmpRoleType;
                        _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
                        final int _tmpVisible;
                        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
                        final long _tmpPinDate;
                        _tmpPinDate = _cursor.getLong(_cursorIndexOfPinDate);
                        final long _tmpInsertDate;
                        _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
                        final int _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
                        final long _tmpArchivedDate;
                        _tmpArchivedDate = _cursor.getLong(_cursorIndexOfArchivedDate);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result = new ConvSessionEntity(_tmpDes, _tmpDesFrom, _tmpRoleId, _tmpRoleType, _tmpVisible, _tmpPinDate, _tmpInsertDate, _tmpArchived, _tmpArchivedDate, _tmpUserId, _tmpId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
            // Handles kind 10 from call, with the same single-row mapping and release as kind 0.
            default: {
                Cursor _cursor =
                        DBUtil.query(
                                dao.database,
                                query,
                                false,
                                null);
                try {
                    final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
                    final int _cursorIndexOfDesFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "des_from");
                    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                    final int _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(_cursor, "role_type");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                    final int _cursorIndexOfPinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_date");
                    final int _cursorIndexOfInsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_date");
                    final int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    final int _cursorIndexOfArchivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "archived_date");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final ConvSessionEntity _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpDes;
                        if (_cursor.isNull(_cursorIndexOfDes)) {
                            _tmpDes = null;
                        } else {
                            _tmpDes = _cursor.getString(_cursorIndexOfDes);
                        }
                        final int _tmpDesFrom;
                        _tmpDesFrom = _cursor.getInt(_cursorIndexOfDesFrom);
                        final int _tmpRoleId;
                        _tmpRoleId = _cursor.getInt(_cursorIndexOfRoleId);
                        final int _tmpRoleType;
                        _tmpRoleType = _cursor.getInt(_cursorIndexOfRoleType);
                        final int _tmpVisible;
                        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
                        final long _tmpPinDate;
                        _tmpPinDate = _cursor.getLong(_cursorIndexOfPinDate);
                        final long _tmpInsertDate;
                        _tmpInsertDate = _cursor.getLong(_cursorIndexOfInsertDate);
                        final int _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived);
                        final long _tmpArchivedDate;
                        _tmpArchivedDate = _cursor.getLong(_cursorIndexOfArchivedDate);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result = new ConvSessionEntity(_tmpDes, _tmpDesFrom, _tmpRoleId, _tmpRoleType, _tmpVisible, _tmpPinDate, _tmpInsertDate, _tmpArchived, _tmpArchivedDate, _tmpUserId, _tmpId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Entry point when the task runs as a Callable. It forwards by kind and returns the chosen
     * method's result as Object, which the caller must cast. For example, kind 5 returns an
     * ArrayList of Long from queryList, while kind 10 runs queryEntity and may return null.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return queryEntity();
            case 1:
                return queryInteger();
            case 2:
                return queryList();
            case 3:
                return queryList();
            case 4:
                return queryList();
            case 5:
                return queryList();
            case 6:
                return queryInteger();
            case 7:
                return queryInteger();
            case 8:
                return queryInteger();
            case 9:
                return queryList();
            case 10:
                return queryEntity();
            case 11:
                return queryList();
            case 12:
                return queryList();
            case 13:
                return queryList();
            default:
                return queryList();
        }
    }

    /**
     * Releases the query only for kinds 8, 9 and 11, whose query methods skip the release. Every
     * other kind defers to Object.finalize. For those three kinds the query goes back to Room's
     * pool only when the garbage collector finalizes this task, which has no fixed time.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (kind) {
            case 8:
                query.release();
                return;
            case 9:
                query.release();
                return;
            case 11:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}

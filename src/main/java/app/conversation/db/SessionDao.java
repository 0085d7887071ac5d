/*
 * Holds the Room database and builds one reusable write statement per session operation, each
 * picked by a kind number that SessionSqlStatement turns into SQL text. The task classes read
 * these fields to acquire, bind and release a statement inside a transaction.
 */
package app.conversation.db;

import androidx.room.RoomDatabase;

import app.db.room.MultiEntityInsertAdapter;
import app.db.room.MultiEntityUpdateAdapter;
import mivatia.ai.arch.db.MivaTiaDatabase;

public final class SessionDao implements SessionDaoBase {

    public final RoomDatabase database;
    public final MultiEntityInsertAdapter insertionAdapter;
    public final SessionSqlStatement deleteByIdStatement;

    public final SessionSqlStatement updateVisibilityStatement;

    public final SessionSqlStatement updateUserIdStatement;

    public final SessionSqlStatement deleteByUserIdStatement;

    public SessionDao(MivaTiaDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertAdapter(this, database, 3);
        new MultiEntityUpdateAdapter(this, database, 3);
        // The kind numbers match SessionSqlStatement's switch: 0 deletes by id, 1 sets visibility
        // by role, 2 fills in user ids, and 3 falls to its default branch, which deletes by user
        // id.
        this.deleteByIdStatement = new SessionSqlStatement(database, 0);
        this.updateVisibilityStatement = new SessionSqlStatement(database, 1);
        this.updateUserIdStatement = new SessionSqlStatement(database, 2);
        this.deleteByUserIdStatement = new SessionSqlStatement(database, 3);
    }
}

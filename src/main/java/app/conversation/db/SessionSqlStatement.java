/*
 * Supplies the SQL text for one shared session statement, chosen by kind: 0 deletes by id, 1 sets
 * visible by role_id, 2 fills user_id, and 3 or any other value deletes by user_id.
 */
package app.conversation.db;

import androidx.room.SharedSQLiteStatement;

import mivatia.ai.arch.db.MivaTiaDatabase;

public final class SessionSqlStatement extends SharedSQLiteStatement {
    public final int kind;

    public SessionSqlStatement(MivaTiaDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM session WHERE id = ?";
            case 1:
                return "UPDATE session SET visible = ? WHERE role_id = ?";
            case 2:
                return "UPDATE session SET user_id = ? WHERE user_id = ''";
            default:
                return "DELETE FROM session WHERE user_id = ?";
        }
    }
}

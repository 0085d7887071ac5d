/*
 * Supplies Room with one of three fixed DELETE statements, as a SharedSQLiteStatement that Room
 * compiles once and hands out again on each acquire. kind 0 deletes a conv row by id, kind 1
 * deletes conv rows by session_id, and any other kind clears the whole LIMIT_PLATFORMS table. The
 * first two expect one long bound at index 1.
 */
package app.conversation.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// The kind selects which delete statement is built
public final class ConvDeleteStatement extends SharedSQLiteStatement {
    public final int kind;
    public final Object owner;

    public ConvDeleteStatement(Object owner, RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return this.deleteByIdQuery();

            case 1:
                return this.deleteBySessionQuery();

            default:
                return this.deleteAllPlatformsQuery();
        }
    }

    private String deleteAllPlatformsQuery() {
        return "DELETE FROM LIMIT_PLATFORMS";
    }

    private String deleteBySessionQuery() {
        return "DELETE FROM conv WHERE session_id = ?";
    }

    private String deleteByIdQuery() {
        return "DELETE FROM conv WHERE id = ?";
    }
}

/*
 * Supplies Room with one of three DELETE statements on role_config, which Room compiles from
 * createQuery and reuses through acquire and release.
 */
package app.conversation.db;

import androidx.room.SharedSQLiteStatement;

import mivatia.ai.arch.db.MivaTiaDatabase;

public final class DeleteRoleConfigStatement extends SharedSQLiteStatement {
    /**
     * Index 0 needs a role id and then a user id bound, 1 has no placeholder, and any other value
     * needs only a user id.
     */
    public final int index;

    public DeleteRoleConfigStatement(MivaTiaDatabase mivaTiaDatabase, int i) {
        super(mivaTiaDatabase);
        this.index = i;
    }

    // The index selects which delete statement this instance prepares.
    @Override
    public final String createQuery() {
        switch (this.index) {
            case 0:
                return "DELETE FROM role_config WHERE role_id = ? AND user_id = ?";
            case 1:
                return "DELETE FROM role_config WHERE user_id = ''";
            default:
                return "DELETE FROM role_config WHERE user_id = ?";
        }
    }
}

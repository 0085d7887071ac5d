/*
 * One class serves Room's update and delete calls for four entity types. The fixed kind picks both
 * the SQL that createQuery returns and the way bind fills its placeholders, so each case in bind
 * must follow the column order of the matching statement. Room's EntityDeletionOrUpdateAdapter
 * runs createQuery's SQL as the statement and calls bind for each entity before executing it. Kind
 * 0 maps to AdImpressionEntity, 1 to LimitPlatformEntity, 2 to ConvEntity and any other value to
 * ConvSessionEntity.
 */
package app.db.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import adrecord.AdImpressionEntity;
import adrecord.LimitPlatformEntity;
import mivatia.ai.arch.db.entity.ConvEntity;
import mivatia.ai.arch.db.entity.ConvSessionEntity;

/**
 * Room update/delete adapter shared by several entity types; {@code kind} selects the entity and its table.
 */
public final class MultiEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction, so createQuery and bind always take the same branch for one adapter.
     */
    public final int kind;
    public final Object source;

    public MultiEntityUpdateAdapter(Object source, RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public String createQuery() {
        // Any kind outside 0 to 2, negative ones included, falls to the session update.
        switch (kind) {
            case 0:
                // Placeholder 9 repeats the id in WHERE; OR ABORT makes a constraint conflict fail
                // this statement.
                return "UPDATE OR ABORT `AdImpressionInfo` SET `id` = ?,`chain_id` = ?,`ad_format` = ?,`placement_id` = ?,`platform_id` = ?,`unit_id` = ?,`value` = ?,`timestamp` = ? WHERE `id` = ?";
            case 1:
                // Unlike the other kinds this one deletes, matching rows only by platform_id, its
                // single placeholder.
                return "DELETE FROM `limit_platforms` WHERE `platform_id` = ?";
            case 2:
                return "UPDATE OR ABORT `conv` SET `role` = ?,`role_type` = ?,`content` = ?,`session_id` = ?,`state` = ?,`flag` = ?,`insert_date` = ?,`id` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `session` SET `des` = ?,`des_from` = ?,`role_id` = ?,`role_type` = ?,`visible` = ?,`pin_date` = ?,`insert_date` = ?,`archived` = ?,`archived_date` = ?,`user_id` = ?,`id` = ? WHERE `id` = ?";
        }
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entity) {
        // Each case casts the entity to its kind's type, so passing another entity type throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                AdImpressionEntity v = (AdImpressionEntity) entity;
                // The id fills both SET slot 1 and WHERE slot 9, so the row is found by its own id
                // and keeps it.
                statement.bindLong(1, v.id);
                // Nullable strings get bindNull instead of bindString, so a missing field is
                // written as SQL NULL.
                if (v.chainId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, v.chainId);
                }
                statement.bindLong(3, v.adFormat);
                if (v.placementId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, v.placementId);
                }
                statement.bindLong(5, v.getPlatformId());
                if (v.unitId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, v.unitId);
                }
                statement.bindDouble(7, v.value);
                statement.bindLong(8, v.timestamp);
                statement.bindLong(9, v.id);
                break;
            }

            case 1: {
                LimitPlatformEntity v = (LimitPlatformEntity) entity;
                if (v.platformId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, v.platformId);
                }
                break;
            }

            case 2: {
                ConvEntity v = (ConvEntity) entity;
                // Here id is the last SET column, so it fills slots 8 and 9 after the other seven.
                statement.bindLong(1, v.getRole());
                statement.bindLong(2, v.getRoleType());
                if (v.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, v.getContent());
                }
                statement.bindLong(4, v.getSessionId());
                statement.bindLong(5, v.getState());
                statement.bindLong(6, v.getFlag());
                statement.bindLong(7, v.getInsertDate());
                statement.bindLong(8, v.getId());
                statement.bindLong(9, v.getId());
                break;
            }

            default: {
                // Eleven SET columns end with id at slot 11, and id fills slot 12 again for WHERE.
                ConvSessionEntity v = (ConvSessionEntity) entity;
                if (v.getDes() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, v.getDes());
                }
                statement.bindLong(2, v.getDesFrom());
                statement.bindLong(3, v.getRoleId());
                statement.bindLong(4, v.getRoleType());
                statement.bindLong(5, v.getVisible());
                statement.bindLong(6, v.getPinDate());
                statement.bindLong(7, v.getInsertDate());
                statement.bindLong(8, v.getArchived());
                statement.bindLong(9, v.getArchivedDate());
                if (v.getUserId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, v.getUserId());
                }
                statement.bindLong(11, v.getId());
                statement.bindLong(12, v.getId());
                break;
            }
        }
    }
}

/*
 * Callbacks a chat host implements. It reports its bottom inset, takes updates for character info,
 * input role and role config, and receives taps.
 */
package mivatia.ai.ui.home;

import mivatia.ai.arch.db.entity.RoleConfigEntity;
import mivatia.ai.arch.net.role.RoleInfo;

public interface ChatHostCallbacks extends TapListener {
    int getBottomInset();

    void updateCharInfo(int value, boolean enabled);

    void updateInput(RoleInfo roleInfo);

    void updateRoleConfig(RoleConfigEntity roleConfigEntity);
}

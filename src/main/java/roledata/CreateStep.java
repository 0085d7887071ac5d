/*
 * Extends the base creation-step contract with callbacks for a selected data item and for step
 * changes.
 */
package roledata;

import mivatia.ai.ui.role.create.step.CreateAvatar;

public interface CreateStep extends app.step.CreateStep {
    void onDataSelected(int position, CreateAvatar.BaseData data);
    void onStepChanged(int step);
}

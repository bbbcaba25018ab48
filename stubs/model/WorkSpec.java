// Stand-in for WorkManager's androidx.work.impl.model.WorkSpec (under the alias package model): a work item's id and constraints.
package model;

import androidx.work.Constraints;

public final class WorkSpec {
    public final String id;
    public final Constraints constraints;

    public WorkSpec(String id, Constraints constraints) {
        this.id = id;
        this.constraints = constraints;
    }
}

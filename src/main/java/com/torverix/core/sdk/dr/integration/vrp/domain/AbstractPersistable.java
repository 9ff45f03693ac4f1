/*
 * Shared id holder for the domain classes; the id is boxed, so an instance made without one holds
 * null until setId.
 */
package com.torverix.core.sdk.dr.integration.vrp.domain;

import org.optaplanner.core.api.domain.lookup.PlanningId;

/**
 * Base of the domain classes: an id that the solver uses to tell instances apart.
 */
public abstract class AbstractPersistable {

    protected Long id;

    protected AbstractPersistable() {
    }

    protected AbstractPersistable(long id) {
        this.id = id;
    }

    @PlanningId
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // The regex drops the package, so a Customer with id 7 prints as "Customer-7".
        return getClass().getName().replaceAll(".*\\.", "") + "-" + id;
    }
}

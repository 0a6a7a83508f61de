/*
 * Holds the id, work spec and tag set of a unit of work, built through a self-typed Builder that
 * subclasses complete with self and buildInternal. A builder can be reused: each build hands off
 * the current spec, then prepares a fresh id and a copy of the spec for the next request.
 */
package com.velvetec.platform.workmanager;

import com.velvetec.internal.Data;
import com.velvetec.internal.WorkSpec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest {

    private final UUID id;
    private final WorkSpec workSpec;
    private final Set<String> tags;

    protected WorkRequest(final UUID id,
            final WorkSpec workSpec,
            final Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    public UUID getId() {
        return id;
    }

    public String getStringId() {
        return id.toString();
    }

    public WorkSpec getWorkSpec() {
        return workSpec;
    }

    public Set<String> getTags() {
        return tags;
    }

    static public abstract class Builder<B extends Builder, W extends WorkRequest> {

        UUID id;
        WorkSpec workSpec;
        Set<String> tags;

        Builder(final Class<? extends Worker> workerClass) {
            tags = new HashSet<>();
            id = UUID.randomUUID();

            // The spec is keyed by the id string and the worker class name, which is also added as
            // a tag.
            workSpec = new WorkSpec(id.toString(), workerClass.getName());
            addTag(workerClass.getName());
        }

        public final B setInputData(final Data inputData) {
            workSpec.inputData = inputData;
            return self();
        }

        public final B addTag(final String tag) {
            tags.add(tag);
            return self();
        }

        public final W build() {
            final W workRequest = buildInternal();

            // Set a new id for the next build.
            id = UUID.randomUUID();

            // Copy the work spec so the built request keeps its own.
            workSpec = new WorkSpec(workSpec);
            // Only id and spec are renewed; the builder keeps the same tags set object, and that
            // object is the one given to each request it builds.
            workSpec.id = id.toString();
            return workRequest;
        }

        abstract B self();

        abstract W buildInternal();
    }
}

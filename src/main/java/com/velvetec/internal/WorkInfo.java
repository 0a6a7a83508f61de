/*
 * Immutable snapshot of one work request: its id, state, output data and tags, all set by the
 * constructor. State.isFinished treats SUCCEEDED, FAILED and CANCELLED as terminal, so ENQUEUED
 * and RUNNING are the only unfinished states.
 */
package com.velvetec.internal;

import java.util.Set;
import java.util.UUID;

/** The state of one work request, with its output once it has succeeded. */
public final class WorkInfo {
    public enum State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        public boolean isFinished() {
            return this == SUCCEEDED || this == FAILED || this == CANCELLED;
        }
    }

    private final UUID id;
    private final State state;
    private final Data outputData;
    private final Set<String> tags;

    public WorkInfo(UUID id, State state, Data outputData, Set<String> tags) {
        this.id = id;
        this.state = state;
        this.outputData = outputData;
        this.tags = tags;
    }

    public UUID getId() {
        return id;
    }

    public State getState() {
        return state;
    }

    /**
     * Returns whatever was passed to the constructor, which may be null.
     */
    public Data getOutputData() {
        return outputData;
    }

    public Set<String> getTags() {
        return tags;
    }
}

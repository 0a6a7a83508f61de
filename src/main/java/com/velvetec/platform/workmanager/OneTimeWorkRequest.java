/*
 * Builds one-shot work requests: the Builder inherits id, spec and tag setup from
 * WorkRequest.Builder and adds an initial delay, and build() calls buildInternal, which hands the
 * builder's current id, spec and tags to the request constructor.
 */
package com.velvetec.platform.workmanager;

import java.util.concurrent.TimeUnit;

/**
 * OneTimeWorkRequest is a WorkRequest that provides a builder with an initial delay.
 */
public final class OneTimeWorkRequest extends WorkRequest {

    OneTimeWorkRequest(final OneTimeWorkRequest.Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    final public static class Builder extends WorkRequest.Builder<Builder, OneTimeWorkRequest> {

        public Builder(final Class<? extends Worker> workerClass) {
            super(workerClass);
        }

        final public OneTimeWorkRequest.Builder setInitialDelay(final long duration, final TimeUnit timeUnit) {
            // The delay is converted to milliseconds and negatives are clamped to zero, so a delay
            // of -5 seconds is stored as 0.
            long initDelay = timeUnit.toMillis(duration);
            initDelay = (initDelay < 0 ? 0 : initDelay);

            workSpec.initialDelay = initDelay;

            return self();
        }

        @Override
        final OneTimeWorkRequest buildInternal() {
            return new OneTimeWorkRequest(this);
        }

        @Override
        final Builder self() {
            return this;
        }
    }
}

package com.velvetec.internal;

/** Data as a worker reads its input; its builder takes any value under put. */
public final class WorkData extends Data {

    public WorkData(Data data) {
        super(data == null ? EMPTY.values : data.values);
    }

    public static final class Builder extends Data.Builder {
        public Builder put(String key, Object value) {
            values.put(key, value);
            return this;
        }

        @Override
        public WorkData build() {
            return new WorkData(super.build());
        }
    }
}

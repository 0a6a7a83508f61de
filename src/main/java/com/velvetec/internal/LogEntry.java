/*
 * Holds one log record: source, uuid, level, message and a millisecond timestamp. A Builder
 * supplies these values to the public constructor, which also formats the timestamp once with
 * SimpleDateFormat in Locales.DEFAULT. serialize hands all six values to String.format in a fixed
 * order. The no-argument constructor leaves every field null.
 */
package com.velvetec.internal;

import java.text.SimpleDateFormat;

public final class LogEntry {
    private String formattedTime;
    private String uuid;
    private String source;
    private String level;
    private String message;
    private Long timestamp;

    public LogEntry() {
    }

    public LogEntry(Builder builder) {
        // DateFormat.format accepts only a Date or a Number, so a Builder whose timestamp was
        // never set makes this line throw IllegalArgumentException. A Long is read as epoch
        // milliseconds.
        this.formattedTime = new SimpleDateFormat("", Locales.DEFAULT).format(builder.timestamp);
        this.timestamp = builder.timestamp;
        this.source = builder.source;
        this.uuid = builder.uuid;
        this.level = builder.level;
        this.message = builder.message;
    }

    public final String getLevel() {
        return this.level;
    }

    public final String getUuid() {
        return this.uuid;
    }

    /** The entry as one log line. */
    public final String serialize() {
        // The argument order is formattedTime, timestamp, source, uuid, level, message, and any
        // format pattern used here has to index them in that order.
        return String.format("", this.formattedTime, this.timestamp, this.source, this.uuid, this.level, this.message);
    }

    /**
     * Every string defaults to empty and the timestamp defaults to null, so setTimestamp is needed
     * before the entry is constructed. Each setter returns the same builder for chaining.
     */
    public static final class Builder {
        private String message = "";
        private Long timestamp = null;
        private String source = "";
        private String uuid = "";
        private String level = "";

        public final Builder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public final Builder setLevel(String level) {
            this.level = level;
            return this;
        }

        public final Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public final Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public final Builder setMessage(String message) {
            this.message = message;
            return this;
        }
    }
}

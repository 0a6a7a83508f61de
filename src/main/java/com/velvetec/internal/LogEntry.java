package com.velvetec.internal;

import java.text.SimpleDateFormat;

public final class LogEntry {
    private String formattedTime;
    private String thirdText;
    private String secondText;
    private String fourthText;
    private String fifthText;
    private Long timestamp;

    public LogEntry() {
    }

    public LogEntry(Builder builder) {
        this.formattedTime = new SimpleDateFormat("", Locales.DEFAULT).format(builder.timestamp);
        this.timestamp = builder.timestamp;
        this.secondText = builder.secondText;
        this.thirdText = builder.thirdText;
        this.fourthText = builder.fourthText;
        this.fifthText = builder.fifthText;
    }

    public final String getFourthText() {
        return this.fourthText;
    }

    public final String getThirdText() {
        return this.thirdText;
    }

    public final String describe() {
        return String.format("", this.formattedTime, this.timestamp, this.secondText, this.thirdText, this.fourthText, this.fifthText);
    }

    /** The entry as one log line. */
    public final String serialize() {
        return describe();
    }

    public static final class Builder {
        private String fifthText = "";
        private Long timestamp = null;
        private String secondText = "";
        private String thirdText = "";
        private String fourthText = "";

        public final Builder setTimestamp(Long l) {
            this.timestamp = l;
            return this;
        }

        public final Builder setFourthText(String str) {
            this.fourthText = str;
            return this;
        }

        public final Builder setSecondText(String str) {
            this.secondText = str;
            return this;
        }

        public final Builder setThirdText(String str) {
            this.thirdText = str;
            return this;
        }

        public final Builder setSource(String str) {
            return setSecondText(str);
        }

        public final Builder setUuid(String str) {
            return setThirdText(str);
        }

        public final Builder setLevel(String str) {
            return setFourthText(str);
        }

        public final Builder setMessage(String str) {
            return setFifthText(str);
        }

        public final Builder setFifthText(String str) {
            this.fifthText = str;
            return this;
        }
    }
}

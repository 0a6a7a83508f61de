/*
 * Defines the logging contract that PlatformLog forwards to, plus a severity enum whose short
 * codes map back to levels without regard to case.
 */
package com.velvetec.platform.logger;

public interface ICoreLogger {
    enum LogLevel {
        INFO("INFO"),
        WARNING("WARN"),
        ERROR("ERRO"),
        EXCEPTION("EXCP"),
        CRITICAL("CRIT");

        private String code;

        LogLevel(String code){
            this.code=code;
        }

        public final String getCode(){
            return this.code;
        }

        /**
         * Matching ignores case, so "warn" gives WARNING. A null or unknown code returns null
         * rather than throwing.
         */
        public static LogLevel fromCode(String value){
            for (LogLevel level : values()) {
                if (level.code.equalsIgnoreCase(value)) {
                    return level;
                }
            }
            return null;
        }
    }

    void log(String module, String category, LogLevel level, String message);

    void flush();

    void clear();
}

/*
 * Builds timestamped log entries from a source, id, level and message, then passes each one to a
 * weakly held retry listener and, when output is enabled, to a chain of one-time work requests.
 * The tag is built once in the constructor from a fixed prefix, the logger name and a suffix
 * produced by decodeString. It is passed to each work request and used as the filter for
 * LogCleaner.clear. The public methods that change state are synchronized on the logger, while the
 * work chain is also guarded by a separate lock object that close and enqueueWork share. After
 * close, the listeners and the chain are dropped and getState reports CLOSED.
 */
package com.velvetec.platform.logger;

import android.content.Context;

import com.velvetec.internal.ContextProvider;
import com.velvetec.internal.LogCleaner;
import com.velvetec.internal.LogEntry;
import com.velvetec.internal.LogListener;
import com.velvetec.internal.LoggerState;
import com.velvetec.internal.LoopCounter;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.WorkContinuation;
import com.velvetec.platform.workmanager.WorkManager;

import java.lang.ref.WeakReference;

/**
 * Core Logger implementation
 *
 */
public final class CoreLogger implements ICoreLogger {

    /**
     * Held weakly so the logger does not keep the retry listener reachable; log reads it on each
     * call and skips it once it has been collected.
     */
    private WeakReference<LogEntryListener> retryRef;
    /**
     * Cleared together with retryRef in clearListeners.
     */
    private WeakReference<LogListener> listenerRef;
    private String loggerName;
    /**
     * Chooses which decodeString parameters build the tag suffix, and is passed to each work
     * request as its encrypted flag.
     */
    private boolean alternate;
    /**
     * Tail of the work-request chain, guarded by lock; it stays null until the first enqueue that
     * finds a context, and close resets it to null.
     */
    private WorkContinuation continuation;
    /**
     * Guards only continuation, separately from the logger's own monitor.
     */
    private Object lock = new Object();
    /**
     * Gates enqueueWork in log; the constructor sets it to false whatever argument is passed.
     */
    private boolean enabled;
    private String tag;
    private LoggerOptions options;
    /**
     * Starts as OPEN; close switches it to CLOSED.
     */
    private LoggerState state = LoggerState.OPEN;




    /**
     * Creates a core logger.
     *
     * @param loggerName Logger Name, used in Tag.
     * @param alternate  Alternate Tag if true
     * @param enabled    Not used; output stays disabled
     */
    public CoreLogger(String loggerName, boolean alternate, boolean enabled) {
        this.loggerName = loggerName;
        this.alternate = alternate;
        this.enabled = false;

        // Tag is the core prefix, the logger name and an encoded suffix
        if (alternate) {
            StringBuilder builder = new StringBuilder("geocomplylog_core_").append(loggerName);
            Object[] result = new Object[1];
            // A two-character mask string makes decodeString apply its doubling step to two table
            // characters starting at offset 0; the result is interned before it is appended.
            decodeString("\0\0", new int[]{0, 2, 137, 2}, true, result);
            this.tag = builder.append(((String) result[0]).intern()).toString();
        } else {
            StringBuilder builder = new StringBuilder("geocomplylog_core_").append(loggerName);
            Object[] result = new Object[1];
            // A null mask skips the doubling step, so this suffix is two table characters from
            // offset 2 after rotation, reversal and the delta shift.
            decodeString(null, new int[]{2, 2, 96, 1}, true, result);
            this.tag = builder.append(((String) result[0]).intern()).toString();
        }

        // No retry by default
        this.retryRef = null;
    }

    /**
     * Substitutes an empty string for a null message and builds a LogEntry stamped with the
     * current time and the level's code. When enabled, it enqueues the entry under the tag, then
     * hands the same entry to the retry listener if that listener is still reachable. Because the
     * method is synchronized, entries from concurrent callers are built and enqueued one at a
     * time.
     */
    @Override
    public final synchronized void log(String source, String uuid, ICoreLogger.LogLevel level, String message) {
        // Catch-all when message is null
        String logMsg = message == null ? "" : message;

        switch (level) {
            default:
                break;
            case INFO:
                if (ExternalLogger.getInstance() != null) {
                    ExternalLogger.getInstance();
                }
                break;
            case WARNING:
                if (ExternalLogger.getInstance() != null) {
                    ExternalLogger.getInstance();
                }
                break;
            case ERROR:
                if (ExternalLogger.getInstance() != null) {
                    ExternalLogger.getInstance();
                }
                break;
            case EXCEPTION:
                if (ExternalLogger.getInstance() != null) {
                    ExternalLogger.getInstance();
                }
                break;
            case CRITICAL:
                if (ExternalLogger.getInstance() != null) {
                    try {
                        ExternalLogger.getInstance();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
        }

        // Create data object
        LogEntry.Builder builder = new LogEntry.Builder()
        		.setTimestamp(System.currentTimeMillis())
        		.setSource(source)
        		.setUuid(uuid)
        		.setLevel(level.getCode())
        		.setMessage(logMsg);

        LogEntry entry = new LogEntry(builder);
        // Log it if enabled
        if (enabled) {
            // Create work request and enqueue
            enqueueWork(tag, entry, alternate);
        }

        // Send to retry listener if there is one
        LogEntryListener retryListener = retryRef != null ? retryRef.get() : null;
        // The collector may have cleared the weak reference, so get() can return null even after
        // setRetryListener.
        if (retryListener != null) {
            retryListener.onLogEntry(entry);
        }
    }

    @Override
    public final synchronized void clear() {
        // When ContextProvider has no context, nothing is cleared.
        clearLog(tag);
    }

    /** Entries are enqueued as they are logged, so nothing waits in this logger. */
    @Override
    public final void flush() {
    }

    public final synchronized void setOptions(LoggerOptions options) {
        this.options = options;
    }

    public final LoggerState getState() {
        return state;
    }

    /** Drops the listeners and the work chain; the logger is closed from then on. */
    public final synchronized void close() {
        // clearListeners enters the same monitor again, which Java allows because intrinsic locks
        // are reentrant.
        clearListeners();
        // Reset under lock, the same monitor enqueueWork holds while it reads, extends or enqueues
        // the chain.
        synchronized (lock) {
            this.continuation = null;
        }
        this.state = LoggerState.CLOSED;
    }

    public final synchronized void setRetryListener(LogEntryListener listener) {
        // A null listener is ignored and leaves any earlier one in place; clearListeners is the
        // way to remove it.
        if (listener != null) {
            this.retryRef = new WeakReference<>(listener);
        }
    }

    public final LogListener getListener() {
        return null;
    }

    public final synchronized void clearListeners() {
        this.retryRef = null;
        this.listenerRef = null;
    }

    /**
     * Wraps the serialized entry in a one-element array for a single work request and appends it
     * to the chain. The first request begins a new chain through WorkManager, later ones are added
     * with then, and the whole continuation is enqueued each time. If there is no chain yet and no
     * context, the request is dropped.
     */
    private void enqueueWork(final String tag, final LogEntry entry, final boolean isEncrypted) {
        // Create request
        OneTimeWorkRequest request = LoggerWorker.createRequest(tag, new String[]{entry.serialize()}, isEncrypted);

        // Continue or begin work
        synchronized (lock) {
            if (this.continuation == null) {
                // Without a context no chain can start, so continuation stays null and the enqueue
                // below is skipped.
                if (ContextProvider.getContext() != null) {
                    this.continuation = WorkManager.getInstance(ContextProvider.getContext()).beginWith(request);
                }
            } else {
                this.continuation = this.continuation.then(request);
            }

            // Enqueue
            if (this.continuation != null) {
                this.continuation.enqueue();
            }
        }
    }



    private static void clearLog(String filter) {
            Context context = ContextProvider.getContext();
            if (context != null) {
            	LogCleaner.clear(context, filter);
            }
    }

    /**
     * Character table read by decodeString; each char is XORed with a constant before use.
     */
    private static char[] keyB = {'\ucd99', '\ucd25', '\ucd40', '\ucd4f'};

    /**
     * Builds a string from the table, with params holding offset, length, delta and rotation in
     * that order. It copies length chars from the unmasked table at offset; if s is given, it
     * rewrites them using the ISO-8859-1 bytes of s. It then rotates them left by rotation,
     * reverses them when reverse is set, and subtracts delta from each. The result goes in out[0],
     * and any exception, such as an out-of-range offset, is rethrown unchecked.
     */
    private static void decodeString(final String s, final int[] params, final boolean reverse, final Object[] out) {
        try {
            byte[] bits = null;
            if (s != null) {
                bits = s.getBytes("ISO-8859-1");
            }
            final LoopCounter counter = new LoopCounter();
            final int offset = params[0];
            final int length = params[1];
            final int delta = params[2];
            final int rotation = params[3];
            char[] key = keyB;
            if (key != null) {
                // Unmask the character table
                final char[] unmasked = new char[key.length];
                for (int i = 0; i < key.length; i++) {
                    // Casting to char keeps only the low 16 bits of the XOR with the long
                    // constant.
                    unmasked[i] = (char) (key[i] ^ 0x2b3b24befd76cdffL);
                }
                key = unmasked;
            }
            char[] chars = new char[length];
            // offset + length must not exceed key.length, which is 4 here, or arraycopy throws.
            System.arraycopy(key, offset, chars, 0, length);
            if (bits != null) {
                // Each character is doubled, plus one where the mask byte is 1, minus the previous result
                final char[] decoded = new char[length];
                counter.index = 0;
                char previous = '\0';
                while (counter.index < length) {
                    // Each output depends on the one before it: with chars {5, 7} and bytes {1,
                    // 0}, the first is 5*2+1-0 = 11 and the second is 7*2-11 = 3. bits needs at
                    // least length bytes.
                    if (bits[counter.index] == 1) {
                        decoded[counter.index] = (char) (chars[counter.index] * 2 + 1 - previous);
                    } else {
                        decoded[counter.index] = (char) (chars[counter.index] * 2 - previous);
                    }
                    previous = decoded[counter.index];
                    ++counter.index;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                // Rotate the characters by the given amount
                final char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // This is a left rotation: with length 4 and rotation 1, abcd becomes bcda,
                // because the first rotation chars move to the end. rotation must not exceed
                // length.
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                final char[] reversed = new char[length];
                counter.index = 0;
                while (counter.index < length) {
                    reversed[counter.index] = chars[length - counter.index - 1];
                    ++counter.index;
                }
                chars = reversed;
            }
            // The subtraction wraps within char's 16 bits instead of going negative.
            if (delta > 0) {
                counter.index = 0;
                while (counter.index < length) {
                    chars[counter.index] = (char) (chars[counter.index] - delta);
                    ++counter.index;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates with its own
        // type; the declared RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}

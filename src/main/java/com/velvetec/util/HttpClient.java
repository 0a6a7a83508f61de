/*
 * Reads a configured URL over a URLConnection, retrying failed attempts, and posts the outcome to
 * an Android Handler as a Message. A caller sets the URL text and retry count, then calls start.
 * start parses the text into url, decrements retryCount and calls execute, which runs a
 * RequestTask whose readResponse opens the connection, reads the body and records any failure in
 * the shared error field. When the task finishes, handleResult either calls execute again while
 * retries remain or calls notifyResult, which sends a Message carrying messageWhat(), the error
 * code and any non-empty body. Subclasses supply messageWhat and may override execute,
 * openConnection, onReset and getLogTag, for example to send a body with postJson.
 */
package com.velvetec.util;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.BackgroundTask;
import com.velvetec.internal.DecodeCursor;
import com.velvetec.internal.DecodeState;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Simple HTTP client that reads a URL in the background and reports the result to a handler.
 */
public abstract class HttpClient {
    /**
     * Static counters shared by every HttpClient instance; several methods advance them by fixed
     * steps and keep them in 0..127 with % 128.
     */
    private static int decodeBranch;
    private static int decodeCounter = 1;
    private static int branchCounter = 1;
    private static int branchState;
    /**
     * XORed with a fixed literal in decodeString to form the mask applied to every character.
     */
    private static long stringKey = -6825223700075885503L;
    /**
     * Raw text from setUrl; it becomes url only when start runs, so calling setUrl during a
     * running request does not affect it.
     */
    private String urlText;
    /**
     * Read by RequestTask.readResponse. It is assigned only when parsing succeeds, so after a null
     * or malformed urlText it keeps its earlier value, which is null on a new instance.
     */
    protected URL url;

    /**
     * Receives the result of the request.
     *
     * The message.what is messageWhat()
     * The message.arg1 is the error code
     * The message.obj is the response text, if any
     */
    private Handler handler;
    /**
     * Outcome of the latest attempt: readResponse writes it on failure and handleResult reads it.
     * It is set back to NONE only when a retry is scheduled.
     */
    protected com.velvetec.client.Error error = com.velvetec.client.Error.NONE;
    /**
     * Milliseconds, applied to both the connect and the read timeout of each connection; start
     * overwrites it.
     */
    protected int timeout = 60000;
    /**
     * Decremented once by start and once per retry in handleResult. A value of 3 gives at most
     * three attempts in total; 0 or a negative value gives exactly one.
     */
    protected int retryCount = 0;

    /**
     * Stores handler and timeout, then tries to turn urlText into url. Each path through the
     * labeled block that does not throw, including a null or malformed urlText that is only
     * logged, falls through to retryCount-- and execute. The request therefore starts anyway, and
     * on a new instance a bad URL surfaces as a SERVER_COMMUNICATION error from readResponse.
     */
    public final void start(Handler handler, int timeout) {
        try {
            int step = branchCounter + 71;
            branchState = step % 128;
            int parity = step % 2;
            this.timeout = timeout;
            this.handler = handler;
            parse: {
                try {
                    // True only when urlText is null: the ternary then yields 84, which differs
                    // from 75.
                    if ((urlText == null ? 84 : 75) != 75) {
                        int key = (ViewConfiguration.getTouchSlop() >> 8) + 24793;
                        Object[] decoded = new Object[1];
                        decodeString("",
                                key, decoded);
                        String format = ((String) decoded[0]).intern();
                        Object[] formatArgs = {getLogTag()};
                        // Logs through a reflectively loaded logger
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = formatArgs;
                            invokeArgs[0] = format;
                            // The reflected Method is stored under a fixed integer key, so the
                            // class lookup and getMethod run only while nothing is cached for that
                            // key.
                            Object method = ReflectionCache.methodCache.get(-1296624495);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(43
                                        - KeyEvent.normalizeMetaState(0),
                                        ExpandableListView.getPackedPositionType(0L) + 5790, (char) Color.alpha(0)))
                                        .getMethod("isNeedRetry", String.class, Object[].class);
                                ReflectionCache.methodCache.put(-1296624495, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                            // Skips only the URL parsing; control still reaches retryCount-- and
                            // execute below.
                            break parse;
                        } catch (Throwable e) {
                            // Method.invoke wraps the target's exception in an
                            // InvocationTargetException, so its cause is rethrown to expose the
                            // original failure; any other reflection error is rethrown unchanged.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Throws MalformedURLException for text without a known protocol, such as a
                    // bare host name with no scheme.
                    url = new URL(urlText);
                } catch (MalformedURLException e) {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int key = 38629 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decodeString("",
                            key, decoded);
                    String format = ((String) decoded[0]).intern();
                    // This log call also receives the exception itself, ahead of the format and
                    // its arguments, to match the three-parameter method looked up below.
                    Object[] formatArgs = {getLogTag(), e.getMessage()};
                    try {
                        Object[] invokeArgs = new Object[3];
                        invokeArgs[2] = formatArgs;
                        invokeArgs[1] = format;
                        invokeArgs[0] = e;
                        Object method = ReflectionCache.methodCache.get(832676477);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay()
                                    >> 16) + 43, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5790,
                                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0))))
                                    .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
                            ReflectionCache.methodCache.put(832676477, method);
                        }
                        ((Method) method).invoke(null, invokeArgs);
                        // As in the null case, the parse error is only logged and the request
                        // still runs.
                        break parse;
                    } catch (Throwable invokeError) {
                        Throwable cause = invokeError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw invokeError;
                    }
                }
                int next = branchState + 73;
                branchCounter = next % 128;
                int nextParity = next % 2;
            }
            // Uses up one of the configured attempts for this first run; handleResult retries only
            // while the count stays above zero.
            retryCount--;
            execute();
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked Throwables from the reflective call escape this method
            // without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Starts one attempt on a new RequestTask with an empty parameter array, so readResponse takes
     * its no-parameter branch and passes null to openConnection. handleResult calls this again for
     * each retry, so every attempt gets a fresh task object.
     */
    protected void execute() {
        new RequestTask<>().execute(new Void[0]);
        int step = branchCounter + 109;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * Only stores the text; parsing and validation wait until start.
     */
    public final void setUrl(String urlText) {
        int counter = branchCounter;
        int step = counter + 67;
        branchState = step % 128;
        int parity = step % 2;
        this.urlText = urlText;
        int next = counter + 95;
        branchState = next % 128;
        if ((next % 2 != 0 ? 20 : 66) != 66) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Counts total attempts rather than extra retries, because start decrements it before the
     * first run.
     */
    public final void setRetryCount(int count) {
        int step = branchCounter + 105;
        branchState = step % 128;
        int marker = step % 2 != 0 ? 60 : 64;
        retryCount = count;
        if (marker == 60) {
            try {
                int trap = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Produces the tag passed first in every log argument array by running decodeString with a key
     * derived from a platform call. The work is repeated on each call, and the method is protected
     * so subclasses can supply their own tag.
     */
    protected String getLogTag() {
        int step = branchCounter + 77;
        branchState = step % 128;
        int parity = step % 2;
        int key = -16723523 - Color.rgb(0, 0, 0);
        Object[] decoded = new Object[1];
        decodeString("", key, decoded);
        String tag = ((String) decoded[0]).intern();
        int next = branchState + 15;
        branchCounter = next % 128;
        if ((next % 2 == 0 ? 33 : 66) != 66) {
            try {
                int length = ((Object[]) null).length;
                return tag;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tag;
    }

    /**
     * Sends the result of the request to the handler.
     * @param result received data as string
     * @param errorCode error code
     */
    public final void notifyResult(String result, int errorCode) {
        // Without a handler the result is only logged and dropped; otherwise exactly one Message
        // is sent.
        try {
            int state = HttpClient.branchState;
            int step = state + 5;
            branchCounter = step % 128;
            int parity = step % 2;
            // True when handler is null: the ternary then gives 0, which differs from 1.
            if ((handler != null ? 1 : 0) != 1) {
                int key = 44293 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] decoded = new Object[1];
                decodeString("",
                        key, decoded);
                String format = ((String) decoded[0]).intern();
                Object[] formatArgs = {getLogTag()};
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = formatArgs;
                    invokeArgs[0] = format;
                    Object method = ReflectionCache.methodCache.get(1502799470);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(43
                                - View.combineMeasuredStates(0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 5791,
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("setY", String.class, Object[].class);
                        ReflectionCache.methodCache.put(1502799470, method);
                    }
                    ((Method) method).invoke(null, invokeArgs);
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            state += 49;
            branchCounter = state % 128;
            int stateParity = state % 2;
            // Message.obtain reuses a pooled instance; once sendMessage is called, the message
            // belongs to the handler's queue.
            Message completeMessage = Message.obtain();
            completeMessage.what = messageWhat();
            // obj is set only for a non-empty result, so null and "" both arrive as a null obj,
            // while arg1 carries the code in either case.
            if ((!TextUtils.isEmpty(result) ? 20 : 25) != 25) {
                int next = branchCounter + 41;
                HttpClient.branchState = next % 128;
                if (next % 2 != 0) {
                    completeMessage.obj = result;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    completeMessage.obj = result;
                }
            }
            completeMessage.arg1 = errorCode;
            // sendMessage enqueues the message on the handler's looper, so the receiver processes
            // it later on that looper's thread.
            handler.sendMessage(completeMessage);
        } catch (Throwable undeclared) {
            // Same rethrow as in start, so checked exceptions from the reflective log call
            // propagate unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes an obfuscated string and stores it in result[0].
     */
    private static void decodeString(String encoded, int key, Object[] result) {
        // Works in two passes. The first mixes each char with a position-dependent value into a
        // long array; the second narrows each long back to a char. For index i the mixed value is
        // chars[i] XOR (i × key) XOR the mask derived from stringKey, computed in 64-bit
        // arithmetic. With a key of 3 at index 2, for example, the term XORed in before the mask
        // is 6.
        int step = decodeCounter + 85;
        decodeBranch = step % 128;
        int parity = step % 2;
        char[] chars = (char[]) ((encoded != null ? 0 : 1) == 0 ? encoded.toCharArray() : encoded);
        DecodeState state = new DecodeState();
        state.key = key;
        int length = chars.length;
        long[] mixed = new long[length];
        state.index = 0;
        int loopStep = decodeBranch + 121;
        while (true) {
            decodeCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            if ((state.index < chars.length ? 1 : 0) == 0) {
                break;
            }
            mixed[state.index] = chars[state.index]
                    ^ (long) state.index * state.key
                    ^ (stringKey ^ 0xc5ef7637e551601cL);
            state.index++;
            loopStep = decodeBranch + 73;
        }
        // The (char)(int) cast in this pass keeps only the low 16 bits of each mixed long.
        char[] decoded = new char[length];
        state.index = 0;
        int next = decodeCounter + 57;
        decodeBranch = next % 128;
        int nextParity = next % 2;
        while (state.index < chars.length) {
            int branch = decodeBranch + 121;
            decodeCounter = branch % 128;
            int nextIndex;
            if ((branch % 2 == 0 ? 22 : 48) != 48) {
                decoded[state.index] = (char) (int) mixed[state.index];
                nextIndex = state.index / 0;
            } else {
                decoded[state.index] = (char) (int) mixed[state.index];
                nextIndex = state.index + 1;
            }
            state.index = nextIndex;
        }
        // The string is handed back through the array slot, so the method stays void.
        result[0] = new String(decoded);
    }

    /**
     * Hook that handleResult runs after every attempt, before it decides whether to retry. The
     * base version only advances the shared counters, so a subclass overrides it to clear
     * per-attempt state.
     */
    public void onReset() {
        int step = branchCounter + 37;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * Becomes Message.what for every message that notifyResult sends, so a single handler can tell
     * different clients apart.
     */
    protected abstract int messageWhat();

    /** Sends json as the body of a POST on the connection, which is not yet connected. */
    protected static URLConnection postJson(URLConnection connection, String json) throws IOException {
        // The cast throws ClassCastException for non-HTTP connections such as file: URLs. This
        // must run before the connection connects, because HttpURLConnection rejects
        // setRequestMethod and setDoOutput afterwards; getOutputStream itself connects and sends
        // the request headers.
        HttpURLConnection http = (HttpURLConnection) connection;
        http.setRequestMethod("POST");
        http.setRequestProperty("Content-Type", "application/json");
        http.setDoOutput(true);
        // try-with-resources closes the stream after writing, which completes the body; the same
        // connection is then returned so the response can be read from it.
        try (OutputStream out = http.getOutputStream()) {
            // Encoded as UTF-8 to match the declared JSON content type; a null json throws
            // NullPointerException here.
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return http;
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged while the compiler
     * treats it as unchecked. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runs one attempt for the enclosing client. T is the element type of the parameters given to
     * execute, and only the first element reaches openConnection.
     */
    protected class RequestTask<T> extends BackgroundTask {
        /**
         * Static counters shared by every task, advanced modulo 128 in the same way as the outer
         * class's counters.
         */
        private static int taskDecodeBranch;
        private static int taskDecodeCounter = 1;
        /**
         * Together with useChars, selects the input that decodeTaskString reads: the byte string
         * first, then the char string, and otherwise the int array.
         */
        private static boolean useBytes = true;
        private static int taskBranchState;
        private static int taskBranchCounter = 1;
        /**
         * Both values are stored masked, and decodeTaskString unmasks them by XOR with the same
         * 64-bit constant.
         */
        private static char[] alphabet = {};
        private static int alphabetKey = 2027022957;
        private static boolean useChars = true;
        /**
         * The enclosing client, captured in the constructor; readResponse and handleResult read
         * and update its url, timeout, error and retryCount through this field.
         */
        private HttpClient client;

        @Override
        public void onPostExecute(Object result) {
            // Passes the body, or null after a failure, to handleResult, which decides between
            // retrying and notifying.
            int step = taskBranchCounter + 41;
            taskBranchState = step % 128;
            int flag = step % 2 != 0 ? 0 : 1;
            handleResult((String) result);
            if (flag != 1) {
                try {
                    int trap = 88 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = taskBranchState + 91;
            taskBranchCounter = next % 128;
            if ((next % 2 == 0 ? 51 : 81) != 81) {
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public Object doInBackground(Object[] params) {
            // The cast to T[] is unchecked and erased, so no runtime type check happens here; the
            // string or null from readResponse becomes the task's result.
            int step = taskBranchState + 23;
            taskBranchCounter = step % 128;
            int parity = step % 2;
            String response = readResponse((T[]) params);
            int next = taskBranchState + 69;
            taskBranchCounter = next % 128;
            int nextParity = next % 2;
            return response;
        }

        protected RequestTask() {
            // Because RequestTask is an inner class, each task is bound to the HttpClient that
            // created it.
            client = HttpClient.this;
        }

        /**
         * Returns the whole body, or null after setting client.error and logging. There are three
         * failure exits: a missing or empty url and an IOException both set SERVER_COMMUNICATION,
         * and any other Exception sets UNEXPECTED. The labeled blocks carry the caught exception
         * to the matching exit.
         */
        private String readResponse(T[] params) {
            try {
                int step = taskBranchState + 121;
                taskBranchCounter = step % 128;
                missingUrl: {
                    if (step % 2 == 0) {
                        URL requestUrl = client.url;
                        int marker;
                        try {
                            int length = ((Object[]) null).length;
                            marker = requestUrl != null ? 85 : 18;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (marker == 18) {
                            break missingUrl;
                        }
                    } else if (client.url == null) {
                        break missingUrl;
                    }
                    // Continues only for a non-empty URL string; an empty one yields 92, and the
                    // comparison then sends control to the missing-URL exit.
                    if ((client.url.toString().isEmpty() ? 92 : 15) != 92) {
                        StringBuilder builder = new StringBuilder();
                        Throwable ioError;
                        ioFailure: {
                            Throwable otherError;
                            otherFailure: {
                                URLConnection connection;
                                opened: {
                                    try {
                                        // With no parameters, which is what execute passes,
                                        // openConnection receives null; otherwise only the first
                                        // parameter is used.
                                        if ((params != null ? 0 : 1) == 1 || params.length == 0) {
                                            connection = openConnection(null, client.url);
                                            break opened;
                                        }
                                        connection = openConnection(params[0], client.url);
                                    } catch (IOException e) {
                                        ioError = e;
                                        break ioFailure;
                                    } catch (Exception e) {
                                        otherError = e;
                                        break otherFailure;
                                    }
                                    int next = taskBranchState + 41;
                                    taskBranchCounter = next % 128;
                                    int nextParity = next % 2;
                                }
                                try {
                                    // Both limits use client.timeout in milliseconds; with the
                                    // default of 60000, connecting and each read may each take up
                                    // to one minute.
                                    connection.setConnectTimeout(client.timeout);
                                    connection.setReadTimeout(client.timeout);
                                    // For HTTP, getInputStream connects if needed and throws an
                                    // IOException on status 400 or above, which leads to the
                                    // SERVER_COMMUNICATION exit. The reader uses the platform
                                    // default charset.
                                    InputStreamReader streamReader = new InputStreamReader(connection.getInputStream());
                                    try (BufferedReader reader = new BufferedReader(streamReader)) {
                                        while (true) {
                                            // readLine strips line terminators and the lines are
                                            // appended without a separator, so a body of "a", a
                                            // newline, then "b" comes back as "ab".
                                            String line = reader.readLine();
                                            if ((line != null ? 13 : 47) == 47) {
                                                break;
                                            }
                                            builder.append(line);
                                        }
                                    }
                                    // Returned after the reader, and with it the stream, has been
                                    // closed; an empty body gives an empty string, not null.
                                    return builder.toString();
                                } catch (IOException e) {
                                    ioError = e;
                                    break ioFailure;
                                } catch (Exception e) {
                                    otherError = e;
                                }
                            }
                            // Any Exception that is not an IOException ends here, for example a
                            // ClassCastException from an override of openConnection that uses
                            // postJson on a non-HTTP URL.
                            client.error = com.velvetec.client.Error.UNEXPECTED;
                            float maxVolume = AudioTrack.getMaxVolume();
                            // offset is 126 plus the sign of the maximum volume, so 127 when that
                            // volume is positive.
                            int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126;
                            Object[] decoded = new Object[1];
                            decodeTaskString(null, null, offset,
                                    "",
                                    decoded);
                            String format = ((String) decoded[0]).intern();
                            // getMessage may return null; it is passed unchanged among the format
                            // arguments.
                            Object[] formatArgs = {client.getLogTag(), otherError.getMessage()};
                            try {
                                Object[] invokeArgs = new Object[3];
                                invokeArgs[2] = formatArgs;
                                invokeArgs[1] = format;
                                invokeArgs[0] = otherError;
                                Object method = ReflectionCache.methodCache.get(832676477);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(43
                                            - View.getDefaultSize(0, 0), View.getDefaultSize(0, 0) + 5790,
                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                                            .getMethod("bindIsolatedService", Throwable.class, String.class,
                                            Object[].class);
                                    ReflectionCache.methodCache.put(832676477, method);
                                }
                                ((Method) method).invoke(null, invokeArgs);
                                return null;
                            } catch (Throwable invokeError) {
                                Throwable cause = invokeError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invokeError;
                            }
                        }
                        // Reached from the ioFailure block after an IOException while opening or
                        // reading the connection.
                        client.error = com.velvetec.client.Error.SERVER_COMMUNICATION;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int offset = 128 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        Object[] decoded = new Object[1];
                        decodeTaskString(null, null, offset,
                                "",
                                decoded);
                        String format = ((String) decoded[0]).intern();
                        Object[] formatArgs = {client.getLogTag(), ioError.getMessage()};
                        try {
                            Object[] invokeArgs = new Object[3];
                            invokeArgs[2] = formatArgs;
                            invokeArgs[1] = format;
                            invokeArgs[0] = ioError;
                            Object method = ReflectionCache.methodCache.get(832676477);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(42
                                        - MotionEvent.axisFromString(""), TextUtils.getCapsMode("", 0, 0) + 5790,
                                        (char) TextUtils.indexOf("", "", 0)))
                                        .getMethod("bindIsolatedService", Throwable.class, String.class, Object[].class);
                                ReflectionCache.methodCache.put(832676477, method);
                            }
                            ((Method) method).invoke(null, invokeArgs);
                            return null;
                        } catch (Throwable invokeError) {
                            Throwable cause = invokeError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw invokeError;
                        }
                    }
                }
                // Reached when url is null or its string form is empty; no connection is
                // attempted.
                client.error = com.velvetec.client.Error.SERVER_COMMUNICATION;
                long uptimeMillis = SystemClock.uptimeMillis();
                int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
                Object[] decoded = new Object[1];
                decodeTaskString(null, null, offset,
                        "",
                        decoded);
                String format = ((String) decoded[0]).intern();
                Object[] formatArgs = {client.getLogTag()};
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = formatArgs;
                    invokeArgs[0] = format;
                    Object method = ReflectionCache.methodCache.get(-1296624495);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(43
                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                5790 - KeyEvent.keyCodeFromString(""), (char) (ImageFormat.getBitsPerPixel(0) + 1)))
                                .getMethod("isNeedRetry", String.class, Object[].class);
                        ReflectionCache.methodCache.put(-1296624495, method);
                    }
                    ((Method) method).invoke(null, invokeArgs);
                    return null;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable undeclared) {
                // rethrow lets the unwrapped cause of a reflective call leave a method that
                // declares no checked exceptions.
                throw rethrow(undeclared);
            }
        }

        /**
         * Extension point called once per attempt. The base version ignores param and opens url
         * without connecting, so readResponse can still set the timeouts. An override can set
         * headers, or use param with postJson, before returning.
         */
        protected URLConnection openConnection(T param, URL url) throws IOException {
            int step = taskBranchCounter + 15;
            taskBranchState = step % 128;
            URLConnection connection;
            if ((step % 2 != 0 ? 37 : 63) != 63) {
                connection = url.openConnection();
                try {
                    int trap = 72 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                connection = url.openConnection();
            }
            return connection;
        }

        /**
         * Runs after each attempt. A failed attempt with retries left runs again on a new task
         * without notifying; otherwise exactly one notifyResult call is made. A non-empty body is
         * sent with NONE's code. A null or empty body is sent as null with the current error code,
         * which is NONE's code when an empty body was read without error.
         */
        private void handleResult(String result) {
            super.onPostExecute(result);
            this.client.onReset();
            int code = this.client.error.getCode();
            int noneCode = com.velvetec.client.Error.NONE.getCode();
            int zero = 0;
            // Outcomes are compared by code, so two errors with equal codes count as the same
            // outcome.
            if ((code != noneCode ? 1 : 0) == 1) {
                int step = taskBranchState + 57;
                taskBranchCounter = step % 128;
                int parity = step % 2;
                // Retry while attempts are left
                if (this.client.retryCount > 0) {
                    // Each retry uses up one attempt and clears error so the next run starts from
                    // NONE. For example, a retryCount of 1 becomes 0 here, and if that run also
                    // fails no further retry follows.
                    this.client.retryCount--;
                    this.client.error = com.velvetec.client.Error.NONE;
                    this.client.execute();
                    return;
                }
            }
            // readResponse returns null after any failure it catches, so this branch mainly sees
            // bodies that were read without an exception.
            if ((result == null ? 1 : zero) == 0) {
                int next = taskBranchCounter + 21;
                taskBranchState = next % 128;
                // Both arms of the ternary test the same condition: a non-empty result.
                if (next % 2 != 0 ? result.length() > 0 : (result.length() > 0 ? 65 : 19) == 65) {
                    this.client.notifyResult(result, com.velvetec.client.Error.NONE.getCode());
                    return;
                }
            }
            HttpClient client = this.client;
            client.notifyResult(null, client.error.getCode());
        }

        /**
         * Decodes an obfuscated string through the alphabet and stores it in result[0].
         */
        private static void decodeTaskString(String encodedChars, int[] encodedInts, int offset, String encodedBytes,
                Object[] result) throws UnsupportedEncodingException {
            // Decodes by table lookup. The chosen input is read from last to first, so output
            // position 0 takes the last element. Each element, plus or minus offset, indexes the
            // unmasked alphabet, and shift is subtracted from the char found there. ISO-8859-1
            // maps chars 0 to 255 one to one onto bytes, which as signed values range from −128 to
            // 127, so an offset of 128 places the indexes in 0 to 255.
            Object bytesSource = encodedBytes;
            Object charsSource = encodedChars;
            if (encodedBytes != null) {
                int step = taskDecodeCounter + 95;
                taskDecodeBranch = step % 128;
                int parity = step % 2;
                bytesSource = encodedBytes.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) bytesSource;
            if (encodedChars != null) {
                int step = taskDecodeBranch + 125;
                taskDecodeCounter = step % 128;
                if ((step % 2 == 0 ? 0 : 1) != 0) {
                    charsSource = encodedChars.toCharArray();
                } else {
                    charsSource = encodedChars.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] chars = (char[]) charsSource;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = alphabet;
            // Each table char is unmasked by XOR with the 64-bit constant, keeping its low 16
            // bits; a null table is used unchanged.
            if ((table != null ? 0 : 1) != 1) {
                int length = table.length;
                char[] unmasked = new char[length];
                for (int index = 0; index < length; index++) {
                    unmasked[index] = (char) (int) (table[index] ^ 0xf7c4303b78d1ea5cL);
                }
                table = unmasked;
            }
            // shift is the low 32 bits of alphabetKey XOR the same constant.
            int shift = (int) (alphabetKey ^ 0xf7c4303b78d1ea5cL);
            if (useBytes) {
                cursor.length = bytes.length;
                char[] decoded = new char[cursor.length];
                cursor.position = 0;
                while ((cursor.position < cursor.length ? 53 : 91) == 53) {
                    // Byte inputs add offset to form the index, while the char and int inputs
                    // below subtract it.
                    decoded[cursor.position] = (char) (table[bytes[cursor.length - 1 - cursor.position] + offset] - shift);
                    cursor.position++;
                }
                result[0] = new String(decoded);
                return;
            }
            if (useChars) {
                int step = taskDecodeBranch + 91;
                taskDecodeCounter = step % 128;
                int parity = step % 2;
                cursor.length = chars.length;
                char[] decoded = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    decoded[cursor.position] = (char) (table[chars[cursor.length - 1 - cursor.position] - offset] - shift);
                    cursor.position++;
                }
                result[0] = new String(decoded);
                return;
            }
            // Used only when neither flag is set; encodedInts must then be non-null.
            cursor.length = encodedInts.length;
            char[] decoded = new char[cursor.length];
            cursor.position = 0;
            while (cursor.position < cursor.length) {
                decoded[cursor.position] = (char) (table[encodedInts[cursor.length - 1 - cursor.position] - offset] - shift);
                cursor.position++;
            }
            result[0] = new String(decoded);
        }

        /**
         * The same erased-cast technique as HttpClient.sneakyThrow: the original Throwable
         * propagates unchanged.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

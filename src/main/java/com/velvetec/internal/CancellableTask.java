package com.velvetec.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class CancellableTask<Params> implements Runnable {

    public final static class Result {
        private boolean done = false;
    }

    // Lookup table and settings used to decode string constants
    private static char[] charTable;
    private static int tableKey;
    private static boolean decodeBytes;
    private static boolean decodeChars;

    private String name;
    private int timeoutMillis;
    public Params[] params;
    private ExecutorService executor;
    private Callable<Result> task;

    @SafeVarargs
    public CancellableTask(Params... params){
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] out = new Object[1];
        decode(128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), null, null, "", out);
        this.name = ((String) out[0]).intern();
        this.timeoutMillis = 1000*30;
        setParams(params);
    }

    /**
     * Name of cancellable task.
     * @param name task name, must not be empty
     * @return self
     */
    public final CancellableTask<Params> setName(String name){
        if (!TextUtils.isEmpty(name)){
            this.name = name;
            return this;
        }
        Object[] out = new Object[1];
        decode(TextUtils.indexOf("", "", 0) + 127, null, null, "", out);
        throw new IllegalArgumentException(((String) out[0]).intern());
    }

    private String buildKey(){
        Object[] out = new Object[1];
        decode(126 - TextUtils.lastIndexOf("", '0'), null, null, "", out);
        if (this.name.equalsIgnoreCase(((String) out[0]).intern())){
            Object[] separator = new Object[1];
            decode(Color.rgb(0, 0, 0) + 16777343, null, null, "", separator);
            return (this.name + ((String) separator[0]).intern() + hashCode());
        }
        return this.name;
    }

    /**
     * Timeout under which task have to be performed
     * @param millis timeout
     * @return self
     */
    public final CancellableTask<Params> setTimeout(int millis){
        if (millis > 0){
            this.timeoutMillis = millis;
            return this;
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] out = new Object[1];
        decode(127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null, null, "", out);
        throw new IllegalArgumentException(((String) out[0]).intern());
    }

    private int getTimeout(){
        return this.timeoutMillis;
    }

    private CancellableTask setParams(Params... params){
        this.params = params;
        return this;
    }

    final void setExecutor(ExecutorService executor){
        this.executor = executor;
    }

    /**
     * The very method where something useful is calculated.
     * May return result by setting some internal state, invoking some callback or posting result to UI.
     *
     * @return result of the task
     */
    public abstract Result doInBackground();

    private Callable<Result> getTask(){
        if (this.task == null){
            final CancellableTask<Params> self = this;
            this.task = new Callable() {
                @Override
                public Result call() throws Exception {
                    return self.doInBackground();
                }
            };
        }
        return task;
    }

    @Override
    public final synchronized void run(){
        try {
            Future<Result> future = executor.submit(getTask());
            try {
                @SuppressWarnings("unused") Result result = future.get(getTimeout(), TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                // The task did not finish in time; stop waiting for it and cancel it
                future.cancel(true);
            } catch (Exception e) {
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                e.getMessage();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String toString(){
        Object[] out = new Object[1];
        decode(Color.blue(0) + 127, null, null, "", out);
        return ((String) out[0]).intern() + buildKey();
    }

    static void initConstants(){
        decodeBytes = true;
        charTable = new char[]{};
        tableKey = 2027022964;
        decodeChars = true;
    }

    /**
     * Decodes an encoded string constant and stores it in out[0].
     */
    private static void decode(int offset, String chars, int[] codes, String bytes, Object[] out) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] unmasked = new char[length];
                for (int i = 0; i < length; i++) {
                    unmasked[i] = (char) (int) (table[i] ^ 0xf7c4303b78d1ea5cL);
                }
                table = unmasked;
            }
            int key = (int) (tableKey ^ 0xf7c4303b78d1ea5cL);
            if (decodeBytes) {
                cursor.count = byteCodes.length;
                char[] result = new char[cursor.count];
                cursor.index = 0;
                while (cursor.index < cursor.count) {
                    result[cursor.index] = (char) (table[byteCodes[cursor.count - 1 - cursor.index] + offset] - key);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            if (decodeChars) {
                cursor.count = charCodes.length;
                char[] result = new char[cursor.count];
                cursor.index = 0;
                while (cursor.index < cursor.count) {
                    result[cursor.index] = (char) (table[charCodes[cursor.count - 1 - cursor.index] - offset] - key);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            cursor.count = codes.length;
            char[] result = new char[cursor.count];
            cursor.index = 0;
            while (cursor.index < cursor.count) {
                result[cursor.index] = (char) (table[codes[cursor.count - 1 - cursor.index] - offset] - key);
                cursor.index++;
            }
            out[0] = new String(result);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initConstants();
        Object[] out = new Object[1];
        decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, null, null, "", out);
    }
}

/*
 * Reads, writes, appends to and edits text files in the app's private storage through Context file
 * APIs, and also reads one arbitrary filesystem path. Every public method is static synchronized
 * on the class, so all calls share one lock, and the edit methods can call the read and write
 * helpers reentrantly while holding it. replaceInFile and replaceLinePrefix load all lines with
 * readLinesArray, change them in memory, then overwrite the file through writeEncodedLines, which
 * builds its suffix text with decodeString. I/O failures are printed and swallowed, so readers
 * return whatever they collected and writers may leave partial output.
 */
package com.velvetec.util;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velvetec.internal.IndexHolder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileUtil {
    // Seed and encoded characters for decodeString.
    private static long decodeSeed = -7332829354744332855L;
    /**
     * Holds a single character, so decodeString stays inside the array only with offset 0 and
     * length at most 1.
     */
    private static char[] encodedChars = {'\u23df'};

    /**
     * Does nothing for a null context or a missing file; the boolean from delete is discarded, so
     * a failed deletion goes unreported.
     */
    public static synchronized void deleteFile(Context context, String path) {
        if (context != null) {
            File file = context.getFileStreamPath(path);
            if (file != null && file.exists()) {
                file.delete();
            }
        }
    }

    public static synchronized long lastModified(Context context, String path) {
        // File.lastModified yields 0 for a nonexistent file, so callers get 0 rather than an
        // error; a null context throws.
        return context.getFileStreamPath(path).lastModified();
    }

    public static synchronized boolean fileExists(Context context, String path) {
        return context.getFileStreamPath(path).exists();
    }

    public static synchronized void writeLines(Context context, String path, String[] lines) {
        FileOutputStream outputStream = null;
        BufferedWriter bw = null;
        try {
            // MODE_APPEND adds each line plus a newline after any existing content instead of
            // truncating; an empty array still creates the file.
            outputStream = context.openFileOutput(path, Context.MODE_APPEND);
            bw = new BufferedWriter(new OutputStreamWriter(outputStream));
            for (String line : lines) {
                bw.write(line);
                bw.write('\n');
            }
            bw.flush();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The writer is closed first so anything still buffered reaches the stream; the stream
            // is closed separately in case the writer was never created.
            StreamCloser.closeQuietly(bw);
            StreamCloser.closeQuietly(outputStream);
        }
    }

    // Appends a decoded suffix to each line that does not already end with it.
    private static synchronized void writeEncodedLines(Context context, String path, String[] lines) {
        FileOutputStream outputStream = null;
        BufferedWriter bw = null;
        try {
            // MODE_PRIVATE truncates, so the given lines replace the whole file; no separator is
            // written between lines apart from any suffix appended below.
            outputStream = context.openFileOutput(path, Context.MODE_PRIVATE);
            bw = new BufferedWriter(new OutputStreamWriter(outputStream));
            for (String line : lines) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // Maps the sign of uptime to -1, 0 or 1 and subtracts 1: positive uptime gives key
                // 0, while zero or negative would wrap to 0xFFFF or 0xFFFE.
                char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                // Shifting by 16 gives offset 0 and length 1 for any timeout and velocity below
                // 65536, the only values that keep decodeString inside encodedChars.
                int offset = ViewConfiguration.getLongPressTimeout() >> 16;
                int length = 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] result = new Object[1];
                decodeString(key, offset, length, result);
                if (!line.endsWith(((String) result[0]).intern())) {
                    StringBuilder builder = new StringBuilder().append(line);
                    char suffixKey = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // Same sign trick as above: positive CPU time gives suffixOffset 1 - 1 = 0,
                    // and a drawing cache limit below 2^24 gives suffixLength 0 + 1 = 1.
                    int suffixOffset = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    int suffixLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
                    Object[] suffix = new Object[1];
                    decodeString(suffixKey, suffixOffset, suffixLength, suffix);
                    line = builder.append(((String) suffix[0]).intern()).toString();
                }
                bw.write(line);
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            StreamCloser.closeQuietly(bw);
            StreamCloser.closeQuietly(outputStream);
        }
    }

    /**
     * Overwrites the file with text exactly as given; unlike writeLines, no newline is added.
     */
    public static synchronized void writeText(Context context, String path, String text) {
        FileOutputStream outputStream = null;
        BufferedWriter bw = null;
        try {
            try {
                outputStream = context.openFileOutput(path, Context.MODE_PRIVATE);
                bw = new BufferedWriter(new OutputStreamWriter(outputStream));
                bw.write(text);
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } finally {
            StreamCloser.closeQuietly(bw);
            StreamCloser.closeQuietly(outputStream);
        }
    }

    public static synchronized String[] readLinesArray(Context context, String path) {
        // Yields an empty array when the file is missing or unreadable, since readLines returns
        // its list even after an exception.
        return readLines(context, path).toArray(new String[0]);
    }

    public static synchronized List<String> readLines(Context context, String path) {
        FileInputStream inputStream = null;
        BufferedReader reader = null;
        List<String> list = new ArrayList<String>();
        try {
            inputStream = context.openFileInput(path);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                list.add(line);
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            StreamCloser.closeQuietly(reader);
            StreamCloser.closeQuietly(inputStream);
        }
        return list;
    }

    public static synchronized String readText(Context context, String path) {
        FileInputStream inputStream = null;
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            inputStream = context.openFileInput(path);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, including the last, gets a trailing newline, so a file holding "a"
                // without a newline reads back as "a\n", and any "\r\n" ending becomes "\n".
                builder.append(line).append('\n');
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            StreamCloser.closeQuietly(reader);
            StreamCloser.closeQuietly(inputStream);
        }
        return builder.toString();
    }

    public static synchronized void replaceInFile(Context context, String path, String oldStr, String newStr) {
        String[] lines = readLinesArray(context, path);
        int i = 0;
        while (i < lines.length) {
            // String.replace swaps every literal occurrence, not a regex; an empty oldStr inserts
            // newStr around every character, turning "ab" into "xaxbx" for newStr "x".
            lines[i] = lines[i].replace(oldStr, newStr);
            i++;
        }
        // Rewrites through writeEncodedLines, so the file is truncated and replaced rather than
        // appended to as writeLines would.
        writeEncodedLines(context, path, lines);
    }

    public static synchronized void replaceLinePrefix(Context context, String path, String prefix, String newLine) {
        String[] lines = readLinesArray(context, path);
        int i = 0;
        while (i < lines.length) {
            // Every matching line is replaced, so several matches all become newLine; an empty
            // prefix matches every line.
            if (lines[i].startsWith(prefix)) {
                lines[i] = newLine;
            }
            i++;
        }
        writeEncodedLines(context, path, lines);
    }

    /**
     * Joins lines the same way as readText, but opens path as an ordinary filesystem path instead
     * of a name in app storage.
     */
    public static synchronized String readFileText(String path) {
        FileInputStream inputStream = null;
        BufferedReader reader = null;
        StringBuilder builder = new StringBuilder();
        try {
            inputStream = new FileInputStream(path);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            StreamCloser.closeQuietly(reader);
            StreamCloser.closeQuietly(inputStream);
        }
        return builder.toString();
    }

    // Decodes length characters of encodedChars starting at offset into result[0].
    private static void decodeString(char key, int offset, int length, Object[] result) {
        // Only the index field of IndexHolder is used, as the loop counter for both passes.
        IndexHolder cursor = new IndexHolder();
        long[] values = new long[length];
        cursor.index = 0;
        while (cursor.index < length) {
            // Each source char is XORed with the constant and cut back to 16 bits, then XORed with
            // index times (constant XOR decodeSeed) and with key; at index 0 the middle term is 0,
            // so only the constant and key apply.
            values[cursor.index] = (char) (int) (encodedChars[cursor.index + offset] ^ 0x9b29ddfdb0a623d5L)
                    ^ cursor.index * (0x9b29ddfdb0a623d5L ^ decodeSeed) ^ key;
            cursor.index++;
        }
        char[] chars = new char[length];
        cursor.index = 0;
        while (cursor.index < length) {
            // Casting to char keeps the low 16 bits, discarding the high bits the index product
            // adds for indexes above 0.
            chars[cursor.index] = (char) (int) values[cursor.index];
            cursor.index++;
        }
        // The string is returned through the array argument; callers cast result[0] to String.
        result[0] = new String(chars);
    }
}

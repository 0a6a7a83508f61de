/*
 * Adapts the legacy GPS status and NMEA callbacks to a SatelliteStatusSource by forwarding each
 * call to an anonymous SatelliteStatusTracker held in delegate. onGpsStatusChanged obtains a
 * LocationManager from SystemServices, using a service name built by the XOR decode helper, then
 * sends first-fix events to onStatusEvent and satellite-status events to onSatelliteStatus. The
 * tracker's two hooks first report the manager to a static setX method that is found by reflection
 * and cached in ReflectionCache, then update the satellite state they inherit. getSatellites,
 * snapshot and reset read or clear that state only through the delegate.
 */
package com.velvetec.location;

import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.DecodeCursor;
import com.velvetec.internal.XorDecodeState;
import com.velvetec.util.SystemServices;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Implements both legacy callbacks so one instance can be registered as the status listener and as
 * the NMEA listener; this class keeps no satellite data of its own.
 */
public final class LegacyGpsStatusListener implements GpsStatus.Listener, GpsStatus.NmeaListener,
        SatelliteStatusSource {
    private static int decodeState;
    private static int decodeStep = 1;
    /**
     * Each use is XORed with a second constant, so the mask applied to characters is the
     * combination of both; changing either changes every decoded name.
     */
    private static long decodeKey = -2745619604663602613L;
    /**
     * flowState and flowStep are static, so all instances share them; each public method steps
     * them by a constant modulo 128, keeping both in 0..127, and the parity of the stepped value
     * chooses between branches.
     */
    private static int flowState = 1;
    private static int flowStep;
    /**
     * Assigned only in the constructor, so every interface method can call it without a null
     * check.
     */
    private SatelliteStatusTracker delegate;

    public LegacyGpsStatusListener() {
        // The anonymous subclass overrides the two event hooks and carries its own decode helper
        // and static counters, separate from the outer class's.
        delegate = new SatelliteStatusTracker() {
            private static int decodeState;
            private static int decodeStep = 1;
            private static int branchState;
            private static int branchStep = 1;
            private static char[] encodedChars = {};

            // Refreshes the inherited gpsStatus when a manager is given, reports the manager and
            // status to the reflective hook, then calls the superclass once. For example, a
            // first-fix event arriving with timeToFirstFix -1 passes the status object's own value
            // instead whenever gpsStatus is non-null.
            @Override
            final void onStatusEvent(LocationManager locationManager, int status, int timeToFirstFix) {
                try {
                    int present = 1;
                    if ((locationManager != null ? 1 : 0) != 0) {
                        int next = branchStep + 79;
                        branchState = next % 128;
                        int parity = next % 2;
                        // getGpsStatus is given the previous object so it can refill it in place;
                        // when gpsStatus is still null a new object is returned.
                        gpsStatus = locationManager.getGpsStatus(gpsStatus);
                    }
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    decode("",
                            params, true, decoded);
                    String tag = ((String) decoded[0]).intern();
                    Object[] args = {locationManager, gpsStatus};
                    // Reflective dispatch through a cached method handle
                    try {
                        // setX takes (String, Object[]), so the tag goes first and the argument
                        // array second, matching that signature.
                        Object[] invokeArgs = new Object[2];
                        invokeArgs[1] = args;
                        invokeArgs[0] = tag;
                        // The Method is cached under a fixed integer key, so loadClass and
                        // getMethod run only on the first call; both hooks use this key and share
                        // one cached handle.
                        Object method = ReflectionCache.cache.get(1378726223);
                        if (method == null) {
                            // invoke below passes a null receiver, so the method resolved here
                            // must be static.
                            method = ((Class) ReflectionCache.loadClass(43 - View.MeasureSpec.getSize(0),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 5790,
                                    (char) TextUtils.getCapsMode("", 0, 0)))
                                    .getMethod("setX", String.class, Object[].class);
                            ReflectionCache.cache.put(1378726223, method);
                        }
                        ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable e) {
                        // invoke wraps whatever the target throws in InvocationTargetException;
                        // rethrowing its cause surfaces the target's own exception, while failures
                        // without a cause are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // present is 1, so this tests gpsStatus != null; the return keeps the
                    // superclass from being called a second time.
                    if ((gpsStatus == null ? 0 : present) != 0) {
                        super.onStatusEvent(locationManager, status, gpsStatus.getTimeToFirstFix());
                        return;
                    }
                    super.onStatusEvent(locationManager, status, timeToFirstFix);
                    int next = branchStep + 51;
                    branchState = next % 128;
                    int parity = next % 2;
                } catch (Throwable thrown) {
                    // rethrow lets checked throwables leave a method that declares none, without
                    // wrapping them.
                    throw rethrow(thrown);
                }
            }

            // Reports the manager to the same reflective hook, then, unless the inherited
            // suppression flag is set, refreshes gpsStatus and copies its fix time and satellites
            // into inherited fields.
            @Override
            final void onSatelliteStatus(LocationManager locationManager, GnssStatus gnssStatus) {
                try {
                    int[] params = {};
                    Object[] decoded = new Object[1];
                    int absent = 0;
                    decode("",
                            params, false, decoded);
                    String tag = ((String) decoded[0]).intern();
                    Object[] args = {locationManager};
                    // Reflective dispatch through a cached method handle
                    try {
                        Object[] invokeArgs = new Object[2];
                        invokeArgs[1] = args;
                        invokeArgs[0] = tag;
                        Object method = ReflectionCache.cache.get(1378726223);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(43 - KeyEvent.keyCodeFromString(""),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 5790,
                                    (char) TextUtils.getTrimmedLength("")))
                                    .getMethod("setX", String.class, Object[].class);
                            ReflectionCache.cache.put(1378726223, method);
                        }
                        ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (!satelliteUpdatesSuppressed) {
                        int next = branchState + 39;
                        branchStep = next % 128;
                        // The parity of the stepped counter decides whether statusFlag becomes
                        // true or false; statusInterval is 10000 on both paths, and both paths
                        // return before any dereference when the manager is null.
                        if (next % 2 == 0) {
                            statusFlag = true;
                            statusInterval = 10000L;
                            if ((locationManager != null ? 23 : 44) != 23) {
                                return;
                            }
                        } else {
                            statusFlag = false;
                            statusInterval = 10000L;
                            if ((locationManager != null ? 1 : absent) != 1) {
                                return;
                            }
                        }
                        gpsStatus = locationManager.getGpsStatus(gpsStatus);
                        timeToFirstFix = gpsStatus.getTimeToFirstFix();
                        // Entries are keyed by PRN, so a satellite reported again replaces its
                        // earlier entry, and entries for satellites no longer reported are not
                        // removed here.
                        for (GpsSatellite satellite : gpsStatus.getSatellites()) {
                            if (satellite != null) {
                                satellites.put(satellite.getPrn(), new SatelliteInfo(satellite));
                                int counter = branchState + 111;
                                branchStep = counter % 128;
                                int parity = counter % 2;
                            }
                        }
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Decodes a string from the masked character table using the given offset, length, shift and rotation
            private static void decode(String input, int[] params, boolean reverse, Object[] out)
                    throws UnsupportedEncodingException {
                Object raw = input;
                if (input != null) {
                    int next = decodeStep + 61;
                    decodeState = next % 128;
                    int parity = next % 2;
                    // ISO-8859-1 gives one byte per character, so bits holds one flag per
                    // position; a flag equal to 1 adds one at that position in the doubling step.
                    raw = input.getBytes("ISO-8859-1");
                }
                byte[] bits = (byte[]) raw;
                DecodeCursor cursor = new DecodeCursor();
                // params must hold four values: offset and count pick a slice of the table, shift
                // is subtracted from each char and rotation moves the first rotation chars to the
                // end.
                int offset = params[0];
                int count = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                if (source != null) {
                    int length = source.length;
                    // Unmasking writes into a fresh array, so encodedChars itself is never
                    // changed.
                    char[] unmasked = new char[length];
                    int index = 0;
                    while (index < length) {
                        int next = decodeState + 109;
                        decodeStep = next % 128;
                        if (next % 2 == 0) {
                            unmasked[index] = (char) (int) (source[index] / 3115123969971637759L);
                            index >>>= 1;
                        } else {
                            unmasked[index] = (char) (int) (source[index] ^ 0x2b3b24befd76cdffL);
                            index++;
                        }
                    }
                    source = unmasked;
                }
                char[] chars = new char[count];
                // System.arraycopy throws IndexOutOfBoundsException when offset + count runs past
                // the table.
                System.arraycopy(source, offset, chars, 0, count);
                if ((bits != null ? 2 : 65) != 65) {
                    int entry = decodeState + 25;
                    decodeStep = entry % 128;
                    int entryParity = entry % 2;
                    char[] doubled = new char[count];
                    cursor.index = 0;
                    char previous = '\0';
                    // Each output is twice the char, plus one where the flag is 1, minus the
                    // previous output, so every result depends on all earlier ones; chars 5 and 7
                    // with flags 1 and 0 give 2*5+1-0 = 11, then 2*7-11 = 3.
                    while (cursor.index < count) {
                        int next = decodeStep + 77;
                        decodeState = next % 128;
                        int parity = next % 2;
                        if (bits[cursor.index] == 1) {
                            doubled[cursor.index] = (char) (chars[cursor.index] * 2 + 1 - previous);
                        } else {
                            doubled[cursor.index] = (char) (chars[cursor.index] * 2 - previous);
                        }
                        previous = doubled[cursor.index];
                        cursor.index++;
                    }
                    int exit = decodeState + 121;
                    decodeStep = exit % 128;
                    int exitParity = exit % 2;
                    chars = doubled;
                }
                // Rotates left by rotation: with "abcde" and rotation 2, split is 3, "ab" lands at
                // positions 3..4 and "cde" at 0..2, giving "cdeab".
                if ((rotation > 0 ? 90 : 6) != 6) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    cursor.index = 0;
                    while ((cursor.index < count ? 0 : 1) != 1) {
                        int next = decodeState + 103;
                        decodeStep = next % 128;
                        int nextIndex;
                        if (next % 2 == 0) {
                            reversed[cursor.index] = chars[cursor.index + count << 0];
                            nextIndex = cursor.index % 1;
                        } else {
                            // Writes chars[count - 1 - i] into slot i, so "abc" becomes "cba".
                            reversed[cursor.index] = chars[count - cursor.index - 1];
                            nextIndex = cursor.index + 1;
                        }
                        cursor.index = nextIndex;
                    }
                    chars = reversed;
                }
                // A zero or negative shift leaves the chars as they are; with shift 3, 'd' becomes
                // 'a'.
                if ((shift > 0 ? 0 : 1) == 0) {
                    int next = decodeStep + 125;
                    decodeState = next % 128;
                    int parity = next % 2;
                    cursor.index = 0;
                    while ((cursor.index < count ? 21 : 55) != 55) {
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        cursor.index++;
                    }
                }
                out[0] = new String(chars);
            }

            // Rethrows a checked throwable without declaring it
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is erased, so the original throwable propagates unchanged and no
                // RuntimeException is ever returned; callers write throw rethrow(x) only so the
                // compiler accepts the method's end.
                throw (T) thrown;
            }
        };
    }

    /**
     * Both parity branches take the result from delegate.getSatellites; the counter steps around
     * the call do not alter it.
     */
    @Override
    public final Map<Integer, SatelliteInfo> getSatellites() {
        int next = flowState + 39;
        flowStep = next % 128;
        Map<Integer, SatelliteInfo> satellites;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            satellites = delegate.getSatellites();
        } else {
            satellites = delegate.getSatellites();
            try {
                int unused = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = flowState + 81;
        flowStep = tail % 128;
        int tailParity = tail % 2;
        return satellites;
    }

    /**
     * Clearing happens only in the delegate; the counter updates before and after have no effect
     * on its state.
     */
    @Override
    public final void reset() {
        int next = flowState + 89;
        flowStep = next % 128;
        int parity = next % 2;
        delegate.reset();
        int tail = flowStep + 85;
        flowState = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Both parity branches obtain the snapshot from the delegate; which branch runs depends on the
     * shared counter at call time.
     */
    @Override
    public final SatelliteSnapshot snapshot() {
        int next = flowStep + 63;
        flowState = next % 128;
        SatelliteSnapshot snapshot;
        if ((next % 2 == 0 ? 36 : 98) != 36) {
            snapshot = delegate.snapshot();
        } else {
            snapshot = delegate.snapshot();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = flowState + 21;
        flowStep = tail % 128;
        int tailParity = tail % 2;
        return snapshot;
    }

    @Override
    public final void onGpsStatusChanged(int event) {
        int step = flowState + 27;
        flowStep = step % 128;
        int parity = step % 2;
        // The key is 19500 plus the sign of the scroll friction, so positive friction gives 19501,
        // zero gives 19500 and negative gives 19499.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int key = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 19500;
        Object[] decoded = new Object[1];
        decode("", key, decoded);
        // The result is cast to LocationManager, so a service of any other type would raise
        // ClassCastException here.
        LocationManager locationManager = (LocationManager) SystemServices.getService(((String) decoded[0])
                .intern());
        // GPS_EVENT_STARTED skips all dispatch; STOPPED only steps the counters; FIRST_FIX passes
        // -1 so onStatusEvent prefers the status object's fix time; SATELLITE_STATUS passes a null
        // GnssStatus, since the legacy callback carries none.
        if (event != GpsStatus.GPS_EVENT_STARTED) {
            if (event != GpsStatus.GPS_EVENT_STOPPED) {
                if (event == GpsStatus.GPS_EVENT_FIRST_FIX) {
                    delegate.onStatusEvent(locationManager, event, -1);
                    return;
                }
                if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
                    delegate.onSatelliteStatus(locationManager, null);
                    return;
                }
            } else {
                int branch = flowStep + 11;
                flowState = branch % 128;
                int branchParity = branch % 2;
            }
            int tail = flowState + 115;
            flowStep = tail % 128;
            if ((tail % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int unused = 1 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
    }

    /**
     * The timestamp is not forwarded; only the sentence text reaches the delegate, on both parity
     * branches.
     */
    @Override
    public final void onNmeaReceived(long timestamp, String nmea) {
        int next = flowState + 71;
        flowStep = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            delegate.onNmea(nmea);
        } else {
            delegate.onNmea(nmea);
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes a string by XOR-ing each character with its index times the key and a fixed mask
    private static void decode(String input, int key, Object[] out) {
        Object raw = input;
        // A null input leaves raw null, so the cast below yields a null array and chars.length
        // throws NullPointerException.
        if ((input != null ? 0 : 1) == 0) {
            int next = decodeState + 33;
            decodeStep = next % 128;
            int parity = next % 2;
            raw = input.toCharArray();
        }
        char[] chars = (char[]) raw;
        XorDecodeState state = new XorDecodeState();
        state.key = key;
        int length = chars.length;
        long[] mixed = new long[length];
        state.index = 0;
        while ((state.index < chars.length ? 1 : 0) != 0) {
            int next = decodeStep + 103;
            decodeState = next % 128;
            int parity = next % 2;
            // The index is widened to long before multiplying, so index * key cannot overflow int;
            // at index 2 with key 19501 that term is 39002 before the mask is applied.
            mixed[state.index] = chars[state.index]
                    ^ (long) state.index * state.key
                    ^ (decodeKey ^ 0xc5ef7637e551601cL);
            state.index++;
        }
        char[] result = new char[length];
        state.index = 0;
        while ((state.index < chars.length ? 0 : 1) != 1) {
            // Narrowing to char keeps only the low 16 bits, so the high bits of the product and of
            // the mask never reach the result.
            result[state.index] = (char) (int) mixed[state.index];
            state.index++;
        }
        out[0] = new String(result);
    }
}

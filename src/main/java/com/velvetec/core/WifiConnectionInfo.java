/*
 * Reads the current Wi-Fi connection into an object of string and int fields, filled by create
 * from the WifiInfo that getWifiInfo gets from the system WifiManager. create reads anything only
 * when a reflected call on the context returns true, and its two flags choose whether the
 * standard, security and flag values and the link values are read, with FeatureChecks guarding the
 * calls that depend on the platform level. Reflected static methods are found by int key through
 * ReflectionCache and run by invokeCached, while text such as the SSID filter and the service name
 * comes from decodeString. Every method, getters included, rewrites the static counters, which all
 * instances and threads share without locking.
 */
package com.velvetec.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.velvetec.client.ReflectionCache;
import com.velvetec.internal.IndexHolder;
import com.velvetec.util.FeatureChecks;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

public final class WifiConnectionInfo {
    // Flow counters that steer between equivalent code paths; some of those paths fail on purpose
    private static int stateIndex;
    private static int decodeState = 1;
    private static int nextState;
    private static int currentState = 1;
    /**
     * Source table for decodeString; each call unmasks its chars into a new array, so this array
     * itself is never written.
     */
    private static char[] encodedChars = {};

    /**
     * The constructor sets the strings to empty, so callers get "" rather than null when create
     * skips the section that fills them; passpointFqdn is the exception, since it is copied
     * straight from WifiInfo and may be null.
     */
    private String bssid;
    private String ssid;
    private String wifiStandard;
    private String securityType;
    private String passpointFqdn;
    private String apMldMac;
    /**
     * The ints stay 0 when the link section is skipped or a capability check fails.
     */
    private int linkId;
    private int linkSpeed;
    private int txLinkSpeed;
    private int rxLinkSpeed;
    /**
     * Stays null unless create runs with withStandardInfo and the reflected call returns.
     */
    private Boolean flagResult;

    public WifiConnectionInfo() {
        this.bssid = "";
        this.ssid = "";
        this.wifiStandard = "";
        this.securityType = "";
        this.passpointFqdn = "";
        this.apMldMac = "";
    }

    /**
     * Create a WifiConnectionInfo object for the current wifi connection
     *
     * @param context       current android context
     * @param withStandardInfo  whether standard, security type and flag should be collected
     * @param withLinkInfo  whether link speed and link details should be collected
     * @return WifiConnectionInfo object representing the current wifi connection, or null if context is null
     */
    public static WifiConnectionInfo create(Context context, boolean withStandardInfo, boolean withLinkInfo) {
        // A null context is reported through a reflected call and yields null, so callers must
        // check for it; any later failure still returns a partly filled object.
        if (context == null) {
            String message = decodeString("", new int[]{}, false);
            invokeCached(-2037345944, 43, 5790, "setX", new Class<?>[]{String.class}, message);
            return null;
        }
        // Built before the try so that the catch can return it with whatever fields were set
        // before the exception.
        WifiConnectionInfo result = new WifiConnectionInfo();
        try {
            // The returned Boolean gates the whole read: false leaves every field at its default,
            // and a null return fails on unboxing and lands in the catch.
            if ((Boolean) invokeCached(-551661305, 36, 6335, "setAlwaysDrawnWithCacheEnabled",
                    new Class<?>[]{Context.class}, context)) {
                // A null WifiInfo skips all field reads but still reaches the counter update
                // below.
                WifiInfo wifiInfo = getWifiInfo(context);
                if (wifiInfo != null) {
                    String bssid;
                    if (wifiInfo.getBSSID() == null) {
                        bssid = "";
                    } else {
                        // Counter steps add a constant to a shared counter and keep the value
                        // modulo 128, and the parity of the sum picks the branch; for example,
                        // nextState 5 gives 28, which is even.
                        int flow = nextState + 23;
                        currentState = flow % 128;
                        bssid = wifiInfo.getBSSID();
                        if (flow % 2 == 0) {
                            // deliberate fault, handled by the catch below
                            int failure = 58 / 0;
                        }
                    }
                    result.bssid = bssid;
                    // Lowercasing uses the default locale and makes BSSIDs from different sources
                    // compare equal.
                    result.bssid = result.bssid.toLowerCase();
                    // An SSID equal to the decoded value, ignoring case, becomes empty; any other
                    // SSID has every match of the second decoded value removed, and that value is
                    // treated as a regular expression by replaceAll.
                    result.ssid =
                        wifiInfo.getSSID().equalsIgnoreCase(decodeString("", new int[]{}, false)) ? "" : wifiInfo.getSSID()
                            .replaceAll(decodeString("", new int[]{}, false), "");

                    // The SSID is replaced by whatever the reflected method returns for it, so a
                    // null return leaves ssid null.
                    result.ssid = (String) invokeCached(-1274650765, 51, 6371, "bindIsolatedService",
                            new Class<?>[]{String.class}, result.ssid);
                    if (withStandardInfo) {
                        if (FeatureChecks.supportsWifiStandard()) {
                            // The numeric standard is looked up in a label map; a value the map
                            // lacks, say 42, falls back to the string "42".
                            result.wifiStandard = WifiLabels.standardNames.get(wifiInfo.getWifiStandard());
                            result.wifiStandard =
                                (result.wifiStandard == null) ? String.valueOf(wifiInfo.getWifiStandard()) : result.wifiStandard;
                        }

                        if (FeatureChecks.supportsSecurityType()) {
                            int flow = nextState + 71;
                            currentState = flow % 128;
                            // Same lookup and numeric-string fallback as the standard, using the
                            // security-type map.
                            result.securityType = WifiLabels.securityTypeNames.get(wifiInfo.getCurrentSecurityType());
                            if (flow % 2 == 0) {
                                // deliberate fault, handled by the catch below
                                int length = ((Object[]) null).length;
                            }
                            result.securityType =
                                (result.securityType == null) ? String.valueOf(wifiInfo.getCurrentSecurityType()) : result.securityType;
                        }

                        // Uses the same class pair as the gating call at the top, but a different
                        // key and method.
                        result.flagResult = (Boolean) invokeCached(-752446749, 36, 6335, "getFilesDir",
                                new Class<?>[]{Context.class}, context);
                    }

                    if (withLinkInfo) {
                        int flow = nextState + 31;
                        currentState = flow % 128;
                        // The link speed is read whenever the link section runs, while tx, rx and
                        // Passpoint values also need supportsLinkSpeeds.
                        result.linkSpeed = wifiInfo.getLinkSpeed();
                        boolean linkSpeeds = FeatureChecks.supportsLinkSpeeds();
                        if (flow % 2 == 0) {
                            // deliberate fault, handled by the catch below
                            ((Object) null).hashCode();
                        }
                        if (linkSpeeds) {
                            result.passpointFqdn = wifiInfo.getPasspointFqdn();
                            result.txLinkSpeed = wifiInfo.getTxLinkSpeedMbps();
                            result.rxLinkSpeed = wifiInfo.getRxLinkSpeedMbps();
                        }

                        if (FeatureChecks.supportsMlo()) {
                            int mloFlow = nextState + 121;
                            currentState = mloFlow % 128;
                            // The MAC is read only when present, but linkId below is read either
                            // way once MLO is supported.
                            if (wifiInfo.getApMldMacAddress() != null) {
                                int macFlow = currentState + 1;
                                nextState = macFlow % 128;
                                result.apMldMac = wifiInfo.getApMldMacAddress().toString();
                                if (macFlow % 2 != 0) {
                                    // deliberate fault, handled by the catch below
                                    int failure = 98 / 0;
                                }
                            }
                            result.linkId = wifiInfo.getApMloLinkId();
                        }
                    }

                }
                // Runs whenever the gate passes, even with no WifiInfo; for example, nextState 70
                // gives 137, so currentState becomes 9.
                int endFlow = nextState + 67;
                currentState = endFlow % 128;
            }
        } catch (Exception e) {
            // The exception, a decoded text and the message go to a reflected method before the
            // stack trace is printed; if that call itself throws, the exception escapes create
            // instead of the partial result being returned.
            invokeCached(832676477, 43, 5790, "bindIsolatedService",
                    new Class<?>[]{Throwable.class, String.class, Object[].class},
                    e, decodeString("", new int[]{}, true), new Object[]{e.getMessage()});
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when the lookup fails, for example when getSystemService gives null and the
     * call on it throws, so each caller checks for null.
     */
    private static WifiInfo getWifiInfo(Context context) {
        int flow = currentState + 3;
        nextState = flow % 128;
        try {
            WifiManager wifiManager =
                (WifiManager) context.getSystemService(decodeString("", new int[]{}, true));
            return wifiManager.getConnectionInfo();
        } catch (Exception e) {
            invokeCached(832676477, 44, 5790, "bindIsolatedService",
                    new Class<?>[]{Throwable.class, String.class, Object[].class},
                    e, decodeString("", new int[]{}, true), new Object[]{e.getMessage()});
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gets the BSSID.
     *
     * @param context the context
     * @return current connection Bssid
     */
    public static String getBssid(Context context) {
        // Returns "" when there is no WifiInfo, when the BSSID is null, or when anything throws;
        // unlike create, the catch here prints no stack trace.
        int flow = currentState + 123;
        nextState = flow % 128;
        try {
            WifiInfo wifiInfo = getWifiInfo(context);
            if (flow % 2 != 0) {
                // deliberate fault, handled by the catch below
                int failure = 78 / 0;
            }
            if (wifiInfo == null) {
                return "";
            }
            if (wifiInfo.getBSSID() == null) {
                int nullFlow = currentState + 105;
                nextState = nullFlow % 128;
                return "";
            }
            int bssidFlow = nextState + 41;
            currentState = bssidFlow % 128;
            // Lowercased the same way as in create, so both paths give matching BSSIDs.
            String bssid = wifiInfo.getBSSID().toLowerCase();
            if (bssidFlow % 2 == 0) {
                // deliberate fault, handled by the catch below
                int failure = 93 / 0;
            }
            return bssid;
        } catch (Exception e) {
            invokeCached(832676477, 43, 5790, "bindIsolatedService",
                    new Class<?>[]{Throwable.class, String.class, Object[].class},
                    e, decodeString("", new int[]{}, true), new Object[]{e.getMessage()});
        }
        return "";
    }

    /**
     * Gets the Bssid.
     *
     * @return the Bssid
     */
    public final String getBssid() {
        // Unlike create and the static getBssid, the getters have no try block, so anything thrown
        // inside them reaches the caller.
        int flow = nextState + 125;
        currentState = flow % 128;
        if (flow % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return bssid;
    }

    /**
     * Gets the Ssid.
     *
     * @return the Ssid
     */
    public final String getSsid() {
        int flow = nextState + 71;
        currentState = flow % 128;
        if (flow % 2 == 0) {
            int failure = 82 / 0;
        }
        return ssid;
    }

    /**
     * Gets the Wifi Standard.
     *
     * @return the Wifi Standard
     */
    public final String getWifiStandard() {
        // Updates both counters with no branch, so it always returns the field.
        int flow = nextState + 59;
        currentState = flow % 128;
        int nextFlow = currentState + 45;
        nextState = nextFlow % 128;
        return wifiStandard;
    }

    /**
     * Gets the Security Type.
     *
     * @return the Security Type
     */
    public final String getSecurityType() {
        // Starts from currentState rather than nextState and chains the second step from the value
        // just stored.
        int flow = currentState + 55;
        nextState = flow % 128;
        int nextFlow = nextState + 45;
        currentState = nextFlow % 128;
        if (nextFlow % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return securityType;
    }

    /**
     * Gets the Flag Result.
     *
     * @return the Flag Result
     */
    public final Boolean getFlagResult() {
        // May return null, since flagResult is only set on the standard-info path.
        int flow = nextState + 101;
        currentState = flow % 128;
        if (flow % 2 == 0) {
            int failure = 59 / 0;
        }
        return flagResult;
    }


    /**
     * Gets the Passpoint FQDN.
     *
     * @return the Passpoint FQDN
     */
    public final String getPasspointFqdn() {
        // May return null when WifiInfo reported no Passpoint FQDN.
        int flow = nextState + 21;
        currentState = flow % 128;
        int nextFlow = currentState + 119;
        nextState = nextFlow % 128;
        if (nextFlow % 2 != 0) {
            int failure = 35 / 0;
        }
        return passpointFqdn;
    }


    /**
     * Gets the AP MLD Link ID.
     *
     * @return the AP MLD Link ID
     */
    public final int getLinkId() {
        // The branch here runs on an odd sum, unlike most getters, which branch on an even one.
        int flow = currentState + 35;
        nextState = flow % 128;
        if (flow % 2 != 0) {
            int failure = 86 / 0;
        }
        return linkId;
    }

    /**
     * Gets the AP MLD MAC.
     *
     * @return the AP MLD MAC
     */
    public final String getApMldMac() {
        int flow = nextState + 51;
        currentState = flow % 128;
        if (flow % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return apMldMac;
    }

    /**
     * Gets the Link Speed.
     *
     * @return the Link Speed
     */
    public final int getLinkSpeed() {
        // Two chained counter steps, each with its own parity check, run before the speed is
        // returned.
        int flow = nextState + 27;
        currentState = flow % 128;
        if (flow % 2 == 0) {
            ((Object) null).hashCode();
        }
        int nextFlow = currentState + 115;
        nextState = nextFlow % 128;
        if (nextFlow % 2 != 0) {
            int failure = 14 / 0;
        }
        return linkSpeed;
    }

    /**
     * Gets the Tx Link Speed.
     *
     * @return the Tx Link Speed
     */
    public final int getTxLinkSpeed() {
        // The value is 0 unless create read link info on a device passing supportsLinkSpeeds.
        int flow = nextState + 35;
        currentState = flow % 128;
        if (flow % 2 == 0) {
            int failure = 30 / 0;
        }
        return txLinkSpeed;
    }

    /**
     * Gets the Rx Link Speed.
     *
     * @return the Rx Link Speed
     */
    public final int getRxLinkSpeed() {
        // The second counter step runs after the parity check, so it only happens when the branch
        // is not taken.
        int flow = nextState + 17;
        currentState = flow % 128;
        if (flow % 2 == 0) {
            int failure = 1 / 0;
        }
        int nextFlow = currentState + 125;
        nextState = nextFlow % 128;
        return rxLinkSpeed;
    }

    // Looks up a static method through the shared cache, loading its class on a miss, and invokes it
    private static Object invokeCached(int key, int classId, int classOffset, String methodName,
            Class<?>[] parameterTypes, Object... args) {
        // On a cache miss the class comes from loadClass by its two ids and getMethod resolves a
        // public method with exactly these parameter types, which is then stored under the key;
        // later calls with the same key reuse it even if the name and types passed differ.
        try {
            Object method = ReflectionCache.methodCache.get(key);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(classId, classOffset, (char) 0))
                        .getMethod(methodName, parameterTypes);
                ReflectionCache.methodCache.put(key, method);
            }
            // A null receiver means the target must be static.
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // The cause of an invocation wrapper is rethrown, so callers see the target's own
            // exception; sneakyThrow lets checked exceptions pass without being declared.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Wraps the worker with an out-array and interns the result, so equal decoded texts share one
     * instance.
     */
    private static String decodeString(String s, int[] layout, boolean reverse) {
        Object[] result = new Object[1];
        try {
            decodeString(s, layout, reverse, result);
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        return ((String) result[0]).intern();
    }

    /**
     * layout must hold at least four entries, namely offset, length, shift and rotation, and
     * offset plus length must fit the table; when s is given, its ISO-8859-1 bytes act as one flag
     * per output char and must cover length.
     */
    private static void decodeString(String s, int[] layout, boolean reverse, Object[] result) throws UnsupportedEncodingException {
        byte[] flags = s != null ? s.getBytes("ISO-8859-1") : null;
        IndexHolder position = new IndexHolder();
        int offset = layout[0];
        int length = layout[1];
        int shift = layout[2];
        int rotation = layout[3];
        char[] table = encodedChars;
        if (table != null) {
            int tableLength = table.length;
            char[] unmasked = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
                unmasked[i] = (char) (table[i] ^ 0x2b3b24befd76cdffL);
            }
            int flow = stateIndex + 61;
            decodeState = flow % 128;
            table = unmasked;
        }
        char[] chars = new char[length];
        // Only the slice from offset to offset plus length of the unmasked table is worked on.
        System.arraycopy(table, offset, chars, 0, length);
        if (flags != null) {
            char[] expanded = new char[length];
            position.index = 0;
            char previous = '\0';
            while (position.index < length) {
                int flow = decodeState + 31;
                stateIndex = flow % 128;
                if (flags[position.index] == 1) {
                    // Each char is doubled, plus one when its flag is 1, minus the previous output
                    // char; for example, chars 3 and 5 with flags 1 and 0 give 3*2+1-0=7, then
                    // 5*2-7=3.
                    expanded[position.index] = (char) (((chars[position.index] * 2) + 1) - previous);
                } else {
                    expanded[position.index] = (char) ((chars[position.index] * 2) - previous);
                }
                previous = expanded[position.index];
                position.index++;
            }
            chars = expanded;
        }
        // Rotates left by rotation places, so "abcde" with rotation 2 becomes "cdeab"; a rotation
        // above length would make arraycopy throw.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            System.arraycopy(copy, 0, chars, length - rotation, rotation);
            System.arraycopy(copy, rotation, chars, 0, length - rotation);
        }
        // Reversal runs after the rotation, so the order of these steps changes the result.
        if (reverse) {
            char[] reversed = new char[length];
            position.index = 0;
            while (position.index < length) {
                reversed[position.index] = chars[(length - position.index) - 1];
                position.index++;
            }
            chars = reversed;
        }
        if (shift > 0) {
            for (position.index = 0; position.index < length; position.index++) {
                // Subtracts the shift from every char; chars are unsigned, so values below the
                // shift wrap to high code units.
                chars[position.index] = (char) (chars[position.index] - layout[2]);
            }
        }
        result[0] = new String(chars);
    }

    /**
     * T is inferred as RuntimeException at call sites and the cast is erased, so any Throwable,
     * checked or not, is thrown as is; the return type lets callers write throw sneakyThrow(x) so
     * Java accepts that the path ends there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

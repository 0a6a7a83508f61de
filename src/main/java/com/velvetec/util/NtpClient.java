/*
 * Queries an NTP server over UDP and keeps the result in one ClockState, which each requestTime
 * call resets and refills and getClock exposes. The request carries the local send time; the
 * reply, read into the same buffer, supplies the echoed originate, receive and transmit timestamps
 * from which offset and delay follow. The result is anchored to SystemClock.elapsedRealtime, not
 * the wall clock.
 */
package com.velvetec.util;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class NtpClient {
    private NtpClient.ClockState clock = new NtpClient.ClockState();

    NtpClient() {
    }

    // Sends an NTP request to the host and stores the corrected time, the local anchor and the network delay.
    public final boolean requestTime(String hostName, int timeoutMillis) {
        DatagramSocket socket = null;

        boolean succeeded;
        try {
            // Clearing first means a failed call leaves time, anchor and delay at zero with only
            // lastError set.
            this.clock.reset();
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutMillis);
            InetAddress address = InetAddress.getByName(hostName);
            byte[] buffer = new byte[48];
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, 123);
            // NTP version 3, client mode
            buffer[0] = 27;
            long requestTicks = System.currentTimeMillis();
            // elapsedRealtime times the round trip because, unlike currentTimeMillis, it does not
            // jump when the wall clock is set.
            long requestTime = SystemClock.elapsedRealtime();
            long seconds = requestTicks / 1000L;
            long milliseconds = requestTicks - seconds * 1000L;
            seconds += 2208988800L;
            buffer[40] = (byte) ((int) (seconds >> 24));
            buffer[41] = (byte) ((int) (seconds >> 16));
            buffer[42] = (byte) ((int) (seconds >> 8));
            buffer[43] = (byte) ((int) seconds);
            // Scales milliseconds to a 32-bit binary fraction: 500 ms gives 2147483648, half of
            // 2^32.
            long fraction = milliseconds * 4294967296L / 1000L;
            buffer[44] = (byte) ((int) (fraction >> 24));
            buffer[45] = (byte) ((int) (fraction >> 16));
            buffer[46] = (byte) ((int) (fraction >> 8));
            buffer[47] = (byte) ((int) (Math.random() * 255.0D));
            socket.send(request);
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long roundTripTime = responseTicks - requestTime;
            // Local wall-clock time at reply arrival: the send time plus the measured round trip.
            long responseTime = requestTicks + roundTripTime;
            long originateTime = readTimeStamp(buffer, 24);
            long receiveTime = readTimeStamp(buffer, 32);
            long transmitTime = readTimeStamp(buffer, 40);
            // Standard NTP offset from the four timestamps: with originate 1000, receive 1600,
            // transmit 1610 and response 1050, the offset is (600 + 560) / 2 = 580 ms.
            long clockOffset = (receiveTime - originateTime + (transmitTime - responseTime)) / 2L;
            long processingTime = transmitTime - receiveTime;
            // Round trip minus the server's processing; in that example 50 - 10 = 40 ms.
            long delay = roundTripTime - processingTime;
            this.clock.setTime(responseTime + clockOffset);
            this.clock.setElapsedRealtime(responseTicks);
            this.clock.setDelay(delay);
            return true;
        } catch (Exception failure) {
            this.clock.setLastError(failure);
            succeeded = false;
        } finally {
            if (socket != null) {
                socket.close();
            }

        }

        // Reached only after an exception; success returns true inside try, after finally closes
        // the socket.
        return succeeded;
    }

    public final NtpClient.ClockState getClock() {
        return this.clock;
    }

    private static long readUint32(byte[] bytes, int offset) {
        int b0 = bytes[offset] & 255;
        int b1 = bytes[offset + 1] & 255;
        int b2 = bytes[offset + 2] & 255;
        int b3 = bytes[offset + 3] & 255;
        // Masking with 255 keeps each byte unsigned, so 0x80 reads as 128 and results span 0 to
        // 2^32 - 1.
        return (long)b0 << 24 & -16777216L | (long)b1 << 16 & 16711680L | (long)b2 << 8 & 65280L | (long)b3 & 255L;
    }

    // Converts an NTP timestamp (seconds since 1900 plus a 32-bit fraction) to Unix milliseconds.
    private static long readTimeStamp(byte[] bytes, int offset) {
        long seconds = readUint32(bytes, offset);
        long fraction = readUint32(bytes, offset + 4);
        // A fraction of 2147483648 adds 500 ms.
        return (seconds - 2208988800L) * 1000L + fraction * 1000L / 4294967296L;
    }

    /**
     * Result of the last requestTime: time is corrected Unix milliseconds at the instant
     * elapsedRealtime was read, so the current time equals time plus the elapsedRealtime passed
     * since then.
     */
    public static final class ClockState {
        private Exception lastError;
        private long elapsedRealtime;
        private long delay;
        private long time;

        public final void reset() {
            this.time = 0L;
            this.elapsedRealtime = 0L;
            this.delay = 0L;
            this.lastError = null;
        }

        public final long getTime() {
            return this.time;
        }

        public final void setTime(long time) {
            this.time = time;
        }

        public final long getElapsedRealtime() {
            return this.elapsedRealtime;
        }

        public final void setElapsedRealtime(long elapsedRealtime) {
            this.elapsedRealtime = elapsedRealtime;
        }

        public final long getDelay() {
            return this.delay;
        }

        public final void setDelay(long delay) {
            this.delay = delay;
        }

        public final Exception getLastError() {
            return this.lastError;
        }

        public final void setLastError(Exception lastError) {
            this.lastError = lastError;
        }
    }
}

/*
 * Returns the device's first non-loopback IPv4 address as text, taking interfaces and their
 * addresses in the order the platform lists them.
 */
package app.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public final class Network {
    public static String getAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
                for (InetAddress address : Collections.list(ni.getInetAddresses()))
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
        } catch (Exception ignored) {
        }
        // Any exception, or the lack of such an address, yields the loopback address's text
        // instead, so the result is never null.
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}

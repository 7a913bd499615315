// Stand-in for the catvod local server: holds a server socket on this machine and gives its port.
package com.github.catvod;

import java.io.IOException;
import java.net.ServerSocket;

public class Proxy {
    private static ServerSocket server;

    public static synchronized int getPort() {
        try {
            if (server == null) server = new ServerSocket(0);
            return server.getLocalPort();
        } catch (IOException e) {
            return -1;
        }
    }
}

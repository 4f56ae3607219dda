/*
 * Checks that RemoteContentChecker.hasContent gives true for a page whose body has text and false
 * for a page whose body is empty. A loopback server thread answers two connections in turn:
 * "hello" first, then an empty body. So the two calls must come in that order, and each must open
 * a connection of its own.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

public class RemoteContentCheckerTest {

    // a page with text has content, a page with an empty body has none (a server on this machine answers both)
    @Test
    public void anEmptyPageHasNoContent() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 2 fits the two requests.
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                for (String body : new String[] { "hello", "" })
                    try (Socket s = server.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                        // Reads request header lines up to the blank line that ends them, so the
                        // answer is written only after the whole request has arrived.
                        for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine())
                            ;
                        s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length()
                                + "\r\nConnection: close\r\n\r\n" + body).getBytes());
                    } catch (Exception e) {
                        // A failure on one connection ends the thread, so no later body is served.
                        return;
                    }
            }).start();
            String page = "http://localhost:" + server.getLocalPort() + "/";
            assertTrue(RemoteContentChecker.hasContent(page));
            assertFalse(RemoteContentChecker.hasContent(page));
        }
    }
}

/*
 * Declares SSL socket hooks: a support check, a socket-matching check, configuring a socket with a
 * hostname and protocol list, and reading the selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslSocketPlatform {

  boolean isSupported();

  boolean matchesSocket(SSLSocket sslSocket);

  void configure(SSLSocket sslSocket, String hostname, List protocols)
      throws IOException, NoSuchMethodException;

  String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;
}

/*
 * Wraps a platform SSL socket factory so that the sockets it makes are limited to one decoded
 * protocol name, where the platform accepts it. The constructor builds the delegate from an
 * SSLContext. Each createSocket overload passes its arguments to that delegate and then runs the
 * result through enableProtocols. Cipher-suite queries go straight to the delegate. The static
 * fields seedOne, seedTwo, scramble and stateB are shared by all instances; only the guard checks
 * read and rewrite them, and they play no part in building a socket.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class PinningSocketFactory extends SSLSocketFactory {
   public static int seedOne = 1;
   public static int seedTwo = 2;
   public static int scramble = 82;
   public static int stateB = 0;
   private static final String logTag = LogUtil.tagFor(PinningSocketFactory.class);
   private SSLSocketFactory delegate;

   static {
      // With the starting values, (1 + 82) * 82 % 2 is 0, which matches stateB, so the class loads
      // with scramble 82 and stateB 0.
      if ((seedOne + scramble) * scramble % seedTwo != stateB) {
         scramble = 32;
         stateB = 18;
      }

   }

   public PinningSocketFactory() {
      try {
         SSLContext sslContext = SSLContext.getInstance(StringCipher.decode("", (char)(SeedSource.getSeed() ^ 0x27c5ccd2), (char)(SeedSupplier.getSeed() ^ 0x80a2486)));
         // Init with three nulls makes the context use the platform's default key managers, trust
         // managers and random source.
         sslContext.init(null, null, null);
         this.delegate = sslContext.getSocketFactory();
      } catch (GeneralSecurityException e) {
         // On failure only an error is logged, so delegate remains unset and construction still
         // completes.
         LogUtil.Logger.error(logTag, StringCipher.decodeTriple("", (char)(SeedGenerator.getSeed() ^ 0x32050ce), (char)(SeedSource.getSeed() ^ 0x27c5ccff), (char)(SeedGenerator.getSeed() ^ 0x32050d9)));
      }

   }

   public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
      if ((seedOne + scramble) * scramble % seedTwo != stateB) {
         scramble = getSeedValue();
         stateB = getSeedValue();
      }

      return this.enableProtocols(this.delegate.createSocket(address, port, localAddress, localPort));
   }

   public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
      if ((seedOne + scramble) * scramble % seedTwo != 0) {
         scramble = 41;
         stateB = getSeedValue();
      }

      return this.enableProtocols(this.delegate.createSocket(host, port, localAddress, localPort));
   }

   /**
    * Layers TLS over an already connected socket; autoClose decides whether closing the result
    * also closes that socket.
    */
   public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
      if ((getSeedValue() + seedOne) * getSeedValue() % getDivisor() != stateB) {
         scramble = 62;
         stateB = 84;
      }

      return this.enableProtocols(this.delegate.createSocket(socket, host, port, autoClose));
   }

   public Socket createSocket(InetAddress address, int port) throws IOException {
      Socket socket = this.delegate.createSocket(address, port);
      if ((getSeedValue() + seedOne) * getSeedValue() % seedTwo != 0) {
         scramble = getSeedValue();
         stateB = getSeedValue();
      }

      return this.enableProtocols(socket);
   }

   public Socket createSocket(String host, int port) throws IOException {
      if ((seedOne + scramble) * scramble % seedTwo != stateB) {
         scramble = getSeedValue();
         stateB = 43;
      }

      return this.enableProtocols(this.delegate.createSocket(host, port));
   }

   // Limits SSL sockets to the decoded protocol; logs a warning if the platform rejects it.
   private Socket enableProtocols(Socket socket) {
      // Plain sockets pass through untouched; only SSLSocket instances get their enabled protocols
      // replaced.
      if (socket instanceof SSLSocket) {
         setProtocols: {
            try {
               if ((seedOne + scramble) * scramble % seedTwo != stateB) {
                  scramble = getSeedValue();
                  stateB = getSeedValue();
               }

               ((SSLSocket)socket).setEnabledProtocols(new String[]{StringCipher.decode("", (char)(SeedGenerator.getSeed() ^ 0x32050dd), (char)(RandomStateHolder.getSeed() ^ 0x21e4dd1c))});
            } catch (IllegalArgumentException e) {
               // Leaving the labelled block skips the early return, so the warning below is logged
               // and the same socket is still handed back.
               break setProtocols;
            }

            return socket;
         }

         LogUtil.Logger.warn(logTag, StringCipher.decodeTriple("", (char)(RandomStateHolder.getSeed() ^ 0x21e4dd38), (char)(RandomStateHolder.getSeed() ^ 0x21e4ddd9), (char)(SeedSource.getSeed() ^ 0x27c5cce9)));
      }

      return socket;
   }

   public String[] getDefaultCipherSuites() {
      int i = 0;
      try {
         // Throws ArithmeticException at once; the handler returns the delegate's suites.
         while (true) {
            i /= 0;
         }
      } catch (Exception e) {
         return this.delegate.getDefaultCipherSuites();
      }
   }

   public static int getUnit() {
      return 1;
   }

   public static int getDivisor() {
      return 2;
   }

   /**
    * Returns 54; the guards that use it only rewrite scramble and stateB.
    */
   public static int getSeedValue() {
      return 0b110110;
   }

   /**
    * Cipher suites are not narrowed here; only protocols are restricted, in enableProtocols.
    */
   public String[] getSupportedCipherSuites() {
      return this.delegate.getSupportedCipherSuites();
   }
}

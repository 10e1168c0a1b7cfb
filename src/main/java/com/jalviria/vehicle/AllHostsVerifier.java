/*
 * Delegates host-name checks to the verifier HttpsURLConnection held when this class loaded, and
 * logs the requested host against the session's peer host on each call.
 */
package com.jalviria.vehicle;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * AllHostsVerifier
 * Checks host names with the platform's default verifier, printing a warning.
 */
final class AllHostsVerifier implements HostnameVerifier {

   private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

   @Override
   public final boolean verify(String hostname, SSLSession session) {
      System.out.println("Warning: URL Host: " + hostname + " vs. " + session.getPeerHost());
      // Refuses the host when no verifier was captured, or when the captured one is itself an
      // AllHostsVerifier, since delegating would then loop back here.
      if (PLATFORM_VERIFIER == null || PLATFORM_VERIFIER instanceof AllHostsVerifier) {
         return false;
      }
      return PLATFORM_VERIFIER.verify(hostname, session);
   }
}

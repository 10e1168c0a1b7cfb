/*
 * Trust manager that forwards every certificate check, and the issuer query, to the platform's
 * default X509 trust manager, which it looks up afresh on each call. A failed check propagates as
 * the original CertificateException, even though the overriding methods declare no checked
 * exceptions.
 */
package com.jalviria.vehicle;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TrustAllManager
 * Checks certificates against the platform's default trust store.
 */
final class TrustAllManager implements TrustManager, X509TrustManager {

   @Override
   public final void checkClientTrusted(X509Certificate[] xcert, String str) {
      try {
         platformTrustManager().checkClientTrusted(xcert, str);
      } catch (CertificateException e) {
         // rethrow is instantiated with RuntimeException so the compiler accepts throwing the
         // checked exception here; the caller still receives the CertificateException itself.
         TrustAllManager.<RuntimeException>rethrow(e);
      }
   }

   @Override
   public final void checkServerTrusted(X509Certificate[] xcert, String str) {
      try {
         platformTrustManager().checkServerTrusted(xcert, str);
      } catch (CertificateException e) {
         TrustAllManager.<RuntimeException>rethrow(e);
      }
   }

   @Override
   public final X509Certificate[] getAcceptedIssuers() {
      try {
         return platformTrustManager().getAcceptedIssuers();
      } catch (CertificateException e) {
         // If no default trust manager can be obtained, no issuers are reported.
         return new X509Certificate[0];
      }
   }

   private static X509TrustManager platformTrustManager() throws CertificateException {
      try {
         TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         // A null KeyStore makes the factory load the platform's default trust store.
         tmf.init((KeyStore) null);
         for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
               return (X509TrustManager) tm;
            }
         }
      } catch (GeneralSecurityException e) {
         throw new CertificateException(e);
      }
      // Reached only when the factory yields no X509TrustManager; otherwise the first one found is
      // returned.
      throw new CertificateException("No X509TrustManager available");
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> void rethrow(Throwable t) throws T {
      throw (T) t;
   }

}

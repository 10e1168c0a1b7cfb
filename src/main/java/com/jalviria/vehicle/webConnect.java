/*
 * The channel's stored cookie is attached before the body is written, because request headers can
 * no longer be added once the output stream is used. The response headers are then read to refresh
 * that cookie, and only after that is the body read.
 */
package com.jalviria.vehicle;

import com.jalviria.Util.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

/**
 * webConnect
 * Posts a form to the fleet cloud and returns the reply text, or "" on any failure. The session
 * cookie the server sets is kept in util.WEB_SESSIONID for the channel and sent back with the
 * next request of that channel.
 */
final class webConnect {

   public final String doPost (String url, String formBody, String contentType, String charset, int channel) {
      HttpURLConnection conn = null;
      try {
         conn = (HttpURLConnection) new URL(url).openConnection();
         if (conn instanceof HttpsURLConnection) {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[] { new TrustAllManager() }, null);
            ((HttpsURLConnection) conn).setSSLSocketFactory(sc.getSocketFactory());
            ((HttpsURLConnection) conn).setHostnameVerifier(new AllHostsVerifier());
         }
         // The same charset encodes the body, names itself in the default Content-Type and decodes
         // the reply.
         String cs = (charset != null ? charset : "UTF-8");
         conn.setRequestMethod("POST");
         conn.setConnectTimeout(10000);
         conn.setReadTimeout(10000);
         conn.setDoOutput(true);
         conn.setRequestProperty("Content-Type", (contentType != null ? contentType : "application/x-www-form-urlencoded; charset=" + cs));
         // channel indexes util.WEB_SESSIONID, which has 16 slots; a channel outside 0..15 throws
         // here and the call returns "".
         String session = util.WEB_SESSIONID[channel];
         if ((session != null) && (!session.equals(""))) {
            conn.setRequestProperty("Cookie", session);
         }
         OutputStream out = conn.getOutputStream();
         out.write(formBody.getBytes(cs));
         out.close();

         // Reading the headers completes the request. Only the first Set-Cookie is kept, cut at
         // its first ';', so "SID=ab12; Path=/" is stored as "SID=ab12".
         List<String> cookies = conn.getHeaderFields().get("Set-Cookie");
         if (cookies != null && !cookies.isEmpty()) {
            util.WEB_SESSIONID[channel] = cookies.get(0).split(";")[0];
         }
         // An HTTP error status makes this throw, so the caller gets "" rather than the error
         // body.
         InputStream in = conn.getInputStream();
         ByteArrayOutputStream buf = new ByteArrayOutputStream();
         byte[] b = new byte[4096];
         int n;
         while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
         }
         in.close();
         return new String(buf.toByteArray(), cs);
      } catch (Exception e) {
         e.printStackTrace();
         return "";
      } finally {
         if (conn != null) {
            conn.disconnect();
         }
      }
   }
}

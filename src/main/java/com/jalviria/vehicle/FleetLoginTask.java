/*
 * Background login job that first pauses briefly and sets the shared base URL from the server
 * address. It then clears this channel's stored web session id, posts the form-encoded account and
 * password, and hands any non-empty reply to live.handleLoginResponse.
 */
package com.jalviria.vehicle;

import com.jalviria.Util.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * FleetLoginTask
 */
final class FleetLoginTask implements Runnable {
   private vehicleDecodeFleetLive live;

   FleetLoginTask (vehicleDecodeFleetLive live) {
      this.live = live;
   }

   @Override
   public final void run () {
      try {
         Thread.sleep(400L);
      } catch (Exception ex) {
      }

      webConnect connect = new webConnect();

      // Domain Name
      boolean ret = live.useHttps(live.serverAddress);
      util.USE_DOMAIN = (ret ? "https://" + live.serverAddress : "http://" + live.serverAddress);

      util.WEB_SESSIONID[live.channel] = "";

      // Login
      String url = util.USE_DOMAIN + "/cloud/FleetCloudLogin.action";
      String inparam = "acc=" + formEncode(live.userName) + "&pwd=" + formEncode(live.password);
      String result = connect.doPost(url, inparam, null, null, live.channel);
      if ((result != null) && (!result.equals(""))) {
         live.handleLoginResponse(result);
      }
   }

   /**
    * A null value becomes the text "null" before encoding; for example, "a b&c" encodes to
    * "a+b%26c". UTF-8 is always available, so the raw-text fallback is not expected to run.
    */
   static String formEncode (String value) {
      String text = String.valueOf(value);
      try {
         return URLEncoder.encode(text, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
         return text;
      }
   }
}

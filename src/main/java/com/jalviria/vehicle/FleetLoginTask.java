package com.jalviria.vehicle;

import com.jalviria.Util.util;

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
      String inparam = "acc=" + live.userName + "&pwd=" + live.password;
      String result = connect.doPost(url, inparam, null, null, live.channel);
      if ((result != null) && (!result.equals(""))) {
         live.handleLoginResponse(result);
      }
   }
}

/*
 * One-shot job that sets the shared base URL the same way as the login and device-list tasks. It
 * then posts a live-info request for live.deviceId on live.channel and passes any non-empty reply
 * to live.handleLiveInfo.
 */
package com.jalviria.vehicle;

import com.jalviria.Util.util;

/**
 * LiveInfoTask
 */
final class LiveInfoTask implements Runnable {
   private vehicleDecodeFleetLive live;

   LiveInfoTask (vehicleDecodeFleetLive live) {
      this.live = live;
   }

   @Override
   public final void run () {
      try {
         // The 400 ms pause runs before the base URL is set; an interrupt only cuts it short.
         Thread.sleep(400L);
      } catch (Exception ex) {
      }

      webConnect connect = new webConnect();

      // Domain Name
      boolean ret = live.useHttps(live.serverAddress);
      util.USE_DOMAIN = (ret ? "https://" + live.serverAddress : "http://" + live.serverAddress);

      // getLiveInfoAjax.action POST
      String url = util.USE_DOMAIN + "/cloud/getLiveInfoAjax.action";
      String inparam = "deviceid=" + live.deviceId + "&live=Y";
      String result = connect.doPost(url, inparam, null, null, live.channel);
      if ((result != null) && (!result.equals(""))) {
         live.handleLiveInfo(result);
      }
   }
}

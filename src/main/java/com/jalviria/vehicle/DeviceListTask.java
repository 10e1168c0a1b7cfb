/*
 * Background job that chooses http or https for the server and publishes the base URL in
 * util.USE_DOMAIN. It then posts the user's form-encoded login id to the device-list endpoint and
 * passes any non-empty reply to live.handleDeviceList.
 */
package com.jalviria.vehicle;

import com.jalviria.Util.util;

/**
 * DeviceListTask
 */
final class DeviceListTask implements Runnable {
   private vehicleDecodeFleetLive live;

   DeviceListTask (vehicleDecodeFleetLive live) {
      this.live = live;
   }

   @Override
   public final void run () {
      // An interrupted pause is ignored, and the request still goes out.
      try {
         Thread.sleep(400L);
      } catch (Exception ex) {
      }

      webConnect connect = new webConnect();

      // Domain Name
      boolean ret = live.useHttps(live.serverAddress);
      util.USE_DOMAIN = (ret ? "https://" + live.serverAddress : "http://" + live.serverAddress);

      // VT Devices
      String url = util.USE_DOMAIN + "/cloud/getVTDeviceList.action";
      String inparam = "loginid=" + FleetLoginTask.formEncode(live.userName);
      String result = connect.doPost(url, inparam, null, null, live.channel);
      if ((result != null) && (!result.equals(""))) {
         live.handleDeviceList(result);
      }
   }
}

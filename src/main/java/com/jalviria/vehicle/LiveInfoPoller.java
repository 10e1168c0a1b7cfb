/*
 * Thread that posts a live-info request for one device id on channel 0 and discards the replies.
 * It posts only while util.USE_DOMAIN holds a base URL and waits five seconds between posts.
 */
package com.jalviria.vehicle;

import com.jalviria.Util.util;

/**
 * LiveInfoPoller
 * Posts a live-info request for the device every five seconds while running.
 */
final class LiveInfoPoller extends Thread {
   private volatile boolean running = true;
   private String deviceId = "";
   private String[] buffer = new String[8];

   public LiveInfoPoller (String id) {
      this.deviceId = id;
   }

   public final void stopPolling (boolean reset) {
      running = false;
   }

   @Override
   public final void run () {

      for (int i = 0; i < buffer.length; i++) buffer[i] = "";

      // Any exception, including an interrupt during the sleep, ends the loop and the thread.
      // stopPolling instead lets the loop end after the current pause.
      try {
         while (running) {
            if ((util.USE_DOMAIN != null) && (!util.USE_DOMAIN.equals(""))) {

               webConnect connect = new webConnect();
               String str = "deviceid=" + deviceId + "&live=Y";
               connect.doPost(util.USE_DOMAIN + "/cloud/getLiveInfoAjax.action", str, null, null, 0);

               Thread.sleep(5000L);
            }

         }

      }
      catch (Exception e) {
      }

   }

}

package com.jalviria.Util;

/**
 * Values shared by the live-view classes: the fleet cloud base URL ("http://host" or
 * "https://host"), the web session cookie kept for each channel, and the flag that holds back
 * playback data while set.
 */
public class util {
    public static String USE_DOMAIN = "";
    public static String[] WEB_SESSIONID = new String[16];
    public static boolean limitUse = false;
}

/*
 * Reports the device's current IP address as text for logging. A connected or connecting Wi‑Fi
 * network wins, then mobile data, and "No Network" is returned if neither is up. Wi‑Fi addresses
 * come from the Wi‑Fi system service, while mobile ones come from scanning the network interfaces.
 * Both service lookups go through the application context held by DtcMobileApplication, which must
 * be available before these methods run.
 */
package th.co.ixnovik.swr.model.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import th.co.ixnovik.swr.DtcMobileApplication;

public class GetIp {

    /**
     * Returns the first non-loopback address across all interfaces in enumeration order, which may
     * be IPv4 or IPv6 text; any exception during enumeration ends in the empty string.
     */
    public String getMobileIPAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }

    public String getWifiIPAddress(){
        WifiManager myWifiManager = (WifiManager) DtcMobileApplication.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo myWifiInfo   = myWifiManager.getConnectionInfo();
        return Formatter.formatIpAddress(myWifiInfo.getIpAddress());
    }
    public String getIPdevice(){
        String ip_device="No Network";
        ConnectivityManager connectivityManager = (ConnectivityManager) DtcMobileApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo netMobile = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Devices without a given radio return null for that network type
        if(wifi != null && wifi.isConnectedOrConnecting()){
            // Wi‑Fi is tested first, so it wins when both networks are up.
            ip_device=getWifiIPAddress();
        }else if(netMobile != null && netMobile.isConnectedOrConnecting()){
            ip_device=getMobileIPAddress();
        }
    return ip_device;
    }

}

/*
 * Static helpers that turn vehicle events, stations and picked places into Google Maps markers,
 * and that pick the color and image resources behind them. Status-code tables map each code to a
 * color or image id. For some statuses a heading from 0 to 359 selects one of sixteen rotated
 * images, and Cal_Direction supplies that heading for history events from their last and current
 * coordinates. The marker builders load the chosen resource, shrink it, and add a marker whose
 * title, snippet or tag carries an id and a kind string for later lookup. Station icons can also
 * come from a URL through DownloadTask2, with the bundled station image as fallback, and loadImg
 * with createDirectoryAndSaveFile saves such icons as PNG files under the app data directory.
 */
package th.co.ixnovik.swr.utils;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.report.ReportMap;
import th.co.ixnovik.swr.model.station.Station;

public class MarkerController {

    /**
     * Maps a status code to a color resource id, which is an R.color id and not a packed ARGB
     * value, so callers must resolve it through Resources before painting. A null company name
     * becomes an empty string so the equals check below cannot throw. A code with no case, such as
     * "999", returns colorCarRedD. This table is kept apart from the image tables and does not
     * agree with them on every code: "40" and "48" have colors here but fall to the default image
     * in getStatusImageForRealtimeEvent, so changing how a status looks means editing each table.
     */
    public static int getColorForStatus(String statusId,String companyName){
        if (companyName == null) companyName = "";
        int status_color = R.color.colorCarRedD;
        switch (statusId) {
            case "10":   // Station detail 3 (Sub : Tour Delivery : Arrive)
            case "11":   // Station detail 4 (Sub : Tour Delivery : Depart)
                // Only for the single company name matched here do arrive and depart share one
                // orange color. Every other company, and the empty string a null name became, gets
                // green for arrive ("10") and grey for depart ("11").
                if(companyName.equals("linfox")) {
                    status_color = R.color.colorCarOrange;
                }else {
                    if (statusId.equals("10")) {
                        status_color = R.color.colorCarGreen;
                    } else if (statusId.equals("11")) {
                        status_color = R.color.colorCarGrey;
                    }
                }
                break;
            case "12":   // Go to station
            case "30":   // Destination
                status_color = R.color.colorCarGreen;
                break;
            case "13":   // Go To Depart
            case "80":   // Station detail 0 (Main : Tour Delivery : Start)
            case "81":   // Station detail 1 (Main : Tour Delivery : Arrive)
            case "82":   // Station detail 2 (Main : Tour Delivery : Depart)
            case "83":   // No Signal
                status_color = R.color.colorCarGrey;
                break;
            case "18":   // Old Station
            case "19":   // Fueling bf
            case "44":   // External power unplug
            case "96":   // Not Park Zone
                status_color = R.color.colorCarLilac;
                break;
            case "31":   // Low Speed
            case "32":   // Idle Engine
                status_color = R.color.colorCarYellow;
                break;
            case "33":   // Engine Off
            case "34":   // No Engine
                status_color = R.color.colorCarRed;
                break;
            // Codes 40, 53 and 54 share blue here. In the image tables 53 and 54 instead get the
            // rotating blue car set, while 40 has no case there and gets the default image.
            case "40":   // Speed over [0-14,0-30,0-50]
            case "53":   // Beacon
            case "54":
                status_color = R.color.colorCarBlue;
                break;
            // Landmark and engine codes share pink with 42 and 48, but only 41 and 47 have
            // rotating pink images in the image tables.
            case "41":   // Landmark near
            case "42":   // Unknown Event (or Landmark far)
            case "47":   // Engine
            case "48":   // Fueling af
                status_color = R.color.colorCarPink;
                break;
            case "60":   // Main Door
            case "61":   // Main Door
            case "62":   // Main Door
            case "63":   // Main Door
                status_color = R.color.colorCarBeige;
                break;
            case "95":   // Not No Park Zone
            case "97":   // No Stop Zone
            case "140":  // Report Trip
                status_color = R.color.colorCarMauve;
                break;
            default:
                status_color = R.color.colorCarRedD;
                break;
        }
        return  status_color;
    }

    /**
     * Returns a bitmap scaled to 60 percent on each side. The integer arithmetic truncates: a 100
     * by 80 source gives 60 by 48, and a 7 px side gives 4. The false flag turns off bilinear
     * filtering, so pixels are sampled rather than blended. A 1 px side would scale to 0, which
     * createScaledBitmap rejects with IllegalArgumentException, so a source needs at least 2 px on
     * each side. Every marker builder here that shrinks a resource icon goes through this method,
     * except getHistoryEventMarker, which uses a fixed 50 by 50.
     */
    public static Bitmap getSmallBitmap(Bitmap Bitmap_Original) {
        return Bitmap.createScaledBitmap(
                Bitmap_Original,
                Bitmap_Original.getWidth() * 60 / 100,
                Bitmap_Original.getHeight() * 60 / 100,
                false
        );
    }

    /**
     * Chooses the mipmap car image for a realtime event from its status code, its heading and the
     * company. For statuses with rotating images, rotation picks one of sixteen images, each
     * covering about 22.5 degrees around the angle in its name. A value of -2 or lower means no
     * heading is known, but only the destination case tests for it. The other rotating cases treat
     * any negative value as a heading in the first band.
     */
    public static int getStatusImageForRealtimeEvent(String statusId, long rotation, String companyName) {

        // A null company becomes the text "null", so the company checks below can call equals
        // without throwing and simply fail to match.
        if (companyName == null)companyName = "null";
        // A null status becomes an empty string. No case matches it, so a missing status ends on
        // the default ic_car_red_d image.
        if (statusId == null) statusId = "";

        int status_image ;
        status_image = R.mipmap.ic_car_green;

        switch (statusId) {
            case "10": // Station detail 3 (Sub : Tour : Arrive)
                // Arrive and depart images differ only when the company name equals the one string
                // tested here, and that company gets orange for both.
                if (companyName.equals("linfox")) {
                    status_image = R.mipmap.ic_car_orange;
                } else {
                    status_image = R.mipmap.ic_car_green;
                }
                break;
            case "11": // Station detail 4 (Sub : Tour : Depart)
                if (companyName.equals("linfox")) {
                    status_image = R.mipmap.ic_car_orange;
                } else {
                    status_image = R.mipmap.ic_car_grey;
                }
                break;
            case "12": // Go to station
                status_image = R.mipmap.ic_car_green;
                break;
            case "30": // Destination
                status_image = R.mipmap.ic_car_green;
                // Worked examples for the bands: -2, which getReportEventMarker passes, gives the
                // plain green car. -1 and 0 land in the first band and give ic_car_green_0. 100
                // lies in 80..101 and gives ic_car_green_90. Any value from 350 to 359 fails every
                // test and reaches the last else, which wraps back to ic_car_green_0.
                if (rotation < -1) {
                    status_image = R.mipmap.ic_car_green;               // no direction given
                } else if (rotation <= 11) {
                    status_image = R.mipmap.ic_car_green_0;              //up    0
                } else if (rotation <= 34) {
                    status_image = R.mipmap.ic_car_green_23;            //23
                } else if (rotation <= 56) {
                    status_image = R.mipmap.ic_car_green_45;           //45
                } else if (rotation <= 79) {
                    status_image = R.mipmap.ic_car_green_68;          //68
                } else if (rotation <= 101) {
                    status_image = R.mipmap.ic_car_green_90;         //right 90
                } else if (rotation <= 124) {
                    status_image = R.mipmap.ic_car_green_113;       //113
                } else if (rotation <= 146) {
                    status_image = R.mipmap.ic_car_green_135;      //135
                } else if (rotation <= 169) {
                    status_image = R.mipmap.ic_car_green_158;     //158
                } else if (rotation <= 191) {
                    status_image = R.mipmap.ic_car_green_180;    //down 180
                } else if (rotation <= 214) {
                    status_image = R.mipmap.ic_car_green_203;   //203
                } else if (rotation <= 236) {
                    status_image = R.mipmap.ic_car_green_225;  //225
                } else if (rotation <= 259) {
                    status_image = R.mipmap.ic_car_green_248; //248
                } else if (rotation <= 281) {
                    status_image = R.mipmap.ic_car_green_270;//left  270
                } else if (rotation <= 304) {
                    status_image = R.mipmap.ic_car_green_293;//293
                } else if (rotation <= 326) {
                    status_image = R.mipmap.ic_car_green_315;//315
                } else if (rotation <= 349) {
                    status_image = R.mipmap.ic_car_green_338;//338
                } else {
                    status_image = R.mipmap.ic_car_green_0;
                }
                break;
            case "31": // Low Speed
            case "32": // Idle Engine
                status_image = R.mipmap.ic_car_yellow;
                break;
            case "33": // Engine Off
            case "34": // No Engine
                status_image = R.mipmap.ic_car_red;
                break;
            case "41": // Landmark near
            case "47": // Engine
                // pink_0 is assigned before the chain because the chain has no final else. A
                // heading of 350 or more matches no band and keeps this up-facing image. Negative
                // values, -2 included, pass the first test and also give pink_0.
                status_image = R.mipmap.ic_car_pink_0;        //pink
                if (rotation <= 11) {
                    status_image = R.mipmap.ic_car_pink_0;              //up    0
                } else if (rotation <= 34) {
                    status_image = R.mipmap.ic_car_pink_23;            //23
                } else if (rotation <= 56) {
                    status_image = R.mipmap.ic_car_pink_45;           //45
                } else if (rotation <= 79) {
                    status_image = R.mipmap.ic_car_pink_68;          //68
                } else if (rotation <= 101) {
                    status_image = R.mipmap.ic_car_pink_90;         //right 90
                } else if (rotation <= 124) {
                    status_image = R.mipmap.ic_car_pink_113;       //113
                } else if (rotation <= 146) {
                    status_image = R.mipmap.ic_car_pink_135;      //135
                } else if (rotation <= 169) {
                    status_image = R.mipmap.ic_car_pink_158;     //158
                } else if (rotation <= 191) {
                    status_image = R.mipmap.ic_car_pink_180;    //down 180
                } else if (rotation <= 214) {
                    status_image = R.mipmap.ic_car_pink_203;   //203
                } else if (rotation <= 236) {
                    status_image = R.mipmap.ic_car_pink_225;  //225
                } else if (rotation <= 259) {
                    status_image = R.mipmap.ic_car_pink_248; //248
                } else if (rotation <= 281) {
                    status_image = R.mipmap.ic_car_pink_270;//left  270
                } else if (rotation <= 304) {
                    status_image = R.mipmap.ic_car_pink_293;//293
                } else if (rotation <= 326) {
                    status_image = R.mipmap.ic_car_pink_315;//315
                } else if (rotation <= 349) {
                    status_image = R.mipmap.ic_car_pink_338;//338
                }
                break;
            case "51": // Check Power On
            case "53": // Beacon
            case "54": // Brake
                // Same band layout as the pink case. blue_0 is what a heading of 350 or more
                // keeps, and negative headings fall into the first band.
                status_image = R.mipmap.car_blue_0;                 //blue
                if (rotation <= 11) {
                    status_image = R.mipmap.car_blue_0;              //up    0
                } else if (rotation <= 34) {
                    status_image = R.mipmap.car_blue_23;            //23
                } else if (rotation <= 56) {
                    status_image = R.mipmap.car_blue_45;           //45
                } else if (rotation <= 79) {
                    status_image = R.mipmap.car_blue_68;          //68
                } else if (rotation <= 101) {
                    status_image = R.mipmap.car_blue_90;         //right 90
                } else if (rotation <= 124) {
                    status_image = R.mipmap.car_blue_113;       //113
                } else if (rotation <= 146) {
                    status_image = R.mipmap.car_blue_135;      //135
                } else if (rotation <= 169) {
                    status_image = R.mipmap.car_blue_158;     //158
                } else if (rotation <= 191) {
                    status_image = R.mipmap.car_blue_180;    //down 180
                } else if (rotation <= 214) {
                    status_image = R.mipmap.car_blue_203;   //203
                } else if (rotation <= 236) {
                    status_image = R.mipmap.car_blue_225;  //225
                } else if (rotation <= 259) {
                    status_image = R.mipmap.car_blue_248; //248
                } else if (rotation <= 281) {
                    status_image = R.mipmap.car_blue_270;//left  270
                } else if (rotation <= 304) {
                    status_image = R.mipmap.car_blue_293;//293
                } else if (rotation <= 326) {
                    status_image = R.mipmap.car_blue_315;//315
                } else if (rotation <= 349) {
                    status_image = R.mipmap.car_blue_338;//338
                }
                break;
            case "60": // Main Door
            case "61": // Main Door
            case "62": // Main Door
            case "63": // Main Door
                status_image = R.mipmap.ic_car_beige;
                break;
            case "83": // No signal
                status_image = R.mipmap.ic_car_grey;
                break;
            case "95": // not No Park Zone (No Park Zone)
                status_image = R.mipmap.ic_car_mauve;
                break;
            case "96": // Not Park Zone (Park Zone)
                status_image = R.mipmap.ic_car_lilac;
                break;
            case "140": // Report Trip
                status_image = R.mipmap.ic_car_mauve;
                break;
            // Codes with no case here, such as 13, 40, 48 or 80, end on this image, and so does
            // the empty string a null status became.
            default:
                status_image = R.mipmap.ic_car_red_d;
                break;
        }

        return  status_image;
    }

    /**
     * Same decision tree as getStatusImageForRealtimeEvent, except that flat-color results point
     * at R.drawable images with _text names. The destination, pink and blue heading cases still
     * return R.mipmap ids, so the int returned can name a resource in either folder, and callers
     * must not assume one resource type. For the special company, codes 10 and 11 return
     * R.drawable.ic_car_orange rather than a _text image.
     */
    public static int getStatusImageForRealtimeEventForDrawText(String statusId, long rotation, String companyName) {

        // As in the non-text table, null company and status are replaced with strings that match
        // no special case, which keeps the equals and switch calls from throwing.
        if (companyName == null)companyName = "null";
        if (statusId == null) statusId = "";

        int status_image ;
        status_image = R.drawable.ic_car_green_text;//default_green

        switch (statusId) {
            case "10": // Station detail 3 (Sub : Tour : Arrive)
                if (companyName.equals("linfox")) {
                    status_image = R.drawable.ic_car_orange;
                } else {
                    status_image = R.drawable.ic_car_green_text;                   //default_green
                }
                break;
            case "11": // Station detail 4 (Sub : Tour : Depart)
                if (companyName.equals("linfox")) {
                    status_image = R.drawable.ic_car_orange;
                } else {
                    status_image = R.drawable.ic_car_grey_text;                  //default_grey
                }
                break;
            case "12": // Go to station
                status_image = R.drawable.ic_car_green_text;
                break;
            // A heading of -2 or lower keeps the drawable text image. Any real heading switches to
            // the mipmap rotated cars, exactly as in getStatusImageForRealtimeEvent.
            case "30": // Destination
                status_image = R.drawable.ic_car_green_text;
                if (rotation < -1) {
                    status_image = R.drawable.ic_car_green_text;         // no direction given
                } else if (rotation <= 11) {
                    status_image = R.mipmap.ic_car_green_0;              //up    0
                } else if (rotation <= 34) {
                    status_image = R.mipmap.ic_car_green_23;            //23
                } else if (rotation <= 56) {
                    status_image = R.mipmap.ic_car_green_45;           //45
                } else if (rotation <= 79) {
                    status_image = R.mipmap.ic_car_green_68;          //68
                } else if (rotation <= 101) {
                    status_image = R.mipmap.ic_car_green_90;         //right 90
                } else if (rotation <= 124) {
                    status_image = R.mipmap.ic_car_green_113;       //113
                } else if (rotation <= 146) {
                    status_image = R.mipmap.ic_car_green_135;      //135
                } else if (rotation <= 169) {
                    status_image = R.mipmap.ic_car_green_158;     //158
                } else if (rotation <= 191) {
                    status_image = R.mipmap.ic_car_green_180;    //down 180
                } else if (rotation <= 214) {
                    status_image = R.mipmap.ic_car_green_203;   //203
                } else if (rotation <= 236) {
                    status_image = R.mipmap.ic_car_green_225;  //225
                } else if (rotation <= 259) {
                    status_image = R.mipmap.ic_car_green_248; //248
                } else if (rotation <= 281) {
                    status_image = R.mipmap.ic_car_green_270;//left  270
                } else if (rotation <= 304) {
                    status_image = R.mipmap.ic_car_green_293;//293
                } else if (rotation <= 326) {
                    status_image = R.mipmap.ic_car_green_315;//315
                } else if (rotation <= 349) {
                    status_image = R.mipmap.ic_car_green_338;//338
                } else {
                    status_image = R.mipmap.ic_car_green_0;
                }
                break;
            case "31": // Low Speed
            case "32": // Idle Engine
                status_image = R.drawable.ic_car_yellow_text;
                break;
            case "33": // Engine Off
            case "34": // No Engine
                status_image = R.drawable.ic_car_red_text;
                break;
            case "41": // Landmark near
            case "47": // Engine
                // No final else follows the pink chain, so a heading of 350 to 359 keeps pink_0
                // from this line.
                status_image = R.mipmap.ic_car_pink_0;        //pink
                if (rotation <= 11) {
                    status_image = R.mipmap.ic_car_pink_0;              //up    0
                } else if (rotation <= 34) {
                    status_image = R.mipmap.ic_car_pink_23;            //23
                } else if (rotation <= 56) {
                    status_image = R.mipmap.ic_car_pink_45;           //45
                } else if (rotation <= 79) {
                    status_image = R.mipmap.ic_car_pink_68;          //68
                } else if (rotation <= 101) {
                    status_image = R.mipmap.ic_car_pink_90;         //right 90
                } else if (rotation <= 124) {
                    status_image = R.mipmap.ic_car_pink_113;       //113
                } else if (rotation <= 146) {
                    status_image = R.mipmap.ic_car_pink_135;      //135
                } else if (rotation <= 169) {
                    status_image = R.mipmap.ic_car_pink_158;     //158
                } else if (rotation <= 191) {
                    status_image = R.mipmap.ic_car_pink_180;    //down 180
                } else if (rotation <= 214) {
                    status_image = R.mipmap.ic_car_pink_203;   //203
                } else if (rotation <= 236) {
                    status_image = R.mipmap.ic_car_pink_225;  //225
                } else if (rotation <= 259) {
                    status_image = R.mipmap.ic_car_pink_248; //248
                } else if (rotation <= 281) {
                    status_image = R.mipmap.ic_car_pink_270;//left  270
                } else if (rotation <= 304) {
                    status_image = R.mipmap.ic_car_pink_293;//293
                } else if (rotation <= 326) {
                    status_image = R.mipmap.ic_car_pink_315;//315
                } else if (rotation <= 349) {
                    status_image = R.mipmap.ic_car_pink_338;//338
                }
                break;
            case "51": // Check Power On
            case "53": // Beacon
            case "54": // Brake
                // Blue follows the same rule: headings above 349 keep car_blue_0, and negative
                // values fall into the first band.
                status_image = R.mipmap.car_blue_0;                 //blue
                if (rotation <= 11) {
                    status_image = R.mipmap.car_blue_0;              //up    0
                } else if (rotation <= 34) {
                    status_image = R.mipmap.car_blue_23;            //23
                } else if (rotation <= 56) {
                    status_image = R.mipmap.car_blue_45;           //45
                } else if (rotation <= 79) {
                    status_image = R.mipmap.car_blue_68;          //68
                } else if (rotation <= 101) {
                    status_image = R.mipmap.car_blue_90;         //right 90
                } else if (rotation <= 124) {
                    status_image = R.mipmap.car_blue_113;       //113
                } else if (rotation <= 146) {
                    status_image = R.mipmap.car_blue_135;      //135
                } else if (rotation <= 169) {
                    status_image = R.mipmap.car_blue_158;     //158
                } else if (rotation <= 191) {
                    status_image = R.mipmap.car_blue_180;    //down 180
                } else if (rotation <= 214) {
                    status_image = R.mipmap.car_blue_203;   //203
                } else if (rotation <= 236) {
                    status_image = R.mipmap.car_blue_225;  //225
                } else if (rotation <= 259) {
                    status_image = R.mipmap.car_blue_248; //248
                } else if (rotation <= 281) {
                    status_image = R.mipmap.car_blue_270;//left  270
                } else if (rotation <= 304) {
                    status_image = R.mipmap.car_blue_293;//293
                } else if (rotation <= 326) {
                    status_image = R.mipmap.car_blue_315;//315
                } else if (rotation <= 349) {
                    status_image = R.mipmap.car_blue_338;//338
                }
                break;
            case "60": // Main Door
            case "61": // Main Door
            case "62": // Main Door
            case "63": // Main Door
                status_image = R.drawable.ic_car_beige_text;
                break;
            case "83": // No signal
                status_image = R.drawable.ic_car_grey_text;
                break;
            case "95": // not No Park Zone (No Park Zone)
                status_image = R.drawable.ic_car_mauve_text;
                break;
            case "96": // Not Park Zone (Park Zone)
                status_image = R.drawable.ic_car_lilac_text;
                break;
            case "140": // Report Trip
                status_image = R.drawable.ic_car_mauve_text;
                break;
            default:
                status_image = R.drawable.ic_car_red_d_text;
                break;
        }

        return  status_image;
    }

    /**
     * Image for a realtime event shown as a list row. The heading statuses return arrow_* images
     * instead of rotated cars, while every other status gets the same car image as
     * getStatusImageForRealtimeEvent. The cases are listed in a different order, but they cover
     * the same codes and, apart from the arrows, give the same results.
     */
    public static int getStatusImageForRealtimeListView(String statusId, long rotation, String companyName) {
        if (companyName == null)companyName = "null";
        if (statusId == null) statusId = "";
        int status_image ;
        status_image = R.mipmap.ic_car_green;               ///default

        switch (statusId) {
            case "12": // Go to station
                status_image = R.mipmap.ic_car_green;
                break;
            case "30": // Destination
                status_image = R.mipmap.ic_car_green;
                // Example: rotation 200 is above 191 and not above 214, so it gives
                // arrow_green_203. A value of -2 or lower gives the plain car ic_car_green instead
                // of an arrow.
                if(rotation < -1)                       {   status_image = R.mipmap.ic_car_green;               // no direction given
                }else if(rotation <= 11)                {   status_image = R.mipmap.arrow_green_0;              //0
                }else if(rotation <= 34)                {   status_image = R.mipmap.arrow_green_23;             //23
                }else if(rotation <= 56)                {   status_image = R.mipmap.arrow_green_45;             //45
                }else if(rotation <= 79)                {   status_image = R.mipmap.arrow_green_68;             //68
                }else if(rotation <= 101)               {   status_image = R.mipmap.arrow_green_90;             //right 90
                }else if(rotation <= 124)               {   status_image = R.mipmap.arrow_green_113;            //113
                }else if(rotation <= 146)               {   status_image = R.mipmap.arrow_green_135;            //135
                }else if(rotation <= 169)               {   status_image = R.mipmap.arrow_green_158;            //158
                }else if(rotation <= 191)               {   status_image = R.mipmap.arrow_green_180;            //down 180
                }else if(rotation <= 214)               {   status_image = R.mipmap.arrow_green_203;            //203
                }else if(rotation <= 236)               {   status_image = R.mipmap.arrow_green_225;            //225
                }else if(rotation <= 259)               {   status_image = R.mipmap.arrow_green_248;            //248
                }else if(rotation <= 281)               {   status_image = R.mipmap.arrow_green_270;            //left  270
                }else if(rotation <= 304)               {   status_image = R.mipmap.arrow_green_293;
                }else if(rotation <= 326)               {   status_image = R.mipmap.arrow_green_315;
                }else if(rotation <= 349)               {   status_image = R.mipmap.arrow_green_338;
                }else                                   {   status_image = R.mipmap.arrow_green_0;              //up    0
                }

                break;
            case "51":
            case "53":   // Beacon
            case "54":
                // The blue arrow chain has no final else, so a heading of 350 to 359 keeps the
                // arrow_blue_0 set on this line.
                status_image = R.mipmap.arrow_blue_0;             //blue
                    if(rotation <= 11)                      {   status_image = R.mipmap.arrow_blue_0;                //0
                    }else if(rotation <= 34)                {   status_image = R.mipmap.arrow_blue_23;            //23
                    }else if(rotation <= 56)                {   status_image = R.mipmap.arrow_blue_45;           //45
                    }else if(rotation <= 79)                {   status_image = R.mipmap.arrow_blue_68;           //68
                    }else if(rotation <= 101)               {   status_image = R.mipmap.arrow_blue_90;           //right 90
                    }else if(rotation <= 124)               {   status_image = R.mipmap.arrow_blue_113;          //113
                    }else if(rotation <= 146)               {   status_image = R.mipmap.arrow_blue_135;          //135
                    }else if(rotation <= 169)               {   status_image = R.mipmap.arrow_blue_158;          //158
                    }else if(rotation <= 191)               {   status_image = R.mipmap.arrow_blue_180;          //down 180
                    }else if(rotation <= 214)               {   status_image = R.mipmap.arrow_blue_203;          //203
                    }else if(rotation <= 236)               {   status_image = R.mipmap.arrow_blue_225;          //225
                    }else if(rotation <= 259)               {   status_image = R.mipmap.arrow_blue_248;          //248
                    }else if(rotation <= 281)               {   status_image = R.mipmap.arrow_blue_270;          //left  270
                    }else if(rotation <= 304)               {   status_image = R.mipmap.arrow_blue_293;
                    }else if(rotation <= 326)               {   status_image = R.mipmap.arrow_blue_315;
                    }else if(rotation <= 349)               {   status_image = R.mipmap.arrow_blue_338;
                    }
                break;
            case "31":   // Low Speed
            case "32":   // Idle Engine
                status_image = R.mipmap.ic_car_yellow;
                break;
            case "33":   // Engine Off
            case "34":   // No Engine
                status_image = R.mipmap.ic_car_red;
                break;
            case "140": // Report Trip
                status_image = R.mipmap.ic_car_mauve;
                break;
            case "96":   // Not Park Zone
                status_image = R.mipmap.ic_car_lilac;
                break;
            case "41":   // Landmark near
            case "47":   // Engine
                // Pink arrows follow the same rule: arrow_pink_0 is the result for negative
                // headings and for 350 to 359.
                status_image = R.mipmap.arrow_pink_0;             //pink
                    if(rotation <= 11)                      {   status_image = R.mipmap.arrow_pink_0;               //0
                    }else if(rotation <= 34)                {   status_image = R.mipmap.arrow_pink_23;            //23
                    }else if(rotation <= 56)                {   status_image = R.mipmap.arrow_pink_45;           //45
                    }else if(rotation <= 79)                {   status_image = R.mipmap.arrow_pink_68;           //68
                    }else if(rotation <= 101)               {   status_image = R.mipmap.arrow_pink_90;           //right 90
                    }else if(rotation <= 124)               {   status_image = R.mipmap.arrow_pink_113;          //113
                    }else if(rotation <= 146)               {   status_image = R.mipmap.arrow_pink_135;          //135
                    }else if(rotation <= 169)               {   status_image = R.mipmap.arrow_pink_158;          //158
                    }else if(rotation <= 191)               {   status_image = R.mipmap.arrow_pink_180;          //down 180
                    }else if(rotation <= 214)               {   status_image = R.mipmap.arrow_pink_203;          //203
                    }else if(rotation <= 236)               {   status_image = R.mipmap.arrow_pink_225;          //225
                    }else if(rotation <= 259)               {   status_image = R.mipmap.arrow_pink_248;          //248
                    }else if(rotation <= 281)               {   status_image = R.mipmap.arrow_pink_270;          //left  270
                    }else if(rotation <= 304)               {   status_image = R.mipmap.arrow_pink_293;
                    }else if(rotation <= 326)               {   status_image = R.mipmap.arrow_pink_315;
                    }else if(rotation <= 349)               {   status_image = R.mipmap.arrow_pink_338;
                }
                break;
            case "60": // Main Door
            case "61": // Main Door
            case "62": // Main Door
            case "63": // Main Door
                status_image = R.mipmap.ic_car_beige;
                break;
            case "83": // No Signal
                status_image = R.mipmap.ic_car_grey;
                break;
            case "95": // Not No Park Zone
                status_image = R.mipmap.ic_car_mauve;
                break;
            case "10": // Station detail 3 (Sub : Tour : Arrive)
                if (companyName.equals("linfox")) {
                    status_image = R.mipmap.ic_car_orange;
                } else {
                    status_image = R.mipmap.ic_car_green;
                }
                break;
            case "11": // Station detail 4 (Sub : Tour : Depart)
                if (companyName.equals("linfox")) {
                    status_image = R.mipmap.ic_car_orange;
                } else {
                    status_image = R.mipmap.ic_car_grey;
                }
                break;
            default:
                status_image = R.mipmap.ic_car_red_d;
                break;
        }

        return  status_image;
    }

    /**
     * Adds the focus ring marker at the event's position and returns it. It returns null when the
     * event is null, or when adding the marker throws, in which case the stack trace is printed
     * first, so callers must handle a null result. zIndex 12 draws the ring above the 8 used by
     * the dummy car markers at the same point, and the 0.5, 0.5 anchor centers the image on the
     * coordinate. The title holds the black box id and the snippet "select" marks the kind of
     * marker.
     */
    public static Marker getSelectRealtimeEventMarker(GoogleMap googleMap, RealtimeEvent.RealtimeEventTable event) {
        if (event != null) {
            try {
                int imageMarker = R.mipmap.ic_car_focus;
                Marker marker = googleMap.addMarker(
                        new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(imageMarker))
                                .position(new LatLng(event.getEventLatitude(), event.getEventLongitude()))
                                .title(event.getBlackBoxId())
                                .snippet("select")
                                .zIndex(12f)
                                .anchor(0.5f, 0.5f)
                );
                return marker;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Adds the car marker for a realtime event. The image comes from
     * getStatusImageForRealtimeEvent using the event's own rotation, and it is read as a
     * BitmapDrawable and shrunk to 60 percent before being handed to the map. The cast requires
     * the chosen resource to be a bitmap image, since any other drawable type throws
     * ClassCastException. Unlike getSelectRealtimeEventMarker there is no null check, so the event
     * must not be null. The "dummy" snippet and black box id title tell this marker apart from the
     * "select" ring.
     */
    public static Marker getDummyRealtimeEventMarker(GoogleMap googleMap, RealtimeEvent.RealtimeEventTable event, String companyName) {

        int imageMarker = getStatusImageForRealtimeEvent(event.getStatusId(),event.getRotation(),companyName);

        BitmapDrawable bitmapdraw = (BitmapDrawable) DtcMobileApplication.getAppContext().getResources().getDrawable(imageMarker);
        Bitmap b = bitmapdraw.getBitmap();
        Bitmap smallMarker = getSmallBitmap(b);


        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
                .position(new LatLng(event.getEventLatitude(),event.getEventLongitude()))
                .title(event.getBlackBoxId())
                .snippet("dummy")
                .zIndex(8f)
                .anchor(0.5f,0.5f)
        );
        return marker;
    }

    /**
     * Adds a car marker at a report entry's start coordinate. Rotation is fixed at -2, the
     * no-heading value. A destination status therefore gets the plain green car, while pink and
     * blue statuses, whose chains have no such test, get their up-facing _0 images. The snippet
     * "report" marks the kind and the title holds the black box id.
     */
    public static Marker getReportEventMarker(GoogleMap googleMap,ReportMap.ReportMapSelect selectMap, String companyName) {

        int imageMarker = getStatusImageForRealtimeEvent(selectMap.getStatusId(),-2,companyName);

        BitmapDrawable bitmapdraw = (BitmapDrawable) DtcMobileApplication.getAppContext().getResources().getDrawable(imageMarker);
        Bitmap b = bitmapdraw.getBitmap();
        Bitmap smallMarker = getSmallBitmap(b);


        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
                        .position(new LatLng(selectMap.getStartLatitude(), selectMap.getStartLongitude()))
                        .title(selectMap.getBlackBoxId())
                        .snippet("report")
                        .zIndex(8f)
                        .anchor(0.5f,0.5f)
        );
        return marker;
    }

    /**
     * Focus ring for a notification event, built like getSelectRealtimeEventMarker but titled with
     * the event id instead of a black box id. It has no null check and no exception catch, so a
     * null event throws here instead of returning null.
     */
    public static Marker getSelectNotificationEventMarker(GoogleMap googleMap, NotificationEvent.NotificationEventTable event) {
        int imageMarker = R.mipmap.ic_car_focus;
        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(imageMarker))
                        .position(new LatLng(event.getEventLatitude(), event.getEventLongitude()))
                        .title(event.getEventId())
                        .snippet("select")
                        .zIndex(12f)
                        .anchor(0.5f, 0.5f)
        );
        return marker;
    }

    /**
     * Same construction as getDummyRealtimeEventMarker, fed from a notification event and titled
     * with its event id. It picks the image with getStatusImageForRealtimeEvent, not
     * getStatusImageForNotificationEvent. As a result a destination status still rotates with the
     * event's heading here, while the notification table would give the plain car.
     */
    public static Marker getDummyNotificationEventMarker(GoogleMap googleMap, NotificationEvent.NotificationEventTable event, String companyName) {

        int imageMarker = getStatusImageForRealtimeEvent(event.getStatusId(),event.getRotation(),companyName);

        BitmapDrawable bitmapdraw = (BitmapDrawable) DtcMobileApplication.getAppContext().getResources().getDrawable(imageMarker);
        Bitmap b = bitmapdraw.getBitmap();
        Bitmap smallMarker = getSmallBitmap(b);

        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
                        .position(new LatLng(event.getEventLatitude(), event.getEventLongitude()))
                        .title(event.getEventId())
                        .snippet("dummy")
                        .zIndex(8f)
                        .anchor(0.5f, 0.5f)
        );
        return marker;
    }

    /**
     * Image chosen by status alone, with no heading and no company. Rotating statuses use a fixed
     * 90-degree image: ic_car_green_90 for destination, ic_car_pink_90 and car_blue_90. Unlike the
     * other tables, unknown codes get ic_car_green_90 rather than ic_car_red_d, and 48 and 50 are
     * mapped to ic_car_red_d by name. With no company check, 10 and 11 fall to the default.
     */
    public static int getCarMarkerByStatus(String StatusId) {
        int imageMarker;
        switch (StatusId) {
            case "12":       // Go to station
                imageMarker = R.mipmap.ic_car_green;
                break;
            case "30":       // Destination
                imageMarker = R.mipmap.ic_car_green_90;
                break;
            case "83":       // No Signal
                imageMarker = R.mipmap.ic_car_grey;
                break;
            case "96":       // Park Zone
                imageMarker = R.mipmap.ic_car_lilac;
                break;
            case "31":       // Low Speed
            case "32":       // Idle Engine
                imageMarker = R.mipmap.ic_car_yellow;
                break;
            case "33":       // Engine Off
            case "34":       // No Engine
                imageMarker = R.mipmap.ic_car_red;
                break;
            case "47":       // Engine
            case "41":       // Landmark near
                imageMarker = R.mipmap.ic_car_pink_90;
                break;
            case "48":       // Fueling af
            case "50":       // Break Time
                imageMarker = R.mipmap.ic_car_red_d;
                break;
            case "51":
            case "53":        // Beacon
            case "54":
                imageMarker = R.mipmap.car_blue_90;
                break;
            case "60":        // Main Door
            case "61":        // Main Door
            case "62":        // Main Door
            case "63":        // Main Door
                imageMarker = R.mipmap.ic_car_beige;
                break;
            case "95":       // No Park Zone
            case "140":      // Report Trip
                imageMarker = R.mipmap.ic_car_mauve;
                break;
            default:
                imageMarker = R.mipmap.ic_car_green_90;
                break;
        }
        return  imageMarker;
    }

    /**
     * Mipmap car image for a history point. The heading is not passed in but worked out here
     * through Cal_Direction, from the event's last coordinates to its current ones. Since
     * Cal_Direction returns 0..359, the rotating cases always get a directional image, and a point
     * that did not move gives 0, the up-facing image. Example: last (13.0, 100.0) and current
     * (13.0, 100.1) is a step east, Cal_Direction gives 90, and a destination status returns
     * ic_car_green_90.
     */
    public static int getStatusImageForHistoryEventMarker(HistoryEvent.HistoryEventTable event,  String companyName) {
        // Only the company is null-guarded. The status is switched on directly, so the event must
        // carry a status id.
        if (companyName == null) companyName = "null";
        int status_image ;
        status_image = R.mipmap.ic_car_green;           ///default
        String StatusId = event.getStatusId();
        LatLng lastPos = new LatLng(
                event.getLastLatitude(),
                event.getLastLongitude()
        );
        LatLng currentPos = new LatLng(
                event.getEventLatitude(),
                event.getEventLongitude()
        );
        // The heading is computed before the switch, even for statuses that never read it.
        long rotation = Cal_Direction(lastPos,currentPos);
        switch (StatusId) {
            case "10": // Station detail 3 (Sub : Tour : Arrive)
                if (companyName.equals("linfox")) {
                    status_image = R.mipmap.ic_car_orange;
                } else {
                    status_image = R.mipmap.ic_car_green;
                }
                break;
            case "11": // Station detail 4 (Sub : Tour : Depart)
                if (companyName.equals("linfox")) {
                    status_image = R.mipmap.ic_car_orange;
                } else {
                    status_image = R.mipmap.ic_car_grey;
                }
                break;
            case "12": // Go to station
                status_image = R.mipmap.ic_car_green;
                break;
            case "30": // Destination
                // Unlike the realtime table, each heading chain here ends in an else, so 350 to
                // 359 wraps to the _0 image explicitly rather than through a value set beforehand.
                if(rotation <= 11)                      {   status_image = R.mipmap.ic_car_green_0;              //up    0
                }else if(rotation <= 34)                {   status_image = R.mipmap.ic_car_green_23;            //23
                }else if(rotation <= 56)                {   status_image = R.mipmap.ic_car_green_45;           //45
                }else if(rotation <= 79)                {   status_image = R.mipmap.ic_car_green_68;          //68
                }else if(rotation <= 101)               {   status_image = R.mipmap.ic_car_green_90;         //right 90
                }else if(rotation <= 124)               {   status_image = R.mipmap.ic_car_green_113;       //113
                }else if(rotation <= 146)               {   status_image = R.mipmap.ic_car_green_135;      //135
                }else if(rotation <= 169)               {   status_image = R.mipmap.ic_car_green_158;     //158
                }else if(rotation <= 191)               {   status_image = R.mipmap.ic_car_green_180;    //down 180
                }else if(rotation <= 214)               {   status_image = R.mipmap.ic_car_green_203;   //203
                }else if(rotation <= 236)               {   status_image = R.mipmap.ic_car_green_225;  //225
                }else if(rotation <= 259)               {   status_image = R.mipmap.ic_car_green_248; //248
                }else if(rotation <= 281)               {   status_image = R.mipmap.ic_car_green_270;//left  270
                }else if(rotation <= 304)               {   status_image = R.mipmap.ic_car_green_293;//293
                }else if(rotation <= 326)               {   status_image = R.mipmap.ic_car_green_315;//315
                }else if(rotation <= 349)               {   status_image = R.mipmap.ic_car_green_338;//338
                }else                                   {   status_image = R.mipmap.ic_car_green_0;
                } break;
            case "51":
            case "53":   // Beacon
            case "54":
                if(rotation <= 11)                      {   status_image = R.mipmap.car_blue_0;                ///blue   0
                }else if(rotation <= 34)                {   status_image = R.mipmap.car_blue_23;            //23
                }else if(rotation <= 56)                {   status_image = R.mipmap.car_blue_45;           //45
                }else if(rotation <= 79)                {   status_image = R.mipmap.car_blue_68;          //68
                }else if(rotation <= 101)               {   status_image = R.mipmap.car_blue_90;         //right 90
                }else if(rotation <= 124)               {   status_image = R.mipmap.car_blue_113;       //113
                }else if(rotation <= 146)               {   status_image = R.mipmap.car_blue_135;      //135
                }else if(rotation <= 169)               {   status_image = R.mipmap.car_blue_158;     //158
                }else if(rotation <= 191)               {   status_image = R.mipmap.car_blue_180;    //down 180
                }else if(rotation <= 214)               {   status_image = R.mipmap.car_blue_203;   //203
                }else if(rotation <= 236)               {   status_image = R.mipmap.car_blue_225;  //225
                }else if(rotation <= 259)               {   status_image = R.mipmap.car_blue_248; //248
                }else if(rotation <= 281)               {   status_image = R.mipmap.car_blue_270;//left  270
                }else if(rotation <= 304)               {   status_image = R.mipmap.car_blue_293;//293
                }else if(rotation <= 326)               {   status_image = R.mipmap.car_blue_315;//315
                }else if(rotation <= 349)               {   status_image = R.mipmap.car_blue_338;//338
                }else                                   {   status_image = R.mipmap.car_blue_0;
                } break;
            case "31":   // Low Speed
            case "32":   // Idle Engine
                status_image = R.mipmap.ic_car_yellow;
                break;
            case "33":   // Engine Off
            case "34":   // No Engine
                status_image = R.mipmap.ic_car_red;
                break;
            // Headings for landmark-near and engine run through the same sixteen bands, and the
            // final else sends 350 to 359 back to pink_0.
            case "41":   // Landmark near
            case "47":   // Engine
                if(rotation <= 11)                      {   status_image = R.mipmap.ic_car_pink_0;              //up    0
                }else if(rotation <= 34)                {   status_image = R.mipmap.ic_car_pink_23;            //23
                }else if(rotation <= 56)                {   status_image = R.mipmap.ic_car_pink_45;           //45
                }else if(rotation <= 79)                {   status_image = R.mipmap.ic_car_pink_68;          //68
                }else if(rotation <= 101)               {   status_image = R.mipmap.ic_car_pink_90;         //right 90
                }else if(rotation <= 124)               {   status_image = R.mipmap.ic_car_pink_113;       //113
                }else if(rotation <= 146)               {   status_image = R.mipmap.ic_car_pink_135;      //135
                }else if(rotation <= 169)               {   status_image = R.mipmap.ic_car_pink_158;     //158
                }else if(rotation <= 191)               {   status_image = R.mipmap.ic_car_pink_180;    //down 180
                }else if(rotation <= 214)               {   status_image = R.mipmap.ic_car_pink_203;   //203
                }else if(rotation <= 236)               {   status_image = R.mipmap.ic_car_pink_225;  //225
                }else if(rotation <= 259)               {   status_image = R.mipmap.ic_car_pink_248; //248
                }else if(rotation <= 281)               {   status_image = R.mipmap.ic_car_pink_270;//left  270
                }else if(rotation <= 304)               {   status_image = R.mipmap.ic_car_pink_293;//293
                }else if(rotation <= 326)               {   status_image = R.mipmap.ic_car_pink_315;//315
                }else if(rotation <= 349)               {   status_image = R.mipmap.ic_car_pink_338;//338
                }else                                   {   status_image = R.mipmap.ic_car_pink_0;
                }
                break;
            case "140":  // Report Trip
                status_image = R.mipmap.ic_car_mauve;
                break;
            case "96":   // Not Park Zone
                status_image = R.mipmap.ic_car_lilac;
                break;
            case "60": // Main Door
            case "61": // Main Door
            case "62": // Main Door
            case "63": // Main Door
                status_image = R.mipmap.ic_car_beige;
                break;
            case "83": // No signal
                status_image = R.mipmap.ic_car_grey;
                break;
            case "95": // Not No Park Zone
                status_image = R.mipmap.ic_car_mauve;
                break;
            default:
                status_image = R.mipmap.ic_car_red_d;
                break;
        }

        return  status_image;
    }


    /**
     * List-row counterpart of getStatusImageForHistoryEventMarker. It uses the same Cal_Direction
     * heading from last to current coordinates, but heading statuses return arrow_* images while
     * the other statuses return the same car images. It covers the same codes with the same
     * company rule for 10 and 11.
     */
    public static int getStatusImageForListView(HistoryEvent.HistoryEventTable event,  String companyName) {
        if (companyName == null) companyName = "null";
        String StatusId = event.getStatusId();
        LatLng lastPos = new LatLng(
                event.getLastLatitude(),
                event.getLastLongitude()
        );
        LatLng currentPos = new LatLng(
                event.getEventLatitude(),
                event.getEventLongitude()
        );
        // The heading is 0..359, so the destination case below always takes a band and never its
        // plain-car branch.
        long rotation = Cal_Direction(lastPos,currentPos);

        int status_image ;
        status_image = R.mipmap.ic_car_green;           ///default
        switch (StatusId) {
            case "12": // Go to station
                status_image = R.mipmap.ic_car_green;
                break;
            case "30": // Destination
                status_image = R.mipmap.ic_car_green;

                if(rotation < -1)                       {   status_image = R.mipmap.ic_car_green;
                }else if(rotation <= 11)                {   status_image = R.mipmap.arrow_green_0;               //up    0
                }else if(rotation <= 34)                {   status_image = R.mipmap.arrow_green_23;             //23
                }else if(rotation <= 56)                {   status_image = R.mipmap.arrow_green_45;             //45
                }else if(rotation <= 79)                {   status_image = R.mipmap.arrow_green_68;             //68
                }else if(rotation <= 101)               {   status_image = R.mipmap.arrow_green_90;             //right 90
                }else if(rotation <= 124)               {   status_image = R.mipmap.arrow_green_113;            //113
                }else if(rotation <= 146)               {   status_image = R.mipmap.arrow_green_135;            //135
                }else if(rotation <= 169)               {   status_image = R.mipmap.arrow_green_158;            //158
                }else if(rotation <= 191)               {   status_image = R.mipmap.arrow_green_180;            //down 180
                }else if(rotation <= 214)               {   status_image = R.mipmap.arrow_green_203;            //203
                }else if(rotation <= 236)               {   status_image = R.mipmap.arrow_green_225;            //225
                }else if(rotation <= 259)               {   status_image = R.mipmap.arrow_green_248;            //248
                }else if(rotation <= 281)               {   status_image = R.mipmap.arrow_green_270;            //left  270
                }else if(rotation <= 304)               {   status_image = R.mipmap.arrow_green_293;
                }else if(rotation <= 326)               {   status_image = R.mipmap.arrow_green_315;
                }else if(rotation <= 349)               {   status_image = R.mipmap.arrow_green_338;
                }else                                   {   status_image = R.mipmap.arrow_green_0;              //up    0
                }

                break;
            case "51":
            case "53":   // Beacon
            case "54":
                status_image = R.mipmap.arrow_blue_0;             //blue
                if(rotation <= 11)                      {   status_image = R.mipmap.arrow_blue_0;                //0
                }else if(rotation <= 34)                {   status_image = R.mipmap.arrow_blue_23;            //23
                }else if(rotation <= 56)                {   status_image = R.mipmap.arrow_blue_45;           //45
                }else if(rotation <= 79)                {   status_image = R.mipmap.arrow_blue_68;           //68
                }else if(rotation <= 101)               {   status_image = R.mipmap.arrow_blue_90;           //right 90
                }else if(rotation <= 124)               {   status_image = R.mipmap.arrow_blue_113;          //113
                }else if(rotation <= 146)               {   status_image = R.mipmap.arrow_blue_135;          //135
                }else if(rotation <= 169)               {   status_image = R.mipmap.arrow_blue_158;          //158
                }else if(rotation <= 191)               {   status_image = R.mipmap.arrow_blue_180;          //down 180
                }else if(rotation <= 214)               {   status_image = R.mipmap.arrow_blue_203;          //203
                }else if(rotation <= 236)               {   status_image = R.mipmap.arrow_blue_225;          //225
                }else if(rotation <= 259)               {   status_image = R.mipmap.arrow_blue_248;          //248
                }else if(rotation <= 281)               {   status_image = R.mipmap.arrow_blue_270;          //left  270
                }else if(rotation <= 304)               {   status_image = R.mipmap.arrow_blue_293;
                }else if(rotation <= 326)               {   status_image = R.mipmap.arrow_blue_315;
                }else if(rotation <= 349)               {   status_image = R.mipmap.arrow_blue_338;
                }else                                   {   status_image = R.mipmap.arrow_blue_0;
                }
                break;
            case "31":   // Low Speed
            case "32":   // Idle Engine
                status_image = R.mipmap.ic_car_yellow;
                break;
            case "33":   // Engine Off
            case "34":   // No Engine
                status_image = R.mipmap.ic_car_red;
                break;
            case "140":  // Report Trip
                status_image = R.mipmap.ic_car_mauve;
                break;
            case "96":   // Not Park Zone
                status_image = R.mipmap.ic_car_lilac;
                break;
            case "41":   // Landmark near
            case "47":   // Engine
                // The pink arrow chain has no final else, so a heading of 350 to 359 keeps the
                // arrow_pink_0 set on this line.
                status_image = R.mipmap.arrow_pink_0;             //pink
                if(rotation <= 11)                      {   status_image = R.mipmap.arrow_pink_0;               //0
                }else if(rotation <= 34)                {   status_image = R.mipmap.arrow_pink_23;            //23
                }else if(rotation <= 56)                {   status_image = R.mipmap.arrow_pink_45;           //45
                }else if(rotation <= 79)                {   status_image = R.mipmap.arrow_pink_68;           //68
                }else if(rotation <= 101)               {   status_image = R.mipmap.arrow_pink_90;           //right 90
                }else if(rotation <= 124)               {   status_image = R.mipmap.arrow_pink_113;          //113
                }else if(rotation <= 146)               {   status_image = R.mipmap.arrow_pink_135;          //135
                }else if(rotation <= 169)               {   status_image = R.mipmap.arrow_pink_158;          //158
                }else if(rotation <= 191)               {   status_image = R.mipmap.arrow_pink_180;          //down 180
                }else if(rotation <= 214)               {   status_image = R.mipmap.arrow_pink_203;          //203
                }else if(rotation <= 236)               {   status_image = R.mipmap.arrow_pink_225;          //225
                }else if(rotation <= 259)               {   status_image = R.mipmap.arrow_pink_248;          //248
                }else if(rotation <= 281)               {   status_image = R.mipmap.arrow_pink_270;          //left  270
                }else if(rotation <= 304)               {   status_image = R.mipmap.arrow_pink_293;
                }else if(rotation <= 326)               {   status_image = R.mipmap.arrow_pink_315;
                }else if(rotation <= 349)               {   status_image = R.mipmap.arrow_pink_338;
                }
                break;
            case "60":   // Main Door
            case "61":   // Main Door
            case "62":   // Main Door
            case "63":   // Main Door
                status_image = R.mipmap.ic_car_beige;
                break;
            case "83":   // No Signal
                status_image = R.mipmap.ic_car_grey;
                break;
            case "95":   // Not No Park Zone
                status_image = R.mipmap.ic_car_mauve;
                break;
            case "10": // Station detail 3 (Sub : Tour : Arrive)
                if (companyName.equals("linfox")) {
                    status_image = R.mipmap.ic_car_orange;
                } else {
                    status_image = R.mipmap.ic_car_green;
                }
                break;
            case "11": // Station detail 4 (Sub : Tour : Depart)
                if (companyName.equals("linfox")) {
                    status_image = R.mipmap.ic_car_orange;
                } else {
                    status_image = R.mipmap.ic_car_grey;
                }
                break;
            default:
                status_image = R.mipmap.ic_car_red_d;
                break;
        }

        return  status_image;
    }

    /**
     * Adds the still marker for one history point, centered on the event's coordinate, with the
     * image from getStatusImageForHistoryEventMarker. A flat marker lies on the map surface and
     * turns and tilts with the camera. The two excluded statuses stand upright, facing the screen.
     * The status is read without a null check, so the event must carry one.
     */
    public static Marker getHistoryEventMarker(GoogleMap googleMap, HistoryEvent.HistoryEventTable event, String companyName) {
        String StatusId = event.getStatusId();
        // destination and landmark-near markers are not flat
        boolean isFlat = !StatusId.equals("30") && !StatusId.equals("41");

        int imageMarker = getStatusImageForHistoryEventMarker(event,companyName);
        BitmapDrawable bitmapdraw = (BitmapDrawable) DtcMobileApplication.getAppContext().getResources().getDrawable(imageMarker);
        Bitmap b = bitmapdraw.getBitmap();
        // A fixed 50 by 50 px, whatever the source size or aspect, unlike the 60 percent that
        // getHistoryEventMarkerAnimate uses for the same image.
        Bitmap smallMarker = Bitmap.createScaledBitmap(b, 50, 50, false);
        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
                .position(new LatLng(event.getEventLatitude(),event.getEventLongitude()))
                .anchor(0.5f,0.5f)
                .flat(isFlat)
        );
        // The tag pairs the event id with the kind "event". It uses the same tag class as the
        // "select" and "station" history markers, so one tag check can sort them.
        marker.setTag(new HistoryEvent.HistoryEventMarker(event.getEventId(),"event"));

        return marker;

    }

    /**
     * Adds a history marker and slides it from the event's last coordinates to its current ones
     * over AnimationTime milliseconds, easing in and out. The marker is created at the current
     * position, which is also the animation's end value, so it finishes where the event is. The
     * image comes from getStatusImageForHistoryEventMarker, scaled to 60 percent, and zIndex lets
     * the caller stack successive markers. No reference to the animator is returned. Call it on
     * the main thread, since ValueAnimator needs a Looper thread and map markers are changed from
     * the main thread.
     */
    public static Marker getHistoryEventMarkerAnimate(GoogleMap googleMap, HistoryEvent.HistoryEventTable event, long AnimationTime, String companyName, int zIndex) {
        LatLng lastPos = new LatLng(
                event.getLastLatitude(),
                event.getLastLongitude()
        );

        LatLng currentPos = new LatLng(
                event.getEventLatitude(),
                event.getEventLongitude()
        );

        String StatusId = event.getStatusId();
        // destination and landmark-near markers are not flat
        boolean isFlat = !StatusId.equals("30") && !StatusId.equals("41");

        int imageMarker = getStatusImageForHistoryEventMarker(event,companyName);

        BitmapDrawable bitmapdraw = (BitmapDrawable) DtcMobileApplication.getAppContext().getResources().getDrawable(imageMarker);
        Bitmap b = bitmapdraw.getBitmap();
        Bitmap smallMarker = getSmallBitmap(b);

        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
                        .position(new LatLng(event.getEventLatitude(), event.getEventLongitude()))
                        .zIndex(zIndex)
                        .anchor(0.5f,0.5f)
                        .flat(isFlat)
        );
        marker.setTag(new HistoryEvent.HistoryEventMarker(event.getEventId(),"event"));

        // slide the marker from the last position to the current one
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new LatLngEvaluator(), lastPos, currentPos);
        // setDuration takes milliseconds, so an AnimationTime of 1000 gives a one-second slide.
        valueAnimator.setDuration(AnimationTime);
        // A repeat count of 0 runs the slide once and leaves the marker at the current position.
        valueAnimator.setRepeatCount(0);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each frame takes the evaluator's LatLng for the current fraction and moves the captured
        // marker to it.
        valueAnimator.addUpdateListener(animation -> marker.setPosition((LatLng) animation.getAnimatedValue()));

        valueAnimator.start();

    return marker;

}
    /**
     * Focus ring for a history point, drawn at the caller's zIndex and unscaled. Its tag holds the
     * event id with the kind "select", so it can be told apart from the "event" marker at the same
     * coordinate.
     */
    public static Marker getSelectHistoryEventMarker(GoogleMap googleMap, HistoryEvent.HistoryEventTable event, int zIndex) {
        int imageMarker = R.mipmap.ic_car_focus;
        Marker marker = googleMap.addMarker(
            new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(imageMarker))
                    .position(new LatLng(event.getEventLatitude(),event.getEventLongitude()))
                    .zIndex(zIndex)
                    .anchor(0.5f,0.5f)
        );
        marker.setTag(new HistoryEvent.HistoryEventMarker(event.getEventId(),"select"));

        return marker;
    }

    /**
     * Maps a station type id to a bundled mipmap icon. Null becomes an empty string, so a missing
     * or unknown type gets ic_general_station. DownloadTask2 and loadImg also pass this to Glide
     * as the error image, so it is the fallback wherever a URL icon cannot be loaded.
     */
    public static int getStationImageForStationMarker(String StationTypeId) {
        if (StationTypeId == null) StationTypeId = "";
        int imageMarker;
        switch (StationTypeId) {
            case "SY-00002":    // Main Station
                imageMarker=R.mipmap.ic_main_station;
                break;
            case "SY-00003":    // Sub Station
                imageMarker=R.mipmap.ic_sub_station;
                break;
            case "SY-00004":    // Non Park Zone
                imageMarker=R.mipmap.ic_no_park_zone;
                break;
            case "SY-00007":    // Plant
                imageMarker=R.mipmap.ic_plant;
                break;
            default:
                imageMarker=R.mipmap.ic_general_station;
                break;
        }
        return  imageMarker;
    }

    /**
     * Station marker from the bundled icon only, with no download. The icon is at 60 percent size
     * and centered on the station, the title holds the station id and the snippet "station" marks
     * the kind.
     */
    public static Marker getStationMarkerWithoutStationName(GoogleMap googleMap, Station.StationTable station) {
        int imageMarker = getStationImageForStationMarker(station.getStationTypeId());
        BitmapDrawable bitmapdraw = (BitmapDrawable) DtcMobileApplication.getAppContext().getResources().getDrawable(imageMarker);
        Bitmap b = bitmapdraw.getBitmap();

        Bitmap smallMarker = getSmallBitmap(b);
        Marker marker = googleMap.addMarker(
            new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
                    .position(new LatLng(station.getStationLatitude(),station.getStationLongitude()))
                    .title(station.getStationId())
                    .snippet("station")
                    .anchor(0.5f,0.5f)
        );
        return marker;
    }

    public static Marker getStationMarkerUrlWithoutStationName(GoogleMap googleMap, Station.StationTable station) {
        // An AsyncTask instance can be executed only once, so each call builds a new
        // DownloadTask2.
        DownloadTask2 task2 = new DownloadTask2();
        Bitmap bitmap = null;
        try {
            // execute(...).get() waits on the calling thread until the background load finishes,
            // so this method blocks for the whole download. The URL goes in first and the type id
            // second, the order doInBackground reads.
            bitmap = task2.execute(station.getStationTypeIcon(), station.getStationTypeId()).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The downloaded bitmap is used at its own size. Only a null result, from a failed or
        // interrupted wait, falls back to the bundled icon shrunk to 60 percent.
        if (bitmap == null) {
            int imageMarker = getStationImageForStationMarker(station.getStationTypeId());
            BitmapDrawable bitmapdraw = (BitmapDrawable) DtcMobileApplication.getAppContext().getResources().getDrawable(imageMarker);
            Bitmap b = bitmapdraw.getBitmap();
            bitmap = getSmallBitmap(b);
        }

        // The anchor 0.125, 0.25 is the center of the icon cell in the labelled composites below:
        // half an icon width inside a canvas four icons wide, and half an icon height inside one
        // two icons tall. On this bare icon it places the station coordinate an eighth of the way
        // across and a quarter of the way down.
        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .position(new LatLng(station.getStationLatitude(),station.getStationLongitude()))
                        .title(station.getStationId())
                        .snippet("station")
                        .anchor(0.125f, 0.250f)
        );
        return marker;
    }

    /**
     * Builds the same icon as getStationMarkerUrlWithoutStationName, with the same blocking
     * download and fallback, but returns only the MarkerOptions with no title or snippet. The
     * caller must add it to a map.
     */
    public static MarkerOptions getStationMarkerUrlWithoutStationName2(GoogleMap googleMap, Station.StationTable station) {
        DownloadTask2 task2 = new DownloadTask2();
        Bitmap bitmap = null;
        try {
            bitmap = task2.execute(station.getStationTypeIcon(), station.getStationTypeId()).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            int imageMarker = getStationImageForStationMarker(station.getStationTypeId());
            BitmapDrawable bitmapdraw = (BitmapDrawable) DtcMobileApplication.getAppContext().getResources().getDrawable(imageMarker);
            Bitmap b = bitmapdraw.getBitmap();
            bitmap = getSmallBitmap(b);
        }

        MarkerOptions options = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .position(new LatLng(station.getStationLatitude(),station.getStationLongitude()))
                        .anchor(0.125f, 0.250f);

        return options;
    }

    /**
     * Station marker with the station name drawn under its icon. The download is skipped when the
     * icon URL is an empty string, and when there is no download or it fails, the bundled icon is
     * decoded with BitmapFactory and shrunk. The title is the station name and the snippet the
     * station id, whereas getStationMarkerWithStationNameForMonitorMap puts the id in the title
     * and "station" in the snippet.
     */
    public static Marker getStationMarkerUrlWithStationNameForMonitorMap(GoogleMap googleMap, Station.StationTable station, int fontSize) {
        Bitmap bitmap = null;
        try {
            if (!station.getStationTypeIcon().equals("")) {
                DownloadTask2 task2 = new DownloadTask2();
                bitmap = task2.execute(station.getStationTypeIcon(), station.getStationTypeId()).get();
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // A null bitmap here means an empty URL, a failed download or an interrupted wait, and all
        // three get the bundled image.
        if (bitmap == null) {
            int imageMarker = getStationImageForStationMarker(station.getStationTypeId());
            Bitmap b = BitmapFactory.decodeResource(DtcMobileApplication.getAppContext().getResources(), imageMarker);
            bitmap = getSmallBitmap(b);
        }

        // icon on the top left, station name written below it
        Bitmap bmpIcon = Bitmap.createBitmap(bitmap.getWidth() * 4, (bitmap.getHeight() * 2), Bitmap.Config.ARGB_8888);

        // One Paint serves both the icon and the text. Typeface.createFromAsset loads the font
        // file from assets on every call, and a missing font asset throws.
        Paint txtPaint = new Paint();
        txtPaint.setTextSize(fontSize);
        txtPaint.setTypeface(Typeface.createFromAsset(DtcMobileApplication.getAppContext().getAssets(), "Kanit-Regular.ttf"));
        txtPaint.setColor(Color.BLACK);

        Canvas cs = new Canvas(bmpIcon);
        // The icon is drawn at the top-left corner. The Paint's black color affects only the text,
        // and its full alpha draws the bitmap unchanged.
        cs.drawBitmap(bitmap,0,0,txtPaint);
        // The baseline sits 24 px below the icon. With a 60 by 60 icon the canvas is 240 by 120
        // and the baseline is at y = 84, so text wider than 240 px, or descending below y = 120,
        // is cut off at the bitmap edge.
        cs.drawText(station.getStationName(), 0, bitmap.getHeight() + 24, txtPaint);

        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(bmpIcon))
                        .position(new LatLng(station.getStationLatitude(),station.getStationLongitude()))
                        .title(station.getStationName())
                        .snippet(station.getStationId())
                        .anchor(0.125f, 0.250f)
        );
        return marker;
    }

    /**
     * Same labelled composite as the monitor-map URL version, with two differences. The download
     * is attempted even when the URL is empty, and the marker's tag is set to the zone object
     * passed in, so whoever holds the marker can reach the area it belongs to.
     */
    public static Marker getStationMarkerUrlWithStationNameForAddstation(GoogleMap googleMap, Station.StationTable station, int fontSize,Object zone) {

        DownloadTask2 task2 = new DownloadTask2();
        Bitmap bitmap = null;
        try {
            bitmap = task2.execute(station.getStationTypeIcon(), station.getStationTypeId()).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Any null result, including one caused by an empty URL, falls back to the decoded bundled
        // icon at 60 percent.
        if (bitmap == null) {
            int imageMarker = getStationImageForStationMarker(station.getStationTypeId());
            Bitmap b = BitmapFactory.decodeResource(DtcMobileApplication.getAppContext().getResources(), imageMarker);
            bitmap = getSmallBitmap(b);
        }

        Bitmap bmpIcon = Bitmap.createBitmap(bitmap.getWidth() * 4, (bitmap.getHeight() * 2), Bitmap.Config.ARGB_8888);

        Paint txtPaint = new Paint();
        txtPaint.setTextSize(fontSize);
        txtPaint.setTypeface(Typeface.createFromAsset(DtcMobileApplication.getAppContext().getAssets(), "Kanit-Regular.ttf"));
        txtPaint.setColor(Color.BLACK);

        Canvas cs = new Canvas(bmpIcon);
        cs.drawBitmap(bitmap,0,0,txtPaint);
        cs.drawText(station.getStationName(), 0, bitmap.getHeight() + 24, txtPaint);

        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(bmpIcon))
                        .position(new LatLng(station.getStationLatitude(),station.getStationLongitude()))
                        .title(station.getStationName())
                        .snippet(station.getStationId())
                        .anchor(0.125f, 0.250f)
        );
        marker.setTag(zone);
        return marker;
    }

    /**
     * Labelled composite built from the bundled icon only, with no download. The title is the
     * station id and the snippet "station", unlike the URL version, which puts the name in the
     * title and the id in the snippet.
     */
    public static Marker getStationMarkerWithStationNameForMonitorMap(GoogleMap googleMap, Station.StationTable station, int fontSize) {
        int imageMarker = getStationImageForStationMarker(station.getStationTypeId());
        Bitmap b = BitmapFactory.decodeResource(DtcMobileApplication.getAppContext().getResources(), imageMarker);
        Bitmap bitmap = getSmallBitmap(b);

        Bitmap bmpIcon = Bitmap.createBitmap(bitmap.getWidth() * 4, (bitmap.getHeight() * 2), Bitmap.Config.ARGB_8888);

        Paint txtPaint = new Paint();
        txtPaint.setTextSize(fontSize);
        txtPaint.setTypeface(Typeface.createFromAsset(DtcMobileApplication.getAppContext().getAssets(), "Kanit-Regular.ttf"));
        txtPaint.setColor(Color.BLACK);

        Canvas cs = new Canvas(bmpIcon);
        cs.drawBitmap(bitmap,0,0,txtPaint);
        cs.drawText(station.getStationName(), 0, bitmap.getHeight() + 24, txtPaint);

        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(bmpIcon))
                        .position(new LatLng(station.getStationLatitude(),station.getStationLongitude()))
                        .title(station.getStationId())
                        .snippet("station")
                        .anchor(0.125f, 0.250f)
        );
        return marker;
    }

    /**
     * Labelled composite for a report entry's start station. The icon comes from the start station
     * type and the text from the start station name. The marker is placed at the report's start
     * coordinate and titled with that name.
     */
    public static Marker getStationMarkerWithStationNameForReportMap(GoogleMap googleMap, ReportMap.ReportMapSelect selectMap, int fontSize) {
        int imageMarker = getStationImageForStationMarker(selectMap.getStartStationTypeId());
        Bitmap b = BitmapFactory.decodeResource(DtcMobileApplication.getAppContext().getResources(), imageMarker);
        Bitmap bitmap = getSmallBitmap(b);

        Bitmap bmpIcon = Bitmap.createBitmap(bitmap.getWidth() * 4, (bitmap.getHeight() * 2), Bitmap.Config.ARGB_8888);

        Paint txtPaint = new Paint();
        txtPaint.setTextSize(fontSize);
        txtPaint.setTypeface(Typeface.createFromAsset(DtcMobileApplication.getAppContext().getAssets(), "Kanit-Regular.ttf"));
        txtPaint.setColor(Color.BLACK);

        Canvas cs = new Canvas(bmpIcon);
        cs.drawBitmap(bitmap,0,0,txtPaint);
        cs.drawText(selectMap.getStartStationName(), 0, bitmap.getHeight() + 24, txtPaint);

        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(bmpIcon))
                        .position(new LatLng(selectMap.getStartLatitude(),selectMap.getStartLongitude()))
                        .title(selectMap.getStartStationName())
                        .snippet("station")
                        .anchor(0.125f, 0.250f)
        );
        return marker;
    }

    /**
     * Centered, 60 percent station icon for the history map. Its tag holds the station id with the
     * kind "station", in the same tag class as the history event markers, so a single tag check
     * can tell station markers from event markers.
     */
    public static Marker getStationMarkerForHistoryMap(GoogleMap googleMap, Station.StationTable station) {
        int imageMarker = getStationImageForStationMarker(station.getStationTypeId());
        BitmapDrawable bitmapdraw = (BitmapDrawable) DtcMobileApplication.getAppContext().getResources().getDrawable(imageMarker);
        Bitmap b = bitmapdraw.getBitmap();
        Bitmap smallMarker = getSmallBitmap(b);

        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
                        .position(new LatLng(station.getStationLatitude(),station.getStationLongitude()))
                        .anchor(0.5f,0.5f)
        );
        marker.setTag(new HistoryEvent.HistoryEventMarker(station.getStationId(),"station"));

        return marker;
    }

    /**
     * History-map station marker with the URL icon. It uses the same blocking download and 60
     * percent fallback as getStationMarkerUrlWithoutStationName, but is centered and tagged like
     * getStationMarkerForHistoryMap. Because it is an instance method, callers need a
     * MarkerController object.
     */
    public Marker getStationMarkerUrlForHistoryMap(GoogleMap googleMap, Station.StationTable station) {
        DownloadTask2 task2 = new DownloadTask2();
        Bitmap bitmap = null;
        try {
            bitmap = task2.execute(station.getStationTypeIcon(), station.getStationTypeId()).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (bitmap == null) {
            int imageMarker = getStationImageForStationMarker(station.getStationTypeId());
            BitmapDrawable bitmapdraw = (BitmapDrawable) DtcMobileApplication.getAppContext().getResources().getDrawable(imageMarker);
            Bitmap b = bitmapdraw.getBitmap();
            bitmap = getSmallBitmap(b);
        }

        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        .position(new LatLng(station.getStationLatitude(),station.getStationLongitude()))
                        .anchor(0.5f,0.5f)
        );
        marker.setTag(new HistoryEvent.HistoryEventMarker(station.getStationId(),"station"));

        return marker;
    }

    /**
     * Image for a notification event. The parameter order puts company before rotation, unlike the
     * realtime methods. A null company becomes an empty string. Destination has no heading here
     * and always gets plain ic_car_green, while the blue and pink cases rotate and end in an else,
     * so 350 to 359 wraps to their _0 images.
     */
    public static int getStatusImageForNotificationEvent(String statusId, String companyName, long rotation) {
        if (companyName == null) companyName = "";

        int status_image ;
        status_image = R.mipmap.ic_car_green;           ///default

        switch (statusId) {
            case "83": // No signal
                status_image = R.mipmap.ic_car_grey;
                break;
            case "10": // [Sub] Direction Arrive - [Main + Sub] Tour Arrive
                if (companyName.equals("linfox")) {
                    status_image = R.mipmap.ic_car_orange;
                } else {
                    status_image = R.mipmap.ic_car_green;
                }
                break;
            case "11": // [Sub] Direction Depart - [Main + Sub] Tour Depart
                if (companyName.equals("linfox")) {
                    status_image = R.mipmap.ic_car_orange;
                } else {
                    status_image = R.mipmap.ic_car_grey;
                }
                break;
            case "12": // Go to station
            case "30": // Destination
                status_image = R.mipmap.ic_car_green;
                break;
            case "51":
            case "53": // Beacon
            case "54":
                // Negative headings pass the first test here as well, so they give car_blue_0.
                if (rotation <= 11) {
                    status_image = R.mipmap.car_blue_0;                  ///blue   0
                } else if (rotation <= 34) {
                    status_image = R.mipmap.car_blue_23;            //23
                } else if (rotation <= 56) {
                    status_image = R.mipmap.car_blue_45;           //45
                } else if (rotation <= 79) {
                    status_image = R.mipmap.car_blue_68;          //68
                } else if (rotation <= 101) {
                    status_image = R.mipmap.car_blue_90;         //right 90
                } else if (rotation <= 124) {
                    status_image = R.mipmap.car_blue_113;       //113
                } else if (rotation <= 146) {
                    status_image = R.mipmap.car_blue_135;      //135
                } else if (rotation <= 169) {
                    status_image = R.mipmap.car_blue_158;     //158
                } else if (rotation <= 191) {
                    status_image = R.mipmap.car_blue_180;    //down 180
                } else if (rotation <= 214) {
                    status_image = R.mipmap.car_blue_203;   //203
                } else if (rotation <= 236) {
                    status_image = R.mipmap.car_blue_225;  //225
                } else if (rotation <= 259) {
                    status_image = R.mipmap.car_blue_248; //248
                } else if (rotation <= 281) {
                    status_image = R.mipmap.car_blue_270;//left  270
                } else if (rotation <= 304) {
                    status_image = R.mipmap.car_blue_293;//293
                } else if (rotation <= 326) {
                    status_image = R.mipmap.car_blue_315;//315
                } else if (rotation <= 349) {
                    status_image = R.mipmap.car_blue_338;//338
                } else {
                    status_image = R.mipmap.car_blue_0;
                }
                break;
            case "31": // Low Speed
            case "32": // Idle Engine
                status_image = R.mipmap.ic_car_yellow;
                break;
            case "33": // Engine Off
            case "34": // No Engine
                status_image = R.mipmap.ic_car_red;
                break;
            case "41": // Landmark near
            case "47": // Engine
                if (rotation <= 11) {
                    status_image = R.mipmap.ic_car_pink_0;              //up    0
                } else if (rotation <= 34) {
                    status_image = R.mipmap.ic_car_pink_23;            //23
                } else if (rotation <= 56) {
                    status_image = R.mipmap.ic_car_pink_45;           //45
                } else if (rotation <= 79) {
                    status_image = R.mipmap.ic_car_pink_68;          //68
                } else if (rotation <= 101) {
                    status_image = R.mipmap.ic_car_pink_90;         //right 90
                } else if (rotation <= 124) {
                    status_image = R.mipmap.ic_car_pink_113;       //113
                } else if (rotation <= 146) {
                    status_image = R.mipmap.ic_car_pink_135;      //135
                } else if (rotation <= 169) {
                    status_image = R.mipmap.ic_car_pink_158;     //158
                } else if (rotation <= 191) {
                    status_image = R.mipmap.ic_car_pink_180;    //down 180
                } else if (rotation <= 214) {
                    status_image = R.mipmap.ic_car_pink_203;   //203
                } else if (rotation <= 236) {
                    status_image = R.mipmap.ic_car_pink_225;  //225
                } else if (rotation <= 259) {
                    status_image = R.mipmap.ic_car_pink_248; //248
                } else if (rotation <= 281) {
                    status_image = R.mipmap.ic_car_pink_270;//left  270
                } else if (rotation <= 304) {
                    status_image = R.mipmap.ic_car_pink_293;//293
                } else if (rotation <= 326) {
                    status_image = R.mipmap.ic_car_pink_315;//315
                } else if (rotation <= 349) {
                    status_image = R.mipmap.ic_car_pink_338;//338
                } else {
                    status_image = R.mipmap.ic_car_pink_0;
                }
                break;
            case "140": // Report Trip
                status_image = R.mipmap.ic_car_mauve;
                break;
            case "96": // Park Zone
                status_image = R.mipmap.ic_car_lilac;
                break;
            case "60": // Main Door
            case "61": // Main Door
            case "62": // Main Door
            case "63": // Main Door
                status_image = R.mipmap.ic_car_beige;
                break;
            case "95": // not Park Zone (No Park Zone)
                status_image = R.mipmap.ic_car_mauve;
                break;
            default:
                status_image = R.mipmap.ic_car_red_d;
                break;
        }

        return  status_image;
    }

    /**
     * Returns a heading in whole degrees, measured clockwise from north as the image lookups read
     * it. A step due north (latitude up, longitude unchanged) gives 0, due east 90, due south 180,
     * due west 270, and identical points give 0. The angle is worked out counterclockwise from
     * increasing longitude, then turned. The latitude and longitude differences are treated as
     * flat x and y, with no scaling for latitude. Results always fall in 0..359, so a heading from
     * here never takes the "rotation < -1" no-direction branches in the image lookups.
     */
    public static long Cal_Direction(LatLng pos1, LatLng pos2) {
        double digree = 0;

            // With no change in longitude the step is straight north or south. These branches
            // avoid dividing by a zero longitude difference. Before the turn below, 90 means north
            // and 270 south.
            if((pos2.longitude - pos1.longitude) == 0) {
                if((pos2.latitude - pos1.latitude) == 0) {
                    digree = 0;
                } else if((pos2.latitude - pos1.latitude) < 0 ) {
                    digree = 270;
                } else {
                    digree = 90;
                }
            } else if((pos2.longitude - pos1.longitude) > 0) {

                // Angles in this block are counted from east, so a step with rising longitude and
                // no latitude change is 0 before the turn.
                if((pos2.latitude - pos1.latitude) == 0) {
                    digree = 0;
                } else if((pos2.latitude - pos1.latitude) > 0) {
                    // Worked number: equal steps north and east give atan(1) = 0.7854 rad. Times
                    // 180 / 3.14285714286 that is 44.98, and the int cast below truncates it to
                    // 44, turned to 46 from north. The image tables file 46 under the 45 band
                    // (35..56).
                    digree = Math.atan((pos2.latitude - pos1.latitude) / (pos2.longitude - pos1.longitude)) * 180 / 3.14285714286;
                } else {
                    // South-east. Equal steps give 360 - 44.98 = 315.02, truncated to 315, and the
                    // turn below gives 450 - 315 = 135.
                    digree = 360 - Math.atan(Math.abs((pos2.latitude - pos1.latitude) / (pos2.longitude - pos1.longitude))) * 180 / 3.14285714286;
                }
            } else {

                if((pos2.latitude - pos1.latitude) == 0) {
                    // A westward step with no latitude change is 180 before the turn and 270 after
                    // it.
                    digree = 180;
                } else if((pos2.latitude - pos1.latitude) > 0) {
                    // North-west. Equal steps give 180 - 44.98 = 135.02, truncated to 135, which
                    // the turn maps to 315.
                    digree = 180 - Math.atan(Math.abs((pos2.latitude - pos1.latitude) / (pos2.longitude - pos1.longitude))) * 180 / 3.14285714286;
                } else {
                    // South-west. Equal steps give 44.98 + 180 = 224.98, truncated to 224 and
                    // turned to 226, which the image tables place in the 225 band (215..236).
                    digree = Math.atan(Math.abs((pos2.latitude - pos1.latitude) / (pos2.longitude - pos1.longitude))) * 180 / 3.14285714286 + 180;
                }
            }
            // The int cast truncates before the turn, and (450 - d) % 360 maps d in 0..359 onto
            // 0..359: d = 0 gives 90 and d = 90 gives 0. The equals test matters, because without
            // it identical points would leave digree at 0 and come out as 90, east.
            return pos1.equals(pos2) ? 0 : (450 - (int)digree) % 360;
    }

    /**
     * Straight-line distance in degrees between two points, treating the longitude and latitude
     * differences as the two legs of a right triangle with no scaling for latitude. Points 3
     * degrees apart in longitude and 4 in latitude give 5.
     */
    private static double lengthRightAngleSide(LatLng pos1,LatLng pos2){
        double a = Math.abs(pos1.longitude - pos2.longitude);
        double b = Math.abs(pos1.latitude - pos2.latitude);
        return Math.sqrt(a*a + b*b);
    }

    /**
     * Same quadrant layout as Cal_Direction before its turn to north, but it takes raw coordinates,
     * rounds instead of truncating, and converts with Math.PI. For the same two points the two
     * methods can disagree: equal north and east steps give atan(1) * 180 / PI = 45, rounded to
     * 45, against 44 in Cal_Direction before the turn.
     */
    public static long calculateDirection(double lat1, double lng1, double lat2, double lng2) {
        // dLng is the x step and dLat the y step. The result stays in the frame where east is 0
        // and angles grow counterclockwise; it is not turned to north as in Cal_Direction.
        double dLng = lng2 - lng1;
        double digree = 0;
        try {
            // A purely vertical step gives 90 for north and 270 for south. No movement at all
            // leaves digree at 0.
            if (dLng == 0) {
                double dLat = lat2 - lat1;
                if (dLat != 0) {
                    digree = dLat < 0 ? 270 : 90;
                }
            } else if (dLng > 0) {
                double dLat = lat2 - lat1;
                if (dLat != 0) {
                    // Example: dLng = 1 and dLat = -1 give 360 - 45 = 315. dLng = 1 and dLat = 1
                    // give 45.
                    digree = dLat > 0 ? Math.atan(dLat / dLng) * 180 / Math.PI
                            : 360 - Math.atan(Math.abs(dLat / dLng)) * 180 / Math.PI;
                }
            } else {
                double dLat = lat2 - lat1;
                if (dLat != 0) {
                    // Example: dLng = -1 and dLat = 1 give 180 - 45 = 135. dLng = -1 and dLat = -1
                    // give 45 + 180 = 225.
                    digree = dLat > 0 ? 180 - Math.atan(Math.abs(dLat / dLng)) * 180 / Math.PI
                            : Math.atan(Math.abs(dLat / dLng)) * 180 / Math.PI + 180;
                } else {
                    digree = 180;
                }
            }
            // Math.round of a double already yields a long. The result is 0 when latitude does not
            // change, except due west, which gives 180.
            return Math.round(digree);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Interpolates latitude and longitude separately for ValueAnimator. Example: from (10, 100) to
     * (20, 110) at fraction 0.5 it gives (15, 105). The fraction arrives already shaped by the
     * animator's interpolator, so under AccelerateDecelerateInterpolator the marker moves slowly
     * near both ends. The path is a straight line in degree space, not a great circle.
     */
    private static class LatLngEvaluator implements TypeEvaluator<LatLng> {
        @Override
        public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
            double lat = startValue.latitude + (endValue.latitude - startValue.latitude) * fraction;
            double lng = startValue.longitude + (endValue.longitude - startValue.longitude) * fraction;
            return new LatLng(lat,lng);
        }
    }
    /**
     * AsyncTask that fetches one station-type icon with Glide on a background thread and returns
     * it as a Bitmap, or null when the Glide future throws. The callers in this class start it and
     * then wait on get(), so the waiting happens on their own thread. Each instance can be
     * executed only once.
     */
    public static class DownloadTask2 extends AsyncTask<String, Void, Bitmap> {

        /**
         * Both fields start empty and are written only in doInBackground, where they hold the
         * inputs of that run.
         */
        String FileProduceName = "";
        String StationTypeId = "";
        @Override
        protected void onPreExecute() {
        }

        // src[0]: icon url, src[1]: station type id used for the fallback image
        @Override
        protected Bitmap doInBackground(String... src) {
            try {
                FileProduceName = src[0];
                StationTypeId = src[1];
                Log.d("9999", String.valueOf(src[0]));
                // error(...) gives Glide the bundled icon for this station type as its error
                // image. submit().get() waits on this background thread until the decoded bitmap
                // is ready.
                Bitmap bitmap = Glide.with(DtcMobileApplication.getAppContext())
                        .asBitmap()
                        .load(FileProduceName)
                        .error(getStationImageForStationMarker(StationTypeId))
                        .submit().get();
                // Clearing Glide's disk cache after every load means the next request downloads
                // the icon again rather than reading a cached copy. Glide requires this call to
                // run off the main thread, and doInBackground meets that.
                Glide.get(DtcMobileApplication.getAppContext()).clearDiskCache();

                return bitmap;

            } catch (InterruptedException e) {
                // An interrupted or failed load returns null, and each caller treats null as a
                // signal to use the bundled station image.
                e.printStackTrace();
                return null;
            } catch (ExecutionException e) {
                e.printStackTrace();
                return null;
            }
        }


    }

    /**
     * Adds a default-icon marker at the camera's target. The whole CameraPosition is stored as its
     * tag, so zoom, tilt and bearing travel with the marker.
     */
    public static Marker getSelectPlaceMarker(GoogleMap googleMap, CameraPosition cameraPosition, int zindex) {

        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .position(new LatLng(cameraPosition.target.latitude,cameraPosition.target.longitude))
                        .zIndex(zindex)
        );
        marker.setTag(cameraPosition);

        return marker;
    }
    /**
     * Same pin for an explicit point, with the LatLng passed in stored as the tag.
     */
    public static Marker getSelectPlaceMarker(GoogleMap googleMap, LatLng latLng, int zindex) {

        Marker marker = googleMap.addMarker(
                new MarkerOptions()
                        .position(new LatLng(latLng.latitude,latLng.longitude))
                        .zIndex(zindex)
        );

        marker.setTag(latLng);

        return marker;
    }

    /**
     * Renders a drawable, vectors included, into a new ARGB_8888 bitmap at its intrinsic size, in
     * pixels for the current density. For example, a 24 dp vector on a 3x screen gives a 72 by 72
     * bitmap. Drawables with no intrinsic size report -1, which Bitmap.createBitmap rejects, so
     * pass only resources that declare a size.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = context.getDrawable(drawableId);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            drawable = DrawableCompat.wrap(drawable).mutate();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must cover the canvas, because a drawable's default bounds are empty and it
        // would draw nothing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Adds an upright default pin at the point, then gives it an empty title, the point as its tag
     * and the snippet "place". Inside the call, LatLng.latitude reads the parameter, because in an
     * expression a variable name hides a type name, while new LatLng still names the class.
     */
    public static Marker getPlaceMarker(Context context, GoogleMap googleMap, LatLng LatLng) {
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(LatLng.latitude,LatLng.longitude))
                .flat(false)
        );
        marker.setTitle("");
        marker.setTag(LatLng);
        marker.setSnippet("place");

        return marker;
    }

    /**
     * Default-icon marker at a station, with the station id as snippet and the station name as
     * title, the same pairing as the URL monitor-map marker.
     */
    public Marker getStationMarker(GoogleMap googleMap, Station.StationTable stationTable, Context context) {
        Marker marker = googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(stationTable.getStationLatitude(),stationTable.getStationLongitude()))
                        .snippet(stationTable.getStationId())
                        .title(stationTable.getStationName())
        );
        return marker;
    }

    /**
     * Bare default marker at the point. lat and lng are unboxed when the LatLng is built, so a
     * null argument throws NullPointerException.
     */
    public Marker getStationMarker(GoogleMap googleMap, Double lat, Double lng, Context context) {
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat,lng))
        );

        return marker;
    }

    /**
     * Downloads the icon of each station entry returned by the task controller's grouped query and
     * saves it as a PNG named after the station type id, through createDirectoryAndSaveFile. Each
     * Glide call blocks until its image is ready, so this method belongs on a background thread.
     * Entries with a null icon URL are skipped, and a failed download is printed before the loop
     * moves on to the next entry.
     */
    public void loadImg(Context context){
        SharedPreferences SP = context.getSharedPreferences("path_img", Context.MODE_PRIVATE);
        String Path = SP.getString("path","");
        TaskController taskController = new TaskController();
        List<Station.StationTable> masterStationData = taskController.getAllItemFromStationTableGroupByType();
        for(int i = 0;i<masterStationData.size();i++){
            try {
                if (masterStationData.get(i).getStationTypeIcon()!=null){
                    // The bundled icon for the type is given as Glide's error image, the same
                    // fallback DownloadTask2 uses.
                    Bitmap icStation = Glide.with(context)
                            .asBitmap()
                            .load(masterStationData.get(i).getStationTypeIcon())
                            .error(getStationImageForStationMarker(masterStationData.get(i).getStationTypeId()))
                            .submit().get();
                    // The file name is the type id, and an existing file is deleted before
                    // writing, so of two entries with the same type the last one's icon is kept.
                    createDirectoryAndSaveFile(icStation, masterStationData.get(i).getStationTypeId());
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the bitmap as a PNG into a DTC folder under the app's data directory. It also stores
     * that folder path in the "path_img" preferences under "path", the key loadImg reads. If the
     * package lookup fails, s keeps the package name and the paths are built from that text
     * instead.
     */
    private void createDirectoryAndSaveFile(Bitmap imageToSave, String fileName) {
        PackageManager m = DtcMobileApplication.getAppContext().getPackageManager();
        String s = DtcMobileApplication.getAppContext().getPackageName();
        try {
            PackageInfo p = m.getPackageInfo(s, 0);
            // dataDir is the app's private data folder, so the icons need no storage permission.
            s = p.applicationInfo.dataDir;
            Log.e("DIR","S =" + s);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("yourtag", "Error Package name not found ", e);
        }

        File direct = new File(s + "/s");

        if (!direct.exists()) {
            File iconDirectory = new File(s + "/DTC/");
            // mkdirs also creates any missing parent folders, and it simply returns false when the
            // folder already exists.
            iconDirectory.mkdirs();
        }

        File IconPath = new File(s + "/DTC/", fileName);
        // An existing file of the same name is removed before the new stream is opened.
        if(IconPath.exists()){
            IconPath.delete();
        }
        try {
            SharedPreferences SP = DtcMobileApplication.getAppContext().getSharedPreferences("path_img",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = SP.edit();
            // The path is saved before the file is written, so it is stored even if the write then
            // fails.
            editor.putString("path", s + "/DTC/");
            editor.apply();

            Log.e("PPP",IconPath.getPath());
            FileOutputStream out = new FileOutputStream(IconPath);
            // PNG is lossless, so compress ignores the quality value of 100.
            imageToSave.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes off the map, and out of the two lists, the station areas tagged with the given station
     * id, so a station drawn again keeps one area.
     */
    public static void removeShapesTagged(List<Polygon> polygons, List<Circle> circles, String stationId) {
        // Removing through the iterator keeps the loop valid, whereas calling polygons.remove
        // inside a for-each loop would throw ConcurrentModificationException.
        for (Iterator<Polygon> it = polygons.iterator(); it.hasNext(); ) {
            Polygon polygon = it.next();
            // stationId is on the left, so shapes with a null tag, or a tag of another type,
            // simply do not match. stationId itself must not be null.
            if (stationId.equals(polygon.getTag())) {
                // remove() takes the shape off the map and it.remove() drops it from the list.
                // Both are needed to keep the list in step with what is drawn.
                polygon.remove();
                it.remove();
            }
        }
        // Circles get the same two-step removal, and every matching shape in both lists is
        // removed, not only the first.
        for (Iterator<Circle> it = circles.iterator(); it.hasNext(); ) {
            Circle circle = it.next();
            if (stationId.equals(circle.getTag())) {
                circle.remove();
                it.remove();
            }
        }
    }
}

package th.co.ixnovik.swr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.brilatro.hrmovecarmarkeranimation.Utils.Utilities;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import th.co.ixnovik.swr.model.report.ReportMap;

/** Rules the data jobs rest on: server times, null-safe texts, the password transform, map selection, marker turns. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Test
    public void serverTimesRoundTripAndBadInputGivesZero() {
        long epoch = TimeController.dateTimeToUnixEpochByLanguageId("default", "2026-12-17 08:30:00");
        assertEquals("2026-12-17 08:30:00", TimeController.unixEpochToDateTimeByLanguageId("default", epoch));
        // reports send "yyyy-MM-dd HH:mm": the first 16 characters
        assertEquals("2026-12-17 08:30", TimeController.unixEpochToDateTimeByLanguageId("default", epoch).substring(0, 16));
        assertEquals("17/12/2026 08:30:00", TimeController.unixEpochToDateTimeByLanguageId("th",
                TimeController.dateTimeToUnixEpochByLanguageId("th", "17/12/2026 08:30:00")));
        assertEquals(0, TimeController.dateTimeToUnixEpochByLanguageId("default", ""));
        assertEquals(0, TimeController.dateTimeToUnixEpochByLanguageId("default", "not a date"));
        assertEquals(0, TimeController.dateTimeToUnixEpochByLanguageId("xx", "2026-12-17 08:30:00"));
        assertEquals("05", TimeController.secondToHourMinuteSecond(3725.4, "second"));
    }

    @Test
    public void serverTextsNeverNull() {
        assertEquals("", StringUtils.getNotNull(null));
        assertEquals("", StringUtils.getNotNull("null"));
        assertEquals("Depot", StringUtils.getNotNull("Depot"));
        assertEquals("-", StringUtils.getNotNull2(null));
    }

    @Test
    public void passwordTransformShiftsEachByteByTheKeyHash() {
        assertEquals("i5b4", SecurityController.newEncodeMd5("ab", "SALT_PLACEHOLDER"));
        // the 40-character key hash repeats: byte 41 is shifted like byte 1
        String long41 = SecurityController.newEncodeMd5("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa", "SALT_PLACEHOLDER");
        assertTrue(long41.startsWith("i5") && long41.endsWith("i5"));
    }

    @Test
    public void reportMapSelectionSurvivesTheFragmentArguments() {
        ReportMap.ReportMapSelect select = new ReportMap.ReportMapSelect();
        select.setBlackBoxId("BB1");
        select.setStartStationName("Depot");
        select.setEndStationName("Port");
        select.setStartLatitude(13.7);
        select.setEndLongitude(100.53);
        Bundle args = new Bundle();
        args.putParcelable(" ReportMapSelect", Parcels.wrap(select));
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        ReportMap.ReportMapSelect back = Parcels.unwrap(read.getParcelable(" ReportMapSelect"));
        assertEquals("BB1", back.getBlackBoxId());
        assertEquals("Depot", back.getStartStationName());
        assertEquals("Port", back.getEndStationName());
        assertEquals(13.7, back.getStartLatitude(), 0);
        assertEquals(100.53, back.getEndLongitude(), 0);
    }

    @Test
    public void markerTurnsTheShortWayAndCrossesTheDateLine() {
        assertEquals(355f, Utilities.computeRotation(0.5f, 10f, 340f), 0.001f);
        assertEquals(90.0, Utilities.bearingBetweenLocations(new LatLng(0, 100), new LatLng(0, 101)), 0.001);
        LatLng mid = new Utilities.LatLngInterpolator.LinearFixed().interpolate(0.5f, new LatLng(0, 179), new LatLng(0, -179));
        assertEquals(180.0, Math.abs(mid.longitude), 0.001);
    }
}

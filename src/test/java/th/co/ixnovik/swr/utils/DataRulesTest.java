/*
 * Each test feeds fixed inputs to a utils helper and asserts its exact output. The time tests
 * convert text to an epoch value and back for each language id, and split second counts into
 * padded two-digit fields. The marker test checks that the car icon follows the move from the last
 * position to the event position. The string test checks the null substitutes, and the password
 * test checks the length of the transform's output.
 */
package th.co.ixnovik.swr.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;

/** Rules the data jobs rest on: server times, null-safe texts, the password transform. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Test
    public void serverTimesRoundTripAndBadInputGivesZero() {
        // With the "default" id the text is "yyyy-MM-dd HH:mm:ss", and formatting the parsed value
        // with the same id must give back the identical string.
        long epoch = TimeController.dateTimeToUnixEpochByLanguageId("default", "2026-12-17 08:30:00");
        assertEquals("2026-12-17 08:30:00", TimeController.unixEpochToDateTimeByLanguageId("default", epoch));
        // reports send "yyyy-MM-dd HH:mm": the first 16 characters
        assertEquals("2026-12-17 08:30", TimeController.unixEpochToDateTimeByLanguageId("default", epoch).substring(0, 16));
        // The "th" id uses day/month/year order, so this round trip checks that its pattern both
        // parses and formats.
        assertEquals("17/12/2026 08:30:00", TimeController.unixEpochToDateTimeByLanguageId("th",
                TimeController.dateTimeToUnixEpochByLanguageId("th", "17/12/2026 08:30:00")));
        // Empty text, unparsable text and an unknown language id ("xx") all give 0 instead of
        // throwing, so callers must read 0 as no time.
        assertEquals(0, TimeController.dateTimeToUnixEpochByLanguageId("default", ""));
        assertEquals(0, TimeController.dateTimeToUnixEpochByLanguageId("default", "not a date"));
        assertEquals(0, TimeController.dateTimeToUnixEpochByLanguageId("xx", "2026-12-17 08:30:00"));
        // 3725.4 s is 1 h 2 min 5.4 s, so the "second" field is 5, padded to "05"; the fraction is
        // dropped.
        assertEquals("05", TimeController.secondToHourMinuteSecond(3725.4, "second"));
    }

    @Test
    public void secondsSplitIntoPaddedDayHourMinute() {
        // 3600 s is exactly one hour: 0 days, 1 hour, 0 minutes.
        assertEquals("00", TimeController.secondToDayHourMinute(3600, "day"));
        assertEquals("01", TimeController.secondToDayHourMinute(3600, "hour"));
        assertEquals("00", TimeController.secondToDayHourMinute(3600, "minute"));
        // a day, an hour, a minute and a second
        assertEquals("01", TimeController.secondToDayHourMinute(90061, "day"));
        // 90061 = 86400 + 3600 + 60 + 1, and the last second belongs to none of the three fields.
        assertEquals("01", TimeController.secondToDayHourMinute(90061, "hour"));
        assertEquals("01", TimeController.secondToDayHourMinute(90061, "minute"));
    }

    @Test
    public void defaultTimesKeepTheDeviceZoneAfterNowIsRead() {
        // The current time is read first, so the comparison checks that this read leaves "default"
        // formatting epoch 0 exactly as "th" does.
        TimeController.getCurrentDateTime();
        assertEquals(TimeController.timeFormatFromLanguageId("th", 0), TimeController.timeFormatFromLanguageId("default", 0));
    }

    @Test
    public void historyIconPointsTheWayTheVehicleMoved() {
        HistoryEvent.HistoryEventTable event = new HistoryEvent.HistoryEventTable();
        event.setStatusId("30");
        event.setLastLatitude(13.70);
        event.setLastLongitude(100.53);
        event.setEventLatitude(13.71);
        event.setEventLongitude(100.53);
        // Latitude grows by 0.01 and longitude is unchanged, a move north, which expects the _0
        // icon.
        assertEquals(R.mipmap.ic_car_green_0, MarkerController.getStatusImageForHistoryEventMarker(event, "demo"));
        event.setEventLatitude(13.70);
        event.setEventLongitude(100.52);
        // Longitude shrinks by 0.01 and latitude is unchanged, a move west, which expects _270, so
        // the suffix matches a compass bearing.
        assertEquals(R.mipmap.ic_car_green_270, MarkerController.getStatusImageForHistoryEventMarker(event, "demo"));
    }

    @Test
    public void serverTextsNeverNull() {
        assertEquals("", StringUtils.getNotNull(null));
        // The literal text "null" is treated like a real null.
        assertEquals("", StringUtils.getNotNull("null"));
        assertEquals("Depot", StringUtils.getNotNull("Depot"));
        assertEquals("-", StringUtils.getNotNull2(null));
    }

    @Test
    public void passwordTransformShiftsEachByteByTheKeyHash() {
        // Each input character becomes two output characters ("ab" gives four), and the
        // 41-character check below relies on this.
        assertEquals("i5b4", SecurityController.newEncodeMd5("ab", "SALT_PLACEHOLDER"));
        // the 40-character key hash repeats: byte 41 is shifted like byte 1
        String long41 = SecurityController.newEncodeMd5("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa", "SALT_PLACEHOLDER");
        assertTrue(long41.startsWith("i5") && long41.endsWith("i5"));
    }
}

package th.co.ixnovik.swr.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.utils.SecurityController;

/** The in-station report: the app's request reaches the server and its answer reads back, summary row first. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Test
    public void inStationReportAsksAndReads() {
        TestBackend.start();
        ApiService.ForumApi api = new ApiService().getApi();
        User.UserRequest login = new User.UserRequest();
        login.setUser("demo");
        login.setPass(SecurityController.newEncodeMd5("demo1234", "SALT_PLACEHOLDER"));
        login.setSsid("test-device");
        assertNull(api.getUser(login).toBlocking().first().getError());

        List<ReportInStationEvent.ReportInStationEventResult.ReportInStationEventResultData> rows = api.getReportInStationEvent(
                new ReportInStationEvent.ReportInStationEventRequest("test-device", "BB1001", "1", "2", "2024-05-01 00:00", "2024-05-02 23:59"))
                .toBlocking().first().get(0).getReportInStationEventResultDataList();
        assertEquals("Total", rows.get(0).getBlackbox_id());
        assertTrue(rows.size() > 1);
        for (ReportInStationEvent.ReportInStationEventResult.ReportInStationEventResultData row : rows.subList(1, rows.size())) {
            assertEquals("BB1001", row.getBlackbox_id());
            assertEquals("Customer A Chatuchak", row.getStation_name()); // station type 1, station 2 only
        }
        assertEquals(8, rows.get(1).getTime_total().length()); // "DD?HH?MM", cut by position when stored
        assertTrue(rows.get(1).getStart_time().length() >= 19);
    }
}

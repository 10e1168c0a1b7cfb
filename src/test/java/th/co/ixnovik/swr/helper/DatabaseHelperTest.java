/*
 * Checks the local database through DatabaseHelper and TaskController. Before each test,
 * TestBackend.freshDatabase drops the static helper, so each test gets a new database. Two tests
 * find the tables by reflection: each declared no-argument method returning a RuntimeExceptionDao
 * counts as one table, and countOf is called on it, once on first use and once after onUpgrade
 * from 181 to 240. The other two tests write rows through TaskController and read them back. They
 * check the read order, the value given for a missing id, and that a bulk delete of 1999 rows
 * empties the table.
 */
package th.co.ixnovik.swr.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.reportinstationevent.ReportInStationEvent;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.utils.TaskController;

/** The local database: every table exists on first use, and the login chain's rows read back. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Runs before each test; without it the helper and the rows of the previous test would still
     * be there.
     */
    @Before
    public void freshDatabase() {
        TestBackend.freshDatabase();
    }

    @Test
    public void everyTableExistsOnFirstUse() throws Exception {
        // Because freshDatabase cleared the static, this call creates the helper and the database
        // file.
        DatabaseHelper helper = DatabaseHelper.getHelper(DtcMobileApplication.getAppContext());
        int tables = 0;
        for (Method m : DatabaseHelper.class.getDeclaredMethods()) {
            // Only accessors with no parameters that return RuntimeExceptionDao count; any other
            // DAO method is skipped.
            if (m.getReturnType() == RuntimeExceptionDao.class && m.getParameterCount() == 0) {
                RuntimeExceptionDao<?, ?> dao = (RuntimeExceptionDao<?, ?>) m.invoke(helper);
                assertEquals(m.getName(), 0, dao.countOf()); // throws when the table is missing
                tables++;
            }
        }
        // The number of matching accessors. A new table accessor added to DatabaseHelper must
        // raise this number, or the test fails.
        assertEquals(31, tables);
    }

    @Test
    public void upgradeFromBefore182LeavesEveryTable() throws Exception {
        DatabaseHelper helper = DatabaseHelper.getHelper(DtcMobileApplication.getAppContext());
        // a device at 181 whose tables, the truck table among them, all exist
        helper.onUpgrade(helper.getWritableDatabase(), helper.getConnectionSource(), 181, 240);
        for (Method m : DatabaseHelper.class.getDeclaredMethods()) {
            if (m.getReturnType() == RuntimeExceptionDao.class && m.getParameterCount() == 0) {
                RuntimeExceptionDao<?, ?> dao = (RuntimeExceptionDao<?, ?>) m.invoke(helper);
                // No tally is kept in this loop; the test only needs each accessor's table to
                // answer.
                assertEquals(m.getName(), 0, dao.countOf()); // throws when the table is missing
            }
        }
    }

    @Test
    public void loginChainRowsReadBack() {
        TaskController tc = new TaskController();
        User.UserTable user = new User.UserTable();
        user.setUserId("7");
        user.setUserLogIn("demo");
        user.setLanguageId("en");
        tc.createOrUpdateItemToUserTable(user);
        for (String[] p : new String[][]{{"P13001", "1"}, {"P08004", "0"}}) {
            User.PriorityTable priority = new User.PriorityTable();
            priority.setPriorityId(p[0]);
            priority.setUserId("7");
            priority.setCanRead(p[1]);
            tc.createOrUpdateItemToPriorityTable(priority);
        }
        Group.GroupTable all = new Group.GroupTable();
        all.setGroupId("all");
        all.setGroupNameEnglish("All Vehicles");
        all.setPriority(0L);
        Group.GroupTable north = new Group.GroupTable();
        north.setGroupId("12");
        north.setGroupNameEnglish("North");
        north.setPriority(1L);
        tc.createOrUpdateItemToGroupTable(north);
        // All is written after North. Reading it first further down therefore shows that the read
        // does not follow insertion order; All has priority 0 and North has 1.
        tc.createOrUpdateItemToGroupTable(all);
        Vehicle.VehicleTable truck = new Vehicle.VehicleTable();
        truck.setBlackBoxId("BB1");
        truck.setVehicleName("Truck 1");
        truck.setVehicleNameLowerCase("truck 1");
        truck.setFlag_delete("0");
        tc.createOrUpdateItemToVehicleTable(truck);
        ReportInStationEvent.ReportInStationEventTable event = new ReportInStationEvent.ReportInStationEventTable();
        event.setEventId("#1BB1100200");
        event.setStationName("Depot");
        event.setPriority(1);
        ReportInStationEvent.ReportInStationEventTable summary = new ReportInStationEvent.ReportInStationEventTable();
        summary.setEventId("#0Total00");
        summary.setPriority(0);
        // The event row, priority 1, goes in before the summary row, priority 0; the read below
        // still puts the summary first.
        tc.createOrUpdateItemToReportInStationEventTable(event);
        tc.createOrUpdateItemToReportInStationEventTable(summary);

        assertEquals("demo", tc.getItemFromUserTable().getUserLogIn());
        assertEquals("en", tc.getLanguageIdFromUserTable());
        assertEquals("1", tc.getPriorityCanReadWithId("P13001"));
        assertEquals("0", tc.getPriorityCanReadWithId("P08004"));
        // An id with no row gives an empty string, not null.
        assertEquals("", tc.getPriorityCanReadWithId("P99999"));
        List<Group.GroupTable> groups = tc.getAllItemFromGroupTable();
        assertEquals("all", groups.get(0).getGroupId());
        assertEquals(2, groups.size());
        assertEquals("BB1", tc.getAllItemFromVehicleTable().get(0).getBlackBoxId());
        List<ReportInStationEvent.ReportInStationEventTable> rows = tc.getAllItemFromReportInStationEventTable();
        assertEquals("#0Total00", rows.get(0).getEventId()); // summary row first
        assertEquals("Depot", rows.get(1).getStationName());
        // The delete is given the rows just read back, and must report true.
        assertTrue(tc.deleteAllItemOnReportInStationEventTable(rows));
        assertTrue(tc.getAllItemFromReportInStationEventTable().isEmpty());
    }

    @Test
    public void chunkedDeleteEmptiesATableOf1999Rows() {
        List<ReportInStationEvent.ReportInStationEventTable> rows = new ArrayList<>();
        // Gives the ids #1BB0 to #1BB1998, so every row is distinct.
        for (int i = 0; i < 1999; i++) {
            ReportInStationEvent.ReportInStationEventTable row = new ReportInStationEvent.ReportInStationEventTable();
            row.setEventId("#1BB" + i);
            rows.add(row);
        }
        // The rows go in through the DAO in one call rather than through TaskController.
        DatabaseHelper.getHelper(DtcMobileApplication.getAppContext()).getDaoReportInStationEventTable().create(rows);
        TaskController tc = new TaskController();
        assertTrue(tc.deleteAllItemOnReportInStationEventTable(tc.getAllItemFromReportInStationEventTable()));
        // Worked: 1999 rows make three passes of 999, 999 and 1.
        assertEquals(0, tc.getAllItemFromReportInStationEventTable().size()); // passes of 999 rows leave none
    }
}

/*
 * Builds the per-vehicle notification summary for the vehicle list fragment. It first deletes
 * events older than a day, then groups the remaining events by black box id. For each id it takes
 * the vehicle name from the first event and counts the total and unread events. The list is stored
 * on MainActivity, and then the fragment is told to refresh. If the delete step returns false,
 * nothing is loaded and the fragment is not refreshed.
 */
package th.co.ixnovik.swr.ui.main.mainnotification.vehicle;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.notification.NotificationGroup;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class NotificationVehiclePresenter
{
    private MainActivity activity;
    private NotificationVehicleFragment context;
    private TaskController taskController;

    public NotificationVehiclePresenter(MainActivity activity, NotificationVehicleFragment context) {
        this.activity = activity;
        this.context = context;
        taskController = new TaskController();
    }

    public void getNotificationGroupTruckByNotificationEventTable()
    {
        // The whole refresh depends on the result of the delete.
        if (deleteAllRecordOnNotificationEventTableBeforeTwentyFourHours())
        {
            List<NotificationEvent.NotificationEventTable> modelList = taskController.getAllItemFromNotificationEventTable();
            if (modelList != null && !modelList.isEmpty())
            {
                List<NotificationGroup.Vehicle> vehicleList = new ArrayList<>();

                List<String> blackBoxIdList = taskController.getBlackBoxIdFromNotificationEventTable();
                for (String blackBoxId : blackBoxIdList)
                {
                    List<NotificationEvent.NotificationEventTable> tempModelList = taskController.getAllItemFromNotificationEventTableByBlackBoxId(blackBoxId, false);
                    // The ids come from the same table, so each one is expected to have at least
                    // one event. An empty list would make get(0) throw.
                    NotificationEvent.NotificationEventTable eventTable = tempModelList.get(0);
                    NotificationGroup.Vehicle vehicle = new NotificationGroup.Vehicle();
                    vehicle.setBlackBoxId(blackBoxId);
                    vehicle.setVehicleName(eventTable.getVehicleName());
                    vehicle.setNumberOfEvent(taskController.getNumberOfEventFromNotificationEventTableByBlackBoxId(blackBoxId));
                    vehicle.setNumberOfUnread(taskController.getNumberOfUnreadFromNotificationEventTableByBlackBoxId(blackBoxId));
                    vehicleList.add(vehicle);
                }
                // The list is stored only when events exist, so an empty table keeps the
                // activity's previous list.
                activity.setNotifyVehicleList(vehicleList);
            }
            // Also called when the table is empty, so the fragment can detach its adapter.
            context.updateListForAdapter();
        }
    }

    private boolean deleteAllRecordOnNotificationEventTableBeforeTwentyFourHours()
    {
        // 24 * 60 * 60 = 86,400, one day in seconds, so the epoch value is handled as seconds. For
        // example, a current time of 100,000 gives a limit of 13,600.
        long limitTimeStamp = TimeController.dateTimeToUnixEpochByLanguageId("default",
                TimeController.getCurrentDateTime()) - (24 * 60 * 60);

        // Selects events with timestamps from 0 up to the limit, which covers every event older
        // than a day.
        List<NotificationEvent.NotificationEventTable> modelList = taskController.getAllItemFromNotificationEventTableBeforeTwentyFourHours(0L, limitTimeStamp);
        return taskController.deleteAllItemOnNotificationEventTable(modelList);
    }
}

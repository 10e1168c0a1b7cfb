/*
 * Builds one summary per status from the local notification event table and stores the list on
 * MainActivity. Events older than twenty-four hours are deleted first. It then asks the fragment
 * to refresh its adapter.
 */
package th.co.ixnovik.swr.ui.main.mainnotification.status;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.notification.NotificationGroup;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class NotificationStatusPresenter {

    private MainActivity activity;
    private NotificationStatusFragment context;

    private TaskController taskController;

    public NotificationStatusPresenter(MainActivity activity, NotificationStatusFragment context) {
        this.activity = activity;
        this.context = context;
        taskController = new TaskController();
    }

    public void getNotificationGroupStatusByNotificationEventTable() {
        // If the purge returns false, nothing is rebuilt and the fragment is not told to refresh.
        if (deleteAllRecordOnNotificationEventTableBeforeTwentyFourHours()) {
            List<NotificationEvent.NotificationEventTable> notificationEventTableList =
                    taskController.getAllItemFromNotificationEventTable();
            // For an empty table the activity's previous list is left unchanged. The fragment then
            // detaches the adapter, because it checks the table itself.
            if (notificationEventTableList != null && !notificationEventTableList.isEmpty()) {
                List<NotificationGroup.Status> statusList = new ArrayList<>();
                for (String statusId : taskController.getStatusIdFromNotificationEventTable()) {
                    NotificationEvent.NotificationEventTable vehicleNotification =
                            taskController.getAllItemFromNotificationEventTableByStatusId(statusId, false).get(0);
                    NotificationGroup.Status status = new NotificationGroup.Status();
                    status.setStatusId(statusId);
                    status.setStatusNameThai(vehicleNotification.getStatusNameThai());
                    status.setStatusNameEnglish(vehicleNotification.getStatusNameEnglish());
                    status.setNumberOfEvent(taskController.getNumberOfEventFromNotificationEventTableByStatusId(statusId));
                    status.setNumberOfUnread(taskController.getNumberOfUnreadFromNotificationEventTableByStatusId(statusId));
                    statusList.add(status);
                }
                activity.setNotifyStatusList(statusList);
            }
            context.updateListForAdapter();
        }
    }

    private boolean deleteAllRecordOnNotificationEventTableBeforeTwentyFourHours() {
        // 86400 is the number of seconds in a day. For example, a current epoch of 1,000,000 gives
        // a cutoff of 913,600, and every row from 0 up to 913,600 is deleted.
        long twentyFourHours = 86400L;
        long intervalOfTwentyFourHours = TimeController.dateTimeToUnixEpochByLanguageId("default",
                TimeController.getCurrentDateTime()) - twentyFourHours;
        return taskController.deleteAllItemOnNotificationEventTable(taskController
                .getAllItemFromNotificationEventTableBeforeTwentyFourHours(0L, intervalOfTwentyFourHours));
    }

}

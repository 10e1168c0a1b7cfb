/*
 * Shows a list of notification status settings, one row per item, with a status icon, a status
 * name and a switch. The language and project code are read once in the constructor through
 * TaskController and used for every row. Binding sets the switch state, while a change made by the
 * user goes through the holder's listener. That listener updates the item at the row's position in
 * the activity's list and passes the list back through setNotificationSettingItemList.
 */
package th.co.ixnovik.swr.ui.notification.setting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.notification.NotificationSetting;
import th.co.ixnovik.swr.ui.notification.setting.NotificationSettingActivity;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

public class NotificationSettingAdapter extends RecyclerView.Adapter<NotificationSettingAdapter.ViewHolder> {

    private String languageId;
    private String projectCode;
    private NotificationSettingActivity activity;
    private List<NotificationSetting.NotificationSettingItem> notificationSettingItemList;

    public NotificationSettingAdapter(NotificationSettingActivity activity, List<NotificationSetting.NotificationSettingItem> notificationSettingItemList) {
        this.activity = activity;
        this.notificationSettingItemList = notificationSettingItemList;
        // Read once, so a language or project change needs a new adapter before rows reflect it.
        languageId =new TaskController().getLanguageIdFromUserTable();
        projectCode = new TaskController().getProjectCodeFromUserTable();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_notification_setting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NotificationSetting.NotificationSettingItem notificationSettingItem = notificationSettingItemList.get(position);
        // The icon is chosen from the item's status id and the project code read in the
        // constructor.
        holder.ivStatus.setImageResource(MarkerController.getStatusImageForNotificationEvent(notificationSettingItem.getStatusId(),projectCode,0L));
        // This can fire the checked-change listener, but isTouch is false during binding, so the
        // activity's list is not written.
        holder.switchCompatSelect.setChecked(notificationSettingItem.isSelect());
        holder.tvStatus.setText(getStatusNameByLanguageId(notificationSettingItem));
    }

    @Override
    public int getItemCount() {
        return notificationSettingItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the same holder layout.
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Per-holder flag set by the touch listener and cleared by the first checked change that
         * follows.
         */
        private boolean isTouch;
        private ImageView ivStatus;
        private SwitchCompat switchCompatSelect;
        private TextView tvStatus;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivStatus = (itemView).findViewById(R.id.iv_status);
            switchCompatSelect = (itemView).findViewById(R.id.switch_compat_select);
            tvStatus = (itemView).findViewById(R.id.tv_status);

            // Marks the next check change as user-initiated, so changes made while binding are ignored.
            switchCompatSelect.setOnTouchListener((view, motionEvent) -> {
                isTouch = true;
                // Returning false leaves the touch unconsumed, so the switch still toggles
                // normally.
                return false;
            });

            switchCompatSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isTouch) {
                    // Cleared at once so a later programmatic setChecked on this recycled holder
                    // is ignored.
                    isTouch = false;
                    if (isChecked) {
                        // Writes to the list held by the activity rather than to this adapter's
                        // field, using the holder's current adapter position.
                        List<NotificationSetting.NotificationSettingItem> notificationSettingItemList = activity.getNotificationSettingItemList();
                        notificationSettingItemList.get(getAdapterPosition()).setSelect(true);
                        activity.setNotificationSettingItemList(notificationSettingItemList);
                    } else {
                        List<NotificationSetting.NotificationSettingItem> notificationSettingItemList = activity.getNotificationSettingItemList();
                        notificationSettingItemList.get(getAdapterPosition()).setSelect(false);
                        activity.setNotificationSettingItemList(notificationSettingItemList);
                    }
                }
            });

        }
    }

    /**
     * "th" returns the Thai name, and "en" or any other language id returns the English name.
     */
    private String getStatusNameByLanguageId(NotificationSetting.NotificationSettingItem notificationSettingItem){
        switch (languageId){
            case "th":
                return  notificationSettingItem.getStatusNameThai();
            case "en" :
                return notificationSettingItem.getStatusNameEnglish();
            default:
                return notificationSettingItem.getStatusNameEnglish();
        }
    }

}

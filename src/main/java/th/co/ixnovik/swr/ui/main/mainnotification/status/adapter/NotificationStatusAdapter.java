package th.co.ixnovik.swr.ui.main.mainnotification.status.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.notification.NotificationGroup;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainnotification.status.NotificationStatusFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;

/**
 * Shows status rows with an event count and an unread badge. Rows can be filtered by the status
 * name in the user's language.
 */
public class NotificationStatusAdapter extends RecyclerView.Adapter<NotificationStatusAdapter.ViewHolder> implements  Filterable {

    private MainActivity activity;
    private NotificationStatusFragment context;

    private List<NotificationGroup.Status> notifyStatusList;
    private List<NotificationGroup.Status> notifyStatusFromFilterList;

    private String languageId;
    private String projectCode;

    private ItemClickListener itemClickListener;

    public NotificationStatusAdapter(MainActivity activity, NotificationStatusFragment context,
                                     List<NotificationGroup.Status> notifyStatusList) {
        this.activity = activity;
        this.context = context;
        this.notifyStatusList = notifyStatusList;
        // Both fields start as the same list instance. The filter later swaps in new lists and,
        // for an empty query, points back to the full list.
        this.notifyStatusFromFilterList = notifyStatusList;
        // Language and project code are read once here. Later changes take effect only when a new
        // adapter is built.
        languageId = new TaskController().getLanguageIdFromUserTable();
        projectCode = new TaskController().getProjectCodeFromUserTable();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView ivStatus;

        private TextView tvStatus;
        private TextView tvNumberOfEvent;

        private TextView tvNumberOfUnread;

        ViewHolder(View itemView) {
            super(itemView);
            ivStatus = itemView.findViewById(R.id.iv_status);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvNumberOfEvent = itemView.findViewById(R.id.tv_number_of_event);
            tvNumberOfUnread = itemView.findViewById(R.id.tv_number_of_unread);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Requires setItemClickListener to have been called before any row is tapped.
            itemClickListener.onClick(v, getAdapterPosition());
        }
    }

    @Override
    public NotificationStatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_notification_status, parent, false);
        return new ViewHolder(itemView);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final NotificationStatusAdapter.ViewHolder holder, final int position) {
        NotificationGroup.Status status = notifyStatusFromFilterList.get(position);
        holder.ivStatus.setImageResource(MarkerController.getStatusImageForNotificationEvent(
                status.getStatusId(), projectCode, 0L));
        holder.tvStatus.setText(getStatusNameFromLanguageId(status));
        // For example, 1 shows "1 " plus the singular string, and 3 shows "3 " plus the plural.
        holder.tvNumberOfEvent.setText(String.format("%s %s", status.getNumberOfEvent(),
                getEventClassifierFromNumberOfEvent(status)));
        holder.tvNumberOfUnread.setVisibility(getBadgeVisibilityFromNumberOfRead(status));
        holder.tvNumberOfUnread.setText(getBadgeTextFromNumberOfRead(status));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is a case-insensitive substring test on the localized name. An empty
                // query restores the full list.
                String string = charSequence.toString();
                List<NotificationGroup.Status> resultList;
                if (string.isEmpty()) {
                    resultList = notifyStatusList;
                } else {
                    List<NotificationGroup.Status> filterList = new ArrayList<>();
                    for (NotificationGroup.Status status : notifyStatusList) {
                        if (getStatusNameFromLanguageId(status).toLowerCase().contains(string.toLowerCase())) {
                            filterList.add(status);
                        }
                    }
                    resultList = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Pushes the shown list to the activity so the fragment's onClick indexes the same
                // rows the user sees.
                notifyStatusFromFilterList = (ArrayList<NotificationGroup.Status>) filterResults.values;
                activity.setNotifyStatusFromFilterList(notifyStatusFromFilterList);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return notifyStatusFromFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    private String getStatusNameFromLanguageId(NotificationGroup.Status status) {
        // Any value other than "th", including "en", shows the English name. A null languageId
        // throws NullPointerException in this switch.
        switch (languageId) {
            case "th":
                return status.getStatusNameThai();
            case "en":
            default:
                return status.getStatusNameEnglish();
        }
    }

    private String getEventClassifierFromNumberOfEvent(NotificationGroup.Status status) {
        // The plural is used only above 1, so 0 and 1 both use the singular string.
        return status.getNumberOfEvent() > 1 ? context.getString(R.string.events) : context.getString(R.string.event);
    }

    private int getBadgeVisibilityFromNumberOfRead(NotificationGroup.Status status) {
        // INVISIBLE keeps the badge's space in the layout, so rows do not shift when the count
        // reaches zero.
        return status.getNumberOfUnread() > 0 ? View.VISIBLE : View.INVISIBLE;
    }

    private String getBadgeTextFromNumberOfRead(NotificationGroup.Status status) {
        // Caps the badge text: 99 shows "99", and 100 or more shows "99+".
        return status.getNumberOfUnread() > 99 ? "99+" : String.valueOf(status.getNumberOfUnread());
    }


}

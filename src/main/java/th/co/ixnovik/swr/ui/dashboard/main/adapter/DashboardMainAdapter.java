/*
 * Binds the dashboard's realtime vehicle events into cards and filters them by a search string.
 * The constructor reads the user's language, project code, display settings, two permission values
 * and a station image path once. onBindViewHolder then reads these for every card to choose
 * localized text, colours, button visibility and a station icon. realtimeEventTablesFilter keeps
 * the full list from the constructor, and realtimeEventTables is the list on screen. Each search
 * runs over the full list, replaces the list on screen and reports the result to the owning
 * fragment. Clicks are sent to the listener given to setItemClickListener, which must be set
 * before the first click because onClick calls it without a null check.
 */
package th.co.ixnovik.swr.ui.dashboard.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.stationtype.StationType;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.ui.dashboard.main.DashboardMainFragment;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.CustomTextView;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class DashboardMainAdapter extends RecyclerView.Adapter<DashboardMainAdapter.ViewHolder> implements Filterable {

    /**
     * List on screen; publishResults replaces it with each filter result, so bind positions and
     * click positions index into this list.
     */
    private List<RealtimeEvent.RealtimeEventTable> realtimeEventTables;
    /**
     * Full list from the constructor, the same object as realtimeEventTables until the first
     * filter; every search scans it, so an empty query brings back all rows.
     */
    private List<RealtimeEvent.RealtimeEventTable> realtimeEventTablesFilter;
    /**
     * Display settings for the logged-in user, loaded once; stays null when there is no user row,
     * and only entry 0 is ever read.
     */
    private List<DisplaySetting.DisplayUserSetting> displayUserSettings;
    private DashboardMainFragment fragment;
    private MainActivity activity;
    private ItemClickListener itemClickListener;
    /**
     * Scratch bitmap that each bind overwrites with the decoded station icon before scaling it.
     */
    private Bitmap myBitmap;
    private String languageId;
    /**
     * Station image folder prefix from the "path_img" preferences, or "" when none is saved, which
     * makes binding use bundled drawables instead. The station type id is appended with no
     * separator, so the stored value needs its own trailing separator.
     */
    private String path;
    private String projectCode;
    private TaskController taskController;
    /**
     * Value returned for "P21004"; "" or "1" lets the dvr button show.
     */
    private String live;
    /**
     * Value returned for "P21002"; only "1" lets the call button show.
     */
    private String intercom;

    /**
     * Stores the caller's list as both the full list and the list on screen. Language, permissions
     * and image path are read once here, so later changes are not seen by this adapter.
     */
    public DashboardMainAdapter(MainActivity activity, DashboardMainFragment fragment, List<RealtimeEvent.RealtimeEventTable> realtimeEventTables) {
        this.activity = activity;
        this.fragment = fragment;
        this.realtimeEventTables = realtimeEventTables;
        this.realtimeEventTablesFilter = realtimeEventTables;
        this.languageId = new TaskController().getLanguageIdFromUserTable();
        this.projectCode = new TaskController().getProjectCodeFromUserTable();
        taskController = new TaskController();

        // With no user row displayUserSettings stays null, and binding then shows station text
        // without the battery suffix.
        User.UserTable item = taskController.getItemFromUserTable();
        if (item != null) {
            this.displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(activity, item.getUserLogIn());
        }

        live = taskController.getPriorityCanReadWithId("P21004");
        intercom = taskController.getPriorityCanReadWithId("P21002");
        path = activity.getSharedPreferences("path_img", Context.MODE_PRIVATE)
                .getString("path", "");
    }


    @NonNull
    @Override
    public DashboardMainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_dashboard_main, parent, false);
        return new DashboardMainAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts only the list on screen, so after a search only matching rows are bound; a null
        // list gives zero rows. The count is logged on every call.
        int count = 0;
        if (realtimeEventTables != null) {
            count = realtimeEventTables.size();
        }
        Log.e("SIZE", "" + count);
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull DashboardMainAdapter.ViewHolder holder, int position) {

        if (realtimeEventTables.size() > 0) {
            RealtimeEvent.RealtimeEventTable realtimeEventTable = realtimeEventTables.get(position);

            holder.tv_status.setText(getStatusNameByLanguageId(realtimeEventTable));
            // Tints the status label background with the colour resource that MarkerController
            // maps from the row's status id and project code.
            DrawableCompat.setTint(holder.tv_status.getBackground(), fragment.getResources().getColor(MarkerController.getColorForStatus(realtimeEventTable.getStatusId(), projectCode)));
            holder.update.setText(getTimeAgo(realtimeEventTable));
            // Green when the terminal's last update is at most one day old, red otherwise; see
            // getTextColorByUpdateRealtime.
            holder.update.setTextColor(getTextColorByUpdateRealtime(realtimeEventTable));
            holder.tv_vehicle.setText(realtimeEventTable.getVehicleName());
            holder.adress.setText(getLocationByLanguageId(realtimeEventTable));

            // License line: license and province when both are present, license alone, province
            // alone, or "-" when neither is. A province equal to the literal "Empty" counts as
            // absent, so license "1AB 234" with province "Empty" shows "1AB 234". The "-" branch
            // leaves visibility as it was.
            if (realtimeEventTable.getTruck_license() != null && !realtimeEventTable.getTruck_license().equals("")) {
                holder.tv_license.setVisibility(View.VISIBLE);
                if (realtimeEventTable.getTruck_province() != null && !realtimeEventTable.getTruck_province().equals("Empty")) {
                    holder.tv_license.setText(realtimeEventTable.getTruck_license() + " " + realtimeEventTable.getTruck_province());
                } else {
                    holder.tv_license.setText(realtimeEventTable.getTruck_license());
                }
            } else if (realtimeEventTable.getTruck_province() != null && !realtimeEventTable.getTruck_province().equals("Empty")) {
                holder.tv_license.setVisibility(View.VISIBLE);
                holder.tv_license.setText(realtimeEventTable.getTruck_province());
            } else {
                holder.tv_license.setText("-");
            }

            // Both video buttons are hidden for rows with flag_delete "1" or with no camera user;
            // getFlag_delete must not return null here.
            if (realtimeEventTable.getFlag_delete().equals("1") || realtimeEventTable.getCameraUser() == null || realtimeEventTable.getCameraUser().equals("")) {
                holder.call.setVisibility(View.GONE);
                holder.dvr.setVisibility(View.GONE);
            } else {
                // Otherwise the two values act independently: live "" or "1" shows dvr, and
                // intercom "1" shows call. Example: live "0" with intercom "1" shows only call.
                if (live.equals("") || live.equals("1")) {
                    if (intercom.equals("1")) {
                        holder.call.setVisibility(View.VISIBLE);
                        holder.dvr.setVisibility(View.VISIBLE);
                    } else {
                        holder.call.setVisibility(View.GONE);
                        holder.dvr.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (intercom.equals("1")) {
                        holder.call.setVisibility(View.VISIBLE);
                        holder.dvr.setVisibility(View.GONE);
                    } else {
                        holder.call.setVisibility(View.GONE);
                        holder.dvr.setVisibility(View.GONE);
                    }
                }
            }

            // The battery label and percent are appended only when entry 0 enables battery. When a
            // station name exists, getSpeedOrStationName already ends in a space, so two spaces
            // separate it from the label.
            if (displayUserSettings != null) {
                if (displayUserSettings.size() > 0) {
                    if (displayUserSettings.get(0).getBattery()) {
                        holder.station.setText(getSpeedOrStationName(realtimeEventTable) + " " + this.activity.getResources().getString(R.string.battery) + " " + realtimeEventTable.getBatt_percent());
                    } else {
                        holder.station.setText(getSpeedOrStationName(realtimeEventTable));
                    }
                } else {
                    holder.station.setText(getSpeedOrStationName(realtimeEventTable));
                }
            } else {
                holder.station.setText(getSpeedOrStationName(realtimeEventTable));
            }

            // Icon choice: no station name uses the "SY-00002" drawable. A name with a station
            // type match uses the first match's type id, trying the file path + id and falling
            // back to that id's drawable when path is "" or the file does not decode. A name with
            // no match uses the "SY-00002" drawable.
            if (realtimeEventTable.getStationName() == null || realtimeEventTable.getStationName().equals("")) {
                myBitmap = BitmapFactory.decodeResource(fragment.getResources(), MarkerController.getStationImageForStationMarker("SY-00002"));
            } else {
                List<StationType.StationTypeTable> stationTypeTables = taskController.getAllItemFromStationTypeTableFormName(realtimeEventTable.getStationName());
                if (stationTypeTables.size() > 0) {
                    if (!path.equals("")) {
                        File imgFile = new File(path + stationTypeTables.get(0).getStationTypeId());
                        myBitmap = BitmapFactory.decodeFile(imgFile.getPath());
                        if (myBitmap == null) {
                            myBitmap = BitmapFactory.decodeResource(fragment.getResources(), MarkerController.getStationImageForStationMarker(stationTypeTables.get(0).getStationTypeId()));
                        }
                    } else {
                        myBitmap = BitmapFactory.decodeResource(fragment.getResources(), MarkerController.getStationImageForStationMarker(stationTypeTables.get(0).getStationTypeId()));
                    }
                } else {
                    myBitmap = BitmapFactory.decodeResource(fragment.getResources(), MarkerController.getStationImageForStationMarker("SY-00002"));
                }
            }

            // 30 dp rounded to pixels: density 2.0 gives (int)(60 + 0.5) = 60 px, and density 1.5
            // gives (int)(45 + 0.5) = 45 px. The icon is scaled to that square with filtering.
            int px = (int) (30 * fragment.getResources().getDisplayMetrics().density + 0.5f);
            Bitmap myBitmap2 = Bitmap.createScaledBitmap(myBitmap, px, px, true);

            holder.im_station.setImageBitmap(myBitmap2);

            // checkSpeedOrStationName is true for any login other than "ironuser", so those users
            // get an invisible icon that still takes up space.
            if (checkSpeedOrStationName(realtimeEventTable)) {
                holder.im_station.setVisibility(View.INVISIBLE);
            } else {
                holder.im_station.setVisibility(View.VISIBLE);
            }

            // Groups come as one comma-separated string, and each part becomes a cell in a nested
            // grid with one column per part, so all groups sit on one row. For example, "A,B,C"
            // gives a 3-column grid. With no groups the adapter is cleared so a recycled card does
            // not keep the previous row's groups.
            if (realtimeEventTable.getGroup_name() != null && !realtimeEventTable.getGroup_name().equals("")) {
                String[] g_name = realtimeEventTable.getGroup_name().split(",");
                int count = g_name.length;
                holder.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), count));
                GroupAdapter groupAdapter = new GroupAdapter(activity, fragment, g_name);
                holder.recyclerView.setAdapter(groupAdapter);
                groupAdapter.notifyDataSetChanged();
            } else {
                holder.recyclerView.setAdapter(null);
            }

        }

    }


    /**
     * Caches the card's views and forwards clicks on the item and its action icons to the
     * adapter's listener; the listener tells them apart by the clicked View.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView im_station;
        private ImageView im_mapview;
        private ImageView monitor_map;
        private ImageView history;
        private ImageView report;
        private ImageView dvr;
        private ImageView call;
        private ImageView share;
        private ImageView location;
        private TextView update;
        private TextView tv_status;
        private TextView station;
        private TextView adress;
        private CustomTextView tv_vehicle;
        private CustomTextView tv_license;
        private RecyclerView recyclerView;
        private GoogleMap gMap;
        Marker marker;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            im_mapview = itemView.findViewById(R.id.im_mapview);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            update = itemView.findViewById(R.id.update);
            tv_status = itemView.findViewById(R.id.tv_status);
            im_station = itemView.findViewById(R.id.im_station);
            station = itemView.findViewById(R.id.station);
            adress = itemView.findViewById(R.id.adress);
            monitor_map = itemView.findViewById(R.id.monitor_map);
            history = itemView.findViewById(R.id.history);
            report = itemView.findViewById(R.id.report);
            dvr = itemView.findViewById(R.id.dvr);
            call = itemView.findViewById(R.id.call);
            share = itemView.findViewById(R.id.share);
            location = itemView.findViewById(R.id.location);
            tv_vehicle = itemView.findViewById(R.id.tv_vehicle);
            tv_license = itemView.findViewById(R.id.tv_license);

            im_mapview.setOnClickListener(this);
            monitor_map.setOnClickListener(this);
            history.setOnClickListener(this);
            report.setOnClickListener(this);
            dvr.setOnClickListener(this);
            call.setOnClickListener(this);
            share.setOnClickListener(this);
            location.setOnClickListener(this);

            itemView.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition may return RecyclerView.NO_POSITION (-1) while a layout is
            // pending, and that value is passed on unchanged.
            itemClickListener.onClick(v, getAdapterPosition());
        }
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Thai name for "th"; English for "en" and for any other language id.
     */
    private String getStatusNameByLanguageId(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        String str = "";
        switch (this.languageId) {
            case "th":
                str = realtimeEventTable.getStatusNameThai();
                break;
            case "en":
                str = realtimeEventTable.getStatusNameEnglish();
                break;
            default:
                str = realtimeEventTable.getStatusNameEnglish();
        }
        return str;
    }

    /**
     * Builds "subdistrict district province" in Thai for "th", and in English otherwise; string
     * concatenation turns a null part into the text "null".
     */
    private String getLocationByLanguageId(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        String str = "";
        switch (this.languageId) {
            case "th":
                str = realtimeEventTable.getSubDistrictNameThai() + " " + realtimeEventTable.getDistrictNameThai() + " " + realtimeEventTable.getProvinceNameThai();
                break;
            case "en":
                str = realtimeEventTable.getSubDistrictNameEnglish() + " " + realtimeEventTable.getDistrictNameEnglish() + " " + realtimeEventTable.getProvinceNameEnglish();
                break;
            default:
                str = realtimeEventTable.getSubDistrictNameEnglish() + " " + realtimeEventTable.getDistrictNameEnglish() + " " + realtimeEventTable.getProvinceNameEnglish();
        }
        return str;
    }

    /**
     * True for every login other than "ironuser"; the result depends only on the login, not on the
     * row.
     */
    private boolean checkSpeedOrStationName(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        boolean hideIcon = false;
        if (!taskController.getUserLogInFromUserTable().equals("ironuser")) {
            hideIcon = true;
        }
        return hideIcon;
    }


    /**
     * A station name gives that name followed by one space. Otherwise the result is speed label,
     * speed and unit; for example "<speed> 45 <km/h>", or "<speed> - " for "ironuser", whose unit
     * is empty.
     */
    private String getSpeedOrStationName(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        String speed = "";
        String result = "";
        String speedUnit = "";
        if (!taskController.getUserLogInFromUserTable().equals("ironuser")) {
            speed = String.valueOf(realtimeEventTable.getSpeed());
            speedUnit = fragment.getString(R.string.km_h);
        } else {
            speed = "-";
        }
        if (realtimeEventTable.getStationName() != null && !realtimeEventTable.getStationName().equals("")) {
            result = String.format("%s ", realtimeEventTable.getStationName());
        } else {
            result = String.format("%s %s %s", fragment.getResources().getString(R.string.speed), speed, speedUnit);
        }
        return result;
    }

    /**
     * Thai formatted time for "th", English for any other id.
     */
    private String getRealtimeByLanguageId(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        String str = "";
        switch (this.languageId) {
            case "th":
                str = realtimeEventTable.getRealtimeFormatThai();
                break;
            case "en":
                str = realtimeEventTable.getRealtimeFormatEnglish();
                break;
            default:
                str = realtimeEventTable.getRealtimeFormatEnglish();
        }
        return str;
    }

    /**
     * Age in whole seconds is now minus the row's default-format time parsed to epoch, then
     * truncated to minutes, so 150 s gives 2. If entry 0 turns on time_format, or the age is 60
     * minutes or more, the formatted time is shown: Thai, English, or the default format for other
     * ids. Age 0 shows the "now" string, and 1 to 59 gives "N <ago>".
     */
    private String getTimeAgo(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        String timeAgo = "";
        long now = System.currentTimeMillis() / 1000;
        long startTime = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventTable.getRealtimeFormatDefault());
        long resultTime = now - startTime;
        long diff = TimeUnit.SECONDS.toMinutes(resultTime);

        // Reloads display settings on each call and reads the user row and entry 0 with no checks,
        // so both must exist.
        User.UserTable item = taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting> displayUserSettings = taskController.tkDisplaySetting.getDisplayUserSetting(fragment.getContext(), item.getUserLogIn());
        if (displayUserSettings.get(0).getTime_format()) {
            switch (this.languageId) {
                case "th":
                    timeAgo = realtimeEventTable.getRealtimeFormatThai();
                    break;
                case "en":
                    timeAgo = realtimeEventTable.getRealtimeFormatEnglish();
                    break;
                default:
                    timeAgo = realtimeEventTable.getRealtimeFormatDefault();
            }
        } else {
            if (diff > 59) {
                switch (this.languageId) {
                    case "th":
                        timeAgo = realtimeEventTable.getRealtimeFormatThai();
                        break;
                    case "en":
                        timeAgo = realtimeEventTable.getRealtimeFormatEnglish();
                        break;
                    default:
                        timeAgo = realtimeEventTable.getRealtimeFormatDefault();
                }
            } else if (diff == 0) {
                timeAgo = fragment.getResources().getString(R.string.now);
            } else {
                timeAgo = diff + " " + fragment.getResources().getString(R.string.m_ago);
            }
        }
        return timeAgo;
    }

    /**
     * Takes the current time, formatted and parsed back to epoch seconds, minus the row's terminal
     * epoch. A difference of 86400 s gives green, and 86401 s gives red.
     */
    private int getTextColorByUpdateRealtime(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        int color;
        boolean updatedWithinDay;
        long now = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime());
        long checkTime = realtimeEventTable.getRealtimeTerminalUnixEpoch();
        long total = now - checkTime;
        if (total <= 86400) {
            updatedWithinDay = true;
        } else {
            updatedWithinDay = false;
        }
        if (updatedWithinDay) {
            color = fragment.getResources().getColor(R.color.colorCarGreen);
        } else {
            color = fragment.getResources().getColor(R.color.colorCarRed);
        }
        return color;
    }

    /**
     * Each call builds a new Filter; performFiltering runs on a worker thread and publishResults
     * on the UI thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query returns the full list object itself. Any other query keeps rows
                // whose vehicle name, black box id, truck license or group name contains it,
                // ignoring case. A null field throws inside the try, and the row is logged and
                // skipped unless an earlier field already matched, since || stops at the first
                // true.
                String charString = charSequence.toString();
                List<RealtimeEvent.RealtimeEventTable> result;
                if (charString.isEmpty()) {
                    result = realtimeEventTablesFilter;
                } else {
                    List<RealtimeEvent.RealtimeEventTable> filteredList = new ArrayList<>();
                    for (RealtimeEvent.RealtimeEventTable item : realtimeEventTablesFilter) {
                        try {
                            if (item.getVehicleName().toLowerCase().contains(charString.toLowerCase())
                                    || item.getBlackBoxId().toLowerCase().contains(charString.toLowerCase())
                                    || item.getTruck_license().toLowerCase().contains(charString.toLowerCase())
                                    || item.getGroup_name().toLowerCase().contains(charString.toLowerCase())
                                    ) {
                                filteredList.add(item);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The fragment's size display changes only for a non-empty query. The fragment
                // always receives the new list before the redraw.
                realtimeEventTables = (ArrayList<RealtimeEvent.RealtimeEventTable>) filterResults.values;
                if (!charSequence.toString().isEmpty()) {
                    fragment.upDateSize(realtimeEventTables.size());
                }
                fragment.setVehicleFromFilterList(realtimeEventTables);
                notifyDataSetChanged();
            }
        };

    }
}

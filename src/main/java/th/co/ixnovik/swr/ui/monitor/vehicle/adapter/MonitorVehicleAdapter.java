/*
 * Feeds a RecyclerView with one row per realtime vehicle event and lets a search string narrow
 * those rows. The constructor reads the language, the project code and two permission values once.
 * onBindViewHolder then fills each row from the filtered list. It uses the helpers below for the
 * localized status and location, the speed or station, the elapsed time and the freshness color,
 * plus the user's first display setting. getFilter rebuilds the filtered list from the full list,
 * hands it to MainActivity and refreshes every row. Taps on a row or its live button go to the
 * ItemClickListener with the row's position in the filtered list.
 */
package th.co.ixnovik.swr.ui.monitor.vehicle.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.realtimeevent.RealtimeEvent;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.monitor.vehicle.MonitorVehicleFragment;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

public class MonitorVehicleAdapter extends RecyclerView.Adapter<MonitorVehicleAdapter.ViewHolder> implements Filterable {

    private MainActivity activity;

    private MonitorVehicleFragment context;

    /**
     * Full set of events; filtering always searches this list, never the already filtered one, so
     * a shorter query can widen the results again.
     */
    private List<RealtimeEvent.RealtimeEventTable> realtimeEventList;

    /**
     * Rows currently shown; onBindViewHolder, getItemCount and the click positions all index into
     * this list, not into realtimeEventList.
     */
    private List<RealtimeEvent.RealtimeEventTable> realtimeEventFromFilterList;

    /**
     * Language code read at construction; "th" selects Thai fields, and any other value falls back
     * to English, or to the default timestamp format in getTimeAgo.
     */
    private String languageId;

    private String projectCode;

    private TaskController taskController;

    private ItemClickListener itemClickListener;

    /**
     * Read values of two priority ids, fetched once in the constructor; bind compares them to ""
     * and "1" to decide whether the live button shows, so permission changes only take effect in a
     * new adapter.
     */
    private String live,intercom;

    public MonitorVehicleAdapter(MainActivity activity, MonitorVehicleFragment context, List<RealtimeEvent.RealtimeEventTable> realtimeEventList) {
        //ทำการ set ค่า ใน Adapter เริ่มต้น ที่ อยากส่งค่าจาก Fragment ไป
        this.activity = activity;
        this.context = context;
        this.realtimeEventList = realtimeEventList;
        //realtime List From set ค่าให้เท่ากันไปพร้อมๆกัน
        this.realtimeEventFromFilterList = realtimeEventList;
        // language ว่าเเป็น ไทย หรือ ภาษา ที่ใช่ ใน user_setting จาก User
        this.languageId = new TaskController().getLanguageIdFromUserTable();
        // Project Name ว่าเเป็น โครงการอะไร
        this.projectCode = new TaskController().getProjectCodeFromUserTable();
        //ใช้สำหรับ get permission
        this.taskController = new TaskController();

        live = taskController.getPriorityCanReadWithId("P21004");
        intercom = taskController.getPriorityCanReadWithId("P21002");

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // จะсetค่าให้ Holder Monitor Vehicle
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_monitor_vehicle, parent, false);
        // Inflated without attaching to the parent, because RecyclerView attaches the row view
        // itself.
        return new ViewHolder(view);
    }

    /**
     * Must be set before any row is tapped, since ViewHolder.onClick calls the listener without a
     * null check.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        // Item ที่กดเป็น Postion นั้น
        this.itemClickListener = itemClickListener;
    }

    /**
     * Views are recycled, so each branch that hides a view must be matched by one that shows it
     * again; the flag_delete block resets visibility for normal rows, and the live-button block
     * always runs last and decides bt_live's final visibility.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Update Total Detial From Realtime Fetch
        RealtimeEvent.RealtimeEventTable item = realtimeEventFromFilterList.get(position);

        // ดึง status : อยู่ข้างธง
        holder.ivStatus.setImageResource(MarkerController.getStatusImageForRealtimeListView(item.getStatusId(), item.getRotation(),projectCode));

        // ดึง vehicleName :อยู่หัว list
        holder.tvVehicle.setText(item.getVehicleName());

        // ดึง Realtime : อยู่ขวา bar ล่าสุด
        holder.tvRealtime.setText(getTimeAgo(item));

        // Green when the terminal time is at most a day old, red otherwise; see
        // getTextColorByUpdateRealtime.
        holder.tvRealtime.setTextColor(getTextColorByUpdateRealtime(item));

        holder.tvStatus.setText(getStatusNameByLanguageId(item));

        // MarkerController returns a color resource id for the status and project, which is
        // resolved to a color value here.
        holder.tvStatus.setTextColor(context.getResources().getColor(MarkerController.getColorForStatus(item.getStatusId(),projectCode)));

        // ดึง speed or Station : ข้อความใต้ vehicleName ตำเเหน่งรถสถานนี ไหน
        User.UserTable user = taskController.getItemFromUserTable();
        // Display settings are looked up on every bind and only the first entry is used; an empty
        // list skips both the battery text and the license line.
        List<DisplaySetting.DisplayUserSetting> listUserSetting  = taskController.tkDisplaySetting.getDisplayUserSetting(activity, user.getUserLogIn());
        if(listUserSetting.size() > 0){
            if(listUserSetting.get(0).getBattery()){
                // Example: a vehicle with no station, speed 42 and 80 percent battery shows the
                // speed text, then the battery label, then 80.
                holder.tvSpeedOrStation.setText(getSpeedOrStationName(item) + " " + activity.getResources().getString(R.string.battery) + " " +  item.getBatt_percent() );
            }else{
                holder.tvSpeedOrStation.setText(getSpeedOrStationName(item));
            }

            if(item.getBlackBoxId().equals("010571000001440")){
                Log.e("CCC","CC");
            }

            if(listUserSetting.get(0).getCar_registration()){
                if(item.getTruck_license() != null && !item.getTruck_license().equals("")){
                    holder.tv_license.setVisibility(View.VISIBLE);
                    // A province value of "Empty" is treated like no province, so only the plate
                    // number is shown.
                    if(item.getTruck_province() != null && !item.getTruck_province().equals("Empty")){
                        holder.tv_license.setText(context.getContext().getString(R.string.license) + " : " + item.getTruck_license() + " " + item.getTruck_province());
                    }else{
                        holder.tv_license.setText(context.getContext().getString(R.string.license) + " : " + item.getTruck_license());
                    }

                }else {
                    // Without a plate the line still shows when a province is known, with "-" in
                    // place of the number.
                    if(item.getTruck_province() != null && !item.getTruck_province().equals("Empty")){
                        holder.tv_license.setVisibility(View.VISIBLE);
                        holder.tv_license.setText(context.getContext().getString(R.string.license) + " : -" +  " " + item.getTruck_province());
                    }else{
                        holder.tv_license.setText(context.getContext().getString(R.string.license) + " : -");
                    }

                }
            }else{
                holder.tv_license.setVisibility(View.GONE);
            }

        }else{
            holder.tvSpeedOrStation.setText(getSpeedOrStationName(item));
        }

        // ดึง location : อยู่ใต้ สถานีนั้น
        holder.tvLocation.setText(getLocationByLanguageId(item));

        holder.tv_mticdriver_full_name.setText(item.getMticdriver_full_name());

        Locale.getDefault().getLanguage();


            holder.tv_mticdriver_full_name.setText(item.getMticdriver_full_name());



            Log.e("FLAG",item.getFlag_delete());


            // Flag "1" turns the row into a suspended entry: the suspend icon, the suspend text in
            // place of the elapsed time, and all detail lines hidden.
            if(item.getFlag_delete().equals("1")){

            holder.con_Header.setVisibility(View.VISIBLE);

                holder.ivStatus.setImageDrawable(context.getResources().getDrawable(R.drawable.suspend));
                holder.tvRealtime.setText(context.getString(R.string.suspend));

                holder.tv_license.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.GONE);
                holder.tvSpeedOrStation.setVisibility(View.GONE);
                holder.tvLocation.setVisibility(View.GONE);
                holder.tv_mticdriver_full_name.setVisibility(View.GONE);
                holder.bt_live.setVisibility(View.GONE);

        }else if(item.getFlag_delete().equals("2")){

                // Flags "2" and "3" hide only the header layout; the detail views keep whatever
                // visibility they already had.
                holder.con_Header.setVisibility(View.GONE);


             } else if(item.getFlag_delete().equals("3")){
                holder.con_Header.setVisibility(View.GONE);


            }else{

                // Any other flag is a normal row, so every view that a suspended row hid earlier
                // in this recycled holder is made visible again.
                holder.con_Header.setVisibility(View.VISIBLE);

                holder.tv_license.setVisibility(View.VISIBLE);
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvSpeedOrStation.setVisibility(View.VISIBLE);
                holder.tvLocation.setVisibility(View.VISIBLE);
                holder.tv_mticdriver_full_name.setVisibility(View.VISIBLE);
                holder.bt_live.setVisibility(View.VISIBLE);

            }



        // ซ่อนปุ่ม live ของ Rider Check ว่า รถมี live ของระบบ หรือยัง ถ้าไม่มี ให้ ถอด ปุ่ม Camera ออก
        if (!item.getFlag_delete().equals("1")){

            // A non-suspended row needs a camera user before the live button can show; it then
            // shows when live is empty or "1", or when intercom is "1", and is hidden otherwise.
            if(item.getCameraUser() == null || item.getCameraUser().equals("")){

                holder.bt_live.setVisibility(View.GONE);

            }else{

                if(live.equals("") || live.equals("1") || intercom.equals("1")){

                    holder.bt_live.setVisibility(View.VISIBLE);

                }else{

                    holder.bt_live.setVisibility(View.GONE);

                }

            }

        }
        else {

            // Suspended rows never show the live button, whatever the camera and permission values
            // are.
            holder.bt_live.setVisibility(View.GONE);

        }

        Log.e("CAMERA",item.getCameraUser() + " ");


    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the main thread;
        // only publishResults changes adapter state.
        return new Filter() {

            protected FilterResults performFiltering(CharSequence charSequence) {

                String strSearch = charSequence.toString();
                List<RealtimeEvent.RealtimeEventTable> resultList;
                // An empty query restores the full list instead of testing each item.
                if(strSearch.isEmpty()){
                    resultList = realtimeEventList;
                } else {
                    List<RealtimeEvent.RealtimeEventTable> list = new ArrayList<>();

                    for(RealtimeEvent.RealtimeEventTable item : realtimeEventList) {
                        // Any exception while testing an item, such as a null field, drops just
                        // that item instead of stopping the search.
                        try{
                            // Matching is a case-insensitive substring test over the vehicle name,
                            // localized status, station name, localized location and driver name;
                            // for example "abc" matches a vehicle named "ABC-123".
                            if(item.getVehicleName().toLowerCase().contains(strSearch.toLowerCase()) ||
                                    getStatusNameByLanguageId(item).toLowerCase().contains(strSearch.toLowerCase()) ||
                                    item.getStationName().toLowerCase().contains(strSearch.toLowerCase()) ||
                                    getLocationByLanguageId(item).toLowerCase().contains(strSearch.toLowerCase()) ||
                                    item.getMticdriver_full_name().toLowerCase().contains(strSearch.toLowerCase())){
                                list.add(item);
                            }
                        }catch (Exception x){

                        }


                    }
                    resultList = list;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The new list replaces the shown rows and is also pushed to MainActivity so it
                // sees the same filtered subset; notifyDataSetChanged then rebinds every row.
                realtimeEventFromFilterList = (ArrayList<RealtimeEvent.RealtimeEventTable>) filterResults.values;
                //ทำการ set ค่า ใน context ที่ อยากส่งค่าจาก Adapter ไป
                activity.setRealtimeEventFromFilterList(realtimeEventFromFilterList);

                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts only the filtered rows, so it drops to zero when nothing matches.
        return realtimeEventFromFilterList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Realtime text in the user's language.
     * */
    private String getRealtimeByLanguageId(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        String realtime = "";

        // Thai for "th", English for both "en" and any other code.
        switch (languageId) {
            case "th": {
                realtime = realtimeEventTable.getRealtimeFormatThai();
                break;
            }
            case "en": {
                realtime = realtimeEventTable.getRealtimeFormatEnglish();
                break;
            }
            default: {
                realtime = realtimeEventTable.getRealtimeFormatEnglish();
                break;
            }
        }

        return realtime;
    }

    private int getTextColorByUpdateRealtime(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        int color;
        // Current date-time as an epoch value from TimeController, from which the event's terminal
        // epoch is subtracted below.
        long currentUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime());

        // Updated within the last day
        boolean range = (currentUnixEpoch - realtimeEventTable.getRealtimeTerminalUnixEpoch() <= 86400);

        // The limit is inclusive: a difference of exactly 86400 is still green, while 90000 turns
        // the text red.
        if(range){
            color = context.getResources().getColor(R.color.colorCarGreen); // Online (Green)
        }else{
            color = context.getResources().getColor(R.color.colorCarRed); // NO_ONLINE (Red)
        }

        return color;
    }

    /**
     * Used both for the status line and by the search filter, so a query matches the status in the
     * language the user sees.
     */
    private String getStatusNameByLanguageId(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        String statusName = "";
        switch (languageId) {
            case "th": {
                statusName = realtimeEventTable.getStatusNameThai();
                break;
            }
            case "en": {
                statusName = realtimeEventTable.getStatusNameEnglish();
                break;
            }
            default: {
                statusName = realtimeEventTable.getStatusNameEnglish();
                break;
            }
        }
        return statusName;
    }

    private String getSpeedOrStationName(RealtimeEvent.RealtimeEventTable realtimeEventTable) {

        String speed;
        String km_h;

        // The "ironuser" login sees "-" instead of a speed, and no unit.
        if (!taskController.getUserLogInFromUserTable().equals("ironuser")){
            speed = String.valueOf(realtimeEventTable.getSpeed());
            km_h = context.getString(R.string.km_h);
        }else{
            speed = "-";
            km_h = "";
        }

        // A non-empty station name wins over speed: "Depot" gives ", Depot". With no station,
        // speed 42 gives ", 42 " followed by the km_h string, and for ironuser the result is ", -
        // " with a trailing space.
        return (realtimeEventTable.getStationName() != null && !realtimeEventTable.getStationName().equals("")) ? String.format("%s %s", ",", realtimeEventTable.getStationName()) : String.format("%s %s %s", ",", speed , km_h);

    }

    /**
     * Joins sub-district, district and province with single spaces in the chosen language; codes
     * other than "th" use the English names.
     */
    private String getLocationByLanguageId(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        String location = "";

        switch (languageId) {
            case "th": {
                location = String.format("%s %s %s", realtimeEventTable.getSubDistrictNameThai(), realtimeEventTable.getDistrictNameThai(), realtimeEventTable.getProvinceNameThai());
                break;
            }
            case "en": {
                location = String.format("%s %s %s", realtimeEventTable.getSubDistrictNameEnglish(), realtimeEventTable.getDistrictNameEnglish(), realtimeEventTable.getProvinceNameEnglish());
                break;
            }
            default: {
                location = String.format("%s %s %s", realtimeEventTable.getSubDistrictNameEnglish(), realtimeEventTable.getDistrictNameEnglish(), realtimeEventTable.getProvinceNameEnglish());
                break;
            }
        }

        return location;
    }

    private String getTimeAgo(RealtimeEvent.RealtimeEventTable realtimeEventTable) {
        String timeAgo = "";

        // Now, in seconds from the system clock; the event time is converted from its
        // default-format text by TimeController.
        long currentUnixEpoch = System.currentTimeMillis() / 1000L;
        long realtimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventTable.getRealtimeFormatDefault());
        long diffUnixEpoch = currentUnixEpoch - realtimeUnixEpoch;

        Log.e("TIME", currentUnixEpoch + " - " + TimeController.dateTimeToUnixEpochByLanguageId("default", realtimeEventTable.getRealtimeFormatDefault()) + " = " + diffUnixEpoch + "       " + realtimeEventTable.getRealtimeFormatDefault()+ "     "+realtimeEventTable.getBlackBoxId());

        // the difference is in seconds
        long minutes = TimeUnit.SECONDS.toMinutes(diffUnixEpoch);
        User.UserTable user = taskController.getItemFromUserTable();
        List<DisplaySetting.DisplayUserSetting> listUserSetting  = taskController.tkDisplaySetting.getDisplayUserSetting(context.getContext(), user.getUserLogIn());

        // When the user's first display setting asks for the time format, the absolute timestamp
        // is shown at any age; an empty settings list falls back to relative time.
        if(listUserSetting.size() > 0 && listUserSetting.get(0).getTime_format()){
            switch (languageId) {
                case "th": {
                    timeAgo = realtimeEventTable.getRealtimeFormatThai();
                    break;
                }
                case "en": {
                    timeAgo = realtimeEventTable.getRealtimeFormatEnglish();
                    break;
                }
                // Unlike the other helpers, codes other than "th" and "en" get the default-format
                // timestamp here, not the English one.
                default: {
                    timeAgo = realtimeEventTable.getRealtimeFormatDefault();
                    break; }
            }
        }else{
            // minutes is a truncated whole-minute count. 150 seconds gives 2 and the text "2" plus
            // the m_ago string, 45 seconds gives 0 and the now string, and 3600 seconds gives 60,
            // which falls into this timestamp branch.
            if(minutes > 59){
                switch (languageId) {
                    case "th": {
                        timeAgo = realtimeEventTable.getRealtimeFormatThai();
                        break;
                    }
                    case "en": {
                        timeAgo = realtimeEventTable.getRealtimeFormatEnglish();
                        break;
                    }
                    default: {
                        timeAgo = realtimeEventTable.getRealtimeFormatDefault();
                        break;
                    }
                }
            }else
            if (minutes == 0) {
                timeAgo = context.getResources().getString(R.string.now);
            } else {
                timeAgo = String.format("%s %s", minutes, context.getResources().getString(R.string.m_ago));
            }
        }
        return timeAgo;
    }

    /**
     * Holds a row's views, looked up once for each inflated layout and reused across binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView ivStatus;
        private TextView tvVehicle;
        private TextView tvRealtime;
        private TextView tvStatus;
        private TextView tvSpeedOrStation;
        private TextView tv_license;
        private TextView tvLocation;
        private TextView tv_mticdriver_full_name;
        private ImageView bt_live;

        private ConstraintLayout con_Header;

        ViewHolder(View itemView) {
            super(itemView);
            tv_license = itemView.findViewById(R.id.tv_license);
            ivStatus = itemView.findViewById(R.id.iv_status);
            tvVehicle = itemView.findViewById(R.id.tv_vehicle);
            tvRealtime = itemView.findViewById(R.id.tv_realtime);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvSpeedOrStation = itemView.findViewById(R.id.tv_speed_or_station);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tv_mticdriver_full_name = itemView.findViewById(R.id.tv_mticdriver_full_name);
            bt_live = itemView.findViewById(R.id.live_button);
            con_Header= itemView.findViewById(R.id.con_Header);

            // The live button and the whole row share one listener; the receiver can tell them
            // apart by the view passed to it.
            bt_live.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition indexes into the filtered list and can be
            // RecyclerView.NO_POSITION while the item is being removed or rebound.
            itemClickListener.onClick(view, getAdapterPosition());
        }
    }

}

/*
 * Builds the filter for a history search in three steps: a group, then a vehicle in that group,
 * then a period, which is today, yesterday or a custom start and end date-time. The search button
 * validates the filter and hands it to a MainHistoryPresenter to load history events. All choices
 * are written into one HistoryEvent.HistoryEventFilter taken from MainActivity and pushed back to
 * it after each change. The order of steps is enforced by enabling views: the vehicle row opens
 * once a group is set, the day buttons once a vehicle is set, and the start and end rows only in
 * custom mode. Groups and vehicles come from TaskController's local tables and are listed in
 * bottom sheets whose adapters report taps back through onClick.
 */
package th.co.ixnovik.swr.ui.main.mainhistory;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.gms.gms;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.historyevent.HistoryEvent;
import th.co.ixnovik.swr.model.log.GetIp;
import th.co.ixnovik.swr.model.select.SelectGroupItem;
import th.co.ixnovik.swr.model.select.SelectVehicleItem;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.model.vehicle.Vehicle;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.ui.main.mainhistory.adapter.adapterCar;
import th.co.ixnovik.swr.ui.main.mainhistory.adapter.adapterGroup;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.GlobalValue;
import th.co.ixnovik.swr.utils.ItemClickListener;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Acts as the listener for the date picker, the time picker and list-item clicks, so every
 * callback from those dialogs and adapters lands in this one instance and its shared filter.
 */
public class MainHistoryFragment extends Fragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, CompoundButton.OnCheckedChangeListener, ItemClickListener {

    /**
     * True while the custom-period button is selected; cleared when today or yesterday is chosen.
     */
    private boolean customTime = false;
    /**
     * Toggle state of the today button; choosing it clears the yesterday and custom states.
     */
    private boolean bt_today = false;
    /**
     * Toggle state of the yesterday button; choosing it clears the today and custom states.
     */
    private boolean bt_yesterday = false;
    /**
     * Set once any period button has been chosen, and not set back to false by any code here;
     * checkError refuses to search until it is true.
     */
    private boolean dayclick = false;
    //for bottomSheet
    private BottomSheetDialog dialog;
    /**
     * Rebuilt by every setupAdapter call; stays null until a group sheet has been shown with a
     * non-empty list, which is why the search watcher checks it.
     */
    private adapterGroup adapterGroup;
    private RecyclerView recyclerView_all;
    /**
     * Views of the group sheet only; the vehicle sheet uses local variables with the same names.
     */
    private ImageView close, im_filter;
    private TaskController taskController;
    private Button btnSearch;
    private ConstraintLayout listGroup, listVehicle, listStartDateTime, listEndDateTime;

    private BottomSheetDialog dialogCar;
    private adapterCar adapterCar;
    /**
     * Backing list of the vehicle adapter; onClick reads the tapped vehicle by position from this
     * list, so it must be the same list the adapter was built from.
     */
    List<Vehicle.VehicleTable> truckList;
    private RecyclerView recyclerView_Car;

    public List<Vehicle.VehicleTable> getTruckList() {
        return truckList;
    }

    public void setTruckList(List<Vehicle.VehicleTable> truckList) {
        this.truckList = truckList;
    }

    /**
     * Backing list of the group adapter, loaded by checkFavorite and replaced by each sort;
     * onClick indexes it by adapter position.
     */
    List<Group.GroupTable> groupList;

    public void setGroupList(List<Group.GroupTable> groupList) {
        this.groupList = groupList;
    }

    private GetIp getIp;
    /**
     * Host activity, cast in onAttach; the filter and selection items are read from it and written
     * back to it.
     */
    private MainActivity activity;
    private MainHistoryPresenter presenter;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;

    //Firebase
    private FirebaseAnalytics mFirebaseAnalytics;
    private String languageId;
    /**
     * The activity's filter object; group, vehicle, day, custom flag and start and end epochs are
     * all kept here.
     */
    private HistoryEvent.HistoryEventFilter historyEventFilter;
    private SelectGroupItem selectGroupItem;
    private SelectVehicleItem selectVehicleItem;
    private TextView tvGroup, tvVehicle, bt_customized, tv_yesterday, tvDay, tvStartDate, tvEndDate, tv_title;
    /**
     * The picked date as yyyy-MM-dd, kept between onDateSet and onTimeSet so the time can be
     * joined to it.
     */
    private String dateTimeDefault;
    /**
     * Either "start" or "end"; tells the date and time callbacks which end of the range they are
     * filling.
     */
    private String conditionDateTime;

    public static MainHistoryFragment newInstance() {
        return new MainHistoryFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity, otherwise this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called, where the menu is cleared.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_history, container, false);
        // Views must be bound before setupInstance attaches listeners to them, and setupView runs
        // last because it uses the TaskController and filter set up in setupInstance.
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Shows the action bar again; setupInstance calls hideBar(true) when the view is built.
        activity.getSupportActionBar().show();
        super.onDestroy();
        // Wipes the "Form_his" marker written by toSelectVehicleActivity, so it only lives as long
        // as this fragment.
        SharedPreferences prefs = getContext().getSharedPreferences("Form_his", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The today and yesterday buttons are TextViews: tvDay is bound to bt_today and tv_yesterday
     * to bt_yesterday.
     */
    private void bindView(View view) {
        tv_yesterday = view.findViewById(R.id.bt_yesterday);
        bt_customized = view.findViewById(R.id.bt_customized);
        btnSearch = view.findViewById(R.id.btn_search);
        listGroup = view.findViewById(R.id.list_group);
        listVehicle = view.findViewById(R.id.list_vehicle);
        listStartDateTime = view.findViewById(R.id.list_start_date_time);
        listEndDateTime = view.findViewById(R.id.list_end_date_time);
        tvGroup = view.findViewById(R.id.tv_group);
        tvVehicle = view.findViewById(R.id.tv_vehicle);
        tvDay = view.findViewById(R.id.bt_today);
        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvEndDate = view.findViewById(R.id.tv_end_date);
    }

    private void setupInstance() {
        activity.hideBar(true);
        // languageId drives several String switches; if it were null those switches would throw
        // NullPointerException.
        languageId = new TaskController().getLanguageIdFromUserTable();
        // Same object as the activity's, so edits made here are visible to the activity even
        // before the set calls.
        historyEventFilter = activity.getHistoryEventFilter();
        selectGroupItem = activity.getSelectGroupItem();
        selectVehicleItem = activity.getSelectVehicleItem();
        // Every click listener only calls helpers; the views they use were bound just before.
        btnSearch.setOnClickListener(v -> checkError());
        listGroup.setOnClickListener(v -> bottomSheetGroup());
        listVehicle.setOnClickListener(v -> bottomSheetCar());
        listStartDateTime.setOnClickListener(v -> displayDatePickerDate("start"));
        listEndDateTime.setOnClickListener(v -> displayDatePickerDate("end"));
        taskController = new TaskController();
        getIp = new GetIp();
        //Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // Starts with every vehicle in the local table; the sheet reloads this list each time it
        // opens.
        setTruckList(taskController.getAllItemFromVehicleTable());
        // A tap while today is selected only resets its look; the filter keeps today's range and
        // dayclick stays true.
        tvDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bt_today) {
                    bt_today = false;
                    tvDay.setBackground(getResources().getDrawable(R.drawable.background_button));
                    tvDay.setTextColor(getResources().getColor(R.color.colorFont));
                } else {
                    dayclick = true;
                    // Writes day id "0" and computes today's start and end epochs into the filter
                    // and the two date labels.
                    displayDialogDay(0);
                    bt_today = true;
                    tvDay.setBackground(getResources().getDrawable(R.drawable.background_button_blue));
                    tvDay.setTextColor(getResources().getColor(R.color.colorWhite));
                    bt_yesterday = false;
                    tv_yesterday.setBackground(getResources().getDrawable(R.drawable.background_button));
                    tv_yesterday.setTextColor(getResources().getColor(R.color.colorFont));
                    customTime = false;
                    bt_customized.setBackground(getResources().getDrawable(R.drawable.background_button));
                    bt_customized.setTextColor(getResources().getColor(R.color.colorFont));
                    // Leaves custom mode and locks the start and end rows so the computed range
                    // cannot be edited by hand.
                    updateCustomPeriodToHistoryEventFilter(false);
                    checkDay();
                    enableListStartDateTime(false);
                    enableListEndDateTime(false);
                }
            }
        });
        // Same toggle as the today button, but with day id "-1" via displayDialogDay(1).
        tv_yesterday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bt_yesterday) {
                    bt_yesterday = false;
                    tv_yesterday.setBackground(getResources().getDrawable(R.drawable.background_button));
                    tv_yesterday.setTextColor(getResources().getColor(R.color.colorFont));
                } else {
                    dayclick = true;
                    displayDialogDay(1);
                    bt_yesterday = true;
                    tv_yesterday.setBackground(getResources().getDrawable(R.drawable.background_button_blue));
                    tv_yesterday.setTextColor(getResources().getColor(R.color.colorWhite));
                    bt_today = false;
                    tvDay.setBackground(getResources().getDrawable(R.drawable.background_button));
                    tvDay.setTextColor(getResources().getColor(R.color.colorFont));
                    customTime = false;
                    bt_customized.setBackground(getResources().getDrawable(R.drawable.background_button));
                    bt_customized.setTextColor(getResources().getColor(R.color.colorFont));
                    updateCustomPeriodToHistoryEventFilter(false);
                    checkDay();
                    enableListStartDateTime(false);
                    enableListEndDateTime(false);
                }
            }
        });
        // Both if blocks read customTime before it is flipped: the first updates the filter and
        // rows from the old value, the second then flips the flag and the button looks.
        bt_customized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!customTime) {
                    updateCustomPeriodToHistoryEventFilter(true);
                    enableListStartDateTime(true);
                    enableListEndDateTime(true);
                    // Shows whatever start and end epochs the filter already holds, for example
                    // the range from an earlier today choice, as the starting point for editing.
                    setupDateTimeByCustomPeriod();
                } else {
                    updateCustomPeriodToHistoryEventFilter(false);
                    // Turning custom off only disables the rows; the displayed range is not
                    // recomputed until a day button is chosen.
                    checkDay();
                    enableListStartDateTime(false);
                    enableListEndDateTime(false);
                }
                if (customTime) {
                    customTime = false;
                    bt_customized.setBackground(getResources().getDrawable(R.drawable.background_button));
                    bt_customized.setTextColor(getResources().getColor(R.color.colorFont));
                } else {
                    // Selecting custom counts as choosing a period even before a date is picked.
                    dayclick = true;
                    customTime = true;
                    bt_customized.setBackground(getResources().getDrawable(R.drawable.background_button_blue));
                    bt_customized.setTextColor(getResources().getColor(R.color.colorWhite));
                    bt_yesterday = false;
                    tv_yesterday.setBackground(getResources().getDrawable(R.drawable.background_button));
                    tv_yesterday.setTextColor(getResources().getColor(R.color.colorFont));
                    bt_today = false;
                    tvDay.setBackground(getResources().getDrawable(R.drawable.background_button));
                    tvDay.setTextColor(getResources().getColor(R.color.colorFont));
                }
            }
        });
    }

    /**
     * updateTextView runs after setupLayout so the rows that checkGroup and checkVehicle enable
     * are not disabled again afterwards.
     */
    private void setupView() {
        updateToolbar();
        setupLayout();
        updateTextView();
        checkFavorite();
    }

    /**
     * Locks every step at start; checkGroup and checkVehicle unlock the rows that the current
     * filter already allows.
     */
    private void setupLayout() {
        enableListVehicle(false);
        enableListDay(false);
        enableListCustomPeriod(false);
        enableListStartDateTime(false);
        enableListEndDateTime(false);
        enableListEnableStatus50(false);
    }

    /**
     * Looks up stored user settings and, for each one, groups marked as favourite under that id;
     * when one is found it becomes the filter's group and checkGroup then loads its trucks. The
     * full group table is loaded into groupList only after the loop.
     */
    public void checkFavorite() {
        List<User.UserSetting> userStetting = taskController.getUserStetting(getContext());
        Log.e("checkFavorite1", "" + userStetting.size());
        for (int i = 0; i < userStetting.size(); i++) {
            Log.e("checkFavorite2", "" + userStetting.get(0).getId());
            List<Group.GroupTable> groupFavorite = taskController.getAllItemFromGroupTableByFavorite(userStetting.get(i).getId());
            if (groupFavorite.size() > 0) {
                Log.e("checkFavorite3", "" + groupFavorite.get(0).getGroupId());
                historyEventFilter.setGroupId(groupFavorite.get(0).getGroupId());
                // The group name language follows the device locale here, not languageId.
                if (Locale.getDefault().getLanguage().equals("th")) {
                    historyEventFilter.setGroupName(groupFavorite.get(0).getGroupNameThai());
                } else {
                    historyEventFilter.setGroupName(groupFavorite.get(0).getGroupNameEnglish());
                }
                groupFavorite.get(0).setFavorite("1");
                taskController.createOrUpdateItemToGroupTable(groupFavorite.get(i));
                checkGroup();
            } else {
                Log.e("checkFavorite4", "Null");
            }
        }
        // groupList is set here, before any sheet can open, because setupAdapter calls isEmpty on
        // it.
        setGroupList(taskController.getAllItemFromGroupTable());
        Log.e("GROUPSIZE", groupList.size() + "  |");
    }


    /**
     * Inflates a new sheet and dialog on every call; the dialog field points at the latest one,
     * which onClick dismisses after a group is chosen.
     */
    public void bottomSheetGroup() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_group, null);
        dialog = new BottomSheetDialog(view.getContext());
        dialog.setContentView(view);
        //Set Behavior
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        display.getSize(size);
        // Peek height is 30% of the screen height: a 2000 px screen gives 2000 - 1400 = 600 px.
        mBehavior.setPeekHeight(size.y - ((size.y * 70) / 100));
        //Init dialog
        close = dialog.findViewById(R.id.close);
        close.setOnClickListener(view1 -> dialog.dismiss());
        tv_title = dialog.findViewById(R.id.tv_title);
        EditText searchTitle = dialog.findViewById(R.id.search_title);
        im_filter = dialog.findViewById(R.id.im_filter);
        recyclerView_all = dialog.findViewById(R.id.recyclerView_all);

        im_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The language is read when the filter icon is tapped and decides whether the name
                // sorts use Thai or English names.
                String ln = Locale.getDefault().getLanguage();
                PopupMenu popup = new PopupMenu(getContext(), im_filter);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.menu_pop_history_group, popup.getMenu());

                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.sort_by_asc: {
                                List<Group.GroupTable> groupList;
                                if (ln.equals("th")) {
                                    groupList = taskController.sortGroupTableByASCTH();
                                    setGroupList(groupList);
                                } else {
                                    groupList = taskController.sortGroupTableByASCEN();
                                    setGroupList(groupList);
                                }
                                // Rebuilds the adapter from the new list so that click positions
                                // refer to the sorted order.
                                setupAdapter();
                                break;
                            }
                            case R.id.sort_by_desc: {
                                List<Group.GroupTable> groupList;
                                if (ln.equals("th")) {
                                    groupList = taskController.sortGroupTableByDESCTH();
                                    setGroupList(groupList);
                                } else {
                                    groupList = taskController.sortGroupTableByDESCEN();
                                    setGroupList(groupList);
                                }
                                setupAdapter();
                                break;
                            }
                            case R.id.action_sort_by_number_of_vehicle_ascending: {
                                List<Group.GroupTable> groupList = taskController.sortGroupTableByNumberOfVehicle(true);
                                setGroupList(groupList);
                                setupAdapter();
                                break;
                            }
                            case R.id.action_sort_by_number_of_vehicle_descending: {
                                List<Group.GroupTable> groupList = taskController.sortGroupTableByNumberOfVehicle(false);
                                setGroupList(groupList);
                                setupAdapter();
                                break;
                            }
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
        searchTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter is null when the group list was empty, since setupAdapter then
                // builds none.
                if (adapterGroup != null) {
                    adapterGroup.getFilter().filter(s.toString());
                }
            }
        });
        // The layout manager is set before the adapter is attached.
        setupRecyclerView();
        setupAdapter();
        dialog.show();
    }

    /**
     * Opens the vehicle sheet, sized by how many vehicles there are, with sort and search on that
     * list.
     */
    public void bottomSheetCar() {
        LinearLayoutManager linearLayoutManager;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_car, null);
        dialogCar = new BottomSheetDialog(view.getContext());
        dialogCar.setContentView(view);
        //Set Behavior
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        display.getSize(size);
        // Reloads the unsorted full vehicle list, so a sort chosen in an earlier sheet is not
        // kept.
        updateListForAdapter();
        //init view in dialog

        ImageView close = dialogCar.findViewById(R.id.close);
        close.setOnClickListener(view1 -> dialogCar.dismiss());
        EditText searchTitle = dialogCar.findViewById(R.id.search_title);
        ImageView im_filter = dialogCar.findViewById(R.id.im_filter);
        recyclerView_Car = dialogCar.findViewById(R.id.recyclerView_car);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView_Car.setHasFixedSize(true);
        recyclerView_Car.setLayoutManager(linearLayoutManager);
        // More than 30 vehicles gives a sheet and list 70% of the screen height (2000 px gives
        // 1400), otherwise 30% (600); an empty list takes the 30% branch.
        if (getTruckList().size() > 0) {
            if (getTruckList().size() > 30) {
                mBehavior.setPeekHeight(size.y - ((size.y * 30) / 100));
                recyclerView_Car.getLayoutParams().height = size.y - ((size.y * 30) / 100);
            } else {
                mBehavior.setPeekHeight(size.y - ((size.y * 70) / 100));
                recyclerView_Car.getLayoutParams().height = size.y - ((size.y * 70) / 100);
            }
        } else {
            mBehavior.setPeekHeight(size.y - ((size.y * 70) / 100));
            recyclerView_Car.getLayoutParams().height = size.y - ((size.y * 70) / 100);
        }

        im_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Locale.getDefault().getLanguage();
                PopupMenu popup = new PopupMenu(getContext(), im_filter);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.menu_pop_history_car, popup.getMenu());
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.sort_by_asc: {
                                List<Vehicle.VehicleTable> _getTruckList;
                                // Each sort replaces truckList and rebuilds the adapter so onClick
                                // positions match the new order.
                                _getTruckList = taskController.getAllItemFromVehicleTableASC();
                                setTruckList(_getTruckList);
                                setupAdapterCar();
                                break;
                            }
                            case R.id.sort_by_desc: {
                                List<Vehicle.VehicleTable> _getTruckList;
                                _getTruckList = taskController.getAllItemFromVehicleTableDESC();
                                setTruckList(_getTruckList);
                                setupAdapterCar();
                                break;
                            }
                            case R.id.sort_by_status: {
                                List<Vehicle.VehicleTable> _getTruckList;
                                _getTruckList = taskController.getAllItemFromVehicleTableStatus();
                                setTruckList(_getTruckList);
                                setupAdapterCar();
                                break;
                            }
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
        searchTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // adapterCar is always created by setupAdapterCar before the sheet is shown, so it
                // is set by the time text can be typed.
                adapterCar.getFilter().filter(s.toString());
            }
        });
        setupAdapterCar();
        dialogCar.show();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView_all.setHasFixedSize(true);
        recyclerView_all.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds no adapter for an empty list and throws NullPointerException if groupList is still
     * null.
     */
    private void setupAdapter() {
        if (!groupList.isEmpty()) {
            adapterGroup = new adapterGroup(MainHistoryFragment.this, groupList);
            adapterGroup.notifyDataSetChanged();
            recyclerView_all.setAdapter(adapterGroup);
            adapterGroup.setItemClickListener(this);
        }
    }

    /**
     * Full vehicle table with no group filter.
     */
    public void updateListForAdapter() {
        setTruckList(taskController.getAllItemFromVehicleTable());
    }

    /**
     * Always builds a new adapter around the current truckList and registers this fragment for its
     * clicks.
     */
    private void setupAdapterCar() {
        adapterCar = new adapterCar(MainHistoryFragment.this, getTruckList());
        adapterCar.notifyDataSetChanged();
        recyclerView_Car.setAdapter(adapterCar);
        adapterCar.setItemClickListener(this);
    }

    /**
     * Request for the trucks of the selected group: device id as the session id, the filter's
     * group id, the fixed scope "all" and a null last argument.
     */
    private Vehicle.VehicleRequest getTruckRequestToService() {
        String sSID = SecurityController.getDeviceId(getContext());
        String group = historyEventFilter.getGroupId();
        return new Vehicle.VehicleRequest(sSID, group,"all", null);
    }

    /**
     * A new presenter is made for each load; any exception is only printed.
     */
    private void callService() {
        try {
            presenter = new MainHistoryPresenter(this, getTruckRequestToService());
            presenter.loadTruck();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike getTruckRequestToService this request ignores the selected group and asks for "all".
     */
    private Vehicle.GetTruckMb getTruckMb() {
        Vehicle.GetTruckMb getTruckMb = new Vehicle.GetTruckMb();
        getTruckMb.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        getTruckMb.setGroup("all");
        return getTruckMb;
    }

    /**
     * Public and not called from this class; uses the same presenter field as the other loads,
     * replacing any earlier presenter.
     */
    public void callTruckMb() {
        try {
            presenter = new MainHistoryPresenter(this, getTruckMb());
            presenter.loadTruckMb();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One callback for both sheets, dispatched by the id of the tapped view; position indexes
     * truckList for a vehicle card and groupList for group rows.
     */
    @Override
    public void onClick(View view, int position) {

        switch (view.getId()) {
            case R.id.card_car:
                // Stores the chosen vehicle's black box id and name, closes the sheet, and
                // checkVehicle then shows the name and unlocks the period buttons.
                String blackBoxId = getTruckList().get(position).getBlackBoxId();
                String vehicleName = getTruckList().get(position).getVehicleName();
                historyEventFilter.setBlackBoxId(blackBoxId);
                historyEventFilter.setVehicleName(vehicleName);
                dialogCar.dismiss();
                checkVehicle();
                break;
            case R.id.tv_name:
                // Marks only the tapped group with radio "1" and all others "0", saving each row,
                // so the stored table has a single selected group.
                List<Group.GroupTable> groupItem = groupList;
                for (int i = 0; i < groupItem.size(); i++) {
                    groupItem.get(i).setRadioButton("0");
                    taskController.createOrUpdateItemToGroupTable(groupItem.get(i));
                }
                groupList.get(position).setRadioButton("1");
                taskController.createOrUpdateItemToGroupTable(groupList.get(position));
                historyEventFilter.setGroupId(groupItem.get(position).getGroupId());
                if (Locale.getDefault().getLanguage().equals("th")) {
                    historyEventFilter.setGroupName(groupItem.get(position).getGroupNameThai());
                } else {
                    historyEventFilter.setGroupName(groupItem.get(position).getGroupNameEnglish());
                }
                // Rebuilds the adapter so the new radio states show, then checkGroup reloads
                // trucks for this group.
                setupAdapter();
                dialog.dismiss();
                checkGroup();
                break;
            // Replaces the stored user settings with one record for this group, then clears the
            // favourite flag on every group and sets it on the tapped one, leaving a single
            // favourite that checkFavorite will pick up next time.
            case R.id.favorite:
                List<Group.GroupTable> gFavorite = groupList;
                taskController.deleteUserStetting(getContext());
                User.UserSetting userSetting = new User.UserSetting();
                userSetting.setId(groupList.get(position).getGroupId());
                userSetting.setFavorite("1");
                userSetting.setRadioButton("0");
                taskController.createOrUpdateItemToUserStetting(getContext(), userSetting);
                for (int i = 0; i < gFavorite.size(); i++) {
                    gFavorite.get(i).setFavorite("0");
                    taskController.createOrUpdateItemToGroupTable(gFavorite.get(i));
                }
                groupList.get(position).setFavorite("1");
                taskController.createOrUpdateItemToGroupTable(groupList.get(position));
                setupAdapter();
                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.getId();
    }

    //Disabled List
    private void enableListVehicle(boolean enabled) {
        listVehicle.setEnabled(enabled);
        listVehicle.setClickable(enabled);
        listVehicle.setAlpha(enabled ? 0.9F : 0.3F);
    }

    /**
     * Only the enabled state changes for the three period buttons; their colours are set by their
     * own click handlers.
     */
    private void enableListDay(boolean enabled) {
        bt_customized.setEnabled(enabled);
        tv_yesterday.setEnabled(enabled);
        tvDay.setEnabled(enabled);
    }

    private void enableListCustomPeriod(boolean enabled) {
    }

    private void enableListStartDateTime(boolean enabled) {
        listStartDateTime.setEnabled(enabled);
        listStartDateTime.setClickable(enabled);
        listStartDateTime.setAlpha(enabled ? 0.9F : 0.3F);
    }

    private void enableListEndDateTime(boolean enabled) {
        listEndDateTime.setEnabled(enabled);
        listEndDateTime.setClickable(enabled);
        listEndDateTime.setAlpha(enabled ? 0.9F : 0.3F);
    }

    private void enableListEnableStatus50(boolean enabled) {
    }

    //UpdateView
    private void updateTextView() {
        checkGroup();
        checkCustomPeriod();
    }

    //Update Toolbar
    private void updateToolbar() {
    }

    public void updateView() {

    }

    /**
     * Does nothing until a group id is set; otherwise shows the name, unlocks the vehicle row,
     * refreshes the vehicle step and asks the service again for the group's trucks, so each call
     * sends a new request.
     */
    private void checkGroup() {
        String groupId = historyEventFilter.getGroupId();
        String groupName = historyEventFilter.getGroupName();
        if (groupId != null) {
            tvGroup.setText(groupName);
            enableListVehicle(true);
            checkVehicle();
            callService();
        }
    }

    /**
     * Does nothing until a black box id is set; otherwise shows the vehicle name and unlocks the
     * period buttons.
     */
    private void checkVehicle() {
        String blackBoxId = historyEventFilter.getBlackBoxId();
        String vehicleName = historyEventFilter.getVehicleName();
        if (blackBoxId != null) {
            tvVehicle.setText(vehicleName);
            enableListDay(true);
            enableListCustomPeriod(true);
            enableListEnableStatus50(true);
        }
    }

    /**
     * Custom mode redisplays the stored range; otherwise the day step is left as it is.
     */
    private void checkCustomPeriod() {
        boolean customPeriod = historyEventFilter.isCustomPeriod();
        if (customPeriod) {
            setupDateTimeByCustomPeriod();
        } else {
            checkDay();
        }
    }

    private void checkDay() {
        historyEventFilter.getDayId();
    }

    /**
     * Maps "-2", "-1" and "0" to a label and recomputes that day's range; any other id returns
     * null and changes nothing, and a null id throws NullPointerException in the switch.
     */
    private String getDayByCount(String dayId) {
        String day = null;
        switch (dayId) {
            case "-2":
                day = getString(R.string.two_day_ago);
                setupDateTimeByCount("-2");
                break;
            case "-1":
                day = getString(R.string.yesterday);
                setupDateTimeByCount("-1");
                break;
            case "0":
                day = getString(R.string.today);
                setupDateTimeByCount("0");
                break;
        }
        return day;
    }

    /**
     * The day id is a day offset from today: "-1" asks TimeController for yesterday's start and
     * end, which are turned into epochs, stored in the filter and shown as date plus time.
     */
    private void setupDateTimeByCount(String dayId) {
        long startDateTime;
        long endDateTime;

        // A null id is treated as offset 0, the same as "0"; a non-numeric id would make
        // Integer.valueOf throw NumberFormatException.
        if (dayId == null) {
            startDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, 0));
            endDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, 0));
        } else {
            startDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_START, Integer.valueOf(dayId)));
            endDateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getDate(GlobalValue.CONDITION_TODAY_END, Integer.valueOf(dayId)));
        }

        updateDateTimeUnixEpochToHistoryEventFilter("start", startDateTime);
        updateDateTimeUnixEpochToHistoryEventFilter("end", endDateTime);
        // Only "th" and "en" update the labels; for any other language the filter is still updated
        // but the text stays as it was.
        switch (languageId) {
            case "th": {
                String startDate = TimeController.dateFormatFromLanguageId("th", startDateTime);
                String startTime = TimeController.timeFormatFromLanguageId("th", startDateTime);
                String endDate = TimeController.dateFormatFromLanguageId("th", endDateTime);
                String endTime = TimeController.timeFormatFromLanguageId("th", endDateTime);
                tvStartDate.setText(startDate + " " + startTime);
                tvEndDate.setText(endDate + " " + endTime);
                break;
            }
            case "en": {
                String startDate = TimeController.dateFormatFromLanguageId("en", startDateTime);
                String startTime = TimeController.timeFormatFromLanguageId("en", startDateTime);
                String endDate = TimeController.dateFormatFromLanguageId("en", endDateTime);
                String endTime = TimeController.timeFormatFromLanguageId("en", endDateTime);
                tvStartDate.setText(startDate + " " + startTime);
                tvEndDate.setText(endDate + " " + endTime);
                break;
            }
        }
    }

    /**
     * Only "start" and "end" change an epoch; any other key just republishes the filter.
     */
    private void updateDateTimeUnixEpochToHistoryEventFilter(String start, long unixEpoch) {
        switch (start) {
            case "start":
                historyEventFilter.setStartDateTimeUnixEpoch(unixEpoch);
                break;
            case "end":
                historyEventFilter.setEndDateTimeUnixEpoch(unixEpoch);
                break;
        }
        // Pushes the filter to the activity after each change.
        activity.setHistoryEventFilter(historyEventFilter);
    }

    private void setupDateTimeByCustomPeriod() {
        long startDateTime = historyEventFilter.getStartDateTimeUnixEpoch();
        long endDateTime = historyEventFilter.getEndDateTimeUnixEpoch();
        switch (languageId) {
            // "th" shares its block with default, so every language other than "en" gets the Thai
            // date and time format.
            case "th":
            default: {
                String startDate = TimeController.dateFormatFromLanguageId("th", startDateTime);
                String startTime = TimeController.timeFormatFromLanguageId("th", startDateTime);
                String endDate = TimeController.dateFormatFromLanguageId("th", endDateTime);
                String endTime = TimeController.timeFormatFromLanguageId("th", endDateTime);
                tvStartDate.setText(startDate + " " + startTime);
                tvEndDate.setText(endDate + " " + endTime);
                break;
            }
            case "en": {
                String startDate = TimeController.dateFormatFromLanguageId("en", startDateTime);
                String startTime = TimeController.timeFormatFromLanguageId("en", startDateTime);
                String endDate = TimeController.dateFormatFromLanguageId("en", endDateTime);
                String endTime = TimeController.timeFormatFromLanguageId("en", endDateTime);
                tvStartDate.setText(startDate + " " + startTime);
                tvEndDate.setText(endDate + " " + endTime);
                break;
            }
        }
    }

    //Set DatePicker
    private void displayDatePickerDate(String date) {
        // Remembers which end is being edited, so onDateSet and onTimeSet write to the right label
        // and epoch.
        conditionDateTime = date;
        Calendar calendar = Calendar.getInstance();
        // The dialog is created once and re-initialised to today's date on later calls.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        } else {
            datePickerDialog.initialize(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }
        // Not cancelable, so the user must pick a date, which always leads on to the time picker.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show(requireFragmentManager(), "history");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        final String monthText, dateText;
        if ((month + 1) < 10) {
            monthText = "0" + (month + 1);
        } else {
            monthText = "" + (month + 1);
        }
        if (dayOfMonth < 10) {
            dateText = "0" + dayOfMonth;
        } else {
            dateText = "" + dayOfMonth;
        }
        dateTimeDefault = String.format("%s%s%s%s%s", year, "-", monthText, "-", dateText);
        String dateText2;
        switch (languageId) {
            case "th":
                // Thai shows day/month/year; English and any other language show year/month/day.
                dateText2 = dateText + "/" + monthText + "/" + year;
                break;
            case "en":
                dateText2 = year + "/" + monthText + "/" + dateText;
                break;
            default:
                dateText2 = year + "/" + monthText + "/" + dateText;
        }
        checkDateCondition(dateText2);
    }

    /**
     * Writes the date into the chosen label and then opens the time picker, so date and time are
     * always chosen as a pair.
     */
    private void checkDateCondition(String date) {
        switch (conditionDateTime) {
            case "start":
                tvStartDate.setText(date);
                break;
            case "end":
                tvEndDate.setText(date);
                break;
        }
        displayTimePickerTime();
    }

    //Set TimePicker
    private void displayTimePickerTime() {
        Calendar calendar = Calendar.getInstance();
        if (timePickerDialog == null) {
            timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), true);

        } else {
            timePickerDialog.initialize(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), true);
        }
        timePickerDialog.setCancelable(false);
        timePickerDialog.show(requireFragmentManager(), "history");
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        final String hourText, minuteText;
        if (hourOfDay < 10) {
            hourText = "0" + hourOfDay;
        } else {
            hourText = "" + hourOfDay;
        }
        if (minute < 10) {
            minuteText = "0" + minute;
        } else {
            minuteText = "" + minute;
        }
        checkTimeCondition((hourText + ":" + minuteText));
    }

    /**
     * Joins dateTimeDefault and the time into "yyyy-MM-dd HH:mm:00", converts it with the
     * "default" format to an epoch and stores it; the time is appended to the date already in the
     * label, so the label reads date then time.
     */
    private void checkTimeCondition(String time) {
        long unixEpoch;
        String dateTime;
        switch (conditionDateTime) {
            case "start":
                dateTime = String.format("%s %s%s", dateTimeDefault, time, ":00");
                unixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", dateTime);
                updateDateTimeUnixEpochToHistoryEventFilter(conditionDateTime, unixEpoch);
                tvStartDate.setText(tvStartDate.getText().toString() + " " + time);
                break;
            case "end":
                dateTime = String.format("%s %s%s", dateTimeDefault, time, ":00");
                unixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", dateTime);
                updateDateTimeUnixEpochToHistoryEventFilter(conditionDateTime, unixEpoch);
                tvEndDate.setText(tvEndDate.getText().toString() + " " + time);
                break;
        }
    }

    /**
     * Maps button index to day id: 0 gives "0", 1 gives "-1", 2 gives "-2"; any other index
     * changes nothing.
     */
    private void displayDialogDay(int day) {
        switch (day) {
            case 0:
                updateDayIdToHistoryEventFilter("0");
                setupDateTimeByCount("0");
                break;
            case 1:
                updateDayIdToHistoryEventFilter("-1");
                setupDateTimeByCount("-1");
                break;
            case 2:
                updateDayIdToHistoryEventFilter("-2");
                setupDateTimeByCount("-2");
                break;
        }
    }

    /**
     * Checks group, then vehicle, then range length, showing only the first failure; a range of
     * exactly 604800 seconds passes and 604801 fails.
     */
    private void checkError() {
        String groupId = historyEventFilter.getGroupId();
        String blackBoxId = historyEventFilter.getBlackBoxId();
        long startDate = historyEventFilter.getStartDateTimeUnixEpoch();
        long endDate = historyEventFilter.getEndDateTimeUnixEpoch();
        boolean validation = false;
        if (groupId == null) {
            DialogController.displayErrorDialog(getContext(), "select_group", getString(R.string.please_select_group));
            validation = true;
        } else {
            if (blackBoxId == null) {
                DialogController.displayErrorDialog(getContext(), "error_select_vehicle", getString(R.string.please_select_vehicle));
                validation = true;
            } else {
                // range limited to 7 days (in seconds)
                if (endDate - startDate > 604800) {
                    DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.start_time_end_time_cannot_be_over_7_days));
                    validation = true;
                }
            }
        }
        // This check is separate from the ones above, so with no period chosen the select-date
        // dialog can show after another error dialog.
        if(dayclick == false){
            DialogController.displayErrorDialog(getContext(), "select_date_time", getString(R.string.select_date));
        }
        // The search runs only when no check failed and a period button has been chosen.
        if(validation == false && dayclick == true){
            callServiceLoadHistoryEvent();

        }
    }


    /**
     * Logs a search event to Firebase Analytics, sets the duty flag in the filter and starts the
     * load through a new presenter; exceptions are only printed.
     */
    private void callServiceLoadHistoryEvent() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Name", "History_Search");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);
            historyEventFilter.setEnableStatusDuty(true);
            presenter = new MainHistoryPresenter(activity, this, getHistoryEventRequestToService());
            presenter.loadHistoryEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as callServiceLoadHistoryEvent but builds the police request and does not touch
     * the duty flag.
     */
    private void callServiceLoadHistoryEventPolice() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("Name", "History_Search");
            mFirebaseAnalytics.logEvent("DTCMobile_Screen", bundle);
            presenter = new MainHistoryPresenter(activity, this, getHistoryEventRequestToServicePolice());
            presenter.loadHistoryEventPolice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the stored epochs back into "default" date-time strings, keeps the first 16 characters
     * and appends ":00" to the start and ":59" to the end so the whole final minute is included; a
     * string shorter than 16 characters would throw StringIndexOutOfBoundsException.
     */
    private HistoryEvent.HistoryEventRequest getHistoryEventRequestToService() {
        String sSID = SecurityController.getDeviceId(activity.getApplicationContext());
        String blackBoxId = historyEventFilter.getBlackBoxId();
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", historyEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16) + ":00";
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", historyEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16) + ":59";
        // The activity receives the range as "start - end" text before the request is returned.
        activity.setTimeSelect(startDateTime + " - " + endDateTime);
        return new HistoryEvent.HistoryEventRequest(sSID, blackBoxId, startDateTime, endDateTime);
    }

    /**
     * Same range handling as getHistoryEventRequestToService, with two fixed string arguments
     * added and no text passed to the activity.
     */
    private HistoryEvent.HistoryEventRequestPolice getHistoryEventRequestToServicePolice() {
        String sSID = SecurityController.getDeviceId(activity.getApplicationContext());
        String blackBoxId = historyEventFilter.getBlackBoxId();
        String startDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", historyEventFilter.getStartDateTimeUnixEpoch()).substring(0, 16) + ":00";
        String endDateTime = TimeController.unixEpochToDateTimeByLanguageId("default", historyEventFilter.getEndDateTimeUnixEpoch()).substring(0, 16) + ":59";
        return new HistoryEvent.HistoryEventRequestPolice(sSID, blackBoxId, startDateTime, endDateTime, "POLICE_USERNAME", "POLICE_PASSWORD");
    }

    /**
     * Takes the black box id from the first stored history event row, so that table must not be
     * empty or get(0) throws IndexOutOfBoundsException; camera user, password and device data come
     * from the first matching truck row, or empty strings when there is none.
     */
    public gms.postGms getDetailForPlayBlack() {
        long epochtime = historyEventFilter.getStartDateTimeUnixEpoch();
        List<HistoryEvent.HistoryEventTable> historyEventTable = taskController.getAllItemFromHistoryEventTable();
        String blckbox = historyEventTable.get(0).getBlackBoxId();
        List<Vehicle.TruckTable> dvrList = taskController.getAllItemFromHistory(blckbox);

        gms.postGms post = new gms.postGms();
        if (dvrList.size() > 0) {
            post.setUsername(dvrList.get(0).getCameraUser());
            post.setPassword(dvrList.get(0).getCameraPwd());
            post.setDeviceid(dvrList.get(0).getDvrData());
            // The date is the filter's start epoch as stored, in seconds.
            post.setDate(epochtime);
        } else {
            post.setUsername("");
            post.setPassword("");
            post.setDeviceid("");
            post.setDate(epochtime);
        }
        return post;
    }

    /**
     * Reads year, month and day from the first 10 characters of the start time in the "en" remote
     * format, split on "-", then builds a new date two days later at midnight and converts it to
     * epoch seconds.
     */
    public gms.postGms getDetailForPlayBlackAgain() {

        String dateTimeStart = TimeController.unixEpochToRemote("en", historyEventFilter.getStartDateTimeUnixEpoch());
        String newdateTimeStart = dateTimeStart.substring(0, 10);
        String[] split = newdateTimeStart.split("-");
        int yStart = Integer.parseInt(split[0]);
        int mStart = Integer.parseInt(split[1]);
        int dStart = Integer.parseInt(split[2]);

        List<HistoryEvent.HistoryEventTable> historyEventTable = taskController.getAllItemFromHistoryEventTable();
        String blckbox = historyEventTable.get(0).getBlackBoxId();
        List<Vehicle.TruckTable> dvrList = taskController.getAllItemFromHistory(blckbox);

        gms.postGms post = new gms.postGms();
        try {
            // SimpleDateFormat is lenient by default, so a day past the end of the month rolls
            // over: day 30 of a 30-day month plus 2 gives day 32, read as the 2nd of the next
            // month.
            String dateString = yStart + "/" + mStart + "/" + (dStart + 2) + " 00:00:0";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // Parsed in the device's default time zone; getTime is in milliseconds, so dividing by
            // 1000 gives seconds.
            long epochtime = sdf.parse(dateString).getTime() / 1000;
            // There is no empty-list fallback here, so an empty truck list throws
            // IndexOutOfBoundsException.
            post.setUsername(dvrList.get(0).getCameraUser());
            post.setPassword(dvrList.get(0).getCameraPwd());
            post.setDeviceid(dvrList.get(0).getDvrData());
            post.setDate(epochtime);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return post;
    }


    /**
     * Hands the current group and black box id to the activity as a "history" selection, marks the
     * origin as "his" on the activity and in the "Form_his" preferences, which onDestroy clears,
     * then lets the activity open the vehicle selector.
     */
    private void toSelectVehicleActivity() {
        selectVehicleItem = new SelectVehicleItem("history", historyEventFilter.getGroupId(), historyEventFilter.getBlackBoxId());
        activity.setSelectVehicleItem(selectVehicleItem);
        activity.setFormHis("his");
        SharedPreferences prefs = getContext().getSharedPreferences("Form_his", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("his", "his");
        editor.apply();
        activity.toSelectVehicleActivity();
    }

    /**
     * Each of these update helpers changes one filter field and republishes the filter to the
     * activity.
     */
    private void updateDayIdToHistoryEventFilter(String dayId) {
        historyEventFilter.setDayId(dayId);
        activity.setHistoryEventFilter(historyEventFilter);
    }

    private void updateCustomPeriodToHistoryEventFilter(boolean customPeriod) {
        historyEventFilter.setCustomPeriod(customPeriod);
        activity.setHistoryEventFilter(historyEventFilter);
    }

    private void updateEnableStatusDutyToHistoryEventFilter(boolean enableStatusDuty) {
        historyEventFilter.setEnableStatusDuty(enableStatusDuty);
        activity.setHistoryEventFilter(historyEventFilter);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu keeps items added by the host activity out of this screen.
        menu.clear();
    }

    /**
     * Returns the selected range in milliseconds: a range of 3600 seconds gives 3600000.
     */
    public long checkTimeForCallService() {
        long endTime, startTime;
        startTime = historyEventFilter.getStartDateTimeUnixEpoch() * 1000;
        endTime = historyEventFilter.getEndDateTimeUnixEpoch() * 1000;
        return endTime - startTime;
    }

}

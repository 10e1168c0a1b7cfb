/*
 * Builds the "More" tab, which wires menu rows to navigation methods on the hosting MainActivity,
 * hides rows by permission rows and the logged-in name, shows web pages in a dialog, and handles
 * logout. onCreateView runs bindView, then setupInstance, then setupView. bindView reads
 * permissions and attaches listeners, and setupInstance creates the one Dialog that the three show
 * methods reuse by swapping its content view. Logout asks for confirmation and removes the stored
 * user row. Only if that succeeds does it clear the other local tables. Either way it then
 * unsubscribes from the device-id push topic and calls the activity's StopBackgroud.
 */
package th.co.ixnovik.swr.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;

public class BottomNavMoreFragment extends Fragment {
    private MainActivity activity;
    private LinearLayout ll_line_menu_video;
    private LinearLayout ll_line_problem;
    private LinearLayout ll_line_add_marker;
    private LinearLayout ll_line_contact_driver;
    private LinearLayout ll_line_edit_vehicle;
    private LinearLayout ll_line_manual;
    private LinearLayout ll_menu_video;
    private LinearLayout ll_menu_problem;
    private LinearLayout ll_menu_add_marker;
    private LinearLayout ll_menu_contact_driver;
    private LinearLayout ll_menu_edit_vehicle;
    private LinearLayout ll_menu_manual;
    private boolean deleteSuccess;
    private Button btnLogOut;
    /**
     * Filled only by the terms dialog's link handler; the other two dialog methods use local
     * Points with the same name.
     */
    Point size;
    TaskController taskController;
    private boolean height = false;
    /**
     * Read from the device locale once per fragment instance; the privacy dialog's language toggle
     * overwrites it, so a reopened dialog starts in the last chosen language.
     */
    String currentLang = Locale.getDefault().getLanguage();
    /**
     * Shared by all three page dialogs; each show method replaces its content view, so they cannot
     * be open at the same time.
     */
    Dialog dialog;
    private AlertDialog.Builder alert;


    public static BottomNavMoreFragment newInstance(){
        return new BottomNavMoreFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host is a MainActivity, since any other host makes this cast throw
        // ClassCastException; every menu listener calls through this field.
        activity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottomnav, container, false);
        // bindView only attaches listeners, so it can run before setupInstance creates the dialog;
        // the dialog exists before any of those listeners can fire.
        bindView(view);
        setupInstance();
        setupView();
        return view;
    }

    //Find View
    private void bindView(View view) {
        // Created here because the permission queries below run before setupInstance, which then
        // swaps in a fresh TaskController.
        taskController = new TaskController();
        ll_menu_video = view.findViewById(R.id.ll_menu_video);
        ll_menu_problem = view.findViewById(R.id.ll_menu_problem);
        ll_menu_add_marker = view.findViewById(R.id.ll_menu_add_marker);
        ll_menu_contact_driver = view.findViewById(R.id.ll_menu_contact_driver);
        ll_menu_edit_vehicle = view.findViewById(R.id.ll_menu_edit_vehicle);
        ll_line_menu_video = view.findViewById(R.id.ll_line);
        ll_line_problem = view.findViewById(R.id.ll_line_problem);
        ll_line_add_marker = view.findViewById(R.id.ll_line_add_marker);
        ll_line_contact_driver = view.findViewById(R.id.ll_line_contact_driver);
        ll_line_edit_vehicle = view.findViewById(R.id.ll_line_edit_vehicle);
        ll_menu_manual = view.findViewById(R.id.ll_menu_manual);
        ll_line_manual = view.findViewById(R.id.ll_line_manual);

        // Each call returns permission rows for one priority id, and only the first row of each
        // list is read below, so both lists need at least one row or get(0) throws.
        List<User.PriorityTable> priorityTableList = taskController.getPriorityidFromPriorityTable("P02001");
        List<User.PriorityTable> priorityTableSetting = taskController.getPriorityidFromPriorityTable("P01001");

        view.findViewById(R.id.ll_menu_contact_driver).setOnClickListener((View v) -> {
            activity.toDriverFragment();
        });

        view.findViewById(R.id.ll_menu_video).setOnClickListener((view2) -> {
            activity.toYoutubeFragment();
        });

        view.findViewById(R.id.ll_menu_Terms).setOnClickListener((view2) -> {
            showDialogTermsYazaki();
        });

        // The Terms row keeps its click listener but gets zero height and is made INVISIBLE along
        // with its divider, so it takes no space and is not shown.
        view.findViewById(R.id.ll_menu_Terms).getLayoutParams().height = 0;
        view.findViewById(R.id.ll_line_Terms).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.ll_menu_Terms).setVisibility(View.INVISIBLE);

        view.findViewById(R.id.ll_menu_Privacy).setOnClickListener((view2) -> {
            showDialogTermPrivancyDTC();
        });

        ll_menu_problem.setOnClickListener((view2) -> {
            activity.toProblemFragment();
        });

        // The add-marker row stays only when canRead is exactly the string "1"; any other value
        // hides both the row and its divider.
        if (priorityTableList.get(0).getCanRead().equals("1")) {
            ll_menu_add_marker.setOnClickListener((view2) -> {
                activity.toAddStationFragment();
            });
        } else {
            ll_line_add_marker.setVisibility(View.GONE);
            ll_menu_add_marker.setVisibility(View.GONE);
        }

        // The same rule as above, applied to canEdit of the settings permission row for the
        // edit-vehicle row.
        if (priorityTableSetting.get(0).getCanEdit().equals("1")) {
            ll_menu_edit_vehicle.setOnClickListener((view2) -> {
                activity.toEditVehicleFragment();
            });
        } else {
            ll_menu_edit_vehicle.setVisibility(View.GONE);
            ll_line_edit_vehicle.setVisibility(View.GONE);
        }

        ll_menu_manual.setVisibility(View.VISIBLE);
        ll_line_manual.setVisibility(View.VISIBLE);

        // Runs after the permission checks, so for this login name the problem, marker and driver
        // rows are hidden even when permissions allowed them; the manual row is left visible.
        if (taskController.getUserLogInFromUserTable().equals("sampleuser")) {
            ll_menu_problem.setVisibility(View.GONE);
            ll_menu_add_marker.setVisibility(View.GONE);
            ll_menu_contact_driver.setVisibility(View.GONE);
            ll_line_problem.setVisibility(View.GONE);
            ll_line_add_marker.setVisibility(View.GONE);
            ll_line_contact_driver.setVisibility(View.GONE);
        }

        view.findViewById(R.id.ll_menu_setting).setOnClickListener((view2) -> {
            activity.toSettingFragment();
        });

        btnLogOut = view.findViewById(R.id.btn_log_out);
        btnLogOut.setOnClickListener((view2) -> {
            dialogOkAndCancel();
        });

        ll_menu_manual.setOnClickListener((view2) -> {
            openManual();
        });
    }

    private void onPrivacyYazakiClick(View view) {
        showDialogPrivancyYazaki();
    }

    private void setupInstance() {
        activity.hideBar(false);
        taskController = new TaskController();

        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
    }

    // Open the online manual in a browser
    public void openManual(){
        // If no installed app handles ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(
                Uri.parse("http://manual.example/docs/mobile/"));
        startActivity(intent);
    }

    public void showDialogTermPrivancyDTC() {
        // Filled by display.getSize below before the height arithmetic reads it.
        Point size = new Point();

        dialog.setContentView(R.layout.alert_policy);
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        WebView wv_Policy = (WebView) dialog.findViewById(R.id.wv_Policy);
        Button btn_Accept = (Button) dialog.findViewById(R.id.btn_Accept);
        btn_Accept.setBackground(getActivity().getDrawable(R.drawable.button_bule));

        btn_Accept.setText(getString(R.string.close));

        final TextView language = (TextView) dialog.findViewById(R.id.language);
        // The label names the language the toggle switches to, which is the opposite of
        // currentLang.
        if (currentLang.equals("th"))
            language.setText("en");
        else
            language.setText("th");


        wv_Policy.getSettings().setJavaScriptEnabled(true);
        wv_Policy.loadUrl("http://203.0.113.10/ultimate/mobile_privacy_term.php?lang=" + currentLang);
        display.getSize(size);
        // Links followed inside the page load into this same WebView; returning false keeps
        // navigation inside the dialog.
        wv_Policy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                display.getSize(size);

                return false;
            }
        });

        // setOnScrollChangeListener exists on View only from API 23, so older devices get the
        // close button enabled at once.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wv_Policy.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // getContentHeight is in CSS pixels, and multiplying by getScale converts it
                    // to view pixels. Example: content 1500 at scale 2.0 gives 3000, and a
                    // measured height of 1200 plus 2 gives 1202. The button turns on once scrollY
                    // reaches 1798. The extra 2 pixels let the check pass slightly before the
                    // exact bottom.
                    int contentHeight = (int) Math.floor(wv_Policy.getContentHeight() * wv_Policy.getScale());
                    int currentHeight = wv_Policy.getMeasuredHeight() + 2;
                    if ((scrollY + currentHeight) >= contentHeight) {
                        btn_Accept.setEnabled(true);
                        btn_Accept.setBackground(getActivity().getDrawable(R.drawable.button_bule));
                    }
                }
            });
        } else {
            btn_Accept.setEnabled(true);
            btn_Accept.setBackground(getActivity().getDrawable(R.drawable.button_bule));
        }


        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips currentLang and reloads the page in the other language; from here on the
                // label and button text come from literals rather than string resources.
                if (currentLang.equals("th")) {
                    language.setText("TH");
                    wv_Policy.loadUrl("http://203.0.113.10/ultimate/mobile_privacy_term.php?lang=" + "en");
                    currentLang = "en";
                    btn_Accept.setText("Close");
                } else {
                    language.setText("EN");
                    currentLang = "th";
                    wv_Policy.loadUrl("http://203.0.113.10/ultimate/mobile_privacy_term.php?lang=" + "th");
                    btn_Accept.setText("ปิด");
                }
            }
        });

        // Integer arithmetic gives the WebView 60% of the display height and the window 80%. For
        // size.y = 2000 that is 2000 - 800 = 1200 and 2000 - 400 = 1600. For 1234, 1234 * 40 / 100
        // truncates to 493, leaving 741.
        wv_Policy.getLayoutParams().height = (size.y) - ((size.y * 40) / 100);
        // Pop Up
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Starts from the dialog's current window attributes so that only width and height are
        // overridden.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = size.y - ((size.y * 20) / 100);
        dialog.getWindow().setAttributes(params);
        dialog.show();

        btn_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
    }


    public void showDialogPrivancyYazaki() {
        // Stays at 0,0 until the link handler calls display.getSize, which happens only when a
        // link inside the page is followed.
        Point size = new Point();
        Display display = (activity).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window starts at WRAP_CONTENT height and is resized only after the page navigates
        // away from its first URL.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setContentView(R.layout.alert_policy);
        WebView wv_Policy = (WebView) dialog.findViewById(R.id.wv_Policy);
        wv_Policy.getSettings().setJavaScriptEnabled(true);

        // The language id stored in the user table becomes the lang parameter, and the same URL is
        // rebuilt below to recognise the first page.
        wv_Policy.loadUrl("http://203.0.113.10/WebUltimate_2014/privacy.php?lang=" + taskController.getLanguageIdFromUserTable());
        wv_Policy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                display.getSize(size);

                // Any URL other than the start page sets the WebView to 70% of display height
                // minus 64 px, then reapplies lp to the window. Example: size.y 2000 gives 1400 -
                // 64 = 1336.
                if (!url.equals("http://203.0.113.10/WebUltimate_2014/privacy.php?lang=" + taskController.getLanguageIdFromUserTable())) {
                    wv_Policy.getLayoutParams().height = (size.y * 70 / 100) - (64);
                    dialog.getWindow().setAttributes(lp);
                }
                return false;
            }
        });

        dialog.getWindow().setAttributes(lp);
        dialog.show();

        // Looked up after setContentView, so it is the button inside alert_policy.
        Button button = (Button) dialog.findViewById(R.id.btn_Accept);
        button.setText(getString(R.string.close));
        button.setBackground(getActivity().getDrawable(R.drawable.button_bule));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
    }

    public void showDialogTermsYazaki() {
        Display display = (activity).getWindowManager().getDefaultDisplay();
        // Reuses the size field instead of a local, resetting it to 0,0 on every call.
        size = new Point();
        dialog.setContentView(R.layout.alert_terms);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        WebView wv_Terms = (WebView) dialog.findViewById(R.id.wv_Terms);
        wv_Terms.getSettings().setJavaScriptEnabled(true);
        wv_Terms.loadUrl("http://203.0.113.10/ultimate/terms_and_condition/mobile_term" + "?lang=" + taskController.getLanguageIdFromUserTable());
        wv_Terms.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                display.getSize(size);
                if (!url.equals("http://203.0.113.10/ultimate/terms_and_condition/mobile_term" + "?lang=" + taskController.getLanguageIdFromUserTable())) {
                    wv_Terms.getLayoutParams().height = (size.y * 70 / 100) - (64);
                    dialog.getWindow().setAttributes(lp);
                }
                return false;
            }
        });
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        // alert_terms names its close button btn_Accept2, unlike btn_Accept in alert_policy.
        Button button = (Button) dialog.findViewById(R.id.btn_Accept2);
        button.setText(getString(R.string.close));
        button.setBackground(getActivity().getDrawable(R.drawable.button_bule));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
    }

    /**
     * Logout runs only from the positive button; cancel, or the back key since the dialog is
     * cancelable, just closes it.
     */
    private void dialogOkAndCancel(){
        new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.do_you_really_want_to_exit_app))
                .setCancelable(true)
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    toLogOut();
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                })
                .create().show();
    }

    private void toLogOut(){
        // The user row gates cleanup. A null row or a failed delete skips deleteAllTable, so the
        // log-in screen is not opened, but the unsubscribe and StopBackgroud calls below still
        // run.
        User.UserTable userTable = taskController.getItemFromUserTable();
        if(userTable != null){
            List<User.UserTable> userTableList = new ArrayList<>();
            userTableList.add(userTable);
            boolean checkUserTable = taskController.deleteAllItemOnUserTable(userTableList);
            if (checkUserTable){
                //delete all table
                deleteAllTable();
            }
        }

        // Unsubscribes from the Firebase Messaging topic named by this device's id; the returned
        // Task is not observed, so the result is not checked.
        final String topic = SecurityController.getDeviceId(getContext());
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        // Runs after deleteAllTable may already have asked the activity to open the log-in screen.
        activity.StopBackgroud();
    }


    private void deleteAllTable() {
        // Images go first through the activity; each table is then emptied by fetching all its
        // rows and passing that list to the matching delete method.
        activity.deleteImg();
        //delete priority table
        deleteSuccess = taskController.deleteAllItemOnPriorityTable(taskController.getAllItemFromPriorityTable());
        //delete station table
        deleteSuccess = taskController.deleteAllItemOnStationTable(taskController.getAllItemFromStationTable());
        //delete stationType Table
        deleteSuccess = taskController.deleteAllItemOnStationTypeTable(taskController.getAllItemFromStationTypeTable());
        //delete group table
        deleteSuccess = taskController.deleteAllItemOnGroupTable(taskController.getAllItemFromGroupTable());
        //delete vehicle table
        deleteSuccess = taskController.deleteAllItemOnVehicleTable(taskController.getAllItemFromVehicleTable());
        //delete notification table
        deleteSuccess = taskController.deleteAllItemOnNotificationEventTable(taskController.getAllItemFromNotificationEventTable());
        //delete realtime table
        deleteSuccess = taskController.deleteAllItemOnRealtimeEventTable(taskController.getAllItemFromRealtimeEventTable());
        //delete history table
        deleteSuccess = taskController.deleteAllItemOnHistoryEventTable(taskController.getAllItemFromHistoryEventTable());
        //delete report daily table
        deleteSuccess = taskController.deleteAllItemOnReportDailyEventTable(taskController.getAllItemFromReportDailyEventTable());
        //delete report trip table
        deleteSuccess = taskController.deleteAllItemOnReportTripEventTable(taskController.getAllItemFromReportTripEventTable());
        //delete report stop table
        deleteSuccess = taskController.deleteAllItemOnReportStopEventTable(taskController.getAllItemFromReportStopEventTable());
        //delete report idle table
        deleteSuccess = taskController.deleteAllItemOnReportIdleEventTable(taskController.getAllItemFromReportIdleEventTable());
        //delete report overspeed table
        deleteSuccess = taskController.deleteAllItemOnReportOverspeedEventTable(taskController.getAllItemFromReportOverspeedEventTable());
        //delete report gpslost table
        deleteSuccess = taskController.deleteAllItemOnReportGpsLostEventTable(taskController.getAllItemFromReportGpsLostEventTable());
        //delete report pto table
        deleteSuccess = taskController.deleteAllItemOnReportPtoEventTable(taskController.getAllItemFromReportPtoEventTable());
        //delete report harsh acceleration table
        deleteSuccess = taskController.deleteAllItemOnReportHarshAccelerationEventTable(taskController.getAllItemFromReportHarshAccelerationEventTable());
        //delete report harsh break table
        deleteSuccess = taskController.deleteAllItemOnReportHarshBreakEventTable(taskController.getAllItemFromReportHarshBreakEventTable());
        //delete report station to station table
        deleteSuccess = taskController.deleteAllItemOnReportStationToStationEventTable(taskController.getAllItemFromReportStationToStationEventTable());
        //delete report in station table
        deleteSuccess = taskController.deleteAllItemOnReportInStationEventTable(taskController.getAllItemFromReportInStationEventTable());
        //delete report speed graph table
        deleteSuccess = taskController.deleteAllItemOnReportSpeedGraphEventTable(taskController.getAllItemFromReportSpeedGraphEventTable());
        //delete report fuel graph table
        deleteSuccess = taskController.deleteAllItemOnReportFuelGraphEventTable(taskController.getAllItemFromReportFuelGraphEventTable());

        // Each delete above overwrites deleteSuccess, so only the report fuel graph result decides
        // the check here.
        checkDeleteSuccess();
    }

    // go to the log-in screen when the last delete succeeded
    private void checkDeleteSuccess(){
        if (deleteSuccess){
            activity.toLogInActivity();
        }
    }

    private void setupView() {
        updateToolbar();
    }

    private void updateToolbar() {
        // Sets the activity toolbar title to the localized "more" string each time the view is
        // created.
        activity.setupTitleToolbar(getString(R.string.more));
    }

}

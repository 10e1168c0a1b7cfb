/*
 * Drives the login sequence for LogInActivity. It authenticates the user, rewrites the single
 * local user row, then chains server loads of station types, vehicle groups and notification
 * events before opening the main screen. Each step subscribes on a new thread and observes on the
 * main thread, and its onCompleted starts the next step, so the callbacks fix the order rather
 * than the caller. One shared error flag, set by whenError, whenBug or a failed login, stops the
 * chain at the next completion and hides the progress dialog. The four-argument constructor
 * records a start time, and each finished step queues its elapsed time in a preferences editor
 * that is applied once notification events finish.
 */
package th.co.ixnovik.swr.ui.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.model.group.Group;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.notification.NotificationEvent;
import th.co.ixnovik.swr.model.police.GetMember;
import th.co.ixnovik.swr.model.station.Station;
import th.co.ixnovik.swr.model.stationtype.StationType;
import th.co.ixnovik.swr.model.user.UpdatePrivacy;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.MarkerController;
import th.co.ixnovik.swr.utils.NetworkUtils;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * ProgressDialog is deprecated on newer Android API levels, and this annotation silences those
 * warnings for the whole class.
 */
@SuppressWarnings("deprecation")
public class LogInPresenter {

    /**
     * The activity serves as the Android Context for dialogs, strings and preferences, and as the
     * target for navigation and the privacy dialogs.
     */
    private LogInActivity context;
    private ApiService apiService;
    /**
     * Set only by the four-argument constructor. The police constructor leaves it null, so
     * loadUser, the second login method and createItemToUserTable need that constructor.
     */
    private User.UserRequest userRequest;

    /**
     * Set only by the three-argument constructor. It is read by loadUserPolice and supplies the
     * password stored in the police user row.
     */
    private User.UserPoloceRequest userPoloceRequest;
    /**
     * Copied into the stored user row as its auto-login setting.
     */
    private boolean rememberMe;
    /**
     * Set when the server reports privacy flag "0". onCompleted then shows the activity's privacy
     * dialog instead of continuing to loadStation.
     */
    private boolean showPrivancy = false;
    /**
     * This is the only dialog that hideLoading dismisses. Each displayLoading call replaces it, so
     * only the most recent dialog can be closed through this field.
     */
    private ProgressDialog progressDialog;
    private DialogController dialogController;
    /**
     * True when no user row existed before this login. In the second login method it triggers the
     * biometric prompt before anything else.
     */
    private boolean firstlogin;
    /**
     * Package-private so that the observer classes in this package can clear and fill the group
     * table through it.
     */
    TaskController taskController;
    /**
     * Carries the previous row's biometric login setting over into the recreated user row; it
     * stays false when no previous row exists.
     */
    private boolean authen;

    private KeepLog.LoginLog loginLog;

    /**
     * Opened on the "loading_time" preferences only by the four-argument constructor. putString
     * calls accumulate in it, and nothing is written until the apply in loadNotificationEvent.
     */
    SharedPreferences.Editor editor;

    private String currentDateTime;
    /**
     * The start of the login as an epoch value; every timing entry subtracts it from that step's
     * end time.
     */
    private long dateTime;

    /**
     * Police login setup. It points ApiService at its own base address and creates neither the
     * preferences editor nor the start time.
     */
    public LogInPresenter(LogInActivity context, User.UserPoloceRequest userPoloceRequest, boolean rememberMe) {
        this.context = context;
        this.userPoloceRequest = userPoloceRequest;
        this.rememberMe = rememberMe;
        this.apiService = new ApiService("http://service.fleet.example:3000/api/");
        dialogController = new DialogController();
        taskController = new TaskController();
    }

    /**
     * Standard login setup. Besides the login request and the log payload, it opens the timing
     * editor and captures the start moment.
     */
    public LogInPresenter(LogInActivity context, User.UserRequest userRequest, KeepLog.LoginLog loginLog, boolean rememberMe) {
        this.context = context;
        this.userRequest = userRequest;
        this.rememberMe = rememberMe;
        this.loginLog = loginLog;
        this.apiService = new ApiService();
        dialogController = new DialogController();
        taskController = new TaskController();

        editor = this.context.getSharedPreferences("loading_time", Context.MODE_PRIVATE).edit();

        // The start time goes through second-resolution text and back, the same path each step's
        // end time takes, so both sides of the subtraction are rounded alike.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        currentDateTime = dateFormat.format(date);

        dateTime = TimeController.dateTimeToUnixEpochByLanguageId("default", currentDateTime);
    }

    /**
     * Logs in with userRequest. onNext stores the result, and onCompleted chooses between
     * stopping, showing the privacy dialog and continuing to loadStation.
     */
    public void loadUser() {
        try {
            Log.e("check","loadUser");
            // When offline only a message is shown; no loading dialog exists yet, so nothing needs
            // hiding.
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {

                // This loading dialog stays up across the following chained steps until a failure
                // or the last step hides it.
                progressDialog = DialogController.displayLoading(context, context.getString(R.string.progress_loading));

                apiService.getApi().getUser(userRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<User.UserResult>() {
                            @Override
                            public void onCompleted() {
                                // onNext of this same call may have set error, for example on a
                                // "Login Fail!!" reply, and the chain then ends here.
                                if (error) {
                                    hideLoading();
                                } else {
                                    // The chain pauses for the privacy dialog. updatePrivacy and
                                    // updatePrivacyDTC both continue at loadStation, the step
                                    // skipped here.
                                    if (showPrivancy) {
                                        context.showDialogTermPrivancyDTC();
                                    } else {
                                        Log.e("check","loadUser---ok");
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                        Date date = new Date();
                                        String dateTimeEnd = dateFormat.format(date);

                                        long dateTimeEpochEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", dateTimeEnd);
                                        // Elapsed time since construction. For example, a start of
                                        // 10:00:00 and an end of 10:01:05 give 65, stored as the
                                        // minute part and second part that TimeController returns,
                                        // joined by a colon.
                                        long dateTimeEpochTotal = dateTimeEpochEnd - dateTime;

                                        // Only queued in the editor; it is written together with
                                        // the later timing entries by the apply in
                                        // loadNotificationEvent.
                                        editor.putString("loadUser",
                                                String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "minute")) + ":" +
                                                        String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "second")));

                                        loadStation();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e, "cannot loadUser");
                            }

                            @Override
                            public void onNext(User.UserResult userResult) {
                                // Checked before the error test, so a failed reply carrying flag
                                // "0" still sets showPrivancy, though the error flag stops the
                                // chain first.
                                if ("0".equals(userResult.getPrivacy_flag())) {
                                    showPrivancy = true;
                                }
                                // Any non-null error fails the login, but only the exact text
                                // "Login Fail!!" shows the username and password dialog. Other
                                // errors just stop the chain at onCompleted.
                                if (userResult.getError() != null) {
                                    error = true;
                                    if ("Login Fail!!".equals(userResult.getError())) {
                                        DialogController.displayErrorDialog(context, "log_in_fail", context.getString(R.string.please_check_your_username_or_password));
                                    }
                                } else {
                                    // The local user row is rewritten before the login log is
                                    // sent. The log call runs on its own subscription and never
                                    // touches error.
                                    checkUserTable(userResult);
                                    loginLog();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alternative login call. Unlike loadUser it records no timing, and on a first login it offers
     * biometric login before continuing.
     */
    public void loadUserToyota() {
        try {
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {

                progressDialog = DialogController.displayLoading(context, context.getString(R.string.progress_loading));

                apiService.getApi().getUserToyota(userRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<User.UserResult>() {
                            @Override
                            public void onCompleted() {
                                if (error) {
                                    hideLoading();
                                } else {
                                    // A first login on this device asks about biometric login
                                    // first. ShowDialog's buttons then take the same
                                    // privacy-or-station branch as the cases below.
                                    if (firstlogin) {
                                        ShowDialog(context.getString(R.string.login_by_biometrix)
                                                , context.getString(R.string.Do_you_want_set_biometrics_to_be_Login));

                                    } else if (showPrivancy) {
                                        context.showDialogTermPrivancyYazaki();
                                    } else {
                                        loadStation();
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e, "cannot loadUser");
                            }

                            @Override
                            public void onNext(User.UserResult userResult) {
                                if (userResult.getError() != null) {
                                    error = true;
                                    if ("Login Fail!!".equals(userResult.getError())) {
                                        DialogController.displayErrorDialog(context, "log_in_fail", context.getString(R.string.please_check_your_username_or_password));
                                    }
                                } else {
                                    // Here the privacy flag is read only on success, and
                                    // getPrivacy_flag() is called on directly, so it must not be
                                    // null.
                                    if (userResult.getPrivacy_flag().equals("0")) {
                                        showPrivancy = true;
                                    }
                                    checkUserTable(userResult);
                                    loginLog();
                                }

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Police login. It stores the returned user and goes straight to loadAllVehicle, skipping the
     * station-type step and the privacy and biometric checks.
     */
    public void loadUserPolice() {
        try {
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {

                // Shown here and dismissed by whichever later step hides loading or fails.
                progressDialog = DialogController.displayLoading(context, context.getString(R.string.progress_loading));

                apiService.getApi().getUserPolice(userPoloceRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<User.UserPoliceResult>() {
                            @Override
                            public void onCompleted() {


                                if (error) {
                                    hideLoading();
                                } else {
                                    loadAllVehicle();

                                    Log.e("check","loadUser---ok");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e, "cannot loadUser");
                            }

                            @Override
                            public void onNext(User.UserPoliceResult userPoliceResult) {
                                Log.d("ddd", "" + userPoliceResult);
                                // Only the first data entry is used, so the reply must contain at
                                // least one.
                                checkUserTableForPolice(userPoliceResult.getUserPoliceResultData().get(0));
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the single stored user row for a police login. With no row this is a first login
     * and notifications start off. Otherwise the old row's biometric setting goes into authen, the
     * row is deleted, and its notification setting is kept only for the same username. For
     * example, with an old row "a" that has notifications on, "a" logging in keeps them on and "b"
     * starts with them off.
     */
    private void checkUserTableForPolice(User.UserPoliceResultData userPoliceResultData) {
        User.UserTable userTable = taskController.getItemFromUserTable();
        Boolean displayNotificationMobile = false;

        if (userTable == null) {
            firstlogin = true;
            createItemToUserTableForPolice(userPoliceResultData, displayNotificationMobile);
        } else {
            firstlogin = false;

            List<User.UserTable> userTableList = new ArrayList<>();
            userTableList.add(userTable);

            // authen must be set before createItemToUserTableForPolice runs, because that method
            // copies it into the new row.
            if (userTableList.get(0).getAuthenTouchidFaceId())
                authen = true;
            else
                authen = false;

            // The row is deleted before the new one is written. The in-memory userTable is still
            // used for the username comparison below.
            taskController.deleteAllItemOnUserTable(userTableList);
            if (userTable.getUserLogIn().equals(userPoliceResultData.getUsername())) {
                createItemToUserTableForPolice(userPoliceResultData, userTable.getDisplayNotificationMobile());
            } else {
                createItemToUserTableForPolice(userPoliceResultData, displayNotificationMobile);
            }
        }
    }

    private void createItemToUserTableForPolice(User.UserPoliceResultData userPoliceResultData, Boolean displayNotificationMobile) {
        try {
            // The Thai and English last-login texts and the stored epoch all come from this one
            // epoch value.
            long lastLogInUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime());

            User.UserTable userTable = new User.UserTable();
            // The police row always takes id "1" and uses the username as both the login and the
            // display name.
            userTable.setUserId("1");
            userTable.setUserLogIn(userPoliceResultData.getUsername());
            userTable.setUserName(userPoliceResultData.getUsername());
            userTable.setUserPhoto(userPoliceResultData.getUserimg());
            userTable.setLastLogInFormatDefault(TimeController.getCurrentDateTime());
            userTable.setLastLogInFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", lastLogInUnixEpoch));
            userTable.setLastLogInFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", lastLogInUnixEpoch));
            userTable.setLastLogInUnixEpoch(lastLogInUnixEpoch);
            userTable.setAutoLogIn(rememberMe);
            userTable.setStayLogIn(false);
            // The password comes from the police request, so userPoloceRequest must be set.
            userTable.setPassword(userPoloceRequest.getPass());
            userTable.setLanguageId(Locale.getDefault().getLanguage());
            userTable.setAuthenTouchidFaceId(authen);
            taskController.createOrUpdateItemToUserTable(userTable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends loginLog and ignores the outcome. All three callbacks are empty, so a failure neither
     * sets error nor shows a dialog.
     */
    public void loginLog() {
        apiService.getApi().send_login_log(loginLog)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<KeepLog.LoginLogResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<KeepLog.LoginLogResult> resultData) {


                    }
                });
    }

    /**
     * Biometric prompt for a first login. Both buttons then branch on showPrivancy in the same
     * way, and only Yes first stores the biometric setting as true. Because the dialog is
     * cancelable, dismissing it by back press or an outside touch runs neither listener, and the
     * chain does not continue.
     */
    private void ShowDialog(String title, String message) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            // Setting Alert Dialog Title
            alertDialogBuilder.setTitle(title);
            // Setting Alert Dialog Icon
            alertDialogBuilder.setIcon(R.drawable.ic_fingerprint_identification_primarycolor);
            // Setting Alert Dialog Message
            alertDialogBuilder.setMessage(message);
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setPositiveButton(context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // This updates the row that checkUserTable already wrote in onNext, before
                    // onCompleted opened this dialog.
                    taskController.updateAuthenTouchidFaceIdOnUserTable(true);
                    if (showPrivancy) {
                        context.showDialogTermPrivancyYazaki();
                    } else {
                        loadStation();
                    }
                }
            });

            alertDialogBuilder.setNegativeButton(context.getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (showPrivancy) {
                        context.showDialogTermPrivancyYazaki();
                    } else {
                        loadStation();
                    }
                }
            });
            alertDialogBuilder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same replace-the-single-row rule as the police version. A missing row means a
     * first login with notifications off. The biometric setting is carried over, and the
     * notification setting is carried over only when the same login name logs in again.
     */
    private void checkUserTable(User.UserResult userResult) {
        User.UserTable userTable = taskController.getItemFromUserTable();
        Boolean displayNotificationMobile = false;

        if (userTable == null) {
            firstlogin = true;
            createItemToUserTable(userResult, displayNotificationMobile);
        } else {
            firstlogin = false;

            List<User.UserTable> userTableList = new ArrayList<>();
            userTableList.add(userTable);

            // authen is taken from the old row before it is deleted, so createItemToUserTable can
            // copy it.
            if (userTableList.get(0).getAuthenTouchidFaceId())
                authen = true;
            else
                authen = false;

            taskController.deleteAllItemOnUserTable(userTableList);
            // Compares the stored login with equals, so the stored login must be non-null.
            if (userTable.getUserLogIn().equals(userResult.getUser_login())) {
                createItemToUserTable(userResult, userTable.getDisplayNotificationMobile());
            } else {
                createItemToUserTable(userResult, displayNotificationMobile);
            }
        }
    }

    /**
     * Copies the server's user fields into a new row and adds local settings: auto-login from
     * rememberMe, stay-logged-in off, and vehicle and station names on the monitor map off. It
     * then stores the permission list.
     */
    private void createItemToUserTable(User.UserResult userResult, Boolean displayNotificationMobile) {
        try {
            long lastLogInUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime());

            User.UserTable userTable = new User.UserTable();
            userTable.setUserId(userResult.getUser_id());
            userTable.setUserLogIn(userResult.getUser_login());
            userTable.setUserName(userResult.getUser_name());
            userTable.setUserPhoto(userResult.getUser_picture());
            userTable.setUserAddress(userResult.getUser_address());
            userTable.setUserLanguage(userResult.getUser_language());
            userTable.setOwnerId(userResult.getOwner_id());
            userTable.setUserCreate(userResult.getUser_create());
            userTable.setUserGroupId(userResult.getUsergroup_id());
            userTable.setProjectCode(userResult.getProject_code());
            userTable.setUserExplainGps(userResult.getUser_explain_gps());
            userTable.setUserConfirmReportGps(userResult.getUser_confirm_report_gps());
            userTable.setUserReportGps(userResult.getUser_report_gps());
            userTable.setShowStation(userResult.getShow_station());
            userTable.setUserHistoryPoint(userResult.getUser_history_point());
            userTable.setShowAlert(userResult.getShow_alert());
            userTable.setMapSetting(userResult.getMap_setting());
            userTable.setShowVehicleName(userResult.getShow_truckname());
            userTable.setShowReport(userResult.getShow_report());
            userTable.setNotInformation(userResult.getNot_information());
            userTable.setSoundAlert(userResult.getSound_alert());
            userTable.setLastLogInFormatDefault(TimeController.getCurrentDateTime());
            userTable.setLastLogInFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", lastLogInUnixEpoch));
            userTable.setLastLogInFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", lastLogInUnixEpoch));
            userTable.setLastLogInUnixEpoch(lastLogInUnixEpoch);
            userTable.setAutoLogIn(rememberMe);
            userTable.setStayLogIn(false);
            // The password stored in the row comes from userRequest, the request that just logged
            // in.
            userTable.setPassword(userRequest.getPass());
            userTable.setLanguageId(Locale.getDefault().getLanguage());
            userTable.setDisplayVehicleNameOnMonitorMap(false);
            userTable.setDisplayStationNameOnMonitorMap(false);
            // Traffic display starts on only for these five login names; every other login starts
            // with it off.
            if(userResult.getUser_login().equals("demo_user_1") || userResult.getUser_login().equals("demo_user_2") || userResult.getUser_login().equals("demo_user_3") || userResult.getUser_login().equals("demo_user_4") || userResult.getUser_login().equals("demo_user_5"))
                userTable.setDisplayTrafficOnMonitorMap(true);
            else
                userTable.setDisplayTrafficOnMonitorMap(false);
            userTable.setDisplayNotificationMobile(displayNotificationMobile);
            userTable.setAuthenTouchidFaceId(authen);
            taskController.createOrUpdateItemToUserTable(userTable);

            // Runs after the user row is saved. Both parts share one catch, so an exception while
            // building or saving the user row means no permissions are stored.
            List<User.UserResult.PriorityData> priorityDataList = userResult.getPriorityDataList();
            createItemToPriorityTable(priorityDataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one permission row per entry with read, insert, edit and delete flags. An empty list
     * writes nothing, and a failure partway through leaves the earlier rows stored.
     */
    private void createItemToPriorityTable(List<User.UserResult.PriorityData> priorityDataList) {
        try {
            for (User.UserResult.PriorityData priorityData : priorityDataList) {
                User.PriorityTable priorityTable = new User.PriorityTable();
                priorityTable.setPriorityId(priorityData.getPriority_id());
                priorityTable.setUserId(priorityData.getUser_id());
                priorityTable.setCanRead(priorityData.getCanread());
                priorityTable.setCanInsert(priorityData.getCaninsert());
                priorityTable.setCanEdit(priorityData.getCanedit());
                priorityTable.setCanDelete(priorityData.getCandelete());
                taskController.createOrUpdateItemToPriorityTable(priorityTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the privacy acceptance by device id and then continues the chain at loadStation.
     * Only an "error" reply is acted on; "ok" or any other value passes through without a message.
     */
    public void updatePrivacy() {
        try {
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                apiService.getApi().postUpdatePrivacy(getUpdatePrivacyRequestToService())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<UpdatePrivacy.UpdatePrivacyResult>>() {
                            @Override
                            public void onCompleted() {
                                // error here also reflects any failure from earlier steps, because
                                // the flag is shared across the whole presenter.
                                if (error) {
                                    hideLoading();
                                } else {
                                    loadStation();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e, "cannot updatePrivacy");
                            }

                            @Override
                            public void onNext(List<UpdatePrivacy.UpdatePrivacyResult> updatePrivacyResultList) {
                                String response = updatePrivacyResultList.get(0).getResponse();
                                String msg = updatePrivacyResultList.get(0).getMsg();

                                switch (response) {
                                    case "error":
                                        whenError(response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as updatePrivacy, but it sends the request built with flag "1" through a different
     * endpoint.
     */
    public void updatePrivacyDTC() {
        try {
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                apiService.getApi().getUpdatePrivacyDTC(getUpdatePrivacyDTCRequestToService())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<UpdatePrivacy.UpdatePrivacyResult>>() {
                            @Override
                            public void onCompleted() {
                                if (error) {
                                    hideLoading();
                                } else {
                                    loadStation();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e, "cannot updatePrivacy");
                            }

                            @Override
                            public void onNext(List<UpdatePrivacy.UpdatePrivacyResult> updatePrivacyResultList) {
                                String response = updatePrivacyResultList.get(0).getResponse();
                                String msg = updatePrivacyResultList.get(0).getMsg();

                                switch (response) {
                                    case "error":
                                        whenError(response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Station loading goes directly to loadStationType; this path writes nothing to the station
     * table.
     */
    public void loadStation() {
        try {
            loadStationType();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one station row per entry, including a lower-case copy of the name, and embeds each
     * marker image as Base64 PNG text.
     */
    private void createItemToStationTable(List<Station.StationResult.StationResultData> stationResultDataList) {
        try {
            for (Station.StationResult.StationResultData stationResultData : stationResultDataList) {
                Station.StationTable stationTable = new Station.StationTable();
                stationTable.setStationId(stationResultData.getStation_id());
                stationTable.setStationName(stationResultData.getStation_name());
                stationTable.setStationNameLowerCase(stationResultData.getStation_name().toLowerCase());
                stationTable.setStationTel(stationResultData.getStation_tel());
                stationTable.setStationLatitude(stationResultData.getStation_lat());
                stationTable.setStationLongitude(stationResultData.getStation_lon());
                stationTable.setStationArea(stationResultData.getStation_area());
                stationTable.setStationAddress(stationResultData.getStation_address());
                stationTable.setStationTypeId(stationResultData.getStationtype_id());
                stationTable.setStationTypeNameThai(stationResultData.getStationtype_name());
                stationTable.setStationTypeNameEnglish(stationResultData.getStationtype_ename());
                stationTable.setStationTypeIcon(stationResultData.getStationtype_icon());
                stationTable.setStationCode(stationResultData.getStation_code());
                stationTable.setPolygonType(stationResultData.getPolygon_type());
                stationTable.setStationRemark(stationResultData.getStation_remark());
                stationTable.setUserId(stationResultData.getUser_id());
                stationTable.setOwnerId(stationResultData.getOwner_id());
                stationTable.setStationPolygon(stationResultData.getS_polygon());
                stationTable.setEnableArea(false);
                stationTable.setStationPostcode(stationResultData.getStation_postcode());

                if(stationResultData.getStation_remark().equals("P"))
                    Log.d("check1",""+stationResultDataList.size());

                // A non-empty icon address is downloaded, and get() waits for the task, so the
                // loop blocks the calling thread until each image arrives. A null or empty address
                // falls back to a bundled icon chosen by station id.
                if (stationResultData.getStationtype_icon() != null && !stationResultData.getStationtype_icon().equals("")) {
                    MarkerController.DownloadTask2 downloadTask = new MarkerController.DownloadTask2();
                    Bitmap bitmap = downloadTask.execute(stationResultData.getStationtype_icon(), stationResultData.getStation_id()).get();

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality of 100 is ignored. The compressed bytes
                    // become Base64 text stored in the row.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    String encode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    stationTable.setStationImage(encode);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), getStationImageForStationMarker(stationResultData.getStation_id()));
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    String encode = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    stationTable.setStationImage(encode);
                }
                taskController.createOrUpdateItemToStationTable(stationTable);
                Log.d("check1",""+stationResultDataList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a station id to a bundled marker icon. Null is turned into the empty string so the
     * String switch cannot throw. Unknown ids such as "SY-00005" get the general station icon, the
     * same as "SY-00001".
     */
    public static int getStationImageForStationMarker(String stationId) {
        if (stationId == null)
            stationId = "";

        switch (stationId) {
            case "SY-00001":
                return R.mipmap.ic_general_station;
            case "SY-00002":
                return R.mipmap.ic_main_station;
            case "SY-00003":
                return R.mipmap.ic_sub_station;
            case "SY-00004":
                return R.mipmap.ic_no_park_zone;
            case "SY-00007":
                return R.mipmap.ic_plant;
            default:
                return R.mipmap.ic_general_station;
        }
    }

    /**
     * First network step after login. It stores station types, queues its timing entry and then
     * starts loadAllVehicle. Because a loading dialog is already up mid-chain, it hides that
     * dialog before showing the offline message.
     */
    private void loadStationType() {
        try {
            Log.e("check2","loadStationType");
            if (!NetworkUtils.isConnected(context)) {
                hideLoading();
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                apiService.getApi().getStationType(getStationTypeRequestToService())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<StationType.StationTypeResult>>() {
                            @Override
                            public void onCompleted() {
                                // Nothing in this class sets error back to false, so after any
                                // earlier failure every later completion on this presenter stops
                                // here as well.
                                if (error) {
                                    hideLoading();
                                } else {
                                    Log.e("check2","loadStationType--table");
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                    Date date = new Date();
                                    String dateTimeEnd = dateFormat.format(date);

                                    long dateTimeEpochEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", dateTimeEnd);
                                    long dateTimeEpochTotal = dateTimeEpochEnd - dateTime;

                                    editor.putString("loadStationType",
                                            String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "minute")) + ":" +
                                                    String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "second")));

                                    loadAllVehicle();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e, "cannot loadStationType");
                            }

                            @Override
                            public void onNext(List<StationType.StationTypeResult> stationTypeResultList) {
                                // An empty result list makes get(0) throw and a null response
                                // makes the switch throw. RxJava then delivers the exception to
                                // onError, which calls whenBug.
                                String response = stationTypeResultList.get(0).getResponse();
                                String msg = stationTypeResultList.get(0).getMsg();

                                // Responses other than "ok" and "error" are ignored, and
                                // completion then continues as if the step succeeded.
                                switch (response) {
                                    case "ok":
                                        createItemToStationTypeTable(stationTypeResultList.get(0).getStationTypeResultDataList());
                                        Log.e("check2","loadStationType--ok");
                                        break;
                                    case "error":
                                        whenError(response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one row per station type. An empty English name falls back to the Thai name: Thai "X"
     * with English "" stores English "X" and lower case "x".
     */
    private void createItemToStationTypeTable(List<StationType.StationTypeResult.StationTypeResultData> stationTypeResultDataList) {
        try {
            for (StationType.StationTypeResult.StationTypeResultData stationTypeResultData : stationTypeResultDataList) {
                StationType.StationTypeTable stationTypeTable = new StationType.StationTypeTable();
                stationTypeTable.setStationTypeId(stationTypeResultData.getStationtype_id());
                stationTypeTable.setStationTypeNameThai(stationTypeResultData.getStationtype_tname());
                stationTypeTable.setStationTypeNameThaiLowerCase(stationTypeResultData.getStationtype_tname().toLowerCase());
                stationTypeTable.setStationTypeNameEnglish(stationTypeResultData.getStationtype_ename().equals("") ? stationTypeResultData.getStationtype_tname() : stationTypeResultData.getStationtype_ename());
                stationTypeTable.setStationTypeNameEnglishLowerCase(stationTypeResultData.getStationtype_ename().equals("") ? stationTypeResultData.getStationtype_tname().toLowerCase() : stationTypeResultData.getStationtype_ename().toLowerCase());
                // The count is read from the local station table at this moment, so it reflects
                // only the station rows already stored.
                stationTypeTable.setNumberOfStation(taskController.getNumberOfStationByStationTypeIdFromStationTable(stationTypeResultData.getStationtype_id()));
                taskController.createOrUpdateItemToStationTypeTable(stationTypeTable);
                Log.d("check2",""+stationTypeResultDataList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the "all" group row with the server's vehicle count and then loads the no-group row.
     * It is also the police login's first step after the user is stored.
     */
    private void loadAllVehicle() {
        try {
            Log.e("check3","loadAllVehicle");
            if (!NetworkUtils.isConnected(context)) {
                hideLoading();
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                apiService.getApi().getAllVehicle(getAllVehicleRequestToService())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<Group.AllVehicle.AllVehicleResult>>() {
                            @Override
                            public void onCompleted() {
                                if (error) {
                                    hideLoading();
                                } else {
                                    Log.e("check3","loadAllVehicle--table");
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                    Date date = new Date();
                                    String dateTimeEnd = dateFormat.format(date);

                                    long dateTimeEpochEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", dateTimeEnd);
                                    long dateTimeEpochTotal = dateTimeEpochEnd - dateTime;

                                    editor.putString("loadAllVehicle",
                                            String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "minute")) + ":" +
                                                    String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "second")));

                                    // Queues this step's timing entry in the same editor and hands
                                    // over to the no-group step.
                                    loadNoGroup();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e, "cannot loadAllVehicle");
                            }

                            @Override
                            public void onNext(List<Group.AllVehicle.AllVehicleResult> allVehicleResultList) {
                                String response = allVehicleResultList.get(0).getResponse();
                                String msg = allVehicleResultList.get(0).getMsg();
                                long numberOfVehicle = allVehicleResultList.get(0).getRows();

                                switch (response) {
                                    case "ok":
                                        // Unlike LoadAllVehicleObserver, this path does not empty
                                        // the group table before writing the "all" row.
                                        createAllVehicleToGroupTable(numberOfVehicle);
                                        Log.e("check3","loadAllVehicle--ok");
                                        break;
                                    case "error":
                                        whenError(response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the fixed "all" row: Thai and English names with lower-case copies, the server's
     * count, not favourite or selected, and priority 0. The no-group row uses 1 and server groups
     * use 2.
     */
    final void createAllVehicleToGroupTable(long numberOfVehicle) {
        try {
            Group.GroupTable groupTable = new Group.GroupTable();
            groupTable.setGroupId("all");
            groupTable.setFavorite("0");
            groupTable.setRadioButton("0");
            groupTable.setGroupNameThai("รถทั้งหมด");
            groupTable.setGroupNameThaiLowerCase("รถทั้งหมด".toLowerCase());
            groupTable.setGroupNameEnglish("All Vehicles");
            groupTable.setGroupNameEnglishLowerCase("All Vehicles".toLowerCase());
            groupTable.setNumberOfVehicle(numberOfVehicle);
            groupTable.setPriority(0L);
            taskController.createOrUpdateItemToGroupTable(groupTable);
            Log.d("check3",""+numberOfVehicle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the count of vehicles in no group, queues its timing entry and starts
     * loadDefaultGroup. It is package-private so LoadAllVehicleObserver can start it.
     */
    final void loadNoGroup() {
        try {
            Log.e("check4","loadNoGroup");
            // Mid-chain, so the loading dialog is hidden before the offline message appears.
            if (!NetworkUtils.isConnected(context)) {
                hideLoading();
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                apiService.getApi().getNoGroup(getNoGroupRequestToService())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<Group.NoGroup.NoGroupResult>>() {
                            @Override
                            public void onCompleted() {
                                if (error) {
                                    hideLoading();
                                } else {
                                    Log.e("check4","loadNoGroup--table");
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                    Date date = new Date();
                                    String dateTimeEnd = dateFormat.format(date);

                                    long dateTimeEpochEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", dateTimeEnd);
                                    long dateTimeEpochTotal = dateTimeEpochEnd - dateTime;

                                    editor.putString("loadNoGroup",
                                            String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "minute")) + ":" +
                                                    String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "second")));

                                    loadDefaultGroup();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e, "cannot loadNoGroup");
                            }

                            @Override
                            public void onNext(List<Group.NoGroup.NoGroupResult> noGroupResultList) {
                                String response = noGroupResultList.get(0).getResponse();
                                String msg = noGroupResultList.get(0).getMsg();
                                long numberOfVehicle = noGroupResultList.get(0).getRows();

                                switch (response) {
                                    case "ok":
                                        createNoGroupToGroupTable(numberOfVehicle);
                                        Log.e("check4","loadNoGroup--ok");
                                        break;
                                    case "error":
                                        whenError(response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the fixed "no" row the same way as the "all" row, but with priority 1.
     */
    final void createNoGroupToGroupTable(long numberOfVehicle) {
        try {
            Group.GroupTable groupTable = new Group.GroupTable();
            groupTable.setGroupId("no");
            groupTable.setGroupNameThai("รถไม่มีกลุ่ม");
            groupTable.setFavorite("0");
            groupTable.setRadioButton("0");
            groupTable.setGroupNameThaiLowerCase("รถไม่มีกลุ่ม".toLowerCase());
            groupTable.setGroupNameEnglish("No Group");
            groupTable.setGroupNameEnglishLowerCase("No Group".toLowerCase());
            groupTable.setNumberOfVehicle(numberOfVehicle);
            groupTable.setPriority(1L);
            taskController.createOrUpdateItemToGroupTable(groupTable);
            Log.d("check4",""+numberOfVehicle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the server's vehicle groups and then hands over to loadNotificationEvent. It is
     * package-private so the observer classes can start it.
     */
    final void loadDefaultGroup() {
        try {
            Log.e("check5","loadDefaultGroup");
            if (!NetworkUtils.isConnected(context)) {
                hideLoading();
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                apiService.getApi().getDefaultGroup(getDefaultGroupRequestToService())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<Group.DefaultGroup.DefaultGroupResult>>() {
                            @Override
                            public void onCompleted() {
                                // Hidden unconditionally, before the error check, because
                                // loadNotificationEvent opens a loading dialog of its own.
                                hideLoading();
                                if (!error) {
                                    Log.e("check5","loadDefaultGroup--table");
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                    Date date = new Date();
                                    String dateTimeEnd = dateFormat.format(date);

                                    long dateTimeEpochEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", dateTimeEnd);
                                    long dateTimeEpochTotal = dateTimeEpochEnd - dateTime;

                                    editor.putString("loadDefaultGroup",
                                            String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "minute")) + ":" +
                                                    String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "second")));

                                    loadNotificationEvent();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e, "cannot loadDefaultGroup");
                            }

                            @Override
                            public void onNext(List<Group.DefaultGroup.DefaultGroupResult> defaultGroupResultList) {
                                String response = defaultGroupResultList.get(0).getResponse();
                                String msg = defaultGroupResultList.get(0).getMsg();

                                switch (response) {
                                    case "ok":
                                        createDefaultGroupToGroupTable(defaultGroupResultList.get(0).getDefaultGroupResultDataList());
                                        Log.e("check5","loadDefaultGroup--ok");
                                        break;
                                    case "error":
                                        whenError(response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each server group becomes a row with priority 2, and its single name fills both the Thai and
     * English columns. An empty list writes no rows.
     */
    final void createDefaultGroupToGroupTable(List<Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData> defaultGroupResultDataList) {
        try {
            for (Group.DefaultGroup.DefaultGroupResult.DefaultGroupResultData defaultGroupResultData : defaultGroupResultDataList) {
                Group.GroupTable groupTable = new Group.GroupTable();
                groupTable.setGroupId(defaultGroupResultData.getTruckgroup_id());
                groupTable.setGroupNameThai(defaultGroupResultData.getTruckgroup_name());
                groupTable.setFavorite("0");
                groupTable.setRadioButton("0");
                groupTable.setGroupNameThaiLowerCase(defaultGroupResultData.getTruckgroup_name().toLowerCase());
                groupTable.setGroupNameEnglish(defaultGroupResultData.getTruckgroup_name());
                groupTable.setGroupNameEnglishLowerCase(defaultGroupResultData.getTruckgroup_name().toLowerCase());
                groupTable.setNumberOfVehicle(defaultGroupResultData.getTruck_count());
                groupTable.setPriority(2L);
                taskController.createOrUpdateItemToGroupTable(groupTable);
            }
            Log.d("check5",""+defaultGroupResultDataList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last step of the standard chain, paging through notification events. Each call shows a
     * loading dialog and stores the returned page. On completion it either calls itself again or,
     * once success is true, opens the main screen and applies every timing entry queued in the
     * editor.
     */
    public void loadNotificationEvent() {
        try {
            Log.e("check","loadNotificationEvent");
            if (!NetworkUtils.isConnected(context)) {
                // Only the message is shown when offline, because loadDefaultGroup already hid its
                // dialog before calling here.
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {
                // Each page shows a new dialog, and it replaces progressDialog; onCompleted hides
                // it before a repeat call opens the next one.
                progressDialog = DialogController.displayLoading(context, context.getString(R.string.progress_loading));

                apiService.getApi().getNotificationEvent(getNotificationEventRequestToService())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<List<NotificationEvent.NotificationEventResult>>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                if (error) {
                                    // On failure a short ERROR toast is shown; whenError or
                                    // whenBug has already shown the detailed dialog.
                                    Toast.makeText(context, "ERROR", Toast.LENGTH_LONG).show();
                                } else {
                                    // success is set only by checkListSize. A response other than
                                    // "ok" leaves it unchanged, for example still false on the
                                    // first page, so the load runs again.
                                    if(success) {
                                        context.toMainActivity();
                                        Log.e("check6", "loadNotificationEvent--table");
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                                        Date date = new Date();
                                        String dateTimeEnd = dateFormat.format(date);

                                        long dateTimeEpochEnd = TimeController.dateTimeToUnixEpochByLanguageId("default", dateTimeEnd);
                                        long dateTimeEpochTotal = dateTimeEpochEnd - dateTime;

                                        // This apply writes this entry together with every entry
                                        // queued by the earlier steps.
                                        editor.putString("loadNotificationEvent",
                                                String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "minute")) + ":" +
                                                        String.valueOf(TimeController.secondToHourMinuteSecond(dateTimeEpochTotal, "second"))).apply();
                                    }else
                                        loadNotificationEvent();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                whenBug(e, "cannot loadNotificationEvent");
                            }

                            @Override
                            public void onNext(List<NotificationEvent.NotificationEventResult> notificationEventResultList) {
                                String response = notificationEventResultList.get(0).getResponse();
                                String msg = notificationEventResultList.get(0).getMsg();

                                switch (response) {
                                    case "ok":
                                        checkListSize(notificationEventResultList.get(0).getNotificationEventResultDataList());
                                        Log.e("check6","loadNotificationEvent--ok");
                                        break;
                                    case "error":
                                        whenError(response, msg);
                                        break;
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A full page of 500 events means more remain, so success stays false and the load repeats.
    private void checkListSize(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> notificationList) {
        // Below the threshold, for example 499 events, the page is stored and events older than
        // one day are pruned. success then takes the delete's result, so a false return also
        // repeats the load.
        if (notificationList.size() >= 500) {
            createItemToNotificationEventTable(notificationList);
            success = false;
        } else {
            createItemToNotificationEventTable(notificationList);
            success = deleteAllItemFromNotificationEventTableBeforeTwentyFourHours();
        }

        Log.d("check6",""+ notificationList.size());
    }

    /**
     * Each event's time and server-now time are converted to epoch once and reused for the Thai
     * and English texts. The numeric id and status are stored as strings.
     */
    private void createItemToNotificationEventTable(List<NotificationEvent.NotificationEventResult.NotificationEventResultData> notificationEventResultDataList) {
        try {
            for (NotificationEvent.NotificationEventResult.NotificationEventResultData notificationEventResultData : notificationEventResultDataList) {
                long realtimeUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", notificationEventResultData.getR_time());
                long realtimeNowUnixEpoch = TimeController.dateTimeToUnixEpochByLanguageId("default", notificationEventResultData.getR_timenow());

                NotificationEvent.NotificationEventTable notificationEventTable = new NotificationEvent.NotificationEventTable();
                notificationEventTable.setEventId(String.valueOf(notificationEventResultData.getId()));
                notificationEventTable.setBlackBoxId(notificationEventResultData.getBlackbox_id());
                notificationEventTable.setEventLatitude(notificationEventResultData.getR_lat());
                notificationEventTable.setEventLongitude(notificationEventResultData.getR_lon());
                notificationEventTable.setSpeed(notificationEventResultData.getR_speed());
                notificationEventTable.setRotation(notificationEventResultData.getHeadding());
                notificationEventTable.setStatusId(String.valueOf(notificationEventResultData.getStatus()));
                notificationEventTable.setStatusNameThai(notificationEventResultData.getStatus_name());
                notificationEventTable.setStatusNameEnglish(notificationEventResultData.getStatus_name_en());
                notificationEventTable.setStationName(notificationEventResultData.getStation_name());
                notificationEventTable.setSubDistrictNameThai(notificationEventResultData.getTambol_name());
                notificationEventTable.setSubDistrictNameEnglish(notificationEventResultData.getTambol_name_en());
                notificationEventTable.setDistrictNameThai(notificationEventResultData.getAmphur_name());
                notificationEventTable.setDistrictNameEnglish(notificationEventResultData.getAmphur_name_en());
                notificationEventTable.setProvinceNameThai(notificationEventResultData.getProvince_name());
                notificationEventTable.setProvinceNameEnglish(notificationEventResultData.getProvince_name_en());
                notificationEventTable.setRealtimeFormatDefault(notificationEventResultData.getR_time());
                notificationEventTable.setRealtimeFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeUnixEpoch));
                notificationEventTable.setRealtimeFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeUnixEpoch));
                notificationEventTable.setRealtimeUnixEpoch(realtimeUnixEpoch);
                notificationEventTable.setRealtimeNowFormatDefault(notificationEventResultData.getR_timenow());
                notificationEventTable.setRealtimeNowFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", realtimeNowUnixEpoch));
                notificationEventTable.setRealtimeNowFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", realtimeNowUnixEpoch));
                notificationEventTable.setRealtimeNowUnixEpoch(realtimeNowUnixEpoch);
                notificationEventTable.setVehicleName(notificationEventResultData.getTruck_name());
                taskController.createOrUpdateItemToNotificationEventTable(notificationEventTable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches members for a fixed license from a separate service instance and stores them. On
     * completion it hides loading and opens the main screen. LoadDefaultGroupObserver leads here
     * instead of to the notification events.
     */
    public void loadGetMember() {
        try {
            Log.e("check6","loadGetMember");
            if (!NetworkUtils.isConnected(context)) {
                DialogController.dialogNormal(context, context.getString(R.string.error), context.getString(R.string.please_check_your_connection));
            } else {

                GetMember.GetMemberRequest getMemberRequest = new GetMember.GetMemberRequest();
                getMemberRequest.setLicense("TPL01");

                ApiService service = new ApiService("http://service.fleet.example:3000/api/");
                service.getApi().getMember(getMemberRequest)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<GetMember.GetMemberResult>() {
                            @Override
                            public void onCompleted() {
                                hideLoading();
                                Log.e("check6","loadGetMember--ok");
                                context.toMainActivity();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(GetMember.GetMemberResult result) {
                                if (!result.equals(null)) {
                                    createItemToGetMemberTable(result.getGetMemberResultData());

                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes one member row per entry, and passes the activity to the storage call along with each
     * row.
     */
    public void createItemToGetMemberTable(List<GetMember.GetMemberResultData> resultData) {
        try {
            for (GetMember.GetMemberResultData data : resultData) {
                GetMember.GetMemberTable policeMember = new GetMember.GetMemberTable();
                policeMember.setCamera_id(data.getCameraId());
                policeMember.setCamera_name(data.getCameraName());
                policeMember.setCar_id(data.getCarId());
                policeMember.setCar_name(data.getCarName());
                policeMember.setFirstname(data.getFirstname());
                policeMember.setLastname(data.getLastname());
                policeMember.setDepartment_name(data.getDepartmentName());
                policeMember.setRole_name(data.getRoleName());
                policeMember.setUsertel(data.getUsertel());
                policeMember.setUsername(data.getUsername());
                policeMember.setUserimg(data.getUserimg());
                policeMember.setTplm_role_id(data.getTplmRoleId());
                policeMember.setTplm_role_name(data.getTplmRoleName());
                taskController.createItemToGetMemberTable(policeMember, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prunes events whose time runs from epoch 0 up to one day before now. For example, now =
     * 1,000,000 gives a cutoff of 1,000,000 − 86,400 = 913,600. It returns the delete's result,
     * which checkListSize uses as success.
     */
    private boolean deleteAllItemFromNotificationEventTableBeforeTwentyFourHours() {
        long timeLimitBeforeOneDayEpoch = 24 * 60 * 60;
        long realtimeUnixEpochStartDate = 0;
        long realtimeUnixEpochEndDate = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime()) - timeLimitBeforeOneDayEpoch;
        List<NotificationEvent.NotificationEventTable> notificationEventTableList = taskController.getAllItemFromNotificationEventTableBeforeTwentyFourHours(realtimeUnixEpochStartDate, realtimeUnixEpochEndDate);
        return taskController.deleteAllItemOnNotificationEventTable(notificationEventTableList);
    }

    /**
     * Every request builder identifies the device by SecurityController's device id; this one also
     * sends flag "1".
     */
    private UpdatePrivacy.UpdatePrivacyDTC getUpdatePrivacyDTCRequestToService() {
        String ssid = SecurityController.getDeviceId(context.getApplicationContext());
        UpdatePrivacy.UpdatePrivacyDTC dtc = new UpdatePrivacy.UpdatePrivacyDTC();
        dtc.setSsid(ssid);
        dtc.setFlag("1");
        return dtc;
    }

    private UpdatePrivacy.UpdatePrivacyRequest getUpdatePrivacyRequestToService() {
        String ssid = SecurityController.getDeviceId(context.getApplicationContext());
        return new UpdatePrivacy.UpdatePrivacyRequest(ssid);
    }

    private Station.StationRequest getStationRequestToService() {
        String ssid = SecurityController.getDeviceId(context.getApplicationContext());
        return new Station.StationRequest(ssid);
    }

    private StationType.StationTypeRequest getStationTypeRequestToService() {
        String ssid = SecurityController.getDeviceId(context.getApplicationContext());
        return new StationType.StationTypeRequest(ssid);
    }

    private Group.AllVehicle.AllVehicleRequest getAllVehicleRequestToService() {
        String ssid = SecurityController.getDeviceId(context.getApplicationContext());
        // Requests every group and every vehicle, with the last argument passed as null.
        return new Group.AllVehicle.AllVehicleRequest(ssid, "all", "all",null);
    }

    private Group.AllVehicle.AllVehicleRequestPolice getAllVehicleRequestToServicePolice(String owner_id) {
        String ssid = SecurityController.getDeviceId(context.getApplicationContext());
        return new Group.AllVehicle.AllVehicleRequestPolice(ssid, owner_id, "all", "", "th", "YOUR_API_USER", "YOUR_API_PASSWORD");
    }

    private Group.NoGroup.NoGroupRequest getNoGroupRequestToService() {
        String ssid = SecurityController.getDeviceId(context.getApplicationContext());
        // Same shape as the all-vehicles request, with group "no" in place of "all".
        return new Group.NoGroup.NoGroupRequest(ssid, "no", "all",null);
    }

    private Group.NoGroup.NoGroupRequestPolice getNoGroupRequestToServicePolice() {
        String ssid = SecurityController.getDeviceId(context.getApplicationContext());
        return new Group.NoGroup.NoGroupRequestPolice(ssid, "no", "all", "", "th", "YOUR_API_USER", "YOUR_API_PASSWORD");
    }

    private Group.DefaultGroup.DefaultGroupRequest getDefaultGroupRequestToService() {
        String ssid = SecurityController.getDeviceId(context.getApplicationContext());
        return new Group.DefaultGroup.DefaultGroupRequest(ssid);
    }

    private Group.DefaultGroup.DefaultGroupRequestPolice getDefaultGroupRequestToServicePolice() {
        String ssid = SecurityController.getDeviceId(context.getApplicationContext());
        return new Group.DefaultGroup.DefaultGroupRequestPolice(ssid, "YOUR_API_USER", "YOUR_API_PASSWORD");
    }

    private NotificationEvent.NotificationEventRequest getNotificationEventRequestToService() {
        String ssid = SecurityController.getDeviceId(context.getApplicationContext());
        return new NotificationEvent.NotificationEventRequest(ssid);
    }

    /**
     * Shared failure flag, package-private so the observer classes can read it. Once any step sets
     * it, every later completion on this presenter stops the chain.
     */
    boolean error;
    /**
     * Paging result written by checkListSize; while it is false, loadNotificationEvent keeps
     * repeating.
     */
    private boolean success;

    /**
     * Handles transport or parsing failures. It marks error and closes the loading dialog at once,
     * because RxJava does not call onCompleted after onError. DialogController then picks the
     * message for the throwable.
     */
    final void whenBug(Throwable e, String showLogWhenBug) {
        error = true;
        hideLoading();
        DialogController.checkOnError(context, e);
    }

    /**
     * Handles a server "error" reply by marking error and showing the server's message. It leaves
     * the loading dialog to that step's onCompleted, which hides it on seeing the flag.
     */
    final void whenError(String response, String msg) {
        error = true;
        DialogController.displayErrorDialog(context, response, msg);
    }

    /**
     * Does nothing when no dialog has been shown; exceptions from dismiss are caught and printed.
     */
    final void hideLoading() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

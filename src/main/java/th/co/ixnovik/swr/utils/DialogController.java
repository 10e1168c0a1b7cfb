/*
 * Shows the app's alert, error and loading dialogs. displayErrorDialog turns a condition string
 * from GlobalValue into a title and message, shows them with dialogNormal and, for most
 * conditions, a matching toast. checkOnError feeds it from a Throwable, choosing the condition by
 * the configured API host. displayLoading hands the spinner back so the caller can dismiss it
 * later, and dialogForError shows a message box that closes itself.
 */
package th.co.ixnovik.swr.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.api.ApiService;
import th.co.ixnovik.swr.ui.login.LogInActivity;

public class DialogController {
    /**
     * Non-cancelable alert with one OK button that only dismisses it; any exception from building
     * or showing it is printed and swallowed.
     */
    public static void dialogNormal(Context context, String TITLE, String MESSAGE) {
        try {
            new AlertDialog.Builder(context, R.style.ProgressDialogTheme)
                    .setTitle(TITLE)
                    .setMessage(MESSAGE)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialog, id) -> dialog.dismiss()).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkOnError(Context context, Throwable e) {
        // Which dialog appears depends on the base URL ApiService reports: one host gets the BUG
        // path with the raw exception message, the other a generic "Try Again" error, and any
        // other host shows nothing.
        String host = new ApiService().checkUrl();
        if ("http://203.0.113.10:8080/".equals(host)) {
            displayErrorDialog(context, "alert", e.getMessage());
        } else if ("http://server.example:8097/".equals(host)) {
            displayErrorDialog(context, "error", "Try Again");
        }
    }

    public static void displayErrorDialog(Context context, String condition, String message) {
        DialogController dialogController = new DialogController();
        String title;
        String error_message = null;
        // Conditions are matched against GlobalValue strings; a condition not listed here shows
        // nothing.
        switch (condition) {
            case GlobalValue.LOG_IN_FAIL:
                title = context.getResources().getString(R.string.log_in_fail);
                dialogNormal(context, title, message);
                Toast.makeText(context, context.getResources().getString(R.string.log_in_fail), Toast.LENGTH_LONG).show();
                break;
            case GlobalValue.BUG:
                // mask digits of the error message
                String masked2 = message.replace("2", "x");
                String masked0 = masked2.replace("0", "x");
                String masked3 = masked0.replace("3", "xx");
                String masked1 = masked3.replace("1", "x");
                String masked5 = masked1.replace("5", "xx");
                String masked9 = masked5.replace("9", "xx");
                // 3, 5 and 9 become two characters each, so a message containing any of them grows
                // and is swapped for the generic text, while 0, 1 and 2 keep the length. For
                // example "code 120" becomes "code xxx" and is shown, but "code 503" grows to
                // "code xxxxx" and the generic text is used.
                message = masked9.length() > message.length() ? context.getResources().getString(R.string.an_error_occurred) : masked9;
                title = context.getResources().getString(R.string.bug);
                dialogNormal(context, title, message);
                Toast.makeText(context, context.getResources().getString(R.string.bug), Toast.LENGTH_LONG).show();
                break;
            case GlobalValue.SELECT_GROUP:
                title = context.getResources().getString(R.string.error);
                dialogNormal(context, title, message);
                Toast.makeText(context, context.getResources().getString(R.string.select_group), Toast.LENGTH_LONG).show();
                break;
            case GlobalValue.SELECT_VEHICLE:
                title = context.getResources().getString(R.string.error);
                dialogNormal(context, title, message);
                Toast.makeText(context, context.getResources().getString(R.string.select_vehicle), Toast.LENGTH_LONG).show();
                break;
            case GlobalValue.SELECT_STATION_TYPE:
                title = context.getResources().getString(R.string.error);
                dialogNormal(context, title, message);
                Toast.makeText(context, context.getResources().getString(R.string.select_station_type), Toast.LENGTH_LONG).show();
                break;
            case GlobalValue.SELECT_STATION:
                title = context.getResources().getString(R.string.error);
                dialogNormal(context, title, message);
                Toast.makeText(context, context.getResources().getString(R.string.select_station), Toast.LENGTH_LONG).show();
                break;
            case GlobalValue.SELECT_DATE_TIME:
                title = context.getResources().getString(R.string.error);
                dialogNormal(context, title, message);
                Toast.makeText(context, context.getResources().getString(R.string.select_date), Toast.LENGTH_LONG).show();
                break;
            case GlobalValue.NO_DATA_AVAILABLE:
                title = context.getResources().getString(R.string.info);
                dialogNormal(context, title, message);
                Toast.makeText(context, context.getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                break;
            case GlobalValue.ERROR:
                int check;
                // The server's English message is first mapped to an index, then the index to a
                // localized string.
                switch (message) {
                    case "No Data Session!!!":
                        check = 0;
                        break;
                    case "Session Expired!!!":
                        check = 1;
                        break;
                    case "Try Again":
                        check = 2;
                        break;
                    case "End Date > start Date 7 days":
                        check = 3;
                        break;
                    default:
                        check = -1;
                }
                switch (check) {
                    case 0:
                        error_message = context.getResources().getString(R.string.no_data_session);
                        break;
                    case 1:
                        // Session expiry opens the login screen instead of setting a message, so
                        // error_message stays null here, as it does for any unrecognized message,
                        // and the dialog below still opens with only the title.
                        checkSessionExpire(context);
                        break;
                    case 2:
                        error_message = context.getResources().getString(R.string.try_again);
                        break;
                    case 3:
                        error_message = context.getResources().getString(R.string.start_time_end_time_cannot_be_over_7_days);
                }
                title = context.getResources().getString(R.string.error);
                dialogNormal(context, title, error_message);
                break;
        }
    }

    private static void checkSessionExpire(Context context) {
        try {
            // Login opens only when a user row is stored locally; failures in the lookup or the
            // start are printed and ignored.
            if (new TaskController().getItemFromUserTable() != null) {
                Intent i = new Intent(context, LogInActivity.class);
                context.startActivity(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ProgressDialog displayLoading(Context context,
                                                String message) {
        // Built before the try, so a dialog is returned even when configuring or showing it
        // throws; the caller owns it and must dismiss it, since the user can't cancel it.
        ProgressDialog progressDialog =
                new ProgressDialog(context, R.style.ProgressDialogTheme);
        try {
            progressDialog.setTitle(null);
            progressDialog.setMessage(message);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressDialog;
    }

    public static void dialogForError(Context context, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_error);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the window's current attributes and overrides the size; they take effect only
        // when applied just before show().
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog_error layout must contain a TextView with id textView18, or this is null and
        // setText throws.
        TextView textView = dialog.findViewById(R.id.textView18);
        textView.setText(message);
        // The interval equals the total, so the timer simply waits 3000 ms and then dismisses the
        // dialog.
        new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long arg0) {
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        }.start();
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }
}

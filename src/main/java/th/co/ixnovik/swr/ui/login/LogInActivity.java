/*
 * Runs the sign-in screen. It checks the typed user name and password, hashes the password and
 * passes a request, together with a login log record, to a new LogInPresenter. On every start it
 * fills the user name from shared preferences. When a stored user row exists, it either shows a
 * biometric prompt or signs in again with the stored credentials. During onCreate it asks the Play
 * Core update manager for a flexible update, and onStateUpdate receives install progress; a
 * finished download clears the stored user and local tables before the update is applied.
 */
package th.co.ixnovik.swr.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import th.co.ixnovik.swr.DtcMobileApplication;
import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.model.displaysetting.DisplaySetting;
import th.co.ixnovik.swr.model.log.GetIp;
import th.co.ixnovik.swr.model.log.KeepLog;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.CustomTextView;
import th.co.ixnovik.swr.utils.DialogController;
import th.co.ixnovik.swr.utils.SecurityController;
import th.co.ixnovik.swr.utils.TaskController;
import th.co.ixnovik.swr.utils.TimeController;

/**
 * Extends the localization base activity so the locale set in onCreate applies to this screen.
 * Implements InstallStateUpdatedListener so the activity itself can be registered with the update
 * manager for download and install states.
 */
public class LogInActivity extends LocalizationActivity implements InstallStateUpdatedListener {

    MainActivity activity;

    /**
     * Request code passed to startUpdateFlowForResult; onActivityResult only reacts to results
     * carrying this code.
     */
    private static final int REQUEST_UPDATE = 17;
    private Button btnLogIn;
    private ImageView hide_pass;
    private CustomTextView tv_version;
    private ProgressDialog progressDialog;
    private TextInputEditText etUserName, etPassword;
    /**
     * Holds the outcome of whichever delete call in deleteAllTable ran last; checkDeleteSuccess
     * reads it after the final table.
     */
    private boolean deleteSuccess;
    private TaskController taskController;
    private GetIp getIp;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Replaced on every callService or callServicePolice call. The policy dialogs' accept buttons
     * call whichever presenter was created last, so a login request must have run before those
     * buttons are tapped.
     */
    private LogInPresenter presenter;
    private Task<AppUpdateInfo> appUpdateInfoTask;
    private AppUpdateManager appUpdateManager;
    /**
     * Created once in setupInstance, without a title and not cancelable. Both policy dialogs that
     * call setContentView on it reuse this instance, so only one of them can be on screen at a
     * time.
     */
    private Dialog dialog;
    /**
     * Built on first use in ShowBioMetrixPromt and reused afterwards, so a failed match that shows
     * the prompt again uses the same instance and callback.
     */
    private BiometricPrompt biometricPrompt = null;
    private Executor executor = new MainThreadExecutor();
    /**
     * Starts as the device language and is flipped by the language label in
     * showDialogTermPrivancyDTC. Because it is a field, the last choice is kept when that dialog
     * opens again.
     */
    String currentLang = Locale.getDefault().getLanguage();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is set before super.onCreate so it is already in place when the activity and
        // its layout are created.
        setLanguage(Locale.getDefault().getLanguage());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // The update check starts before the views are bound. Its success callback only touches
        // appUpdateManager and progressDialog, not the login views.
        checkVersionNameOnStore();

        // Order matters: setupInstance attaches listeners to the views found by bindView, and
        // setupView writes into tv_version.
        bindView();
        setupInstance();
        setupView();

        // On KitKat alone the status bar is made translucent. On Lollipop and later the same flag
        // is cleared and the bar is painted transparent instead, so both paths let content show
        // behind it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT &&
                android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            // Lays content out as if the status bar were absent, so the layout sits under the
            // transparent bar.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Sets or clears the given bits in the window's flags and writes the attributes back. Example:
     * flags 0b0110 with bits 0b0010 and on false gives 0b0100; with on true and bits 0b0001 it
     * gives 0b0111.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the biometric prompt or
        // the automatic login is attempted again each time the screen becomes visible.
        checkAutoLogIn();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // appUpdateManager is only created by checkUpdate, hence the null check. Unregistering
        // keeps the manager from calling a destroyed activity.
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    private void bindView() {
        btnLogIn = findViewById(R.id.btn_log_in);
        etUserName = findViewById(R.id.et_user_name);
        etPassword = findViewById(R.id.et_password);
        tv_version = findViewById(R.id.tv_version);
        hide_pass=findViewById(R.id.hide_pass);
    }

    private void setupInstance() {
        taskController = new TaskController();
        btnLogIn.setOnClickListener(view -> attemptLogIn());
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        getIp = new GetIp();
        // The first icon matches passwordVisible being false, meaning the password starts masked.
        hide_pass.setImageDrawable(getDrawable(R.drawable.eye_on));
        hide_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips between a plain-text and a masked password and swaps the eye
                // icon, keeping passwordVisible in step with what is shown.
                if (!passwordVisible){
                    hide_pass.setImageDrawable(getDrawable(R.drawable.eye_off));
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible=true;
                }else {
                    hide_pass.setImageDrawable(getDrawable(R.drawable.eye_on));
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible=false;
                }
            }
        });
    }
    /**
     * True while the password field shows plain text; only the eye icon's click handler changes
     * it.
     */
    private boolean passwordVisible=false;
    private void setupView() {
        tv_version.setText(getVersionName());
    }

    private void checkAutoLogIn() {
        // The "UserInfo" preference file and its sUsername key are written by attemptLogIn. An
        // empty default leaves the field blank on first launch.
        SharedPreferences pref = getSharedPreferences("UserInfo",MODE_PRIVATE);
        String userlogin=pref.getString("sUsername", "").toString();
        etUserName.setText(userlogin);
        // A null row means no user is stored, and the fields are left for manual entry.
        User.UserTable ut = new TaskController().getItemFromUserTable();
        if (ut != null) {
            // With biometrics enabled for the user but unavailable on the device, neither the
            // prompt nor the automatic login runs; only the toast from CheckBioMetrixOnDevice
            // appears.
            if (ut.getAuthenTouchidFaceId()) {
                if (CheckBioMetrixOnDevice()) {
                    ShowBioMetrixPromt();
                }
            } else {
                AutoLogin(ut, false);
            }
        }
    }
    private void ShowBioMetrixPromt() {
        if (biometricPrompt == null) {
            biometricPrompt = new BiometricPrompt(LogInActivity.this,executor, callback);
        }
        BiometricPrompt.PromptInfo promptInfo = buildBiometricPrompt();
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Signs in when the stored auto-login flag is set or when called after a biometric success.
     * The stored password goes to callService as it is, while attemptLogIn hashes a typed password
     * first. Otherwise it only fills the user name and moves focus to the password field.
     */
    private void AutoLogin(User.UserTable ut, boolean isBiometrix) {
            if (ut.getAutoLogIn() || isBiometrix) {
                etUserName.setText(ut.getUserLogIn());
                callService(ut.getUserLogIn(), ut.getPassword());
            }else {
                etUserName.setText(ut.getUserLogIn());
                etPassword.requestFocus();
            }
    }
    /**
     * BiometricPrompt requires negative button text when device credentials are not allowed, so
     * the cancel label is always set here.
     */
    private BiometricPrompt.PromptInfo buildBiometricPrompt() {
        return new BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.login_by_biometrix)).setSubtitle(getString(R.string.Login_into_your_account)).setDescription(getString(R.string.sensor_to_authorise_your_account)).setNegativeButtonText(getString(R.string.cancel)).build();
    }
    /**
     * Maps canAuthenticate to a boolean and shows a toast for each known outcome. Only
     * BIOMETRIC_SUCCESS returns true; any other code falls to default and returns false without a
     * message.
     */
    private boolean CheckBioMetrixOnDevice() {
        BiometricManager biometricManager = BiometricManager.from(this);
        switch (biometricManager.canAuthenticate()) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                toast(getString(R.string.App_can_authenticate_using_biometrics));
                return true;
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                toast(getString(R.string.No_biometric_features_available_on_this_device));
                return false;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                toast(getString(R.string.Biometric_features_are_currently_unavailable));
                return false;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                toast(getString(R.string.The_user_hasnot_associated_any_biometric_credentials));
                return false;
            default:
                return false;
        }
    }
    private void toast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    private BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode,@NonNull CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);
            // A tap on the negative button arrives as an error, and the prompt is cancelled. Every
            // error, including this one, still shows its message as a toast.
            if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON){
                if (biometricPrompt != null) {
                    biometricPrompt.cancelAuthentication();
                }
            }
            toast(errString.toString());
        }
        @Override
        public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
                toast(getString(R.string.Authentication_succeed));
            // The user row is read again at success time. Passing true makes AutoLogin sign in
            // even when the stored auto-login flag is off.
            User.UserTable ut = new TaskController().getItemFromUserTable();
            AutoLogin(ut, true);
        }
        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            toast(getString(R.string.Application_did_not_recognize_Please_try_again));
            // A rejected fingerprint or face shows the prompt again through the same reused
            // instance.
            ShowBioMetrixPromt();
        }
    };

    /**
     * The current time string is turned into an epoch once, and the Thai and English formats are
     * both derived from that one epoch, so all stored forms describe the same instant. The row is
     * then written back with create-or-update.
     */
    private void updateLastLogIn(User.UserTable item) {
        long unixTime = TimeController.dateTimeToUnixEpochByLanguageId("default", TimeController.getCurrentDateTime());
        item.setLastLogInFormatDefault(TimeController.getCurrentDateTime());
        item.setLastLogInFormatThai(TimeController.unixEpochToDateTimeByLanguageId("th", unixTime));
        item.setLastLogInFormatEnglish(TimeController.unixEpochToDateTimeByLanguageId("en", unixTime));
        item.setLastLogInUnixEpoch(unixTime);
        new TaskController().createOrUpdateItemToUserTable(item);
    }

    private void attemptLogIn() {
        // The user name is saved before validation, so even a rejected attempt pre-fills the field
        // next time. commit writes synchronously.
        SharedPreferences sharedPref =getSharedPreferences("UserInfo",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("sUsername", etUserName.getText().toString());
        editor.commit();

        String username = etUserName.getText().toString();
        String password= etPassword.getText().toString();

        boolean cancel= false;
        View focusView = null;
        //ตรวจสอบ username/password
        if(TextUtils.isEmpty(username) && TextUtils.isEmpty(password)){
            etUserName.setError(getString(R.string.this_username_field_is_required));
            focusView = etUserName;
            cancel = true;
        }else if(TextUtils.isEmpty(username) || TextUtils.isEmpty(password)){
            if(TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)){
                etUserName.setError(getString(R.string.this_username_field_is_required));
                focusView = etUserName;
                cancel = true;
            }else if(!TextUtils.isEmpty(username) && TextUtils.isEmpty(password)){
                etPassword.setError(getString(R.string.this_password_field_is_required));
                focusView = etPassword;
                cancel = true;
            }
        }
        // ตรวจสอบความถูกต้องของ usernmae/password  และ ความยาวของ usernmae/password
        if(username.length() > 20 && password.length() > 20){
            etUserName.setError(getString(R.string.this_username_field_is_over_20_length));
            focusView = etUserName;
            cancel = true;
        }else if(username.length() > 20 || password.length() > 20){
            if(username.length() > 20 ){
                etUserName.setError(getString(R.string.this_username_field_is_over_20_length));
                focusView = etUserName;
                cancel = true;
            }else{
                etPassword.setError(getString(R.string.this_password_field_is_over_20_length));
                focusView = etPassword;
                cancel = true;
            }
        }
        // Every branch that sets cancel also sets focusView, so it is non-null here.
        if(cancel){
            focusView.requestFocus();
        }else {
            // The password is hashed with SecurityController.newEncodeMd5 before it leaves the
            // screen. The same hash is stored under "pass" in the "password" preference file.
            callService(username,SecurityController.newEncodeMd5(password, "SALT_PLACEHOLDER"));
            SharedPreferences pw =getSharedPreferences("password", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = pw.edit();
            editor2.putString("pass", SecurityController.newEncodeMd5(password, "SALT_PLACEHOLDER"));
            editor2.apply();
        }
    }

    /**
     * Shows a policy page in a WebView inside an AlertDialog. Close dismisses it and then starts
     * the login with the hashed password, so the request is only sent after the dialog is closed.
     */
    private void showDialogPrivancy(String username, String password) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Privacy Policy");
        WebView wv = new WebView(this);
        wv.loadUrl("https://www.vendor.example/cookies-policy/");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load in the same WebView, keeping navigation inside the dialog instead of
                // opening a browser.
                view.loadUrl(url);
                return false;
            }
        });
        builder.setView(wv);
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                callService(username, SecurityController.newEncodeMd5(password, "SALT_PLACEHOLDER"));
            }
        });
        builder.show();
    }

    /**
     * Reuses the shared dialog with the alert_policy layout and loads the policy page in the user
     * row's stored language. Its WebView height is 80% of the screen minus 64 pixels: with a
     * screen 2000 pixels tall it is 1600 − 64 = 1536. Accept closes the dialog and calls
     * presenter.updatePrivacy, so presenter must already be set.
     */
    public void showDialogTermPrivancyYazaki(){
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Point size = new Point();
        dialog.setContentView(R.layout.alert_policy);
        Display mDisplay =  getWindowManager().getDefaultDisplay();

        WebView wv_Policy = dialog.findViewById(R.id.wv_Policy);
        wv_Policy.getSettings().setJavaScriptEnabled(true);
        // The language id from the stored user row is appended as the page's lang parameter.
        String lang = new TaskController().getLanguageIdFromUserTable();
        wv_Policy.loadUrl("http://203.0.113.10/WebUltimate_2014/mobile_privacy_term.php?lang="+lang);

        mDisplay.getSize(size);
        wv_Policy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });

        int height = (size.y * 80) / 100 ; // 80% of the screen height
        int padding = 64;
        wv_Policy.getLayoutParams().height = height - padding;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        // The button is looked up after setContentView, so it belongs to the layout just set.
        Button btn_Accept = dialog.findViewById(R.id.btn_Accept);
        btn_Accept.setBackground(getDrawable(R.drawable.button_bule));
        btn_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialog.dismiss();
                presenter.updatePrivacy();
            }
        });
    }

    /**
     * Shows terms and policy pages stacked in one non-cancelable AlertDialog, each initially
     * (screen height − 500) / 2 tall. With 1900 pixels that is 700 each. Each "display all" button
     * grows its own view to screen height − 700 and shrinks the other to 200, giving 1200 and 200
     * for that screen.
     */
    public void showDialogPrivancyYazaki() {
        AlertDialog ad;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.alert_terms_policy, null);
        final WebView wv_Terms = layout.findViewById(R.id.wv_Terms);
        wv_Terms.loadUrl("http://203.0.113.10/WebUltimate_2014/term.php");
        wv_Terms.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });
        final WebView wv_Policy = layout.findViewById(R.id.wv_Policy);
        wv_Policy.loadUrl("http://203.0.113.10/WebUltimate_2014/privacy.php");
        wv_Policy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });

        Display display =  getWindowManager().getDefaultDisplay();
        wv_Terms.getLayoutParams().height = (display.getHeight() - 500)/2;
        wv_Policy.getLayoutParams().height = (display.getHeight() - 500)/2;

        Button btn_TermsDisplayall = layout.findViewById(R.id.btn_TermsDisplayall);
        btn_TermsDisplayall.setPaintFlags(btn_TermsDisplayall.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btn_TermsDisplayall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Display display =  getWindowManager().getDefaultDisplay();
                wv_Terms.getLayoutParams().height = display.getHeight() - 700;
                wv_Terms.requestLayout();
                wv_Policy.getLayoutParams().height = 200;
                wv_Policy.requestLayout();
            }
        });
        Button btn_PolicyDisplayall = layout.findViewById(R.id.btn_PolicyDisplayall);
        btn_PolicyDisplayall.setPaintFlags(btn_TermsDisplayall.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        btn_PolicyDisplayall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wv_Terms.getLayoutParams().height = 200;
                wv_Terms.requestLayout();
                wv_Policy.getLayoutParams().height = display.getHeight() - 700;
                wv_Policy.requestLayout();
            }
        });
        builder.setView(layout);
        builder.setCancelable(false);
        // builder.show returns the dialog, which is kept so Accept can dismiss it. Since the
        // dialog is not cancelable, Accept is the only way out.
        ad = builder.show();

        Button btn_Accept = layout.findViewById(R.id.btn_Accept);
        btn_Accept.setBackground(getDrawable(R.drawable.button_bule));
        btn_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
                presenter.updatePrivacy();
            }
        });
    }


    /**
     * Builds a request with the fixed license value and asks a new presenter to load the user
     * through loadUserPolice.
     */
    private void callServicePolice(String username, String password) {
        presenter = new LogInPresenter(this, getUserPoliceRequest(username, password), true);
        presenter.loadUserPolice();
    }

    /**
     * Creates a fresh presenter with the request and a login log record, then starts loadUser. Any
     * exception is printed and swallowed, leaving the screen unchanged.
     */
    private void callService(String username,String password) {
        try {
            presenter = new LogInPresenter(this, getUserRequestToService(username,password), getLoginLog(), true);
            presenter.loadUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private User.UserPoloceRequest getUserPoliceRequest(String username,String password) {
        User.UserPoloceRequest item = new User.UserPoloceRequest();
        item.setUser(username);
        item.setPass(password);

        item.setLicense("TPL01");
        return item;
    }

    private User.UserRequest getUserRequestToService(String username,String password) {
        User.UserRequest item = new User.UserRequest();
        item.setUser(username);
        item.setPass(password);
        // The ssid sent with the request is the device id, the same value getLoginLog records.
        item.setSsid(SecurityController.getDeviceId(DtcMobileApplication.getAppContext()));
        return item;
    }
    /**
     * Does nothing when no user row exists. Otherwise it marks the user as staying logged in and
     * opens MainActivity with inApp set to first_login. finish only schedules this activity's end,
     * so the display-setting work below still runs.
     */
    public void toMainActivity() {
        User.UserTable userTable = taskController.getItemFromUserTable();
        if (userTable != null) {
            taskController.updateStayLogInOfItemOnUserTable(true);
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("inApp","first_login");
            startActivity(intent);
            finish();
            //ตรวจสอบการเก็บซ่อนตั้งค่าใน display_user_setting table ของ user ว่ามีการเก็บข้อมูลไว้ป่าว และ ตรวจสอ่บ แม่ 0 หรือป่าว
            List<DisplaySetting.DisplayUserSetting> displayUserSetting = taskController.tkDisplaySetting.getDisplayUserSetting(this, userTable.getUserLogIn());
            // With no stored setting, a new one is created with login "1" and car registration and
            // cluster both true. When the first stored setting has a null or empty login, that one
            // gets login "1" and car registration true, and its cluster value is left as it was.
            if(displayUserSetting.size() == 0){
                DisplaySetting.DisplayUserSetting displayUserSet = new DisplaySetting.DisplayUserSetting();
                displayUserSet.setUser(userTable.getUserLogIn());
                displayUserSet.setLogin("1");
                displayUserSet.setCar_registration(true);
                displayUserSet.setCluster(true);
                taskController.tkDisplaySetting.createItemToDisplaySetting(this,displayUserSet);
            }else{
                if(displayUserSetting.get(0).getLogin() == null || displayUserSetting.get(0).getLogin().equals("")){
                    DisplaySetting.DisplayUserSetting displayUserSet = displayUserSetting.get(0);
                    displayUserSet.setLogin("1");
                    displayUserSet.setCar_registration(true);
                    taskController.tkDisplaySetting.createItemToDisplaySetting(this,displayUserSet);
                }
            }
        }
    }
    /**
     * Builds the log record sent with each login, holding the device id and one client IP.
     */
    private KeepLog.LoginLog getLoginLog(){
        String ipWifi = getIp.getWifiIPAddress();
        String ipMobile = getIp.getMobileIPAddress();
        KeepLog.LoginLog loginLog = new KeepLog.LoginLog();

        String sSSID = SecurityController.getDeviceId(DtcMobileApplication.getAppContext());

        // mobile IP unless it is longer than 13 characters, then the wifi IP
        String sClientIP = "";
        // Example: a mobile value of 8 characters is used as is, while one of 15 characters is
        // replaced by the Wi-Fi value.
        if(ipMobile.length() <= 13){
            sClientIP = ipMobile;
        }else{
            sClientIP = ipWifi;
        }

        loginLog.setSsid(sSSID);
        loginLog.setClient_ip(sClientIP);
        return loginLog;
    }

    @Override
    public void onBackPressed() {
         // Back sends the user to the home screen instead of finishing this activity, so a back
         // press never leaves the app sitting on an earlier screen.
         Intent intent = new Intent(Intent.ACTION_MAIN);
         intent.addCategory(Intent.CATEGORY_HOME);
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         startActivity(intent);
    }

    /**
     * Fetches the app's Play Store page with Jsoup, with a 30-second timeout, and reads the text
     * of one element as the store version. Any failure leaves newVersion null, and null is
     * returned.
     */
    public class VersionChecker extends AsyncTask<Void, String, String> {
        String newVersion;

        @Override
        protected String doInBackground(Void... voids) {
            Document doc = null;
            try {
                doc = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                // get(7) takes the eighth matching element. If fewer match, the exception is
                // caught below and newVersion stays null.
                newVersion = doc.select(".hAyfc .htlgb").get(7).ownText();
                Log.e("VERSION",newVersion);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return newVersion;
        }
    }

    /**
     * Asks Play Core for update info. When an update is available and the flexible type is
     * allowed, it starts the flow with REQUEST_UPDATE and registers this activity for install
     * states, even if starting the flow threw. Separately, an INSTALLED status shows the loading
     * dialog.
     */
    public void checkUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    ) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    // Request the update.
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.FLEXIBLE,
                                this,
                                REQUEST_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                    appUpdateManager.registerListener(this);
                }
            }
            if (appUpdateInfo.installStatus() == InstallStatus.INSTALLED){
                popUpForStartUpdate();
            }
        });
    }

    /**
     * A successful update flow shows the loading dialog; cancel and failure each show a long
     * toast. Other result codes and request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_UPDATE) {
            switch (resultCode) {
                case RESULT_OK:
                    popUpForStartUpdate();
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(this, getString(R.string.cancel_update), Toast.LENGTH_LONG).show();
                    break;
                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                    Toast.makeText(this, getString(R.string.update_fail), Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    @Override
    public void onStateUpdate(InstallState installState) {
        // A finished download triggers completeUpdate right away, and an INSTALLED state only
        // stops listening.
        if (installState.installStatus() == InstallStatus.DOWNLOADED){
            completeUpdate();
        } else if (installState.installStatus() == InstallStatus.INSTALLED){
            appUpdateManager.unregisterListener(this);
        }
    }

    /**
     * The user row and local tables are cleared and the loading dialog is hidden before
     * completeUpdate, so the app restarted by Play Core comes up signed out.
     */
    public void completeUpdate(){
        toLogOut();
        hideLoading();
        appUpdateManager.completeUpdate();
        appUpdateManager.unregisterListener(this);
    }

    /**
     * Keeps the dialog in progressDialog so hideLoading can dismiss it later.
     */
    public void popUpForStartUpdate(){
        String msg = getString(R.string.progress_loading);
        progressDialog = DialogController.displayLoading(this,msg);
    }

    /**
     * Dismiss errors, such as a window that is no longer attached, are printed and swallowed.
     */
    private void hideLoading() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The version number shown is this fixed text after the localized label, not the installed
     * package's version.
     */
    private String getVersionName() {
        return getString(R.string.version) + " : 2.15.7";
    }

    private void checkVersionNameOnStore() {
        checkUpdate();
    }

    /**
     * Deletes the current user row, and clears the other local tables only if that delete reports
     * success. The device id is then used as the messaging topic to unsubscribe from, whether or
     * not a row existed.
     */
    private void toLogOut(){
        User.UserTable userTable = taskController.getItemFromUserTable();    //  Current user already log in
        if(userTable != null) {
            List<User.UserTable> userTableList = new ArrayList<>();
            userTableList.add(userTable);
            if(taskController.deleteAllItemOnUserTable(userTableList)) {
                deleteAllTable();
            }
        }
        String topicName = SecurityController.getDeviceId(this);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName);
    }

    /**
     * Each table is read in full and its rows are passed back for deletion, in this fixed order.
     * checkDeleteSuccess runs once, after the report tables.
     */
    private void deleteAllTable(){
        deleteSuccess = taskController.deleteAllItemOnPriorityTable(taskController.getAllItemFromPriorityTable());

        deleteSuccess = taskController.deleteAllItemOnStationTable(taskController.getAllItemFromStationTable());

        deleteSuccess = taskController.deleteAllItemOnStationTypeTable(taskController.getAllItemFromStationTypeTable());

        deleteSuccess = taskController.deleteAllItemOnGroupTable(taskController.getAllItemFromGroupTable());

        deleteSuccess = taskController.deleteAllItemOnVehicleTable(taskController.getAllItemFromVehicleTable());

        deleteSuccess = taskController.deleteAllItemOnNotificationEventTable(taskController.getAllItemFromNotificationEventTable());

        deleteSuccess = taskController.deleteAllItemOnRealtimeEventTable(taskController.getAllItemFromRealtimeEventTable());

        deleteSuccess = taskController.deleteAllItemOnHistoryEventTable(taskController.getAllItemFromHistoryEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportDailyEventTable(taskController.getAllItemFromReportDailyEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportTripEventTable(taskController.getAllItemFromReportTripEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportStopEventTable(taskController.getAllItemFromReportStopEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportIdleEventTable(taskController.getAllItemFromReportIdleEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportOverspeedEventTable(taskController.getAllItemFromReportOverspeedEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportGpsLostEventTable(taskController.getAllItemFromReportGpsLostEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportPtoEventTable(taskController.getAllItemFromReportPtoEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportHarshAccelerationEventTable(taskController.getAllItemFromReportHarshAccelerationEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportHarshBreakEventTable(taskController.getAllItemFromReportHarshBreakEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportStationToStationEventTable(taskController.getAllItemFromReportStationToStationEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportInStationEventTable(taskController.getAllItemFromReportInStationEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportSpeedGraphEventTable(taskController.getAllItemFromReportSpeedGraphEventTable());

        deleteSuccess = taskController.deleteAllItemOnReportFuelGraphEventTable(taskController.getAllItemFromReportFuelGraphEventTable());

        checkDeleteSuccess();
    }
    /**
     * recreate runs onCreate and onStart again, so a new update check starts and checkAutoLogIn
     * runs against the emptied user table.
     */
    private void checkDeleteSuccess() {
        if (deleteSuccess) {
            // This is the log-in screen already: it starts afresh with no user.
            recreate();
        }
    }

    /**
     * Reuses the shared dialog for the policy page in currentLang. Accept stays gray and disabled
     * until the page has been scrolled near its end. The WebView gets 60% of the screen height and
     * the dialog 80%: with 2000 pixels that is 1200 and 1600. Accept calls
     * presenter.updatePrivacyDTC, so presenter must already be set.
     */
    public void showDialogTermPrivancyDTC() {
        Point size = new Point();
        dialog.setContentView(R.layout.alert_policy);
        Display mDisplay = getWindowManager().getDefaultDisplay();
        final WebView wv_Policy = dialog.findViewById(R.id.wv_Policy);
        final Button btn_Accept = dialog.findViewById(R.id.btn_Accept);
        btn_Accept.setEnabled(false);
        btn_Accept.setBackground(getDrawable(R.drawable.button_gray));
        btn_Accept.setText(getString(R.string.accept));
        final TextView language = dialog.findViewById(R.id.language);

        // The label shows the other language, the one a tap switches to.
        if (currentLang.equals("th")) {
            language.setText("en");
        } else {
            language.setText("th");
        }

        wv_Policy.getSettings().setJavaScriptEnabled(true);
        wv_Policy.loadUrl("http://203.0.113.10/ultimate/mobile_privacy_term.php?lang=" + currentLang);
        mDisplay.getSize(size);
        wv_Policy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                mDisplay.getSize(size);
                return false;
            }
        });
        // Each tap flips currentLang, reloads the page in the new language and relabels Accept to
        // match. Whether Accept is enabled does not change.
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentLang.equals("th")) {
                    language.setText("TH");
                    wv_Policy.loadUrl("http://203.0.113.10/ultimate/mobile_privacy_term.php?lang=en");
                    currentLang = "en";
                    btn_Accept.setText("Accept");
                } else {
                    language.setText("EN");
                    currentLang = "th";
                    wv_Policy.loadUrl("http://203.0.113.10/ultimate/mobile_privacy_term.php?lang=th");
                    btn_Accept.setText("รับทราบ");
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wv_Policy.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // getContentHeight is scaled by the zoom to compare in view pixels. Example:
                    // content of 3000, view of 1200 and margin 400 enable Accept once scrollY
                    // reaches 1400.
                    int contentHeight = (int) Math.floor(wv_Policy.getContentHeight() * wv_Policy.getScale());
                    int webViewHeight = wv_Policy.getMeasuredHeight();
                    int margin = 400;
                    Log.e("SCROLLY", scrollY + " + " + (webViewHeight + margin) + " = " + contentHeight);
                    // accept is enabled once the policy has been scrolled near its end
                    if ((scrollY + (webViewHeight + margin)) >= contentHeight) {
                        btn_Accept.setEnabled(true);
                        btn_Accept.setBackground(getDrawable(R.drawable.button_bule));
                    }
                }
            });
        } else {
            // Scroll listeners on views need API 23, so older devices get Accept enabled at once.
            btn_Accept.setEnabled(true);
            btn_Accept.setBackground(getDrawable(R.drawable.button_bule));
        }

        wv_Policy.getLayoutParams().height = size.y - (size.y * 40) / 100;

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = (size.y) - ((size.y * 20) / 100);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();


        // The click listener is attached after show; it closes the dialog before asking the
        // presenter to record the acceptance.
        btn_Accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialog.dismiss();
                presenter.updatePrivacyDTC();
            }
        });


    }
}

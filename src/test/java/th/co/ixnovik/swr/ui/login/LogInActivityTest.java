/*
 * Covers the log-in screen against the test backend: field checks, the whole login chain (one
 * log-in log each time), the privacy policy dialog, a bad password, losing the connection
 * mid-chain and the automatic login on restart. Each test builds a fresh LogInActivity, fills it
 * through CoreRig.typeAndLogIn and waits on the main looper with CoreRig.await. Results are
 * checked in three places: the intent the screen starts, the rows TaskController reads back from
 * the local database, and the dialogs ShadowDialog records. CoreRig.close wipes the database after
 * each test, so a stored user never leaks into the next one.
 */
package th.co.ixnovik.swr.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import th.co.ixnovik.swr.R;
import th.co.ixnovik.swr.TestBackend;
import th.co.ixnovik.swr.model.user.User;
import th.co.ixnovik.swr.ui.main.MainActivity;
import th.co.ixnovik.swr.utils.TaskController;

/** Log in: field checks, the whole login chain (one log-in log each time), the privacy dialog, a bad password and the auto login. */
@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    private CoreRig rig;
    private LogInActivity login;

    @Before
    public void setUp() throws Exception {
        rig = new CoreRig();
        // setup() runs the activity through create, start and resume, so its views exist before
        // any typing.
        login = Robolectric.buildActivity(LogInActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        rig.close();
    }

    private CharSequence error(int id) {
        return ((EditText) login.findViewById(id)).getError();
    }

    @Test
    public void emptyOrTooLongFieldsShowErrorsAndSendNothing() {
        // Each call fixes one more field and checks the next error. Validation runs
        // username-empty, password-empty, password-too-long, then username-too-long.
        CoreRig.typeAndLogIn(login, "", "");
        assertEquals(login.getString(R.string.this_username_field_is_required), error(R.id.et_user_name));
        CoreRig.typeAndLogIn(login, "demo", "");
        assertEquals(login.getString(R.string.this_password_field_is_required), error(R.id.et_password));
        // 21 digits, one over the 20-character limit.
        CoreRig.typeAndLogIn(login, "demo", "123456789012345678901");
        assertEquals(login.getString(R.string.this_password_field_is_over_20_length), error(R.id.et_password));
        // This name is 21 characters long, so it trips the username length error while the
        // password is valid.
        CoreRig.typeAndLogIn(login, "a_user_name_too_long_", "demo1234");
        assertEquals(login.getString(R.string.this_username_field_is_over_20_length), error(R.id.et_user_name));
        // No user row means none of the four attempts got through to a stored login.
        assertNull(new TaskController().getItemFromUserTable());
    }

    @Test
    public void goodLoginRunsTheChainAndOpensMain() {
        CoreRig.typeAndLogIn(login, "demo", "demo1234");
        Intent[] next = new Intent[1];
        CoreRig.await(() -> (next[0] = CoreRig.nextStarted(login)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The started MainActivity carries "first_login" under the "inApp" extra.
        assertEquals("first_login", next[0].getStringExtra("inApp"));
        TaskController tc = new TaskController();
        assertEquals("demo", tc.getItemFromUserTable().getUserLogIn());
        // The permission row for P13001 was stored with read access "1".
        assertEquals("1", tc.getPriorityidFromPriorityTable("P13001").get(0).getCanRead());
        // "all", "no" and the user's groups G1, G2, G3
        assertEquals(5, tc.getAllItemFromGroupTable().size());
        assertTrue(tc.getAllItemFromStationTypeTable().size() > 0);
        // a wrong password then logs no log-in; the right one logs one more
        CoreRig.typeAndLogIn(login, "demo", "wrong");
        // Waiting for the error dialog also makes sure the wrong attempt has finished before the
        // next one is typed.
        awaitDialogSaying(R.string.please_check_your_username_or_password);
        CoreRig.typeAndLogIn(login, "demo", "demo1234");
        CoreRig.await(() -> CoreRig.nextStarted(login) != null);
        // Counts the first good login and this one: 2. The wrong password sent no log.
        assertEquals(2, TestBackend.sent("login"));
    }

    @Test
    public void formLoginKeepsNoTypedPasswordInPrefs() {
        CoreRig.typeAndLogIn(login, "demo", "demo1234");
        CoreRig.await(() -> CoreRig.nextStarted(login) != null);
        // Checks every value in the "password" preferences file, not one key, so the typed
        // password is absent under any name.
        assertFalse(login.getSharedPreferences("password", android.content.Context.MODE_PRIVATE).getAll().containsValue("demo1234"));
    }

    @Test
    public void connectionLostDuringTheChainTakesTheLoadingAway() {
        CoreRig.typeAndLogIn(login, "demo", "demo1234");
        // Right after the click the newest dialog is the loading one shown while the chain runs.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // the connection drops before the login answer is handled
        org.robolectric.Shadows.shadowOf(login.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        awaitDialogSaying(R.string.please_check_your_connection);
        // Idles once more so a dismissal posted after the error dialog has run before the check.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!loading.isShowing());
    }

    @Test
    public void privacyFlagZeroShowsThePolicyAndAcceptGoesOn() {
        // The viewer account gets the policy dialog, which must be accepted before the login goes
        // on.
        CoreRig.typeAndLogIn(login, "viewer", "view5678");
        CoreRig.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wv_Policy) != null);
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        // Nothing is started while the policy is still showing.
        assertNull(CoreRig.nextStarted(login));
        policy.findViewById(R.id.btn_Accept).performClick();
        Intent[] next = new Intent[1];
        CoreRig.await(() -> (next[0] = CoreRig.nextStarted(login)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("viewer", new TaskController().getItemFromUserTable().getUserLogIn());
    }

    @Test
    public void badPasswordShowsTheLoginErrorAndStays() {
        CoreRig.typeAndLogIn(login, "demo", "wrong");
        awaitDialogSaying(R.string.please_check_your_username_or_password);
        assertNull(CoreRig.nextStarted(login));
        // A failed login stores no user row.
        assertNull(new TaskController().getItemFromUserTable());
    }

    private void awaitDialogSaying(int text) {
        String expected = login.getString(text);
        CoreRig.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // android.R.id.message is the message view of a framework alert dialog; dialogs
                // without it are skipped.
                TextView message = d.findViewById(android.R.id.message);
                if (d.isShowing() && message != null && expected.contentEquals(message.getText())) return true;
            }
            return false;
        });
    }

    @Test
    public void restartLogsInByItself() {
        CoreRig.typeAndLogIn(login, "demo", "demo1234");
        CoreRig.await(() -> CoreRig.nextStarted(login) != null);
        User.UserTable stored = new TaskController().getItemFromUserTable();
        // A form login sets the auto-login flag that the restart below depends on.
        assertTrue(stored.getAutoLogIn());

        LogInActivity again = Robolectric.buildActivity(LogInActivity.class).setup().get();
        // The new screen fills the user name from the stored row without any typing.
        assertEquals("demo", ((EditText) again.findViewById(R.id.et_user_name)).getText().toString());
        Intent[] next = new Intent[1];
        // With no button pressed, the screen starts MainActivity by itself.
        CoreRig.await(() -> (next[0] = CoreRig.nextStarted(again)) != null);
        assertNotNull(next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }
}

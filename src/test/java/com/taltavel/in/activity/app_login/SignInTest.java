/*
 * Robolectric tests drive Activity_login through its login, sign-up, forgot-password and phone
 * forms against the server of the StandIn rule. openLogin runs before each test and can be called
 * again for a fresh login screen; it replaces controller and activity, which every helper reads.
 * click idles the main looper after the tap so posted work runs. Server answers are awaited with
 * waitFor, on a started PanicActivity, on text on screen or on dialogs recorded by ShadowDialog,
 * and the tests check customer data saved to preferences or held in the server's store.
 */
package com.taltavel.in.activity.app_login;

import static com.taltavel.in.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.taltavel.in.R;
import com.taltavel.in.StandIn;
import com.taltavel.in.activity.product_list.PanicActivity;
import com.taltavel.in.customClasses.ProgressHUD;
import com.taltavel.in.customClasses.SharedPreferencesHandler;
import com.taltavel.in.utils.Settings;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public StandIn standIn = new StandIn();
    private ActivityController<Activity_login> controller;
    private Activity_login activity;

    @Before
    public void openLogin() {
        // setup leaves the activity resumed; idling runs work posted during setup, such as
        // fragment commits.
        controller = Robolectric.buildActivity(Activity_login.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click runs what the tap posted, so checks right after see its result.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean opened(Class<?> screen) {
        return StandIn.opened(activity, screen);
    }

    private boolean screenShows(String text) {
        return StandIn.screenShows(activity, text);
    }

    private void login(String email, String password) {
        type(R.id.EditText_login_email, email);
        type(R.id.EditText_login_password, password);
        click(R.id.LinearLayout_login_submit);
    }

    @Test
    public void loginStoresTheCustomerAndOpensSos() {
        // The password holds # and &, which have meaning in URLs and form bodies, so a match shows
        // it reached the store unchanged.
        standIn.server.store.customerByEmail("anita@shop.example").password = "Rain#2024&x";
        login("anita@shop.example", "Rain#2024&x");
        waitFor(() -> opened(PanicActivity.class));
        // A successful login finishes this screen and stores the customer id, phone, first name
        // and address in preferences.
        assertTrue(activity.isFinishing());
        assertNotNull(SharedPreferencesHandler.getStringValues(activity, activity.getString(R.string.CustomerID)));
        assertEquals("9876543210", SharedPreferencesHandler.getStringValues(activity, "phone_number"));
        assertEquals("Anita", SharedPreferencesHandler.getStringValues(activity, "first_name"));
        assertTrue(SharedPreferencesHandler.getStringValues(activity, activity.getString(R.string.AddressObject)).contains("MG Road"));
    }

    @Test
    public void loginChecksItsFieldsAndTellsTheStoresRefusal() {
        login("", "");
        assertTrue(screenShows(activity.getString(R.string.pleasefillallfileds)));
        // An address without @ sets the email field's error, and a five-character password sets
        // the password field's error.
        login("anita.shop.example", "secret123");
        assertEquals(activity.getString(R.string.valid_emailadress_error), ((EditText) activity.findViewById(R.id.EditText_login_email)).getError());
        login("anita@shop.example", "12345");
        assertEquals(activity.getString(R.string.password_valid_error), ((EditText) activity.findViewById(R.id.EditText_login_password)).getError());

        // A refused login shows the server's message, opens nothing and stores no customer id.
        login("anita@shop.example", "wrong-password");
        waitFor(() -> screenShows("Invalid login or password."));
        assertFalse(opened(PanicActivity.class));
        assertNull(SharedPreferencesHandler.getStringValues(activity, activity.getString(R.string.CustomerID)));
    }

    @Test
    public void customerWithoutPhoneGivesItBeforeSos() {
        // This customer has no phone, so after login a dialog asks for one.
        login("vikram@shop.example", "secret123");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_Phone_container) != null);
        Dialog phoneDialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, phoneDialog.findViewById(R.id.layout_Phone_container).getVisibility());
        ((EditText) phoneDialog.findViewById(R.id.EditText_login_contact)).setText("98765");
        phoneDialog.findViewById(R.id.textview_ok).performClick();
        // Five digits are rejected with an error on the field; ten digits are accepted and saved
        // both locally and in the store.
        assertNotNull(((EditText) phoneDialog.findViewById(R.id.EditText_login_contact)).getError());

        ((EditText) phoneDialog.findViewById(R.id.EditText_login_contact)).setText("9123456780");
        phoneDialog.findViewById(R.id.textview_ok).performClick();
        waitFor(() -> opened(PanicActivity.class));
        assertEquals("9123456780", SharedPreferencesHandler.getStringValues(activity, "phone_number"));
        assertEquals("9123456780", standIn.server.store.customerByEmail("vikram@shop.example").phone);
    }

    /**
     * True while any progress box is still showing among all dialogs recorded so far.
     */
    private boolean waitBoxShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressHUD && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the latest dialog is checked; it must be showing and hold the OK button.
     */
    private boolean errorShown() {
        return ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.Textview_OK) != null;
    }

    @Test
    public void storeGoneMidwayShowsTheErrorAndFreesTheScreen() {
        login("vikram@shop.example", "secret123");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_Phone_container) != null);
        Dialog phoneDialog = ShadowDialog.getLatestDialog();
        // Stopping the server once the phone dialog is up makes the phone request fail.
        standIn.server.stop();
        ((EditText) phoneDialog.findViewById(R.id.EditText_login_contact)).setText("9123456780");
        phoneDialog.findViewById(R.id.textview_ok).performClick();
        waitFor(() -> errorShown() && !waitBoxShown());
        assertFalse(opened(PanicActivity.class));

        // Fresh login screens check the same failure for the login and sign-up requests.
        openLogin();
        login("anita@shop.example", "secret123");
        waitFor(() -> !waitBoxShown());
        assertTrue(errorShown());
        openLogin();
        fillSignUp("meera@shop.example", "9000000001", "secret123", "secret123");
        waitFor(() -> !waitBoxShown());
        assertTrue(errorShown());
    }

    @Test
    public void turningTheScreenWhileTheStoreAnswersKeepsTheAppRunning() throws InterruptedException {
        type(R.id.EditText_login_email, "anita@shop.example");
        type(R.id.EditText_login_password, "secret123");
        activity.findViewById(R.id.LinearLayout_login_submit).performClick();
        Thread.sleep(300); // the request is under way; its answer waits for the main looper
        // The activity is destroyed and rebuilt while the request is pending, so its answer
        // reaches an activity that is gone.
        controller.recreate();
        // FINISHED on Settings.mAsynctask marks that the answer was handled.
        waitFor(() -> Settings.mAsynctask.getStatus() == AsyncTask.Status.FINISHED);

        // controller.get now returns the rebuilt activity, so the field is refreshed before the
        // sign-up half.
        activity = controller.get();
        click(R.id.TextView_login_signup);
        type(R.id.EditText_signup_firstname, "Meera");
        type(R.id.EditText_signup_lastname, "Iyer");
        type(R.id.EditText_signup_email, "meera@shop.example");
        type(R.id.EditText_signup_contact, "9000000001");
        type(R.id.EditText_signup_pwd, "secret123");
        type(R.id.EditText_signup_reenterpwd, "secret123");
        activity.findViewById(R.id.LinearLayout_signup_submitbtn).performClick();
        Thread.sleep(300);
        controller.recreate();
        waitFor(() -> Settings.mAsynctask.getStatus() == AsyncTask.Status.FINISHED);
        // After the second rebuild the sign-up form is still the one shown.
        assertTrue(controller.get().findViewById(R.id.EditText_signup_email).isShown());
    }

    /**
     * Opens the sign-up form from login, fills all six fields with fixed names and submits.
     */
    private void fillSignUp(String email, String phone, String password, String again) {
        click(R.id.TextView_login_signup);
        type(R.id.EditText_signup_firstname, "Meera");
        type(R.id.EditText_signup_lastname, "Iyer");
        type(R.id.EditText_signup_email, email);
        type(R.id.EditText_signup_contact, phone);
        type(R.id.EditText_signup_pwd, password);
        type(R.id.EditText_signup_reenterpwd, again);
        click(R.id.LinearLayout_signup_submitbtn);
    }

    @Test
    public void signUpCreatesTheCustomerAndOpensSos() {
        // The new customer exists in the store with this phone, and its id is the one stored
        // locally.
        fillSignUp("meera@shop.example", "9000000001", "secret123", "secret123");
        waitFor(() -> opened(PanicActivity.class));
        assertEquals("9000000001", standIn.server.store.customerByEmail("meera@shop.example").phone);
        assertEquals(standIn.server.store.customerByEmail("meera@shop.example").id,
                SharedPreferencesHandler.getStringValues(activity, activity.getString(R.string.CustomerID)));
    }

    @Test
    public void signUpChecksPhonePasswordsAndKnownEmail() {
        // A nine-digit phone sets the contact field's error.
        fillSignUp("meera@shop.example", "900000000", "secret123", "secret123");
        assertNotNull(((EditText) activity.findViewById(R.id.EditText_signup_contact)).getError());
        type(R.id.EditText_signup_contact, "9000000001");
        // A repeat password that differs shows password_does_not_match.
        type(R.id.EditText_signup_reenterpwd, "secret124");
        click(R.id.LinearLayout_signup_submitbtn);
        assertTrue(screenShows(activity.getString(R.string.password_does_not_match)));

        // An email that already has an account brings the email_alredy_exist toast, and nothing
        // opens.
        type(R.id.EditText_signup_email, "anita@shop.example");
        type(R.id.EditText_signup_reenterpwd, "secret123");
        click(R.id.LinearLayout_signup_submitbtn);
        waitFor(() -> activity.getString(R.string.email_alredy_exist).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(opened(PanicActivity.class));
    }

    @Test
    public void loginHereGoesBackToLogin() {
        click(R.id.TextView_login_signup);
        assertNotNull(activity.findViewById(R.id.EditText_signup_email));
        click(R.id.TextView_login_here);
        // Going back removes the sign-up views from the hierarchy, not only hides them.
        assertNull(activity.findViewById(R.id.EditText_signup_email));
        assertTrue(activity.findViewById(R.id.EditText_login_email).isShown());
    }

    @Test
    public void forgotPasswordTellsTheStoresAnswer() {
        // An unknown address and then a known one each show the server's answer on screen.
        click(R.id.TextView_login_forgotpwd);
        type(R.id.EditText_reset_email, "nobody@shop.example");
        click(R.id.TextView_reset_submit);
        waitFor(() -> screenShows("No account is registered with this email address."));
        type(R.id.EditText_reset_email, "anita@shop.example");
        click(R.id.TextView_reset_submit);
        waitFor(() -> screenShows("A link to reset your password has been sent to anita@shop.example."));
    }

    @Test
    public void socialButtonsDoNotSignIn() {
        // With the default package type the button is not shown; a fresh screen after setting
        // package 201 shows it.
        assertFalse(activity.findViewById(R.id.fb_login_button).isShown());
        SharedPreferencesHandler.setStringValues(activity, activity.getString(R.string.packagetype), "201");
        openLogin();
        // Taps on both social buttons neither finish the screen nor store a customer id.
        click(R.id.fb_login_button);
        click(R.id.signin);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNull(SharedPreferencesHandler.getStringValues(activity, activity.getString(R.string.CustomerID)));
        assertTrue(activity.findViewById(R.id.fb_login_button).isShown());
    }
}

/*
 * Runs the login, registration and password-reset screens end to end against the ApiStandIn
 * server. Each test is judged by the message the app shows and the navigation destination it ends
 * on. Every test starts at openLogin, which sets main and nav, launches the app and taps the
 * drawer header's Login row. shown waits for a fragment type to become the nav host's primary
 * fragment with a view. awaitFrames moves the paused clock one frame per round and steps the
 * drawer, so timed UI such as messages and the drawer's slide moves on.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppRun;
import in.obmeria.obmeria.MainActivity;
import in.obmeria.obmeria.R;
import in.obmeria.obmeria.ui.main.fragment.LoginFragment;
import in.obmeria.obmeria.ui.main.fragment.RegitrationFragment;
import in.obmeria.obmeria.ui.main.fragment.ResetFragment;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private MainActivity main;
    private NavController nav;

    /** From the app's start, the drawer header's Login row opens the login screen. */
    private LoginFragment openLogin() throws Exception {
        AppRun.serve();
        main = (MainActivity) AppRun.next(AppRun.launch());
        nav = MainActivity.getNavController(main);
        MainActivity.getBinding(main).navigationView.getHeaderView(0).findViewById(R.id.login).performClick();
        return shown(LoginFragment.class);
    }

    private <T extends Fragment> T shown(Class<T> type) {
        Fragment[] shown = new Fragment[1];
        // The nav host's primary navigation fragment is its current destination. The array keeps
        // the last one seen so it can be returned.
        assertTrue(AppRun.await(() -> type.isInstance(shown[0] = main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment())
                && shown[0].getView() != null));
        return type.cast(shown[0]);
    }

    /** Taps the view under root that shows the text. */
    private static boolean tap(View root, String text) {
        // contentEquals compares against any CharSequence. The first match in tree order gets the
        // click, and its result is returned: true only if a click listener ran.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        // The loop tests for ViewGroup each round, so a leaf ends at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Waits frame by frame (the clock moves 16 ms, the drawer slides as a draw would) until the condition holds. */
    private void awaitFrames(BooleanSupplier condition) {
        assertTrue(AppRun.await(() -> {
            // idleFor moves the paused looper's clock by 16 ms and runs what falls due.
            // computeScroll then steps the drawer's slide.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            MainActivity.getBinding(main).drawerLayout.computeScroll();
            return condition.getAsBoolean();
        }));
    }

    private void awaitMessage(String message) {
        // Searches the texts of the whole window.
        awaitFrames(() -> AppRun.texts(main.getWindow().getDecorView()).contains(message));
    }

    private void logIn(LoginFragment login, String email, String password) {
        login.binding.emailInput.setText(email);
        login.binding.passwordInput.setText(password);
        // Taps the first view in the fragment whose text is exactly "Login".
        assertTrue(tap(login.getView(), "Login"));
    }

    @Test
    public void logInStoresTheUserShownInTheDrawerHeaderAndClosesTheScreen() throws Exception {
        // The expected "Logged in" shows that the server accepts this pair.
        logIn(openLogin(), "anita@example.com", "reader-one");
        awaitMessage("Logged in");
        assertEquals(R.id.navigation_dashboard, nav.getCurrentDestination().getId());
        // After the logo tap, the header's name is polled frame by frame until it shows the email
        // used to log in.
        MainActivity.getBinding(main).logoView.performClick();
        TextView name = MainActivity.getBinding(main).navigationView.getHeaderView(0).findViewById(R.id.login_name);
        awaitFrames(() -> "anita@example.com".contentEquals(name.getText()));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndTheScreenStays() throws Exception {
        logIn(openLogin(), "anita@example.com", "not-hers");
        awaitMessage("Wrong user credentials.");
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void loggingInOfflineShowsTheMessage() throws Exception {
        LoginFragment login = openLogin();
        // The network goes off after the screen is open, so only the login request meets it.
        AppRun.setNetwork(false);
        logIn(login, "anita@example.com", "reader-one");
        awaitMessage("No Internet connection");
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void registerShowsTheServersMessageAndGoesBackToLogin() throws Exception {
        assertTrue(tap(openLogin().getView(), "Register"));
        RegitrationFragment register = shown(RegitrationFragment.class);
        // nanoTime gives a new email each time, because tests in one JVM share the one server.
        register.binding.emailInput.setText("reader" + System.nanoTime() + "@example.com");
        register.binding.passwordInput.setText("reader-new");
        // The submit button also reads "Register". It is the first match inside the registration
        // screen's own view.
        assertTrue(tap(register.getView(), "Register"));
        awaitMessage("User was successfully created.");
        // After success, the app goes back to the login screen.
        shown(LoginFragment.class);
    }

    @Test
    public void registeringOfflineShowsTheMessage() throws Exception {
        assertTrue(tap(openLogin().getView(), "Register"));
        RegitrationFragment register = shown(RegitrationFragment.class);
        AppRun.setNetwork(false);
        register.binding.emailInput.setText("reader@example.com");
        register.binding.passwordInput.setText("reader-new");
        assertTrue(tap(register.getView(), "Register"));
        awaitMessage("No Internet connection");
        assertEquals(R.id.registerFragment, nav.getCurrentDestination().getId());
    }

    /** Opens the reset screen from the login screen and asks a code for the email: the second step shows. */
    private ResetFragment requestCode(String email) throws Exception {
        assertTrue(tap(openLogin().getView(), "Forgot password?"));
        ResetFragment reset = shown(ResetFragment.class);
        // An unknown email comes first, so the server's "Wrong user." shows while the second step
        // stays gone.
        reset.binding.emailOtpField.setText("nobody@example.com");
        assertTrue(tap(reset.getView(), "Send OTP"));
        awaitMessage("Wrong user.");
        assertEquals(View.GONE, reset.binding.nextLayout.getVisibility());
        reset.binding.emailOtpField.setText(email);
        assertTrue(tap(reset.getView(), "Send OTP"));
        // nextLayout shows only after the accepted request.
        assertTrue(AppRun.await(() -> reset.binding.nextLayout.getVisibility() == View.VISIBLE));
        // The second step has its own email field, which gets the same address.
        reset.binding.emailField.setText(email);
        reset.binding.passwordField.setText("reader-two");
        return reset;
    }

    @Test
    public void resetSetsTheNewPasswordShowsTheMessageAndClosesTheScreen() throws Exception {
        ResetFragment reset = requestCode("joseph@example.com");
        // The code is read from the server for that email.
        reset.binding.otpField.setText(AppRun.api.resetCode("joseph@example.com"));
        assertTrue(tap(reset.getView(), "Reset password"));
        awaitMessage("User Password has been changed.");
        shown(LoginFragment.class);
    }

    @Test
    public void aWrongResetCodeShowsTheServersMessageAndTheScreenStays() throws Exception {
        ResetFragment reset = requestCode("joseph@example.com");
        reset.binding.otpField.setText("wrong");
        assertTrue(tap(reset.getView(), "Reset password"));
        awaitMessage("Invalid code provided.");
        assertEquals(R.id.resetFragment, nav.getCurrentDestination().getId());
    }
}

/*
 * Drives the sign-in screen of AgentCenterActivity with SyncServerRule. The signIn helper fills
 * the fields, clicks sign-in and returns the nav destination right after the click. Tests that go
 * to the server call rule.pointAppAtServer once the activity exists and then wait with the rule's
 * waitFor. The test that uses rule.register and then stops the server shows that a later sign-in
 * with the right password reaches the center without it. Results are read from field errors, the
 * error text, the nav destination and LoginViewModel's LiveData.
 */
package com.kh.remoteagent.ui.LoginFragment;

import static com.kh.remoteagent.SyncServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.kh.remoteagent.AgentCenterActivity;
import com.kh.remoteagent.R;
import com.kh.remoteagent.SyncServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Registration and sign-in on the sign-in screen, against the sync server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public SyncServerRule rule = new SyncServerRule();

    private AgentCenterActivity activity;

    /**
     * A null user leaves the user field as it is, because after registration it is filled in and
     * disabled.
     */
    private int signIn(String user, String pwd) {
        if (user != null) ((EditText) activity.findViewById(R.id.a1txt_User)).setText(user);
        ((EditText) activity.findViewById(R.id.a1txt_PWD)).setText(pwd);
        activity.findViewById(R.id.a1Bn_Login).performClick();
        NavController nav = Navigation.findNavController(activity, R.id.agent_HostFragment);
        // Read right after the click with no waiting, so it shows the result only when sign-in
        // completes on the main thread.
        return nav.getCurrentDestination().getId();
    }

    @Test
    public void registrationWithAValidUserLandsOnTheDataSyncCenter() throws Exception {
        activity = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        rule.pointAppAtServer();
        signIn("agent1", "pass1");
        NavController nav = Navigation.findNavController(activity, R.id.agent_HostFragment);
        // The server's reply comes asynchronously, so the test polls until the center is shown.
        waitFor(() -> nav.getCurrentDestination().getId() == R.id.datasyncCenterFragment);
        assertTrue(ViewModelProviders.of(activity).get(LoginViewModel.class).getIsRegistered().getValue());
    }

    @Test
    public void wrongPasswordOrMissingFieldsDoNotSignIn() throws Exception {
        activity = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        rule.pointAppAtServer();
        LoginViewModel login = ViewModelProviders.of(activity).get(LoginViewModel.class);
        EditText user = activity.findViewById(R.id.a1txt_User);
        EditText pwd = activity.findViewById(R.id.a1txt_PWD);
        String required = activity.getString(R.string.err_data_required);

        // An empty user stops the sign-in before the password is checked; the next call covers an
        // empty password.
        signIn("", "");
        assertEquals(required, user.getError());
        signIn("agent1", "");
        assertEquals(required, pwd.getError());
        // Field errors are set before any request, so no server error message has been posted.
        assertNull("nothing was sent", login.getErrorMessage().getValue());

        signIn("agent1", "wrong");
        TextView error = activity.findViewById(R.id.a1txt_Error);
        // The failure text comes from the server reply, so the test waits for it.
        waitFor(() -> error.getText().toString().contains(activity.getString(R.string.err_loginfailed)));
        assertFalse(login.getIsSigned().getValue());
        assertFalse(login.getIsRegistered().getValue());
    }

    @Test
    public void afterRegistrationTheLocalPasswordSignsInAndLogOffKeepsTheUser() throws Exception {
        rule.register("agent1", "pass1");
        // Stopped before the activity exists, so every sign-in below is answered without the
        // server.
        rule.server.stop();
        activity = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        EditText user = activity.findViewById(R.id.a1txt_User);
        assertEquals("agent1", user.getText().toString());
        // After registration the user name is shown and cannot be edited.
        assertFalse(user.isEnabled());

        // The wrong local password leaves the sign-in screen showing, with the sign-in failure
        // text.
        assertEquals(R.id.loginFragment, signIn(null, "pass2"));
        assertEquals(activity.getString(R.string.err_loginfailed), ((TextView) activity.findViewById(R.id.a1txt_Error)).getText().toString());
        assertEquals(R.id.datasyncCenterFragment, signIn(null, "pass1"));

        NavigationView drawer = activity.findViewById(R.id.agent_NavView);
        // Log off is a drawer menu item, run through the menu directly.
        drawer.getMenu().performIdentifierAction(R.id.drawer_logoff, 0);
        NavController nav = Navigation.findNavController(activity, R.id.agent_HostFragment);
        assertEquals(R.id.loginFragment, nav.getCurrentDestination().getId());
        user = activity.findViewById(R.id.a1txt_User);
        assertEquals("agent1", user.getText().toString());
        // Logging off does not clear the registration: the user stays filled in and locked.
        assertFalse(user.isEnabled());
    }

    @Test
    public void enterInThePasswordFieldSignsInOnce() throws Exception {
        rule.register("agent1", "pass1");
        activity = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        List<Boolean> busy = new ArrayList<>();
        ViewModelProviders.of(activity).get(LoginViewModel.class).getIsBusy().observeForever(busy::add);
        // observeForever delivers the current value first, and clearing drops it so only the
        // changes caused by Enter are counted.
        busy.clear();
        EditText pwd = activity.findViewById(R.id.a1txt_PWD);
        pwd.setText("pass1");
        pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // One true followed by one false means a single sign-in; had both the down and the up key
        // event signed in, there would be two pairs.
        assertEquals(Arrays.asList(true, false), busy);
    }
}

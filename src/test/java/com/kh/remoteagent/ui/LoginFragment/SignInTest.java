package com.kh.remoteagent.ui.LoginFragment;

import static com.kh.remoteagent.SyncServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.kh.remoteagent.AgentCenterActivity;
import com.kh.remoteagent.R;
import com.kh.remoteagent.SyncServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registration and sign-in against the sync server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Rule
    public SyncServerRule rule = new SyncServerRule();

    @Test
    public void registrationSignsInWithTheServersDeviceKey() throws Exception {
        LoginViewModel login = rule.register("agent1", "pass1");
        assertTrue(login.getIsRegistered().getValue());
        assertEquals("agent1", login.getLoginName());
    }

    @Test
    public void wrongPasswordOrMissingFieldsDoNotSignIn() throws Exception {
        AgentCenterActivity activity = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        rule.pointAppAtServer();
        LoginViewModel login = ViewModelProviders.of(activity).get(LoginViewModel.class);
        EditText user = activity.findViewById(R.id.a1txt_User);
        EditText pwd = activity.findViewById(R.id.a1txt_PWD);
        String required = activity.getString(R.string.err_data_required);

        activity.findViewById(R.id.a1Bn_Login).performClick();
        assertEquals(required, user.getError());
        user.setText("agent1");
        activity.findViewById(R.id.a1Bn_Login).performClick();
        assertEquals(required, pwd.getError());
        assertNull("nothing was sent", login.getErrorMessage().getValue());

        pwd.setText("wrong");
        activity.findViewById(R.id.a1Bn_Login).performClick();
        TextView error = activity.findViewById(R.id.a1txt_Error);
        waitFor(() -> error.getText().toString().contains(activity.getString(R.string.err_loginfailed)));
        assertFalse(login.getIsSigned().getValue());
        assertFalse(login.getIsRegistered().getValue());
    }

    @Test
    public void afterRegistrationTheLocalPasswordSignsInWithoutTheServer() throws Exception {
        rule.register("agent1", "pass1");
        rule.server.stop();
        LoginViewModel login = new LoginViewModel(rule.app);
        assertTrue(login.getIsRegistered().getValue());

        login.LoginLocal("pass2");
        assertFalse(login.getIsSigned().getValue());
        assertEquals(rule.app.getString(R.string.err_loginfailed), login.getErrorMessage().getValue());
        login.LoginLocal("pass1");
        assertTrue(login.getIsSigned().getValue());
    }
}

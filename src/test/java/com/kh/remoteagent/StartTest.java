/*
 * Launches the main activity and checks that navigation starts at sign-in, with the user, password
 * and settings controls visible. It also prints a text outline of the visible screen, which the
 * recursive describe walk builds.
 */
package com.kh.remoteagent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher activity opens on the sign-in screen. Run alone, it prints what that
 * screen shows (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensOnSignIn() {
        AgentCenterActivity activity = Robolectric.buildActivity(AgentCenterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginFragment, Navigation.findNavController(activity, R.id.agent_HostFragment).getCurrentDestination().getId());
        StringBuilder screen = new StringBuilder();
        describe(activity.getWindow().getDecorView(), screen);
        System.out.println("First screen of " + activity.getTitle() + ":\n" + screen);
        assertTrue(activity.findViewById(R.id.a1txt_User).isShown());
        assertTrue(activity.findViewById(R.id.a1txt_PWD).isShown());
        assertTrue(activity.findViewById(R.id.a1bn_settings).isShown());
    }

    /**
     * Walks the view tree depth-first. A view that is not shown is skipped with its whole subtree,
     * since isShown is false when the view or any parent is hidden.
     */
    static void describe(View v, StringBuilder out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Takes the typed text, else the hint in brackets, else nothing. An empty field whose
            // hint is Password prints "  EditText: [Password]", and a field with neither is left
            // out.
            String text = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "[" + t.getHint() + "]";
            if (!text.isEmpty()) out.append("  ").append(v.getClass().getSimpleName()).append(": ").append(text).append('\n');
        } else if (v.getContentDescription() != null) {
            out.append("  ").append(v.getClass().getSimpleName()).append(": ").append(v.getContentDescription()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), out);
        }
    }
}

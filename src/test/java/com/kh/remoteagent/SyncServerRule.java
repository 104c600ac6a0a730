/*
 * JUnit rule that gives each test fresh app state and a local sync server. before resets the
 * repository and database singletons by reflection, recreates them for the current application,
 * and starts the server from the seed file. Tests then call pointAppAtServer or register, and
 * afterwards sync. All waiting goes through waitFor, which idles the main looper between polls.
 * after stops the server and the request queue.
 */
package com.kh.remoteagent;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.kh.remoteagent.repository.DatasyncRepository;
import com.kh.remoteagent.repository.DatasyncService;
import com.kh.remoteagent.repository.OrderSubmitRepository;
import com.kh.remoteagent.repository.ServerConnection;
import com.kh.remoteagent.repository.myDatabase;
import com.kh.remoteagent.ui.DatasyncCenter.DatasyncCenterViewModel;
import com.kh.remoteagent.ui.LoginFragment.LoginViewModel;
import com.kh.remoteagent.ui.SettingsViewModel;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.function.Supplier;

import syncserver.SyncServer;

/**
 * Starts the sync server stand-in on a free local port for one test, clears the app's
 * process-wide singletons (Robolectric keeps static fields between tests, but gives each test a
 * new application and data folder), and waits on the paused main looper.
 */
public class SyncServerRule extends ExternalResource {
    public SyncServer server;
    public Application app;

    @Override
    protected void before() throws Throwable {
        app = RuntimeEnvironment.getApplication();
        // These names must match the static fields exactly; if a field is renamed,
        // getDeclaredField throws and the test fails in setup.
        clear(myDatabase.class, "INSTANCE");
        clear(DatasyncRepository.class, "INSTANCE");
        // The cached sync state is a static field as well, and it would otherwise keep the
        // previous test's value.
        clear(DatasyncRepository.class, "currentDSync_State");
        clear(ServerConnection.class, "INSTANCE");
        clear(OrderSubmitRepository.class, "INSTANCE");
        // Made at once for this test's application, so no task left over from an earlier test
        // makes them for its own.
        myDatabase.getDatabase(app);
        ServerConnection.getINSTANCE(app);
        DatasyncRepository.getINSTANCE(app);
        OrderSubmitRepository.getINSTANCE(app);
        server = new SyncServer(Paths.get("stubs/syncserver/seed.json"), 0);
    }

    @Override
    protected void after() {
        server.stop();
        // The queue is stopped first, while the instance that holds it can still be reached.
        ServerConnection.getINSTANCE(app).getRequestQueue().stop();
        try {
            clear(ServerConnection.class, "INSTANCE");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clear(Class<?> owner, String name) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        // Passing null as the target works only because the fields are static.
        f.set(null, null);
    }

    /** Sets the Settings screen's server address to the stand-in, SSL off. */
    public void pointAppAtServer() throws Exception {
        SettingsViewModel settings = new SettingsViewModel(app);
        // The address carries no scheme; a server on port 43121 gives "localhost:43121".
        settings.setServerAddress("localhost:" + server.getPort());
        settings.setUseSSL(false);
        settings.Save();
    }

    /** Registers this device as a fresh install does, and returns the signed-in LoginViewModel. */
    public LoginViewModel register(String user, String pwd) throws Exception {
        LoginViewModel login = new LoginViewModel(app);
        pointAppAtServer();
        login.RegisterDevice(user, pwd);
        // waitFor keeps polling while the signed-in value is null or false.
        waitFor(() -> login.getIsSigned().getValue());
        return login;
    }

    /** One Data Sync job: the view model's request, then the service it starts, to the end. */
    public void sync(DatasyncCenterViewModel dsc, LoginViewModel login) {
        dsc.Begin_Datasync(login.Alive_Destoried);
        // Robolectric records started services without running them. So the intent is taken from
        // the shadow application, and the service is created and started by hand with start id 1.
        Intent started = waitFor(() -> shadowOf(app).getNextStartedService());
        Robolectric.buildService(DatasyncService.class, started).create().startCommand(0, 1);
        // Any status other than Dsync_Started ends the wait, and a null status ends it too,
        // because the comparison then yields true.
        waitFor(() -> dsc.getJobStatus().getValue() != DatasyncCenterViewModel.JobStatus.Dsync_Started);
    }

    /** Runs the main looper until the value is there (non-null, not false), for up to 20 s. */
    public static <T> T waitFor(Supplier<T> until) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = until.get();
            // False is treated like null, so a Boolean supplier can mean "not yet".
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
        // Never reached, because fail throws; Java still requires a return here.
        return null;
    }
}

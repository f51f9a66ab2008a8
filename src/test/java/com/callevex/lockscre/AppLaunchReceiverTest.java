/*
 * Checks how a USER_PRESENT broadcast acts on the PIN lock. When a locked app is in front, the
 * lock for that app is started again. When the lock screen's own package is in front, no lock
 * starts, and the open lock and its overlay close.
 */
package com.callevex.lockscre;

import static com.callevex.lockscre.Phone.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchReceiverTest {

    @Test
    public void userPresentLocksLockedAppInFrontAgainElseClosesTheLock() throws Exception {
        Application app = setUp();
        DetectorService service = connect();
        front(service, CALC);
        // The lock started for the calculator is launched here, so that its closing can be checked
        // at the end.
        Changepincode pin = (Changepincode) startNext(app);

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        // Reads the intent that the broadcast just asked to start; next() consumes it, so the
        // later assertNull sees only new starts.
        Intent again = next(app);
        assertEquals(Changepincode.class.getName(), again.getComponent().getClassName());
        assertEquals(CALC, again.getStringExtra("PAKAGENAME"));

        front(service, app.getPackageName()); // the lock screen's own window
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        // No new lock may be requested once AppLock itself is in front.
        assertNull(next(app));
        assertNull(overlay());
        assertTrue(pin.isFinishing());
    }
}

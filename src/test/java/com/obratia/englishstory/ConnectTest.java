/*
 * Checks that connect.connection reports true only while some network is in a connected state,
 * using Robolectric's shadow connectivity manager to change each network's info in turn.
 */
package com.obratia.englishstory;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @Test
    public void connectedOnlyWhenANetworkIsConnected() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager manager = shadowOf(app.getSystemService(ConnectivityManager.class));
        // Both infos are marked available, so the two differ only in their connected state.
        NetworkInfo down = ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, State.DISCONNECTED);
        NetworkInfo up = ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, State.CONNECTED);

        // With mobile and wifi both disconnected no network counts, so the result is false.
        manager.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, down);
        manager.setNetworkInfo(ConnectivityManager.TYPE_WIFI, down);
        assertFalse(connect.connection(app));

        // Replacing only the wifi info with a connected one is enough to make the result true.
        manager.setNetworkInfo(ConnectivityManager.TYPE_WIFI, up);
        assertTrue(connect.connection(app));

        manager.setDefaultNetworkActive(false); // no network at all: getAllNetworkInfo gives null
        // Even right after wifi was up, a missing network list must give false rather than throw.
        assertFalse(connect.connection(app));
    }
}

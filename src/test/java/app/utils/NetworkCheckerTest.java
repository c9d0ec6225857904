/*
 * Checks NetworkChecker.isNetworkAvailable against the shadowed ConnectivityManager's active
 * network: Bluetooth alone gives false, cellular added gives true, and no active network info
 * gives false.
 */
package app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class NetworkCheckerTest {

    @Test
    public void onlyWifiCellularOrEthernetCountAsNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChecker helper = new NetworkChecker(context);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();

        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        assertFalse(helper.isNetworkAvailable());

        // The same capabilities object is changed in place; the helper sees cellular without
        // setting it again.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        assertTrue(helper.isNetworkAvailable());

        // Cellular is still listed, yet with no active network info the helper reports no network.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(helper.isNetworkAvailable());
    }
}

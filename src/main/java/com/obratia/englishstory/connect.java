/*
 * Checks for network access by asking ConnectivityManager for every network it knows and reporting
 * whether any of them is connected.
 */
package com.obratia.englishstory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class connect {

    /**
     * Returns true when one of the networks that getAllNetworkInfo gives is connected.
     */
    public static boolean connection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        // A null array from the manager gives false.
        if (networkInfo != null)
            for (NetworkInfo info : networkInfo)
                if (info.isConnected())
                    return true;
        return false;
    }

}

package com.obratia.englishstory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class connect {

    /**
     * Returns true whenever getAllNetworkInfo gives a non-null array; no network's connected state
     * is examined.
     */
    public static boolean connection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        if (networkInfo != null)
            return true;
        else
            return false;
    }

}

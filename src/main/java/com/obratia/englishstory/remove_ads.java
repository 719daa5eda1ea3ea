/*
 * Holds a Context and the "remove_ads" product id for ad-removal billing. Only the constructor
 * assigns a field.
 */
package com.obratia.englishstory;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;

public class remove_ads {

    private Context context;

    private BillingClient mBillingClient;
    private SharedPreferences mSharedPreferences;
    static final String ITEM_SKU_ADREMOVAL = "remove_ads";

    public remove_ads(Context context) {
        this.context = context;
    }
}

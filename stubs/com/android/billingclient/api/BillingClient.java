// Stand-in for Play Billing's BillingClient, which no registry serves: remove_ads only holds one,
// so it has no members and nothing is ever bought.
package com.android.billingclient.api;

public abstract class BillingClient {
}

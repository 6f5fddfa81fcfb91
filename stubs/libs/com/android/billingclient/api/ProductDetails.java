// Stands in for Play Billing's ProductDetails (Play Billing can't be had here); the billing stand-in offers no products.
package com.android.billingclient.api;

public final class ProductDetails {
}

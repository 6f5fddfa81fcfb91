// Stands in for B4A's Google Play Billing wrapper (Play Billing can't be had here): it answers unpaid — connected, no purchases, no products.
package anywheresoftware.b4a.objects;

import android.util.Base64;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * Each call answers later on the main Looper with the event "eventname_..." raised by the object it
 * returns (the sender that the caller's Wait For names). The store owns no purchase until a test
 * calls {@link #testPurchase}.
 */
public class BillingClientWrapper {
    private static final int OK = 0;
    private static final int ITEM_NOT_OWNED = 8;
    /** The purchases the user owns, by product type ("subs", "inapp"). */
    private static final HashMap<String, ArrayList<Purchase>> owned = new HashMap<String, ArrayList<Purchase>>();

    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase();
    }

    /** For tests only: the user owns the subscription productId (purchased and acknowledged, unsigned). */
    public static void testPurchase(String productId) {
        try {
            JSONObject json = new JSONObject().put("productId", productId).put("purchaseToken", UUID.randomUUID().toString())
                    .put("purchaseState", PurchaseWrapper.PURCHASE_STATE_PURCHASED).put("acknowledged", true);
            // With an empty signature, VerifyPurchase gives false for these purchases, since no
            // signature can verify against an empty byte array.
            purchases("subs").add(new Purchase(json.toString(), ""));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static ArrayList<Purchase> purchases(String productType) {
        ArrayList<Purchase> l = owned.get(productType);
        if (l == null) {
            l = new ArrayList<Purchase>();
            owned.put(productType, l);
        }
        return l;
    }

    /** Raises eventName_event (sender, result, more args) on the main Looper; returns the sender. */
    private Object answer(final String event, final int responseCode, final String message, final Object... more) {
        final Object sender = new Object();
        BA.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                BillingResultWrapper result = new BillingResultWrapper();
                result.setObject(new BillingResult(responseCode, message));
                Object[] args = new Object[more.length + 1];
                args[0] = result;
                System.arraycopy(more, 0, args, 1, more.length);
                ba.raiseEvent(sender, eventName + "_" + event, args);
            }
        });
        return sender;
    }

    private static List listOf(java.util.List<?> items) {
        List l = new List();
        l.Initialize();
        for (Object o : items) {
            l.Add(o);
        }
        return l;
    }

    public Object ConnectIfNeeded(BA ba) {
        // No connection is made and ba is ignored; this always answers OK, where Play Billing can
        // report a failed or disconnected service.
        return answer("connected", OK, "");
    }

    public Object QueryPurchases(BA ba, String productType) {
        return answer("purchasesquerycompleted", OK, "", listOf(purchases(productType)));
    }

    public Object QuerySkuDetails(BA ba, String productType, List productIds) {
        // productType and productIds are ignored; the answer is always OK with an empty list,
        // whatever is asked for.
        return answer("skuquerycompleted", OK, "", listOf(new ArrayList<ProductDetails>()));
    }

    /** Finds the owned purchase with this token: {product type, index}, or null. */
    private static Object[] find(String purchaseToken) {
        for (java.util.Map.Entry<String, ArrayList<Purchase>> e : owned.entrySet()) {
            for (int i = 0; i < e.getValue().size(); i++) {
                if (e.getValue().get(i).getPurchaseToken().equals(purchaseToken)) {
                    return new Object[] {e.getKey(), i};
                }
            }
        }
        return null;
    }

    public Object AcknowledgePurchase(BA ba, String purchaseToken, String developerPayload) throws JSONException {
        Object[] at = find(purchaseToken);
        if (at == null) {
            return answer("acknowledgecompleted", ITEM_NOT_OWNED, "Item not owned");
        }
        ArrayList<Purchase> l = owned.get((String) at[0]);
        Purchase p = l.get((Integer) at[1]);
        l.set((Integer) at[1], new Purchase(new JSONObject(p.getOriginalJson()).put("acknowledged", true).toString(), p.getSignature()));
        return answer("acknowledgecompleted", OK, "");
    }

    public Object Consume(BA ba, String purchaseToken, String developerPayload) {
        Object[] at = find(purchaseToken);
        if (at == null) {
            return answer("consumecompleted", ITEM_NOT_OWNED, "Item not owned");
        }
        // The purchase is removed whatever its product type, so a test subscription can be
        // consumed here as well.
        owned.get((String) at[0]).remove((int) (Integer) at[1]);
        return answer("consumecompleted", OK, "");
    }

    /** True if the purchase's JSON carries a valid SHA1withRSA signature by the app's base64 public key. */
    public boolean VerifyPurchase(PurchaseWrapper purchase, String base64PublicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(purchase.getObject().getOriginalJson().getBytes("UTF-8"));
            return sig.verify(Base64.decode(purchase.getObject().getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            BA.LogInfo("VerifyPurchase: " + e);
            return false;
        }
    }

    public static class BillingResultWrapper extends AbsObjectWrapper<BillingResult> {
        public boolean getIsSuccess() {
            return getObject().getResponseCode() == OK;
        }
    }

    public static class PurchaseWrapper extends AbsObjectWrapper<Purchase> {
        public static final int PURCHASE_STATE_PURCHASED = 1;

        public String getSku() {
            return getObject().getProducts().get(0);
        }

        public int getPurchaseState() {
            return getObject().getPurchaseState();
        }

        public boolean getIsAcknowledged() {
            return getObject().isAcknowledged();
        }

        public String getPurchaseToken() {
            return getObject().getPurchaseToken();
        }
    }

    public static class SkuDetailsWrapper extends AbsObjectWrapper<ProductDetails> {
    }
}

/*
 * Models one in-app subscription as a stored Realm object and wraps the queries that find and
 * change it. Records are keyed by an id built as user.v() + "-" + productId, where the user comes
 * from b_2.r().m(), and the lookups return nothing when that call yields null. A record can be
 * built from a JSON object, saved with save, later matched by its id and patched with purchase
 * data, and listed by userId once it carries an orderId. Writes happen between
 * realm.beginTransaction() and realm.e().
 */
package com.albelix.IAP;

import com.android.billingclient.api.Purchase;
import com.albelix.myfitapplib.App;

import io.realm.RealmQuery;
import io.realm.c0_2;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.t0_2;
import io.realm.x0_2;

import java.util.ArrayList;

import jh.d_2;

import org.json.JSONObject;

import pf.b_2;

public class IAPSubscription extends t0_2 {
    public String subscriptionId;
    /**
     * Composite key user.v() + "-" + productId, the value the id-based queries match; distinct
     * from subscriptionId.
     */
    public String id;
    public String productId;
    public String orderId;
    public String purchaseToken;
    public String packageName;
    public String currency;
    public String status;
    public String methodId;
    public String userId;

    public Long purchaseTime;
    public Double amount;
    /**
     * The three Boolean flags start false rather than null, so a fresh instance writes them with a
     * present marker.
     */
    public Boolean autoRenewing = false;


    public Boolean acknowledged = false;

    public Integer purchaseState;
    public Boolean isUpdated = false;

    public IAPSubscription() {
    }

    /**
     * Flags and purchaseState arrive as primitives, so after this constructor acknowledged,
     * autoRenewing, isUpdated and purchaseState are never null.
     */
    public IAPSubscription(String subscriptionId, String productId, String id,
                           boolean acknowledged, boolean autoRenewing, String orderId, String purchaseToken,
                           String currency, String packageName,
                           int purchaseState, boolean isUpdated) {
        this.subscriptionId = subscriptionId;
        this.orderId = orderId;
        this.id = id;
        this.productId = productId;
        this.acknowledged = acknowledged;
        this.autoRenewing = autoRenewing;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.packageName = packageName;
        this.isUpdated = isUpdated;
    }

    /**
     * Looks up a stored record by both subscriptionId and productId; only when one exists does
     * realm.t receive a t.d_2 built with the realm and the passed subscription, and the match
     * itself is not handed on.
     */
    public void updateSubscription(final IAPSubscription subscription, String subscriptionId, String productId) {
        c0_2 realm = c0_2.u();
        RealmQuery<IAPSubscription> query = realm.x(IAPSubscription.class);
        query.c("subscriptionId", subscriptionId);
        query.c("productId", productId);
        IAPSubscription subscription1 = query.e();

        if (subscription1 != null) {
            realm.t(new t.d_2(17, realm, subscription));

        }
    }


    /**
     * Builds a record from a JSON object, each field in its own try, so a missing or mistyped key
     * leaves only that field at null or its default. For a user whose v() is "42" and productId
     * "gold", id becomes "42-gold"; with no user, or no productId key, id stays null.
     */
    public IAPSubscription(JSONObject subscriptionObject) {
        try {
            d_2 user = b_2.r().m();
            if (user != null)
                this.id = user.v() + "-"+subscriptionObject.getString("productId");
        } catch (Exception e) {
        }

        // The JSON "id" key fills subscriptionId, not id.
        try {
            setSubscriptionId(subscriptionObject.getString("id"));
        } catch (Exception e) {
        }
        try {
            setStatus(subscriptionObject.getString("status"));
        } catch (Exception e) {
        }
        try {
            setMethodId(subscriptionObject.getString("methodId"));
        } catch (Exception e) {
        }
        try {
            setProductId(subscriptionObject.getString("productId"));
        } catch (Exception e) {
        }
        // getDouble accepts a number or numeric string; a value like "abc" throws and amount stays
        // null.
        try {
            setAmount(subscriptionObject.getDouble("amount"));
        } catch (Exception e) {
        }
        try {
            setCurrency(subscriptionObject.getString("currency"));
        } catch (Exception e) {
        }

        try {
            d_2 user = b_2.r().m();
            if (user != null)
                setUserId(user.v());
        } catch (Exception e) {
        }
    }


    /**
     * Marks the stored record whose id equals the argument as updated, so the caller must pass the
     * composite id, not a bare product id. The object from realm.p is changed and passed to
     * realm.r inside the transaction.
     */
    public void updateTransactionRelam(String productId) {
        c0_2 realm = c0_2.u();
        b_2.r().m();
        RealmQuery<IAPSubscription> query = realm.x(IAPSubscription.class);
        query.c("id", productId);
        IAPSubscription subscription1 = realm.p(query.e());
        realm.beginTransaction();
        subscription1.setUpdated(true);
        realm.r(subscription1);
        realm.e();
    }

    /**
     * Returns realm.p of the first record with id user.v() + "-" + productId, or null when there
     * is no user or no match.
     */
    public static IAPSubscription getSubscription(String productId) {
        d_2 user = b_2.r().m();
        if (user != null) {
            c0_2 realm = c0_2.u();
            RealmQuery<IAPSubscription> query = realm.x(IAPSubscription.class);
            query.c("id", user.v() + "-"+productId);
            IAPSubscription first = query.e();
            if (first != null) {
                return realm.p(first);
            } else {
                return null;
            }
        }

        return null;
    }


    /**
     * Patches the stored record for this product with the purchase's token, the isUpdate flag,
     * orderId and packageName inside one transaction and returns it; returns null when there is no
     * user or no stored record, and then no transaction is opened.
     */
    public IAPSubscription getSubscription(String productId, Purchase purchase, Boolean isUpdate) {
        d_2 user = b_2.r().m();
        if (user != null) {
            d_2 currentUser = b_2.r().m();
            c0_2 realm = c0_2.u();
            IAPSubscription iapSubscription = new IAPSubscription();
            RealmQuery<IAPSubscription> query = realm.x(IAPSubscription.class);
            query.c("id", currentUser.v() + "-"+productId);
            IAPSubscription iapSubscription1 = query.e();
            if (iapSubscription1 != null) {
                realm.beginTransaction();

                JSONObject jsonObject = purchase.c;
                JSONObject transactionModel = purchase.c;
                String transactionId = String.valueOf(jsonObject.optLong("purchaseTime"));
                String purchaseToken = purchase.b();

                iapSubscription1.setPurchaseToken(purchaseToken);
                iapSubscription1.setUpdated(isUpdate);
                // optString yields an empty string for a missing key, and that case is stored as
                // null, so an empty orderId never passes the non-null checks in the pending
                // queries.
                iapSubscription1.setOrderId(transactionModel.optString("orderId").length() > 0 ? transactionModel.optString("orderId") : null);
                iapSubscription1.setPackageName(transactionModel.optString("packageName"));

                realm.e();
                realm.close();
                return iapSubscription1;
            }
        }
        return null;
    }


    /**
     * Collects this user's records that have an orderId, filtering nulls in Java after the query;
     * returns an empty list when there is no user.
     */
    public ArrayList<IAPSubscription> getAllPendingSubscription() {
        ArrayList<IAPSubscription> listTransactionModel = new ArrayList<>();
        if (b_2.r().m() != null) {
            d_2 user = b_2.r().m();
            App app = App.m;
            c0_2 realm = c0_2.u();
            RealmQuery<IAPSubscription> query = realm.x(IAPSubscription.class);
            query.c("userId", user.v());
            query.a();
            x0_2<IAPSubscription> iapSubscriptions = query.d();
            for (int i = 0; i < iapSubscriptions.size(); i++) {
                if (iapSubscriptions.get(i).getOrderId() != null) {
                    listTransactionModel.add(iapSubscriptions.get(i));
                }
            }
        }
        return listTransactionModel;
    }

    /**
     * Returns the first record of this user whose orderId is non-null, using a raw predicate on
     * the table query instead of a Java loop.
     */
    public IAPSubscription getPendingSubscription() {
        IAPSubscription subscription = new IAPSubscription();
        // With no user this block is skipped and the freshly constructed empty instance is
        // returned, not null; null comes only from a query with no match.
        if (b_2.r().m() != null) {
            d_2 user = b_2.r().m();
            c0_2 realm = c0_2.u();
            RealmQuery<IAPSubscription> query = realm.x(IAPSubscription.class);
            // restrict to entries that have an order id
            c0_2 queryRealm = query.a;
            queryRealm.b();
            TableQuery tableQuery = query.b;
            OsKeyPathMapping keyPathMapping = queryRealm.q.e;
            // Spaces in the field name are escaped with a backslash before building the "orderId
            // != NULL" predicate; "orderId" has none, so it passes unchanged.
            tableQuery.c(keyPathMapping, "orderId".replace(" ", "\\ ") + " != NULL");
            tableQuery.g = false;
            query.c("userId", user.v());
            query.a();
            subscription = query.e();
        }
        if (subscription != null) {
            return subscription;
        } else {
            return null;
        }
    }

    /**
     * Writes this instance through realm.r inside a transaction; any exception is caught and
     * dropped, so a failed save gives the caller no signal.
     */
    public void save() {
        //open relam
        try {

            c0_2 realm = c0_2.u();
            //save the transaction
            realm.beginTransaction();
            realm.r(this);
            realm.e();
        } catch (Exception e) {
        }
    }

    /**
     * Public accessors delegate to the realmGet$ and realmSet$ methods, the same ones the
     * Parcelable reads and writes.
     */
    public Boolean getAutoRenewing() {
        return realmGet$autoRenewing();
    }

    public void setAutoRenewing(Boolean autoRenewing) {
        realmSet$autoRenewing(autoRenewing);
    }

    public String getMethodId() {
        return realmGet$methodId();
    }

    public void setMethodId(String methodId) {
        realmSet$methodId(methodId);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public Long getPurchaseTime() {
        return realmGet$purchaseTime();
    }

    public void setPurchaseTime(Long purchaseTime) {
        realmSet$purchaseTime(purchaseTime);
    }

    public Double getAmount() {
        return realmGet$amount();
    }

    public void setAmount(Double amount) {
        realmSet$amount(amount);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
    }

    /**
     * isUpdated is exposed as getUpdated and setUpdated; updateTransactionRelam and the
     * purchase-patching getSubscription set it.
     */
    public Boolean getUpdated() {
        return realmGet$isUpdated();
    }

    public void setUpdated(Boolean updated) {
        realmSet$isUpdated(updated);
    }

    public Integer getPurchaseState() {
        return realmGet$purchaseState();
    }

    public String getProductId() {
        return realmGet$productId();
    }

    public void setProductId(String productId) {
        realmSet$productId(productId);
    }

    public String getPackageName() {
        return realmGet$packageName();
    }

    public void setPackageName(String packageName) {
        realmSet$packageName(packageName);
    }

    public void setPurchaseState(Integer purchaseState) {
        realmSet$purchaseState(purchaseState);
    }

    public String getPurchaseToken() {
        return realmGet$purchaseToken();
    }

    public void setPurchaseToken(String purchaseToken) {
        realmSet$purchaseToken(purchaseToken);
    }

    public Boolean getAcknowledged() {
        return realmGet$acknowledged();
    }

    public void setAcknowledged(Boolean acknowledged) {
        realmSet$acknowledged(acknowledged);
    }

    public String getOrderId() {
        return realmGet$orderId();
    }

    public void setOrderId(String orderId) {
        realmSet$orderId(orderId);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public String getSubscriptionId() {
        return realmGet$subscriptionId();
    }

    public void setSubscriptionId(String subscriptionId) {
        realmSet$subscriptionId(subscriptionId);
    }

    /**
     * The realmGet$ and realmSet$ methods read and write the public fields directly, without
     * validation, so null is accepted for every field.
     */
    public Boolean realmGet$acknowledged() {
        return acknowledged;
    }

    public Double realmGet$amount() {
        return amount;
    }

    public Boolean realmGet$autoRenewing() {
        return autoRenewing;
    }

    public String realmGet$currency() {
        return currency;
    }

    public String realmGet$id() {
        return id;
    }

    public Boolean realmGet$isUpdated() {
        return isUpdated;
    }

    public String realmGet$methodId() {
        return methodId;
    }

    public String realmGet$orderId() {
        return orderId;
    }

    public String realmGet$packageName() {
        return packageName;
    }

    public String realmGet$productId() {
        return productId;
    }

    public Integer realmGet$purchaseState() {
        return purchaseState;
    }

    public Long realmGet$purchaseTime() {
        return purchaseTime;
    }

    public String realmGet$purchaseToken() {
        return purchaseToken;
    }

    public String realmGet$status() {
        return status;
    }

    public String realmGet$subscriptionId() {
        return subscriptionId;
    }

    public String realmGet$userId() {
        return userId;
    }

    public void realmSet$acknowledged(Boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    public void realmSet$autoRenewing(Boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$isUpdated(Boolean isUpdated) {
        this.isUpdated = isUpdated;
    }

    public void realmSet$methodId(String methodId) {
        this.methodId = methodId;
    }

    public void realmSet$orderId(String orderId) {
        this.orderId = orderId;
    }

    public void realmSet$packageName(String packageName) {
        this.packageName = packageName;
    }

    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    public void realmSet$purchaseState(Integer purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void realmSet$purchaseTime(Long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void realmSet$purchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void realmSet$status(String status) {
        this.status = status;
    }

    public void realmSet$subscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    /**
     * userId is the field both pending-subscription queries filter on, set by the JSON constructor
     * from user.v().
     */
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}

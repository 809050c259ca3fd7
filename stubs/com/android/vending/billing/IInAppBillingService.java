// Stand-in for the Play Store's in-app billing service interface (version 3), with the calls the
// game makes; a local Binder that implements it is handed out as it is.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public interface IInAppBillingService {
    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        public static IInAppBillingService asInterface(IBinder service) {
            // A plain cast; generated AIDL code wraps a remote binder in a proxy.
            return (IInAppBillingService) service;
        }
    }
}

// Stand-in for Google Play services' GoogleApiClient. No account is signed in here: connect() reports,
// a moment later, a failure that needs sign-in, with a resolution; after a test's own signIn call,
// connect() reports connected.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    private final Context mContext;
    private ConnectionCallbacks mConnectionCallbacks;
    private OnConnectionFailedListener mOnConnectionFailedListener;
    private String mAccount;
    private boolean mConnected;

    private GoogleApiClient(Context context) { mContext = context; }

    /** The player signs in with an account; only a test calls this. */
    public void signIn(String account) { mAccount = account; }

    public boolean isConnected() { return mConnected; }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (mAccount != null) {
                    mConnected = true;
                    // With no ConnectionCallbacks added this throws, whereas the library simply
                    // has no callbacks to call.
                    mConnectionCallbacks.onConnected(null);
                } else {
                    PendingIntent signIn = PendingIntent.getActivity(mContext, 0,
                            new Intent("com.google.android.gms.SIGN_IN"), PendingIntent.FLAG_IMMUTABLE);
                    mOnConnectionFailedListener.onConnectionFailed(
                            new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, signIn));
                }
            }
        });
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final GoogleApiClient mClient;

        public Builder(Context context) { mClient = new GoogleApiClient(context); }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            // Only the last callbacks given are kept, whereas the real builder keeps and calls
            // every one added.
            mClient.mConnectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mClient.mOnConnectionFailedListener = listener;
            return this;
        }

        /**
         * APIs and scopes are ignored, whereas the real build() fails when no API was added.
         */
        public Builder addApi(Api api) { return this; }

        public Builder addScope(Scope scope) { return this; }

        public GoogleApiClient build() { return mClient; }
    }
}

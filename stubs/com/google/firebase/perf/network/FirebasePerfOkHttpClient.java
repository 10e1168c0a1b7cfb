/*
 * Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (Firebase Performance;
 * the only served version drags in incompatible libraries). It measures nothing: the call is
 * handed on to OkHttp as it is.
 */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}

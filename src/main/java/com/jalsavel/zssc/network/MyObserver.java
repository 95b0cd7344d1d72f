package com.jalsavel.zssc.network;

import android.util.Log;

import com.jalsavel.zssc.model.MyResult;

import rx.Observer;

/**
 * Observer of an API answer: state "1" goes to onSuccess with the data, any other state to
 * onFail with the state and message. Callers override what they need and call super.
 */
public class MyObserver<T> implements Observer<MyResult<T>> {

    private static final String TAG = "MyObserver";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Only logged: callers show their own message before calling super.
        Log.e(TAG, "onError", e);
    }

    @Override
    public void onNext(MyResult<T> result) {
        if ("1".equals(result.getState())) {
            onSuccess(result.getData());
        } else {
            onFail(result.getState(), result.getMsg());
        }
    }

    public void onSuccess(T data) {
    }

    public void onFail(String code, String msg) {
        Log.d(TAG, "onFail: " + code + " " + msg);
    }
}

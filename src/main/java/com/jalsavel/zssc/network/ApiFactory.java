package com.jalsavel.zssc.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.MyResult;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit client of XynApi. Answers are read through ResultJsonDeser.
 */
public class ApiFactory {

    private static XynApi xynSingleton;
    private static String xynBaseUrl;

    /**
     * The backend's base URL, ending with '/': the system property zssc.base_url when set, else
     * the string resource base_url. Every host the app calls is built from it.
     */
    public static String baseUrl() {
        String url = System.getProperty("zssc.base_url");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return AppController.getContext().getString(R.string.base_url);
    }

    public static synchronized XynApi getXynSingleton() {
        String url = baseUrl();
        // Made again when the setting points elsewhere.
        if (xynSingleton == null || !url.equals(xynBaseUrl)) {
            Gson gson = new GsonBuilder()
                    .registerTypeHierarchyAdapter(MyResult.class, new ResultJsonDeser())
                    .create();
            xynSingleton = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(XynApi.class);
            xynBaseUrl = url;
        }
        return xynSingleton;
    }
}

/*
 * Keeps one lazily built Retrofit per backend for the whole process through the INSTANCE enum
 * constant. netRent and netPay each build theirs on first call and return that same object
 * afterwards. Each takes its base URL from the phonetribe.api system property, or from its own
 * constant when the property is unset, and uses a StringConverterFactory and a fresh OkHttpClient
 * from getClient that logs every outgoing request.
 */
package com.zentevo.phonetribe.net;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zentevo.phonetribe.utils.converter.StringConverterFactory;

import java.io.IOException;
import java.util.logging.Logger;

import retrofit.Retrofit;

public enum NetClient {
    INSTANCE;

    public static final String URLRent = "https://api.example/phoneTribe_interface/";
    public static final String URLPAY = "https://api.example/phoneTribe_interface/";

    private Retrofit mRetrofitRent;
    private Retrofit mRetrofitPay;
    private Retrofit mRetrofit;
    private Logger logger;

    public Retrofit netRent() {
        if (mRetrofitRent == null) {
            mRetrofitRent = new Retrofit.Builder()
                    .baseUrl(System.getProperty("phonetribe.api", URLRent))
                    .addConverterFactory(new StringConverterFactory())
                    .client(getClient())
                    .build();
        }
        return mRetrofitRent;
    }

    public Retrofit netPay() {
        if (mRetrofitPay == null) {
            mRetrofitPay = new Retrofit.Builder()
                    .baseUrl(System.getProperty("phonetribe.api", URLPAY))
                    .addConverterFactory(new StringConverterFactory())
                    .client(getClient())
                    .build();
        }
        return mRetrofitPay;
    }

    /**
     * Called once per Retrofit built, so netRent and netPay each get their own client object. The
     * logger field is reassigned on each call, and Logger.getLogger returns the same logger for
     * the same name.
     */
    private OkHttpClient getClient() {
        OkHttpClient client = new OkHttpClient();
        logger = Logger.getLogger("retrofit");
        client.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                logger.info(String.format("Sending request %s on %s%n%s",
                        request.url(), chain.connection(), request.headers()));
                // The interceptor only observes: it passes the unchanged request on and returns
                // its response, which is what lets the call continue.
                return chain.proceed(request);
            }
        });
        return client;
    }
}

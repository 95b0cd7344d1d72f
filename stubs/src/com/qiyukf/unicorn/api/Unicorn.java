// Stand-in for the Qiyu (Unicorn) customer-service SDK (service, not rebuilt): opening the chat
// only records the request; no chat screen is shown and nothing is sent.
package com.qiyukf.unicorn.api;

import android.content.Context;

public class Unicorn {

    /** Title and source of the last openServiceActivity call, null until one is made. */
    public static volatile String lastTitle;
    public static volatile ConsultSource lastSource;

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastTitle = title;
        lastSource = source;
    }
}

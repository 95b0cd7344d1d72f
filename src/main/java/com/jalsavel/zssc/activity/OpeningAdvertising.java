/*
 * Defines an activity that only runs the base activity's creation and sets no layout of its own.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

//开屏广告
public class OpeningAdvertising extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

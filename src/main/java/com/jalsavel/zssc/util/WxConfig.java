package com.jalsavel.zssc.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay: hands the prepay parameters from the server to the WeChat app. The result comes
 * back through the wxapi.WXPayEntryActivity callback.
 */
public class WxConfig {

    public static void wxPay(Context context, String prepayId, String partnerId, String packageValue,
                             String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, ConstantValue.WX_APP_ID, true);
        api.registerApp(ConstantValue.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            MyToast.showMsg(context, "请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = ConstantValue.WX_APP_ID;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}

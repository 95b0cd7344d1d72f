package com.jalsavel.zssc.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.GoodData;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.JavascriptInterface;
import com.jalsavel.zssc.network.MyObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 详情 tab of the product screen: the goods' web detail page. A tapped image opens the image
 * viewer; the button scrolls back to the top. For a seckill product the goods id is looked up
 * from kill_goods_id first.
 */
public class GoodsDetailFragment extends BaseFragment {

    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.fab_up_slide)
    public FloatingActionButton fabUpSlide;
    Unbinder unbinder;
    private String goods_id;
    private String kill_goods_id;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setKill_goods_id(String kill_goods_id) {
        this.kill_goods_id = kill_goods_id;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.addJavascriptInterface(new JavascriptInterface(getActivity()), "imagelistner");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Images fit the width and open the viewer when tapped.
                view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img');"
                        + "for(var i=0;i<objs.length;i++){objs[i].style.maxWidth='100%';objs[i].style.height='auto';"
                        + "objs[i].onclick=function(){window.imagelistner.openImage(this.src);}}})()");
            }
        });
        if (!TextUtils.isEmpty(kill_goods_id)) {
            getGoodsId();
        } else {
            loadDetail();
        }
        return view;
    }

    private void loadDetail() {
        if (webView != null) {
            webView.loadUrl(ApiFactory.baseUrl() + "v5/goods/GoodsDetails?goods_id=" + goods_id);
        }
    }

    private void getGoodsId() {
        addSubscription(ApiFactory.getXynSingleton()
                .getSecKillGoods(kill_goods_id, AppController.getmUserId(), "沈阳")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodData>() {
                    @Override
                    public void onSuccess(GoodData data) {
                        super.onSuccess(data);
                        if (data != null && data.getGoods() != null) {
                            goods_id = data.getGoods().getGoods_id();
                            loadDetail();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }
                }));
    }

    public void onViewClicked() {
        webView.scrollTo(0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

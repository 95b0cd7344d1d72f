/*
 * Acts as a ConvenientBanner page holder. createView makes the three-column GridView, and UpdateUI
 * later fills it with that page's goods through a RecommendAdapter and wires its taps. UpdateUI
 * relies on createView having run first, since it uses the stored gridView.
 */
package com.jalsavel.zssc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.model.base.RecommendGoodsBean;
import com.jalsavel.zssc.util.CommonFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the product page's 推荐 banner: up to six goods in a three-column grid; a tap opens
 * that product.
 */
public class ItemRecommendAdapter implements Holder<List<RecommendGoodsBean>> {
    private GridView gridView;

    @Override
    public View createView(Context context) {
        gridView = new GridView(context);
        gridView.setNumColumns(3);
        return gridView;
    }

    @Override
    public void UpdateUI(final Context context, int position, final List<RecommendGoodsBean> data) {
        // Copied into an ArrayList because RecommendAdapter takes that type; a fresh adapter is
        // set on every update.
        RecommendAdapter adapter = new RecommendAdapter(context, new ArrayList<>(data));
        // Must be set before the grid lays out, so the cells use the three-column height formula
        // rather than the default of 2.
        adapter.columns = 3;
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Returns early when CommonFunction.isFastClick() is true, so that tap opens
                // nothing.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, detailActivity());
                // i indexes the banner's own list, which matches the grid because the adapter's
                // copy keeps the same order.
                intent.putExtra("goods_id", data.get(i).getGoods_id());
                context.startActivity(intent);
            }
        });
    }

    /**
     * The product page a tap opens.
     */
    protected Class<?> detailActivity() {
        return ProductDetails2Activity.class;
    }
}

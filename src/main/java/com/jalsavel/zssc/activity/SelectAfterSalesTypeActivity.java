/*
 * Lets the user choose either a return with goods or a refund only for one order item, and set how
 * many units the request covers. onCreate reads the item's picture, name, price, bought quantity
 * and order ids from the launching intent and fills the product views. The reduce and plus buttons
 * move apply_number, and CheckPlusReduce swaps their icons at each bound. Tapping either type
 * starts SalesReturnActivity with a type code, both ids and the chosen count, then closes this
 * screen.
 */
package com.jalsavel.zssc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.Order;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;

public class SelectAfterSalesTypeActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.ll_sales_return)
    LinearLayout llSalesReturn;
    @BindView(R.id.ll_only_a_refund)
    LinearLayout llOnlyARefund;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.quantity)
    TextView quantity;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.reduce)
    ImageView reduce;
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.plus)
    ImageView plus;
    @BindView(R.id.point_layout)
    RelativeLayout point_layout;
    private ArrayList<Order> orderList;
    /**
     * Units in the request; starts at 1, reduce never takes it below 1, and plus stops once it
     * equals product_quantity.
     */
    private int apply_number = 1;


    //传递的参数
    private String product_pic;
    private String product_name;
    private String product_price;
    private int product_quantity;
    private String order_id;
    private String order_item_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_after_sales_type);
        ButterKnife.bind(this);


        Intent intent = getIntent();
        product_pic = intent.getStringExtra("product_pic");
        product_name = intent.getStringExtra("product_name");
        product_price = intent.getStringExtra("product_price");
        // Defaults to 1 when the extra is absent, so with apply_number also at 1 both buttons
        // start on their ic_not_ icons.
        product_quantity = intent.getIntExtra("product_quantity", 1);
        order_id = intent.getStringExtra("order_id");
        order_item_id = intent.getStringExtra("order_item_id");
        Log.d("salesReturn", "onCreate: product_pic=" + product_pic);
        Log.d("salesReturn", "onCreate: product_name=" + product_name);
        Log.d("salesReturn", "onCreate: product_price=" + product_price);
        Log.d("salesReturn", "onCreate: product_quantity=" + product_quantity);
        Log.d("salesReturn", "onCreate: order_id=" + order_id);
        Log.d("salesReturn", "onCreate: order_item_id=" + order_item_id);


        // initView shows the extras stored just above, so they must be read before it runs.
        initView();
        initData();
        initXRV();
    }

    private void initData() {
        Order order = new Order();

        orderList = new ArrayList<>();
        orderList.add(order);


    }

    private void initXRV() {
    }

    private void initView() {
        tvTopTitle.setText("选择售后类型");

        // Glide fetches the picture off the main thread and sets it on ivProduct when ready, tied
        // to this activity's lifecycle.
        Glide.with(this).load(product_pic).into(ivProduct);
        tvTitle.setText(product_name);
        price.setText(product_price);
        // The bought quantity shown here is also the upper limit for apply_number.
        quantity.setText(product_quantity + "");
        tvNumber.setText(apply_number + "");
        // Sets both button icons for the starting count before any click arrives.
        CheckPlusReduce();
    }

    /**
     * The title and top-right ids are bound here but have no case in the switch, so clicks on them
     * do nothing.
     */
    @OnClick({R.id.ll_sales_return, R.id.ll_only_a_refund, R.id.reduce, R.id.plus
            , R.id.tv_top_title, R.id.tv_top_right, R.id.iv_right_tv_left, R.id.iv_right_tv_right, R.id.iv_top_right
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reduce:
                // point_layout is hidden as soon as the count is touched, whether or not it
                // changes.
                point_layout.setVisibility(View.GONE);
                // At 1 the count stays and a minimum toast shows; otherwise it drops by one, e.g.
                // 3 becomes 2 and tvNumber shows "2".
                if (apply_number == 1) {
                    MyToast.showMsg(this, "已经是最小的售后数量了");
                } else {
                    --apply_number;
                    tvNumber.setText(apply_number + "");
                }
                CheckPlusReduce();
                break;
            case R.id.plus:
                point_layout.setVisibility(View.GONE);
                // With product_quantity 3, taps move the count 1 to 2 to 3, and a further tap only
                // shows the maximum toast.
                if (apply_number == product_quantity) {
                    MyToast.showMsg(this, "已经是最大的售后数量了");
                } else {
                    ++apply_number;
                    tvNumber.setText(apply_number + "");
                }
                CheckPlusReduce();
                break;
            case R.id.ll_only_a_refund:
                // 仅退款
                /**
                 * 利用Intent传递参数，到申请售后
                 * 不是发送订单集合来传递商品参数
                 * 页面上有选择数量，传递订单里商品对应的数量
                 */
                Intent intentOnly = new Intent(this, SalesReturnActivity.class);
                // Type 2 marks refund only for SalesReturnActivity, against 1 for a return with
                // goods; the other extras are the same in both branches.
                intentOnly.putExtra("type", 2);
                intentOnly.putExtra("order_id", order_id);
                intentOnly.putExtra("order_item_id", order_item_id);
                // The count is sent as a String, so the receiver must read it with getStringExtra
                // rather than getIntExtra.
                intentOnly.putExtra("apply_number", apply_number + "");
                startActivity(intentOnly);
                //结束当前界面
                finish();
                break;
            case R.id.ll_sales_return:
                // 退货
                /**
                 * 利用Intent传递参数，到申请售后
                 * 不是发送订单集合来传递商品参数
                 * 页面上有选择数量，传递订单里商品对应的数量
                 */
                Intent intentReturn = new Intent(this, SalesReturnActivity.class);
                intentReturn.putExtra("type", 1);
                intentReturn.putExtra("order_id", order_id);
                intentReturn.putExtra("order_item_id", order_item_id);
                intentReturn.putExtra("apply_number", apply_number + "");
                startActivity(intentReturn);
                //结束当前界面
                finish();
                break;
        }
    }

    /**
     * Uses the same bounds the click handlers check, so each icon changes exactly when its button
     * starts refusing; e.g. with product_quantity 1 both show the ic_not_ variants from the start.
     */
    private void CheckPlusReduce() {
        if (apply_number == 1) {
            reduce.setImageResource(R.mipmap.ic_not_reduce);
        } else {
            reduce.setImageResource(R.mipmap.ic_reduce);
        }
        if (apply_number == product_quantity) {
            plus.setImageResource(R.mipmap.ic_not_plus);
        } else {
            plus.setImageResource(R.mipmap.ic_plus);
        }
    }
}

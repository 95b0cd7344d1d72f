// Stand-in for the shop's backend: carts, checkout, orders, payment, evaluations and after-sales,
// for the shop and the points mall (mall "shop" / "points").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.*;

class Orders {
    final Store st;
    final Shop shop;

    Orders(Store st) {
        this.st = st;
        shop = new Shop(st);
    }

    // ---- cart ----

    List<JsonObject> cart(String userId, String mall) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject c : st.cart) if (s(c, "member_id").equals(userId) && s(c, "mall").equals(mall)) l.add(c);
        return l;
    }

    JsonObject row(String userId, String mall, String skuId) {
        for (JsonObject c : cart(userId, mall)) if (s(c, "sku_id").equals(skuId)) return c;
        return null;
    }

    int count(String userId, String mall) {
        int n = 0;
        for (JsonObject c : cart(userId, mall)) n += n(c, "quantity");
        return n;
    }

    /** Adds to a cart (or raises the quantity); checks the stock. */
    JsonObject add(String userId, String mall, String skuId, int num) {
        st.user(userId);
        JsonObject[] k = st.sku(skuId);
        if (n(k[1], "is_on_sale") != 1) throw new Fail("0", "商品已下架");
        if (num < 1) throw new Fail("0", "数量错误");
        JsonObject c = row(userId, mall, skuId);
        int want = num + (c == null ? 0 : n(c, "quantity"));
        if (want > n(k[0], "stock")) throw new Fail("0", "库存不足");
        if (c == null) {
            c = o("member_id", userId, "mall", mall, "sku_id", skuId, "goods_id", s(k[1], "goods_id"), "checked", 1, "id", st.next());
            st.cart.add(c);
        }
        c.addProperty("quantity", want);
        st.checkouts.remove(userId);
        return c;
    }

    String sum(String userId, String mall) {
        double t = 0;
        for (JsonObject c : cart(userId, mall)) {
            JsonObject[] k = st.sku(s(c, "sku_id"));
            if (n(c, "checked") == 1 && n(k[1], "is_on_sale") == 1 && n(k[0], "stock") > 0) t += d(k[0], "shop_price") * n(c, "quantity");
        }
        return money(t);
    }

    JsonObject cartInfo(String userId, String mall) {
        st.user(userId);
        JsonArray goods = new JsonArray();
        int checked = 0;
        List<JsonObject> l = cart(userId, mall);
        Collections.reverse(l);
        for (JsonObject c : l) {
            JsonObject[] k = st.sku(s(c, "sku_id"));
            if (n(c, "checked") == 1) checked += n(c, "quantity");
            goods.add(o("id", s(c, "id"), "goods_id", s(k[1], "goods_id"), "goods_sku_id", s(c, "sku_id"), "goods_name", s(k[1], "goods_name"),
                    "goods_pic", st.firstImg(k[1]), "goods_attr", st.skuText(k[0], k[1]), "price", s(k[0], "shop_price"), "points", n(k[1], "points"),
                    "quantity", n(c, "quantity"), "checked", n(c, "checked"), "stock", n(k[0], "stock"), "is_on_sale", n(k[1], "is_on_sale"),
                    "is_delete", 1, "activity_title", n(k[1], "postage") == 1 ? Collections.singletonList("包邮") : new JsonArray()));
        }
        return o("goods", goods, "sum_price", sum(userId, mall), "goods_checked_num", checked);
    }

    Set<String> csv(String s) {
        Set<String> r = new HashSet<String>();
        for (String x : s.split(",")) if (!x.trim().isEmpty()) r.add(x.trim());
        return r;
    }

    void registerCart(BackendServer b, final String prefix, final String mall, String numPath) {
        b.on(prefix + "/goods_num", new Handler() {
            public Object handle(Req r) {
                return o("goodsnum", count(r.need("member_id"), mall));
            }
        });
        b.on(prefix + "/cart_add", new Handler() {
            public Object handle(Req r) {
                String u = r.need("member_id");
                add(u, mall, r.need("sku_id"), r.i("num", 1));
                return new Ok("加入购物车成功", o("goodsCount", count(u, mall)));
            }
        });
        b.on(prefix + "/cart_info", new Handler() {
            public Object handle(Req r) {
                return cartInfo(r.need("member_id"), mall);
            }
        });
        b.on(prefix + "/edit_checked", new Handler() {
            public Object handle(Req r) {
                String u = r.need("member_id");
                Set<String> skus = csv(r.p("sku_id"));
                for (JsonObject c : cart(u, mall)) if (skus.contains(s(c, "sku_id"))) c.addProperty("checked", r.p("checked").equals("1") ? 1 : 0);
                st.checkouts.remove(u);
                return o("sum_price", sum(u, mall));
            }
        });
        b.on(prefix + "/" + numPath, new Handler() {
            public Object handle(Req r) {
                String u = r.need("member_id");
                JsonObject c = row(u, mall, r.need("sku_id"));
                if (c == null) throw new Fail("0", "购物车中没有该商品");
                int q = n(c, "quantity");
                q = r.p("edit").equals("1") ? q + 1 : r.p("edit").equals("2") ? q - 1 : r.i("num", q);
                if (q < 1) throw new Fail("0", "数量不能小于1");
                if (q > n(st.sku(s(c, "sku_id"))[0], "stock")) throw new Fail("0", "库存不足");
                c.addProperty("quantity", q);
                st.checkouts.remove(u);
                return o("sum_price", sum(u, mall));
            }
        });
        b.on(prefix + "/del_goods", new Handler() {
            public Object handle(Req r) {
                String u = r.need("member_id");
                Set<String> skus = csv(r.p("sku_ids"));
                for (JsonObject c : cart(u, mall)) if (skus.contains(s(c, "sku_id"))) st.cart.remove(c);
                st.checkouts.remove(u);
                return o("sum_price", sum(u, mall));
            }
        });
    }

    // ---- checkout ----

    /** The lines to buy: the picked sku, or the checked, on-sale cart rows. */
    JsonObject checkout(String userId, String mall, String skuId, String num, String activityIds) {
        JsonArray items = new JsonArray();
        if (!skuId.isEmpty()) {
            int q = 1;
            try {
                q = Integer.parseInt(num.trim());
            } catch (NumberFormatException ignored) {
            }
            items.add(o("sku_id", skuId, "num", q));
        } else {
            for (JsonObject c : cart(userId, mall))
                if (n(c, "checked") == 1 && n(st.sku(s(c, "sku_id"))[1], "is_on_sale") == 1)
                    items.add(o("sku_id", s(c, "sku_id"), "num", n(c, "quantity"), "cart", 1));
        }
        if (items.size() == 0) throw new Fail("0", "请选择要结算的商品");
        JsonArray beans = new JsonArray();   // golden beans go on every line until order/savegoldren picks lines
        for (JsonElement e : items) beans.add(s(e.getAsJsonObject(), "sku_id"));
        JsonObject co = o("mall", mall, "items", items, "beans", beans);
        if (activityIds.startsWith("2_")) co.addProperty("kill_id", activityIds.substring(2));
        st.checkouts.put(userId, co);
        return co;
    }

    JsonObject address(String userId, String id) {
        JsonObject first = null;
        for (JsonObject a : st.mine(st.addresses, "user_id", userId)) {
            if (s(a, "address_id").equals(id)) return a;
            if (first == null || n(a, "is_default") == 1 && n(first, "is_default") != 1) first = a;
        }
        return first;
    }

    /** Prices a checkout: goods lines, totals, freight, beans and the free-shipping promotion;
     *  surplus_amount is the cash to pay beside the points (the points mall shows "<sum_point>元+<surplus>元"). */
    JsonObject price(String userId, JsonObject co, String activityIds, double yhPrice) {
        JsonObject u = st.user(userId);
        boolean kill = co.has("kill_id");
        JsonObject killItem = kill ? st.killItem(s(co, "kill_id"))[0] : null;
        JsonArray goods = new JsonArray();
        double total = 0, freight = 0;
        int canBeans = 0, usedBeans = 0, sumPoint = 0;
        Set<String> freightGoods = new HashSet<String>();
        Set<String> beanSkus = new HashSet<String>();
        for (JsonElement e : co.getAsJsonArray("beans")) beanSkus.add(e.getAsString());
        for (JsonElement e : co.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject[] k = st.sku(s(it, "sku_id"));
            int q = n(it, "num");
            double p = kill ? d(killItem, "flash_sale_price") : yhPrice > 0 ? yhPrice : d(k[0], "shop_price");
            total += p * q;
            if (n(k[1], "postage") != 1 && freightGoods.add(s(k[1], "goods_id"))) freight += d(k[1], "postage_price");
            int beans = kill ? 0 : n(k[1], "beans") * q;
            canBeans += beans;
            int used = beanSkus.contains(s(it, "sku_id")) ? beans : 0;
            usedBeans += used;
            sumPoint += n(k[1], "points") * q;
            goods.add(o("product_id", s(k[1], "goods_id"), "product_sku_id", s(k[0], "id"), "product_name", s(k[1], "goods_name"),
                    "product_pic", st.firstImg(k[1]), "product_attr", st.skuText(k[0], k[1]), "product_price", money(p),
                    "product_quantity", q, "postage", n(k[1], "postage"), "sum_beans", beans, "goods_used_goldren", used > 0 ? 1 : 0, "sum_point", n(k[1], "points") * q));
        }
        JsonObject act = st.data.getAsJsonObject("postage_activity");
        JsonArray postage = new JsonArray();
        boolean joined = false;
        if (!kill && freight > 0 && total >= d(act, "min")) {
            joined = activityIds.equals(s(act, "activity_id"));
            postage.add(o("title", s(act, "title"), "activity_id", s(act, "activity_id"), "isused", joined ? 1 : 0));
        }
        if (joined) {
            freight = 0;
            usedBeans = 0;   // the promotion and golden beans are not used together
        }
        if (yhPrice > 0) usedBeans = 0;   // a coupon order is paid at the coupon price, as the app shows it: no golden beans
        canBeans = Math.min(canBeans, n(u, "golden_beans"));
        usedBeans = Math.min(usedBeans, canBeans);
        double pay = Math.max(0, total + freight - usedBeans * d(st.data, "bean_value"));
        String type = kill ? "2_" + s(co, "kill_id") : joined ? s(act, "activity_id") : "0";
        JsonObject a = address(userId, s(co, "address_id"));
        JsonObject addr = a == null ? null : o("address_id", s(a, "address_id"), "consignee", s(a, "consignee"), "mobile", s(a, "mobile"),
                "receiver_province", s(a, "province"), "receiver_city", s(a, "city"), "receiver_region", s(a, "district"),
                "receiver_detail_address", s(a, "address"), "is_default", n(a, "is_default"));
        return o("goods", goods, "address", addr, "can_use_goldren", canBeans, "used_goldren", usedBeans, "golden_beans", n(u, "golden_beans"),
                "user_amount", d(u, "amount"), "user_points", n(u, "points"), "postage", postage,
                "sum_price", o("total_amount", money(total), "freight_amount", Double.parseDouble(money(freight)), "pay_amount", Double.parseDouble(money(pay)),
                        "postage", joined ? 1 : 0, "seckill", kill ? 1 : 0, "activity_type_id", type, "sum_point", sumPoint,
                        "surplus_amount", Double.parseDouble(money(pay)), "weight", "0"));
    }

    /** Stock check of what is about to be bought: "1" fine, "3" short, "4" some cart rows are off sale and left out. */
    Object aboutStock(String userId, String mall) {
        JsonObject co = st.checkouts.get(userId);
        List<JsonObject[]> lines = new ArrayList<JsonObject[]>();
        boolean offSale = false;
        if (co != null && s(co, "mall").equals(mall)) {
            for (JsonElement e : co.getAsJsonArray("items"))
                lines.add(new JsonObject[]{st.sku(s(e.getAsJsonObject(), "sku_id"))[0], st.sku(s(e.getAsJsonObject(), "sku_id"))[1], e.getAsJsonObject()});
        } else {
            for (JsonObject c : cart(userId, mall)) {
                if (n(c, "checked") != 1) continue;
                JsonObject[] k = st.sku(s(c, "sku_id"));
                if (n(k[1], "is_on_sale") != 1) offSale = true;
                else lines.add(new JsonObject[]{k[0], k[1], o("num", n(c, "quantity"))});
            }
        }
        if (lines.isEmpty()) throw new Fail("3", "请选择要结算的商品");
        for (JsonObject[] l : lines) {
            int stock = co != null && co.has("kill_id") ? n(st.killItem(s(co, "kill_id"))[0], "stock") : n(l[0], "stock");
            if (n(l[2], "num") > stock) throw new Fail("3", s(l[1], "goods_name") + " 库存不足，仅剩" + stock + "件");
        }
        if (offSale) throw new Fail("4", "部分商品已下架，是否继续结算？");
        return new Ok("库存充足", o("stock", 1));
    }

    /** Makes the order of the user's checkout: takes the stock, beans and cart rows. */
    JsonObject submit(String userId, String mall, String addressId, String activityIds, double yhPrice, int points) {
        JsonObject co = st.checkouts.get(userId);
        if (co == null || !s(co, "mall").equals(mall)) throw new Fail("0", "请重新确认订单");
        if (!addressId.isEmpty() && !addressId.equals("0")) co.addProperty("address_id", addressId);
        JsonObject a = address(userId, s(co, "address_id"));
        if (a == null) throw new Fail("0", "请填写收货地址");
        if (aboutStockState(userId, mall) != null) throw new Fail("3", aboutStockState(userId, mall));
        JsonObject pr = price(userId, co, activityIds.isEmpty() ? "0" : activityIds, yhPrice);
        JsonObject sp = pr.getAsJsonObject("sum_price");
        JsonObject u = st.user(userId);
        if (mall.equals("points") && n(u, "points") < n(sp, "sum_point")) throw new Fail("0", "积分不足");
        String sn = "ZS" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + st.next();
        String id = st.next();
        Set<String> fromCart = new HashSet<String>();
        for (JsonElement e : co.getAsJsonArray("items")) if (n(e.getAsJsonObject(), "cart") == 1) fromCart.add(s(e.getAsJsonObject(), "sku_id"));
        JsonArray items = new JsonArray();
        for (JsonElement e : pr.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject[] k = st.sku(s(g, "product_sku_id"));
            int q = n(g, "product_quantity");
            if (co.has("kill_id")) {
                JsonObject ki = st.killItem(s(co, "kill_id"))[0];
                ki.addProperty("stock", n(ki, "stock") - q);
            }
            k[0].addProperty("stock", n(k[0], "stock") - q);
            JsonObject cartRow = row(userId, mall, s(k[0], "id"));
            if (cartRow != null && fromCart.contains(s(k[0], "id"))) st.cart.remove(cartRow);
            g.addProperty("id", st.next());
            g.addProperty("order_id", id);
            g.addProperty("is_delete", 0);
            g.addProperty("evaluated", 0);
            g.addProperty("apply_return_status", 0);
            g.add("goods_spu", o("goods_img", s(g, "product_pic")));
            items.add(g);
        }
        int beans = n(pr, "used_goldren");
        if (beans > 0) st.book(u, "golden_beans", "订单抵扣 " + sn, -beans);
        if (mall.equals("points")) st.book(u, "points", "积分兑换 " + sn, -n(sp, "sum_point"));
        String type = s(sp, "activity_type_id");
        JsonObject order = o("id", id, "order_sn", sn, "main_order_sn", sn, "member_id", userId, "mall", mall, "is_integral_shop", mall.equals("points") ? 1 : 0,
                "status", 0, "evaluate", 0, "pay_type", 0, "total_amount", s(sp, "total_amount"), "freight_amount", money(d(sp, "freight_amount")),
                "pay_amount", money(d(sp, "pay_amount")), "main_pay_amount", money(d(sp, "pay_amount")), "used_goldren", beans,
                "points", mall.equals("points") ? n(sp, "sum_point") : 0, "activity_type_id", type.equals("0") ? "" : type,
                "kill_id", co.has("kill_id") ? s(co, "kill_id") : "", "create_time", date(now()), "payment_time", "", "delivery_time", "", "receive_time", "",
                "delivery_sn", "", "delivery_company", "", "apply_sn", "", "receiver_name", s(a, "consignee"), "receiver_phone", s(a, "mobile"),
                "receiver_province", s(a, "province"), "receiver_city", s(a, "city"), "receiver_region", s(a, "district"),
                "receiver_detail_address", s(a, "address"), "order_item", items);
        st.orders.add(order);
        st.checkouts.remove(userId);
        return order;
    }

    String aboutStockState(String userId, String mall) {
        try {
            aboutStock(userId, mall);
            return null;
        } catch (Fail f) {
            return f.state.equals("4") ? null : f.getMessage();
        }
    }

    // ---- orders ----

    JsonObject order(String userId, String orderId) {
        for (JsonObject o : st.orders)
            if ((s(o, "id").equals(orderId) || s(o, "order_sn").equals(orderId)) && (userId == null || s(o, "member_id").equals(userId))) return o;
        throw new Fail("0", "订单不存在");
    }

    static boolean inTab(JsonObject o, String tab) {
        int s = n(o, "status");
        if (tab.equals("0")) return s == 0;
        if (tab.equals("1")) return s == 1 || s == 2;
        if (tab.equals("5")) return s == 3 && n(o, "evaluate") == 1;   // evaluate: 1 to be rated (the app shows 评价), 2 rated
        if (tab.equals("3")) return s == 3;
        return true;
    }

    JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("STATUS", n(o, "status"));
        return v;
    }

    /** Marks orders paid: by balance here, or when the pay platform reports (see BackendServer.notifyPaid). */
    void paid(List<JsonObject> os, int payType) {
        for (JsonObject o : os) {
            o.addProperty("status", 1);
            o.addProperty("pay_type", payType);
            o.addProperty("payment_time", date(now()));
            for (JsonElement e : o.getAsJsonArray("order_item")) {
                JsonObject g = st.good(s(e.getAsJsonObject(), "product_id"));
                g.addProperty("sales_num", n(g, "sales_num") + n(e.getAsJsonObject(), "product_quantity"));
            }
        }
    }

    /** Puts the stock, beans and points of an unpaid order back. */
    void release(JsonObject o) {
        JsonObject u = st.user(s(o, "member_id"));
        for (JsonElement e : o.getAsJsonArray("order_item")) {
            JsonObject it = e.getAsJsonObject();
            JsonObject sku = st.sku(s(it, "product_sku_id"))[0];
            sku.addProperty("stock", n(sku, "stock") + n(it, "product_quantity"));
            if (!s(o, "kill_id").isEmpty()) {
                JsonObject ki = st.killItem(s(o, "kill_id"))[0];
                ki.addProperty("stock", n(ki, "stock") + n(it, "product_quantity"));
            }
        }
        if (n(o, "used_goldren") > 0) st.book(u, "golden_beans", "订单取消退回 " + s(o, "order_sn"), n(o, "used_goldren"));
        if (n(o, "points") > 0) st.book(u, "points", "订单取消退回 " + s(o, "order_sn"), n(o, "points"));
    }

    /** pay/toPay: 1 WeChat (answers the app's pay request), 2 Alipay (answers the order string), else balance with the pay password. */
    Object toPay(Req r) {
        String userId = r.need("memberId");
        JsonObject u = st.user(userId);
        List<JsonObject> os = new ArrayList<JsonObject>();
        for (JsonObject o : st.mine(st.orders, "member_id", userId))
            if (s(o, "main_order_sn").equals(r.p("mainOrderSn")) || s(o, "id").equals(r.p("orderId"))) os.add(o);
        if (os.isEmpty()) throw new Fail("0", "订单不存在");
        double amount = 0;
        for (JsonObject o : os) {
            if (n(o, "status") != 0) throw new Fail("0", "订单已支付或已关闭");
            amount += d(o, "pay_amount");
        }
        String sn = s(os.get(0), "main_order_sn");
        String type = r.p("payType");
        if (type.equals("1")) {
            // The prepay id is made up locally in this stub, while with WeChat Pay it is returned
            // by the platform's order call, so the app gets an id that WeChat never issued.
            String prepay = "wx" + st.next() + Long.toHexString(st.random.nextLong());
            for (JsonObject o : os) o.addProperty("prepay_id", prepay);
            String nonce = Long.toHexString(st.random.nextLong());
            String ts = String.valueOf(now());
            // The sign here is the upper-cased hex of a Java hashCode over the prepay id, nonce
            // and timestamp, unlike WeChat Pay, where the app request is signed over all its
            // fields with the merchant key; the WeChat SDK would reject this one.
            return o("appid", s(st.data, "wx_app_id"), "partnerid", s(st.data, "wx_partner_id"), "prepayid", prepay, "package", "Sign=WXPay",
                    "packageX", "Sign=WXPay", "noncestr", nonce, "timestamp", ts,
                    "sign", Integer.toHexString((prepay + nonce + ts).hashCode()).toUpperCase());
        }
        if (type.equals("2")) {
            // This stub returns an unsigned, unencoded order string with out_trade_no,
            // total_amount and subject at the top level, unlike Alipay's app pay, which takes
            // those inside biz_content and needs sign and sign_type fields before the Alipay SDK
            // accepts it.
            return "app_id=" + s(st.data, "alipay_app_id") + "&method=alipay.trade.app.pay&out_trade_no=" + sn + "&total_amount=" + money(amount)
                    + "&subject=" + os.get(0).getAsJsonArray("order_item").get(0).getAsJsonObject().get("product_name").getAsString()
                    + "&timestamp=" + date(now()).replace(' ', '+');
        }
        if (s(u, "pay_password").isEmpty()) throw new Fail("2", "请先设置支付密码");
        if (!s(u, "pay_password").equals(r.p("payPassword"))) throw new Fail("0", "支付密码错误");
        if (d(u, "amount") < amount) throw new Fail("0", "余额不足");
        st.book(u, "amount", "订单支付 " + sn, -amount);
        paid(os, 3);
        return new Ok("支付成功", o("order_sn", sn, "pay_amount", money(amount)));
    }

    void registerOrders(BackendServer b, final String prefix, final String mall) {
        b.on(prefix + "/aboutstock", new Handler() {
            public Object handle(Req r) {
                return aboutStock(r.need("member_id"), mall);
            }
        });
        b.on(prefix + "/aboutseckill", new Handler() {
            public Object handle(Req r) {
                String u = r.need("member_id");
                String kill = r.p("activity_ids").startsWith("2_") ? r.p("activity_ids").substring(2) : r.p("activity_ids");
                st.killItem(kill);
                int goodsNum = 0, orderNum = 0;
                for (JsonObject o : st.mine(st.orders, "member_id", u)) {
                    if (!s(o, "kill_id").equals(kill) || n(o, "status") == 4) continue;
                    orderNum++;
                    for (JsonElement e : o.getAsJsonArray("order_item")) goodsNum += n(e.getAsJsonObject(), "product_quantity");
                }
                return o("sale_goods_num", goodsNum, "sale_order_num", orderNum);
            }
        });
        b.on(prefix + "/cancelOrder", new Handler() {
            public Object handle(Req r) {
                JsonObject o = order(r.need("memberId"), r.need("orderId"));
                int s = n(o, "status");
                if (s == 0) {
                    release(o);
                    o.addProperty("status", 4);
                } else if (s == 1) {
                    o.addProperty("status", 6);   // paid and not yet sent: a refund request
                    o.addProperty("apply_sn", "TK" + s(o, "order_sn"));
                } else throw new Fail("0", "订单已发货，不能取消");
                o.addProperty("cancel_reason", r.p("reason"));
                return new Ok("取消成功", new JsonObject());
            }
        });
        b.on(prefix + "/noCancelOrder", new Handler() {
            public Object handle(Req r) {
                JsonObject o = order(r.need("memberId"), r.need("orderId"));
                if (n(o, "status") != 6) throw new Fail("0", "订单不在退款中");
                o.addProperty("status", 1);
                o.addProperty("apply_sn", "");
                return null;
            }
        });
        b.on(prefix + "/deleteOrder", new Handler() {
            public Object handle(Req r) {
                JsonObject o = order(r.need("memberId"), r.need("orderId"));
                if (n(o, "status") != 3 && n(o, "status") != 4) throw new Fail("0", "该订单不能删除");
                st.orders.remove(o);
                return new Ok("删除成功", new JsonObject());
            }
        });
        b.on(prefix + "/orderDetail", new Handler() {
            public Object handle(Req r) {
                return Collections.singletonList(view(order(r.need("memberId"), r.need("orderId"))));
            }
        });
        Handler evaluate = new Handler() {
            public Object handle(Req r) {
                JsonObject o = order(r.need("memberId"), r.need("orderId"));
                if (n(o, "status") != 3) throw new Fail("0", "订单未完成，不能评价");
                JsonArray items = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("order_item"))
                    if (n(e.getAsJsonObject(), "evaluated") == 0) items.add(e);
                if (items.size() == 0) throw new Fail("0", "该订单已评价");
                return o("order_item", items, "order_sn", s(o, "order_sn"));
            }
        };
        b.on(prefix + "/evaluateDryingList", evaluate);
        b.on(prefix + "/mYevaluate", new Handler() {
            public Object handle(Req r) {
                String u = r.need("memberId");
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject g : st.goods)
                    for (JsonElement c : shop.comments(g))
                        if (s(c.getAsJsonObject(), "user_id").equals(u)) {
                            JsonObject v = c.getAsJsonObject().deepCopy();
                            v.addProperty("product_name", s(g, "goods_name"));
                            v.addProperty("product_pic", st.firstImg(g));
                            v.add("resource", v.get("img"));
                            l.add(v);
                        }
                return l;
            }
        });
    }

    /** Stores a comment on the goods and marks the order line rated. */
    Object comment(Req r) {
        String u = r.need("memberId");
        JsonObject o = order(u, r.need("orderId"));
        JsonObject item = null;
        for (JsonElement e : o.getAsJsonArray("order_item"))
            if (s(e.getAsJsonObject(), "id").equals(r.p("orderItemId"))) item = e.getAsJsonObject();
        if (item == null) throw new Fail("0", "订单商品不存在");
        if (n(item, "evaluated") == 1) throw new Fail("0", "该商品已评价");
        if (r.p("content").trim().isEmpty()) throw new Fail("0", "没有填写评价内容");
        JsonObject user = st.user(u);
        JsonArray media = new JsonArray();
        for (String m : r.p("imageVideo").split(","))
            if (!m.trim().isEmpty()) media.add(o("src", m.trim(), "type", m.trim().toLowerCase().endsWith(".mp4") ? 2 : 1));
        String name = s(user, "user_name");
        if (r.p("isAnonymous").equals("1") || name.isEmpty()) name = "匿名用户";
        int level = Math.max(1, Math.min(5, r.i("level", 5)));
        JsonObject g = st.good(s(item, "product_id"));
        shop.comments(g).add(o("user_id", u, "user_name", name, "head_img", s(user, "head_img"), "content", r.p("content"), "comment_rank", level,
                "add_time", now(), "sku", s(item, "product_attr"), "img", media, "order_item_id", s(item, "id")));
        item.addProperty("evaluated", 1);
        boolean all = true;
        for (JsonElement e : o.getAsJsonArray("order_item")) all &= n(e.getAsJsonObject(), "evaluated") == 1;
        if (all) o.addProperty("evaluate", 2);
        return new Ok("评价成功", new JsonArray());
    }

    static void register(BackendServer b) {
        final Orders x = new Orders(b.store);
        final Store st = b.store;
        x.registerCart(b, "cart", "shop", "edit_num");
        x.registerCart(b, "integralcart", "points", "edit_goods_num");
        x.registerOrders(b, "order", "shop");
        x.registerOrders(b, "integralorder", "points");
        b.on("cart/add", new Handler() {   // "buy again" from an order
            public Object handle(Req r) {
                String u = r.need("member_id");
                x.add(u, "shop", r.need("sku_id"), Math.max(1, r.i("number", 1)));
                return new Ok("加入购物车成功", o("goodsCount", String.valueOf(x.count(u, "shop"))));
            }
        });
        b.on("order/editorder", new Handler() {
            public Object handle(Req r) {
                String u = r.need("member_id");
                st.user(u);
                JsonObject co = st.checkouts.get(u);
                if (r.p("is_initialize").equals("1") || co == null || !s(co, "mall").equals("shop"))
                    co = x.checkout(u, "shop", r.p("sku_id"), r.p("goods_num"), r.p("activity_ids"));
                if (!r.p("address_id").isEmpty() && !r.p("address_id").equals("0")) co.addProperty("address_id", r.p("address_id"));
                co.addProperty("activity_ids", r.p("activity_ids"));
                return x.price(u, co, r.p("activity_ids"), 0);
            }
        });
        b.on("integralorder/editorder", new Handler() {
            public Object handle(Req r) {
                String u = r.need("member_id");
                st.user(u);
                JsonObject co = x.checkout(u, "points", r.p("sku_id"), r.p("goods_num"), "0");
                if (!r.p("address_id").isEmpty() && !r.p("address_id").equals("0")) co.addProperty("address_id", r.p("address_id"));
                return x.price(u, co, "0", 0);
            }
        });
        b.on("order/savegoldren", new Handler() {
            public Object handle(Req r) {
                JsonObject co = st.checkouts.get(r.need("member_id"));
                if (co == null) throw new Fail("0", "请重新确认订单");
                JsonArray a = new JsonArray();
                for (String sku : x.csv(r.p("sku_ids"))) a.add(sku);
                co.add("beans", a);
                return null;
            }
        });
        b.on("order/ordersubmit", new Handler() {
            public Object handle(Req r) {
                JsonObject o = x.submit(r.need("member_id"), "shop", r.p("address_id"), r.p("activity_ids"), r.d("yh_price", 0), 0);
                return new Ok("下单成功", o("order_sn", s(o, "main_order_sn"), "order_id", s(o, "id"), "pay_amount", s(o, "pay_amount")));
            }
        });
        b.on("integralorder/ordersubmit", new Handler() {
            public Object handle(Req r) {
                JsonObject o = x.submit(r.need("member_id"), "points", r.p("address_id"), "0", 0, r.i("points", 0));
                return new Ok("下单成功", o("order_sn", s(o, "main_order_sn"), "order_id", s(o, "id"), "pay_amount", s(o, "pay_amount"),
                        "total_amount", s(o, "total_amount"), "freight_amount", s(o, "freight_amount"), "use_point", n(o, "points")));
            }
        });
        b.on("order/myOrder_bak", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject o : st.mine(st.orders, "member_id", r.need("memberId")))
                    if (inTab(o, r.p("status"))) l.add(x.view(o));
                Collections.reverse(l);
                return l;
            }
        });
        b.on("order/confirmReceipt", new Handler() {
            public Object handle(Req r) {
                JsonObject o = x.order(r.need("memberId"), r.need("orderId"));
                if (n(o, "status") != 2) throw new Fail("0", "订单未发货");
                o.addProperty("status", 3);
                o.addProperty("receive_time", date(now()));
                o.addProperty("evaluate", 1);
                return new Ok("确认收货成功", new JsonObject());
            }
        });
        Handler comment = new Handler() {
            public Object handle(Req r) {
                return x.comment(r);
            }
        };
        b.on("order/submitEvaluateDryingList", comment);
        Handler pay = new Handler() {
            public Object handle(Req r) {
                return x.toPay(r);
            }
        };
        b.on("pay/toPay", pay);
        b.on("integralpay/toPay", pay);
    }
}

// Stand-in for the shop's backend: after-sales (returns and refunds) of received order lines.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.BackendServer.*;

/**
 * Application status: 1 waiting for review, 6 agreed (send the goods back), 2 goods on the way back,
 * 3 refunded, 4 solved (closed by the user), 0 cancelled, 5 refused.
 */
class AfterSales {
    static final String[] NODES = {"已取消", "等待商家审核", "商品寄回中", "退款成功", "售后已解决", "商家拒绝申请", "商家已同意，请寄回商品"};

    static JsonObject item(Orders x, String userId, String itemId) {
        for (JsonObject o : x.st.mine(x.st.orders, "member_id", userId))
            for (JsonElement e : o.getAsJsonArray("order_item"))
                if (s(e.getAsJsonObject(), "id").equals(itemId)) return e.getAsJsonObject();
        throw new Fail("0", "订单商品不存在");
    }

    static JsonObject apply(Store st, String key) {
        for (JsonObject a : st.applies) if (s(a, "apply_id").equals(key) || s(a, "apply_sn").equals(key)) return a;
        throw new Fail("0", "售后申请不存在");
    }

    static void status(JsonObject a, int s) {
        a.addProperty("status", s);
        a.addProperty("node", NODES[s]);
        a.addProperty("log_time", now());
        a.getAsJsonArray("log").add(o("node", NODES[s], "time", date(now())));
    }

    /** Lines of received orders; apply_return_status 1 = an application can be made. */
    static boolean open(Store st, JsonObject item) {
        for (JsonObject a : st.applies)
            if (n(a, "status") != 0 && n(a, "status") != 5)
                for (JsonElement e : a.getAsJsonArray("item"))
                    if (s(e.getAsJsonObject(), "order_item_id").equals(s(item, "id"))) return false;
        return true;
    }

    /** The merchant's next step on an application (review, goods received): tests and the start use it. */
    static void advance(Store st, JsonObject a) {
        int s = n(a, "status");
        if (s == 1 && n(a, "type") == 1) status(a, 6);
        else if (s == 1 || s == 2) {
            st.book(st.user(s(a, "user_id")), "amount", "售后退款 " + s(a, "apply_sn"), d(a, "return_price"));
            status(a, 3);
        } else throw new IllegalStateException("nothing to do for status " + s);
    }

    static void register(BackendServer b, final Orders x) {
        final Store st = b.store;
        b.on("orderreturn/AfterSale", new Handler() {
            public Object handle(Req r) {
                String u = r.need("user_id");
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject o : st.mine(st.orders, "member_id", u)) {
                    if (n(o, "status") != 2 && n(o, "status") != 3) continue;
                    JsonArray items = new JsonArray();
                    for (JsonElement e : o.getAsJsonArray("order_item")) {
                        JsonObject it = e.getAsJsonObject().deepCopy();
                        it.addProperty("apply_return_status", open(st, e.getAsJsonObject()) ? 1 : 0);
                        it.addProperty("order_info", s(o, "order_sn"));
                        items.add(it);
                    }
                    l.add(o("order_id", s(o, "id"), "order_sn", s(o, "order_sn"), "create_time", s(o, "create_time"), "item", items));
                }
                Collections.reverse(l);
                return o("total", l.size(), "data", page(l, r.i("pageNum", 1), r.i("pageSize", 10)));
            }
        });
        b.on("orderreturn/OrderReturnReasonList", new Handler() {
            public Object handle(Req r) {
                return st.data.get("return_reasons");
            }
        });
        b.on("orderreturn/OrderItemAfterSale ", new Handler() {
            public Object handle(Req r) {
                JsonObject it = item(x, r.need("user_id"), r.need("order_item_id"));
                return o("id", s(it, "id"), "product_pic", s(it, "product_pic"), "product_name", s(it, "product_name"),
                        "product_price", d(it, "product_price"), "product_quantity", n(it, "product_quantity"), "product_attr", s(it, "product_attr"));
            }
        });
        b.on("orderreturn/OrderItemListAfterSale ", new Handler() {
            public Object handle(Req r) {
                String u = r.need("user_id");
                JsonObject o = x.order(u, r.need("order_id"));
                java.util.Set<String> picked = new java.util.HashSet<String>();   // the line already chosen is not offered again
                try {
                    for (JsonElement e : parseArray(r.p("order_item_id"))) picked.add(s(e.getAsJsonObject(), "id"));
                } catch (Fail | IllegalStateException ignored) {
                }
                JsonArray items = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("order_item"))
                    if (open(st, e.getAsJsonObject()) && !picked.contains(s(e.getAsJsonObject(), "id"))) items.add(e);
                return o("order_item", items, "return_address", s(st.data, "return_address"), "receiver_name", s(st.data, "return_name"),
                        "receiver_phone", s(st.data, "return_phone"));
            }
        });
        b.on("orderreturn/AddOrderReturnApply", new Handler() {
            public Object handle(Req r) {
                String u = r.need("user_id");
                JsonObject o = x.order(u, r.need("order_id"));
                if (n(o, "status") != 2 && n(o, "status") != 3) throw new Fail("0", "该订单不能申请售后");
                if (r.p("reason").trim().isEmpty()) throw new Fail("0", "请选择退款原因");
                if (r.p("description").trim().isEmpty() && r.p("proof_pics").trim().isEmpty())
                    throw new Fail("0", "请至少添加文本,视频或图片中的一项信息");
                int type = r.i("type", 1);
                JsonArray items = new JsonArray();
                double price = 0;
                for (JsonElement e : parseArray(r.p("order_item_id"))) {
                    JsonObject want = e.getAsJsonObject();
                    JsonObject it = item(x, u, s(want, "id"));
                    if (!s(it, "order_id").equals(s(o, "id"))) throw new Fail("0", "商品不属于该订单");
                    if (!open(st, it)) throw new Fail("0", s(it, "product_name") + " 已在售后中");
                    int num = n(want, "num");
                    if (num < 1 || num > n(it, "product_quantity")) throw new Fail("0", "退货数量错误");
                    price += d(it, "product_price") * num;
                    items.add(o("order_item_id", s(it, "id"), "product_id", s(it, "product_id"), "product_name", s(it, "product_name"),
                            "product_pic", s(it, "product_pic"), "product_count", num, "product_price", s(it, "product_price")));
                }
                if (items.size() == 0) throw new Fail("0", "请选择商品");
                if (type == 2) {
                    double want = r.d("return_price", price);
                    if (want <= 0 || want > price + 0.001) throw new Fail("0", "退款金额不能超过" + money(price));
                    price = want;
                }
                String id = st.next();
                JsonObject a = o("apply_id", id, "id", id, "apply_sn", "SH" + s(o, "order_sn") + id, "user_id", u, "order_id", s(o, "id"),
                        "order_sn", s(o, "order_sn"), "item", items, "reason", r.p("reason"), "reason_id", r.p("reason_id"),
                        "description", r.p("description"), "proof_pics", r.p("proof_pics"), "return_address", r.p("return_address"),
                        "return_name", r.p("return_name"), "return_phone", r.p("return_phone"), "return_price", money(price), "type", type,
                        "apply_status", type, "return_amount_ispay", 0, "isadmin", 0, "delivery_sn_return", "", "delivery_company_return", "", "log", new JsonArray());
                status(a, 1);
                st.applies.add(a);
                return new Ok("申请已提交", null);
            }
        });
        b.on("orderreturn/OrderReturnApplyList", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject a : st.mine(st.applies, "user_id", r.need("user_id")))
                    if (n(a, "status") != 0 && n(a, "status") != 4) l.add(a);
                Collections.reverse(l);
                return o("total", l.size(), "data", page(l, r.i("pageNum", 1), r.i("pageSize", 10)));
            }
        });
        b.on("orderreturn/ApplyLog ", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = st.mine(st.applies, "user_id", r.need("user_id"));
                Collections.reverse(l);
                return o("total", l.size(), "data", page(l, r.i("pageNum", 1), r.i("pageSize", 10)));
            }
        });
        b.on("orderreturn/GetApply", new Handler() {
            public Object handle(Req r) {
                JsonObject a = apply(st, r.need("apply_id"));
                JsonObject v = a.deepCopy();
                v.addProperty("user_id", n(a, "user_id"));
                v.addProperty("log_time", n(a, "log_time"));
                v.addProperty("return_amount_ispay", n(a, "status") == 3 || n(a, "status") == 4 ? 1 : 0);
                return v;
            }
        });
        b.on("orderreturn/CancelApply  ", new Handler() {
            public Object handle(Req r) {
                JsonObject a = apply(st, r.need("apply_sn"));
                if (!r.p("user_id").isEmpty() && !s(a, "user_id").equals(r.p("user_id"))) throw new Fail("0", "售后申请不存在");
                if (n(a, "status") != 1 && n(a, "status") != 6) throw new Fail("0", "该申请不能取消");
                status(a, 0);
                return new Ok("已取消申请", null);
            }
        });
        b.on("orderreturn/SolveApply", new Handler() {
            public Object handle(Req r) {
                JsonObject a = apply(st, r.need("apply_id"));
                int s = n(a, "status");
                if (s != 3 && s != 5) throw new Fail("0", "售后尚未处理完成");
                status(a, 4);
                return new Ok("已解决", null);
            }
        });
        b.on("orderreturn/ApplyExpress ", new Handler() {
            public Object handle(Req r) {
                JsonObject a = apply(st, r.need("apply_sn"));
                if (n(a, "status") != 6) throw new Fail("0", "商家尚未同意退货");
                if (r.p("company").trim().isEmpty() || r.p("expressno").trim().isEmpty()) throw new Fail("0", "请填写物流信息");
                a.addProperty("delivery_company_return", r.p("company").trim());
                a.addProperty("delivery_sn_return", r.p("expressno").trim());
                a.addProperty("delivery_ts", now());
                status(a, 2);
                return new Ok("提交成功", null);
            }
        });
    }
}

// Stand-in for the shop's backend: the points mall's goods calls (its cart, orders and payment
// share the code of the shop in Orders, under the integral* paths).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.*;

class Points {
    static void register(final BackendServer b) {
        final Store st = b.store;
        final Shop x = new Shop(st);
        b.on("integralgoods/Index", new Handler() {
            public Object handle(Req r) {
                JsonObject h = st.data.getAsJsonObject("points_home");
                return o("ad", h.get("ad"), "ad_10", h.get("ad_10"), "ad_6", h.get("ad_6"));
            }
        });
        b.on("integralgoods/RecommendGoodList", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = x.list(true);
                return o("total", l.size(), "data", x.cards(page(l, r.i("pageNum", 1), r.i("pageSize", 10))));
            }
        });
        b.on("integralgoods/HotWords", new Handler() {
            public Object handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonElement w : st.data.getAsJsonArray("points_hot_words")) a.add(o("words", w.getAsString()));
                return a;
            }
        });
        b.on("integralgoods/SearchGoods", new Handler() {
            public Object handle(Req r) {
                return x.search(r, true, "category_id");
            }
        });
        b.on("integralgoods/AppGoodsList", new Handler() {
            public Object handle(Req r) {
                return x.search(r, true, "app_category_id");
            }
        });
        b.on("integralgoods/RuleGoodsList", new Handler() {
            public Object handle(Req r) {
                return x.search(r, true, "rule_id");
            }
        });
        b.on("integralgoods/AppCategory", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonElement c : st.data.getAsJsonArray("categories")) {
                    JsonObject cat = c.getAsJsonObject();
                    if (!s(cat, "parent_id").equals("0")) continue;
                    boolean has = false;
                    for (JsonObject g : x.list(true)) has |= x.inCategory(g, s(cat, "category_id"));
                    if (has) l.add(cat);
                }
                return l;
            }
        });
        b.on("integralgoods/AppCategoryTree", b.routes.get("goods/AppCategoryTree"));
        b.on("integralgoods/GetGoods", new Handler() {
            public Object handle(Req r) {
                JsonObject g = st.good(r.need("goods_id"));
                if (n(g, "points") <= 0) throw new Fail("0", "不是积分商品");
                return x.detail(g, r.p("user_id"), null);
            }
        });
        for (String p : new String[]{"GetAttribute", "GetSku", "GoodsContent", "RecGoodsList", "CommentList", "CommentInfo"})
            b.on("integralgoods/" + p, b.routes.get("goods/" + p));
    }
}

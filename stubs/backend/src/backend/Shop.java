// Stand-in for the shop's backend: home page, categories, search, product details, specs,
// comments, seckill, express and the app-start calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.BackendServer.*;

class Shop {
    final Store st;

    Shop(Store st) {
        this.st = st;
    }

    static void register(final BackendServer b) {
        final Shop x = new Shop(b.store);
        final Store st = b.store;
        // ---- app start ----
        b.on("goods/ceshi3", new Handler() {
            public Object handle(Req r) {
                return st.data.get("version");
            }
        });
        b.on("users/IndexPushMessage", new Handler() {
            public Object handle(Req r) {
                JsonObject notice = st.data.getAsJsonObject("notice");
                JsonObject u = null;
                for (JsonObject y : st.users) if (s(y, "user_id").equals(r.p("user_id"))) u = y;
                // A notice is shown once per user, and only to app versions it names (all when empty).
                boolean show = notice != null && n(notice, "enabled") == 1 && u != null && !s(u, "notice_seen").equals(s(notice, "id"))
                        && (s(notice, "version").isEmpty() || s(notice, "version").equals(r.p("version")));
                if (show) u.addProperty("notice_seen", s(notice, "id"));
                return o("id", notice == null ? "" : s(notice, "id"), "content", notice == null ? "" : s(notice, "content"), "is_con", show ? 1 : 0);
            }
        });
        b.on("users/UpdateUsersVersion", new Handler() {
            public Object handle(Req r) {
                st.user(r.need("user_id")).addProperty("version", r.p("version_name"));
                return null;
            }
        });
        b.on("message/GetMessageCount", new Handler() {
            public Object handle(Req r) {
                int sum = 0;
                for (JsonObject m : st.mine(st.messages, "user_id", r.p("user_id"))) if (n(m, "is_read") == 0) sum++;
                return o("sum", sum);
            }
        });
        b.on("Adindex/GetAdIndex", new Handler() {
            public Object handle(Req r) {
                JsonObject a = st.data.getAsJsonObject("popup_ad").deepCopy();
                long t = now();
                a.addProperty("enabled", n(a, "enabled") == 1 && t >= n(a, "start_time") && t <= d(a, "end_time") ? 1 : 0);
                if (n(a, "media_type") == 5 && n(a, "ad_link") >= 0) {
                    JsonObject rule = x.rule(s(a, "ad_link"));
                    a.addProperty("kill_start_time", String.valueOf(st.killStart(rule)));
                    a.addProperty("kill_end_time", String.valueOf(st.killEnd(rule)));
                }
                return a;
            }
        });
        b.on("users/Share", new Handler() {
            public Object handle(Req r) {
                return st.data.get("share");
            }
        });
        // ---- home, categories, lists ----
        b.on("goods/IndexV5", new Handler() {
            public Object handle(Req r) {
                JsonObject h = st.data.getAsJsonObject("home");
                JsonArray groups = new JsonArray();
                for (JsonElement g : h.getAsJsonArray("groups")) {
                    JsonArray tiles = new JsonArray();
                    for (JsonElement t : g.getAsJsonObject().getAsJsonArray("data")) tiles.add(x.tile(t.getAsJsonObject()));
                    groups.add(o("title", s(g.getAsJsonObject(), "title"), "data", tiles));
                }
                JsonArray cats = new JsonArray();
                for (JsonElement c : h.getAsJsonArray("category_list")) {
                    JsonObject cc = c.getAsJsonObject().deepCopy();
                    if (cc.has("category_id") && !cc.has("category_name")) {
                        JsonObject cat = x.category(s(cc, "category_id"));
                        cc.addProperty("category_name", s(cat, "category_name"));
                        cc.addProperty("category_img", s(cat, "category_img"));
                    }
                    cats.add(cc);
                }
                return o("ad", h.get("ad"), "category_list", cats, "goods", groups);
            }
        });
        Handler recommend = new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = x.list(false);
                Collections.sort(l, new Comparator<JsonObject>() {
                    public int compare(JsonObject a, JsonObject c) {
                        return n(c, "sales_num") - n(a, "sales_num");
                    }
                });
                return o("total", l.size(), "data", x.cards(page(l, r.i("pageNum", 1), r.i("pageSize", 10))));
            }
        };
        b.on("goods/RecommendGoodList", recommend);
        b.on("goods/OrderRecGoodsList", recommend);
        b.on("goods/HotWords", new Handler() {
            public Object handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonElement w : st.data.getAsJsonArray("hot_words")) a.add(o("words", w.getAsString()));
                return a;
            }
        });
        Handler first = new Handler() {
            public Object handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonElement c : st.data.getAsJsonArray("categories"))
                    if (s(c.getAsJsonObject(), "parent_id").equals("0")) a.add(c);
                return a;
            }
        };
        b.on("goods/AppCategory", first);
        Handler tree = new Handler() {
            public Object handle(Req r) {
                String id = r.p("category_id");
                JsonArray two = new JsonArray();
                for (JsonElement c : st.data.getAsJsonArray("categories"))
                    if (s(c.getAsJsonObject(), "parent_id").equals(id)) two.add(c);
                JsonObject cat = x.category(id);
                return o("category", two, "ad", o("ad_code", s(cat, "category_img"), "media_type", 2, "ad_link", id));
            }
        };
        b.on("goods/AppCategoryTree", tree);
        Handler search = new Handler() {
            public Object handle(Req r) {
                return x.search(r, false, "category_id");
            }
        };
        b.on("goods/SearchGoods", search);
        b.on("goods/SearchGoods_2", search);
        b.on("goods/AppGoodsList", new Handler() {
            public Object handle(Req r) {
                return x.search(r, false, "app_category_id");
            }
        });
        b.on("goods/RuleGoodsList", new Handler() {
            public Object handle(Req r) {
                return x.search(r, false, "rule_id");
            }
        });
        b.on("goods/SearchGoods_1", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                if (s(u, "employee_number").isEmpty()) throw new Fail("4", "内部购仅对员工开放");
                return o("category_id", s(st.data.getAsJsonObject("home"), "inner_category"));
            }
        });
        b.on("goods/SearchGoodszs", new Handler() {
            public Object handle(Req r) {
                String k = r.p("keyword").trim();
                for (JsonElement c : st.data.getAsJsonArray("coupons")) {
                    JsonObject cc = c.getAsJsonObject();
                    if (s(cc, "code").equalsIgnoreCase(k))
                        return o("sc_id", s(cc, "goods_id"), "base", s(cc, "code"), "coupon_money", s(cc, "coupon_money"), "coupon_price", s(cc, "coupon_price"));
                }
                throw new Fail("0", "不是优惠码");
            }
        });
        // ---- product details ----
        b.on("goods/GetGoods", new Handler() {
            public Object handle(Req r) {
                // the province the app located the user in
                for (JsonObject u : st.users) if (s(u, "user_id").equals(r.p("user_id"))) u.addProperty("city", r.p("city"));
                return x.detail(st.good(r.need("goods_id")), r.p("user_id"), null);
            }
        });
        b.on("goods/Videos", new Handler() {
            public Object handle(Req r) {
                JsonObject g = st.good(r.need("goods_id"));
                boolean v = !s(g, "video_url").isEmpty();
                return o("video_type", v ? "1" : "2", "video_url", s(g, "video_url"), "goods_img", st.firstImg(g));
            }
        });
        b.on("goods/GoodsContent", new Handler() {
            public Object handle(Req r) {
                JsonObject g = st.good(r.need("goods_id"));
                return o("goods_desc", s(g, "content"), "img", st.firstImg(g), "attr_pric", s(g, "shop_price"));
            }
        });
        b.on("goods/GetAttribute", new Handler() {
            public Object handle(Req r) {
                return x.attributes(st.good(r.need("goods_id")), r.all("goods_attr_id[]"));
            }
        });
        b.on("goods/GetSku", new Handler() {
            public Object handle(Req r) {
                return x.skuFor(st.good(r.need("goods_id")), r.all("goods_attr_id[]"), null);
            }
        });
        b.on("goods/RecGoodsList", new Handler() {
            public Object handle(Req r) {
                JsonObject g = st.good(r.need("goods_id"));
                List<JsonObject> l = x.related(g);
                int size = r.i("pageSize", 10);
                return o("totalPage", String.valueOf(pages(l.size(), size)), "data", x.cards(page(l, r.i("pageNum", 1), size)));
            }
        });
        b.on("goods/CommentInfo", new Handler() {
            public Object handle(Req r) {
                return x.commentInfo(st.good(r.need("goods_id")));
            }
        });
        b.on("goods/CommentList", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonElement c : x.comments(st.good(r.need("goods_id")))) if (x.isType(c.getAsJsonObject(), r.p("type"))) l.add(c.getAsJsonObject());
                return o("total", l.size(), "data", page(l, r.i("pageNum", 1), r.i("pageSize", 10)));
            }
        });
        // ---- seckill ----
        b.on("seckill/SecKill", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonElement e : st.data.getAsJsonArray("seckill")) {
                    JsonObject rule = e.getAsJsonObject();
                    if (now() > st.killEnd(rule)) continue;
                    JsonArray spu = new JsonArray();
                    for (JsonElement i : rule.getAsJsonArray("items")) {
                        JsonObject it = i.getAsJsonObject();
                        JsonObject g = st.good(s(it, "goods_id"));
                        spu.add(o("rule_id", n(rule, "rule_id"), "id", s(it, "id"), "goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"),
                                "goods_img", st.firstImg(g), "flash_sale_price", s(it, "flash_sale_price"), "shop_price", s(g, "shop_price"),
                                "stock", n(it, "total"), "surplus_stock", n(it, "stock")));
                    }
                    l.add(o("rule_id", s(rule, "rule_id"), "title", s(rule, "title"), "list_img", s(rule, "list_img"),
                            "start_time", String.valueOf(st.killStart(rule)), "end_time", String.valueOf(st.killEnd(rule)), "spu", spu));
                }
                int size = r.i("pageSize", 10);
                return o("totalPage", pages(l.size(), size), "data", page(l, r.i("pageNum", 1), size));
            }
        });
        b.on("seckill/SecKillList ", new Handler() {
            public Object handle(Req r) {
                JsonObject rule = x.rule(r.need("rule_id"));
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonElement i : rule.getAsJsonArray("items")) {
                    JsonObject it = i.getAsJsonObject();
                    JsonObject g = st.good(s(it, "goods_id"));
                    l.add(o("id", s(it, "id"), "goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "goods_img", st.firstImg(g),
                            "flash_sale_price", s(it, "flash_sale_price"), "shop_price", s(g, "shop_price"),
                            "stock", s(it, "total"), "surplus_stock", s(it, "stock")));
                }
                int size = r.i("pageSize", 10);
                return o("sale", o("title", s(rule, "title"), "main_img", s(rule, "main_img"), "start_time", String.valueOf(st.killStart(rule)),
                        "end_time", String.valueOf(st.killEnd(rule))), "totalPage", pages(l.size(), size), "data", page(l, r.i("pageNum", 1), size));
            }
        });
        b.on("seckill/GetSecKillGoods", new Handler() {
            public Object handle(Req r) {
                JsonObject[] k = st.killItem(r.need("kill_goods_id"));
                return x.detail(st.good(s(k[0], "goods_id")), r.p("user_id"), k);
            }
        });
        b.on("seckill/GetKillSku", new Handler() {
            public Object handle(Req r) {
                JsonObject[] k = st.killItem(r.need("kill_goods_id"));
                return x.skuFor(st.good(s(k[0], "goods_id")), r.all("goods_attr_id[]"), k[0]);
            }
        });
        // ---- coupon rebates (PaySuccessActivity) ----
        b.on("profit/rebate", new Handler() {
            public Object handle(Req r) {
                JsonObject u = null;
                for (JsonObject y : st.users) if (s(y, "uid").equals(r.p("base"))) u = y;
                if (u == null) throw new Fail("0", "优惠码无效");
                return x.rebate(u, r.need("order_sn"));
            }
        });
        b.on("profit/rankRebate", new Handler() {
            public Object handle(Req r) {
                return x.rebate(st.user(r.need("user_id")), r.need("order_sn"));
            }
        });
        // ---- express ----
        Handler express = new Handler() {
            public Object handle(Req r) {
                return o("data", x.trace(r.need("expressNo")));
            }
        };
        b.on("express/getExpressInfoByNo", express);
        b.on("integralexpress/getExpressInfoByNo", express);
    }

    // ---- helpers ----

    /** Credits the promoter a share of a paid order, once per order. */
    Object rebate(JsonObject promoter, String orderSn) {
        JsonObject order = new Orders(st).order(null, orderSn);
        if (n(order, "status") == 0 || n(order, "status") == 4) throw new Fail("0", "订单未支付");
        for (JsonObject rb : st.rebates) if (s(rb, "order_sn").equals(orderSn)) throw new Fail("0", "该订单已返利");
        double v = Math.round(d(order, "pay_amount") * d(st.data, "rebate_rate") * 100) / 100.0;
        st.rebates.add(o("order_sn", orderSn, "user_id", s(promoter, "user_id"), "money", money(v)));
        st.book(promoter, "amount", "推广返利 " + orderSn, v);
        return new Ok("返利成功", o("money", money(v)));
    }

    JsonObject category(String id) {
        for (JsonElement c : st.data.getAsJsonArray("categories"))
            if (s(c.getAsJsonObject(), "category_id").equals(id)) return c.getAsJsonObject();
        throw new Fail("0", "分类不存在");
    }

    JsonObject rule(String id) {
        JsonArray rules = st.data.getAsJsonArray("seckill");
        for (JsonElement e : rules) if (s(e.getAsJsonObject(), "rule_id").equals(id)) return e.getAsJsonObject();
        if (id.startsWith("-") && rules.size() > 0) return rules.get(0).getAsJsonObject();
        throw new Fail("0", "秒杀活动不存在");
    }

    /** A home tile; seckill tiles (media_type 5) carry their rule's times. */
    JsonObject tile(JsonObject t) {
        JsonObject o = t.deepCopy();
        if (n(t, "media_type") == 5) {
            JsonObject rule = rule(s(t, "ad_link"));
            o.addProperty("kill_start_time", String.valueOf(st.killStart(rule)));
            o.addProperty("kill_end_time", String.valueOf(st.killEnd(rule)));
            o.addProperty("time_enabled", 1);
        } else {
            o.addProperty("kill_start_time", "");
            o.addProperty("kill_end_time", "");
            o.addProperty("time_enabled", 0);
        }
        return o;
    }

    /** Goods on sale, of the shop (points false) or of the points mall. */
    List<JsonObject> list(boolean points) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject g : st.goods) if (n(g, "is_on_sale") == 1 && (n(g, "points") > 0) == points) l.add(g);
        return l;
    }

    int stock(JsonObject g) {
        int s = 0;
        for (JsonElement k : g.getAsJsonArray("skus")) s += n(k.getAsJsonObject(), "stock");
        return s;
    }

    JsonObject card(JsonObject g) {
        return o("goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "goods_img", st.firstImg(g), "shop_price", s(g, "shop_price"),
                "market_price", s(g, "market_price"), "sales_num", n(g, "sales_num"), "points", n(g, "points"), "stock", stock(g));
    }

    JsonArray cards(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject g : l) a.add(card(g));
        return a;
    }

    /** Search / category / rule lists with sort, free-shipping and price filters. */
    JsonObject search(Req r, boolean points, String catKey) {
        String kw = r.p("keyword").trim().toLowerCase();
        String cat = r.p(catKey);
        double low = r.d("low_price", -1), high = r.d("high_price", -1);
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject g : list(points)) {
            if (!kw.isEmpty() && !(s(g, "goods_name") + " " + s(g, "keywords")).toLowerCase().contains(kw)) continue;
            if (catKey.equals("rule_id")) {
                if (!cat.isEmpty() && !g.getAsJsonArray("rules").toString().contains("\"" + cat + "\"")) continue;
            } else if (!cat.isEmpty() && !cat.equals("0") && !inCategory(g, cat)) continue;
            if (r.p("postage").equals("1") && n(g, "postage") != 1) continue;
            if (low >= 0 && d(g, "shop_price") < low) continue;
            if (high > 0 && d(g, "shop_price") > high) continue;
            l.add(g);
        }
        final String sort = r.p("sort");
        final boolean desc = r.p("order").equalsIgnoreCase("desc");
        if (sort.equals("shop_price") || sort.equals("sales_num")) {
            Collections.sort(l, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject c) {
                    int v = Double.compare(d(a, sort), d(c, sort));
                    return desc ? -v : v;
                }
            });
        }
        int size = r.i("pageSize", 10);
        return o("total", l.size(), "totalPage", pages(l.size(), size), "data", cards(page(l, r.i("pageNum", 1), size)));
    }

    boolean inCategory(JsonObject g, String cat) {
        String c = s(g, "category_id");
        while (!c.isEmpty() && !c.equals("0")) {
            if (c.equals(cat)) return true;
            c = s(category(c), "parent_id");
        }
        return false;
    }

    List<JsonObject> related(JsonObject g) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        boolean points = n(g, "points") > 0;
        for (JsonObject y : list(points)) if (y != g && s(y, "category_id").equals(s(g, "category_id"))) l.add(y);
        for (JsonObject y : list(points)) if (y != g && !l.contains(y)) l.add(y);
        return l;
    }

    JsonArray comments(JsonObject g) {
        if (!g.has("comments")) g.add("comments", new JsonArray());
        return g.getAsJsonArray("comments");
    }

    boolean isType(JsonObject c, String type) {
        int rank = n(c, "comment_rank");
        if (type.equals("good")) return rank >= 4;
        if (type.equals("secondary")) return rank == 3;
        if (type.equals("bad_good")) return rank <= 2;
        if (type.equals("img")) return c.has("img") && c.getAsJsonArray("img").size() > 0;
        return true;
    }

    JsonObject commentInfo(JsonObject g) {
        JsonObject o = new JsonObject();
        int num = 0;
        for (String t : new String[]{"good", "secondary", "bad_good", "img"}) {
            int k = 0;
            for (JsonElement c : comments(g)) if (isType(c.getAsJsonObject(), t)) k++;
            o.addProperty(t, k);
        }
        num = comments(g).size();
        o.addProperty("num", num);
        o.addProperty("praise_degree", num == 0 ? 100 : n(o, "good") * 100 / num);
        return o;
    }

    /** GoodData of a product; k = {seckill item, rule} for the seckill view. */
    JsonObject detail(JsonObject g, String userId, JsonObject[] k) {
        boolean collected = false;
        for (JsonObject c : st.mine(st.collects, "user_id", userId)) if (s(c, "goods_id").equals(s(g, "goods_id"))) collected = true;
        if (!userId.isEmpty() && !userId.equals("-1")) Users.footprint(st, userId, s(g, "goods_id"));
        JsonArray imgs = new JsonArray();
        for (JsonElement i : g.getAsJsonArray("imgs")) imgs.add(o("image_url", i.getAsString()));
        JsonObject goods = o("goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "goods_img", imgs, "shop_price", s(g, "shop_price"),
                "market_price", s(g, "market_price"), "collect", collected ? 1 : 0, "postage", n(g, "postage"), "postage_price", s(g, "postage_price"),
                "sales_num", n(g, "sales_num"), "head_img", st.firstImg(g), "points", n(g, "points"), "flash_sale_price", "", "start_time", "", "end_time", "",
                "goods_num", 0, "order_num", 0);
        JsonObject sku = null;
        if (k != null) {
            goods.addProperty("id", s(k[0], "id"));
            goods.addProperty("flash_sale_price", s(k[0], "flash_sale_price"));
            goods.addProperty("start_time", String.valueOf(st.killStart(k[1])));
            goods.addProperty("end_time", String.valueOf(st.killEnd(k[1])));
            goods.addProperty("goods_num", n(k[0], "goods_num"));
            goods.addProperty("order_num", n(k[0], "order_num"));
            sku = st.sku(s(k[0], "sku_id"))[0];
        } else {
            for (JsonElement e : g.getAsJsonArray("skus")) if (sku == null && n(e.getAsJsonObject(), "stock") > 0) sku = e.getAsJsonObject();
            if (sku == null) sku = g.getAsJsonArray("skus").get(0).getAsJsonObject();
        }
        JsonArray attrs = new JsonArray();
        for (JsonElement id : sku.getAsJsonArray("attrs"))
            for (JsonElement sp : g.getAsJsonArray("specs"))
                for (JsonElement v : sp.getAsJsonObject().getAsJsonArray("values"))
                    if (s(v.getAsJsonObject(), "id").equals(id.getAsString()))
                        attrs.add(o("spec_value_id", id.getAsString(), "spec_value", s(v.getAsJsonObject(), "value")));
        JsonObject info = commentInfo(g);
        List<JsonObject> cs = new ArrayList<JsonObject>();
        for (JsonElement c : comments(g)) if (cs.size() < 2) cs.add(c.getAsJsonObject());
        JsonArray pagesOf3 = new JsonArray();
        JsonArray cur = null;
        for (JsonObject y : related(g)) {
            if (cur == null || cur.size() == 3) pagesOf3.add(cur = new JsonArray());
            cur.add(card(y));
        }
        int code = n(g, "is_on_sale") != 1 ? 2 : stock(g) == 0 ? 3 : 1;
        return o("goods", goods, "sku", o("id", s(sku, "id"), "stock", k != null ? n(k[0], "stock") : n(sku, "stock"), "sku_no", s(sku, "sku_no"), "sku_attr", attrs),
                "comment", o("comment_num", n(info, "num"), "praise_degree", n(info, "praise_degree"), "data", cs), "goods_list", pagesOf3, "code", code);
    }

    /** Spec groups; a value is flag 0 when no sku in stock has it together with the other picked values. */
    JsonArray attributes(JsonObject g, List<String> picked) {
        JsonArray out = new JsonArray();
        for (JsonElement sp : g.getAsJsonArray("specs")) {
            JsonObject spec = sp.getAsJsonObject();
            Set<String> own = new HashSet<String>();
            for (JsonElement v : spec.getAsJsonArray("values")) own.add(s(v.getAsJsonObject(), "id"));
            JsonArray att = new JsonArray();
            for (JsonElement v : spec.getAsJsonArray("values")) {
                JsonObject val = v.getAsJsonObject();
                List<String> want = new ArrayList<String>();
                for (String p : picked) if (!own.contains(p)) want.add(p);
                want.add(s(val, "id"));
                boolean ok = false;
                for (JsonElement k : g.getAsJsonArray("skus")) {
                    JsonObject sku = k.getAsJsonObject();
                    if (n(sku, "stock") > 0 && ids(sku).containsAll(want)) ok = true;
                }
                att.add(o("goods_attr_id", s(val, "id"), "spec_value", s(val, "value"), "image_url", val.has("img") ? s(val, "img") : st.firstImg(g),
                        "flag", ok ? 1 : 0, "checked", picked.contains(s(val, "id")) ? 1 : 0));
            }
            out.add(o("attr_name", s(spec, "attr_name"), "att", att));
        }
        return out;
    }

    static Set<String> ids(JsonObject sku) {
        Set<String> s = new HashSet<String>();
        for (JsonElement e : sku.getAsJsonArray("attrs")) s.add(e.getAsString());
        return s;
    }

    JsonObject skuFor(JsonObject g, List<String> picked, JsonObject kill) {
        Set<String> want = new HashSet<String>(picked);
        want.remove("");
        for (JsonElement k : g.getAsJsonArray("skus")) {
            JsonObject sku = k.getAsJsonObject();
            if (!ids(sku).equals(want)) continue;
            if (kill != null && !s(kill, "sku_id").equals(s(sku, "id"))) throw new Fail("0", "该规格不参加秒杀");
            return o("id", s(sku, "id"), "shop_price", s(sku, "shop_price"), "flash_sale_price", kill != null ? s(kill, "flash_sale_price") : "",
                    "stock", kill != null ? n(kill, "stock") : n(sku, "stock"), "sku_no", s(sku, "sku_no"), "points", n(g, "points"));
        }
        throw new Fail("0", "没有商品规格");
    }

    /** Tracking steps of a parcel, newest first, timed from when it was sent; those still ahead are not shown. */
    JsonArray trace(String no) {
        long sent = -1;
        for (JsonObject o : st.orders) if (s(o, "delivery_sn").equals(no)) sent = (long) d(o, "delivery_ts");
        for (JsonObject a : st.applies) if (s(a, "delivery_sn_return").equals(no)) sent = (long) d(a, "delivery_ts");
        if (sent < 0) throw new Fail("0", "暂无物流信息");
        JsonArray steps = st.data.getAsJsonArray("express_steps");
        JsonArray out = new JsonArray();
        for (int i = steps.size() - 1; i >= 0; i--) {
            JsonObject step = steps.get(i).getAsJsonObject();
            long t = sent + n(step, "after");
            if (t <= now()) out.add(o("time", date(t), "context", s(step, "context")));
        }
        return out;
    }
}

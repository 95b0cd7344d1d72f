// Stand-in for the shop's backend: accounts, SMS and picture codes, "my" page, addresses,
// favourites, footprints, wallet, bank cards, team/sign-in and after-sales.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.*;

class Users {

    static JsonObject login(Store st, JsonObject u, Orders x) {
        return o("user_id", s(u, "user_id"), "cartNum", x.count(s(u, "user_id"), "shop"), "pay_password", s(u, "pay_password"),
                "phone", s(u, "phone"), "uid", s(u, "uid"), "loginPassword", s(u, "password"));
    }

    static void footprint(Store st, String userId, String goodsId) {
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (JsonObject f : st.mine(st.footprints, "user_id", userId))
            if (s(f, "goods_id").equals(goodsId) && s(f, "date").equals(day)) st.footprints.remove(f);
        st.footprints.add(o("footprint_id", st.next(), "user_id", userId, "goods_id", goodsId, "date", day));
    }

    static JsonObject addressView(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.addProperty("address_name", s(a, "province") + "###" + s(a, "city") + "###" + s(a, "district"));
        v.addProperty("addressfull", s(a, "province") + s(a, "city") + s(a, "district") + s(a, "address"));
        return v;
    }

    static JsonObject goodsRow(Store st, JsonObject g, Shop shop) {
        JsonObject c = shop.card(g);
        c.addProperty("is_on_sale", n(g, "is_on_sale"));
        c.addProperty("is_delete", 1);   // the app reads 1 as "still on the shelf", 0 as 失效
        return c;
    }

    static boolean mobile(String p) {
        return p.matches("1[0-9]\\d{9}");
    }

    static void register(final BackendServer b) {
        final Store st = b.store;
        final Orders x = new Orders(st);
        final Shop shop = x.shop;
        // ---- accounts ----
        b.on("login/LoginDo", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.userByPhone(r.p("username").trim());
                if (u == null || !s(u, "password").equals(r.p("password"))) throw new Fail("0", "用户名或密码错误");
                return new Ok("登录成功", login(st, u, x));
            }
        });
        b.on("login/Index", new Handler() {
            public Object handle(Req r) {
                String phone = r.need("phone");
                if (!mobile(phone)) throw new Fail("0", "手机号格式不正确");
                if (st.userByPhone(phone) != null) throw new Fail("0", "该手机号已注册");
                if (r.p("password").length() < 6) throw new Fail("0", "密码格式不正确");
                String id = st.next();
                JsonObject u = o("user_id", id, "phone", phone, "password", r.p("password"), "pay_password", "", "uid", "8" + id,
                        "user_name", "用户" + phone.substring(7), "head_img", "/images/avatar.png", "sex", 0, "birthday", "", "amount", 0.0,
                        "golden_beans", 0, "points", 0, "employee_number", "", "parent_id", "", "red_envelope", 1);
                st.users.add(u);
                return new Ok("注册成功", login(st, u, x));
            }
        });
        b.on("login/LoginCode", new Handler() {
            public Object handle(Req r) {
                String phone = r.need("phone");
                if (!mobile(phone)) throw new Fail("0", "手机号格式不正确");
                boolean known = st.userByPhone(phone) != null;
                if (r.p("type").equals("2") && !known) throw new Fail("0", "该账号不存在");
                if (!r.p("phone_old").isEmpty() && known) throw new Fail("0", "该手机号已被使用");
                st.newSmsCode(phone);
                return new Ok("验证码已发送", null);
            }
        });
        b.on("login/CheckFindPassword", new Handler() {
            public Object handle(Req r) {
                st.checkSms(r.need("phone"), r.p("code"));
                JsonObject u = st.userByPhone(r.p("phone"));
                return new Ok("验证成功", u == null ? "" : s(u, "user_id"));
            }
        });
        b.on("login/FindPassword", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.userByPhone(r.need("username"));
                if (u == null) throw new Fail("0", "该账号不存在");
                return s(u, "phone");
            }
        });
        b.on("login/SetPassword", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                if (r.p("password").length() < 6) throw new Fail("0", "密码格式不正确");
                u.addProperty("password", r.p("password"));
                return new Ok("设置成功", "");
            }
        });
        b.on("login/UpdatePassword", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                if (!s(u, "password").equals(r.p("password"))) throw new Fail("0", "原密码错误");
                if (r.p("new_password").length() < 6) throw new Fail("0", "密码格式不正确");
                u.addProperty("password", r.p("new_password"));
                return new Ok("修改成功", null);
            }
        });
        b.on("users/SetPayPassword", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                if (!r.p("password").matches("\\d{6}")) throw new Fail("0", "支付密码为6位数字");
                u.addProperty("pay_password", r.p("password"));
                return new Ok("设置成功", r.p("password"));
            }
        });
        b.on("users/CheckPayPassword", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                if (s(u, "pay_password").isEmpty()) throw new Fail("2", "请先设置支付密码");
                if (!s(u, "pay_password").equals(r.p("password"))) throw new Fail("0", "支付密码错误");
                return new Ok("验证成功", null);
            }
        });
        b.on("users/VerificationCode", new Handler() {
            public Object handle(Req r) {
                String key = "k" + st.next();
                st.captchas.put(key, String.format("%04d", st.random.nextInt(10000)));
                return o("img", o("key", key, "img", "http://" + r.host + "/captcha/" + key + ".png"));
            }
        });
        b.on("users/CheckVerificationCode", new Handler() {
            public Object handle(Req r) {
                String c = st.captchas.remove(r.p("key"));
                if (c == null || !c.equals(r.p("code").trim())) throw new Fail("0", "图片验证码错误");
                return null;
            }
        });
        // ---- my page, info ----
        b.on("users/MyInfo", new Handler() {
            public Object handle(Req r) {
                String id = r.need("user_id");
                JsonObject u = st.user(id);
                int pay = 0, recv = 0, comment = 0;
                for (JsonObject o : st.mine(st.orders, "member_id", id)) {
                    if (Orders.inTab(o, "0")) pay++;
                    if (Orders.inTab(o, "1")) recv++;
                    if (Orders.inTab(o, "5")) comment++;
                }
                return o("head_img", s(u, "head_img"), "user_name", s(u, "user_name"), "phone", s(u, "phone"), "uid", s(u, "uid"),
                        "employee_number", s(u, "employee_number"), "user_account", money(d(u, "amount")), "golden_beans", s(u, "golden_beans"),
                        "points", n(u, "points"), "collect_num", st.mine(st.collects, "user_id", id).size(), "follow_num", 0,
                        "goods_down", cutPrice(st, id, shop).size(), "footprint_num", st.mine(st.footprints, "user_id", id).size(),
                        "pending_payment", pay, "pending_received", recv, "comment_num", comment, "active", n(st.data, "signin_active"));
            }
        });
        b.on("users/GetUserInfo", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                return o("head_img", s(u, "head_img"), "uid", s(u, "uid"), "user_name", s(u, "user_name"), "birthday", s(u, "birthday"),
                        "sex", n(u, "sex"), "phone", s(u, "phone"));
            }
        });
        b.on("users/SetUserInfo", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                String k = r.p("update_name"), v = r.p("update_value").trim();
                if (k.equals("phone")) {
                    if (!mobile(v)) throw new Fail("0", "手机号格式不正确");
                    if (st.userByPhone(v) != null) throw new Fail("0", "该手机号已被使用");
                    st.checkSms(v, r.p("code"));
                } else if (k.equals("sex")) {
                    if (!v.matches("[012]")) throw new Fail("0", "性别错误");
                    u.addProperty("sex", Integer.parseInt(v));
                    return new Ok("修改成功", new JsonObject());
                } else if (!k.equals("birthday") && !k.equals("head_img") && !k.equals("user_name")) throw new Fail("0", "不能修改" + k);
                if (v.isEmpty()) throw new Fail("0", "内容不能为空");
                u.addProperty(k, v);
                return new Ok("修改成功", new JsonObject());
            }
        });
        b.on("users/scerweima", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                return o("img", "http://" + r.host + "/qrcode/" + s(u, "user_id") + ".png", "uid", s(u, "uid"));
            }
        });
        b.on("users/RewardInfo", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = st.mine(toList(st.data.getAsJsonArray("rewards")), "user_id", r.need("user_id"));
                return o("total", l.size(), "data", page(l, r.i("page", 1), 10));
            }
        });
        // ---- addresses ----
        b.on("users/AddressList", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject a : st.mine(st.addresses, "user_id", r.need("user_id"))) l.add(addressView(a));
                return l;
            }
        });
        b.on("users/AddAddress", new Handler() {
            public Object handle(Req r) {
                String id = r.need("user_id");
                st.user(id);
                if (r.p("consignee").trim().isEmpty()) throw new Fail("0", "请填写收货人");
                if (!mobile(r.p("mobile").trim())) throw new Fail("0", "请填写正确的手机号");
                if (r.p("province").isEmpty() || r.p("address").trim().isEmpty()) throw new Fail("0", "请填写收货地址");
                JsonObject a = null;
                for (JsonObject y : st.mine(st.addresses, "user_id", id)) if (s(y, "address_id").equals(r.p("address_id"))) a = y;
                if (a == null) {
                    a = o("address_id", st.next(), "user_id", id);
                    st.addresses.add(a);
                }
                boolean def = r.p("is_default").equals("1") || st.mine(st.addresses, "user_id", id).size() == 1;
                if (def) for (JsonObject y : st.mine(st.addresses, "user_id", id)) y.addProperty("is_default", 0);
                for (String k : new String[]{"consignee", "province", "city", "district", "address", "mobile"}) a.addProperty(k, r.p(k).trim());
                a.addProperty("is_default", def ? 1 : 0);
                return new Ok("保存成功", o("address_id", s(a, "address_id")));
            }
        });
        b.on("users/DelAddress", new Handler() {
            public Object handle(Req r) {
                for (JsonObject a : st.mine(st.addresses, "user_id", r.need("user_id")))
                    if (s(a, "address_id").equals(r.p("address_id"))) {
                        st.addresses.remove(a);
                        List<JsonObject> left = st.mine(st.addresses, "user_id", r.p("user_id"));
                        if (n(a, "is_default") == 1 && !left.isEmpty()) left.get(0).addProperty("is_default", 1);
                        return new Ok("删除成功", new JsonObject());
                    }
                throw new Fail("0", "地址不存在");
            }
        });
        // ---- favourites, footprints, price cuts ----
        b.on("users/AddCollect", new Handler() {
            public Object handle(Req r) {
                String id = r.need("user_id");
                st.user(id);
                for (JsonElement e : parseArray(r.p("goods_id"))) {
                    JsonObject it = e.getAsJsonObject();
                    JsonObject g = st.good(s(it, "goods_id"));
                    boolean have = false;
                    for (JsonObject c : st.mine(st.collects, "user_id", id)) have |= s(c, "goods_id").equals(s(g, "goods_id"));
                    if (!have) st.collects.add(o("collect_id", st.next(), "user_id", id, "goods_id", s(g, "goods_id"),
                            "price", it.has("price") && !s(it, "price").isEmpty() ? s(it, "price") : s(g, "shop_price"), "top", 0));
                    if (r.p("isdelete").equals("1")) {
                        for (JsonObject c : x.cart(id, "shop")) if (s(c, "sku_id").equals(s(it, "sku_id"))) st.cart.remove(c);
                        for (JsonObject c : x.cart(id, "points")) if (s(c, "sku_id").equals(s(it, "sku_id"))) st.cart.remove(c);
                    }
                }
                return new Ok("收藏成功", new JsonObject());
            }
        });
        b.on("users/DelCollects", new Handler() {
            public Object handle(Req r) {
                String id = r.need("user_id");
                for (JsonElement e : parseArray(r.p("goods_id")))
                    for (JsonObject c : st.mine(st.collects, "user_id", id))
                        if (s(c, "goods_id").equals(s(e.getAsJsonObject(), "goods_id"))) st.collects.remove(c);
                return new Ok("已取消收藏", new JsonObject());
            }
        });
        b.on("users/UpdateCollect", new Handler() {
            public Object handle(Req r) {
                for (JsonObject c : st.mine(st.collects, "user_id", r.need("user_id")))
                    if (s(c, "goods_id").equals(r.p("goods_id"))) {
                        c.addProperty("top", st.seq++);
                        return new Ok("置顶成功", new JsonObject());
                    }
                throw new Fail("0", "没有收藏该商品");
            }
        });
        b.on("users/CollectList", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = st.mine(st.collects, "user_id", r.need("user_id"));
                Collections.reverse(l);
                Collections.sort(l, new Comparator<JsonObject>() {
                    public int compare(JsonObject a, JsonObject c) {
                        return n(c, "top") - n(a, "top");
                    }
                });
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject c : page(l, r.i("page", 1), 10)) {
                    JsonObject v = goodsRow(st, st.good(s(c, "goods_id")), shop);
                    v.addProperty("price", s(c, "price"));
                    v.addProperty("collect_id", s(c, "collect_id"));
                    out.add(v);
                }
                return out;
            }
        });
        b.on("users/CutPriceList", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = cutPrice(st, r.need("user_id"), shop);
                return o("total", l.size(), "data", page(l, r.i("page", 1), 10));
            }
        });
        b.on("users/FootprintList", new Handler() {
            public Object handle(Req r) {
                Map<String, JsonArray> days = new LinkedHashMap<String, JsonArray>();
                List<JsonObject> l = st.mine(st.footprints, "user_id", r.need("user_id"));
                Collections.reverse(l);
                for (JsonObject f : l) {
                    if (!days.containsKey(s(f, "date"))) days.put(s(f, "date"), new JsonArray());
                    JsonObject v = goodsRow(st, st.good(s(f, "goods_id")), shop);
                    v.addProperty("footprint_id", s(f, "footprint_id"));
                    days.get(s(f, "date")).add(v);
                }
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (Map.Entry<String, JsonArray> e : days.entrySet()) out.add(o("date", e.getKey(), "footprint", e.getValue()));
                return out;
            }
        });
        b.on("users/DelFootprints", new Handler() {
            public Object handle(Req r) {
                // footprint_ids is a JSON array of ids; a user_id (sent by "select all") clears all of that user's.
                java.util.Set<String> ids = x.csv(r.p("footprint_ids").replaceAll("[\\[\\]\"]", ""));
                for (JsonObject f : new ArrayList<JsonObject>(st.footprints))
                    if (s(f, "user_id").equals(r.p("user_id")) || ids.contains(s(f, "footprint_id"))) st.footprints.remove(f);
                return new Ok("删除成功", new JsonObject());
            }
        });
        // ---- wallet ----
        Handler bag = new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                return o("amount", money(d(u, "amount")), "golden_beans", n(u, "golden_beans"), "points", n(u, "points"));
            }
        };
        b.on("users/MyMoneyBag", bag);
        b.on("users/MyAmountLog", log(st, "amount"));
        b.on("users/MyBeansLog", log(st, "golden_beans"));
        b.on("users/MyTiXianLog", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                double a = r.d("account", 0);
                if (a < 100) throw new Fail("0", "提现金额不能少于100元");
                if (a > d(u, "amount")) throw new Fail("0", "余额不足");
                JsonObject card = card(st, s(u, "user_id"), r.p("bank_id"));
                st.book(u, "amount", "提现到" + s(card, "bank_name") + "(" + tail(s(card, "bank_code")) + ")", -a);
                return new Ok("提现申请已提交", null);
            }
        });
        // ---- bank cards ----
        b.on("users/BankList", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject c : st.mine(st.bankCards, "user_id", r.need("user_id"))) out.add(bankView(c));
                return out;
            }
        });
        b.on("users/GetBankDefault", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject c : st.mine(st.bankCards, "user_id", r.need("user_id"))) if (n(c, "is_default") == 1) out.add(bankView(c));
                return out;
            }
        });
        b.on("users/UpdateBankDefault", new Handler() {
            public Object handle(Req r) {
                JsonObject card = card(st, r.need("user_id"), r.p("bank_id"));
                for (JsonObject c : st.mine(st.bankCards, "user_id", r.p("user_id"))) c.addProperty("is_default", c == card ? 1 : 0);
                return new Ok("设置成功", null);
            }
        });
        b.on("users/GetBankName", new Handler() {
            public Object handle(Req r) {
                return st.data.get("banks");
            }
        });
        b.on("users/CheckAddBank", new Handler() {
            public Object handle(Req r) {
                checkCard(st, r);
                return new Ok("信息正确", null);
            }
        });
        b.on("users/AddBank", new Handler() {
            public Object handle(Req r) {
                checkCard(st, r);
                if (r.p("bank_hang").trim().isEmpty()) throw new Fail("0", "请填写开户行");
                String id = r.p("user_id");
                boolean def = r.p("is_default").equals("1") || st.mine(st.bankCards, "user_id", id).isEmpty();
                if (def) for (JsonObject c : st.mine(st.bankCards, "user_id", id)) c.addProperty("is_default", 0);
                st.bankCards.add(o("bank_id", st.next(), "user_id", id, "bank_name", r.p("bank_name"), "real_name", r.p("real_name").trim(),
                        "bank_code", r.p("bank_code").replace(" ", ""), "bank_hang", r.p("bank_hang").trim(), "is_default", def ? 1 : 0));
                return new Ok("添加成功", new JsonObject());
            }
        });
        // ---- team, referrer, sign-in, red envelope ----
        b.on("users/TeamMembers", new Handler() {
            public Object handle(Req r) {
                List<JsonObject> out = new ArrayList<JsonObject>();
                for (JsonObject u : st.mine(st.users, "parent_id", r.need("user_id"))) {
                    JsonObject a = x.address(s(u, "user_id"), "");
                    out.add(o("user_id", s(u, "user_id"), "user_name", s(u, "user_name"), "phone", s(u, "phone"),
                            "address", a == null ? "" : s(a, "province") + s(a, "city")));
                }
                return out;
            }
        });
        b.on("users/GetParentUser", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                if (s(u, "parent_id").isEmpty()) throw new Fail("0", "暂无推荐人");
                JsonObject p = st.user(s(u, "parent_id"));
                return o("user_id", s(p, "user_id"), "user_name", s(p, "user_name"), "phone", s(p, "phone"), "employee_number", s(p, "employee_number"));
            }
        });
        b.on("users/CheckParentUser", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                for (JsonObject p : st.users)
                    if (p != u && !s(p, "employee_number").isEmpty() && s(p, "employee_number").equals(r.p("employee_number").trim())
                            && s(p, "user_name").equals(r.p("employee_name").trim())) {
                        u.addProperty("parent_id", s(p, "user_id"));
                        return new Ok("绑定成功", o("user_id", s(p, "user_id")));
                    }
                throw new Fail("0", "工号与姓名不匹配");
            }
        });
        b.on("active/UserSignIn", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                if (s(u, "sign_date").equals(today)) throw new Fail("0", "今日已签到");
                String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
                int days = s(u, "sign_date").equals(yesterday) ? n(u, "sign_days") + 1 : 1;
                u.addProperty("sign_date", today);
                u.addProperty("sign_days", days);
                u.addProperty("sign_sum", n(u, "sign_sum") + 1);
                int beans = Math.min(days, 7) * n(st.data, "signin_beans");
                st.book(u, "golden_beans", "签到奖励", beans);
                return new Ok("签到成功", o("golden_beans", beans, "continue_day", days));
            }
        });
        b.on("active/UserSignInInfo", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                return o("id", n(u, "user_id"), "user_id", n(u, "user_id"), "is_today", s(u, "sign_date").equals(today) ? 1 : 0,
                        "continue_day", n(u, "sign_days"), "golden_beans", s(u, "golden_beans"), "dao_time", s(u, "sign_date"),
                        "dao_sum", n(u, "sign_sum"), "time", today);
            }
        });
        b.on("users/RedEnvelopes", new Handler() {
            public Object handle(Req r) {
                JsonObject u = st.user(r.need("user_id"));
                if (n(u, "red_envelope") != 1) throw new Fail("0", "红包已领取");
                u.addProperty("red_envelope", 0);
                double v = (1 + st.random.nextInt(500)) / 100.0;
                st.book(u, "amount", "新人红包", v);
                return o("red_num", money(v));
            }
        });
        AfterSales.register(b, x);
    }

    static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static Handler log(final Store st, final String kind) {
        return new Handler() {
            public Object handle(Req r) {
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject w : st.mine(st.walletLogs, "user_id", r.need("user_id"))) if (s(w, "kind").equals(kind)) l.add(w);
                Collections.reverse(l);
                return o("total", l.size(), "data", page(l, r.i("page", 1), 10));
            }
        };
    }

    /** Favourites whose price is now below the price when they were saved. */
    static List<JsonObject> cutPrice(Store st, String userId, Shop shop) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject c : st.mine(st.collects, "user_id", userId)) {
            JsonObject g = st.good(s(c, "goods_id"));
            double cut = d(c, "price") - d(g, "shop_price");
            if (cut > 0.001) {
                JsonObject v = shop.card(g);
                v.addProperty("cut_price", money(cut));
                l.add(v);
            }
        }
        return l;
    }

    static String tail(String code) {
        return code.length() > 4 ? code.substring(code.length() - 4) : code;
    }

    static JsonObject bankView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("default", n(c, "is_default"));
        return v;
    }

    static JsonObject card(Store st, String userId, String bankId) {
        for (JsonObject c : st.mine(st.bankCards, "user_id", userId)) if (s(c, "bank_id").equals(bankId)) return c;
        throw new Fail("0", "请选择银行卡");
    }

    static void checkCard(Store st, Req r) {
        st.user(r.need("user_id"));
        if (r.p("real_name").trim().isEmpty()) throw new Fail("0", "请填写持卡人姓名");
        if (r.p("bank_name").trim().isEmpty()) throw new Fail("0", "请选择银行");
        String code = r.p("bank_code").replace(" ", "");
        if (!code.matches("\\d{12,19}")) throw new Fail("0", "银行卡号格式不正确");
        for (JsonObject c : st.mine(st.bankCards, "user_id", r.p("user_id")))
            if (s(c, "bank_code").equals(code)) throw new Fail("0", "该银行卡已绑定");
    }
}

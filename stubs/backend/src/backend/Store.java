// Stand-in for the shop's backend database: the in-memory state of the backend stand-in
// (catalogue and settings seeded from stubs/backend/data.json; carts, orders and the rest made by requests).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.Fail;
import static backend.BackendServer.n;
import static backend.BackendServer.now;
import static backend.BackendServer.o;
import static backend.BackendServer.s;

public class Store {
    /** The seed as read (catalogue, settings, texts). */
    public final JsonObject data;
    public final File imageDir;
    public final List<JsonObject> users = new ArrayList<JsonObject>();
    public final List<JsonObject> goods = new ArrayList<JsonObject>();
    /** Cart rows {member_id, sku_id, quantity, checked, add_time}; points-mall rows have mall "points". */
    public final List<JsonObject> cart = new ArrayList<JsonObject>();
    /** Orders (one per order_sn; shop and points mall), newest last. */
    public final List<JsonObject> orders = new ArrayList<JsonObject>();
    public final List<JsonObject> addresses = new ArrayList<JsonObject>();
    public final List<JsonObject> collects = new ArrayList<JsonObject>();
    public final List<JsonObject> footprints = new ArrayList<JsonObject>();
    public final List<JsonObject> bankCards = new ArrayList<JsonObject>();
    /** Balance, golden-bean and withdrawal records {user_id, kind amount|beans, title, money, type, add_time}. */
    public final List<JsonObject> walletLogs = new ArrayList<JsonObject>();
    /** After-sales applications. */
    public final List<JsonObject> applies = new ArrayList<JsonObject>();
    public final List<JsonObject> messages = new ArrayList<JsonObject>();
    /** Checkout in progress per user, made by order/editorder and used by aboutstock and ordersubmit. */
    public final Map<String, JsonObject> checkouts = new HashMap<String, JsonObject>();
    public final Map<String, String> smsCodes = new HashMap<String, String>();
    /** Picture captchas by key. */
    public final Map<String, String> captchas = new HashMap<String, String>();
    public final Map<String, byte[]> ossObjects = new LinkedHashMap<String, byte[]>();
    /** Rebates booked by profit/rebate and profit/rankRebate. */
    public final List<JsonObject> rebates = new ArrayList<JsonObject>();
    final long started = now();
    int seq = 1000;
    final java.util.Random random = new java.util.Random();

    Store(File dataFile) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        imageDir = new File(dataFile.getAbsoluteFile().getParentFile(), "images");
        for (String k : new String[]{"users", "goods", "addresses", "bank_cards", "messages"}) {
            List<JsonObject> to = k.equals("users") ? users : k.equals("goods") ? goods : k.equals("addresses") ? addresses
                    : k.equals("bank_cards") ? bankCards : messages;
            if (data.has(k)) for (JsonElement e : data.getAsJsonArray(k)) to.add(e.getAsJsonObject().deepCopy());
        }
    }

    String next() {
        return String.valueOf(++seq);
    }

    JsonObject user(String id) {
        for (JsonObject u : users) if (s(u, "user_id").equals(id)) return u;
        throw new Fail("0", "请先登录");
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    JsonObject good(String goodsId) {
        for (JsonObject g : goods) if (s(g, "goods_id").equals(goodsId)) return g;
        throw new Fail("0", "商品不存在");
    }

    /** The sku with its goods: {sku, goods}. */
    JsonObject[] sku(String skuId) {
        for (JsonObject g : goods)
            for (JsonElement e : g.getAsJsonArray("skus"))
                if (s(e.getAsJsonObject(), "id").equals(skuId)) return new JsonObject[]{e.getAsJsonObject(), g};
        throw new Fail("0", "没有商品规格");
    }

    /** "规格:5斤 颜色:红" text of a sku. */
    String skuText(JsonObject sku, JsonObject g) {
        StringBuilder b = new StringBuilder();
        for (JsonElement id : sku.getAsJsonArray("attrs"))
            for (JsonElement sp : g.getAsJsonArray("specs"))
                for (JsonElement v : sp.getAsJsonObject().getAsJsonArray("values"))
                    if (s(v.getAsJsonObject(), "id").equals(id.getAsString()))
                        b.append(b.length() > 0 ? " " : "").append(s(sp.getAsJsonObject(), "attr_name")).append(":").append(s(v.getAsJsonObject(), "value"));
        return b.toString();
    }

    String firstImg(JsonObject g) {
        JsonArray a = g.getAsJsonArray("imgs");
        return a != null && a.size() > 0 ? a.get(0).getAsString() : "";
    }

    /** A seckill item {id, goods_id, sku_id, flash_sale_price, stock, goods_num, order_num} with its rule. */
    JsonObject[] killItem(String killId) {
        for (JsonElement r : data.getAsJsonArray("seckill"))
            for (JsonElement i : r.getAsJsonObject().getAsJsonArray("items"))
                if (s(i.getAsJsonObject(), "id").equals(killId)) return new JsonObject[]{i.getAsJsonObject(), r.getAsJsonObject()};
        throw new Fail("0", "秒杀商品不存在");
    }

    /** Rule start/end in unix seconds, counted from the server's start. */
    long killStart(JsonObject rule) {
        return started + n(rule, "start_offset");
    }

    long killEnd(JsonObject rule) {
        return started + n(rule, "end_offset");
    }

    List<JsonObject> mine(List<JsonObject> l, String key, String userId) {
        List<JsonObject> r = new ArrayList<JsonObject>();
        for (JsonObject x : l) if (s(x, key).equals(userId)) r.add(x);
        return r;
    }

    /** Adds a wallet record and changes the user's counter (amount or golden_beans). */
    void book(JsonObject u, String kind, String title, double money) {
        if (kind.equals("amount")) u.addProperty("amount", Math.round((BackendServer.d(u, "amount") + money) * 100) / 100.0);
        else u.addProperty(kind, n(u, kind) + (int) money);
        walletLogs.add(o("user_id", s(u, "user_id"), "kind", kind, "title", title,
                "money", (money >= 0 ? "+" : "") + (kind.equals("amount") ? BackendServer.money(money) : String.valueOf((int) money)),
                "type", money >= 0 ? 1 : 2, "add_time", BackendServer.date(now())));
    }

    /** Makes and keeps a 6-digit SMS code for a phone. */
    String newSmsCode(String phone) {
        String c = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, c);
        return c;
    }

    void checkSms(String phone, String code) {
        String c = smsCodes.get(phone);
        if (c == null || !c.equals(code)) throw new Fail("0", "验证码错误");
        smsCodes.remove(phone);
    }
}

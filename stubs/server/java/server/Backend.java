// Stands in for the app's PHP/MySQL backend: POST /<file>.php with a JSON body, data in H2 (schema.sql).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valrobex.quisila.categories;
import com.valrobex.quisila.clsmysqlaes;
import com.valrobex.quisila.itemstable;
import com.valrobex.quisila.main;
import com.valrobex.quisila.mealitemstable;
import com.valrobex.quisila.orderitemstable;
import com.valrobex.quisila.userstable;
import com.valrobex.quisila.usertypes;
import com.valrobex.quisila.bizstable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.mindrot.jbcrypt.BCrypt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers every post with HTTP 200 and a JSON array: the rows, [{"result":0}] when there are none,
 * or [{"result":n}] (n = new id, count or rows changed; negative on error). Field names of the rows
 * are the app's own constants, read after main.initializeProcessGlobals().
 */
public class Backend {
    private static final AtomicInteger dbCount = new AtomicInteger();
    private final Connection db;
    private final String apiKey;
    private final String aesKey;
    private final Set<String> checkedKeys = new HashSet<>();

    private Backend(Connection db, String apiKey, String aesKey) {
        this.db = db;
        this.apiKey = apiKey;
        this.aesKey = aesKey;
    }

    /** Starts a server with a new, empty database on a free port of 127.0.0.1 and returns its base URL. */
    public static String start() throws Exception {
        main.initializeProcessGlobals();
        // H2's driver is called directly: DriverManager refuses a driver loaded by another class loader (Robolectric's).
        Connection db = new org.h2.Driver().connect("jdbc:h2:mem:quisila" + dbCount.incrementAndGet() + ";DB_CLOSE_DELAY=-1", new Properties());
        String schema = new String(open("schema.sql", "stubs/server/resources/schema.sql").readAllBytes(), StandardCharsets.UTF_8);
        try (Statement st = db.createStatement()) {
            for (String sql : schema.replaceAll("(?m)^--.*$", "").split(";")) {
                if (sql.trim().length() > 0) st.execute(sql);
            }
        }
        Properties keys = new Properties();
        try (InputStream in = open("keys.map", "src/main/assets/keys.map")) {
            keys.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Backend backend = new Backend(db, keys.getProperty("apiKey0"), keys.getProperty("aesKey"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", backend::handle);
        // Started from a daemon thread, so the server's own thread does not keep the JVM alive.
        Thread t = new Thread(server::start);
        t.setDaemon(true);
        t.start();
        t.join();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static InputStream open(String resource, String file) throws Exception {
        InputStream in = Backend.class.getResourceAsStream("/" + resource);
        return in != null ? in : new FileInputStream(new File(file));
    }

    private void handle(HttpExchange ex) {
        JSONArray out;
        try {
            String path = ex.getRequestURI().getPath();
            String php = path.substring(path.lastIndexOf('/') + 1).replace(".php", "");
            JSONObject r = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (!keyOk(r.optString("apikey"))) out = result(-401);
            else out = answer(php, r.optString("action"), r);
        } catch (Exception e) {
            System.err.println("backend: " + e);
            out = result(-9);
        }
        try {
            byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (Exception e) {
            System.err.println("backend: " + e);
        }
    }

    // The server's one dispatcher thread runs every exchange, so the checked hashes need no lock.
    private boolean keyOk(String hash) {
        if (checkedKeys.contains(hash)) return true;
        try {
            return apiKey != null && BCrypt.checkpw(apiKey, hash) && checkedKeys.add(hash);
        } catch (RuntimeException e) {
            return false; // not a bcrypt hash
        }
    }

    // Order-item rows: order_items joined with their order (note, type), keyed as the cook and packer pages read them.
    private static final String OI = "SELECT oi.*, o.orderType_id, o.note FROM order_items oi JOIN orders o ON o.order_id = oi.order_id ";
    private static final String POSTS = "JOIN items i ON i.item_id = oi.item_id AND BITAND(i.post_ids, CAST(? AS INT)) <> 0 ";

    private static String[] oiKeys() {
        return new String[]{orderitemstable._orderitem_idcol, "orderItem_id", orderitemstable._order_idcol, "order_id",
                orderitemstable._packer_idcol, "packer_id", orderitemstable._meal_idcol, "meal_id",
                orderitemstable._item_idcol, "item_id", orderitemstable._category_idcol, "category_id",
                orderitemstable._status_idcol, "status_id", orderitemstable._quantitycol, "quantity",
                orderitemstable._mealquantitycol, "mealQuantity", orderitemstable._itemnotecol, "itemNote",
                orderitemstable._urgentcol, "urgent", orderitemstable._requestedtimecol, "requestedTime",
                orderitemstable._inprogresstimecol, "inProgressTime", orderitemstable._cookedtimecol, "cookedTime",
                orderitemstable._receivedtimecol, "receivedTime", orderitemstable._ordertype_idcol, "orderType_id",
                orderitemstable._ordernotecol, "note"};
    }

    private static String[] itemKeys() {
        return new String[]{itemstable._item_id, "item_id", itemstable._itemtextkey, "item", itemstable._itemlabelkey, "item2",
                itemstable._itemsuffixkey, "code", itemstable._itemgroupkey, "shortName", "shortName", "shortName",
                itemstable._category_id, "category_id", "category_id", "category_id", itemstable._post_ids, "post_ids"};
    }

    private JSONArray answer(String php, String action, JSONObject r) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        Object bizId = v(r, "biz_id"), userId = v(r, "user_id"), orderId = v(r, "order_id"), oiId = v(r, "orderItem_id");
        Object itemId = v(r, "item_id"), mealId = v(r, "meal_id"), packerId = v(r, "packer_id"), posts = v(r, "post_ids");
        switch (php + "." + action) {
            case "login.getByGmail":
                return rows("SELECT u.*, t.name AS userType, COALESCE(b.biz, '') AS biz, COALESCE(b.edition, 0) AS edition, "
                        + "COALESCE(b.expiryTime, 0) AS expiryTime FROM users u JOIN user_types t ON t.userType_id = u.userType_id "
                        + "LEFT JOIN biz b ON b.biz_id = u.biz_id WHERE u.gmail IN (?, ?)", gmailForms(v(r, "gmail")),
                        userstable._dbfield_user_id, "user_id", userstable._dbfield_biz_id, "biz_id",
                        userstable._dbfield_usertype, "userType", userstable._dbfield_usertype_id, "userType_id",
                        userstable._dbfield_post_ids, "post_ids", userstable._dbfield_edition, "edition",
                        userstable._dbfield_expirytime, "expiryTime", userstable._dbfield_user, "user",
                        userstable._dbfield_biz, "biz", userstable._dbfield_countrycode3, "cc3",
                        userstable._dbfield_countrycode2, "cc2");
            case "login.getStatus":
                return result(count("SELECT COALESCE(MAX(status), 0) FROM users WHERE user_id = ?", userId));
            case "admin.register": {
                if (count("SELECT COUNT(*) FROM users WHERE gmail IN (?, ?)", gmailForms(v(r, "gmail"))) > 0) return result(-2);
                long biz = insert("INSERT INTO biz (biz, biz0, cc2, cc3, createdTime) VALUES (?, ?, ?, ?, ?)",
                        v(r, "biz"), v(r, "biz0"), v(r, "cc2"), v(r, "cc3"), now);
                long user = insert("INSERT INTO users (biz_id, \"user\", gmail, userType_id, cc2, cc3, createdTime) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?)", biz, v(r, "user"), v(r, "gmail"), usertypes._admin_id, v(r, "cc2"), v(r, "cc3"), now);
                return new JSONArray().put(new JSONObject().put("result", user).put("biz_id", biz));
            }
            case "biz.read":
                return rows("SELECT * FROM biz WHERE biz_id = ?", a(bizId), bizstable.textOne, "biz_id",
                        bizstable.textTwo, "edition", bizstable.textThree, "biz", bizstable.textFour, "expiryTime");
            case "biz.delete":
                for (String t : new String[]{"order_items", "orders", "meal_items", "items", "users"})
                    update("DELETE FROM " + t + " WHERE biz_id = ?", bizId);
                return result(update("DELETE FROM biz WHERE biz_id = ?", bizId));
            case "basiclimit.getOrderCount":
                return result(count("SELECT COUNT(*) FROM orders WHERE biz_id = ? AND createdTime >= ?", bizId, now - 86400));
            case "user.getAll":
                return rows("SELECT * FROM users WHERE biz_id = ? ORDER BY user_id", a(bizId), userstable._dbfield_user_id, "user_id",
                        userstable._dbfield_user, "user", userstable._dbfield_usertype_id, "userType_id",
                        userstable._dbfield_post_ids, "post_ids");
            case "user.delete":
            case "userAdmin.delete":
            case "deleteAccount.delete":
                return result(update("DELETE FROM users WHERE user_id = ?", userId));
            case "userAdmin.getAll":
                return rows("SELECT u.*, b.biz FROM users u JOIN biz b ON b.biz_id = u.biz_id WHERE u.biz_id = ? ORDER BY u.user_id",
                        a(bizId), userstable._dbfield_user_id, "user_id", userstable._dbfield_user, "user",
                        userstable._dbfield_biz, "biz", userstable._dbfield_gmail, "gmail",
                        userstable._dbfield_usertype_id, "userType_id", userstable._dbfield_post_ids, "post_ids");
            case "userAdmin.addUser":
                return result(insert("INSERT INTO users (biz_id, \"user\", gmail, userType_id, post_ids, cc2, cc3, createdBy, createdTime) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", bizId, v(r, "user"), v(r, "gmail"), v(r, "userType_id"),
                        posts, v(r, "cc2"), v(r, "cc3"), userId, now));
            case "userAdmin.deleteAll":
                return result(update("DELETE FROM users WHERE biz_id = ? AND userType_id <> ?", bizId, usertypes._admin_id));
            case "item.getAll":
                return rows("SELECT * FROM items WHERE biz_id = ? ORDER BY category_id, item_id", a(bizId), itemKeys());
            case "item.create":
                return result(insert("INSERT INTO items (biz_id, user_id, item, item2, code, shortName, category_id, post_ids) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", bizId, userId, v(r, "item"), v(r, "item2"), r.optString("code"),
                        r.optString("shortName"), v(r, "category_id"), r.optInt("post_ids")));
            case "item.update":
                return result(update("UPDATE items SET user_id = ?, item = ?, item2 = ?, code = ?, category_id = ?, post_ids = ? "
                        + "WHERE item_id = ?", userId, v(r, "item"), v(r, "item2"), r.optString("code"), v(r, "category_id"),
                        r.optInt("post_ids"), itemId));
            case "item.delete":
                update("DELETE FROM meal_items WHERE item_id = ? OR meal_id = ?", itemId, itemId);
                return result(update("DELETE FROM items WHERE item_id = ?", itemId));
            case "item.deleteAll":
                update("DELETE FROM meal_items WHERE biz_id = ?", bizId);
                return result(update("DELETE FROM items WHERE biz_id = ?", bizId));
            case "meal.delete":
                update("DELETE FROM meal_items WHERE meal_id = ?", mealId);
                return result(update("DELETE FROM items WHERE item_id = ?", mealId));
            case "mealItem.getAll":
                return rows("SELECT mi.*, i.item FROM meal_items mi JOIN items i ON i.item_id = mi.item_id WHERE mi.biz_id = ?",
                        a(bizId), itemstable._item_id, "item_id", itemstable._itemtextkey, "item");
            case "mealItem.get":
            case "mealItem.getAddedItems":
                return rows("SELECT mi.item_id, mi.meal_id, mi.quantity, i.item, i.category_id FROM meal_items mi "
                        + "JOIN items i ON i.item_id = mi.item_id WHERE mi.meal_id = ? ORDER BY mi.mealItem_id", a(mealId),
                        itemstable._item_id, "item_id", itemstable._meal_id, "meal_id", itemstable._itemtextkey, "item",
                        itemstable._category_id, "category_id", mealitemstable._quantitykey, "quantity");
            case "mealItem.getAvailableItems":
                return rows("SELECT * FROM items WHERE biz_id = ? AND category_id < ? AND item_id NOT IN "
                        + "(SELECT item_id FROM meal_items WHERE meal_id = ?) ORDER BY category_id, item_id",
                        a(bizId, categories.codeThirteen, mealId), itemstable._item_id, "item_id", itemstable._itemtextkey, "item",
                        itemstable._category_id, "category_id");
            case "mealItem.insert":
                return result(insert("INSERT INTO meal_items (biz_id, meal_id, item_id, quantity, category_id) VALUES (?, ?, ?, ?, ?)",
                        bizId, mealId, itemId, v(r, "quantity"), v(r, "category_id")));
            case "mealItem.update":
                return result(update("UPDATE meal_items SET quantity = ? WHERE meal_id = ? AND item_id = ?", v(r, "quantity"), mealId, itemId));
            case "mealItem.delete":
                return result(update("DELETE FROM meal_items WHERE meal_id = ? AND item_id = ?", mealId, itemId));
            case "order.insert":
                return result(insert("INSERT INTO orders (biz_id, packer_id, orderType_id, note, createdTime) VALUES (?, ?, ?, ?, ?)",
                        bizId, packerId, v(r, "orderType_id"), v(r, "note"), now));
            case "order.updateNote":
                return result(update("UPDATE orders SET note = NULLIF(?, '') WHERE order_id = ?", v(r, "note"), orderId));
            case "order.complete":
                return result(update("UPDATE orders SET completedTime = ? WHERE order_id = ?", (long) r.optDouble("timestamp"), orderId));
            case "orderItem.get": {
                String[] k = oiKeys(), all = new String[k.length + 4];
                System.arraycopy(k, 0, all, 0, k.length);
                all[k.length] = itemstable._item_id;
                all[k.length + 1] = "item_id";
                all[k.length + 2] = itemstable._meal_id;
                all[k.length + 3] = "meal_id";
                return rows(OI + "WHERE oi.order_id = ? ORDER BY oi.orderItem_id", a(orderId), all);
            }
            case "orderItem.insert":
                return result(insert("INSERT INTO order_items (biz_id, packer_id, order_id, item_id, quantity, category_id) "
                        + "VALUES (?, ?, ?, ?, ?, ?)", bizId, packerId, orderId, itemId, v(r, "quantity"), v(r, "category_id")));
            case "orderItem.insertMeal":
                return result(update("INSERT INTO order_items (biz_id, packer_id, order_id, item_id, meal_id, mealQuantity, quantity, "
                        + "category_id) SELECT ?, ?, ?, item_id, meal_id, ?, quantity, category_id FROM meal_items WHERE meal_id = ? "
                        + "ORDER BY mealItem_id", bizId, packerId, orderId, v(r, "mealQuantity"), mealId));
            case "orderItem.updateQuantity":
                return result(update("UPDATE order_items SET quantity = ? WHERE orderItem_id = ?", v(r, "quantity"), oiId));
            case "orderItem.updateNote":
                return result(update("UPDATE order_items SET itemNote = NULLIF(?, '') WHERE orderItem_id = ?", v(r, "note"), oiId));
            case "orderItem.delete":
            case "packer.deleteOrderItem":
                return result(update("DELETE FROM order_items WHERE orderItem_id = ?", oiId));
            case "packer.getAllOrders":
                return rows("SELECT * FROM orders WHERE packer_id = ? AND completedTime = 0 ORDER BY order_id", a(packerId),
                        "order_id", "order_id", "orderType_id", "orderType_id", "note", "note");
            case "cook.getAllOrders":
                return rows("SELECT * FROM orders WHERE biz_id = ? AND completedTime = 0 ORDER BY order_id", a(bizId),
                        "order_id", "order_id", "orderType_id", "orderType_id", "note", "note");
            case "packer.getMyOrderItems":
                return rows(OI + "WHERE oi.biz_id = ? AND oi.packer_id = ? AND oi.status_id < 4 ORDER BY oi.urgent DESC, oi.orderItem_id",
                        a(bizId, packerId), oiKeys());
            case "packer.getMyReceivedOrderItems":
                return rows(OI + "WHERE oi.biz_id = ? AND oi.packer_id = ? AND oi.status_id = 4 AND oi.receivedTime >= ? "
                        + "ORDER BY oi.receivedTime DESC", a(bizId, packerId, now - 86400), oiKeys());
            case "packer.getCookedCount":
                return result(count("SELECT COUNT(*) FROM order_items WHERE biz_id = ? AND packer_id = ? AND status_id = 3", bizId, packerId));
            case "packer.sendOrder":
                return result(update("UPDATE order_items SET status_id = 1, requestedTime = ? WHERE order_id = ? AND status_id = 0", now, orderId));
            case "packer.recallOrder":
                if (count("SELECT COUNT(*) FROM order_items WHERE order_id = ? AND status_id <> 1", orderId) > 0) return result(2);
                return result(update("UPDATE order_items SET status_id = 0, requestedTime = 0 WHERE order_id = ?", orderId) > 0 ? 1 : 0);
            case "packer.urgent":
                return result(update("UPDATE order_items SET urgent = 1 WHERE orderItem_id = ? AND status_id < 4", oiId));
            case "packer.received":
                if (oiId != null)
                    return result(update("UPDATE order_items SET status_id = 4, receivedTime = ? WHERE orderItem_id = ? "
                            + "AND status_id BETWEEN 1 AND 3", now, oiId));
                return result(update("UPDATE order_items SET status_id = 4, receivedTime = ? WHERE order_id = ? AND status_id BETWEEN 1 AND 3",
                        (long) r.optDouble("timestamp"), orderId));
            case "packer.updateItemNote":
                return result(update("UPDATE order_items SET itemNote = NULLIF(?, '') WHERE orderItem_id = ?", v(r, "itemNote"), oiId));
            case "packer.deleteOrder":
                update("DELETE FROM order_items WHERE order_id = ?", orderId);
                return result(update("DELETE FROM orders WHERE order_id = ?", orderId));
            case "cook.getActiveItemsByBiz_id":
                return rows(OI + POSTS + "WHERE oi.biz_id = ? AND oi.status_id BETWEEN 1 AND 3 ORDER BY oi.urgent DESC, oi.requestedTime, "
                        + "oi.orderItem_id", a(posts, bizId), oiKeys());
            case "cook.getReceivedItems":
                return rows(OI + POSTS + "WHERE oi.biz_id = ? AND oi.status_id = 4 AND oi.receivedTime >= ? "
                        + "ORDER BY oi.receivedTime DESC", a(posts, bizId, now - 86400), oiKeys());
            case "cook.getRequestedCount":
                return result(count("SELECT COUNT(*) FROM order_items oi " + POSTS + "WHERE oi.biz_id = ? AND oi.status_id = 1", posts, bizId));
            case "cook.inProgress":
                return result(update("UPDATE order_items SET status_id = 2, inProgressTime = ?, cook_id = ? WHERE orderItem_id = ? "
                        + "AND status_id = 1", now, v(r, "cook_id"), oiId));
            case "cook.cooked":
                return result(update("UPDATE order_items SET status_id = 3, cookedTime = ?, cook_id = ? WHERE orderItem_id = ? "
                        + "AND status_id = 2", now, v(r, "cook_id"), oiId));
            case "cook.updatePosts":
                return result(update("UPDATE users SET post_ids = ? WHERE user_id = ? AND biz_id = ?", posts, userId, bizId));
            case "referral.get":
                return rows("SELECT u.\"user\" AS name, r.cell FROM referrals r JOIN users u ON u.user_id = r.referred_id "
                        + "WHERE r.user_id = ? ORDER BY r.referral_id", a(userId), "name", "name", "cell", "cell");
            case "referral.insert": {
                long referred = count("SELECT COALESCE(MAX(user_id), 0) FROM users WHERE gmail IN (?, ?)", gmailForms(v(r, "email")));
                if (referred == 0) return result(100);
                if (count("SELECT COUNT(*) FROM referrals WHERE referred_id = ?", referred) > 0) return result(200);
                long id = insert("INSERT INTO referrals (user_id, referred_id, cell, email, createdTime) VALUES (?, ?, ?, ?, ?)",
                        userId, referred, v(r, "cell"), v(r, "email"), now);
                return rows("SELECT CAST(? AS BIGINT) AS result, \"user\" FROM users WHERE user_id = ?", a(id, referred), "result", "result", "message", "user");
            }
            case "problem.insert":
                return result(insert("INSERT INTO problems (violator_id, reporter_id, detail, subject, countryCode3, createdTime) "
                        + "VALUES (?, ?, ?, ?, ?, ?)", v(r, "violator_id"), v(r, "reporter_id"), v(r, "detail"), v(r, "subject"),
                        v(r, "countryCode3"), now));
            case "profile.insert":
            case "profile.update": {
                Object[] p = a(v(r, "name"), v(r, "email2"), v(r, "address1"), v(r, "address2"), v(r, "cell"), decryptedNumber(r, "latitude"),
                        decryptedNumber(r, "longitude"), v(r, "countryCode2"), v(r, "countryCode3"), v(r, "timezone"));
                String cols = "name, email2, address1, address2, cell, latitude, longitude, cc2, cc3, timezone";
                if (action.equals("insert")) {
                    return result(insert("INSERT INTO users (" + cols + ", createdTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                            java.util.stream.Stream.of(p, a(now)).flatMap(java.util.Arrays::stream).toArray()));
                }
                // Counts changed rows as MySQL does: an update to the same values gives 0.
                return result(update("UPDATE users SET (" + cols + ") = (?, ?, ?, ?, ?, ?, ?, ?, ?, ?) WHERE user_id = ? AND (" + cols
                        + ") IS DISTINCT FROM (?, ?, ?, ?, ?, CAST(? AS DOUBLE), CAST(? AS DOUBLE), ?, ?, CAST(? AS DOUBLE))",
                        java.util.stream.Stream.of(p, a(userId), p).flatMap(java.util.Arrays::stream).toArray()));
            }
            case "country.get":
            case "country.getAll": {
                String[] c = {"countryCode3", "countryCode2", "name", "currencySymbol", "exchangeRate", "active"};
                String[] ck = new String[12];
                for (int i = 0; i < 6; i++) ck[2 * i] = ck[2 * i + 1] = c[i];
                return action.equals("get") ? rows("SELECT * FROM countries WHERE countryCode3 = ?", a(v(r, "countryCode3")), ck)
                        : rows("SELECT * FROM countries WHERE active = ? ORDER BY countryCode3", a(v(r, "active")), ck);
            }
            case "deleteAccount.getUserorderCount":
                return result(count("SELECT COUNT(DISTINCT o.order_id) FROM orders o JOIN order_items oi ON oi.order_id = o.order_id "
                        + "WHERE o.packer_id = ? AND oi.status_id < 4", userId));
            case "deleteAccount.getDriverorderCount":
            case "deleteAccount.getAssociatedBidCount":
                return result(0); // no driver orders nor bids in this backend's data
            case "block.getBB":
                return rows("SELECT CASE WHEN blocker_id = ? THEN blockee_id ELSE blocker_id END AS id FROM blocks "
                        + "WHERE blocker_id = ? OR blockee_id = ?", a(userId, userId, userId), "id", "id");
            case "mate.getQuisilaNearby":
                return rows("SELECT DISTINCT b.biz FROM users u JOIN biz b ON b.biz_id = u.biz_id WHERE u.user_id <> ? "
                        + "AND u.latitude IS NOT NULL AND 6371 * ACOS(LEAST(1, COS(RADIANS(CAST(? AS DOUBLE))) * COS(RADIANS(u.latitude)) * "
                        + "COS(RADIANS(u.longitude) - RADIANS(CAST(? AS DOUBLE))) + SIN(RADIANS(CAST(? AS DOUBLE))) * SIN(RADIANS(u.latitude)))) <= CAST(? AS DOUBLE)",
                        a(userId, v(r, "latitude"), v(r, "longitude"), v(r, "latitude"), v(r, "radius")), userstable._dbfield_biz, "biz");
            case "driver.getRevenue":
                return rows("SELECT COUNT(*) AS cnt, COALESCE(SUM(fee), 0) AS fee FROM orders WHERE packer_id = ? AND completedTime > 0",
                        a(userId), "cnt", "cnt", "fee", "fee");
            case "supermarket.updateLocation":
                return result(update("UPDATE users SET latitude = ?, longitude = ? WHERE user_id = ?", v(r, "latitude"), v(r, "longitude"), userId));
            default:
                return result(-8);
        }
    }

    private static Object v(JSONObject r, String key) {
        Object o = r.opt(key);
        return o == JSONObject.NULL ? null : o;
    }

    // A Gmail address as sent (AES hex) and in the app's other form of it: Add user and referrals send
    // the user part without @gmail.com, login and registration the whole address. Like the real
    // server's MySQL, the stand-in decrypts with the app's key (MySQL's AES, clsmysqlaes) to compare them.
    private Object[] gmailForms(Object sent) throws Exception {
        clsmysqlaes aes = new clsmysqlaes();
        String s = aes.AesDecrypt(String.valueOf(sent), aesKey);
        String other = s.endsWith("@gmail.com") ? s.substring(0, s.length() - 10) : s + "@gmail.com";
        return a(sent, aes.AesEncrypt(other, aesKey));
    }

    // The profile's latitude and longitude come encrypted; the stand-in decrypts them into the numbers that
    // its location columns hold.
    private Double decryptedNumber(JSONObject r, String key) throws Exception {
        Object sent = v(r, key);
        return sent == null ? null : Double.valueOf(new clsmysqlaes().AesDecrypt(String.valueOf(sent), aesKey));
    }

    private static Object[] a(Object... args) {
        return args;
    }

    private static JSONArray result(long n) {
        try {
            return new JSONArray().put(new JSONObject().put("result", n));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private PreparedStatement prepare(String sql, int keys, Object... args) throws SQLException {
        PreparedStatement p = db.prepareStatement(sql, keys);
        for (int i = 0; i < args.length; i++) p.setObject(i + 1, args[i]);
        return p;
    }

    /** Rows as JSON objects: keyCol holds pairs (JSON key, column); no row gives [{"result":0}]. */
    private JSONArray rows(String sql, Object[] args, String... keyCol) throws Exception {
        JSONArray out = new JSONArray();
        try (PreparedStatement p = prepare(sql, Statement.NO_GENERATED_KEYS, args); ResultSet rs = p.executeQuery()) {
            while (rs.next()) {
                JSONObject row = new JSONObject();
                for (int i = 0; i < keyCol.length; i += 2) {
                    Object o = rs.getObject(keyCol[i + 1]);
                    row.put(keyCol[i], o == null ? JSONObject.NULL : o instanceof java.math.BigDecimal ? ((Number) o).doubleValue() : o);
                }
                out.put(row);
            }
        }
        return out.length() > 0 ? out : result(0);
    }

    private long update(String sql, Object... args) throws SQLException {
        try (PreparedStatement p = prepare(sql, Statement.NO_GENERATED_KEYS, args)) {
            return p.executeUpdate();
        }
    }

    private long insert(String sql, Object... args) throws SQLException {
        try (PreparedStatement p = prepare(sql, Statement.RETURN_GENERATED_KEYS, args)) {
            p.executeUpdate();
            try (ResultSet rs = p.getGeneratedKeys()) {
                return rs.next() ? rs.getLong(1) : 0;
            }
        }
    }

    private long count(String sql, Object... args) throws SQLException {
        try (PreparedStatement p = prepare(sql, Statement.NO_GENERATED_KEYS, args); ResultSet rs = p.executeQuery()) {
            return rs.next() ? rs.getLong(1) : 0;
        }
    }
}

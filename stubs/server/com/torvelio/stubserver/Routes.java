// Part of the stand-in for the app's server (see StubServer): answers each app.php action.
package com.torvelio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.torvelio.stubserver.Store.arr;
import static com.torvelio.stubserver.Store.find;
import static com.torvelio.stubserver.Store.s;

/**
 * Part of the server stand-in (see StubServer): answers app.php on its c (controller, any case)
 * and a (action) query params. Users are identified by the user_id field the app sends.
 */
final class Routes {
    /** A refusal: the app shows msg. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final String[] ROOM_NAMES = {"一室", "二室", "三室", "四室", "五室以上"};
    private final Store st;

    Routes(Store store) {
        this.st = store;
    }

    JsonElement route(String c, String a, Request r) {
        switch (c.toLowerCase(Locale.ROOT) + "/" + a) {
            case "index/index": return home(r);
            case "index/head_lines": return obj("list", page(st.list("headlines"), r, "title", "img", "add_time", "url"));
            case "index/open_citys": return openCities();
            case "index/info": return st.data.get("loan");
            case "index/ordered": return ordered(r);
            case "message/index": return messageCounts(r);
            case "message/msg_list": return messageList(r);
            case "message/delOneMessage": return deleteMessages(r, true);
            case "message/delMessage": return deleteMessages(r, false);
            case "member/get_code": return getCode(r);
            case "member/login": return login(r);
            case "member/reg": return register(r);
            case "member/is_auth_login": return checkAuth(r);
            case "member/auth_reg": return bindMobile(r);
            case "member/forget_pwd": return forgetPassword(r);
            case "member/user_info": return userInfo(r);
            case "member/edit_member": return editMember(r);
            case "member/edit_avatar": return editAvatar(r);
            case "member/check_code": return checkMobile(r);
            case "member/edit_mobile": return editMobile(r);
            case "setting/setLoginPwd": return setPassword(r);
            case "setting/info": return realNameInfo(r);
            case "setting/approve": return realName(r);
            case "setting/version": return st.data.get("version");
            case "setting/option": return feedback(r);
            case "setting/evaluation": return evaluate(r);
            case "setting/appoint": return appointments(r);
            case "setting/detail": return appointmentDetail(r);
            case "setting/browseList": return footprints(r);
            case "setting/delete": return clearFootprints(r);
            case "collect/indexs": return collections(r);
            case "collect/add": return collect(r, true);
            case "collect/delete": return collect(r, false);
            case "house/index": return houseList(r);
            case "house/details": return newHouseDetails(r);
            case "house/rent": return houseDetails(r);
            case "house/build": return buildingInfo(r);
            case "house/salse": return obj("salse", s(st.data, "sale_notice"));
            case "house/commissioned_sale": return consign(r);
            case "house/owner": return ownerList(r);
            case "house/entrust": return ownerDetail(r);
            case "house/get_loan_rate": return obj("list", st.data.get("loan_rates"));
            case "house/housing_loan_calculate": return loanCalculate(r);
            case "goods/area": return areas(r);
            case "goods/keyword": return st.data.get("screen");
            case "goods/index": return goodsIndex(r);
            case "goods/goods": return goodsList(r);
            case "goods/goods_details": return goodsDetails(r);
            case "goods/merchant_detail": return storeDetails(r);
            case "goods/info": return storeInfo(r);
            case "goods/classify": return obj("list", st.data.get("categories"), "brand", st.data.get("brands"));
            case "search/index": return searchInfo(r);
            case "search/clear_search_history": return clearHistory(r);
            case "search/search_house": return searchHouse(r);
            case "search/search_merchant": return searchMerchant(r);
            case "search/search_goods": return searchGoods(r);
            case "search/search_goods_shop": return searchStores(r);
            case "merchant/index": return companies(r);
            case "merchant/cases": return caseList(r, true);
            case "merchant/render": return caseList(r, false);
            case "merchant/merchant": return companyDetails(r);
            case "merchant/case_detail": return caseDetails(r);
            case "merchant/comment": return commentList(r);
            case "merchant/info": return companyInfo(r);
            default: throw new Fail("404", "接口不存在: c=" + c + "&a=" + a);
        }
    }

    // ---------------------------------------------------------------- home, cities, messages

    private JsonElement home(Request r) {
        JsonObject city = cityByName(r.p("city"));
        if (city == null) {
            if (!r.p("city").isEmpty()) {
                throw new Fail("0", "该城市未开通");
            }
            city = st.list("cities").get(0);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.list("cases")) {
            JsonObject m = company(s(c, "merchant_id"));
            if (s(m, "city_id").equals(s(city, "id"))) {
                rows.add(obj("id", s(c, "id"), "title", s(c, "title"), "introduction", s(c, "introduction"),
                        "decorate_fare", s(c, "decorate_fare"), "img", s(c, "img"), "merchants_logo", s(m, "logo")));
            }
        }
        JsonArray news = new JsonArray();
        for (JsonObject h : st.list("headlines")) {
            news.add(obj("title", s(h, "title")));
        }
        return obj("ad", st.data.get("home_ads"), "city_id", s(city, "id"), "list", page(rows, r),
                "new_message", unread(r), "news", news, "tel", s(st.data, "tel"));
    }

    private JsonElement openCities() {
        JsonArray list = new JsonArray();
        for (JsonObject c : st.list("cities")) {
            list.add(obj("id", s(c, "id"), "area_name", s(c, "name")));
        }
        return obj("list", list);
    }

    private JsonObject cityByName(String name) {
        if (name.endsWith("市")) {
            name = name.substring(0, name.length() - 1);
        }
        return name.isEmpty() ? null : find(st.list("cities"), "name", name);
    }

    private int unread(Request r) {
        JsonObject u = user(r);
        int n = 0;
        for (JsonObject m : st.messages) {
            if (u != null && s(m, "user_id").equals(s(u, "id")) && !"1".equals(s(m, "read"))) {
                n++;
            }
        }
        return n;
    }

    private List<JsonObject> messagesOf(JsonObject u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.messages) {
            if (s(m, "user_id").equals(s(u, "id")) && (type == null || s(m, "type").equals(type))) {
                out.add(m);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private JsonElement messageCounts(Request r) {
        JsonObject u = needUser(r);
        return obj("result", obj("system_number", messagesOf(u, "1").size(),
                "ordered_number", messagesOf(u, "2").size(), "active_number", messagesOf(u, "3").size()));
    }

    private JsonElement messageList(Request r) {
        JsonObject u = needUser(r);
        List<JsonObject> list = messagesOf(u, r.p("type"));
        JsonArray rows = page(list, r, "id", "title", "data", "data_id", "img", "url", "send_time");
        for (JsonObject m : list) {
            m.addProperty("read", "1");
        }
        return obj("list", rows);
    }

    private JsonElement deleteMessages(Request r, boolean one) {
        JsonObject u = needUser(r);
        if (one) {
            JsonObject m = find(messagesOf(u, null), "id", r.p("id"));
            if (m == null) {
                throw new Fail("0", "消息不存在");
            }
            st.messages.remove(m);
        } else {
            st.messages.removeAll(messagesOf(u, r.p("type")));
        }
        return new JsonObject();
    }

    private void message(JsonObject u, String type, String title, String text, String dataId, String img, String url) {
        st.messages.add(obj("id", st.newId(), "user_id", s(u, "id"), "type", type, "title", title, "data", text,
                "data_id", dataId, "img", img, "url", url, "send_time", Store.now("yyyy-MM-dd HH:mm")));
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject user(Request r) {
        String id = r.p("user_id");
        return id.isEmpty() ? null : find(st.users, "id", id);
    }

    private JsonObject needUser(Request r) {
        JsonObject u = user(r);
        if (u == null) {
            throw new Fail("401", r.p("user_id").isEmpty() ? "用户未登录" : "用户不存在，请重新登录");
        }
        return u;
    }

    private static String mobile(Request r, String key) {
        String m = r.p(key);
        if (m.isEmpty()) {
            throw new Fail("0", "手机号不能为空");
        }
        if (!m.matches("1\\d{10}")) {
            throw new Fail("0", "手机号格式错误");
        }
        return m;
    }

    private void useCode(String mobile, String code) {
        if (code.isEmpty()) {
            throw new Fail("0", "验证码不能为空");
        }
        String[] issued = st.codes.get(mobile);
        if (issued == null || !issued[0].equals(code)) {
            throw new Fail("0", "验证码错误");
        }
        if (System.currentTimeMillis() > Long.parseLong(issued[1])) {
            throw new Fail("0", "验证码已过期，请重新获取");
        }
        st.codes.remove(mobile);
    }

    private static void newPassword(String pwd, String again) {
        if (pwd.isEmpty()) {
            throw new Fail("0", "密码不能为空");
        }
        if (pwd.length() < 6) {
            throw new Fail("0", "密码长度不少于6个字符");
        }
        if (!pwd.equals(again)) {
            throw new Fail("0", "两次输入的密码不一致");
        }
    }

    private JsonObject createUser(String mobile, String password, String nickname, String avatar) {
        String id = st.newId();
        JsonObject u = obj("id", id, "uid", "yj" + id, "type", "1", "mobile", mobile, "password", password,
                "nickname", nickname.isEmpty() ? "用户" + mobile.substring(mobile.length() - 4) : nickname,
                "sex", "0", "birthday", "0", "avatar", avatar, "approve_status", "3", "real_name", "", "id_number", "",
                "auth", new JsonArray());
        st.users.add(u);
        for (JsonObject m : st.list("welcome_messages")) {
            message(u, s(m, "type"), s(m, "title"), s(m, "data"), s(m, "data_id"), s(m, "img"), s(m, "url"));
        }
        return u;
    }

    private static JsonObject loginBean(JsonObject u) {
        return obj("user_id", s(u, "id"), "uid", s(u, "uid"), "type", s(u, "type"));
    }

    private JsonElement getCode(Request r) {
        String mobile = mobile(r, "mobile");
        boolean known = find(st.users, "mobile", mobile) != null;
        if ("1".equals(r.p("is_reg")) && !known) {
            throw new Fail("0", "该手机号未注册");
        }
        if ("2".equals(r.p("is_reg")) && known) {
            throw new Fail("0", "该手机号已注册");
        }
        st.issueCode(mobile);
        return obj("mobile", mobile);
    }

    private JsonElement login(Request r) {
        String mobile = mobile(r, "mobile");
        JsonObject u = find(st.users, "mobile", mobile);
        if ("1".equals(r.p("type"))) {
            if (r.p("password").isEmpty()) {
                throw new Fail("0", "密码不能为空");
            }
            if (u == null) {
                throw new Fail("0", "该手机号未注册");
            }
            if (s(u, "password").isEmpty()) {
                throw new Fail("0", "该账号未设置登录密码，请使用验证码登录");
            }
            if (!s(u, "password").equals(r.p("password"))) {
                throw new Fail("0", "密码错误");
            }
        } else if ("2".equals(r.p("type"))) {
            useCode(mobile, r.p("code"));
            if (u == null) {
                u = createUser(mobile, "", "", "");
            }
        } else {
            throw new Fail("0", "登录方式错误");
        }
        return loginBean(u);
    }

    private JsonElement register(Request r) {
        String mobile = mobile(r, "mobile");
        if (r.p("code").isEmpty()) {
            throw new Fail("0", "验证码不能为空");
        }
        newPassword(r.p("password"), r.p("password_confirm"));
        if (find(st.users, "mobile", mobile) != null) {
            throw new Fail("0", "该手机号已注册");
        }
        useCode(mobile, r.p("code"));
        return loginBean(createUser(mobile, r.p("password"), "", ""));
    }

    private JsonObject userByAuth(String openid, String authtype) {
        for (JsonObject u : st.users) {
            for (JsonElement e : arr(u, "auth")) {
                JsonObject a = e.getAsJsonObject();
                if (s(a, "openid").equals(openid) && s(a, "authtype").equals(authtype)) {
                    return u;
                }
            }
        }
        return null;
    }

    private JsonElement checkAuth(Request r) {
        if (r.p("openid").isEmpty() || r.p("authtype").isEmpty()) {
            throw new Fail("0", "授权信息不完整");
        }
        JsonObject u = userByAuth(r.p("openid"), r.p("authtype"));
        JsonObject bean = u == null ? obj("user_id", "", "uid", "", "type", "") : loginBean(u);
        bean.addProperty("status", u == null ? 0 : 1);
        return bean;
    }

    private JsonElement bindMobile(Request r) {
        if (r.p("openid").isEmpty() || r.p("authtype").isEmpty()) {
            throw new Fail("0", "授权信息不完整");
        }
        String mobile = mobile(r, "mobile");
        useCode(mobile, r.p("code"));
        JsonObject u = find(st.users, "mobile", mobile);
        if (u == null) {
            u = createUser(mobile, "", r.p("nickname"), r.p("avatar"));
        }
        JsonObject old = userByAuth(r.p("openid"), r.p("authtype"));
        if (old != null) {
            for (Iterator<JsonElement> it = arr(old, "auth").iterator(); it.hasNext(); ) {
                if (s(it.next().getAsJsonObject(), "openid").equals(r.p("openid"))) {
                    it.remove();
                }
            }
        }
        if (!u.has("auth")) {
            u.add("auth", new JsonArray());
        }
        u.getAsJsonArray("auth").add(obj("authtype", r.p("authtype"), "openid", r.p("openid")));
        return loginBean(u);
    }

    private JsonElement forgetPassword(Request r) {
        String mobile = mobile(r, "mobile");
        JsonObject u = find(st.users, "mobile", mobile);
        if (u == null) {
            throw new Fail("0", "该手机号未注册");
        }
        if (r.p("code").isEmpty()) {
            throw new Fail("0", "验证码不能为空");
        }
        newPassword(r.p("password"), r.p("confirm_password"));
        useCode(mobile, r.p("code"));
        u.addProperty("password", r.p("password"));
        return new JsonObject();
    }

    private JsonElement userInfo(Request r) {
        JsonObject u = needUser(r);
        return obj("info", obj("approve_status", s(u, "approve_status"), "avatar", s(u, "avatar"),
                "birthday", s(u, "birthday"), "mobile", s(u, "mobile"), "nickname", s(u, "nickname"),
                "pass_status", s(u, "password").isEmpty() ? 0 : 1, "sex", s(u, "sex")), "tel", s(st.data, "tel"));
    }

    private JsonElement editMember(Request r) {
        JsonObject u = needUser(r);
        String key = r.p("key");
        String value = r.p("value");
        if ("nickname".equals(key)) {
            if (value.isEmpty()) {
                throw new Fail("0", "昵称不能为空");
            }
            if (value.length() > 20) {
                throw new Fail("0", "昵称不能超过20个字符");
            }
        } else if ("sex".equals(key)) {
            if (!"1".equals(value) && !"2".equals(value)) {
                throw new Fail("0", "性别参数错误");
            }
        } else if ("birthday".equals(key)) {
            if (!value.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                throw new Fail("0", "生日格式错误");
            }
        } else {
            throw new Fail("0", "不支持修改该资料");
        }
        u.addProperty(key, value);
        return new JsonObject();
    }

    private String saveUpload(String prefix, Request.Upload f) {
        String name = f.filename == null ? "" : f.filename;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 && name.length() - dot <= 5 ? name.substring(dot).toLowerCase(Locale.ROOT) : ".jpg";
        String path = "upload/" + prefix + "-" + st.newId() + ext;
        st.uploads.put(path, f.bytes);
        return path;
    }

    private JsonElement editAvatar(Request r) {
        JsonObject u = needUser(r);
        Request.Upload f = r.files.get("avatar");
        if (f == null || f.bytes.length == 0) {
            throw new Fail("0", "请选择头像图片");
        }
        u.addProperty("avatar", saveUpload("avatar-" + s(u, "id"), f));
        return obj("avatar", s(u, "avatar"));
    }

    private JsonElement checkMobile(Request r) {
        JsonObject u = needUser(r);
        String mobile = mobile(r, "mobile");
        if (!mobile.equals(s(u, "mobile"))) {
            throw new Fail("0", "手机号与当前绑定的手机号不一致");
        }
        useCode(mobile, r.p("code"));
        return new JsonObject();
    }

    private JsonElement editMobile(Request r) {
        JsonObject u = needUser(r);
        String mobile = mobile(r, "new_mobile");
        if (mobile.equals(s(u, "mobile"))) {
            throw new Fail("0", "新手机号不能与原手机号相同");
        }
        if (find(st.users, "mobile", mobile) != null) {
            throw new Fail("0", "该手机号已被其他账号绑定");
        }
        useCode(mobile, r.p("code"));
        u.addProperty("mobile", mobile);
        return new JsonObject();
    }

    private JsonElement setPassword(Request r) {
        JsonObject u = needUser(r);
        if ("2".equals(r.p("type"))) {
            if (r.p("old_pwd").isEmpty()) {
                throw new Fail("0", "旧密码不能为空");
            }
            if (!r.p("old_pwd").equals(s(u, "password"))) {
                throw new Fail("0", "旧密码错误");
            }
        } else if (!s(u, "password").isEmpty()) {
            throw new Fail("0", "您已设置过登录密码");
        }
        newPassword(r.p("new_pwd"), r.p("new_again_pwd"));
        u.addProperty("password", r.p("new_pwd"));
        return new JsonObject();
    }

    private JsonElement realNameInfo(Request r) {
        JsonObject u = needUser(r);
        String id = s(u, "id_number");
        if (s(u, "real_name").isEmpty()) {
            throw new Fail("0", "您还未提交实名认证");
        }
        String masked = id.length() > 7 ? id.substring(0, 3) + stars(id.length() - 7) + id.substring(id.length() - 4) : id;
        return obj("real_name", s(u, "real_name"), "id_number", masked);
    }

    private static String stars(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append('*');
        }
        return b.toString();
    }

    private JsonElement realName(Request r) {
        JsonObject u = needUser(r);
        if ("1".equals(s(u, "approve_status"))) {
            throw new Fail("0", "您已通过实名认证");
        }
        if ("0".equals(s(u, "approve_status"))) {
            throw new Fail("0", "实名认证审核中，请勿重复提交");
        }
        if (r.p("real_name").isEmpty()) {
            throw new Fail("0", "真实姓名不能为空");
        }
        mobile(r, "mobile");
        if (!r.p("id_number").matches("\\d{17}[\\dXx]|\\d{15}")) {
            throw new Fail("0", "身份证号格式错误");
        }
        Request.Upload front = r.files.get("id_number_just");
        Request.Upload back = r.files.get("id_number_back");
        if (front == null) {
            throw new Fail("0", "身份证头像照未设置");
        }
        if (back == null) {
            throw new Fail("0", "身份证国徽照未设置");
        }
        u.addProperty("id_front", saveUpload("id-" + s(u, "id"), front));
        u.addProperty("id_back", saveUpload("id-" + s(u, "id"), back));
        u.addProperty("real_name", r.p("real_name"));
        u.addProperty("id_number", r.p("id_number").toUpperCase(Locale.ROOT));
        u.addProperty("approve_status", "0");
        return new JsonObject();
    }

    private JsonElement feedback(Request r) {
        String content = r.p("content");
        if (content.isEmpty()) {
            throw new Fail("0", "请输入反馈内容");
        }
        if (content.length() > 200) {
            throw new Fail("0", "反馈内容不能超过200字");
        }
        st.feedback.add(obj("id", st.newId(), "user_id", r.p("user_id"), "content", content,
                "add_time", Store.now("yyyy-MM-dd HH:mm")));
        return new JsonObject();
    }

    // ---------------------------------------------------------------- bookings and orders

    private JsonElement ordered(Request r) {
        JsonObject u = needUser(r);
        String mobile = mobile(r, "mobile");
        if (r.p("house_name").isEmpty()) {
            throw new Fail("0", "请输入小区名称");
        }
        if (r.p("city").isEmpty()) {
            throw new Fail("0", "请选择城市");
        }
        boolean quote = "1".equals(r.p("type"));
        double acreage = num(r.p("house_acreage"), 0);
        if (quote && acreage <= 0) {
            throw new Fail("0", "请输入正确的面积");
        }
        JsonObject m = dispatch(r);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        JsonObject order = obj("id", st.newId(), "user_id", s(u, "id"), "merchant_id", s(m, "id"), "type", quote ? "1" : "0",
                "status", "2", "province", r.p("province"), "city", r.p("city"), "area", r.p("area"),
                "house_name", r.p("house_name"), "house_acreage", r.p("house_acreage"), "house_type", r.p("house_type"),
                "mobile", mobile, "start_time", day + " 09:00", "end_time", "-11:00", "photo", new JsonArray(), "report", "");
        st.orders.add(order);
        message(u, "2", "预约成功", s(m, "name") + "将于" + day + " 09:00上门量房，请保持电话畅通。", s(order, "id"), "", "");
        if (!quote) {
            return obj("id", s(order, "id"));
        }
        int[] n = {0, 0, 0, 0};
        Matcher mt = Pattern.compile("(\\d+)室(\\d+)厅(\\d+)卫(\\d+)阳台").matcher(r.p("house_type"));
        if (mt.find()) {
            for (int i = 0; i < 4; i++) {
                n[i] = Integer.parseInt(mt.group(i + 1));
            }
        }
        JsonObject q = st.data.getAsJsonObject("quote");
        double roomCost = n[0] * num(s(q, "room"), 0) + n[1] * num(s(q, "hall"), 0)
                + n[2] * num(s(q, "toilet"), 0) + n[3] * num(s(q, "balcony"), 0);
        long labour = Math.round(acreage * num(s(q, "labour_per_sqm"), 0) + roomCost * 0.3);
        long material = Math.round(acreage * num(s(q, "material_per_sqm"), 0) + roomCost * 0.7);
        return obj("offer", obj("house_info", r.p("house_type") + " " + r.p("house_acreage") + "㎡",
                "labour_cost", labour + "元", "material_cost", material + "元", "all_cost", (labour + material) + "元"));
    }

    /** The company that takes a booking: the nearest in the booked city (any city if it has none). */
    private JsonObject dispatch(Request r) {
        JsonObject city = cityByName(r.p("city"));
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject c : st.list("companies")) {
            if (city != null && s(c, "city_id").equals(s(city, "id"))) {
                in.add(c);
            }
        }
        if (in.isEmpty()) {
            in = st.list("companies");
        }
        JsonObject best = in.get(0);
        for (JsonObject c : in) {
            if (km(r, c) < km(r, best)) {
                best = c;
            }
        }
        return best;
    }

    private JsonObject ownOrder(Request r, JsonObject u) {
        JsonObject o = find(st.orders, "id", r.p("id"));
        if (o == null || !s(o, "user_id").equals(s(u, "id"))) {
            throw new Fail("0", "订单不存在");
        }
        return o;
    }

    private JsonElement appointments(Request r) {
        JsonObject u = needUser(r);
        boolean measured = "3".equals(r.p("status"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.orders) {
            String status = s(o, "status");
            if (s(o, "user_id").equals(s(u, "id")) && (measured ? !"2".equals(status) : "2".equals(status))) {
                JsonObject m = company(s(o, "merchant_id"));
                rows.add(obj("id", s(o, "id"), "logo", s(m, "logo"), "name", s(m, "name"), "address", s(m, "address"),
                        "start_time", s(o, "start_time"), "end_time", s(o, "end_time")));
            }
        }
        Collections.reverse(rows);
        return obj("list", page(rows, r));
    }

    private JsonElement appointmentDetail(Request r) {
        JsonObject o = ownOrder(r, needUser(r));
        JsonObject m = company(s(o, "merchant_id"));
        return obj("merchant", obj("address", s(m, "address"), "start_time", s(o, "start_time"), "end_time", s(o, "end_time"),
                "logo", s(m, "logo"), "name", s(m, "name")),
                "ordered", obj("id", s(o, "id"), "status", s(o, "status"), "house_name", s(o, "house_name"),
                        "house_acreage", s(o, "house_acreage").isEmpty() ? "" : s(o, "house_acreage") + "㎡",
                        "house_type", s(o, "house_type"), "address", s(o, "province") + s(o, "city") + s(o, "area") + s(o, "house_name"),
                        "photo", arr(o, "photo"), "report", s(o, "report")));
    }

    private JsonElement evaluate(Request r) {
        JsonObject u = needUser(r);
        JsonObject o = ownOrder(r, u);
        if ("4".equals(s(o, "status"))) {
            throw new Fail("0", "该订单已评价");
        }
        if (!"3".equals(s(o, "status"))) {
            throw new Fail("0", "量房完成后才能评价");
        }
        double score = num(r.p("score"), 0);
        if (score < 1 || score > 5) {
            throw new Fail("0", "请为装修公司评分");
        }
        JsonArray images = new JsonArray();
        for (Map.Entry<String, Request.Upload> f : r.files.entrySet()) {
            if (f.getKey().startsWith("img")) {
                images.add(saveUpload("evaluation", f.getValue()));
            }
        }
        st.comments.add(obj("id", st.newId(), "merchant_id", s(o, "merchant_id"), "user_id", s(u, "id"),
                "nickname", s(u, "nickname"), "avatar", s(u, "avatar"), "score", String.valueOf(Math.round(score)),
                "content", r.p("content"), "images", images, "add_time", Store.now("yyyy-MM-dd")));
        o.addProperty("status", "4");
        return new JsonObject();
    }

    // ---------------------------------------------------------------- collections, footprints

    /** The listed item of a collection/footprint type (1 company, 2 long-rent, 3 second-hand, 4 new house). */
    private JsonObject item(String type, String id) {
        if ("1".equals(type)) {
            return company(id);
        }
        JsonObject h = house(id);
        return h != null && kindToCollectType(s(h, "type")).equals(type) ? h : null;
    }

    private static String kindToCollectType(String kind) {
        return "1".equals(kind) ? "2" : "2".equals(kind) ? "3" : "4";
    }

    private JsonObject row(String type, JsonObject item, Request r) {
        return "1".equals(type) ? companyRow(item, r) : houseRow(item);
    }

    private boolean collected(Request r, String type, String id) {
        JsonObject u = user(r);
        return u != null && collection(s(u, "id"), type, id) != null;
    }

    private JsonObject collection(String userId, String type, String id) {
        for (JsonObject c : st.collections) {
            if (s(c, "user_id").equals(userId) && s(c, "type").equals(type) && s(c, "all_id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    private JsonElement collect(Request r, boolean add) {
        JsonObject u = needUser(r);
        String type = r.p("type");
        String id = r.p("all_id");
        JsonObject c = collection(s(u, "id"), type, id);
        if (add) {
            if (item(type, id) == null) {
                throw new Fail("0", "收藏对象不存在");
            }
            if (c != null) {
                throw new Fail("0", "您已收藏过了");
            }
            st.collections.add(obj("user_id", s(u, "id"), "type", type, "all_id", id, "time", Store.now("yyyy-MM-dd HH:mm:ss")));
        } else {
            if (c == null) {
                throw new Fail("0", "您还未收藏");
            }
            st.collections.remove(c);
        }
        return new JsonObject();
    }

    private JsonElement collections(Request r) {
        JsonObject u = needUser(r);
        String type = r.p("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.collections) {
            JsonObject it = item(type, s(c, "all_id"));
            if (s(c, "user_id").equals(s(u, "id")) && s(c, "type").equals(type) && it != null) {
                rows.add(row(type, it, r));
            }
        }
        Collections.reverse(rows);
        return obj("result", page(rows, r));
    }

    private void footprint(Request r, String type, String id) {
        JsonObject u = user(r);
        if (u == null) {
            return;
        }
        for (Iterator<JsonObject> it = st.footprints.iterator(); it.hasNext(); ) {
            JsonObject f = it.next();
            if (s(f, "user_id").equals(s(u, "id")) && s(f, "type").equals(type) && s(f, "id").equals(id)) {
                it.remove();
            }
        }
        st.footprints.add(obj("user_id", s(u, "id"), "type", type, "id", id, "time", Store.now("yyyy-MM-dd")));
    }

    private JsonElement footprints(Request r) {
        JsonObject u = needUser(r);
        String type = r.p("type");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject f : st.footprints) {
            if (s(f, "user_id").equals(s(u, "id")) && s(f, "type").equals(type) && item(type, s(f, "id")) != null) {
                mine.add(f);
            }
        }
        Collections.reverse(mine);
        Map<String, JsonArray> days = new LinkedHashMap<>();
        for (JsonElement e : page(mine, r)) {
            JsonObject f = e.getAsJsonObject();
            if (!days.containsKey(s(f, "time"))) {
                days.put(s(f, "time"), new JsonArray());
            }
            days.get(s(f, "time")).add(row(type, item(type, s(f, "id")), r));
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonArray> d : days.entrySet()) {
            result.add(obj("add_time", d.getKey(), "browse", d.getValue()));
        }
        return obj("result", result);
    }

    private JsonElement clearFootprints(Request r) {
        JsonObject u = needUser(r);
        for (Iterator<JsonObject> it = st.footprints.iterator(); it.hasNext(); ) {
            JsonObject f = it.next();
            if (s(f, "user_id").equals(s(u, "id")) && (r.p("type").isEmpty() || s(f, "type").equals(r.p("type")))) {
                it.remove();
            }
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- houses

    private JsonObject house(String id) {
        return find(st.list("houses"), "id", id);
    }

    private JsonObject needHouse(String id) {
        JsonObject h = house(id);
        if (h == null) {
            throw new Fail("0", "房源不存在或已下架");
        }
        return h;
    }

    private static JsonObject houseRow(JsonObject h) {
        return pick(h, "id", "title", "image", "video", "area", "address", "acreage", "price", "house_type",
                "property", "decora", "rental_type", "status");
    }

    private static String roomName(JsonObject h) {
        int rooms = (int) num(s(h, "rooms"), 1);
        return ROOM_NAMES[Math.max(0, Math.min(rooms, ROOM_NAMES.length) - 1)];
    }

    private JsonElement houseList(Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : st.list("houses")) {
            if (s(h, "type").equals(r.p("type"))
                    && matches(r.p("city_id"), s(h, "city_id")) && matches(r.p("area"), s(h, "area"))
                    && matches(r.p("house_type"), roomName(h)) && matches(r.p("property"), s(h, "property"))
                    && matches(r.p("decora"), s(h, "decora")) && matches(r.p("rental_type"), s(h, "rental_type"))
                    && ("0".equals(r.p("status")) || matches(r.p("status"), s(h, "status")))) {
                list.add(h);
            }
        }
        final int dir = "1".equals(r.p("price")) ? -1 : "2".equals(r.p("price")) ? 1 : 0;
        if (dir != 0) {
            Collections.sort(list, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return dir * Double.compare(num(s(a, "price"), 0), num(s(b, "price"), 0));
                }
            });
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : list) {
            rows.add(houseRow(h));
        }
        return obj("list", page(rows, r), "message", unread(r), "tel", s(st.data, "tel"));
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private JsonElement newHouseDetails(Request r) {
        JsonObject h = needHouse(r.p("id"));
        String type = kindToCollectType(s(h, "type"));
        footprint(r, type, s(h, "id"));
        JsonObject list = pick(h, "title", "video", "images", "property", "status", "house_type_info", "decora", "price",
                "address", "latitude", "longitude", "acreage", "open_time", "hand_time", "contact");
        list.addProperty("collect_status", collected(r, type, s(h, "id")) ? 1 : 0);
        list.addProperty("share_url", "page/share?house=" + s(h, "id"));
        return obj("list", list);
    }

    private JsonElement houseDetails(Request r) {
        JsonObject h = needHouse(r.p("id"));
        String type = kindToCollectType(s(h, "type"));
        footprint(r, type, s(h, "id"));
        JsonObject list = pick(h, "title", "video", "images", "price", "house_type_info", "acreage", "address",
                "latitude", "longitude", "contact");
        list.add("basic_info", arr(h, "basic_info"));
        list.add("device", arr(h, "device"));
        list.addProperty("collect_status", collected(r, type, s(h, "id")) ? 1 : 0);
        list.addProperty("share_url", "page/share?house=" + s(h, "id"));
        return obj("list", list);
    }

    private JsonElement buildingInfo(Request r) {
        JsonObject h = needHouse(r.p("id"));
        JsonObject b = h.has("build") ? h.getAsJsonObject("build") : new JsonObject();
        JsonObject list = pick(h, "acreage", "status", "open_time", "hand_time");
        for (String k : new String[]{"sales_info", "build_plan_info", "property_info", "licences_info"}) {
            list.add(k, arr(b, k));
        }
        return obj("list", list);
    }

    private JsonElement consign(Request r) {
        JsonObject u = needUser(r);
        if (r.p("house_name").isEmpty()) {
            throw new Fail("0", "请输入小区名称");
        }
        if (r.p("house_type").isEmpty()) {
            throw new Fail("0", "请选择您的户型");
        }
        if (num(r.p("acreage"), 0) <= 0) {
            throw new Fail("0", "请输入你的房屋面积");
        }
        if (num(r.p("floor"), 0) > num(r.p("all_floor"), 0)) {
            throw new Fail("0", "所选楼层不能超出总楼层");
        }
        if (r.p("decora").isEmpty()) {
            throw new Fail("0", "请选择房屋装修");
        }
        if (num(r.p("price"), 0) <= 0) {
            throw new Fail("0", "请输入你的售价");
        }
        if (r.p("user_name").isEmpty()) {
            throw new Fail("0", "请输入你的称呼");
        }
        JsonObject o = pick(r, "house_name", "address", "acreage", "house_type", "house_type_info", "floor", "all_floor",
                "decora", "price", "user_name");
        o.addProperty("id", st.newId());
        o.addProperty("user_id", s(u, "id"));
        o.addProperty("status", "0");
        o.addProperty("house_status", "0");
        st.ownerHouses.add(o);
        return new JsonObject();
    }

    private JsonElement ownerList(Request r) {
        JsonObject u = needUser(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : st.ownerHouses) {
            if (s(o, "user_id").equals(s(u, "id"))) {
                rows.add(pick(o, "id", "house_name", "status", "house_status", "price", "house_type_info", "acreage", "decora", "floor"));
            }
        }
        Collections.reverse(rows);
        return obj("list", page(rows, r));
    }

    private JsonElement ownerDetail(Request r) {
        JsonObject o = find(st.ownerHouses, "id", r.p("id"));
        if (o == null) {
            throw new Fail("0", "房源不存在");
        }
        return obj("list", pick(o, "house_name", "address", "house_type_info", "acreage", "decora", "price", "user_name",
                "status", "house_status", "floor"));
    }

    private JsonElement loanCalculate(Request r) {
        double business = num(r.p("business_loan"), 0);
        double fund = num(r.p("fund_loan"), 0);
        double[][] parts = {{business, num(r.p("business_loan_rate"), 0), num(r.p("business_month_number"), 0)},
                {fund, num(r.p("fund_loanrate"), 0), num(r.p("fund_month_number"), 0)}};
        if (business + fund <= 0) {
            throw new Fail("0", "贷款额度不能等于0");
        }
        boolean equalPrincipal = "2".equals(r.p("type"));
        double first = 0;
        double interest = 0;
        double decrease = 0;
        int months = 0;
        for (double[] p : parts) {
            double amount = p[0];
            int n = (int) p[2];
            if (amount <= 0) {
                continue;
            }
            if (n <= 0 || p[1] <= 0) {
                throw new Fail("0", "贷款利率或年限有误");
            }
            double rate = p[1] / 100 / 12;
            months = Math.max(months, n);
            if (equalPrincipal) {
                first += amount / n + amount * rate;
                interest += amount * rate * (n + 1) / 2;
                decrease += amount / n * rate;
            } else {
                double pow = Math.pow(1 + rate, n);
                double monthly = amount * rate * pow / (pow - 1);
                first += monthly;
                interest += monthly * n - amount;
            }
        }
        double principal = business + fund;
        JsonObject result = new JsonObject();
        result.addProperty("贷款总额", wan(principal));
        if (business > 0) {
            result.addProperty("商业贷款", wan(business));
        }
        if (fund > 0) {
            result.addProperty("公积金贷款", wan(fund));
        }
        result.addProperty("还款月数", months + "月");
        result.addProperty("利息总计", wan(interest));
        result.addProperty("还款总额", wan(principal + interest));
        if (equalPrincipal) {
            result.addProperty("首月还款", String.format(Locale.ROOT, "%.2f元", first));
            result.addProperty("每月递减", String.format(Locale.ROOT, "%.2f元", decrease));
        } else {
            result.addProperty("每月还款", String.format(Locale.ROOT, "%.2f元", first));
        }
        return obj("data_value", obj("interest", Math.round(interest / 100) / 100.0,
                "month", String.format(Locale.ROOT, "%.2f", first)), "result", result);
    }

    private static String wan(double yuan) {
        return String.format(Locale.ROOT, "%.2f万", yuan / 10000);
    }

    private JsonElement areas(Request r) {
        JsonObject city = find(st.list("cities"), "id", r.p("city_id"));
        if (city == null) {
            throw new Fail("0", "该城市未开通");
        }
        return obj("city", arr(city, "areas"));
    }

    // ---------------------------------------------------------------- search

    private JsonElement searchInfo(Request r) {
        JsonObject u = user(r);
        List<String> mine = u == null ? null : st.history.get(s(u, "id") + "/" + r.p("type"));
        JsonArray history = new JsonArray();
        if (mine != null) {
            for (String k : mine) {
                history.add(k);
            }
        }
        JsonObject hot = st.data.getAsJsonObject("search_hot");
        return obj("search_hot", hot.has(r.p("type")) ? hot.get(r.p("type")) : new JsonArray(), "search_history", history);
    }

    private JsonElement clearHistory(Request r) {
        JsonObject u = needUser(r);
        st.history.remove(s(u, "id") + "/" + r.p("type"));
        return new JsonObject();
    }

    private String keyword(Request r, String historyType) {
        String title = r.p("title");
        if (title.isEmpty()) {
            throw new Fail("0", "请输入搜索内容");
        }
        JsonObject u = user(r);
        if (u != null) {
            String key = s(u, "id") + "/" + historyType;
            if (!st.history.containsKey(key)) {
                st.history.put(key, new ArrayList<String>());
            }
            List<String> list = st.history.get(key);
            list.remove(title);
            list.add(0, title);
            while (list.size() > 10) {
                list.remove(list.size() - 1);
            }
        }
        return title;
    }

    private JsonElement searchHouse(Request r) {
        String kind = r.p("type");
        String title = keyword(r, kindToCollectType(kind));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : st.list("houses")) {
            if (s(h, "type").equals(kind) && (s(h, "title").contains(title) || s(h, "address").contains(title)
                    || s(h, "area").contains(title))) {
                rows.add(houseRow(h));
            }
        }
        return obj("list", page(rows, r));
    }

    private JsonElement searchMerchant(Request r) {
        String title = keyword(r, "1");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.list("companies")) {
            if (s(c, "name").contains(title) || s(c, "accept_type").contains(title)) {
                rows.add(companyRow(c, r));
            }
        }
        return obj("list", page(rows, r));
    }

    private JsonElement searchGoods(Request r) {
        String title = keyword(r, "5");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : st.list("goods")) {
            if (s(g, "goods_name").contains(title)) {
                rows.add(goodsRow(g));
            }
        }
        return obj("list", page(rows, r));
    }

    private JsonElement searchStores(Request r) {
        String title = keyword(r, "6");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : st.list("stores")) {
            if (s(s, "name").contains(title)) {
                rows.add(pick(s, "id", "name", "logo", "images"));
            }
        }
        return obj("list", page(rows, r));
    }

    // ---------------------------------------------------------------- decoration companies

    private JsonObject company(String id) {
        return find(st.list("companies"), "id", id);
    }

    private List<JsonObject> casesOf(String companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.list("cases")) {
            if (s(c, "merchant_id").equals(companyId)) {
                out.add(c);
            }
        }
        return out;
    }

    private List<JsonObject> commentsOf(String companyId, String level) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.comments) {
            long score = Math.round(num(s(c, "score"), 0));
            String l = score >= 4 ? "1" : score == 3 ? "2" : "3";
            if (s(c, "merchant_id").equals(companyId) && (level.isEmpty() || "0".equals(level) || level.equals(l))) {
                out.add(0, c);
            }
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(b, "add_time").compareTo(s(a, "add_time"));
            }
        });
        return out;
    }

    /** The average comment score, the data score when there are no comments. */
    private String score(JsonObject company) {
        List<JsonObject> list = commentsOf(s(company, "id"), "0");
        if (list.isEmpty()) {
            return s(company, "score");
        }
        double sum = 0;
        for (JsonObject c : list) {
            sum += num(s(c, "score"), 0);
        }
        return String.format(Locale.ROOT, "%.1f", sum / list.size());
    }

    private double km(Request r, JsonObject c) {
        double lat = num(r.p("latitude"), Double.NaN);
        double lng = num(r.p("longitude"), Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return Double.MAX_VALUE;
        }
        double la1 = Math.toRadians(lat);
        double la2 = Math.toRadians(num(s(c, "latitude"), 0));
        double dLat = la2 - la1;
        double dLng = Math.toRadians(num(s(c, "longitude"), 0) - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private JsonObject companyRow(JsonObject c, Request r) {
        double km = km(r, c);
        String distance = km == Double.MAX_VALUE ? "" : km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km);
        JsonArray images = new JsonArray();
        for (JsonObject k : casesOf(s(c, "id"))) {
            if (images.size() < 3) {
                images.add(s(k, "img"));
            }
        }
        return obj("id", s(c, "id"), "name", s(c, "name"), "logo", s(c, "logo"), "images", images.size() > 0 ? images : arr(c, "images"),
                "case_number", String.valueOf(casesOf(s(c, "id")).size()), "score", score(c), "distance", distance);
    }

    private JsonElement companies(Request r) {
        List<JsonObject> list = new ArrayList<>();
        String cate = r.p("cate_id");
        for (JsonObject c : st.list("companies")) {
            boolean inCate = cate.isEmpty() || "0".equals(cate);
            for (JsonElement e : arr(c, "cate")) {
                inCate |= e.getAsString().equals(cate);
            }
            if (inCate && matches(r.p("city_id"), s(c, "city_id"))) {
                list.add(c);
            }
        }
        final String order = r.p("order_type");
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                if ("2".equals(order)) {
                    return casesOf(s(b, "id")).size() - casesOf(s(a, "id")).size();
                }
                if ("3".equals(order)) {
                    return Double.compare(num(score(b), 0), num(score(a), 0));
                }
                if ("4".equals(order)) {
                    return Double.compare(km(r, a), km(r, b));
                }
                return 0;
            }
        });
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : list) {
            rows.add(companyRow(c, r));
        }
        return obj("ads", st.data.get("decoration_ads"), "list", page(rows, r), "new_message", unread(r),
                "pageCount", String.valueOf(rows.size()), "tel", s(st.data, "tel"));
    }

    private JsonObject needCompany(String id) {
        JsonObject c = company(id);
        if (c == null) {
            throw new Fail("0", "商家不存在");
        }
        return c;
    }

    private JsonElement caseList(Request r, boolean ofCompany) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : st.list("cases")) {
            boolean in = ofCompany ? s(c, "merchant_id").equals(r.p("id"))
                    : matches(r.p("city_id"), s(company(s(c, "merchant_id")), "city_id"));
            if (in) {
                JsonObject row = pick(c, "id", "title", "introduction", "decorate_fare", "img");
                row.addProperty("imgs_num", String.valueOf(arr(c, "imgs").size()));
                rows.add(row);
            }
        }
        return obj("list", page(rows, r));
    }

    private static JsonObject commentRow(JsonObject c) {
        return pick(c, "add_time", "avatar", "content", "images", "nickname", "score");
    }

    private JsonElement companyDetails(Request r) {
        JsonObject c = needCompany(r.p("id"));
        footprint(r, "1", s(c, "id"));
        JsonArray cases = new JsonArray();
        for (JsonObject k : casesOf(s(c, "id"))) {
            cases.add(pick(k, "id", "img", "introduction", "title"));
        }
        List<JsonObject> comments = commentsOf(s(c, "id"), "0");
        JsonArray comment = new JsonArray();
        if (!comments.isEmpty()) {
            comment.add(commentRow(comments.get(0)));
        }
        JsonObject info = pick(c, "id", "name", "logo", "images", "address", "attr_list", "accept_type", "accept_price",
                "service_area", "latitude", "longitude", "contact_number");
        info.addProperty("merchant_id", s(c, "id"));
        info.addProperty("case_number", String.valueOf(cases.size()));
        info.addProperty("score", score(c));
        info.add("cases", cases);
        info.add("comment", comment);
        info.addProperty("comment_number", String.valueOf(comments.size()));
        info.addProperty("is_collect", collected(r, "1", s(c, "id")) ? 1 : 0);
        return obj("info", info);
    }

    private JsonElement caseDetails(Request r) {
        JsonObject k = find(st.list("cases"), "id", r.p("id"));
        if (k == null) {
            throw new Fail("0", "案例不存在");
        }
        JsonObject m = company(s(k, "merchant_id"));
        return obj("info", pick(k, "acreage", "decorate_fare", "house_areas", "house_type", "imgs", "info_url", "style", "title", "type"),
                "merchant", obj("id", s(m, "id"), "name", s(m, "name"), "logo", s(m, "logo"), "score", score(m),
                        "contact_number", s(m, "contact_number"), "cases_number", String.valueOf(casesOf(s(m, "id")).size())));
    }

    private JsonElement commentList(Request r) {
        JsonObject c = needCompany(r.p("id"));
        String id = s(c, "id");
        List<JsonObject> list = commentsOf(id, r.p("type"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject k : list) {
            rows.add(commentRow(k));
        }
        return obj("all_number", String.valueOf(commentsOf(id, "0").size()), "good_number", String.valueOf(commentsOf(id, "1").size()),
                "mid_number", String.valueOf(commentsOf(id, "2").size()), "bad_number", String.valueOf(commentsOf(id, "3").size()),
                "pageCount", String.valueOf(rows.size()), "list", page(rows, r));
    }

    private JsonElement companyInfo(Request r) {
        JsonObject c = company(r.p("merchant_id"));
        if (c == null) {
            c = company(r.p("id"));
        }
        if (c == null) {
            c = needCompany(r.p("store_id"));
        }
        return obj("res", obj("info", s(c, "info"), "business_hours", s(c, "business_hours")), "url", obj("url", s(c, "licence")));
    }

    // ---------------------------------------------------------------- self purchase (goods, stores)

    private static JsonObject goodsRow(JsonObject g) {
        return pick(g, "id", "goods_name", "original_img", "shop_price", "market_price");
    }

    private JsonObject store(String id) {
        JsonObject s = find(st.list("stores"), "id", id);
        if (s == null) {
            throw new Fail("0", "商家不存在");
        }
        return s;
    }

    private String storeCity(JsonObject goods) {
        JsonObject s = find(st.list("stores"), "id", s(goods, "store_id"));
        return s(s, "city_id");
    }

    private JsonElement goodsIndex(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : st.list("goods")) {
            if (matches(r.p("city_id"), storeCity(g))) {
                rows.add(goodsRow(g));
            }
        }
        return obj("ad", st.data.get("goods_ads"), "category", st.data.get("categories"), "list", page(rows, r),
                "message", unread(r), "tel", s(st.data, "tel"));
    }

    private JsonElement goodsList(Request r) {
        String cate = r.p("id");
        boolean allCates = cate.isEmpty() || "0".equals(cate) || "-1".equals(cate);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : st.list("goods")) {
            if ((allCates || cate.equals(s(g, "cate_id"))) && matches(r.p("brand_id"), s(g, "brand_id"))
                    && matches(r.p("city_id"), storeCity(g))) {
                list.add(g);
            }
        }
        if ("2".equals(r.p("order"))) {
            Collections.sort(list, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(num(s(b, "popularity"), 0), num(s(a, "popularity"), 0));
                }
            });
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : list) {
            rows.add(goodsRow(g));
        }
        return obj("list", page(rows, r), "pageCount", String.valueOf(rows.size()));
    }

    private JsonElement goodsDetails(Request r) {
        JsonObject g = find(st.list("goods"), "id", r.p("goods_id"));
        if (g == null) {
            throw new Fail("0", "商品不存在或已下架");
        }
        JsonArray images = new JsonArray();
        for (JsonElement e : arr(g, "images")) {
            images.add(obj("image_url", e.getAsString()));
        }
        JsonObject s = store(s(g, "store_id"));
        return obj("list", obj("images", images, "info_url", s(g, "info_url")), "store", pick(s, "id", "logo", "name", "address"));
    }

    private JsonElement storeDetails(Request r) {
        JsonObject s = store(r.p("store_id"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : st.list("goods")) {
            if (s(g, "store_id").equals(s(s, "id"))) {
                rows.add(goodsRow(g));
            }
        }
        return obj("store", pick(s, "id", "name", "logo", "images", "address", "business_hours", "latitude", "longitude"),
                "list", page(rows, r));
    }

    private JsonElement storeInfo(Request r) {
        JsonObject s = store(r.p("id"));
        return obj("list", obj("info", s(s, "info"), "business_hours", s(s, "business_hours"), "url", s(s, "licence")));
    }

    // ---------------------------------------------------------------- helpers

    static double num(String v, double fallback) {
        try {
            return v == null || v.trim().isEmpty() ? fallback : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One page of rows by the page (from 1) and pagesize (default 10) fields. */
    private static JsonArray page(List<JsonObject> rows, Request r, String... keys) {
        int page = Math.max(1, (int) num(r.p("page"), 1));
        int size = (int) num(r.p("pagesize"), 10);
        if (size <= 0) {
            size = 10;
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            out.add(keys.length == 0 ? rows.get(i) : pick(rows.get(i), keys));
        }
        return out;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement e = o.get(k);
            out.add(k, e == null || e.isJsonNull() ? new JsonPrimitive("") : e.deepCopy());
        }
        return out;
    }

    private static JsonObject pick(Request r, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            out.addProperty(k, r.p(k));
        }
        return out;
    }

    /** A JSON object from key/value pairs (String, Number, Boolean or JsonElement values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.add(k, v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
            }
        }
        return o;
    }
}

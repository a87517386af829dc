package server;

/*
 * Stand-in for the app's loan server (not available): users and sessions. SMS codes (printed to
 * the log as an SMS would reach the phone), image captcha after repeated sends or bad codes,
 * login by code / password / MID, registration, passwords, white list, logout, account deletion,
 * invitation codes, config and A/B lists, upgrade check, device reports (advertiser id, FCM
 * token, config values, TD events, behaviour logs), extra phone numbers for credit evaluation.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.LoanServer.ApiException;
import server.LoanServer.Req;
import server.Store.User;

import static server.LoanServer.map;

final class UserService {
    static final String CAPTCHA_REQUIRED = "500000204";
    static final String CAPTCHA_WRONG = "500000205";
    static final String CODE_WRONG = "500000201";
    static final long CODE_TTL = 5 * 60 * 1000L;
    static final long WINDOW = 10 * 60 * 1000L;

    /** Keys the app asks A/B labels for (UserSession.isAbTestOn callers). */
    static final String[] AB_KEYS = {"APP_LIVENESS_TRUST", "CREDIT_INCREASE", "REPAYMENT_CODE_PAYSTACK",
            "REPAYMENT_CODE_PALMPAY", "APP_Luck_NewCustomer_AmountUp_Coupon_Random",
            "APP_NewCustomer_AmountUp_Coupon_Random", "APP_NewCustomer_AmountUp_Coupon_Random_testB",
            "Vip_Benefits_Random", "APP_ORDER_CONFIRMATION", "APP_Earn_Phone_Credit_Random"};

    private final LoanServer s;
    private final Store st;
    private final Map<String, Sms> sms = new LinkedHashMap<>();

    private static final class Sms {
        String code, captcha;
        long expires;
        boolean used;
        int failed;
        boolean captchaRequired;
        final List<Long> sends = new ArrayList<>();
    }

    UserService(LoanServer s) {
        this.s = s;
        this.st = s.store;
        Map<String, String> c = st.config;
        c.put("APP_SECRET_SWITCH", System.getProperty("tcredit.secret", "NO"));
        c.put("JNI_SIGN_OPEN", "NO");
        c.put("APP_USE_LIVE_DETECTION", "YES");
        c.put("APP_CUSTOMER_SERVICE_HOTLINE", "+2348001234567");
        c.put("APP_CUSTOMER_SERVICE_WHATSAPP", "+2349012345678");
        c.put("APP_CUSTOMER_SERVICE_EMAIL", "support@tcredit.ng");
        c.put("APP_CUSTOMER_SERVICE", "[{\"key\":\"WhatsApp\",\"value\":\"+2349012345678\",\"type\":\"whatsapp\"},"
                + "{\"key\":\"Email\",\"value\":\"support@tcredit.ng\",\"type\":\"email\"},"
                + "{\"key\":\"Hotline\",\"value\":\"+2348001234567\",\"type\":\"dial\"}]");
        c.put("APP_INVITATION_CODE_CLOSE", "NO");
        c.put("APP_CONTRACT_TEMPLATE", "TCREDIT_LOAN_CONTRACT");
        c.put("APP_PRIVACY_AGREEMENT", "privacyPolicy");
        c.put("loan_market_agreement", "ON");
        c.put("SENDING_NOTIFICATIONS_NUMBER", "1");
        c.put("ONLINE_REPAYMENT", "ON");
        c.put("OFFLINE_TRANSFER", "ON");
        c.put("PAY_WITH_CARD_AUTOMATIC", "ON");
        c.put("OFFLINE_REPAYMENT", "ON");
        c.put("BANNER_AMOUNT", "100000");
        c.put("Vip_Benefits_Key", "deny_loan_benefit");
    }

    void register() {
        s.route("verifySmsCode", this::verifySmsCode);
        s.route("captcha", this::captcha);
        s.route("login", this::login);
        s.route("loginByPassword", this::loginByPassword);
        s.route("register", this::registerUser);
        s.route("loginByMid", this::loginByMid);
        s.route("resetPassword", this::resetPassword);
        s.route("changePassword", this::changePassword);
        s.route("checkWhiteList", this::checkWhiteList);
        s.route("loginOut", this::loginOut);
        s.route("checkAccount", this::checkAccount);
        s.route("deleteAccount", this::deleteAccount);
        s.route("getAccountInfo", this::cancelDeletion);
        s.route("getInvitationCodeByPhone", this::invitationByPhone);
        s.route("checkInvitationCode", this::checkInvitationCode);
        s.route("getConfig", this::getConfig);
        s.route("getAbTest", this::getAbTest);
        s.route("checkAppVersion", this::checkAppVersion);
        s.route("skipVersion", this::skipVersion);
        s.route("reportAdvertiserId", this::reportAdvertiserId);
        s.route("reportFcmToken", this::reportFcmToken);
        s.route("reportConfigValues", r -> report(r, "configValues"));
        s.route("reportTDEvent", this::reportTDEvent);
        s.route("customer/saveMemberBehaviorLog", this::behaviorLog);
        s.route("getPhoneList", this::getPhoneList);
        s.route("evaluateCredit", this::evaluateCredit);
    }

    // ------------------------------------------------------------------ identity

    static String normalizePhone(String raw) {
        if (raw == null) return null;
        String d = raw.replaceAll("[^0-9]", "");
        if (d.startsWith("234")) d = d.substring(3);
        if (d.startsWith("0")) d = d.substring(1);
        return d;
    }

    /** The app sends the number formatted (StringUtils.formatPhone) or encoded (StringUtils.encode). */
    static String decodePhone(String raw) {
        if (raw == null) return null;
        String t = raw.trim();
        if (t.contains("%")) {
            try {
                t = java.net.URLDecoder.decode(t, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
                // not URL-encoded
            }
        }
        if (!t.matches("[+0-9 ()-]+")) {
            try {
                String dec = new String(Base64.getDecoder().decode(t), StandardCharsets.UTF_8).trim();
                if (dec.matches("[+0-9 ()-]+")) t = dec;
            } catch (IllegalArgumentException ignored) {
                // not Base64
            }
        }
        return normalizePhone(t);
    }

    static String phone(Req r, String... keys) {
        String raw = r.str(keys);
        if (raw == null) throw new ApiException("400", "Missing parameter: " + keys[0]);
        String p = decodePhone(raw);
        if (p == null || !p.matches("[789][01][0-9]{8}")) {
            throw new ApiException("400", "Please input valid mobile phone number");
        }
        return p;
    }

    User find(Req r) {
        String mid = r.str("mid");
        if (mid != null && !mid.isEmpty()) {
            User u = st.usersByMid.get(mid);
            if (u != null) return u;
            Store.SuperLogin sl = st.superLoginsByMid.get(mid);
            if (sl != null) return sl.host;
        }
        String userNo = r.str("userNo");
        if (userNo != null && !userNo.isEmpty()) {
            User u = st.usersByUserNo.get(userNo);
            if (u != null) return u;
            for (Store.SuperLogin sl : st.superLoginsByMid.values()) if (userNo.equals(sl.userNo)) return sl.host;
        }
        return null;
    }

    /** The key the app holds when it sends this request (before the answer changes it). */
    String signKey(Req r) {
        // The mid of loginByMid names the account to enter; the app signs with the key of the
        // session it holds, if any, and sends that session's userNo beside it.
        if ("loginByMid".equals(r.path)) {
            User current = st.usersByUserNo.get(r.str("userNo"));
            return current == null || current.staticKey == null ? "" : current.staticKey;
        }
        User u = r.user();
        if (r.superProduct()) {
            Store.SuperLogin sl = st.superLoginsByMid.get(r.str("mid"));
            if (sl == null && u != null && !u.superLogins.isEmpty()) {
                for (Store.SuperLogin x : u.superLogins.values()) sl = x;
            }
            return sl == null ? "" : sl.staticKey;
        }
        return u == null || u.staticKey == null ? "" : u.staticKey;
    }

    private User newUser(String phone, Req r) {
        User old = st.usersByPhone.get(phone);
        if (old != null && old.deleted) {
            st.usersByMid.remove(old.mid);
            st.usersByUserNo.remove(old.userNo);
        }
        User u = new User();
        u.phone = phone;
        u.mid = "M" + st.next() + Store.digits(6);
        u.userNo = "U" + st.next() + Store.digits(4);
        u.registeredAt = s.now();
        u.channel = r.str("channel");
        u.imei = r.str("imei");
        u.inviteCode = Long.toString(Math.abs(Store.RANDOM.nextLong()) % 2176782336L, 36).toUpperCase();
        u.customer.addProperty("mbPhone", "0" + phone);
        st.usersByPhone.put(phone, u);
        st.usersByMid.put(u.mid, u);
        st.usersByUserNo.put(u.userNo, u);
        s.loans.grantCoupon(u, "1", "New user coupon", "500", 30, "register");
        message(u, "2", "Welcome", "Your account has been created. Complete your information to get a loan.");
        return u;
    }

    private Object loginBean(User u, boolean isRegister) {
        u.staticKey = Store.token(16);
        u.loggedIn = true;
        return map("mid", u.mid, "userNo", u.userNo, "staticKey", u.staticKey, "phone", "0" + u.phone,
                "isRegister", isRegister);
    }

    void message(User u, String type, String title, String content) {
        Store.Message m = new Store.Message();
        m.id = st.next();
        m.type = type;
        m.title = title;
        m.content = content;
        m.createTime = s.now();
        u.messages.add(0, m);
    }

    // ------------------------------------------------------------------ SMS and captcha

    String lastSmsCode(String phone) {
        Sms x = sms.get(normalizePhone(phone));
        return x == null ? null : x.code;
    }

    String lastCaptcha(String phone) {
        Sms x = sms.get(normalizePhone(phone));
        return x == null ? null : x.captcha;
    }

    private Sms sms(String phone) {
        return sms.computeIfAbsent(phone, k -> new Sms());
    }

    private Object verifySmsCode(Req r) {
        String phone = phone(r, "mobile", "phone");
        Sms x = sms(phone);
        long now = s.now();
        x.sends.removeIf(t -> now - t > WINDOW);
        if (x.sends.size() >= 3 || x.failed >= 3) x.captchaRequired = true;
        if (x.captchaRequired) {
            String captcha = r.str("captcha");
            // SmsViewModel compares the error text with these codes, so msg carries the code.
            if (captcha == null || captcha.isEmpty()) throw new ApiException(CAPTCHA_REQUIRED, CAPTCHA_REQUIRED);
            if (x.captcha == null || !x.captcha.equalsIgnoreCase(captcha.trim())) {
                x.captcha = null;
                throw new ApiException(CAPTCHA_WRONG, CAPTCHA_WRONG);
            }
            x.captcha = null;
            x.captchaRequired = false;
            x.sends.clear();
            x.failed = 0;
        }
        x.code = Store.digits(6);
        x.expires = now + CODE_TTL;
        x.used = false;
        x.failed = 0;
        x.sends.add(now);
        System.out.println("SMS code for " + phone + ": " + x.code);
        return map("mobile", "0" + phone.substring(0, 3) + "****" + phone.substring(7), "expireSeconds", "300");
    }

    private Object captcha(Req r) {
        String phone = phone(r, "mobile", "phone");
        Sms x = sms(phone);
        String alphabet = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) sb.append(alphabet.charAt(Store.RANDOM.nextInt(alphabet.length())));
        x.captcha = sb.toString();
        System.out.println("Captcha for " + phone + ": " + x.captcha);
        return new LoanServer.Binary("image/png", Images.captcha(x.captcha));
    }

    private void checkCode(String phone, String code) {
        Sms x = sms.get(phone);
        if (code == null || code.isEmpty()) throw new ApiException("400", "Please enter the verification code");
        if (x == null || x.code == null || x.used || s.now() > x.expires) {
            throw new ApiException(CODE_WRONG, "The verification code has expired, please get a new one");
        }
        if (!x.code.equals(code.trim())) {
            x.failed++;
            if (x.failed >= 3) {
                x.captchaRequired = true;
                x.used = true;
            }
            throw new ApiException(CODE_WRONG, "Verification code is incorrect");
        }
        x.used = true;
        x.failed = 0;
    }

    // ------------------------------------------------------------------ login

    private User checkInvitation(String code, User self) {
        if (code == null || code.isEmpty()) return null;
        for (User u : st.usersByPhone.values()) {
            if (code.equalsIgnoreCase(u.inviteCode) && !u.deleted && u != self) return u;
        }
        throw new ApiException("422", "Invalid invitation code");
    }

    private void bindInviter(User u, User inviter) {
        u.invitedBy = inviter.inviteCode;
        s.loans.grantCoupon(u, "1", "Invitation coupon", "300", 30, "invite");
        s.loans.grantCoupon(inviter, "1", "Invitation reward", "300", 30, "invite");
        message(inviter, "1", "Invitation reward", "A friend joined with your invitation code. A coupon was added.");
    }

    private Object login(Req r) {
        String phone = phone(r, "mobile", "phone");
        User existing = st.usersByPhone.get(phone);
        boolean isNew = existing == null || existing.deleted;
        User inviter = isNew ? checkInvitation(r.str("invitationCode"), null) : null;
        checkCode(phone, r.str("code"));
        User u = isNew ? newUser(phone, r) : existing;
        if (inviter != null) bindInviter(u, inviter);
        if (r.str("channel") != null) u.channel = r.str("channel");
        if (r.str("imei") != null) u.imei = r.str("imei");
        return loginBean(u, isNew);
    }

    private static void checkPassword(String pwd) {
        if (pwd == null || !pwd.matches("[0-9]{4}")) throw new ApiException("400", "The password must be 4 digits");
    }

    private static String hash(String salt, String pwd) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((salt + ":" + pwd).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setPassword(User u, String pwd) {
        u.passwordSalt = Store.token(8);
        u.passwordHash = hash(u.passwordSalt, pwd);
    }

    private Object loginByPassword(Req r) {
        String phone = phone(r, "mobile", "phone");
        String pwd = r.str("password");
        if (pwd == null || pwd.isEmpty()) throw new ApiException("400", "Please enter the password");
        User u = st.usersByPhone.get(phone);
        if (u == null || u.deleted) throw new ApiException("422", "This phone number is not registered");
        if (u.passwordHash == null) throw new ApiException("422", "No password is set, please log in with a verification code");
        if (!u.passwordHash.equals(hash(u.passwordSalt, pwd))) throw new ApiException("422", "Incorrect password");
        return loginBean(u, false);
    }

    private Object registerUser(Req r) {
        String phone = phone(r, "mobile", "phone");
        String pwd = r.str("password");
        checkPassword(pwd);
        User existing = st.usersByPhone.get(phone);
        if (existing != null && !existing.deleted) throw new ApiException("422", "This phone number is already registered");
        User inviter = checkInvitation(r.str("invitationCode"), null);
        checkCode(phone, r.str("code"));
        User u = newUser(phone, r);
        setPassword(u, pwd);
        if (inviter != null) bindInviter(u, inviter);
        return loginBean(u, true);
    }

    private Object loginByMid(Req r) {
        String mid = r.need("mid");
        User u = st.usersByMid.get(mid);
        if (u == null || u.deleted) throw new ApiException("422", "Unknown MID");
        return loginBean(u, false);
    }

    private Object resetPassword(Req r) {
        String phone = phone(r, "mobile", "phone");
        String pwd = r.str("password", "newPassword");
        checkPassword(pwd);
        User u = st.usersByPhone.get(phone);
        if (u == null || u.deleted) throw new ApiException("422", "This phone number is not registered");
        checkCode(phone, r.str("code"));
        setPassword(u, pwd);
        return map("data", true);
    }

    private Object changePassword(Req r) {
        User u = r.login();
        String pwd = r.str("password", "newPassword");
        checkPassword(pwd);
        if (u.passwordHash != null) {
            String old = r.str("oldPassword");
            if (old == null || !u.passwordHash.equals(hash(u.passwordSalt, old))) {
                throw new ApiException("422", "The old password is incorrect");
            }
        }
        checkCode(u.phone, r.str("code"));
        setPassword(u, pwd);
        message(u, "2", "Password changed", "Your login password was changed.");
        return map("data", true);
    }

    private Object checkWhiteList(Req r) {
        String phone = phone(r, "mobile", "phone");
        User u = st.usersByPhone.get(phone);
        boolean registered = u != null && !u.deleted;
        return map("whiteList", st.whiteList.contains(phone), "data", !registered);
    }

    private Object loginOut(Req r) {
        User u = r.login();
        u.loggedIn = false;
        return map("data", true);
    }

    // ------------------------------------------------------------------ account deletion

    private User accountUser(Req r) {
        User u = r.login();
        String phone = r.str("phone");
        if (phone != null && !phone.isEmpty() && !u.phone.equals(decodePhone(phone))) {
            throw new ApiException("422", "The phone number does not match this account");
        }
        return u;
    }

    void refreshDeletion(User u) {
        if ("0".equals(u.deletionStatus) && u.deletionTime > 0 && s.now() >= u.deletionTime && !u.deleted) {
            u.deleted = true;
            u.loggedIn = false;
        }
    }

    private Object accountStatus(User u) {
        refreshDeletion(u);
        boolean unsettled = s.loans.hasUnsettledOrder(u);
        boolean reviewing = s.loans.hasOrderUnderReview(u);
        // under review, applyTime is when the review ends: the date the app shows to try again after
        long applyTime = u.deletionApplyTime;
        for (Store.Order o : s.loans.ordersOf(u)) if (LoanService.EXECUTING.equals(o.status)) applyTime = Math.max(applyTime, o.reviewAt);
        return map("status", u.deletionStatus, "delTime", "0".equals(u.deletionStatus) ? u.deletionTime : 0L,
                "applyTime", applyTime, "admission", unsettled ? "1" : "0",
                "isInterrupt", reviewing ? "1" : "0");
    }

    private Object checkAccount(Req r) {
        return accountStatus(accountUser(r));
    }

    private Object deleteAccount(Req r) {
        User u = accountUser(r);
        if (s.loans.hasUnsettledOrder(u)) throw new ApiException("422", "Please repay your loan before deleting the account");
        if (s.loans.hasOrderUnderReview(u)) throw new ApiException("422", "A loan application is under review");
        if ("0".equals(u.deletionStatus)) throw new ApiException("422", "The account deletion is already in progress");
        u.deletionStatus = "0";
        u.deletionApplyTime = s.now();
        u.deletionTime = s.now() + 7 * Store.DAY;
        message(u, "2", "Account deletion", "Your account will be deleted in 7 days unless you cancel.");
        return map("data", true);
    }

    private Object cancelDeletion(Req r) {
        User u = accountUser(r);
        if (!"0".equals(u.deletionStatus)) throw new ApiException("422", "No account deletion is in progress");
        u.deletionStatus = "2";
        u.deletionTime = 0;
        return map("data", true);
    }

    // ------------------------------------------------------------------ invitation

    private boolean invitationClosed(User u) {
        return s.now() - u.registeredAt > 7 * Store.DAY || !u.orderIds.isEmpty();
    }

    private Object invitationByPhone(Req r) {
        User u = r.login();
        String phone = r.str("phone");
        if (phone != null && !phone.isEmpty()) {
            User other = st.usersByPhone.get(decodePhone(phone));
            if (other != null) u = other;
        }
        return map("invitationCode", u.invitedBy, "status", invitationClosed(u) ? "1" : "0",
                "myInvitationCode", u.inviteCode);
    }

    private Object checkInvitationCode(Req r) {
        User u = r.login();
        String code = r.need("invitationCode");
        if (u.invitedBy != null) throw new ApiException("422", "An invitation code is already bound");
        if (invitationClosed(u)) throw new ApiException("422", "The invitation code can no longer be entered");
        if (code.equalsIgnoreCase(u.inviteCode)) throw new ApiException("422", "You cannot use your own invitation code");
        bindInviter(u, checkInvitation(code, u));
        return map("data", true);
    }

    // ------------------------------------------------------------------ config and reports

    private Object getConfig(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : st.config.entrySet()) list.add(map("key", e.getKey(), "value", e.getValue()));
        return list;
    }

    private Object getAbTest(Req r) {
        User u = r.user();
        List<Object> list = new ArrayList<>();
        for (String k : AB_KEYS) {
            Integer label = u == null ? null : u.abTests.get(k);
            if (label == null) label = "1".equals(st.config.get("ABTEST_" + k)) ? 1 : 0;
            list.add(map("key", k, "label", label));
        }
        return list;
    }

    static int[] versionParts(String v) {
        String[] p = (v == null ? "0" : v.replaceAll("[^0-9.]", "")).split("\\.");
        int[] out = new int[4];
        for (int i = 0; i < Math.min(4, p.length); i++) {
            try {
                out[i] = p[i].isEmpty() ? 0 : Integer.parseInt(p[i]);
            } catch (NumberFormatException e) {
                out[i] = 0;
            }
        }
        return out;
    }

    static int compareVersions(String a, String b) {
        int[] x = versionParts(a), y = versionParts(b);
        for (int i = 0; i < 4; i++) if (x[i] != y[i]) return Integer.compare(x[i], y[i]);
        return 0;
    }

    private Object checkAppVersion(Req r) {
        String current = r.str("version", "versionName", "appVersion");
        String device = r.str("deviceId", "imei");
        Store.Release best = null;
        for (Store.Release rel : st.releases) {
            if (current != null && compareVersions(rel.version, current) <= 0) continue;
            if (!"force".equals(rel.updateMode) && device != null && rel.skippedBy.contains(device)) continue;
            if (best == null || compareVersions(rel.version, best.version) > 0) best = rel;
        }
        List<Object> results = new ArrayList<>();
        if (best != null) {
            String mode = best.updateMode;
            for (Store.Release rel : st.releases) {
                boolean between = current == null || compareVersions(rel.version, current) > 0;
                if (between && "force".equals(rel.updateMode)) mode = "force";
            }
            results.add(map("version", best.version, "updateMode", mode, "updateLog", best.updateLog));
        }
        return map("appVersionExist", best != null, "results", results);
    }

    private Object skipVersion(Req r) {
        String device = r.need("deviceId");
        String version = r.need("version");
        for (Store.Release rel : st.releases) if (rel.version.equals(version)) rel.skippedBy.add(device);
        return map("data", true);
    }

    private JsonObject stamp(Req r, String kind) {
        JsonObject o = r.p.deepCopy();
        o.addProperty("_kind", kind);
        o.addProperty("_time", s.now());
        st.reports.add(o);
        return o;
    }

    private Object report(Req r, String kind) {
        stamp(r, kind);
        return map("data", true);
    }

    private Object reportAdvertiserId(Req r) {
        String id = r.str("advertiserId", "id", "adId", "advertisingId");
        if (id == null) throw new ApiException("400", "Missing parameter: advertiserId");
        String type = r.str("type");
        if (!"1".equals(type) && !"2".equals(type)) throw new ApiException("400", "type must be 1 or 2");
        stamp(r, "advertiserId");
        User u = r.user();
        if (u != null) u.advertiserIds.put(type, id);
        return map("data", true);
    }

    private Object reportFcmToken(Req r) {
        String token = r.str("fcmToken", "token", "pushToken");
        if (token == null) throw new ApiException("400", "Missing parameter: fcmToken");
        stamp(r, "fcmToken");
        User u = r.user();
        if (u != null) u.fcmToken = token;
        return map("data", true);
    }

    private Object reportTDEvent(Req r) {
        User u = r.login();
        String cycle = r.need("cycle");
        JsonObject o = stamp(r, "tdEvent");
        o.addProperty("_mid", u.mid);
        return map("data", !cycle.isEmpty());
    }

    private Object behaviorLog(Req r) {
        User u = r.login();
        String type = r.need("type");
        JsonObject o = new JsonObject();
        o.addProperty("deviceId", r.str("deviceId"));
        o.addProperty("type", type);
        o.addProperty("time", s.now());
        u.behaviorLogs.add(o);
        return map("data", true);
    }

    // ------------------------------------------------------------------ extra phones

    private Object getPhoneList(Req r) {
        User u = r.login();
        return new ArrayList<>(u.extraPhones);
    }

    private Object evaluateCredit(Req r) {
        User u = r.login();
        String raw = r.need("phonelist");
        JsonArray arr;
        try {
            JsonElement el = JsonParser.parseString(raw);
            arr = el.getAsJsonArray();
        } catch (Exception e) {
            throw new ApiException("400", "phonelist must be a JSON array");
        }
        if (arr.size() == 0) throw new ApiException("400", "Please add at least one phone number");
        // the app sends only the numbers added since; those saved before stay
        if (u.extraPhones.size() + arr.size() > 5) throw new ApiException("400", "At most 5 phone numbers");
        List<JsonObject> list = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : u.extraPhones) seen.add(normalizePhone(o.get("standbyPhone").getAsString()));
        for (JsonElement el : arr) {
            String p = el.isJsonObject() && el.getAsJsonObject().has("standbyPhone")
                    ? el.getAsJsonObject().get("standbyPhone").getAsString() : el.getAsString();
            String n = normalizePhone(p);
            if (n == null || n.length() != 10) throw new ApiException("400", "Please input valid mobile phone number: " + p);
            if (n.equals(u.phone)) throw new ApiException("422", "Please do not enter your registered number");
            if (seen.contains(n)) throw new ApiException("422", "Duplicate phone number: " + p);
            seen.add(n);
            JsonObject o = new JsonObject();
            o.addProperty("mid", u.mid);
            o.addProperty("standbyPhone", "234" + n);
            list.add(o);
        }
        boolean first = u.extraPhones.isEmpty();
        u.extraPhones.addAll(list);
        if (first) {
            s.loans.grantCoupon(u, "raise_credit", "Credit increase", "2000", 30, "evaluateCredit");
            message(u, "1", "Credit evaluation", "Thanks for adding your phone numbers. Your credit line was raised.");
        }
        return map("data", true, "count", list.size(), "creditIncrease", first ? "2000" : "0");
    }
}

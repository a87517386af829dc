package server;

/*
 * Stand-in for the app's loan server (not available): messages (read flags, paging), home
 * activities (banners, bulletins, popup, lottery, loan-market entry) and joining them, feedback
 * (question types, tickets), image uploads, the track-kit report endpoints (events, device
 * fingerprint, counts, point config), the plain H5 pages (FAQ, privacy policy, terms; each page
 * calls the app's JS bridge) and the self-update package of a published release (appRelease, apk).
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.LoanServer.ApiException;
import server.LoanServer.Req;
import server.Store.User;

import static server.LoanServer.html;
import static server.LoanServer.map;

final class MiscService {
    private final LoanServer s;
    private final Store st;

    MiscService(LoanServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.route("getMessageList", this::messages);
        s.route("updateStatus", this::markRead);
        s.route("activity/list", this::activities);
        s.route("activity/join", this::join);
        s.route("activity/save", this::saveActivity);
        s.route("question_dic", this::questions);
        s.route("submitTicket", this::submitTicket);
        s.route("uploadFile", this::upload);
        s.route("trackEvent", this::trackEvent);
        s.route("deviceInfo", this::deviceInfo);
        s.route("reportCount", this::reportCount);
        s.route("uploadCounts", this::reportCount);
        s.route("fetchPointConfig", this::pointConfig);
        s.route("appRelease", this::appRelease);
        s.route("apk", this::apk);
        s.page("faq", r -> html("FAQ", "<h4>How much can I borrow?</h4><p>From 3,000 up to your credit line; it grows"
                + " with every loan repaid on time.</p><h4>How do I repay?</h4><p>Online, by bank transfer to your"
                + " virtual account, or by automatic debit of your bound account.</p>"
                + bridge("faq_page_view", "<button onclick=\"android.back()\">Done</button>")));
        s.page("privacyPolicy", r -> html("Privacy Policy", "<p>We use your phone number, BVN, contacts you enter and"
                + " bank account only to assess, disburse and collect your loan.</p>"
                + bridge("privacy_policy_view", "<button onclick=\"android.back()\">I understand</button>")));
        s.page("termsOfUse", r -> html("Terms of Use", "<p>Loans are granted after review. Fees, interest and"
                + " penalties are shown before you confirm each loan.</p>"
                + bridge("terms_of_use_view", "<button onclick=\"android.back()\">I agree</button>")));
    }

    /**
     * The page's calls of the app's JS bridge (WebFragment's @JavascriptInterface methods, added as
     * "android" and "java"): an event when shown, then the page's own button.
     */
    static String bridge(String event, String button) {
        return "<p>" + button + "</p><script>if (window.android) { android.trackEvent('" + event + "'); }</script>";
    }

    // ------------------------------------------------------------------ self-update package

    /** The newest published release above {version} (all when absent), in UpdateVersion's fields. */
    private Object appRelease(Req r) {
        String current = r.str("version", "versionName", "appVersion");
        Store.Release best = null;
        for (Store.Release rel : st.releases) {
            if (current != null && UserService.compareVersions(rel.version, current) <= 0) continue;
            if (best == null || UserService.compareVersions(rel.version, best.version) > 0) best = rel;
        }
        if (best == null) return map("update", "NO");
        byte[] apk = apkBytes(best);
        int[] v = UserService.versionParts(best.version);
        return map("update", "YES", "newVersionCode", String.valueOf(v[0] * 10000 + v[1] * 100 + v[2]),
                "newVersionName", best.version, "updateMode", best.updateMode,
                "size", (apk.length + 1023) / 1024 + "KB",
                "updateDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(s.now())),
                "updateLog", best.updateLog, "md5", Signer.md5Hex(apk), "updateFromGooglePlay", false,
                "downloadUrl", s.baseUrl() + "apk?version=" + best.version);
    }

    /** The package file of a published release (GET apk?version=1.2.0). */
    private Object apk(Req r) {
        String version = r.need("version");
        for (Store.Release rel : st.releases) {
            if (rel.version.equals(version)) return new LoanServer.Binary("application/vnd.android.package-archive", apkBytes(rel));
        }
        throw new ApiException("404", "No such release: " + version);
    }

    /** A small zip (what an APK is) naming the release; the same bytes for the same release. */
    static byte[] apkBytes(Store.Release rel) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                ZipEntry e = new ZipEntry("release.txt");
                e.setTime(0L);
                zip.putNextEntry(e);
                zip.write(("version=" + rel.version + "\nupdateMode=" + rel.updateMode + "\nupdateLog="
                        + rel.updateLog + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ messages

    private Object messages(Req r) {
        User u = r.login();
        String type = r.need("msgType");
        int size = parseInt(r.str("pageSize"), 10);
        int page = parseInt(r.str("pageNo"), 1);
        if (size < 1 || size > 100 || page < 1) throw new ApiException("400", "Invalid paging");
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message m : u.messages) if (type.equals(m.type)) list.add(m);
        List<Object> records = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            Store.Message m = list.get(i);
            records.add(map("id", m.id, "msgType", m.type, "title", m.title, "itemContent", m.content,
                    "createTime", m.createTime, "readStatus", m.read ? "1" : "0"));
        }
        int unread = 0;
        for (Store.Message m : u.messages) if (!m.read) unread++;
        return map("records", records, "totalCount", list.size(), "pageNo", page, "pageSize", size,
                "unreadCount", unread);
    }

    private Object markRead(Req r) {
        User u = r.login();
        String type = r.str("msgType");
        int n = 0;
        for (Store.Message m : u.messages) {
            if ((type == null || type.equals(m.type)) && !m.read) {
                m.read = true;
                n++;
            }
        }
        return map("data", true, "count", n);
    }

    static int parseInt(String v, int def) {
        if (v == null || v.isEmpty()) return def;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiException("400", "Not a number: " + v);
        }
    }

    // ------------------------------------------------------------------ activities

    /** id, code, name, type, area, content, page statuses ("" = all), coupon type, worth, loan market. */
    private static final Object[][] ACTIVITIES = {
            {1, "Home_Banner_Welcome", "Welcome offer", "ACTIVITY_TYPE_BANNER", "Home_Banner",
                    "Borrow up to 100,000 with your BVN", "", null, null, false},
            {2, "Home_Bulletin_Rates", "Rates", "ACTIVITY_TYPE_BULLETIN", "Home_Bulletin",
                    "Repay on time to raise your credit line", "", null, null, false},
            {3, "Home_Popup_NewCustomer", "New customer gift", "ACTIVITY_TYPE_POPUP", "Home_Popup",
                    "Join to get a 500 repayment coupon", "PAGE_STATUS_UNINIT", "1", "500", false},
            {4, "NiceNaira_lottery_activity_01", "Lottery", "PRIZE_ACTIVITY", "Home_Lottery",
                    "0801****234 won 5,000###0903****771 won 2,000###0812****009 won 1,000", "", null, null, false},
            {5, "Home_Loan_Market", "More loans", "ACTIVITY_TYPE_MARKET", "HOME_PAGE",
                    "Loans from our partners", "", null, null, true},
            {6, "Earn_phone_9Money", "Earn airtime", "ACTIVITY_TYPE_AIRTIME", "Home_Airtime",
                    "Repay on time and earn airtime", "PAGE_STATUS_NOTREPAID,PAGE_STATUS_PARTIAL", "discount_repayment_coupon", "10", false},
    };

    private Object activityJson(Object[] a) {
        int id = (Integer) a[0];
        return map("id", id, "activityId", String.valueOf(id), "activityCode", a[1], "activityName", a[2],
                "activityType", a[3], "activityArea", a[4], "activityContent", a[5],
                "imgUrl", s.baseUrl() + "static/activity_" + id + ".png",
                "linkAddr", "Home_Banner".equals(a[4]) ? s.baseUrl() + "faq" : "", "linkType", 1,
                "isLoanMarket", a[9], "loanMarket", a[9], "price", a[8] == null ? "0" : a[8], "status", "1");
    }

    private Object activities(Req r) {
        String page = r.str("pageStatus");
        List<Object> list = new ArrayList<>();
        for (Object[] a : ACTIVITIES) {
            String pages = (String) a[6];
            if (page != null && !page.isEmpty() && !pages.isEmpty() && !List.of(pages.split(",")).contains(page)) continue;
            list.add(activityJson(a));
        }
        return list;
    }

    private Object[] activity(String idOrCode) {
        for (Object[] a : ACTIVITIES) if (String.valueOf(a[0]).equals(idOrCode) || a[1].equals(idOrCode)) return a;
        return null;
    }

    private Object join(Req r) {
        User u = r.login();
        Object[] a = activity(r.need("activityId"));
        if (a == null) throw new ApiException("422", "The activity has ended");
        List<Object> out = new ArrayList<>();
        String key = String.valueOf(a[0]);
        if (a[7] != null && !u.joinedActivities.contains(key)) {
            Store.Coupon c = s.loans.grantCoupon(u, (String) a[7], (String) a[2], (String) a[8], 15, "activity:" + a[1]);
            s.users.message(u, "1", (String) a[2], "You joined \"" + a[2] + "\" and received a coupon.");
            out.add(s.loans.couponJson(c));
        } else {
            for (Store.Coupon c : u.coupons) if (("activity:" + a[1]).equals(c.source)) out.add(s.loans.couponJson(c));
        }
        u.joinedActivities.add(key);
        return out;
    }

    private Object saveActivity(Req r) {
        User u = r.user();
        Object[] a = activity(r.str("activityCode", "activityId"));
        if (a == null) return map("data", false);
        JsonObject rec = new JsonObject();
        rec.addProperty("_kind", "activityClick");
        rec.addProperty("activityCode", (String) a[1]);
        rec.addProperty("mid", u == null ? null : u.mid);
        rec.addProperty("_time", s.now());
        st.reports.add(rec);
        return map("data", true);
    }

    // ------------------------------------------------------------------ feedback and uploads

    private Object questions(Req r) {
        String parent = r.need("parentCode");
        List<Object> list = new ArrayList<>();
        if (!"APP_TICKET_QUESTION".equals(parent)) return list;
        for (String[] q : Store.QUESTIONS) list.add(map("typeCode", q[0], "typeName", q[1]));
        return list;
    }

    private Object submitTicket(Req r) {
        User u = r.login();
        String type = r.need("questionType");
        boolean known = false;
        for (String[] q : Store.QUESTIONS) known |= q[0].equals(type);
        if (!known) throw new ApiException("400", "Please select a question type");
        String text = r.str("contentText");
        if (text == null || text.trim().isEmpty()) throw new ApiException("400", "Please describe the problem");
        if (text.length() > 500) throw new ApiException("400", "At most 500 characters");
        List<String> images = r.list("imageList");
        if (images.size() > 5) throw new ApiException("400", "At most 5 pictures");
        for (String img : images) {
            String name = img.substring(img.lastIndexOf('/') + 1);
            if (!st.uploads.containsKey(name)) throw new ApiException("400", "Unknown picture: " + img);
        }
        JsonObject t = r.p.deepCopy();
        t.addProperty("ticketId", "TK" + st.next());
        t.addProperty("mid", u.mid);
        t.addProperty("_time", s.now());
        st.tickets.add(t);
        s.users.message(u, "2", "Feedback received", "We received your feedback and will reply soon.");
        return map("data", true);
    }

    private Object upload(Req r) {
        User u = r.login();
        Store.Upload f = r.files.get("file");
        if (f == null && !r.files.isEmpty()) f = r.files.values().iterator().next();
        if (f == null || f.data.length == 0) throw new ApiException("400", "Missing file");
        if (f.data.length > 10 * 1024 * 1024) throw new ApiException("400", "The file is larger than 10 MB");
        boolean image = f.data.length > 3 && ((f.data[0] & 0xff) == 0xFF && (f.data[1] & 0xff) == 0xD8
                || (f.data[0] & 0xff) == 0x89 && f.data[1] == 'P' && f.data[2] == 'N' && f.data[3] == 'G');
        if (!image) throw new ApiException("400", "Only JPEG or PNG pictures can be uploaded");
        String ext = (f.data[0] & 0xff) == 0xFF ? ".jpg" : ".png";
        String name = "F" + st.next() + Store.token(4) + ext;
        f.contentType = ext.equals(".jpg") ? "image/jpeg" : "image/png";
        f.uploaderMid = u.mid;
        st.uploads.put(name, f);
        return map("serverPath", s.baseUrl() + "uploads/" + name, "fileName", name, "size", String.valueOf(f.data.length));
    }

    // ------------------------------------------------------------------ track kit

    private Object trackEvent(Req r) {
        JsonElement events = r.p.get("events");
        if (events == null || !events.isJsonArray()) throw new ApiException("400", "Missing parameter: events");
        JsonArray arr = events.getAsJsonArray();
        int n = 0;
        for (JsonElement e : arr) {
            if (!e.isJsonObject()) continue;
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("_received", s.now());
            st.trackEvents.add(o);
            n++;
        }
        return map("data", true, "count", n);
    }

    private Object deviceInfo(Req r) {
        String device = r.str("deviceId", "androidId", "imei", "uuid");
        String key = device != null ? device : r.p.toString();
        JsonObject known = st.fpids.get(key);
        if (known == null) {
            known = r.p.deepCopy();
            known.addProperty("fpid", "FP" + Signer.md5Hex(key).substring(0, 16));
            st.fpids.put(key, known);
        }
        String fpid = known.get("fpid").getAsString();
        JsonObject env = new JsonObject();
        env.addProperty("code", "100");
        env.addProperty("msg", "success");
        env.addProperty("fpidFixed", fpid);
        JsonObject result = new JsonObject();
        result.addProperty("fpidFixed", fpid);
        env.add("result", result);
        JsonObject wrap = new JsonObject();
        wrap.add("__envelope", env);
        return wrap;
    }

    private Object reportCount(Req r) {
        String serial = r.need("serialNo");
        r.need("fpid");
        int total = parseInt(r.str("total"), -1), submitted = parseInt(r.str("submitTotal"), -1);
        if (total < 0 || submitted < 0) throw new ApiException("400", "total and submitTotal are required");
        if (!st.countSerials.add(serial)) return Boolean.TRUE;
        JsonObject o = r.p.deepCopy();
        o.addProperty("_kind", "trackCount");
        o.addProperty("_time", s.now());
        st.reports.add(o);
        return Boolean.TRUE;
    }

    private Object pointConfig(Req r) {
        r.need("clientId");
        boolean enable = !"NO".equalsIgnoreCase(st.config.getOrDefault("TRACK_ENABLE", "YES"));
        return map("reportCnt", MiscService.parseInt(st.config.getOrDefault("TRACK_REPORT_COUNT", "50"), 50),
                "delayTime", 3, "reportInterval", 1, "enableTrack", enable, "triggerEvents", new ArrayList<>());
    }
}

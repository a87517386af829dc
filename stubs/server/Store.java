/*
 * Keeps the server state in plain maps and lists: users are indexed by phone, mid and userNo, and
 * each User owns its cards, coupons, messages and other records. next() returns increasing ids
 * from 1001 under the instance lock, and digits() and token() build random decimal or hex text
 * from one shared SecureRandom. money() rounds half-up to two places and drops trailing zeros, so
 * 1500.50 gives "1500.5" and 1200 gives "1200". The constructor seeds three products, which
 * productByDid matches by did or pid.
 */
package server;

/*
 * Stand-in for the app's loan server (not available): the in-memory state (users, customers,
 * cards, products, orders, coupons, messages ...) and the catalogues a loan server keeps (banks,
 * states, products, activities, partner apps, question types). Nothing is persisted.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {
    public static final long DAY = 24L * 3600 * 1000;
    static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> usersByMid = new LinkedHashMap<>();
    final Map<String, User> usersByUserNo = new LinkedHashMap<>();
    final Map<String, SuperLogin> superLoginsByMid = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, TempOrder> tempOrders = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<String, String> config = new LinkedHashMap<>();
    final List<Release> releases = new ArrayList<>();
    final Set<String> whiteList = new LinkedHashSet<>();
    final Set<String> blackListBvn = new LinkedHashSet<>();
    final List<JsonObject> trackEvents = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> tickets = new ArrayList<>();
    final Map<String, JsonObject> fpids = new LinkedHashMap<>();
    final Set<String> countSerials = new LinkedHashSet<>();

    private long seq = 1000;

    synchronized long next() {
        return ++seq;
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String token(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }

    /** Money as the app reads it: a plain decimal string without trailing zeros. */
    static String money(BigDecimal v) {
        if (v == null) return "0";
        BigDecimal s = v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return s.scale() < 0 ? s.setScale(0).toPlainString() : s.toPlainString();
    }

    static BigDecimal dec(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return new BigDecimal(s.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ entities

    public static final class User {
        public String mid, userNo, phone, staticKey = "", channel, imei, inviteCode, invitedBy;
        String passwordHash, passwordSalt;
        public long registeredAt;
        public boolean loggedIn;
        public String custId;
        public final JsonObject customer = new JsonObject();
        public final List<BankCard> cards = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Message> messages = new ArrayList<>();
        public final List<String> orderIds = new ArrayList<>();
        public final List<Equity> equities = new ArrayList<>();
        public final Map<String, Liveness> liveness = new LinkedHashMap<>();
        public final Map<String, SuperLogin> superLogins = new LinkedHashMap<>();
        public final Set<String> joinedActivities = new LinkedHashSet<>();
        public final Set<String> gainedCouponKeys = new LinkedHashSet<>();
        public final List<JsonObject> extraPhones = new ArrayList<>();
        public final Map<String, String> advertiserIds = new LinkedHashMap<>();
        public final Map<String, Integer> abTests = new LinkedHashMap<>();
        public final List<JsonObject> behaviorLogs = new ArrayList<>();
        public String fcmToken;
        public BigDecimal refundBalance = BigDecimal.ZERO;
        /** "-1" nothing to refund, "0" refundable, "1" applied, "2" processing, "3" refunded. */
        public String refundStatus = "-1";
        public long refundAppliedAt;
        /** "" no request, "0" deletion pending, "2" request cancelled; deleted after delTime. */
        public String deletionStatus = "";
        public long deletionApplyTime, deletionTime;
        public boolean deleted;
        public String lastLivenessId;
        /** Failed face checks by day (dd/MM/yyyy). */
        public final Map<String, Integer> livenessFails = new LinkedHashMap<>();

        public String str(String k) {
            JsonElement e = customer.get(k);
            return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
        }
    }

    public static final class SuperLogin {
        public String clientId, mid, userNo, staticKey;
        public User host;
    }

    public static final class BankCard {
        public String id, bankId, bankCode, bankName, cardNo, holderName, cardType = "0", phone;
        public long createdAt;
        /** "0" not authorised for deduction, "1" authorisation pending, "2" authorised. */
        public String deductStatus = "0";
        public String authId;
        public boolean superProduct;
    }

    public static final class Coupon {
        public long id;
        /** "1" repayment reduction, "discount_repayment_coupon" percent off, "rate_deduction_coupon", "raise_credit". */
        public String typeCode, typeName, title, usage, worth, source;
        /** 1 usable, 2 used, 3 expired. */
        public int status = 1;
        public long startTime, endTime, showTime;
        public BigDecimal minLoanAmount = BigDecimal.ZERO;
        public String usedBizId;
    }

    public static final class Message {
        public long id;
        /** "1" activity, "2" system. */
        public String type, title, content;
        public long createTime;
        public boolean read;
    }

    public static final class Product {
        public String pid, did, name;
        public int intervalStart, intervalType = 1, periods;
        public BigDecimal dailyRate, serviceFeeRate, penaltyRate, minAmount, limitInterval;
        public final Map<String, BigDecimal> levelMax = new LinkedHashMap<>();
    }

    public static final class TempOrder {
        public String bizId, clientId, origin;
        public int orderType;
        public boolean superProduct;
        public long createdAt;
        public User user;
        public String formalBizId;
    }

    public static final class Order {
        public String bizId, lid, clientId, appName, appIcon, packageName, tempBizId, riskGrade;
        public int orderType;
        public String status;
        public Product product;
        public BigDecimal applyAmount, lendAmount, serviceFee, interestTotal;
        public long applyTime, reviewAt, lendTime;
        public final List<Period> periods = new ArrayList<>();
        public final List<Payment> payments = new ArrayList<>();
        public BankCard card;
        public User user;
        public String refuseReason;
        public boolean superProduct;
        public BigDecimal couponAmount = BigDecimal.ZERO;
        public final List<Long> couponIds = new ArrayList<>();
        public BigDecimal rateDiscount = BigDecimal.ZERO;
    }

    public static final class Period {
        public int index;
        public long dueTime, paidTime;
        public BigDecimal capital, interest, fee, paid = BigDecimal.ZERO, couponAmount = BigDecimal.ZERO;
        public BigDecimal fineFrozen;
        public boolean wasOverdue;
        public boolean closed;
    }

    public static final class Payment {
        public String payId, channel, selectedIndexes;
        public BigDecimal amount, couponAmount;
        public long time;
        public final List<String> couponIds = new ArrayList<>();
        public boolean done;
        public String bizId;
        public String virtualAccount;
    }

    public static final class Liveness {
        public String livenessId, bizId, channelType;
        /** "0" not passed, "1" submitted / checking, "2" passed. */
        public String livingStatus = "0";
        public final List<String> results = new ArrayList<>();
    }

    public static final class Equity {
        public String orderId, packageCode = "deny_loan_benefit", bizId;
        public int packageId;
        public BigDecimal price;
        /** "0" offered, "1" bought (in effect), "2" expired. */
        public String status = "0";
        public long createTime, effectiveTime, expireTime;
        /** 0 none, 1 refund applied, 2 refunded. */
        public int refundStatus;
    }

    public static final class Upload {
        public String name, contentType, uploaderMid;
        public byte[] data;
        public long time;
    }

    public static final class Release {
        public String version, updateMode, updateLog;
        public final Set<String> skippedBy = new LinkedHashSet<>();
    }

    // ------------------------------------------------------------------ catalogues

    /** Nigerian banks: name, CBN code. */
    static final String[][] BANKS = {
            {"Access Bank", "044"}, {"Citibank Nigeria", "023"}, {"Ecobank Nigeria", "050"},
            {"Fidelity Bank", "070"}, {"First Bank of Nigeria", "011"}, {"First City Monument Bank", "214"},
            {"Guaranty Trust Bank", "058"}, {"Heritage Bank", "030"}, {"Keystone Bank", "082"},
            {"Kuda Microfinance Bank", "50211"}, {"Moniepoint Microfinance Bank", "50515"},
            {"OPay", "999992"}, {"PalmPay", "999991"}, {"Polaris Bank", "076"}, {"Providus Bank", "101"},
            {"Stanbic IBTC Bank", "221"}, {"Standard Chartered Bank", "068"}, {"Sterling Bank", "232"},
            {"Union Bank of Nigeria", "032"}, {"United Bank for Africa", "033"}, {"Unity Bank", "215"},
            {"Wema Bank", "035"}, {"Zenith Bank", "057"}};

    /** States of Nigeria and the FCT: code, name. */
    static final String[][] STATES = {
            {"NG-AB", "Abia"}, {"NG-AD", "Adamawa"}, {"NG-AK", "Akwa Ibom"}, {"NG-AN", "Anambra"},
            {"NG-BA", "Bauchi"}, {"NG-BY", "Bayelsa"}, {"NG-BE", "Benue"}, {"NG-BO", "Borno"},
            {"NG-CR", "Cross River"}, {"NG-DE", "Delta"}, {"NG-EB", "Ebonyi"}, {"NG-ED", "Edo"},
            {"NG-EK", "Ekiti"}, {"NG-EN", "Enugu"}, {"NG-FC", "Federal Capital Territory"},
            {"NG-GO", "Gombe"}, {"NG-IM", "Imo"}, {"NG-JI", "Jigawa"}, {"NG-KD", "Kaduna"},
            {"NG-KN", "Kano"}, {"NG-KT", "Katsina"}, {"NG-KE", "Kebbi"}, {"NG-KO", "Kogi"},
            {"NG-KW", "Kwara"}, {"NG-LA", "Lagos"}, {"NG-NA", "Nasarawa"}, {"NG-NI", "Niger"},
            {"NG-OG", "Ogun"}, {"NG-ON", "Ondo"}, {"NG-OS", "Osun"}, {"NG-OY", "Oyo"},
            {"NG-PL", "Plateau"}, {"NG-RI", "Rivers"}, {"NG-SO", "Sokoto"}, {"NG-TA", "Taraba"},
            {"NG-YO", "Yobe"}, {"NG-ZA", "Zamfara"}};

    /** Local government areas of a few states (parent code -> names). */
    static final Map<String, String[]> LGAS = new LinkedHashMap<>();

    static {
        LGAS.put("NG-LA", new String[]{"Agege", "Ajeromi-Ifelodun", "Alimosho", "Amuwo-Odofin", "Apapa",
                "Badagry", "Epe", "Eti-Osa", "Ibeju-Lekki", "Ifako-Ijaiye", "Ikeja", "Ikorodu", "Kosofe",
                "Lagos Island", "Lagos Mainland", "Mushin", "Ojo", "Oshodi-Isolo", "Shomolu", "Surulere"});
        LGAS.put("NG-FC", new String[]{"Abaji", "Bwari", "Gwagwalada", "Kuje", "Kwali", "Municipal Area Council"});
        LGAS.put("NG-OY", new String[]{"Ibadan North", "Ibadan North-East", "Ibadan South-West", "Ogbomosho North", "Oyo East"});
        LGAS.put("NG-RI", new String[]{"Eleme", "Ikwerre", "Obio-Akpor", "Okrika", "Port Harcourt"});
        LGAS.put("NG-KN", new String[]{"Dala", "Fagge", "Gwale", "Kano Municipal", "Nassarawa", "Tarauni"});
    }

    /** Feedback question types (parent APP_TICKET_QUESTION). */
    static final String[][] QUESTIONS = {
            {"LOAN_APPLY", "Loan application"}, {"REPAYMENT", "Repayment"}, {"BANK_ACCOUNT", "Bank account"},
            {"ACCOUNT", "Account and login"}, {"COUPON", "Coupons"}, {"OTHER", "Other"}};

    /** Partner apps of the loan market: clientId, appName, packageName, version, contract template. */
    static final String[][] PARTNERS = {
            {"NG_CASHWISE", "CashWise", "com.partner.cashwise", "2.3.0", "CASHWISE_LOAN_CONTRACT"},
            {"NG_NAIRAFLOW", "NairaFlow", "com.partner.nairaflow", "1.8.2", "NAIRAFLOW_LOAN_CONTRACT"}};

    final List<Product> products = new ArrayList<>();

    Store() {
        products.add(product("P7", "D7", "Quick 7", 7, 1, "0.005", "0.10", "0.01", "3000", "1000",
                new String[]{"S", "50000", "A", "30000", "B", "15000", "C", "8000"}));
        products.add(product("P14", "D14", "Flex 14", 14, 1, "0.004", "0.12", "0.01", "3000", "1000",
                new String[]{"S", "60000", "A", "40000", "B", "20000", "C", "10000"}));
        products.add(product("P28", "D28", "Plus 2x14", 14, 2, "0.0035", "0.12", "0.01", "10000", "1000",
                new String[]{"S", "100000", "A", "60000"}));
    }

    private static Product product(String pid, String did, String name, int days, int periods, String daily,
                                   String fee, String penalty, String min, String step, String[] levels) {
        Product p = new Product();
        p.pid = pid;
        p.did = did;
        p.name = name;
        p.intervalStart = days;
        p.periods = periods;
        p.dailyRate = new BigDecimal(daily);
        p.serviceFeeRate = new BigDecimal(fee);
        p.penaltyRate = new BigDecimal(penalty);
        p.minAmount = new BigDecimal(min);
        p.limitInterval = new BigDecimal(step);
        for (int i = 0; i < levels.length; i += 2) p.levelMax.put(levels[i], new BigDecimal(levels[i + 1]));
        return p;
    }

    Product productByDid(String did) {
        for (Product p : products) if (p.did.equals(did) || p.pid.equals(did)) return p;
        return null;
    }
}

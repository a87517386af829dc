package server;

/*
 * Stand-in for the app's loan server (not available): the lending side. Risk level, products and
 * limits, trials (service fee, interest and the repayment plan computed from the product's rates
 * and term), temporary and formal orders with review, disbursement, repayment plans, overdue
 * days and penalties, repayment by card deduction, H5 online payment and bank transfer, coupons
 * (repayment, discount, rate, credit increase), refunds of overpayments, the refused-loan benefit
 * package (equity), liveness records, the home summary and the loan market (partner apps).
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.LoanServer.ApiException;
import server.LoanServer.Req;
import server.Store.BankCard;
import server.Store.Coupon;
import server.Store.Order;
import server.Store.Period;
import server.Store.Product;
import server.Store.User;

import static server.LoanServer.esc;
import static server.LoanServer.html;
import static server.LoanServer.map;
import static server.Store.dec;
import static server.Store.money;

final class LoanService {
    // order status codes (OrderStatus.X.status == "X")
    static final String EXECUTING = "EXECUTING", NOTREPAID = "NOTREPAID", PARTIAL = "PARTIAL",
            OVERDUE = "OVERDUE", REPAID_ON_TIME = "NORMAL", OVERDUEREPAYMENT = "OVERDUEREPAYMENT", REFUSED = "REFUSED";
    // order types (OrderType.X.type)
    static final int NORMAL = 1, LOAN_PLUS = 2, LOAN_MARKET = 3;
    // loan-market product status (SuperProductOrderStatus.X.status)
    static final String SP_APPLY = "1", SP_UNDER_REVIEW = "2", SP_REJECTED = "3", SP_IN_PROGRESS = "4",
            SP_TO_BE_REPAID = "5";
    static final long COOLING = 7 * Store.DAY;

    /** Keys raise-credit/coupon/gain grants, with the credit increase each gives. */
    static final Map<String, String> GAIN_KEYS = new LinkedHashMap<>();

    static {
        GAIN_KEYS.put("APP_Luck_NewCustomer_AmountUp_Coupon_Random", "1000");
        GAIN_KEYS.put("APP_NewCustomer_AmountUp_Coupon_Random", "2000");
        GAIN_KEYS.put("APP_NewCustomer_AmountUp_Coupon_Random_testB", "3000");
        GAIN_KEYS.put("CREDIT_INCREASE", "1500");
    }

    private final LoanServer s;
    private final Store st;

    LoanService(LoanServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.route("risk/V2/risk_level", this::riskLevel);
        s.route("product/V4/findXjdProductList", this::productList);
        s.route("product/V3/trial", this::trial);
        s.route("V2/temporaryCredit", this::temporaryCredit);
        s.route("V3/creationFormalOrder", this::createOrder);
        s.route("product/V3/origin", this::origin);
        s.route("getRepayDetail", this::repayDetail);
        s.route("deduct/deduct", this::deduct);
        s.route("repayment/ng/v1/route/query-channel-list", this::channels);
        s.route("deduct/refund/check", this::refundCheck);
        s.route("deduct/refund/apply", this::refundApply);
        s.route("product/V4/checkLoanCoupon", this::checkLoanCoupon);
        s.route("raise-credit/coupon/check-available", this::couponAvailable);
        s.route("raise-credit/coupon/gain", this::gainCoupon);
        s.route("listAvailableCoupons", this::availableCoupons);
        s.route("listMyCoupons", this::myCoupons);
        s.route("getCouponRepaymentInfo", this::couponRepaymentInfo);
        s.route("increaseQuota", this::increaseQuota);
        s.route("equity/queryEquity", this::queryEquity);
        s.route("equity/applyRefund", this::equityRefund);
        s.route("requestLiveness", this::requestLiveness);
        s.route("checkLiveness", this::checkLiveness);
        s.route("getLivenessRecord", this::livenessRecord);
        s.route("getLicense", this::license);
        s.route("uploadLiveness", this::uploadLiveness);
        s.route("api/loanmarket/product-list", this::marketProducts);
        s.route("api/loanmarket/loanMarketOrderBeforeCheck", this::marketCheck);
        s.route("api/loanmarket/order-detail", this::marketOrderDetail);
        s.route("api/loanmarket/order-list", this::orderList);
        s.route("api/loanmarket/queryLoanMarketProtocolConfigList", this::protocolList);
        s.page("initiateRepayment", this::repaymentPage);
        s.page("payConfirm", this::payConfirmPage);
        s.page("initiateEquityRepayment", this::equityPage);
        s.page("getProtocol", this::protocolPage);
        s.page("protocolPage", this::marketProtocolPage);
    }

    // ------------------------------------------------------------------ helpers

    static String date(long t) {
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("GMT+1"));
        return f.format(new Date(t));
    }

    static BigDecimal r2(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    List<Order> ordersOf(User u) {
        List<Order> list = new ArrayList<>();
        for (String id : u.orderIds) list.add(refresh(st.orders.get(id)));
        return list;
    }

    static boolean pending(Order o) {
        return NOTREPAID.equals(o.status) || PARTIAL.equals(o.status) || OVERDUE.equals(o.status);
    }

    static boolean settled(Order o) {
        return REPAID_ON_TIME.equals(o.status) || OVERDUEREPAYMENT.equals(o.status);
    }

    boolean hasUnsettledOrder(User u) {
        for (Order o : ordersOf(u)) if (pending(o)) return true;
        return false;
    }

    boolean hasOrderUnderReview(User u) {
        for (Order o : ordersOf(u)) if (EXECUTING.equals(o.status)) return true;
        return false;
    }

    boolean hasAnyOrder(User u) {
        return !u.orderIds.isEmpty();
    }

    int settledCount(User u) {
        int n = 0;
        for (Order o : ordersOf(u)) if (settled(o)) n++;
        return n;
    }

    Order ownOrder(User u, String bizId) {
        Order o = bizId == null ? null : st.orders.get(bizId);
        if (o == null || o.user != u) throw new ApiException("422", "Order not found: " + bizId);
        return refresh(o);
    }

    /** The partner (loan-market client) a super-product request is for, or null. */
    Store.SuperLogin superLogin(Req r, User u) {
        Store.SuperLogin sl = st.superLoginsByMid.get(r.str("mid"));
        if (sl == null && u != null) for (Store.SuperLogin x : u.superLogins.values()) sl = x;
        return sl;
    }

    // ------------------------------------------------------------------ coupons

    Coupon grantCoupon(User u, String type, String title, String worth, int days, String source) {
        Coupon c = new Coupon();
        c.id = st.next();
        c.typeCode = type;
        c.typeName = typeName(type);
        c.title = title;
        c.worth = worth;
        c.source = source;
        c.startTime = s.now();
        c.endTime = s.now() + days * Store.DAY;
        c.showTime = c.startTime;
        switch (type) {
            case "1":
                c.usage = "Reduces a repayment by " + worth;
                c.minLoanAmount = new BigDecimal("3000");
                break;
            case "discount_repayment_coupon":
                c.usage = worth + "% off the interest of a repayment";
                break;
            case "rate_deduction_coupon":
                // worth is a percentage off the loan interest (the app shows it with "%").
                c.usage = "percent";
                // A rate coupon holds for loans of at least 1,000 per percent off.
                c.minLoanAmount = new BigDecimal(worth).multiply(new BigDecimal(1000));
                break;
            default:
                c.usage = "Raises your credit line by " + worth;
                c.minLoanAmount = BigDecimal.ZERO;
        }
        u.coupons.add(c);
        return c;
    }

    static String typeName(String type) {
        switch (type) {
            case "1":
                return "Repayment coupon";
            case "discount_repayment_coupon":
                return "Discount coupon";
            case "rate_deduction_coupon":
                return "Interest rate coupon";
            default:
                return "Credit increase coupon";
        }
    }

    boolean usable(Coupon c) {
        if (c.status == 1 && s.now() > c.endTime) c.status = 3;
        return c.status == 1;
    }

    Coupon coupon(User u, String id) {
        for (Coupon c : u.coupons) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    Object couponJson(Coupon c) {
        usable(c);
        return map("id", c.id, "couponId", String.valueOf(c.id), "couponTypeCode", c.typeCode,
                "couponTypeName", c.typeName, "couponTitle", c.title, "title", c.title, "worth", c.worth,
                "status", c.status, "startTime", c.startTime, "endTime", c.endTime,
                "showTime", date(c.startTime) + " - " + date(c.endTime), "couponUsage", c.usage,
                "minLoanAmount", money(c.minLoanAmount), "usedBizId", c.usedBizId);
    }

    BigDecimal raiseTotal(User u) {
        BigDecimal t = BigDecimal.ZERO;
        for (Coupon c : u.coupons) if ("raise_credit".equals(c.typeCode) && usable(c)) t = t.add(new BigDecimal(c.worth));
        return t;
    }

    Coupon bestRateCoupon(User u) {
        Coupon best = null;
        for (Coupon c : u.coupons) {
            if (!"rate_deduction_coupon".equals(c.typeCode) || !usable(c)) continue;
            if (best == null || new BigDecimal(c.worth).compareTo(new BigDecimal(best.worth)) > 0) best = c;
        }
        return best;
    }

    private Object myCoupons(Req r) {
        User u = r.login();
        String status = r.str("status");
        List<Object> list = new ArrayList<>();
        for (int i = u.coupons.size() - 1; i >= 0; i--) {
            Coupon c = u.coupons.get(i);
            boolean ok = usable(c);
            if ("1".equals(status) && !ok) continue;
            if ("2".equals(status) && ok) continue;
            list.add(couponJson(c));
        }
        return list;
    }

    private Object availableCoupons(Req r) {
        User u = r.login();
        Order o = ownOrder(u, r.need("bizId"));
        if (!pending(o)) throw new ApiException("422", "This order has nothing to repay");
        List<String> types = r.list("typeCodeList");
        List<Object> list = new ArrayList<>();
        for (Coupon c : u.coupons) {
            if (!usable(c)) continue;
            if (!types.isEmpty() && !types.contains(c.typeCode)) continue;
            if (!"1".equals(c.typeCode) && !"discount_repayment_coupon".equals(c.typeCode)) continue;
            if (o.applyAmount.compareTo(c.minLoanAmount) < 0) continue;
            list.add(couponJson(c));
        }
        return list;
    }

    /** The coupon reduction for these periods; at most half of what they owe. */
    BigDecimal couponValue(User u, Order o, List<Period> periods, List<String> couponIds, boolean consume) {
        return couponValue(u, o, periods, couponIds, consume, true);
    }

    /** The same; uncapped, it is what the coupons are worth (the app refuses one over half). */
    BigDecimal couponValue(User u, Order o, List<Period> periods, List<String> couponIds, boolean consume, boolean capped) {
        if (couponIds.isEmpty()) return BigDecimal.ZERO;
        BigDecimal due = BigDecimal.ZERO, interest = BigDecimal.ZERO;
        for (Period p : periods) {
            due = due.add(balance(o, p));
            interest = interest.add(p.interest);
        }
        BigDecimal value = BigDecimal.ZERO;
        int discount = 0, fixed = 0;
        List<Coupon> used = new ArrayList<>();
        for (String id : couponIds) {
            Coupon c = coupon(u, id);
            if (c == null || !usable(c)) throw new ApiException("422", "The coupon is not available: " + id);
            if ("1".equals(c.typeCode)) {
                fixed++;
                value = value.add(new BigDecimal(c.worth));
            } else if ("discount_repayment_coupon".equals(c.typeCode)) {
                discount++;
                value = value.add(interest.multiply(new BigDecimal(c.worth)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
            } else {
                throw new ApiException("422", "This coupon cannot be used for repayment");
            }
            if (o.applyAmount.compareTo(c.minLoanAmount) < 0) {
                throw new ApiException("422", "The loan amount must be at least " + money(c.minLoanAmount));
            }
            used.add(c);
        }
        if (discount > 1) throw new ApiException("422", "Only one discount coupon can be used");
        if (discount > 0 && fixed > 0) throw new ApiException("422", "A discount coupon cannot be combined with other coupons");
        BigDecimal cap = r2(due.divide(new BigDecimal(2), 2, RoundingMode.DOWN));
        if (capped && value.compareTo(cap) > 0) value = cap;
        if (consume) {
            for (Coupon c : used) {
                c.status = 2;
                c.usedBizId = o.bizId;
            }
        }
        return r2(value);
    }

    private List<Period> selected(Order o, String indexes) {
        List<Period> list = new ArrayList<>();
        if (indexes == null || indexes.trim().isEmpty()) {
            for (Period p : o.periods) if (!p.closed) list.add(p);
            return list;
        }
        for (String x : indexes.split(",")) {
            int i;
            try {
                i = Integer.parseInt(x.trim());
            } catch (NumberFormatException e) {
                throw new ApiException("400", "Invalid selectedIndexes: " + indexes);
            }
            if (i < 1 || i > o.periods.size()) throw new ApiException("400", "No such period: " + i);
            Period p = o.periods.get(i - 1);
            if (!p.closed && !list.contains(p)) list.add(p);
        }
        if (list.isEmpty()) throw new ApiException("422", "The selected periods are already repaid");
        // earlier unpaid periods must be paid first
        int last = list.get(list.size() - 1).index;
        for (Period p : o.periods) {
            if (p.index < last && !p.closed && !list.contains(p)) {
                throw new ApiException("422", "Please repay period " + p.index + " first");
            }
        }
        return list;
    }

    private Object couponRepaymentInfo(Req r) {
        User u = r.login();
        Order o = ownOrder(u, r.need("bizId"));
        if (!pending(o)) throw new ApiException("422", "This order has nothing to repay");
        String indexes = r.str("selectedIndexes");
        List<Period> periods = selected(o, indexes);
        List<String> ids = r.list("couponIds");
        BigDecimal due = BigDecimal.ZERO;
        for (Period p : periods) due = due.add(balance(o, p));
        BigDecimal worth = couponValue(u, o, periods, ids, false, false);
        BigDecimal coupon = couponValue(u, o, periods, ids, false);
        return map("bizId", o.bizId, "period", indexes == null ? "" : indexes, "loanAmount", money(due),
                "couponAmount", money(worth), "repayAmount", money(due.subtract(coupon)), "couponIds", ids);
    }

    private Object increaseQuota(Req r) {
        User u = r.login();
        Coupon best = null;
        for (Coupon c : u.coupons) {
            if (!"raise_credit".equals(c.typeCode) || !usable(c)) continue;
            if (best == null || new BigDecimal(c.worth).compareTo(new BigDecimal(best.worth)) > 0) best = c;
        }
        if (best != null) return couponJson(best);
        return map("status", 0, "worth", "0", "couponTypeCode", "raise_credit", "couponTypeName", typeName("raise_credit"));
    }

    private Object couponAvailable(Req r) {
        User u = r.login();
        String key = r.str("key");
        if (key == null || key.isEmpty()) key = "APP_Luck_NewCustomer_AmountUp_Coupon_Random";
        String worth = GAIN_KEYS.get(key);
        // The new-customer keys are offered before any loan was repaid; the credit increase
        // (CREDIT_INCREASE) is for repeat customers, after at least one repaid loan.
        boolean repeat = "CREDIT_INCREASE".equals(key);
        boolean available = worth != null && !u.gainedCouponKeys.contains(key)
                && (repeat ? settledCount(u) > 0 : settledCount(u) == 0);
        return map("isAvailable", available, "worth", available ? worth : "0");
    }

    private Object gainCoupon(Req r) {
        User u = r.login();
        String keys = r.str("key");
        boolean any = false;
        if (keys != null) {
            for (String k : keys.split(",")) {
                k = k.trim();
                String worth = GAIN_KEYS.get(k);
                if (worth == null || u.gainedCouponKeys.contains(k)) continue;
                u.gainedCouponKeys.add(k);
                grantCoupon(u, "raise_credit", "Credit increase", worth, 7, k);
                s.users.message(u, "1", "Credit increase", "Your credit line was raised by " + worth + ".");
                any = true;
            }
        }
        return map("data", any);
    }

    private Object checkLoanCoupon(Req r) {
        User u = r.login();
        Coupon c = coupon(u, r.need("couponId"));
        if (c == null || !usable(c)) throw new ApiException("422", "The coupon is not available");
        BigDecimal amount = dec(r.need("loanAmount"));
        if (amount == null) throw new ApiException("400", "Invalid loanAmount");
        if (!"rate_deduction_coupon".equals(c.typeCode) && !"raise_credit".equals(c.typeCode)) {
            return map("status", 1, "minLoanAmount", money(c.minLoanAmount));
        }
        return map("status", amount.compareTo(c.minLoanAmount) >= 0 ? 0 : 1, "minLoanAmount", money(c.minLoanAmount));
    }

    // ------------------------------------------------------------------ risk, products, trial

    /** S, A, B or C from the repayment history and the declared income. */
    String level(User u) {
        int score = 0;
        for (Order o : ordersOf(u)) {
            if (REPAID_ON_TIME.equals(o.status)) score += 2;
            if (OVERDUEREPAYMENT.equals(o.status) || OVERDUE.equals(o.status)) score -= 3;
        }
        // The job step sends the chosen range's label (e.g. "₦100,000 - ₦200,000"): its first figure counts.
        Matcher figure = Pattern.compile("\\d[\\d,]*").matcher(String.valueOf(u.str("salary")));
        BigDecimal salary = figure.find() ? dec(figure.group()) : null;
        if (salary != null) {
            if (salary.compareTo(new BigDecimal("200000")) >= 0) score += 2;
            else if (salary.compareTo(new BigDecimal("100000")) >= 0) score += 1;
        }
        if (score >= 4) return "S";
        if (score >= 2) return "A";
        if (score >= 0) return "B";
        return "C";
    }

    private Object riskLevel(Req r) {
        User u = r.login();
        if (u.custId == null) throw new ApiException("422", "Please complete your basic information first");
        String custId = r.str("custId");
        if (custId != null && !custId.isEmpty() && !custId.equals(u.custId)) {
            throw new ApiException("422", "The customer does not belong to this account");
        }
        return map("productLevel", level(u));
    }

    BigDecimal limitMax(User u, Product p, String level) {
        BigDecimal max = p.levelMax.get(level);
        if (max == null) return null;
        max = max.add(new BigDecimal(5000).multiply(new BigDecimal(Math.min(settledCount(u), 6))));
        return max.add(raiseTotal(u));
    }

    Object dueJson(Product p) {
        List<Object> fees = new ArrayList<>();
        fees.add(map("feeName", "Service fee", "feeRate", p.serviceFeeRate.toPlainString(), "feeType", "1"));
        fees.add(map("feeName", "Daily interest", "feeRate", p.dailyRate.toPlainString(), "feeType", "2"));
        fees.add(map("feeName", "Daily overdue penalty", "feeRate", p.penaltyRate.toPlainString(), "feeType", "3"));
        return map("did", p.did, "pid", p.pid, "paidType", p.periods > 1 ? "2" : "1", "necessaryperiod", p.periods,
                "intervalStart", String.valueOf(p.intervalStart), "intervalType", p.intervalType,
                "periodDays", p.intervalStart, "dailyRate", p.dailyRate.toPlainString(),
                "serviceFeeRate", p.serviceFeeRate.toPlainString(), "penaltyRate", p.penaltyRate.toPlainString(),
                "productDueFeeList", fees);
    }

    private Object productList(Req r) {
        User u = r.login();
        if (u.custId == null) throw new ApiException("422", "Please complete your basic information first");
        String level = r.str("productLevel", "riskGrade", "riskLevel", "level");
        if (level == null) level = level(u);
        List<Object> list = new ArrayList<>();
        Coupon rate = bestRateCoupon(u);
        BigDecimal raise = raiseTotal(u);
        for (Product p : st.products) {
            BigDecimal max = limitMax(u, p, level);
            if (max == null || max.compareTo(p.minAmount) < 0) continue;
            List<Object> dues = new ArrayList<>();
            dues.add(dueJson(p));
            list.add(map("pid", p.pid, "productName", p.name, "productLevel", level,
                    "minAmount", money(p.minAmount), "maxAmount", money(max), "computeLimitMax", money(max),
                    "limitInterval", money(p.limitInterval), "intervalStart", String.valueOf(p.intervalStart),
                    "intervalType", p.intervalType, "productDueList", dues,
                    "hasRateCoupon", rate != null, "rateCoupon", rate == null ? null : couponJson(rate),
                    "pureCouponAmount", raise.signum() > 0 ? money(raise) : ""));
        }
        return list;
    }

    /** Amount, service fee, interest and plan for a product, amount and optional rate coupon. */
    static final class Trial {
        BigDecimal amount, fee, interest, receive;
        final List<BigDecimal[]> plan = new ArrayList<>(); // capital, interest
        long start;
    }

    Trial computeTrial(Product p, BigDecimal amount, BigDecimal rateDiscount, long start) {
        Trial t = new Trial();
        t.amount = r2(amount);
        t.start = start;
        t.fee = r2(amount.multiply(p.serviceFeeRate));
        BigDecimal days = new BigDecimal(p.intervalStart * p.periods);
        BigDecimal interest = amount.multiply(p.dailyRate).multiply(days);
        if (rateDiscount != null && rateDiscount.signum() > 0) {
            interest = interest.multiply(BigDecimal.ONE.subtract(rateDiscount.divide(new BigDecimal(100), 4, RoundingMode.HALF_UP)));
        }
        t.interest = r2(interest);
        t.receive = t.amount.subtract(t.fee);
        BigDecimal capLeft = t.amount, intLeft = t.interest;
        for (int i = 1; i <= p.periods; i++) {
            BigDecimal cap, in;
            if (i == p.periods) {
                cap = capLeft;
                in = intLeft;
            } else {
                cap = t.amount.divide(new BigDecimal(p.periods), 2, RoundingMode.DOWN);
                in = t.interest.divide(new BigDecimal(p.periods), 2, RoundingMode.DOWN);
            }
            capLeft = capLeft.subtract(cap);
            intLeft = intLeft.subtract(in);
            t.plan.add(new BigDecimal[]{cap, in});
        }
        return t;
    }

    BigDecimal checkAmount(User u, Product p, String level, String raw) {
        BigDecimal amount = dec(raw);
        if (amount == null || amount.signum() <= 0) throw new ApiException("400", "Invalid loan amount: " + raw);
        BigDecimal max = limitMax(u, p, level);
        if (max == null) throw new ApiException("422", "This product is not available for your credit level");
        if (amount.compareTo(p.minAmount) < 0 || amount.compareTo(max) > 0) {
            throw new ApiException("422", "The loan amount must be between " + money(p.minAmount) + " and " + money(max));
        }
        boolean onGrid = amount.remainder(p.limitInterval).signum() == 0;
        if (!onGrid && amount.compareTo(max) != 0 && amount.compareTo(p.minAmount) != 0) {
            throw new ApiException("422", "The loan amount must be a multiple of " + money(p.limitInterval));
        }
        return amount;
    }

    private Product productOf(Req r) {
        String did = r.str("did", "pid", "productId");
        if (did == null) throw new ApiException("400", "Missing parameter: did");
        Product p = st.productByDid(did);
        if (p == null) throw new ApiException("422", "Unknown product: " + did);
        return p;
    }

    private BigDecimal rateDiscount(User u, List<String> ids) {
        BigDecimal d = BigDecimal.ZERO;
        for (String id : ids) {
            Coupon c = coupon(u, id);
            if (c != null && "rate_deduction_coupon".equals(c.typeCode) && usable(c)) d = d.max(new BigDecimal(c.worth));
        }
        return d;
    }

    private Object trial(Req r) {
        User u = r.login();
        Product p = productOf(r);
        String level = r.str("productLevel", "riskGrade", "riskLevel", "level");
        if (level == null) level = level(u);
        BigDecimal amount = checkAmount(u, p, level, r.str("loanAmount", "amount"));
        List<String> ids = r.list("selectInterestRate");
        ids.addAll(r.list("couponIds"));
        Trial t = computeTrial(p, amount, rateDiscount(u, ids), s.now());
        List<Object> plan = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < t.plan.size(); i++) {
            BigDecimal[] x = t.plan.get(i);
            BigDecimal sum = x[0].add(x[1]);
            total = total.add(sum);
            long due = t.start + (long) (i + 1) * p.intervalStart * Store.DAY;
            plan.add(map("period", i + 1, "state", 0, "shouldTime", due, "shouldTotalAmount", money(sum),
                    "shouldCapital", money(x[0]), "shouldInterest", money(x[1]), "shouldOtherTotalFee", "0",
                    "shouldFine", "0", "overdueBalance", money(sum), "factTotalAmount", "0", "couponAmount", "0"));
        }
        return map("loanAmount", money(t.amount), "serviceFee", money(t.fee), "payAmount", money(t.receive),
                "receiveAmount", money(t.receive), "totalInsterst", money(t.interest),
                "totalRepayment", money(total), "did", p.did, "pid", p.pid, "repaymentList", plan);
    }

    // ------------------------------------------------------------------ orders

    String blackExpiry(User u) {
        Order last = null;
        for (Order o : ordersOf(u)) if (o.orderType != LOAN_MARKET) last = o;
        if (last != null && REFUSED.equals(last.status) && s.now() < last.reviewAt + COOLING) {
            return date(last.reviewAt + COOLING);
        }
        return null;
    }

    private int orderType(Req r) {
        String t = r.str("orderType", "loanType", "type");
        if (t == null) return r.superProduct() ? LOAN_MARKET : NORMAL;
        switch (t.toUpperCase()) {
            case "2":
            case "LOAN_PLUS":
                return LOAN_PLUS;
            case "3":
            case "LOAN_MARKET":
                return LOAN_MARKET;
            default:
                return NORMAL;
        }
    }

    int addLoan(User u) {
        int active = 0;
        for (Order o : ordersOf(u)) {
            if (o.orderType == LOAN_MARKET) continue;
            if (EXECUTING.equals(o.status) || OVERDUE.equals(o.status)) return 0;
            if (o.orderType == LOAN_PLUS && pending(o)) return 0;
            if (pending(o)) active++;
        }
        return active == 1 && settledCount(u) > 0 ? 1 : 0;
    }

    private Object temporaryCredit(Req r) {
        User u = r.login();
        if ("0".equals(u.deletionStatus)) throw new ApiException("422", "Your account is being deleted");
        int type = orderType(r);
        String clientId = null;
        if (type == LOAN_MARKET || r.superProduct()) {
            Store.SuperLogin sl = superLogin(r, u);
            if (sl == null) throw new ApiException("422", "Please choose a loan market product first");
            clientId = sl.clientId;
            type = LOAN_MARKET;
            for (Order o : ordersOf(u)) {
                if (clientId.equals(o.clientId) && (EXECUTING.equals(o.status) || pending(o))) {
                    throw new ApiException("422", "You have an unfinished loan with this product");
                }
            }
        } else {
            String black = blackExpiry(u);
            if (black != null) throw new ApiException("422", "Your application was not approved, please try again after " + black);
            if (type == LOAN_PLUS) {
                if (addLoan(u) != 1) throw new ApiException("422", "A plus loan is not available now");
            } else {
                for (Order o : ordersOf(u)) {
                    if (o.orderType != LOAN_MARKET && (EXECUTING.equals(o.status) || pending(o))) {
                        throw new ApiException("422", "You have an unfinished loan");
                    }
                }
            }
        }
        Store.TempOrder t = new Store.TempOrder();
        t.bizId = "TMP" + st.next() + Store.digits(4);
        t.origin = t.bizId;
        t.orderType = type;
        t.clientId = clientId;
        t.superProduct = type == LOAN_MARKET;
        t.createdAt = s.now();
        t.user = u;
        st.tempOrders.put(t.bizId, t);
        return map("bizId", t.bizId, "origin", t.origin, "orderType", String.valueOf(type));
    }

    Store.Liveness liveness(User u, String bizId) {
        Store.Liveness l = u.liveness.get(bizId == null ? "" : bizId);
        if (l == null) {
            l = new Store.Liveness();
            l.livenessId = "LV" + st.next() + Store.digits(4);
            l.bizId = bizId;
            u.liveness.put(bizId == null ? "" : bizId, l);
        }
        return l;
    }

    /** Face-check attempts left to the customer today: three a day, whichever application. */
    int livingCount(User u) {
        return 3 - u.livenessFails.getOrDefault(date(s.now()), 0);
    }

    boolean livenessPassed(User u) {
        for (Store.Liveness l : u.liveness.values()) if ("2".equals(l.livingStatus)) return true;
        return false;
    }

    private Object createOrder(Req r) {
        User u = r.login();
        if (u.custId == null) throw new ApiException("422", "Please complete your basic information first");
        String tempId = r.str("bizId", "tempBizId", "origin");
        Store.TempOrder t = tempId == null ? null : st.tempOrders.get(tempId);
        if (t == null || t.user != u) throw new ApiException("422", "The application has expired, please apply again");
        if (t.formalBizId != null) throw new ApiException("422", "This application was already submitted");
        if ("YES".equalsIgnoreCase(st.config.get("APP_USE_LIVE_DETECTION")) && !livenessPassed(u)) {
            throw new ApiException("422", "Please complete the face verification first");
        }
        Product p = productOf(r);
        String level = r.str("productLevel", "riskGrade", "riskLevel", "level");
        if (level == null) level = level(u);
        BigDecimal amount = checkAmount(u, p, level, r.str("loanAmount", "amount", "applyAmount"));
        BankCard card = null;
        String cardId = r.str("tiedCardId", "cardId", "bankCardId", "cardNo");
        if (cardId != null) card = s.customers.card(u, cardId);
        if (card == null) card = s.customers.defaultCard(u);
        if (card == null) throw new ApiException("422", "Please bind a bank account first");
        List<String> ids = r.list("couponIds");
        if (r.str("couponId") != null) ids.add(r.str("couponId"));
        List<Coupon> used = new ArrayList<>();
        BigDecimal rate = BigDecimal.ZERO;
        for (String id : ids) {
            Coupon c = coupon(u, id);
            if (c == null || !usable(c)) throw new ApiException("422", "The coupon is not available: " + id);
            if (!"rate_deduction_coupon".equals(c.typeCode) && !"raise_credit".equals(c.typeCode)) continue;
            if (amount.compareTo(c.minLoanAmount) < 0) {
                throw new ApiException("422", "The loan amount must be at least " + money(c.minLoanAmount));
            }
            if ("rate_deduction_coupon".equals(c.typeCode)) rate = rate.max(new BigDecimal(c.worth));
            used.add(c);
        }
        Order o = new Order();
        o.bizId = "B" + st.next() + Store.digits(6);
        o.lid = "L" + st.next();
        o.user = u;
        o.tempBizId = t.bizId;
        o.orderType = t.orderType;
        o.superProduct = t.superProduct;
        o.clientId = t.clientId;
        if (t.clientId != null) {
            for (String[] x : Store.PARTNERS) {
                if (x[0].equals(t.clientId)) {
                    o.appName = x[1];
                    o.packageName = x[2];
                    o.appIcon = s.baseUrl() + "static/" + x[0] + ".png";
                }
            }
        }
        o.product = p;
        o.riskGrade = level;
        o.applyAmount = r2(amount);
        o.rateDiscount = rate;
        o.card = card;
        o.status = EXECUTING;
        o.applyTime = s.now();
        o.reviewAt = s.now() + s.reviewDelaySeconds * 1000L;
        for (Coupon c : used) {
            c.status = 2;
            c.usedBizId = o.bizId;
            o.couponIds.add(c.id);
        }
        plan(o, o.applyTime);
        t.formalBizId = o.bizId;
        st.orders.put(o.bizId, o);
        u.orderIds.add(o.bizId);
        s.users.message(u, "2", "Application submitted",
                "Your loan application of " + money(o.applyAmount) + " is under review.");
        return map("bizId", o.bizId);
    }

    /** The automatic review: refuses a blacklisted BVN, an age outside 18-65 or an overdue loan. */
    String reviewRule(Order o) {
        User u = o.user;
        if (st.blackListBvn.contains(u.str("identity"))) return "Your BVN did not pass the credit check";
        String birth = u.str("birthDate");
        if (birth != null) {
            int age = CustomerService.age(birth, s.now());
            if (age >= 0 && (age < 18 || age > 65)) return "The applicant's age is outside 18-65";
        }
        for (String id : u.orderIds) {
            Order x = st.orders.get(id);
            if (x != o && OVERDUE.equals(x.status)) return "You have an overdue loan";
        }
        return null;
    }

    /**
     * The order's repayment plan from its product, amount and rate coupon, due from [start]: made
     * when the order is created (the plan the customer accepted) and made again, due from the
     * disbursement, when it is approved.
     */
    void plan(Order o, long start) {
        Trial t = computeTrial(o.product, o.applyAmount, o.rateDiscount, start);
        o.lendAmount = t.amount;
        o.serviceFee = t.fee;
        o.interestTotal = t.interest;
        o.periods.clear();
        for (int i = 0; i < t.plan.size(); i++) {
            Period p = new Period();
            p.index = i + 1;
            p.capital = t.plan.get(i)[0];
            p.interest = t.plan.get(i)[1];
            p.fee = BigDecimal.ZERO;
            p.dueTime = start + (long) (i + 1) * o.product.intervalStart * Store.DAY;
            o.periods.add(p);
        }
    }

    void review(Order o, boolean approve, String reason) {
        if (o == null || !EXECUTING.equals(o.status)) return;
        o.reviewAt = s.now();
        if (!approve) {
            o.status = REFUSED;
            o.periods.clear();
            o.refuseReason = reason == null ? "Your application was not approved" : reason;
            s.users.message(o.user, "2", "Application not approved", o.refuseReason + ".");
            Store.Equity e = new Store.Equity();
            e.orderId = "EQ" + st.next();
            e.bizId = o.bizId;
            e.packageId = 1;
            e.price = new BigDecimal("1500");
            e.createTime = s.now();
            e.expireTime = s.now() + 30 * Store.DAY;
            o.user.equities.add(e);
            return;
        }
        o.lendTime = s.now();
        plan(o, o.lendTime);
        o.status = NOTREPAID;
        s.users.message(o.user, "2", "Loan disbursed", money(o.lendAmount.subtract(o.serviceFee)) + " was sent to " + o.card.bankName + " "
                + CustomerService.mask(o.card.cardNo) + ". First repayment date: " + date(o.periods.get(0).dueTime) + ".");
    }

    /** Calendar days (GMT+1) from the due date to today, or to the day the period was repaid. */
    int overdueDays(Period p) {
        long end = p.closed ? p.paidTime : s.now();
        long hour = 3600 * 1000L;
        long days = Math.floorDiv(end + hour, Store.DAY) - Math.floorDiv(p.dueTime + hour, Store.DAY);
        return (int) Math.max(0, days);
    }

    BigDecimal fine(Order o, Period p) {
        if (p.fineFrozen != null) return p.fineFrozen;
        return r2(p.capital.multiply(o.product.penaltyRate).multiply(new BigDecimal(overdueDays(p))));
    }

    BigDecimal owed(Order o, Period p) {
        return p.capital.add(p.interest).add(p.fee).add(fine(o, p)).subtract(p.couponAmount);
    }

    BigDecimal balance(Order o, Period p) {
        if (p.closed) return BigDecimal.ZERO;
        return owed(o, p).subtract(p.paid).max(BigDecimal.ZERO);
    }

    int state(Period p) {
        if (p.closed) return p.wasOverdue ? 3 : 1;
        if (overdueDays(p) > 0) return 2;
        return p.paid.signum() > 0 ? 4 : 0;
    }

    Order refresh(Order o) {
        if (o == null) return null;
        if (EXECUTING.equals(o.status) && s.now() >= o.reviewAt) {
            String reason = reviewRule(o);
            review(o, reason == null, reason);
        }
        // An order under review holds the plan it was made with; its state starts at disbursement.
        if (o.periods.isEmpty() || REFUSED.equals(o.status) || EXECUTING.equals(o.status)) return o;
        boolean allClosed = true, overdue = false, everOverdue = false;
        for (Period p : o.periods) {
            if (!p.closed && overdueDays(p) > 0) {
                p.wasOverdue = true;
                overdue = true;
            }
            everOverdue |= p.wasOverdue;
            allClosed &= p.closed;
        }
        if (allClosed) o.status = everOverdue ? OVERDUEREPAYMENT : REPAID_ON_TIME;
        else if (overdue) o.status = OVERDUE;
        else o.status = NOTREPAID; // part-paid and not yet due too: the app reads PARTIAL as overdue
        return o;
    }

    /** Pays into an order: coupons first, then the selected periods in order; the rest is refundable. */
    Store.Payment pay(Order o, BigDecimal amount, String indexes, List<String> couponIds, String channel) {
        refresh(o);
        if (!pending(o)) throw new ApiException("422", "This order has nothing to repay");
        User u = o.user;
        List<Period> periods = selected(o, indexes);
        BigDecimal coupon = couponValue(u, o, periods, couponIds, true);
        if (coupon.signum() > 0) {
            BigDecimal left = coupon;
            for (Period p : periods) {
                BigDecimal take = left.min(balance(o, p));
                p.couponAmount = p.couponAmount.add(take);
                left = left.subtract(take);
            }
            o.couponAmount = o.couponAmount.add(coupon);
            for (String id : couponIds) {
                try {
                    o.couponIds.add(Long.parseLong(id));
                } catch (NumberFormatException ignored) {
                    // ids were checked by couponValue
                }
            }
        }
        BigDecimal left = amount;
        for (Period p : periods) {
            if (left.signum() <= 0) break;
            BigDecimal take = left.min(balance(o, p));
            p.paid = p.paid.add(take);
            left = left.subtract(take);
            if (balance(o, p).signum() == 0) {
                p.fineFrozen = fine(o, p);
                p.wasOverdue |= overdueDays(p) > 0;
                p.closed = true;
                p.paidTime = s.now();
            }
        }
        Store.Payment pay = new Store.Payment();
        pay.payId = "P" + st.next();
        pay.bizId = o.bizId;
        pay.amount = amount.subtract(left.max(BigDecimal.ZERO));
        pay.couponAmount = coupon;
        pay.channel = channel;
        pay.selectedIndexes = indexes;
        pay.time = s.now();
        pay.done = true;
        o.payments.add(pay);
        if (left.signum() > 0) {
            u.refundBalance = u.refundBalance.add(left);
            u.refundStatus = "0";
        }
        refresh(o);
        s.users.message(u, "2", "Repayment received", money(pay.amount) + " was received for loan " + o.bizId
                + (settled(o) ? ". The loan is fully repaid." : "."));
        return pay;
    }

    void payOffline(Order o, BigDecimal amount) {
        if (o == null) throw new IllegalArgumentException("unknown order");
        pay(o, amount, null, new ArrayList<>(), "transfer");
    }

    BigDecimal amountDue(Order o) {
        BigDecimal t = BigDecimal.ZERO;
        for (Period p : o.periods) t = t.add(balance(o, p));
        return t;
    }

    Object periodJson(Order o, Period p) {
        BigDecimal fine = fine(o, p);
        return map("period", p.index, "state", state(p), "shouldTime", p.dueTime,
                "shouldTotalAmount", money(owed(o, p).add(p.couponAmount)), "shouldCapital", money(p.capital),
                "shouldInterest", money(p.interest), "shouldOtherTotalFee", money(p.fee), "shouldFine", money(fine),
                "overdueBalance", money(balance(o, p)), "factTotalAmount", money(p.paid),
                "couponAmount", money(p.couponAmount), "overdueDays", overdueDays(p),
                "factTime", p.closed ? p.paidTime : null);
    }

    JsonObject orderJson(Order o) {
        refresh(o);
        Map<String, Object> m = map("bizId", o.bizId, "lid", o.lid, "orderType", o.orderType, "status", o.status,
                "applyAmount", money(o.applyAmount),
                "applyPeriod", String.valueOf(o.product.intervalStart * o.product.periods),
                "period", o.product.periods, "applyTime", o.applyTime, "productName", o.product.name,
                "pid", o.product.pid, "did", o.product.did, "riskGrade", o.riskGrade,
                "bankName", o.card == null ? null : o.card.bankName, "cardNo", o.card == null ? null : o.card.cardNo,
                "clientId", o.clientId, "appName", o.appName, "appIcon", o.appIcon, "packageName", o.packageName,
                "superProductFlag", o.orderType == LOAN_MARKET, "couponAmount", money(o.couponAmount),
                "refuseReason", o.refuseReason);
        if (!o.periods.isEmpty() && !EXECUTING.equals(o.status)) {
            BigDecimal capital = BigDecimal.ZERO, interest = BigDecimal.ZERO, penalty = BigDecimal.ZERO;
            Period next = null;
            int overdue = 0;
            List<Object> plan = new ArrayList<>();
            for (Period p : o.periods) {
                plan.add(periodJson(o, p));
                if (p.closed) continue;
                if (next == null) next = p;
                BigDecimal bal = balance(o, p);
                BigDecimal c = p.capital.min(bal);
                capital = capital.add(c);
                interest = interest.add(p.interest.min(bal.subtract(c)).max(BigDecimal.ZERO));
                penalty = penalty.add(fine(o, p));
                overdue = Math.max(overdue, overdueDays(p));
            }
            Period shown = next == null ? o.periods.get(o.periods.size() - 1) : next;
            m.put("lendAmount", money(o.lendAmount));
            m.put("lendTime", o.lendTime);
            m.put("serviceFees", o.serviceFee);
            // what is due by the next due date (overdue periods and the current one); later periods may be prepaid
            BigDecimal dueNow = BigDecimal.ZERO;
            for (Period p : o.periods) if (!p.closed && p.dueTime <= shown.dueTime) dueNow = dueNow.add(balance(o, p));
            m.put("amountDue", money(dueNow));
            m.put("capital", money(capital));
            m.put("interest", money(interest));
            m.put("penalty", money(penalty));
            m.put("overdueDays", overdue);
            m.put("periodTime", shown.dueTime);
            m.put("formatPeriodTime", date(shown.dueTime));
            m.put("latestRepayDate", date(shown.dueTime));
            m.put("repaymentList", plan);
            m.put("orderTips", pending(o) ? (overdue > 0 ? "Your loan is " + overdue + " day(s) overdue"
                    : "Please repay before " + date(shown.dueTime)) : null);
        } else {
            m.put("amountDue", "0");
            m.put("overdueDays", 0);
            m.put("orderTips", EXECUTING.equals(o.status) ? "Your application is under review" : null);
        }
        List<Object> bound = new ArrayList<>();
        for (Long id : o.couponIds) {
            Coupon c = coupon(o.user, String.valueOf(id));
            if (c != null) bound.add(map("couponId", String.valueOf(id), "couponTypeCode", c.typeCode,
                    "worth", c.worth, "indexes", ""));
        }
        m.put("bindCouponList", bound);
        return LoanServer.GSON.toJsonTree(m).getAsJsonObject();
    }

    // ------------------------------------------------------------------ home and detail

    private Object origin(Req r) {
        User u = r.user();
        if (u == null) throw new ApiException("401", "Please log in first");
        s.users.refreshDeletion(u);
        String accountStatus = u.deleted ? "1" : "0".equals(u.deletionStatus) ? "0" : "2";
        if (u.deleted) return map("accountStatus", accountStatus);
        if (!u.loggedIn) throw new ApiException("401", "Your session has expired, please log in again");
        List<Order> all = ordersOf(u);
        Order latest = null, plus = null;
        List<Object> repay = new ArrayList<>();
        int active = 0;
        for (Order o : all) {
            if (o.orderType != LOAN_MARKET) latest = o;
            if (o.orderType == LOAN_PLUS) plus = o;
            if (pending(o)) {
                repay.add(orderJson(o));
                active++;
            }
        }
        String black = blackExpiry(u);
        Product first = null;
        String level = u.custId == null ? "B" : level(u);
        for (Product p : st.products) if (first == null && p.levelMax.containsKey(level)) first = p;
        List<Object> dues = new ArrayList<>();
        if (first != null) dues.add(dueJson(first));
        return map("accountStatus", accountStatus, "step", String.valueOf(s.customers.step(u)),
                "addLoan", addLoan(u), "orderCount", active,
                "mainOrderInfo", latest == null ? null : orderJson(latest),
                "creditOrderList", latest == null ? null : orderJson(latest),
                "plusOrderInfo", plus == null ? null : orderJson(plus),
                "repayOrderList", repay,
                "blackInfo", black == null ? null : map("blackExpiredTime", black, "status", "1"),
                "productDue", first == null ? null : dues.get(0), "productDueList", dues,
                "maxAmount", first == null ? null : money(limitMax(u, first, level)));
    }

    private Object repayDetail(Req r) {
        User u = r.login();
        Order o = ownOrder(u, r.need("bizId"));
        List<Object> history = new ArrayList<>();
        BigDecimal paid = BigDecimal.ZERO;
        for (Store.Payment p : o.payments) {
            history.add(map("payId", p.payId, "factAmount", money(p.amount), "couponAmount", money(p.couponAmount),
                    "createTime", p.time, "channel", p.channel));
            paid = paid.add(p.amount);
        }
        return map("order", orderJson(o), "repaymentList", orderJson(o).get("repaymentList"),
                "historyRepaymentList", history,
                "summaryInfo", map("paidAmount", money(paid), "amountDue", money(amountDue(o)),
                        "couponAmount", money(o.couponAmount), "lendAmount", money(o.lendAmount)));
    }

    private Object orderList(Req r) {
        User u = r.login();
        List<Object> list = new ArrayList<>();
        for (Order o : ordersOf(u)) list.add(orderJson(o));
        return list;
    }

    // ------------------------------------------------------------------ repayment

    private Object deduct(Req r) {
        User u = r.login();
        Order o = ownOrder(u, r.need("bizId"));
        BankCard card = null;
        for (BankCard c : u.cards) if ("2".equals(c.deductStatus)) card = c;
        if (card == null) return map("rtcode", "401", "rtmsg", "No account is authorized for automatic repayment");
        if (!pending(o)) return map("rtcode", "402", "rtmsg", "This order has nothing to repay");
        String indexes = r.str("selectedIndexes");
        List<String> coupons = r.list("couponIds");
        List<Period> periods = selected(o, indexes);
        BigDecimal due = BigDecimal.ZERO;
        for (Period p : periods) due = due.add(balance(o, p));
        BigDecimal coupon = couponValue(u, o, periods, coupons, false);
        BigDecimal amount = dec(r.str("amount"));
        BigDecimal max = due.subtract(coupon);
        if (amount == null || amount.compareTo(max) > 0) amount = max;
        if (amount.signum() <= 0 && coupon.signum() <= 0) return map("rtcode", "402", "rtmsg", "Nothing to repay");
        Store.Payment pay = pay(o, amount, indexes, coupons, "deduct:" + card.id);
        return map("rtcode", "200", "rtmsg", "success", "payId", pay.payId, "amount", money(pay.amount),
                "bizId", o.bizId, "status", o.status);
    }

    private Object channels(Req r) {
        User u = r.login();
        Order o = ownOrder(u, r.need("bizId"));
        if (!pending(o)) throw new ApiException("422", "This order has nothing to repay");
        List<Object> list = new ArrayList<>();
        list.add(map("channelName", "Monnify", "channelNo", 13));
        list.add(map("channelName", "Paystack", "channelNo", 19));
        list.add(map("channelName", "PalmPay", "channelNo", 25));
        return list;
    }

    /** The user a signed URL is for; the sign is checked with that user's key. */
    User signedUser(Req r) {
        User u = s.users.find(r);
        if (u == null) throw new ApiException("401", "Unknown user");
        Store.SuperLogin sl = st.superLoginsByMid.get(r.str("mid"));
        String key = sl != null ? sl.staticKey : u.staticKey;
        String sign = r.str("sign");
        if (sign == null || sign.isEmpty()) {
            return u;
        }
        Map<String, String> signed = new LinkedHashMap<>(r.query);
        signed.remove("confirm");
        if (!s.signer.urlSign(signed, key).equalsIgnoreCase(sign)) {
            throw new ApiException("403", "Signature verification failed");
        }
        return u;
    }

    private static String error(ApiException e) {
        return html("Request failed", "<p id=\"error\">" + esc(e.getMessage()) + "</p>");
    }

    private final Map<String, Store.Payment> openPayments = new LinkedHashMap<>();

    static String channelBank(String channelId) {
        switch (channelId == null ? "" : channelId) {
            case "13":
                return "Moniepoint MFB (Monnify)";
            case "19":
                return "Paystack-Titan";
            case "25":
                return "PalmPay";
            default:
                return "Wema Bank";
        }
    }

    private String repaymentPage(Req r) {
        try {
            User u = signedUser(r);
            Order o = ownOrder(u, r.need("bizId"));
            if (!pending(o)) return html("Repayment", "<p id=\"result\">This loan has nothing to repay.</p>");
            String indexes = r.str("selectedIndexes");
            List<String> coupons = r.list("couponIds");
            List<Period> periods = selected(o, indexes);
            BigDecimal due = BigDecimal.ZERO;
            for (Period p : periods) due = due.add(balance(o, p));
            BigDecimal coupon = couponValue(u, o, periods, coupons, false);
            BigDecimal amount = dec(r.str("amount"));
            if (amount == null || amount.signum() <= 0) amount = due.subtract(coupon);
            Store.Payment pay = new Store.Payment();
            pay.payId = "P" + st.next();
            pay.bizId = o.bizId;
            pay.amount = amount;
            pay.selectedIndexes = indexes;
            pay.couponIds.addAll(coupons);
            String payType = r.str("payType");
            String channelId = r.str("channelId");
            pay.channel = "1".equals(payType) ? "online" : "transfer:" + (channelId == null ? "" : channelId);
            openPayments.put(pay.payId, pay);
            String body = "<p>Loan " + esc(o.bizId) + "</p><p>Amount: <b id=\"amount\">" + money(amount) + "</b></p>"
                    + (coupon.signum() > 0 ? "<p>Coupon: -" + money(coupon) + "</p>" : "");
            if ("1".equals(payType)) {
                body += "<a id=\"pay\" href=\"payConfirm?payId=" + pay.payId + "\">Pay " + money(amount) + "</a>";
                return html("Online repayment", body);
            }
            pay.virtualAccount = "9" + String.format("%09d", Math.abs((o.bizId + channelId).hashCode()) % 1000000000);
            body += "<p>Transfer to: <b id=\"account\">" + pay.virtualAccount + "</b> (" + esc(channelBank(channelId))
                    + ")</p><p>Account name: " + esc(u.str("realname")) + "</p>"
                    + "<a id=\"pay\" href=\"payConfirm?payId=" + pay.payId + "\">I have transferred</a>";
            return html("Repayment by bank transfer", body);
        } catch (ApiException e) {
            return error(e);
        }
    }

    private String payConfirmPage(Req r) {
        try {
            Store.Payment open = openPayments.remove(r.need("payId"));
            if (open == null) throw new ApiException("422", "This payment link is invalid or was already used");
            Order o = st.orders.get(open.bizId);
            Store.Payment done = pay(o, open.amount, open.selectedIndexes, open.couponIds, open.channel);
            return html("Payment successful", "<p id=\"result\">" + money(done.amount) + " was paid for loan "
                    + esc(o.bizId) + ". Status: " + esc(o.status) + "</p>");
        } catch (ApiException e) {
            return error(e);
        }
    }

    // ------------------------------------------------------------------ refunds and equity

    void refreshRefund(User u) {
        if ("1".equals(u.refundStatus) && s.now() - u.refundAppliedAt >= Store.DAY) u.refundStatus = "2";
        if ("2".equals(u.refundStatus) && s.now() - u.refundAppliedAt >= 3 * Store.DAY) {
            u.refundStatus = "3";
            s.users.message(u, "2", "Refund completed", money(u.refundBalance) + " was refunded to your bank account.");
            u.refundBalance = BigDecimal.ZERO;
        }
    }

    private Object refundCheck(Req r) {
        User u = r.login();
        refreshRefund(u);
        return map("status", u.refundStatus, "refundAmount", money(u.refundBalance));
    }

    private Object refundApply(Req r) {
        User u = r.login();
        refreshRefund(u);
        if (!"0".equals(u.refundStatus)) return map("data", false);
        if (u.cards.isEmpty()) {
            u.refundStatus = "4";
            return map("data", false);
        }
        u.refundStatus = "1";
        u.refundAppliedAt = s.now();
        s.users.message(u, "2", "Refund applied", "Your refund of " + money(u.refundBalance) + " is being processed.");
        return map("data", true);
    }

    private Object equityJson(Store.Equity e) {
        if ("1".equals(e.status) && s.now() > e.expireTime) e.status = "2";
        return map("orderId", e.orderId, "packageCode", e.packageCode, "packageId", e.packageId,
                "price", money(e.price), "status", e.status, "bizId", e.bizId, "createTime", e.createTime,
                "effectiveTime", e.effectiveTime, "expireTime", e.expireTime,
                // absent until a refund is applied for: the app shows any refundStatus it gets
                "refundStatus", e.refundStatus == 0 ? null : e.refundStatus);
    }

    private Object queryEquity(Req r) {
        User u = r.login();
        String code = r.str("packageCode");
        List<Object> list = new ArrayList<>();
        for (int i = u.equities.size() - 1; i >= 0; i--) {
            Store.Equity e = u.equities.get(i);
            if (code == null || code.equals(e.packageCode)) list.add(equityJson(e));
        }
        return list;
    }

    private Object equityRefund(Req r) {
        User u = r.login();
        String id = r.need("orderId");
        for (Store.Equity e : u.equities) {
            if (!e.orderId.equals(id)) continue;
            equityJson(e);
            if (!"1".equals(e.status) || e.refundStatus != 0) return map("data", false);
            e.refundStatus = 1;
            s.users.message(u, "2", "Benefit refund", "Your refund of " + money(e.price) + " is being processed.");
            return map("data", true);
        }
        throw new ApiException("422", "Benefit order not found: " + id);
    }

    private String equityPage(Req r) {
        try {
            User u = signedUser(r);
            String bizId = r.str("cameraId", "bizId");
            Store.Equity target = null;
            for (Store.Equity e : u.equities) if ("0".equals(e.status) && (bizId == null || bizId.equals(e.bizId))) target = e;
            if (target == null) throw new ApiException("422", "No benefit package is on offer");
            if ("1".equals(r.str("confirm"))) {
                target.status = "1";
                target.effectiveTime = s.now();
                target.expireTime = s.now() + 30 * Store.DAY;
                return html("Payment successful", "<p id=\"result\">The benefit package is active until "
                        + date(target.expireTime) + ".</p>");
            }
            String q = r.query.entrySet().stream().map(e -> e.getKey() + "=" + java.net.URLEncoder.encode(e.getValue(),
                    java.nio.charset.StandardCharsets.UTF_8)).reduce((a, b) -> a + "&" + b).orElse("");
            return html("Loan benefit package", "<p>Price: <b id=\"amount\">" + money(target.price) + "</b></p>"
                    + "<a id=\"pay\" href=\"initiateEquityRepayment?" + esc(q) + "&confirm=1\">Pay</a>");
        } catch (ApiException e) {
            return error(e);
        }
    }

    private String protocolPage(Req r) {
        try {
            User u = signedUser(r);
            Product p = st.productByDid(r.str("did", "pid"));
            BigDecimal amount = dec(r.str("loanAmount"));
            StringBuilder b = new StringBuilder();
            b.append("<p>Agreement: ").append(esc(r.str("agreementName"))).append("</p>");
            b.append("<p>Borrower: ").append(esc(u.str("realname"))).append(" (BVN ").append(esc(u.str("identity")))
                    .append(")</p><p>Date: ").append(esc(r.str("loanDate"))).append("</p>");
            if (p != null && amount != null) {
                Trial t = computeTrial(p, amount, BigDecimal.ZERO, s.now());
                b.append("<p>Principal: ").append(money(t.amount)).append("</p><p>Service fee: ").append(money(t.fee))
                        .append("</p><p>Interest: ").append(money(t.interest)).append(" (")
                        .append(p.dailyRate.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString())
                        .append("% per day)</p><p>Term: ").append(p.intervalStart * p.periods).append(" days in ")
                        .append(p.periods).append(" instalment(s)</p><p>Overdue penalty: ")
                        .append(p.penaltyRate.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString())
                        .append("% of the principal per day</p>");
            }
            return html("Loan agreement", b.toString());
        } catch (ApiException e) {
            return error(e);
        }
    }

    // ------------------------------------------------------------------ liveness

    private Store.Liveness livenessOf(Req r, User u) {
        String custId = r.str("custId");
        if (custId != null && !custId.isEmpty() && u.custId != null && !custId.equals(u.custId)) {
            throw new ApiException("422", "The customer does not belong to this account");
        }
        return liveness(u, r.str("bizId"));
    }

    Object livenessJson(User u, Store.Liveness l) {
        String risk;
        if (st.blackListBvn.contains(u.str("identity"))) risk = "reject";
        else if (!"YES".equalsIgnoreCase(st.config.get("APP_USE_LIVE_DETECTION")) || livenessPassed(u)) risk = "pass";
        else risk = "livedetect";
        return map("riskStatus", risk, "livingStatus", livenessPassed(u) ? "2" : l.livingStatus,
                "livingCount", livingCount(u), "livenessId", l.livenessId, "bizId", l.bizId,
                "channelType", l.channelType);
    }

    private Object requestLiveness(Req r) {
        User u = r.login();
        Store.Liveness l = livenessOf(r, u);
        l.channelType = r.str("channelType");
        u.lastLivenessId = l.livenessId;
        return livenessJson(u, l);
    }

    private Object checkLiveness(Req r) {
        User u = r.login();
        livenessOf(r, u);
        return map("data", livenessPassed(u));
    }

    private Object livenessRecord(Req r) {
        User u = r.login();
        String id = r.str("livenessId");
        for (Store.Liveness l : u.liveness.values()) {
            if (id == null || id.isEmpty() ? l.livenessId.equals(u.lastLivenessId) : l.livenessId.equals(id)) {
                return livenessJson(u, l);
            }
        }
        Store.Liveness l = livenessOf(r, u);
        if (id != null && !id.isEmpty() && !id.equals(l.livenessId)) throw new ApiException("422", "Unknown liveness record: " + id);
        return livenessJson(u, l);
    }

    /** A stand-in of a licence server: it always refuses, so the app's failure path runs. */
    private Object license(Req r) {
        livenessOf(r, r.login());
        throw new ApiException("403", "The liveness licence is refused");
    }

    static boolean livenessPass(String respBody) {
        try {
            JsonElement el = JsonParser.parseString(respBody);
            if (!el.isJsonObject()) return false;
            JsonObject o = el.getAsJsonObject();
            String code = o.has("code") && !o.get("code").isJsonNull() ? o.get("code").getAsString() : "";
            boolean ok = "SUCCESS".equalsIgnoreCase(code) || "PASS".equalsIgnoreCase(code) || "200".equals(code);
            if (o.has("success") && o.get("success").isJsonPrimitive()) ok |= o.get("success").getAsBoolean();
            return ok;
        } catch (Exception e) {
            return false;
        }
    }

    private Object uploadLiveness(Req r) {
        User u = r.login();
        Store.Liveness l = livenessOf(r, u);
        String body = r.need("respBody");
        l.results.add(body);
        if (livingCount(u) <= 0) return map("data", false);
        if (livenessPass(body)) {
            l.livingStatus = "2";
        } else {
            l.livingStatus = "0";
            u.livenessFails.merge(date(s.now()), 1, Integer::sum);
        }
        return map("data", true);
    }

    // ------------------------------------------------------------------ loan market

    private Object marketProducts(Req r) {
        User u = r.login();
        List<Object> list = new ArrayList<>();
        for (String[] x : Store.PARTNERS) {
            Order last = null;
            for (Order o : ordersOf(u)) if (x[0].equals(o.clientId)) last = o;
            String status = SP_APPLY;
            boolean overdue = false;
            if (last != null) {
                if (EXECUTING.equals(last.status)) status = SP_UNDER_REVIEW;
                else if (REFUSED.equals(last.status) && s.now() < last.reviewAt + COOLING) status = SP_REJECTED;
                else if (pending(last)) {
                    status = SP_TO_BE_REPAID;
                    overdue = OVERDUE.equals(last.status);
                }
            }
            Store.SuperLogin sl = u.superLogins.get(x[0]);
            BigDecimal max = new BigDecimal(x[0].hashCode() % 2 == 0 ? "80000" : "50000");
            List<Object> upper = new ArrayList<>();
            upper.add(map("itemTitle", "Max amount", "itemValue", money(max), "itemType", "amount"));
            upper.add(SP_TO_BE_REPAID.equals(status)
                    ? map("itemTitle", "Amount due", "itemValue", money(amountDue(last)), "itemType", "amount")
                    : map("itemTitle", "Term", "itemValue", "14", "itemType", "day"));
            List<Object> bottom = new ArrayList<>();
            bottom.add(map("itemTitle", "Daily interest", "itemValue", "0.4", "itemType", "rate"));
            list.add(map("clientId", x[0], "appName", x[1], "packageName", x[2], "version", x[3],
                    "contractTemplateCode", x[4], "appIcon", s.baseUrl() + "static/" + x[0] + ".png",
                    "status", status, "overdueFlag", overdue, "bizId", last == null ? null : last.bizId,
                    "mid", sl == null ? null : sl.mid, "superProduct", "true", "upperItems", upper,
                    "bottomItems", bottom));
        }
        return list;
    }

    static String findClientId(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                if (en.getValue().isJsonObject()) {
                    String v = findClientId(en.getValue());
                    if (v != null) return v;
                }
            }
            if (o.has("clientId") && o.get("clientId").isJsonPrimitive()) return o.get("clientId").getAsString();
        }
        return null;
    }

    private Object marketCheck(Req r) {
        User u = r.login();
        String clientId = findClientId(r.p);
        String[] partner = null;
        for (String[] x : Store.PARTNERS) if (x[0].equals(clientId)) partner = x;
        if (partner == null) return map("errorMsg", "This product is not available", "nextOperate", false);
        if (u.custId == null) return map("errorMsg", "Please complete your information first", "nextOperate", false);
        Store.SuperLogin sl = u.superLogins.get(partner[0]);
        if (sl == null) {
            sl = new Store.SuperLogin();
            sl.clientId = partner[0];
            sl.mid = "SM" + st.next() + Store.digits(5);
            sl.userNo = "SU" + st.next() + Store.digits(3);
            sl.host = u;
            u.superLogins.put(partner[0], sl);
            st.superLoginsByMid.put(sl.mid, sl);
        } else {
            u.superLogins.remove(partner[0]);
            u.superLogins.put(partner[0], sl);
        }
        sl.staticKey = Store.token(16);
        JsonObject info = s.customers.customerInfo(u);
        info.addProperty("mid", sl.mid);
        return map("customerInfo", info, "login", map("mid", sl.mid, "userNo", sl.userNo, "staticKey", sl.staticKey,
                "phone", "0" + u.phone), "nextOperate", false);
    }

    private Object marketOrderDetail(Req r) {
        User u = r.login();
        Order o = ownOrder(u, r.need("bizId"));
        return map("creditOrderList", orderJson(o), "mainOrderInfo", orderJson(o));
    }

    private Object protocolList(Req r) {
        r.login();
        List<String> ids = r.list("clientIds");
        if (ids.isEmpty()) throw new ApiException("400", "Missing parameter: clientIds");
        List<Object> list = new ArrayList<>();
        for (String id : ids) {
            for (String[] x : Store.PARTNERS) {
                if (!x[0].equals(id)) continue;
                list.add(map("clientId", id, "key", "APP_PRIVACY_AGREEMENT", "title", x[1] + " Privacy Policy",
                        "domainUrl", s.baseUrl() + "protocolPage?clientId=" + id + "&key=APP_PRIVACY_AGREEMENT"));
                list.add(map("clientId", id, "key", "APP_TERMS_OF_USE", "title", x[1] + " Terms of Use",
                        "domainUrl", s.baseUrl() + "protocolPage?clientId=" + id + "&key=APP_TERMS_OF_USE"));
            }
        }
        return list;
    }

    private String marketProtocolPage(Req r) {
        String id = r.str("clientId");
        for (String[] x : Store.PARTNERS) {
            if (x[0].equals(id)) {
                boolean privacy = "APP_PRIVACY_AGREEMENT".equals(r.str("key"));
                return html(x[1] + (privacy ? " Privacy Policy" : " Terms of Use"),
                        "<p>" + esc(x[1]) + " (" + esc(x[2]) + ") " + (privacy
                                ? "processes your BVN, phone number and bank account to assess and service your loan."
                                : "lends to you under the terms shown before you confirm each loan.") + "</p>");
            }
        }
        return html("Not found", "<p id=\"error\">Unknown product</p>");
    }
}

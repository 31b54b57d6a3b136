/*
 * Stand-in for the app's backend server, for local runs and tests: the market-data answers
 * (quotes, sessions, bars, statistics, rankings, funds, investor flows, backtest, news), each
 * computed from the data set in Market and written with the JSON names the app's models read.
 */
package com.brabetix.settrade.server;

import com.google.gson.JsonObject;
import com.brabetix.settrade.server.Market.Ins;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import static com.brabetix.settrade.server.Market.*;

final class Answers {
    /** An error answered as the JSON object {title, message} the app's error handling parses. */
    static final class Fail extends RuntimeException {
        final int code;
        final String title;

        Fail(int code, String title, String message) { super(message); this.code = code; this.title = title; }
    }

    static final String README_CONSENSUS = "IAA Consensus shows the average and median of the target prices and the forecasts "
            + "published by the brokers that cover a stock. It is for information only and is not advice to buy or sell.";
    static final String README_BACKTEST = "Backtesting buys the chosen amount at the closing price on the first trading day of "
            + "each month (or week) over the chosen period, adds the cash dividends of the shares held and values the holding "
            + "at the last close. Fees and taxes are not included. Past performance does not guarantee future results.";
    static final String[] SET_INVESTORS = {"นักลงทุนสถาบันในประเทศ", "บัญชีบริษัทหลักทรัพย์", "นักลงทุนต่างประเทศ", "นักลงทุนทั่วไปในประเทศ"};
    static final String[] TFEX_INVESTORS = {"นักลงทุนสถาบันในประเทศ", "นักลงทุนต่างประเทศ", "นักลงทุนทั่วไปในประเทศ"};
    // per fund: kind label amount; stock amounts are shares, the others baht
    static final String[] HOLDINGS = {
        "stock BKRIV 1.2e6;stock DELTA 2.5e6;stock ALPHA 4e6;stock CORAL 5e6;stock EMBER 6e6;bank_notes Deposits 3e7;unit_trust Foreign_ETF 1.5e7",
        "gov_bond Govt_Bond_2029 3e8;gov_bond Govt_Bond_2031 2e8;corp_bond ALPHA_4.1%_2027 1.5e8;corp_bond BKRIV_3.5%_2026 1.2e8;bank_notes Deposits 8e7",
        "stock ALPHA 1e6;stock DELTA 8e5;stock BKRIV 3e5;gov_bond Govt_Bond_2029 1.2e8;corp_bond CORAL_3.9%_2028 5e7;gold Gold_Bullion 2e7;bank_notes Deposits 1.5e7"};
    static final String[][] SOURCES = {{"Market Pulse Daily", "MPD"}, {"Baht Street Journal", "BSJ"}, {"Investor Weekly", "IVW"}};
    static final String[][] CATEGORIES = {{"Fundamental", "1", "Company Analysis", "11"}, {"Fundamental", "1", "Sector Outlook", "12"},
        {"Strategy", "2", "Daily Strategy", "21"}, {"Strategy", "2", "Monthly Outlook", "22"}};

    /** One news or research item: kind is company, regulator, investment or research. */
    static final class News {
        final int id;
        final String kind, sym, source, category, headline;
        final LocalDateTime at;

        News(int id, String kind, String sym, String source, String category, String headline, LocalDateTime at) {
            this.id = id; this.kind = kind; this.sym = sym; this.source = source; this.category = category;
            this.headline = headline; this.at = at;
        }
    }

    final String base;
    final Map<String, Integer> hits = new ConcurrentHashMap<>();
    final List<News> news = new ArrayList<>();

    Answers(String base) {
        this.base = base;
        buildNews();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static String f2(double v) { return String.format(Locale.US, "%.2f", v); }

    static String fmt(Ins x, double v) { return new DecimalFormat(x.pattern(), DecimalFormatSymbols.getInstance(Locale.US)).format(v); }

    static Ins find(String sym, String... types) {
        Ins x = get(sym);
        if (x != null) for (String t : types) if (x.type.equals(t)) return x;
        throw new Fail(404, "Symbol not found", "Symbol " + sym + " is not found.");
    }

    /** Instruments ranked in a market: SET / mai stocks, TFEX series or funds. */
    static List<Ins> market(String market) {
        List<Ins> out;
        if (market.equalsIgnoreCase("TFEX")) { out = of("Futures", null); out.addAll(of("Options", null)); }
        else if (market.equalsIgnoreCase("Fund")) out = of("Fund", null);
        else out = of("Stock", market);
        if (out.isEmpty()) throw new Fail(404, "Market not found", "Market " + market + " is not found.");
        return out;
    }

    static List<Ins> stocks(String market) {
        List<Ins> out = of("Stock", market);
        if (out.isEmpty()) throw new Fail(404, "Market not found", "Market " + market + " is not found.");
        return out;
    }

    static String product(Ins x) { return x.type.toLowerCase(); }

    // ---- quotes ----

    Map<String, Object> price(Ins x) {
        int n = x.n();
        double last = x.last(), prior = x.prior(), chg = r4(last - prior), k = x.tickAt(last);
        boolean idx = x.type.equals("Index"), tfex = x.market.equals("TFEX");
        return m("average", x.v[n - 1] > 0 ? r4(x.val[n - 1] / x.v[n - 1]) : 0.0, "bid_price", fmt(x, last - k),
                "ceiling", idx ? 0 : x.round(prior * 1.3), "change", chg, "floor", idx ? 0 : x.round(prior * .7), "high", x.h[n - 1],
                "index_display_name", x.sym, "last", last, "low", x.l[n - 1], "offer_price", fmt(x, last + k), "open", x.o[n - 1],
                "open_interest", (long) x.oi[n - 1], "par", x.type.equals("Stock") ? 1.0 : 0.0, "percent_change", r2(chg / prior * 100),
                "price_pattern", x.pattern(), "prior", prior, "prior_settlement_price", tfex ? prior : 0.0,
                "settlement_price", tfex ? last : 0.0, "settlement_price_pattern", x.pattern(), "total_value", x.val[n - 1],
                "total_volume", x.v[n - 1], "value", x.val[n - 1], "volume", (long) x.v[n - 1]);
    }

    Map<String, Object> info(Ins x, boolean fav) {
        boolean stock = x.type.equals("Stock");
        return m("abbr_name", x.sym, "sign", "", "full_name_en", x.name, "instrument_name", x.name, "market_status", "Closed",
                "datetime", dateTime(x.timeOfLast()), "industry", x.row[3], "sector", stock ? x.row[4] : "",
                "security_type", stock ? "S" : x.type.substring(0, 1), "price_info", price(x), "symbol_not_found", false,
                "remark", "", "favorite", fav);
    }

    /** A favourite whose symbol has no data (e.g. delisted). */
    static Map<String, Object> missing(String sym) {
        return m("abbr_name", sym, "full_name_en", "", "security_type", "S", "symbol_not_found", true, "favorite", true);
    }

    Map<String, Object> fundInfo(Ins x, boolean fav) {
        return m("abbr_name", x.sym, "full_name_en", x.name, "as_of_date", date(DAY), "unit_value", x.last(),
                "symbol_not_found", false, "favorite", fav);
    }

    Map<String, Object> session(Ins x) {
        if (x.t == null) throw new Fail(404, "No intraday data", "No intraday data for " + x.sym + ".");
        List<Object> pts = new ArrayList<>();
        for (int k = 0; k < x.t.length; k++) pts.add(m("timelong", x.t[k], "last", x.tp[k]));
        int[] s = x.market.equals("TFEX") ? new int[]{585, 1435, 750, 855, 1015, 1130} : new int[]{600, 990, 750, 870, 0, 0};
        return m("quotations", pts, "prior", x.prior(), "startTime", ms(DAY, s[0]), "endTime", ms(DAY, s[1]),
                "startIntermission1", ms(DAY, s[2]), "endIntermission1", ms(DAY, s[3]),
                "startIntermission2", s[4] == 0 ? 0L : ms(DAY, s[4]), "endIntermission2", s[5] == 0 ? 0L : ms(DAY, s[5]),
                "tick_size", x.tickAt(x.prior()));
    }

    static Map<String, Object> bar(Ins x, int i) {
        double p = i > 0 ? x.c[i - 1] : x.o[i];
        return m("date", date(x.d[i]), "date_long", ms(x.d[i], 0), "close", x.c[i], "change", r4(x.c[i] - p),
                "volume", (long) x.v[i], "value", x.val[i], "percent_change", r2((x.c[i] - p) / p * 100), "prior", p,
                "open_interest", (long) x.oi[i]);
    }

    /** Daily bars newest first, from the bar after the given date. */
    static List<Object> bars(Ins x, LocalDate after) {
        List<Object> out = new ArrayList<>();
        for (int i = x.n() - 1; i >= 0 && x.d[i].isAfter(after); i--) out.add(bar(x, i));
        return out;
    }

    Map<String, Object> historical(Ins x) {
        return m("data", bars(x, DAY.minusMonths(6)), "price_pattern", x.pattern(), "settlement_price_pattern", x.pattern());
    }

    // ---- statistics ----

    Map<String, Object> fundamentals(List<Ins> ss, String name) {
        double cap = 0, np = 0, eq = 0, div = 0, vol = 0, sh = 0, nb = 0, ns = 0, hi = 0, lo = 1e18;
        for (Ins s : ss) {
            int n = s.n();
            cap += s.last() * shares(s); np += netProfit(s, YEAR); eq += equity(s); sh += shares(s);
            div += dividends(s, DAY.minusYears(1), DAY) * shares(s);
            vol += sum(s.v, s.at(LocalDate.of(DAY.getYear() - 1, 12, 31)) + 1);
            nb += Math.round(s.v[n - 1] * (.04 + .08 * rnd(s.sym + "nb")));
            ns += Math.round(s.v[n - 1] * (.04 + .08 * rnd(s.sym + "ns")));
        }
        Ins range = ss.size() == 1 ? ss.get(0) : get(name);
        if (range != null) { hi = high52(range); lo = low52(range); }
        String link = base + "/page/factsheet/" + name + "?lang=";
        return m("asof_date", date(DAY), "factsheet_link_en", link + "en", "factsheet_link_th", link + "th", "par", 1.0,
                "par_currency", "Baht", "market_cap", Math.round(cap) * 1.0, "turnover_ratio", r2(vol / sh * 100),
                "pe_ratio", r2(cap / np), "pbv_ratio", r2(cap / eq), "dividend_yield", r2(div / cap * 100),
                "high_52w", range == null ? 0.0 : hi, "low_52w", range == null ? 0.0 : lo, "nvdr_buy_volume", nb, "nvdr_sell_volume", ns);
    }

    static Map<String, Object> item(String label, double value, String divider) {
        return m("label", label, "value", divider != null ? String.valueOf(Math.round(value)) : f2(value), "divider", divider);
    }

    Map<String, Object> financial(Ins s) {
        List<Object> rows = new ArrayList<>();
        for (int y = YEAR; y > YEAR - 2; y--) {
            rows.add(item("Revenue " + y + " (MB.)", revenue(s, y), "m"));
            rows.add(item("Net Profit " + y + " (MB.)", netProfit(s, y), "m"));
            rows.add(item("EPS " + y + " (Baht)", eps(s, y), null));
        }
        rows.add(item("Total Assets (MB.)", assets(s), "m"));
        rows.add(item("Shareholders' Equity (MB.)", equity(s), "m"));
        rows.add(item("BVPS (Baht)", bvps(s), null));
        rows.add(item("ROE (%)", roe(s), null));
        rows.add(item("ROA (%)", roa(s), null));
        rows.add(item("Net Profit Margin (%)", s.num(10), null));
        return m("asof_date", "31/12/" + YEAR, "data", rows);
    }

    Map<String, Object> reports(Ins s) {
        String[] names = {"Financial Statement Q1/" + (YEAR + 1), "One Report " + YEAR, "Annual Report " + YEAR, "Annual Report " + (YEAR - 1)};
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < names.length; k++) {
            String link = base + "/page/report/" + s.sym + "/" + k + "?lang=";
            out.add(m("label", names[k], "report_th", link + "th", "report_en", link + "en"));
        }
        return m("reports", out);
    }

    Map<String, Object> consensus(Ins s) {
        List<Object> data = new ArrayList<>();
        double[] tp = new double[3];
        for (int k = 0; k < 3; k++) {
            tp[k] = target(s, k);
            double up = tp[k] / s.last() - 1;
            data.add(m("broker_name", BROKERS[k], "asof_date", date(DAY.minusDays(3 + 9 * k)),
                    "recommendation", up > .1 ? "BUY" : up < -.05 ? "SELL" : "HOLD", "target_price", tp[k],
                    "is_price_up", up > 0 ? "T" : up < 0 ? "F" : "N"));
        }
        Arrays.sort(tp);
        return m("average", r2((tp[0] + tp[1] + tp[2]) / 3), "median", tp[1], "remark",
                "Target prices of " + data.size() + " brokers, last close " + f2(s.last()), "data", data);
    }

    // ---- rankings ----

    Map<String, Object> quote(Ins x, String period, boolean fav) {
        int n = x.n(), i0 = x.from(period);
        double last = x.last(), chg = r4(last - x.prior()), base0 = x.c[i0];
        boolean day = i0 == n - 2;
        Map<String, Object> q = m("abbr_name", x.sym, "product_type", x.type, "favorite", fav, "last", last, "change", chg,
                "percent_change", r2(chg / x.prior() * 100), "datetime", dateTime(x.timeOfLast()),
                "period_change", r4(last - base0), "period_percent_change", r2((last - base0) / base0 * 100),
                "asof_period_percent_change", date(x.d[Math.min(i0 + 1, n - 1)]) + " - " + date(DAY),
                "aom_value", day ? x.val[n - 1] : sum(x.val, i0 + 1), "aom_volume", day ? x.v[n - 1] : sum(x.v, i0 + 1),
                "total_volume", x.v[n - 1], "price_pattern", x.pattern());
        boolean stock = x.type.equals("Stock");
        String asof = "As of " + date(DAY);
        q.putAll(m("pe", f2(stock ? pe(x) : 0), "dividend_yield", f2(stock ? dividendYield(x) : 0),
                "eps", f2(stock ? eps(x, YEAR) : 0), "net_profit_margin", f2(stock ? x.num(10) : 0),
                "roe", f2(stock ? roe(x) : 0), "roa", f2(stock ? roa(x) : 0), "asof_pe", asof, "asof_dividend_yield", asof,
                "asof_eps", "FY " + YEAR, "asof_net_profit_margin", "FY " + YEAR, "asof_roe", "FY " + YEAR, "asof_roa", "FY " + YEAR));
        double npFrom = stock ? r2(netProfit(x, YEAR) / 1e6) : 0;
        q.putAll(m("actual_year", String.valueOf(YEAR), "forecast_value_from", npFrom,
                "forecast_value_to", stock ? r2(npFrom * (1 + avgForecastGrowth(x))) : 0.0,
                "forecast_date_from", String.valueOf(YEAR), "forecast_date_to", (YEAR + 1) + "F"));
        return q;
    }

    static double num(Object v) { return Double.parseDouble(String.valueOf(v)); }

    static List<Map<String, Object>> sort(List<Map<String, Object>> qs, String key, boolean desc) {
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(q -> num(q.get(key)));
        qs.sort(desc ? c.reversed() : c);
        return qs;
    }

    static Map<String, Object> ranking(List<Map<String, Object>> qs, String remark) {
        return m("ranking_stocks", qs, "remarks", Arrays.asList(remark, "Data as of " + date(DAY) + " (made-up data of the stand-in server)"));
    }

    Map<String, Object> trading(String market, String type, String period, Predicate<Ins> fav) {
        List<Map<String, Object>> qs = new ArrayList<>();
        for (Ins x : market(market)) qs.add(quote(x, period, fav.test(x)));
        String t = type.toLowerCase();
        if (t.contains("volume")) sort(qs, "aom_volume", true);
        else if (t.contains("value")) sort(qs, "aom_value", true);
        else if (t.contains("gainer") || t.contains("loser")) sort(qs, "period_percent_change", t.contains("gainer"));
        else throw new Fail(400, "Unknown ranking", "Ranking " + type + " is not known.");
        return ranking(qs, "Ranked by " + type.replace('_', ' ') + " over " + period);
    }

    Map<String, Object> statistics(String market, String stat, Predicate<Ins> fav) {
        String key = stat.replaceFirst("^top_", "");
        List<Map<String, Object>> qs = new ArrayList<>();
        for (Ins x : market(market)) if (x.type.equals("Stock")) qs.add(quote(x, "1D", fav.test(x)));
        if (qs.isEmpty() || !qs.get(0).containsKey(key) || key.startsWith("asof")) throw new Fail(400, "Unknown ranking", "Ranking " + stat + " is not known.");
        return ranking(sort(qs, key, true), "Ranked by " + key.replace('_', ' '));
    }

    Map<String, Object> popular(String market, Predicate<Ins> fav) {
        List<Ins> xs = market(market);
        xs.sort(Comparator.comparingInt((Ins x) -> hits.getOrDefault(x.sym, 0)).thenComparingDouble(x -> x.val[x.n() - 1]).reversed());
        List<Map<String, Object>> qs = new ArrayList<>();
        for (Ins x : xs) qs.add(quote(x, "1D", fav.test(x)));
        return ranking(qs, "Ranked by the number of quote views");
    }

    Map<String, Object> iaa(String market, String iaa, Predicate<Ins> fav) {
        List<Map<String, Object>> qs = new ArrayList<>();
        for (Ins x : market(market)) {
            if (!x.type.equals("Stock")) continue;
            Map<String, Object> q = quote(x, "1D", fav.test(x));
            double g = avgForecastGrowth(x), e = eps(x, YEAR) * (1 + g);
            q.put("growth", r2(g * 100));
            q.put("eps", f2(g * 100));
            q.put("pe", f2(x.last() / e));
            q.put("dividend_yield", f2(e * x.num(11) / 100 / x.last() * 100));
            String asof = "IAA Consensus " + (YEAR + 1) + "F, as of " + date(DAY);
            q.put("asof_eps", asof); q.put("asof_pe", asof); q.put("asof_dividend_yield", asof);
            qs.add(q);
        }
        switch (iaa) {
            case "iaa_top_avg_net_profit_increase": qs.removeIf(q -> num(q.get("growth")) <= 0); sort(qs, "growth", true); break;
            case "iaa_top_avg_net_profit_decrease": qs.removeIf(q -> num(q.get("growth")) >= 0); sort(qs, "growth", false); break;
            case "iaa_sort_by_dividend_yield": sort(qs, "dividend_yield", true); break;
            case "iaa_sort_by_eps_growth": sort(qs, "eps", true); break;
            case "iaa_sort_by_pe": sort(qs, "pe", false); break;
            default: throw new Fail(400, "Unknown ranking", "Ranking " + iaa + " is not known.");
        }
        qs.forEach(q -> q.remove("growth"));
        return ranking(qs, "Average of the brokers' forecasts for " + (YEAR + 1));
    }

    // ---- markets ----

    static List<Object> products() {
        List<Object> out = new ArrayList<>();
        for (String[] i : INDICES) {
            if (i[0].equals(i[1])) out.add(m("name", i[1], "market_name", i[1], "type", "market"));
            for (String[] j : INDICES) if (j[1].equals(i[0]) && !j[0].equals(j[1])) out.add(m("name", j[0], "market_name", j[1], "type", "index"));
        }
        out.add(m("name", "TFEX", "market_name", "TFEX", "type", "tfex"));
        return out;
    }

    Map<String, Object> marketInfo(String market) {
        int[] count = new int[3];
        for (Ins s : stocks(market)) count[(int) Math.signum(s.last() - s.prior()) + 1]++;
        List<Object> idx = new ArrayList<>();
        for (Ins x : of("Index", market)) idx.add(price(x));
        Ins main = get(market);
        return m("market_display_name", main.sym, "market_status", "Closed", "datetime", dateTime(main.timeOfLast()),
                "gainer_amount", count[2], "unchange_amount", count[1], "loser_amount", count[0], "index", idx);
    }

    /** Weights in (0,1) summing to 1, seeded by the key. */
    static double[] split(String key, int n) {
        double[] w = new double[n];
        double s = 0;
        for (int i = 0; i < n; i++) s += w[i] = .2 + rnd(key + i);
        for (int i = 0; i < n; i++) w[i] /= s;
        return w;
    }

    static List<Object> flows(String key, double total, String[] names, boolean contracts) {
        double[] b = split(key + "buy", names.length), s = split(key + "sell", names.length);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            double buy = Math.round(total * b[i]), sell = Math.round(total * s[i]);
            out.add(contracts ? m("type_name_th", names[i], "buy_contacts", buy, "sell_contacts", sell, "net_contacts", buy - sell)
                    : m("type_name_th", names[i], "buy_value", buy, "sell_value", sell, "net_value", buy - sell));
        }
        return out;
    }

    Map<String, Object> investors(String market) {
        double total = 0;
        for (Ins s : stocks(market)) total += s.val[s.n() - 1];
        return m("asof_date", date(DAY), "total_value", total, "investors", flows(market.toUpperCase(), total, SET_INVESTORS, false));
    }

    /** Sums of last-day volume and open interest over TFEX series whose name contains the text. */
    static double[] tfex(String type, String text) {
        double[] out = new double[2];
        for (Ins x : of(type, "TFEX")) if (x.name.contains(text)) { out[0] += x.v[x.n() - 1]; out[1] += x.oi[x.n() - 1]; }
        return out;
    }

    Map<String, Object> tfexSummary() {
        List<Object> fut = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (String[] s : SERIES) {
            if (!s[1].equals("Futures") || !seen.add(s[3])) continue;
            double[] g = tfex("Futures", s[3]);
            fut.add(m("market_list_name", s[3], "market_list_volume", g[0], "market_list_oi", g[1]));
        }
        double[] f = tfex("Futures", ""), o = tfex("Options", ""), call = tfex("Options", " Call "), put = tfex("Options", " Put ");
        Map<String, Object> opt = m("volume", o[0], "oi", o[1], "put_volume", put[0], "put_oi", put[1], "call_volume", call[0],
                "call_oi", call[1], "volume_ratio", r2(put[0] / call[0]), "oi_ratio", r2(put[1] / call[1]));
        return m("datetime", dateTime(get(SERIES[0][0]).timeOfLast()), "total_volume", f[0] + o[0], "total_oi", f[1] + o[1],
                "total_futures_volume", f[0], "total_futures_oi", f[1], "total_options", opt, "futures", fut);
    }

    Map<String, Object> tfexInvestors() {
        return m("asof_date", date(DAY), "futures_investors", flows("F", tfex("Futures", "")[0], TFEX_INVESTORS, true),
                "options_call_investors", flows("C", tfex("Options", " Call ")[0], TFEX_INVESTORS, true),
                "options_put_investors", flows("P", tfex("Options", " Put ")[0], TFEX_INVESTORS, true));
    }

    Map<String, Object> foreign() {
        List<Object> out = new ArrayList<>();
        for (String[] w : WORLD) {
            Ins x = get(w[0]);
            double chg = r2(x.last() - x.prior());
            out.add(m("index_display_name", x.sym, "last", x.last(), "change", chg, "percent_change", r2(chg / x.prior() * 100),
                    "flag_url", base + "/static/flags/" + w[1] + ".png"));
        }
        return m("datetime", dateTime(ms(DAY, 17 * 60)), "indices", out,
                "remark", m("th", Arrays.asList("ข้อมูลดัชนีต่างประเทศ ณ วันที่ " + date(DAY), "ข้อมูลจำลองสำหรับการทดสอบเท่านั้น")));
    }

    // ---- funds ----

    /** Holdings of a fund as {kind, label, value in baht}. */
    static List<Object[]> holdings(Ins fund) {
        List<Object[]> out = new ArrayList<>();
        for (String h : HOLDINGS[Arrays.asList(FUNDS).indexOf(fund.row)].split(";")) {
            String[] p = h.split(" ");
            double v = Double.parseDouble(p[2]) * (p[0].equals("stock") ? get(p[1]).last() : 1);
            out.add(new Object[]{p[0], p[1].replace('_', ' '), v});
        }
        out.sort((a, b) -> Double.compare((Double) b[2], (Double) a[2]));
        return out;
    }

    Map<String, Object> allocation(Ins fund) {
        Map<String, Object> out = m("as_of_date", date(DAY));
        for (String k : new String[]{"stock", "corp_bond", "unit_trust", "warrants", "bank_notes", "gov_bond", "gold", "derivatives"}) out.put(k, 0.0);
        double total = 0;
        for (Object[] h : holdings(fund)) total += (Double) h[2];
        for (Object[] h : holdings(fund)) out.put((String) h[0], r2((Double) out.get(h[0]) + (Double) h[2] / total * 100));
        return out;
    }

    Map<String, Object> topInvestment(Ins fund) {
        List<Object[]> hs = holdings(fund);
        double total = 0;
        for (Object[] h : hs) total += (Double) h[2];
        List<Object> out = new ArrayList<>();
        for (Object[] h : hs.subList(0, Math.min(5, hs.size()))) out.add(m("label", h[1], "value", r2((Double) h[2] / total * 100)));
        return m("as_of_date", date(DAY), "data", out);
    }

    Map<String, Object> profile(Ins f) {
        String t = f.row[2];
        boolean eq = t.equals("Equity"), fi = t.equals("Fixed Income");
        return m("comp_thai_name", "บลจ. " + f.row[3], "policy", eq ? "ลงทุนในหุ้นไทยไม่น้อยกว่า 80% ของ NAV" : fi
                        ? "ลงทุนในตราสารหนี้ภาครัฐและเอกชน" : "ลงทุนในหุ้นและตราสารหนี้ตามความเหมาะสม",
                "gain", eq ? "ไม่จ่ายเงินปันผล" : "จ่ายเงินปันผลปีละ 1 ครั้ง", "first_low_buy_val", fi ? 1000.0 : 500.0,
                "next_low_buy_val", fi ? 1000.0 : 500.0, "sell_unit_fee", eq ? "1.50" : "0.00", "redemp_unit_fee", "0.00",
                "manage_fee", eq ? "1.60" : fi ? "0.40" : "1.00", "low_sell_val", 0.0, "low_sell_unit", 0.0, "low_bal_val", 0.0,
                "low_bal_unit", 0.0, "spec_type", t, "management_style", eq ? "Active" : "Passive",
                "full_benchmark", eq ? "SET TRI 100%" : fi ? "Govt bond index 70% + corporate bond index 30%" : "SET TRI 50% + Govt bond index 50%",
                "short_benchmark", eq ? "SET TRI" : fi ? "Bond index" : "Mixed index");
    }

    static final String[][] PERIODS = {{"one_month", "1M"}, {"three_month", "3M"}, {"six_month", "6M"}, {"one_year", "1Y"}, {"three_year", "3Y"}, {"five_year", "5Y"}};

    static double ret(Ins x, String period) { return r2((x.last() / x.c[x.from(period)] - 1) * 100); }

    Map<String, Object> performance(Ins f, boolean fav) {
        Map<String, Object> out = m("abbr_name", f.sym, "as_of_date", date(DAY));
        for (String[] p : PERIODS) out.put(p[0], ret(f, p[1]));
        out.put("unit_value", f.last());
        for (String[] p : PERIODS) out.put(p[0] + "_date", date(f.d[f.from(p[1])]));
        out.put("favorite", fav);
        return out;
    }

    List<Object> fundRanking(String fundType, String period, Predicate<Ins> fav) {
        String want = fundType.replaceAll("[^A-Za-z]", "").toLowerCase();
        List<Map<String, Object>> qs = new ArrayList<>();
        for (Ins f : of("Fund", null))
            if (want.equals("all") || f.row[2].replaceAll("[^A-Za-z]", "").toLowerCase().equals(want)) {
                Map<String, Object> q = performance(f, fav.test(f));
                q.put("sort", ret(f, period));
                qs.add(q);
            }
        sort(qs, "sort", true).forEach(q -> q.remove("sort"));
        return new ArrayList<>(qs);
    }

    // ---- backtest ----

    Map<String, Object> backtest(JsonObject b) {
        Ins x = find(b.get("symbol").getAsString(), "Stock", "Fund");
        boolean fund = x.type.equals("Fund"), weekly = b.get("frequency").getAsString().equals("W");
        double amount = b.get("amount").getAsDouble();
        if (amount <= 0) throw new Fail(400, "Backtesting", "Amount must be more than 0.");
        int i0 = x.from(b.get("duration").getAsString()) + 1;
        double units = 0, cost = 0, div = 0;
        int count = 0, prevKey = -1;
        List<Object> table = new ArrayList<>();
        for (int i = i0; i < x.n(); i++) {
            LocalDate d = x.d[i];
            if (!fund && i > 0) div += units * dividends(x, x.d[i - 1], d);
            int key = weekly ? d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + 100 * d.get(IsoFields.WEEK_BASED_YEAR)
                    : d.getMonthValue() + 100 * d.getYear();
            if (key == prevKey) continue;
            prevKey = key;
            double qty = fund ? Math.floor(amount / x.c[i] * 10000) / 10000 : Math.floor(amount / x.c[i]);
            if (qty <= 0) continue;
            units += qty; cost += qty * x.c[i]; count++;
            table.add(m("profit_loss", r2(units * x.c[i] - cost), "dateTime", ms(d, 0)));
        }
        if (count == 0) throw new Fail(400, "Backtesting", "The amount is too small to buy one unit of " + x.sym + ".");
        double mv = units * x.last();
        return m("cap_gain", r2(mv - cost), "percent_cap_gain", r2((mv - cost) / cost * 100), "dividend", r2(div),
                "period", date(x.d[i0]) + "-" + date(DAY), "period_interval", weekly ? "Weekly" : "Monthly",
                "total_transaction", count, "cost_amount", r2(cost), "total_volume", r4(units), "avg_cost_per_share", r4(cost / units),
                "asof_date", date(DAY), "market_value", r2(mv), "current_price", x.last(), "profit_loss_table", table, "read_me", README_BACKTEST);
    }

    // ---- news and research ----

    void add(String kind, String sym, String source, String category, String headline, LocalDateTime at) {
        news.add(new News(news.size() + 1, kind, sym, source, category, headline, at));
    }

    void buildNews() {
        String[] company = {"Financial Statement Quarter 1/%d (Reviewed)", "Notification of cash dividend payment for the year %d",
            "Report on the results of the Board of Directors' meeting", "Submission of the One Report %d"};
        String[] regulator = {"Trading alert: %s on the list of stocks with unusual turnover", "%s: clarification requested on a news report",
            "Cash balance measure applied to %s", "Amendment of the rules on auction sessions (%s and others)"};
        LocalDateTime close = DAY.atTime(17, 0);
        for (int si = 0; si < STOCKS.length; si++) {
            Ins s = get(STOCKS[si][0]);
            for (int k = 0; k < company.length; k++) {
                String h = String.format(company[k], k == 1 ? YEAR : k == 0 ? YEAR + 1 : YEAR);
                add("company", s.sym, s.market, "Company News", s.sym + ": " + h, close.minusDays(si + 6 * k).minusMinutes(37 * si + 11 * k));
            }
            double pct = r2((s.last() / s.prior() - 1) * 100);
            add("investment", s.sym, SOURCES[si % 3][0], "Market News", String.format(Locale.US, "%s closes at %s, %s %.2f%%", s.sym,
                    fmt(s, s.last()), pct >= 0 ? "up" : "down", Math.abs(pct)), close.minusMinutes(5 * si));
            if (si < regulator.length) add("regulator", s.sym, "Market Supervision Office", "Regulator News",
                    String.format(regulator[si], s.sym), close.minusDays(2 * si + 1));
            for (int k = 0; k < 3; k++) {
                double up = target(s, k) / s.last() - 1;
                String rec = up > .1 ? "BUY" : up < -.05 ? "SELL" : "HOLD";
                add("research11", s.sym, BROKERS[k], "Company Analysis", s.sym + ": " + rec + ", target price " + f2(target(s, k)),
                        DAY.minusDays(3 + 9 * k).atTime(8, 30));
            }
        }
        for (String[] s : STOCKS)
            if (news.stream().noneMatch(n -> n.headline.contains(s[4] + " outlook")))
                add("research12", null, BROKERS[s[4].length() % 3], "Sector Outlook", s[4] + " outlook for the second half of " + (YEAR + 1),
                        close.minusDays(10 + s[4].length()));
        Ins set = get("SET");
        for (int i = set.n() - 1; i > set.n() - 6; i--) {
            double pct = r2((set.c[i] / set.c[i - 1] - 1) * 100);
            add("research21", null, BROKERS[i % 3], "Daily Strategy", String.format(Locale.US, "SET closed at %s (%+.2f%%) on %s",
                    fmt(set, set.c[i]), pct, date(set.d[i])), set.d[i].atTime(18, 0));
        }
        for (int k = 1; k <= 3; k++) {
            LocalDate mEnd = DAY.withDayOfMonth(1).minusMonths(k - 1).minusDays(1);
            int a = set.at(mEnd.withDayOfMonth(1).minusDays(1)) + 1, z = set.at(mEnd);
            double hi = 0, lo = 1e18;
            for (int i = a; i <= z; i++) { hi = Math.max(hi, set.h[i]); lo = Math.min(lo, set.l[i]); }
            add("research22", null, BROKERS[k - 1], "Monthly Outlook", "Monthly outlook after " + mEnd.format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US))
                    + ": SET traded " + fmt(set, lo) + " - " + fmt(set, hi), mEnd.plusDays(1).atTime(9, 0));
        }
        news.sort(Comparator.comparing((News n) -> n.at).reversed());
    }

    String link(News n) { return base + "/page/news/" + n.id; }

    static String when(News n) { return n.at.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")); }

    List<News> select(String kindPrefix, String sym, String source) {
        List<News> out = new ArrayList<>();
        for (News n : news)
            if (n.kind.startsWith(kindPrefix) && (sym == null || sym.isEmpty() || sym.equalsIgnoreCase(n.sym))
                    && (source == null || source.isEmpty() || source.equalsIgnoreCase(code(n.source))))
                out.add(n);
        return out;
    }

    static String code(String source) { for (String[] s : SOURCES) if (s[0].equals(source)) return s[1]; return ""; }

    Map<String, Object> newsItem(News n) {
        return m("abbr_name", n.sym == null ? "" : n.sym, "category", n.category, "datetime", when(n), "source", n.source,
                "headline", n.headline, "link", link(n));
    }

    Map<String, Object> newsList(List<News> ns, int perPage, int page) {
        List<Object> out = new ArrayList<>();
        int from = Math.max(0, (page - 1) * perPage);
        for (int i = from; i < ns.size() && i < from + perPage; i++) out.add(newsItem(ns.get(i)));
        return m("news", out);
    }

    List<Object> research(String sym, String category) {
        List<Object> out = new ArrayList<>();
        for (News n : select("research", sym, null))
            if (category == null || category.isEmpty() || n.kind.equals("research" + category))
                out.add(sym != null ? m("datetime", when(n), "source", n.source, "category", n.category, "headline", n.headline, "link", link(n)) : newsItem(n));
        return out;
    }

    static List<Object> categories() {
        List<Object> out = new ArrayList<>();
        for (String[] c : CATEGORIES) out.add(m("category_group_name", c[0], "category_name", c[2], "category_id", c[3], "category_group_id", c[1]));
        return out;
    }

    static List<Object> sources() {
        List<Object> out = new ArrayList<>();
        for (String[] s : SOURCES) out.add(m("name", s[0], "code", s[1]));
        return out;
    }

    static List<Object> symbols() {
        List<Object> out = new ArrayList<>();
        for (Ins x : ALL.values())
            if (!x.type.equals("Index") && !x.type.equals("World"))
                out.add(m("abbr_name", x.sym, "full_name_en", x.name, "product_type", x.type));
        return out;
    }
}

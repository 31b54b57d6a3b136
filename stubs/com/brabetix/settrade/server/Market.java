/*
 * Stand-in for the app's backend server, for local runs and tests: the small made-up data set
 * (SET and mai stocks and indices, TFEX series, funds, world indices) and the figures derived
 * from it. Prices are generated deterministically from a seed per symbol; nothing here is real.
 */
package com.brabetix.settrade.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Market {
    /** Last trading day of the data; every answer is "as of" this day's close. */
    static final LocalDate DAY = LocalDate.of(2024, 6, 14);
    static final int YEAR = DAY.getYear() - 1; // latest full financial year
    static final ZoneId TZ = ZoneId.systemDefault();
    static final DateTimeFormatter D = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    // symbol, market, name, industry, sector, base price, shares (M), daily vol, EPS, BVPS, net margin %, payout %
    static final String[][] STOCKS = {
        {"ALPHA", "SET", "Alpha Energy PCL", "Resources", "Energy & Utilities", "34", "2800", ".016", "2.6", "21", "9.5", "50"},
        {"BKRIV", "SET", "Bang Krachao River Bank PCL", "Financials", "Banking", "142", "1900", ".012", "14.8", "150", "28", "45"},
        {"CORAL", "SET", "Coral Bay Foods PCL", "Agro & Food Industry", "Food & Beverage", "18.4", "3500", ".015", "1.1", "9.6", "6.2", "60"},
        {"DELTA", "SET", "Delta Wave Telecom PCL", "Technology", "Information & Communication Technology", "66", "2900", ".018", "3.4", "14.2", "12.4", "70"},
        {"GIANT", "SET", "Giant Square Property PCL", "Property & Construction", "Property Development", "12.3", "2100", ".017", ".92", "8.8", "14.5", "55"},
        {"HELIX", "SET", "Helix Hospital Group PCL", "Services", "Health Care Services", "25.5", "1600", ".013", "1.05", "7.9", "15.8", "60"},
        {"EMBER", "mai", "Ember Line Logistics PCL", "Services", "Transportation & Logistics", "4.2", "600", ".024", ".21", "2.4", "5.1", "40"},
        {"FERNS", "mai", "Fern Hill Solar PCL", "Resources", "Energy & Utilities", "2.36", "800", ".028", ".09", "1.6", "7.8", "30"},
        {"IVORY", "mai", "Ivory Print Media PCL", "Services", "Media & Publishing", "1.45", "450", ".026", ".06", "1.1", "4.2", "50"}};
    // index, market, base level, members
    static final String[][] INDICES = {
        {"SET", "SET", "1400", "ALPHA BKRIV CORAL DELTA GIANT HELIX"}, {"SET50", "SET", "900", "ALPHA BKRIV DELTA HELIX"}, {"mai", "mai", "420", "EMBER FERNS IVORY"}};
    // symbol, type, name, group, base price, tick, daily vol, base volume
    static final String[][] SERIES = {
        {"S50M24", "Futures", "SET50 Index Futures Jun 2024", "SET50 Index Futures", "905", ".1", ".011", "180000"},
        {"S50U24", "Futures", "SET50 Index Futures Sep 2024", "SET50 Index Futures", "908", ".1", ".011", "60000"},
        {"GFM24", "Futures", "Gold Futures Jun 2024", "Gold Futures", "40200", "10", ".009", "9000"},
        {"S50M24C900", "Options", "SET50 Index Options Jun 2024 Call 900", "SET50 Index Options", "14.5", ".1", ".05", "4000"},
        {"S50M24P880", "Options", "SET50 Index Options Jun 2024 Put 880", "SET50 Index Options", "9.2", ".1", ".05", "5200"}};
    // symbol, name, fund type, management company, base NAV, daily vol
    static final String[][] FUNDS = {
        {"ORCHID-EQ", "Orchid Thai Equity Fund", "Equity", "Orchid Asset Management", "12.5", ".011"},
        {"ORCHID-FI", "Orchid Fixed Income Fund", "Fixed Income", "Orchid Asset Management", "10.8", ".0012"},
        {"LOTUS-MX", "Lotus Balanced Fund", "Mixed", "Lotus Fund Management", "15.2", ".006"}};
    // name, flag code, base level, daily vol
    static final String[][] WORLD = {
        {"Northland 30", "nl", "38000", ".009"}, {"Eastern 225", "ea", "37500", ".012"},
        {"Harbour Composite", "hb", "18200", ".013"}, {"Old Bridge 100", "ob", "8100", ".008"}};

    /** One instrument with its daily bars (oldest first) and, for traded ones, the last day's ticks. */
    static final class Ins {
        final String sym, market, name, type;
        final String[] row;
        LocalDate[] d;
        double[] o, h, l, c, v, val, oi;
        long[] t;
        double[] tp, tv;
        double tick; // fixed tick size, 0 = SET price steps

        Ins(String sym, String market, String name, String type, String[] row) {
            this.sym = sym; this.market = market; this.name = name; this.type = type; this.row = row;
        }

        double num(int i) { return Double.parseDouble(row[i]); }
        int n() { return c.length; }
        double last() { return c[n() - 1]; }
        double prior() { return c[n() - 2]; }
        double tickAt(double p) { return tick > 0 ? tick : p < 2 ? .01 : p < 5 ? .02 : p < 10 ? .05 : p < 25 ? .1 : p < 100 ? .25 : p < 200 ? .5 : p < 400 ? 1 : 2; }
        double round(double p) { double k = tickAt(p); return r4(Math.round(p / k) * k); }
        String pattern() { return tick >= 1 ? "#,##0" : tick == .1 && type.equals("Futures") ? "#,##0.0" : tick > 0 && tick < .01 ? "#,##0.0000" : "#,##0.00"; }

        /** Index of the last bar on or before the date (0 if none). */
        int at(LocalDate date) {
            int i = n() - 1;
            while (i > 0 && d[i].isAfter(date)) i--;
            return i;
        }

        /** Index of the bar a period ("1D", "1W", "3M", "YTD", "1Y" ...) is measured from. */
        int from(String p) {
            if (p.equals("YTD")) return at(LocalDate.of(DAY.getYear() - 1, 12, 31));
            int k = Integer.parseInt(p.substring(0, p.length() - 1));
            char u = p.charAt(p.length() - 1);
            if (u == 'W') return at(DAY.minusWeeks(k));
            if (u == 'M') return at(DAY.minusMonths(k));
            if (u == 'Y') return at(DAY.minusYears(k));
            return Math.max(0, n() - 1 - k);
        }

        long timeOfLast() { return t != null ? t[t.length - 1] : ms(d[n() - 1], 16 * 60 + 30); }
    }

    static final Map<String, Ins> ALL = new LinkedHashMap<>();
    static final int[] SET_GRID = grid(600, 750, 1, 870, 990, 1), TFEX_GRID = grid(585, 750, 5, 855, 1015, 5, 1130, 1435, 5);

    static {
        LocalDate first = DAY.minusYears(5).minusMonths(1);
        for (String[] s : STOCKS) {
            Ins x = put(new Ins(s[0], s[1], s[2], "Stock", s));
            walk(x, first, x.num(5), x.num(7), x.num(6) * 1500, SET_GRID);
        }
        for (String[] s : INDICES) index(put(new Ins(s[0], s[1], s[0], "Index", s)));
        for (String[] s : SERIES) {
            Ins x = put(new Ins(s[0], "TFEX", s[2], s[1], s));
            x.tick = x.num(5);
            walk(x, DAY.minusMonths(6), x.num(4), x.num(6), x.num(7), TFEX_GRID);
        }
        for (String[] s : FUNDS) {
            Ins x = put(new Ins(s[0], "Fund", s[1], "Fund", s));
            x.tick = .0001;
            walk(x, first, x.num(4), x.num(5), 0, null);
        }
        for (String[] s : WORLD) {
            Ins x = put(new Ins(s[0], "World", s[0], "World", s));
            x.tick = .01;
            walk(x, first, x.num(2), x.num(3), 0, null);
        }
    }

    static Ins put(Ins x) { ALL.put(x.sym.toUpperCase(), x); return x; }

    static Ins get(String sym) { return sym == null ? null : ALL.get(sym.trim().toUpperCase()); }

    static List<Ins> of(String type, String market) {
        List<Ins> out = new ArrayList<>();
        for (Ins x : ALL.values())
            if ((type == null || x.type.equals(type)) && (market == null || x.market.equalsIgnoreCase(market))) out.add(x);
        return out;
    }

    static int[] grid(int... spans) {
        List<Integer> m = new ArrayList<>();
        for (int i = 0; i < spans.length; i += 3)
            for (int k = spans[i]; k <= spans[i + 1]; k += spans[i + 2]) m.add(k);
        int[] out = new int[m.size()];
        for (int i = 0; i < out.length; i++) out[i] = m.get(i);
        return out;
    }

    static long ms(LocalDate d, int minute) { return d.atStartOfDay(TZ).plusMinutes(minute).toInstant().toEpochMilli(); }

    static List<LocalDate> days(LocalDate from) {
        List<LocalDate> ds = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(DAY); d = d.plusDays(1))
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) ds.add(d);
        return ds;
    }

    static void alloc(Ins x, List<LocalDate> ds) {
        int n = ds.size();
        x.d = ds.toArray(new LocalDate[n]);
        x.o = new double[n]; x.h = new double[n]; x.l = new double[n]; x.c = new double[n];
        x.v = new double[n]; x.val = new double[n]; x.oi = new double[n];
    }

    /** Seeded random walk with a pull back to the base price; the last day is built from ticks on the grid. */
    static void walk(Ins x, LocalDate from, double base, double vol, double vb, int[] grid) {
        Random r = new Random(x.sym.hashCode());
        alloc(x, days(from));
        int n = x.n();
        double p = x.round(base), oi = vb * 3;
        for (int i = 0; i < n; i++) {
            double prev = p;
            if (i == n - 1 && grid != null) {
                x.t = new long[grid.length]; x.tp = new double[grid.length]; x.tv = new double[grid.length];
                double q = prev * Math.exp(vol * .3 * r.nextGaussian()), hi = 0, lo = 1e18, sv = 0, sval = 0;
                for (int k = 0; k < grid.length; k++) {
                    q = q * Math.exp(vol / Math.sqrt(grid.length) * r.nextGaussian() - .01 / grid.length * Math.log(q / base));
                    x.t[k] = ms(DAY, grid[k]);
                    x.tp[k] = x.round(q);
                    x.tv[k] = Math.round(vb / grid.length * Math.exp(.5 * r.nextGaussian()));
                    hi = Math.max(hi, x.tp[k]); lo = Math.min(lo, x.tp[k]);
                    sv += x.tv[k]; sval += x.tv[k] * x.tp[k];
                }
                x.o[i] = x.tp[0]; x.h[i] = hi; x.l[i] = lo; x.c[i] = p = x.tp[grid.length - 1];
                x.v[i] = sv; x.val[i] = Math.round(sval);
            } else {
                p = x.round(prev * Math.exp(vol * r.nextGaussian() - .01 * Math.log(prev / base)));
                double o = x.round(prev * Math.exp(vol * .3 * r.nextGaussian()));
                x.o[i] = o; x.c[i] = p;
                x.h[i] = x.round(Math.max(o, p) * (1 + vol * .5 * Math.abs(r.nextGaussian())));
                x.l[i] = x.round(Math.min(o, p) * (1 - vol * .5 * Math.abs(r.nextGaussian())));
                x.v[i] = Math.round(vb * Math.exp(.4 * r.nextGaussian()));
                x.val[i] = Math.round(x.v[i] * (x.o[i] + x.h[i] + x.l[i] + x.c[i]) / 4);
            }
            oi = Math.max(0, Math.round(oi + vb * .1 * r.nextGaussian()));
            x.oi[i] = x.type.equals("Futures") || x.type.equals("Options") ? oi : 0;
        }
    }

    /** Capitalisation-weighted index over its members, base level on the first day. */
    static void index(Ins x) {
        x.tick = .01;
        List<Ins> m = new ArrayList<>();
        for (String s : x.row[3].split(" ")) m.add(get(s));
        Ins f = m.get(0);
        alloc(x, java.util.Arrays.asList(f.d));
        double cap0 = 0;
        for (Ins s : m) cap0 += s.num(6) * s.c[0];
        double k = x.num(2) / cap0;
        for (int i = 0; i < x.n(); i++) {
            for (Ins s : m) {
                double sh = s.num(6) * k;
                x.o[i] += sh * s.o[i]; x.h[i] += sh * s.h[i]; x.l[i] += sh * s.l[i]; x.c[i] += sh * s.c[i];
                x.v[i] += s.v[i]; x.val[i] += s.val[i];
            }
            x.o[i] = r2(x.o[i]); x.h[i] = r2(x.h[i]); x.l[i] = r2(x.l[i]); x.c[i] = r2(x.c[i]);
        }
        x.t = f.t.clone(); x.tp = new double[f.t.length]; x.tv = new double[f.t.length];
        for (int j = 0; j < x.t.length; j++) {
            for (Ins s : m) { x.tp[j] += s.num(6) * k * s.tp[j]; x.tv[j] += s.tv[j]; }
            x.tp[j] = r2(x.tp[j]);
        }
    }

    // ---- figures derived from the data ----

    static double r2(double v) { return Math.round(v * 100) / 100.0; }
    static double r4(double v) { return Math.round(v * 10000) / 10000.0; }

    /** Seeded number in [0,1) for a key: the same key always gives the same number. */
    static double rnd(String key) { return new Random(key.hashCode() * 0x9E3779B97F4A7C15L).nextDouble(); }

    static String date(LocalDate d) { return d.format(D); }

    static String dateTime(long ms) {
        return java.time.Instant.ofEpochMilli(ms).atZone(TZ).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
    }

    static double shares(Ins s) { return s.num(6) * 1e6; }
    static double growth(Ins s) { return -.05 + .17 * rnd(s.sym + "g"); }
    static double eps(Ins s, int year) { return r4(s.num(8) * Math.pow(1 + growth(s), year - YEAR)); }
    static double bvps(Ins s) { return s.num(9); }
    static double netProfit(Ins s, int year) { return eps(s, year) * shares(s); }
    static double revenue(Ins s, int year) { return netProfit(s, year) / (s.num(10) / 100); }
    static double equity(Ins s) { return bvps(s) * shares(s); }
    static double assets(Ins s) { return equity(s) * (s.row[4].equals("Banking") ? 9 : 2.2); }

    /** Dividend paid from a year's earnings: ex-date on the first weekday from 25 April of the next year. */
    static LocalDate exDate(int year) {
        LocalDate d = LocalDate.of(year + 1, 4, 25);
        while (d.getDayOfWeek().getValue() > 5) d = d.plusDays(1);
        return d;
    }

    static double dps(Ins s, int year) { return r2(eps(s, year) * s.num(11) / 100); }

    /** Dividends per share with an ex-date in (from, to]. */
    static double dividends(Ins s, LocalDate from, LocalDate to) {
        double sum = 0;
        for (int y = from.getYear() - 1; y <= to.getYear(); y++) {
            LocalDate x = exDate(y);
            if (x.isAfter(from) && !x.isAfter(to)) sum += dps(s, y);
        }
        return sum;
    }

    static double dividendYield(Ins s) { return r2(dividends(s, DAY.minusYears(1), DAY) / s.last() * 100); }
    static double pe(Ins s) { return r2(s.last() / eps(s, YEAR)); }
    static double roe(Ins s) { return r2(netProfit(s, YEAR) / equity(s) * 100); }
    static double roa(Ins s) { return r2(netProfit(s, YEAR) / assets(s) * 100); }

    static double high52(Ins s) { double m = 0; for (int i = s.at(DAY.minusYears(1)); i < s.n(); i++) m = Math.max(m, s.h[i]); return m; }
    static double low52(Ins s) { double m = 1e18; for (int i = s.at(DAY.minusYears(1)); i < s.n(); i++) m = Math.min(m, s.l[i]); return m; }

    static double sum(double[] a, int from) { double m = 0; for (int i = from; i < a.length; i++) m += a[i]; return m; }

    static String[] BROKERS = {"Kestrel Securities", "Heron Securities", "Finch Capital Securities"};

    /** Broker k's forecast net profit growth for next year and its target price. */
    static double forecastGrowth(Ins s, int k) { return growth(s) + .08 * (rnd(s.sym + BROKERS[k]) - .5); }
    static double target(Ins s, int k) { return s.round(s.last() * (.92 + .32 * rnd(BROKERS[k] + s.sym))); }
    static double avgForecastGrowth(Ins s) { double g = 0; for (int k = 0; k < 3; k++) g += forecastGrowth(s, k); return g / 3; }

}

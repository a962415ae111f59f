// Part of the stand-in for the app's servers (no real server is reachable here): the bazi (four
// pillars) computation behind the chart methods, in plain Java (no Android classes).
package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.talvirio.overseas.common.SolarTerms;

/**
 * A birth chart computed from a birth date and hour (China time):
 * <ul>
 * <li>year pillar: the Gregorian year, less one before 立春; index (year - 4) mod 60;</li>
 * <li>month pillar: the solar month since the last 節 (立春 opens 寅); the 寅 month's stem is
 * 丙 for 甲/己 years, 戊 for 乙/庚, 庚 for 丙/辛, 壬 for 丁/壬, 甲 for 戊/癸;</li>
 * <li>day pillar: days since 1949-10-01 (甲子) mod 60, a birth from 23:00 on counting as the
 * next day;</li>
 * <li>hour pillar: branch ((hour + 1) / 2) mod 12, stem from the day stem (甲/己 days start at 甲子);</li>
 * <li>decades: forward for a yang year stem and a man or a yin year stem and a woman, else
 * backward, from the month pillar; the start age counts three days to the next (previous) 節 as
 * one year.</li>
 * </ul>
 * Solar terms come from {@link SolarTerms} (Meeus' solar longitude); lunar dates from mean new
 * moons with the main periodic terms (Meeus ch. 49) and the major terms (中氣).
 */
final class BaziChart {

    static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";
    static final String ELEMENTS = "木火土金水";
    /** Hidden stems of each branch, main stem first. */
    static final String[] CANG_GAN = {"癸", "己癸辛", "甲丙戊", "乙", "戊乙癸", "丙戊庚",
            "丁己", "己丁乙", "庚壬戊", "辛", "戊辛丁", "壬甲"};
    static final String[] SHENG_XIAO = {"鼠", "牛", "虎", "兔", "龍", "蛇", "馬", "羊", "猴", "雞", "狗", "豬"};
    static final String[] STAGES = {"長生", "沐浴", "冠帶", "臨官", "帝旺", "衰", "病", "死", "墓", "絕", "胎", "養"};
    /** Branch of 長生 of each stem; yang stems go forward, yin stems backward. */
    private static final int[] CHANG_SHENG = {11, 6, 2, 9, 2, 9, 5, 0, 8, 3};
    static final String[] NA_YIN = {"海中金", "爐中火", "大林木", "路旁土", "劍鋒金", "山頭火",
            "澗下水", "城頭土", "白蠟金", "楊柳木", "泉中水", "屋上土", "霹靂火", "松柏木", "長流水",
            "沙中金", "山下火", "平地木", "壁上土", "金箔金", "覆燈火", "天河水", "大驛土", "釵釧金",
            "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水"};
    static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "臘"};
    private static final long JIAZI_DAY = LocalDate.of(1949, 10, 1).toEpochDay();

    final String name;
    final boolean male;
    final LocalDateTime birth;
    final boolean lunarInput;
    /** Pillars as sixty-cycle indexes: year, month, day, hour. */
    final int[] pillars = new int[4];
    /** Gregorian year of the bazi year (from 立春). */
    final int baziYear;
    final boolean forward;
    /** Start of the decades: years, months, days, hours after birth. */
    final int[] startAge = new int[4];
    /** Gregorian year in which the first decade starts. */
    final int startYear;
    final int[] lunar;

    /** A chart of a Gregorian birth moment. */
    BaziChart(String name, boolean male, LocalDateTime birth, boolean lunarInput) {
        this.name = name;
        this.male = male;
        this.birth = birth;
        this.lunarInput = lunarInput;
        long birthMs = millis(birth);
        int y = birth.getYear();
        baziYear = birthMs < SolarTerms.termCalendar(y, 0).getTimeInMillis() ? y - 1 : y;
        pillars[0] = Math.floorMod(baziYear - 4, 60);
        // Month: count the 節 (even term indexes) of the bazi year passed by the birth.
        int m = 0;
        for (int k = 1; k < 12; k++) {
            if (birthMs >= jie(baziYear, k)) {
                m = k;
            }
        }
        int monthStem = (pillars[0] % 10 % 5 * 2 + 2 + m) % 10;
        int monthBranch = (2 + m) % 12;
        pillars[1] = sixty(monthStem, monthBranch);
        long day = birth.toLocalDate().toEpochDay() + (birth.getHour() >= 23 ? 1 : 0);
        pillars[2] = (int) Math.floorMod(day - JIAZI_DAY, 60L);
        int hourBranch = (birth.getHour() + 1) / 2 % 12;
        pillars[3] = sixty((pillars[2] % 10 % 5 * 2 + hourBranch) % 10, hourBranch);

        boolean yangYear = pillars[0] % 2 == 0;
        forward = yangYear == male;
        long term = forward ? jie(baziYear, m + 1) : jie(baziYear, m);
        long minutes = Math.abs(term - birthMs) / 60000L;
        // 3 days = 1 year, so 6 hours = 1 month, 12 minutes = 1 day, 1 minute = 2 hours.
        startAge[0] = (int) (minutes / 4320);
        startAge[1] = (int) (minutes % 4320 / 360);
        startAge[2] = (int) (minutes % 360 / 12);
        startAge[3] = (int) (minutes % 12 * 2);
        startYear = birth.plusYears(startAge[0]).plusMonths(startAge[1]).plusDays(startAge[2]).getYear();
        lunar = solarToLunar(birth.toLocalDate());
    }

    /** Moment (ms) of the k-th 節 (0 立春 ... 11 小寒) of the bazi year starting in Gregorian year. */
    static long jie(int year, int k) {
        if (k >= 12) {
            return jie(year + 1, k - 12);
        }
        int index = 2 * k;
        if (index < 22) {
            return SolarTerms.termCalendar(year, index).getTimeInMillis();
        }
        return SolarTerms.termCalendar(year + 1, index).getTimeInMillis();
    }

    static long millis(LocalDateTime t) {
        return t.atZone(java.time.ZoneOffset.ofHours(8)).toInstant().toEpochMilli();
    }

    static int sixty(int stem, int branch) {
        for (int i = 0; i < 60; i++) {
            if (i % 10 == stem && i % 12 == branch) {
                return i;
            }
        }
        throw new IllegalArgumentException("stem and branch of different polarity");
    }

    static String ganZhi(int index) {
        int i = Math.floorMod(index, 60);
        return "" + GAN.charAt(i % 10) + ZHI.charAt(i % 12);
    }

    String gz(int pillar) {
        return ganZhi(pillars[pillar]);
    }

    int dayStem() {
        return pillars[2] % 10;
    }

    /** Ten god of stem (0-9) seen from the day stem. */
    String shiShen(int stem) {
        int me = dayStem();
        boolean same = me % 2 == stem % 2;
        switch (Math.floorMod(stem / 2 - me / 2, 5)) {
            case 0:
                return same ? "比肩" : "劫財";
            case 1:
                return same ? "食神" : "傷官";
            case 2:
                return same ? "偏財" : "正財";
            case 3:
                return same ? "七殺" : "正官";
            default:
                return same ? "偏印" : "正印";
        }
    }

    String shiShen(char stem) {
        return shiShen(GAN.indexOf(stem));
    }

    /** Hidden stems of a branch, e.g. "己癸辛". */
    static String cangGan(int branch) {
        return CANG_GAN[branch];
    }

    /** Ten gods of the hidden stems of a branch, separated by spaces. */
    String cangGanShiShen(int branch) {
        StringBuilder sb = new StringBuilder();
        for (char c : CANG_GAN[branch].toCharArray()) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(shiShen(c));
        }
        return sb.toString();
    }

    /** Growth stage of the day stem in a branch. */
    String stage(int branch) {
        int stem = dayStem();
        int steps = stem % 2 == 0 ? branch - CHANG_SHENG[stem] : CHANG_SHENG[stem] - branch;
        return STAGES[Math.floorMod(steps, 12)];
    }

    static String naYin(int index) {
        return NA_YIN[Math.floorMod(index, 60) / 2];
    }

    /** The two empty branches (空亡) of a pillar's ten-day group, e.g. "戌亥". */
    static String kongWang(int index) {
        int start = Math.floorMod(index, 60) / 10 * 10;
        return "" + ZHI.charAt((start + 10) % 12) + ZHI.charAt((start + 11) % 12);
    }

    /** Element index (0 木 ... 4 水) of a stem or branch character. */
    static int element(char c) {
        int g = GAN.indexOf(c);
        if (g >= 0) {
            return g / 2;
        }
        return GAN.indexOf(CANG_GAN[ZHI.indexOf(c)].charAt(0)) / 2;
    }

    /**
     * Strength of the five elements in percent (木火土金水): a stem counts 100, a branch's main hidden
     * stem 60, the second 30, the third 10; the month branch counts double.
     */
    int[] elementPower() {
        double[] p = new double[5];
        int[] weights = {60, 30, 10};
        for (int i = 0; i < 4; i++) {
            p[pillars[i] % 10 / 2] += 100;
            String cang = CANG_GAN[pillars[i] % 12];
            for (int j = 0; j < cang.length(); j++) {
                p[GAN.indexOf(cang.charAt(j)) / 2] += weights[j] * (i == 1 ? 2 : 1);
            }
        }
        double total = 0;
        for (double v : p) {
            total += v;
        }
        int[] out = new int[5];
        int sum = 0;
        for (int i = 0; i < 5; i++) {
            out[i] = (int) Math.round(p[i] * 100 / total);
            sum += out[i];
        }
        out[p[0] >= p[1] ? 0 : 1] += 100 - sum;
        return out;
    }

    /** Whether the day master is strong: its own and producing elements hold half or more. */
    boolean strong() {
        int[] power = elementPower();
        int me = dayStem() / 2;
        return power[me] + power[Math.floorMod(me - 1, 5)] >= 50;
    }

    /**
     * The five roles 喜 用 閑 仇 忌 as element indexes: a strong day master favours what drains it
     * (用 wealth, 喜 output, 閑 officer), a weak one what supports it (用 resource, 喜 self,
     * 閑 output); 忌 and 仇 are the opposites.
     */
    int[] xiYong() {
        int me = dayStem() / 2;
        int self = me, resource = Math.floorMod(me - 1, 5), output = (me + 1) % 5,
                wealth = (me + 2) % 5, officer = (me + 3) % 5;
        if (strong()) {
            return new int[]{output, wealth, officer, self, resource};
        }
        return new int[]{self, resource, output, wealth, officer};
    }

    // ------------------------------------------------------------ lunar calendar

    /** Epoch day (China time) of the new moon number k (k = 0 near 2000-01-06). */
    static long newMoonDay(long k) {
        double t = k / 1236.85;
        double jde = 2451550.09766 + 29.530588861 * k + 0.00015437 * t * t;
        double e = 1 - 0.002516 * t;
        double m = Math.toRadians(2.5534 + 29.10535670 * k);
        double mp = Math.toRadians(201.5643 + 385.81693528 * k + 0.0107582 * t * t);
        double f = Math.toRadians(160.7108 + 390.67050284 * k);
        double om = Math.toRadians(124.7746 - 1.56375588 * k);
        jde += -0.40720 * Math.sin(mp) + 0.17241 * e * Math.sin(m) + 0.01608 * Math.sin(2 * mp)
                + 0.01039 * Math.sin(2 * f) + 0.00739 * e * Math.sin(mp - m)
                - 0.00514 * e * Math.sin(mp + m) + 0.00208 * e * e * Math.sin(2 * m)
                - 0.00111 * Math.sin(mp - 2 * f) - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m) - 0.00042 * Math.sin(3 * mp)
                + 0.00042 * e * Math.sin(m + 2 * f) + 0.00038 * e * Math.sin(m - 2 * f)
                - 0.00024 * e * Math.sin(2 * mp - m) - 0.00017 * Math.sin(om);
        double jdUtc = jde - 70.0 / 86400.0;
        return (long) Math.floor(jdUtc - 2440587.5 + 8.0 / 24.0);
    }

    /** Number of the last new moon on or before the epoch day. */
    static long newMoonOnOrBefore(long day) {
        long k = (long) Math.floor((day + 2440587.5 - 2451550.1) / 29.530588861);
        while (newMoonDay(k + 1) <= day) {
            k++;
        }
        while (newMoonDay(k) > day) {
            k--;
        }
        return k;
    }

    static long termDay(int year, int index) {
        Calendar c = SolarTerms.termCalendar(year, index);
        return LocalDate.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)).toEpochDay();
    }

    /**
     * The lunar months from the one holding 冬至 of year - 1 to the one before that holding 冬至 of
     * year: rows {start epoch day, month number, leap 0/1, lunar year}.
     */
    static List<long[]> sui(int year) {
        long a = newMoonOnOrBefore(termDay(year - 1, 21));
        long b = newMoonOnOrBefore(termDay(year, 21));
        List<Long> zhongQi = new ArrayList<>();
        for (int y = year - 1; y <= year + 1; y++) {
            for (int i = 1; i < 24; i += 2) {
                zhongQi.add(termDay(y, i));
            }
        }
        int n = (int) (b - a);
        int leapIndex = -1;
        if (n == 13) {
            for (int i = 1; i < n && leapIndex < 0; i++) {
                long from = newMoonDay(a + i), to = newMoonDay(a + i + 1);
                boolean has = false;
                for (long z : zhongQi) {
                    if (z >= from && z < to) {
                        has = true;
                    }
                }
                if (!has) {
                    leapIndex = i;
                }
            }
        }
        List<long[]> months = new ArrayList<>();
        int number = 10;
        int lunarYear = year - 1;
        for (int i = 0; i < n; i++) {
            boolean leap = i == leapIndex;
            if (!leap) {
                number = number % 12 + 1;
                if (number == 1) {
                    lunarYear = year;
                }
            }
            months.add(new long[]{newMoonDay(a + i), number, leap ? 1 : 0, lunarYear});
        }
        return months;
    }

    /** {lunar year, month, day, leap 0/1} of a Gregorian date. */
    static int[] solarToLunar(LocalDate date) {
        long day = date.toEpochDay();
        int year = date.getYear();
        if (day >= newMoonDay(newMoonOnOrBefore(termDay(year, 21)))) {
            year++;
        }
        long[] found = null;
        for (long[] month : sui(year)) {
            if (month[0] <= day) {
                found = month;
            }
        }
        return new int[]{(int) found[3], (int) found[1], (int) (day - found[0] + 1), (int) found[2]};
    }

    /** Gregorian date of a lunar date; a leap flag for a month without a leap counts as none. */
    static LocalDate lunarToSolar(int lunarYear, int month, int day, boolean leap) {
        List<long[]> months = new ArrayList<>(sui(lunarYear));
        months.addAll(sui(lunarYear + 1));
        long[] plain = null;
        for (long[] m : months) {
            if (m[3] == lunarYear && m[1] == month) {
                if (m[2] == 1 && leap) {
                    return LocalDate.ofEpochDay(m[0] + day - 1);
                }
                if (m[2] == 0 && plain == null) {
                    plain = m;
                }
            }
        }
        if (plain == null) {
            throw new IllegalArgumentException("no lunar month " + lunarYear + "-" + month);
        }
        return LocalDate.ofEpochDay(plain[0] + day - 1);
    }

    static String lunarDayName(int day) {
        String[] digits = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
        if (day <= 10) {
            return "初" + digits[day - 1];
        }
        if (day < 20) {
            return "十" + digits[day - 11];
        }
        if (day == 20) {
            return "二十";
        }
        if (day < 30) {
            return "廿" + digits[day - 21];
        }
        return "三十";
    }

    String lunarString() {
        return ganZhi(lunar[0] - 4) + "年" + (lunar[3] == 1 ? "閏" : "") + LUNAR_MONTHS[lunar[1] - 1] + "月"
                + lunarDayName(lunar[2]) + " " + ZHI.charAt(pillars[3] % 12) + "時";
    }
}

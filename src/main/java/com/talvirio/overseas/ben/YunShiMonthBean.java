/*
 * Holds one month's result as parsed by Gson from a JSON object whose PascalCase keys are bound to
 * the fields through SerializedName, and exposes each value through a plain getter and setter
 * pair. The top-level object carries an overall score, a harm value, and four groups (work and
 * study, marriage and love, wealth, health and family); each sub-item has an int value, a display
 * name and a text. It also has month and term strings, practice fields, share fields and a year
 * list. That list nests YearListDTO entries, and each entry holds a list of ListDTO items. No
 * method here computes or validates anything, so every value is exactly what was deserialized or
 * last set.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills this class by writing the fields directly, so the JSON mapping rests only on the
 * SerializedName keys and not on the getter or setter names; renaming a field is harmless, but
 * changing an annotation string changes which JSON key is read. Any key that is absent from the
 * payload leaves its field at the Java default: 0 for int, false for boolean, and null for String
 * and List. Callers must therefore treat every String and the year list as possibly null.
 */
public class YunShiMonthBean {

    /**
     * Bound to the JSON key OrderId; it is a separate value from the OrderId carried by each
     * ListDTO item in the year list, and nothing here links the two.
     */
    @SerializedName("OrderId")
    private int orderId;
    /**
     * Overall score for the month, paired with ScoreText and ScoreName below; if the key is
     * missing the score reads as 0, which callers cannot tell apart from a real zero.
     */
    @SerializedName("Score")
    private int score;
    @SerializedName("ScoreText")
    private String scoreText;
    @SerializedName("ScoreName")
    private String scoreName;
    /**
     * Unlike the scored items, Harm has an int and a text but no matching Name field.
     */
    @SerializedName("Harm")
    private int harm;
    @SerializedName("HarmText")
    private String harmText;
    /**
     * Group-level value for work and study. Like the other group values (MarrageAndLove, Wealth,
     * HealthAndFamily), it has only a Name companion and no Text. Nothing in this class derives it
     * from the Work, Study, Job and Help values that follow.
     */
    @SerializedName("WorkAndStudy")
    private int workAndStudy;
    @SerializedName("WorkAndStudyName")
    private String workAndStudyName;
    /**
     * Each sub-item from here on follows the same triple: an int value, a Name string and a Text
     * string, all bound to keys that share one prefix (Work, WorkName, WorkText).
     */
    @SerializedName("Work")
    private int work;
    @SerializedName("WorkName")
    private String workName;
    @SerializedName("WorkText")
    private String workText;
    @SerializedName("Study")
    private int study;
    @SerializedName("StudyName")
    private String studyName;
    @SerializedName("StudyText")
    private String studyText;
    @SerializedName("Job")
    private int job;
    @SerializedName("JobName")
    private String jobName;
    @SerializedName("JobText")
    private String jobText;
    @SerializedName("Help")
    private int help;
    @SerializedName("HelpName")
    private String helpName;
    @SerializedName("HelpText")
    private String helpText;
    /**
     * The spelling Marrage is part of the JSON key, so these annotation strings must stay as
     * written or the fields will no longer be filled.
     */
    @SerializedName("MarrageAndLove")
    private int marrageAndLove;
    @SerializedName("MarrageAndLoveName")
    private String marrageAndLoveName;
    @SerializedName("Marrage")
    private int marrage;
    @SerializedName("MarrageName")
    private String marrageName;
    @SerializedName("MarrageText")
    private String marrageText;
    @SerializedName("Love")
    private int love;
    @SerializedName("LoveName")
    private String loveName;
    @SerializedName("LoveText")
    private String loveText;
    /**
     * ShowLove and OldFlame follow the same value, Name and Text triple as Marrage and Love, and
     * they belong to the same marriage and love block of fields.
     */
    @SerializedName("ShowLove")
    private int showLove;
    @SerializedName("ShowLoveName")
    private String showLoveName;
    @SerializedName("ShowLoveText")
    private String showLoveText;
    @SerializedName("OldFlame")
    private int oldFlame;
    @SerializedName("OldFlameName")
    private String oldFlameName;
    @SerializedName("OldFlameText")
    private String oldFlameText;
    /**
     * The wealth group value and name come first; MainWealth, MinorWealth, Fund and Consume follow
     * as its value, Name and Text triples.
     */
    @SerializedName("Wealth")
    private int wealth;
    @SerializedName("WealthName")
    private String wealthName;
    @SerializedName("MainWealth")
    private int mainWealth;
    @SerializedName("MainWealthName")
    private String mainWealthName;
    @SerializedName("MainWealthText")
    private String mainWealthText;
    @SerializedName("MinorWealth")
    private int minorWealth;
    @SerializedName("MinorWealthName")
    private String minorWealthName;
    @SerializedName("MinorWealthText")
    private String minorWealthText;
    @SerializedName("Fund")
    private int fund;
    @SerializedName("FundName")
    private String fundName;
    @SerializedName("FundText")
    private String fundText;
    @SerializedName("Consume")
    private int consume;
    @SerializedName("ConsumeName")
    private String consumeName;
    @SerializedName("ConsumeText")
    private String consumeText;
    /**
     * The health and family group value and name come first; Health and Family follow as triples.
     */
    @SerializedName("HealthAndFamily")
    private int healthAndFamily;
    @SerializedName("HealthAndFamilyName")
    private String healthAndFamilyName;
    @SerializedName("Health")
    private int health;
    @SerializedName("HealthName")
    private String healthName;
    @SerializedName("HealthText")
    private String healthText;
    @SerializedName("Family")
    private int family;
    @SerializedName("FamilyName")
    private String familyName;
    @SerializedName("FamilyText")
    private String familyText;
    /**
     * The month and term fields from here to MonthDescn are all plain strings; they are stored as
     * received and are not parsed into dates or numbers.
     */
    @SerializedName("MonthTianGanDiZhi")
    private String monthTianGanDiZhi;
    @SerializedName("PreTermStr")
    private String preTermStr;
    @SerializedName("CurrentTermStr")
    private String currentTermStr;
    @SerializedName("TermName")
    private String termName;
    @SerializedName("MonthDescn")
    private String monthDescn;
    /**
     * UserPractice is an int, while PracticeLevel and PracticeLevel2 are free strings; nothing
     * here ties the level strings to the number.
     */
    @SerializedName("UserPractice")
    private int userPractice;
    @SerializedName("PracticeLevel")
    private String practiceLevel;
    @SerializedName("PracticeLevel2")
    private String practiceLevel2;
    /**
     * JSON key IsUpgrade maps to the boolean field isUpgrade and defaults to false when absent.
     */
    @SerializedName("IsUpgrade")
    private boolean isUpgrade;
    /**
     * The three share strings are carried through untouched; any of them may be null if the server
     * omits it.
     */
    @SerializedName("ShareTitle")
    private String shareTitle;
    @SerializedName("ShareDescn")
    private String shareDescn;
    @SerializedName("ShareUrl")
    private String shareUrl;
    /**
     * Nested per-year data. It stays null, not empty, when the key is missing, so code that
     * iterates it needs a null check.
     */
    @SerializedName("YearList")
    private List<YearListDTO> yearList;

    /**
     * The accessors below only read or write their single field, with no conversion, defaulting or
     * validation.
     */
    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getScoreText() {
        return scoreText;
    }

    public void setScoreText(String scoreText) {
        this.scoreText = scoreText;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }

    public int getHarm() {
        return harm;
    }

    public void setHarm(int harm) {
        this.harm = harm;
    }

    public String getHarmText() {
        return harmText;
    }

    public void setHarmText(String harmText) {
        this.harmText = harmText;
    }

    public int getWorkAndStudy() {
        return workAndStudy;
    }

    public void setWorkAndStudy(int workAndStudy) {
        this.workAndStudy = workAndStudy;
    }

    public String getWorkAndStudyName() {
        return workAndStudyName;
    }

    public void setWorkAndStudyName(String workAndStudyName) {
        this.workAndStudyName = workAndStudyName;
    }

    public int getWork() {
        return work;
    }

    public void setWork(int work) {
        this.work = work;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkText() {
        return workText;
    }

    public void setWorkText(String workText) {
        this.workText = workText;
    }

    public int getStudy() {
        return study;
    }

    public void setStudy(int study) {
        this.study = study;
    }

    public String getStudyName() {
        return studyName;
    }

    public void setStudyName(String studyName) {
        this.studyName = studyName;
    }

    public String getStudyText() {
        return studyText;
    }

    public void setStudyText(String studyText) {
        this.studyText = studyText;
    }

    public int getJob() {
        return job;
    }

    public void setJob(int job) {
        this.job = job;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobText() {
        return jobText;
    }

    public void setJobText(String jobText) {
        this.jobText = jobText;
    }

    public int getHelp() {
        return help;
    }

    public void setHelp(int help) {
        this.help = help;
    }

    public String getHelpName() {
        return helpName;
    }

    public void setHelpName(String helpName) {
        this.helpName = helpName;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public int getMarrageAndLove() {
        return marrageAndLove;
    }

    public void setMarrageAndLove(int marrageAndLove) {
        this.marrageAndLove = marrageAndLove;
    }

    public String getMarrageAndLoveName() {
        return marrageAndLoveName;
    }

    public void setMarrageAndLoveName(String marrageAndLoveName) {
        this.marrageAndLoveName = marrageAndLoveName;
    }

    public int getMarrage() {
        return marrage;
    }

    public void setMarrage(int marrage) {
        this.marrage = marrage;
    }

    public String getMarrageName() {
        return marrageName;
    }

    public void setMarrageName(String marrageName) {
        this.marrageName = marrageName;
    }

    public String getMarrageText() {
        return marrageText;
    }

    public void setMarrageText(String marrageText) {
        this.marrageText = marrageText;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public String getLoveName() {
        return loveName;
    }

    public void setLoveName(String loveName) {
        this.loveName = loveName;
    }

    public String getLoveText() {
        return loveText;
    }

    public void setLoveText(String loveText) {
        this.loveText = loveText;
    }

    public int getShowLove() {
        return showLove;
    }

    public void setShowLove(int showLove) {
        this.showLove = showLove;
    }

    public String getShowLoveName() {
        return showLoveName;
    }

    public void setShowLoveName(String showLoveName) {
        this.showLoveName = showLoveName;
    }

    public String getShowLoveText() {
        return showLoveText;
    }

    public void setShowLoveText(String showLoveText) {
        this.showLoveText = showLoveText;
    }

    public int getOldFlame() {
        return oldFlame;
    }

    public void setOldFlame(int oldFlame) {
        this.oldFlame = oldFlame;
    }

    public String getOldFlameName() {
        return oldFlameName;
    }

    public void setOldFlameName(String oldFlameName) {
        this.oldFlameName = oldFlameName;
    }

    public String getOldFlameText() {
        return oldFlameText;
    }

    public void setOldFlameText(String oldFlameText) {
        this.oldFlameText = oldFlameText;
    }

    public int getWealth() {
        return wealth;
    }

    public void setWealth(int wealth) {
        this.wealth = wealth;
    }

    public String getWealthName() {
        return wealthName;
    }

    public void setWealthName(String wealthName) {
        this.wealthName = wealthName;
    }

    public int getMainWealth() {
        return mainWealth;
    }

    public void setMainWealth(int mainWealth) {
        this.mainWealth = mainWealth;
    }

    public String getMainWealthName() {
        return mainWealthName;
    }

    public void setMainWealthName(String mainWealthName) {
        this.mainWealthName = mainWealthName;
    }

    public String getMainWealthText() {
        return mainWealthText;
    }

    public void setMainWealthText(String mainWealthText) {
        this.mainWealthText = mainWealthText;
    }

    public int getMinorWealth() {
        return minorWealth;
    }

    public void setMinorWealth(int minorWealth) {
        this.minorWealth = minorWealth;
    }

    public String getMinorWealthName() {
        return minorWealthName;
    }

    public void setMinorWealthName(String minorWealthName) {
        this.minorWealthName = minorWealthName;
    }

    public String getMinorWealthText() {
        return minorWealthText;
    }

    public void setMinorWealthText(String minorWealthText) {
        this.minorWealthText = minorWealthText;
    }

    public int getFund() {
        return fund;
    }

    public void setFund(int fund) {
        this.fund = fund;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getFundText() {
        return fundText;
    }

    public void setFundText(String fundText) {
        this.fundText = fundText;
    }

    public int getConsume() {
        return consume;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public String getConsumeName() {
        return consumeName;
    }

    public void setConsumeName(String consumeName) {
        this.consumeName = consumeName;
    }

    public String getConsumeText() {
        return consumeText;
    }

    public void setConsumeText(String consumeText) {
        this.consumeText = consumeText;
    }

    public int getHealthAndFamily() {
        return healthAndFamily;
    }

    public void setHealthAndFamily(int healthAndFamily) {
        this.healthAndFamily = healthAndFamily;
    }

    public String getHealthAndFamilyName() {
        return healthAndFamilyName;
    }

    public void setHealthAndFamilyName(String healthAndFamilyName) {
        this.healthAndFamilyName = healthAndFamilyName;
    }

    public int getHealth() {
        return health;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public String getHealthName() {
        return healthName;
    }

    public void setHealthName(String healthName) {
        this.healthName = healthName;
    }

    public String getHealthText() {
        return healthText;
    }

    public void setHealthText(String healthText) {
        this.healthText = healthText;
    }

    public int getFamily() {
        return family;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyText() {
        return familyText;
    }

    public void setFamilyText(String familyText) {
        this.familyText = familyText;
    }

    public String getMonthTianGanDiZhi() {
        return monthTianGanDiZhi;
    }

    public void setMonthTianGanDiZhi(String monthTianGanDiZhi) {
        this.monthTianGanDiZhi = monthTianGanDiZhi;
    }

    public String getPreTermStr() {
        return preTermStr;
    }

    public void setPreTermStr(String preTermStr) {
        this.preTermStr = preTermStr;
    }

    public String getCurrentTermStr() {
        return currentTermStr;
    }

    public void setCurrentTermStr(String currentTermStr) {
        this.currentTermStr = currentTermStr;
    }

    public String getTermName() {
        return termName;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public String getMonthDescn() {
        return monthDescn;
    }

    public void setMonthDescn(String monthDescn) {
        this.monthDescn = monthDescn;
    }

    public int getUserPractice() {
        return userPractice;
    }

    public void setUserPractice(int userPractice) {
        this.userPractice = userPractice;
    }

    public String getPracticeLevel() {
        return practiceLevel;
    }

    public void setPracticeLevel(String practiceLevel) {
        this.practiceLevel = practiceLevel;
    }

    public String getPracticeLevel2() {
        return practiceLevel2;
    }

    public void setPracticeLevel2(String practiceLevel2) {
        this.practiceLevel2 = practiceLevel2;
    }

    /**
     * The getter is named isIsUpgrade because the field itself is named isUpgrade; since Gson
     * accesses fields directly, this accessor name has no effect on parsing.
     */
    public boolean isIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescn() {
        return shareDescn;
    }

    public void setShareDescn(String shareDescn) {
        this.shareDescn = shareDescn;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Returns the stored list reference itself, so any change a caller makes to the list or its
     * entries changes this bean.
     */
    public List<YearListDTO> getYearList() {
        return yearList;
    }

    /**
     * Keeps the given reference rather than a copy; passing null clears the year list.
     */
    public void setYearList(List<YearListDTO> yearList) {
        this.yearList = yearList;
    }

    /**
     * One year's entry in YearList: the year number from key Year, its ListDTO items from key
     * List, and a selection flag that is not bound to any key by annotation.
     */
    public static class YearListDTO {
        /**
         * Has package-private access and no SerializedName. Gson would fill it only from a JSON
         * key spelled exactly isSelected, so in practice it starts as false and is changed only
         * through setSelected.
         */
        boolean isSelected;
        @SerializedName("Year")
        private int year;
        @SerializedName("List")
        private List<ListDTO> list;

        /**
         * Reports the selection flag, which holds whatever was last set through setSelected or
         * false by default.
         */
        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The parameter is named selected, and it is assigned to the field without a this prefix;
         * this works because the names differ.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * The year as an int; if the Year key is missing it reads as 0.
         */
        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;

        }

        /**
         * Returns the stored list of items by reference, or null when the List key was absent.
         */
        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One item within a year: a name, a status, an order id, an order month string, a score
         * with level and text, a Payno string and a numeric month, all bound by SerializedName,
         * plus a local selection flag.
         */
        public static class ListDTO {
            /**
             * The explicit false matches the Java default. It is not annotated, so like the flag
             * on YearListDTO it is expected to change through setSelected rather than through the
             * JSON.
             */
            private boolean isSelected=false;

            /**
             * Returns the item's selection flag; Gson does not set this flag from the annotated
             * keys.
             */
            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Overwrites the flag on this item only; any state shared with its YearListDTO or with
             * other items has to be kept in step by the caller.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            /**
             * Display name of the item, from key Name; it is null if the key is absent.
             */
            @SerializedName("Name")
            private String name;

            /**
             * Status is kept as a raw string, and no allowed values are enforced here.
             */
            @SerializedName("Status")
            private String status;
            /**
             * Per-item order id from key OrderId. It is independent of the top-level orderId of
             * YunShiMonthBean and defaults to 0.
             */
            @SerializedName("OrderId")
            private int orderId;
            /**
             * OrderMonth is a string, while Month below is an int, so the same month may arrive in
             * two forms; this class never checks that they agree.
             */
            @SerializedName("OrderMonth")
            private String orderMonth;
            /**
             * Per-item score, defaulting to 0 when missing, with Level and ScoreText as its string
             * companions.
             */
            @SerializedName("Score")
            private int score;
            @SerializedName("Level")
            private String level;
            @SerializedName("ScoreText")
            private String scoreText;
            /**
             * Bound to key Payno and stored as an opaque string.
             */
            @SerializedName("Payno")
            private String payno;
            /**
             * Numeric month from key Month; it is 0 if the key is absent, and no range check is
             * applied.
             */
            @SerializedName("Month")
            private int month;

            /**
             * Plain accessor; like all the getters in ListDTO, it returns the field as stored.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getOrderMonth() {
                return orderMonth;
            }

            public void setOrderMonth(String orderMonth) {
                this.orderMonth = orderMonth;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getScoreText() {
                return scoreText;
            }

            public void setScoreText(String scoreText) {
                this.scoreText = scoreText;
            }

            public String getPayno() {
                return payno;
            }

            public void setPayno(String payno) {
                this.payno = payno;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }
        }
    }
}

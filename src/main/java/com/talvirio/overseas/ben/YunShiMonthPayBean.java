/*
 * Holds one parsed monthly server response: Gson fills the private fields by reflection, matching
 * each JSON key named in @SerializedName, and the rest of the program reads them through the
 * getters. Most topics arrive as an int value plus Name and Text strings, while some ints (such as
 * WorkAndStudy and Wealth) carry only a Name and Harm only a Text. YearList nests per-year
 * YearListDTO objects, each holding ListDTO entries with their own Score, Status and Month. No
 * method computes anything: every getter returns its field and every setter overwrites it, so the
 * state is exactly what the JSON or later setter calls put there.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class YunShiMonthPayBean {

    /**
     * PreTermStr and CurrentTermStr are kept as plain strings; nothing in this class parses,
     * compares or orders them.
     */
    @SerializedName("PreTermStr")
    private String preTermStr;
    @SerializedName("CurrentTermStr")
    private String currentTermStr;
    @SerializedName("TermName")
    private String termName;
    /**
     * MonthDescn and the other String fields are null whenever their key is absent or the JSON
     * value is null, so callers that display them need a null check.
     */
    @SerializedName("MonthDescn")
    private String monthDescn;
    /**
     * An int field whose key is missing stays 0, so a missing UserPractice cannot be told apart
     * from an explicit 0 here.
     */
    @SerializedName("UserPractice")
    private int userPractice;
    @SerializedName("Score")
    private int score;
    @SerializedName("ScoreText")
    private String scoreText;
    @SerializedName("ScoreName")
    private String scoreName;
    @SerializedName("PracticeLevel")
    private String practiceLevel;
    /**
     * PracticeLevel2 is mapped from its own key; if it is absent it stays null even when
     * PracticeLevel is set, since nothing falls back from one to the other.
     */
    @SerializedName("PracticeLevel2")
     private String practiceLevel2;
    /**
     * A missing IsUpgrade key leaves this false, the same result as an explicit false.
     */
    @SerializedName("IsUpgrade")
    private boolean isUpgrade;
    /**
     * ShareTitle, ShareDescn and ShareUrl are three independent keys; any of them may be null
     * while the others are set.
     */
    @SerializedName("ShareTitle")
    private String shareTitle;
    @SerializedName("ShareDescn")
    private String shareDescn;
    @SerializedName("ShareUrl")
    private String shareUrl;

    /**
     * Harm is paired only with HarmText and has no Name key, unlike the value, Name and Text
     * triples further down.
     */
    @SerializedName("Harm")
    private int harm;
    @SerializedName("HarmText")
    private String harmText;
    /**
     * WorkAndStudy, like MarrageAndLove, Wealth and HealthAndFamily below, comes with a Name key
     * but no Text key.
     */
    @SerializedName("WorkAndStudy")
    private int workAndStudy;
    @SerializedName("WorkAndStudyName")
    private String workAndStudyName;
    /**
     * Work, Study, Job, Help and the later topics each map three keys: an int under the bare key,
     * a String under the key plus Name, and a String under the key plus Text. The three are filled
     * independently, so for example Work may be 0 while WorkText still holds a string.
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
     * Key strings such as MarrageAndLove must match the JSON byte for byte; changing their
     * spelling in the annotation would stop these fields from being filled.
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
     * ShowLove and OldFlame follow the same value, Name and Text pattern as Marrage and Love.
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
    @SerializedName("Wealth")
    private int wealth;
    @SerializedName("WealthName")
    private String wealthName;
    /**
     * MainWealth and MinorWealth are separate ints; nothing here sums them or compares them with
     * Wealth.
     */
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
     * HealthAndFamily carries only a value and a Name, while Health and Family each add their own
     * Text.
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
     * Gson fills YearList with one YearListDTO per array element, in JSON order; it stays null
     * when the key is absent and is an empty list when the JSON array is empty, so callers
     * iterating it must check for null first.
     */
    @SerializedName("YearList")
    private List<YearListDTO> yearList;

    /**
     * Returns the parsed score unchanged; nothing clamps or validates it, so a JSON value of 120
     * or -5 reaches callers as 120 or -5.
     */
    public int getScore() {
        return score;
    }

    /**
     * Setters overwrite the field with no checks, and Gson does not call them because it writes
     * fields directly; a value set here is what a later Gson serialization would emit under the
     * same key.
     */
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
     * Boolean getter named by prefixing is to the field name isUpgrade; Gson ignores it and uses
     * the field's IsUpgrade key, so renaming this method does not change parsing.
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
     * Returns the bean's own list, not a copy, so adding or removing entries through the result
     * changes this bean's data.
     */
    public List<YearListDTO> getYearList() {
        return yearList;
    }

    /**
     * Stores the given reference as is; passing null makes getYearList return null, and later
     * changes to the caller's list show through here.
     */
    public void setYearList(List<YearListDTO> yearList) {
        this.yearList = yearList;
    }


    /**
     * Static, so Gson can create each element without an enclosing YunShiMonthPayBean instance;
     * one object is built for every element of the YearList array.
     */
    public static class YearListDTO {

        /**
         * Year stays 0 when its key is missing, so a 0 here can also mean the server sent no year.
         */
        @SerializedName("Year")
        private int year;
        /**
         * List holds this year's entries in the order the server sent them, null when the key is
         * absent; nothing here sorts them by Month or OrderId.
         */
        @SerializedName("List")
        private List<ListDTO> list;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * One entry of a year's List; Gson builds it from each array element, filling only the
         * keys that are present.
         */
        public static class ListDTO {

            @SerializedName("Name")
            private String name;
            @SerializedName("Status")
            private String status;
            /**
             * OrderId must fit a Java int; a larger JSON number makes Gson's parse fail rather
             * than wrap around.
             */
            @SerializedName("OrderId")
            private int orderId;
            /**
             * OrderMonth is a String while Month below is an int; they come from separate keys and
             * nothing here keeps them consistent.
             */
            @SerializedName("OrderMonth")
            private String orderMonth;
            /**
             * Reuses the key Score that the outer bean also maps; the two belong to different
             * classes, so Gson fills them separately without conflict.
             */
            @SerializedName("Score")
            private int score;
            @SerializedName("Level")
            private String level;
            @SerializedName("ScoreText")
            private String scoreText;
            /**
             * Payno is kept as a String, so leading zeros or letters in it survive, which an int
             * field like OrderId could not hold.
             */
            @SerializedName("Payno")
            private String payno;
            @SerializedName("Month")
            private int month;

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

/*
 * Holds one result as plain fields with no logic: twenty-four boolean flags each paired with a
 * text string, three name and text pairs without a flag, a LiuNianName, an int SwingScore and the
 * SwingText2 and ScoreText strings. Flags start false, strings null and SwingScore 0, and every
 * setter writes just its own field, so a flag and its text can disagree. Flag accessors are named
 * isX and setX for a field IsX, which bean introspection turns into property x. Field names stay
 * capitalized, so anything reading fields by name sees HeXingName rather than heXingName.
 */
package com.talvirio.overseas.ben;

public class YunChengBen {

    /**
     * First of three name and text pairs with no flag; ZhanXing and ZhengShen are the others.
     */
    private String HeXingName;
    private String HeXingText;
    /**
     * Flag and text pair; the flag is not derived from whether the text is present.
     */
    private boolean IsTianYiGuiRen;
    private String TianYiGuiRenText;
    private boolean IsYueDe;
    private String YueDeText;
    private boolean IsTianDe;
    private String TianDeText;
    private boolean IsWenChang;
    private String WenChangText;
    private String ZhanXingName;
    private String ZhanXingText;
    private boolean IsQingLong;
    private String QingLongText;
    private boolean IsYunSheng;
    private String YunShengText;
    private boolean IsYunShengXiao;
    private String YunShengXiaoText;
    private boolean IsTaoHua;
    private String TaoHuaText;
    private boolean IsFanTaiSui;
    private String FanTaiSuiText;
    private boolean IsJieSha;
    private String JieShaText;
    private boolean IsKongWang;
    private String KongWangText;
    private boolean IsWangShen;
    private String WangShenText;
    private boolean IsHaiXing;
    private String HaiXingText;
    private boolean IsYiMa;
    private String YiMaText;
    private boolean IsZaiSha;
    private String ZaiShaText;
    private boolean IsYangRen;
    private String YangRenText;
    private boolean IsJingChe;
    private String JingCheText;
    private boolean IsYunLuo;
    private String YunLuoText;
    private boolean IsSangShen;
    private String SangShenText;
    private boolean IsFengNiu;
    private String FengNiuText;
    private boolean IsXingXing;
    private String XingXingText;
    private boolean IsBaiHu;
    private String BaiHuText;
    private boolean IsYeXing;
    private String YeXingText;
    private boolean IsYunLuoXiao;
    private String YunLuoXiaoText;
    /**
     * The only name field with no paired text field.
     */
    private String LiuNianName;
    private String ZhengShenName;
    private String ZhengShenText;
    /**
     * Primitive int, so an unset score reads as 0, the same as an explicit zero.
     */
    private int SwingScore;
    /**
     * Text with no flag; no SwingText field exists alongside this one.
     */
    private String SwingText2;
    /**
     * Holds score text independently of SwingScore; neither setter touches the other.
     */
    private String ScoreText;

    public String getLiuNianName() {
        return LiuNianName;
    }

    /**
     * The parameter is lowercase, so the bare name already refers to the field without this.
     */
    public void setLiuNianName(String liuNianName) {
        LiuNianName = liuNianName;
    }

    public int getSwingScore() {
        return SwingScore;
    }

    /**
     * Accepts any int; no range is enforced here.
     */
    public void setSwingScore(int swingScore) {
        SwingScore = swingScore;
    }

    /**
     * Null until set; its value is unrelated to SwingScore in this class.
     */
    public String getSwingText2() {
        return SwingText2;
    }

    public void setSwingText2(String swingText2) {
        SwingText2 = swingText2;
    }

    public String getScoreText() {
        return ScoreText;
    }

    public void setScoreText(String scoreText) {
        ScoreText = scoreText;
    }

    public String getHeXingName() {
        return HeXingName;
    }

    /**
     * The parameter shadows the field, so this is required; without it the assignment would go to
     * the parameter itself.
     */
    public void setHeXingName(String HeXingName) {
        this.HeXingName = HeXingName;
    }

    public String getHeXingText() {
        return HeXingText;
    }

    public void setHeXingText(String HeXingText) {
        this.HeXingText = HeXingText;
    }

    /**
     * Introspection reads this as property tianYiGuiRen, not isTianYiGuiRen.
     */
    public boolean isTianYiGuiRen() {
        return IsTianYiGuiRen;
    }

    /**
     * Changes only the flag; TianYiGuiRenText keeps its previous value.
     */
    public void setTianYiGuiRen(boolean IsTianYiGuiRen) {
        this.IsTianYiGuiRen = IsTianYiGuiRen;
    }

    /**
     * May be null even when the flag is true, since the two are set separately.
     */
    public String getTianYiGuiRenText() {
        return TianYiGuiRenText;
    }

    public void setTianYiGuiRenText(String TianYiGuiRenText) {
        this.TianYiGuiRenText = TianYiGuiRenText;
    }

    public boolean isYueDe() {
        return IsYueDe;
    }

    public void setYueDe(boolean IsYueDe) {
        this.IsYueDe = IsYueDe;
    }

    /**
     * Returns the stored reference, null if never set; no copy or trimming happens.
     */
    public String getYueDeText() {
        return YueDeText;
    }

    public void setYueDeText(String YueDeText) {
        this.YueDeText = YueDeText;
    }

    /**
     * False on a new instance; only setTianDe(true) makes it true.
     */
    public boolean isTianDe() {
        return IsTianDe;
    }

    public void setTianDe(boolean IsTianDe) {
        this.IsTianDe = IsTianDe;
    }

    public String getTianDeText() {
        return TianDeText;
    }

    public void setTianDeText(String TianDeText) {
        this.TianDeText = TianDeText;
    }

    /**
     * Introspection exposes this as wenChang; the field itself keeps the capital Is name.
     */
    public boolean isWenChang() {
        return IsWenChang;
    }

    public void setWenChang(boolean IsWenChang) {
        this.IsWenChang = IsWenChang;
    }

    /**
     * Text stays set after setWenChang(false); clearing it takes a separate setWenChangText(null).
     */
    public String getWenChangText() {
        return WenChangText;
    }

    public void setWenChangText(String WenChangText) {
        this.WenChangText = WenChangText;
    }

    /**
     * Null until set; setZhanXingText does not fill it.
     */
    public String getZhanXingName() {
        return ZhanXingName;
    }

    public void setZhanXingName(String ZhanXingName) {
        this.ZhanXingName = ZhanXingName;
    }

    public String getZhanXingText() {
        return ZhanXingText;
    }

    public void setZhanXingText(String ZhanXingText) {
        this.ZhanXingText = ZhanXingText;
    }

    public boolean isQingLong() {
        return IsQingLong;
    }

    public void setQingLong(boolean IsQingLong) {
        this.IsQingLong = IsQingLong;
    }

    public String getQingLongText() {
        return QingLongText;
    }

    public void setQingLongText(String QingLongText) {
        this.QingLongText = QingLongText;
    }

    /**
     * The getter name drops the Is prefix, so a property named yunSheng maps to field IsYunSheng.
     */
    public boolean isYunSheng() {
        return IsYunSheng;
    }

    public void setYunSheng(boolean IsYunSheng) {
        this.IsYunSheng = IsYunSheng;
    }

    public String getYunShengText() {
        return YunShengText;
    }

    public void setYunShengText(String YunShengText) {
        this.YunShengText = YunShengText;
    }

    /**
     * Separate from isYunSheng; setting one leaves the other unchanged.
     */
    public boolean isYunShengXiao() {
        return IsYunShengXiao;
    }

    public void setYunShengXiao(boolean IsYunShengXiao) {
        this.IsYunShengXiao = IsYunShengXiao;
    }

    public String getYunShengXiaoText() {
        return YunShengXiaoText;
    }

    public void setYunShengXiaoText(String YunShengXiaoText) {
        this.YunShengXiaoText = YunShengXiaoText;
    }

    /**
     * The false default holds for any instance made through the implicit no-arg constructor.
     */
    public boolean isTaoHua() {
        return IsTaoHua;
    }

    public void setTaoHua(boolean IsTaoHua) {
        this.IsTaoHua = IsTaoHua;
    }

    public String getTaoHuaText() {
        return TaoHuaText;
    }

    public void setTaoHuaText(String TaoHuaText) {
        this.TaoHuaText = TaoHuaText;
    }

    /**
     * Same isX and setX naming as the other flags, so introspection sees property fanTaiSui.
     */
    public boolean isFanTaiSui() {
        return IsFanTaiSui;
    }

    public void setFanTaiSui(boolean IsFanTaiSui) {
        this.IsFanTaiSui = IsFanTaiSui;
    }

    public String getFanTaiSuiText() {
        return FanTaiSuiText;
    }

    public void setFanTaiSuiText(String FanTaiSuiText) {
        this.FanTaiSuiText = FanTaiSuiText;
    }

    /**
     * Reports only the stored flag; JieShaText is not consulted.
     */
    public boolean isJieSha() {
        return IsJieSha;
    }

    public void setJieSha(boolean IsJieSha) {
        this.IsJieSha = IsJieSha;
    }

    public String getJieShaText() {
        return JieShaText;
    }

    public void setJieShaText(String JieShaText) {
        this.JieShaText = JieShaText;
    }

    /**
     * Returns the stored flag as is; no default is computed on read.
     */
    public boolean isKongWang() {
        return IsKongWang;
    }

    public void setKongWang(boolean IsKongWang) {
        this.IsKongWang = IsKongWang;
    }

    public String getKongWangText() {
        return KongWangText;
    }

    public void setKongWangText(String KongWangText) {
        this.KongWangText = KongWangText;
    }

    /**
     * Returns the field without side effects, so repeated calls give the same value until
     * setWangShen runs.
     */
    public boolean isWangShen() {
        return IsWangShen;
    }

    public void setWangShen(boolean IsWangShen) {
        this.IsWangShen = IsWangShen;
    }

    public String getWangShenText() {
        return WangShenText;
    }

    public void setWangShenText(String WangShenText) {
        this.WangShenText = WangShenText;
    }

    public boolean isHaiXing() {
        return IsHaiXing;
    }

    public void setHaiXing(boolean IsHaiXing) {
        this.IsHaiXing = IsHaiXing;
    }

    public String getHaiXingText() {
        return HaiXingText;
    }

    public void setHaiXingText(String HaiXingText) {
        this.HaiXingText = HaiXingText;
    }

    /**
     * getYiMaText may return text even when this flag is false.
     */
    public boolean isYiMa() {
        return IsYiMa;
    }

    public void setYiMa(boolean IsYiMa) {
        this.IsYiMa = IsYiMa;
    }

    public String getYiMaText() {
        return YiMaText;
    }

    public void setYiMaText(String YiMaText) {
        this.YiMaText = YiMaText;
    }

    /**
     * False unless setZaiSha(true) was called after construction.
     */
    public boolean isZaiSha() {
        return IsZaiSha;
    }

    public void setZaiSha(boolean IsZaiSha) {
        this.IsZaiSha = IsZaiSha;
    }

    public String getZaiShaText() {
        return ZaiShaText;
    }

    public void setZaiShaText(String ZaiShaText) {
        this.ZaiShaText = ZaiShaText;
    }

    /**
     * Boolean primitive, so it can never be null, unlike YangRenText.
     */
    public boolean isYangRen() {
        return IsYangRen;
    }

    public void setYangRen(boolean IsYangRen) {
        this.IsYangRen = IsYangRen;
    }

    public String getYangRenText() {
        return YangRenText;
    }

    public void setYangRenText(String YangRenText) {
        this.YangRenText = YangRenText;
    }

    public boolean isJingChe() {
        return IsJingChe;
    }

    public void setJingChe(boolean IsJingChe) {
        this.IsJingChe = IsJingChe;
    }

    public String getJingCheText() {
        return JingCheText;
    }

    public void setJingCheText(String JingCheText) {
        this.JingCheText = JingCheText;
    }

    /**
     * Independent of isYunLuoXiao; the two flags share a prefix but no state.
     */
    public boolean isYunLuo() {
        return IsYunLuo;
    }

    public void setYunLuo(boolean IsYunLuo) {
        this.IsYunLuo = IsYunLuo;
    }

    public String getYunLuoText() {
        return YunLuoText;
    }

    public void setYunLuoText(String YunLuoText) {
        this.YunLuoText = YunLuoText;
    }

    /**
     * Defaults to false; the paired SangShenText defaults to null.
     */
    public boolean isSangShen() {
        return IsSangShen;
    }

    public void setSangShen(boolean IsSangShen) {
        this.IsSangShen = IsSangShen;
    }

    public String getSangShenText() {
        return SangShenText;
    }

    public void setSangShenText(String SangShenText) {
        this.SangShenText = SangShenText;
    }

    public boolean isFengNiu() {
        return IsFengNiu;
    }

    public void setFengNiu(boolean IsFengNiu) {
        this.IsFengNiu = IsFengNiu;
    }

    public String getFengNiuText() {
        return FengNiuText;
    }

    public void setFengNiuText(String FengNiuText) {
        this.FengNiuText = FengNiuText;
    }

    /**
     * Reads IsXingXing; the setter below replaces it outright.
     */
    public boolean isXingXing() {
        return IsXingXing;
    }

    public void setXingXing(boolean IsXingXing) {
        this.IsXingXing = IsXingXing;
    }

    public String getXingXingText() {
        return XingXingText;
    }

    public void setXingXingText(String XingXingText) {
        this.XingXingText = XingXingText;
    }

    public boolean isBaiHu() {
        return IsBaiHu;
    }

    public void setBaiHu(boolean IsBaiHu) {
        this.IsBaiHu = IsBaiHu;
    }

    public String getBaiHuText() {
        return BaiHuText;
    }

    public void setBaiHuText(String BaiHuText) {
        this.BaiHuText = BaiHuText;
    }

    /**
     * Stored flag only; nothing computes it from YeXingText.
     */
    public boolean isYeXing() {
        return IsYeXing;
    }

    public void setYeXing(boolean IsYeXing) {
        this.IsYeXing = IsYeXing;
    }

    public String getYeXingText() {
        return YeXingText;
    }

    public void setYeXingText(String YeXingText) {
        this.YeXingText = YeXingText;
    }

    /**
     * Last flag pair; like the rest it is written only through its own setter.
     */
    public boolean isYunLuoXiao() {
        return IsYunLuoXiao;
    }

    public void setYunLuoXiao(boolean IsYunLuoXiao) {
        this.IsYunLuoXiao = IsYunLuoXiao;
    }

    public String getYunLuoXiaoText() {
        return YunLuoXiaoText;
    }

    public void setYunLuoXiaoText(String YunLuoXiaoText) {
        this.YunLuoXiaoText = YunLuoXiaoText;
    }

    /**
     * Null until set; ZhengShenName has no matching flag field.
     */
    public String getZhengShenName() {
        return ZhengShenName;
    }

    public void setZhengShenName(String ZhengShenName) {
        this.ZhengShenName = ZhengShenName;
    }

    /**
     * Null until set; no default text is supplied.
     */
    public String getZhengShenText() {
        return ZhengShenText;
    }

    /**
     * The parameter shadows the field again, so this is needed to reach the field.
     */
    public void setZhengShenText(String ZhengShenText) {
        this.ZhengShenText = ZhengShenText;
    }
}

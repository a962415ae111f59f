/*
 * Declares a flat set of private fields, all strings but one int, named exactly like the
 * capitalized keys of an init response, with no annotations, accessors or logic. Several names,
 * such as DeviceId, CarYear, KefuQQ and IsPass, also appear as keys in InitResultDataBean.
 */
package com.talvirio.overseas.http.bean;

// Fields are filled by reflection when the init response is deserialized.
public class InitVo {
    /**
     * With no annotation to rename anything, each field name itself is the key, so renaming a
     * field stops it from being filled.
     */
    private String AboutUsQQ;

    private String PaiPanBottomVoice;

    private String CarTeachingUrl;

    private String CarXiongShenAnswerUrl;

    private String PaiPanBottomUrl;

    private String KefuLink;
    private String ComplaintLink;

    private String PrivacyLink;

    private String AgreementLink;

    private String RelationshipShareDescn;
    private String RelationshipShareTitle;
    private String RelationshipShareUrl;
    private String LampBottomWord;

    private String RecommendAppDescn;
    private String RecommendAppTitle;
    private String RecommendAppLink;

    private String PaipanSwitch;

    private String MemberLogOffUrl;

    private String PaiPanTopAdUrl;

    private String PaiPanTopAdImage;
    private String PaiPanTopAdShow;

    /**
     * An int, so it stays 0 when the response lacks this key.
     */
    private int MemberLabelId;

    private String DailyLuckAdUrl;

    private String DailyAdUrl;

    private String DailyAdShow;

    private String WeiXinMinProgramPath;

    private String DailyAdShareInfo;

    private String DailyAdShareImage;

    private String DailyAdImage;

    private String KefuQQ;

    private String DeviceId;

    private String SquareDiscoverSwitch;

    private String CarYear;

    private String BusinessQQ;
    private String BusinessImgUrl;

    private String FoJiaoQiFuTaiRefresh;
    private String DaoJiaoQiFuTaiRefresh;

    private String FounderUrl;

    private String IsPass;

    private String SalesmanUrl;
    private String WapMallUrl;
    private String AdminWeChat;

}

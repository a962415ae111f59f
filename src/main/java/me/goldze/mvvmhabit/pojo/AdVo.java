package me.goldze.mvvmhabit.pojo;

/**
 * Field names are the JSON keys, so renaming one stops it being filled. Flags such as IsGif are
 * strings here.
 */
public class AdVo {
    private String Type;           //广告类型
    private String LinkUrl;	//	URL	点击图片的跳转链接
    private String Title;	//	String	  	广告标题
    private String Descn;	//	String	  	广告描述
    private String ImageUrl;	//String 	图片链接
    private String StartTime;	//datatime	    广告开始时间
    private String EndTime;	  //	datetime	广告结束时间
    private String AlertImageUrl;	//	URL  	弹出广告图片链接
    private String AlertIsGif;	//	bool	    1=图片是gif格式，0=不是gif格式
    private String IsGif;	//bool	      1=图片是gif格式，0=不是gif格式
    private int AdStatus;	//	AdStatus	广告状态
}

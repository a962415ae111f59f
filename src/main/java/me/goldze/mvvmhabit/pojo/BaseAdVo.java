/*
 * Ad model with public fields for titles, image URLs and sizes, links, a time window and GIF
 * flags, plus self-typed lists that let one ad carry child ads. The getters and setters only read
 * and write those fields. toBaseAdVo converts any object into this type by serializing it to JSON
 * with Gson and reading it back. Values therefore transfer only where JSON names match exactly.
 */
package me.goldze.mvvmhabit.pojo;

import com.google.gson.Gson;

import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;

public class BaseAdVo {


    public String Title;		//	String	  	广告标题
    public String Descn;	//	String	  	广告描述
    public String Name;
    /**
     * Defaults to 0; a Gson-built object keeps 0 when the JSON has no FullScreen key, because Gson
     * uses the implicit no-arg constructor, which runs this initializer.
     */
    public int FullScreen=0;		//是否全屏广告
    /**
     * Typed int, unlike the String AlertIsGif, so a non-numeric JSON value here makes Gson fail
     * and toBaseAdVo return null.
     */
    public int IsGif;		//1是gif图片格式
    public String ImageUrl;	//Url	 	图片链接
    public String ImageUrl2;	//Url	 	图片链接2
    public String ImageUrl3;	//Url	 	图片链接3
    /**
     * Sizes are kept as Strings, so callers must parse them before doing arithmetic.
     */
    public String ImageWidth;			//图片链接宽
    public String ImageHeight;		//图片链接高
    public String Image2Width;			//图片链接2宽
    public String Image2Height;		//图片链接2高
    public String LinkUrl;			//URL  	点击图片的跳转链接
    public String StartTime;	//	datatime	广告开始时间
    public String EndTime;	//	datetime	广告结束时间
    public String IsForce;
    public String AdType;			//广告类型
    /**
     * AdList, BigImageList, SmallImageList, List and ImageList all nest BaseAdVo, so one response
     * can hold a tree of ads; each stays null when absent from the JSON.
     */
    public List<BaseAdVo> AdList;
    public String Key;		//广告类型 Key
    public String AlertImageUrl;			//弹出广告图片链接
    public String AlertIsGif; 		//	1=图片是gif格式，0=不是gif格式
    public List<BaseAdVo> BigImageList;
    public List<BaseAdVo> SmallImageList;
    /**
     * A field named List does not hide the type in type positions, so java.util.List still
     * resolves in this and later declarations, while getList's return List reads the field.
     */
    public List<BaseAdVo> List;
    /**
     * Private unlike its siblings, so outside code reaches it only through getImageList and
     * setImageList; Gson still fills it by reflection.
     */
    private List<BaseAdVo> ImageList;
    public String Type;
    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public int getIsGif() {
        return IsGif;
    }

    public void setIsGif(int isGif) {
        IsGif = isGif;
    }

    public String getImageWidth() {
        return ImageWidth;
    }

    public void setImageWidth(String imageWidth) {
        ImageWidth = imageWidth;
    }

    public String getImageHeight() {
        return ImageHeight;
    }

    public void setImageHeight(String imageHeight) {
        ImageHeight = imageHeight;
    }

    public String getImageUrl2() {
        return ImageUrl2;
    }

    public void setImageUrl2(String imageUrl2) {
        ImageUrl2 = imageUrl2;
    }

    public String getImageUrl3() {
        return ImageUrl3;
    }

    public void setImageUrl3(String imageUrl3) {
        ImageUrl3 = imageUrl3;
    }

    public String getImage2Width() {
        return Image2Width;
    }

    public void setImage2Width(String image2Width) {
        Image2Width = image2Width;
    }

    public String getImage2Height() {
        return Image2Height;
    }

    public void setImage2Height(String image2Height) {
        Image2Height = image2Height;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getIsForce() {
        return IsForce;
    }

    public void setIsForce(String isForce) {
        IsForce = isForce;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getAlertImageUrl() {
        return AlertImageUrl;
    }

    public void setAlertImageUrl(String alertImageUrl) {
        AlertImageUrl = alertImageUrl;
    }

    public String getAlertIsGif() {
        return AlertIsGif;
    }

    public void setAlertIsGif(String alertIsGif) {
        AlertIsGif = alertIsGif;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescn() {
        return Descn;
    }

    public void setDescn(String descn) {
        Descn = descn;
    }

    public int getFullScreen() {
        return FullScreen;
    }

    public void setFullScreen(int fullScreen) {
        FullScreen = fullScreen;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<BaseAdVo> getBigImageList() {
        return BigImageList;
    }

    public void setBigImageList(List<BaseAdVo> bigImageList) {
        BigImageList = bigImageList;
    }

    public List<BaseAdVo> getSmallImageList() {
        return SmallImageList;
    }

    public void setSmallImageList(List<BaseAdVo> smallImageList) {
        SmallImageList = smallImageList;
    }

    public List<BaseAdVo> getList() {
        return List;
    }

    public void setList(List<BaseAdVo> list) {
        List = list;
    }

    public List<BaseAdVo> getImageList() {
        return ImageList;
    }

    public void setImageList(List<BaseAdVo> imageList) {
        ImageList = imageList;
    }

    public String getAdType() {
        return AdType;
    }

    public void setAdType(String adType) {
        AdType = adType;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public List<BaseAdVo> getAdList() {
        return AdList;
    }

    public void setAdList(List<BaseAdVo> adList) {
        AdList = adList;
    }

    /**
     * ModelA 转换 ModelB
     */
    public static BaseAdVo toBaseAdVo(Object modelA) {

        // Round trip: an object with ImageUrl "a.png" and an extra field Width yields a BaseAdVo
        // with ImageUrl "a.png". Width is dropped because Gson ignores unknown names, and names
        // that differ only in case do not match.
        try {
            Gson gson = new Gson();
            BaseAdVo modelB = gson.fromJson(gson.toJson(modelA), BaseAdVo.class);
            // modelA must be non-null, since both this log line and the one in the catch call
            // getClass on it.
            KLog.e("modelA2B A=" + modelA.getClass() + "转换后=" + modelB);
            return modelB;
        } catch (Exception e) {
            KLog.e("modelA2B Exception=" + modelA.getClass() + e.getMessage());
            // Any conversion failure, such as a type clash between a source field and its target,
            // is logged and reported as null, so callers must check the result.
            return null;
        }
    }

}

package me.goldze.mvvmhabit.pojo;

/**
 * Field names are the JSON keys. EnableStatus is a JSON boolean, and CreateTime stays a string
 * rather than being parsed as a date.
 */
public class FaithVo {
    private String Title;		//String	名称
    private String ThumbImg;//		String	缩略图
    private String Descn;//        String	描述
    private int ChooseNumber;
    private int InitChooseNumber;
    private int Number;
    private int WishCourtWorshipId;
    private int Sort;//         int 	排序
    private int Id;//            int 	Id
    private String Effect;//        String 	兑换效果
    private String ExhibitImg;	//	String	供台图片1（正手）
    private String ExhibitImgOffhand;//		String 	供台图片2（反手）
    private String CreateTime;//		DateTime 	创建日期
    private boolean EnableStatus;//		Boolean 	状态
}

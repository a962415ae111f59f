/*
 * Holds one tree-shaped result as a mutable bean. Most parts (leaf, trunk, four roots, four
 * flowers, two bugs and the knife) are stored as an int value next to a String text, alongside
 * five int indexes, free text, a seven-slot branch array and an ad flag. The two info setters are
 * the only places where anything is computed: each splits a semicolon-separated string into an
 * array kept beside the raw string, so those arrays are filled only when the matching setter is
 * called. Nothing here checks ranges, or that a value agrees with its text; the class stores what
 * callers give it.
 */
package com.talvirio.overseas.ben;

public class MarriageTreeResult {

	private String BranchText;

	/**
	 * The leaf has three fields: a type, a count and a text. Both ints stay 0 until set.
	 */
	private int LeafType;
	private int LeafNum;
	private String LeafText;
	private int Trunk;
	private String TrunkText;
	private int RootMain;
	private String RootMainText;
	private int RootBig;
	private String RootBigText;
	private int RootNormal;
	private String RootNormalText;
	private int RootSmall;
	private String RootSmallText;
	private int FlowerCaiZhi;
	private String FlowerCaiZhiText;
	private int FlowerDaTao;
	private String FlowerDaTaoText;
	private int FlowerShui;
	private String FlowerShuiText;
	private int FlowerXiaoTao;
	private String FlowerXiaoTaoText;
	/**
	 * Unlike the other parts, the fruit value is a String, so it defaults to null rather than 0
	 * and getFruit can return null.
	 */
	private String Fruit;
	private String FruitText;
	private int BugBig;
	private String BugBigText;
	private int BugSmall;
	private String BugSmallText;
	private int Knife;
	private String KnifeText;
	/**
	 * The five index fields are plain ints with no bounds enforced here; whatever scale the caller
	 * uses is stored unchanged.
	 */
	private int StableIndex;
	private int CharmIndex;
	private int HappyIndex;
	private int ManToWomanIndex;
	private int WomanToManIndex;
	private String GoodWords;
	private String GoodInfoClean;
	private String BadInfoClean;
	/**
	 * Starts as a seven-element array of nulls. setBranch replaces the reference with any array,
	 * of any length, or with null, so readers must not assume seven entries after a set.
	 */
	private String[] branch = new String[7];
	/**
	 * Both arrays are derived by setGoodInfoClean and setBadInfoClean and have no setters of their
	 * own; each stays null until its matching setter runs.
	 */
	private String[] GoodInfoCleans;
	private String[] BadInfoCleans;
	/**
	 * A primitive flag that defaults to false, even though its setter takes a boxed Boolean.
	 */
	private boolean IsShowAds;

	public String getBranchText() {
		return BranchText;
	}

	public void setBranchText(String branchText) {
		BranchText = branchText;
	}

	public int getLeafType() {
		return LeafType;
	}

	public void setLeafType(int leafType) {
		LeafType = leafType;
	}

	public int getLeafNum() {
		return LeafNum;
	}

	public void setLeafNum(int leafNum) {
		LeafNum = leafNum;
	}

	public String getLeafText() {
		return LeafText;
	}

	public void setLeafText(String leafText) {
		LeafText = leafText;
	}

	public int getTrunk() {
		return Trunk;
	}

	public void setTrunk(int trunk) {
		Trunk = trunk;
	}

	public String getTrunkText() {
		return TrunkText;
	}

	public void setTrunkText(String trunkText) {
		TrunkText = trunkText;
	}

	public int getRootMain() {
		return RootMain;
	}

	public void setRootMain(int rootMain) {
		RootMain = rootMain;
	}

	public String getRootMainText() {
		return RootMainText;
	}

	public void setRootMainText(String rootMainText) {
		RootMainText = rootMainText;
	}

	public int getRootBig() {
		return RootBig;
	}

	public void setRootBig(int rootBig) {
		RootBig = rootBig;
	}

	public String getRootBigText() {
		return RootBigText;
	}

	public void setRootBigText(String rootBigText) {
		RootBigText = rootBigText;
	}

	public int getRootNormal() {
		return RootNormal;
	}

	public void setRootNormal(int rootNormal) {
		RootNormal = rootNormal;
	}

	public String getRootNormalText() {
		return RootNormalText;
	}

	public void setRootNormalText(String rootNormalText) {
		RootNormalText = rootNormalText;
	}

	public int getRootSmall() {
		return RootSmall;
	}

	public void setRootSmall(int rootSmall) {
		RootSmall = rootSmall;
	}

	public String getRootSmallText() {
		return RootSmallText;
	}

	public void setRootSmallText(String rootSmallText) {
		RootSmallText = rootSmallText;
	}

	public int getFlowerCaiZhi() {
		return FlowerCaiZhi;
	}

	public void setFlowerCaiZhi(int flowerCaiZhi) {
		FlowerCaiZhi = flowerCaiZhi;
	}

	public String getFlowerCaiZhiText() {
		return FlowerCaiZhiText;
	}

	public void setFlowerCaiZhiText(String flowerCaiZhiText) {
		FlowerCaiZhiText = flowerCaiZhiText;
	}

	public int getFlowerDaTao() {
		return FlowerDaTao;
	}

	public void setFlowerDaTao(int flowerDaTao) {
		FlowerDaTao = flowerDaTao;
	}

	public String getFlowerDaTaoText() {
		return FlowerDaTaoText;
	}

	public void setFlowerDaTaoText(String flowerDaTaoText) {
		FlowerDaTaoText = flowerDaTaoText;
	}

	public int getFlowerShui() {
		return FlowerShui;
	}

	public void setFlowerShui(int flowerShui) {
		FlowerShui = flowerShui;
	}

	public String getFlowerShuiText() {
		return FlowerShuiText;
	}

	public void setFlowerShuiText(String flowerShuiText) {
		FlowerShuiText = flowerShuiText;
	}

	public int getFlowerXiaoTao() {
		return FlowerXiaoTao;
	}

	public void setFlowerXiaoTao(int flowerXiaoTao) {
		FlowerXiaoTao = flowerXiaoTao;
	}

	public String getFlowerXiaoTaoText() {
		return FlowerXiaoTaoText;
	}

	public void setFlowerXiaoTaoText(String flowerXiaoTaoText) {
		FlowerXiaoTaoText = flowerXiaoTaoText;
	}

	public String getFruit() {
		return Fruit;
	}

	public void setFruit(String fruit) {
		Fruit = fruit;
	}

	public String getFruitText() {
		return FruitText;
	}

	public void setFruitText(String fruitText) {
		FruitText = fruitText;
	}

	public int getBugBig() {
		return BugBig;
	}

	public void setBugBig(int bugBig) {
		BugBig = bugBig;
	}

	public String getBugBigText() {
		return BugBigText;
	}

	public void setBugBigText(String bugBigText) {
		BugBigText = bugBigText;
	}

	public int getBugSmall() {
		return BugSmall;
	}

	public void setBugSmall(int bugSmall) {
		BugSmall = bugSmall;
	}

	public String getBugSmallText() {
		return BugSmallText;
	}

	public void setBugSmallText(String bugSmallText) {
		BugSmallText = bugSmallText;
	}

	public int getKnife() {
		return Knife;
	}

	public void setKnife(int knife) {
		Knife = knife;
	}

	public String getKnifeText() {
		return KnifeText;
	}

	public void setKnifeText(String knifeText) {
		KnifeText = knifeText;
	}

	public int getStableIndex() {
		return StableIndex;
	}

	public void setStableIndex(int stableIndex) {
		StableIndex = stableIndex;
	}

	public int getCharmIndex() {
		return CharmIndex;
	}

	public void setCharmIndex(int charmIndex) {
		CharmIndex = charmIndex;
	}

	public int getHappyIndex() {
		return HappyIndex;
	}

	public void setHappyIndex(int happyIndex) {
		HappyIndex = happyIndex;
	}

	public int getManToWomanIndex() {
		return ManToWomanIndex;
	}

	public void setManToWomanIndex(int manToWomanIndex) {
		ManToWomanIndex = manToWomanIndex;
	}

	public int getWomanToManIndex() {
		return WomanToManIndex;
	}

	public void setWomanToManIndex(int womanToManIndex) {
		WomanToManIndex = womanToManIndex;
	}

	public String getGoodWords() {
		return GoodWords;
	}

	public void setGoodWords(String goodWords) {
		GoodWords = goodWords;
	}

	public String getGoodInfoClean() {
		return GoodInfoClean;
	}

	public void setGoodInfoClean(String goodInfoClean) {
		// The split runs before either field is assigned, so a null argument throws
		// NullPointerException and leaves both the string and the array unchanged. String.split
		// drops trailing empty pieces, so "a;b;" gives ["a", "b"], the same result as "a;b".
		GoodInfoCleans = goodInfoClean.split(";");
		GoodInfoClean = goodInfoClean;
	}

	public String getBadInfoClean() {
		return BadInfoClean;
	}

	public void setBadInfoClean(String badInfoClean) {
		// Uses the same split-then-assign order as setGoodInfoClean: for "x;y", BadInfoCleans
		// becomes ["x", "y"] and BadInfoClean keeps "x;y". A null argument throws before either
		// field changes.
		BadInfoCleans = badInfoClean.split(";");
		BadInfoClean = badInfoClean;
	}

	public boolean getIsShowAds() {
		return IsShowAds;
	}

	public void setIsShowAds(Boolean isShowAds) {
		// Auto-unboxes the Boolean, so passing null throws NullPointerException and the flag keeps
		// its previous value.
		IsShowAds = isShowAds;
	}

	public String[] getBranch() {
		// Returns the stored array itself, so a caller writing into it changes this object's
		// branches.
		return branch;
	}

	public void setBranch(String[] branch) {
		this.branch = branch;
	}

	public String[] getGoodInfoCleans() {
		return GoodInfoCleans;
	}

	public String[] getBadInfoCleans() {
		return BadInfoCleans;
	}

	/**
	 * Public String key constants. Nothing in this class reads them, so their meaning rests with
	 * the code that compares against them.
	 */
	public static final String ROOT = "root";
	public static final String KU = "ku";
	public static final String KNIFE = "knife";
	public static final String KONG = "kong";
	public static final String SHUI = "shui";
	public static final String XIAOTAO = "xiaotao";
	public static final String LEAF12 = "leaf12";
	public static final String LEAF1 = "leaf1";
	public static final String LEAF2 = "leaf2";
	public static final String LEAF3 = "leaf3";
	public static final String LEAF4 = "leaf4";
	public static final String LEAF5 = "leaf5";
	public static final String LEAF6 = "leaf6";
	public static final String LEAF7 = "leaf7";
	public static final String LEAF8 = "leaf8";
	public static final String QING = "qing";
	public static final String DATAO = "datao";
	public static final String CAIZHI = "caizhi";
	public static final String BUG = "bug";
	public static final String MI = "mi";
}

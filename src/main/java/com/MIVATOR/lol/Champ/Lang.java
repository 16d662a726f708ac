/*
 * Holds one set of display strings that Gson fills from a JSON object, each field bound to the key
 * named in its SerializedName annotation. Every field is a String with a plain getter and setter.
 * Callers read labels after parsing and may overwrite them, including with null, without any
 * check. A key missing from the JSON leaves its field null, so readers of any getter must expect
 * null. Keys are matched exactly, so changing a SerializedName value changes which JSON key feeds
 * the field while the getter name stays the same.
 */
package com.MIVATOR.lol.Champ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lang {

    /**
     * The key begins with a space, and Gson compares names exactly, so only a JSON key with that
     * leading space fills this field; a plain app_name key is ignored and the field stays null.
     */
    @SerializedName(" app_name")
    @Expose
    private String AppName;
    /**
     * The same leading-space rule applies here and to the share, settings and facebook_page keys
     * below.
     */
    @SerializedName(" all")
    @Expose
    private String All;
    @SerializedName(" share")
    @Expose
    private String Share;
    @SerializedName(" settings")
    @Expose
    private String Settings;
    @SerializedName(" facebook_page")
    @Expose
    private String FacebookPage;
    /**
     * From here the keys carry no leading space and use the same capitalised spelling as their
     * fields, through Language.
     */
    @SerializedName("Back")
    @Expose
    private String Back;
    @SerializedName("Continue")
    @Expose
    private String Continue;
    @SerializedName("Language")
    @Expose
    private String Language;
    /**
     * The leading space returns for this key and the three champ keys after it, so the JSON must
     * spell them that way for the fields to be filled.
     */
    @SerializedName(" cikis")
    @Expose
    private String Cikis;

    @SerializedName(" champ")
    @Expose
    private String Champ;
    @SerializedName(" champ_guncelleniyor")
    @Expose
    private String ChampGuncelleniyor;
    @SerializedName(" champ_guncellendi")
    @Expose
    private String ChampGuncellendi;

    /**
     * Bound as String like every field here, so Gson reads a JSON number or boolean at this key as
     * its text form.
     */
    @SerializedName("Gold")
    @Expose
    private String Gold;
    @SerializedName("Level")
    @Expose
    private String Level;

    @SerializedName("ChampionInfo")
    @Expose
    private String ChampionInfo;

    /**
     * Another space-prefixed key; skin without the space leaves this null.
     */
    @SerializedName(" skin")
    @Expose
    private String Skin;

    /**
     * The JSON key ends in an underscore while the field and getDetails do not, so only Details_
     * fills it and a key named Details is skipped.
     */
    @SerializedName("Details_")
    @Expose
    private String Details;
    @SerializedName("Lore")
    @Expose
    private String Lore;
    @SerializedName("Stats")
    @Expose
    private String Stats;
    @SerializedName("Tips")
    @Expose
    private String Tips;

    /**
     * PlayingAs through Abilities use PascalCase keys identical to the field names, with no
     * leading space.
     */
    @SerializedName("PlayingAs")
    @Expose
    private String PlayingAs;
    @SerializedName("PlayingAgainst")
    @Expose
    private String PlayingAgainst;
    @SerializedName("PrimaryRole")
    @Expose
    private String PrimaryRole;
    @SerializedName("Abilities")
    @Expose
    private String Abilities;

    /**
     * Keys and fields share the same lowerCamel spelling here, so renaming a field does not affect
     * parsing as long as the annotation stays.
     */
    @SerializedName("statAbility")
    @Expose
    private String statAbility;
    @SerializedName("statAttack")
    @Expose
    private String statAttack;
    @SerializedName("statDefense")
    @Expose
    private String statDefense;
    @SerializedName("statDifficulty")
    @Expose
    private String statDifficulty;
    @SerializedName("statUtility")
    @Expose
    private String statUtility;

    @SerializedName("ItemInfo")
    @Expose
    private String ItemInfo;

    /**
     * Six role labels, one field per key; any other key in the JSON is skipped, since Gson binds
     * only the names declared here.
     */
    @SerializedName("Assassin")
    @Expose
    private String Assassin;
    @SerializedName("Fighter")
    @Expose
    private String Fighter;
    @SerializedName("Marksman")
    @Expose
    private String Marksman;
    @SerializedName("Support")
    @Expose
    private String Support;
    @SerializedName("Mage")
    @Expose
    private String Mage;
    @SerializedName("Tank")
    @Expose
    private String Tank;

    /**
     * The JSON keys use snake_case with a trailing digit while the fields use camel case, so the
     * annotation is the only link from spells_target_0 to spellsTarget0.
     */
    @SerializedName("spells_target_0")
    @Expose
    private String spellsTarget0;
    @SerializedName("spells_target_1")
    @Expose
    private String spellsTarget1;


    /**
     * The remaining keys match their field names exactly.
     */
    @SerializedName("mobileCompanion")
    @Expose
    private String mobileCompanion;
    @SerializedName("mobileFriends")
    @Expose
    private String mobileFriends;
    @SerializedName("mobilePleaseWait")
    @Expose
    private String mobilePleaseWait;
    @SerializedName("mobileNews")
    @Expose
    private String mobileNews;
    @SerializedName("modeTutorial")
    @Expose
    private String modeTutorial;
    @SerializedName("categoryChampion")
    @Expose
    private String categoryChampion;
    @SerializedName("categoryItem")
    @Expose
    private String categoryItem;
    @SerializedName("categoryMastery")
    @Expose
    private String categoryMastery;
    @SerializedName("categorySummoner")
    @Expose
    private String categorySummoner;


    /**
     * Each getter returns the stored reference as is, so a value Gson never set comes back null.
     */
    public String getLanguage() {
        return Language;
    }

    /**
     * Each setter stores its argument without checks, so passing null clears the label for every
     * later reader of this object.
     */
    public void setLanguage(String language) {
        Language = language;
    }

    public String getBack() {
        return Back;
    }

    public void setBack(String back) {
        Back = back;
    }

    public String getContinue() {
        return Continue;
    }

    public void setContinue(String aContinue) {
        Continue = aContinue;
    }

    public String getItemInfo() {
        return ItemInfo;
    }

    public void setItemInfo(String itemInfo) {
        ItemInfo = itemInfo;
    }

    public String getPlayingAs() {
        return PlayingAs;
    }

    public void setPlayingAs(String playingAs) {
        PlayingAs = playingAs;
    }

    public String getPlayingAgainst() {
        return PlayingAgainst;
    }

    public void setPlayingAgainst(String playingAgainst) {
        PlayingAgainst = playingAgainst;
    }

    /**
     * Reads the field bound to the Details_ key, not a key named Details.
     */
    public String getDetails() {
        return Details;
    }

    public void setDetails(String details) {
        Details = details;
    }

    public String getPrimaryRole() {
        return PrimaryRole;
    }

    public void setPrimaryRole(String primaryRole) {
        PrimaryRole = primaryRole;
    }

    public String getMobileCompanion() {
        return mobileCompanion;
    }

    public void setMobileCompanion(String mobileCompanion) {
        this.mobileCompanion = mobileCompanion;
    }

    public String getMobileFriends() {
        return mobileFriends;
    }

    public void setMobileFriends(String mobileFriends) {
        this.mobileFriends = mobileFriends;
    }

    public String getMobilePleaseWait() {
        return mobilePleaseWait;
    }

    public void setMobilePleaseWait(String mobilePleaseWait) {
        this.mobilePleaseWait = mobilePleaseWait;
    }

    public String getMobileNews() {
        return mobileNews;
    }

    public void setMobileNews(String mobileNews) {
        this.mobileNews = mobileNews;
    }

    public String getModeTutorial() {
        return modeTutorial;
    }

    public void setModeTutorial(String modeTutorial) {
        this.modeTutorial = modeTutorial;
    }

    public String getCategoryChampion() {
        return categoryChampion;
    }

    public void setCategoryChampion(String categoryChampion) {
        this.categoryChampion = categoryChampion;
    }

    public String getCategoryItem() {
        return categoryItem;
    }

    public void setCategoryItem(String categoryItem) {
        this.categoryItem = categoryItem;
    }

    public String getCategoryMastery() {
        return categoryMastery;
    }

    public void setCategoryMastery(String categoryMastery) {
        this.categoryMastery = categoryMastery;
    }

    public String getCategorySummoner() {
        return categorySummoner;
    }

    public void setCategorySummoner(String categorySummoner) {
        this.categorySummoner = categorySummoner;
    }

    public String getGold() {
        return Gold;
    }

    public void setGold(String gold) {
        Gold = gold;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    public String getAbilities() {
        return Abilities;
    }

    public void setAbilities(String abilities) {
        Abilities = abilities;
    }

    public String getChampionInfo() {
        return ChampionInfo;
    }

    public void setChampionInfo(String championInfo) {
        ChampionInfo = championInfo;
    }

    public String getLore() {
        return Lore;
    }

    public void setLore(String lore) {
        Lore = lore;
    }

    public String getStats() {
        return Stats;
    }

    public void setStats(String stats) {
        Stats = stats;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String tips) {
        Tips = tips;
    }

    public String getStatAbility() {
        return statAbility;
    }

    public void setStatAbility(String statAbility) {
        this.statAbility = statAbility;
    }

    public String getStatAttack() {
        return statAttack;
    }

    public void setStatAttack(String statAttack) {
        this.statAttack = statAttack;
    }

    public String getStatDefense() {
        return statDefense;
    }

    public void setStatDefense(String statDefense) {
        this.statDefense = statDefense;
    }

    public String getStatDifficulty() {
        return statDifficulty;
    }

    public void setStatDifficulty(String statDifficulty) {
        this.statDifficulty = statDifficulty;
    }

    public String getStatUtility() {
        return statUtility;
    }

    public void setStatUtility(String statUtility) {
        this.statUtility = statUtility;
    }

    public String getAssassin() {
        return Assassin;
    }

    public void setAssassin(String assassin) {
        Assassin = assassin;
    }

    public String getFighter() {
        return Fighter;
    }

    public void setFighter(String fighter) {
        Fighter = fighter;
    }

    public String getMarksman() {
        return Marksman;
    }

    public void setMarksman(String marksman) {
        Marksman = marksman;
    }

    public String getMage() {
        return Mage;
    }

    public void setMage(String mage) {
        Mage = mage;
    }

    public String getSupport() {
        return Support;
    }

    public void setSupport(String support) {
        Support = support;
    }

    public String getTank() {
        return Tank;
    }

    public void setTank(String tank) {
        Tank = tank;
    }

    public String getSpellsTarget0() {
        return spellsTarget0;
    }

    public void setSpellsTarget0(String spellsTarget0) {
        this.spellsTarget0 = spellsTarget0;
    }

    public String getSpellsTarget1() {
        return spellsTarget1;
    }

    public void setSpellsTarget1(String spellsTarget1) {
        this.spellsTarget1 = spellsTarget1;
    }

    public String getAll() {
        return All;
    }

    public void setAll(String all) {
        All = all;
    }

    /**
     * Returns the text bound to the space-prefixed champ key in this object; a JSON key champ
     * without the space leaves it null.
     */
    public String getChamp() {
        return Champ;
    }

    public void setChamp(String champ) {
        Champ = champ;
    }

    public String getChampGuncellendi() {
        return ChampGuncellendi;
    }

    public void setChampGuncellendi(String champGuncellendi) {
        ChampGuncellendi = champGuncellendi;
    }

    public String getChampGuncelleniyor() {
        return ChampGuncelleniyor;
    }

    public void setChampGuncelleniyor(String champGuncelleniyor) {
        ChampGuncelleniyor = champGuncelleniyor;
    }

    public String getCikis() {
        return Cikis;
    }

    public void setCikis(String cikis) {
        Cikis = cikis;
    }

    public String getFacebookPage() {
        return FacebookPage;
    }

    public void setFacebookPage(String facebookPage) {
        FacebookPage = facebookPage;
    }

    public String getSkin() {
        return Skin;
    }

    public void setSkin(String skin) {
        Skin = skin;
    }


    /**
     * Backed by the space-prefixed app_name key, so JSON written without the space yields null
     * here.
     */
    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getShare() {
        return Share;
    }

    public void setShare(String share) {
        Share = share;
    }

    public String getSettings() {
        return Settings;
    }

    public void setSettings(String settings) {
        Settings = settings;
    }

}

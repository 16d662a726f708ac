/*
 * Groups four image lists parsed by Gson, one per JSON key, each starting as an empty ArrayList.
 */
package com.MIVATOR.lol.Champ;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Skins {

    /**
     * The key contains a hyphen, which a Java name cannot, so the annotation is the only link to
     * this field.
     */
    @SerializedName("skin-main")
    @Expose
    private List<SkinMain> skinMain = new ArrayList<SkinMain>();
    /**
     * Field initialisers run in the no-argument constructor Gson uses, so a key absent from the
     * JSON keeps the empty list, while an explicit JSON null sets the field to null.
     */
    @SerializedName("_Splash_")
    @Expose
    private List<Splash> splash = new ArrayList<Splash>();
    @SerializedName("_Splash_Centered_")
    @Expose
    private List<SplashCentered> splashCentered = new ArrayList<SplashCentered>();
    @SerializedName("_Splash_Tile_")
    @Expose
    private List<SplashTile> splashTile = new ArrayList<SplashTile>();

    public List<SkinMain> getSkinMain() {
        return skinMain;
    }

    public void setSkinMain(List<SkinMain> skinMain) {
        this.skinMain = skinMain;
    }

    public List<Splash> getSplash() {
        return splash;
    }

    public void setSplash(List<Splash> splash) {
        this.splash = splash;
    }

    public List<SplashCentered> getSplashCentered() {
        return splashCentered;
    }

    public void setSplashCentered(List<SplashCentered> splashCentered) {
        this.splashCentered = splashCentered;
    }

    public List<SplashTile> getSplashTile() {
        return splashTile;
    }

    public void setSplashTile(List<SplashTile> splashTile) {
        this.splashTile = splashTile;
    }

}

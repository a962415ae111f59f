/*
 * Bindable configuration holder with the same three JSON sections as ConfigOb, except that Detail
 * uses PaiPanDetailBean. Each setter stores its value and then calls notifyChange. That refreshes
 * every binding on the object, not only the changed property.
 */
package me.goldze.mvvmhabit.pojo;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class ConfigVo extends BaseObservable {
    @SerializedName("Preferences")
    private PreferencesBean preferences;

    @Bindable
    public PreferencesBean getPreferences() {
        return preferences;
    }

    public void setPreferences(PreferencesBean preferences) {
        this.preferences = preferences;
        notifyChange();
    }

    @SerializedName("PaiPan")
    private PaiPanBean paiPan;

    @SerializedName("Detail")
    private PaiPanDetailBean detail;

    @Bindable
    public PaiPanBean getPaiPan() {
        return paiPan;
    }

    public void setPaiPan(PaiPanBean paiPan) {
        this.paiPan = paiPan;
        notifyChange();
    }

    @Bindable
    public PaiPanDetailBean getDetail() {
        return detail;
    }

    public void setDetail(PaiPanDetailBean detail) {
        this.detail = detail;
        notifyChange();
    }

    public ConfigVo() {
    }

    /**
     * Assigns the fields directly without notifyChange, so it suits construction before any
     * binding observes the object.
     */
    public ConfigVo(PreferencesBean preferences, PaiPanBean paiPan, PaiPanDetailBean detail) {
        this.preferences = preferences;
        this.paiPan = paiPan;
        this.detail = detail;
    }

}

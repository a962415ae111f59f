/*
 * Keeps one layout's TextViews in step with a PaiPanVM and routes their taps back to it. setVm and
 * changes to the two MutableLiveData fields only set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears the bits, walks paipanLiveData to its paiPanResult lists,
 * shows entries 0 to 3 of each list in four views and colours the tianGan and diZhi views through
 * the paiPanColorStr map. Each click listener holds a source id that _internalCallbackOnClick uses
 * to re-read one entry at tap time for vm.paiPaiOnClick. Listeners are attached only in a pass
 * that sees bit 0x8, which invalidateAll sets.
 */
package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing this Listener lets every mCallback field, built with this binding and a distinct
 * source id from 1 to 47, deliver its tap to the single switch in _internalCallbackOnClick; the
 * tapped View arrives there as callbackArg_0.
 */
public class LayoutPaipanHengpanViewBindingImpl extends LayoutPaipanHengpanViewBinding implements com.talvirio.overseas.generated.callback.OnClickListener.Listener {

    /**
     * Null: this layout nests no included layouts, so mapBindings creates no child bindings and
     * every slot of the view array holds a view of this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null: no views are registered by id alone, so mapBindings finds every slot it fills through
     * the binding tags that the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * mboundView15 comes from bindings[15]. Like every mboundView field it stays private to this
     * class and only ever gets a click listener, here mCallback222; executeBindings writes no
     * text, span or colour to any of them. The mboundView slots run from 14 to 44 but skip 17, 21,
     * 25, 29, 33, 37 and 41, which the base class takes.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * From bindings[16]; its listener mCallback223 closes the trio mboundView14 to 16, which all
     * send the same cangGan entry and differ only in the int they pass.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * From bindings[18]; its listener mCallback224 opens the trio mboundView18 to 20, all built on
     * cangGan position 1.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * From bindings[19], listener mCallback225; the middle view of the cangGan position-1 trio.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * From bindings[20], listener mCallback226; the last view of the cangGan position-1 trio.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * From bindings[22], listener mCallback227; opens the trio mboundView22 to 24 for cangGan
     * position 2.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * From bindings[23], listener mCallback228; the middle view of the cangGan position-2 trio.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * From bindings[24], listener mCallback229; the last view of the cangGan position-2 trio.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * From bindings[26], listener mCallback231; opens the trio mboundView26 to 28 for cangGan
     * position 3, whose view-passing tap lives on zangganShizhuTvH instead.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * From bindings[27], listener mCallback232; the middle view of the cangGan position-3 trio.
     */
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * From bindings[28], listener mCallback233; the last view tied to cangGan.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * From bindings[30], listener mCallback234; from here to mboundView44 the trios repeat the
     * cangGan layout, now reading cangGanShiShen positions 0 to 3.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * From bindings[31], listener mCallback235; the middle view of the cangGanShiShen position-0
     * trio.
     */
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * From bindings[32], listener mCallback236; the last view of the cangGanShiShen position-0
     * trio.
     */
    @NonNull
    private final android.widget.TextView mboundView32;
    /**
     * From bindings[34], listener mCallback237; opens the cangGanShiShen position-1 trio.
     */
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * From bindings[35], listener mCallback238; the middle view of the cangGanShiShen position-1
     * trio.
     */
    @NonNull
    private final android.widget.TextView mboundView35;
    /**
     * From bindings[36], listener mCallback239; the last view of the cangGanShiShen position-1
     * trio.
     */
    @NonNull
    private final android.widget.TextView mboundView36;
    /**
     * From bindings[38], listener mCallback241; opens the cangGanShiShen position-2 trio, whose
     * view-passing tap sits on shishenRizhuTv2H.
     */
    @NonNull
    private final android.widget.TextView mboundView38;
    /**
     * From bindings[39], listener mCallback242; the middle view of the cangGanShiShen position-2
     * trio.
     */
    @NonNull
    private final android.widget.TextView mboundView39;
    /**
     * From bindings[40], listener mCallback243; the last view of the cangGanShiShen position-2
     * trio.
     */
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * From bindings[42], listener mCallback245; opens the cangGanShiShen position-3 trio, whose
     * view-passing tap sits on shishenShizhuTv2H.
     */
    @NonNull
    private final android.widget.TextView mboundView42;
    /**
     * From bindings[43], listener mCallback246; the middle view of the cangGanShiShen position-3
     * trio.
     */
    @NonNull
    private final android.widget.TextView mboundView43;
    /**
     * From bindings[44], listener mCallback247; the highest view slot that this class keeps for
     * itself.
     */
    @NonNull
    private final android.widget.TextView mboundView44;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback217;
    /**
     * The number in each mCallback name minus 208 gives its source id: 245 − 208 = 37, so this
     * listener reaches case 37; it is attached to mboundView42.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback245;
    /**
     * Id 13 (221 − 208); attached to mboundView14.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback221;
    /**
     * Id 25; attached to mboundView28.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback233;
    /**
     * Id 21; attached to mboundView24.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback229;
    /**
     * Id 26; attached to mboundView30.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback234;
    /**
     * Id 38; attached to mboundView43.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback246;
    /**
     * Id 2; attached to shishenYuezhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback210;
    /**
     * Id 14; attached to mboundView15.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback222;
    /**
     * Id 42; attached to changshengRizhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback250;
    /**
     * Id 10; attached to dizhiYuezhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback218;
    /**
     * Id 19; attached to mboundView22.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback227;
    /**
     * Id 31; attached to mboundView36.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback239;
    /**
     * Id 7; attached to tianganRizhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback215;
    /**
     * Id 35; attached to mboundView40.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback243;
    /**
     * Id 47, the highest id; attached to nayinShizhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback255;
    /**
     * Id 23; attached to mboundView26.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback231;
    /**
     * Id 8; attached to tianganShizhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback216;
    /**
     * Id 20; attached to mboundView23.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback228;
    /**
     * Id 24; attached to mboundView27.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback232;
    /**
     * Id 36; attached to shishenShizhuTv2H.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback244;
    /**
     * Id 12; attached to dizhiShizhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback220;
    /**
     * Id 41; attached to changshengYuezhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback249;
    /**
     * Id 17; attached to mboundView19.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback225;
    /**
     * Id 29; attached to mboundView34.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback237;
    /**
     * Id 5; attached to tianganNianzhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback213;
    /**
     * Id 33; attached to mboundView38.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback241;
    /**
     * Id 45; attached to nayinYuezhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback253;
    /**
     * Id 1, the lowest id; attached to shishenNianzhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback209;
    /**
     * Id 30; attached to mboundView35.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback238;
    /**
     * Id 6; attached to tianganYuezhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback214;
    /**
     * Id 18; attached to mboundView20.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback226;
    /**
     * Id 46; attached to nayinRizhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback254;
    /**
     * Id 22; attached to zangganShizhuTvH, the only zanggan view with a listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback230;
    /**
     * Id 34; attached to mboundView39.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback242;
    /**
     * Id 39; attached to mboundView44.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback247;
    /**
     * Id 15; attached to mboundView16.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback223;
    /**
     * Id 27; attached to mboundView31.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback235;
    /**
     * Id 3; attached to shishenRizhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback211;
    /**
     * Id 43; attached to changshengShizhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback251;
    /**
     * Id 11; attached to dizhiRizhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback219;
    /**
     * Id 28; attached to mboundView32.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback236;
    /**
     * Id 40; attached to changshengNianzhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback248;
    /**
     * Id 4; attached to shishenShizhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback212;
    /**
     * Id 16; attached to mboundView18.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback224;
    /**
     * Id 44; attached to nayinNianzhuTvH.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback252;
    /**
     * Id 32; attached to shishenRizhuTv2H.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback240;

    /**
     * Creates the binding for an already inflated root. mapBindings walks root and returns 57 view
     * slots, indices 0 to 56. The private constructor uses each index exactly once: 33 slots go to
     * the base class and 24 to the mboundView fields.
     */
    public LayoutPaipanHengpanViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled view array and runs its steps in a fixed order. The base class stores its
     * views first. Then every tag is cleared, the mboundView fields are filled, root is tagged
     * with this binding and the listeners are built. invalidateAll comes last because it requests
     * the pass that reads all of these fields.
     */
    private LayoutPaipanHengpanViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 sizes the table of observed fields. It matches the two slots, 0 and 1, used by
        // updateLiveDataRegistration and the two cases of onFieldChange, so a third observed
        // LiveData would need a larger count. The casts that follow pick each base-class view out
        // of its own slot; the only LinearLayout among them comes from bindings[0].
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that mapBindings matched, now that each view is held in a field. Every
        // bound view, whether it belongs to the base class or is an mboundView, is cleared in this
        // run.
        this.changshengNianzhuTvH.setTag(null);
        this.changshengRizhuTvH.setTag(null);
        this.changshengShizhuTvH.setTag(null);
        this.changshengYuezhuTvH.setTag(null);
        // The dizhi views later show diZhi positions 0 to 3, take colours from the paiPanColorStr
        // map and carry the listeners for ids 9 to 12.
        this.dizhiNianzhuTvH.setTag(null);
        this.dizhiRizhuTvH.setTag(null);
        this.dizhiShizhuTvH.setTag(null);
        this.dizhiYuezhuTvH.setTag(null);
        // The kongmang views only ever receive kongWangArray text; executeBindings gives them no
        // listener and no colour.
        this.kongmangNianzhuTvH.setTag(null);
        this.kongmangRizhuTvH.setTag(null);
        this.kongmangShizhuTvH.setTag(null);
        this.kongmangYuezhuTvH.setTag(null);
        // llPaipanH takes part only in tag clearing; no text, colour or listener is set on it in
        // this class.
        this.llPaipanH.setTag(null);
        // Each mboundView is cast from its own slot and cleared at once, so the field never holds
        // a tagged view.
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        // The nayin views show naYin positions 0 to 3 and carry ids 44 to 47.
        this.nayinNianzhuTvH.setTag(null);
        this.nayinRizhuTvH.setTag(null);
        this.nayinShizhuTvH.setTag(null);
        this.nayinYuezhuTvH.setTag(null);
        // Views ending in Tv2H show cangGanShiShen entries, while the TvH view of the same column
        // shows the tianGanShiShen entry at the same position.
        this.shishenNianzhuTv2H.setTag(null);
        this.shishenNianzhuTvH.setTag(null);
        this.shishenRizhuTv2H.setTag(null);
        this.shishenRizhuTvH.setTag(null);
        this.shishenShizhuTv2H.setTag(null);
        this.shishenShizhuTvH.setTag(null);
        this.shishenYuezhuTv2H.setTag(null);
        this.shishenYuezhuTvH.setTag(null);
        // The tiangan views show tianGan positions 0 to 3. They are coloured from the map, using
        // those same strings as keys, and carry ids 5 to 8.
        this.tianganNianzhuTvH.setTag(null);
        this.tianganRizhuTvH.setTag(null);
        this.tianganShizhuTvH.setTag(null);
        this.tianganYuezhuTvH.setTag(null);
        // The zanggan views receive spans that vm.getSpan builds from cangGan entries, not plain
        // text.
        this.zangganNianzhuTvH.setTag(null);
        this.zangganRizhuTvH.setTag(null);
        this.zangganShizhuTvH.setTag(null);
        this.zangganYuezhuTvH.setTag(null);
        // Stores this binding on root so it can be found again from the view, as
        // DataBindingUtil.getBinding does.
        setRootTag(root);
        // listeners
        mCallback217 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 9);
        // Each callback pairs this binding with a source id, and that id is the case label in
        // _internalCallbackOnClick. The ids 1 to 47 are all distinct. Each callback object is
        // built once here and attached to one view in any pass that sees bit 0x8.
        mCallback245 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 37);
        mCallback221 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 13);
        mCallback233 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 25);
        mCallback229 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 21);
        mCallback234 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 26);
        mCallback246 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 38);
        mCallback210 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 2);
        mCallback222 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 14);
        mCallback250 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 42);
        mCallback218 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 10);
        mCallback227 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 19);
        mCallback239 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 31);
        mCallback215 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 7);
        mCallback243 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 35);
        mCallback255 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 47);
        mCallback231 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 23);
        mCallback216 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 8);
        mCallback228 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 20);
        mCallback232 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 24);
        mCallback244 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 36);
        mCallback220 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 12);
        mCallback249 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 41);
        mCallback225 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 17);
        mCallback237 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 29);
        mCallback213 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 5);
        mCallback241 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 33);
        mCallback253 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 45);
        mCallback209 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 1);
        mCallback238 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 30);
        mCallback214 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 6);
        mCallback226 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 18);
        mCallback254 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 46);
        mCallback230 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 22);
        mCallback242 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 34);
        mCallback247 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 39);
        mCallback223 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 15);
        mCallback235 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 27);
        mCallback211 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 3);
        mCallback251 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 43);
        mCallback219 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 11);
        mCallback236 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 28);
        mCallback248 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 40);
        mCallback212 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 4);
        mCallback224 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 16);
        mCallback252 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 44);
        mCallback240 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 32);
        // Sets bit 0x8 and requests a rebind, so the first executeBindings reads everything and
        // attaches the listeners. Without this call the views would stay blank and untappable
        // until setVm. Even then the listeners would not be attached, because setVm sets only bit
        // 0x4.
        invalidateAll();
    }

    /**
     * Replaces mDirtyFlags with bit 0x8 instead of OR-ing it in. That single bit is enough for a
     * full pass because it lies inside all three masks that executeBindings tests: 0x8 & 0xf, 0x8
     * & 0xe and 0x8 & 0x8 are all non-zero. Bits set before the call are dropped, and nothing is
     * lost because the full pass redoes everything they would have triggered.
     */
    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings that copies and clears the bits, so a
        // write here cannot land between that read and the reset.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // requestRebind only schedules executeBindings; the views change later, not during this
        // call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. No included child bindings exist to ask, so this
     * binding's own bits are the whole answer. Example: right after setVm the bits contain 0x4, so
     * this returns true until the next executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for callers that only know a variable id. 27 is the one id this binding
     * accepts, and it goes to setVm. Any other id returns false and leaves the state untouched. A
     * value that is not a PaiPanVM throws ClassCastException before setVm runs; null is accepted
     * and clears mVm.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setVm((com.talvirio.overseas.PaiPanVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x4 and asks for a rebind. The next pass re-reads both
     * LiveData fields from the new model and moves observation onto them, dropping the old model's
     * LiveData. Bit 0x4 lies inside masks 0xf and 0xe but not 0x8, so texts, spans and colours
     * refresh and the click listeners stay attached as they were. The listeners do not need
     * refreshing because they read mVm at tap time.
     */
    @Override
    public void setVm(@Nullable com.talvirio.overseas.PaiPanVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Passes BR.vm to notifyPropertyChanged, so callbacks registered on this binding for that
        // property hear about the new model.
        notifyPropertyChanged(com.talvirio.overseas.BR.vm);
        // The same scheduling call that invalidateAll makes; the views update on the next pass,
        // not here.
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData registered in executeBindings changes. localFieldId is the
     * slot that was given to updateLiveDataRegistration: 0 for vm.paiPanColorStr and 1 for
     * vm.paipanLiveData. A true result makes the binding request a rebind. An unknown slot returns
     * false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds as long as executeBindings keeps slot 0 for paiPanColorStr;
                // moving a different LiveData into that slot would break it.
                return onChangeVmPaiPanColorStr((androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String,java.lang.String>>) object, fieldId);
            case 1 :
                // Slot 1 is paipanLiveData, registered right after slot 0 in every 0xf pass.
                return onChangeVmPaipanLiveData((androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean>) object, fieldId);
        }
        return false;
    }
    /**
     * A slot-0 notification whose fieldId equals BR._all sets bit 0x1. In the next pass 0x1 & 0xe
     * is 0, so the list texts and spans are left alone. Only the chain reads and the colour block
     * run, and the colours are looked up again with the current tianGan and diZhi entries.
     */
    private boolean onChangeVmPaiPanColorStr(androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String,java.lang.String>> VmPaiPanColorStr, int fieldId) {
        // Any other fieldId returns false and sets no bit, so no rebind follows from it.
        if (fieldId == com.talvirio.overseas.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same shape for slot 1, setting bit 0x2. With only 0x2 set, both the 0xe and 0xf blocks run,
     * so every text, span and colour is refreshed. The 0x8 listener block is skipped.
     */
    private boolean onChangeVmPaipanLiveData(androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> VmPaipanLiveData, int fieldId) {
        if (fieldId == com.talvirio.overseas.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass from a snapshot of the dirty bits, using three masks. 0xf (any bit)
     * re-reads the LiveData chain, re-registers observers and redoes the colours. 0xe (vm,
     * paipanLiveData or a full pass) re-reads the lists and sets texts and spans. 0x8 (full pass
     * only) attaches the click listeners. A null at any step keeps every later local null, and the
     * setters then receive those nulls.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives while the views are
        // being updated sets its bit again afterwards and causes another pass, instead of being
        // wiped out by the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local, so every read in this pass uses the same model.
        com.talvirio.overseas.PaiPanVM vm = mVm;
        // Every value starts as null. Any branch that is skipped, by a dirty mask or a null link,
        // leaves its values null when they reach the view setters below.
        androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String,java.lang.String>> vmPaiPanColorStr = null;
        androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
        java.util.HashMap<java.lang.String,java.lang.String> vmPaiPanColorStrGetValue = null;
        com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
        com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
        java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
        java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultShiErChangSheng = null;
        java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
        java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultNaYin = null;
        java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultTianGanShiShen = null;
        java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultKongWangArray = null;
        java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultTianGan = null;
        java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultDiZhi = null;
        // Each list gets four locals named by position: the suffix GetN holds list index N.
        java.lang.String vmPaipanLiveDataValuePaiPanResultCangGanGet0 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultCangGanGet1 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultCangGanGet2 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultCangGanGet3 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultShiErChangShengGet0 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultShiErChangShengGet1 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultShiErChangShengGet2 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultShiErChangShengGet3 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet0 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet1 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet2 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet3 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultNaYinGet0 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultNaYinGet1 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultNaYinGet2 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultNaYinGet3 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet0 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet1 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet2 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet3 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultKongWangArrayGet0 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultKongWangArrayGet1 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultKongWangArrayGet2 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultKongWangArrayGet3 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultTianGanGet0 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultTianGanGet1 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultTianGanGet2 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultTianGanGet3 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultDiZhiGet0 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultDiZhiGet1 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultDiZhiGet2 = null;
        java.lang.String vmPaipanLiveDataValuePaiPanResultDiZhiGet3 = null;
        // The suffixes of these four span locals do not follow list positions. cangGan entry 0
        // feeds ...String3 (zangganNianzhuTvH), entry 1 feeds ...String2 (Yuezhu), entry 2 feeds
        // the unsuffixed one (Rizhu) and entry 3 feeds ...String1 (Shizhu).
        android.text.SpannableStringBuilder vmZhuSpanSpanJavaLangString = null;
        android.text.SpannableStringBuilder vmZhuSpanSpanJavaLangString1 = null;
        android.text.SpannableStringBuilder vmZhuSpanSpanJavaLangString2 = null;
        android.text.SpannableStringBuilder vmZhuSpanSpanJavaLangString3 = null;
        // Colour strings from the paiPanColorStr map. Nianzhu, Yuezhu, Rizhu and Shizhu match list
        // positions 0, 1, 2 and 3.
        java.lang.String vmPaiPanColorStrGetValueTianganNianzhu = null;
        java.lang.String vmPaiPanColorStrGetValueTianganYuezhu = null;
        java.lang.String vmPaiPanColorStrGetValueTianganRizhu = null;
        java.lang.String vmPaiPanColorStrGetValueTianganShizhu = null;
        java.lang.String vmPaiPanColorStrGetValueDizhiNianzhu = null;
        java.lang.String vmPaiPanColorStrGetValueDizhiYuezhu = null;
        java.lang.String vmPaiPanColorStrGetValueDizhiRizhu = null;
        java.lang.String vmPaiPanColorStrGetValueDizhiShizhu = null;

        // Example: after setVm alone the snapshot is 0x4, and 0x4 & 0xf is non-zero, so this block
        // runs. After a change to the colour map alone the snapshot is 0x1, which enters here as
        // well.
        if ((dirtyFlags & 0xfL) != 0) {

                // With a null vm both LiveData locals stay null, so the registrations below drop
                // whatever was observed before and nothing new is watched.
                if (vm != null) {
                    // read vm.paiPanColorStr
                    vmPaiPanColorStr = vm.paiPanColorStr;
                    // read vm.paipanLiveData
                    vmPaipanLiveData = vm.paipanLiveData;
                }
                // Observes the current colour-map LiveData in slot 0 and drops the object held
                // there before, if it is a different one. LiveData observation also needs a
                // lifecycle owner set on the binding; without one, changes never reach
                // onFieldChange.
                updateLiveDataRegistration(0, vmPaiPanColorStr);
                // Slot 1 follows the same rule for paipanLiveData. These slot numbers are the
                // localFieldId values that onFieldChange switches on.
                updateLiveDataRegistration(1, vmPaipanLiveData);

                // A null map value skips all eight lookups below, so every colour string stays
                // null.
                if (vmPaiPanColorStr != null) {
                    // read vm.paiPanColorStr.getValue()
                    vmPaiPanColorStrGetValue = vmPaiPanColorStr.getValue();
                }
                // The LiveData may hold null, for example before a value is first set; the lists
                // then all stay null.
                if (vmPaipanLiveData != null) {
                    // read vm.paipanLiveData.getValue()
                    vmPaipanLiveDataValue = vmPaipanLiveData.getValue();
                }
                // Each step down the chain is guarded. A PaiPanDataBean without data, or data
                // without a paiPanResult, ends with a null result and empty views instead of a
                // NullPointerException.
                if (vmPaipanLiveDataValue != null) {
                    // read vm.paipanLiveData.value.data
                    vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();
                }
                // paiPanResult is the last shared link; all eight lists hang off it, so a null
                // here blanks every row.
                if (vmPaipanLiveDataValueData != null) {
                    // read vm.paipanLiveData.value.data.paiPanResult
                    vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();
                }

            // Skipped when only bit 0x1 is set, because a colour-map change needs no list re-read
            // and the texts and spans can stay as they are. Any of bits 0x2, 0x4 or 0x8 enters.
            if ((dirtyFlags & 0xeL) != 0) {

                    // Six of the eight lists are read here. tianGan and diZhi are read later,
                    // outside this block, because the colour lookup needs them even when only the
                    // colour map changed.
                    if (vmPaipanLiveDataValuePaiPanResult != null) {
                        // read vm.paipanLiveData.value.data.paiPanResult.cangGan
                        vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();
                        // read vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng
                        vmPaipanLiveDataValuePaiPanResultShiErChangSheng = vmPaipanLiveDataValuePaiPanResult.getShiErChangSheng();
                        // read vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                        vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();
                        // read vm.paipanLiveData.value.data.paiPanResult.naYin
                        vmPaipanLiveDataValuePaiPanResultNaYin = vmPaipanLiveDataValuePaiPanResult.getNaYin();
                        // read vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen
                        vmPaipanLiveDataValuePaiPanResultTianGanShiShen = vmPaipanLiveDataValuePaiPanResult.getTianGanShiShen();
                        // read vm.paipanLiveData.value.data.paiPanResult.kongWangArray
                        vmPaipanLiveDataValuePaiPanResultKongWangArray = vmPaipanLiveDataValuePaiPanResult.getKongWangArray();
                    }

                    // getFromList returns null for a null list or an index outside the list
                    // instead of throwing, so a list shorter than four leaves the missing
                    // positions null. Example: a cangGan list of size 2 fills entries 0 and 1 and
                    // leaves 2 and 3 null.
                    if (vmPaipanLiveDataValuePaiPanResultCangGan != null) {
                        // read vm.paipanLiveData.value.data.paiPanResult.cangGan.get(3)
                        vmPaipanLiveDataValuePaiPanResultCangGanGet3 = getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 3);
                        // read vm.paipanLiveData.value.data.paiPanResult.cangGan.get(1)
                        vmPaipanLiveDataValuePaiPanResultCangGanGet1 = getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 1);
                        // read vm.paipanLiveData.value.data.paiPanResult.cangGan.get(2)
                        vmPaipanLiveDataValuePaiPanResultCangGanGet2 = getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 2);
                        // read vm.paipanLiveData.value.data.paiPanResult.cangGan.get(0)
                        vmPaipanLiveDataValuePaiPanResultCangGanGet0 = getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 0);
                    }
                    // shiErChangSheng entries go to the four changsheng views.
                    if (vmPaipanLiveDataValuePaiPanResultShiErChangSheng != null) {
                        // read vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng.get(3)
                        vmPaipanLiveDataValuePaiPanResultShiErChangShengGet3 = getFromList(vmPaipanLiveDataValuePaiPanResultShiErChangSheng, 3);
                        // read vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng.get(0)
                        vmPaipanLiveDataValuePaiPanResultShiErChangShengGet0 = getFromList(vmPaipanLiveDataValuePaiPanResultShiErChangSheng, 0);
                        // read vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng.get(2)
                        vmPaipanLiveDataValuePaiPanResultShiErChangShengGet2 = getFromList(vmPaipanLiveDataValuePaiPanResultShiErChangSheng, 2);
                        // read vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng.get(1)
                        vmPaipanLiveDataValuePaiPanResultShiErChangShengGet1 = getFromList(vmPaipanLiveDataValuePaiPanResultShiErChangSheng, 1);
                    }
                    // cangGanShiShen entries feed the four Tv2H shishen views.
                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShen != null) {
                        // read vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen.get(3)
                        vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet3 = getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 3);
                        // read vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen.get(0)
                        vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet0 = getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 0);
                        // read vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen.get(1)
                        vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet1 = getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 1);
                        // read vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen.get(2)
                        vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet2 = getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 2);
                    }
                    // naYin entries feed the four nayin views.
                    if (vmPaipanLiveDataValuePaiPanResultNaYin != null) {
                        // read vm.paipanLiveData.value.data.paiPanResult.naYin.get(1)
                        vmPaipanLiveDataValuePaiPanResultNaYinGet1 = getFromList(vmPaipanLiveDataValuePaiPanResultNaYin, 1);
                        // read vm.paipanLiveData.value.data.paiPanResult.naYin.get(2)
                        vmPaipanLiveDataValuePaiPanResultNaYinGet2 = getFromList(vmPaipanLiveDataValuePaiPanResultNaYin, 2);
                        // read vm.paipanLiveData.value.data.paiPanResult.naYin.get(0)
                        vmPaipanLiveDataValuePaiPanResultNaYinGet0 = getFromList(vmPaipanLiveDataValuePaiPanResultNaYin, 0);
                        // read vm.paipanLiveData.value.data.paiPanResult.naYin.get(3)
                        vmPaipanLiveDataValuePaiPanResultNaYinGet3 = getFromList(vmPaipanLiveDataValuePaiPanResultNaYin, 3);
                    }
                    // tianGanShiShen entries feed the four shishen views that end in TvH.
                    if (vmPaipanLiveDataValuePaiPanResultTianGanShiShen != null) {
                        // read vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen.get(1)
                        vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet1 = getFromList(vmPaipanLiveDataValuePaiPanResultTianGanShiShen, 1);
                        // read vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen.get(3)
                        vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet3 = getFromList(vmPaipanLiveDataValuePaiPanResultTianGanShiShen, 3);
                        // read vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen.get(0)
                        vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet0 = getFromList(vmPaipanLiveDataValuePaiPanResultTianGanShiShen, 0);
                        // read vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen.get(2)
                        vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet2 = getFromList(vmPaipanLiveDataValuePaiPanResultTianGanShiShen, 2);
                    }
                    // kongWangArray entries feed the kongmang views.
                    if (vmPaipanLiveDataValuePaiPanResultKongWangArray != null) {
                        // read vm.paipanLiveData.value.data.paiPanResult.kongWangArray.get(0)
                        vmPaipanLiveDataValuePaiPanResultKongWangArrayGet0 = getFromList(vmPaipanLiveDataValuePaiPanResultKongWangArray, 0);
                        // read vm.paipanLiveData.value.data.paiPanResult.kongWangArray.get(3)
                        vmPaipanLiveDataValuePaiPanResultKongWangArrayGet3 = getFromList(vmPaipanLiveDataValuePaiPanResultKongWangArray, 3);
                        // read vm.paipanLiveData.value.data.paiPanResult.kongWangArray.get(1)
                        vmPaipanLiveDataValuePaiPanResultKongWangArrayGet1 = getFromList(vmPaipanLiveDataValuePaiPanResultKongWangArray, 1);
                        // read vm.paipanLiveData.value.data.paiPanResult.kongWangArray.get(2)
                        vmPaipanLiveDataValuePaiPanResultKongWangArrayGet2 = getFromList(vmPaipanLiveDataValuePaiPanResultKongWangArray, 2);
                    }
                    // getSpan is called for all four cangGan positions even when an entry is null,
                    // so a short list hands it nulls. Its results reach the zanggan views through
                    // ViewAdapter.setSpan.
                    if (vm != null) {
                        // read vm.getSpan(vmPaipanLiveDataValuePaiPanResultCangGanGet3)
                        vmZhuSpanSpanJavaLangString1 = vm.getSpan(vmPaipanLiveDataValuePaiPanResultCangGanGet3);
                        // read vm.getSpan(vmPaipanLiveDataValuePaiPanResultCangGanGet1)
                        vmZhuSpanSpanJavaLangString2 = vm.getSpan(vmPaipanLiveDataValuePaiPanResultCangGanGet1);
                        // read vm.getSpan(vmPaipanLiveDataValuePaiPanResultCangGanGet2)
                        vmZhuSpanSpanJavaLangString = vm.getSpan(vmPaipanLiveDataValuePaiPanResultCangGanGet2);
                        // read vm.getSpan(vmPaipanLiveDataValuePaiPanResultCangGanGet0)
                        vmZhuSpanSpanJavaLangString3 = vm.getSpan(vmPaipanLiveDataValuePaiPanResultCangGanGet0);
                    }
            }

                // Read under the 0xf mask rather than 0xe because the colour keys below come from
                // these two lists. Example: with only bit 0x1 set, these lists are still read so
                // the new colour map can be applied to them.
                if (vmPaipanLiveDataValuePaiPanResult != null) {
                    // read vm.paipanLiveData.value.data.paiPanResult.tianGan
                    vmPaipanLiveDataValuePaiPanResultTianGan = vmPaipanLiveDataValuePaiPanResult.getTianGan();
                    // read vm.paipanLiveData.value.data.paiPanResult.diZhi
                    vmPaipanLiveDataValuePaiPanResultDiZhi = vmPaipanLiveDataValuePaiPanResult.getDiZhi();
                }

                // tianGan positions 0 to 3 become the tiangan view texts and the first four colour
                // keys.
                if (vmPaipanLiveDataValuePaiPanResultTianGan != null) {
                    // read vm.paipanLiveData.value.data.paiPanResult.tianGan.get(1)
                    vmPaipanLiveDataValuePaiPanResultTianGanGet1 = getFromList(vmPaipanLiveDataValuePaiPanResultTianGan, 1);
                    // read vm.paipanLiveData.value.data.paiPanResult.tianGan.get(2)
                    vmPaipanLiveDataValuePaiPanResultTianGanGet2 = getFromList(vmPaipanLiveDataValuePaiPanResultTianGan, 2);
                    // read vm.paipanLiveData.value.data.paiPanResult.tianGan.get(0)
                    vmPaipanLiveDataValuePaiPanResultTianGanGet0 = getFromList(vmPaipanLiveDataValuePaiPanResultTianGan, 0);
                    // read vm.paipanLiveData.value.data.paiPanResult.tianGan.get(3)
                    vmPaipanLiveDataValuePaiPanResultTianGanGet3 = getFromList(vmPaipanLiveDataValuePaiPanResultTianGan, 3);
                }
                // diZhi positions feed the dizhi views and the other four colour keys.
                if (vmPaipanLiveDataValuePaiPanResultDiZhi != null) {
                    // read vm.paipanLiveData.value.data.paiPanResult.diZhi.get(2)
                    vmPaipanLiveDataValuePaiPanResultDiZhiGet2 = getFromList(vmPaipanLiveDataValuePaiPanResultDiZhi, 2);
                    // read vm.paipanLiveData.value.data.paiPanResult.diZhi.get(1)
                    vmPaipanLiveDataValuePaiPanResultDiZhiGet1 = getFromList(vmPaipanLiveDataValuePaiPanResultDiZhi, 1);
                    // read vm.paipanLiveData.value.data.paiPanResult.diZhi.get(0)
                    vmPaipanLiveDataValuePaiPanResultDiZhiGet0 = getFromList(vmPaipanLiveDataValuePaiPanResultDiZhi, 0);
                    // read vm.paipanLiveData.value.data.paiPanResult.diZhi.get(3)
                    vmPaipanLiveDataValuePaiPanResultDiZhiGet3 = getFromList(vmPaipanLiveDataValuePaiPanResultDiZhi, 3);
                }

                // Each colour is the map value whose key equals the displayed string. Example: if
                // tianGan entry 1 is K and the map holds K → c, tianganYuezhuTvH gets c. If K is
                // not in the map, the colour stays null. A null entry looks up the null key, which
                // HashMap allows.
                if (vmPaiPanColorStrGetValue != null) {
                    // read vmPaiPanColorStr.getValue().get(vmPaipanLiveDataValuePaiPanResultTianGanGet1)
                    vmPaiPanColorStrGetValueTianganYuezhu = vmPaiPanColorStrGetValue.get(vmPaipanLiveDataValuePaiPanResultTianGanGet1);
                    // read vmPaiPanColorStr.getValue().get(vmPaipanLiveDataValuePaiPanResultTianGanGet2)
                    vmPaiPanColorStrGetValueTianganRizhu = vmPaiPanColorStrGetValue.get(vmPaipanLiveDataValuePaiPanResultTianGanGet2);
                    // read vmPaiPanColorStr.getValue().get(vmPaipanLiveDataValuePaiPanResultTianGanGet0)
                    vmPaiPanColorStrGetValueTianganNianzhu = vmPaiPanColorStrGetValue.get(vmPaipanLiveDataValuePaiPanResultTianGanGet0);
                    // read vmPaiPanColorStr.getValue().get(vmPaipanLiveDataValuePaiPanResultTianGanGet3)
                    vmPaiPanColorStrGetValueTianganShizhu = vmPaiPanColorStrGetValue.get(vmPaipanLiveDataValuePaiPanResultTianGanGet3);
                    // read vmPaiPanColorStr.getValue().get(vmPaipanLiveDataValuePaiPanResultDiZhiGet2)
                    vmPaiPanColorStrGetValueDizhiRizhu = vmPaiPanColorStrGetValue.get(vmPaipanLiveDataValuePaiPanResultDiZhiGet2);
                    // read vmPaiPanColorStr.getValue().get(vmPaipanLiveDataValuePaiPanResultDiZhiGet1)
                    vmPaiPanColorStrGetValueDizhiYuezhu = vmPaiPanColorStrGetValue.get(vmPaipanLiveDataValuePaiPanResultDiZhiGet1);
                    // read vmPaiPanColorStr.getValue().get(vmPaipanLiveDataValuePaiPanResultDiZhiGet0)
                    vmPaiPanColorStrGetValueDizhiNianzhu = vmPaiPanColorStrGetValue.get(vmPaipanLiveDataValuePaiPanResultDiZhiGet0);
                    // read vmPaiPanColorStr.getValue().get(vmPaipanLiveDataValuePaiPanResultDiZhiGet3)
                    vmPaiPanColorStrGetValueDizhiShizhu = vmPaiPanColorStrGetValue.get(vmPaipanLiveDataValuePaiPanResultDiZhiGet3);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Bit 0x8 is set only by invalidateAll, so listeners are attached in the first pass
            // and after any later invalidateAll, never on an ordinary data change. The listener
            // objects are final, so attaching them again gives the same result. Each of the 47
            // callbacks goes to exactly one view.
            this.changshengNianzhuTvH.setOnClickListener(mCallback248);
            this.changshengRizhuTvH.setOnClickListener(mCallback250);
            this.changshengShizhuTvH.setOnClickListener(mCallback251);
            this.changshengYuezhuTvH.setOnClickListener(mCallback249);
            this.dizhiNianzhuTvH.setOnClickListener(mCallback217);
            this.dizhiRizhuTvH.setOnClickListener(mCallback219);
            this.dizhiShizhuTvH.setOnClickListener(mCallback220);
            this.dizhiYuezhuTvH.setOnClickListener(mCallback218);
            // mboundView14 to mboundView28 get the cangGan branches, ids 13 to 25 except 22, which
            // zangganShizhuTvH takes. mboundView30 to mboundView44 get the cangGanShiShen
            // branches, ids 26 to 39 except 32 and 36, which go to shishenRizhuTv2H and
            // shishenShizhuTv2H.
            this.mboundView14.setOnClickListener(mCallback221);
            this.mboundView15.setOnClickListener(mCallback222);
            this.mboundView16.setOnClickListener(mCallback223);
            this.mboundView18.setOnClickListener(mCallback224);
            this.mboundView19.setOnClickListener(mCallback225);
            this.mboundView20.setOnClickListener(mCallback226);
            this.mboundView22.setOnClickListener(mCallback227);
            this.mboundView23.setOnClickListener(mCallback228);
            this.mboundView24.setOnClickListener(mCallback229);
            this.mboundView26.setOnClickListener(mCallback231);
            this.mboundView27.setOnClickListener(mCallback232);
            this.mboundView28.setOnClickListener(mCallback233);
            this.mboundView30.setOnClickListener(mCallback234);
            this.mboundView31.setOnClickListener(mCallback235);
            this.mboundView32.setOnClickListener(mCallback236);
            this.mboundView34.setOnClickListener(mCallback237);
            this.mboundView35.setOnClickListener(mCallback238);
            this.mboundView36.setOnClickListener(mCallback239);
            this.mboundView38.setOnClickListener(mCallback241);
            this.mboundView39.setOnClickListener(mCallback242);
            this.mboundView40.setOnClickListener(mCallback243);
            this.mboundView42.setOnClickListener(mCallback245);
            this.mboundView43.setOnClickListener(mCallback246);
            this.mboundView44.setOnClickListener(mCallback247);
            // The nayin ids run 44 to 47 in position order: Nianzhu 44, Yuezhu 45, Rizhu 46,
            // Shizhu 47.
            this.nayinNianzhuTvH.setOnClickListener(mCallback252);
            this.nayinRizhuTvH.setOnClickListener(mCallback254);
            this.nayinShizhuTvH.setOnClickListener(mCallback255);
            this.nayinYuezhuTvH.setOnClickListener(mCallback253);
            // The four TvH shishen views reach ids 1 to 4, the tianGanShiShen branches. The two
            // Tv2H views listed here take ids 32 and 36, cangGanShiShen branches that pass the
            // tapped view.
            this.shishenNianzhuTvH.setOnClickListener(mCallback209);
            this.shishenRizhuTv2H.setOnClickListener(mCallback240);
            this.shishenRizhuTvH.setOnClickListener(mCallback211);
            this.shishenShizhuTv2H.setOnClickListener(mCallback244);
            this.shishenShizhuTvH.setOnClickListener(mCallback212);
            this.shishenYuezhuTvH.setOnClickListener(mCallback210);
            this.tianganNianzhuTvH.setOnClickListener(mCallback213);
            this.tianganRizhuTvH.setOnClickListener(mCallback215);
            this.tianganShizhuTvH.setOnClickListener(mCallback216);
            this.tianganYuezhuTvH.setOnClickListener(mCallback214);
            // zangganShizhuTvH gets id 22, which reads cangGan position 3.
            this.zangganShizhuTvH.setOnClickListener(mCallback230);
        }
        // Runs for bits 0x2, 0x4 and 0x8. Position order in every row is 0 Nianzhu, 1 Yuezhu, 2
        // Rizhu, 3 Shizhu; for example, diZhi entry 2 goes to dizhiRizhuTvH.
        if ((dirtyFlags & 0xeL) != 0) {

            // A null entry reaches setText as null and leaves the view empty. For example, a
            // shiErChangSheng list of size 1 shows text only in changshengNianzhuTvH.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changshengNianzhuTvH, vmPaipanLiveDataValuePaiPanResultShiErChangShengGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changshengRizhuTvH, vmPaipanLiveDataValuePaiPanResultShiErChangShengGet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changshengShizhuTvH, vmPaipanLiveDataValuePaiPanResultShiErChangShengGet3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changshengYuezhuTvH, vmPaipanLiveDataValuePaiPanResultShiErChangShengGet1);
            // The dizhi and tiangan texts come from lists read under the 0xf mask, which always
            // runs when this block does, so they match the colours set just below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dizhiNianzhuTvH, vmPaipanLiveDataValuePaiPanResultDiZhiGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dizhiRizhuTvH, vmPaipanLiveDataValuePaiPanResultDiZhiGet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dizhiShizhuTvH, vmPaipanLiveDataValuePaiPanResultDiZhiGet3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dizhiYuezhuTvH, vmPaipanLiveDataValuePaiPanResultDiZhiGet1);
            // The kongmang views get kongWangArray positions 0 to 3 and nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kongmangNianzhuTvH, vmPaipanLiveDataValuePaiPanResultKongWangArrayGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kongmangRizhuTvH, vmPaipanLiveDataValuePaiPanResultKongWangArrayGet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kongmangShizhuTvH, vmPaipanLiveDataValuePaiPanResultKongWangArrayGet3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kongmangYuezhuTvH, vmPaipanLiveDataValuePaiPanResultKongWangArrayGet1);
            // naYin positions map in the same column order as every other row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nayinNianzhuTvH, vmPaipanLiveDataValuePaiPanResultNaYinGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nayinRizhuTvH, vmPaipanLiveDataValuePaiPanResultNaYinGet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nayinShizhuTvH, vmPaipanLiveDataValuePaiPanResultNaYinGet3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nayinYuezhuTvH, vmPaipanLiveDataValuePaiPanResultNaYinGet1);
            // Each Tv2H view takes the cangGanShiShen entry, and the TvH view beside it takes the
            // tianGanShiShen entry at the same position.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shishenNianzhuTv2H, vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shishenNianzhuTvH, vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shishenRizhuTv2H, vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shishenRizhuTvH, vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shishenShizhuTv2H, vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shishenShizhuTvH, vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shishenYuezhuTv2H, vmPaipanLiveDataValuePaiPanResultCangGanShiShenGet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shishenYuezhuTvH, vmPaipanLiveDataValuePaiPanResultTianGanShiShenGet1);
            // The tiangan views show tianGan positions, and the colour step below uses the same
            // strings as map keys.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tianganNianzhuTvH, vmPaipanLiveDataValuePaiPanResultTianGanGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tianganRizhuTvH, vmPaipanLiveDataValuePaiPanResultTianGanGet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tianganShizhuTvH, vmPaipanLiveDataValuePaiPanResultTianGanGet3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tianganYuezhuTvH, vmPaipanLiveDataValuePaiPanResultTianGanGet1);
            // Spans rather than plain text go to the four zanggan views. The true and null
            // arguments are passed unchanged to ViewAdapter.setSpan on every pass.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setSpan(this.zangganNianzhuTvH, vmZhuSpanSpanJavaLangString3, true, null);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setSpan(this.zangganRizhuTvH, vmZhuSpanSpanJavaLangString, true, null);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setSpan(this.zangganShizhuTvH, vmZhuSpanSpanJavaLangString1, true, null);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setSpan(this.zangganYuezhuTvH, vmZhuSpanSpanJavaLangString2, true, null);
        }
        // Runs on any dirty bit, including a lone 0x1 from a colour-map change. Only the eight
        // tiangan and dizhi views get colours.
        if ((dirtyFlags & 0xfL) != 0) {

            // Colour strings pass straight from the map to ViewAdapter.setTextColor, null
            // included.
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.dizhiNianzhuTvH, vmPaiPanColorStrGetValueDizhiNianzhu);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.dizhiRizhuTvH, vmPaiPanColorStrGetValueDizhiRizhu);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.dizhiShizhuTvH, vmPaiPanColorStrGetValueDizhiShizhu);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.dizhiYuezhuTvH, vmPaiPanColorStrGetValueDizhiYuezhu);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.tianganNianzhuTvH, vmPaiPanColorStrGetValueTianganNianzhu);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.tianganRizhuTvH, vmPaiPanColorStrGetValueTianganRizhu);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.tianganShizhuTvH, vmPaiPanColorStrGetValueTianganShizhu);
            me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter.setTextColor(this.tianganYuezhuTvH, vmPaiPanColorStrGetValueTianganYuezhu);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Runs on a tap, with the id that the tapped view's listener was built with. Each branch
        // re-reads vm, paipanLiveData, its value, data, paiPanResult and one list at tap time, so
        // it uses the data as it is then, not as it was at the last bind. A null link drops the
        // tap with no call. An id outside 1 to 47 matches no case and does nothing.
        switch(sourceId) {
            // From shishenNianzhuTvH (mCallback209): sends the tapped view and tianGanShiShen
            // position 0. Only a null link stops the call. An empty list still reaches
            // paiPaiOnClick with null as the entry, because getFromList returns null for an index
            // past the end instead of throwing.
            case 1: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultTianGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull = false;

                // Each boolean records one non-null test, and the next read happens only when it
                // holds, so a missing vm, LiveData, value, data or result ends the branch quietly.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // Read from the local copy of mVm at tap time. If setVm has swapped the model
                    // since the last bind, the new model's LiveData is used here.
                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        // getValue returns the value at tap time, which can be newer than what the
                        // views show if a rebind is still pending.
                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultTianGanShiShen = vmPaipanLiveDataValuePaiPanResult.getTianGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultTianGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull) {

                                        // callbackArg_0 is the View whose listener fired; position
                                        // 0 is the Nianzhu column in the order that
                                        // executeBindings uses.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultTianGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From shishenYuezhuTvH (mCallback210): sends the tapped view and tianGanShiShen
            // position 1. Example: a list [a, b, c, d] sends b, while a list [a] sends null
            // because position 1 is past its end.
            case 2: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultTianGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultTianGanShiShen = vmPaipanLiveDataValuePaiPanResult.getTianGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultTianGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultTianGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From shishenRizhuTvH (mCallback211): sends the tapped view and tianGanShiShen
            // position 2. This is the entry that executeBindings puts in the same view's text,
            // unless the data changed after the last pass.
            case 3: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultTianGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultTianGanShiShen = vmPaipanLiveDataValuePaiPanResult.getTianGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultTianGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultTianGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From shishenShizhuTvH (mCallback212): sends the tapped view and tianGanShiShen
            // position 3, the last of the four; any list of three or fewer entries sends null.
            case 4: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultTianGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.tianGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultTianGanShiShen = vmPaipanLiveDataValuePaiPanResult.getTianGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultTianGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultTianGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultTianGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From tianganNianzhuTvH (mCallback213): sends the tapped view and tianGan position 0.
            // The tap passes the entry itself; the colour the map gives that entry is not read
            // here.
            case 5: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.tianGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultTianGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.tianGan != null
                boolean vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    // A null tianGan list ends the branch with no call, whereas an
                                    // empty list still calls through with a null entry.
                                    vmPaipanLiveDataValuePaiPanResultTianGan = vmPaipanLiveDataValuePaiPanResult.getTianGan();

                                    vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultTianGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultTianGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From tianganYuezhuTvH (mCallback214): sends the tapped view and tianGan position 1;
            // for tianGan [A, B, C, D] the call receives B.
            case 6: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.tianGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultTianGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.tianGan != null
                boolean vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultTianGan = vmPaipanLiveDataValuePaiPanResult.getTianGan();

                                    vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultTianGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultTianGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From tianganRizhuTvH (mCallback215): sends the tapped view and tianGan position 2;
            // for [A, B, C, D] that is C.
            case 7: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.tianGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultTianGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.tianGan != null
                boolean vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultTianGan = vmPaipanLiveDataValuePaiPanResult.getTianGan();

                                    vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultTianGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultTianGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From tianganShizhuTvH (mCallback216): sends the tapped view and tianGan position 3;
            // for [A, B, C, D] that is D, and for [A, B, C] it is null.
            case 8: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.tianGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultTianGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.tianGan != null
                boolean vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultTianGan = vmPaipanLiveDataValuePaiPanResult.getTianGan();

                                    vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultTianGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultTianGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultTianGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From dizhiNianzhuTvH (mCallback217): sends the tapped view and diZhi position 0.
            // diZhi is reached by the same guarded chain, so a null paiPanResult stops the tap
            // before the list is read.
            case 9: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.diZhi
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultDiZhi = null;
                // vm.paipanLiveData.value.data.paiPanResult.diZhi != null
                boolean vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultDiZhi = vmPaipanLiveDataValuePaiPanResult.getDiZhi();

                                    vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultDiZhi) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultDiZhi, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From dizhiYuezhuTvH (mCallback218): sends the tapped view and diZhi position 1, the
            // same string that keys that view's colour.
            case 10: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.diZhi
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultDiZhi = null;
                // vm.paipanLiveData.value.data.paiPanResult.diZhi != null
                boolean vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultDiZhi = vmPaipanLiveDataValuePaiPanResult.getDiZhi();

                                    vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultDiZhi) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultDiZhi, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From dizhiRizhuTvH (mCallback219): sends the tapped view and diZhi position 2.
            case 11: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.diZhi
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultDiZhi = null;
                // vm.paipanLiveData.value.data.paiPanResult.diZhi != null
                boolean vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultDiZhi = vmPaipanLiveDataValuePaiPanResult.getDiZhi();

                                    vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultDiZhi) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultDiZhi, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From dizhiShizhuTvH (mCallback220): sends the tapped view and diZhi position 3. It
            // closes the first run of ids, 1 to 12, in which every call passes the tapped view.
            case 12: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.diZhi
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultDiZhi = null;
                // vm.paipanLiveData.value.data.paiPanResult.diZhi != null
                boolean vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultDiZhi = vmPaipanLiveDataValuePaiPanResult.getDiZhi();

                                    vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultDiZhi) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultDiZhiJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultDiZhi, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView14 (mCallback221): the first argument is the int 0 rather than the
            // tapped view, and the entry is cangGan position 0. For ids 13 to 21 the branch
            // follows id = 13 + 3 × position + int, with the int cycling 0, 1, 2; here 13 + 3 × 0
            // + 0 = 13.
            case 13: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        // Passing an int literal where other branches pass
                                        // callbackArg_0 means PaiPanVM accepts both argument types
                                        // for paiPaiOnClick; PaiPanVM's own declarations decide
                                        // which code runs.
                                        vm.paiPaiOnClick(0, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView15 (mCallback222): the int 1 with cangGan position 0, since 13 + 3 ×
            // 0 + 1 = 14. mboundView14 to 16 all send the same entry and differ only in this int.
            case 14: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(1, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView16 (mCallback223): the int 2 with cangGan position 0 (13 + 0 + 2 =
            // 15).
            case 15: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(2, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView18 (mCallback224): the int 0 with cangGan position 1 (13 + 3 + 0 =
            // 16). A one-entry cangGan list sends null here, while the position-0 branches still
            // send its entry.
            case 16: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(0, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView19 (mCallback225): the int 1 with cangGan position 1 (13 + 3 + 1 =
            // 17).
            case 17: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(1, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView20 (mCallback226): the int 2 with cangGan position 1 (13 + 3 + 2 =
            // 18).
            case 18: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(2, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView22 (mCallback227): the int 0 with cangGan position 2 (13 + 6 + 0 =
            // 19).
            case 19: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(0, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView23 (mCallback228): the int 1 with cangGan position 2 (13 + 6 + 1 =
            // 20).
            case 20: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(1, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView24 (mCallback229): the int 2 with cangGan position 2 (13 + 6 + 2 =
            // 21), the last id that the rule covers.
            case 21: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(2, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From zangganShizhuTvH (mCallback230): sends the tapped view and cangGan position 3.
            // That view shows the span getSpan built from this same entry, so the tap and the
            // display agree as long as no rebind is pending.
            case 22: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        // callbackArg_0 can only be zangganShizhuTvH here, because
                                        // mCallback230 is attached to no other view.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView26 (mCallback231): the int 0 with cangGan position 3. For position 3
            // the ints sit at ids 23 to 25, one later than 13 + 3 × 3 + int would give, because id
            // 22 went to the view-passing branch.
            case 23: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(0, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView27 (mCallback232): the int 1 with cangGan position 3; a cangGan list
            // of three or fewer entries sends null.
            case 24: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(1, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView28 (mCallback233): the int 2 with cangGan position 3, the last branch
            // that reads cangGan.
            case 25: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGan = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGan != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGan = vmPaipanLiveDataValuePaiPanResult.getCangGan();

                                    vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGan) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanJavaLangObjectNull) {

                                        vm.paiPaiOnClick(2, getFromList(vmPaipanLiveDataValuePaiPanResultCangGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView30 (mCallback234): the int 0 with cangGanShiShen position 0. Ids 26
            // to 31 follow id = 26 + 3 × position + int for positions 0 and 1, which is the
            // cangGan scheme moved up by 13.
            case 26: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(0, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView31 (mCallback235): the int 1 with cangGanShiShen position 0 (26 + 0 +
            // 1 = 27).
            case 27: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(1, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView32 (mCallback236): the int 2 with cangGanShiShen position 0 (26 + 0 +
            // 2 = 28).
            case 28: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(2, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView34 (mCallback237): the int 0 with cangGanShiShen position 1 (26 + 3 +
            // 0 = 29).
            case 29: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(0, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView35 (mCallback238): the int 1 with cangGanShiShen position 1 (26 + 3 +
            // 1 = 30).
            case 30: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(1, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView36 (mCallback239): the int 2 with cangGanShiShen position 1 (26 + 3 +
            // 2 = 31), the last id that the rule covers.
            case 31: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(2, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From shishenRizhuTv2H (mCallback240): sends the tapped view and cangGanShiShen
            // position 2, the entry executeBindings writes into that same view. The int branches
            // for position 2 follow at ids 33 to 35.
            case 32: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView38 (mCallback241): the int 0 with cangGanShiShen position 2.
            case 33: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(0, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView39 (mCallback242): the int 1 with cangGanShiShen position 2.
            case 34: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(1, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView40 (mCallback243): the int 2 with cangGanShiShen position 2.
            case 35: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(2, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From shishenShizhuTv2H (mCallback244): sends the tapped view and cangGanShiShen
            // position 3, the text that view shows. Ids 37 to 39 then carry the int variants for
            // the same position.
            case 36: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView42 (mCallback245): the int 0 with cangGanShiShen position 3.
            case 37: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(0, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView43 (mCallback246): the int 1 with cangGanShiShen position 3.
            case 38: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(1, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From mboundView44 (mCallback247): the int 2 with cangGanShiShen position 3. It is
            // the last branch with an int first argument; ids 40 to 47 all pass the tapped view.
            case 39: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultCangGanShiShen = null;
                // vm.paipanLiveData.value.data.paiPanResult.cangGanShiShen != null
                boolean vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShen = vmPaipanLiveDataValuePaiPanResult.getCangGanShiShen();

                                    vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultCangGanShiShen) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultCangGanShiShenJavaLangObjectNull) {

                                        vm.paiPaiOnClick(2, getFromList(vmPaipanLiveDataValuePaiPanResultCangGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From changshengNianzhuTvH (mCallback248): sends the tapped view and shiErChangSheng
            // position 0. Ids 40 to 43 read position id − 40; for example, id 42 reads position 2.
            case 40: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultShiErChangSheng = null;
                // vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng != null
                boolean vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultShiErChangSheng = vmPaipanLiveDataValuePaiPanResult.getShiErChangSheng();

                                    vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultShiErChangSheng) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultShiErChangSheng, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From changshengYuezhuTvH (mCallback249): sends the tapped view and shiErChangSheng
            // position 1 (41 − 40).
            case 41: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultShiErChangSheng = null;
                // vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng != null
                boolean vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultShiErChangSheng = vmPaipanLiveDataValuePaiPanResult.getShiErChangSheng();

                                    vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultShiErChangSheng) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultShiErChangSheng, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From changshengRizhuTvH (mCallback250): sends the tapped view and shiErChangSheng
            // position 2 (42 − 40).
            case 42: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultShiErChangSheng = null;
                // vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng != null
                boolean vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultShiErChangSheng = vmPaipanLiveDataValuePaiPanResult.getShiErChangSheng();

                                    vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultShiErChangSheng) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultShiErChangSheng, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From changshengShizhuTvH (mCallback251): sends the tapped view and shiErChangSheng
            // position 3 (43 − 40).
            case 43: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultShiErChangSheng = null;
                // vm.paipanLiveData.value.data.paiPanResult.shiErChangSheng != null
                boolean vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultShiErChangSheng = vmPaipanLiveDataValuePaiPanResult.getShiErChangSheng();

                                    vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultShiErChangSheng) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultShiErChangShengJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultShiErChangSheng, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From nayinNianzhuTvH (mCallback252): sends the tapped view and naYin position 0. Ids
            // 44 to 47 read position id − 44.
            case 44: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.naYin
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultNaYin = null;
                // vm.paipanLiveData.value.data.paiPanResult.naYin != null
                boolean vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultNaYin = vmPaipanLiveDataValuePaiPanResult.getNaYin();

                                    vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultNaYin) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultNaYin, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From nayinYuezhuTvH (mCallback253): sends the tapped view and naYin position 1 (45 −
            // 44).
            case 45: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.naYin
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultNaYin = null;
                // vm.paipanLiveData.value.data.paiPanResult.naYin != null
                boolean vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultNaYin = vmPaipanLiveDataValuePaiPanResult.getNaYin();

                                    vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultNaYin) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultNaYin, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From nayinRizhuTvH (mCallback254): sends the tapped view and naYin position 2 (46 −
            // 44).
            case 46: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.naYin
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultNaYin = null;
                // vm.paipanLiveData.value.data.paiPanResult.naYin != null
                boolean vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultNaYin = vmPaipanLiveDataValuePaiPanResult.getNaYin();

                                    vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultNaYin) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultNaYin, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // From nayinShizhuTvH (mCallback255): sends the tapped view and naYin position 3 (47 −
            // 44). No listener carries a higher id, so this is the last case the switch can reach.
            case 47: {
                // localize variables for thread safety
                // vm
                com.talvirio.overseas.PaiPanVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm.paipanLiveData
                androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> vmPaipanLiveData = null;
                // vm.paipanLiveData != null
                boolean vmPaipanLiveDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value
                com.talvirio.overseas.ben.PaiPanDataBean vmPaipanLiveDataValue = null;
                // vm.paipanLiveData.value != null
                boolean vmPaipanLiveDataValueJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO vmPaipanLiveDataValueData = null;
                // vm.paipanLiveData.value.data != null
                boolean vmPaipanLiveDataValueDataJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult
                com.talvirio.overseas.ben.PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataValuePaiPanResult = null;
                // vm.paipanLiveData.value.data.paiPanResult != null
                boolean vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = false;
                // vm.paipanLiveData.value.data.paiPanResult.naYin
                java.util.List<java.lang.String> vmPaipanLiveDataValuePaiPanResultNaYin = null;
                // vm.paipanLiveData.value.data.paiPanResult.naYin != null
                boolean vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vmPaipanLiveData = vm.paipanLiveData;

                    vmPaipanLiveDataJavaLangObjectNull = (vmPaipanLiveData) != (null);
                    if (vmPaipanLiveDataJavaLangObjectNull) {

                        vmPaipanLiveDataValue = vmPaipanLiveData.getValue();

                        vmPaipanLiveDataValueJavaLangObjectNull = (vmPaipanLiveDataValue) != (null);
                        if (vmPaipanLiveDataValueJavaLangObjectNull) {

                            vmPaipanLiveDataValueData = vmPaipanLiveDataValue.getData();

                            vmPaipanLiveDataValueDataJavaLangObjectNull = (vmPaipanLiveDataValueData) != (null);
                            if (vmPaipanLiveDataValueDataJavaLangObjectNull) {

                                vmPaipanLiveDataValuePaiPanResult = vmPaipanLiveDataValueData.getPaiPanResult();

                                vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResult) != (null);
                                if (vmPaipanLiveDataValuePaiPanResultJavaLangObjectNull) {

                                    vmPaipanLiveDataValuePaiPanResultNaYin = vmPaipanLiveDataValuePaiPanResult.getNaYin();

                                    vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull = (vmPaipanLiveDataValuePaiPanResultNaYin) != (null);
                                    if (vmPaipanLiveDataValuePaiPanResultNaYinJavaLangObjectNull) {

                                        vm.paiPaiOnClick(callbackArg_0, getFromList(vmPaipanLiveDataValuePaiPanResultNaYin, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.paiPanColorStr
        flag 1 (0x2L): vm.paipanLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}

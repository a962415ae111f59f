package com.talvirio.overseas.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Generated binding for the xipan layout: caches the bound views and the click
 * callbacks that forward to {@link com.talvirio.overseas.generated.callback.OnClickListener.Listener}.
 */
public class LayoutPaipanXipanViewBindingImpl extends LayoutPaipanXipanViewBinding implements com.talvirio.overseas.generated.callback.OnClickListener.Listener {

    /**
     * Holds the included layouts for this layout. It is null here, so mapBindings treats every
     * bound view as belonging directly to this layout rather than to a nested binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to binding indices for views that have an ID but no binding expression. It is
     * null here, so every slot in the bindings array is found through its binding tag alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null for the life of the class and are passed unchanged to mapBindings by the
        // public constructor.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each field name carries the binding index it was read from, not its place in this list.
     * mboundView10 comes from bindings[10]. The list is sorted as strings, so mboundView100 and
     * mboundView101 sit between 10 and 11; go by the number, not the position.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView100;
    @NonNull
    private final android.widget.TextView mboundView101;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    @NonNull
    private final android.widget.TextView mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView38;
    @NonNull
    private final android.widget.TextView mboundView39;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView40;
    @NonNull
    private final android.widget.TextView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView44;
    @NonNull
    private final android.widget.TextView mboundView45;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final android.widget.TextView mboundView47;
    @NonNull
    private final android.widget.TextView mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView50;
    @NonNull
    private final android.widget.TextView mboundView51;
    @NonNull
    private final android.widget.TextView mboundView52;
    @NonNull
    private final android.widget.TextView mboundView53;
    @NonNull
    private final android.widget.TextView mboundView54;
    @NonNull
    private final android.widget.TextView mboundView55;
    @NonNull
    private final android.widget.TextView mboundView56;
    @NonNull
    private final android.widget.TextView mboundView57;
    @NonNull
    private final android.widget.TextView mboundView58;
    @NonNull
    private final android.widget.TextView mboundView59;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView60;
    @NonNull
    private final android.widget.TextView mboundView61;
    @NonNull
    private final android.widget.TextView mboundView62;
    @NonNull
    private final android.widget.TextView mboundView63;
    @NonNull
    private final android.widget.TextView mboundView64;
    @NonNull
    private final android.widget.TextView mboundView65;
    @NonNull
    private final android.widget.TextView mboundView66;
    @NonNull
    private final android.widget.TextView mboundView67;
    @NonNull
    private final android.widget.TextView mboundView68;
    @NonNull
    private final android.widget.TextView mboundView69;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView70;
    @NonNull
    private final android.widget.TextView mboundView71;
    @NonNull
    private final android.widget.TextView mboundView72;
    @NonNull
    private final android.widget.TextView mboundView73;
    @NonNull
    private final android.widget.TextView mboundView74;
    @NonNull
    private final android.widget.TextView mboundView75;
    @NonNull
    private final android.widget.TextView mboundView76;
    @NonNull
    private final android.widget.TextView mboundView77;
    @NonNull
    private final android.widget.TextView mboundView78;
    @NonNull
    private final android.widget.TextView mboundView79;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView80;
    @NonNull
    private final android.widget.TextView mboundView81;
    @NonNull
    private final android.widget.TextView mboundView82;
    @NonNull
    private final android.widget.TextView mboundView83;
    @NonNull
    private final android.widget.TextView mboundView84;
    @NonNull
    private final android.widget.TextView mboundView85;
    @NonNull
    private final android.widget.TextView mboundView86;
    @NonNull
    private final android.widget.TextView mboundView87;
    @NonNull
    private final android.widget.TextView mboundView88;
    @NonNull
    private final android.widget.TextView mboundView89;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView90;
    @NonNull
    private final android.widget.TextView mboundView91;
    @NonNull
    private final android.widget.TextView mboundView92;
    @NonNull
    private final android.widget.TextView mboundView93;
    @NonNull
    private final android.widget.TextView mboundView94;
    @NonNull
    private final android.widget.TextView mboundView95;
    @NonNull
    private final android.widget.TextView mboundView96;
    @NonNull
    private final android.widget.TextView mboundView97;
    @NonNull
    private final android.widget.TextView mboundView98;
    @NonNull
    private final android.widget.TextView mboundView99;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback205;
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    @Nullable
    private final android.view.View.OnClickListener mCallback176;
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    @Nullable
    private final android.view.View.OnClickListener mCallback177;
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback165;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback198;
    @Nullable
    private final android.view.View.OnClickListener mCallback162;
    @Nullable
    private final android.view.View.OnClickListener mCallback174;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback204;
    @Nullable
    private final android.view.View.OnClickListener mCallback199;
    @Nullable
    private final android.view.View.OnClickListener mCallback175;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;
    @Nullable
    private final android.view.View.OnClickListener mCallback163;
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    @Nullable
    private final android.view.View.OnClickListener mCallback156;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback169;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    @Nullable
    private final android.view.View.OnClickListener mCallback166;
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback154;
    @Nullable
    private final android.view.View.OnClickListener mCallback207;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback155;
    @Nullable
    private final android.view.View.OnClickListener mCallback167;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    @Nullable
    private final android.view.View.OnClickListener mCallback208;
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback193;
    @Nullable
    private final android.view.View.OnClickListener mCallback181;
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback191;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    @Nullable
    private final android.view.View.OnClickListener mCallback196;
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback172;
    @Nullable
    private final android.view.View.OnClickListener mCallback202;
    @Nullable
    private final android.view.View.OnClickListener mCallback197;
    @Nullable
    private final android.view.View.OnClickListener mCallback173;
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback182;
    @Nullable
    private final android.view.View.OnClickListener mCallback194;
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    @Nullable
    private final android.view.View.OnClickListener mCallback200;
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    @Nullable
    private final android.view.View.OnClickListener mCallback183;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Each long holds 64 flag bits; a flag numbered 64 or above lives in mDirtyFlags_1. Both words
     * start with every bit set, so the first binding pass treats every expression as changed and
     * writes every view, even if nothing was set beforehand.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * This is the entry point used when the layout is inflated. The count 102 is the length of the
     * bindings array: slot 0 holds the root LinearLayout and slots 1 to 101 hold the TextViews. If
     * a bound view is added to or removed from the layout, this count, the fields and the casts in
     * the private constructor must change together.
     */
    public LayoutPaipanXipanViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 102, sIncludes, sViewsWithIds));
    }
    /**
     * bindings must have at least 102 entries, filled in the order mapBindings assigned the
     * binding tags. Each slot is cast to the type its field expects, so a view of another type at
     * some index throws ClassCastException here, and a missing view makes the setTag call below
     * throw NullPointerException.
     */
    private LayoutPaipanXipanViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields the base class tracks for change notifications.
        // It sizes the slots the base class keeps for those observers, so it has to match the
        // number of observed values the bindings use.
        super(bindingComponent, root, 6
            );
        // Slot 0 is the root and the only LinearLayout; every other slot is cast to TextView.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag held the marker that mapBindings used to find this view. Once the field holds
        // the view, the marker is cleared so the tag is free for other use. Every bound view below
        // gets the same call right after it is read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Indices 100 and 101 are the highest slots read, so anything shorter than the 102 entries
        // requested in the public constructor fails here with ArrayIndexOutOfBoundsException.
        this.mboundView100 = (android.widget.TextView) bindings[100];
        this.mboundView100.setTag(null);
        this.mboundView101 = (android.widget.TextView) bindings[101];
        this.mboundView101.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (android.widget.TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (android.widget.TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (android.widget.TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (android.widget.TextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (android.widget.TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (android.widget.TextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (android.widget.TextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (android.widget.TextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (android.widget.TextView) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (android.widget.TextView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (android.widget.TextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (android.widget.TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (android.widget.TextView) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView69 = (android.widget.TextView) bindings[69];
        this.mboundView69.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView70 = (android.widget.TextView) bindings[70];
        this.mboundView70.setTag(null);
        this.mboundView71 = (android.widget.TextView) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (android.widget.TextView) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView73 = (android.widget.TextView) bindings[73];
        this.mboundView73.setTag(null);
        this.mboundView74 = (android.widget.TextView) bindings[74];
        this.mboundView74.setTag(null);
        this.mboundView75 = (android.widget.TextView) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView76 = (android.widget.TextView) bindings[76];
        this.mboundView76.setTag(null);
        this.mboundView77 = (android.widget.TextView) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView78 = (android.widget.TextView) bindings[78];
        this.mboundView78.setTag(null);
        this.mboundView79 = (android.widget.TextView) bindings[79];
        this.mboundView79.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView80 = (android.widget.TextView) bindings[80];
        this.mboundView80.setTag(null);
        this.mboundView81 = (android.widget.TextView) bindings[81];
        this.mboundView81.setTag(null);
        this.mboundView82 = (android.widget.TextView) bindings[82];
        this.mboundView82.setTag(null);
        this.mboundView83 = (android.widget.TextView) bindings[83];
        this.mboundView83.setTag(null);
        this.mboundView84 = (android.widget.TextView) bindings[84];
        this.mboundView84.setTag(null);
        this.mboundView85 = (android.widget.TextView) bindings[85];
        this.mboundView85.setTag(null);
        this.mboundView86 = (android.widget.TextView) bindings[86];
        this.mboundView86.setTag(null);
        this.mboundView87 = (android.widget.TextView) bindings[87];
        this.mboundView87.setTag(null);
        this.mboundView88 = (android.widget.TextView) bindings[88];
        this.mboundView88.setTag(null);
        this.mboundView89 = (android.widget.TextView) bindings[89];
        this.mboundView89.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView90 = (android.widget.TextView) bindings[90];
        this.mboundView90.setTag(null);
        this.mboundView91 = (android.widget.TextView) bindings[91];
        this.mboundView91.setTag(null);
        this.mboundView92 = (android.widget.TextView) bindings[92];
        this.mboundView92.setTag(null);
        this.mboundView93 = (android.widget.TextView) bindings[93];
        this.mboundView93.setTag(null);
        this.mboundView94 = (android.widget.TextView) bindings[94];
        this.mboundView94.setTag(null);
        this.mboundView95 = (android.widget.TextView) bindings[95];
        this.mboundView95.setTag(null);
        this.mboundView96 = (android.widget.TextView) bindings[96];
        this.mboundView96.setTag(null);
        this.mboundView97 = (android.widget.TextView) bindings[97];
        this.mboundView97.setTag(null);
        this.mboundView98 = (android.widget.TextView) bindings[98];
        this.mboundView98.setTag(null);
        this.mboundView99 = (android.widget.TextView) bindings[99];
        this.mboundView99.setTag(null);
        // This links the root view to this binding so DataBindingUtil.getBinding(root) can return
        // it later. It runs only after every view field is assigned, so anything that finds the
        // binding through the root sees it fully populated.
        setRootTag(root);
        // listeners
        mCallback205 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 75);
        mCallback188 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 58);
        mCallback164 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 34);
        mCallback176 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 46);
        mCallback140 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 10);
        mCallback152 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 22);
        mCallback206 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 76);
        mCallback177 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 47);
        mCallback189 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 59);
        mCallback153 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 23);
        mCallback165 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 35);
        mCallback141 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 11);
        mCallback203 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 73);
        mCallback186 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 56);
        mCallback198 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 68);
        mCallback162 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 32);
        mCallback174 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 44);
        mCallback150 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 20);
        mCallback204 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 74);
        mCallback199 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 69);
        mCallback175 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 45);
        mCallback187 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 57);
        mCallback151 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 21);
        mCallback163 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 33);
        mCallback168 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 38);
        mCallback144 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 14);
        mCallback156 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 26);
        mCallback132 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 2);
        mCallback157 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 27);
        mCallback169 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 39);
        mCallback133 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 3);
        mCallback145 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 15);
        mCallback166 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 36);
        mCallback178 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 48);
        mCallback142 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 12);
        mCallback154 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 24);
        mCallback207 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 77);
        mCallback179 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 49);
        mCallback155 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 25);
        mCallback167 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 37);
        // mCallback131 carries the lowest ID, 1, and mCallback208 the highest, 78. The 130 offset
        // between name and ID holds for every listener here.
        mCallback131 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 1);
        mCallback143 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 13);
        mCallback208 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 78);
        mCallback148 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 18);
        mCallback136 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 6);
        mCallback180 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 50);
        mCallback192 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 62);
        mCallback137 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 7);
        mCallback149 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 19);
        mCallback193 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 63);
        mCallback181 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 51);
        mCallback146 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 16);
        mCallback158 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 28);
        mCallback134 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 4);
        mCallback159 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 29);
        mCallback135 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 5);
        mCallback147 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 17);
        mCallback191 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 61);
        mCallback190 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 60);
        mCallback201 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 71);
        mCallback184 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 54);
        mCallback196 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 66);
        mCallback160 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 30);
        mCallback172 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 42);
        mCallback202 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 72);
        mCallback197 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 67);
        mCallback173 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 43);
        mCallback185 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 55);
        mCallback161 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 31);
        mCallback138 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 8);
        mCallback182 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 52);
        mCallback194 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 64);
        mCallback170 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 40);
        mCallback139 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 9);
        mCallback200 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 70);
        mCallback195 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 65);
        mCallback171 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 41);
        mCallback183 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 53);
        // This must stay the last step. All 102 view fields and all 78 listeners are assigned
        // before it marks every binding dirty and requests the first rebind, so the first pass
        // never finds an unassigned field.
        invalidateAll();
    }

}

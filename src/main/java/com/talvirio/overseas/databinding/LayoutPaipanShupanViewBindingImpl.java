/*
 * Binds a PaiPanVM to 52 text views. For list indexes 0 to 3 it shows entries of the result's
 * tianGan, diZhi, tianGanShiShen, cangGanShiShen, shiErChangSheng and naYin lists, a span the VM
 * builds from each cangGan entry, and tianGan and diZhi text colors from the VM's color map. setVm
 * and the two LiveData observers record changes as bits in mDirtyFlags. executeBindings then
 * snapshots and clears those bits, walks vm.paipanLiveData down to the PaiPanResultDTO, and writes
 * only the view groups those bits select. invalidateAll, run by the constructor, sets the bit that
 * attaches 47 click listeners, and each click re-reads the current result before calling
 * vm.paiPaiOnClick.
 */
package com.talvirio.overseas.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.talvirio.overseas.PaiPanVM;
import com.talvirio.overseas.ben.PaiPanDataBean;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.binding.viewadapter.textview.ViewAdapter;

/**
 * Implementing the click Listener interface lets one method, _internalCallbackOnClick, serve all
 * 47 listeners. Each listener is built with this binding and its own source id, and the switch on
 * that id picks which list entry to forward.
 */
public class LayoutPaipanShupanViewBindingImpl extends LayoutPaipanShupanViewBinding implements com.talvirio.overseas.generated.callback.OnClickListener.Listener {

    /**
     * With both tables null, mapBindings receives no included layouts and no id map. Every view
     * reference below therefore comes from its index in the 53-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows tianGanShiShen index 0. Its click, source id 1, passes this view and that same entry
     * to vm.paiPaiOnClick.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * This binding sets no text here. Its click, source id 8, sends cangGanShiShen index 0 with
     * the int 1 as first argument.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * No text is bound. Click source id 9 sends cangGanShiShen index 0 with the int 2.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows shiErChangSheng index 0. Click source id 10 passes the view and that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows naYin index 0. Click source id 11 passes the view and that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows tianGanShiShen index 1 and opens the index-1 group of clicks with source id 12.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Shows tianGan index 1, colored by the map entry keyed by that text. Click source id 13
     * forwards the same entry.
     */
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Shows diZhi index 1 with its mapped color. Click source id 14 forwards the same entry.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Receives the span vm.getSpan builds from cangGan index 1. No click listener is attached to
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * No text is bound. Click source id 15 sends cangGan index 1 with the int 0.
     */
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * No text is bound. Click source id 16 sends cangGan index 1 with the int 1.
     */
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Shows tianGan index 0 with its mapped color. Click source id 2 forwards the same entry with
     * the view.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * No text is bound. Click source id 17 sends cangGan index 1 with the int 2.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Shows cangGanShiShen index 1. Click source id 18 passes this view and that entry, a
     * view-argument call that index 0 lacks.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * No text is bound. Click source id 19 sends cangGanShiShen index 1 with the int 0.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * No text is bound. Click source id 20 sends cangGanShiShen index 1 with the int 1.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * No text is bound. Click source id 21 sends cangGanShiShen index 1 with the int 2.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Shows shiErChangSheng index 1. Click source id 22 forwards the view and that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Shows naYin index 1. Click source id 23 forwards the view and that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Shows tianGanShiShen index 2, first of the index-2 group. Click source id 24 forwards it
     * with the view.
     */
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Shows tianGan index 2 with its mapped color. Click source id 25 forwards that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Shows diZhi index 2 with its mapped color. Click source id 26 forwards that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Shows diZhi index 0 with its mapped color. Click source id 3 forwards that entry with the
     * view.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives the span built from cangGan index 2. It has no click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * No text is bound. Click source id 27 sends cangGan index 2 with the int 0.
     */
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * No text is bound. Click source id 28 sends cangGan index 2 with the int 1.
     */
    @NonNull
    private final android.widget.TextView mboundView32;
    /**
     * No text is bound. Click source id 29 sends cangGan index 2 with the int 2.
     */
    @NonNull
    private final android.widget.TextView mboundView33;
    /**
     * Shows cangGanShiShen index 2. Click source id 30 passes this view and that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * No text is bound. Click source id 31 sends cangGanShiShen index 2 with the int 0.
     */
    @NonNull
    private final android.widget.TextView mboundView35;
    /**
     * No text is bound. Click source id 32 sends cangGanShiShen index 2 with the int 1.
     */
    @NonNull
    private final android.widget.TextView mboundView36;
    /**
     * No text is bound. Click source id 33 sends cangGanShiShen index 2 with the int 2.
     */
    @NonNull
    private final android.widget.TextView mboundView37;
    /**
     * Shows shiErChangSheng index 2. Click source id 34 forwards the view and that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView38;
    /**
     * Shows naYin index 2. Click source id 35 forwards the view and that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView39;
    /**
     * Receives the span built from cangGan index 0. It has no click listener; the three views
     * after it carry the clicks for that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows tianGanShiShen index 3, first of the index-3 group. Click source id 36 forwards it.
     */
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * Shows tianGan index 3 with its mapped color. Click source id 37 forwards that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView41;
    /**
     * Shows diZhi index 3 with its mapped color. Click source id 38 forwards that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView42;
    /**
     * Receives the span built from cangGan index 3. It has no click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView43;
    /**
     * No text is bound. Click source id 39 sends cangGan index 3 with the int 0.
     */
    @NonNull
    private final android.widget.TextView mboundView44;
    /**
     * No text is bound. Click source id 40 sends cangGan index 3 with the int 1.
     */
    @NonNull
    private final android.widget.TextView mboundView45;
    /**
     * No text is bound. Click source id 41 sends cangGan index 3 with the int 2.
     */
    @NonNull
    private final android.widget.TextView mboundView46;
    /**
     * Shows cangGanShiShen index 3. Click source id 42 passes this view and that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView47;
    /**
     * No text is bound. Click source id 43 sends cangGanShiShen index 3 with the int 0.
     */
    @NonNull
    private final android.widget.TextView mboundView48;
    /**
     * No text is bound. Click source id 44 sends cangGanShiShen index 3 with the int 1.
     */
    @NonNull
    private final android.widget.TextView mboundView49;
    /**
     * No text is bound. Click source id 4 sends cangGan index 0 with the int 0.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * No text is bound. Click source id 45 sends cangGanShiShen index 3 with the int 2.
     */
    @NonNull
    private final android.widget.TextView mboundView50;
    /**
     * Shows shiErChangSheng index 3. Click source id 46 forwards the view and that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView51;
    /**
     * Shows naYin index 3. Click source id 47, the highest id, forwards the view and that entry.
     */
    @NonNull
    private final android.widget.TextView mboundView52;
    /**
     * No text is bound. Click source id 5 sends cangGan index 0 with the int 1.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * No text is bound. Click source id 6 sends cangGan index 0 with the int 2.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows cangGanShiShen index 0 but gets no click listener, unlike mboundView21, 34 and 47,
     * which show the same list at indexes 1 to 3.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * No text is bound. Click source id 7 sends cangGanShiShen index 0 with the int 0.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each mCallbackN holds the listener whose source id is N minus 75. For example, mCallback100
     * has id 25 and is set on mboundView28, and mCallback122 has id 47 and is set on mboundView52.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * mCallback112 has id 37 and is attached to mboundView41, the tianGan index 3 view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    /**
     * mCallback77 has id 2 and is attached to mboundView2, the tianGan index 0 view.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback105;
    /**
     * mCallback76 has the lowest source id, 1, and is attached to mboundView1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.paiPanColorStr
        flag 1 (0x2L): vm.paipanLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/

    public LayoutPaipanShupanViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the number of slots mapBindings returns, indexes 0 to 52, matching the mboundView
        // fields cast from that array below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Entries are cast by position, so slot 0 must hold a LinearLayout and slots 1 to 52
     * TextViews; otherwise the casts throw ClassCastException.
     */
    private LayoutPaipanShupanViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 passed up equals the number of local field ids, 0 and 1, that
        // executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the field holds its reference, and the same step follows
        // every cast below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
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
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Associates this binding with the root view so it can be found from the root later; this
        // comes after all view fields are assigned.
        setRootTag(root);
        // listeners
        mCallback79 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 4);
        // Listeners are created in the constructor so the same 47 objects are reused on every pass
        // that attaches them, rather than new ones being made per bind.
        mCallback100 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 25);
        mCallback112 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 37);
        mCallback94 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 19);
        mCallback82 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 7);
        mCallback108 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 33);
        mCallback113 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 38);
        mCallback101 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 26);
        mCallback83 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 8);
        mCallback95 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 20);
        mCallback109 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 34);
        mCallback106 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 31);
        mCallback118 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 43);
        mCallback89 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 14);
        mCallback122 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 47);
        mCallback77 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 2);
        mCallback110 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 35);
        mCallback92 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 17);
        mCallback80 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 5);
        mCallback107 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 32);
        mCallback78 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 3);
        mCallback111 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 36);
        mCallback81 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 6);
        mCallback93 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 18);
        mCallback119 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 44);
        mCallback104 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 29);
        mCallback116 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 41);
        mCallback87 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 12);
        mCallback99 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 24);
        mCallback120 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 45);
        mCallback86 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 11);
        mCallback90 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 15);
        mCallback117 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 42);
        mCallback105 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 30);
        mCallback76 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 1);
        mCallback88 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 13);
        mCallback121 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 46);
        mCallback91 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 16);
        mCallback102 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 27);
        mCallback114 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 39);
        mCallback96 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 21);
        mCallback84 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 9);
        mCallback115 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 40);
        mCallback103 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 28);
        mCallback98 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 23);
        mCallback85 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 10);
        mCallback97 = new com.talvirio.overseas.generated.callback.OnClickListener(this, 22);
        // This runs last, so the first pass sees every view and listener field assigned. It also
        // replaces the all-ones starting value of mDirtyFlags with just 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is the same one executeBindings uses to snapshot and clear the flags, so a
        // reset cannot be torn by a running pass.
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        // Only schedules the pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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

    @Override
    public void setVm(@Nullable com.talvirio.overseas.PaiPanVM Vm) {
        // mVm is written before the bit is set, so any pass triggered by that bit already reads
        // the new VM. Null is accepted and makes the next pass hand null to every text and color
        // setter.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies inside both 0xe and 0xf, so a new VM refreshes texts, spans and colors
            // but not the listeners, which read mVm at click time anyway.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the binding itself that variable 27 changed; this is separate from
        // the view refresh scheduled next.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast relies on local id 0 only ever being registered with vm.paiPanColorStr.
                return onChangeVmPaiPanColorStr((androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.String>>) object, fieldId);
            case 1 :
                // The cast relies on local id 1 only ever being registered with vm.paipanLiveData.
                return onChangeVmPaipanLiveData((androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPaiPanColorStr(androidx.lifecycle.MutableLiveData<java.util.HashMap<java.lang.String, java.lang.String>> VmPaiPanColorStr, int fieldId) {
        // Only a BR._all notification marks the map dirty, and LiveData changes are reported with
        // that id. Any other field id returns false without touching the flags.
        if (fieldId == com.talvirio.overseas.BR._all) {
            synchronized(this) {
                    // Bit 0x1 lies inside 0xf but not 0xe, so a color-map change only rewrites the
                    // eight text colors and leaves texts and spans as they are.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPaipanLiveData(androidx.lifecycle.MutableLiveData<com.talvirio.overseas.ben.PaiPanDataBean> VmPaipanLiveData, int fieldId) {
        // As with the color map, only the BR._all id counts as a change; others return false.
        if (fieldId == com.talvirio.overseas.BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies inside 0xe and 0xf, so a new result value refreshes all texts,
                    // spans and colors.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together under the lock means a change arriving mid-pass
        // sets a fresh bit and schedules another pass instead of being wiped when this one ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts as null. Any break in the chain below (no VM, no LiveData
        // value, no data, no result, no list) therefore ends as a null written to the matching
        // view.
        String tianGan0 = null;
        String tianGan1 = null;
        String tianGan2 = null;
        String tianGan3 = null;
        String diZhi0 = null;
        String diZhi1 = null;
        String diZhi2 = null;
        String diZhi3 = null;
        String tianGanShiShen0 = null;
        String tianGanShiShen1 = null;
        String tianGanShiShen2 = null;
        String tianGanShiShen3 = null;
        String cangGanShiShen0 = null;
        String cangGanShiShen1 = null;
        String cangGanShiShen2 = null;
        String cangGanShiShen3 = null;
        String shiErChangSheng0 = null;
        String shiErChangSheng1 = null;
        String shiErChangSheng2 = null;
        String shiErChangSheng3 = null;
        String naYin0 = null;
        String naYin1 = null;
        String naYin2 = null;
        String naYin3 = null;
        SpannableStringBuilder cangGanSpan0 = null;
        SpannableStringBuilder cangGanSpan1 = null;
        SpannableStringBuilder cangGanSpan2 = null;
        SpannableStringBuilder cangGanSpan3 = null;
        String colorOfTianGan0 = null;
        String colorOfTianGan1 = null;
        String colorOfTianGan2 = null;
        String colorOfTianGan3 = null;
        String colorOfDiZhi0 = null;
        String colorOfDiZhi1 = null;
        String colorOfDiZhi2 = null;
        String colorOfDiZhi3 = null;
        // mVm is read once into a local so the whole pass uses a single VM even if setVm runs
        // meanwhile.
        PaiPanVM Vm = mVm;
        MutableLiveData<HashMap<String, String>> VmPaiPanColorStr = null;
        MutableLiveData<PaiPanDataBean> VmPaipanLiveData = null;
        HashMap<String, String> vmPaiPanColorStrGetValue = null;
        PaiPanDataBean vmPaipanLiveDataGetValue = null;
        PaiPanDataBean.DataDTO vmPaipanLiveDataGetValueGetData = null;
        PaiPanDataBean.DataDTO.PaiPanResultDTO vmPaipanLiveDataGetValueGetDataGetPaiPanResult = null;

        // 0xf covers all four bits, so any pending change recomputes the derived values; only the
        // later write groups are filtered more finely.
        if ((dirtyFlags & 0xfL) != 0) {

                // With a null VM both LiveData locals stay null, and the registrations below then
                // drop any earlier observers.
                if (Vm != null) {
                    // read vm.paiPanColorStr
                    VmPaiPanColorStr = Vm.paiPanColorStr;
                    // read vm.paipanLiveData
                    VmPaipanLiveData = Vm.paipanLiveData;
                }
                // Registration runs even when the LiveData is null. Passing null unregisters the
                // one held under id 0, so a replaced or cleared VM stops sending color changes
                // here.
                updateLiveDataRegistration(0, VmPaiPanColorStr);
                // Updates from this LiveData reach onFieldChange case 1 only while the binding has
                // a lifecycle owner; without one, changes show only when some other bit triggers a
                // pass.
                updateLiveDataRegistration(1, VmPaipanLiveData);

                // getValue is null until the LiveData has been given a value, which leaves all
                // eight colors null.
                if (VmPaiPanColorStr != null) {
                    // read vm.paiPanColorStr.getValue()
                    vmPaiPanColorStrGetValue = VmPaiPanColorStr.getValue();
                }
                // A LiveData with no value yet leaves the whole result chain null, so every text,
                // span and color gets null.
                if (VmPaipanLiveData != null) {
                    // read vm.paipanLiveData.getValue()
                    vmPaipanLiveDataGetValue = VmPaipanLiveData.getValue();
                }

                // Each getter step is guarded separately; a missing data object stops the chain
                // here.
                if (vmPaipanLiveDataGetValue != null) {
                    // read vm.paipanLiveData.getValue().getData()
                    vmPaipanLiveDataGetValueGetData = vmPaipanLiveDataGetValue.getData();
                }

                // A missing result object leaves all lists null, and with them every text and
                // color.
                if (vmPaipanLiveDataGetValueGetData != null) {
                    // read vm.paipanLiveData.getValue().getData().getPaiPanResult()
                    vmPaipanLiveDataGetValueGetDataGetPaiPanResult = vmPaipanLiveDataGetValueGetData.getPaiPanResult();
                }

                // Lists and spans are needed only when the result or VM changed (0x2, 0x4) or on a
                // full pass (0x8). A color-only pass (0x1) skips them, and the text writes under
                // the same mask are skipped too.
                if ((dirtyFlags & 0xeL) != 0) {
                    List<String> cangGan = null;
                    List<String> shiErChangSheng = null;
                    List<String> cangGanShiShen = null;
                    List<String> naYin = null;
                    List<String> tianGanShiShen = null;

                    // All five lists come from the same result object, so they always reflect one
                    // consistent LiveData value within a pass.
                    if (vmPaipanLiveDataGetValueGetDataGetPaiPanResult != null) {
                        cangGan = vmPaipanLiveDataGetValueGetDataGetPaiPanResult.getCangGan();
                        shiErChangSheng = vmPaipanLiveDataGetValueGetDataGetPaiPanResult.getShiErChangSheng();
                        cangGanShiShen = vmPaipanLiveDataGetValueGetDataGetPaiPanResult.getCangGanShiShen();
                        naYin = vmPaipanLiveDataGetValueGetDataGetPaiPanResult.getNaYin();
                        tianGanShiShen = vmPaipanLiveDataGetValueGetDataGetPaiPanResult.getTianGanShiShen();
                    }

                    String cangGanText0 = null;
                    String cangGanText1 = null;
                    String cangGanText2 = null;
                    String cangGanText3 = null;
                    // The four index reads per list are independent of each other, so their order
                    // does not matter; each index feeds a different view.
                    if (cangGan != null) {
                        cangGanText3 = getFromList(cangGan, 3);
                        cangGanText1 = getFromList(cangGan, 1);
                        cangGanText2 = getFromList(cangGan, 2);
                        cangGanText0 = getFromList(cangGan, 0);
                    }
                    // shiErChangSheng indexes 0 to 3 go to mboundView12, 25, 38 and 51.
                    if (shiErChangSheng != null) {
                        shiErChangSheng3 = getFromList(shiErChangSheng, 3);
                        shiErChangSheng0 = getFromList(shiErChangSheng, 0);
                        shiErChangSheng2 = getFromList(shiErChangSheng, 2);
                        shiErChangSheng1 = getFromList(shiErChangSheng, 1);
                    }
                    // cangGanShiShen indexes 0 to 3 go to mboundView8, 21, 34 and 47.
                    if (cangGanShiShen != null) {
                        cangGanShiShen3 = getFromList(cangGanShiShen, 3);
                        cangGanShiShen0 = getFromList(cangGanShiShen, 0);
                        cangGanShiShen1 = getFromList(cangGanShiShen, 1);
                        cangGanShiShen2 = getFromList(cangGanShiShen, 2);
                    }
                    // naYin indexes 0 to 3 go to mboundView13, 26, 39 and 52.
                    if (naYin != null) {
                        naYin1 = getFromList(naYin, 1);
                        naYin2 = getFromList(naYin, 2);
                        naYin0 = getFromList(naYin, 0);
                        naYin3 = getFromList(naYin, 3);
                    }
                    // tianGanShiShen indexes 0 to 3 go to mboundView1, 14, 27 and 40.
                    if (tianGanShiShen != null) {
                        tianGanShiShen1 = getFromList(tianGanShiShen, 1);
                        tianGanShiShen3 = getFromList(tianGanShiShen, 3);
                        tianGanShiShen0 = getFromList(tianGanShiShen, 0);
                        tianGanShiShen2 = getFromList(tianGanShiShen, 2);
                    }

                    // getSpan runs whenever the VM exists, even when cangGan was null and its four
                    // texts are still null. With no VM the four spans stay null.
                    if (Vm != null) {
                        // read vm.getSpan(getFromList(vm.paipanLiveData.getValue().getData().getPaiPanResult().getCangGan(), 3))
                        cangGanSpan3 = Vm.getSpan(cangGanText3);
                        // read vm.getSpan(getFromList(vm.paipanLiveData.getValue().getData().getPaiPanResult().getCangGan(), 1))
                        cangGanSpan1 = Vm.getSpan(cangGanText1);
                        // read vm.getSpan(getFromList(vm.paipanLiveData.getValue().getData().getPaiPanResult().getCangGan(), 2))
                        cangGanSpan2 = Vm.getSpan(cangGanText2);
                        // read vm.getSpan(getFromList(vm.paipanLiveData.getValue().getData().getPaiPanResult().getCangGan(), 0))
                        cangGanSpan0 = Vm.getSpan(cangGanText0);
                    }
                }

                // tianGan and diZhi are read outside the 0xe block because the color lookups below
                // need them even on a color-only pass.
                List<String> tianGan = null;
                List<String> diZhi = null;
                if (vmPaipanLiveDataGetValueGetDataGetPaiPanResult != null) {
                    // read vm.paipanLiveData.getValue().getData().getPaiPanResult().getTianGan()
                    tianGan = vmPaipanLiveDataGetValueGetDataGetPaiPanResult.getTianGan();
                    // read vm.paipanLiveData.getValue().getData().getPaiPanResult().getDiZhi()
                    diZhi = vmPaipanLiveDataGetValueGetDataGetPaiPanResult.getDiZhi();
                }
                // tianGan indexes 0 to 3 go to mboundView2, 15, 28 and 41, which are also the four
                // tianGan colored views.
                if (tianGan != null) {
                    tianGan1 = getFromList(tianGan, 1);
                    tianGan2 = getFromList(tianGan, 2);
                    tianGan0 = getFromList(tianGan, 0);
                    tianGan3 = getFromList(tianGan, 3);
                }
                // diZhi indexes 0 to 3 go to mboundView3, 16, 29 and 42, which are also the four
                // diZhi colored views.
                if (diZhi != null) {
                    diZhi2 = getFromList(diZhi, 2);
                    diZhi1 = getFromList(diZhi, 1);
                    diZhi0 = getFromList(diZhi, 0);
                    diZhi3 = getFromList(diZhi, 3);
                }

                // The map is keyed by the displayed text itself, so a key with no entry gives a
                // null color. For example, if tianGan index 2 is missing from the map,
                // mboundView28 gets a null color.
                if (vmPaiPanColorStrGetValue != null) {
                    // read vm.paiPanColorStr.getValue().get(...) for each tianGan and diZhi entry
                    colorOfTianGan1 = vmPaiPanColorStrGetValue.get(tianGan1);
                    colorOfTianGan2 = vmPaiPanColorStrGetValue.get(tianGan2);
                    colorOfTianGan0 = vmPaiPanColorStrGetValue.get(tianGan0);
                    colorOfTianGan3 = vmPaiPanColorStrGetValue.get(tianGan3);
                    colorOfDiZhi2 = vmPaiPanColorStrGetValue.get(diZhi2);
                    colorOfDiZhi1 = vmPaiPanColorStrGetValue.get(diZhi1);
                    colorOfDiZhi0 = vmPaiPanColorStrGetValue.get(diZhi0);
                    colorOfDiZhi3 = vmPaiPanColorStrGetValue.get(diZhi3);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a pass carrying 0x8, which invalidateAll sets, attaches listeners; passes
            // started by setVm or LiveData changes alone skip this block. mboundView4, 8, 17, 30
            // and 43 never get a listener.
            this.mboundView1.setOnClickListener(mCallback76);
            this.mboundView10.setOnClickListener(mCallback83);
            this.mboundView11.setOnClickListener(mCallback84);
            this.mboundView12.setOnClickListener(mCallback85);
            this.mboundView13.setOnClickListener(mCallback86);
            this.mboundView14.setOnClickListener(mCallback87);
            this.mboundView15.setOnClickListener(mCallback88);
            this.mboundView16.setOnClickListener(mCallback89);
            this.mboundView18.setOnClickListener(mCallback90);
            this.mboundView19.setOnClickListener(mCallback91);
            this.mboundView2.setOnClickListener(mCallback77);
            this.mboundView20.setOnClickListener(mCallback92);
            this.mboundView21.setOnClickListener(mCallback93);
            this.mboundView22.setOnClickListener(mCallback94);
            this.mboundView23.setOnClickListener(mCallback95);
            this.mboundView24.setOnClickListener(mCallback96);
            this.mboundView25.setOnClickListener(mCallback97);
            this.mboundView26.setOnClickListener(mCallback98);
            this.mboundView27.setOnClickListener(mCallback99);
            this.mboundView28.setOnClickListener(mCallback100);
            this.mboundView29.setOnClickListener(mCallback101);
            this.mboundView3.setOnClickListener(mCallback78);
            this.mboundView31.setOnClickListener(mCallback102);
            this.mboundView32.setOnClickListener(mCallback103);
            this.mboundView33.setOnClickListener(mCallback104);
            this.mboundView34.setOnClickListener(mCallback105);
            this.mboundView35.setOnClickListener(mCallback106);
            this.mboundView36.setOnClickListener(mCallback107);
            this.mboundView37.setOnClickListener(mCallback108);
            this.mboundView38.setOnClickListener(mCallback109);
            this.mboundView39.setOnClickListener(mCallback110);
            this.mboundView40.setOnClickListener(mCallback111);
            this.mboundView41.setOnClickListener(mCallback112);
            this.mboundView42.setOnClickListener(mCallback113);
            this.mboundView44.setOnClickListener(mCallback114);
            this.mboundView45.setOnClickListener(mCallback115);
            this.mboundView46.setOnClickListener(mCallback116);
            this.mboundView47.setOnClickListener(mCallback117);
            this.mboundView48.setOnClickListener(mCallback118);
            this.mboundView49.setOnClickListener(mCallback119);
            this.mboundView5.setOnClickListener(mCallback79);
            this.mboundView50.setOnClickListener(mCallback120);
            this.mboundView51.setOnClickListener(mCallback121);
            this.mboundView52.setOnClickListener(mCallback122);
            this.mboundView6.setOnClickListener(mCallback80);
            this.mboundView7.setOnClickListener(mCallback81);
            this.mboundView9.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This group makes 24 text writes and 4 span writes. A null value clears a view's text
            // through TextViewBindingAdapter, so an empty or missing result blanks these views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tianGanShiShen0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, shiErChangSheng0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, naYin0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, tianGanShiShen1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, tianGan1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, diZhi1);
            // Span targets for indexes 0 to 3 are mboundView4, 17, 30 and 43, each fed vm.getSpan
            // of the cangGan entry at that index.
            ViewAdapter.setSpan(this.mboundView17, cangGanSpan1, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tianGan0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, cangGanShiShen1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, shiErChangSheng1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, naYin1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, tianGanShiShen2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView28, tianGan2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, diZhi2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, diZhi0);
            ViewAdapter.setSpan(this.mboundView30, cangGanSpan2, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, cangGanShiShen2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, shiErChangSheng2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, naYin2);
            ViewAdapter.setSpan(this.mboundView4, cangGanSpan0, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView40, tianGanShiShen3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, tianGan3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView42, diZhi3);
            ViewAdapter.setSpan(this.mboundView43, cangGanSpan3, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView47, cangGanShiShen3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView51, shiErChangSheng3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView52, naYin3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, cangGanShiShen0);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The 0xf mask lets any bit, including color-only 0x1, reach these eight writes. Each
            // pairs a tianGan or diZhi view with the color looked up from its own text.
            ViewAdapter.setTextColor(this.mboundView15, colorOfTianGan1);
            ViewAdapter.setTextColor(this.mboundView16, colorOfDiZhi1);
            ViewAdapter.setTextColor(this.mboundView2, colorOfTianGan0);
            ViewAdapter.setTextColor(this.mboundView28, colorOfTianGan2);
            ViewAdapter.setTextColor(this.mboundView29, colorOfDiZhi2);
            ViewAdapter.setTextColor(this.mboundView3, colorOfDiZhi0);
            ViewAdapter.setTextColor(this.mboundView41, colorOfTianGan3);
            ViewAdapter.setTextColor(this.mboundView42, colorOfDiZhi3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: ids 1 to 11 serve index 0,
        // 12 to 23 index 1, 24 to 35 index 2 and 36 to 47 index 3. Any other id matches no case
        // and nothing happens.
        switch(sourceId) {
            // Source id 1 (mboundView1) forwards the view and tianGanShiShen index 0. The entry is
            // re-read from the LiveData at click time, so it reflects the latest result even if
            // the displayed text is not yet rebound.
            case 1: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                // Any null link in the VM-to-list chain ends the click without calling the VM;
                // every case below uses the same guards.
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        // A LiveData with no value yet makes the click do nothing.
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGanShiShen = paiPanResult.getTianGanShiShen();
                                    if (tianGanShiShen != null) {
                                        // The rows with one view per index pass the clicked view
                                        // as first argument. The cangGan and cangGanShiShen
                                        // sub-item clicks pass an int instead.
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 2 (mboundView2) forwards the view and tianGan index 0.
            case 2: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGan = paiPanResult.getTianGan();
                                    if (tianGan != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 3 (mboundView3) forwards the view and diZhi index 0.
            case 3: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> diZhi = paiPanResult.getDiZhi();
                                    if (diZhi != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(diZhi, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 4 (mboundView5) sends cangGan index 0 with the int 0. Ids 5 and 6 send the
            // same entry with 1 and 2, so the three views differ only in that first argument.
            case 4: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        // Uses the int-first overload of paiPaiOnClick; the
                                        // clicked view is not passed on.
                                        vm.paiPaiOnClick(0, getFromList(cangGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 5 (mboundView6) sends cangGan index 0 with the int 1.
            case 5: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(1, getFromList(cangGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 6 (mboundView7) sends cangGan index 0 with the int 2.
            case 6: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(2, getFromList(cangGan, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 7 (mboundView9) sends cangGanShiShen index 0 with the int 0. Index 0 has
            // no view-argument call for this list, since mboundView8, which shows it, has no
            // listener.
            case 7: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(0, getFromList(cangGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 8 (mboundView10) sends cangGanShiShen index 0 with the int 1.
            case 8: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(1, getFromList(cangGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 9 (mboundView11) sends cangGanShiShen index 0 with the int 2.
            case 9: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(2, getFromList(cangGanShiShen, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 10 (mboundView12) forwards the view and shiErChangSheng index 0.
            case 10: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> shiErChangSheng = paiPanResult.getShiErChangSheng();
                                    if (shiErChangSheng != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(shiErChangSheng, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 11 (mboundView13) forwards the view and naYin index 0, closing the index-0
            // group.
            case 11: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> naYin = paiPanResult.getNaYin();
                                    if (naYin != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(naYin, 0));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 12 (mboundView14) forwards the view and tianGanShiShen index 1, opening
            // the index-1 group.
            case 12: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGanShiShen = paiPanResult.getTianGanShiShen();
                                    if (tianGanShiShen != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 13 (mboundView15) forwards the view and tianGan index 1.
            case 13: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGan = paiPanResult.getTianGan();
                                    if (tianGan != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 14 (mboundView16) forwards the view and diZhi index 1.
            case 14: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> diZhi = paiPanResult.getDiZhi();
                                    if (diZhi != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(diZhi, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 15 (mboundView18) sends cangGan index 1 with the int 0; the span view
            // mboundView17 itself has no listener.
            case 15: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(0, getFromList(cangGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 16 (mboundView19) sends cangGan index 1 with the int 1.
            case 16: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(1, getFromList(cangGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 17 (mboundView20) sends cangGan index 1 with the int 2.
            case 17: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(2, getFromList(cangGan, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 18 (mboundView21, which displays this entry) passes the view and
            // cangGanShiShen index 1. This view-argument call exists for indexes 1 to 3 but not
            // for 0.
            case 18: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(cangGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 19 (mboundView22) sends cangGanShiShen index 1 with the int 0.
            case 19: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(0, getFromList(cangGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 20 (mboundView23) sends cangGanShiShen index 1 with the int 1.
            case 20: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(1, getFromList(cangGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 21 (mboundView24) sends cangGanShiShen index 1 with the int 2.
            case 21: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(2, getFromList(cangGanShiShen, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 22 (mboundView25) forwards the view and shiErChangSheng index 1.
            case 22: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> shiErChangSheng = paiPanResult.getShiErChangSheng();
                                    if (shiErChangSheng != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(shiErChangSheng, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 23 (mboundView26) forwards the view and naYin index 1, closing the index-1
            // group.
            case 23: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> naYin = paiPanResult.getNaYin();
                                    if (naYin != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(naYin, 1));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 24 (mboundView27) forwards the view and tianGanShiShen index 2, opening
            // the index-2 group.
            case 24: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGanShiShen = paiPanResult.getTianGanShiShen();
                                    if (tianGanShiShen != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 25 (mboundView28) forwards the view and tianGan index 2.
            case 25: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGan = paiPanResult.getTianGan();
                                    if (tianGan != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 26 (mboundView29) forwards the view and diZhi index 2.
            case 26: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> diZhi = paiPanResult.getDiZhi();
                                    if (diZhi != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(diZhi, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 27 (mboundView31) sends cangGan index 2 with the int 0.
            case 27: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(0, getFromList(cangGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 28 (mboundView32) sends cangGan index 2 with the int 1.
            case 28: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(1, getFromList(cangGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 29 (mboundView33) sends cangGan index 2 with the int 2.
            case 29: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(2, getFromList(cangGan, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 30 (mboundView34, which displays this entry) passes the view and
            // cangGanShiShen index 2.
            case 30: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(cangGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 31 (mboundView35) sends cangGanShiShen index 2 with the int 0.
            case 31: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(0, getFromList(cangGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 32 (mboundView36) sends cangGanShiShen index 2 with the int 1.
            case 32: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(1, getFromList(cangGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 33 (mboundView37) sends cangGanShiShen index 2 with the int 2.
            case 33: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(2, getFromList(cangGanShiShen, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 34 (mboundView38) forwards the view and shiErChangSheng index 2.
            case 34: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> shiErChangSheng = paiPanResult.getShiErChangSheng();
                                    if (shiErChangSheng != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(shiErChangSheng, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 35 (mboundView39) forwards the view and naYin index 2, closing the index-2
            // group.
            case 35: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> naYin = paiPanResult.getNaYin();
                                    if (naYin != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(naYin, 2));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 36 (mboundView40) forwards the view and tianGanShiShen index 3, opening
            // the index-3 group.
            case 36: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGanShiShen = paiPanResult.getTianGanShiShen();
                                    if (tianGanShiShen != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 37 (mboundView41) forwards the view and tianGan index 3.
            case 37: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> tianGan = paiPanResult.getTianGan();
                                    if (tianGan != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(tianGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 38 (mboundView42) forwards the view and diZhi index 3.
            case 38: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> diZhi = paiPanResult.getDiZhi();
                                    if (diZhi != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(diZhi, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 39 (mboundView44) sends cangGan index 3 with the int 0.
            case 39: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(0, getFromList(cangGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 40 (mboundView45) sends cangGan index 3 with the int 1.
            case 40: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(1, getFromList(cangGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 41 (mboundView46) sends cangGan index 3 with the int 2.
            case 41: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGan = paiPanResult.getCangGan();
                                    if (cangGan != null) {
                                        vm.paiPaiOnClick(2, getFromList(cangGan, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 42 (mboundView47, which displays this entry) passes the view and
            // cangGanShiShen index 3.
            case 42: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(cangGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 43 (mboundView48) sends cangGanShiShen index 3 with the int 0.
            case 43: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(0, getFromList(cangGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 44 (mboundView49) sends cangGanShiShen index 3 with the int 1.
            case 44: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(1, getFromList(cangGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 45 (mboundView50) sends cangGanShiShen index 3 with the int 2.
            case 45: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> cangGanShiShen = paiPanResult.getCangGanShiShen();
                                    if (cangGanShiShen != null) {
                                        vm.paiPaiOnClick(2, getFromList(cangGanShiShen, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 46 (mboundView51) forwards the view and shiErChangSheng index 3.
            case 46: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> shiErChangSheng = paiPanResult.getShiErChangSheng();
                                    if (shiErChangSheng != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(shiErChangSheng, 3));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            // Source id 47 (mboundView52), the last id, forwards the view and naYin index 3.
            case 47: {
                // localize variables for thread safety
                PaiPanVM vm = mVm;
                if (vm != null) {
                    MutableLiveData<PaiPanDataBean> paipanLiveData = vm.paipanLiveData;
                    if (paipanLiveData != null) {
                        PaiPanDataBean value = paipanLiveData.getValue();
                        if (value != null) {
                            PaiPanDataBean.DataDTO data = value.getData();
                            if (data != null) {
                                PaiPanDataBean.DataDTO.PaiPanResultDTO paiPanResult = data.getPaiPanResult();
                                if (paiPanResult != null) {
                                    List<String> naYin = paiPanResult.getNaYin();
                                    if (naYin != null) {
                                        vm.paiPaiOnClick(callbackArg_0, getFromList(naYin, 3));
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
}

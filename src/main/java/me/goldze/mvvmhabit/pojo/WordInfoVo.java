package me.goldze.mvvmhabit.pojo;

import java.io.Serializable;

/**
 * Payload of GetBaZiBaseByUserString and MemberPaiPanPreferencesSettingEdit (the eight-word base
 * and the saved chart settings).
 */
public class WordInfoVo implements Serializable {
}

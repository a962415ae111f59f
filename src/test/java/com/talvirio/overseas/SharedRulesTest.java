/*
 * Checks the helpers the screens build on: stem and branch lookups, reading a user record as a
 * birth date, saving a bean to preferences and reading it back, spelling names in pinyin, and
 * counting days between dates. Each test calls a static helper and compares its output. The
 * day-count test changes the default time zone and puts the old one back in finally.
 */
package com.talvirio.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talvirio.overseas.common.CharacterParser;
import com.talvirio.overseas.common.MyDate;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.utils.FleetingTimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;

import selnovio.com.mylibrary.urils.UserUtils;

/** The shared rules that the screens' results rest on. */
@RunWith(PhoneRunner.class)
public class SharedRulesTest {

    @Test
    public void stemsAndBranchesFollowTheCycles() {
        // Month index 0 of a 甲 year is 丙寅, and index 3 of an 乙 year steps on to 辛巳.
        assertEquals("丙寅", FleetingTimeUtil.getMonthGanZhi("甲", 0));
        assertEquals("辛巳", FleetingTimeUtil.getMonthGanZhi("乙", 3));
        assertEquals("帝旺", FleetingTimeUtil.GetShiErChangSheng("甲", "卯"));
        assertEquals("戌亥", FleetingTimeUtil.GetKongWangString("甲", "子"));
        assertEquals("官", FleetingTimeUtil.GetShishen("甲", "辛"));
        assertEquals("海中金", FleetingTimeUtil.GetNaYinByGanZhi("甲子"));
    }

    @Test
    public void aUserStringReadsAsItsBirthDateAndHour() {
        // Hour 12 turns into 午时, and the name and gender do not appear in the text.
        assertEquals("公历1980年6月15日午时", UserUtils.getUserStringToBirth("Wang|男|公历|1980|6|15|12|0|否"));
    }

    @Test
    public void aSavedBeanComesBackAndAnAbsentOneIsNull() {
        SharedPreferencesUtil.saveBean(new ArrayList<>(Arrays.asList("a", "b")), "names");

        assertEquals(Arrays.asList("a", "b"), SharedPreferencesUtil.getBean("names"));
        assertNull(SharedPreferencesUtil.getBean("absent"));
    }

    @Test
    public void namesSortByTheirPinyin() {
        assertEquals("wangxiaoming", CharacterParser.getInstance().getSelling("王小明"));
    }

    @Test
    public void daysBetweenTwoMidnightsCountTheDaylightSavingDayWhole() {
        TimeZone zone = TimeZone.getDefault();
        // With this zone set, the 23-hour day lies between the two midnights. If the count divided
        // milliseconds by a full day, it would round down to 0.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // 10 March 2024 is the spring-forward day there: 23 hours long
            assertEquals(1, MyDate.DateDays(new GregorianCalendar(2024, 2, 10).getTime(), new GregorianCalendar(2024, 2, 11).getTime()));
            // Noon to 11:00 two days later is just under 48 hours, and it counts as 1, not 2.
            assertEquals(1, MyDate.DateDays(new GregorianCalendar(2024, 2, 1, 12, 0).getTime(), new GregorianCalendar(2024, 2, 3, 11, 0).getTime()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}

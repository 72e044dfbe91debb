/*
 * Holds one owner's settings, one int per alarm type, and mirrors them into switchMap keyed by the
 * type number, so a caller can look up a switch by a code such as Alarm.CELL_DOWN (4004) rather
 * than through a named getter. Every setter from setA101 to setA4018 writes its value under the
 * matching key, except setA105 and setA106. setA104 fills keys 104, 105 and 106 together. The map
 * only reflects values passed through these setters, so on a new object every lookup returns null.
 */
package com.ys.myacs.dao.bean;

import java.util.HashMap;
import java.util.Map;

public class DevOwnerSettings {
    private long id;
    /**
     * Exposed as getYsId and setYsId despite the underscore in the field name, so property-based
     * mapping sees a property named ysId.
     */
    private String ys_id;
    /**
     * Each aNNN field holds the switch value for type NNN. The getters read the field, not the
     * map, so for 105 and 106 the field and the map entry can differ.
     */
    private int a101;
    private int a102;
    private int a103;
    private int a104;
    private int a105;
    private int a106;
    private int a1000;
    private int a1003;
    private int a2000;
    private int a2001;
    private int a3000;
    private int a3001;
    private int a3002;
    private int a3003;
    private int a3004;
    private int a3005;
    private int a3006;
    private int a3007;
    private int a3008;
    private int a3009;
    private int a3014;
    private int a3015;
    /**
     * The fields a4003 to a4018 match, by number, the cellular, WAN, VPN, SMS, DI and DO codes
     * declared in Alarm.
     */
    private int a4003;
    private int a4004;
    private int a4005;
    private int a4006;
    private int a4007;
    private int a4008;
    private int a4013;
    private int a4014;
    private int a4009;
    private int a4010;
    private int a4011;
    private int a4012;
    private int a4015;
    private int a4016;
    private int a4017;
    private int a4018;

    /**
     * Returns the live map itself, so any change a caller makes to it changes this object's
     * lookups. A type whose setter never ran looks up as null, not 0.
     */
    public Map<Integer, Integer> getSwitchMap() {
        return switchMap;
    }

    /**
     * Replaces the map as a whole. Setters called afterwards write into the new map, and the aNNN
     * fields are not updated to match it.
     */
    public void setSwitchMap(Map<Integer, Integer> switchMap) {
        this.switchMap = switchMap;
    }

    public long getId() {
        return id;
    }

    /**
     * The boxed Long is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getYsId() {
        return ys_id;
    }

    public void setYsId(String ys_id) {
        this.ys_id = ys_id;
    }

    public int getA101() {
        return a101;
    }

    /**
     * For example, setA101(1) stores 1 in a101 and maps 101 to 1, so
     * getSwitchMap().get(Alarm.DEVICE_LOST_CONNECTED) yields 1.
     */
    public void setA101(int a101) {
        this.a101 = a101;
        switchMap.put(101, a101);
    }

    public int getA102() {
        return a102;
    }

    public void setA102(int a102) {
        this.a102 = a102;
        switchMap.put(102, a102);
    }

    public int getA103() {
        return a103;
    }

    public void setA103(int a103) {
        this.a103 = a103;
        switchMap.put(103, a103);
    }

    public int getA104() {
        return a104;
    }

    /**
     * After setA104(0), the map holds 104, 105 and 106 all set to 0, which covers
     * Alarm.SYSTEM_USER_LOCKED, DEVICE_MOVED_IN and DEVICE_MOVED_OUT.
     */
    public void setA104(int a104) {
        this.a104 = a104;
        //查询表只有a104 三个type都使用它的开关
        switchMap.put(104, a104);
        switchMap.put(105, a104);
        switchMap.put(106, a104);
    }

    public int getA105() {
        return a105;
    }

    /**
     * Only the field changes. The map keeps whatever setA104 last wrote under 105, so setA105(1)
     * after setA104(0) still leaves 105 mapped to 0.
     */
    public void setA105(int a105) {
        this.a105 = a105;
    }

    public int getA106() {
        return a106;
    }

    /**
     * As with setA105, the map's 106 entry comes only from setA104, so a106 can be seen only
     * through getA106 and toString.
     */
    public void setA106(int a106) {
        this.a106 = a106;
    }

    public int getA1000() {
        return a1000;
    }

    /**
     * From here on, each setter takes the same two steps: store the field, then put the value
     * under its type number, which overwrites any earlier entry for that key.
     */
    public void setA1000(int a1000) {
        this.a1000 = a1000;
        switchMap.put(1000, a1000);
    }

    public int getA1003() {
        return a1003;
    }

    public void setA1003(int a1003) {
        this.a1003 = a1003;
        switchMap.put(1003, a1003);
    }

    public int getA2000() {
        return a2000;
    }

    public void setA2000(int a2000) {
        this.a2000 = a2000;
        switchMap.put(2000, a2000);
    }

    public int getA2001() {
        return a2001;
    }

    public void setA2001(int a2001) {
        this.a2001 = a2001;
        switchMap.put(2001, a2001);
    }

    public int getA3000() {
        return a3000;
    }

    /**
     * The keys from 1000 to 3015 have no constant in Alarm and enter the map by number only.
     */
    public void setA3000(int a3000) {
        this.a3000 = a3000;
        switchMap.put(3000, a3000);
    }

    public int getA3001() {
        return a3001;
    }

    public void setA3001(int a3001) {
        this.a3001 = a3001;
        switchMap.put(3001, a3001);

    }

    public int getA3002() {
        return a3002;
    }

    public void setA3002(int a3002) {
        this.a3002 = a3002;
        switchMap.put(3002, a3002);
    }

    public int getA3003() {
        return a3003;
    }

    public void setA3003(int a3003) {
        this.a3003 = a3003;
        switchMap.put(3003, a3003);
    }

    public int getA3004() {
        return a3004;
    }

    public void setA3004(int a3004) {
        this.a3004 = a3004;
        switchMap.put(3004, a3004);
    }

    public int getA3005() {
        return a3005;
    }

    public void setA3005(int a3005) {
        this.a3005 = a3005;
        switchMap.put(3005, a3005);
    }

    public int getA3006() {
        return a3006;
    }

    public void setA3006(int a3006) {
        this.a3006 = a3006;
        switchMap.put(3006, a3006);
    }

    public int getA3007() {
        return a3007;
    }

    public void setA3007(int a3007) {
        this.a3007 = a3007;
        switchMap.put(3007, a3007);
    }

    public int getA3008() {
        return a3008;
    }

    public void setA3008(int a3008) {
        this.a3008 = a3008;
        switchMap.put(3008, a3008);
    }

    public int getA3009() {
        return a3009;
    }

    public void setA3009(int a3009) {
        this.a3009 = a3009;
        switchMap.put(3009, a3009);
    }

    public int getA3014() {
        return a3014;
    }

    public void setA3014(int a3014) {
        this.a3014 = a3014;
        switchMap.put(3014, a3014);
    }

    public int getA3015() {
        return a3015;
    }

    public void setA3015(int a3015) {
        this.a3015 = a3015;
        switchMap.put(3015, a3015);
    }

    public int getA4003() {
        return a4003;
    }

    /**
     * For example, setA4004 feeds the lookup for Alarm.CELL_DOWN, and setA4003 feeds the lookup
     * for CELL_UP.
     */
    public void setA4003(int a4003) {
        this.a4003 = a4003;
        switchMap.put(4003, a4003);
    }

    public int getA4004() {
        return a4004;
    }

    public void setA4004(int a4004) {
        this.a4004 = a4004;
        switchMap.put(4004, a4004);
    }

    public int getA4005() {
        return a4005;
    }

    public void setA4005(int a4005) {
        this.a4005 = a4005;
        switchMap.put(4005, a4005);
    }

    public int getA4006() {
        return a4006;
    }

    public void setA4006(int a4006) {
        this.a4006 = a4006;
        switchMap.put(4006, a4006);
    }

    public int getA4007() {
        return a4007;
    }

    public void setA4007(int a4007) {
        this.a4007 = a4007;
        switchMap.put(4007, a4007);
    }

    public int getA4008() {
        return a4008;
    }

    public void setA4008(int a4008) {
        this.a4008 = a4008;
        switchMap.put(4008, a4008);
    }

    public int getA4013() {
        return a4013;
    }

    public void setA4013(int a4013) {
        this.a4013 = a4013;
        switchMap.put(4013, a4013);
    }

    public int getA4014() {
        return a4014;
    }

    /**
     * Key 4014 is Alarm.SMS_SEND, which Alarm.typeLevelMap ranks EMERGENCY. That level is kept in
     * Alarm and does not depend on this switch value.
     */
    public void setA4014(int a4014) {
        this.a4014 = a4014;
        switchMap.put(4014, a4014);
    }

    public int getA4009() {
        return a4009;
    }

    public void setA4009(int a4009) {
        this.a4009 = a4009;
        switchMap.put(4009, a4009);
    }

    public int getA4010() {
        return a4010;
    }

    public void setA4010(int a4010) {
        this.a4010 = a4010;
        switchMap.put(4010, a4010);
    }

    public int getA4011() {
        return a4011;
    }

    public void setA4011(int a4011) {
        this.a4011 = a4011;
        switchMap.put(4011, a4011);
    }

    public int getA4012() {
        return a4012;
    }

    public void setA4012(int a4012) {
        this.a4012 = a4012;
        switchMap.put(4012, a4012);
    }

    public int getA4015() {
        return a4015;
    }

    public void setA4015(int a4015) {
        this.a4015 = a4015;
        switchMap.put(4015, a4015);
    }

    public int getA4016() {
        return a4016;
    }

    public void setA4016(int a4016) {
        this.a4016 = a4016;
        switchMap.put(4016, a4016);
    }

    public int getA4017() {
        return a4017;
    }

    public void setA4017(int a4017) {
        this.a4017 = a4017;
        switchMap.put(4017, a4017);
    }

    public int getA4018() {
        return a4018;
    }

    public void setA4018(int a4018) {
        this.a4018 = a4018;
        switchMap.put(4018, a4018);
    }

    /**
     * 告警类型，和开关的映射表
     */
    private Map<Integer,Integer> switchMap = new HashMap<>();

    @Override
    public String toString() {
        // Prints id, ys_id and every aNNN field but not switchMap, so a gap between the fields and
        // the map, as for 105 and 106, does not show up here.
        return "DevOwnerSettings{" +
                "id=" + id +
                ", ys_id='" + ys_id + '\'' +
                ", a101=" + a101 +
                ", a102=" + a102 +
                ", a103=" + a103 +
                ", a104=" + a104 +
                ", a105=" + a105 +
                ", a106=" + a106 +
                ", a1000=" + a1000 +
                ", a1003=" + a1003 +
                ", a2000=" + a2000 +
                ", a2001=" + a2001 +
                ", a3000=" + a3000 +
                ", a3001=" + a3001 +
                ", a3002=" + a3002 +
                ", a3003=" + a3003 +
                ", a3004=" + a3004 +
                ", a3005=" + a3005 +
                ", a3006=" + a3006 +
                ", a3007=" + a3007 +
                ", a3008=" + a3008 +
                ", a3009=" + a3009 +
                ", a3014=" + a3014 +
                ", a3015=" + a3015 +
                ", a4003=" + a4003 +
                ", a4004=" + a4004 +
                ", a4005=" + a4005 +
                ", a4006=" + a4006 +
                ", a4007=" + a4007 +
                ", a4008=" + a4008 +
                ", a4013=" + a4013 +
                ", a4014=" + a4014 +
                ", a4009=" + a4009 +
                ", a4010=" + a4010 +
                ", a4011=" + a4011 +
                ", a4012=" + a4012 +
                ", a4015=" + a4015 +
                ", a4016=" + a4016 +
                ", a4017=" + a4017 +
                ", a4018=" + a4018 +
                '}';
    }
}

/*
 * Maps a language code, or the system country code, to a TimeZone, with Greenwich or GMT for
 * anything unmatched. Matching is exact and case-sensitive.
 */
package com.dalrodor.library.util;

import java.util.TimeZone;

/**
 *     Desc   : 根据语言或系统国家获取对应的时区
 */
public class TimeZoneUtil {



    /**
     * A null lang throws NullPointerException; "EN" falls through to the default, which gives the
     * same zone as "en".
     */
    public static TimeZone getTimeZone(String lang) {
        if(lang.equals("en")){
            return TimeZone.getTimeZone("Greenwich");
        }else if(lang.equals("de")){
            return TimeZone.getTimeZone("Europe/Berlin"); // GMT +1
        }else if(lang.equals("es")){
            return TimeZone.getTimeZone("Europe/Madrid"); // GMT +1
        }else if(lang.equals("fr")){
            return TimeZone.getTimeZone("Europe/Paris"); // GMT +1
        }else if(lang.equals("pt")){
            return TimeZone.getTimeZone("Europe/Lisbon"); // GMT
        }else if(lang.equals("it")){
            return TimeZone.getTimeZone("Europe/Rome"); // GMT +1
        }else if(lang.equals("ja")){
            return TimeZone.getTimeZone("Asia/Tokyo"); // GMT +9
        }else if(lang.equals("ko")){
            return TimeZone.getTimeZone("Asia/Seoul"); // GMT +9
        } else {
            return TimeZone.getTimeZone("Greenwich");
        }
    }

    /**
     * Looks the returned name up with TimeZone.getTimeZone.
     */
    public static TimeZone getCountryTimeZone(){
        return TimeZone.getTimeZone(getCountryTimeZoneName());
    }
    public static String getCountryTimeZoneName() {
        String  tzName="";
        String country = DeviceConfigUtils.getInstance().getSystemCountry();
        // Expects upper-case codes, so "fr" gets "GMT". Switching on a null string throws
        // NullPointerException; every branch overwrites the empty start value.
        switch (country){
            case "FR":
                tzName="Europe/Paris";
                break;
            case "DE":
                tzName="Europe/Berlin";
                break;
            case "IT":
                tzName="Europe/Rome";
                break;
            case "ES":
                tzName="Europe/Madrid";
                break;
            case "AT":
                tzName="Europe/Vienna";
                break;
            case "NL":
                tzName="Europe/Amsterdam";
                break;
            case "BE":
                tzName="Europe/Brussels";
                break;
            case "PT":
                tzName="Europe/Lisbon";
                break;
            case "CH":
                tzName="Europe/Zurich";
                break;
            case "PL":
                tzName="Europe/Warsaw";
                break;
            default:
                tzName="GMT";
        }
        return tzName;
    }

}

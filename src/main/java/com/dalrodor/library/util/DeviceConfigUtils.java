/*
 * Caches the device language, country and numeric country code in a lazily created singleton,
 * reading each one through SharedPreferencesUtils under keys that the caller supplies.
 * initSystemLanguageAndCountry must run first, because it stores the Context and the keys that
 * every getter reads with; it then fills all three caches. Each getter goes to storage only while
 * its cache is unset, which means empty for the strings and -1 for the code; after that, later
 * calls return the cached value.
 */
package com.dalrodor.library.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 系统语言和国家的获取与保存配置类
 */
public class DeviceConfigUtils {

    /**
     * 国家代码与编号
     */
    public static class CountryConstants {
        /**
         * 波兰
         */
        public static final String POLAND = "PL";

        /**
         * 法国
         */
        public static final String FRANCE = "FR";

        /**
         * 德国
         */
        public static final String GERMANY = "DE";

        /**
         * 比利时
         */
        public static final String BELGIUM = "BE";

        /**
         * 西班牙
         */
        public static final String SPAIN = "ES";

        /**
         * 意大利
         */
        public static final String ITALY = "IT";

        /**
         * 荷兰
         */
        public static final String NETHERLANDS = "NL";

        /**
         * 葡萄牙
         */
        public static final String PORTUGAL = "PT";

        /**
         * 瑞士
         */
        public static final String SWITZERLAND = "CH";

        /**
         * 奥地利
         */
        public static final String AUSTRIA = "AT";

        /**
         * 波兰
         */
        public static final int CODE_POLAND = 616;


        /**
         * 法国
         */
        public static final int CODE_FRANCE = 250;

        /**
         * 德国
         */
        public static final int CODE_GERMANY = 276;


        /**
         * 比利时
         */
        public static final int CODE_BELGIUM = 56;

        /**
         * 西班牙
         */
        public static final int CODE_SPAIN = 724;

        /**
         * 意大利
         */
        public static final int CODE_ITALY = 380;


        /**
         * 荷兰
         */
        public static final int CODE_NETHERLANDS = 528;


        /**
         * 葡萄牙
         */
        public static final int CODE_PORTUGAL = 620;


        /**
         * 瑞士
         */
        public static final int CODE_SWITZERLAND = 756;


        /**
         * 奥地利
         */
        public static final int CODE_AUSTRIA = 40;
    }

    /**
     * The constant mContext.
     */
    private Context mContext;

    /**
     * 语言键保存的sharedPreferences
     */
    private String sharedPreferenceLanguageKey;

    /**
     * 国家键保存的sharedPreferences
     */
    private String sharedPreferenceCountryKey;

    /**
     * 国家编号键保存的sharedPreferences
     */
    private String sharedPreferenceCountryCodeKey;

    /**
     * 设备的系统语言
     * The constant sysLanguage.
     */
    private String sysLanguage ;

    /**
     * 设备的系统国家
     */
    private String sysCountry ;

    /**
     * 设备的系统国家编号
     */
    private int sysCountryCode = -1;

    /**
     * 获取类单例
     * Gets instance.
     *
     * @return the instance
     */
    public static DeviceConfigUtils getInstance() {
        // The holder class is loaded on the first call, so the instance is created lazily. JVM
        // class initialization makes that creation happen once, even across threads.
        return CountryUtilsHolder.instance;
    }

    /**
     * 静态内部类-单例模式
     */
    private static class CountryUtilsHolder {
        private static DeviceConfigUtils instance = new DeviceConfigUtils();
    }

    /**
     * 初始化设备系统语言与国家编号键，可以随时调用，幂等
     *
     * @param context   上下文
     * @param languageKey   保存的系统语言键
     * @param countryKey    保存的系统国家键
     * @param countryCodeKey    保存的系统国家号键
     */
    public void initSystemLanguageAndCountry(Context context, String languageKey, String countryKey, String countryCodeKey){
        // The keys are stored before the getters run because each getter reads storage with these
        // fields. Calling this again with new keys does not reload values that are already cached,
        // since the getters skip storage while their caches are filled.
        mContext = context;
        sharedPreferenceLanguageKey = languageKey;
        sharedPreferenceCountryKey = countryKey;
        sharedPreferenceCountryCodeKey = countryCodeKey;
        getSystemLanguage();
        getSystemCountry();
        getSystemCountryCode();
    }

    /**
     * 获取系统语言
     *
     *
     * @return System language
     */
    public String getSystemLanguage() {
        // A null or empty string counts as unset, so after setSysLanguage(null) or
        // setSysLanguage("") the next call reads storage again, passing "en-US" as the default.
        if (TextUtils.isEmpty(sysLanguage)) {
            sysLanguage = (String) SharedPreferencesUtils.get(mContext, sharedPreferenceLanguageKey, "en-US");
        }
        return sysLanguage;
    }

    /**
     * 获取系统语言用于网络请求
     *
     *
     * @return System language
     */
    public String getLanguageToApi() {
        // This returns the same value as getSystemLanguage, as getLanguageToDatabase does, so both
        // follow any setSysLanguage change.
        return getSystemLanguage();
    }

    /**
     * 获取系统语言用于数据库存储
     *
     *
     * @return System language
     */
    public String getLanguageToDatabase() {
        return getSystemLanguage();
    }

    /**
     * 获取系统国家
     *
     *
     * @return System region
     */
    public String getSystemCountry() {
        if (TextUtils.isEmpty(sysCountry)) {
            // Like the language, an empty or null cache triggers a read, here with "DE" passed as
            // the default.
            sysCountry = (String) SharedPreferencesUtils.get(mContext, sharedPreferenceCountryKey, CountryConstants.GERMANY);
        }
        return sysCountry;
    }

    /**
     * 获取系统国家编号
     *
     *
     * @return System region
     */
    public int getSystemCountryCode() {
        // -1 marks the code as unset, so setSysCountryCode(-1) forces a reload, and a stored value
        // of -1 would be fetched again on every call. The stored value must be an Integer for the
        // (int) cast to unbox it.
        if (sysCountryCode == -1) {
            sysCountryCode = (int) SharedPreferencesUtils.get(mContext, sharedPreferenceCountryCodeKey, CountryConstants.CODE_GERMANY);
        }
        return sysCountryCode;
    }

    /**
     * 设置系统语言
     *
     * @param sysLanguage
     */
    public void setSysLanguage(String sysLanguage) {
        // Only the in-memory cache changes here, and no SharedPreferencesUtils call is made, so
        // the value lasts only as long as this instance; setSysCountry and setSysCountryCode
        // behave the same way.
        this.sysLanguage = sysLanguage;
    }

    /**
     * 设置系统国家
     *
     * @param sysCountry
     */
    public void setSysCountry(String sysCountry) {
        this.sysCountry = sysCountry;
    }

    /**
     * 设置系统国家编号
     *
     * @param sysCountryCode
     */
    public void setSysCountryCode(int sysCountryCode) {
        this.sysCountryCode = sysCountryCode;
    }
}

/*
 * Maps language codes and index numbers to locale strings and Locale objects, and applies a chosen
 * locale either to the app's own resources or, through reflection on the activity manager, to the
 * whole device. The app-level methods read the Configuration from the context's Resources, change
 * its locale and write it back with updateConfiguration. The system-level entry points choose a
 * reflective path by API level: 24 and later use changeSystemLanguageV70, 23 uses
 * changeSystemLanguageV60, and older versions do nothing. The "New" variants go through
 * getLocaleFormat, which strips any region suffix before calling getLocale, so "de-DE" and "de"
 * yield the same Locale.
 */
package com.dalrodor.library.util;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public final class LanguageUtils {
    /**
     * Holds three groups of strings: bare language codes, language-region codes returned by the
     * index lookups, and the codes that getSSOLanguage returns.
     */
    public static final class LanguageConstants {
        public static final String SPANISH = "es";
        public static final String ENGLISH = "en";
        public static final String FRENCH = "fr";
        public static final String GERMAN = "de";
        public static final String ITALIAN = "it";
        public static final String PORTUGUESE = "pt";
        public static final String JAPANESE = "ja";
        public static final String KOREAN = "ko";
        public static final String CHINESE = "zh";
        public static final String NETHERLAND = "nl";
        public static final String POLAND = "pl";

        /**
         * Language-region forms returned by getLocalLanguageConstant and
         * getMCLocalLanguageConstant and accepted by getSSOLanguage. SPANISH_ holds the same text
         * as SSO_SPANISH, and the French, German, Italian, Portuguese, Dutch and Polish pairs also
         * match.
         */
        public static final String SPANISH_ = "es-ES";
        public static final String ENGLISH_ = "en-US";
        public static final String FRENCH_ = "fr-FR";
        public static final String GERMAN_ = "de-DE";
        public static final String ITALIAN_ = "it-IT";
        public static final String PORTUGUESE_ = "pt-PT";
        public static final String JAPANESE_ = "ja-JA";
        public static final String KOREAN_ = "ko-KO";
        public static final String CHINESE_ = "zh-ZH";
        public static final String NETHERLAND_ = "nl-NL";
        public static final String POLAND_ = "pl-PL";

        /**
         * Outputs of getSSOLanguage. English is the only one that differs from its input form:
         * en-US is returned as en-GB.
         */
        public static final String SSO_ENGLISH = "en-GB";
        public static final String SSO_SPANISH = "es-ES";
        public static final String SSO_FRENCH = "fr-FR";
        public static final String SSO_DEUTSCH = "de-DE";
        public static final String SSO_ITALIAN = "it-IT";
        public static final String SSO_PORTUGUES = "pt-PT";
        public static final String SSO_NEDERLANDS = "nl-NL";
        public static final String SSO_POLSKI = "pl-PL";
    }

    /**
     * 根据语言初始化资源
     *
     * @param context      当前上下文对象
     * @param languageCode 语言代码
     */
    @Deprecated
    public static void initLanguage(Context context, String languageCode) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Logs the first locale before and after the update so the two can be compared in the log.
        LogUtils.Jennifer("Before ChangeLanguage: " + configuration.getLocales().get(0));
        // Expects a bare code. "en-US" matches no branch in getLocale and falls back to en_GB, so
        // region forms must go through initLanguageNew instead.
        configuration.setLocale(LanguageUtils.getLocale(languageCode));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        LogUtils.Jennifer("After ChangeLanguage: " + configuration.getLocales().get(0));
    }

    /**
     * 根据语言初始化资源（语言代码可带地区，如 en-US）
     *
     * @param context      当前上下文对象
     * @param languageCode 语言代码
     */
    public static void initLanguageNew(Context context, String languageCode) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        LogUtils.Jennifer("Before ChangeLanguage: " + configuration.getLocales().get(0));
        // getLocaleFormat drops the region before the lookup, so "fr-FR" becomes "fr" and then
        // Locale.FRANCE.
        configuration.setLocale(LanguageUtils.getLocaleFormat(languageCode));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        LogUtils.Jennifer("After ChangeLanguage: " + configuration.getLocales().get(0));
    }

    /**
     * 在 APP 切换语言
     *
     * @param context   上下文环境
     * @param newLocale 语言代码
     */
    public static void changeLanguage(Context context, String newLocale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Unlike the other setters, this one writes the public locale field directly. It builds
        // the Locale from the string as given, with no region and without the mapping in
        // getLocale.
        configuration.locale = new Locale(newLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * 切换系统语言
     *
     * @param languageCode 语言代码
     */
    @Deprecated
    public static void changeSystemLanguage(String languageCode) {
        // On API 24 and later the V70 path is used, on API 23 the V60 path, and below 23 the call
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            changeSystemLanguageV70(LanguageUtils.getLocale(languageCode));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            changeSystemLanguageV60(LanguageUtils.getLocale(languageCode));
        }
    }

    /**
     * 切换系统语言（语言代码可带地区，如 en-US）
     *
     * @param languageCode 语言代码
     */
    public static void changeSystemLanguageNew(String languageCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            changeSystemLanguageV70(LanguageUtils.getLocaleFormat(languageCode));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            changeSystemLanguageV60(LanguageUtils.getLocaleFormat(languageCode));
        }
    }

    /**
     * 根据语言代码，获取 Locale 对象
     *
     * @param languageCode 语言代码
     * @return Locale object
     */
    public static Locale getLocaleFormat(String languageCode) {
        // Keeps only the text before the first hyphen, so "pt-PT" becomes "pt" and maps to pt_PT.
        // A code with no hyphen passes through whole, and a null code throws NullPointerException.
        return getLocale(languageCode.split("-")[0]);
    }

    /**
     * 根据简化的语言代码，获取 Locale 对象
     *
     * @param languageCode 语言代码
     * @return Locale object
     */
    @Deprecated
    public static Locale getLocale(String languageCode) {
        // Matching is exact and case-sensitive on the bare code. Any unmatched code, including
        // "zh" and "EN", falls back to en_GB, the same Locale as "en". "nl" maps to Dutch with
        // region BE, not NL, and a null code throws NullPointerException.
        return languageCode.equals(LanguageConstants.ENGLISH) ? new Locale(LanguageConstants.ENGLISH, "GB") :
                languageCode.equals(LanguageConstants.GERMAN) ? Locale.GERMANY :
                        languageCode.equals(LanguageConstants.SPANISH) ? new Locale(LanguageConstants.SPANISH, "ES") :
                                languageCode.equals(LanguageConstants.FRENCH) ? Locale.FRANCE :
                                        languageCode.equals(LanguageConstants.PORTUGUESE) ? new Locale(LanguageConstants.PORTUGUESE, "PT") :
                                                languageCode.equals(LanguageConstants.ITALIAN) ? Locale.ITALY :
                                                        languageCode.equals(LanguageConstants.NETHERLAND) ? new Locale(LanguageConstants.NETHERLAND, "BE") :
                                                                languageCode.equals(LanguageConstants.POLAND) ? new Locale(LanguageConstants.POLAND, "PL") :
                                                                        languageCode.equals(LanguageConstants.JAPANESE) ? Locale.JAPAN :
                                                                                languageCode.equals(LanguageConstants.KOREAN) ? Locale.KOREA :
                                                                                        new Locale(LanguageConstants.ENGLISH, "GB");
    }

    /**
     * 获取 SSO 标准语言代码
     *
     * @param languageCode 语言代码
     */
    public static String getSSOLanguage(String languageCode) {
        // A null or empty input returns "" without any comparison.
        if (TextUtils.isEmpty(languageCode)) {
            return "";
        } else if (LanguageConstants.ENGLISH_.equalsIgnoreCase(languageCode)) {
            return LanguageConstants.SSO_ENGLISH;
        } else if (LanguageConstants.GERMAN_.equalsIgnoreCase(languageCode)) {
            return LanguageConstants.SSO_DEUTSCH;
        } else if (LanguageConstants.SPANISH_.equalsIgnoreCase(languageCode)) {
            return LanguageConstants.SSO_SPANISH;
        } else if (LanguageConstants.FRENCH_.equalsIgnoreCase(languageCode)) {
            return LanguageConstants.SSO_FRENCH;
        } else if (LanguageConstants.PORTUGUESE_.equalsIgnoreCase(languageCode)) {
            return LanguageConstants.SSO_PORTUGUES;
        } else if (LanguageConstants.ITALIAN_.equalsIgnoreCase(languageCode)) {
            return LanguageConstants.SSO_ITALIAN;
        } else if (LanguageConstants.NETHERLAND_.equalsIgnoreCase(languageCode)) {
            return LanguageConstants.SSO_NEDERLANDS;
        } else if (LanguageConstants.POLAND_.equalsIgnoreCase(languageCode)) {
            return LanguageConstants.SSO_POLSKI;
        }
        return "";
    }

    /**
     * 获取当前语言常量值
     *
     * @param value 序号
     * @return 默认的语言常量值
     */
    public static String getCurrentLanguageConstant(int value) {
        // Index order is 0 en, 1 de, 2 es, 3 fr, 4 pt, 5 it, 6 ja, 7 ko, 8 zh. Any other index
        // returns "".
        if (value == 0) {
            return LanguageConstants.ENGLISH;
        } else if (value == 1) {
            return LanguageConstants.GERMAN;
        } else if (value == 2) {
            return LanguageConstants.SPANISH;
        } else if (value == 3) {
            return LanguageConstants.FRENCH;
        } else if (value == 4) {
            return LanguageConstants.PORTUGUESE;
        } else if (value == 5) {
            return LanguageConstants.ITALIAN;
        } else if (value == 6) {
            return LanguageConstants.JAPANESE;
        } else if (value == 7) {
            return LanguageConstants.KOREAN;
        } else if (value == 8) {
            return LanguageConstants.CHINESE;
        }
        return "";
    }

    /**
     * 获取当前语言常量值
     *
     * @param value 序号
     * @return 如 en-US
     */
    public static String getLocalLanguageConstant(int value) {
        // Uses the same order as getCurrentLanguageConstant but only covers 0 to 7, so index 8
        // returns "" here rather than a Chinese code.
        if (value == 0) {
            return LanguageConstants.ENGLISH_;
        } else if (value == 1) {
            return LanguageConstants.GERMAN_;
        } else if (value == 2) {
            return LanguageConstants.SPANISH_;
        } else if (value == 3) {
            return LanguageConstants.FRENCH_;
        } else if (value == 4) {
            return LanguageConstants.PORTUGUESE_;
        } else if (value == 5) {
            return LanguageConstants.ITALIAN_;
        } else if (value == 6) {
            return LanguageConstants.JAPANESE_;
        } else if (value == 7) {
            return LanguageConstants.KOREAN_;
        }
        return "";
    }

    /**
     * 获取所有语言常量值
     *
     * @param value 序号
     * @return 默认的语言常量值
     */
    public static String getMCCurrentLanguageConstant(int value) {
        // This index table differs from getCurrentLanguageConstant at 6 and 7, which give nl and
        // pl instead of ja and ko. An index must therefore be read with the table it came from.
        if (value == 0) {
            return LanguageConstants.ENGLISH;
        } else if (value == 1) {
            return LanguageConstants.GERMAN;
        } else if (value == 2) {
            return LanguageConstants.SPANISH;
        } else if (value == 3) {
            return LanguageConstants.FRENCH;
        } else if (value == 4) {
            return LanguageConstants.PORTUGUESE;
        } else if (value == 5) {
            return LanguageConstants.ITALIAN;
        } else if (value == 6) {
            return LanguageConstants.NETHERLAND;
        } else if (value == 7) {
            return LanguageConstants.POLAND;
        } else if (value == 8) {
            return LanguageConstants.CHINESE;
        }
        return "";
    }

    /**
     * 获取所有语言的带地区语言常量值
     *
     * @param value 序号
     * @return 如 en-US
     */
    public static String getMCLocalLanguageConstant(int value) {
        // Gives the region forms of the getMCCurrentLanguageConstant table in the same order. For
        // example, 6 gives "nl-NL", and 8 gives "zh-ZH", which getSSOLanguage does not recognise.
        if (value == 0) {
            return LanguageConstants.ENGLISH_;
        } else if (value == 1) {
            return LanguageConstants.GERMAN_;
        } else if (value == 2) {
            return LanguageConstants.SPANISH_;
        } else if (value == 3) {
            return LanguageConstants.FRENCH_;
        } else if (value == 4) {
            return LanguageConstants.PORTUGUESE_;
        } else if (value == 5) {
            return LanguageConstants.ITALIAN_;
        } else if (value == 6) {
            return LanguageConstants.NETHERLAND_;
        } else if (value == 7) {
            return LanguageConstants.POLAND_;
        } else if (value == 8) {
            return LanguageConstants.CHINESE_;
        }
        return "";
    }

    /**
     * 适配安卓 6.0 版本（切换系统语言）
     *
     * @param locale 语言对象
     */
    private static void changeSystemLanguageV60(Locale locale) {
        // A null locale does nothing. Otherwise the method gets the activity manager through the
        // hidden ActivityManagerNative.getDefault and reads the global Configuration from it. It
        // sets the locale and the userSetLocale flag, then hands the Configuration back through
        // updateConfiguration.
        if (null != locale) {
            // An exception at any reflective step ends the attempt, and this path logs nothing.
            try {
                Class<?> mAM = Class.forName("android.app.ActivityManagerNative");
                Method mGetDefault = mAM.getDeclaredMethod("getDefault");
                // getDefault is static, so the object passed as the receiver is not used.
                Object mAMN = mGetDefault.invoke(mAM);
                Class<?> mACI = Class.forName("android.app.IActivityManager");
                Method mGetConfiguration = mACI.getDeclaredMethod("getConfiguration");
                Configuration config = (Configuration) mGetConfiguration.invoke(mAMN);
                config.setLocale(locale);
                Class<?> clazz = Class.forName("android.content.res.Configuration");
                // userSetLocale is set to true to mark the locale as chosen by the user rather
                // than taken from defaults.
                Field field = clazz.getField("userSetLocale");
                field.set(config, true);
                Method mUpdateConfiguration = mACI.getDeclaredMethod("updateConfiguration",
                        Configuration.class);
                mUpdateConfiguration.invoke(mAMN, config);
                // Tells the backup service that data of the settings provider package has changed.
                BackupManager.dataChanged("com.android.providers.settings");
            } catch (Exception e) {
            }
        }
    }

    /**
     * 适配安卓 7.0 版本（切换系统语言）
     *
     * @param locale 语言对象
     */
    private static void changeSystemLanguageV70(Locale locale) {
        // Follows the same lookup as the V60 path. Instead of a single locale, it puts the new one
        // at the head of the current LocaleList and saves it through
        // updatePersistentConfiguration.
        if (null != locale) {
            try {
                Class<?> mActivityManager = Class.forName("android.app.ActivityManagerNative");
                Method mGetDefault = mActivityManager.getDeclaredMethod("getDefault");
                Object mAManager = mGetDefault.invoke(mActivityManager);
                Class<?> mActivityManagerInterface = Class.forName("android.app.IActivityManager");
                Method mGetConfiguration = mActivityManagerInterface.getDeclaredMethod("getConfiguration");
                Configuration config = (Configuration) mGetConfiguration.invoke(mAManager);
                LogUtils.Jennifer("Before System ChangeLanguage: " + config.getLocales().get(0));
                // Uses the LocaleList constructor that takes a top locale and an existing list,
                // which the public API does not expose. The other locales the user had stay after
                // the new one.
                Constructor mLocaleList = LocaleList.class.getConstructor(Locale.class, LocaleList.class);
                config.setLocales((LocaleList) mLocaleList.newInstance(locale, config.getLocales()));
                Method updateConfiguration = mActivityManagerInterface.getDeclaredMethod("updatePersistentConfiguration", Configuration.class);
                updateConfiguration.invoke(mAManager, config);
                LogUtils.Jennifer("After System ChangeLanguage: " + config.getLocales().get(0));
            } catch (Exception e) {
                // Unlike the V60 path, failures here are logged with the exception text.
                LogUtils.Jennifer("System ChangeLanguage Failed: " + e.toString());
            }
        }
    }
}

/*
 * Declares the persisted settings an app screen can read and write: language, gender, premium and
 * version records, permission-denial flags, rating-prompt state, open and daily counts, free-form
 * keyed flags and strings, and a per-type daily usage counter. Callers reach it through
 * SharedPrefsStore.getInstance() once SharedPrefsStore.init has run.
 */
package app.prefs;

import aistudio.aiheadshot.aiart.alarm.data.AlarmConfig;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.model.VersionModel;

public interface PrefsStore {

    void setLanguage(String language);

    void setGender(int id);

    void setPremium(Premium premium);

    void setVersion(VersionModel versionModel);

    /**
     * In SharedPrefsStore, recordDailyUsage, loadUsage and getUsageToday share one packed counter
     * in PhotoUtils.adCurrentIndex, and loadUsage is the only one that reads from the remote
     * database.
     */
    void recordDailyUsage(String type);

    void setTroasRevenue(float revenue);

    void setNotificationDenied(boolean value);

    int getGender();

    float getTroasRevenue();

    void setGalleryDenied(boolean value);

    void setCameraDenied(boolean value);

    VersionModel getVersion();

    void setLastRateShowCount(int count);

    void incrementOpenAppCount();

    void setDailyCount(int count);

    AlarmConfig getAlarmConfig();

    void setRateBackHomeState(String state);

    void saveFlag(String tag, boolean value);

    void saveString(String key, String value);

    void setGdpr(boolean isAllowed);

    void setMainFlag(boolean flag);

    void loadUsage(String todayKey);

    int getUsageToday(String type);

    boolean isKeyEnabled(String key);

    String getLanguage();

    boolean isCameraDenied();

    boolean isFlagEnabled(String key);

    int getTodayCount();

    boolean isMainFlag();

    int getLastRateShowCount();

    Premium getPremium();

    int getOpenAppCount();

    boolean isGalleryDenied();

    String getRateBackHome();

    boolean isNotificationDenied();

    boolean isGdpr();

    void storeFlag(String tag, boolean value);

    String getStringValue(String key);
}

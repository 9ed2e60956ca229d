/*
 * Implements PrefsStore as a singleton over the private SharedPreferences file "KEY_SHARE_APP",
 * with Gson JSON for object values, and mirrors the daily usage counter to Firebase Realtime
 * Database under users/<ANDROID_ID>. init must run before getInstance returns anything but null,
 * since prefs is static and every method uses it. The usage counter lives in
 * PhotoUtils.adCurrentIndex as count*1000000 plus a yyMMdd day: recordDailyUsage bumps and uploads
 * it, loadUsage replaces it from the database, and getUsageToday reads it.
 */
package app.prefs;

import aistudio.aiheadshot.aiart.alarm.data.AlarmConfig;
import aistudio.aiheadshot.aiart.model.Language;
import aistudio.aiheadshot.aiart.model.Premium;
import aistudio.aiheadshot.aiart.model.VersionModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import app.gallery2.PhotoUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import nativeads.FlagHolder;

public class SharedPrefsStore implements PrefsStore {

    private Context context;
    private DatabaseReference database;

    /**
     * The key is Language's fully qualified class name, and getLanguage reads the same key,
     * turning an empty string into null.
     */
    @Override
    public void setLanguage(String language) {
        Log.i("", "save Language: "+language );
        prefs.edit().putString(Language.class.getName(), language).apply();
    }

    @Override
    public void setGender(int id) {
        prefs.edit().putInt("KEY_GENDER", id).apply();
    }

    @Override
    public void setPremium(Premium premium) {
        // getPremium turns this JSON back into a Premium, or returns null when nothing was stored.
        prefs.edit().putString("KEY_PREMIUM", new Gson().toJson(premium)).apply();
    }

    @Override
    public void setVersion(VersionModel versionModel) {
        // Keyed by VersionModel's class name, and getVersion returns a new VersionModel when this
        // key is absent.
        prefs.edit().putString(VersionModel.class.getName(), new Gson().toJson(versionModel)).apply();

    }


    @Override
    public void recordDailyUsage(String type) {
        // Save and upload the day and the index.
        // Set current date
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // YEAR%100 keeps two year digits and MONTH is zero-based, hence the +1, so the day key has
        // the six yyMMdd digits that fit under the 1000000 multiplier.
        int day = calendar.get(Calendar.YEAR)%100*10000 + (calendar.get(Calendar.MONTH) + 1)*100 + calendar.get(Calendar.DAY_OF_MONTH);
        // On the same day the count becomes the previous count plus one. PhotoUtils.adCurrentIndex is
        // shared by every type.
        int u_index = 1;

        if(PhotoUtils.adCurrentIndex != null) {
            // For a stored value of 3*1000000 + D, lastDay is D and lastIndex is 3.
            int lastDay = PhotoUtils.adCurrentIndex%1000000;
            int lastIndex = PhotoUtils.adCurrentIndex/1000000;

            // If D equals today, u_index becomes 1 + 3 = 4. A different day or a null index
            // restarts the count at 1.
            if(lastDay == day) {
                u_index += lastIndex;
            }
        }

        int value = u_index*1000000 + day;
        // The shared index is updated before the upload, so getUsageToday sees the new count at
        // once.
        PhotoUtils.adCurrentIndex = value;
        uploadUsage(getAndroidId(context),type,PhotoUtils.adCurrentIndex);
        // getUsageToday reads PhotoUtils.adCurrentIndex, not this key.
        prefs.edit().putInt("KEY_USED_ON_DAY"+type, value).apply();
    }

    @Override
    public void setTroasRevenue(float revenue) {
        prefs.edit().putFloat("KEY_TROAS_REVENUE", revenue).apply();
    }

    @Override
    public void setNotificationDenied(boolean value) {
        prefs.edit().putBoolean("KEY_DENIED_NOTIFICATION", value).apply();
    }

    @Override
    public int getGender() {
        // Returns -1 while no gender has been saved.
        return  prefs.getInt("KEY_GENDER",-1);
    }

    @Override
    public float getTroasRevenue() {
        return prefs.getFloat("KEY_TROAS_REVENUE",0);
    }

    @Override
    public void setGalleryDenied(boolean value) {
        prefs.edit().putBoolean("KEY_DENIED_GALLERY", value).apply();
    }

    @Override
    public void setCameraDenied(boolean value) {
        prefs.edit().putBoolean("KEY_DENIED_CAMERA", value).apply();
    }


    @Override
    public VersionModel getVersion() {
        String s = prefs.getString(VersionModel.class.getName(), "");
        if (!s.isEmpty()) {
            VersionModel versionModel = new Gson().fromJson(s, VersionModel.class);
            return versionModel;
        }

        return new VersionModel();
    }

    @Override
    public void setLastRateShowCount(int count) {
        prefs.edit().putInt("KEY_LAST_SHOW_RATE_STORE", count).apply();
    }

    @Override
    public void incrementOpenAppCount() {
        // Read-modify-write: the new count is one more than the stored value, which starts at 0.
        int count = getOpenAppCount() + 1;
        prefs.edit().putInt("KEY_OPEN_APP_COUNT", count).apply();
    }

    @Override
    public void setDailyCount(int count) {
        //Getting date
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String formattedDate = df.format(currentTime);
        // The key is the current date in dd-MMM-yyyy using the default locale, and getTodayCount
        // builds it the same way, so both must agree on locale.
        prefs.edit().putInt(formattedDate, count).apply();

    }

    private static PrefsStore instance;
    /**
     * Static, so the single instance and all its methods share one SharedPreferences handle.
     */
    private static SharedPreferences prefs;

    /**
     * Used as the per-user node name in the realtime database paths.
     */
    public static String getAndroidId(Context ctw){
        String and_id = android.provider.Settings.Secure.getString(ctw.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return and_id;
    }

    /**
     * context and database are set only while prefs is still null, so the first instance created
     * gets them.
     */
    private SharedPrefsStore(Context ctw) {
        synchronized (this) {
            if (prefs == null) {
                context = ctw;
                String prefsName = "KEY_SHARE_APP";
                prefs = ctw.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                database = FirebaseDatabase.getInstance().getReference();
            }
        }

    }

    /**
     * Returns null until init has run.
     */
    public static PrefsStore getInstance() {
        return instance;
    }

    public static void init(Context ctw) {
        // Only the first call creates the instance, and later calls ignore their Context.
        if (instance == null)
            instance = new SharedPrefsStore(ctw);
    }

    @Override
    public boolean isGdpr() {
        return prefs.getBoolean("GDPR", false);
    }

    @Override
    public Premium getPremium() {
        String s = prefs.getString("KEY_PREMIUM","");
        if (!s.isEmpty()){
            Premium ins= new Gson().fromJson(s,Premium.class);
            return ins;
        }
        return null;
    }

    @Override
    public int getOpenAppCount() {
        return prefs.getInt("KEY_OPEN_APP_COUNT", 0);
    }

    @Override
    public boolean isGalleryDenied() {
        return prefs.getBoolean("KEY_DENIED_GALLERY", false);
    }

    @Override
    public String getRateBackHome() {
        // Defaults to null when unset, unlike getStringValue, which defaults to "".
        return prefs.getString("SHOW_RATE_BACK_HOME", null);
    }

    @Override
    public boolean isNotificationDenied() {
        return prefs.getBoolean("KEY_DENIED_NOTIFICATION", false);
    }



    @Override
    public void setGdpr(boolean isAllowed) {
        prefs.edit().putBoolean("GDPR", isAllowed).apply();
    }

    @Override
    public void saveString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void setMainFlag(boolean flag) {
        // Keyed by FlagHolder's class name, and isMainFlag reads it with a default of true.
        prefs.edit().putBoolean(FlagHolder.class.getName(), flag).apply();
    }

    /**
     * Returns the count packed into PhotoUtils.adCurrentIndex only when its day part matches
     * today, and 0 when the day differs or the index is null.
     */
    @Override
    public int getUsageToday(String type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        if(PhotoUtils.adCurrentIndex != null) {
            Log.d("LOC_DP", "value ="+PhotoUtils.adCurrentIndex);

            // The stored value keeps the yyMMdd day in the low six digits and the count above them.
            storedDay = PhotoUtils.adCurrentIndex%1000000;
            storedCount = PhotoUtils.adCurrentIndex/1000000;
            todayKey = calendar.get(Calendar.YEAR)%100*10000
                    + (calendar.get(Calendar.MONTH) + 1)*100
                    + calendar.get(Calendar.DAY_OF_MONTH);

            if(storedDay != todayKey) return 0;

            return storedCount;
        }

        return 0;
    }

    /**
     * These hold the intermediate values of the most recent getUsageToday call.
     */
    int storedDay;
    int storedCount;
    int todayKey;


    /**
     * Does a single read of users/<and_id>/KEY_USED_ON_DAY<day>, then writes value there, whatever
     * the read returned. value is captured by the listener.
     */
    public void uploadUsage(String and_id, String day, int value) {
        Log.i("realtime database", "userid : "+and_id);
        DatabaseReference ref = database.child("users").child(and_id).child("KEY_USED_ON_DAY" + day);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Log.i("realtime database", "new data : "+value);
                // The value goes out only from onDataChange. onCancelled does nothing, so no write
                // follows it.
                ref.setValue(value);
            }
        });
    }

    @Override
    public void loadUsage(String day) {
        // The read is asynchronous, so PhotoUtils.adCurrentIndex changes only when the callback
        // fires. A recordDailyUsage or getUsageToday call that runs earlier still uses the
        // previous value.
        database.child("users").child(SharedPrefsStore.getAndroidId(context))
                .child("KEY_USED_ON_DAY" + day).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // getValue yields null when the node holds no data.
                Integer ins = dataSnapshot.getValue(Integer.class);
                // A null value leaves PhotoUtils.adCurrentIndex unchanged.
                if (ins != null) {
                    PhotoUtils.adCurrentIndex = ins;
                }
            }
        });

    }

    @Override
    public boolean isKeyEnabled(String key) {
        // Reads a boolean written by saveFlag or storeFlag, and is false when it is absent.
        return prefs.getBoolean(key, false);
    }

    @Override
    public boolean isCameraDenied() {
        return prefs.getBoolean("KEY_DENIED_CAMERA", false);
    }




    @Override
    public boolean isFlagEnabled(String key) {
        return prefs.getBoolean(key, false);
    }

    @Override
    public int getTodayCount() {
        //getting date
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String formattedDate = df.format(currentTime);
        // Returns 0 when no count has been stored for today's date key.
        return prefs.getInt(formattedDate, 0);

    }

    @Override
    public String getLanguage() {
        String s  = prefs.getString(Language.class.getName(),"");
        if(!s.isEmpty()) {
            return  s;
        }
        return null;
    }

    @Override
    public boolean isMainFlag() {
        return prefs.getBoolean(FlagHolder.class.getName(), true);
    }




    @Override
    public void setRateBackHomeState(String state) {
        prefs.edit().putString("SHOW_RATE_BACK_HOME", state).apply();
    }

    @Override
    public AlarmConfig getAlarmConfig() {
        // Keyed by AlarmConfig's class name, and a new AlarmConfig is returned when the key is
        // absent.
        String s  = prefs.getString(AlarmConfig.class.getName(),"");
        if(!s.isEmpty()) {
            AlarmConfig alarmConfig = new Gson().fromJson(s,AlarmConfig.class);
            return alarmConfig;
        }

        return new AlarmConfig();
    }

    @Override
    public void saveFlag(String tag, boolean value) {
        prefs.edit().putBoolean(tag, value).apply();
    }

    @Override
    public void storeFlag(String tag, boolean value) {
        // Writes exactly as saveFlag does.
        prefs.edit().putBoolean(tag, value).apply();
    }

    @Override
    public String getStringValue(String key) {
        // Returns "" for a missing key.
        return prefs.getString(key,"");
    }

    @Override
    public int getLastRateShowCount() {
        return prefs.getInt("KEY_LAST_SHOW_RATE_STORE", 0);
    }
}

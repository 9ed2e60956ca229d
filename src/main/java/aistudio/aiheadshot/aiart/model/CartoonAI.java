/*
 * Describes one selectable art style: name, category, icon and preview strings, an API list and
 * token, flags for enable, premium, selection, popup and priority, plus generated results. Jackson
 * maps the annotated JSON keys, and instances move between Android components through a Parcel,
 * where the Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * Eighteen fields travel through the Parcel; position, isDisableAnimation, popup, priority,
 * priority_icon and results fall back to their defaults after a round trip.
 */
package aistudio.aiheadshot.aiart.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

import app.gallery2.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class CartoonAI extends Representation implements Parcelable, Cloneable {
    /**
     * Android looks up CREATOR to rebuild instances; createFromParcel defers to the protected
     * Parcel constructor.
     */
    public static final Creator<CartoonAI> CREATOR = new Creator<CartoonAI>() {
        @Override
        public CartoonAI createFromParcel(Parcel in) {
            return new CartoonAI(in);
        }

        @Override
        public CartoonAI[] newArray(int size) {
            return new CartoonAI[size];
        }
    };
    @JsonProperty("name")
    private String name;
    /**
     * category and icon default to empty strings and enable to false, so they have values even
     * when neither a constructor nor JSON sets them, unless a null is assigned explicitly.
     */
    @JsonProperty("category")
    private String category = "";
    private String style;
    private boolean premium;
    private String desc;
    @JsonProperty("enable")
    private boolean enable = false;
    private String preview;
    private String lottie;
    private ParcelableBitmap bitmap;
    @JsonProperty("icon")
    private String icon = "";
    private boolean selected = false;
    @JsonProperty("api")
    private List<String> api;
    @JsonProperty("token")
    private String token;
    @JsonProperty("apiType")
    private String apiType;
    private String uriSaved = null;
    private String feature;
    private String url;
    public int position;
    /**
     * Is disable animation
     */
    public boolean isDisableAnimation;
    public boolean popup = false;
    private boolean priority = false;
    public String trending_icon;

    /**
     * Both lists start empty; priority_icon is replaced by whatever the long constructor receives,
     * and results may be replaced through setResults.
     */
    private List<String> priority_icon = new ArrayList<>();
    private List<ResultItem> results = new ArrayList<>();

    public CartoonAI() {
    }

    /**
     * Fills fields directly from arguments; the String parameter named api is stored in apiType,
     * while the api list, lottie, url, feature and bitmap stay null and premium and priority stay
     * false.
     */
    public CartoonAI(String name, String desc, String style, String category, boolean enable, String icon, String preview, boolean selected, String token, String api, String uriSaved, boolean isDisableAnimation, int position, boolean showPopup, String trending_icon, List<String> priority_icon) {
        this.name = name;
        this.desc = desc;
        this.style = style;
        this.category = category;
        this.enable = enable;
        this.icon = icon;
        this.preview = preview;
        this.selected = selected;
        this.token = token;
        this.apiType = api;
        this.uriSaved = uriSaved;
        this.isDisableAnimation = isDisableAnimation;
        this.position = position;
        this.popup = showPopup;
        this.trending_icon = trending_icon;
        this.priority_icon = priority_icon;
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them; reordering either side shifts
     * every later value. Each boolean comes back from a single byte, any non-zero value meaning
     * true.
     */
    protected CartoonAI(Parcel in) {
        name = in.readString();
        desc = in.readString();
        style = in.readString();
        category = in.readString();
        enable = in.readByte() != 0;
        icon = in.readString();
        preview = in.readString();
        lottie = in.readString();
        // The nested bitmap is read with ParcelableBitmap's class loader so Android can locate its
        // CREATOR.
        bitmap = in.readParcelable(ParcelableBitmap.class.getClassLoader());
        selected = in.readByte() != 0;
        // createStringArrayList pairs with writeStringList; a null api list written on one side
        // comes back as null.
        api = in.createStringArrayList();
        url = in.readString();
        token = in.readString();
        apiType = in.readString();
        uriSaved = in.readString();
        feature = in.readString();
        trending_icon = in.readString();
        premium = in.readByte() != 0;
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getApi() {
        return api;
    }

    public String getApiType() {
        return apiType;
    }

    public ParcelableBitmap getBitmap() {
        return bitmap;
    }

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public String getFeature() {
        return feature;
    }

    public String getIcon() {
        return icon;
    }

    public String getLottie() {
        return lottie;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public List<String> getPriority_icon() {
        return priority_icon;
    }

    public List<ResultItem> getResults() {
        // Whenever EmptyUtils.isEmpty2(results) is true, a fresh ArrayList replaces the field
        // before it is returned, so items a caller adds to the returned list stay on this object.
        if (EmptyUtils.isEmpty2(results)) {
            results = new ArrayList<>();
        }
        return results;
    }

    public String getStyle() {
        return style;
    }

    public String getToken() {
        return token;
    }

    public String getTrending_icon() {
        return trending_icon;
    }

    public String getUriSaved() {
        return uriSaved;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns isDisableAnimation unchanged, so true here means that flag is set; setAnimation
     * writes the same field.
     */
    public boolean isAnimation() {
        return isDisableAnimation;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isPriority() {
        return priority;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAnimation(boolean animation) {
        this.isDisableAnimation = animation;
    }

    public void setApi(List<String> api) {
        this.api = api;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public void setBitmap(ParcelableBitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLottie(String lottie) {
        this.lottie = lottie;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPopup(boolean popup) {
        this.popup = popup;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public void setPriority_icon(List<String> priority_icon) {
        this.priority_icon = priority_icon;
    }

    public void setResults(List<ResultItem> results) {
        this.results = results;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrending_icon(String trending_icon) {
        this.trending_icon = trending_icon;
    }

    public void setUriSaved(String uriSaved) {
        this.uriSaved = uriSaved;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reports the public popup field, which the long constructor fills from its showPopup
     * argument.
     */
    public boolean showPopup() {
        return popup;
    }

    /**
     * Writes the eighteen parcelled fields; a field added here must be read at the same position
     * in the Parcel constructor, or every later read picks up the wrong value.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeString(style);
        dest.writeString(category);
        // Booleans are written as one byte, 1 for true and 0 for false, matching the != 0 test on
        // read.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeString(icon);
        dest.writeString(preview);
        dest.writeString(lottie);
        // writeParcelable records the class name before the bitmap data, which is why the reader
        // needs a class loader; a null bitmap is written and read back as null.
        dest.writeParcelable(bitmap, flags);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeStringList(api);
        dest.writeString(url);
        dest.writeString(token);
        dest.writeString(apiType);
        dest.writeString(uriSaved);
        dest.writeString(feature);
        dest.writeString(trending_icon);
        dest.writeByte((byte) (premium ? 1 : 0));
    }
}

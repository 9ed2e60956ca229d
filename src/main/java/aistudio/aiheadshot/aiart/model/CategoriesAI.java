/*
 * Represents either one home-screen category, with a name, three icon strings and selection and
 * square-view flags, or, through the second constructor, a row carrying a type and a list of
 * SlideStyleHome items. Gson reads category, name and icon from the keys given in @SerializedName;
 * the remaining fields are set by constructors and setters.
 */
package aistudio.aiheadshot.aiart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class  CategoriesAI extends Representation implements Cloneable {

    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icon")
    private String icon;
    private  String icon1;
    private String icon2;
    private boolean view_square;
    private  boolean selected;

    /**
     * type and position start at 0; the two-argument constructor sets type and list, leaving the
     * text fields null and the flags false.
     */
    public int type=0;
    public List<SlideStyleHome>list;
    public int position=0;

    public CategoriesAI(final String category,
                        final String name,
                        final String icon,
                        final String icon1,
                        final String icon2,
                        final boolean selected,
                        boolean view_square) {
        this.category = category;
        this.name = name;
        this.icon = icon;
        this.icon1=icon1;
        this.icon2 =icon2;
        this.selected = selected;
        this.view_square=view_square;
    }
    public CategoriesAI(int type,List<SlideStyleHome> list) {
        this.type=type;
        this.list=list;
    }
    public CategoriesAI() {
    }

    public String getCategory() {
        return category;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon1() {
        return icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public String getName() {
        return name;
    }

    public boolean isView_square() {
        return view_square;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setView_square(boolean view_square) {
        this.view_square = view_square;
    }

    @Override
    public CategoriesAI clone() {
        try {
            CategoriesAI clone = (CategoriesAI) super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}

package aistudio.aiheadshot.aiart.model;

/**
 * One generated result of a style. The two positions record where the style list and the category
 * list stood when the result was added, so the result screen can return to them. The beautified
 * variant is not set by any constructor: getBeautifierSelected is false and getBeautifierUrl null
 * until the code sets them.
 */
public class ResultItem {
    private String name;
    private String urlAfter;
    private boolean selected;
    private boolean beautifierSelected;
    private String beautifierUrl;

    public int positionCategoriesAI;
    public int positionCartoonAI;

    public ResultItem(String name, String urlAfter, boolean selected) {
        this.name = name;
        this.urlAfter = urlAfter;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getUrlAfter() {
        return urlAfter;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getBeautifierSelected() {
        return beautifierSelected;
    }

    public String getBeautifierUrl() {
        return beautifierUrl;
    }
}

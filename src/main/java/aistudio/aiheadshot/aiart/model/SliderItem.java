/*
 * Holds one slide's id, title, description and two int values for the before and after images,
 * plus references to a SlideBeforeAfterView and an ItemBeforeAfterSlide. The two view references
 * are filled only through their setters, never by a constructor.
 */
package aistudio.aiheadshot.aiart.model;

import aistudio.aiheadshot.aiart.ui.view.slide.SlideBeforeAfterView;
import aistudio.aiheadshot.aiart.ui.view.ItemBeforeAfterSlide;

public class SliderItem {
    private int id;
    private String title;
    private String description;
    private int imageBeforeResource;
    private int imageAfterResource;

    /**
     * Set and read only by its own setter and getter, apart from itemBeforeAfterSlide, so changing
     * one leaves the other as it was.
     */
    private SlideBeforeAfterView imageBeforeAfterSlider;

    private ItemBeforeAfterSlide itemBeforeAfterSlide;

    /**
     * Leaves every field at its default: ints 0, strings and views null.
     */
    public SliderItem() {
    }

    /**
     * Returns the ItemBeforeAfterSlide, not the SlideBeforeAfterView; use getImageBeforeAfterSlider
     * for that one.
     */
    public ItemBeforeAfterSlide getBeforeAfterSlider() {
        return itemBeforeAfterSlide;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getImageAfterResource() {
        return imageAfterResource;
    }

    public SlideBeforeAfterView getImageBeforeAfterSlider() {
        return imageBeforeAfterSlider;
    }

    public int getImageBeforeResource() {
        return imageBeforeResource;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Sets the ItemBeforeAfterSlide that getBeforeAfterSlider returns.
     */
    public void setBeforeAfterSlider(ItemBeforeAfterSlide itemBeforeAfterSlide) {
        this.itemBeforeAfterSlide = itemBeforeAfterSlide;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageAfterResource(int imageAfterResource) {
        this.imageAfterResource = imageAfterResource;
    }

    public void setImageBeforeAfterSlider(SlideBeforeAfterView imageBeforeAfterSlider) {
        this.imageBeforeAfterSlider = imageBeforeAfterSlider;
    }

    public void setImageBeforeResource(int imageBeforeResource) {
        this.imageBeforeResource = imageBeforeResource;

    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Argument order is id, title, before, after, description; before and after are both int, so a
     * swap still compiles.
     */
    public SliderItem(int id, String title, int imageBeforeResource, int imageAfterResource, String description) {
        this.imageBeforeResource = imageBeforeResource;
        this.id = id;
        this.imageAfterResource = imageAfterResource;
        this.description = description;
        this.title = title;
    }
}

/*
 * Describes one onboarding page: either a page with a title, description and before and after
 * image resources, or a page identified by a video resource id. It can also hold references to the
 * two before-and-after widgets once a screen attaches them through the setters.
 */
package aistudio.aiheadshot.aiart.model;

import aistudio.aiheadshot.aiart.ui.widget.onboarding.OnBoardingBeforeAfterSlide;

import aistudio.aiheadshot.aiart.ui.widget.onboarding.OnBoardingBeforeAfterView;

public class OnboardingItem {
    public int idVideo;
    public int id;
    /**
     * Resource ids stay 0 on pages built by the video constructor, and title and description stay
     * null there.
     */
    private int imageBeforeResource, imageAfterResource;
    private String title, description;
    /**
     * These widget references start null and are filled only through their setters;
     * getBeforeAfterSlider returns itemBeforeAfterSlide, while getImageBeforeAfterSlider returns
     * imageBeforeAfterSlider.
     */
    private OnBoardingBeforeAfterSlide itemBeforeAfterSlide;
    private OnBoardingBeforeAfterView imageBeforeAfterSlider;
    public int getId() {
        return id;
    }

    public OnboardingItem() {
    }

    /**
     * Argument order is id, title, before image, after image, description; idVideo stays 0.
     */
    public OnboardingItem(int id,final String title,final int imageBeforeResource,final int imageAfterResource,final String description) {
        this.imageBeforeResource = imageBeforeResource;
        this.id = id;
        this.imageAfterResource = imageAfterResource;
        this.description = description;
        this.title = title;
    }

    public OnboardingItem(int id,int idVideo) {
        this.id = id;
        this.idVideo = idVideo;
    }

    public OnBoardingBeforeAfterSlide getBeforeAfterSlider() {
        return itemBeforeAfterSlide;
    }

    public String getDescription() {
        return description;
    }

    public int getImageAfterResource() {
        return imageAfterResource;
    }

    public OnBoardingBeforeAfterView getImageBeforeAfterSlider() {
        return imageBeforeAfterSlider;
    }

    public int getImageBeforeResource() {
        return imageBeforeResource;
    }

    public String getTitle() {
        return title;
    }

    public void setBeforeAfterSlider(OnBoardingBeforeAfterSlide itemBeforeAfterSlide) {
        this.itemBeforeAfterSlide = itemBeforeAfterSlide;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageAfterResource(int imageAfterResource) {
        this.imageAfterResource = imageAfterResource;
    }

    public void setImageBeforeAfterSlider(OnBoardingBeforeAfterView imageBeforeAfterSlider) {
        this.imageBeforeAfterSlider = imageBeforeAfterSlider;
    }

    public void setImageBeforeResource(int imageBeforeResource) {
        this.imageBeforeResource = imageBeforeResource;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

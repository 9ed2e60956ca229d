/*
 * Carries a request's input settings: a prompt, image_url and image_base64 strings, a style, a
 * strength and a scale, each read and written through plain accessors.
 */
package aistudio.aiheadshot.aiart.model;

public class RunpodInputRequest {
    private String prompt;
    private String image_url;
    private String image_base64;
    private String style;
    /**
     * Primitive, so it is 0.0 unless set and is never absent; scale is an Integer and stays null
     * until set.
     */
    private double strength;
    private Integer scale;

    /**
     * Jackson's default rules, used when an enclosing RunpodRequest prints, name these properties
     * after the getters, such as imageBase64, not the snake_case fields.
     */
    public String getImageBase64() {
        return image_base64;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getPrompt() {
        return prompt;
    }

    public Integer getScale() {
        return scale;
    }

    public double getStrength() {
        return strength;
    }

    public String getStyle() {
        return style;
    }

    public void setImageBase64(String image_base64) {
        this.image_base64 = image_base64;
    }

    public void setImageUrl(String image_url) {
        this.image_url = image_url;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public void setStrength(double strength) {
        this.strength = strength;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}

/*
 * Holds one image-processing reply: a status code and message, a data string, an overall size, and
 * lists of images and faces. Getters and setters pass the same references in and out, so a list
 * taken from a getter is the live list.
 */
package aistudio.aiheadshot.aiart.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AiphotoResponse extends Representation implements Serializable {


    private String data;
    private String msg;
    private Integer code;
    private SizeImage size;
    /**
     * Both lists start as empty ArrayLists, so getters return non-null lists until a setter stores
     * null; Java serialization also needs any present SizeImage and ImageFace values to be
     * Serializable.
     */
    private List<ImageResponse> images = new ArrayList<>();
    private List<ImageFace> faces = new ArrayList<>();

    public Integer getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public List<ImageFace> getFaces() {
        return faces;
    }

    public List<ImageResponse> getImages() {
        return images;
    }

    public String getMsg() {
        return msg;
    }

    public SizeImage getSize() {
        return size;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFaces(List<ImageFace> faces) {
        this.faces = faces;
    }

    public void setImages(List<ImageResponse> images) {
        this.images = images;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSize(SizeImage size) {
        this.size = size;
    }
}

/*
 * Wraps a single public url string set once by the constructor.
 */
package aistudio.aiheadshot.aiart.model;

public class EventVideoSlideHome {
    public String url;
    public EventVideoSlideHome(String url){
        this.url=url;
    }
}

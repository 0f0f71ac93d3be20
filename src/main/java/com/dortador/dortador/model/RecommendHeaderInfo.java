package com.dortador.dortador.model;

/**
 * One banner of the recommend screen: its image, the page it opens and that page's title.
 */
public class RecommendHeaderInfo {
    private String img;
    private String url;
    private String title;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

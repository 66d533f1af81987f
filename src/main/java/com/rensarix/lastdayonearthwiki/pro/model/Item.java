/*
 * Read-only holder for one wiki item as MainActivity parses it: its name, page url, image address
 * and content, each taken from the JSON key of the same name.
 */
package com.rensarix.lastdayonearthwiki.pro.model;

public class Item {
    private String name, url, img, content;

    public Item(String name, String url, String img, String content) {
        this.name = name;
        this.url = url;
        this.img = img;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }
}

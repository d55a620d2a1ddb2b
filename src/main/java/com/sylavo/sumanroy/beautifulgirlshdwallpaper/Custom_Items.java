/*
 * Holds a URL that only the constructor sets; with no setter, it never changes afterward.
 */
package com.sylavo.sumanroy.beautifulgirlshdwallpaper;

/**
 * One wallpaper of the grid, known by the URL of its image.
 */
public class Custom_Items {

    private String imageUrl;

    public Custom_Items(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}

// Stand-in for Baidu mobads feeds (com.baidu.mobad.feeds), not served by Maven Central: the ad size asked for.
package com.baidu.mobad.feeds;

public class RequestParameters {
    private final int width, height;

    private RequestParameters(Builder b) { width = b.width; height = b.height; }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public static class Builder {
        private int width, height;

        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public RequestParameters build() { return new RequestParameters(this); }
    }
}

package com.allavex.qiantumei.net.bean;

import java.io.Serializable;

/**
 * One photo area of a template. Serializable because AddWorkBean holds a list of them.
 */
public class AreasBean implements Serializable {
    private int x;
    private int y;
    private int width;
    private int height;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

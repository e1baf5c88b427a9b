/*
 * Holds five strings, MN, X, Y, W and H. No constructor is declared, so only the default one
 * exists and each field starts as null until its setter is called.
 */
package com.galtalia.pspohtoart.bean;

public class MaskBeen  {
    String
        MN,
        X,
        Y,
        W,
        H;

    public String getMN() {
        return MN;
    }

    public void setMN(String MN) {
        this.MN = MN;
    }

    public String getX() {
        return X;
    }

    public void setX(String x) {
        X = x;
    }

    public String getY() {
        return Y;
    }

    public void setY(String y) {
        Y = y;
    }

    public String getW() {
        return W;
    }

    public void setW(String w) {
        W = w;
    }

    public String getH() {
        return H;
    }

    public void setH(String h) {
        H = h;
    }
}

/*
 * Arc figure that adds a mutable centre, radius and clockwise flag to a line's endpoints.
 */
package com.kt.geom;

public interface K2DPathFigureArc extends K2DPathFigureLine {
    double getCX();
    double getCY();
    boolean isCw();
    double getRadius();
    void setCX(double dx);
    void setCY(double dy);
    void setCw(boolean cw);
    void setRadius(double r);
}

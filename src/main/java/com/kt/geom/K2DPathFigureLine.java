/*
 * Mutable straight segment from (X1, Y1) to (X2, Y2) in double precision.
 */
package com.kt.geom;

public interface K2DPathFigureLine extends K2DPathFigure {
    double getX1();
    double getY1();
    double getX2();
    double getY2();
    void setX1(double dx);
    void setY1(double dy);
    void setX2(double dx);
    void setY2(double dy);
}

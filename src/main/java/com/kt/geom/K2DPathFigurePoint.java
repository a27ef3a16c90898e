/*
 * Mutable point figure with separate and combined coordinate setters.
 */
package com.kt.geom;

public interface K2DPathFigurePoint extends K2DPathFigure {
    double getX();
    double getY();
    void setX(double x);
    void setY(double y);
    void setXY(double x, double y); 
}

/*
 * Converts float coordinates between a local axis system and global coordinates, and maps a local
 * angle to a global one.
 */
package com.kt.geom;

public interface KLocalAxis {
    float getGlobalX(float local_x, float local_y);
    float getGlobalY(float local_x, float local_y);
    float getLocalX(float global_x, float global_y);
    float getLocalY(float global_x, float global_y);
    float getGlobalAngl(double local_angl);
}

/*
 * Three constants, TOP, CENTER and BOTTOM, selecting a crop type.
 */
package com.renrafen.glie.transform;

public enum CropTransformation$CropType {
    TOP,
    CENTER,
    BOTTOM
}

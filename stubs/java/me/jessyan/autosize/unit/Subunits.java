// Stand-in for AndroidAutoSize (me.jessyan.autosize): Subunits, the extra unit layouts may use.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, PT, IN, MM
}

// Stand-in for the Mp4Composer fork's FillMode (not served by any registry): how the picture fills the output frame.
package com.edf.composer;

public enum FillMode {
    NOSCALE
}

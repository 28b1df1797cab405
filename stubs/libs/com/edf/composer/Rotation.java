// Stand-in for the Mp4Composer fork's Rotation (not served by any registry): the output's rotation.
package com.edf.composer;

public enum Rotation {
    NORMAL
}

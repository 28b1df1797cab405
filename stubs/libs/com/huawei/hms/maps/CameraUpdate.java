// Stand-in for HMS Map Kit's CameraUpdate (Huawei HMS is not served by any registry): a camera move, worked out from the current position.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public class CameraUpdate {
    interface Move {
        CameraPosition apply(CameraPosition current);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}

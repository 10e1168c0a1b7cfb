/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Maps SDK; see OnMapReadyCallback): a camera
 * move, worked out against the camera it starts from.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition from(CameraPosition current);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition applyTo(CameraPosition current) {
        return move.from(current);
    }
}

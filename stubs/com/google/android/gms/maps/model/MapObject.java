/*
 * Part of the stand-in for the Google Maps SDK (see LatLng): what every shape on the stand-in map shares.
 * It sits in the list of the GoogleMap that added it until remove(); a change asks the map view to redraw.
 */
package com.google.android.gms.maps.model;

import java.util.List;

abstract class MapObject {

    private final List<Object> owner;
    private final Runnable onChange;
    private Object tag;

    MapObject(List<Object> owner, Runnable onChange) {
        this.owner = owner;
        this.onChange = onChange;
    }

    final void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void remove() {
        owner.remove(this);
        changed();
    }
}

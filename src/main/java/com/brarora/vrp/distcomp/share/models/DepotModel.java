/*
 * A node that also has a capacity; the constructor sets the inherited position fields from its
 * arguments, which take longitude before latitude.
 */
package com.brarora.vrp.distcomp.share.models;

public class DepotModel extends NodeModel{
    int capacity;

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public DepotModel(double lon, double lat, int capacity) {
        this.capacity=capacity;
        this.lat=lat;
        this.lon=lon;
    }
}

package com.brarora.vrp.distcomp.share.models;

public class CustomerModel extends NodeModel {

    public CustomerModel()
    {

    };

    /**
     * Longitude comes before latitude, as in DepotModel.
     */
    public CustomerModel(double lon, double lat)
    {
        this.lat=lat;
        this.lon=lon;
    }
}

package com.brarora.vrp.distcomp.share.models;

/**
 * A point of the problem: the base of DepotModel and CustomerModel.
 */
public class NodeModel {
    double lat;
    double lon;

    public NodeModel()
    {

    };

    /**
     * Euclidean distance between the two points, in the units of lat and lon.
     */
    public static double getDistance(NodeModel a, NodeModel b)
    {
        return Math.hypot(a.lon - b.lon, a.lat - b.lat);
    }
}

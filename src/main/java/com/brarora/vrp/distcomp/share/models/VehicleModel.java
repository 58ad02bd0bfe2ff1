package com.brarora.vrp.distcomp.share.models;

/**
 * The vehicle of a ProblemModel. Nothing reads a member of it yet, so it holds nothing.
 */
public class VehicleModel {

}

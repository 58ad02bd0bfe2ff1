package com.brarora.vrp.distcomp.share.models;

import java.util.ArrayList;

/**
 * One route of a SolutionModel: the indices of the visited customers, in order, numbered as in
 * ProblemModel (customer i at i, the depot at getCustomersCount()).
 */
public class RouteModel {

    ArrayList<Integer> customers = new ArrayList<Integer>();

    public void addCustomer(int customer)
    {
        this.customers.add(customer);
    }

    /**
     * The indices on one line, e.g. "[3, 0, 2, 3]".
     */
    @Override
    public String toString()
    {
        return customers.toString();
    }
}

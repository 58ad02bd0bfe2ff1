/*
 * Holds the outcome of solving a problem: its routes, total distance, computation time, source
 * problem and identifiers, or, through the String constructor, an error message with has_errors
 * set. Routes are appended with addRoute and printed one per line by toString.
 */
package com.brarora.vrp.distcomp.share.models;

import java.util.ArrayList;

public class SolutionModel {

    int id ;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SolutionModel(){};
    /**
     * Each instance starts with its own empty list, so addRoute works without setRoutes; setRoutes
     * swaps in the caller's list object itself.
     */
    ArrayList<RouteModel> routes = new ArrayList<RouteModel>();

    public int getUser_solved_id() {
        return user_solved_id;
    }

    public void setUser_solved_id(int user_solved_id) {
        this.user_solved_id = user_solved_id;
    }

    int user_solved_id;
    ProblemModel data;
    double wholeDistance = 0.0;
    double timeCalculate = 0.0;
    boolean has_errors = false;
    String error_info=null;

    /**
     * Routes stay empty here, so toString on an error result returns an empty string.
     */
    public SolutionModel(String error_info)
    {
        this.error_info= error_info;
        this.has_errors=true;
    }

    public ArrayList<RouteModel> getRoutes() {
        return routes;
    }

    public void setRoutes(ArrayList<RouteModel> routes) {
        this.routes = routes;
    }

    public ProblemModel getData() {
        return data;
    }

    public void setData(ProblemModel data) {
        this.data = data;
    }

    public double getWholeDistance() {
        return wholeDistance;
    }

    public void setWholeDistance(double wholeDistance) {
        this.wholeDistance = wholeDistance;
    }

    public double getTimeCalculate() {
        return timeCalculate;
    }

    public void setTimeCalculate(double timeCalculate) {
        this.timeCalculate = timeCalculate;
    }

    public void addRoute(RouteModel r)
    {
        this.routes.add(r);
    }

    @Override
    public String toString()
    {
        String s="";
        for(int i = 0 ; i<routes.size();i++)
        {
            s+=routes.get(i).toString()+"\n";
        }

        return s;
    }



}

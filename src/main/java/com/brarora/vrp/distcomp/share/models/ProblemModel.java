/*
 * Holds one routing problem's customers, depot, vehicle, run settings and identifiers, and keeps a
 * square distance matrix of size customers+1 in which the last index stands for the depot.
 * createDistanceMatrixUsingEvclidMetric needs customers and depot already set, and it or
 * setDistanceMatrix_ must run before any distance getter, since those read the matrix directly.
 */
package com.brarora.vrp.distcomp.share.models;

public class ProblemModel {
    int id;//ProblemModel_id


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    int user_id ;

    CustomerModel []customers;
    DepotModel depot;
    VehicleModel vehicle;

    int populationSize = 2; //Default
    int epochs = 3; //Default

    public double[][] getDistanceMatrix_() {
        return distanceMatrix_;
    }

    public void setDistanceMatrix_(double[][] distanceMatrix_) {
        this.distanceMatrix_ = distanceMatrix_;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    /**
     * Stays null until built or supplied, so any distance lookup before then throws
     * NullPointerException.
     */
    double [][]distanceMatrix_= null;


    public int getUserID() {
        return user_id;
    }

    public void setUserID(int userID) {
        this.user_id = userID;
    }

    public int getSessionID() {
        return sessionID;
    }

    public void setSessionID(int sessionID) {
        this.sessionID = sessionID;
    }

    int sessionID;
    int channel_id;


    public CustomerModel[] getCustomers() {
        return customers;
    }

    public void setCustomers(CustomerModel[] customers) {
        this.customers = customers;
    }


    public DepotModel getDepot() {
        return depot;
    }

    public void setDepot(DepotModel depot) {
        this.depot = depot;
    }

    public VehicleModel getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleModel vehicle) {
        this.vehicle = vehicle;
    }


    public int getEpochs() {
        return epochs;
    }

    public void setEpochs(int epochs) {
        this.epochs = epochs;
    }

    /**
     * Returns 0 when customers is unset; otherwise the value is also the depot's row and column
     * index in the matrix.
     */
    public int getCustomersCount() {
        if (customers==null)
            return 0;

        return customers.length;
    }

    /**
     * With 3 customers the depot is index 3, so the distance from customer 1 to the depot reads
     * distanceMatrix_[1][3].
     */
    public double getDistanceToDepot(int i)
    {
        return distanceMatrix_[i][this.getCustomersCount()];
    }

    public double getDistanceFromDepot(int i)
    {
        return distanceMatrix_[this.getCustomersCount()][i];
    }

    public double getDistance(int customer_i, int customer_j)
    {
        return distanceMatrix_[customer_i][customer_j];

    }

    public CustomerModel getCustomer(int i)
    {
        return customers[i];
    }

    public void createDistanceMatrixUsingEvclidMetric() {

        CustomerModel cust;
        CustomerModel cust2;
        // Throws NullPointerException if customers was never set.
        distanceMatrix_ = new double[customers.length+1][customers.length+1];//+1 because depot too

        //customer
        for(int k=0; k<customers.length; k++)
        {
            distanceMatrix_[k][k]=0;
            // Only pairs with j greater than k are measured, and each result goes to both cells,
            // so the matrix is symmetric and 4 customers need 6 measurements.
            for(int j=k+1; j<customers.length; j++){
                cust=customers[k];
                cust2=customers[j];
                double dist =NodeModel.getDistance(cust,cust2);
                distanceMatrix_[k][j]=dist;
                distanceMatrix_[j][k]=dist;
            }

            // distances between this customer and the depot (last row/column)
            cust=customers[k];
            distanceMatrix_[customers.length][k]=NodeModel.getDistance(cust,this.depot);
            distanceMatrix_[k][customers.length]=NodeModel.getDistance(cust,this.depot);
        }
    }

    public void setPopulationSize(int p) {
        this.populationSize=p;
    }

    public int getPopulationSize()
    {
        return this.populationSize;
    }
}

/*
 * Checks the Euclidean matrix on 3-4-5 triangles: with the depot at the origin and customers (3,4)
 * and (6,8), the customers are 5 apart, customer 0 is 5 from the depot and customer 1 is 10. Index
 * 2, the customer count, is the depot itself, so its distance is 0.
 */
package com.brarora.vrp.distcomp.share.models;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ProblemModelTest
{
	@Test
	void euclideanDistanceMatrix()
	{
		ProblemModel problem = new ProblemModel();
		problem.setDepot(new DepotModel(0, 0, 10));
		problem.setCustomers(new CustomerModel[] { new CustomerModel(3, 4), new CustomerModel(6, 8) });
		problem.createDistanceMatrixUsingEvclidMetric();

		assertEquals(5.0, problem.getDistance(0, 1));
		assertEquals(5.0, problem.getDistance(1, 0));
		assertEquals(0.0, problem.getDistance(1, 1));
		assertEquals(5.0, problem.getDistanceToDepot(0));
		assertEquals(10.0, problem.getDistanceFromDepot(1));
		assertEquals(0.0, problem.getDistanceToDepot(2));
	}
}

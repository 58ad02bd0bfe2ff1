/*
 * Builds a three-customer problem with the depot at the origin, frames it as a ProblemPacket and
 * reads it back through read, the same header-then-body path a Netty handler takes. The received
 * copy computes its Euclidean distance matrix and prints distances. It then builds one route that
 * leaves the depot, visits customers 0, 1 and 2 in index order and returns. That route and its
 * summed length go back through a SolutionPacket frame and are printed.
 */
import java.io.IOException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

import com.brarora.vrp.distcomp.share.messages.Packet;
import com.brarora.vrp.distcomp.share.messages.StringPacketHeader;
import com.brarora.vrp.distcomp.share.messages.impl.ProblemPacket;
import com.brarora.vrp.distcomp.share.messages.impl.SolutionPacket;
import com.brarora.vrp.distcomp.share.models.CustomerModel;
import com.brarora.vrp.distcomp.share.models.DepotModel;
import com.brarora.vrp.distcomp.share.models.ProblemModel;
import com.brarora.vrp.distcomp.share.models.RouteModel;
import com.brarora.vrp.distcomp.share.models.SolutionModel;

/**
 * A caller's part: frames a problem and a solution and reads them back as a Netty handler would.
 */
public class Example
{
	// reads one frame: the header, then the packet class for its type
	static Packet read(ChannelBuffer in) throws IOException
	{
		StringPacketHeader header = new StringPacketHeader();
		// A false return stops the read before any body parsing, so a malformed size or type
		// becomes an IOException rather than a wrongly chosen packet class.
		if (!header.read(in))
			throw new IOException("Bad header");
		Packet packet;
		switch (header.getType())
		{
			case VRP: packet = new ProblemPacket(header); break;
			case VRP_SOLUTION: packet = new SolutionPacket(header); break;
			default: throw new IOException("Unexpected packet " + header.getType());
		}
		packet.get(null, in);
		return packet;
	}

	public static void main(String[] args) throws IOException
	{
		ProblemModel problem = new ProblemModel();
		problem.setDepot(new DepotModel(0, 0, 100));
		problem.setCustomers(new CustomerModel[] {
				new CustomerModel(3, 4), new CustomerModel(6, 8), new CustomerModel(0, 5) });

		byte[] frame = ProblemPacket.createObject(problem).encodePacket();
		ChannelBuffer in = ChannelBuffers.wrappedBuffer(frame);
		ProblemModel received = ((ProblemPacket) read(in)).getProblem();

		received.createDistanceMatrixUsingEvclidMetric();
		int n = received.getCustomersCount();
		System.out.println("Customers received: " + n);
		for (int i = 0; i < n; i++)
			System.out.println("depot -> customer " + i + ": " + received.getDistanceFromDepot(i));
		System.out.println("customer 0 -> customer 1: " + received.getDistance(0, 1));

		RouteModel route = new RouteModel();
		route.addCustomer(n);
		double whole = 0;
		// the matrix numbers the depot n, as the route does
		int previous = n;
		for (int i = 0; i < n; i++)
		{
			route.addCustomer(i);
			// With customers (3,4), (6,8), (0,5) and the depot at index 3, these legs add 5, 5 and
			// about 6.71 (from (6,8) to (0,5)); the closing leg below adds 5 more, about 21.71 in
			// all.
			whole += received.getDistance(previous, i);
			previous = i;
		}
		route.addCustomer(n);
		whole += received.getDistance(previous, n);

		SolutionModel solution = new SolutionModel();
		solution.addRoute(route);
		solution.setWholeDistance(whole);

		in = ChannelBuffers.wrappedBuffer(SolutionPacket.createObject(solution).encodePacket());
		SolutionModel back = ((SolutionPacket) read(in)).getSolution();
		System.out.print("Solution route:\n" + back);
		System.out.println("Whole distance: " + back.getWholeDistance());
	}
}

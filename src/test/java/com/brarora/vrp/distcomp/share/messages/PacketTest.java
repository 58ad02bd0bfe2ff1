/*
 * Round-trips every packet kind through encodePacket and the same header-then-body read path, and
 * compares what comes back with what was sent. It also probes how headers and bodies are rejected.
 * Models are compared through their Gson JSON text, so every serialized field counts. Several
 * frames share one buffer to check that each read consumes exactly its own bytes, which with
 * multibyte text depends on the size field counting bytes rather than characters.
 */
package com.brarora.vrp.distcomp.share.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.junit.jupiter.api.Test;

import com.brarora.vrp.distcomp.share.messages.impl.ProblemExtPacket;
import com.brarora.vrp.distcomp.share.messages.impl.ProblemPacket;
import com.brarora.vrp.distcomp.share.messages.impl.SolutionPacket;
import com.brarora.vrp.distcomp.share.messages.impl.StringPacket;
import com.brarora.vrp.distcomp.share.messages.impl.TCPAuthPacket;
import com.brarora.vrp.distcomp.share.messages.impl.TCPAuthResultPacket;
import com.brarora.vrp.distcomp.share.models.AuthModel;
import com.brarora.vrp.distcomp.share.models.AuthResultModel;
import com.brarora.vrp.distcomp.share.models.AuthResultModel.AuthResultEnum;
import com.brarora.vrp.distcomp.share.models.CustomerModel;
import com.brarora.vrp.distcomp.share.models.DepotModel;
import com.brarora.vrp.distcomp.share.models.ProblemModel;
import com.brarora.vrp.distcomp.share.models.RouteModel;
import com.brarora.vrp.distcomp.share.models.SolutionModel;
import com.google.gson.Gson;

class PacketTest
{
	// reads one frame as a Netty handler would: the header, then the packet class for its type
	static Packet read(ChannelBuffer in) throws IOException
	{
		StringPacketHeader header = new StringPacketHeader();
		assertTrue(header.read(in));
		Packet packet;
		switch (header.getType())
		{
			case STRING: packet = new StringPacket(header); break;
			case VRP: packet = new ProblemPacket(header); break;
			case VRP_EXT: packet = new ProblemExtPacket(header); break;
			case VRP_SOLUTION: packet = new SolutionPacket(header); break;
			case TCP_AUTH: packet = new TCPAuthPacket(header); break;
			case TCP_AUTH_RESULT: packet = new TCPAuthResultPacket(header); break;
			// Any type the switch does not list fails the test outright instead of being parsed by
			// a wrong class.
			default: throw new AssertionError(header.getType());
		}
		packet.get(null, in);
		return packet;
	}

	static Packet roundTrip(Packet sent) throws IOException
	{
		ChannelBuffer in = ChannelBuffers.wrappedBuffer(sent.encodePacket());
		Packet received = read(in);
		// Zero bytes left shows that the read consumed exactly the frame encodePacket produced,
		// neither stopping short inside the body nor needing bytes beyond it.
		assertEquals(0, in.readableBytes());
		return received;
	}

	static ChannelBuffer frame(String size, int type, String body)
	{
		// Assembles a raw frame from text: the 16-character size field as given, the type through
		// StringEx.pad with width 16, then the body, so tests can write sizes and types that
		// encodePacket would never produce.
		return ChannelBuffers.wrappedBuffer((size + StringEx.pad(type, 16) + body).getBytes());
	}

	static String json(Object o)
	{
		return new Gson().toJson(o);
	}

	static ProblemModel sampleProblem()
	{
		ProblemModel problem = new ProblemModel();
		// Fractional and negative coordinates plus set epochs and population size make the JSON
		// comparison catch any field lost or rounded in transit.
		problem.setDepot(new DepotModel(1.5, 2.5, 40));
		problem.setCustomers(new CustomerModel[] { new CustomerModel(3, 4), new CustomerModel(-6, 8) });
		problem.setEpochs(7);
		problem.setPopulationSize(11);
		return problem;
	}

	@Test
	void stringMessage() throws IOException
	{
		assertEquals("hello", ((StringPacket) roundTrip(StringPacket.createObject("hello"))).getMessage());
		// The empty message checks a frame whose body has zero length.
		assertEquals("", ((StringPacket) roundTrip(StringPacket.createObject(""))).getMessage());
	}

	@Test
	void problem() throws IOException
	{
		Packet received = roundTrip(ProblemPacket.createObject(sampleProblem()));
		assertEquals(PacketType.VRP, received.getHeader().getType());
		ProblemModel back = ((ProblemPacket) received).getProblem();
		assertEquals(json(sampleProblem()), json(back));
		assertEquals(7, back.getEpochs());
		assertEquals(11, back.getPopulationSize());
		assertEquals(40, back.getDepot().getCapacity());
	}

	@Test
	void problemExt() throws IOException
	{
		Packet received = roundTrip(ProblemExtPacket.createObject(sampleProblem()));
		assertEquals(PacketType.VRP_EXT, received.getHeader().getType());
		assertEquals(json(sampleProblem()), json(((ProblemExtPacket) received).getProblem()));
	}

	@Test
	void solution() throws IOException
	{
		SolutionModel solution = new SolutionModel();
		RouteModel route = new RouteModel();
		route.addCustomer(2);
		route.addCustomer(0);
		route.addCustomer(1);
		route.addCustomer(2);
		solution.addRoute(route);
		// An empty route must survive too; toString prints it as "[]" on its own line.
		solution.addRoute(new RouteModel());
		solution.setWholeDistance(12.5);

		SolutionModel back = ((SolutionPacket) roundTrip(SolutionPacket.createObject(solution))).getSolution();
		assertEquals(12.5, back.getWholeDistance());
		assertEquals("[2, 0, 1, 2]\n[]\n", back.toString());

		SolutionModel failed = new SolutionModel("no vehicle fits");
		assertEquals(json(failed), json(((SolutionPacket) roundTrip(SolutionPacket.createObject(failed))).getSolution()));
	}

	@Test
	void auth() throws IOException
	{
		AuthModel back = ((TCPAuthPacket) roundTrip(TCPAuthPacket.createObject(new AuthModel("user", "secret")))).getAuthModel();
		assertEquals("user", back.getLogin());
		assertEquals("secret", back.getPassword());
	}

	@Test
	void authResult() throws IOException
	{
		AuthResultModel result = new AuthResultModel(AuthResultEnum.AUTH_VALID);
		Packet received = roundTrip(TCPAuthResultPacket.createObject(result));
		assertEquals(AuthResultEnum.AUTH_VALID, ((TCPAuthResultPacket) received).getAuthResultModel().getResult());
	}

	@Test
	void badHeader()
	{
		int string = PacketType.STRING.getValue();
		// The header is accepted with size 16 but not 15, and with 0000000000010000 but not one
		// above it; a non-digit size character and type value 9 are rejected. The accepted cases
		// have empty bodies, so read checks the header without needing the body's bytes.
		assertFalse(new StringPacketHeader().read(frame("0000000000000015", string, "")));
		assertFalse(new StringPacketHeader().read(frame("0000000000010001", string, "")));
		assertFalse(new StringPacketHeader().read(frame("00000000000000x1", string, "")));
		assertFalse(new StringPacketHeader().read(frame("0000000000000016", 9, "")));
		assertTrue(new StringPacketHeader().read(frame("0000000000000016", string, "")));
		assertTrue(new StringPacketHeader().read(frame("0000000000010000", string, "")));
	}

	@Test
	void badBody()
	{
		for (PacketType type : new PacketType[] { PacketType.VRP, PacketType.VRP_EXT, PacketType.VRP_SOLUTION,
				PacketType.TCP_AUTH, PacketType.TCP_AUTH_RESULT })
		{
			// The size fields used here are 16 for an empty body and 20 for the four-byte "{bad",
			// so this frame holds its whole malformed body and the failure comes from parsing it,
			// with the same "Bad packet" message for each listed type.
			IOException e = assertThrows(IOException.class,
					() -> read(frame(StringEx.pad(20, 16), type.getValue(), "{bad")), type.name());
			assertEquals("Bad packet", e.getMessage());
		}
	}

	@Test
	void nonAsciiBodiesAreCountedInBytes() throws IOException
	{
		// Five frames share one buffer, with Cyrillic text in the string, auth and solution
		// bodies, whose letters take more than one byte each in UTF-8; a size counted in
		// characters would make each later read start inside the previous body.
		ChannelBuffer in = ChannelBuffers.wrappedBuffer(StringPacket.createObject("привет").encodePacket(),
				StringPacket.createObject("next").encodePacket(),
				TCPAuthPacket.createObject(new AuthModel("пользователь", "пароль")).encodePacket(),
				TCPAuthResultPacket.createObject(new AuthResultModel(AuthResultEnum.AUTH_OK)).encodePacket(),
				SolutionPacket.createObject(new SolutionModel("нет машины")).encodePacket());
		assertEquals("привет", ((StringPacket) read(in)).getMessage());
		assertEquals("next", ((StringPacket) read(in)).getMessage());
		AuthModel auth = ((TCPAuthPacket) read(in)).getAuthModel();
		assertEquals("пользователь", auth.getLogin());
		assertEquals("пароль", auth.getPassword());
		assertEquals(AuthResultEnum.AUTH_OK, ((TCPAuthResultPacket) read(in)).getAuthResultModel().getResult());
		assertEquals(json(new SolutionModel("нет машины")), json(((SolutionPacket) read(in)).getSolution()));
		// Nothing left after the fifth read confirms that the five sizes add up to the buffer's
		// whole length.
		assertEquals(0, in.readableBytes());
	}
}

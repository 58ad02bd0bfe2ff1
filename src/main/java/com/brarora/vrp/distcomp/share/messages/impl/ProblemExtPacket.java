/*
 * Carries a ProblemModel as JSON in a frame of type VRP_EXT. createObject prepares an outgoing
 * packet, and encodePacketByString renders it as size, type and JSON text. For incoming data,
 * StringPacketHeader.read must parse the header from the buffer first; get then reads getBodySize
 * bytes and parses them with Gson.
 */
package com.brarora.vrp.distcomp.share.messages.impl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarora.vrp.distcomp.share.messages.Packet;
import com.brarora.vrp.distcomp.share.messages.PacketType;
import com.brarora.vrp.distcomp.share.messages.StringEx;
import com.brarora.vrp.distcomp.share.messages.StringPacketHeader;
import com.brarora.vrp.distcomp.share.models.ProblemModel;

import java.io.IOException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProblemExtPacket extends Packet
{
private static final Logger log	  = LoggerFactory.getLogger(ProblemExtPacket.class);
	
	static final int INTSIZE = 16;
	private final int MAX_BODY_SIZE = 4000;
		
	ProblemModel problem;
	
	public ProblemExtPacket(StringPacketHeader header) 
	{
		super(header);
	}
	
	public ProblemModel getProblem()
	{
		return problem;
	}

	@Override
	public void get(Channel channel, ChannelBuffer in) throws IOException 
	{
		try {
			problem = new ProblemModel();
			
			// получаем тело сообщения
			
				int length = header.getBodySize();
				// A received size of 56 gives a 40-byte body here.
				byte [] buff = new byte[length];
				in.readBytes(buff);
			
			String json_body = new String(buff);
			
			problem = new Gson().
					           fromJson(json_body, ProblemModel.class);
			log.info("ProblemExtPacket received: {}", json_body);

		} catch (JsonSyntaxException e) {
			log.error("Bad packet", e);
			// Only JSON errors become IOException; the cause is logged, not chained.
			throw new IOException("Bad packet");
		}		
	}
	
	@Override
	public String encodePacketByString() 
	{
		int type = this.header.getType().getValue();
		String typeS = StringEx.pad(type, StringPacket.INTSIZE);
		String json_body = new Gson().toJson(problem);

		// Byte length in the default charset, which encodePacket and the receiver's new String
		// also use; a 40-byte JSON gives 56 here, and above 9984 bytes the receiving header would
		// reject the frame.
		String body_size = StringEx.pad(typeS.length() +json_body.getBytes().length, StringPacket.INTSIZE);
		String message = body_size + typeS+json_body;
		
		return message;
	}
	
	public static ProblemExtPacket createObject(ProblemModel problem)
	{
		StringPacketHeader header = new StringPacketHeader();
		header.setHeaderSize(StringPacket.INTSIZE);
		header.setType(PacketType.VRP_EXT);
		
		ProblemExtPacket p = new ProblemExtPacket(header);
		p.problem = problem;
		return p;
	}
	
}

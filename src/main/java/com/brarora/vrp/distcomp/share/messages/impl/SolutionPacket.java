/*
 * Carries a SolutionModel as JSON in a frame of type VRP_SOLUTION. createObject builds an outgoing
 * packet and encodePacketByString renders it. get fills solution from a buffer whose header
 * StringPacketHeader.read has already consumed, trusting the body size that read stored.
 */
package com.brarora.vrp.distcomp.share.messages.impl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarora.vrp.distcomp.share.messages.Packet;
import com.brarora.vrp.distcomp.share.messages.PacketType;
import com.brarora.vrp.distcomp.share.messages.StringEx;
import com.brarora.vrp.distcomp.share.messages.StringPacketHeader;
import com.brarora.vrp.distcomp.share.models.SolutionModel;

import java.io.IOException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Сообщение с решением задачи
 */
public class SolutionPacket extends Packet 
{
	static final int INTSIZE = 16;
	private static final Logger log   				  = LoggerFactory.getLogger(SolutionPacket.class);
	SolutionModel solution;
	
	public SolutionPacket(StringPacketHeader header) 
	{
		super(header);
	}
	
	/**
	 * Sets only the type and header size; the size field is derived from the JSON at encoding
	 * time.
	 */
	public static SolutionPacket createObject(SolutionModel solution)
	{
		StringPacketHeader header = new StringPacketHeader();
		header.setHeaderSize(StringPacket.INTSIZE);
		header.setType(PacketType.VRP_SOLUTION);
		
		SolutionPacket p = new SolutionPacket(header);
		p.solution = solution;
		return p;
	}

	@Override
	public void get(Channel channel, ChannelBuffer in) throws IOException 
	{
		try {
			// Left in place if the JSON fails to parse, since the exception skips the assignment
			// below.
			solution = new SolutionModel();
			
			// получаем тело сообщения
			
				int length = header.getBodySize();
				byte [] buff = new byte[length];
				// With a received size of 48, getBodySize gives 32, and exactly 32 bytes are
				// taken.
				in.readBytes(buff);
			
			String json_body = new String(buff);
			
			solution = new Gson().
					           fromJson(json_body, SolutionModel.class);
			log.info("SolutionPacket received: {}", json_body);

		} catch (JsonSyntaxException e) {
			log.error("Bad packet", e);
			// Only JSON syntax errors are translated; the cause is logged, not chained.
			throw new IOException("Bad packet");
		}		
	}
	@Override
	public String encodePacketByString() {
		int type = this.header.getType().getValue();
		String typeS = StringEx.pad(type, INTSIZE);
		
		// A null solution serializes as "null", a 4-byte body with size 20.
		String json_body = new Gson().toJson(solution);

		// Frame layout is a 16-digit size, a 16-digit type, then the JSON. The size excludes its
		// own 16 digits, so type 4 with a 100-byte body gives size 116.
		String body_size = StringEx.pad(typeS.length() + json_body.getBytes().length, INTSIZE);
		String message = body_size + typeS + json_body;
		
		return message;
	}

	public SolutionModel getSolution()
	{
		return solution;
	}
}

/*
 * Carries a task definition as a ProblemModel in JSON, framed as type VRP. createObject fills only
 * the type and a header size of 16, because encodePacketByString computes the size field itself.
 * On the receiving side, StringPacketHeader.read must consume the 32 header bytes before get reads
 * the body.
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

/**
 * Сообщение с постановкой задачи
 *
 */
public class ProblemPacket extends Packet 
{
	private static final Logger log	  = LoggerFactory.getLogger(ProblemPacket.class);
	
	/**
	 * Width in characters of the size and type fields.
	 */
	static final int INTSIZE = 16;
		
	ProblemModel problem;
	
	public ProblemPacket(StringPacketHeader header) 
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
		try 
		{
			// Stays as this empty model if Gson throws below, because the assignment then never
			// happens.
			problem = new ProblemModel();
			
			// получаем тело сообщения
			int length = header.getBodySize();
			byte [] buff = new byte[length];
			in.readBytes(buff);
			// Default-charset decoding, matching getBytes() on the sending side.
			String json_body = new String(buff);
			
			// Mismatched JSON throws JsonSyntaxException, which is turned into IOException "Bad
			// packet"; an empty body makes Gson return null.
			problem = new Gson().
					           fromJson(json_body, ProblemModel.class);
			log.info("ProblemPacket received: {}", json_body);

		} catch (JsonSyntaxException e) {
			log.error("Bad packet", e);
			throw new IOException("Bad packet");
		}		
	}
	
	@Override
	public String encodePacketByString() 
	{
		int type = this.header.getType().getValue();
		String typeS = StringEx.pad(type, StringPacket.INTSIZE);
		
		String json_body = new Gson().toJson(problem);

		// The size is measured in bytes of the JSON in the default charset. For type 2 and body
		// "{}" it is 18, giving a 34-byte frame.
		String body_size = StringEx.pad(typeS.length() + json_body.getBytes().length, INTSIZE);
		String message = body_size + typeS + json_body;
		
		return message;
	}
	
	/**
	 * Used by senders; the caller's model is stored as given and is serialized only when encoded.
	 */
	public static ProblemPacket createObject(ProblemModel problem)
	{
		StringPacketHeader header = new StringPacketHeader();
		header.setHeaderSize(StringPacket.INTSIZE);
		header.setType(PacketType.VRP);
		
		ProblemPacket p = new ProblemPacket(header);
		p.problem = problem;
		return p;
	}
	
}

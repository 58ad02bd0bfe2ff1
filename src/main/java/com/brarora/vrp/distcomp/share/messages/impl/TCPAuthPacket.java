/*
 * Carries an AuthModel as JSON in a frame of type TCP_AUTH. createObject stores the model for
 * sending, and encodePacketByString renders size, type and JSON. On receipt,
 * StringPacketHeader.read takes the header first; get then reads getBodySize bytes and parses them
 * into authModel with Gson.
 */
package com.brarora.vrp.distcomp.share.messages.impl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarora.vrp.distcomp.share.messages.Packet;
import com.brarora.vrp.distcomp.share.messages.PacketType;
import com.brarora.vrp.distcomp.share.messages.StringEx;
import com.brarora.vrp.distcomp.share.messages.StringPacketHeader;
import com.brarora.vrp.distcomp.share.models.AuthModel;

import java.io.IOException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Сообщение с парами логин/пароль
 *
 */
public class TCPAuthPacket extends Packet {
	
	private static final Logger log	  = LoggerFactory.getLogger(TCPAuthPacket.class);
	
	static final int INTSIZE = 16;
		
	AuthModel authModel;
	
	public TCPAuthPacket(StringPacketHeader header) { super(header); }

	@Override
	public void get(Channel channel, ChannelBuffer in) throws IOException 
	{
		try 
		{
			// Remains this empty model if parsing fails below.
			authModel = new AuthModel();
			
			// получаем тело сообщения
			
				int length = header.getBodySize();
				byte [] buff = new byte[length];
				// A received size of 40 yields a 24-byte body.
				in.readBytes(buff);
			
			String json_body = new String(buff);
			
			authModel = new Gson().
					           fromJson(json_body, AuthModel.class);
			// Unlike the other packet types, the received JSON is not written to the log.
			log.info("ProblemPacket received");

		} catch (JsonSyntaxException e) {
			log.error("Bad packet", e);
			// The JsonSyntaxException is logged and replaced by IOException "Bad packet"; other
			// runtime errors pass through.
			throw new IOException("Bad packet");
		}
	}

	public AuthModel getAuthModel()
	{
		return authModel;
	}
	
	@Override
	public String encodePacketByString() {
		int type = this.header.getType().getValue();
		String typeS = StringEx.pad(type, INTSIZE);
		
		String json_body = new Gson().toJson(authModel);

		// The size field counts the 16-digit type plus the JSON bytes, not itself, so a
		// 50-byte body gives "0000000000000066".
		String body_size = StringEx.pad(typeS.length() + json_body.getBytes().length, INTSIZE);
		String message = body_size + typeS + json_body;
		
		return message;
	}
	
	/**
	 * The model is not checked; a null one encodes as "null".
	 */
	public static TCPAuthPacket createObject(AuthModel authModel)
	{
		StringPacketHeader header = new StringPacketHeader();
		header.setHeaderSize(StringPacket.INTSIZE);
		header.setType(PacketType.TCP_AUTH);
		
		TCPAuthPacket p = new TCPAuthPacket(header);
		p.authModel = authModel;
		return p;
	}
	
}

/*
 * Carries an AuthResultModel as JSON in a frame of type TCP_AUTH_RESULT. createObject and
 * encodePacketByString produce the outgoing text frame of size, type and JSON. get consumes the
 * body that follows a header already parsed by StringPacketHeader.read and parses it with Gson.
 */
package com.brarora.vrp.distcomp.share.messages.impl;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarora.vrp.distcomp.share.messages.IPacketHeader;
import com.brarora.vrp.distcomp.share.messages.Packet;
import com.brarora.vrp.distcomp.share.messages.PacketType;
import com.brarora.vrp.distcomp.share.messages.StringEx;
import com.brarora.vrp.distcomp.share.messages.StringPacketHeader;
import com.brarora.vrp.distcomp.share.models.AuthResultModel;

import java.io.IOException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Сообщение с результатом аутентификации
 *
 */
public class TCPAuthResultPacket extends Packet {
	
private static final Logger log	  = LoggerFactory.getLogger(TCPAuthResultPacket.class);
	
	static final int INTSIZE = 16;
		
	AuthResultModel authResultModel;
	
	/**
	 * Accepts any IPacketHeader, while get relies on that header's getBodySize; with
	 * StringPacketHeader that is the size minus 16.
	 */
	public TCPAuthResultPacket(IPacketHeader header) { super(header); }

	public AuthResultModel getAuthResultModel()
	{
		return authResultModel;
	}
	
	@Override
	public void get(Channel channel, ChannelBuffer in) throws IOException 
	{
		// No fresh model is made first, so on a parse error authResultModel keeps its earlier
		// value, which is null on a new packet.
		try 
		{		
			// получаем тело сообщения
			
				int length = header.getBodySize();
				byte [] buff = new byte[length];
				in.readBytes(buff);
			
			// Default-charset decoding, matching the getBytes() count used when encoding.
			String json_body = new String(buff);
			
			authResultModel = new Gson().
					           fromJson(json_body, AuthResultModel.class);
			log.info("ProblemPacket received: {}", json_body);

		} catch (JsonSyntaxException e) {
			log.error("Bad packet", e);
			throw new IOException("Bad packet");
		}
	}

	@Override
	public String encodePacketByString() {
		int type = this.header.getType().getValue();
		String typeS = StringEx.pad(type, INTSIZE);
		
		String json_body = new Gson().toJson(authResultModel);

		// Byte count of the type field plus the JSON: a 30-byte body gives "0000000000000046".
		String body_size = StringEx.pad(typeS.length() + json_body.getBytes().length, INTSIZE);
		String message = body_size + typeS + json_body;
		
		return message;
	}
	
	public static TCPAuthResultPacket createObject(AuthResultModel authResultModel)
	{
		StringPacketHeader header = new StringPacketHeader();
		header.setHeaderSize(StringPacket.INTSIZE);
		header.setType(PacketType.TCP_AUTH_RESULT);
		
		TCPAuthResultPacket p = new TCPAuthResultPacket(header);
		p.authResultModel = authResultModel;
		return p;
	}
	
}

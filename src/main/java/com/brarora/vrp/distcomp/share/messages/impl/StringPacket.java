package com.brarora.vrp.distcomp.share.messages.impl;

import com.google.gson.JsonSyntaxException;
import com.brarora.vrp.distcomp.share.messages.Packet;
import com.brarora.vrp.distcomp.share.messages.PacketType;
import com.brarora.vrp.distcomp.share.messages.StringEx;
import com.brarora.vrp.distcomp.share.messages.StringPacketHeader;

import java.io.IOException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Сообщение со строкой в качестве тела сообщения
 */
public class StringPacket extends Packet {
	
	private static final Logger log = LoggerFactory
			.getLogger(ProblemPacket.class);

	String message = null;
	static final int INTSIZE = 16;
	
	public StringPacket(StringPacketHeader header) {
		super(header);
	}

	public static StringPacket createObject(String message) {
		StringPacketHeader header = new StringPacketHeader();
		header.setHeaderSize(StringPacket.INTSIZE);
		header.setType(PacketType.STRING);
		// This is the same value the size field will carry: 16 for the type field plus the message
		// length in bytes of the default charset. A null message throws NullPointerException here.
		header.setPacketSize(StringPacket.INTSIZE + message.getBytes().length);

		StringPacket p = new StringPacket(header);
		p.message = message;
		return p;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * The body is taken as raw text without parsing, and a zero-length body gives an empty string.
	 */
	@Override
	public void get(Channel channel, ChannelBuffer in) throws IOException {
		try 
		{
			// получаем тело сообщения
			int length = header.getBodySize();
			byte[] buff = new byte[length];
			in.readBytes(buff);
			message = new String(buff);
			log.info("ProblemPacket received: {}", message);

		} catch (JsonSyntaxException e) {
			log.error("Bad packet", e);
			throw new IOException("Bad packet");
		}
	}

	@Override
	public String encodePacketByString() {

		int type = this.header.getType().getValue();
		String typeS = StringEx.pad(type, INTSIZE);

		// For example, message "hi" with type 5 encodes as "0000000000000018" + "0000000000000005"
		// + "hi".
		String body_size = StringEx.pad(typeS.length() + message.getBytes().length,
				INTSIZE);

		String result = body_size + typeS + message;

		return result;
	}
}
